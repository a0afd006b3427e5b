package com.jalnevik.jswj.dialog.user.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MailBoxDialogTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void closeMain() throws Exception {
        new MainActivityTest().stopRecording();
    }

    @Test
    public void readNoticeAndClaimWelfare() throws Exception {
        MainActivityTest.recordApiCalls();
        MainActivity main = MainActivityTest.open(MainActivityTest.logIn("13900000083")).get();
        DeepLinkRouter.routeUrl(main, "ddbox://mall/mall/mailBoxDialog?page=0&login=true");
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MailBoxDialog
                && ((MailBoxDialog) ShadowDialog.getLatestDialog()).noticeAdapter.getData().size() == 1));
        MailBoxDialog dialog = (MailBoxDialog) ShadowDialog.getLatestDialog();
        Thread.sleep(510);
        dialog.onItemClick(dialog.noticeAdapter, null, 0);
        assertTrue(TestServer.idleUntil(() -> MainActivityTest.calls.contains("getMailBoxRead")
                && dialog.noticeAdapter.getData().get(0).readFlag == 1));

        dialog.binding.clWelfare.performClick();
        assertTrue(TestServer.idleUntil(() -> dialog.welfareAdapter.getData().size() == 1));
        Thread.sleep(510);
        dialog.onItemChildClick(dialog.welfareAdapter, null, 0);
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog));
        assertEquals(1, dialog.welfareAdapter.getData().get(0).readFlag);
        ShadowDialog.getLatestDialog().dismiss();
        dialog.dismiss();
    }
}
