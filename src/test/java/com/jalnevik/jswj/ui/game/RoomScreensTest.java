package com.jalnevik.jswj.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.ui.game.bbl.BblGameActivity;
import com.jalnevik.jswj.ui.game.dare.TbjGameActivity;
import com.jalnevik.jswj.ui.game.info.ZwwGameActivity;
import com.jalnevik.jswj.ui.game.mgc.MgcGameActivity;
import com.jalnevik.jswj.ui.game.nmw.NmwGameActivity;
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
import java.util.ArrayList;
import java.util.List;

import account.GameRoomClient;
import app.config.AppConstants;

/** The five room screens and their in-room dialogs, as a user sees and taps them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomScreensTest {
    private final List<ActivityController<? extends Activity>> rooms = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void close() throws Exception {
        for (ActivityController<? extends Activity> c : rooms) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        GameRoomClient.getGameInstance().leave();
        MainActivityTest.closeAll();
    }

    /** Logs a new user in and takes the n-th machine of the kind at a seat, as the room list starts it. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T enter(Class<T> room, int gameType, String phone, int machine, int seat) throws Exception {
        MainActivityTest.open(MainActivityTest.logIn(phone));
        DeviceLitBean device = null;
        for (DeviceLitBean d : HttpManager.getApi().getDevices(AppConstants.gameUrl + "game/user/v2/mac/list", gameType, 2, 0)
                .toBlocking().first().data) {
            if (d.seat == seat && machine-- == 0) device = d;
        }
        Intent intent = new Intent(App.getInstance(), room).putExtra("seat", seat).putExtra("device", device)
                .putExtra("quick", 0).putExtra("tzTime", 0).putExtra("tzCoin", "");
        ActivityController<T> c = Robolectric.buildActivity(room, intent).setup();
        rooms.add(c);
        assertTrue(TestServer.idleUntil(() -> GameRoomClient.getGameInstance().isConnected()));
        T a = c.get();
        assertTrue(TestServer.idleUntil(() -> a.findViewById(R.id.un_start_coin_root).isShown()));
        return a;
    }

    /** A tap as the user makes it, past the app's repeat-click window. */
    static void tap(View v) throws Exception {
        Field f = AppUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
        Screen.tap(v);
    }

    private static String name(View v) {
        return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
    }

    /** True when the view, or a shown view inside it, shows text or an image. */
    private static boolean showsWord(View v) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && (((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null)) return true;
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsWord(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** Each shown control a user can tap: with a size, inside the window, showing a word. Lists are checked by their rows elsewhere. */
    private static void controls(View v, List<String> faults) {
        if (!v.isShown()) return;
        if (v.hasOnClickListeners() || v.isLongClickable()) {
            Rect r = new Rect();
            View root = v.getRootView();
            if (v.getWidth() == 0 || v.getHeight() == 0) faults.add(name(v) + " has no size");
            else if (!v.getGlobalVisibleRect(r) || r.right > root.getWidth() || r.bottom > root.getHeight()) faults.add(name(v) + " lies outside the window");
            else if (!showsWord(v)) faults.add(name(v) + " shows no word");
        }
        if (v instanceof ViewGroup && !(v instanceof RecyclerView) && !(v instanceof ViewPager)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) controls(((ViewGroup) v).getChildAt(i), faults);
        }
    }

    /** The room shows its video and gift banner with room to spare and a word on each control; one screenshot. */
    private static void looksRight(Activity a, String shot) throws Exception {
        View video = Screen.shown(a.findViewById(R.id.surfaceView));
        float dp = a.getResources().getDisplayMetrics().density;
        assertTrue("video " + video.getHeight() / dp + "dp high", video.getHeight() >= 150 * dp);
        View banner = a.findViewById(R.id.gift_banner);
        assertTrue(TestServer.idleUntil(banner::isShown));
        assertTrue("banner " + banner.getHeight() / dp + "dp high", Screen.shown(banner).getHeight() >= 40 * dp);
        List<String> faults = new ArrayList<>();
        // images the code loads through Glide arrive a moment later
        TestServer.idleUntil(() -> {
            faults.clear();
            controls(a.getWindow().getDecorView(), faults);
            return faults.isEmpty();
        });
        Screen.shot(video, shot);
        assertEquals(shot, new ArrayList<String>(), faults);
    }

    private static <T extends Dialog> T shown(Class<T> type) throws InterruptedException {
        assertTrue(type.getSimpleName() + " is not shown", TestServer.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return true;
            return false;
        }));
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    /** Sits down as the user does: taps 上机 (again while the room is still being entered) until the seat's controls show. */
    private static void sit(Activity a, int control) throws Exception {
        for (int i = 0; i < 3 && !a.findViewById(control).isShown(); i++) {
            tap(a.findViewById(R.id.un_start_coin_root));
            long end = System.currentTimeMillis() + 5000;
            TestServer.idleUntil(() -> a.findViewById(control).isShown() || System.currentTimeMillis() > end);
        }
        Screen.shown(a.findViewById(control));
    }

    private void zww(String size) throws Exception {
        ZwwGameActivity a = enter(ZwwGameActivity.class, 2, "1380000031" + size.length(), size.length() == 3 ? 0 : 1, 1);
        looksRight(a, "room-zww-watch-" + size);
        sit(a, R.id.btn_grasp);
        looksRight(a, "room-zww-" + size);
    }

    private void tbj(String size) throws Exception {
        TbjGameActivity a = enter(TbjGameActivity.class, 3, "1380000032" + size.length(), size.length() == 3 ? 0 : 1, 1);
        sit(a, R.id.btn_coin1_root);
        looksRight(a, "room-tbj-" + size);
    }

    private void bbl(String size) throws Exception {
        BblGameActivity a = enter(BblGameActivity.class, 5, "1380000033" + size.length(), size.length() == 3 ? 0 : 1, 1);
        sit(a, R.id.btn_add);
        looksRight(a, "room-bbl-" + size);
    }

    private void mgc(String size) throws Exception {
        MgcGameActivity a = enter(MgcGameActivity.class, 1, "1380000034" + size.length(), size.length() == 3 ? 0 : 1, 1);
        sit(a, R.id.btn_fire);
        looksRight(a, "room-mgc-" + size);
    }

    private void nmw(String size) throws Exception {
        NmwGameActivity a = enter(NmwGameActivity.class, 6, "1380000035" + size.length(), size.length() == 3 ? 0 : 1, 1);
        sit(a, R.id.btn_bullet);
        looksRight(a, "room-nmw-" + size);
    }

    /** J21/J33: the claw room before and after taking the seat. */
    @Test
    public void zwwScreen() throws Exception {
        zww("320");
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void zwwScreenTall() throws Exception {
        zww("393x851");
    }

    /** J34: the coin pusher room while seated. */
    @Test
    public void tbjScreen() throws Exception {
        tbj("320");
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void tbjScreenTall() throws Exception {
        tbj("393x851");
    }

    /** J36. */
    @Test
    public void bblScreen() throws Exception {
        bbl("320");
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void bblScreenTall() throws Exception {
        bbl("393x851");
    }

    /** J37. */
    @Test
    public void mgcScreen() throws Exception {
        mgc("320");
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void mgcScreenTall() throws Exception {
        mgc("393x851");
    }

    /** J39. */
    @Test
    public void nmwScreen() throws Exception {
        nmw("320");
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void nmwScreenTall() throws Exception {
        nmw("393x851");
    }
}
