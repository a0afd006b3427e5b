/*
 * Exercises the activity tab for a logged-in user: the pool tabs and the pages they open, a draw
 * refused for lack of pearls, a paid draw that turns the reel and ends in exactly one reward
 * dialog, and the paged record list. Pearls and records are written straight into the TestServer's
 * user state through TestServer.field, so no app flow is needed to create them. The flow runs at
 * the default screen and again at 393x851 dp, each with its own user and the size in every
 * screenshot name.
 */
package com.jalnevik.jswj.ui.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.dialog.act.gx.ActGxDialog;
import com.jalnevik.jswj.dialog.act.record.ActRecordDialog;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.ui.main.MainActivityTest;

import app.adventure.AdventureTipDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;



@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void closeMain() throws Exception {
        new MainActivityTest().stopRecording();
    }

    private static Dialog shown(Class<?> type) {
        // Returns the first dialog of the type that is still showing, or null, so callers can poll
        // with it.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return d;
        return null;
    }

    private static void tap(View v) throws InterruptedException {
        Screen.tap(Screen.settled(v));
    }

    /** The stand-in's state: the user's soul pearls of one pool (1 primary .. 4 legend). */
    private static void givePearls(String phone, int pool, int count) throws Exception {
        ((int[]) TestServer.field(TestServer.user(phone), "orbs"))[pool] = count;
    }

    private void drawAndRecords(String phone, String size) throws Exception {
        MainActivityTest.recordApiCalls();
        MainActivity main = MainActivityTest.open(MainActivityTest.logIn(phone)).get();
        tap(main.binding.navAct);
        // All three loads are awaited before any tab is tapped or read.
        assertTrue(TestServer.idleUntil(() -> MainActivityTest.calls.contains("getActList")
                && MainActivityTest.calls.contains("getActInfo") && MainActivityTest.calls.contains("getActGxList")));
        ActFragment act = ActFragment.getInstance();
        // the pool tabs stand in the order of the pages they open
        tap(act.binding.tabLegend);
        assertEquals(3, act.binding.viewPage.getCurrentItem());
        tap(act.binding.tabPrimary);
        assertEquals(0, act.binding.viewPage.getCurrentItem());
        // the header reads today's draws against the pool's daily limit
        assertTrue(TestServer.idleUntil(() -> "0/20".equals(act.binding.userRewardNum.getText().toString())));
        Screen.shot(main.binding.navAct, "act-" + size);

        // Waits past the repeat-tap window the other tests here describe before the first draw
        // tap.
        Thread.sleep(510);
        tap(act.primaryRewardBinding.btn1View);
        // Without pearls the draw shows the tip dialog instead of turning the reel.
        assertTrue(TestServer.idleUntil(() -> shown(AdventureTipDialog.class) != null));
        shown(AdventureTipDialog.class).dismiss();

        // with pearls the draw turns the reel, then the reward dialog names what was won
        givePearls(phone, 1, 1);
        Thread.sleep(510);
        tap(act.primaryRewardBinding.btn1View);
        // the reel turns while the main thread is busy for 3 s, so its ticks queue up behind the stop
        assertTrue(TestServer.idleUntil(() -> act.primaryRewardAdapter.getHighlightPosition() != -1));
        // The test thread sleeps through the reel run, then waits for the reward dialog.
        Thread.sleep(3000);
        assertTrue(TestServer.idleUntil(() -> shown(ActGxDialog.class) != null));
        // Running what is left on the main looper lets any late reel tick fire, so a second reward
        // dialog would show up in the count below.
        shadowOf(Looper.getMainLooper()).idle();
        // one draw, one reward dialog
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ActGxDialog && d.isShowing()).count());
        ActGxDialog gx = (ActGxDialog) shown(ActGxDialog.class);
        // When Screen.shown does not give back a TextView, won stays empty and the suffix check
        // fails with it as the message.
        String won = Screen.shown(gx.binding.tv0Name) instanceof TextView ? gx.binding.tv0Name.getText().toString() : "";
        assertTrue(won, won.endsWith("积分") || won.endsWith("游戏币"));
        Screen.shot(gx.binding.tvConfirm, "act-gx-" + size);
        tap(gx.binding.tvConfirm);
        assertTrue(!gx.isShowing());

        // 12 records in all: a full first page of 10 and a second page of 2
        java.util.List<java.util.Map<String, Object>> stored = (java.util.List<java.util.Map<String, Object>>) TestServer.field(TestServer.user(phone), "actRecords");
        // Eleven copies of the first stored record join it for 12 in all, each a new map; get(0)
        // relies on the draw above having stored at least one record.
        for (int i = 0; i < 11; i++) stored.add(new java.util.LinkedHashMap<>(stored.get(0)));
        Thread.sleep(510);
        tap(act.binding.userRecord);
        assertTrue(TestServer.idleUntil(() -> shown(ActRecordDialog.class) != null
                && MainActivityTest.calls.contains("getActRecord")));
        ActRecordDialog records = (ActRecordDialog) shown(ActRecordDialog.class);
        // The first pager child is taken as the primary pool's list, so its first row title must
        // be the primary reward string.
        RecyclerView list = (RecyclerView) records.binding.viewPage.getChildAt(0);
        assertTrue(TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0));
        TextView title = Screen.row(list, 0).findViewById(R.id.tv_title);
        assertEquals(main.getString(R.string.act_primary_reward), title.getText().toString());
        Screen.shot(list, "act-records-" + size);
        // pulling up at the end of the first page appends the second page
        assertTrue(TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 10));
        // Row 9, the last of the first page of 10, is fetched first so the list sits at its end
        // when pulled.
        Screen.row(list, 9);
        Screen.pullUp(records.binding.smtRefresh);
        assertTrue(TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 12));
        tap(records.binding.ivClose);
        assertTrue(!records.isShowing());
    }

    @Test
    public void drawWithoutPearlsShowsTipThenRewardAndRecords() throws Exception {
        drawAndRecords("13900000074", "320x470");
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void drawOnPhoneSize() throws Exception {
        drawAndRecords("13900000075", "393x851");
    }
}
