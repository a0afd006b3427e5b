package com.jalnevik.jswj.ui.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.dialog.user.nickname.NicknameDialog;
import com.jalnevik.jswj.ui.main.MainActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import util.Analytics;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** J58, J61, J65: settings renames the user, then logs out and closes. */
    @Test
    public void nicknameChangesThenLogOutEndsTheSession() throws Exception {
        MainActivityTest.logIn("13900000601");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        try {
            Thread.sleep(510);
            settings.ViewBinding.nicknameRoot.performClick();
            assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NicknameDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            NicknameDialog nickname = (NicknameDialog) ShadowDialog.getLatestDialog();
            nickname.binding.etNickname.setText("新名字");
            Thread.sleep(510);
            nickname.binding.tvConfirm.performClick();
            assertTrue(TestServer.idleUntil(() -> "新名字".equals(Analytics.getString("user_key_nickname"))));

            Thread.sleep(510);
            settings.ViewBinding.exitApp.performClick();
            assertTrue(TestServer.idleUntil(settings::isFinishing));
            assertEquals(null, App.getSession().token);
        } finally {
            if (!settings.isDestroyed()) controller.pause().stop().destroy();
            MainActivityTest.closeAll();
        }
    }
}
