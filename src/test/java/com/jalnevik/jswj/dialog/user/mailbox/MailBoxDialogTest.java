/*
 * Opens the mailbox dialog through a deep link for a logged-in user and checks two of its list
 * pages: tapping a notice row marks it read through getMailBoxRead, and the welfare row's receive
 * button pays a reward and marks that row read. The dialog's ViewPager holds a RecyclerView per
 * page; list finds the one bound to a given adapter, and settle steps the pager's scroll until
 * that page is in place, because nothing draws frames on its own here. API calls are recorded
 * through MainActivityTest, and recording is stopped after each test.
 */
package com.jalnevik.jswj.dialog.user.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.dialog.other.RewardDialog;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.ui.main.MainActivityTest;
import util.DeepLinkRouter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class MailBoxDialogTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void closeMain() throws Exception {
        // A fresh MainActivityTest instance is used only to reach stopRecording, ending the call
        // recording the test started.
        new MainActivityTest().stopRecording();
    }

    /** The page list of the mailbox that holds the given adapter. */
    private static RecyclerView list(MailBoxDialog dialog, RecyclerView.Adapter<?> adapter) {
        // Pages are matched by adapter identity rather than by index, since a ViewPager's child
        // order need not follow its page order.
        for (int i = 0; i < dialog.binding.viewPage.getChildCount(); i++) {
            View page = dialog.binding.viewPage.getChildAt(i);
            if (page instanceof RecyclerView && ((RecyclerView) page).getAdapter() == adapter) return (RecyclerView) page;
        }
        throw new AssertionError("no such page");
    }

    /** Lets the pager finish scrolling to the page, as the frames a device draws do. */
    private static void settle(ViewPager pager, View page) throws InterruptedException {
        assertTrue(TestServer.idleUntil(() -> {
            // computeScroll advances the scroller one step; the page has arrived once its left
            // edge equals the pager's scroll offset.
            pager.computeScroll();
            return page.getLeft() == pager.getScrollX();
        }));
    }

    /** A notice row read by tapping it, the welfare tab's claim button pays the reward. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readNoticeAndClaimWelfare() throws Exception {
        MainActivityTest.recordApiCalls();
        MainActivity main = MainActivityTest.open(MainActivityTest.logIn("13900000083")).get();
        // The deep link opens the dialog, and the test then waits for the notice list to hold
        // exactly one item before tapping.
        DeepLinkRouter.routeUrl(main, "ddbox://mall/mall/mailBoxDialog?page=0&login=true");
        MailBoxDialog dialog = Screen.showing(MailBoxDialog.class);
        assertTrue(TestServer.idleUntil(() -> dialog.noticeAdapter.getData().size() == 1));
        Screen.shot(dialog.binding.ivClose, "mailbox-notice");
        Thread.sleep(510);
        // The row index is the header count, so the tap hits the first data row whatever headers
        // the adapter adds.
        Screen.tap(Screen.row(list(dialog, dialog.noticeAdapter), dialog.noticeAdapter.getHeaderLayoutCount()));
        // Both the request and a local readFlag of 1 are awaited, so the row state is checked
        // after the response is applied.
        assertTrue(TestServer.idleUntil(() -> MainActivityTest.calls.contains("getMailBoxRead")
                && dialog.noticeAdapter.getData().get(0).readFlag == 1));

        // Switching to welfare scrolls the pager, and settle waits for its page before rows are
        // read from it.
        Screen.tap(dialog.binding.clWelfare);
        settle(dialog.binding.viewPage, list(dialog, dialog.welfareAdapter));
        assertTrue(TestServer.idleUntil(() -> dialog.welfareAdapter.getData().size() == 1));
        Thread.sleep(510);
        Screen.tap(Screen.row(list(dialog, dialog.welfareAdapter), dialog.welfareAdapter.getHeaderLayoutCount()).findViewById(R.id.tv_receive));
        Dialog reward = Screen.showing(RewardDialog.class);
        // readFlag is read once the reward dialog shows, without polling.
        assertEquals(1, dialog.welfareAdapter.getData().get(0).readFlag);
        reward.dismiss();
        Screen.tap(dialog.binding.ivClose);
        assertTrue(!dialog.isShowing());
    }
}
