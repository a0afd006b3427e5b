/*
 * Tests the coin pusher room and holds the helpers that the other room tests import. tap clears
 * the app's repeat-click timestamp, then taps. enter logs in, passes the real-name check, goes
 * from the hall's room list to a seat and starts the room activity from the Intent that the hall
 * would have launched. roomOpen and lastRound read the room client and the latest game record.
 * Each test enters through enter, waits with TestServer.idleUntil, and in finally destroys the
 * activity and leaves the client reached through getGameInstance.
 */
package com.jalnevik.jswj.ui.game.dare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.user.RecordBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.ui.game.RoomScreensTest;
import com.jalnevik.jswj.ui.hall.main.HallPath;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.ui.main.MainActivityTest;
import com.jalnevik.jswj.utils.AppUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import account.GameRoomClient;
import room.RoomDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TbjGameActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void close() throws Exception {
        MainActivityTest.closeAll();
    }

    /** A tap as the user makes it, past the app's repeat-click window. */
    public static void tap(View v) throws Exception {
        // Sets the app's private static lastClickTime to zero by reflection, so the repeat-click
        // check sees the last click as long past and takes this tap. Without this, two quick taps,
        // such as opening the leave dialog and confirming it, could have the second ignored.
        Field f = AppUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
        Screen.tap(v);
    }

    /** Logs in and goes as a user does: hall -> room list of the game type -> the room row at position -> its seat. */
    public static <T extends Activity> ActivityController<T> enter(String phone, Class<T> room, int gameType, int position, int seat,
                                                                  String mac) throws Exception {
        // Logs in with the given phone and opens the main screen. Each caller in these tests
        // passes a different phone.
        MainActivity main = MainActivityTest.open(MainActivityTest.logIn(phone)).get();
        // 实名认证过的成年用户才能上机
        assertTrue(HttpManager.getApi().getGameReal("11010519491231002X", "张三").toBlocking().first().data);
        // openRoomList opens the hall's list for gameType. takeSeat taps the row at position and
        // the given seat and returns the Intent the hall would start, which is then built by hand.
        Intent intent = HallPath.takeSeat(HallPath.openRoomList(main, gameType).get(), position, seat);
        // Fails early if the hall routes this seat to a different room activity than the one the
        // caller expects.
        assertEquals(room.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(room, intent).setup();
        // idleUntil's boolean is asserted, so a room that never opens fails the test here instead
        // of letting taps go nowhere.
        assertTrue(TestServer.idleUntil(TbjGameActivityTest::roomOpen));
        // The token the room client holds must equal mac, which checks that the seat tapped
        // belongs to the intended machine.
        assertEquals(mac, GameRoomClient.getGameInstance().getToken());
        return c;
    }

    /**
     * The room socket is open and its session has come ("open"), upon which the client sends
     * enterRoom; a tap before that would send nothing.
     */
    public static boolean roomOpen() {
        // Both checks are needed: a connected socket has no user info until the session arrives.
        return GameRoomClient.getGameInstance().isConnected() && GameRoomClient.getGameInstance().getUserInfo() != null;
    }

    /** The stand-in's game record of the last round (type 1). */
    public static RecordBean lastRound() {
        // Requests page 1 of type-1 records, ten per page, and takes the first entry as the latest
        // round. An empty list makes get(0) throw.
        return HttpManager.getApi().getGameRecord(1, 1, 10).toBlocking().first().data.get(0);
    }

    /** Take a coin pusher seat, bid ten coins, leave through the leave dialog: the round's result shows in the room with its numbers apart, whose leave closes it. */
    @Test
    public void bidsAndSettles() throws Exception {
        ActivityController<TbjGameActivity> c = enter("13800000202", TbjGameActivity.class, 3, 0, 1, "M03011");
        TbjGameActivity a = c.get();
        try {
            assertTrue(TestServer.idleUntil(() -> a.binding.unStartCoinRoot.getVisibility() == View.VISIBLE));
            // 观战时也能从房间充值
            tap(Screen.shown(a.binding.btnDeposit));
            assertTrue(TestServer.idleUntil(() -> a.depositDialog != null && a.depositDialog.isShowing()));
            // Dismisses the deposit dialog so the next tap reaches the seat control under it.
            a.depositDialog.dismiss();
            tap(a.binding.unStartCoinRoot);
            assertTrue(TestServer.idleUntil(a::isSeated));
            // 上机倒计时结束后才能投币
            assertTrue(TestServer.idleUntil(() -> a.binding.btnCoin1Root.isEnabled()));
            tap(a.binding.btnCoin10Root);
            // Bidding ten coins should leave 90 on the coin display, so the balance before the bid
            // was 100.
            assertTrue(TestServer.idleUntil(() -> "90".contentEquals(a.binding.dataCoin.getText())));
            tap(a.binding.userDisembark);
            // The leave tip is checked without waiting, so the tap must show it at once.
            assertTrue(a.tipDialog.isShowing());
            tap(a.tipDialog.binding.tvDisembark);
            assertTrue(TestServer.idleUntil(() -> a.scoreDialog != null && a.scoreDialog.isShowing()));
            // The room stays open while the score dialog shows. Only its start button finishes the
            // activity, as checked at the end.
            assertFalse(a.isFinishing());
            assertTrue(TestServer.idleUntil(() -> !a.isSeated()));
            Screen.shot(a.scoreDialog.mTvStart, "tbj_result");
            // 结果框的得分是本局的（下机消息带来），结算截图挂在这局的记录上
            RecordBean round = lastRound();
            assertEquals(round.score, a.scoreDialog.tv_score.getText().toString());
            RoomScreensTest.resultReads(a.scoreDialog);
            // The settle id must begin with the session's user id followed by an underscore, tying
            // the record to this user.
            assertTrue(round.settleId.startsWith(App.getSession().userId + "_"));
            // The screenshot reaches the record after settling, so this polls lastRound until
            // settleImage is set.
            assertTrue(TestServer.idleUntil(() -> lastRound().settleImage != null));
            tap(a.scoreDialog.mTvStart);
            assertTrue(a.isFinishing());
        } finally {
            c.pause().stop().destroy();
            GameRoomClient.getGameInstance().leave();
        }
    }

    /** In a room whose machine is under repair the banner shows; at that machine's seat the steward's notice opens. */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void showsRepairAndSteward() throws Exception {
        ActivityController<TbjGameActivity> c = enter("13800000203", TbjGameActivity.class, 3, 2, 3, "M03023");
        TbjGameActivity a = c.get();
        try {
            // Row 2, seat 3 is a machine under repair. The wait ends when the banner holds the
            // repair text, and the visibility check follows.
            assertTrue(TestServer.idleUntil(() -> "本房间3号座机台维修中，请选择其他座位".contentEquals(a.binding.nofStopTv.getText())));
            assertEquals(View.VISIBLE, a.binding.nofStopRoot.getVisibility());
            Screen.shown(a.binding.nofStopTv);
            Screen.shot(a.binding.nofStopTv, "tbj_repair_393");
            // The steward notice appears after entering. getLatestDialog is read for both the type
            // and the showing check, so the newest dialog must be a showing RoomDialog.
            assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RoomDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            Dialog steward = ShadowDialog.getLatestDialog();
            Screen.shot(steward.findViewById(com.jalnevik.jswj.R.id.tv_content), "tbj_steward_393");
            assertEquals("马戏团2号机维护中，3号座请稍候", ((TextView) steward.findViewById(com.jalnevik.jswj.R.id.tv_content)).getText().toString());
        } finally {
            c.pause().stop().destroy();
            GameRoomClient.getGameInstance().leave();
        }
    }

    /** A user holding an exclusive card plays on it: the room turns watchers away and shows the card, its number and count each named; settling uses it up. */
    @Test
    public void playsOnExclusiveCard() throws Exception {
        // Reaches the server's private seed JSON by reflection and sets exclusive to 1 under
        // newUser. The user logged in by enter below then holds one exclusive card, which the card
        // count check expects.
        Field seed = TestServer.start().getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        ((JsonObject) seed.get(TestServer.start())).getAsJsonObject("newUser").addProperty("exclusive", 1);
        ActivityController<TbjGameActivity> c = enter("13800000204", TbjGameActivity.class, 3, 0, 2, "M03012");
        TbjGameActivity a = c.get();
        try {
            assertTrue(TestServer.idleUntil(() -> a.binding.unStartCoinRoot.getVisibility() == View.VISIBLE));
            // While the user only watches, the refuse-watchers marker is INVISIBLE, which keeps
            // its layout space, rather than GONE.
            assertEquals(View.INVISIBLE, a.binding.visitorRefuseWatch.getVisibility());
            tap(a.binding.unStartCoinRoot);
            assertTrue(TestServer.idleUntil(a::isSeated));
            assertTrue(TestServer.idleUntil(() -> a.binding.visitorRefuseWatch.getVisibility() == View.VISIBLE));
            assertTrue(TestServer.idleUntil(() -> "1".contentEquals(a.binding.btnCardNum.getText())));
            tap(a.binding.btnCard);
            assertTrue(TestServer.idleUntil(() -> a.getExtraDialog().isShowing()));
            // 独享卡的编号与数量各带说明
            ViewGroup shown = (ViewGroup) ((ViewGroup) a.getExtraDialog().findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("独享卡编号：2", ((TextView) Screen.shown(shown.getChildAt(0))).getText().toString());
            assertEquals("剩余数量：1", ((TextView) Screen.shown(shown.getChildAt(1))).getText().toString());
            Screen.shot(shown, "dialog-exclusive-card");
            a.getExtraDialog().dismiss();
            tap(a.binding.userDisembark);
            tap(a.tipDialog.binding.tvDisembark);
            assertTrue(TestServer.idleUntil(() -> !a.isSeated()));
            assertTrue(TestServer.idleUntil(() -> a.binding.visitorRefuseWatch.getVisibility() == View.INVISIBLE));
            // After settling, the user's prop cards must contain no card with cardType 2.
            assertTrue(HttpManager.getApi().getPropCard().toBlocking().first().data.stream().noneMatch(card -> card.cardType == 2));
        } finally {
            c.pause().stop().destroy();
            GameRoomClient.getGameInstance().leave();
        }
    }
}
