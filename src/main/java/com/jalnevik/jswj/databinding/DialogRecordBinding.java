/*
 * Gives typed access to the views of the dialog_record layout. inflate builds the view tree from
 * that layout, and bind finds each required child by ID, throwing if any is absent. Every child ID
 * is resolved twice and stored under two field names (ivClose and closeIcon both come from
 * iv_close), so each pair refers to one view. bind can also be called directly on a root inflated
 * elsewhere, as long as that root is a LinearLayout.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.FixRefreshLayout;
import com.jalnevik.jswj.widget.MyViewPager;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is final
 * and fixed at that point.
 */
public final class DialogRecordBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind casts the incoming root to LinearLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ID iv_close, the same ID as closeIcon, so a listener set through either name lands
   * on one widget.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final LinearLayout llScore;

  /**
   * Typed as HorizontalScrollView even though the name starts with ll; tabScroll is the same view
   * from ID ll_tab.
   */
  @NonNull
  public final HorizontalScrollView llTab;

  @NonNull
  public final FixRefreshLayout smtRefresh;

  @NonNull
  public final MyViewPager viewPage;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final LinearLayout depositLayout;

  @NonNull
  public final LinearLayout gameLayout;

  @NonNull
  public final FixRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final HorizontalScrollView tabScroll;

  @NonNull
  public final MyViewPager viewPager;

  private DialogRecordBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llCoin, @NonNull LinearLayout llDeposit, @NonNull LinearLayout llGame,
      @NonNull LinearLayout llScore, @NonNull HorizontalScrollView llTab,
      @NonNull FixRefreshLayout smtRefresh, @NonNull MyViewPager viewPage,
      @NonNull AppCompatImageView closeIcon, @NonNull LinearLayout coinLayout,
      @NonNull LinearLayout depositLayout, @NonNull LinearLayout gameLayout,
      @NonNull FixRefreshLayout refreshLayout, @NonNull LinearLayout scoreLayout,
      @NonNull HorizontalScrollView tabScroll, @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCoin = llCoin;
    this.llDeposit = llDeposit;
    this.llGame = llGame;
    this.llScore = llScore;
    this.llTab = llTab;
    this.smtRefresh = smtRefresh;
    this.viewPage = viewPage;
    this.closeIcon = closeIcon;
    this.coinLayout = coinLayout;
    this.depositLayout = depositLayout;
    this.gameLayout = gameLayout;
    this.refreshLayout = refreshLayout;
    this.scoreLayout = scoreLayout;
    this.tabScroll = tabScroll;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies layout params;
    // attaching is done by hand below, so the inflated root is returned rather than the parent.
    View root = inflater.inflate(R.layout.dialog_record, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    // Each break skips the constructor call and falls through to the error code, with id still
    // holding the ID that just failed.
    missingId: {
      // Example: if ll_deposit is absent, iv_close and ll_coin are found, id becomes
      // R.id.ll_deposit, its lookup returns null, and the exception names that resource.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_deposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.ll_game;
      LinearLayout llGame = ViewBindings.findChildViewById(rootView, id);
      if (llGame == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      HorizontalScrollView llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.smtRefresh;
      FixRefreshLayout smtRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smtRefresh == null) {
        break missingId;
      }

      id = R.id.view_page;
      MyViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // From here the same IDs are looked up again for the second set of fields; each already
      // matched above, so these return the same views.
      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.ll_deposit;
      LinearLayout depositLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositLayout == null) {
        break missingId;
      }

      id = R.id.ll_game;
      LinearLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.smtRefresh;
      FixRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      HorizontalScrollView tabScroll = ViewBindings.findChildViewById(rootView, id);
      if (tabScroll == null) {
        break missingId;
      }

      id = R.id.view_page;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout, even
      // when every child was found.
      return new DialogRecordBinding((LinearLayout) rootView, ivClose, llCoin, llDeposit, llGame,
          llScore, llTab, smtRefresh, viewPage, closeIcon, coinLayout, depositLayout, gameLayout,
          refreshLayout, scoreLayout, tabScroll, viewPager);
    }
    // Turns the numeric ID into a resource name of the form package:id/entry, so the message shows
    // ll_deposit rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
