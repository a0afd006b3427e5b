/*
 * Follows a notification the user opens from the push library through PushMessageService to the
 * main screen. JPushHost.openNotification returns the service component it addressed, and the test
 * builds that service from the queued intent and runs its start command. It then checks that the
 * activity intent the service starts carries FLAG_ACTIVITY_NEW_TASK, which Android needs for a
 * start from outside an activity, and that the MainActivity opened from it gets as far as adding
 * the hall page.
 */
package com.jalnevik.jswj.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.ui.hall.main.HallFragment;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.ui.main.MainActivityTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.service.JPushHost;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void close() throws Exception {
        MainActivityTest.closeAll();
    }

    /** A notification the user opens reaches the declared PushMessageService, which opens the main screen. */
    @Test
    public void openedNotificationOpensMainScreen() throws Exception {
        MainActivityTest.logIn("13900000091");
        // Drains the started-activity queue so the next getNextStartedActivity returns only what
        // the service starts.
        while (shadowOf(App.getInstance()).getNextStartedActivity() != null) {
            // what the launcher started before
        }
        ComponentName service = JPushHost.openNotification(App.getInstance(), "n1", "活动通知", "魂珠转盘已开放。", "");
        assertEquals(PushMessageService.class.getName(), service.getClassName());
        Intent push = shadowOf(App.getInstance()).getNextStartedService();
        // startCommand(0, 1) passes flags 0 and start id 1 to the service.
        Robolectric.buildService(PushMessageService.class, push).create().startCommand(0, 1);

        Intent main = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        MainActivity activity = MainActivityTest.open(main).get();
        assertFalse(activity.isFinishing());
        // HallFragment being added shows the main screen got past its start to the hall page.
        assertTrue(TestServer.idleUntil(() -> HallFragment.getInstance().isAdded()));
    }
}
