/*
 * Shows a six-page deposit dialog whose pager pages are built in onCreate in a fixed order: gift
 * (type 9), card (4), supply (11), VIP (12), exchange (0) and tz card (101), so page index and
 * deposit type convert through mapPageToType and mapTabToPage. Selecting a page highlights its tab
 * and asks the presenter for that page's data. The presenter answers through the DepositView
 * callbacks, which fill the matching adapter or binding. Item and buy clicks check the loaded data
 * and open a PlayDialog with that item's charge fields, and setPageTarget stores a requested type
 * in pendingPage to choose the page shown.
 */
package com.jalnevik.jswj.dialog.deposit.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import mvp.BaseDialog;

import util.DecimalUtils;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.base.TitleBean;
import com.jalnevik.jswj.bean.deposit.DepositBean;
import com.jalnevik.jswj.bean.deposit.DepositSupplyBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.databinding.ItemDepositExchangeHBinding;
import com.jalnevik.jswj.databinding.ItemDepositSupplyBinding;
import com.jalnevik.jswj.databinding.ItemDepositTzCardVBinding;
import com.jalnevik.jswj.dialog.deposit.play.PlayDialog;
import com.jalnevik.jswj.dialog.other.RewardDialog;
import com.jalnevik.jswj.ui.deposit.DepositCoinAdapter;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.MyViewPager;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.tab.MyBeanPagerAdapter;

import app.adventure.AdventureTipDialog;

import java.util.ArrayList;
import java.util.List;

public class DepositDialog extends BaseDialog<DepositMainPresenterImpl> implements DepositContract.DepositView {
    /**
     * onCreate assigns only one of these two from commTab_root: tabScrollView in center mode,
     * nestedTabScroll otherwise. The other stays null.
     */
    public NestedScrollView nestedTabScroll;
    public HorizontalScrollView tabScrollView;
    public View giftTab;
    public View cardTab;
    public View supplyTab;
    public View vipTab;
    public View tzTab;
    public View exchangeTab;
    public MyViewPager viewPager;
    /**
     * Passed through to PlayDialog: sourceA for gift, card and tz purchases, sourceB for supply
     * and VIP purchases.
     */
    public String sourceA, sourceB;
    public DepositCoinAdapter cardAdapter;
    public DepositCoinAdapter giftAdapter;
    public ItemDepositExchangeHBinding exchangeBinding;
    public ItemDepositTzCardVBinding tzCardBinding;
    public ItemDepositSupplyBinding supplyBinding;
    /**
     * Last supply result, overwritten by every onSupplyLoaded call, including with null.
     * onSupplyBuyClick refuses to pay while it is null.
     */
    public DepositSupplyBean supplyBean;
    public DepositCoinAdapter vipAdapter;
    /**
     * Chooses the layout, window height, tab scroll container and grid column counts.
     */
    private boolean centerMode;
    /**
     * chargeId and chargeAmount come from the first bean of a type 101 list. chargeAmount falls
     * back to "0" when that bean's amount is empty, and both stay null until such a list arrives.
     */
    private String chargeId;
    private String chargeAmount;
    /**
     * Deposit type requested through setPageTarget. While it holds -1 or any value outside the six
     * page types, mapTabToPage returns its argument unchanged.
     */
    private int pendingPage = -1;

    public DepositDialog(@NonNull BaseActivity activity, boolean centerMode, String sourceA, String sourceB) {
        // centerMode also picks the dialog style: center_dialog when true, center_dialogFull
        // otherwise.
        super(activity, centerMode ? R.style.center_dialog : R.style.center_dialogFull);
        this.centerMode = centerMode;
        this.sourceA = sourceA;
        this.sourceB = sourceB;
    }

    /**
     * Pays for the supply gift with the fields of the last loaded supply bean. A click before
     * onSupplyLoaded has stored a non-null result only shows a toast.
     */
    private void onSupplyBuyClick(View v) {
        if (supplyBean == null) {
            showToast("刷新数据后在支付");
            return;
        }
        if (AppUtils.isFastClick()) return;

        PlayDialog playDialog = new PlayDialog(activity, centerMode,
                10,
                10, sourceB);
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

    /**
     * Action 1 raises the tz count by one, up to 999; action 2 in onTzSubClick lowers it but not
     * below 1.
     */
    private void onTzAddClick(View v) {
        changeTzCount(1);
    }

    private void onTzSubClick(View v) {
        changeTzCount(2);
    }

    /**
     * Buys count tz cards at chargeAmount each. Empty or non-numeric text parses as 0, which only
     * shows the quantity tip.
     */
    private void onTzBuyClick(View v) {
        int count = DecimalUtils.parseIntOr(tzCardBinding.cardNumEdit.getTextString(), 0);
        if (count <= 0) {
            showToast(getString(R.string.tz_buy_num_tip));
            return;
        }

        // chargeId is null until a type 101 list has been loaded, so a purchase before then is
        // silently dropped.
        if (TextUtils.isEmpty(chargeId)) return;
        if (AppUtils.isFastClick()) return;

        // The total sent to submitQuickPay is the same chargeAmount-times-count product that
        // changeTzCount shows in totalPriceText.
        String sum = DecimalUtils.multiplyTruncatedSafe(chargeAmount, String.valueOf(count), 0);

        PlayDialog playDialog = new PlayDialog(activity, centerMode,
                101,
                6, sourceA);
        playDialog.submitQuickPay(chargeId, sum, String.valueOf(count));
    }

    /**
     * Each tab click moves the pager only when it is on another page. Tab highlighting and data
     * loading follow from the page-change listener set up in onCreate.
     */
    private void onGiftTabClick(View v) {
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        }
    }

    private void onCardTabClick(View v) {
        if (viewPager.getCurrentItem() != 1) {
            viewPager.setCurrentItem(1);
        }
    }

    private void onSupplyTabClick(View v) {
        if (viewPager.getCurrentItem() != 2) {
            viewPager.setCurrentItem(2);
        }
    }

    private void onVipTabClick(View v) {
        if (viewPager.getCurrentItem() != 3) {
            viewPager.setCurrentItem(3);
        }
    }

    private void onExchangeTabClick(View v) {
        if (viewPager.getCurrentItem() != 4) {
            viewPager.setCurrentItem(4);
        }
    }

    private void onTzTabClick(View v) {
        if (viewPager.getCurrentItem() != 5) {
            viewPager.setCurrentItem(5);
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * These handlers pass the dialog's own adapter rather than the callback's, so the play methods
     * can read its type and items.
     */
    private void onGiftItemClick(BaseQuickAdapter adapter, View view, int position) {
        onCoinItemPlay(giftAdapter, view, position);
    }

    private void onCardItemClick(BaseQuickAdapter adapter, View view, int position) {
        onCoinItemPlay(cardAdapter, view, position);
    }

    private void onVipItemClick(BaseQuickAdapter adapter, View view, int position) {
        onRankItemPlay(vipAdapter, view, position);
    }

    /**
     * Target of the delayed post in showPageDelayed; it does the same as requestPage.
     */
    private void showPage(boolean showLoading, int pageIndex) {
        requestPage(showLoading, pageIndex);
    }

    /**
     * Callback for the VIP gift-pack tip. It ignores its string and returns the pager to the gift
     * page.
     */
    private void switchToFirstPage(String v) {
        viewPager.setCurrentItem(0);
    }

    /**
     * When delayed is true and a tab scroll view exists, the load is posted to run 50 ms later on
     * that view. Otherwise the page loads at once.
     */
    private void showPageDelayed(boolean showLoading, int pageIndex, boolean delayed) {
        if (delayed && getScrollView() != null) {
            getScrollView().postDelayed(() -> showPage(showLoading, pageIndex), 50);
        } else {
            requestPage(showLoading, pageIndex);
        }
    }

    /**
     * Highlights exactly one tab for positions 0 to 5 and leaves every tab untouched for any other
     * value. Gift scrolls the tab strip to its start, and VIP, exchange and tz scroll it to its
     * end, horizontally or vertically according to which scroll container exists. Card and supply
     * leave the scroll position alone.
     */
    private void selectTab(int position) {
        if (position == 0) {
            giftTab.setSelected(true);
            cardTab.setSelected(false);
            supplyTab.setSelected(false);
            vipTab.setSelected(false);
            exchangeTab.setSelected(false);
            tzTab.setSelected(false);
            if (tabScrollView != null) {
                tabScrollView.fullScroll(View.FOCUS_LEFT);
            } else {
                nestedTabScroll.fullScroll(View.FOCUS_UP);
            }
        } else if (position == 1) {
            giftTab.setSelected(false);
            cardTab.setSelected(true);
            supplyTab.setSelected(false);
            vipTab.setSelected(false);
            exchangeTab.setSelected(false);
            tzTab.setSelected(false);
        } else if (position == 2) {
            giftTab.setSelected(false);
            cardTab.setSelected(false);
            supplyTab.setSelected(true);
            vipTab.setSelected(false);
            exchangeTab.setSelected(false);
            tzTab.setSelected(false);
        } else if (position == 3) {
            giftTab.setSelected(false);
            cardTab.setSelected(false);
            supplyTab.setSelected(false);
            vipTab.setSelected(true);
            exchangeTab.setSelected(false);
            tzTab.setSelected(false);
            if (tabScrollView != null) {
                tabScrollView.fullScroll(View.FOCUS_RIGHT);
            } else {
                nestedTabScroll.fullScroll(View.FOCUS_DOWN);
            }
        } else if (position == 4) {
            giftTab.setSelected(false);
            cardTab.setSelected(false);
            supplyTab.setSelected(false);
            vipTab.setSelected(false);
            exchangeTab.setSelected(true);
            tzTab.setSelected(false);
            if (tabScrollView != null) {
                tabScrollView.fullScroll(View.FOCUS_RIGHT);
            } else {
                nestedTabScroll.fullScroll(View.FOCUS_DOWN);
            }
        } else if (position == 5) {
            giftTab.setSelected(false);
            cardTab.setSelected(false);
            supplyTab.setSelected(false);
            vipTab.setSelected(false);
            exchangeTab.setSelected(false);
            tzTab.setSelected(true);
            if (tabScrollView != null) {
                tabScrollView.fullScroll(View.FOCUS_RIGHT);
            } else {
                nestedTabScroll.fullScroll(View.FOCUS_DOWN);
            }
        }
    }

    /**
     * Action 1 adds one while the count is below 999, action 2 subtracts one only from 2 upward,
     * and any other action turns 0 into 1. For example, "1" with action 2 stays "1", and text
     * "abc" parses as 0, so action 1 or 0 writes "1" while action 2 leaves "abc".
     */
    private void changeTzCount(int action) {
        int count = DecimalUtils.parseIntOr(tzCardBinding.cardNumEdit.getTextString(), 0);
        if (action == 1) {
            if (count < 999) {
                tzCardBinding.cardNumEdit.setTextString(String.valueOf(count + 1));
            }
        } else if (action == 2) {
            if (count >= 2) {
                tzCardBinding.cardNumEdit.setTextString(String.valueOf(count - 1));
            }
        } else {
            if (count == 0) {
                tzCardBinding.cardNumEdit.setTextString("1");
            }
        }
        // While chargeAmount is still null, the unit and total price labels are left unchanged.
        if (!TextUtils.isEmpty(chargeAmount)) {
            tzCardBinding.unitPriceText.setText(chargeAmount);
            // The text is parsed again after the edit so the total matches the count now shown. A
            // count of 0 or less shows a total of "0".
            int newCount = DecimalUtils.parseIntOr(tzCardBinding.cardNumEdit.getTextString(), 0);
            if (newCount > 0) {
                tzCardBinding.totalPriceText.setText(DecimalUtils.multiplyTruncatedSafe(chargeAmount, String.valueOf(newCount), 0));
            } else {
                tzCardBinding.totalPriceText.setText("0");
            }
        }
    }

    /**
     * Inflates the exchange page, appends its view and tab title, and wires both confirm texts to
     * doExchange. Center mode shows confirm1 and the teenagers block; the other mode shows
     * confirm2 only.
     */
    private ItemDepositExchangeHBinding createExchangeView(LayoutInflater layoutInflater, ArrayList<View> listViews, ArrayList<TitleBean> listTab, int type) {
        ItemDepositExchangeHBinding binding = ItemDepositExchangeHBinding.inflate(layoutInflater);
        listViews.add(binding.getRoot());
        listTab.add(new TitleBean(String.valueOf(type), getString(R.string.deposit_exchange)));
        if (centerMode) {
            binding.confirm1Layout.setVisibility(View.VISIBLE);
            binding.confirm2Layout.setVisibility(View.GONE);
            binding.teenagersLayout.setVisibility(View.VISIBLE);
        } else {
            binding.confirm1Layout.setVisibility(View.GONE);
            binding.confirm2Layout.setVisibility(View.VISIBLE);
            binding.teenagersLayout.setVisibility(View.GONE);
        }
        binding.confirm1Text.setOnClickListener(this::onExchangeButtonClick);
        binding.confirm2Text.setOnClickListener(this::onExchangeTextClick);
        return binding;
    }

    /**
     * Inflates the tz card page and wires add, delete and confirm to the count and purchase
     * handlers.
     */
    private ItemDepositTzCardVBinding createTzCardView(LayoutInflater layoutInflater, ArrayList<View> listViews, ArrayList<TitleBean> listTab, int type) {
        ItemDepositTzCardVBinding binding = ItemDepositTzCardVBinding.inflate(layoutInflater);
        listViews.add(binding.getRoot());
        listTab.add(new TitleBean(String.valueOf(type), getString(R.string.deposit_tz_card)));
        binding.addImage.setOnClickListener(this::onTzAddClick);
        binding.deleteImage.setOnClickListener(this::onTzSubClick);
        binding.confirmText.setOnClickListener(this::onTzBuyClick);
        return binding;
    }

    private void onExchangeButtonClick(View v) {
        doExchange();
    }

    private void onExchangeTextClick(View v) {
        doExchange();
    }

    /**
     * Bound to the supply page's coin layout, which onSupplyLoaded enables only while receiveFlag
     * is true.
     */
    private void onServiceClick(View v) {
        if (AppUtils.isFastClick()) return;
        presenter.openService();
    }

    /**
     * Reads the coin amount written by onScoreCoinLoaded. That method writes "0" when the score is
     * below the rate, and this check rejects "0" and empty values with a toast instead of
     * submitting.
     */
    private void doExchange() {
        if (AppUtils.isFastClick()) return;
        String coin = exchangeBinding.coinText.getTextNull();
        if (TextUtils.isEmpty(coin) || TextUtils.equals("0", coin)) {
            showToast(getString(R.string.deposit_exchange_error));
            return;
        }
        presenter.submitExchange(coin);
    }

    /**
     * Builds a RecyclerView page for types 9, 4 and 12, sizes the item height from a dimension and
     * a fixed ratio, appends the page and its tab title, and returns the adapter. Any other type
     * adds nothing and returns null.
     */
    private DepositCoinAdapter createCoinView(LayoutInflater layoutInflater, ArrayList<View> listViews, ArrayList<TitleBean> listTab, int type) {
        // Gift grid: 3 columns in center mode, 4 otherwise. Item height is the column width times
        // 1.279836, so a 300 px dimension in center mode gives w = 100 and h = 127 after the int
        // cast.
        if (type == 9) {
            double w;
            if (centerMode) {
                w = getDimen(R.dimen.dimen_290dp) / 3;
            } else {
                w = getDimen(R.dimen.dimen_425dp) / 4;
            }
            int h = (int) (w * 1.279836);
            DepositCoinAdapter adapter = new DepositCoinAdapter(type, centerMode, h);
            RecyclerView rv = (RecyclerView) layoutInflater.inflate(R.layout.layout_rv_deposit, null);
            rv.setLayoutManager(new GridLayoutManager(getContext(), centerMode ? 3 : 4));
            rv.setAdapter(adapter);
            listTab.add(new TitleBean(String.valueOf(type), getString(R.string.deposit_gift)));
            listViews.add(rv);
            return adapter;
        } else if (type == 4) {
            double w;
            if (centerMode) {
                w = getDimen(R.dimen.dimen_296dp) / 2;
            } else {
                w = getDimen(R.dimen.dimen_357dp) / 2;
            }
            int h = (int) (w * 1.3474);
            DepositCoinAdapter adapter = new DepositCoinAdapter(type, centerMode, h);
            RecyclerView rv = (RecyclerView) layoutInflater.inflate(centerMode ? R.layout.layout_rv_deposit : R.layout.layout_rv_deposit_card, null);
            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rv.setAdapter(adapter);
            listTab.add(new TitleBean(String.valueOf(type), getString(R.string.deposit_card)));
            listViews.add(rv);
            return adapter;
        } else if (type == 12) {
            int h;
            if (centerMode) {
                h = (int) (0.242515 * getDimen(R.dimen.dimen_302dp));
            } else {
                h = (int) (0.242515 * getDimen(R.dimen.dimen_402dp));
            }
            DepositCoinAdapter adapter = new DepositCoinAdapter(centerMode, h);
            RecyclerView rv = (RecyclerView) layoutInflater.inflate(R.layout.layout_rv, null);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            rv.setAdapter(adapter);
            listTab.add(new TitleBean(String.valueOf(type), getString(R.string.deposit_vip_title)));
            listViews.add(rv);
            return adapter;
        }
        return null;
    }

    /**
     * Type 0, which comes from the exchange page and from any index outside 0 to 5, goes to
     * loadCoinPage. Every other type goes to loadPage.
     */
    private void requestPage(boolean showLoading, int pageIndex) {
        int type = mapPageToType(pageIndex);
        if (type == 0) {
            presenter.loadCoinPage(showLoading);
        } else {
            presenter.loadPage(showLoading, type);
        }
    }

    // Tab position for the requested deposit type, or the given position if none matches
    private int mapTabToPage(int type) {
        // The argument is ignored whenever pendingPage holds one of the six page types; this is
        // the inverse of mapPageToType, so pendingPage 11 gives page 2. pendingPage is not cleared
        // here, so later calls keep returning that page.
        if (pendingPage == 9) {
            return 0;
        } else if (pendingPage == 4) {
            return 1;
        } else if (pendingPage == 11) {
            return 2;
        } else if (pendingPage == 12) {
            return 3;
        } else if (pendingPage == 0) {
            return 4;
        } else if (pendingPage == 101) {
            return 5;
        } else {
            return type;
        }
    }

    // Deposit type shown on the given tab position
    private int mapPageToType(int position) {
        if (position == 0) {
            return 9;
        } else if (position == 1) {
            return 4;
        } else if (position == 2) {
            return 11;
        } else if (position == 3) {
            return 12;
        } else if (position == 4) {
            return 0;
        } else if (position == 5) {
            return 101;
        } else {
            return 0;
        }
    }


    @Override
    public void onDepositListLoaded(boolean showLoading, int type, List<DepositBean> list) {
        // A loading request shows a hidden dialog, so the first loaded list after setPageTarget
        // opens it. Lists are then routed by type, and lists of any other type are not shown.
        if (showLoading && !isShowing()) {
            show();
        }
        if (type == 9) {
            giftAdapter.notifyDataChanged(true, list);
        } else if (type == 4) {
            cardAdapter.notifyDataChanged(true, list);
        } else if (type == 12) {
            vipAdapter.notifyDataChanged(true, list);
        } else if (type == 101) {
            // Only the first tz bean is used. An empty or null list keeps the previous chargeId
            // and price.
            if (list == null || list.size() == 0) return;
            DepositBean bean = list.get(0);
            chargeId = bean.chargeId;
            chargeAmount = TextUtils.isEmpty(bean.amount) ? "0" : bean.amount;
            // Action 0 turns an empty count into 1 and refreshes the unit and total prices from
            // the new chargeAmount.
            changeTzCount(0);
        }
    }

    @Override
    public void onScoreCoinLoaded(boolean showLoading, String exchangeRate, GameScoreCoinBean bean) {
        // Shows the rate as "rate:1". The coin text gets divideTruncated(score, rate, 0) when the
        // score reaches the rate, and "0" otherwise.
        if (showLoading && !isShowing()) {
            show();
        }
        exchangeBinding.scoreText.setText(bean.gameScore);
        if (DecimalUtils.isGreaterOrEqual(bean.gameScore, exchangeRate)) {
            String coinOut = DecimalUtils.divideTruncated(bean.gameScore, exchangeRate, 0);
            exchangeBinding.levelRateText.setText(String.format("%s:1", exchangeRate));
            exchangeBinding.coinText.setText(coinOut);
        } else {
            exchangeBinding.levelRateText.setText(String.format("%s:1", exchangeRate));
            exchangeBinding.coinText.setText("0");
        }
    }

    /**
     * Card items (type 4) pay through submitPayWithType, which also passes the orb fields and the
     * dare count. Every other type pays through submitPayRequest with the price and discount
     * fields only.
     */
    public void onCoinItemPlay(DepositCoinAdapter adapter, View view, int position) {
        DepositBean bean = adapter.getItem(position);
        if (bean == null) return;
        if (AppUtils.isFastClick()) return;

        if (adapter.type == 4) {
            PlayDialog playDialog = new PlayDialog(activity, centerMode, adapter.type, sourceA);
            playDialog.submitPayWithType(bean.chargeId, bean.amountScore,
                    bean.amountShow,
                    bean.amountType,
                    bean.amount,
                    bean.discounts,
                    bean.preferentialPrices,
                    bean.orbsType,
                    bean.orbsNum, String.valueOf(bean.dareNum));
            return;
        }
        PlayDialog playDialog = new PlayDialog(activity, centerMode, adapter.type, sourceA);
        playDialog.submitPayRequest(bean.chargeId,
                bean.amountScore,
                bean.amountShow,
                bean.amountType,
                bean.amount,
                bean.discounts,
                bean.preferentialPrices);
    }

    public void onRankItemPlay(DepositCoinAdapter adapter, View view, int position) {
        DepositBean bean = adapter.getItem(position);
        if (bean == null) return;
        if (AppUtils.isFastClick()) return;

        // A VIP purchase needs rankFlag and then chargeFlag. Without rankFlag, gift-pack tip 1 can
        // send the user back to the gift page; without chargeFlag, tip 0 is shown with no
        // callback.
        if (!bean.rankFlag) {
            new AdventureTipDialog(activity).showGiftPack(1, this::switchToFirstPage);
            return;
        }
        if (!bean.chargeFlag) {
            new AdventureTipDialog(activity).showGiftPack(0, null);
            return;
        }
        PlayDialog playDialog = new PlayDialog(activity, centerMode, adapter.type, sourceB);
        playDialog.submitPayWithCardInfo(bean.chargeId,
                bean.amountScore,
                bean.amount,
                bean.orbsType,
                bean.orbsNum, bean.nuggetNum);
    }

    @Override
    public void dismiss() {
        // Stops the supply countdown when the dialog closes. supplyBinding is null only before
        // onCreate has run.
        super.dismiss();
        if (supplyBinding != null) {
            supplyBinding.timeView.stop();
        }
    }

    @Override
    public void onSupplyLoaded(DepositSupplyBean result) {
        // The result is stored before the null check, so a null result also blocks
        // onSupplyBuyClick until the next load.
        supplyBean = result;
        if (result == null) return;
        // chargeEndTime 0 hides the countdown header and stops the timer. Otherwise the timer runs
        // from the server's nowTime to chargeEndTime, with the device clock passed alongside.
        if (result.chargeEndTime == 0) {
            supplyBinding.topLayout.setVisibility(View.GONE);
            supplyBinding.timeView.stop();
            supplyBinding.playText.setText(getString(R.string.deposit_supply_gift_play1));
        } else {
            supplyBinding.topLayout.setVisibility(View.VISIBLE);
            supplyBinding.timeView.setTime(result.nowTime, System.currentTimeMillis(), result.chargeEndTime);
            supplyBinding.timeView.start();

            supplyBinding.playText.setText(getString(R.string.deposit_supply_gift_play));
            supplyBinding.numDateText.setText(result.monthReceive);
            supplyBinding.numDayText.setText(result.dayReceive);
            // The coin layout is clickable only while receiveFlag is true, and its background
            // switches between deposit_s1 and deposit_s2 to match.
            supplyBinding.coinLayout.setEnabled(result.receiveFlag);
            supplyBinding.coinLayout.setBackgroundResource(result.receiveFlag ? R.drawable.deposit_s1 : R.drawable.deposit_s2);
            supplyBinding.coinText.setText(String.format("x%s", result.totalCoin));
            supplyBinding.coinScoreText.setText(String.format(getString(R.string.deposit_supply_coin_score), result.coinLimit, result.scoreLimit));
        }

        // The five tip texts are filled in whether or not a countdown is active.
        supplyBinding.tip1Text.setText(String.format(getString(R.string.deposit_supply_gift_tip1), result.amountScore));
        supplyBinding.tip2Text.setText(String.format(getString(R.string.deposit_supply_gift_tip2), result.totalDay));
        supplyBinding.tip3Text.setText(String.format(getString(R.string.deposit_supply_gift_tip3), result.receiveEveryDay));
        supplyBinding.tip4Text.setText(String.format(getString(R.string.deposit_supply_gift_tip4), result.monthTimes, result.dayTimes));
        supplyBinding.tip5Text.setText(String.format(getString(R.string.deposit_supply_gift_tip5), result.totalCoin, result.coinLimit, result.scoreLimit));
    }

    /**
     * Wires the supply page's coin area to the service call and its play text to the supply
     * purchase.
     */
    public ItemDepositSupplyBinding createSupplyView(LayoutInflater layoutInflater, ArrayList<View> listViews, ArrayList<TitleBean> listTab, int type) {
        ItemDepositSupplyBinding binding = ItemDepositSupplyBinding.inflate(layoutInflater);
        listViews.add(binding.getRoot());
        listTab.add(new TitleBean(String.valueOf(type), getString(R.string.deposit_supply_title)));
        binding.coinLayout.setOnClickListener(this::onServiceClick);
        binding.playText.setOnClickListener(this::onSupplyBuyClick);
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        WindowManager.LayoutParams l = win.getAttributes();
        // Center mode uses dialog_deposit_v and wraps both dimensions; the other mode uses
        // dialog_deposit_h at full height.
        if (centerMode) {
            setContentView(R.layout.dialog_deposit_v);

            l.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            l.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            setContentView(R.layout.dialog_deposit_h);

            l.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            l.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        l.gravity = Gravity.CENTER;
        win.setAttributes(l);
        // Only the scroll container for the current mode is assigned, and selectTab and
        // getScrollView choose between the two by null check or by mode.
        if (centerMode) {
            tabScrollView = findViewById(R.id.commTab_root);
        } else {
            nestedTabScroll = findViewById(R.id.commTab_root);
        }
        giftTab = findViewById(R.id.commTab_gift);
        cardTab = findViewById(R.id.commTab_card);
        supplyTab = findViewById(R.id.commTab_supply);
        vipTab = findViewById(R.id.commTab_vip);
        exchangeTab = findViewById(R.id.commTab_exchange);
        tzTab = findViewById(R.id.commTab_tz);
        viewPager = findViewById(R.id.view_page);
        final ArrayList<View> listViews = new ArrayList<>();
        final ArrayList<TitleBean> listTab = new ArrayList<>();
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // This creation order sets page indices 0 to 5 and must match mapPageToType and
        // mapTabToPage. Each helper appends its view and its tab title together, so both lists
        // stay aligned for MyBeanPagerAdapter.
        giftAdapter = createCoinView(layoutInflater, listViews, listTab, 9);
        cardAdapter = createCoinView(layoutInflater, listViews, listTab, 4);
        supplyBinding = createSupplyView(layoutInflater, listViews, listTab, 11);
        vipAdapter = createCoinView(layoutInflater, listViews, listTab, 12);
        exchangeBinding = createExchangeView(layoutInflater, listViews, listTab, 0);
        tzCardBinding = createTzCardView(layoutInflater, listViews, listTab, 101);

        viewPager.setAdapter(new MyBeanPagerAdapter(listViews, listTab));
        // mapTabToPage(0) returns 0 unless setPageTarget ran before creation. The listener is
        // added after this, so selectTab has to be called by hand for the first page.
        int tab = mapTabToPage(0);
        if (tab != 0) viewPager.setCurrentItem(tab);
        selectTab(tab);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                // Pages load only while the dialog is visible, 50 ms after selection and without a
                // loading flag. Page changes while it is hidden only update the tabs.
                if (isShowing()) {
                    showPageDelayed(false, position, true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        giftTab.setOnClickListener(this::onGiftTabClick);
        cardTab.setOnClickListener(this::onCardTabClick);
        supplyTab.setOnClickListener(this::onSupplyTabClick);
        vipTab.setOnClickListener(this::onVipTabClick);
        exchangeTab.setOnClickListener(this::onExchangeTabClick);
        tzTab.setOnClickListener(this::onTzTabClick);

        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);

        //礼包
        giftAdapter.setOnItemClickListener(this::onGiftItemClick);

        cardAdapter.setOnItemClickListener(this::onCardItemClick);

        //vip礼包
        vipAdapter.setOnItemClickListener(this::onVipItemClick);
    }

    @Override
    public void onError(String msg) {
        // Ignored while the dialog is hidden. Otherwise it shows msg in a RewardDialog and
        // silently reloads the supply page (type 11).
        if (!isShowing()) return;

        new RewardDialog(activity).showSuccessReward(msg);
        presenter.loadPage(false, 11);
    }

    public View getScrollView() {
        // Returns the container that onCreate assigned for this mode; the other one is null.
        if (centerMode) {
            return tabScrollView;
        } else {
            return nestedTabScroll;
        }
    }

    @Override
    public void show() {
        // Every show also asks the presenter for the user level.
        super.show();
        presenter.getUserLevel();
    }

    @Override
    public void onPayFailed(String msg) {
        // Silently reloads the coin page, then shows msg in a RewardDialog.
        presenter.loadCoinPage(false);
        new RewardDialog(activity).showPearlExpect(msg);
    }

    /**
     * Stores the requested deposit type, then loads the matching page with loading on, so a hidden
     * dialog shows itself when the list arrives. Before onCreate, with no pager yet, it only
     * loads, and onCreate later reads pendingPage to open on that page.
     */
    public void setPageTarget(int type) {
        pendingPage = type;
        if (viewPager == null) {
            showPageDelayed(true, mapTabToPage(0), false);
            return;
        }
        int current = viewPager.getCurrentItem();
        int target = mapTabToPage(current);
        // For a type outside the six pages, mapTabToPage returns current, so the current page is
        // simply reloaded. A page change calls onReset first, and setCurrentItem then fires
        // onPageSelected, which may also post a delayed load if the dialog is visible.
        if (target != current) {
            onReset();
            viewPager.setCurrentItem(target);
            showPageDelayed(true, target, false);
        } else {
            showPageDelayed(true, target, false);
        }
    }

    @Override
    public void createPresenter() {
        // The presenter must exist and be attached to this dialog before any click or show calls
        // reach it.
        presenter = new DepositMainPresenterImpl();
        presenter.attachView(this);
    }
}
