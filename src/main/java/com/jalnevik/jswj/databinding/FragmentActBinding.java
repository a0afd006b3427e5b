/*
 * Binds the views of the fragment_act layout to typed, final fields so callers reach them without
 * their own lookups. inflate builds the layout and hands its root to bind, which looks up each
 * required child by id in a fixed order and throws at the first one that is absent. The root
 * itself must be a FixRefreshLayout; it is kept both as the private root returned by getRoot and
 * as the public refreshLayout field. After construction the object only holds references and does
 * no further work.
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
import com.jalnevik.jswj.widget.RefreshView;

/**
 * Every field is final and is set once by the private constructor, so an instance can only come
 * from bind, which has already checked that none of the views is null.
 */
public final class FragmentActBinding implements ViewBinding {
  @NonNull
  private final FixRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView bgContent;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this field and
   * getRoot() return one view.
   */
  @NonNull
  public final FixRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout tabIntermediate;

  @NonNull
  public final LinearLayout tabLegend;

  @NonNull
  public final LinearLayout tabPremium;

  @NonNull
  public final LinearLayout tabPrimary;

  @NonNull
  public final HorizontalScrollView tabRoot;

  @NonNull
  public final RefreshView userRecord;

  @NonNull
  public final RefreshView userRewardNum;

  @NonNull
  public final LinearLayout userRewardNumRoot;

  @NonNull
  public final AppCompatImageView userTitle;

  @NonNull
  public final View userViewZw;

  @NonNull
  public final MyViewPager viewPage;

  private FragmentActBinding(@NonNull FixRefreshLayout rootView,
      @NonNull AppCompatImageView bgContent, @NonNull FixRefreshLayout refreshLayout,
      @NonNull LinearLayout tabIntermediate, @NonNull LinearLayout tabLegend,
      @NonNull LinearLayout tabPremium, @NonNull LinearLayout tabPrimary,
      @NonNull HorizontalScrollView tabRoot, @NonNull RefreshView userRecord,
      @NonNull RefreshView userRewardNum, @NonNull LinearLayout userRewardNumRoot,
      @NonNull AppCompatImageView userTitle, @NonNull View userViewZw,
      @NonNull MyViewPager viewPage) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.refreshLayout = refreshLayout;
    this.tabIntermediate = tabIntermediate;
    this.tabLegend = tabLegend;
    this.tabPremium = tabPremium;
    this.tabPrimary = tabPrimary;
    this.tabRoot = tabRoot;
    this.userRecord = userRecord;
    this.userRewardNum = userRewardNum;
    this.userRewardNumRoot = userRewardNumRoot;
    this.userTitle = userTitle;
    this.userViewZw = userViewZw;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public FixRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root has no container to build layout params from and is left
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand, so parent can still supply layout
   * params while the value handed to bind is the layout's own root rather than parent. Passing
   * true with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static FragmentActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if main_tab_legend is absent, id still holds R.id.main_tab_legend when the
    // break fires, and the two lines after the block turn it into the error message.
    missingId: {
      id = R.id.main_bg_content;
      AppCompatImageView bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is another type; it runs after the
      // bgContent lookup, so a missing background view is reported first.
      FixRefreshLayout refreshLayout = (FixRefreshLayout) rootView;

      id = R.id.main_tab_intermediate;
      LinearLayout tabIntermediate = ViewBindings.findChildViewById(rootView, id);
      if (tabIntermediate == null) {
        break missingId;
      }

      id = R.id.main_tab_legend;
      LinearLayout tabLegend = ViewBindings.findChildViewById(rootView, id);
      if (tabLegend == null) {
        break missingId;
      }

      id = R.id.main_tab_premium;
      LinearLayout tabPremium = ViewBindings.findChildViewById(rootView, id);
      if (tabPremium == null) {
        break missingId;
      }

      id = R.id.main_tab_primary;
      LinearLayout tabPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tabPrimary == null) {
        break missingId;
      }

      id = R.id.main_tab_root;
      HorizontalScrollView tabRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabRoot == null) {
        break missingId;
      }

      id = R.id.main_user_record;
      RefreshView userRecord = ViewBindings.findChildViewById(rootView, id);
      if (userRecord == null) {
        break missingId;
      }

      id = R.id.main_user_reward_num;
      RefreshView userRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (userRewardNum == null) {
        break missingId;
      }

      id = R.id.main_user_reward_num_root;
      LinearLayout userRewardNumRoot = ViewBindings.findChildViewById(rootView, id);
      if (userRewardNumRoot == null) {
        break missingId;
      }

      id = R.id.main_user_title;
      AppCompatImageView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.main_user_view_zw;
      View userViewZw = ViewBindings.findChildViewById(rootView, id);
      if (userViewZw == null) {
        break missingId;
      }

      id = R.id.main_view_page;
      MyViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new FragmentActBinding((FixRefreshLayout) rootView, bgContent, refreshLayout,
          tabIntermediate, tabLegend, tabPremium, tabPrimary, tabRoot, userRecord, userRewardNum,
          userRewardNumRoot, userTitle, userViewZw, viewPage);
    }
    // getResourceName returns the full name in package:type/entry form, ending for example in
    // id/main_user_title, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
