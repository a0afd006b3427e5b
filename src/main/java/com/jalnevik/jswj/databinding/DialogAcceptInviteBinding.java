/*
 * Binds the dialog_accept_invite layout to thirty-five typed child-view fields, plus a
 * ConstraintLayout root. Callers reach those views through the fields. Either inflate overload
 * builds the view tree and then delegates to bind; bind can also be used on its own with a tree
 * that already exists. bind checks each id in a fixed order and builds the binding only when every
 * lookup returns a view. Otherwise it throws a NullPointerException that names the first id it
 * could not find. The constructor is private, so every instance comes from a successful bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.imgageview.RoundedImageView;

public final class DialogAcceptInviteBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot. It holds the view passed to bind after that view
   * has been cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These thirteen image fields, from iv0CodeScore through iv0VipStateBtn, and the thirteen
   * matching text fields below are found by separate lookups, so a missing view in either set
   * stops bind.
   */
  @NonNull
  public final AppCompatImageView iv0CodeScore;

  @NonNull
  public final AppCompatImageView iv0CodeState;

  @NonNull
  public final AppCompatImageView iv0CodeStateBtn;

  @NonNull
  public final AppCompatImageView iv0CoinIc;

  @NonNull
  public final AppCompatImageView iv0CoinScore;

  @NonNull
  public final AppCompatImageView iv0CoinState;

  @NonNull
  public final AppCompatImageView iv0CoinStateBtn;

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

  /**
   * All fields are final and captured once in bind. If views are later removed or replaced in the
   * hierarchy, these references are not updated.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Declared as RoundedImageView, so the view under iv_head must be that class. Otherwise the
   * assignment in bind throws a ClassCastException rather than returning null.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final RefreshView tv0CodeScore;

  @NonNull
  public final RefreshView tv0CodeState;

  @NonNull
  public final RefreshView tv0CodeStateBtn;

  @NonNull
  public final RefreshView tv0CoinCoin;

  @NonNull
  public final RefreshView tv0CoinScore;

  @NonNull
  public final RefreshView tv0CoinState;

  @NonNull
  public final RefreshView tv0CoinStateBtn;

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

  @NonNull
  public final RefreshView tvDate;

  @NonNull
  public final RefreshView tvName;

  @NonNull
  public final RefreshView tvTitle;

  /**
   * Typed as LinearLayout, so user_info_root has to be a LinearLayout or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout userInfoRoot;

  /**
   * view0Line2 and viewLine are typed as plain View, so any view class under those ids is
   * accepted.
   */
  @NonNull
  public final View view0Line2;

  @NonNull
  public final View viewLine;

  /**
   * Takes the root plus thirty-five children in one fixed positional order that must match the
   * call in bind. Long runs of the same type, such as the thirteen AppCompatImageView parameters
   * at the start, mean that swapping two arguments would compile and quietly bind the wrong view
   * to a field.
   */
  private DialogAcceptInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv0CodeScore, @NonNull AppCompatImageView iv0CodeState,
      @NonNull AppCompatImageView iv0CodeStateBtn, @NonNull AppCompatImageView iv0CoinIc,
      @NonNull AppCompatImageView iv0CoinScore, @NonNull AppCompatImageView iv0CoinState,
      @NonNull AppCompatImageView iv0CoinStateBtn, @NonNull AppCompatImageView iv0DayScore,
      @NonNull AppCompatImageView iv0DayState, @NonNull AppCompatImageView iv0DayStateBtn,
      @NonNull AppCompatImageView iv0VipScore, @NonNull AppCompatImageView iv0VipState,
      @NonNull AppCompatImageView iv0VipStateBtn, @NonNull AppCompatImageView ivClose,
      @NonNull RoundedImageView ivHead, @NonNull AppCompatImageView ivImage,
      @NonNull RefreshView tv0CodeScore, @NonNull RefreshView tv0CodeState,
      @NonNull RefreshView tv0CodeStateBtn, @NonNull RefreshView tv0CoinCoin,
      @NonNull RefreshView tv0CoinScore, @NonNull RefreshView tv0CoinState,
      @NonNull RefreshView tv0CoinStateBtn, @NonNull RefreshView tv0DayScore,
      @NonNull RefreshView tv0DayState, @NonNull RefreshView tv0DayStateBtn,
      @NonNull RefreshView tv0VipScore, @NonNull RefreshView tv0VipState,
      @NonNull RefreshView tv0VipStateBtn, @NonNull RefreshView tvDate,
      @NonNull RefreshView tvName, @NonNull RefreshView tvTitle,
      @NonNull LinearLayout userInfoRoot, @NonNull View view0Line2, @NonNull View viewLine) {
    this.rootView = rootView;
    this.iv0CodeScore = iv0CodeScore;
    this.iv0CodeState = iv0CodeState;
    this.iv0CodeStateBtn = iv0CodeStateBtn;
    this.iv0CoinIc = iv0CoinIc;
    this.iv0CoinScore = iv0CoinScore;
    this.iv0CoinState = iv0CoinState;
    this.iv0CoinStateBtn = iv0CoinStateBtn;
    this.iv0DayScore = iv0DayScore;
    this.iv0DayState = iv0DayState;
    this.iv0DayStateBtn = iv0DayStateBtn;
    this.iv0VipScore = iv0VipScore;
    this.iv0VipState = iv0VipState;
    this.iv0VipStateBtn = iv0VipStateBtn;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivImage = ivImage;
    this.tv0CodeScore = tv0CodeScore;
    this.tv0CodeState = tv0CodeState;
    this.tv0CodeStateBtn = tv0CodeStateBtn;
    this.tv0CoinCoin = tv0CoinCoin;
    this.tv0CoinScore = tv0CoinScore;
    this.tv0CoinState = tv0CoinState;
    this.tv0CoinStateBtn = tv0CoinStateBtn;
    this.tv0DayScore = tv0DayScore;
    this.tv0DayState = tv0DayState;
    this.tv0DayStateBtn = tv0DayStateBtn;
    this.tv0VipScore = tv0VipScore;
    this.tv0VipState = tv0VipState;
    this.tv0VipStateBtn = tv0VipStateBtn;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.userInfoRoot = userInfoRoot;
    this.view0Line2 = view0Line2;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same view that bind received, already cast, so no cast is needed at the call site.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the inflater does not create layout params for the root. The dialog's
   * root sizing from the layout is only applied once the view is attached to some container.
   */
  @NonNull
  public static DialogAcceptInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcceptInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attachToRoot false lets the inflater build layout params suited to
    // that parent. Attaching is left to the explicit check below, so the returned root is the
    // inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.dialog_accept_invite, parent, false);
    // A true flag with a null parent fails here with a NullPointerException from addView, before
    // any view lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the listed ids. Each lookup is tested before the next
   * one starts, so an early failure skips the remaining searches. Views of the wrong class fail at
   * the assignment with a ClassCastException instead of reaching the null check.
   */
  @NonNull
  public static DialogAcceptInviteBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // Every null check breaks out to the same throw below, which shares one error path across the
    // thirty-five lookups. The return at the end of the block is the only exit that produces a
    // binding.
    missingId: {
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

      id = R.id.iv0_coin_ic;
      AppCompatImageView iv0CoinIc = ViewBindings.findChildViewById(rootView, id);
      if (iv0CoinIc == null) {
        break missingId;
      }

      id = R.id.iv0_coin_score;
      AppCompatImageView iv0CoinScore = ViewBindings.findChildViewById(rootView, id);
      if (iv0CoinScore == null) {
        break missingId;
      }

      id = R.id.iv0_coin_state;
      AppCompatImageView iv0CoinState = ViewBindings.findChildViewById(rootView, id);
      if (iv0CoinState == null) {
        break missingId;
      }

      id = R.id.iv0_coin_state_btn;
      AppCompatImageView iv0CoinStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (iv0CoinStateBtn == null) {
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

      // iv_close is the fourteenth lookup. If it and tv_date are both absent, the thirteen iv0
      // lookups succeed, the search stops here, and only iv_close is reported.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.tv0_coin_coin;
      RefreshView tv0CoinCoin = ViewBindings.findChildViewById(rootView, id);
      if (tv0CoinCoin == null) {
        break missingId;
      }

      id = R.id.tv0_coin_score;
      RefreshView tv0CoinScore = ViewBindings.findChildViewById(rootView, id);
      if (tv0CoinScore == null) {
        break missingId;
      }

      id = R.id.tv0_coin_state;
      RefreshView tv0CoinState = ViewBindings.findChildViewById(rootView, id);
      if (tv0CoinState == null) {
        break missingId;
      }

      id = R.id.tv0_coin_state_btn;
      RefreshView tv0CoinStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tv0CoinStateBtn == null) {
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

      id = R.id.tv_date;
      RefreshView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RefreshView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RefreshView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_info_root;
      LinearLayout userInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRoot == null) {
        break missingId;
      }

      id = R.id.view0_line2;
      View view0Line2 = ViewBindings.findChildViewById(rootView, id);
      if (view0Line2 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Argument order here must mirror the constructor's parameter order exactly. The cast throws
      // a ClassCastException if the root is not a ConstraintLayout, even after all thirty-five
      // children were found.
      return new DialogAcceptInviteBinding((ConstraintLayout) rootView, iv0CodeScore, iv0CodeState,
          iv0CodeStateBtn, iv0CoinIc, iv0CoinScore, iv0CoinState, iv0CoinStateBtn, iv0DayScore,
          iv0DayState, iv0DayStateBtn, iv0VipScore, iv0VipState, iv0VipStateBtn, ivClose, ivHead,
          ivImage, tv0CodeScore, tv0CodeState, tv0CodeStateBtn, tv0CoinCoin, tv0CoinScore,
          tv0CoinState, tv0CoinStateBtn, tv0DayScore, tv0DayState, tv0DayStateBtn, tv0VipScore,
          tv0VipState, tv0VipStateBtn, tvDate, tvName, tvTitle, userInfoRoot, view0Line2, viewLine);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message names
    // the view. getResourceName reads from the root view's Resources, so the id must belong to
    // this app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
