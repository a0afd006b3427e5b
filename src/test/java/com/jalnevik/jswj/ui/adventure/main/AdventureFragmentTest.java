package com.jalnevik.jswj.ui.adventure.main;

import static org.junit.Assert.assertTrue;

import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.bean.adventure.TaskBean;
import com.jalnevik.jswj.ui.adventure.task.AdventureTaskPresenter;
import com.jalnevik.jswj.dialog.other.RewardDialog;
import com.jalnevik.jswj.dialog.soulcard.exchange.ExchangeDialog;
import com.jalnevik.jswj.ui.adventure.knapsack.KnapsackFragment;
import com.jalnevik.jswj.ui.main.MainActivityTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import user.session.PageSwitchEvent;

@RunWith(RobolectricTestRunner.class)
public class AdventureFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void closeMain() throws Exception {
        new MainActivityTest().stopRecording();
    }

    private static void page(int smPage, int pageNum, String... expected) throws Exception {
        MainActivityTest.calls.clear();
        EventBus.getDefault().post(new PageSwitchEvent(3, smPage, pageNum));
        assertTrue(String.join(",", expected), TestServer.idleUntil(() -> MainActivityTest.calls.containsAll(java.util.Arrays.asList(expected))));
    }

    @Test
    public void tasksSignFundInviteAndKnapsackPages() throws Exception {
        MainActivityTest.recordApiCalls();
        MainActivityTest.open(MainActivityTest.logIn("13900000076"));
        page(0, 0, "getSignInfo", "getTaskInfo");
        AdventureTaskPresenter tasks = AdventureFragment.getInstance().taskFragment;
        assertTrue(TestServer.idleUntil(() -> tasks.vipSignAdapter.getDataSize() > 0));
        int today = -1;
        for (int i = 0; i < tasks.vipSignAdapter.getDataSize(); i++) {
            TaskBean day = tasks.vipSignAdapter.getItem(i);
            if (day.mDay == -1 && (day.mReceiveType == 2 || day.mReceiveType == 3)) today = i;
        }
        assertTrue(today >= 0);
        Thread.sleep(510);
        tasks.onVipSignItemClick(tasks.vipSignAdapter, null, today);
        assertTrue(TestServer.idleUntil(() -> MainActivityTest.calls.contains("getSignReceive")
                && ShadowDialog.getLatestDialog() instanceof RewardDialog));
        ShadowDialog.getLatestDialog().dismiss();
        page(0, 1, "getTaskDevelop");
        page(0, 2, "getTaskInvite");
        page(1, 0, "getSoulCard");
        page(1, 1, "getSoulPear");
        KnapsackFragment knapsack = AdventureFragment.getInstance().knapsackFragment;
        assertTrue(TestServer.idleUntil(() -> knapsack.soulPearAdapter.getDataSize() > 0));
        knapsack.pearBinding.exchangeButton.performClick();
        Thread.sleep(510);
        knapsack.pearBinding.confirmButton.performClick();
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ExchangeDialog
                && MainActivityTest.calls.contains("getSoulCardSingle")));
        ShadowDialog.getLatestDialog().dismiss();
    }
}
