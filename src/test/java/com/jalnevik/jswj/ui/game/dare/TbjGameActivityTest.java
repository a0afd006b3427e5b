package com.jalnevik.jswj.ui.game.dare;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.ui.game.info.ZwwGameActivityTest;
import com.jalnevik.jswj.ui.main.MainActivityTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import account.GameRoomClient;
import app.config.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class TbjGameActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void close() throws Exception {
        MainActivityTest.closeAll();
    }

    /** J34/J29: take a coin pusher seat, bid one coin, leave it through the leave dialog, settle with the result dialog. */
    @Test
    public void bidsAndSettles() throws Exception {
        MainActivityTest.open(MainActivityTest.logIn("13800000202"));
        DeviceLitBean device = HttpManager.getApi().getDevices(AppConstants.gameUrl + "game/user/v2/mac/list", 3, 2, 0)
                .toBlocking().first().data.get(0);
        Intent intent = new Intent(App.getInstance(), TbjGameActivity.class).putExtra("seat", 1).putExtra("device", device)
                .putExtra("quick", 0).putExtra("tzTime", 0).putExtra("tzCoin", "");
        ActivityController<TbjGameActivity> c = Robolectric.buildActivity(TbjGameActivity.class, intent).setup();
        TbjGameActivity a = c.get();
        try {
            assertTrue(TestServer.idleUntil(() -> GameRoomClient.getGameInstance().isConnected()));
            assertTrue(TestServer.idleUntil(() -> a.binding.unStartCoinRoot.getVisibility() == View.VISIBLE));
            ZwwGameActivityTest.click(a.binding.unStartCoinRoot);
            assertTrue(TestServer.idleUntil(a::isSeated));
            // 上机倒计时结束后才能投币
            assertTrue(TestServer.idleUntil(() -> a.binding.btnCoin1Root.isEnabled()));
            ZwwGameActivityTest.click(a.binding.btnCoin1Root);
            assertTrue(TestServer.idleUntil(() -> "99".contentEquals(a.binding.dataCoin.getText())));
            ZwwGameActivityTest.click(a.binding.userDisembark);
            assertTrue(a.tipDialog.isShowing());
            ZwwGameActivityTest.click(a.tipDialog.binding.tvDisembark);
            assertTrue(TestServer.idleUntil(() -> a.scoreDialog != null && a.scoreDialog.isShowing()));
            assertTrue(TestServer.idleUntil(() -> !a.isSeated()));
        } finally {
            c.pause().stop().destroy();
            GameRoomClient.getGameInstance().leave();
        }
    }
}
