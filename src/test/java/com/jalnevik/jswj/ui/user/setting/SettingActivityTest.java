/*
 * Tests the settings screen, which each test builds directly after logging in with its own phone
 * number, against the local test server. Every test wraps its steps in try/finally, which destroys
 * the activity if it is still alive and calls MainActivityTest.closeAll, so a failing assertion
 * still tears the screen down. The tests cover renaming and logging out, the deposit-tip switch
 * with filing and then reaching the withdraw view of an account cancellation, and an avatar pick
 * checked by pixel colour. They also cover the push switch and the permission rows opening the
 * picker. picture() is public and is also used by UserFragmentTest to leave an image before a
 * pick.
 */
package com.jalnevik.jswj.ui.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.dialog.logout.LogoutDialog;
import com.jalnevik.jswj.dialog.user.nickname.NicknameDialog;
import com.jalnevik.jswj.ui.user.am.AuthMgActivity;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.Analytics;
import util.ImageSelectHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** The colour of the picture that picture() leaves for the picker. */
    private static final int PICTURE = Color.rgb(30, 160, 90);

    /** Leaves a picture in dir, where the picker stand-in takes the newest image from. */
    public static File picture(File dir) throws Exception {
        // A 64x96 bitmap filled with the one colour. The quality argument of 100 is ignored for
        // PNG, which is lossless, so the colour survives intact.
        Bitmap bitmap = Bitmap.createBitmap(64, 96, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PICTURE);
        // The fixed file name means a repeated call overwrites the earlier file.
        File file = new File(dir, "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Scrolls the settings list until the view is in the window, as a user's swipe does. */
    private static View scrolledTo(View view) {
        // Passing true asks for the scroll to happen immediately. Idling the main looper then
        // applies the scroll and layout before the caller taps.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** Settings renames the user, then logs out and closes. */
    @Test
    public void nicknameChangesThenLogOutEndsTheSession() throws Exception {
        MainActivityTest.logIn("13900000601");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        try {
            Thread.sleep(510);
            Screen.tap(settings.binding.nicknameRoot);
            // Polls until the newest dialog is a NicknameDialog that is showing.
            assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NicknameDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            NicknameDialog nickname = (NicknameDialog) ShadowDialog.getLatestDialog();
            nickname.binding.etNickname.setText("新名字");
            Thread.sleep(510);
            Screen.tap(nickname.binding.tvConfirm);
            // The new name is checked where the app stores it locally under user_key_nickname.
            assertTrue(TestServer.idleUntil(() -> "新名字".equals(Analytics.getString("user_key_nickname"))));

            Thread.sleep(510);
            Screen.tap(scrolledTo(settings.binding.exitApp));
            assertTrue(TestServer.idleUntil(settings::isFinishing));
            // Logging out must finish the screen and clear the session token.
            assertEquals(null, App.getSession().token);
        } finally {
            if (!settings.isDestroyed()) controller.pause().stop().destroy();
            MainActivityTest.closeAll();
        }
    }

    /** The deposit-tip switch flips its word; cancelling the account files the application, which then can be withdrawn. */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void depositSwitchAndAccountCancellationApplication() throws Exception {
        MainActivityTest.logIn("13900000602");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        try {
            // The screenshot is taken before any change, at the 393 dp width that the qualifier
            // sets.
            Screen.shot(settings.binding.exitApp, "settings-393");
            String before = settings.binding.depositAw.getText().toString();
            Thread.sleep(510);
            Screen.tap(settings.binding.depositRoot);
            // Checked right after the tap with no wait, so the word must change on the tap itself.
            assertTrue(!before.equals(settings.binding.depositAw.getText().toString()));

            Thread.sleep(510);
            Screen.tap(scrolledTo(settings.binding.cancelRoot));
            assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LogoutDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            LogoutDialog apply = (LogoutDialog) ShadowDialog.getLatestDialog();
            Thread.sleep(510);
            Screen.tap(apply.binding.applyConfirm);
            // Confirming the application dismisses the dialog and shows the filed toast.
            assertTrue(TestServer.idleUntil(() -> !apply.isShowing()));
            assertEquals("已经提交注销申请", ShadowToast.getTextOfLatestToast());

            Thread.sleep(510);
            Screen.tap(scrolledTo(settings.binding.cancelRoot));
            // The second tap must bring a new LogoutDialog, not the dismissed one. Its visible
            // giveUpRoot shows the pending application that can be withdrawn.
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

    /** The avatar row takes the picked picture, uploads it, keeps its address and shows it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsPickedUploadedAndShown() throws Exception {
        MainActivityTest.logIn("13900000603");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        try {
            // The picture must exist before headRoot is tapped, so the pick finds it.
            picture(settings.getCacheDir());
            Thread.sleep(510);
            Screen.tap(settings.binding.headRoot);
            String uploads = TestServer.start().url() + "upload/";
            assertTrue(TestServer.idleUntil(() -> Analytics.getString("user_key_userpic").startsWith(uploads)));
            View head = settings.binding.headHead;
            // The head view must be laid out with a non-zero size, since createBitmap rejects zero
            // width or height.
            Bitmap drawn = Bitmap.createBitmap(head.getWidth(), head.getHeight(), Bitmap.Config.ARGB_8888);
            // The poll redraws the view each time, because the image may load after the address is
            // stored.
            assertTrue(TestServer.idleUntil(() -> {
                head.draw(new Canvas(drawn));
                int c = drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
                // The sum of the channel differences must stay under 30. A pixel of (35, 155, 95)
                // gives 5 + 5 + 5 = 15 and passes; a pixel of (30, 160, 130) gives 40 and fails.
                return Math.abs(Color.red(c) - Color.red(PICTURE)) + Math.abs(Color.green(c) - Color.green(PICTURE))
                        + Math.abs(Color.blue(c) - Color.blue(PICTURE)) < 30;
            }));
        } finally {
            if (!settings.isDestroyed()) controller.pause().stop().destroy();
            MainActivityTest.closeAll();
        }
    }

    /** The push switch turns push off, then on again, as the push service answers. */
    @Test
    public void pushSwitchTurnsPushOffThenOn() throws Exception {
        MainActivityTest.logIn("13900000604");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        try {
            View push = settings.binding.pushRoot;
            // Push starts out on, so the first tap turns it off.
            assertTrue(push.isSelected());
            Thread.sleep(510);
            Screen.tap(push);
            assertTrue(TestServer.idleUntil(() -> !push.isSelected()));
            assertEquals(settings.getString(R.string.user_push_close), ShadowToast.getTextOfLatestToast());
            assertEquals(settings.getString(R.string.game_open), settings.binding.pushAw.getText().toString());
            // The default of true means an unset key would fail, so only a stored false passes.
            assertTrue(!Analytics.getBoolean("user_key_push", true));

            Thread.sleep(510);
            Screen.tap(push);
            assertTrue(TestServer.idleUntil(push::isSelected));
            assertEquals(settings.getString(R.string.user_push_open), ShadowToast.getTextOfLatestToast());
            assertEquals(settings.getString(R.string.game_close), settings.binding.pushAw.getText().toString());
            // The default of false means only a stored true passes.
            assertTrue(Analytics.getBoolean("user_key_push", false));
        } finally {
            if (!settings.isDestroyed()) controller.pause().stop().destroy();
            MainActivityTest.closeAll();
        }
    }

    /** Permission management's camera and file rows each open the picture picker. */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void permissionRowsOpenThePicker() throws Exception {
        MainActivityTest.logIn("13900000605");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        // Stays null until the auth screen is built, so the finally block destroys it only if it
        // exists.
        ActivityController<AuthMgActivity> auth = null;
        try {
            Thread.sleep(510);
            Screen.tap(scrolledTo(settings.binding.authRoot));
            // Takes and removes the intent the row started.
            Intent intent = shadowOf(settings).getNextStartedActivity();
            assertEquals(AuthMgActivity.class.getName(), intent.getComponent().getClassName());
            auth = Robolectric.buildActivity(AuthMgActivity.class, intent).setup();
            AuthMgActivity rows = auth.get();
            // notes each opening, then opens the picker as the screen's own helper does
            List<Activity> opened = new ArrayList<>();
            ImageSelectHelper helper = rows.imagePicker;
            // The wrapper notes each activity and then calls the screen's original helper, so the
            // picker still opens. The assertion below expects both taps to reach it.
            rows.imagePicker = new ImageSelectHelper() {
                @Override
                public void open(Activity activity) {
                    opened.add(activity);
                    helper.open(activity);
                }
            };
            Thread.sleep(510);
            Screen.tap(rows.binding.cameraRoot);
            Thread.sleep(510);
            Screen.tap(rows.binding.fileRoot);
            // Two openings, each passed the permission screen itself.
            assertEquals(Arrays.asList(rows, rows), opened);
        } finally {
            // The permission screen is destroyed before the settings screen.
            if (auth != null) auth.pause().stop().destroy();
            if (!settings.isDestroyed()) controller.pause().stop().destroy();
            MainActivityTest.closeAll();
        }
    }
}
