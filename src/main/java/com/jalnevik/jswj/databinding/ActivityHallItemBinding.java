/*
 * Inflates or wraps the activity_hall_item layout and exposes its children as typed, non-null
 * fields, so callers need no repeated findViewById calls. Both inflate overloads end in bind. bind
 * looks up every required child by ID, casts the root to FixRefreshLayout and passes all the views
 * to the private constructor in one call. A binding is created only after every lookup has
 * succeeded; a missing child instead aborts bind with a NullPointerException naming that ID. After
 * construction the object only holds references and does no further work.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.FixRefreshLayout;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.switcher.AutoViewSwitcher;

public final class ActivityHallItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * FixRefreshLayout so callers need no cast.
   */
  @NonNull
  private final FixRefreshLayout rootView;

  @NonNull
  public final AutoViewSwitcher awsSwitcher;

  @NonNull
  public final AppCompatImageView bgContent;

  @NonNull
  public final AppCompatImageView bgTitle;

  @NonNull
  public final AppCompatImageView dIvAw;

  @NonNull
  public final LinearLayout dRoot;

  @NonNull
  public final LinearLayout dvKf;

  @NonNull
  public final LinearLayout dvRefresh;

  @NonNull
  public final LinearLayout dvSeat;

  @NonNull
  public final FrameLayout flCoinRoot;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final LinearLayout llAws;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvHead;

  /**
   * The same object as rootView: bind fills it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final FixRefreshLayout refreshLayout;

  @NonNull
  public final RefreshView tvBack;

  @NonNull
  public final RefreshView tvCoin;

  @NonNull
  public final RefreshView tvScore;

  @NonNull
  public final View userViewZw;

  @NonNull
  public final AppCompatImageView awIcon;

  @NonNull
  public final View userView;

  /**
   * Private so that only bind can build an instance, which means every argument has been checked
   * for null first. The parameter order must match the single call at the end of bind.
   */
  private ActivityHallItemBinding(@NonNull FixRefreshLayout rootView,
      @NonNull AutoViewSwitcher awsSwitcher, @NonNull AppCompatImageView bgContent,
      @NonNull AppCompatImageView bgTitle, @NonNull AppCompatImageView dIvAw,
      @NonNull LinearLayout dRoot, @NonNull LinearLayout dvKf, @NonNull LinearLayout dvRefresh,
      @NonNull LinearLayout dvSeat, @NonNull FrameLayout flCoinRoot,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivRank,
      @NonNull LinearLayout llAws, @NonNull LinearLayout llBack, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvHead, @NonNull FixRefreshLayout refreshLayout,
      @NonNull RefreshView tvBack, @NonNull RefreshView tvCoin, @NonNull RefreshView tvScore,
      @NonNull View userViewZw, @NonNull AppCompatImageView awIcon, @NonNull View userView) {
    this.rootView = rootView;
    this.awsSwitcher = awsSwitcher;
    this.bgContent = bgContent;
    this.bgTitle = bgTitle;
    this.dIvAw = dIvAw;
    this.dRoot = dRoot;
    this.dvKf = dvKf;
    this.dvRefresh = dvRefresh;
    this.dvSeat = dvSeat;
    this.flCoinRoot = flCoinRoot;
    this.ivBack = ivBack;
    this.ivRank = ivRank;
    this.llAws = llAws;
    this.llBack = llBack;
    this.rv = rv;
    this.rvHead = rvHead;
    this.refreshLayout = refreshLayout;
    this.tvBack = tvBack;
    this.tvCoin = tvCoin;
    this.tvScore = tvScore;
    this.userViewZw = userViewZw;
    this.awIcon = awIcon;
    this.userView = userView;
  }

  @Override
  @NonNull
  public FixRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater has nothing to build the root's LayoutParams from
    // and drops its layout_* attributes; the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards by hand. Passing parent
    // still lets the inflater build LayoutParams for that parent type, and the returned root stays
    // the inflated view rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_hall_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHallItemBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found, for the error message.
    int id;
    // The labeled block works as a jump: each failed lookup breaks out with id still holding the
    // ID that failed, and leaving the block leads straight to the throw, while success returns
    // from inside it. Example: if bg_title is absent, awsSwitcher and bgContent are found, id
    // becomes R.id.bg_title, the lookup returns null and the message names bg_title.
    missingId: {
      id = R.id.aws_switcher;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the ID. The result is cast to the declared type, so a view of
      // another class with this ID throws ClassCastException at this assignment.
      AutoViewSwitcher awsSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (awsSwitcher == null) {
        break missingId;
      }

      id = R.id.bg_content;
      AppCompatImageView bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.bg_title;
      AppCompatImageView bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.dIv_aw;
      AppCompatImageView dIvAw = ViewBindings.findChildViewById(rootView, id);
      if (dIvAw == null) {
        break missingId;
      }

      id = R.id.d_root;
      LinearLayout dRoot = ViewBindings.findChildViewById(rootView, id);
      if (dRoot == null) {
        break missingId;
      }

      id = R.id.dv_kf;
      LinearLayout dvKf = ViewBindings.findChildViewById(rootView, id);
      if (dvKf == null) {
        break missingId;
      }

      id = R.id.dv_refresh;
      LinearLayout dvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dvRefresh == null) {
        break missingId;
      }

      id = R.id.dv_seat;
      LinearLayout dvSeat = ViewBindings.findChildViewById(rootView, id);
      if (dvSeat == null) {
        break missingId;
      }

      id = R.id.fl_coin_root;
      FrameLayout flCoinRoot = ViewBindings.findChildViewById(rootView, id);
      if (flCoinRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ll_aws;
      LinearLayout llAws = ViewBindings.findChildViewById(rootView, id);
      if (llAws == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_head;
      RecyclerView rvHead = ViewBindings.findChildViewById(rootView, id);
      if (rvHead == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for. Binding a view that is not a
      // FixRefreshLayout therefore throws ClassCastException here, but only after the fifteen
      // child lookups above have succeeded.
      FixRefreshLayout refreshLayout = (FixRefreshLayout) rootView;

      id = R.id.tv_back;
      RefreshView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      RefreshView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_score;
      RefreshView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.user_view_zw;
      View userViewZw = ViewBindings.findChildViewById(rootView, id);
      if (userViewZw == null) {
        break missingId;
      }

      id = R.id.dIv_aw;
      AppCompatImageView awIcon = ViewBindings.findChildViewById(rootView, id);
      if (awIcon == null) {
        break missingId;
      }

      id = R.id.user_view_zw;
      View userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // The root is cast again for the constructor's first argument, so rootView and refreshLayout
      // refer to the same object.
      return new ActivityHallItemBinding((FixRefreshLayout) rootView, awsSwitcher, bgContent,
          bgTitle, dIvAw, dRoot, dvKf, dvRefresh, dvSeat, flCoinRoot, ivBack, ivRank, llAws,
          llBack, rv, rvHead, refreshLayout, tvBack, tvCoin, tvScore, userViewZw, awIcon, userView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form so the message shows which element is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a partly filled binding, so the @NonNull fields hold
    // for every instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
