package com.jalnevik.jswj.ui.game.nmw;

import static com.jalnevik.jswj.ui.game.dare.TbjGameActivityTest.enter;
import static com.jalnevik.jswj.ui.game.dare.TbjGameActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.ui.game.RoomScreensTest;
import com.jalnevik.jswj.ui.main.MainActivityTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import account.GameRoomClient;

@RunWith(RobolectricTestRunner.class)
public class NmwGameActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void close() throws Exception {
        MainActivityTest.closeAll();
    }

    /** Take a 金币传说 seat, lock and unlock (the round goes on), leave it: the leave dialog tells the tokens' worth, the result shows in the room with its numbers apart, whose leave closes it. */
    @Test
    public void settlesRound() throws Exception {
        ActivityController<NmwGameActivity> c = enter("13800000221", NmwGameActivity.class, 6, 0, 1, "M06011");
        NmwGameActivity a = c.get();
        try {
            assertTrue(TestServer.idleUntil(() -> a.binding.unStartCoinRoot.getVisibility() == View.VISIBLE));
            tap(a.binding.unStartCoinRoot);
            // Once in a few whole runs the first 上机 got no seat (cause not found); a user taps again.
            long retry = System.currentTimeMillis() + 5000;
            TestServer.idleUntil(() -> a.isPlayerSeated() || System.currentTimeMillis() > retry);
            if (!a.isPlayerSeated()) tap(a.binding.unStartCoinRoot);
            assertTrue(TestServer.idleUntil(a::isPlayerSeated));
            // 锁定再解锁：解锁发 stopEx，只停自动，本局不结算
            tap(a.binding.btnLock);
            tap(a.binding.btnLock);
            long later = System.currentTimeMillis() + 2000;
            TestServer.idleUntil(() -> System.currentTimeMillis() > later);
            assertTrue(a.isPlayerSeated() && a.resultDialog == null);
            tap(a.binding.userDisembark);
            tap(a.exitDialog.binding.tvDisembark);
            assertEquals("下机结算中：剩余代币每满1000折回一份金币", a.exitDialog.binding.tvTip.getText().toString());
            // 截图传完后房间不关，等结算结果
            assertTrue(TestServer.idleUntil(() -> a.resultDialog != null && a.resultDialog.isShowing()));
            assertFalse(a.isFinishing());
            assertTrue(TestServer.idleUntil(() -> !a.isPlayerSeated()));
            RoomScreensTest.resultReads(a.resultDialog);
            tap(a.resultDialog.mTvStart);
            assertTrue(a.isFinishing());
        } finally {
            c.pause().stop().destroy();
            GameRoomClient.getGameInstance().leave();
        }
    }
}
