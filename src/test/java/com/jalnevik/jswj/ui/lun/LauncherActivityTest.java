/*
 * Drives the launcher screen through Robolectric against the stub server: the first-run consent
 * box, phone and SMS-code login at two screen sizes, wx login, and a saved token the server
 * rejects. Consent lives in the "novice_kye_privacy" flag in Analytics, and tests that skip the
 * consent step set it before launching so the launcher opens on its login buttons. Each login test
 * ends by checking that the main screen was started and that the session is logged in. After every
 * test, MainActivityTest.closeAll destroys any main screens it built and resets the repeat-tap
 * time.
 */
package com.jalnevik.jswj.ui.lun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.dialog.login.PhoneLoginDialog;
import com.jalnevik.jswj.ui.main.MainActivity;

import com.jalnevik.jswj.ui.main.MainActivityTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConstants;
import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;
import util.Analytics;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** Each test starts past the repeat-click window of the one before. */
    @After
    public void resetClicks() throws Exception {
        MainActivityTest.closeAll();
    }

    /**
     * Builds the launcher as the home screen would start it (MAIN action, LAUNCHER category) and
     * runs it through create, start and resume before handing back the activity.
     */
    private static LauncherActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    private static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * The agree button alone only toasts the tick-the-box message and leaves the flag false. After
     * the box is ticked, agree stores the flag, and once the looper has run, the consent panel
     * gives way to the login buttons.
     */
    @Test
    public void firstRunConsentNeedsTheTickedBoxThenShowsLogin() throws Exception {
        LauncherActivity activity = launch();
        assertTrue(visible(activity.binding.privacyDialogRoot));
        assertFalse(visible(activity.binding.loginBtnRoot));

        // The box is not ticked yet, so the toast must be the only effect and the stored flag must
        // still be false.
        Screen.tap(activity.binding.privacyDialogAgree);
        assertEquals(activity.getString(R.string.lun_check_agreement), ShadowToast.getTextOfLatestToast());
        assertFalse(Analytics.getBoolean("novice_kye_privacy", false));

        Screen.tap(activity.binding.privacyCbIv);
        Screen.tap(activity.binding.privacyDialogAgree);
        assertTrue(Analytics.getBoolean("novice_kye_privacy", false));
        // The login buttons appear after work queued on the looper, so the test idles until they
        // are visible instead of asserting at once.
        assertTrue(TestServer.idleUntil(() -> visible(activity.binding.loginBtnRoot)));
        assertFalse(visible(activity.binding.privacyDialogRoot));
    }

    @Test
    public void phoneAndSmsCodeLogInAndGoToMain() throws Exception {
        phoneLogIn("13912345678");
    }

    /**
     * Same flow on a 393 by 851 dp screen. A different number keeps the code that lastSmsCode
     * returns apart from the other test's.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void phoneLogInOnAPhoneSizedScreen() throws Exception {
        phoneLogIn("13912345679");
    }

    private void phoneLogIn(String phone) throws Exception {
        // Consent is already stored, so the privacy panel must stay hidden and the login buttons
        // show after idling.
        Analytics.putBoolean("novice_kye_privacy", true);
        LauncherActivity activity = launch();
        assertFalse(visible(activity.binding.privacyDialogRoot));
        assertTrue(TestServer.idleUntil(() -> visible(activity.binding.loginBtnRoot)));

        Screen.tap(activity.binding.privacyCbIv);
        Screen.tap(activity.binding.loginPhone);
        PhoneLoginDialog dialog = activity.loginDialog;
        assertNotNull(dialog);
        TestServer.idleUntil(dialog::isShowing);

        // A five-digit number is turned down by the send-code button with the real-phone toast.
        dialog.binding.etPhone.setText("12345");
        Screen.tap(dialog.binding.etCtvDown);
        assertEquals(activity.getString(R.string.real_phone1), ShadowToast.getTextOfLatestToast());

        dialog.binding.etPhone.setText(phone);
        Screen.tap(dialog.binding.etCtvDown);
        // The stub server records the last code sent to each phone. The test waits for it, then
        // types it in instead of guessing it.
        assertTrue(TestServer.idleUntil(() -> StubServer.lastSmsCode(phone) != null));
        dialog.binding.etCode.setText(StubServer.lastSmsCode(phone));
        // The image name carries the screen width in dp, so the two phone-login tests write
        // separate shots, for example phone-login-393 on the phone-sized screen.
        Screen.shot(dialog.binding.loginPhone, "phone-login-" + activity.getResources().getConfiguration().screenWidthDp);
        Screen.tap(dialog.binding.loginPhone);

        // Login answers asynchronously. peekNextStartedActivity only looks at the queued intent
        // and leaves it in place, so the next line can peek at it again.
        assertTrue(TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertTrue(App.getSession().isLogin());
        // Login must also set the push alias to the user id and store the token under
        // userTokenKey.
        assertEquals(App.getSession().userId, JPushInterface.alias);
        assertEquals(App.getSession().token, Analytics.getString(AppConstants.userTokenKey));
    }

    /**
     * The wx button needs no code entry: one tap, with the box ticked, must reach the main screen
     * and leave a logged-in session.
     */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS serves the stand-in WeChat host
    public void weChatLoginGoesThroughTheServerToMain() throws Exception {
        Analytics.putBoolean("novice_kye_privacy", true);
        LauncherActivity activity = launch();
        assertTrue(TestServer.idleUntil(() -> visible(activity.binding.loginBtnRoot)));
        Screen.tap(activity.binding.privacyCbIv);
        Screen.tap(activity.binding.loginWx);
        assertTrue(TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
        assertTrue(App.getSession().isLogin());
    }

    @Test
    public void expiredLoginShowsToastAndLoginButtons() throws Exception {
        // A stored token the server does not accept, loaded into the session before launch. The
        // launcher must fall back to its login buttons and show the expired-login toast.
        Analytics.putBoolean("novice_kye_privacy", true);
        Analytics.putString(AppConstants.userTokenKey, "not-a-token");
        Analytics.putString(AppConstants.userIdKey, "1");
        App.getSession().initConfig();
        LauncherActivity activity = launch();
        assertTrue(TestServer.idleUntil(() -> visible(activity.binding.loginBtnRoot)));
        assertEquals("登录失效,请重新登录...", ShadowToast.getTextOfLatestToast());
    }
}
