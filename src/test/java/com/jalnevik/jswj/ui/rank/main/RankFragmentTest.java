/*
 * Drives the rank tab of the main screen under Robolectric, against the local test server that the
 * class starts once. pagesAndDialogs logs in with the phone number it is given, opens the rank tab
 * and waits for the recorded getRankInfo call. It then taps the four period tabs in order, checks
 * the week page's soul pearl list and own-rank row, and opens and closes each period's last-period
 * dialog. It also takes screenshots labelled with the size string. The two tests run it at the
 * default size and at a 393x851 dp phone size, each with its own account.
 */
package com.jalnevik.jswj.ui.rank.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.dialog.rank.day.RankDayDialog;
import com.jalnevik.jswj.dialog.rank.month.RankMonthDialog;
import com.jalnevik.jswj.dialog.rank.season.SeasonRankDialog;
import com.jalnevik.jswj.dialog.rank.week.WeekRankDialog;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.ui.main.MainActivityTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RankFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void closeMain() throws Exception {
        // Runs after every test, pass or fail; stopRecording is the counterpart of the
        // recordApiCalls call that opens pagesAndDialogs.
        new MainActivityTest().stopRecording();
    }

    /**
     * Scans the dialogs Robolectric has recorded as shown and returns the first one of the given
     * class that is still showing. isShowing filters out listed dialogs that were closed since. It
     * returns null when none matches, so callers can poll it inside idleUntil.
     */
    private static Dialog shown(Class<?> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return d;
        return null;
    }

    /**
     * Waits for the view to settle through Screen.settled before tapping it.
     */
    private static void tap(View v) throws InterruptedException {
        Screen.tap(Screen.settled(v));
    }

    /** Taps a last-period button, then the dialog's own close icon. */
    private static <D extends Dialog> void openAndClose(View button, Class<D> type, Function<D, View> close, String name)
            throws Exception {
        Thread.sleep(510);
        tap(button);
        // The assert message is the dialog's class name, so a timeout names the dialog that never
        // appeared.
        assertTrue(type.getSimpleName(), TestServer.idleUntil(() -> shown(type) != null));
        // The dialog is looked up again because the polled lambda keeps no result; the lookup
        // cannot be null here, since the wait above succeeded.
        D dialog = type.cast(shown(type));
        Screen.shot(close.apply(dialog), name);
        tap(close.apply(dialog));
        // Only the tap on the dialog's own close view may have dismissed it.
        assertFalse(dialog.isShowing());
    }

    /**
     * phone chooses the account to log in with; size is used only in screenshot names.
     */
    private void pagesAndDialogs(String phone, String size) throws Exception {
        MainActivityTest.recordApiCalls();
        MainActivity main = MainActivityTest.open(MainActivityTest.logIn(phone)).get();
        tap(main.binding.navRank);
        // RankFragment.getInstance is read only after the rank info call has been seen.
        assertTrue(TestServer.idleUntil(() -> MainActivityTest.calls.contains("getRankInfo")));
        RankFragment rank = RankFragment.getInstance();
        {
            // Tab order maps to pager pages 0 to 3. From the second tab on, each tab's left edge
            // must lie right of the previous tab's; for i = 1 (day), day must start right of week.
            View[] tabs = {rank.rootBinding.tabWeek, rank.rootBinding.tabDay, rank.rootBinding.tabMonth, rank.rootBinding.tabSeason};
            for (int i = 0; i < tabs.length; i++) {
                tap(tabs[i]);
                assertEquals(i, rank.rootBinding.viewPage.getCurrentItem());
                if (i > 0) assertTrue("tab " + i + " stands after tab " + (i - 1), tabs[i].getLeft() > tabs[i - 1].getLeft());
            }
        }

        // the week page's soul pearl rank shows the legend pearls each player got
        tap(rank.rootBinding.tabWeek);
        tap(rank.weekBinding.tabSoulPearl);
        // The soul pearl page is taken as child 1 of the week pager, so this depends on the order
        // of the pager's children.
        RecyclerView pearls = rank.weekBinding.viewPage.getChildAt(1).findViewById(R.id.week_item_rv);
        // The adapter must hold data before row 0 can be read.
        assertTrue(TestServer.idleUntil(() -> rank.soulPearlWeekAdapter.getDataSize() > 0));
        TextView top = Screen.row((RecyclerView) Screen.settled(pearls), 0).findViewById(R.id.tv_reward);
        assertEquals("x2", top.getText().toString());
        // the own row names the rank and keeps it apart from the score
        assertEquals("我的排名", ((TextView) Screen.shown(rank.weekBinding.soulPearRoot.getChildAt(0))).getText().toString());
        // The own rank reads "20+", and its score view must begin to the right of the rank view's
        // right edge, so the two do not overlap.
        assertEquals("20+", rank.weekBinding.soulRank.getText().toString());
        assertTrue(Screen.shown(rank.weekBinding.soulTotalScore).getLeft() > Screen.shown(rank.weekBinding.soulRank).getRight());
        Screen.shot(pearls, "rank-week-" + size);

        // Each dialog is opened from its own page after switching the root tab; the lambda picks
        // that dialog type's close view.
        openAndClose(rank.weekBinding.rankTv, WeekRankDialog.class, d -> d.binding.weekClose, "rank-last-week-" + size);
        tap(rank.rootBinding.tabDay);
        openAndClose(rank.dayBinding.rankText, RankDayDialog.class, d -> d.binding.ivClose, "rank-last-day-" + size);
        tap(rank.rootBinding.tabMonth);
        openAndClose(rank.monthBinding.rankTv, RankMonthDialog.class, d -> d.binding.monthClose, "rank-last-month-" + size);
        tap(rank.rootBinding.tabSeason);
        openAndClose(rank.seasonBinding.rankTv, SeasonRankDialog.class, d -> d.binding.seasonClose, "rank-last-season-" + size);
        // This only checks that getRankTzInfo was recorded at some point during the run.
        assertTrue(MainActivityTest.calls.contains("getRankTzInfo"));
    }

    @Test
    public void rankPagesAndLastPeriodDialogs() throws Exception {
        pagesAndDialogs("13900000068", "320x470");
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void rankOnPhoneSize() throws Exception {
        // Same flow at the w393dp-h851dp qualifier, with a separate account.
        pagesAndDialogs("13900000069", "393x851");
    }
}
