/*
 * Robolectric tests that drive the deposit centre against a local test server. Each test logs a
 * user in, sometimes verifies a real name through the API first, and builds DepositActivity with
 * an Intent "type" extra that picks the opening page. It then polls TestServer.idleUntil until
 * adapters or dialogs reach the state it needs. Taps go through Screen, and a Thread.sleep(510)
 * before most taps spaces them apart in real time. The controller field is the one piece of state
 * shared across a test: each test sets it, and close() tears it down afterwards.
 */
package com.jalnevik.jswj.ui.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belnelor.fusedpay.entity.FusedPayResult;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.bean.base.PayOrderBean;
import com.jalnevik.jswj.databinding.ItemDepositExchangeVBinding;
import com.jalnevik.jswj.dialog.other.RewardDialog;
import com.jalnevik.jswj.dialog.deposit.play.PlayContract;
import com.jalnevik.jswj.dialog.deposit.play.PlayDialog;
import com.jalnevik.jswj.dialog.user.real.RealNameDialog;
import com.jalnevik.jswj.dialog.user.record.RecordDialog;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.ui.hall.main.HallFragment;
import com.jalnevik.jswj.ui.main.MainActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.adventure.AdventureTipDialog;
import app.config.AppConstants;
import user.session.IndexHolder;

@RunWith(RobolectricTestRunner.class)
public class DepositActivityTest {
    /**
     * Null until a test builds the activity, so close() must handle the case where a test failed
     * before that point.
     */
    private ActivityController<DepositActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the whole class, so every test shares one server; each test logs in with a
        // different phone number.
        TestServer.start();
    }

    @After
    public void close() throws Exception {
        // Runs the lifecycle in order (pause, stop, destroy), and only if the activity exists and
        // is not already destroyed.
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
        MainActivityTest.closeAll();
    }

    private static <T extends Dialog> T shown(Class<T> type) throws Exception {
        // Looks only at the latest dialog, so the wait fails if another dialog opens on top of the
        // wanted one. The failure message is the type's simple name.
        assertTrue(type.getSimpleName(), TestServer.idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing()));
        // Reads the latest dialog again rather than keeping the one the poll saw.
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The page list of the deposit centre that holds the given adapter. */
    private static RecyclerView page(DepositActivity deposit, RecyclerView.Adapter<?> adapter) {
        // Only pages the pager has attached are searched, so a page outside its offscreen range
        // ends in the AssertionError below.
        for (int i = 0; i < deposit.activityBinding.viewPage.getChildCount(); i++) {
            View page = deposit.activityBinding.viewPage.getChildAt(i);
            // Pages are matched by adapter identity, not by position in the pager.
            if (page instanceof RecyclerView && ((RecyclerView) page).getAdapter() == adapter) return (RecyclerView) page;
        }
        throw new AssertionError("no such page");
    }

    /** Lets the pager finish scrolling to the page, as the frames a device draws do. */
    private static void settle(ViewPager pager, View page) throws InterruptedException {
        assertTrue(TestServer.idleUntil(() -> {
            // computeScroll advances the pager's scroller one step per poll; the loop ends when
            // the scroll X reaches the page's left edge.
            pager.computeScroll();
            return page.getLeft() == pager.getScrollX();
        }));
    }

    /** Taps the pack at a position (after the notice header) of a pack page. */
    private static void tapPack(DepositActivity deposit, RecyclerView.Adapter<?> adapter, int position) throws Exception {
        // Row 0 is the notice header, so position 0 taps row 1.
        Screen.tap(Screen.row(page(deposit, adapter), position + 1));
    }

    /** Taps the first pack of the gift page. */
    private static void tapFirst(DepositActivity deposit) throws Exception {
        tapPack(deposit, deposit.giftAdapter, 0);
    }

    /** Notes each pay result the app posts. */
    public static class Results {
        /**
         * Holds indexes in the order the bus delivers them; the fused-pay test expects exactly
         * [-2, 0].
         */
        final List<Integer> list = new ArrayList<>();

        @Subscribe
        public void on(IndexHolder holder) {
            // Stores only the index carried by the IndexHolder, not the event itself.
            list.add(holder.index);
        }
    }

    /** Taps a channel row of the pay sheet. */
    private static void tapChannel(PlayDialog sheet, int position) throws Exception {
        // Unlike tapPack, no header offset is added: position 2 taps the sheet's third row.
        Screen.tap(Screen.row(sheet.binding.recyclerView, position));
    }

    /** Opens the gift page for a verified user and taps the first pack. */
    private PlayDialog openSheet(String phone) throws Exception {
        MainActivityTest.logIn(phone);
        // Real name is verified through the API beforehand, so tapping a pack opens PlayDialog
        // directly instead of RealNameDialog.
        HttpManager.getApi().getGameReal("11010519491231002X", "张三").toBlocking().first();
        controller = Robolectric.buildActivity(DepositActivity.class, new Intent().putExtra("type", 9)).setup();
        DepositActivity deposit = controller.get();
        // Waits until the gift page holds two packs before tapping the first.
        assertTrue(TestServer.idleUntil(() -> deposit.giftAdapter.getData().size() == 2));
        Thread.sleep(510);
        tapFirst(deposit);
        return shown(PlayDialog.class);
    }

    /** The tz card page and today's gift each open the pay sheet for their own pack. */
    @Test
    public void tzCardsAndTodaysGiftOpenThePaySheet() throws Exception {
        MainActivityTest.logIn("13900000403");
        HttpManager.getApi().getGameReal("11010519491231002X", "张三").toBlocking().first();
        controller = Robolectric.buildActivity(DepositActivity.class, new Intent().putExtra("type", 101)).setup();
        DepositActivity deposit = controller.get();
        // Type 101 opens the pager at page index 5.
        assertEquals(5, deposit.activityBinding.viewPage.getCurrentItem());
        assertTrue(TestServer.idleUntil(() -> deposit.dayGiftAdapter.getData().size() == 1));
        assertEquals(View.VISIBLE, deposit.activityBinding.dayMainRoot.getVisibility());
        // The unit price is 1; one tap on the add image raises the count to 2, so the sheet shows
        // ¥2 = 2 × 1.
        assertTrue(TestServer.idleUntil(() -> "1".equals(deposit.tzCardBinding.unitPriceText.getText().toString())));
        Screen.tap(deposit.tzCardBinding.addImage);
        assertEquals("2", deposit.tzCardBinding.cardNumEdit.getTextString());
        Thread.sleep(510);
        Screen.tap(deposit.tzCardBinding.confirmText);
        PlayDialog tz = shown(PlayDialog.class);
        assertEquals("¥2", tz.binding.tvPrice.getText().toString());
        // the order for 2 cards is recorded at its price and count
        assertTrue(TestServer.idleUntil(() -> tz.playTypeAdapter.getDataSize() == 3));
        Thread.sleep(510);
        tapChannel(tz, 2);
        Thread.sleep(510);
        Screen.tap(tz.binding.tvPlay);
        // Only checks that paying started some activity; which one is not asserted here.
        assertTrue(TestServer.idleUntil(() -> shadowOf(deposit).peekNextStartedActivity() != null));
        // The sheet is dismissed so that the record dialog becomes the latest dialog.
        tz.dismiss();
        View order = lastDepositRecord(deposit);
        String title = ((TextView) order.findViewById(R.id.tv_title)).getText().toString();
        // The optional space lets the title match with or without a space before the count.
        assertTrue(title, title.matches("未支付_ ?2电玩币"));
        assertEquals("-2", ((TextView) order.findViewById(R.id.tv_price)).getText().toString());
        Thread.sleep(510);
        // lastDepositRecord leaves the record dialog open, so it is still the latest dialog and is
        // closed here.
        Screen.tap(((RecordDialog) ShadowDialog.getLatestDialog()).binding.closeIcon);

        Thread.sleep(510);
        // dayMainRv has no header row, so row 0 is today's gift itself.
        Screen.tap(Screen.row(deposit.activityBinding.dayMainRv, 0));
        PlayDialog gift = shown(PlayDialog.class);
        assertTrue(gift != tz);
        assertEquals("¥1", gift.binding.tvPrice.getText().toString());
    }

    /** The fused channel hands its order to the pay SDK, whose return screen reports back. */
    @Test
    public void fusedPayReturnKeepsTheSheetOnCancelAndClosesItWhenPaid() throws Exception {
        PlayDialog sheet = openSheet("13900000402");
        assertEquals(3, sheet.playTypeAdapter.getDataSize());
        tapChannel(sheet, 2);
        Thread.sleep(510);
        Screen.tap(sheet.binding.tvPlay);
        DepositActivity deposit = controller.get();
        assertTrue(TestServer.idleUntil(() -> shadowOf(deposit).peekNextStartedActivity() != null));
        // getNextStartedActivity consumes the intent that peek only checked.
        Intent back = shadowOf(deposit).getNextStartedActivity();
        assertEquals(AlPayResultActivity.class.getName(), back.getComponent().getClassName());
        Results listener = new Results();
        List<Integer> results = listener.list;
        // The listener is registered before the return screen is built, so an index posted during
        // its setup is caught too.
        EventBus.getDefault().register(listener);
        try {
            AlPayResultActivity result = Robolectric.buildActivity(AlPayResultActivity.class, back).setup().get();
            // The return screen finishes itself during setup, while the pay sheet stays shown.
            assertTrue(result.isFinishing());
            assertTrue(sheet.isShowing());
            result.onResponse(new FusedPayResult("00", "ok"));
            // The "00" response must yield exactly two indexes, -2 then 0. The sheet then closes.
            assertEquals(Arrays.asList(-2, 0), results);
            assertTrue(TestServer.idleUntil(() -> !sheet.isShowing()));
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving the listener on the
            // default bus for later tests.
            EventBus.getDefault().unregister(listener);
        }

        // the unpaid order is a deposit record with its price and coins
        View row = lastDepositRecord(deposit);
        assertEquals("未支付_60电玩币", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The record shows the paid amount as negative: 60 coins cost 6, shown as "-6".
        assertEquals("-6", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
    }

    /** Opens the deposit records from the deposit centre; the newest deposit record's row. */
    private static View lastDepositRecord(DepositActivity deposit) throws Exception {
        Thread.sleep(510);
        Screen.tap(deposit.activityBinding.tvRecord);
        RecordDialog records = shown(RecordDialog.class);
        // Expects exactly one deposit record, so callers rely on the user having placed only one
        // order.
        assertTrue(TestServer.idleUntil(() -> records.depositAdapter.getData().size() == 1));
        RecyclerView list = null;
        for (int i = 0; i < records.binding.viewPager.getChildCount(); i++) {
            View page = records.binding.viewPager.getChildAt(i);
            if (page instanceof RecyclerView && ((RecyclerView) page).getAdapter() == records.depositAdapter) list = (RecyclerView) page;
        }
        // Skipping getHeaderLayoutCount rows lands on the first data row. If no pager page holds
        // the deposit adapter, list stays null.
        return Screen.row(list, records.depositAdapter.getHeaderLayoutCount());
    }

    /** The supply pack is offered for purchase with its total; VIP packs follow the user's rank. */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void supplyIsOfferedAndVipPacksFollowTheRank() throws Exception {
        MainActivityTest.logIn("13900000404");
        HttpManager.getApi().getGameReal("11010519491231002X", "张三").toBlocking().first();
        controller = Robolectric.buildActivity(DepositActivity.class, new Intent().putExtra("type", 11)).setup();
        DepositActivity deposit = controller.get();
        // supplyBean is non-null once the supply page has loaded.
        assertTrue(TestServer.idleUntil(() -> deposit.supplyBean != null));
        assertEquals("立即购买", deposit.supplyBinding.playText.getText().toString());
        assertEquals("累计600金币，金币上限10，积分上限100", deposit.supplyBinding.tip5Text.getText().toString());
        Screen.shot(deposit.supplyBinding.playText, "deposit-supply-393");
        Thread.sleep(510);
        Screen.tap(deposit.supplyBinding.playText);
        // The sheet is dismissed so the VIP tab can be tapped on the activity.
        shown(PlayDialog.class).dismiss();

        Screen.tap(deposit.activityBinding.commTabVip);
        // Waits for the pager to scroll onto the VIP page before reading its rows.
        settle(deposit.activityBinding.viewPage, page(deposit, deposit.vipAdapter));
        assertTrue(TestServer.idleUntil(() -> deposit.vipAdapter.getData().size() == 2));
        Thread.sleep(510);
        tapPack(deposit, deposit.vipAdapter, 1);
        // For this user, the second VIP pack opens AdventureTipDialog instead of a pay sheet; the
        // first opens the sheet.
        shown(AdventureTipDialog.class).dismiss();
        Thread.sleep(510);
        tapPack(deposit, deposit.vipAdapter, 0);
        PlayDialog sheet = shown(PlayDialog.class);
        // the month card has no gift: its total stays and the empty gift row is hidden
        assertEquals(View.VISIBLE, sheet.binding.tvTotalCoin1.getVisibility());
        assertEquals(View.GONE, sheet.binding.tvTotalCoin.getVisibility());
        // Screen.shown on the third channel row and the pay button checks they are visible on the
        // 393×851 screen.
        Screen.shown(Screen.row(sheet.binding.recyclerView, 2));
        Screen.shown(sheet.binding.tvPlay);
        Screen.shot(sheet.binding.tvPlay, "deposit-vip-sheet-393");
    }

    /** The stand-in's state: the user holds a supply pack for the days given (billing stays unpaid; only a test sets this). */
    private static void giveSupply(String phone, int days) throws Exception {
        // The long literal keeps the product from overflowing int. 30 days × 86,400,000 ms =
        // 2,592,000,000, which is above Integer.MAX_VALUE (2,147,483,647).
        TestServer.set(TestServer.user(phone), "supplyEnd", System.currentTimeMillis() + days * 86400_000L);
    }

    /** A user holding a supply opens the deposit centre from the hall's coins, claims the day's coins once. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void heldSupplyIsClaimedOnceADay() throws Exception {
        MainActivity main = MainActivityTest.open(MainActivityTest.logIn("13900000405")).get();
        giveSupply("13900000405", 30);
        Thread.sleep(510);
        // Tapping the hall's coin area starts the deposit centre; that same intent builds the
        // activity below.
        Screen.tap(HallFragment.getInstance().binding.coinRoot);
        assertTrue(TestServer.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        controller = Robolectric.buildActivity(DepositActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        DepositActivity deposit = controller.get();
        Screen.tap(deposit.activityBinding.commTabSupply);
        settle(deposit.activityBinding.viewPage, deposit.supplyBinding.getRoot());
        // The coin layout turns enabled once the held supply has loaded.
        assertTrue(TestServer.idleUntil(() -> deposit.supplyBinding.coinLayout.isEnabled()));
        // With a held supply the button reads "续费购买" instead of "立即购买" (compare the test above).
        assertEquals("续费购买", deposit.supplyBinding.playText.getText().toString());
        Screen.shot(deposit.supplyBinding.coinLayout, "deposit-supply-held-320");
        Thread.sleep(510);
        Screen.tap(deposit.supplyBinding.coinLayout);
        RewardDialog reward = shown(RewardDialog.class);
        assertEquals("+20", reward.binding.tvCoin.getText().toString());
        reward.dismiss();
        // After the claim, the day counter reads 1 and the coin layout turns disabled.
        assertTrue(TestServer.idleUntil(() -> "1".equals(deposit.supplyBinding.numDayText.getText().toString())));
        assertTrue(!deposit.supplyBinding.coinLayout.isEnabled());

        // a second claim the same day gives nothing
        Thread.sleep(510);
        Screen.tap(deposit.supplyBinding.coinLayout);
        assertTrue(TestServer.idleUntil(() -> "今日补给已领取".equals(ShadowToast.getTextOfLatestToast())));
        // Both taps leave the balance at 120, so the second tap added nothing.
        assertEquals("120", HttpManager.getApi().getGameScore(AppConstants.gameUrl + "game/user/v1/score").toBlocking().first().data.gameCoin);
    }

    /** Gift page, real-name gate, pay sheet; the Alipay order string the sheet gets. */
    @Test
    public void giftPackAsksRealNameThenPaySheetBuildsTheOrder() throws Exception {
        MainActivityTest.logIn("13900000401");
        // Recording starts before the activity is built, so calls made during setup are logged
        // too.
        MainActivityTest.recordApiCalls();
        controller = Robolectric.buildActivity(DepositActivity.class, new Intent().putExtra("type", 9)).setup();
        DepositActivity deposit = controller.get();
        assertTrue(TestServer.idleUntil(() -> deposit.giftAdapter.getData().size() == 2));
        assertEquals("c901", deposit.giftAdapter.getItem(0).chargeId);

        Thread.sleep(510);
        tapFirst(deposit);
        // Without a verified real name, tapping a pack opens RealNameDialog, and gameReal must
        // have been called.
        RealNameDialog real = shown(RealNameDialog.class);
        assertTrue(MainActivityTest.calls.contains("gameReal"));
        real.binding.etName.setText("张三");
        real.binding.etIdCard.setText("11010519491231002X");
        Thread.sleep(510);
        Screen.tap(real.binding.llConfirm);
        // The first confirm submits the form; the success text must appear before the second
        // confirm closes the dialog.
        assertTrue(TestServer.idleUntil(() -> real.binding.tvSucGx.getVisibility() == View.VISIBLE));
        Screen.tap(real.binding.llConfirm);
        assertTrue(!real.isShowing());

        Thread.sleep(510);
        tapFirst(deposit);
        PlayDialog sheet = shown(PlayDialog.class);
        assertTrue(MainActivityTest.calls.contains("getPayChannel"));
        AtomicReference<PayOrderBean> order = new AtomicReference<>();
        PlayContract.PlayView view = sheet;
        // A dynamic proxy replaces the presenter's view. It captures the PayOrderBean passed to
        // showPayOrder without handing it on, and forwards every other method to the real sheet.
        sheet.presenter.attachView((PlayContract.PlayView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PlayContract.PlayView.class}, (p, m, args) -> {
                    if (m.getName().equals("showPayOrder")) {
                        order.set((PayOrderBean) args[0]);
                        return null;
                    }
                    return m.invoke(view, args);
                }));
        Thread.sleep(510);
        Screen.tap(sheet.binding.tvPlay);
        assertTrue(TestServer.idleUntil(() -> order.get() != null));
        assertEquals(1, order.get().amountType);
        // On failure, the assertion message is the order string itself. The check requires it to
        // end with the total of 6 and the 60-coin subject.
        assertTrue(order.get().orderInfo, order.get().orderInfo.endsWith("&total_amount=6&subject=60游戏币"));
    }

    /** The 兑换 page refuses an exchange without enough score; a day's sign-in score then buys a coin. */
    @Test
    public void scoreExchangeRefusesTooLittleScoreThenCreditsCoins() throws Exception {
        MainActivityTest.logIn("13900000443");
        // Type 0 opens the exchange page.
        controller = Robolectric.buildActivity(DepositActivity.class, new Intent().putExtra("type", 0)).setup();
        DepositActivity deposit = controller.get();
        ItemDepositExchangeVBinding page = deposit.exchangeBinding;
        // The rate is 100 score to 1 coin. The user starts with 0 coins available, so confirming
        // shows the error toast.
        assertTrue(TestServer.idleUntil(() -> "100:1".equals(page.levelRateText.getText().toString())));
        assertEquals("0", page.coinText.getText().toString());
        Thread.sleep(510);
        Screen.tap(page.confirmText);
        assertEquals(deposit.getString(R.string.deposit_exchange_error), ShadowToast.getTextOfLatestToast());

        // today's sign-in gives 100 score; the page reloads it when the user comes back to it
        HttpManager.getApi().getSignReceive(1, 3).toBlocking().first();
        // Pausing and resuming makes the page reload the score that the sign-in just granted.
        controller.pause().resume();
        // 100 score ÷ 100 gives 1 coin available to exchange.
        assertTrue(TestServer.idleUntil(() -> "1".equals(page.coinText.getText().toString())));
        Thread.sleep(510);
        Screen.tap(page.confirmText);
        assertEquals("+1", shown(RewardDialog.class).binding.tvCoin.getText().toString());
        // The exchange spends the whole 100 score, leaving 0, and the balance checked through the
        // API is then 101.
        assertTrue(TestServer.idleUntil(() -> "0".equals(page.scoreText.getText().toString())));
        assertEquals("101", HttpManager.getApi().getGameScore(AppConstants.gameUrl + "game/user/v1/score")
                .toBlocking().first().data.gameCoin);
    }
}
