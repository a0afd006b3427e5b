/*
 * Binds the children of the module_rank_month layout to typed final fields, so callers can use
 * them without their own findViewById calls. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child by resource id in a fixed order and calls
 * the private constructor only when every one is present. The first id with no matching view
 * aborts the bind with a NullPointerException that names it. Several fields are filled from the
 * same id, so monthAppBar and appBar, for example, refer to one view object.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.MyViewPager;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.TimeDateRefreshView;
import com.jalnevik.jswj.widget.appbar.AppBarStateLayout;

/**
 * Twenty-five view fields cover twelve distinct ids. Each month-prefixed field has its own id, and
 * every later field repeats one of those ids, so a change made through one field is visible
 * through its twin.
 */
public final class ModuleRankMonthBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the view passed to bind, narrowed to
   * FrameLayout by the cast there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarStateLayout monthAppBar;

  @NonNull
  public final RefreshView monthRankTv;

  @NonNull
  public final HorizontalScrollView monthTabRoot;

  @NonNull
  public final ConstraintLayout monthTabTz;

  @NonNull
  public final TimeDateRefreshView monthTime;

  @NonNull
  public final AppCompatImageView monthTzCoinIv;

  @NonNull
  public final RefreshView monthTzCoinTv;

  @NonNull
  public final RefreshView monthTzNum;

  @NonNull
  public final AppCompatImageView monthTzRewardIv;

  @NonNull
  public final RefreshView monthTzRewardTv;

  @NonNull
  public final LinearLayout monthTzRoot;

  @NonNull
  public final MyViewPager monthViewPage;

  /**
   * Found with R.id.month_app_bar, the same id as monthAppBar, so both fields hold one view.
   */
  @NonNull
  public final AppBarStateLayout appBar;

  /**
   * Found with R.id.month_time, as are monthTime and time, so all three fields refer to the same
   * view.
   */
  @NonNull
  public final TimeDateRefreshView countdown;

  /**
   * monthList, monthPager and viewPage are all looked up with R.id.month_view_page, so they hold
   * the view monthViewPage holds; an adapter set through one is seen through the others.
   */
  @NonNull
  public final MyViewPager monthList;

  @NonNull
  public final MyViewPager monthPager;

  /**
   * Same view as monthRankTv, found with R.id.month_rank_tv.
   */
  @NonNull
  public final RefreshView rankTv;

  /**
   * Same view as monthTabTz, found with R.id.month_tab_tz.
   */
  @NonNull
  public final ConstraintLayout tabTz;

  @NonNull
  public final TimeDateRefreshView time;

  /**
   * Same view as monthTzCoinIv, found with R.id.month_tz_coin_iv.
   */
  @NonNull
  public final AppCompatImageView tzCoinIv;

  /**
   * Found with R.id.month_tz_reward_iv, so it is the view monthTzRewardIv holds, not a separate
   * icon.
   */
  @NonNull
  public final AppCompatImageView tzIcon;

  /**
   * Found with R.id.month_tz_num, so it is the view monthTzNum holds; no id of its own backs it.
   */
  @NonNull
  public final RefreshView tzRank;

  /**
   * Same view as monthTzRewardTv, found with R.id.month_tz_reward_tv.
   */
  @NonNull
  public final RefreshView tzReward;

  /**
   * Found with R.id.month_tz_coin_tv, so it is the view monthTzCoinTv holds.
   */
  @NonNull
  public final RefreshView tzTotalScore;

  @NonNull
  public final MyViewPager viewPage;

  /**
   * Private, so instances come only from bind, which has already rejected every null. Parameters
   * are positional and many share a type, so reordering them here or in bind's call still compiles
   * but wires views to the wrong fields.
   */
  private ModuleRankMonthBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarStateLayout monthAppBar, @NonNull RefreshView monthRankTv,
      @NonNull HorizontalScrollView monthTabRoot, @NonNull ConstraintLayout monthTabTz,
      @NonNull TimeDateRefreshView monthTime, @NonNull AppCompatImageView monthTzCoinIv,
      @NonNull RefreshView monthTzCoinTv, @NonNull RefreshView monthTzNum,
      @NonNull AppCompatImageView monthTzRewardIv, @NonNull RefreshView monthTzRewardTv,
      @NonNull LinearLayout monthTzRoot, @NonNull MyViewPager monthViewPage,
      @NonNull AppBarStateLayout appBar, @NonNull TimeDateRefreshView countdown,
      @NonNull MyViewPager monthList, @NonNull MyViewPager monthPager, @NonNull RefreshView rankTv,
      @NonNull ConstraintLayout tabTz, @NonNull TimeDateRefreshView time,
      @NonNull AppCompatImageView tzCoinIv, @NonNull AppCompatImageView tzIcon,
      @NonNull RefreshView tzRank, @NonNull RefreshView tzReward, @NonNull RefreshView tzTotalScore,
      @NonNull MyViewPager viewPage) {
    this.rootView = rootView;
    this.monthAppBar = monthAppBar;
    this.monthRankTv = monthRankTv;
    this.monthTabRoot = monthTabRoot;
    this.monthTabTz = monthTabTz;
    this.monthTime = monthTime;
    this.monthTzCoinIv = monthTzCoinIv;
    this.monthTzCoinTv = monthTzCoinTv;
    this.monthTzNum = monthTzNum;
    this.monthTzRewardIv = monthTzRewardIv;
    this.monthTzRewardTv = monthTzRewardTv;
    this.monthTzRoot = monthTzRoot;
    this.monthViewPage = monthViewPage;
    this.appBar = appBar;
    this.countdown = countdown;
    this.monthList = monthList;
    this.monthPager = monthPager;
    this.rankTv = rankTv;
    this.tabTz = tabTz;
    this.time = time;
    this.tzCoinIv = tzCoinIv;
    this.tzIcon = tzIcon;
    this.tzRank = tzRank;
    this.tzReward = tzReward;
    this.tzTotalScore = tzTotalScore;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is returned detached.
   */
  @NonNull
  public static ModuleRankMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRankMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When a parent is given, it is used only to build the root's
    // layout params, and the returned view is the layout root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.module_rank_month, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRankMonthBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw after it, so the return at its end
    // is reached only when every lookup found its view.
    missingId: {
      id = R.id.month_app_bar;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // none matches. On the first null, the remaining ids are not tried.
      AppBarStateLayout monthAppBar = ViewBindings.findChildViewById(rootView, id);
      if (monthAppBar == null) {
        break missingId;
      }

      id = R.id.month_rank_tv;
      RefreshView monthRankTv = ViewBindings.findChildViewById(rootView, id);
      if (monthRankTv == null) {
        break missingId;
      }

      id = R.id.month_tab_root;
      HorizontalScrollView monthTabRoot = ViewBindings.findChildViewById(rootView, id);
      if (monthTabRoot == null) {
        break missingId;
      }

      id = R.id.month_tab_tz;
      ConstraintLayout monthTabTz = ViewBindings.findChildViewById(rootView, id);
      if (monthTabTz == null) {
        break missingId;
      }

      id = R.id.month_time;
      TimeDateRefreshView monthTime = ViewBindings.findChildViewById(rootView, id);
      if (monthTime == null) {
        break missingId;
      }

      id = R.id.month_tz_coin_iv;
      AppCompatImageView monthTzCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (monthTzCoinIv == null) {
        break missingId;
      }

      id = R.id.month_tz_coin_tv;
      RefreshView monthTzCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTzCoinTv == null) {
        break missingId;
      }

      id = R.id.month_tz_num;
      RefreshView monthTzNum = ViewBindings.findChildViewById(rootView, id);
      if (monthTzNum == null) {
        break missingId;
      }

      id = R.id.month_tz_reward_iv;
      AppCompatImageView monthTzRewardIv = ViewBindings.findChildViewById(rootView, id);
      if (monthTzRewardIv == null) {
        break missingId;
      }

      id = R.id.month_tz_reward_tv;
      RefreshView monthTzRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTzRewardTv == null) {
        break missingId;
      }

      id = R.id.month_tz_root;
      LinearLayout monthTzRoot = ViewBindings.findChildViewById(rootView, id);
      if (monthTzRoot == null) {
        break missingId;
      }

      id = R.id.month_view_page;
      MyViewPager monthViewPage = ViewBindings.findChildViewById(rootView, id);
      if (monthViewPage == null) {
        break missingId;
      }

      // Repeats the month_app_bar lookup above. On the same tree it finds the same view, so this
      // check passes whenever the first one did, and the same holds for every later repeated id.
      id = R.id.month_app_bar;
      AppBarStateLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.month_time;
      TimeDateRefreshView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.month_view_page;
      MyViewPager monthList = ViewBindings.findChildViewById(rootView, id);
      if (monthList == null) {
        break missingId;
      }

      id = R.id.month_view_page;
      MyViewPager monthPager = ViewBindings.findChildViewById(rootView, id);
      if (monthPager == null) {
        break missingId;
      }

      id = R.id.month_rank_tv;
      RefreshView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.month_tab_tz;
      ConstraintLayout tabTz = ViewBindings.findChildViewById(rootView, id);
      if (tabTz == null) {
        break missingId;
      }

      id = R.id.month_time;
      TimeDateRefreshView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.month_tz_coin_iv;
      AppCompatImageView tzCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (tzCoinIv == null) {
        break missingId;
      }

      id = R.id.month_tz_reward_iv;
      AppCompatImageView tzIcon = ViewBindings.findChildViewById(rootView, id);
      if (tzIcon == null) {
        break missingId;
      }

      id = R.id.month_tz_num;
      RefreshView tzRank = ViewBindings.findChildViewById(rootView, id);
      if (tzRank == null) {
        break missingId;
      }

      id = R.id.month_tz_reward_tv;
      RefreshView tzReward = ViewBindings.findChildViewById(rootView, id);
      if (tzReward == null) {
        break missingId;
      }

      id = R.id.month_tz_coin_tv;
      RefreshView tzTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tzTotalScore == null) {
        break missingId;
      }

      id = R.id.month_view_page;
      MyViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after all lookups succeed, so a root of another type
      // fails here with ClassCastException rather than with the missing-view exception.
      return new ModuleRankMonthBinding((FrameLayout) rootView, monthAppBar, monthRankTv,
          monthTabRoot, monthTabTz, monthTime, monthTzCoinIv, monthTzCoinTv, monthTzNum,
          monthTzRewardIv, monthTzRewardTv, monthTzRoot, monthViewPage, appBar, countdown,
          monthList, monthPager, rankTv, tabTz, time, tzCoinIv, tzIcon, tzRank, tzReward,
          tzTotalScore, viewPage);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into a name of the form
    // package:id/entry, so a missing month_tz_root would be reported under that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
