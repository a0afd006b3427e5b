package com.jalnevik.jswj.ui.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelor.fusedpay.entity.FusedPayResult;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.bean.base.PayOrderBean;
import com.jalnevik.jswj.dialog.deposit.play.PlayContract;
import com.jalnevik.jswj.dialog.deposit.play.PlayDialog;
import com.jalnevik.jswj.dialog.user.real.RealNameDialog;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.ui.main.MainActivityTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import user.session.IndexHolder;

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

    /** Notes each pay result the app posts. */
    public static class Results {
        final List<Integer> list = new ArrayList<>();

        @Subscribe
        public void on(IndexHolder holder) {
            list.add(holder.index);
        }
    }

    /** Taps a channel row of the pay sheet. */
    private static void tapChannel(PlayDialog sheet, int position) {
        RecyclerView list = sheet.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the gift page for a verified user and taps the first pack. */
    private PlayDialog openSheet(String phone) throws Exception {
        MainActivityTest.logIn(phone);
        HttpManager.getApi().getGameReal("11010519491231002X", "张三").toBlocking().first();
        controller = Robolectric.buildActivity(DepositActivity.class, new Intent().putExtra("type", 9)).setup();
        DepositActivity deposit = controller.get();
        assertTrue(TestServer.idleUntil(() -> deposit.giftAdapter.getData().size() == 2));
        Thread.sleep(510);
        tapFirst(deposit);
        return shown(PlayDialog.class);
    }

    /** J44, J45: the tz card page and today's gift each open the pay sheet for their own pack. */
    @Test
    public void tzCardsAndTodaysGiftOpenThePaySheet() throws Exception {
        MainActivityTest.logIn("13900000403");
        HttpManager.getApi().getGameReal("11010519491231002X", "张三").toBlocking().first();
        controller = Robolectric.buildActivity(DepositActivity.class, new Intent().putExtra("type", 101)).setup();
        DepositActivity deposit = controller.get();
        assertEquals(5, deposit.activityBinding.viewPage.getCurrentItem());
        assertTrue(TestServer.idleUntil(() -> deposit.dayGiftAdapter.getData().size() == 1));
        assertEquals(View.VISIBLE, deposit.activityBinding.dayMainRoot.getVisibility());
        assertTrue(TestServer.idleUntil(() -> "1".equals(deposit.tzCardBinding.unitPriceText.getText().toString())));
        deposit.tzCardBinding.addImage.performClick();
        assertEquals("2", deposit.tzCardBinding.cardNumEdit.getTextString());
        Thread.sleep(510);
        deposit.tzCardBinding.confirmText.performClick();
        PlayDialog tz = shown(PlayDialog.class);
        assertEquals("¥2", tz.binding.tvPrice.getText().toString());
        tz.dismiss();

        Thread.sleep(510);
        RecyclerView day = deposit.activityBinding.dayMainRv;
        day.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        day.layout(0, 0, 1080, 600);
        day.findViewHolderForAdapterPosition(0).itemView.performClick();
        PlayDialog gift = shown(PlayDialog.class);
        assertTrue(gift != tz);
        assertEquals("¥1", gift.binding.tvPrice.getText().toString());
    }

    /** J46, J47: the fused channel hands its order to the pay SDK, whose return screen reports back. */
    @Test
    public void fusedPayReturnKeepsTheSheetOnCancelAndClosesItWhenPaid() throws Exception {
        PlayDialog sheet = openSheet("13900000402");
        assertEquals(3, sheet.playTypeAdapter.getDataSize());
        tapChannel(sheet, 2);
        Thread.sleep(510);
        sheet.binding.tvPlay.performClick();
        DepositActivity deposit = controller.get();
        assertTrue(TestServer.idleUntil(() -> shadowOf(deposit).peekNextStartedActivity() != null));
        Intent back = shadowOf(deposit).getNextStartedActivity();
        assertEquals(AlPayResultActivity.class.getName(), back.getComponent().getClassName());
        Results listener = new Results();
        List<Integer> results = listener.list;
        EventBus.getDefault().register(listener);
        try {
            AlPayResultActivity result = Robolectric.buildActivity(AlPayResultActivity.class, back).setup().get();
            assertTrue(result.isFinishing());
            assertTrue(sheet.isShowing());
            result.onResponse(new FusedPayResult("00", "ok"));
            assertEquals(Arrays.asList(-2, 0), results);
            assertTrue(TestServer.idleUntil(() -> !sheet.isShowing()));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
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
