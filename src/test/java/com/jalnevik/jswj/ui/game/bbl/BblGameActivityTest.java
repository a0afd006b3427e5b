/*
 * Drives the 爆爆乐 game room under Robolectric against the local test server. Each test enters the
 * room with the shared enter helper and waits on room state with TestServer.idleUntil. It then
 * taps controls with the shared tap helper and checks dialogs and visibility. The server is
 * started once for the class. Every test destroys its activity and leaves the room client in a
 * finally block, and closeAll runs after each test.
 */
package com.jalnevik.jswj.ui.game.bbl;

import static com.jalnevik.jswj.ui.game.dare.TbjGameActivityTest.enter;
import static com.jalnevik.jswj.ui.game.dare.TbjGameActivityTest.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.dialog.game.gx.ContributionDialog;
import com.jalnevik.jswj.ui.game.RoomScreensTest;
import com.jalnevik.jswj.ui.main.MainActivityTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import account.GameRoomClient;
import app.dialog.DisembarkDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BblGameActivityTest {
    /**
     * Starts the test server once before any test, since enter logs in and loads rooms through it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void close() throws Exception {
        MainActivityTest.closeAll();
    }

    /** Take a 爆爆乐 seat, leave it through the confirm: the result shows in the room with its numbers apart, whose leave closes it. */
    @Test
    public void settlesRound() throws Exception {
        // Game type 5, room row 0, seat 1. enter also asserts that the room client's token becomes
        // M05011, so a wrong row or seat fails here rather than later.
        ActivityController<BblGameActivity> c = enter("13800000231", BblGameActivity.class, 5, 0, 1, "M05011");
        BblGameActivity a = c.get();
        try {
            // Waits for the start control to be visible before tapping it, because tap acts on the
            // view as it stands.
            assertTrue(TestServer.idleUntil(() -> a.binding.unStartCoinRoot.getVisibility() == View.VISIBLE));
            tap(a.binding.unStartCoinRoot);
            assertTrue(TestServer.idleUntil(a::isSelfPlaying));
            tap(a.binding.userDisembark);
            RoomScreensTest.dialogLooksRight(DisembarkDialog.class, "dialog-leave-bbl");
            tap(a.exitDialog.binding.tvDisembark);
            // 截图传完后房间不关，等结算结果
            assertTrue(TestServer.idleUntil(() -> a.dareDialog != null && a.dareDialog.isShowing()));
            // Opening the result dialog does not finish the room.
            assertFalse(a.isFinishing());
            assertTrue(TestServer.idleUntil(() -> !a.isSelfPlaying()));
            RoomScreensTest.resultReads(RoomScreensTest.dialogLooksRight(ContributionDialog.class, "dialog-result-bbl"));
            tap(a.dareDialog.mTvStart);
            // Only the result dialog's start button finishes the activity.
            assertTrue(a.isFinishing());
        } finally {
            c.pause().stop().destroy();
            GameRoomClient.getGameInstance().leave();
        }
    }

    /** With the lottery off for the user, the room shows no lottery icon to tap. */
    @Test
    public void lotteryOffShowsNoIcon() throws Exception {
        // Turns the server's otherFlag off only while entering. The finally restores it even if
        // enter throws, so later tests keep the lottery on.
        TestServer.set(TestServer.start(), "otherFlag", false);
        ActivityController<BblGameActivity> c;
        try {
            c = enter("13800000232", BblGameActivity.class, 5, 0, 2, "M05012");
        } finally {
            TestServer.set(TestServer.start(), "otherFlag", true);
        }
        try {
            // Either the start control or the leave control being shown means the seat controls
            // are drawn, so the lottery icon's absence is checked at a point where it would
            // otherwise show.
            assertTrue(TestServer.idleUntil(() -> c.get().binding.unStartCoinRoot.isShown() || c.get().binding.userDisembark.isShown()));
            assertFalse(c.get().binding.lotteryIv.isShown());
        } finally {
            c.pause().stop().destroy();
            GameRoomClient.getGameInstance().leave();
        }
    }
}
