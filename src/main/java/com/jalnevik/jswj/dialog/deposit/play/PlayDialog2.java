/*
 * Renders a payment-confirmation dialog whose body depends on playType. showPlayData fills the
 * pay-channel list and price, calls updateViewVisibility to decide which panels show, then
 * dispatches to one bind method for that type. Most bind methods share the steps updateTipText,
 * updateHintViews, updateBonusInfo and updateCardSelection, which write bonusAmount and
 * selectedCardId; getTotalAmount then adds baseAmount and bonusAmount for the total lines.
 * onCreate must run before any of this, because it creates binding and playTypeAdapter. Confirm
 * and secondary taps go to the empty public hooks onConfirm and onSecondaryAction, which
 * subclasses may override.
 */
package com.jalnevik.jswj.dialog.deposit.play;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import mvp.BaseDialog;
import mvp.BasePresenter2;

import util.DecimalUtils;
import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.deposit.DigCardBean;
import com.jalnevik.jswj.bean.deposit.PayChannelBean;
import com.jalnevik.jswj.databinding.DialogPlayVBinding;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;

import ui.deposit.CardUseDialog;

import java.util.List;

public abstract class PlayDialog2<P extends BasePresenter2> extends BaseDialog<P> {

    /**
     * Set once in the constructor. It selects bottom or centred window sizing in onCreate and is
     * passed on to CardUseDialog in getCardPicker.
     */
    public boolean bottomStyle;

    /**
     * Null until getCardPicker first runs, then kept and reused for later calls.
     */
    public CardUseDialog cardPicker;

    /**
     * Inflated in onCreate. Every bind and update method writes through it, so none of them may
     * run before onCreate.
     */
    public DialogPlayVBinding binding;

    public int subType;

    /**
     * Created in onCreate and refilled with pay channels by showPlayData. Its selectedPosition
     * decides whether onPlayTypeClick changes the selection.
     */
    public PlayTypeAdapter playTypeAdapter;

    /**
     * Base coin amount shown in most layouts and the first addend of getTotalAmount. This class
     * reads it but never assigns it.
     */
    public String baseAmount;

    /**
     * Drives both the panel layout in updateViewVisibility and the bind method chosen in
     * showPlayData. Only the values 1 and 9 enable dig-card selection through isCardPlayType.
     */
    public int playType;

    public String titleText;

    /**
     * Id of the dig card in use, or an empty string when there is none. Only updateCardSelection
     * writes it.
     */
    public String selectedCardId;

    public String descText;

    /**
     * Rank bonus from updateBonusInfo, reset to "0" when no bonus applies. getTotalAmount reads
     * it, so updateBonusInfo has to run before any total is shown for new data.
     */
    public String bonusAmount;

    public String rateText;

    public String amountText;

    /**
     * When non-empty, each total line reads "extraText + total" instead of the bare total.
     */
    public String extraText;

    /**
     * The bottom flag picks the window theme here and is kept in bottomStyle, so onCreate applies
     * the matching size and gravity.
     */
    public PlayDialog2(@NonNull BaseActivity baseActivity,
                       boolean bottom, int playType, int subType, String title, String desc) {
        super(baseActivity, bottom ? R.style.bottom_theme : R.style.center_dialogFull);
        bottomStyle = bottom;
        this.playType = playType;
        this.subType = subType;
        this.titleText = title;
        this.descText = desc;
    }

    /**
     * Passes baseAmount and bonusAmount to DecimalUtils.addTruncated at scale 0. The result
     * matches the current data only after updateBonusInfo has refreshed bonusAmount.
     */
    private String getTotalAmount() {
        return DecimalUtils.addTruncated(baseAmount, bonusAmount, 0);
    }

    private void onPlayTypeClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the row that is already selected leaves the adapter untouched. Only a different
        // row calls setSelectedPosition.
        if (playTypeAdapter.selectedPosition != position) {
            playTypeAdapter.setSelectedPosition(position);
        }
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    /**
     * onCreate wires tvDigCardRate to this handler, so tapping the dig-card rate text calls the
     * onConfirm hook.
     */
    private void onConfirmClick(View view) {
        onConfirm();
    }

    /**
     * onCreate wires tvPlay here; the tap is forwarded to the overridable onSecondaryAction.
     */
    private void onExtraClick(View view) {
        onSecondaryAction();
    }

    /**
     * An empty hint hides all four discount views. A non-empty hint only sets their texts and
     * never sets them visible, so views hidden by an earlier empty call stay hidden.
     */
    private void updateHintViews(String hint, String discount) {
        if (TextUtils.isEmpty(hint)) {
            binding.ivDiscountCoin.setVisibility(View.GONE);
            binding.tvDiscountCoin.setVisibility(View.GONE);
            binding.tvDiscountText.setVisibility(View.GONE);
            binding.tvDiscountTip.setVisibility(View.GONE);
        } else {
            binding.tvDiscountCoin.setText(discount);
            binding.tvDiscountTip.setText(hint);
        }
    }

    /**
     * Builds the week- or month-card summary. isMonthCard on vipLevel picks the label and day
     * count: vipLevel 3 or 5 gives "30", any other value gives "7". sum comes from
     * multiplyTruncatedSafe of subTitle and that day count at scale 0. Unlike most bind methods,
     * it calls neither updateBonusInfo nor updateCardSelection, so bonusAmount keeps its earlier
     * value.
     */
    private void bindCardPlay(String subTitle, int vipLevel, int pearType,
                              String amount, String giveAmount) {
        String title = isMonthCard(vipLevel) ? "月卡" : "周卡";
        String day = isMonthCard(vipLevel) ? "30" : "7";
        String sum = DecimalUtils.multiplyTruncatedSafe(subTitle, day, 0);

        binding.tvTotalCoin1.setText(baseAmount);
        ImageLoader.load(binding.ivTotalSupply, R.drawable.tz_play);
        binding.tvTotalSupply.setText(String.format("+%s", giveAmount));

        StringBuilder builder = new StringBuilder();
        builder.append(String.format(getStringRes(R.string.play_card_tip0), title));
        builder.append(String.format(getStringRes(R.string.play_card_tip1),
                baseAmount, giveAmount, day));
        // amount counts as absent when it is empty or the literal "0". In that case the coin row
        // is hidden and the shorter tip2_m template, which has no coin part, is used.
        if (!TextUtils.isEmpty(amount) && !TextUtils.equals(amount, "0")) {
            binding.ivTotalCoin.setVisibility(View.VISIBLE);
            binding.tvTotalCoin.setVisibility(View.VISIBLE);

            // The per-day amount goes through the same day count as sum, so the coin line and the
            // tip text cover the same card period.
            String coin = DecimalUtils.multiplyTruncatedSafe(amount, day, 0);
            binding.tvTotalCoin.setText(String.format("+%s", coin));
            String pearName = bindSoulPear(binding.ivTotalCoin, pearType);

            // tip2 receives four arguments: subTitle, the day count, sum, and the coin count
            // joined with the pearl name that bindSoulPear returned for pearType.
            builder.append(String.format(getStringRes(R.string.play_card_tip2),
                    subTitle, day, sum, String.format("%1$s颗%2$s", coin, pearName)))
                    .append(String.format(getStringRes(R.string.play_card_tip3), title));
            binding.playCardRoot.setText(builder);
        } else {
            binding.ivTotalCoin.setVisibility(View.GONE);
            binding.tvTotalCoin.setVisibility(View.GONE);

            builder.append(String.format(getStringRes(R.string.play_card_tip2_m),
                    subTitle, day, sum));
            binding.playCardRoot.setText(builder);
        }

    }

    /**
     * vipLevel is formatted into tvTotalCoin as a consecutive-day count, and day gets a percent
     * sign appended in dayGiftTzTv. showPlayData passes depositTitle as day.
     */
    private void bindDailyGiftPlay(String subTitle, int pearType, String amount,
                                   int vipLevel, String day) {
        // Clearing the tip and hint and passing null to updateCardSelection resets the rows shared
        // with other play types before this type's own views are filled.
        updateTipText("");
        updateHintViews("", "");
        updateBonusInfo(subTitle);
        updateCardSelection(null);

        binding.tvTotalCoin.setText(String.format("%s天", vipLevel));
        binding.tvTotalTip.setText("每日礼包连续购买天数");

        ImageLoader.load(binding.dayGiftCoinIv, R.drawable.zc_coin);
        binding.dayGiftCoinTv.setText(baseAmount);
        binding.dayGiftPearTv.setText(amount);
        String pearName = bindSoulPear(binding.dayGiftPearIv, pearType);
        binding.dayGiftPearName.setText(String.format("获得%s", pearName));
        binding.dayGiftTzTv.setText(day + "%");
    }

    /**
     * Fallback for every playType without a dedicated layout. An empty subTitle is replaced by "0"
     * before it goes with "10" to multiplyTruncatedSafe for the grade tip. The dig card passes
     * through to updateCardSelection, so card types 1 and 9 can show a card bonus here.
     */
    private void bindDigCardPlay(DigCardBean digCardBean, String subTitle,
                                 String hint, String discount) {
        String hintText = DecimalUtils.multiplyTruncatedSafe(
                TextUtils.isEmpty(subTitle) ? "0" : subTitle, "10", 0);
        updateTipText(hintText);
        updateHintViews(hint, discount);
        updateBonusInfo(subTitle);
        updateCardSelection(digCardBean);
    }

    /**
     * type chooses one of four tip texts. Any other type leaves the builder empty, and
     * playCardRoot is then set to an empty text.
     */
    private void bindGiftPlay(String subTitle, int pearType, String amount, int type) {
        updateTipText("");
        updateHintViews("", "");
        updateBonusInfo(subTitle);
        updateCardSelection(null);

        binding.tvTotalCoin1.setText(getTotalAmount());

        StringBuilder builder = new StringBuilder();
        if (type == 1) {
            builder.append(getStringRes(R.string.play_game_gift_new_tip0));
            builder.append(getStringRes(R.string.play_game_gift_new_tip1));
            builder.append(getStringRes(R.string.play_game_gift_new_tip2));
            // For type 1 the pearl line appears only when amount is neither empty nor "0".
            // Otherwise tip3 is still formatted, with empty strings for the amount and the pearl
            // name.
            if (!TextUtils.isEmpty(amount) && !TextUtils.equals(amount, "0")) {
                String pearName = bindSoulPear(binding.ivTotalCoin, pearType);
                binding.tvTotalCoin.setText(String.format(" +%1s", amount));
                builder.append(String.format(getStringRes(R.string.play_game_gift_new_tip3),
                        baseAmount, amount, pearName));
            } else {
                builder.append(String.format(getStringRes(R.string.play_game_gift_new_tip3),
                        baseAmount, "", ""));
            }
        } else if (type == 2) {
            builder.append(getStringRes(R.string.play_game_gift_coin_tip0));
            builder.append(getStringRes(R.string.play_game_gift_coin_tip1));
            builder.append(String.format(getStringRes(R.string.play_game_gift_coin_tip2), baseAmount));
        } else if (type == 3) {
            builder.append(getStringRes(R.string.play_game_gift_add_tip0));
            builder.append(getStringRes(R.string.play_game_gift_add_tip1));
            builder.append(String.format(getStringRes(R.string.play_game_gift_add_tip2), baseAmount));
        } else if (type == 4) {
            builder.append(getStringRes(R.string.play_game_gift_buff_tip0));
            // For type 4 amount is shown as a percentage, so "15" becomes "15%".
            builder.append(String.format(getStringRes(R.string.play_game_gift_buff_tip1), amount + "%"));
            builder.append(String.format(getStringRes(R.string.play_game_gift_buff_tip2), baseAmount));
        }

        binding.playCardRoot.setText(builder);
    }

    /**
     * Used for playType -1. updateCardSelection(null) leaves tvTotalCoin alone for non-card types,
     * so the total written here stays on screen.
     */
    private void bindPlainPlay(String subTitle) {
        updateTipText("");
        updateHintViews("", "");
        updateBonusInfo(subTitle);
        updateCardSelection(null);
        if (TextUtils.isEmpty(extraText)) {
            binding.tvTotalCoin.setText(getTotalAmount());
        } else {
            binding.tvTotalCoin.setText(String.format("%1$s + %2$s", extraText, getTotalAmount()));
        }
    }

    /**
     * showPlayData maps usdtPrice, count, xx and subTitle onto days, discount, soulNum and status.
     * Those values feed the five-part tip, the day-times-discount line and the soulNum supply
     * line.
     */
    private void bindSupplyGiftPlay(String subTitle,
                                    String days, String discount,
                                    String soulNum, String status) {
        updateTipText("");
        updateHintViews("", "");
        updateBonusInfo(subTitle);
        updateCardSelection(null);

        StringBuilder builder = new StringBuilder()
                .append(getStringRes(R.string.deposit_supply_gift_play_tip0))
                .append(String.format(getStringRes(R.string.deposit_supply_gift_play_tip1), baseAmount))
                .append(String.format(getStringRes(R.string.deposit_supply_gift_play_tip2), days))
                .append(String.format(getStringRes(R.string.deposit_supply_gift_play_tip3), discount))
                .append(String.format(getStringRes(R.string.deposit_supply_gift_play_tip4), soulNum, status));
        binding.playCardRoot.setText(builder);

        ImageLoader.load(binding.ivTotalSupply, R.drawable.deposit_s4);
        binding.tvTotalCoin1.setText(getTotalAmount());
        binding.tvTotalCoin.setText(String.format("+  %1$s天 x %2$s", days, discount));
        binding.tvTotalSupply.setText(String.format("+  %1s", soulNum));
    }

    /**
     * Unlike the other bind methods, this one passes baseAmount to updateTipText. The total line
     * is prefixed with a fixed growth-fund label.
     */
    private void bindGrowthFundPlay(String subTitle) {
        updateTipText(baseAmount);
        updateHintViews("", "");
        updateBonusInfo(subTitle);
        updateCardSelection(null);

        binding.tvTotalCoin.setText(String.format("成长基金资格 + %s", getTotalAmount()));
    }

    /**
     * gift and play each add a segment only when neither is empty nor "0". The base segment and
     * the closing tip4 text are always present, so gift "0" with play "2" adds only the card
     * segment.
     */
    private void bindVipGiftPlay(String subTitle, int pearType,
                                 String gift, String play) {
        updateTipText("");
        updateHintViews("", "");
        updateBonusInfo(subTitle);
        updateCardSelection(null);

        binding.tvTotalCoin1.setText(getTotalAmount());

        StringBuilder builder = new StringBuilder(getStringRes(R.string.play_vip_gift_tip0));
        builder.append(getStringRes(R.string.play_vip_gift_tip1));
        builder.append(getStringRes(R.string.play_vip_gift_tip2));
        builder.append(String.format(getStringRes(R.string.play_vip_gift_tip3_1), baseAmount));
        if (!TextUtils.isEmpty(gift) && !TextUtils.equals(gift, "0")) {
            binding.tvTotalCoin.setText(String.format(" +%s", gift));
            String pearName = bindSoulPear(binding.ivTotalCoin, pearType);
            builder.append(String.format(getStringRes(R.string.play_vip_gift_tip3_2), gift, pearName));
        }
        if (!TextUtils.isEmpty(play) && !TextUtils.equals(play, "0")) {
            ImageLoader.load(binding.ivTotalSupply, R.drawable.ic_card1);
            binding.tvTotalSupply.setText(String.format(" +%s", play));
            builder.append(String.format(getStringRes(R.string.play_vip_gift_tip3_3), play));
        }
        builder.append(";").append(getStringRes(R.string.play_vip_gift_tip4));
        binding.playCardRoot.setText(builder);
    }

    /**
     * Sets panel and row visibility for playType before any bind method writes text. playType -1,
     * 20 and any unlisted value fall to the final branch, which shows only the detail panel.
     */
    private void updateViewVisibility(String subTitle, String os) {
        if (playType == 4) {
            binding.playCardRoot.setVisibility(View.VISIBLE);
            binding.playDetailRoot.setVisibility(View.GONE);
            binding.playDayGiftRoot.setVisibility(View.GONE);

            binding.ivTotalSupply.setVisibility(View.VISIBLE);
            binding.tvTotalSupply.setVisibility(View.VISIBLE);
            binding.tvTotalCoin1.setVisibility(View.VISIBLE);
            binding.ivTotalCoin1.setVisibility(View.VISIBLE);

            binding.playCardRoot.setBackgroundResource(R.drawable._9gray06);
        } else if (playType == 10) {
            binding.playCardRoot.setVisibility(View.VISIBLE);
            binding.playDetailRoot.setVisibility(View.VISIBLE);
            binding.playDayGiftRoot.setVisibility(View.GONE);

            binding.playCardRoot.setBackgroundResource(R.drawable._9gray06);
            binding.playDetailRoot.setBackgroundResource(R.drawable._9gray06);
        } else if (playType == 12) {
            binding.playCardRoot.setVisibility(View.VISIBLE);
            binding.playDetailRoot.setVisibility(View.VISIBLE);
            binding.playDayGiftRoot.setVisibility(View.GONE);

            binding.tvTotalCoin1.setVisibility(View.VISIBLE);
            binding.ivTotalCoin1.setVisibility(View.VISIBLE);

            binding.playDetailRoot.setBackgroundResource(R.drawable._9gray06);
            binding.playCardRoot.setBackgroundResource(R.drawable._9gray06);

            // An empty or "0" subTitle hides the gift coin row. Otherwise the gift coin row is
            // shown.
            if (TextUtils.isEmpty(subTitle) || TextUtils.equals(subTitle, "0")) {
                binding.tvTotalCoin.setVisibility(View.GONE);
                binding.ivTotalCoin.setVisibility(View.GONE);
            } else {
                binding.tvTotalCoin.setVisibility(View.VISIBLE);
                binding.ivTotalCoin.setVisibility(View.VISIBLE);
            }

            // os follows the same empty-or-"0" rule as subTitle, but for the supply row.
            if (TextUtils.isEmpty(os) || TextUtils.equals(os, "0")) {
                binding.ivTotalSupply.setVisibility(View.GONE);
                binding.tvTotalSupply.setVisibility(View.GONE);
            } else {
                binding.ivTotalSupply.setVisibility(View.VISIBLE);
                binding.tvTotalSupply.setVisibility(View.VISIBLE);
            }
        } else if (playType == 21) {
            binding.playCardRoot.setVisibility(View.GONE);
            binding.playDetailRoot.setVisibility(View.VISIBLE);
            binding.playDayGiftRoot.setVisibility(View.VISIBLE);

            binding.ivTotalSupply.setVisibility(View.GONE);
            binding.tvTotalSupply.setVisibility(View.GONE);
            binding.tvTotalCoin.setVisibility(View.VISIBLE);
            binding.ivTotalCoin.setVisibility(View.GONE);
            binding.tvTotalCoin1.setVisibility(View.GONE);
            binding.ivTotalCoin1.setVisibility(View.GONE);

            binding.playDayGiftRoot.setBackgroundResource(R.drawable._9gray06);
            binding.playDetailRoot.setBackgroundResource(R.drawable._9gray06);
        } else if (playType == 22) {
            binding.playCardRoot.setVisibility(View.VISIBLE);
            binding.playDetailRoot.setVisibility(View.VISIBLE);
            binding.playDayGiftRoot.setVisibility(View.GONE);

            binding.tvTotalCoin1.setVisibility(View.VISIBLE);
            binding.ivTotalCoin1.setVisibility(View.VISIBLE);
            binding.ivTotalSupply.setVisibility(View.GONE);
            binding.tvTotalSupply.setVisibility(View.GONE);

            binding.playDetailRoot.setBackgroundResource(R.drawable._9gray06);
            binding.playCardRoot.setBackgroundResource(R.drawable._9gray06);

            // For type 22 the coin row also needs parseIntOr(os, 0) to equal 1. A subTitle of "5"
            // with os "2" therefore still hides the row.
            if (TextUtils.isEmpty(subTitle) || TextUtils.equals(subTitle, "0")
                    || DecimalUtils.parseIntOr(os, 0) != 1) {
                binding.tvTotalCoin.setVisibility(View.GONE);
                binding.ivTotalCoin.setVisibility(View.GONE);
            } else {
                binding.tvTotalCoin.setVisibility(View.VISIBLE);
                binding.ivTotalCoin.setVisibility(View.VISIBLE);
            }
        } else if (playType == 101) {
            binding.playCardRoot.setVisibility(View.VISIBLE);
            binding.playDetailRoot.setVisibility(View.GONE);
            binding.playDayGiftRoot.setVisibility(View.GONE);

            binding.ivTotalSupply.setVisibility(View.GONE);
            binding.tvTotalSupply.setVisibility(View.GONE);
            binding.tvTotalCoin.setVisibility(View.VISIBLE);
            binding.ivTotalCoin.setVisibility(View.GONE);
            binding.ivTotalCoin1.setVisibility(View.GONE);
            binding.tvTotalCoin1.setVisibility(View.GONE);

            binding.playCardRoot.setBackgroundResource(R.drawable._9gray06);
        } else {
            binding.playCardRoot.setVisibility(View.GONE);
            binding.playDetailRoot.setVisibility(View.VISIBLE);
            binding.playDayGiftRoot.setVisibility(View.GONE);

            binding.ivTotalSupply.setVisibility(View.GONE);
            binding.tvTotalSupply.setVisibility(View.GONE);
            binding.tvTotalCoin1.setVisibility(View.GONE);
            binding.ivTotalCoin1.setVisibility(View.GONE);

            binding.playDetailRoot.setBackgroundResource(R.drawable._9gray06);
        }
    }

    /**
     * The bonus applies only when subtitle and the session fields rankCharge and tomRankName are
     * all non-empty. It then comes from multiplyThreeTruncated of subtitle, "10" and rankCharge
     * divided by "100" at scale 4, truncated to scale 0. The hidden case stores "0", so
     * getTotalAmount always has a value to add.
     */
    private void updateBonusInfo(String subtitle) {
        if (TextUtils.isEmpty(subtitle) || TextUtils.isEmpty(App.getSession().rankCharge)
                || TextUtils.isEmpty(App.getSession().tomRankName)) {
            binding.ivWelfareCoin.setVisibility(View.GONE);
            binding.tvWelfareCoin.setVisibility(View.GONE);
            binding.tvWelfareText.setVisibility(View.GONE);
            binding.tvWelfareTip.setVisibility(View.GONE);
            bonusAmount = "0";
        } else {
            bonusAmount = DecimalUtils.multiplyThreeTruncated(subtitle, "10",
                    DecimalUtils.divideTruncated(App.getSession().rankCharge, "100", 4), 0);
            binding.tvWelfareCoin.setText(bonusAmount);
            binding.tvWelfareTip.setText(App.getSession().tomRankName + "（+" + App.getSession().rankCharge + "%）");
        }
    }

    /**
     * Entry point for each data refresh. A null or empty channel list shows the empty-play toast
     * and calls onDestroy, then returns before any binding is touched. Parameters are reused per
     * type; for playType 4, depositTitle goes in as subTitle, subTitle as amount and os as
     * giveAmount.
     */
    public void showPlayData(DigCardBean digCardBean, List<PayChannelBean> payChannels,
                             String depositTitle, int vipLevel, String price,
                             String usdtPrice, String count,
                             String xx,
                             String subTitle, String os) {
        if (payChannels == null || payChannels.size() == 0) {
            showToast(getStringRes(R.string.play_empty));
            onDestroy();
            return;
        }
        // show() comes before any binding access, because onCreate, which inflates binding and
        // creates playTypeAdapter, runs when the dialog is first shown.
        if (!isShowing()) {
            show();
        }
        playTypeAdapter.notifyDataChanged(true, payChannels);
        binding.tvPrice.setText(String.format("¥%s", price));

        // Visibility is set first, so each bind method only writes content into rows already shown
        // or hidden for this playType.
        updateViewVisibility(subTitle, os);
        // Most bind methods receive price as their subTitle, so updateBonusInfo computes the rank
        // bonus from the price.
        if (playType == -1) {
            bindPlainPlay(price);
        } else if (playType == 4) {
            // xx falls back to -1 here, which bindSoulPear maps to its default pearl. The other
            // types fall back to 0.
            bindCardPlay(depositTitle, vipLevel,
                    DecimalUtils.parseIntOr(xx, -1), subTitle, os);
        } else if (playType == 10) {
            bindSupplyGiftPlay(price, usdtPrice, count, xx, subTitle);
        } else if (playType == 12) {
            bindVipGiftPlay(price, DecimalUtils.parseIntOr(xx, 0), subTitle, os);
        } else if (playType == 22) {
            bindGiftPlay(price, DecimalUtils.parseIntOr(xx, 0),
                    subTitle, DecimalUtils.parseIntOr(os, 0));
        } else if (playType == 20) {
            bindGrowthFundPlay(price);
        } else if (playType == 21) {
            bindDailyGiftPlay(price, DecimalUtils.parseIntOr(xx, 0),
                    subTitle, DecimalUtils.parseIntOr(os, 0), depositTitle);
        } else if (playType == 101) {
            // Type 101 writes its two texts directly and skips updateBonusInfo and
            // updateCardSelection, so bonusAmount and selectedCardId keep their earlier values.
            binding.playCardRoot.setText(getStringRes(R.string.tz_buy_play_tip));
            binding.tvTotalCoin.setText(String.format("%s张挑战卡", os));
        } else {
            // Every remaining playType, including card types 1 and 9, takes the dig-card path,
            // with price, usdtPrice and count as subTitle, hint and discount.
            bindDigCardPlay(digCardBean, price, usdtPrice, count);
        }
    }

    /**
     * The picker's callback is updateCardSelection, so a card chosen in the picker refreshes
     * selectedCardId and the totals of this dialog.
     */
    public CardUseDialog getCardPicker() {
        if (cardPicker == null) {
            cardPicker = new CardUseDialog(activity, bottomStyle, this::updateCardSelection);
        }
        return cardPicker;
    }

    /**
     * Types 0 to 3 each load their own pearl icon and return its name. Any other type, such as -1
     * from an unparsable xx in bindCardPlay, gets the type-0 icon and name.
     */
    public String bindSoulPear(AppCompatImageView imageView, int type) {
        if (type == 0) {
            ImageLoader.load(imageView, R.drawable.soul_pear1_s);
            return "普通魂珠";
        } else if (type == 1) {
            ImageLoader.load(imageView, R.drawable.soul_pear2_s);
            return "稀有魂珠";
        } else if (type == 2) {
            ImageLoader.load(imageView, R.drawable.soul_pear3_s);
            return "史诗魂珠";
        } else if (type == 3) {
            ImageLoader.load(imageView, R.drawable.soul_pear4_s);
            return "传说魂珠";
        } else {
            ImageLoader.load(imageView, R.drawable.soul_pear1_s);
            return "普通魂珠";
        }
    }

    public boolean isCardPlayType() {
        return (playType == 1 || playType == 9);
    }

    /**
     * Tests the value passed in, not the playType field. bindCardPlay passes vipLevel, so 3 or 5
     * selects the 30-day card.
     */
    private boolean isMonthCard(int playType) {
        return (playType == 3 || playType == 5);
    }

    /**
     * Empty hook reached by tapping tvDigCardRate; subclasses may override it.
     */
    public void onConfirm() {

    }

    public void onSecondaryAction() {
    }

    /**
     * For non-card types it clears selectedCardId, disables the rate row and leaves the total
     * alone. For card types there are three outcomes: a null or disabled card shows the no-card
     * text, an enabled but unused card asks for a selection, and a card in use stores its cardId
     * and adds its extra coins to the total.
     */
    public void updateCardSelection(DigCardBean digCardBean) {
        if (!isCardPlayType()) {
            selectedCardId = "";
            binding.tvDigCardRate.setTextColor(getColorRes(R.color.color_808080));
            binding.tvDigCardRate.setText("不可用");
            binding.tvDigCard.setText("0");
            binding.tvDigCardRate.setEnabled(false);
        } else {
            if (digCardBean != null && digCardBean.mEnabled) {
                binding.tvDigCardRate.setEnabled(true);
                if (!digCardBean.mUse) {
                    selectedCardId = "";
                    binding.tvDigCardRate.setTextColor(getColorRes(R.color.color_808080));
                    binding.tvDigCardRate.setText("请选择掘金卡");
                    binding.tvDigCard.setText("0");
                    if (TextUtils.isEmpty(extraText)) {
                        binding.tvTotalCoin.setText(getTotalAmount());
                    } else {
                        binding.tvTotalCoin.setText(String.format("%1$s + %2$s", extraText, getTotalAmount()));
                    }
                } else {
                    selectedCardId = digCardBean.cardId;
                    binding.tvDigCardRate.setTextColor(getColorRes(R.color.color_F69600));
                    binding.tvDigCardRate.setText(String.format("额外获赠%s%%", digCardBean.cardRate));
                    // An empty cardRate counts as "0". It is divided by "100" at scale 4, then
                    // passed with baseAmount to multiplyTruncatedSafe for the extra coins, which
                    // addTruncated adds to getTotalAmount.
                    String diff = TextUtils.isEmpty(digCardBean.cardRate) ? "0" : digCardBean.cardRate;
                    String percent = DecimalUtils.divideTruncated(diff, "100", 4);
                    String coinSum = DecimalUtils.multiplyTruncatedSafe(baseAmount, percent, 0);
                    binding.tvDigCard.setText(coinSum);
                    if (TextUtils.isEmpty(extraText)) {
                        binding.tvTotalCoin.setText(DecimalUtils.addTruncated(getTotalAmount(), coinSum, 0));
                    } else {
                        binding.tvTotalCoin.setText(String.
                                format("%1$s + %2$s", extraText, DecimalUtils.addTruncated(getTotalAmount(), coinSum, 0)));
                    }
                }
            } else {
                selectedCardId = "";
                binding.tvDigCardRate.setTextColor(getColorRes(R.color.color_808080));
                binding.tvDigCardRate.setText("暂无可用掘金卡");
                binding.tvDigCard.setText("0");
                if (TextUtils.isEmpty(extraText)) {
                    binding.tvTotalCoin.setText(getTotalAmount());
                } else {
                    binding.tvTotalCoin.setText(String.format("%1$s + %2$s", extraText, getTotalAmount()));
                }
                // The row stays enabled even without a usable card, so a tap still reaches
                // onConfirm.
                binding.tvDigCardRate.setEnabled(true);
            }
        }
    }

    // The grade coin row stays hidden in both cases; only its text is updated.
    public void updateTipText(String subTitle) {
        if (TextUtils.isEmpty(subTitle)) {
            binding.ivGradeCoin.setVisibility(View.GONE);
            binding.tvGradeCoin.setVisibility(View.GONE);
            binding.tvGradeCoinTip.setVisibility(View.GONE);
        } else {
            binding.ivGradeCoin.setVisibility(View.GONE);
            binding.tvGradeCoin.setVisibility(View.GONE);
            binding.tvGradeCoinTip.setVisibility(View.GONE);
            binding.tvGradeCoin.setText(subTitle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding is inflated before anything else, because every other method here writes through
        // it.
        binding = DialogPlayVBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window;
        window = getWindow();
        WindowManager.LayoutParams params;
        params = window.getAttributes();
        // Bottom style spans the full width at content height, anchored to the bottom. Otherwise
        // the dialog uses the fixed dimen width at full height, centred.
        if (bottomStyle) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
        } else {
            params.width = getDimenPx(R.dimen.dimen_350dp);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
        }
        window.setAttributes(params);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is assigned inside setAdapter, so the field and the list share one instance
        // before showPlayData fills it.
        binding.recyclerView.setAdapter(playTypeAdapter = new PlayTypeAdapter());
        playTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onPlayTypeClick(adapter, view, position);
        });

        binding.ivClose.setOnClickListener(this::onCloseClick);
        // The dig-card rate text acts as the confirm control, while tvPlay triggers the secondary
        // action.
        binding.tvDigCardRate.setOnClickListener(this::onConfirmClick);
        binding.tvPlay.setOnClickListener(this::onExtraClick);

        // These coin icons are loaded once. Bind methods may later replace some of them, as
        // bindSoulPear does for ivTotalCoin.
        ImageLoader.load(binding.ivTotalCoin, R.drawable.zc_coin);
        ImageLoader.load(binding.ivTotalCoin1, R.drawable.zc_coin);
        ImageLoader.load(binding.ivGradeCoin, R.drawable.zc_coin);

        ImageLoader.load(binding.ivDiscountCoin, R.drawable.zc_coin);
        ImageLoader.load(binding.ivWelfareCoin, R.drawable.zc_coin);
        ImageLoader.load(binding.ivDigCard, R.drawable.zc_coin);
    }
}
