package com.jalnevik.jswj.ui.hall.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.ui.game.dare.TbjGameActivity;
import com.jalnevik.jswj.dialog.game.ctd.ScoreDialog;
import com.jalnevik.jswj.dialog.lottery.LotteryDialog;
import dialogs.LotteryResultDialog;
import com.jalnevik.jswj.ui.hall.item.HallItemActivity;
import com.jalnevik.jswj.ui.web.WebActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import util.Analytics;

@RunWith(RobolectricTestRunner.class)
public class HallFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void close() throws Exception {
        new MainActivityTest().stopRecording();
        clickable();
    }

    /** The row view the adapter builds and binds for a position (the test window lays out no rows). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View bound(RecyclerView.Adapter adapter, RecyclerView parent, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static Intent started(Activity activity) throws Exception {
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        clickable();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void clickable() throws Exception {
        Field click = AppUtils.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, 0L);
    }

    @Test
    public void hallRefreshRoomListAndSeatEnterTheGame() throws Exception {
        MainActivityTest.recordApiCalls();
        MainActivity activity = MainActivityTest.open(MainActivityTest.logIn("13900000081")).get();
        HallFragment hall = HallFragment.getInstance();
        assertTrue(TestServer.idleUntil(() -> hall.hallAdapter.getItemCount() > 0));
        assertTrue(MainActivityTest.calls.containsAll(Arrays.asList("getUserLevel", "getGameScore", "getBanner",
                "getGxGameBoss", "getLotteryNum", "getTzInfo", "getTeenagersState", "gameKp")));
        MainActivityTest.calls.clear();
        hall.onRefresh(hall.binding.refreshLayout);
        assertTrue(TestServer.idleUntil(() -> MainActivityTest.calls.contains("getHall")));

        // J8: the first banner opens its web page; J14: the lottery icon opens the turntable
        assertTrue(TestServer.idleUntil(() -> hall.bannerAdapter.getRealCount() > 0));
        hall.onBannerClick(null, null, 0, 0, 0);
        assertEquals(WebActivity.class.getName(), started(activity).getComponent().getClassName());
        hall.binding.lotteryButton.performClick();
        LotteryDialog lottery = hall.getLotteryDialog();
        assertTrue(TestServer.idleUntil(lottery::isShowing));
        clickable();
        lottery.binding.btnV1.performClick();
        assertTrue(TestServer.idleUntil(() -> !lottery.isShowing()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LotteryResultDialog);
        ShadowDialog.getLatestDialog().dismiss();
        clickable();

        // J15: a card's room button opens the room list of its game type
        assertEquals(1, hall.hallAdapter.getItemViewType(0));
        hall.onChildClick(bound(hall.hallAdapter, hall.binding.recyclerView, 0).findViewById(R.id.ivL1_room), 0);
        Intent list = started(activity);
        assertEquals(HallItemActivity.class.getName(), list.getComponent().getClassName());
        ActivityController<HallItemActivity> rooms = Robolectric.buildActivity(HallItemActivity.class, list).setup();
        HallItemActivity item = rooms.get();
        assertTrue(TestServer.idleUntil(() -> item.adapter.getItemCount() > 0));

        // J16/J17: the bottom seat asks an unverified user for the real name, a verified one enters the room
        View seat = bound(item.adapter, item.binding.rv, 0).findViewById(R.id.iv_bottom);
        item.onItemChildClick(seat, 0);
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().dismiss();
        Analytics.putBoolean("user_key_real", true);
        clickable();
        item.onItemChildClick(seat, 0);
        Intent game = started(item);
        assertEquals(TbjGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(1, game.getIntExtra("seat", 0));
        assertEquals(list.getIntExtra("gameType", 0), ((DeviceLitBean) game.getSerializableExtra("device")).gameType);
        rooms.pause().stop().destroy();

        Analytics.putBoolean("user_key_real", false);
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** J10/J11: a machine still held at login brings up the resume dialog; "start" goes back into its room. */
    @Test
    public void heldMachineResumesIntoItsRoom() throws Exception {
        Intent start = MainActivityTest.logIn("13900000082");
        Object held = null;
        for (Object u : ((Map<?, ?>) field(TestServer.start(), "users")).values()) {
            if ("13900000082".equals(field(u, "phone"))) held = field(u, "id");
        }
        Object machine = ((Map<?, ?>) field(TestServer.start(), "machines")).values().iterator().next();
        Field owner = machine.getClass().getDeclaredField("userId");
        owner.setAccessible(true);
        owner.set(machine, held);
        try {
            MainActivity activity = MainActivityTest.open(start).get();
            assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ScoreDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_start).performClick();
            Intent game = started(activity);
            assertEquals(field(machine, "mac"), ((DeviceLitBean) game.getSerializableExtra("device")).gameMac);
        } finally {
            owner.set(machine, null);
        }
    }
}
