/*
 * Exercises the hall screen after login against the test server. Each test logs in through
 * MainActivityTest and changes server state by reflection, such as machines, users and flags, with
 * TestServer.field and set. It then taps through the hall, its room list and dialogs, checking
 * what shows and which API calls were recorded. Helpers read a game card's seat count, log a
 * second player in through the API alone, and tap a seat in the room row of a given machine.
 * Several tests undo their server changes in finally blocks.
 */
package com.jalnevik.jswj.ui.hall.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.jalnevik.jswj.TestServer.field;
import static com.jalnevik.jswj.TestServer.set;
import static com.jalnevik.jswj.TestServer.user;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.hall.HallBaseBean;
import com.jalnevik.jswj.http.HttpApi;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.ui.game.dare.TbjGameActivity;
import com.jalnevik.jswj.dialog.game.ctd.ScoreDialog;
import com.jalnevik.jswj.dialog.lottery.LotteryDialog;
import dialogs.LotteryResultDialog;
import com.jalnevik.jswj.ui.hall.item.HallItemActivity;
import com.jalnevik.jswj.ui.web.WebActivity;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.ui.main.MainActivityTest;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import app.adventure.AdventureTipDialog;
import loading.LoadingDialog;
import stubserver.StubServer;
import util.Analytics;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HallFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * After each test, stops API call recording, runs HallPath.clickable, and stores the real-name
     * flag as false, since hallRoomListSeat sets it true.
     */
    @After
    public void close() throws Exception {
        new MainActivityTest().stopRecording();
        HallPath.clickable();
        Analytics.putBoolean("user_key_real", false);
    }

    /** The hall card text of a game type: free seats / all seats. */
    private static String cardCount(HallFragment hall, int gameType) {
        // Returns the first matching card's text, or null when no card has the game type. Any
        // lookup error is wrapped in an AssertionError so it fails the test.
        try {
            for (int i = 0; i < hall.hallAdapter.getItemCount(); i++) {
                HallBaseBean card = hall.hallAdapter.getItem(i);
                // A card may hold two game types: the left one's count is in tvL1_num, the right
                // one's in tvR1_num. An id of 0 means this card holds neither.
                int id = card.gameType == gameType ? R.id.tvL1_num : card.mRightGameType == gameType ? R.id.tvR1_num : 0;
                if (id != 0) return ((TextView) HallPath.card(hall, i).findViewById(id)).getText().toString();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return null;
    }

    /** Another player, logged in on the server only; returns the user id. */
    private static String otherPlayer(String phone) {
        HttpApi api = HttpManager.getApi();
        // Requests an SMS code of type 1 for the phone, then logs in with the code the stub server
        // recorded. The user exists on the server without any screen being opened.
        api.sendSmsType(phone, 1).toBlocking().first();
        return api.getPhoneLogin(phone, StubServer.lastSmsCode(phone), "", "", "", 0, "test").toBlocking().first().data.userId;
    }

    /** Taps a seat of the room row whose first seat is that machine. */
    private static void tapSeat(HallItemActivity list, String mac, int seat) throws Exception {
        // mac must be in the list, since the scan only stops on a match.
        int position = 0;
        while (!mac.equals(list.adapter.getItem(position).gameMac)) position++;
        HallPath.clickable();
        Screen.tap(Screen.row(list.binding.rv, position).findViewById(seat));
    }

    /** Banner, cards and refresh, lottery, room list with 刷新 and 分配, seats into the game. */
    @Test
    public void hallRefreshRoomListAndSeatEnterTheGame() throws Exception {
        hallRoomListSeat("13900000081");
    }

    /**
     * Runs the same flow on a 393dp by 851dp screen. Screenshot names carry screenWidthDp, so the
     * two runs write separate shots.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void onAPhoneSizedScreen() throws Exception {
        hallRoomListSeat("13900000084");
    }

    private void hallRoomListSeat(String phone) throws Exception {
        MainActivityTest.recordApiCalls();
        MainActivity activity = MainActivityTest.open(MainActivityTest.logIn(phone)).get();
        HallFragment hall = HallFragment.getInstance();
        // The hall has loaded once its adapter has items. The recorded calls must then include
        // every named startup request, in any order.
        assertTrue(TestServer.idleUntil(() -> hall.hallAdapter.getItemCount() > 0));
        assertTrue(MainActivityTest.calls.containsAll(Arrays.asList("getUserLevel", "getGameScore", "getBanner",
                "getGxGameBoss", "getLotteryNum", "getTzInfo", "getTeenagersState", "gameKp")));
        // a card counts its free seats out of all (马戏团: 3 stakes x 3 seats, one taken)
        Object taken = ((Map<?, ?>) field(TestServer.start(), "machines")).get("M03011");
        set(taken, "userId", otherPlayer(phone.replace("1390", "1380")));
        // Clears the recorded calls so the next wait sees a getHall made by this refresh and not
        // one from startup.
        MainActivityTest.calls.clear();
        hall.binding.refreshLayout.autoRefresh();
        assertTrue(TestServer.idleUntil(() -> MainActivityTest.calls.contains("getHall")));
        // Nine seats with one held by the other player gives 9 - 1 = 8, so the game type 3 card
        // reads 8/9.
        assertTrue(TestServer.idleUntil(() -> "8/9".equals(cardCount(hall, 3))));
        Screen.shot(activity.binding.getRoot(), "hall-" + activity.getResources().getConfiguration().screenWidthDp);

        // the first banner opens its web page
        assertTrue(TestServer.idleUntil(() -> hall.bannerAdapter.getRealCount() > 0 && hall.binding.banner.getChildCount() > 0));
        HallPath.scrollTo(hall.binding.banner);
        HallPath.clickable();
        Screen.tap(hall.binding.banner.getChildAt(0));
        // started returns the Intent the activity launched, which for the first banner must target
        // WebActivity.
        assertEquals(WebActivity.class.getName(), HallPath.started(activity).getComponent().getClassName());

        // the lottery icon opens the turntable, one draw shows its result
        HallPath.scrollTo(hall.binding.lotteryButton);
        Screen.tap(hall.binding.lotteryButton);
        LotteryDialog lottery = hall.getLotteryDialog();
        assertTrue(TestServer.idleUntil(lottery::isShowing));
        Screen.shot(lottery.binding.btnV1, "lottery-" + activity.getResources().getConfiguration().screenWidthDp);
        HallPath.clickable();
        Screen.tap(lottery.binding.btnV1);
        // Drawing closes the turntable before the result shows, so the wait is on the turntable
        // going away.
        assertTrue(TestServer.idleUntil(() -> !lottery.isShowing()));
        // the result window is centred with room; the draw's number stands apart from its prize
        Dialog result = Screen.showing(LotteryResultDialog.class);
        // The result dialog's content root has a RecyclerView as its first child, and row 0 is the
        // first prize.
        View prize = Screen.row((RecyclerView) ((ViewGroup) result.findViewById(android.R.id.content)).getChildAt(0), 0);
        TextView number = prize.findViewById(R.id.tv_num), reward = prize.findViewById(R.id.tv_score_coin);
        assertEquals("1.", number.getText().toString());
        // The reward's left edge lying past the number's right edge means the two do not overlap.
        assertTrue(Screen.shown(reward).getLeft() > Screen.shown(number).getRight() && reward.getText().length() > 0);
        // The window must be at least 330dp wide, or the full screen width when that is narrower.
        // On a 393dp screen, min gives the 330dp value.
        assertTrue(prize.getRootView().getWidth() >= Math.min(activity.getResources().getDisplayMetrics().widthPixels,
                activity.getResources().getDimensionPixelSize(R.dimen.dimen_330dp)));
        Screen.shot(prize, "lottery-result-" + activity.getResources().getConfiguration().screenWidthDp);
        result.dismiss();

        // the card's room button opens the room list of its game type
        ActivityController<HallItemActivity> rooms = HallPath.openRoomList(activity, 3);
        HallItemActivity item = rooms.get();
        Screen.shot(item.binding.rv, "rooms-" + activity.getResources().getConfiguration().screenWidthDp);
        // 刷新 reloads the list; 分配 reloads it and points the finger at the first room
        MainActivityTest.calls.clear();
        HallPath.clickable();
        Screen.tap(item.binding.dvRefresh);
        // A reload counts as done when a fresh getDevices call is recorded and the refresh layout
        // is back in RefreshState.None.
        assertTrue(TestServer.idleUntil(() -> MainActivityTest.calls.contains("getDevices")
                && item.binding.refreshLayout.getState() == RefreshState.None));
        MainActivityTest.calls.clear();
        HallPath.clickable();
        Screen.tap(item.binding.dvSeat);
        // fingerPopView is read by reflection. 分配 must both create it and show it.
        assertTrue(TestServer.idleUntil(() -> MainActivityTest.calls.contains("getDevices")
                && field(item, "fingerPopView") != null && ((PopupWindow) field(item, "fingerPopView")).isShowing()));
        ((PopupWindow) field(item, "fingerPopView")).dismiss();
        // Waits for the refresh to finish after the popup is dismissed, so the next seat tap hits
        // a settled list.
        assertTrue(TestServer.idleUntil(() -> item.binding.refreshLayout.getState() == RefreshState.None));

        // a seat another player holds is full; a seat under maintenance says so; a free one asks for the real name
        tapSeat(item, "M03011", R.id.iv_bottom);
        // With M03011's userId set to the other player, tapping its bottom seat only shows the
        // room-full toast.
        assertEquals(activity.getString(R.string.game_room_full), ShadowToast.getTextOfLatestToast());
        set(taken, "userId", null);
        set(taken, "maintenance", true);
        MainActivityTest.calls.clear();
        HallPath.clickable();
        // The maintenance flag only shows after the list reloads, so the list is refreshed before
        // tapping again.
        Screen.tap(item.binding.dvRefresh);
        assertTrue(TestServer.idleUntil(() -> MainActivityTest.calls.contains("getDevices")
                && item.binding.refreshLayout.getState() == RefreshState.None));
        tapSeat(item, "M03011", R.id.iv_bottom);
        assertEquals(activity.getString(R.string.game_update_tip), ShadowToast.getTextOfLatestToast());
        set(taken, "maintenance", false);
        // With maintenance cleared, the left seat is free. An unverified user gets a dialog,
        // dismissed here without answering.
        tapSeat(item, "M03011", R.id.iv_left);
        Screen.showing(Dialog.class).dismiss();

        // a verified user's seat opens the game room of that machine
        Analytics.putBoolean("user_key_real", true);
        // With user_key_real true, takeSeat yields the game Intent for row 0, seat 2. It carries
        // seat 2 and a device of gameType 3.
        Intent game = HallPath.takeSeat(item, 0, 2);
        assertEquals(TbjGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(2, game.getIntExtra("seat", 0));
        assertEquals(3, ((DeviceLitBean) game.getSerializableExtra("device")).gameType);
        rooms.pause().stop().destroy();
    }

    /** A machine still held at login brings up the resume dialog; "start" goes back into its room. */
    @Test
    public void heldMachineResumesIntoItsRoom() throws Exception {
        // Logs in first so the user exists, then marks the first machine in the server's map as
        // held by that user's id before the main screen opens.
        Intent start = MainActivityTest.logIn("13900000082");
        Object held = field(user("13900000082"), "id");
        Object machine = ((Map<?, ?>) field(TestServer.start(), "machines")).values().iterator().next();
        set(machine, "userId", held);
        // The finally clears the machine's userId so later tests find it free.
        try {
            MainActivity activity = MainActivityTest.open(start).get();
            // The resume prompt is a ScoreDialog, and its tv_start leads back into the held
            // machine's room.
            Dialog resume = Screen.showing(ScoreDialog.class);
            Screen.tap(resume.findViewById(R.id.tv_start));
            Intent game = HallPath.started(activity);
            assertEquals(field(machine, "mac"), ((DeviceLitBean) game.getSerializableExtra("device")).gameMac);
        } finally {
            set(machine, "userId", null);
        }
    }

    /** The server's pending message is shown before anything else; a play limitation stops the entry checks. */
    @Test
    public void hallEntryShowsTheMessageAndThenTheLimitation() throws Exception {
        // Sets a pending message and a play limitation ending far in the future. The finally
        // clears the message and the end time.
        Object server = TestServer.start();
        set(server, "promulgate", "今晚维护");
        set(server, "violationTitle", "限制游戏");
        set(server, "violationEnd", "2099-01-01 00:00:00");
        try {
            MainActivityTest.recordApiCalls();
            MainActivityTest.open(MainActivityTest.logIn("13900000083"));
            Dialog tip = Screen.showing(AdventureTipDialog.class);
            assertEquals("今晚维护", ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
            // While the message dialog is up, the limitation request has not been sent.
            assertTrue(!MainActivityTest.calls.contains("getLimitationGame"));
            tip.dismiss();
            MainActivityTest.closeAll();

            set(server, "promulgate", "");
            MainActivityTest.calls.clear();
            // On the second login the message is empty, so the limitation request goes out and
            // gameKp is never called; the entry checks stop at the limitation.
            MainActivityTest.open(MainActivityTest.logIn("13900000083"));
            Dialog limitation = Screen.showing(LoadingDialog.class);
            assertTrue(MainActivityTest.calls.contains("getLimitationGame"));
            assertTrue(!MainActivityTest.calls.contains("gameKp"));
            // the notice says what stops play and counts down to its end; 退出 closes it
            assertEquals("游戏限制", ((TextView) Screen.shown(limitation.findViewById(R.id.tv_title))).getText().toString());
            Screen.shown(limitation.findViewById(R.id.tv_content));
            // The countdown reads days, then hh:mm:ss, for example 12天03:04:05.
            assertTrue(((TextView) Screen.shown(limitation.findViewById(R.id.cdt_time))).getText().toString().matches("\\d+天\\d\\d:\\d\\d:\\d\\d"));
            TextView exit = limitation.findViewById(R.id.tv_exit);
            assertEquals("退出", exit.getText().toString());
            Screen.shot(exit, "limitation-" + exit.getResources().getConfiguration().screenWidthDp);
            Screen.tap(exit);
            // Tapping 退出 closes the notice at once.
            assertTrue(!limitation.isShowing());
        } finally {
            set(server, "promulgate", "");
            set(server, "violationEnd", "");
        }
    }

    /** 开始挑战 tells what this challenge costs, and confirming takes that card and starts it. */
    @Test
    public void challengeTellsItsCostAndStarts() throws Exception {
        // Logs in before the stats are seeded, so this user already exists on the server.
        Intent start = MainActivityTest.logIn("13900000086");
        // two earlier winners: the hall rotates their names until the start's answer empties the list
        otherPlayer("13800000086");
        // Each of the two users gets a dare stat of 1 in its server record.
        for (String phone : new String[]{"13900000086", "13800000086"}) {
            ((Map<String, Long>) field(user(phone), "stats")).put("dare", 1L);
        }
        MainActivityTest.open(start);
        HallFragment hall = HallFragment.getInstance();
        // The start button showing the tz_start text means the challenge info has loaded, so the
        // tap below reaches a ready button.
        assertTrue(TestServer.idleUntil(() -> hall.binding.tzGame.tzStartBtn.getText().toString().equals(hall.getString(R.string.tz_start))));
        HallPath.scrollTo(hall.binding.tzGame.tzStartBtn);
        HallPath.clickable();
        Screen.tap(hall.binding.tzGame.tzStartBtn);
        Dialog tip = Screen.showing(AdventureTipDialog.class);
        assertEquals("您还剩余1张挑战卡，发起本次挑战需消耗1张。", ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        HallPath.clickable();
        Screen.tap(tip.findViewById(R.id.tv_right));
        // After confirming, the go button shows tz_task_go, and the user's dareNum falls from the
        // one card the tip named to 0.
        assertTrue(TestServer.idleUntil(() -> hall.binding.tzGame.tzGoBtn.getText().toString().equals(hall.getString(R.string.tz_task_go))));
        assertEquals(0, field(user("13900000086"), "dareNum"));
        // Advances the main looper by four seconds of fake time, so posts delayed within that span
        // run before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }
}
