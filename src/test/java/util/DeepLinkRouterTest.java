/*
 * Logs in, opens MainActivity and sends mall deep links through DeepLinkRouter. Each link must
 * start its expected activity with the right extras, or show its expected dialog, which is then
 * dismissed. Posting UserSession(true) logs out and starts LauncherActivity. After that, a banner
 * link marked login=true only starts LauncherActivity, and the same link without the flag goes
 * straight to the deposit screen. MainActivityTest.closeAll runs after each test.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.base.BannerBean;
import com.jalnevik.jswj.dialog.logout.LogoutDialog;
import com.jalnevik.jswj.dialog.user.mailbox.MailBoxDialog;
import com.jalnevik.jswj.dialog.user.record.RecordDialog;
import com.jalnevik.jswj.dialog.user.share.ShareDialog;
import com.jalnevik.jswj.ui.deposit.DepositActivity;
import com.jalnevik.jswj.ui.lun.LauncherActivity;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.ui.main.MainActivityTest;
import com.jalnevik.jswj.ui.user.about.AboutActivity;
import com.jalnevik.jswj.ui.user.feedback.FeedbackActivity;
import com.jalnevik.jswj.ui.user.setting.SettingActivity;
import com.jalnevik.jswj.ui.web.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.config.AppConstants;
import user.session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {
    /**
     * Lower-case scheme; the banner links below use ddBox, and both reach their targets.
     */
    private static final String MALL = "ddbox://mall/mall/";

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so every call checks only what this
     * link started. When nothing started, the class name compared is null and the link appears in
     * the failure message.
     */
    private static Intent route(MainActivity main, String link, Class<?> type) {
        DeepLinkRouter.routeUrl(main, MALL + link);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(link, type.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /**
     * Dismisses the dialog found showing, so the next route starts with no dialog on top.
     */
    private static void routeToDialog(MainActivity main, String link, Class<? extends Dialog> type) throws Exception {
        DeepLinkRouter.routeUrl(main, MALL + link);
        Screen.showing(type).dismiss();
    }

    @After
    public void closeMain() throws Exception {
        MainActivityTest.closeAll();
    }

    @Test
    public void mallLinksReachTheirTargetsAndLoginLinksAskForIt() throws Exception {
        ActivityController<MainActivity> controller = MainActivityTest.open(MainActivityTest.logIn("13900000071"));
        MainActivity main = controller.get();

        // Feeds the started MainActivity intent back into the same activity as a new intent. That
        // intent has page=4, and the navUser tab must end up selected.
        controller.newIntent(route(main, "main?page=4&smPage=0", MainActivity.class));
        assertTrue(main.binding.navUser.isSelected());
        // openUrl is not encoded, so title and showTitle are read as separate parameters of the
        // mall link. The page URL must come out as AppConstants.rule3Url.
        Intent web = route(main, "openWeb?openUrl=" + AppConstants.apiUrl + "client/rule3&title=T&showTitle=true", WebActivity.class);
        assertEquals(AppConstants.rule3Url, web.getStringExtra("url"));
        assertEquals("T", web.getStringExtra("title"));
        assertTrue(web.getBooleanExtra("showTitle", false));
        // The default of 0 in getIntExtra means a -1 result can only come from the link's type.
        assertEquals(-1, route(main, "gameDeposit?type=-1", DepositActivity.class).getIntExtra("type", 0));
        route(main, "feedback", FeedbackActivity.class);
        route(main, "settingMain", SettingActivity.class);
        route(main, "about", AboutActivity.class);
        assertEquals(AppConstants.problemUrl, route(main, "startWXKF", WebActivity.class).getStringExtra("url"));
        routeToDialog(main, "shareDialog", ShareDialog.class);
        routeToDialog(main, "gameRecord?page=1", RecordDialog.class);
        routeToDialog(main, "logout", LogoutDialog.class);
        routeToDialog(main, "mailBoxDialog", MailBoxDialog.class);

        // The event ends the session, and the router's login target, LauncherActivity, is started.
        EventBus.getDefault().post(new UserSession(true));
        assertFalse(App.getSession().isLogin());
        assertEquals(LauncherActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logged out, a banner marked login=true must start only LauncherActivity. The null check
        // below proves the deposit screen was not also started.
        BannerBean banner = new BannerBean(1, 0, "", "ddBox://mall/mall/gameDeposit?type=9&login=true");
        DeepLinkRouter.openBanner(banner, main);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), login.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Without the login flag, the same link opens the deposit screen with type 9 even while
        // logged out.
        banner.html5Url = "ddBox://mall/mall/gameDeposit?type=9";
        DeepLinkRouter.openBanner(banner, main);
        assertEquals(9, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));

        // Routes the link and then finishes the calling activity.
        DeepLinkRouter.routeUrlAndFinish(main, MALL + "about");
        assertTrue(main.isFinishing());
    }
}
