/*
 * Runs the recharge screen: a ViewPager of six pages (gift, card, supply, VIP, currency exchange
 * and tz card) under a row of tab views, with a horizontal daily-gift list above them. initView
 * builds the pages in a fixed order, and that order is the page index used by tabIndexToType,
 * updateTabSelection, onClick and the intent "type" switch, so all of them must change together.
 * The activity asks the presenter for a type code, and results come back through the DepositView
 * methods implemented here, which route each list to the matching adapter or page binding.
 * Purchases open a PlayDialog filled with fields from the clicked bean. onResume and
 * pull-to-refresh both reload everything through refreshData.
 */
package com.jalnevik.jswj.ui.deposit;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import util.BannerUtils;
import util.DecimalUtils;
import util.DeepLinkRouter;
import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.base.TitleBean;
import com.jalnevik.jswj.bean.deposit.DepositBean;
import com.jalnevik.jswj.bean.deposit.DepositCardBean;
import com.jalnevik.jswj.bean.deposit.DepositSupplyBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.databinding.ActivityDepositBinding;
import com.jalnevik.jswj.databinding.ItemDepositExchangeVBinding;
import com.jalnevik.jswj.databinding.ItemDepositSupplyBinding;
import com.jalnevik.jswj.databinding.ItemDepositTzCardVBinding;
import com.jalnevik.jswj.dialog.deposit.play.PlayDialog;
import com.jalnevik.jswj.dialog.other.RewardDialog;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.tab.MyBeanPagerAdapter;

import app.adventure.AdventureTipDialog;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值中心。
 *
 * <p>包含礼包、卡、补给、VIP、货币兑换和 tz卡 几个分页。</p>
 */
public class DepositActivity extends BaseActivity<DepositPresenterImpl> implements DepositContract.DepositView,
        ViewPager.OnPageChangeListener, OnRefreshListener, View.OnClickListener {
    /*********************************Bean*********************************/
    public ActivityDepositBinding activityBinding;

    /**
     * Horizontal list of daily gifts; its whole row stays hidden until showBalanceList receives a
     * non-empty list.
     */
    public DayGiftAdapter dayGiftAdapter;

    /**
     * Exchange page binding; its coinText holds the coin amount computed in showGameScore, and
     * onExchangeClick submits that text.
     */
    public ItemDepositExchangeVBinding exchangeBinding;

    /**
     * tz card page binding; cardNumEdit holds the purchase count, which the add and subtract
     * buttons keep between 1 and 999.
     */
    public ItemDepositTzCardVBinding tzCardBinding;
    /**
     * Adapters of the gift (type 9), card (type 4) and VIP (type 12) pages; their type field
     * decides which payment call a click makes.
     */
    public DepositCoinAdapter giftAdapter, cardAdapter, vipAdapter;

    /**
     * Supply page binding, filled by showSupply; onPause stops its countdown.
     */
    public ItemDepositSupplyBinding supplyBinding;

    /**
     * Last bean passed to showSupply, null before then or when null was passed; onSupplyPayClick
     * refuses to pay while it is null.
     */
    public DepositSupplyBean supplyBean;

    /**
     * tz卡 充值 id
     */
    private String tzChargeId;
    /**
     * tz卡 单价
     */
    private String tzPrice;

    /*********************************Function*********************************/
    @Override
    public void initPresenter() {
        presenter = new DepositPresenterImpl();
        // attachView links this activity as the view that the presenter's results are delivered
        // to.
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        BannerUtils.applyStyle(this);
        BannerUtils.adaptTopView(this, activityBinding.viewZw);
        
        //标题样式
        ImageLoader.loadDrawable(activityBinding.ivTitle, R.drawable.deposit_title);

        //每日礼包
        activityBinding.dayMainRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Clicks go to onDayGiftItemClick, which itself ignores gifts that are already bought or
        // not for today.
        dayGiftAdapter = new DayGiftAdapter();
        activityBinding.dayMainRv.setAdapter(dayGiftAdapter);
        dayGiftAdapter.setOnItemClickListener(this::onDayGiftItemClick);
        // Stays hidden until showBalanceList reports at least one daily gift.
        activityBinding.dayMainRoot.setVisibility(View.GONE);

        // views and beans grow in step: each create call below appends one page and its title, so
        // the call order fixes each page's index (gift 0, card 1, supply 2, VIP 3, exchange 4, tz
        // 5).
        ArrayList<View> views = new ArrayList<>();
        ArrayList<TitleBean> beans = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        //礼包
        giftAdapter = createCoinPage(inflater, views, beans, 9);
        //卡
        cardAdapter = createCoinPage(inflater, views, beans, 4);
        // 补给
        supplyBinding = createSupplyView(inflater, views, beans, 11);
        //vip
        vipAdapter = createCoinPage(inflater, views, beans, 12);
        // 货币兑换
        exchangeBinding = createExchangeView(inflater, views, beans, 0);
        // tz卡
        tzCardBinding = createTzCardView(inflater, views, beans, 101);

        // Pages and titles are handed over together, so entry i of views belongs with entry i of
        // beans.
        activityBinding.viewPage.setAdapter(new MyBeanPagerAdapter(views, beans));
        // The optional "type" extra names the start page by its type code; without it the value
        // stays -1, which falls into the final else and opens the gift page.
        int intExtra = -1;
        if (getIntent().hasExtra("type")) {
            intExtra = getIntent().getIntExtra("type", -1);
        }

        // Page 0 is the ViewPager's default item, so the gift case only needs the tab highlight,
        // while the other cases also move the pager.
        if (intExtra == 9) {
            updateTabSelection(0);
        } else if (intExtra == 4) {
            activityBinding.viewPage.setCurrentItem(1);
            updateTabSelection(1);
        } else if (intExtra == 11) {
            activityBinding.viewPage.setCurrentItem(2);
            updateTabSelection(2);
        } else if (intExtra == 12) {
            activityBinding.viewPage.setCurrentItem(3);
            updateTabSelection(3);
        } else if (intExtra == 0) {
            activityBinding.viewPage.setCurrentItem(4);
            updateTabSelection(4);
        } else if (intExtra == 101) {
            activityBinding.viewPage.setCurrentItem(5);
            updateTabSelection(5);
        } else {
            updateTabSelection(0);
        }

        // Registered only after the start page was set above, so that jump does not reach
        // onPageSelected; the start page's data comes from refreshData instead.
        activityBinding.viewPage.addOnPageChangeListener(this);
        // All six tab views, the back button and the record link share onClick, which dispatches
        // by view id.
        activityBinding.commTabExchange.setOnClickListener(this);
        activityBinding.commTabCard.setOnClickListener(this);
        activityBinding.commTabSupply.setOnClickListener(this);
        activityBinding.commTabVip.setOnClickListener(this);
        activityBinding.commTabGift.setOnClickListener(this);
        activityBinding.commTabTz.setOnClickListener(this);
        activityBinding.ivBack.setOnClickListener(this);
        activityBinding.tvRecord.setOnClickListener(this);
        
        //刷新监听
        activityBinding.refreshLayout.setOnRefreshListener(this);
        //礼包点击
        giftAdapter.setOnItemClickListener((adapter, v, p) ->
                onGiftItemClick(adapter, v, p));
        //卡点击
        cardAdapter.setOnItemClickListener((adapter, v, p) ->
                onCardItemClick(adapter, v, p));
        //VIP点击
        vipAdapter.setOnItemClickListener((adapter, v, p) ->
                onVipItemClick(adapter, v, p));
    }

    @Override
    public View createRootView() {
        // Sets activityBinding, which every other method reads, so this must run before initView.
        activityBinding = ActivityDepositBinding.inflate(getLayoutInflater());
        return activityBinding.getRoot();
    }

    /**
     * Maps a page index to the type code sent to the presenter, mirroring the page order from
     * initView: 0→9, 1→4, 2→11, 3→12, 4→0, 5→101; any other index also yields 0, the exchange
     * code.
     */
    private int tabIndexToType(int index) {
        if (index == 0) {
            return 9;
        }
        if (index == 1) {
            return 4;
        }
        if (index == 2) {
            return 11;
        }
        if (index == 3) {
            return 12;
        }
        if (index == 4) {
            return 0;
        }
        return index == 5 ? 101 : 0;
    }

    private void openChargeTab(int position) {
        // Called from the delayed path of onTabPageChanged; position is the page index captured
        // when the delay started.
        int type = tabIndexToType(position);
        presenter.loadDepositList(type);
    }

    private void scrollDayGiftToEnd() {
        // Targets the last item: with 7 daily gifts the list scrolls to position 6.
        activityBinding.dayMainRv.scrollToPosition(dayGiftAdapter.getDataSize() - 1);
    }

    /**
     * Highlights exactly one of the six tab views for the page index and clears the other five; an
     * index outside 0..5 changes nothing.
     */
    private void updateTabSelection(int index) {
        if (index == 0) {
            activityBinding.commTabGift.setSelected(true);
            activityBinding.commTabCard.setSelected(false);
            activityBinding.commTabSupply.setSelected(false);
            activityBinding.commTabVip.setSelected(false);
            activityBinding.commTabExchange.setSelected(false);
            activityBinding.commTabTz.setSelected(false);
            // The tab row scrolls fully left for the first tab and fully right for the last two so
            // the selected tab stays on screen; indexes 1 to 3 leave the scroll position
            // unchanged.
            activityBinding.commTabRoot.fullScroll(View.FOCUS_LEFT);
            return;
        }
        if (index == 1) {
            activityBinding.commTabGift.setSelected(false);
            activityBinding.commTabCard.setSelected(true);
            activityBinding.commTabSupply.setSelected(false);
            activityBinding.commTabVip.setSelected(false);
            activityBinding.commTabExchange.setSelected(false);
            activityBinding.commTabTz.setSelected(false);
            return;
        }
        if (index == 2) {
            activityBinding.commTabGift.setSelected(false);
            activityBinding.commTabCard.setSelected(false);
            activityBinding.commTabSupply.setSelected(true);
            activityBinding.commTabVip.setSelected(false);
            activityBinding.commTabExchange.setSelected(false);
            activityBinding.commTabTz.setSelected(false);
            return;
        }
        if (index == 3) {
            activityBinding.commTabGift.setSelected(false);
            activityBinding.commTabCard.setSelected(false);
            activityBinding.commTabSupply.setSelected(false);
            activityBinding.commTabVip.setSelected(true);
            activityBinding.commTabExchange.setSelected(false);
            activityBinding.commTabTz.setSelected(false);
            return;
        }
        if (index == 4) {
            activityBinding.commTabGift.setSelected(false);
            activityBinding.commTabCard.setSelected(false);
            activityBinding.commTabSupply.setSelected(false);
            activityBinding.commTabVip.setSelected(false);
            activityBinding.commTabExchange.setSelected(true);
            activityBinding.commTabTz.setSelected(false);
            activityBinding.commTabRoot.fullScroll(View.FOCUS_RIGHT);
            return;
        }
        if (index == 5) {
            activityBinding.commTabGift.setSelected(false);
            activityBinding.commTabCard.setSelected(false);
            activityBinding.commTabSupply.setSelected(false);
            activityBinding.commTabVip.setSelected(false);
            activityBinding.commTabExchange.setSelected(false);
            activityBinding.commTabTz.setSelected(true);
            activityBinding.commTabRoot.fullScroll(View.FOCUS_RIGHT);
        }
    }

    private void selectGiftTab(String checkPos) {
        // Switching the page fires onPageSelected, which highlights the gift tab and loads its
        // list 50 ms later.
        activityBinding.viewPage.setCurrentItem(0);
    }

    /**
     * Reloads all screen data. When another page is showing, the supply list (type 11) is
     * requested here because the current-page load below will not cover it; on the supply page
     * that load already does, so this step instead requests the tz card list while tzChargeId is
     * still empty. Example: on page 2 the type is 11, so only the tz request may run here, and
     * type 11 is then loaded through onTabPageChanged.
     */
    public void refreshData() {
        if (tabIndexToType(activityBinding.viewPage.getCurrentItem()) != 11) {
            presenter.loadDepositList(11);
        } else if (TextUtils.isEmpty(tzChargeId)) {
            presenter.loadDepositList(101);
        }
        // Loads the current page at once, without the 50 ms delay used when the page is switched.
        onTabPageChanged(activityBinding.viewPage.getCurrentItem(), false);
        presenter.loadDepositTypeTen();
        presenter.loadScoreAndLevel();
        presenter.getUserLevel();
    }

    /**
     * isDelay true defers the load by 50 ms through the tab row's handler, which onPageSelected
     * uses; refreshData passes false and loads immediately. Both paths send
     * tabIndexToType(position) to loadDepositList.
     */
    public void onTabPageChanged(int position, boolean isDelay) {
        if (isDelay) {
            activityBinding.commTabRoot.postDelayed(() -> openChargeTab(position), 50L);
        } else {
            int type = tabIndexToType(position);
            presenter.loadDepositList(type);
        }
    }

    /**
     * 创建货币充值页
     */
    private DepositCoinAdapter createCoinPage(LayoutInflater inflater, ArrayList<View> pageList, ArrayList<TitleBean> titleList, int type) {
        // Remains null for any type other than 9, 4 or 12, and that null is returned to the
        // caller.
        DepositCoinAdapter adapter = null;

        // Gift page: three-column grid. Worked example: if screen width minus 44dp leaves 948 px,
        // each cell is 948 / 3 = 316 px wide and the image 316 × 1.279836 = 404.4, cast to 404 px.
        if (type == 9) {
            //图片高度 = 宽度 * 1.279836
            double a = (AppUtils.getScreenWidth(this) - getDimensionSize(R.dimen.dimen_44dp)) / 3;
            adapter = new DepositCoinAdapter(type, (int) (a * 1.279836));
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) inflater.inflate(R.layout.layout_rv_deposit, null);
            rv.setLayoutManager(new GridLayoutManager(this, 3));
            rv.setAdapter(adapter);
            // Each coin page inflates its own copy of the attention header, because an Android
            // view can have only one parent.
            View attendView = inflater.inflate(R.layout.item_deposit_teenagers_attention, null);
            adapter.addHeaderView(attendView);
            // The title's id is the type code as text, for example "9".
            titleList.add(new TitleBean(String.valueOf(type), getString(R.string.deposit_gift)));
            pageList.add(rv);
        } else if (type == 4) {
            // Card page: two-column grid. With 1000 px left after 38dp, each cell is 500 px and
            // the image 500 × 1.3474 = 673.7, cast to 673 px.
            double a = (AppUtils.getScreenWidth(this) - getDimensionSize(R.dimen.dimen_38dp)) / 2;
            adapter = new DepositCoinAdapter(type, (int) (a * 1.3474));
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) inflater.inflate(R.layout.layout_rv_deposit, null);
            rv.setLayoutManager(new GridLayoutManager(this, 2));
            rv.setAdapter(adapter);
            View attendView = inflater.inflate(R.layout.item_deposit_teenagers_attention, null);
            adapter.addHeaderView(attendView);
            titleList.add(new TitleBean(String.valueOf(type), getString(R.string.deposit_card)));
            pageList.add(rv);
        } else if (type == 12) {
            // VIP page: a single full-width column, so there is no division; 1000 px gives 1000 ×
            // 0.242515 = 242.5, cast to 242 px. It uses layout_rv with a LinearLayoutManager
            // instead of a grid.
            double a = AppUtils.getScreenWidth(this) - getDimensionSize(R.dimen.dimen_44dp);
            adapter = new DepositCoinAdapter(type, (int) (a * 0.242515));
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) inflater.inflate(R.layout.layout_rv, null);
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(adapter);
            View attendView = inflater.inflate(R.layout.item_deposit_teenagers_attention, null);
            adapter.addHeaderView(attendView);
            titleList.add(new TitleBean(String.valueOf(type), getString(R.string.deposit_vip_title)));
            pageList.add(rv);
        }

        return adapter;
    }

    // region 货币兑换点击
    private void onExchangeClick(View v) {
        // isFastClick drops repeated taps; the other pay and receive handlers use the same guard.
        if (AppUtils.isFastClick()) {
            return;
        }
        String text = exchangeBinding.coinText.getTextNull();
        // Empty text and the exact string "0" are refused with a toast; any other text, such as
        // "3", is sent as the exchange amount.
        if ((!TextUtils.isEmpty(text)) && (!TextUtils.equals("0", text))) {
            presenter.exchangeScore(text);
        } else {
            showToast(getString(R.string.deposit_exchange_error));
        }
    }
    //endregion

    //region 补给领取
    private void onSupplyReceiveClick(View v) {
        if (!AppUtils.isFastClick()) {
            // showSupply enables or disables this button from the bean's receiveFlag.
            presenter.receiveSupply2();
        }
    }
    //endregion

    //region 补给购买
    private void onSupplyPayClick(View v) {
        // Without a bean there are no charge fields to pay with, so the user is asked to refresh
        // first.
        if (supplyBean == null) {
            o1Message();
            return;
        }
        if (AppUtils.isFastClick()) {
            return;
        }
        PlayDialog playDialog = new PlayDialog(this, true, 10, 10, "充值中心");
        // The supply bean's charge id, amounts, duration and receive limits all go to the dialog.
        playDialog.submitPayWithExtras(supplyBean.chargeId,
                supplyBean.amountScore,
                supplyBean.amountShow,
                supplyBean.amountType,
                supplyBean.amount,
                supplyBean.totalDay,
                supplyBean.receiveEveryDay,
                supplyBean.monthTimes,
                supplyBean.dayTimes);
    }

    private void o1Message() {
        showToast("刷新数据后在支付");
    }
    //endregion

    //region 领取点击
    public void onDayGiftItemClick(BaseQuickAdapter adapter, View v, int position) {
        DepositBean item = dayGiftAdapter.getItem(position);
        // A position with no item does nothing.
        if (item == null) {
            return;
        }
        //已购买或非当天的礼包不可点击
        if (!item.chargeFlag && item.todayFlag) {
            if (!AppUtils.isFastClick()) {
                // Opened with code 21 and the gift's charge id, amounts, orbs values,
                // realChargeDay and buffRate.
                PlayDialog playDialog = new PlayDialog(this, true, 21, "充值中心");
                playDialog.submitPayWithChannel(item.chargeId,
                        item.amountScore,
                        item.amountType,
                        item.amount,
                        item.orbsType,
                        item.orbsNum,
                        item.realChargeDay,
                        item.buffRate);
            }
        }
    }
    //endregion

    //region 加
    private void onTzAddClick(View v) {
        // updateTzCount code 1 adds one and code 2 subtracts one; any other code (0 from
        // showDepositList) only repairs a zero count.
        updateTzCount(1);
    }
    //endregion

    //region 减
    private void onTzSubClick(View v) {
        updateTzCount(2);
    }
    //endregion

    //region 购买
    private void onTzBuyClick(View v) {
        // Text that does not parse counts as 0 and, like any count below 1, is refused with a
        // toast.
        int count = DecimalUtils.parseIntOr(tzCardBinding.cardNumEdit.getTextString(), 0);
        if (count <= 0) {
            showToast(getString(R.string.tz_buy_num_tip));
            return;
        }
        // Nothing happens until showDepositList has stored a charge id from the type 101 list.
        if (!TextUtils.isEmpty(tzChargeId)) {
            if (!AppUtils.isFastClick()) {
                // Total is the unit price times the count through DecimalUtils with scale 0; for
                // example price 6 and count 3 gives 18, the same product updateTzCount displays.
                String totalPrice = DecimalUtils.multiplyTruncatedSafe(tzPrice, String.valueOf(count), 0);
                PlayDialog playDialog = new PlayDialog(this, true, 101, 6, "充值中心");
                playDialog.submitQuickPay(tzChargeId, totalPrice, String.valueOf(count));
            }
        }
    }
    //endregion

    //region Item点击
    public void onCoinItemClick(DepositCoinAdapter adapter, View v, int position) {
        DepositBean item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (!AppUtils.isFastClick()) {
            // Card items (type 4) use a payment call that also carries the orbs fields and
            // dareNum; the gift adapter falls through to the shorter call below.
            if (adapter.type == 4) {
                PlayDialog playDialog = new PlayDialog(this, true, adapter.type, "充值中心");
                playDialog.submitPayWithType(item.chargeId,
                        item.amountScore,
                        item.amountShow,
                        item.amountType,
                        item.amount,
                        item.discounts,
                        item.preferentialPrices,
                        item.orbsType,
                        item.orbsNum,
                        String.valueOf(item.dareNum));
                return;
            }
            PlayDialog playDialog = new PlayDialog(this, true, adapter.type, "充值中心");
            playDialog.submitPayRequest(item.chargeId,
                    item.amountScore,
                    item.amountShow,
                    item.amountType,
                    item.amount,
                    item.discounts,
                    item.preferentialPrices);
        }
    }

    //endregion

    //region VIP点击

    /**
     * VIP
     */
    public void onRankItemClick(DepositCoinAdapter adapter, View v, int position) {
        // VIP items are checked in order: rankFlag first, then chargeFlag, and only an item that
        // passes both opens payment.
        DepositBean item = adapter.getItem(position);
        if (item == null) {
            return;
        }

        if (!AppUtils.isFastClick()) {
            //Vip限制
            if (!item.rankFlag) {
                AdventureTipDialog mTipDialog = new AdventureTipDialog(this);
                // Shown with 1 and a callback to selectGiftTab, which moves the pager to the gift
                // page.
                mTipDialog.showGiftPack(1, checkPos -> selectGiftTab(checkPos));
                return;
            }

            //不可购买时提示
            if (!item.chargeFlag) {
                AdventureTipDialog mTipDialog = new AdventureTipDialog(this);
                // Shown with 0 and no callback, so it only informs the user.
                mTipDialog.showGiftPack(0, null);
                return;
            }
            PlayDialog playDialog = new PlayDialog(this, true, adapter.type, "充值中心");
            playDialog.submitPayWithCardInfo(item.chargeId,
                    item.amountScore,
                    item.amount,
                    item.orbsType,
                    item.orbsNum,
                    item.nuggetNum);
        }
    }

    //endregion

    private void onGiftItemClick(BaseQuickAdapter adapter, View v, int position) {
        // The listener's adapter argument is not used; the field is passed so onCoinItemClick
        // receives the typed DepositCoinAdapter and its type code.
        onCoinItemClick(giftAdapter, v, position);
    }

    private void onCardItemClick(BaseQuickAdapter adapter, View v, int position) {
        onCoinItemClick(cardAdapter, v, position);
    }

    /**
     * VIP
     */
    private void onVipItemClick(BaseQuickAdapter adapter, View v, int position) {
        // Passes the typed VIP adapter so onRankItemClick can read its items and type.
        onRankItemClick(vipAdapter, v, position);
    }

    // region 货币兑换
    private ItemDepositExchangeVBinding createExchangeView(LayoutInflater inflater,
                                                           ArrayList<View> pageList,
                                                           ArrayList<TitleBean> titleList,
                                                           int type) {
        ItemDepositExchangeVBinding exchangeVBinding = ItemDepositExchangeVBinding.inflate(inflater);
        // Given the call order in initView, this page and its title land at index 4.
        pageList.add(exchangeVBinding.getRoot());
        TitleBean titleBean = new TitleBean(String.valueOf(type), getString(R.string.deposit_exchange));
        titleList.add(titleBean);
        //兑换
        exchangeVBinding.confirmText.setOnClickListener(v -> onExchangeClick(v));
        return exchangeVBinding;
    }
    // endregion

    // region tz卡
    private ItemDepositTzCardVBinding createTzCardView(LayoutInflater inflater,
                                                       ArrayList<View> pageList,
                                                       ArrayList<TitleBean> titleList,
                                                       int type) {
        ItemDepositTzCardVBinding tzCardVBinding = ItemDepositTzCardVBinding.inflate(inflater);
        // Given the call order in initView, this page and its title land at index 5, the last one.
        pageList.add(tzCardVBinding.getRoot());
        TitleBean titleBean = new TitleBean(String.valueOf(type), getString(R.string.deposit_tz_card));
        titleList.add(titleBean);
        //加
        tzCardVBinding.addImage.setOnClickListener(v -> onTzAddClick(v));
        //减
        tzCardVBinding.deleteImage.setOnClickListener(v -> onTzSubClick(v));
        //购买
        tzCardVBinding.confirmText.setOnClickListener(v -> onTzBuyClick(v));
        return tzCardVBinding;
    }

    private void updateTzCount(int type) {
        // Reads the current count; empty or unparseable text counts as 0.
        int presentNum = DecimalUtils.parseIntOr(tzCardBinding.cardNumEdit.getTextString(), 0);

        // 数量变动
        if (type == 1) {
            // 加，最大值999
            if (presentNum < 999) {
                // Example: 998 becomes 999, while 999 stays and the field is not rewritten.
                presentNum += 1;
                tzCardBinding.cardNumEdit.setTextString(String.valueOf(presentNum));
            }
        } else if (type == 2) {
            // 减，但是减到最小值1
            if (presentNum >= 2) {
                // Example: 2 becomes 1, while 1 or 0 stays unchanged.
                presentNum -= 1;
                tzCardBinding.cardNumEdit.setTextString(String.valueOf(presentNum));
            }
        } else {
            // Code 0 path: an empty or zero count is set to 1; any other count is kept as it is.
            if (presentNum == 0) {
                presentNum = 1;
                tzCardBinding.cardNumEdit.setTextString(String.valueOf(presentNum));
            }
        }
        // 单价
        if (!TextUtils.isEmpty(tzPrice)) {
            tzCardBinding.unitPriceText.setTextValue(tzPrice);
            // 总价
            presentNum = DecimalUtils.parseIntOr(tzCardBinding.cardNumEdit.getTextString(), 0);
            if (presentNum > 0) {
                String totalPrice = DecimalUtils.multiplyTruncatedSafe(tzPrice, String.valueOf(presentNum), 0);
                tzCardBinding.totalPriceText.setTextValue(totalPrice);
            } else {
                // A zero count shows a total of "0" without multiplying.
                tzCardBinding.totalPriceText.setTextValue("0");
            }
        }
    }
    //endregion

    // region 补给
    public ItemDepositSupplyBinding createSupplyView(LayoutInflater inflater,
                                                     ArrayList<View> pageList,
                                                     ArrayList<TitleBean> titleList,
                                                     int type) {
        ItemDepositSupplyBinding supplyBinding = ItemDepositSupplyBinding.inflate(inflater);
        // Given the call order in initView, this page lands at index 2: the coin layout receives
        // the day's supply and playText buys it.
        pageList.add(supplyBinding.getRoot());
        TitleBean titleBean = new TitleBean(String.valueOf(type), getString(R.string.deposit_supply_title));
        titleList.add(titleBean);
        //领取
        supplyBinding.coinLayout.setOnClickListener(v -> onSupplyReceiveClick(v));
        //购买
        supplyBinding.playText.setOnClickListener(v -> onSupplyPayClick(v));
        return supplyBinding;
    }
    // endregion

    @Override
    public void showDepositList(int type, List<DepositBean> list) {
        // Routes by type code: 9, 4 and 12 go to the matching adapter, 101 fills the tz page, and
        // any other code, including 11 and 0, is ignored here.
        if (type == 9) {
            giftAdapter.notifyDataChanged(true, list);
        } else if (type == 4) {
            cardAdapter.notifyDataChanged(true, list);
        } else if (type == 12) {
            vipAdapter.notifyDataChanged(true, list);
        } else if (type == 101) {
            // An empty tz list leaves the previous charge id and price in place.
            if (list == null || list.size() == 0) {
                return;
            }
            //更新单价、id
            DepositBean depositBean = list.get(0);
            tzChargeId = depositBean.chargeId;
            // An empty amount is stored as "0", so later price calculations still get a number.
            tzPrice = !TextUtils.isEmpty(depositBean.amount) ? depositBean.amount : "0";
            // Code 0 raises a zero count to 1 and redraws the unit and total price with the new
            // price.
            updateTzCount(0);
        }
    }

    @Override
    public void showDepositCards(boolean result, List<DepositCardBean> list) {

    }

    @Override
    public void showBalanceList(String date, List<DepositBean> list) {
        // The row is visible only for a non-empty list; date fills the format placeholder of the
        // title.
        activityBinding.dayMainRoot.setVisibility(list != null && list.size() > 0 ? View.VISIBLE : View.GONE);
        activityBinding.dayMainTv.setTextValue(String.format(getString(R.string.deposit_day_gift), date));

        dayGiftAdapter.notifyDataChanged(true, list);
        // The first item's realChargeDay decides the scroll: at 5 or more days, e.g. 6, the list
        // jumps to its last item 50 ms later, after the new data has been handed to the adapter;
        // at 4 it stays at the start.
        DepositBean depositBean = dayGiftAdapter.getItem(0);
        if (depositBean != null && depositBean.realChargeDay >= 5) {
            activityBinding.dayMainRoot.postDelayed(() -> scrollDayGiftToEnd(), 50);
        }
    }

    @Override
    public void showSupply(DepositSupplyBean bean) {
        // Stored before the null check, so a null bean also clears the saved one and
        // onSupplyPayClick then refuses to pay.
        supplyBean = bean;
        if (bean == null) {
            return;
        }
        // A chargeEndTime of 0 hides the countdown block and shows the first pay label; otherwise
        // the countdown runs from the bean's nowTime and the local clock to chargeEndTime, and the
        // receive counts, button and limits are filled. The receive button's state is set only in
        // the second branch.
        if (supplyBean.chargeEndTime == 0) {
            supplyBinding.topLayout.setVisibility(View.GONE);
            supplyBinding.timeView.stopCountdown();
            supplyBinding.playText.setTextValue(getString(R.string.deposit_supply_gift_play1));
        } else {
            supplyBinding.topLayout.setVisibility(View.VISIBLE);
            supplyBinding.timeView.setTime(bean.nowTime, System.currentTimeMillis(), bean.chargeEndTime);
            supplyBinding.timeView.start();
            supplyBinding.playText.setTextValue(getString(R.string.deposit_supply_gift_play));
            supplyBinding.numDateText.setTextValue(bean.monthReceive);
            supplyBinding.numDayText.setTextValue(bean.dayReceive);
            // receiveFlag drives both the enabled state and the background drawable of the receive
            // button.
            supplyBinding.coinLayout.setEnabled(bean.receiveFlag);
            supplyBinding.coinLayout
                    .setBackgroundResource(bean.receiveFlag ? R.drawable.deposit_s1 : R.drawable.deposit_s2);
            supplyBinding.coinText.setTextValue(String.format("x%s", supplyBean.totalCoin));
            supplyBinding.coinScoreText.setTextValue(
                    String.format(getString(R.string.deposit_supply_coin_score), bean.coinLimit, bean.scoreLimit));
        }
        // The five tip texts are filled in both cases from the bean's price, duration and limit
        // fields.
        supplyBinding.tip1Text.setTextValue(String.format(getString(R.string.deposit_supply_gift_tip1), bean.amountScore));
        supplyBinding.tip2Text.setTextValue(String.format(getString(R.string.deposit_supply_gift_tip2), bean.totalDay));
        supplyBinding.tip3Text.setTextValue(String.format(getString(R.string.deposit_supply_gift_tip3), bean.receiveEveryDay));
        supplyBinding.tip4Text
                .setTextValue(String.format(getString(R.string.deposit_supply_gift_tip4), bean.monthTimes, bean.dayTimes));
        supplyBinding.tip5Text.setTextValue(String.format(getString(R.string.deposit_supply_gift_tip5), bean.totalCoin,
                bean.coinLimit, bean.scoreLimit));
    }

    @Override
    public void showReceiveResult(int type, String message) {
    }

    @Override
    public void showSupplyReceived(String name) {
        // After the reward dialog, type 11 is requested again so the supply page can show the new
        // receive state.
        new RewardDialog(this).showSuccessReward(name);

        presenter.loadDepositList(11);
    }

    @Override
    public void showExchangeResult(String message) {
        // Score and level are requested again before the result message is shown.
        presenter.loadScoreAndLevel();
        new RewardDialog(this).showPearlExpect(message);
    }

    @Override
    public void showGameScore(String score, GameScoreCoinBean bean) {
        // score is the exchange rate and gameScore the balance. Example: a balance of 250 at rate
        // 100 shows "100:1" and 2 coins from DecimalUtils.divideTruncated with scale 0; a balance
        // of 80 is below the rate and shows 0 coins.
        exchangeBinding.scoreText.setTextValue(bean.gameScore);
        //判断gz和bl大小
        if (DecimalUtils.isGreaterOrEqual(bean.gameScore, score)) {
            String coin = DecimalUtils.divideTruncated(bean.gameScore, score, 0);
            exchangeBinding.levelRateText.setTextValue(String.format("%s:1", score));
            exchangeBinding.coinText.setTextValue(coin);
        } else {
            exchangeBinding.levelRateText.setTextValue(String.format("%s:1", score));
            exchangeBinding.coinText.setTextValue("0");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Runs for tab clicks, swipes and selectGiftTab alike; the list load waits 50 ms.
        updateTabSelection(position);
        onTabPageChanged(position, true);
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        // Tab views move the pager only when it shows another page, so tapping the current tab
        // does nothing; the move then reaches onPageSelected.
        int id = v.getId();
        if (id == R.id.commTab_gift) {
            if (activityBinding.viewPage.getCurrentItem() != 0) {
                activityBinding.viewPage.setCurrentItem(0);
            }
        } else if (id == R.id.commTab_card) {
            if (activityBinding.viewPage.getCurrentItem() != 1) {
                activityBinding.viewPage.setCurrentItem(1);
            }
        } else if (id == R.id.commTab_supply) {
            if (activityBinding.viewPage.getCurrentItem() != 2) {
                activityBinding.viewPage.setCurrentItem(2);
            }
        } else if (id == R.id.commTab_vip) {
            if (activityBinding.viewPage.getCurrentItem() != 3) {
                activityBinding.viewPage.setCurrentItem(3);
            }
        } else if (id == R.id.commTab_exchange) {
            if (activityBinding.viewPage.getCurrentItem() != 4) {
                activityBinding.viewPage.setCurrentItem(4);
            }
        } else if (id == R.id.commTab_tz) {
            if (activityBinding.viewPage.getCurrentItem() != 5) {
                activityBinding.viewPage.setCurrentItem(5);
            }
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_record) {
            // The record link opens only after both the fast-click guard and checkLogin pass.
            if (!AppUtils.isFastClick()) {
                if (checkLogin()) {
                    DeepLinkRouter.routeUrl(this, "ddBox://mall/mall/gameRecord?page=1&login=true");
                }
            }
        }
    }

    // region 生命周期
    @Override
    public void onPause() {
        super.onPause();
        // The countdown stops while the screen is paused; onResume requests the data again through
        // refreshData.
        if (supplyBinding != null) {
            supplyBinding.timeView.stopCountdown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }
    // endregion

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // finishRefresh runs right after the requests are sent, without waiting for their results.
        refreshData();
        activityBinding.refreshLayout.finishRefresh();
    }
}
