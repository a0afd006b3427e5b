/*
 * Tests the main screen and holds helpers that other test classes share. logIn takes a phone user
 * through the stub server and the launcher to get the intent that starts the main screen. open
 * builds main screens and tracks them for closeAll. recordApiCalls wraps HttpManager's api in a
 * proxy that logs method names into calls, and stopRecording, run after each test, puts the real
 * api back. exits installs a SecurityManager so that a System.exit call is noted and refused. The
 * single test covers the no-token exit, tab switching, page-switch events, which startup request
 * an open makes, and press-back-twice to exit.
 */
package com.jalnevik.jswj.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.bean.base.LoginUserBean;
import com.jalnevik.jswj.http.HttpApi;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.ui.act.main.ActFragment;
import com.jalnevik.jswj.ui.adventure.main.AdventureFragment;
import com.jalnevik.jswj.ui.hall.main.HallFragment;
import com.jalnevik.jswj.ui.lun.LauncherActivity;
import com.jalnevik.jswj.ui.rank.main.RankFragment;
import com.jalnevik.jswj.ui.user.main.UserFragment;
import com.jalnevik.jswj.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;
import user.session.PageSwitchEvent;
import user.session.UserSession;
import util.Analytics;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /** HttpApi methods the app called while recording. */
    public static final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * The api that recordApiCalls replaced, or null when nothing is wrapped. stopRecording
     * restores it and clears it, so a proxy never outlives its test.
     */
    private static HttpApi real;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** Main screens a test built; closeAll destroys them, so that the next test starts clean. */
    private static final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    public static ActivityController<MainActivity> open(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(controller);
        return controller;
    }

    /**
     * Resets AppUtils' static lastClickTime to 0 so the next test's first tap is not taken as a
     * repeat tap. It then pauses, stops and destroys each main screen not yet destroyed, for
     * example one that exits or the test already closed.
     */
    public static void closeAll() throws Exception {
        Field click = AppUtils.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, 0L);
        for (ActivityController<MainActivity> controller : opened) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        opened.clear();
    }

    @After
    public void stopRecording() throws Exception {
        closeAll();
        // real is set only by recordApiCalls, so tests that never recorded leave HttpManager's api
        // alone.
        if (real != null) apiField().set(null, real);
        real = null;
    }

    /**
     * HttpManager's private static api field, opened for reflection. get and set take null as the
     * target because the field is static.
     */
    private static Field apiField() throws Exception {
        Field f = HttpManager.class.getDeclaredField("api");
        f.setAccessible(true);
        return f;
    }

    /** Wraps HttpManager's api so that each method the app calls is noted in calls. */
    public static void recordApiCalls() throws Exception {
        calls.clear();
        real = HttpManager.getApi();
        // A dynamic proxy over HttpApi. Each call is logged by method name, then passed with the
        // same arguments to the saved real api, so the app gets the same results. calls is
        // copy-on-write, so the test can read it while another thread appends.
        apiField().set(null, Proxy.newProxyInstance(HttpApi.class.getClassLoader(), new Class<?>[]{HttpApi.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.invoke(real, args);
                }));
    }

    /**
     * Logs a phone user in as the app does (SMS code, phone login, UserSession posted), then runs
     * the launcher's check chain; returns the intent it starts the main screen with.
     */
    public static Intent logIn(String phone) throws Exception {
        wakeEventBus();
        HttpApi api = HttpManager.getApi();
        // Type 1 asks the stub server to send a code. toBlocking().first() waits on the test
        // thread for the answer, so lastSmsCode has the code on the next line.
        api.sendSmsType(phone, 1).toBlocking().first();
        // Only the data of the first login response is kept and posted as the session.
        LoginUserBean user = api.getPhoneLogin(phone, StubServer.lastSmsCode(phone), "", "", "", 0, "test")
                .toBlocking().first().data;
        EventBus.getDefault().post(new UserSession(user));
        // Consent is stored so the launcher goes straight on to its checks instead of showing the
        // privacy panel.
        Analytics.putBoolean("novice_kye_privacy", true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // getNextStartedActivity takes the intent off the launcher's queue, and that intent
        // carries the login to MainActivity.
        assertTrue(TestServer.idleUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null));
        return shadowOf(launcher).getNextStartedActivity();
    }

    /**
     * Robolectric empties the main looper between tests; an EventBus main-thread delivery queued at
     * that moment leaves the bus's poster waiting for a message that never comes, and the next
     * test's room messages would not arrive. Each login starts with the poster idle.
     */
    private static void wakeEventBus() throws Exception {
        Field field = EventBus.class.getDeclaredField("mainThreadPoster");
        field.setAccessible(true);
        Object poster = field.get(EventBus.getDefault());
        Field active = poster.getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        // EventBus's main-thread poster sets and clears handlerActive under its own lock, so the
        // flag is cleared under the same lock.
        synchronized (poster) {
            active.setBoolean(poster, false);
        }
    }

    /** Runs the action; true when it asked the JVM to exit (which is refused here). */
    static boolean exits(Runnable action) {
        // The earlier manager is put back in finally, so even a failing action leaves System's
        // manager as it was.
        SecurityManager before = System.getSecurityManager();
        boolean[] exited = {false};
        // checkPermission allows everything so the action runs unhindered. checkExit notes the
        // exit and throws, which stops System.exit before the JVM ends.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = true;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
        } catch (RuntimeException e) {
            if (!exited[0]) throw e;
        } finally {
            System.setSecurityManager(before);
        }
        return exited[0];
    }

    /**
     * Each nav view must be selected exactly when it is the given one, and of the five fragment
     * singletons only the given one may be visible.
     */
    private static void assertTab(MainActivity activity, View nav, Fragment shown) {
        for (View v : new View[]{activity.binding.navHall, activity.binding.navRank, activity.binding.navAct,
                activity.binding.navAdventure, activity.binding.navUser}) {
            assertEquals(v == nav, v.isSelected());
        }
        for (Fragment f : new Fragment[]{HallFragment.getInstance(), RankFragment.getInstance(), ActFragment.getInstance(),
                AdventureFragment.getInstance(), UserFragment.getInstance()}) {
            assertEquals(f == shown, !f.isHidden());
        }
    }

    @Test
    public void mainScreenTabsPageEventsStatisticsUpdateAndBackTwice() throws Exception {
        // Built with no login intent: setup must try to exit and start the launcher instead.
        ActivityController<MainActivity> noToken = Robolectric.buildActivity(MainActivity.class);
        assertTrue(exits(noToken::setup));
        Intent back = shadowOf(noToken.get()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), back.getComponent().getClassName());
        noToken.get().finish();

        Intent start = logIn("13900000051");
        recordApiCalls();
        MainActivity activity = open(start).get();
        // With the api recorded, the first open after login must ask for getStatistics and not for
        // update. The second open further down, with the same intent, must do the reverse.
        TestServer.idleUntil(() -> calls.contains("getStatistics"));
        assertTrue(calls.contains("getStatistics"));
        assertFalse(calls.contains("update"));
        assertTab(activity, activity.binding.navHall, HallFragment.getInstance());
        Screen.shot(activity.binding.rg, "main-" + activity.getResources().getConfiguration().screenWidthDp);

        Screen.tap(activity.binding.navRank);
        assertTab(activity, activity.binding.navRank, RankFragment.getInstance());
        Screen.tap(activity.binding.navAct);
        assertTab(activity, activity.binding.navAct, ActFragment.getInstance());
        Screen.tap(activity.binding.navUser);
        assertTab(activity, activity.binding.navUser, UserFragment.getInstance());
        // PageSwitchEvent with 3 first must select the adventure tab, and delivery through the
        // main looper is why the test waits. The event with 0 first goes back to the hall, checked
        // straight away.
        EventBus.getDefault().post(new PageSwitchEvent(3, 1, 0));
        assertTrue(TestServer.idleUntil(activity.binding.navAdventure::isSelected));
        assertTab(activity, activity.binding.navAdventure, AdventureFragment.getInstance());
        EventBus.getDefault().post(new PageSwitchEvent(0, -1, -1));
        assertTab(activity, activity.binding.navHall, HallFragment.getInstance());

        // The first back press shows the exit toast without exiting. The second press asks to
        // exit, which exits catches.
        assertFalse(exits(activity::onBackPressed));
        assertEquals(activity.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertTrue(exits(activity::onBackPressed));
        closeAll();

        // Only the log is cleared; the proxy stays in place, so the second open's requests are
        // recorded afresh.
        calls.clear();
        MainActivity again = open(start).get();
        assertTrue(TestServer.idleUntil(() -> calls.contains("update")));
        assertFalse(calls.contains("getStatistics"));
        assertTab(again, again.binding.navHall, HallFragment.getInstance());
    }
}
