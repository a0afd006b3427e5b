/*
 * Binds the children of the module_rank_season layout to typed final fields, following the same
 * path as the month binding but with season ids. inflate creates the tree and hands its root to
 * bind. bind fetches each required child by id in a fixed order and builds the binding through the
 * private constructor only once all are found. A missing child stops the bind at that id with a
 * NullPointerException carrying its resource name. Later fields reuse earlier ids, so
 * seasonViewPage, seasonList, seasonPager and viewPage all point at one pager.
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
 * Twelve distinct ids back twenty-five view fields. The season-prefixed fields take one id each,
 * and the fields after them each repeat one of those ids, so every pair refers to a single view.
 */
public final class ModuleRankSeasonBinding implements ViewBinding {
  /**
   * Root view handed to bind and returned by getRoot. It is cast to FrameLayout only after all
   * child lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarStateLayout seasonAppBar;

  @NonNull
  public final RefreshView seasonRankTv;

  @NonNull
  public final HorizontalScrollView seasonTabRoot;

  @NonNull
  public final ConstraintLayout seasonTabTz;

  @NonNull
  public final TimeDateRefreshView seasonTime;

  @NonNull
  public final AppCompatImageView seasonTzCoinIv;

  @NonNull
  public final RefreshView seasonTzCoinTv;

  @NonNull
  public final RefreshView seasonTzNum;

  @NonNull
  public final AppCompatImageView seasonTzRewardIv;

  @NonNull
  public final RefreshView seasonTzRewardTv;

  @NonNull
  public final LinearLayout seasonTzRoot;

  @NonNull
  public final MyViewPager seasonViewPage;

  /**
   * Found with R.id.season_app_bar, like seasonAppBar, so both hold one view.
   */
  @NonNull
  public final AppBarStateLayout appBar;

  /**
   * countdown, time and seasonTime are all found with R.id.season_time and refer to one view.
   */
  @NonNull
  public final TimeDateRefreshView countdown;

  /**
   * seasonList and seasonPager are found with R.id.season_view_page, the id behind seasonViewPage
   * and viewPage, so all four hold the same pager.
   */
  @NonNull
  public final MyViewPager seasonList;

  @NonNull
  public final MyViewPager seasonPager;

  /**
   * Same view as seasonRankTv, found with R.id.season_rank_tv.
   */
  @NonNull
  public final RefreshView rankTv;

  /**
   * Same view as seasonTabTz, found with R.id.season_tab_tz.
   */
  @NonNull
  public final ConstraintLayout tabTz;

  @NonNull
  public final TimeDateRefreshView time;

  /**
   * Same view as seasonTzCoinIv, found with R.id.season_tz_coin_iv.
   */
  @NonNull
  public final AppCompatImageView tzCoinIv;

  /**
   * Found with R.id.season_tz_reward_iv, so it is the view seasonTzRewardIv holds.
   */
  @NonNull
  public final AppCompatImageView tzIcon;

  /**
   * Found with R.id.season_tz_num, so it is the view seasonTzNum holds.
   */
  @NonNull
  public final RefreshView tzRank;

  /**
   * Same view as seasonTzRewardTv, found with R.id.season_tz_reward_tv.
   */
  @NonNull
  public final RefreshView tzReward;

  /**
   * Found with R.id.season_tz_coin_tv, so it is the view seasonTzCoinTv holds.
   */
  @NonNull
  public final RefreshView tzTotalScore;

  @NonNull
  public final MyViewPager viewPage;

  /**
   * Reachable only from bind, which passes arguments in this exact order. Since many parameters
   * share a type, a swapped pair would compile and silently bind the wrong view.
   */
  private ModuleRankSeasonBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarStateLayout seasonAppBar, @NonNull RefreshView seasonRankTv,
      @NonNull HorizontalScrollView seasonTabRoot, @NonNull ConstraintLayout seasonTabTz,
      @NonNull TimeDateRefreshView seasonTime, @NonNull AppCompatImageView seasonTzCoinIv,
      @NonNull RefreshView seasonTzCoinTv, @NonNull RefreshView seasonTzNum,
      @NonNull AppCompatImageView seasonTzRewardIv, @NonNull RefreshView seasonTzRewardTv,
      @NonNull LinearLayout seasonTzRoot, @NonNull MyViewPager seasonViewPage,
      @NonNull AppBarStateLayout appBar, @NonNull TimeDateRefreshView countdown,
      @NonNull MyViewPager seasonList, @NonNull MyViewPager seasonPager,
      @NonNull RefreshView rankTv, @NonNull ConstraintLayout tabTz,
      @NonNull TimeDateRefreshView time, @NonNull AppCompatImageView tzCoinIv,
      @NonNull AppCompatImageView tzIcon, @NonNull RefreshView tzRank,
      @NonNull RefreshView tzReward, @NonNull RefreshView tzTotalScore,
      @NonNull MyViewPager viewPage) {
    this.rootView = rootView;
    this.seasonAppBar = seasonAppBar;
    this.seasonRankTv = seasonRankTv;
    this.seasonTabRoot = seasonTabRoot;
    this.seasonTabTz = seasonTabTz;
    this.seasonTime = seasonTime;
    this.seasonTzCoinIv = seasonTzCoinIv;
    this.seasonTzCoinTv = seasonTzCoinTv;
    this.seasonTzNum = seasonTzNum;
    this.seasonTzRewardIv = seasonTzRewardIv;
    this.seasonTzRewardTv = seasonTzRewardTv;
    this.seasonTzRoot = seasonTzRoot;
    this.seasonViewPage = seasonViewPage;
    this.appBar = appBar;
    this.countdown = countdown;
    this.seasonList = seasonList;
    this.seasonPager = seasonPager;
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
   * Inflates with no parent, so the returned root is detached and has no container layout params.
   */
  @NonNull
  public static ModuleRankSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRankSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here because attachToRoot is false. This
    // keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.module_rank_season, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRankSeasonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks to the code after this block, so the constructor call at its end
    // runs only if every lookup succeeded.
    missingId: {
      id = R.id.season_app_bar;
      // findChildViewById returns null when no descendant of rootView has the id. The first null
      // ends the lookups, and later ids are never tried.
      AppBarStateLayout seasonAppBar = ViewBindings.findChildViewById(rootView, id);
      if (seasonAppBar == null) {
        break missingId;
      }

      id = R.id.season_rank_tv;
      RefreshView seasonRankTv = ViewBindings.findChildViewById(rootView, id);
      if (seasonRankTv == null) {
        break missingId;
      }

      id = R.id.season_tab_root;
      HorizontalScrollView seasonTabRoot = ViewBindings.findChildViewById(rootView, id);
      if (seasonTabRoot == null) {
        break missingId;
      }

      id = R.id.season_tab_tz;
      ConstraintLayout seasonTabTz = ViewBindings.findChildViewById(rootView, id);
      if (seasonTabTz == null) {
        break missingId;
      }

      id = R.id.season_time;
      TimeDateRefreshView seasonTime = ViewBindings.findChildViewById(rootView, id);
      if (seasonTime == null) {
        break missingId;
      }

      id = R.id.season_tz_coin_iv;
      AppCompatImageView seasonTzCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (seasonTzCoinIv == null) {
        break missingId;
      }

      id = R.id.season_tz_coin_tv;
      RefreshView seasonTzCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (seasonTzCoinTv == null) {
        break missingId;
      }

      id = R.id.season_tz_num;
      RefreshView seasonTzNum = ViewBindings.findChildViewById(rootView, id);
      if (seasonTzNum == null) {
        break missingId;
      }

      id = R.id.season_tz_reward_iv;
      AppCompatImageView seasonTzRewardIv = ViewBindings.findChildViewById(rootView, id);
      if (seasonTzRewardIv == null) {
        break missingId;
      }

      id = R.id.season_tz_reward_tv;
      RefreshView seasonTzRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (seasonTzRewardTv == null) {
        break missingId;
      }

      id = R.id.season_tz_root;
      LinearLayout seasonTzRoot = ViewBindings.findChildViewById(rootView, id);
      if (seasonTzRoot == null) {
        break missingId;
      }

      id = R.id.season_view_page;
      MyViewPager seasonViewPage = ViewBindings.findChildViewById(rootView, id);
      if (seasonViewPage == null) {
        break missingId;
      }

      // From here each lookup repeats an id already found above. Each one returns the view already
      // found, so these checks cannot fail once the earlier ones passed.
      id = R.id.season_app_bar;
      AppBarStateLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.season_time;
      TimeDateRefreshView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.season_view_page;
      MyViewPager seasonList = ViewBindings.findChildViewById(rootView, id);
      if (seasonList == null) {
        break missingId;
      }

      id = R.id.season_view_page;
      MyViewPager seasonPager = ViewBindings.findChildViewById(rootView, id);
      if (seasonPager == null) {
        break missingId;
      }

      id = R.id.season_rank_tv;
      RefreshView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.season_tab_tz;
      ConstraintLayout tabTz = ViewBindings.findChildViewById(rootView, id);
      if (tabTz == null) {
        break missingId;
      }

      id = R.id.season_time;
      TimeDateRefreshView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.season_tz_coin_iv;
      AppCompatImageView tzCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (tzCoinIv == null) {
        break missingId;
      }

      id = R.id.season_tz_reward_iv;
      AppCompatImageView tzIcon = ViewBindings.findChildViewById(rootView, id);
      if (tzIcon == null) {
        break missingId;
      }

      id = R.id.season_tz_num;
      RefreshView tzRank = ViewBindings.findChildViewById(rootView, id);
      if (tzRank == null) {
        break missingId;
      }

      id = R.id.season_tz_reward_tv;
      RefreshView tzReward = ViewBindings.findChildViewById(rootView, id);
      if (tzReward == null) {
        break missingId;
      }

      id = R.id.season_tz_coin_tv;
      RefreshView tzTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tzTotalScore == null) {
        break missingId;
      }

      id = R.id.season_view_page;
      MyViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails at this cast with ClassCastException, and only
      // after all lookups succeeded.
      return new ModuleRankSeasonBinding((FrameLayout) rootView, seasonAppBar, seasonRankTv,
          seasonTabRoot, seasonTabTz, seasonTime, seasonTzCoinIv, seasonTzCoinTv, seasonTzNum,
          seasonTzRewardIv, seasonTzRewardTv, seasonTzRoot, seasonViewPage, appBar, countdown,
          seasonList, seasonPager, rankTv, tabTz, time, tzCoinIv, tzIcon, tzRank, tzReward,
          tzTotalScore, viewPage);
    }
    // id is left at the failed lookup, so the message names that view's resource entry, for
    // example id/season_tz_root with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
