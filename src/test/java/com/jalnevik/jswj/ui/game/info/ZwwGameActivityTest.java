package com.jalnevik.jswj.ui.game.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.ui.game.dare.TbjGameActivityTest;
import com.jalnevik.jswj.ui.game.utils.GameRtcManager;
import com.jalnevik.jswj.ui.main.MainActivityTest;
import com.jalnevik.jswj.utils.AppUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.VideoTrack;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import account.GameRoomClient;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ZwwGameActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void close() throws Exception {
        MainActivityTest.closeAll();
    }

    /** A tap as the user makes it, past the app's repeat-click window. */
    public static void click(View v) throws Exception {
        Field f = AppUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
        Screen.tap(v);
    }

    /** The stand-in's dice: the claw's next grabs win (true) or lose, in turn. */
    private static void grabs(Boolean... wins) throws Exception {
        Queue<Boolean> next = new ConcurrentLinkedQueue<>(java.util.Arrays.asList(wins));
        Field random = StubServer.class.getDeclaredField("random");
        random.setAccessible(true);
        random.set(TestServer.start(), new Random() {
            @Override
            public int nextInt(int bound) {
                Boolean win = bound == 4 ? next.poll() : null;
                return win == null ? super.nextInt(bound) : win ? 0 : 1;
            }
        });
    }

    /** Where the room's remote video track hands its frames (the stand-in track keeps its sinks). */
    private static List<?> videoSinks() {
        try {
            PeerConnection pc = (PeerConnection) TestServer.field(TestServer.field(GameRtcManager.instance, "peer"), "peerConnection");
            for (RtpReceiver r : pc.getReceivers()) {
                if (r.track() instanceof VideoTrack) return (List<?>) TestServer.field(r.track(), "sinks");
            }
        } catch (Exception e) {
            // no room video yet
        }
        return Collections.emptyList();
    }

    /** Enter from the hall's room list, take the seat (one round's coins), grab, again, leave the seat, leave. */
    @Test
    public void playsClawRounds() throws Exception {
        ActivityController<ZwwGameActivity> c = TbjGameActivityTest.enter("13800000201", ZwwGameActivity.class, 2, 0, 1, "M02011");
        ZwwGameActivity a = c.get();
        try {
            assertTrue(TestServer.idleUntil(() -> a.binding.unStartCoinRoot.getVisibility() == View.VISIBLE));
            // once the machine's answer is set, its video track draws into the room's video view
            assertTrue(TestServer.idleUntil(() -> videoSinks().contains(a.binding.surfaceView)));
            click(a.binding.unStartCoinRoot);
            assertTrue(TestServer.idleUntil(a::isPlayingSelf));
            assertEquals("98", a.binding.dataCoin.getText().toString());
            grabs(true, false);
            click(a.binding.btnGrasp);
            assertTrue(TestServer.idleUntil(() -> a.scoreCoinDialog != null && a.scoreCoinDialog.isShowing()));
            assertEquals("800", a.scoreCoinDialog.tv_score.getText().toString());
            click(a.scoreCoinDialog.mTvStart);
            assertTrue(TestServer.idleUntil(() -> "96".contentEquals(a.binding.dataCoin.getText())));
            assertTrue(TestServer.idleUntil(() -> a.binding.btnGrasp.isEnabled()));
            click(a.binding.btnGrasp);
            assertTrue(TestServer.idleUntil(() -> a.scoreCoinDialog.isShowing()));
            // the lost second grab reports no score of its own
            assertEquals(View.GONE, a.scoreCoinDialog.ll_score.getVisibility());
            click(a.scoreCoinDialog.mTvClose);
            assertTrue(TestServer.idleUntil(() -> !a.isPlayingSelf() && a.binding.unStartCoinRoot.getVisibility() == View.VISIBLE));
            a.onBackPressed();
            assertTrue(a.isFinishing());
        } finally {
            c.pause().stop().destroy();
            // 回到大厅时房间连接退出 (HallItemActivity)
            GameRoomClient.getGameInstance().leave();
        }
    }
}
