/*
 * Drives the quick-jump sheet on the main screen against the TestServer, tapping each of its nine
 * tab icons and both banners and checking the screen, page or activity each leads to.
 * bannersAndTabs swaps HttpManager's static api for a reflective proxy that records the user-type
 * argument of every getBanner call before forwarding to the real api. It restores the real api in
 * a finally block. Each loop pass goes back to the hall tab and reopens the sheet, so every tab is
 * tried from the same starting screen.
 */
package com.jalnevik.jswj.dialog.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.http.HttpApi;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.dialog.user.mailbox.MailBoxDialog;
import com.jalnevik.jswj.ui.adventure.main.AdventureFragment;
import com.jalnevik.jswj.ui.deposit.DepositActivity;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.ui.main.MainActivityTest;
import com.jalnevik.jswj.ui.web.WebActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.AppConstants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuickJumpDialogTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void closeMain() throws Exception {
        // Runs after each test so activities opened by one test do not carry into the next.
        MainActivityTest.closeAll();
    }

    /** Taps the quick button (past the 500 ms repeat-click window) and waits for the sheet. */
    static QuickJumpDialog open(MainActivity main) throws Exception {
        // The first sleep spaces this tap from any tap before it, and the second, after the sheet
        // shows, spaces the caller's next tap from this one, so neither is dropped as a repeat.
        Thread.sleep(510);
        // Snapshot of the dialogs already shown, so Screen.opened can pick out the newly opened
        // QuickJumpDialog rather than an older one.
        List<Dialog> before = Screen.dialogs();
        Screen.tap(main.binding.quickBtn);
        QuickJumpDialog dialog = Screen.opened(before, QuickJumpDialog.class);
        assertTrue(TestServer.idleUntil(dialog::isShowing));
        Thread.sleep(510);
        return dialog;
    }

    static void tap(RecyclerView list, int position) throws Exception {
        // The tap goes to the row's iv_image child, and position is the adapter position handed to
        // Screen.row.
        Screen.tap(Screen.row(list, position).findViewById(com.jalnevik.jswj.R.id.iv_image));
    }

    private static Intent started(MainActivity main, Class<?> type) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call consumes
        // one start; a null intent makes the assertion compare the expected class name with null
        // and fail.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    private static void assertAdventure(MainActivity main, int subPage) throws Exception {
        // The adventure tab is polled with idleUntil before the pager index is read, since the
        // selection may only show after posted work runs; subPage is 0 or 1 in the cases below.
        assertTrue(TestServer.idleUntil(main.binding.navAdventure::isSelected));
        assertEquals(subPage, AdventureFragment.getInstance().binding.viewPage.getCurrentItem());
    }

    /** The user type the banners were last asked for. */
    private static final List<Integer> bannerUserTypes = new CopyOnWriteArrayList<>();

    @Test
    public void bannersAndNineTabsEachOpenTheirTarget() throws Exception {
        // Each test logs in with its own phone number, so the two runs do not share a user.
        bannersAndTabs("13900000061");
    }

    /**
     * Same flow under a 393x851 dp configuration; the width ends up in the screenshot name.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void onAPhoneSizedScreen() throws Exception {
        bannersAndTabs("13900000062");
    }

    private void bannersAndTabs(String phone) throws Exception {
        // HttpManager keeps its api in a private static field, so it is reached by reflection with
        // setAccessible, and set(null, ...) writes the static.
        Field api = HttpManager.class.getDeclaredField("api");
        api.setAccessible(true);
        HttpApi real = HttpManager.getApi();
        // The proxy forwards every HttpApi call unchanged to the real api, and for getBanner it
        // first records args[1], the user type, cast to Integer.
        api.set(null, Proxy.newProxyInstance(HttpApi.class.getClassLoader(), new Class<?>[]{HttpApi.class}, (proxy, method, args) -> {
            // These calls need not run on the test thread, which the copy-on-write list tolerates
            // while the test reads it.
            if (method.getName().equals("getBanner")) bannerUserTypes.add((Integer) args[1]);
            return method.invoke(real, args);
        }));
        try {
            // get() waits for the MainActivity opened from the login's intent.
            bannersAndTabsOf(MainActivityTest.open(MainActivityTest.logIn(phone)).get());
        } finally {
            // Restoring in finally keeps the proxy out of later tests even when an assertion above
            // fails.
            api.set(null, real);
        }
    }

    private void bannersAndTabsOf(MainActivity main) throws Exception {
        // Sets ActivityManager's task list to one task whose top activity is MainActivity, so any
        // lookup of running tasks during navigation finds the main screen.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(main, MainActivity.class);
        shadowOf(main.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));

        // Nine passes, one per tab position 0 to 8, matching the tab count asserted inside.
        for (int i = 0; i < 9; i++) {
            // Clearing the list after returning to the hall means only banner requests made by
            // this open are checked.
            Screen.tap(main.binding.navHall);
            bannerUserTypes.clear();
            QuickJumpDialog dialog = open(main);
            // a logged-in user's banners are asked with user type 1
            assertTrue(!bannerUserTypes.isEmpty() && !bannerUserTypes.contains(2));
            // Only the first pass is captured, and the name carries screenWidthDp, so the two
            // tests write separate images.
            if (i == 0) Screen.shot(dialog.binding.rvTab, "quick-jump-" + main.getResources().getConfiguration().screenWidthDp);
            assertEquals(9, dialog.tabAdapter.getItemCount());
            assertEquals(2, dialog.bannerAdapter.getItemCount());
            tap(dialog.binding.rvTab, i);
            // Every tab tap closes the sheet before its target shows.
            assertFalse(dialog.isShowing());
            switch (i) {
                case 0: assertTrue(main.binding.navAct.isSelected()); break;
                // For example, position 1 must start DepositActivity with type extra 9; the
                // default of -1 makes a missing extra fail.
                case 1: assertEquals(9, started(main, DepositActivity.class).getIntExtra("type", -1)); break;
                // Positions 2, 6 and 7 all land on the adventure tab's first page, and 3 lands on
                // its second.
                case 2: case 6: case 7: assertAdventure(main, 0); break;
                case 3: assertAdventure(main, 1); break;
                case 4:
                    // Position 4 shows the mailbox dialog, which is dismissed so the next pass
                    // opens the sheet with nothing on top.
                    Screen.showing(MailBoxDialog.class).dismiss();
                    break;
                case 5: assertTrue(main.binding.navRank.isSelected()); break;
                case 8: assertEquals(AppConstants.problemUrl, started(main, WebActivity.class).getStringExtra("url")); break;
            }
        }

        // Then the banners, each from a freshly opened sheet: banner 0 leads to the adventure
        // tab's first page, banner 1 to the deposit screen with type 9.
        Screen.tap(main.binding.navHall);
        tap(open(main).binding.rvBanner, 0);
        assertAdventure(main, 0);
        tap(open(main).binding.rvBanner, 1);
        assertEquals(9, started(main, DepositActivity.class).getIntExtra("type", -1));
    }
}
