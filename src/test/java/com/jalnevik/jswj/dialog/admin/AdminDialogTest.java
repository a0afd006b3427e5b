/*
 * Tests the room admin panel end to end against the stub server. An admin logs in, goes from the
 * hall to a room list and a seat, and opens the panel from the room's admin button, while a second
 * user on a raw WebSocket sits in the same room. Each panel request is tapped, and the second
 * user's socket must hear a new successful downMachine. The phone-size test only checks that every
 * control is on screen. Socket messages are counted, not just searched, because old replies stay
 * in the list.
 */
package com.jalnevik.jswj.dialog.admin;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.base.LoginUserBean;
import com.jalnevik.jswj.http.HttpApi;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.ui.game.dare.TbjGameActivityTest;
import com.jalnevik.jswj.ui.game.info.ZwwGameActivity;
import com.jalnevik.jswj.ui.hall.item.HallItemActivity;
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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import account.GameRoomClient;
import app.config.AppConstants;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdminDialogTest {
    /** The stand-in's seed makes this phone's user a room admin. */
    private static final String ADMIN = "13900000031";
    /**
     * The socket listener writes to this list on OkHttp's thread while the test thread counts,
     * hence a copy-on-write list.
     */
    private final List<String> playerHeard = new CopyOnWriteArrayList<>();
    private WebSocket player;
    private ActivityController<HallItemActivity> list;
    private ActivityController<ZwwGameActivity> room;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void close() throws Exception {
        // Teardown closes the second user's socket, destroys the room and then the list activity,
        // leaves the game client, and then closes the remaining activities.
        if (player != null) player.close(1000, null);
        if (room != null) room.pause().stop().destroy();
        if (list != null) list.pause().stop().destroy();
        GameRoomClient.getGameInstance().leave();
        MainActivityTest.closeAll();
    }

    /** Another user, logged in on their own socket, takes the seat of mac. */
    private String seatPlayer(String phone, String mac) throws Exception {
        HttpApi api = HttpManager.getApi();
        // The stub server records the code it sends by SMS, so the login reads it back rather than
        // receiving a message.
        api.sendSmsType(phone, 1).toBlocking().first();
        LoginUserBean user = api.getPhoneLogin(phone, StubServer.lastSmsCode(phone), "", "", "", 0, "test")
                .toBlocking().first().data;
        // The socket URL ends with the user id, and every reply the server sends on it is kept in
        // playerHeard.
        player = new OkHttpClient().newWebSocket(new Request.Builder().url(AppConstants.gameSocketUrl + user.userId).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket ws, String text) {
                        playerHeard.add(text);
                    }
                });
        // The mac passed in picks the room to enter before sitting.
        player.send("{\"cmd\":\"enterRoom\",\"mac\":\"" + mac + "\"}");
        sit();
        return user.userId;
    }

    private void sit() throws Exception {
        // Earlier successful startGame replies are counted so the wait ends only on a new one;
        // otherwise a reply from an earlier sit would pass at once.
        int before = count("\"cmd\":\"startGame\",\"ret\":1");
        player.send("{\"cmd\":\"startGame\"}");
        assertTrue(TestServer.idleUntil(() -> count("\"cmd\":\"startGame\",\"ret\":1") > before));
    }

    private int count(String part) {
        int n = 0;
        for (String s : playerHeard) if (s.contains(part)) n++;
        return n;
    }

    /** The admin goes hall -> room list -> the seat of a room row (row 1 is the list's placeholder), as a user does, and opens the panel from the room's admin button. */
    private AdminDialog openPanel(int row) throws Exception {
        MainActivity main = MainActivityTest.open(MainActivityTest.logIn(ADMIN)).get();
        assertTrue(App.getSession().isAdmin);
        // 实名认证 first, as the room list asks of a new user
        HttpManager.getApi().getGameReal("11010519491231002X", "张三").toBlocking().first();
        list = HallPath.openRoomList(main, 2);
        // The seat's intent is built directly into the room activity.
        Intent intent = HallPath.takeSeat(list.get(), row, 1);
        room = Robolectric.buildActivity(ZwwGameActivity.class, intent).setup();
        // Waits up to 30 s for roomOpen before the admin button is tapped.
        assertTrue(TestServer.idleUntil(TbjGameActivityTest::roomOpen));
        tap(room.get().binding.btnAdmin);
        // The panel must be the latest dialog, so a prompt opening after it would fail this check.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdminDialog);
        return (AdminDialog) ShadowDialog.getLatestDialog();
    }

    /** A tap as a user makes it, past the app's repeat-click window; inside the panel, scrolled to first. */
    private static void tap(View v) throws Exception {
        // Zeroing the static lastClickTime keeps the app's repeat-click guard from dropping taps
        // made in quick succession.
        Field f = AppUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
        // Walks up the parents to the nearest NestedScrollView, if there is one.
        View scroll = v;
        while (scroll.getParent() instanceof View && !(scroll instanceof NestedScrollView)) scroll = (View) scroll.getParent();
        if (scroll instanceof NestedScrollView) {
            Rect r = new Rect();
            v.getDrawingRect(r);
            ((NestedScrollView) scroll).offsetDescendantRectToMyCoords(v, r);
            // Scrolls so the view's top sits 8 px below the scroll view's top, never less than 0,
            // so the tap check finds the view inside the window.
            scroll.scrollTo(0, Math.max(0, r.top - 8));
        }
        Screen.tap(v);
    }

    private void assertKickedBy(View button) throws Exception {
        // A kick counts only when a new successful downMachine reply reaches the seated player.
        int before = count("\"cmd\":\"downMachine\",\"ret\":1");
        tap(button);
        assertTrue(TestServer.idleUntil(() -> count("\"cmd\":\"downMachine\",\"ret\":1") > before));
    }

    /** An admin in a room takes the seated player off with each of the panel's requests. */
    @Test
    public void adminTakesThePlayerOffWithEachRequest() throws Exception {
        AdminDialog panel = openPanel(0);
        // The game client's token is passed as the mac, so the second user enters the admin's own
        // room.
        String playerId = seatPlayer("13900000032", GameRoomClient.getGameInstance().getToken());
        Screen.shot(Screen.shown(panel.binding.kickView), "admin-panel-320");

        assertKickedBy(panel.binding.kickView);
        // Each kick unseats the player, so they sit again before the next request is tried.
        sit();
        panel.binding.kickIdEditText.setText(playerId);
        assertKickedBy(panel.binding.kickIdView);
        sit();
        // allOpen must tick checkBox1 before kickNo is sent.
        tap(panel.binding.allOpenView);
        assertTrue(panel.binding.checkBox1.isChecked());
        assertKickedBy(panel.binding.kickNoView);
        sit();
        // A level button opens a confirm layout naming seat 1; confirming kicks the player and
        // hides the layout again.
        tap(panel.binding.level1View);
        assertTrue(TestServer.idleUntil(() -> panel.binding.levelLayout.getVisibility() == View.VISIBLE));
        assertTrue(panel.binding.levelTipView.getText().toString().contains("1号位"));
        assertKickedBy(panel.binding.levelConfirmView);
        assertTrue(TestServer.idleUntil(() -> panel.binding.levelLayout.getVisibility() == View.GONE));
        sit();
        assertKickedBy(panel.binding.kickRoomView);
        // closeView must dismiss the panel.
        tap(panel.binding.closeView);
        assertTrue(!panel.isShowing());
    }

    /** At a common phone size: each control of the panel has room and its word. */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void panelControlsHaveRoomOnAPhone() throws Exception {
        AdminDialog panel = openPanel(2);
        Screen.shot(panel.binding.kickView, "admin-panel-393");
        // Each control must be shown, have a size and lie inside the window at 393 x 851 dp.
        for (View v : new View[]{panel.binding.closeView, panel.binding.kickView, panel.binding.kickRoomView,
                panel.binding.kickIdEditText, panel.binding.kickIdView, panel.binding.checkBox1, panel.binding.allOpenView,
                panel.binding.allOffView, panel.binding.kickNoView, panel.binding.level1View, panel.binding.level2View,
                panel.binding.level3View, panel.binding.hideView, panel.binding.visibilityView, panel.binding.normalView,
                panel.binding.repairView}) {
            Screen.shown(v);
        }
    }
}
