/*
 * Gives typed, non-null access to thirty-six child views of the dialog_play_v layout, whose root
 * is a LinearLayout. Either inflate overload inflates the layout and passes the root to bind,
 * which can also be called on a root inflated elsewhere. bind looks up each id in alphabetical
 * order of the ids and throws on the first one missing. Only when all are found does the private
 * constructor store them. Each call to bind or inflate builds a new instance, and the binding
 * holds nothing beyond the views it was given.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;

public final class DialogPlayVBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field below, this is set once from the lookup of the id whose snake_case name
   * matches the field. recyclerView is the one exception, since it comes from R.id.rv.
   */
  @NonNull
  public final AppCompatImageView dayGiftCoinIv;

  @NonNull
  public final RefreshView dayGiftCoinTv;

  @NonNull
  public final AppCompatImageView dayGiftPearIv;

  @NonNull
  public final RefreshView dayGiftPearName;

  @NonNull
  public final RefreshView dayGiftPearTv;

  @NonNull
  public final RefreshView dayGiftTzTv;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDigCard;

  @NonNull
  public final AppCompatImageView ivDiscountCoin;

  @NonNull
  public final AppCompatImageView ivGradeCoin;

  @NonNull
  public final AppCompatImageView ivTotalCoin;

  @NonNull
  public final AppCompatImageView ivTotalCoin1;

  @NonNull
  public final AppCompatImageView ivTotalSupply;

  @NonNull
  public final AppCompatImageView ivWelfareCoin;

  @NonNull
  public final LinearLayout llMailBoxLine;

  @NonNull
  public final RefreshView playCardRoot;

  /**
   * playDayGiftRoot and playDetailRoot are both ConstraintLayout, so they too are a same-typed
   * pair whose constructor arguments could be swapped without a compile error.
   */
  @NonNull
  public final ConstraintLayout playDayGiftRoot;

  @NonNull
  public final ConstraintLayout playDetailRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshView tvDigCard;

  @NonNull
  public final RefreshView tvDigCardRate;

  @NonNull
  public final RefreshView tvDigCardText;

  @NonNull
  public final RefreshView tvDiscountCoin;

  @NonNull
  public final RefreshView tvDiscountText;

  @NonNull
  public final RefreshView tvDiscountTip;

  @NonNull
  public final RefreshView tvGradeCoin;

  @NonNull
  public final RefreshView tvGradeCoinTip;

  @NonNull
  public final RefreshView tvPlay;

  @NonNull
  public final RefreshView tvPrice;

  @NonNull
  public final RefreshView tvTotalCoin;

  @NonNull
  public final RefreshView tvTotalCoin1;

  @NonNull
  public final RefreshView tvTotalSupply;

  @NonNull
  public final RefreshView tvTotalTip;

  @NonNull
  public final RefreshView tvWelfareCoin;

  @NonNull
  public final RefreshView tvWelfareText;

  @NonNull
  public final RefreshView tvWelfareTip;

  /**
   * Twenty-two parameters are RefreshView and ten are AppCompatImageView. Swapping two arguments
   * of the same type in the call from bind still compiles but binds fields to the wrong views, so
   * that call must keep exactly this parameter order.
   */
  private DialogPlayVBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dayGiftCoinIv, @NonNull RefreshView dayGiftCoinTv,
      @NonNull AppCompatImageView dayGiftPearIv, @NonNull RefreshView dayGiftPearName,
      @NonNull RefreshView dayGiftPearTv, @NonNull RefreshView dayGiftTzTv,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDigCard,
      @NonNull AppCompatImageView ivDiscountCoin, @NonNull AppCompatImageView ivGradeCoin,
      @NonNull AppCompatImageView ivTotalCoin, @NonNull AppCompatImageView ivTotalCoin1,
      @NonNull AppCompatImageView ivTotalSupply, @NonNull AppCompatImageView ivWelfareCoin,
      @NonNull LinearLayout llMailBoxLine, @NonNull RefreshView playCardRoot,
      @NonNull ConstraintLayout playDayGiftRoot, @NonNull ConstraintLayout playDetailRoot,
      @NonNull RecyclerView recyclerView, @NonNull RefreshView tvDigCard,
      @NonNull RefreshView tvDigCardRate, @NonNull RefreshView tvDigCardText,
      @NonNull RefreshView tvDiscountCoin, @NonNull RefreshView tvDiscountText,
      @NonNull RefreshView tvDiscountTip, @NonNull RefreshView tvGradeCoin,
      @NonNull RefreshView tvGradeCoinTip, @NonNull RefreshView tvPlay, @NonNull RefreshView tvPrice,
      @NonNull RefreshView tvTotalCoin, @NonNull RefreshView tvTotalCoin1,
      @NonNull RefreshView tvTotalSupply, @NonNull RefreshView tvTotalTip,
      @NonNull RefreshView tvWelfareCoin, @NonNull RefreshView tvWelfareText,
      @NonNull RefreshView tvWelfareTip) {
    this.rootView = rootView;
    this.dayGiftCoinIv = dayGiftCoinIv;
    this.dayGiftCoinTv = dayGiftCoinTv;
    this.dayGiftPearIv = dayGiftPearIv;
    this.dayGiftPearName = dayGiftPearName;
    this.dayGiftPearTv = dayGiftPearTv;
    this.dayGiftTzTv = dayGiftTzTv;
    this.ivClose = ivClose;
    this.ivDigCard = ivDigCard;
    this.ivDiscountCoin = ivDiscountCoin;
    this.ivGradeCoin = ivGradeCoin;
    this.ivTotalCoin = ivTotalCoin;
    this.ivTotalCoin1 = ivTotalCoin1;
    this.ivTotalSupply = ivTotalSupply;
    this.ivWelfareCoin = ivWelfareCoin;
    this.llMailBoxLine = llMailBoxLine;
    this.playCardRoot = playCardRoot;
    this.playDayGiftRoot = playDayGiftRoot;
    this.playDetailRoot = playDetailRoot;
    this.recyclerView = recyclerView;
    this.tvDigCard = tvDigCard;
    this.tvDigCardRate = tvDigCardRate;
    this.tvDigCardText = tvDigCardText;
    this.tvDiscountCoin = tvDiscountCoin;
    this.tvDiscountText = tvDiscountText;
    this.tvDiscountTip = tvDiscountTip;
    this.tvGradeCoin = tvGradeCoin;
    this.tvGradeCoinTip = tvGradeCoinTip;
    this.tvPlay = tvPlay;
    this.tvPrice = tvPrice;
    this.tvTotalCoin = tvTotalCoin;
    this.tvTotalCoin1 = tvTotalCoin1;
    this.tvTotalSupply = tvTotalSupply;
    this.tvTotalTip = tvTotalTip;
    this.tvWelfareCoin = tvWelfareCoin;
    this.tvWelfareText = tvWelfareText;
    this.tvWelfareTip = tvWelfareTip;
  }

  /**
   * Returns the same LinearLayout given to the constructor on every call; the binding never
   * re-inflates or re-looks-up anything.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayVBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for LayoutParams. Attaching happens below so that bind receives the
    // inflated root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_play_v, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayVBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out with id holding the id that failed. Since the block ends in a
    // return, the lines after it run only after such a break.
    missingId: {
      id = R.id.day_gift_coin_iv;
      // findChildViewById searches the root's descendants, not only its direct children, and
      // yields null when none has the id. A match of another type throws ClassCastException at
      // this assignment.
      AppCompatImageView dayGiftCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (dayGiftCoinIv == null) {
        break missingId;
      }

      id = R.id.day_gift_coin_tv;
      RefreshView dayGiftCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (dayGiftCoinTv == null) {
        break missingId;
      }

      id = R.id.day_gift_pear_iv;
      AppCompatImageView dayGiftPearIv = ViewBindings.findChildViewById(rootView, id);
      if (dayGiftPearIv == null) {
        break missingId;
      }

      id = R.id.day_gift_pear_name;
      RefreshView dayGiftPearName = ViewBindings.findChildViewById(rootView, id);
      if (dayGiftPearName == null) {
        break missingId;
      }

      id = R.id.day_gift_pear_tv;
      RefreshView dayGiftPearTv = ViewBindings.findChildViewById(rootView, id);
      if (dayGiftPearTv == null) {
        break missingId;
      }

      id = R.id.day_gift_tz_tv;
      RefreshView dayGiftTzTv = ViewBindings.findChildViewById(rootView, id);
      if (dayGiftTzTv == null) {
        break missingId;
      }

      // iv_close is also looked up by other bindings. Because the search is confined to rootView,
      // a view with this id in another inflated layout is never picked up here.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dig_card;
      AppCompatImageView ivDigCard = ViewBindings.findChildViewById(rootView, id);
      if (ivDigCard == null) {
        break missingId;
      }

      id = R.id.iv_discount_coin;
      AppCompatImageView ivDiscountCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountCoin == null) {
        break missingId;
      }

      id = R.id.iv_grade_coin;
      AppCompatImageView ivGradeCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeCoin == null) {
        break missingId;
      }

      id = R.id.iv_total_coin;
      AppCompatImageView ivTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalCoin == null) {
        break missingId;
      }

      // iv_total_coin and iv_total_coin1 are separate ids, and each must be present for bind to
      // succeed.
      id = R.id.iv_total_coin1;
      AppCompatImageView ivTotalCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalCoin1 == null) {
        break missingId;
      }

      id = R.id.iv_total_supply;
      AppCompatImageView ivTotalSupply = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalSupply == null) {
        break missingId;
      }

      id = R.id.iv_welfare_coin;
      AppCompatImageView ivWelfareCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfareCoin == null) {
        break missingId;
      }

      // Containers are required just like leaf views. Deleting ll_mail_box_line,
      // play_day_gift_root or play_detail_root from the layout makes bind throw even if their
      // former children stay.
      id = R.id.ll_mail_box_line;
      LinearLayout llMailBoxLine = ViewBindings.findChildViewById(rootView, id);
      if (llMailBoxLine == null) {
        break missingId;
      }

      id = R.id.play_card_root;
      RefreshView playCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (playCardRoot == null) {
        break missingId;
      }

      id = R.id.play_day_gift_root;
      ConstraintLayout playDayGiftRoot = ViewBindings.findChildViewById(rootView, id);
      if (playDayGiftRoot == null) {
        break missingId;
      }

      id = R.id.play_detail_root;
      ConstraintLayout playDetailRoot = ViewBindings.findChildViewById(rootView, id);
      if (playDetailRoot == null) {
        break missingId;
      }

      // A failure at this step produces a message ending in id/rv, which is the name to search for
      // in the layout rather than the field name.
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dig_card;
      RefreshView tvDigCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDigCard == null) {
        break missingId;
      }

      id = R.id.tv_dig_card_rate;
      RefreshView tvDigCardRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDigCardRate == null) {
        break missingId;
      }

      id = R.id.tv_dig_card_text;
      RefreshView tvDigCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvDigCardText == null) {
        break missingId;
      }

      id = R.id.tv_discount_coin;
      RefreshView tvDiscountCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCoin == null) {
        break missingId;
      }

      id = R.id.tv_discount_text;
      RefreshView tvDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountText == null) {
        break missingId;
      }

      id = R.id.tv_discount_tip;
      RefreshView tvDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTip == null) {
        break missingId;
      }

      id = R.id.tv_grade_coin;
      RefreshView tvGradeCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeCoin == null) {
        break missingId;
      }

      id = R.id.tv_grade_coin_tip;
      RefreshView tvGradeCoinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeCoinTip == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id. So with tv_play and tv_price both absent, the
      // message names tv_play and tv_price is never checked.
      id = R.id.tv_play;
      RefreshView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      RefreshView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_coin;
      RefreshView tvTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoin == null) {
        break missingId;
      }

      id = R.id.tv_total_coin1;
      RefreshView tvTotalCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoin1 == null) {
        break missingId;
      }

      id = R.id.tv_total_supply;
      RefreshView tvTotalSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSupply == null) {
        break missingId;
      }

      id = R.id.tv_total_tip;
      RefreshView tvTotalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTip == null) {
        break missingId;
      }

      id = R.id.tv_welfare_coin;
      RefreshView tvWelfareCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareCoin == null) {
        break missingId;
      }

      id = R.id.tv_welfare_text;
      RefreshView tvWelfareText = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareText == null) {
        break missingId;
      }

      // This is the last of the thirty-six lookups, so reaching the return below means every one
      // succeeded.
      id = R.id.tv_welfare_tip;
      RefreshView tvWelfareTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareTip == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast to LinearLayout runs
      // only here, after all lookups, so a wrong root type throws ClassCastException rather than
      // the missing-view error.
      return new DialogPlayVBinding((LinearLayout) rootView, dayGiftCoinIv, dayGiftCoinTv,
          dayGiftPearIv, dayGiftPearName, dayGiftPearTv, dayGiftTzTv, ivClose, ivDigCard,
          ivDiscountCoin, ivGradeCoin, ivTotalCoin, ivTotalCoin1, ivTotalSupply, ivWelfareCoin,
          llMailBoxLine, playCardRoot, playDayGiftRoot, playDetailRoot, recyclerView, tvDigCard,
          tvDigCardRate, tvDigCardText, tvDiscountCoin, tvDiscountText, tvDiscountTip, tvGradeCoin,
          tvGradeCoinTip, tvPlay, tvPrice, tvTotalCoin, tvTotalCoin1, tvTotalSupply, tvTotalTip,
          tvWelfareCoin, tvWelfareText, tvWelfareTip);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_welfare_tip, with all
    // earlier ids found, is reported with a message ending in id/tv_welfare_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
