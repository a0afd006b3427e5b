/*
 * Checks the shooter room's leave-and-settle flow. Entering through the shared enter helper seats
 * the user at once, and confirming the leave shows a settling tip. The result dialog then appears
 * while the room stays open, and closing it finishes the activity. The test runs on a 393dp by
 * 851dp screen, and its screenshot names carry that width.
 */
package com.jalnevik.jswj.ui.game.mgc;

import static com.jalnevik.jswj.ui.game.dare.TbjGameActivityTest.enter;
import static com.jalnevik.jswj.ui.game.dare.TbjGameActivityTest.lastRound;
import static com.jalnevik.jswj.ui.game.dare.TbjGameActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnevik.jswj.Screen;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import account.GameRoomClient;
import app.dialog.DisembarkDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MgcGameActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void close() throws Exception {
        MainActivityTest.closeAll();
    }

    /** Take a shooter seat (the room starts the round), leave it through the confirm: the leave dialog tells the gunpowder's worth, the result shows in the room with its numbers apart, whose leave closes it. */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void settlesRound() throws Exception {
        // Game type 1, row 0, seat 1. No start control is tapped, because the wait below expects
        // the seat to be taken on entry.
        ActivityController<MgcGameActivity> c = enter("13800000211", MgcGameActivity.class, 1, 0, 1, "M01011");
        MgcGameActivity a = c.get();
        try {
            // 猎鸟类房间从房间列表进来即上机（quick 1）
            assertTrue(TestServer.idleUntil(a::isSeatedByMe));
            tap(a.binding.userDisembark);
            RoomScreensTest.dialogLooksRight(DisembarkDialog.class, "dialog-leave-mgc-393");
            tap(a.leaveDialog.binding.tvDisembark);
            // The tip is read right after the confirming tap, without waiting, so the leave dialog
            // must switch to the settling text at once.
            assertEquals("下机结算中：剩余火药每满1000折回一份金币", a.leaveDialog.binding.tvTip.getText().toString());
            Screen.shot(a.leaveDialog.binding.tvTip, "mgc_leave_tip");
            // 截图传完后房间不关，等结算结果
            assertTrue(TestServer.idleUntil(() -> a.giftDialog2 != null && a.giftDialog2.isShowing()));
            // The room must still be open here. Only the result dialog's start button finishes it.
            assertFalse(a.isFinishing());
            assertTrue(TestServer.idleUntil(() -> !a.isSeatedByMe()));
            RoomScreensTest.resultReads(RoomScreensTest.dialogLooksRight(ContributionDialog.class, "dialog-result-mgc-393"));
            // 截图先于结算上传，结算记录仍挂上它
            assertTrue(TestServer.idleUntil(() -> lastRound().settleImage != null));
            tap(a.giftDialog2.mTvStart);
            // Closing the result is what finishes the room.
            assertTrue(a.isFinishing());
        } finally {
            c.pause().stop().destroy();
            GameRoomClient.getGameInstance().leave();
        }
    }
}
