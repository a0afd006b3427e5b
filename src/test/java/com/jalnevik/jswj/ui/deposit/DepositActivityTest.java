package com.jalnevik.jswj.ui.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.bean.base.PayOrderBean;
import com.jalnevik.jswj.dialog.deposit.play.PlayContract;
import com.jalnevik.jswj.dialog.deposit.play.PlayDialog;
import com.jalnevik.jswj.dialog.user.real.RealNameDialog;
import com.jalnevik.jswj.ui.main.MainActivityTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DepositActivityTest {
    private ActivityController<DepositActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void close() throws Exception {
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
        MainActivityTest.closeAll();
    }

    private static <T extends Dialog> T shown(Class<T> type) throws Exception {
        assertTrue(type.getSimpleName(), TestServer.idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Taps the first pack under the notice header of the gift page. */
    private static void tapFirst(DepositActivity deposit) {
        for (int i = 0; i < deposit.activityBinding.viewPage.getChildCount(); i++) {
            View page = deposit.activityBinding.viewPage.getChildAt(i);
            if (page instanceof RecyclerView && ((RecyclerView) page).getAdapter() == deposit.giftAdapter) {
                page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
                page.layout(0, 0, 1080, 5000);
                ((RecyclerView) page).findViewHolderForAdapterPosition(1).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no gift page");
    }

    /** J40, J41, J59, J46: gift page, real-name gate, pay sheet; the Alipay order string the sheet gets. */
    @Test
    public void giftPackAsksRealNameThenPaySheetBuildsTheOrder() throws Exception {
        MainActivityTest.logIn("13900000401");
        MainActivityTest.recordApiCalls();
        controller = Robolectric.buildActivity(DepositActivity.class, new Intent().putExtra("type", 9)).setup();
        DepositActivity deposit = controller.get();
        assertTrue(TestServer.idleUntil(() -> deposit.giftAdapter.getData().size() == 2));
        assertEquals("c901", deposit.giftAdapter.getItem(0).chargeId);

        Thread.sleep(510);
        tapFirst(deposit);
        RealNameDialog real = shown(RealNameDialog.class);
        assertTrue(MainActivityTest.calls.contains("gameReal"));
        real.binding.etName.setText("张三");
        real.binding.etIdCard.setText("11010519491231002X");
        Thread.sleep(510);
        real.binding.llConfirm.performClick();
        assertTrue(TestServer.idleUntil(() -> real.binding.tvSucGx.getVisibility() == View.VISIBLE));
        real.binding.llConfirm.performClick();
        assertTrue(!real.isShowing());

        Thread.sleep(510);
        tapFirst(deposit);
        PlayDialog sheet = shown(PlayDialog.class);
        assertTrue(MainActivityTest.calls.contains("getPayChannel"));
        AtomicReference<PayOrderBean> order = new AtomicReference<>();
        PlayContract.PlayView view = sheet;
        sheet.presenter.attachView((PlayContract.PlayView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PlayContract.PlayView.class}, (p, m, args) -> {
                    if (m.getName().equals("showPayOrder")) {
                        order.set((PayOrderBean) args[0]);
                        return null;
                    }
                    return m.invoke(view, args);
                }));
        Thread.sleep(510);
        sheet.binding.tvPlay.performClick();
        assertTrue(TestServer.idleUntil(() -> order.get() != null));
        assertEquals(1, order.get().amountType);
        assertTrue(order.get().orderInfo, order.get().orderInfo.endsWith("&total_amount=6&subject=60游戏币"));
    }
}
