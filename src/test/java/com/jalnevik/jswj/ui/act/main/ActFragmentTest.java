package com.jalnevik.jswj.ui.act.main;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.dialog.act.record.ActRecordDialog;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.ui.main.MainActivityTest;

import app.adventure.AdventureTipDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void closeMain() throws Exception {
        new MainActivityTest().stopRecording();
    }

    private static Dialog shown(Class<?> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return d;
        return null;
    }

    @Test
    public void drawWithoutPearlsShowsTipThenRecords() throws Exception {
        MainActivityTest.recordApiCalls();
        MainActivity main = MainActivityTest.open(MainActivityTest.logIn("13900000074")).get();
        main.binding.navAct.performClick();
        assertTrue(TestServer.idleUntil(() -> MainActivityTest.calls.contains("getActList")
                && MainActivityTest.calls.contains("getActInfo") && MainActivityTest.calls.contains("getActGxList")));
        ActFragment act = ActFragment.getInstance();
        act.primaryRewardBinding.btn1View.performClick();
        assertTrue(TestServer.idleUntil(() -> MainActivityTest.calls.contains("getActReward")));
        assertTrue(TestServer.idleUntil(() -> shown(AdventureTipDialog.class) != null));
        shown(AdventureTipDialog.class).dismiss();

        act.binding.userRecord.performClick();
        assertTrue(TestServer.idleUntil(() -> shown(ActRecordDialog.class) != null
                && MainActivityTest.calls.contains("getActRecord")));
        shown(ActRecordDialog.class).dismiss();
    }
}
