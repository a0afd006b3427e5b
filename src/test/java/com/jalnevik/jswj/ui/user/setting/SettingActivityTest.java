package com.jalnevik.jswj.ui.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.dialog.logout.LogoutDialog;
import com.jalnevik.jswj.dialog.user.nickname.NicknameDialog;
import com.jalnevik.jswj.ui.main.MainActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.Analytics;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** Scrolls the settings list until the view is in the window, as a user's swipe does. */
    private static View scrolledTo(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** J58, J61, J65: settings renames the user, then logs out and closes. */
    @Test
    public void nicknameChangesThenLogOutEndsTheSession() throws Exception {
        MainActivityTest.logIn("13900000601");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        try {
            Thread.sleep(510);
            Screen.tap(settings.ViewBinding.nicknameRoot);
            assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NicknameDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            NicknameDialog nickname = (NicknameDialog) ShadowDialog.getLatestDialog();
            nickname.binding.etNickname.setText("新名字");
            Thread.sleep(510);
            Screen.tap(nickname.binding.tvConfirm);
            assertTrue(TestServer.idleUntil(() -> "新名字".equals(Analytics.getString("user_key_nickname"))));

            Thread.sleep(510);
            Screen.tap(scrolledTo(settings.ViewBinding.exitApp));
            assertTrue(TestServer.idleUntil(settings::isFinishing));
            assertEquals(null, App.getSession().token);
        } finally {
            if (!settings.isDestroyed()) controller.pause().stop().destroy();
            MainActivityTest.closeAll();
        }
    }

    /** J58, J64: the deposit-tip switch flips its word; cancelling the account files the application, which then can be withdrawn. */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void depositSwitchAndAccountCancellationApplication() throws Exception {
        MainActivityTest.logIn("13900000602");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        try {
            Screen.shot(settings.ViewBinding.exitApp, "settings-393");
            String before = settings.ViewBinding.depositAw.getText().toString();
            Thread.sleep(510);
            Screen.tap(settings.ViewBinding.depositRoot);
            assertTrue(!before.equals(settings.ViewBinding.depositAw.getText().toString()));

            Thread.sleep(510);
            Screen.tap(scrolledTo(settings.ViewBinding.cancelRoot));
            assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LogoutDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            LogoutDialog apply = (LogoutDialog) ShadowDialog.getLatestDialog();
            Thread.sleep(510);
            Screen.tap(apply.binding.applyConfirm);
            assertTrue(TestServer.idleUntil(() -> !apply.isShowing()));
            assertEquals("已经提交注销申请", ShadowToast.getTextOfLatestToast());

            Thread.sleep(510);
            Screen.tap(scrolledTo(settings.ViewBinding.cancelRoot));
            assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != apply
                    && ShadowDialog.getLatestDialog() instanceof LogoutDialog && ShadowDialog.getLatestDialog().isShowing()));
            LogoutDialog pending = (LogoutDialog) ShadowDialog.getLatestDialog();
            assertEquals(View.VISIBLE, pending.binding.giveUpRoot.getVisibility());
            Screen.shown(pending.binding.giveUpConfirm);
            Thread.sleep(510);
            Screen.tap(pending.binding.giveUpCancel);
        } finally {
            if (!settings.isDestroyed()) controller.pause().stop().destroy();
            MainActivityTest.closeAll();
        }
    }
}
