/*
 * Binds the item_adventure_task_invite0 layout, a ConstraintLayout root with fifty required
 * children, into final public fields. The inflate overloads build the tree and pass the root to
 * bind. bind looks each child up in sequence and keeps the current id in a local, so the first
 * failed lookup is reported by resource name in a NullPointerException. Only when every lookup
 * succeeds does bind call the private constructor, whose long positional argument list must match
 * the parameter order. The binding keeps no other state and changes nothing after construction.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.imgageview.RoundedImageView;

public final class ItemAdventureTaskInvite0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields from here down to ivVipStateBtn are image views. bind fills them in declaration
   * order, so this order is also the order in which a missing id gets reported.
   */
  @NonNull
  public final AppCompatImageView ivCodeScore;

  @NonNull
  public final AppCompatImageView ivCodeState;

  @NonNull
  public final AppCompatImageView ivCodeStateBtn;

  /**
   * Unlike the Code, Day and Vip groups, the Coin group also has this image and the tvCoinCoin
   * text, and there are no iv0Coin or tv0Coin fields further down.
   */
  @NonNull
  public final AppCompatImageView ivCoinIc;

  @NonNull
  public final AppCompatImageView ivCoinScore;

  @NonNull
  public final AppCompatImageView ivCoinState;

  @NonNull
  public final AppCompatImageView ivCoinStateBtn;

  @NonNull
  public final AppCompatImageView ivDayScore;

  @NonNull
  public final AppCompatImageView ivDayState;

  @NonNull
  public final AppCompatImageView ivDayStateBtn;

  /**
   * The only RoundedImageView here; every other image field is an AppCompatImageView. A tree where
   * this id sits on a plain image view therefore fails in bind with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatImageView ivVipScore;

  @NonNull
  public final AppCompatImageView ivVipState;

  @NonNull
  public final AppCompatImageView ivVipStateBtn;

  /**
   * RefreshView text fields start here and, like the image fields, come in Score, State and
   * StateBtn triples. Neighbouring fields share a type, so mixing two of them up would still
   * compile.
   */
  @NonNull
  public final RefreshView tvCodeScore;

  @NonNull
  public final RefreshView tvCodeState;

  @NonNull
  public final RefreshView tvCodeStateBtn;

  @NonNull
  public final RefreshView tvCoinCoin;

  @NonNull
  public final RefreshView tvCoinScore;

  @NonNull
  public final RefreshView tvCoinState;

  @NonNull
  public final RefreshView tvCoinStateBtn;

  @NonNull
  public final RefreshView tvDayScore;

  @NonNull
  public final RefreshView tvDayState;

  @NonNull
  public final RefreshView tvDayStateBtn;

  /**
   * tvName and tvVip are standalone RefreshView fields placed between the Day and Vip triples.
   * They are bound from tv0_name and tv0_vip.
   */
  @NonNull
  public final RefreshView tvName;

  @NonNull
  public final RefreshView tvVip;

  @NonNull
  public final RefreshView tvVipScore;

  @NonNull
  public final RefreshView tvVipState;

  @NonNull
  public final RefreshView tvVipStateBtn;

  /**
   * Declared as plain View, so any widget carrying the id is accepted without a cast failure; bind
   * only requires that it exists.
   */
  @NonNull
  public final View view0Line;

  @NonNull
  public final View view0Line2;

  /**
   * The iv0 and tv0 fields repeat the Code, Day and Vip triples with no Coin group. They are
   * filled by the last eighteen lookups in bind.
   */
  @NonNull
  public final AppCompatImageView iv0CodeScore;

  @NonNull
  public final AppCompatImageView iv0CodeState;

  @NonNull
  public final AppCompatImageView iv0CodeStateBtn;

  @NonNull
  public final AppCompatImageView iv0DayScore;

  @NonNull
  public final AppCompatImageView iv0DayState;

  @NonNull
  public final AppCompatImageView iv0DayStateBtn;

  @NonNull
  public final AppCompatImageView iv0VipScore;

  @NonNull
  public final AppCompatImageView iv0VipState;

  @NonNull
  public final AppCompatImageView iv0VipStateBtn;

  @NonNull
  public final RefreshView tv0CodeScore;

  @NonNull
  public final RefreshView tv0CodeState;

  @NonNull
  public final RefreshView tv0CodeStateBtn;

  @NonNull
  public final RefreshView tv0DayScore;

  @NonNull
  public final RefreshView tv0DayState;

  @NonNull
  public final RefreshView tv0DayStateBtn;

  @NonNull
  public final RefreshView tv0VipScore;

  @NonNull
  public final RefreshView tv0VipState;

  @NonNull
  public final RefreshView tv0VipStateBtn;

  /**
   * Private, so the only way in is bind, which never passes null. The danger sits at the call
   * site: fifty arguments of a few repeating types are matched purely by position.
   */
  private ItemAdventureTaskInvite0Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCodeScore, @NonNull AppCompatImageView ivCodeState,
      @NonNull AppCompatImageView ivCodeStateBtn, @NonNull AppCompatImageView ivCoinIc,
      @NonNull AppCompatImageView ivCoinScore, @NonNull AppCompatImageView ivCoinState,
      @NonNull AppCompatImageView ivCoinStateBtn, @NonNull AppCompatImageView ivDayScore,
      @NonNull AppCompatImageView ivDayState, @NonNull AppCompatImageView ivDayStateBtn,
      @NonNull RoundedImageView ivHead, @NonNull AppCompatImageView ivVip,
      @NonNull AppCompatImageView ivVipScore, @NonNull AppCompatImageView ivVipState,
      @NonNull AppCompatImageView ivVipStateBtn, @NonNull RefreshView tvCodeScore,
      @NonNull RefreshView tvCodeState, @NonNull RefreshView tvCodeStateBtn,
      @NonNull RefreshView tvCoinCoin, @NonNull RefreshView tvCoinScore,
      @NonNull RefreshView tvCoinState, @NonNull RefreshView tvCoinStateBtn,
      @NonNull RefreshView tvDayScore, @NonNull RefreshView tvDayState,
      @NonNull RefreshView tvDayStateBtn, @NonNull RefreshView tvName, @NonNull RefreshView tvVip,
      @NonNull RefreshView tvVipScore, @NonNull RefreshView tvVipState,
      @NonNull RefreshView tvVipStateBtn, @NonNull View view0Line, @NonNull View view0Line2,
      @NonNull AppCompatImageView iv0CodeScore, @NonNull AppCompatImageView iv0CodeState,
      @NonNull AppCompatImageView iv0CodeStateBtn, @NonNull AppCompatImageView iv0DayScore,
      @NonNull AppCompatImageView iv0DayState, @NonNull AppCompatImageView iv0DayStateBtn,
      @NonNull AppCompatImageView iv0VipScore, @NonNull AppCompatImageView iv0VipState,
      @NonNull AppCompatImageView iv0VipStateBtn, @NonNull RefreshView tv0CodeScore,
      @NonNull RefreshView tv0CodeState, @NonNull RefreshView tv0CodeStateBtn,
      @NonNull RefreshView tv0DayScore, @NonNull RefreshView tv0DayState,
      @NonNull RefreshView tv0DayStateBtn, @NonNull RefreshView tv0VipScore,
      @NonNull RefreshView tv0VipState, @NonNull RefreshView tv0VipStateBtn) {
    // Plain reference assignments; nothing is copied or validated here because bind has already
    // checked each view.
    this.rootView = rootView;
    this.ivCodeScore = ivCodeScore;
    this.ivCodeState = ivCodeState;
    this.ivCodeStateBtn = ivCodeStateBtn;
    this.ivCoinIc = ivCoinIc;
    this.ivCoinScore = ivCoinScore;
    this.ivCoinState = ivCoinState;
    this.ivCoinStateBtn = ivCoinStateBtn;
    this.ivDayScore = ivDayScore;
    this.ivDayState = ivDayState;
    this.ivDayStateBtn = ivDayStateBtn;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.ivVipScore = ivVipScore;
    this.ivVipState = ivVipState;
    this.ivVipStateBtn = ivVipStateBtn;
    this.tvCodeScore = tvCodeScore;
    this.tvCodeState = tvCodeState;
    this.tvCodeStateBtn = tvCodeStateBtn;
    this.tvCoinCoin = tvCoinCoin;
    this.tvCoinScore = tvCoinScore;
    this.tvCoinState = tvCoinState;
    this.tvCoinStateBtn = tvCoinStateBtn;
    this.tvDayScore = tvDayScore;
    this.tvDayState = tvDayState;
    this.tvDayStateBtn = tvDayStateBtn;
    this.tvName = tvName;
    this.tvVip = tvVip;
    this.tvVipScore = tvVipScore;
    this.tvVipState = tvVipState;
    this.tvVipStateBtn = tvVipStateBtn;
    this.view0Line = view0Line;
    this.view0Line2 = view0Line2;
    this.iv0CodeScore = iv0CodeScore;
    this.iv0CodeState = iv0CodeState;
    this.iv0CodeStateBtn = iv0CodeStateBtn;
    this.iv0DayScore = iv0DayScore;
    this.iv0DayState = iv0DayState;
    this.iv0DayStateBtn = iv0DayStateBtn;
    this.iv0VipScore = iv0VipScore;
    this.iv0VipState = iv0VipState;
    this.iv0VipStateBtn = iv0VipStateBtn;
    this.tv0CodeScore = tv0CodeScore;
    this.tv0CodeState = tv0CodeState;
    this.tv0CodeStateBtn = tv0CodeStateBtn;
    this.tv0DayScore = tv0DayScore;
    this.tv0DayState = tv0DayState;
    this.tv0DayStateBtn = tv0DayStateBtn;
    this.tv0VipScore = tv0VipScore;
    this.tv0VipState = tv0VipState;
    this.tv0VipStateBtn = tv0VipStateBtn;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is built without parent layout params and is left
   * unattached for the caller to add.
   */
  @NonNull
  public static ItemAdventureTaskInvite0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false the parent only shapes the layout params, and bind still receives the
   * item root; passing true to inflater.inflate would return the parent instead. If attachToParent
   * is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ItemAdventureTaskInvite0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adventure_task_invite0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any already inflated view can be passed in. Each id is looked up under rootView, and the final
   * cast requires the root to be a ConstraintLayout.
   */
  @NonNull
  public static ItemAdventureTaskInvite0Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives a break and can be read
    // when building the error message.
    int id;
    // The label and the String below share the name missingId. Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    missingId: {
      // Each step sets id, looks the view up and leaves the block on null. No later step runs
      // after a failure, so only one id is reported even when several are absent.
      id = R.id.iv0_code_score;
      AppCompatImageView ivCodeScore = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeScore == null) {
        break missingId;
      }

      id = R.id.iv0_code_state;
      AppCompatImageView ivCodeState = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeState == null) {
        break missingId;
      }

      id = R.id.iv0_code_state_btn;
      AppCompatImageView ivCodeStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeStateBtn == null) {
        break missingId;
      }

      // Lookup order follows field order, so iv0_coin_ic is checked before any text id. A layout
      // missing both iv0_coin_ic and tv0_coin_coin reports only iv0_coin_ic.
      id = R.id.iv0_coin_ic;
      AppCompatImageView ivCoinIc = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIc == null) {
        break missingId;
      }

      id = R.id.iv0_coin_score;
      AppCompatImageView ivCoinScore = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinScore == null) {
        break missingId;
      }

      id = R.id.iv0_coin_state;
      AppCompatImageView ivCoinState = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinState == null) {
        break missingId;
      }

      id = R.id.iv0_coin_state_btn;
      AppCompatImageView ivCoinStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinStateBtn == null) {
        break missingId;
      }

      id = R.id.iv0_day_score;
      AppCompatImageView ivDayScore = ViewBindings.findChildViewById(rootView, id);
      if (ivDayScore == null) {
        break missingId;
      }

      id = R.id.iv0_day_state;
      AppCompatImageView ivDayState = ViewBindings.findChildViewById(rootView, id);
      if (ivDayState == null) {
        break missingId;
      }

      id = R.id.iv0_day_state_btn;
      AppCompatImageView ivDayStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivDayStateBtn == null) {
        break missingId;
      }

      // Assigning the generic result to a RoundedImageView makes the type check happen here. A
      // different widget under this id throws ClassCastException instead of breaking out.
      id = R.id.iv0_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv0_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv0_vip_score;
      AppCompatImageView ivVipScore = ViewBindings.findChildViewById(rootView, id);
      if (ivVipScore == null) {
        break missingId;
      }

      id = R.id.iv0_vip_state;
      AppCompatImageView ivVipState = ViewBindings.findChildViewById(rootView, id);
      if (ivVipState == null) {
        break missingId;
      }

      id = R.id.iv0_vip_state_btn;
      AppCompatImageView ivVipStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivVipStateBtn == null) {
        break missingId;
      }

      // Text lookups begin only after the fifteen image lookups above, so a missing text id is
      // reported only when every one of those images was found.
      id = R.id.tv0_code_score;
      RefreshView tvCodeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeScore == null) {
        break missingId;
      }

      id = R.id.tv0_code_state;
      RefreshView tvCodeState = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeState == null) {
        break missingId;
      }

      id = R.id.tv0_code_state_btn;
      RefreshView tvCodeStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeStateBtn == null) {
        break missingId;
      }

      id = R.id.tv0_coin_coin;
      RefreshView tvCoinCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCoin == null) {
        break missingId;
      }

      id = R.id.tv0_coin_score;
      RefreshView tvCoinScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinScore == null) {
        break missingId;
      }

      id = R.id.tv0_coin_state;
      RefreshView tvCoinState = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinState == null) {
        break missingId;
      }

      id = R.id.tv0_coin_state_btn;
      RefreshView tvCoinStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinStateBtn == null) {
        break missingId;
      }

      id = R.id.tv0_day_score;
      RefreshView tvDayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDayScore == null) {
        break missingId;
      }

      id = R.id.tv0_day_state;
      RefreshView tvDayState = ViewBindings.findChildViewById(rootView, id);
      if (tvDayState == null) {
        break missingId;
      }

      id = R.id.tv0_day_state_btn;
      RefreshView tvDayStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStateBtn == null) {
        break missingId;
      }

      id = R.id.tv0_name;
      RefreshView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv0_vip;
      RefreshView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv0_vip_score;
      RefreshView tvVipScore = ViewBindings.findChildViewById(rootView, id);
      if (tvVipScore == null) {
        break missingId;
      }

      id = R.id.tv0_vip_state;
      RefreshView tvVipState = ViewBindings.findChildViewById(rootView, id);
      if (tvVipState == null) {
        break missingId;
      }

      id = R.id.tv0_vip_state_btn;
      RefreshView tvVipStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStateBtn == null) {
        break missingId;
      }

      // view0_line and view0_line2 only need to exist; as plain View they cannot fail on type.
      id = R.id.view0_line;
      View view0Line = ViewBindings.findChildViewById(rootView, id);
      if (view0Line == null) {
        break missingId;
      }

      id = R.id.view0_line2;
      View view0Line2 = ViewBindings.findChildViewById(rootView, id);
      if (view0Line2 == null) {
        break missingId;
      }

      // From here the remaining lookups fill the iv0 and tv0 fields, again in declaration order.
      id = R.id.iv0_code_score;
      AppCompatImageView iv0CodeScore = ViewBindings.findChildViewById(rootView, id);
      if (iv0CodeScore == null) {
        break missingId;
      }

      id = R.id.iv0_code_state;
      AppCompatImageView iv0CodeState = ViewBindings.findChildViewById(rootView, id);
      if (iv0CodeState == null) {
        break missingId;
      }

      id = R.id.iv0_code_state_btn;
      AppCompatImageView iv0CodeStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (iv0CodeStateBtn == null) {
        break missingId;
      }

      id = R.id.iv0_day_score;
      AppCompatImageView iv0DayScore = ViewBindings.findChildViewById(rootView, id);
      if (iv0DayScore == null) {
        break missingId;
      }

      id = R.id.iv0_day_state;
      AppCompatImageView iv0DayState = ViewBindings.findChildViewById(rootView, id);
      if (iv0DayState == null) {
        break missingId;
      }

      id = R.id.iv0_day_state_btn;
      AppCompatImageView iv0DayStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (iv0DayStateBtn == null) {
        break missingId;
      }

      id = R.id.iv0_vip_score;
      AppCompatImageView iv0VipScore = ViewBindings.findChildViewById(rootView, id);
      if (iv0VipScore == null) {
        break missingId;
      }

      id = R.id.iv0_vip_state;
      AppCompatImageView iv0VipState = ViewBindings.findChildViewById(rootView, id);
      if (iv0VipState == null) {
        break missingId;
      }

      id = R.id.iv0_vip_state_btn;
      AppCompatImageView iv0VipStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (iv0VipStateBtn == null) {
        break missingId;
      }

      id = R.id.tv0_code_score;
      RefreshView tv0CodeScore = ViewBindings.findChildViewById(rootView, id);
      if (tv0CodeScore == null) {
        break missingId;
      }

      id = R.id.tv0_code_state;
      RefreshView tv0CodeState = ViewBindings.findChildViewById(rootView, id);
      if (tv0CodeState == null) {
        break missingId;
      }

      id = R.id.tv0_code_state_btn;
      RefreshView tv0CodeStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tv0CodeStateBtn == null) {
        break missingId;
      }

      id = R.id.tv0_day_score;
      RefreshView tv0DayScore = ViewBindings.findChildViewById(rootView, id);
      if (tv0DayScore == null) {
        break missingId;
      }

      id = R.id.tv0_day_state;
      RefreshView tv0DayState = ViewBindings.findChildViewById(rootView, id);
      if (tv0DayState == null) {
        break missingId;
      }

      id = R.id.tv0_day_state_btn;
      RefreshView tv0DayStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tv0DayStateBtn == null) {
        break missingId;
      }

      id = R.id.tv0_vip_score;
      RefreshView tv0VipScore = ViewBindings.findChildViewById(rootView, id);
      if (tv0VipScore == null) {
        break missingId;
      }

      id = R.id.tv0_vip_state;
      RefreshView tv0VipState = ViewBindings.findChildViewById(rootView, id);
      if (tv0VipState == null) {
        break missingId;
      }

      id = R.id.tv0_vip_state_btn;
      RefreshView tv0VipStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tv0VipStateBtn == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Because most neighbours
      // share a type, reordering them here would compile yet swap which view each field holds.
      return new ItemAdventureTaskInvite0Binding((ConstraintLayout) rootView, ivCodeScore,
          ivCodeState, ivCodeStateBtn, ivCoinIc, ivCoinScore, ivCoinState, ivCoinStateBtn,
          ivDayScore, ivDayState, ivDayStateBtn, ivHead, ivVip, ivVipScore, ivVipState,
          ivVipStateBtn, tvCodeScore, tvCodeState, tvCodeStateBtn, tvCoinCoin, tvCoinScore,
          tvCoinState, tvCoinStateBtn, tvDayScore, tvDayState, tvDayStateBtn, tvName, tvVip,
          tvVipScore, tvVipState, tvVipStateBtn, view0Line, view0Line2, iv0CodeScore, iv0CodeState,
          iv0CodeStateBtn, iv0DayScore, iv0DayState, iv0DayStateBtn, iv0VipScore, iv0VipState,
          iv0VipStateBtn, tv0CodeScore, tv0CodeState, tv0CodeStateBtn, tv0DayScore, tv0DayState,
          tv0DayStateBtn, tv0VipScore, tv0VipState, tv0VipStateBtn);
    }
    // getResourceName turns the numeric id into "package:type/entry", e.g.
    // com.jalnevik.jswj:id/tv0_vip.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no partly filled binding ever exists. Callers see
    // the failure at bind time, not on first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
