package com.jalnevik.jswj.ui.rank.main;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RankFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void closeMain() throws Exception {
        new MainActivityTest().stopRecording();
    }

    private static Dialog tap(View button, Class<?> type) throws Exception {
        Thread.sleep(510);
        button.performClick();
        assertTrue(type.getSimpleName(), TestServer.idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dismiss();
        return dialog;
    }

    @Test
    public void rankPagesAndLastPeriodDialogs() throws Exception {
        MainActivityTest.recordApiCalls();
        MainActivity main = MainActivityTest.open(MainActivityTest.logIn("13900000068")).get();
        main.binding.navRank.performClick();
        assertTrue(TestServer.idleUntil(() -> MainActivityTest.calls.contains("getRankInfo")));
        RankFragment rank = RankFragment.getInstance();
        tap(rank.weekBinding.rankTv, WeekRankDialog.class);
        tap(rank.dayBinding.rankText, RankDayDialog.class);
        tap(rank.monthBinding.rankTv, RankMonthDialog.class);
        tap(rank.seasonBinding.rankTv, SeasonRankDialog.class);
        assertTrue(MainActivityTest.calls.contains("getRankTzInfo"));
    }
}
