/*
 * Exercises the user tab of the main screen and the dialogs and activities it opens, with
 * Robolectric and the local test server. userTab logs in and opens the tab. tapRow taps the row of
 * a given type. started builds the activity that another activity last started and keeps its
 * controller in screen, so the @After method can destroy it before MainActivityTest.closeAll. The
 * tests cover the header balance and redeem code, the phone and teenager dialogs, the settings
 * row, inviter codes, feedback with an uploaded picture, the about screen and the paging of coin
 * records. Several tests change server data directly through TestServer.field or reflection.
 */
package com.jalnevik.jswj.ui.user.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.dialog.user.exchange.ExchangeCoinDialog;
import com.jalnevik.jswj.dialog.user.real.PhoneDialog;
import com.jalnevik.jswj.dialog.user.record.RecordDialog;
import com.jalnevik.jswj.dialog.user.teenagers.TeenagersDialog;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.ui.main.MainActivityTest;
import com.jalnevik.jswj.ui.user.about.AboutActivity;
import com.jalnevik.jswj.ui.user.feedback.FeedbackActivity;
import com.jalnevik.jswj.ui.user.setting.SettingActivity;
import com.jalnevik.jswj.ui.user.setting.SettingActivityTest;
import com.jalnevik.jswj.ui.web.WebActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import app.config.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Set only by started; it stays null in tests that build no further activity. JUnit creates a
     * fresh instance for each test method, so the field never carries over between tests.
     */
    private ActivityController<? extends Activity> screen;

    @After
    public void closeMain() throws Exception {
        // Skipped when no screen was built or it has already been destroyed; closeAll runs either
        // way.
        if (screen != null && !screen.get().isDestroyed()) screen.pause().stop().destroy();
        MainActivityTest.closeAll();
    }

    /** Logs in, opens the main screen and its user tab. */
    private static UserFragment userTab(String phone) throws Exception {
        MainActivity main = MainActivityTest.open(MainActivityTest.logIn(phone)).get();
        Screen.tap(main.binding.navUser);
        UserFragment user = UserFragment.getInstance();
        // Waits for at least 6 rows, since tapRow searches these rows by type.
        assertTrue(TestServer.idleUntil(() -> user.tabAdapter.getData().size() >= 6));
        return user;
    }

    /** Builds the screen that from started last, which must be of the given class. */
    private <T extends Activity> T started(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call sees
        // the following start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The controller is built from the captured intent so its extras reach the new activity;
        // setup runs it through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screen = controller;
        return controller.get();
    }

    /** Taps the tab row of the given type (past the repeat-click window). */
    private static void tapRow(UserFragment user, int type) throws Exception {
        Thread.sleep(510);
        // Linear search by row type; the first match is tapped.
        for (int i = 0; i < user.tabAdapter.getData().size(); i++) {
            if (user.tabAdapter.getItem(i).type == type) {
                // List positions run one ahead of the adapter's data indices, so data index i is
                // tapped at position i + 1.
                Screen.tap(Screen.row(user.binding.rv, i + 1));
                return;
            }
        }
        // An unknown type fails the test instead of tapping nothing.
        throw new AssertionError("no row " + type);
    }

    /** User tab header and rows, redeem code, phone and teenager rows, settings row. */
    @Test
    public void userTabShowsBalancesRedeemsACodeAndOpensItsRows() throws Exception {
        MainActivity main = MainActivityTest.open(MainActivityTest.logIn("13900000501")).get();
        main.binding.navUser.performClick();
        UserFragment user = UserFragment.getInstance();
        // A non-empty coin text is the sign that the header has loaded.
        assertTrue(TestServer.idleUntil(() -> user.headBinding.coinText.getText().length() > 0));
        assertTrue(user.tabAdapter.getData().size() >= 6);

        Thread.sleep(510);
        user.headBinding.exchangeEdit.setText("WELCOME100");
        // The list of dialogs is taken before the tap so Screen.opened can look for an
        // ExchangeCoinDialog that was not already there.
        List<Dialog> before = Screen.dialogs();
        Screen.tap(user.headBinding.exchangeConfirm);
        // The coin dialog closes itself when its animation ends.
        Screen.opened(before, ExchangeCoinDialog.class);
        // A successful redemption clears the code field.
        assertEquals("", user.headBinding.exchangeEdit.getText().toString());

        tapRow(user, 2);
        PhoneDialog phone = Screen.showing(PhoneDialog.class);
        // the phone the user logged in with is the bound one
        Screen.shown(phone.binding.sucPhone);
        Screen.shown(phone.binding.llConfirm);
        Screen.tap(phone.binding.ivClose);

        // four digits fill the boxes; the same password turns the mode on, then off again
        tapRow(user, 5);
        TeenagersDialog teen = Screen.showing(TeenagersDialog.class);
        Screen.shown(teen.binding.tvTitle);
        // Setting four digits fills the four boxes; the fourth box shows "4".
        teen.binding.etPwd.setText("1234");
        Screen.shown(teen.binding.tvPwd4);
        assertEquals("4", teen.binding.tvPwd4.getText().toString());
        Thread.sleep(510);
        Screen.tap(teen.binding.tvBtn);
        // A selected image marks the mode as on, and the button then reads teenagers_close.
        assertTrue(TestServer.idleUntil(() -> teen.binding.ivImage.isSelected()));
        assertEquals(teen.getContext().getString(R.string.teenagers_close), teen.binding.tvBtn.getText().toString());
        teen.binding.etPwd.setText("1234");
        Thread.sleep(510);
        Screen.tap(teen.binding.tvBtn);
        // Entering the same password again closes the dialog.
        assertTrue(TestServer.idleUntil(() -> !teen.isShowing()));
        tapRow(user, 7);
        // Waits until some start is queued before taking it, because the row's start may not
        // happen at once.
        assertTrue(TestServer.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A code no user has is refused; the inviter's code is recorded and the row turns to the invite record. */
    @Test
    public void inviterCodeIsRefusedWhenWrongThenRecorded() throws Exception {
        MainActivityTest.logIn("13900000502");
        // The inviter's own code is read through the API while the first account is logged in,
        // before the second account logs in to enter it. toBlocking().first() blocks until the
        // first emission.
        String code = HttpManager.getApi().getTaskInvite(1, 1).toBlocking().first().data.selfInviteCode;
        UserFragment user = userTab("13900000503");
        assertTrue(TestServer.idleUntil(() -> user.headBinding.inviteEdit.getVisibility() == View.VISIBLE));
        // the row sits below the window's edge: the user scrolls the list to it
        View row = user.headBinding.inviteEditRoot;
        // Passing true to requestRectangleOnScreen asks for the scroll to happen immediately
        // rather than animated.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        Screen.shown(user.headBinding.inviteEdit);
        // An invalid code must bring the expected toast and leave the field visible.
        user.headBinding.inviteEdit.setText("ZZZZZZ");
        Thread.sleep(510);
        Screen.tap(row);
        assertTrue(TestServer.idleUntil(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, user.headBinding.inviteEdit.getVisibility());

        user.headBinding.inviteEdit.setText(code);
        Thread.sleep(510);
        Screen.tap(row);
        String record = user.getString(R.string.user_invite_record);
        // After a valid code, the row's text turns to user_invite_record, the toast is
        // user_invite_tip1, and the field is hidden.
        assertTrue(TestServer.idleUntil(() -> record.equals(user.headBinding.inviteEditText.getText().toString())));
        assertEquals(user.getString(R.string.user_invite_tip1), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, user.headBinding.inviteEdit.getVisibility());
    }

    /** Feedback from the user tab uploads a picture, refuses text under 15 characters, then sends it all. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackWithAPictureRefusesShortTextThenReachesTheServer() throws Exception {
        UserFragment user = userTab("13900000504");
        tapRow(user, 4);
        FeedbackActivity feedback = started(user.getActivity(), FeedbackActivity.class);
        // The picture is written to the cache directory before ivAdd is tapped, so the pick finds
        // it there.
        SettingActivityTest.picture(feedback.getCacheDir());
        Thread.sleep(510);
        Screen.tap(feedback.binding.ivAdd);
        assertTrue(TestServer.idleUntil(() -> feedback.adapter.getDataSize() == 1));
        String picture = feedback.adapter.getItem(0);
        // TestServer.start() is called again to get the server object; the uploaded address must
        // begin with its url() plus "upload/".
        assertTrue(picture, picture.startsWith(TestServer.start().url() + "upload/"));
        Screen.shown(Screen.row(feedback.binding.rv, 0));

        feedback.binding.etMsg.setText("画面卡住了");
        feedback.binding.tvPhone.setText("13900000504");
        Thread.sleep(510);
        Screen.tap(feedback.binding.tvConfirm);
        // The 5-character message is refused with the toast, and the activity stays open.
        assertEquals("介绍内容不能小于15字", ShadowToast.getTextOfLatestToast());
        // 17 characters, which passes the 15-character minimum.
        String text = "投币后机台画面卡住了，一直没有反应";
        feedback.binding.etMsg.setText(text);
        Thread.sleep(510);
        Screen.tap(feedback.binding.tvConfirm);
        // Sending finishes the activity.
        assertTrue(TestServer.idleUntil(feedback::isFinishing));
        assertEquals("内容已发送成功", ShadowToast.getTextOfLatestToast());
        // The server's feedback list is read by field name; its last entry is this request, and
        // its query must contain the text, the picture address and the phone.
        List<Map<String, Object>> list = (List<Map<String, Object>>) TestServer.field(TestServer.start(), "feedback");
        String query = (String) list.get(list.size() - 1).get("query");
        assertTrue(query, query.contains(text) && query.contains(picture) && query.contains("13900000504"));
    }

    /** About's 检查更新 finds this version current; 用户协议 and 隐私政策 open their pages. */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void aboutChecksForUpdatesAndOpensBothAgreements() throws Exception {
        UserFragment user = userTab("13900000505");
        tapRow(user, 6);
        AboutActivity about = started(user.getActivity(), AboutActivity.class);
        Thread.sleep(510);
        Screen.tap(about.binding.tvUpdate);
        assertTrue(TestServer.idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        // the same build named with three parts is no update
        JsonObject version = ((JsonObject) TestServer.field(TestServer.start(), "seed")).getAsJsonObject("version");
        version.addProperty("versionNum", "1.0.0");
        version.addProperty("url", TestServer.start().url() + "img/app.png");
        try {
            // Clearing toasts means the wait below cannot pass on the toast from the first check.
            ShadowToast.reset();
            Thread.sleep(510);
            Screen.tap(about.binding.tvUpdate);
            assertTrue(TestServer.idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            version.addProperty("versionNum", "1.0");
            version.addProperty("url", "");
        }

        Thread.sleep(510);
        Screen.tap(about.binding.tvProtocol);
        // Each agreement row must start WebActivity with its own url extra: userProtocolUrl for
        // the protocol and riskWarningUrl for the privacy row.
        Intent protocol = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals(AppConstants.userProtocolUrl, protocol.getStringExtra("url"));
        Thread.sleep(510);
        Screen.tap(about.binding.tvPrivacy);
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(AppConstants.riskWarningUrl, privacy.getStringExtra("url"));
    }

    /** 游戏记录's coin tab: a pull loads the short second page and the load ends; a further pull repeats no rows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recordsStopLoadingAfterTheLastPage() throws Exception {
        UserFragment user = userTab("13900000506");
        Object server = TestServer.start(), owner = TestServer.user("13900000506");
        // record is private on the server, so it is found by its parameter types and made
        // accessible before it is invoked.
        Method record = server.getClass().getDeclaredMethod("record", owner.getClass(), int.class, long.class, int.class, String.class);
        record.setAccessible(true);
        // with the new user's gift, 12 coin records: pages of 10 and 2
        for (int i = 0; i < 11; i++) record.invoke(server, owner, 2, 1L, 0, "test");
        // The list of dialogs is taken before the row tap, for Screen.opened.
        List<Dialog> before = Screen.dialogs();
        tapRow(user, 3);
        RecordDialog records = Screen.opened(before, RecordDialog.class);
        Screen.tap(records.binding.llCoin);
        assertTrue(TestServer.idleUntil(() -> records.coinAdapter.getData().size() == 10));
        RecyclerView list = null;
        // Finds the pager child bound to coinAdapter. If none matches, list stays null.
        for (int i = 0; i < records.binding.viewPager.getChildCount(); i++) {
            View page = records.binding.viewPager.getChildAt(i);
            if (page instanceof RecyclerView && ((RecyclerView) page).getAdapter() == records.coinAdapter) list = (RecyclerView) page;
        }
        Screen.settled(list);
        // The tenth row is reached before the pull, so the pull happens at the end of the first
        // page.
        Screen.row(list, 9);
        Screen.pullUp(records.binding.smtRefresh);
        assertTrue(TestServer.idleUntil(() -> records.coinAdapter.getData().size() == 12));
        // the load ends, so the list can be pulled again
        assertTrue(TestServer.idleUntil(() -> records.binding.smtRefresh.getState() == RefreshState.None));
        Screen.row(list, 11);
        Screen.shot(records.binding.smtRefresh, "records-coin");
        Screen.pullUp(records.binding.smtRefresh);
        // idleUntil's result is ignored here. The condition only turns true after 2 seconds, so
        // the call just idles long enough for any answer to the second pull to arrive. The count
        // must then still be 12.
        long answered = System.currentTimeMillis() + 2000;
        TestServer.idleUntil(() -> System.currentTimeMillis() > answered);
        assertEquals(12, records.coinAdapter.getData().size());
    }
}
