package com.jalnevik.jswj.dialog.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.dialog.user.mailbox.MailBoxDialog;
import com.jalnevik.jswj.ui.adventure.main.AdventureFragment;
import com.jalnevik.jswj.ui.deposit.DepositActivity;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.ui.main.MainActivityTest;
import com.jalnevik.jswj.ui.web.WebActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.config.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class QuickJumpDialogTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void closeMain() throws Exception {
        MainActivityTest.closeAll();
    }

    /** Taps the quick button (past the 500 ms repeat-click window) and waits for the sheet. */
    static QuickJumpDialog open(MainActivity main) throws Exception {
        Thread.sleep(510);
        Dialog before = ShadowDialog.getLatestDialog();
        main.binding.quickBtn.performClick();
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof QuickJumpDialog && ShadowDialog.getLatestDialog().isShowing()));
        QuickJumpDialog dialog = (QuickJumpDialog) ShadowDialog.getLatestDialog();
        Thread.sleep(510);
        return dialog;
    }

    static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        holder.itemView.findViewById(com.jalnevik.jswj.R.id.iv_image).performClick();
    }

    private static Intent started(MainActivity main, Class<?> type) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    private static void assertAdventure(MainActivity main, int subPage) throws Exception {
        assertTrue(TestServer.idleUntil(main.binding.navAdventure::isSelected));
        assertEquals(subPage, AdventureFragment.getInstance().binding.viewPage.getCurrentItem());
    }

    @Test
    public void bannersAndNineTabsEachOpenTheirTarget() throws Exception {
        MainActivity main = MainActivityTest.open(MainActivityTest.logIn("13900000061")).get();
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(main, MainActivity.class);
        shadowOf(main.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));

        for (int i = 0; i < 9; i++) {
            main.binding.navHall.performClick();
            QuickJumpDialog dialog = open(main);
            assertEquals(9, dialog.tabAdapter.getItemCount());
            assertEquals(2, dialog.bannerAdapter.getItemCount());
            tap(dialog.binding.rvTab, i);
            assertFalse(dialog.isShowing());
            switch (i) {
                case 0: assertTrue(main.binding.navAct.isSelected()); break;
                case 1: assertEquals(9, started(main, DepositActivity.class).getIntExtra("type", -1)); break;
                case 2: case 6: case 7: assertAdventure(main, 0); break;
                case 3: assertAdventure(main, 1); break;
                case 4:
                    assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MailBoxDialog
                            && ShadowDialog.getLatestDialog().isShowing()));
                    ShadowDialog.getLatestDialog().dismiss();
                    break;
                case 5: assertTrue(main.binding.navRank.isSelected()); break;
                case 8: assertEquals(AppConstants.problemUrl, started(main, WebActivity.class).getStringExtra("url")); break;
            }
        }

        main.binding.navHall.performClick();
        tap(open(main).binding.rvBanner, 0);
        assertAdventure(main, 0);
        tap(open(main).binding.rvBanner, 1);
        assertEquals(9, started(main, DepositActivity.class).getIntExtra("type", -1));
    }
}
