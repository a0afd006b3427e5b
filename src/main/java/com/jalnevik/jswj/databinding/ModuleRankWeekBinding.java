/*
 * Binds the children of the module_rank_week layout to typed final fields. inflate builds the tree
 * and passes its root to bind. bind looks up each required child by resource id in a fixed order
 * and calls the private constructor only once all are found; the first id with no matching view
 * aborts with a NullPointerException naming it. The ids form three parallel groups, experience,
 * soul_pear and tz, each with coin, num, reward and root views plus a tab. Beside them are an app
 * bar, a rank text, a time view, a tab root and a view pager. Later fields repeat earlier ids, so
 * most views sit behind two or more fields.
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
 * Fifty-four view fields cover twenty-six distinct ids. Each week-prefixed field has its own id,
 * and every field without that prefix repeats one of them. A change made through either name of a
 * pair affects the same view object.
 */
public final class ModuleRankWeekBinding implements ViewBinding {
  /**
   * Layout root given to bind and returned by getRoot. It is cast to FrameLayout in bind only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarStateLayout weekAppBar;

  @NonNull
  public final AppCompatImageView weekExperienceCoinIv;

  @NonNull
  public final RefreshView weekExperienceCoinTv;

  @NonNull
  public final RefreshView weekExperienceNum;

  @NonNull
  public final AppCompatImageView weekExperienceRewardIv;

  @NonNull
  public final RefreshView weekExperienceRewardTv;

  @NonNull
  public final LinearLayout weekExperienceRoot;

  @NonNull
  public final RefreshView weekRankTv;

  @NonNull
  public final AppCompatImageView weekSoulPearCoinIv;

  @NonNull
  public final RefreshView weekSoulPearCoinTv;

  @NonNull
  public final RefreshView weekSoulPearNum;

  @NonNull
  public final AppCompatImageView weekSoulPearRewardIv;

  @NonNull
  public final RefreshView weekSoulPearRewardTv;

  @NonNull
  public final LinearLayout weekSoulPearRoot;

  @NonNull
  public final ConstraintLayout weekTabExperience;

  /**
   * The only field whose id no other field repeats, so it has no alias.
   */
  @NonNull
  public final HorizontalScrollView weekTabRoot;

  @NonNull
  public final ConstraintLayout weekTabSoulPearl;

  @NonNull
  public final ConstraintLayout weekTabTz;

  @NonNull
  public final TimeDateRefreshView weekTime;

  @NonNull
  public final AppCompatImageView weekTzCoinIv;

  @NonNull
  public final RefreshView weekTzCoinTv;

  @NonNull
  public final RefreshView weekTzNum;

  @NonNull
  public final AppCompatImageView weekTzRewardIv;

  @NonNull
  public final RefreshView weekTzRewardTv;

  @NonNull
  public final LinearLayout weekTzRoot;

  @NonNull
  public final MyViewPager weekViewPage;

  /**
   * Found with R.id.week_app_bar, like weekAppBar, so both fields hold one view.
   */
  @NonNull
  public final AppBarStateLayout appBar;

  /**
   * countdown, time and weekTime are all found with R.id.week_time and refer to the same view.
   */
  @NonNull
  public final TimeDateRefreshView countdown;

  /**
   * Found with R.id.week_experience_reward_iv, so it is the view weekExperienceRewardIv holds.
   * Across the three groups, reward_iv feeds the Icon field, num feeds the Rank field, reward_tv
   * feeds the Reward field and coin_tv feeds the TotalScore field.
   */
  @NonNull
  public final AppCompatImageView expIcon;

  /**
   * Found with R.id.week_experience_num, so it is the view weekExperienceNum holds.
   */
  @NonNull
  public final RefreshView expRank;

  /**
   * Same view as weekExperienceRewardTv, found with R.id.week_experience_reward_tv.
   */
  @NonNull
  public final RefreshView expReward;

  /**
   * Found with R.id.week_experience_coin_tv, so it is the view weekExperienceCoinTv holds.
   */
  @NonNull
  public final RefreshView expTotalScore;

  /**
   * Same view as weekExperienceCoinIv, found with R.id.week_experience_coin_iv.
   */
  @NonNull
  public final AppCompatImageView experienceCoinIv;

  /**
   * Same view as weekExperienceRoot, found with R.id.week_experience_root.
   */
  @NonNull
  public final LinearLayout experienceRoot;

  /**
   * Same view as weekRankTv, found with R.id.week_rank_tv.
   */
  @NonNull
  public final RefreshView rankTv;

  /**
   * Found with R.id.week_soul_pear_reward_iv, so it is the view weekSoulPearRewardIv holds.
   */
  @NonNull
  public final AppCompatImageView soulIcon;

  /**
   * Same view as weekSoulPearCoinIv, found with R.id.week_soul_pear_coin_iv.
   */
  @NonNull
  public final AppCompatImageView soulPearCoinIv;

  /**
   * Same view as weekSoulPearRoot, found with R.id.week_soul_pear_root.
   */
  @NonNull
  public final LinearLayout soulPearRoot;

  /**
   * Found with R.id.week_soul_pear_num, so it is the view weekSoulPearNum holds.
   */
  @NonNull
  public final RefreshView soulRank;

  /**
   * Same view as weekSoulPearRewardTv, found with R.id.week_soul_pear_reward_tv.
   */
  @NonNull
  public final RefreshView soulReward;

  /**
   * Found with R.id.week_soul_pear_coin_tv, so it is the view weekSoulPearCoinTv holds.
   */
  @NonNull
  public final RefreshView soulTotalScore;

  /**
   * Same view as weekTabExperience, found with R.id.week_tab_experience.
   */
  @NonNull
  public final ConstraintLayout tabExperience;

  /**
   * Same view as weekTabSoulPearl, found with R.id.week_tab_soul_pearl.
   */
  @NonNull
  public final ConstraintLayout tabSoulPearl;

  /**
   * Same view as weekTabTz, found with R.id.week_tab_tz.
   */
  @NonNull
  public final ConstraintLayout tabTz;

  @NonNull
  public final TimeDateRefreshView time;

  /**
   * Same view as weekTzCoinIv, found with R.id.week_tz_coin_iv.
   */
  @NonNull
  public final AppCompatImageView tzCoinIv;

  /**
   * Found with R.id.week_tz_reward_iv, so it is the view weekTzRewardIv holds.
   */
  @NonNull
  public final AppCompatImageView tzIcon;

  /**
   * Found with R.id.week_tz_num, so it is the view weekTzNum holds.
   */
  @NonNull
  public final RefreshView tzRank;

  /**
   * Same view as weekTzRewardTv, found with R.id.week_tz_reward_tv.
   */
  @NonNull
  public final RefreshView tzReward;

  /**
   * Same view as weekTzRoot, found with R.id.week_tz_root.
   */
  @NonNull
  public final LinearLayout tzRoot;

  /**
   * Found with R.id.week_tz_coin_tv, so it is the view weekTzCoinTv holds.
   */
  @NonNull
  public final RefreshView tzTotalScore;

  /**
   * viewPage, weekList and weekPager are all looked up with R.id.week_view_page, so together with
   * weekViewPage four fields reach one pager, and an adapter or page change made through any of
   * them applies to all.
   */
  @NonNull
  public final MyViewPager viewPage;

  @NonNull
  public final MyViewPager weekList;

  @NonNull
  public final MyViewPager weekPager;

  /**
   * Private, so bind is the only source of instances, and every argument has already been checked
   * for null. The parameter list is long and positional with many repeated types, so keeping it in
   * step with the field list and with bind's call matters; a swap still compiles.
   */
  private ModuleRankWeekBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarStateLayout weekAppBar, @NonNull AppCompatImageView weekExperienceCoinIv,
      @NonNull RefreshView weekExperienceCoinTv, @NonNull RefreshView weekExperienceNum,
      @NonNull AppCompatImageView weekExperienceRewardIv,
      @NonNull RefreshView weekExperienceRewardTv, @NonNull LinearLayout weekExperienceRoot,
      @NonNull RefreshView weekRankTv, @NonNull AppCompatImageView weekSoulPearCoinIv,
      @NonNull RefreshView weekSoulPearCoinTv, @NonNull RefreshView weekSoulPearNum,
      @NonNull AppCompatImageView weekSoulPearRewardIv, @NonNull RefreshView weekSoulPearRewardTv,
      @NonNull LinearLayout weekSoulPearRoot, @NonNull ConstraintLayout weekTabExperience,
      @NonNull HorizontalScrollView weekTabRoot, @NonNull ConstraintLayout weekTabSoulPearl,
      @NonNull ConstraintLayout weekTabTz, @NonNull TimeDateRefreshView weekTime,
      @NonNull AppCompatImageView weekTzCoinIv, @NonNull RefreshView weekTzCoinTv,
      @NonNull RefreshView weekTzNum, @NonNull AppCompatImageView weekTzRewardIv,
      @NonNull RefreshView weekTzRewardTv, @NonNull LinearLayout weekTzRoot,
      @NonNull MyViewPager weekViewPage, @NonNull AppBarStateLayout appBar,
      @NonNull TimeDateRefreshView countdown, @NonNull AppCompatImageView expIcon,
      @NonNull RefreshView expRank, @NonNull RefreshView expReward,
      @NonNull RefreshView expTotalScore, @NonNull AppCompatImageView experienceCoinIv,
      @NonNull LinearLayout experienceRoot, @NonNull RefreshView rankTv,
      @NonNull AppCompatImageView soulIcon, @NonNull AppCompatImageView soulPearCoinIv,
      @NonNull LinearLayout soulPearRoot, @NonNull RefreshView soulRank,
      @NonNull RefreshView soulReward, @NonNull RefreshView soulTotalScore,
      @NonNull ConstraintLayout tabExperience, @NonNull ConstraintLayout tabSoulPearl,
      @NonNull ConstraintLayout tabTz, @NonNull TimeDateRefreshView time,
      @NonNull AppCompatImageView tzCoinIv, @NonNull AppCompatImageView tzIcon,
      @NonNull RefreshView tzRank, @NonNull RefreshView tzReward, @NonNull LinearLayout tzRoot,
      @NonNull RefreshView tzTotalScore, @NonNull MyViewPager viewPage,
      @NonNull MyViewPager weekList, @NonNull MyViewPager weekPager) {
    this.rootView = rootView;
    this.weekAppBar = weekAppBar;
    this.weekExperienceCoinIv = weekExperienceCoinIv;
    this.weekExperienceCoinTv = weekExperienceCoinTv;
    this.weekExperienceNum = weekExperienceNum;
    this.weekExperienceRewardIv = weekExperienceRewardIv;
    this.weekExperienceRewardTv = weekExperienceRewardTv;
    this.weekExperienceRoot = weekExperienceRoot;
    this.weekRankTv = weekRankTv;
    this.weekSoulPearCoinIv = weekSoulPearCoinIv;
    this.weekSoulPearCoinTv = weekSoulPearCoinTv;
    this.weekSoulPearNum = weekSoulPearNum;
    this.weekSoulPearRewardIv = weekSoulPearRewardIv;
    this.weekSoulPearRewardTv = weekSoulPearRewardTv;
    this.weekSoulPearRoot = weekSoulPearRoot;
    this.weekTabExperience = weekTabExperience;
    this.weekTabRoot = weekTabRoot;
    this.weekTabSoulPearl = weekTabSoulPearl;
    this.weekTabTz = weekTabTz;
    this.weekTime = weekTime;
    this.weekTzCoinIv = weekTzCoinIv;
    this.weekTzCoinTv = weekTzCoinTv;
    this.weekTzNum = weekTzNum;
    this.weekTzRewardIv = weekTzRewardIv;
    this.weekTzRewardTv = weekTzRewardTv;
    this.weekTzRoot = weekTzRoot;
    this.weekViewPage = weekViewPage;
    this.appBar = appBar;
    this.countdown = countdown;
    this.expIcon = expIcon;
    this.expRank = expRank;
    this.expReward = expReward;
    this.expTotalScore = expTotalScore;
    this.experienceCoinIv = experienceCoinIv;
    this.experienceRoot = experienceRoot;
    this.rankTv = rankTv;
    this.soulIcon = soulIcon;
    this.soulPearCoinIv = soulPearCoinIv;
    this.soulPearRoot = soulPearRoot;
    this.soulRank = soulRank;
    this.soulReward = soulReward;
    this.soulTotalScore = soulTotalScore;
    this.tabExperience = tabExperience;
    this.tabSoulPearl = tabSoulPearl;
    this.tabTz = tabTz;
    this.time = time;
    this.tzCoinIv = tzCoinIv;
    this.tzIcon = tzIcon;
    this.tzRank = tzRank;
    this.tzReward = tzReward;
    this.tzRoot = tzRoot;
    this.tzTotalScore = tzTotalScore;
    this.viewPage = viewPage;
    this.weekList = weekList;
    this.weekPager = weekPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned detached and without container layout params.
   */
  @NonNull
  public static ModuleRankWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRankWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, which bind needs. A
    // non-null parent still lends the root its layout params.
    View root = inflater.inflate(R.layout.module_rank_week, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRankWeekBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, so the constructor
    // call at the end runs only if all lookups found a view.
    missingId: {
      id = R.id.week_app_bar;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The first null ends the lookups, and later ids are not tried.
      AppBarStateLayout weekAppBar = ViewBindings.findChildViewById(rootView, id);
      if (weekAppBar == null) {
        break missingId;
      }

      id = R.id.week_experience_coin_iv;
      AppCompatImageView weekExperienceCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (weekExperienceCoinIv == null) {
        break missingId;
      }

      id = R.id.week_experience_coin_tv;
      RefreshView weekExperienceCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (weekExperienceCoinTv == null) {
        break missingId;
      }

      id = R.id.week_experience_num;
      RefreshView weekExperienceNum = ViewBindings.findChildViewById(rootView, id);
      if (weekExperienceNum == null) {
        break missingId;
      }

      id = R.id.week_experience_reward_iv;
      AppCompatImageView weekExperienceRewardIv = ViewBindings.findChildViewById(rootView, id);
      if (weekExperienceRewardIv == null) {
        break missingId;
      }

      id = R.id.week_experience_reward_tv;
      RefreshView weekExperienceRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (weekExperienceRewardTv == null) {
        break missingId;
      }

      id = R.id.week_experience_root;
      LinearLayout weekExperienceRoot = ViewBindings.findChildViewById(rootView, id);
      if (weekExperienceRoot == null) {
        break missingId;
      }

      id = R.id.week_rank_tv;
      RefreshView weekRankTv = ViewBindings.findChildViewById(rootView, id);
      if (weekRankTv == null) {
        break missingId;
      }

      id = R.id.week_soul_pear_coin_iv;
      AppCompatImageView weekSoulPearCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (weekSoulPearCoinIv == null) {
        break missingId;
      }

      id = R.id.week_soul_pear_coin_tv;
      RefreshView weekSoulPearCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (weekSoulPearCoinTv == null) {
        break missingId;
      }

      id = R.id.week_soul_pear_num;
      RefreshView weekSoulPearNum = ViewBindings.findChildViewById(rootView, id);
      if (weekSoulPearNum == null) {
        break missingId;
      }

      id = R.id.week_soul_pear_reward_iv;
      AppCompatImageView weekSoulPearRewardIv = ViewBindings.findChildViewById(rootView, id);
      if (weekSoulPearRewardIv == null) {
        break missingId;
      }

      id = R.id.week_soul_pear_reward_tv;
      RefreshView weekSoulPearRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (weekSoulPearRewardTv == null) {
        break missingId;
      }

      id = R.id.week_soul_pear_root;
      LinearLayout weekSoulPearRoot = ViewBindings.findChildViewById(rootView, id);
      if (weekSoulPearRoot == null) {
        break missingId;
      }

      id = R.id.week_tab_experience;
      ConstraintLayout weekTabExperience = ViewBindings.findChildViewById(rootView, id);
      if (weekTabExperience == null) {
        break missingId;
      }

      id = R.id.week_tab_root;
      HorizontalScrollView weekTabRoot = ViewBindings.findChildViewById(rootView, id);
      if (weekTabRoot == null) {
        break missingId;
      }

      id = R.id.week_tab_soul_pearl;
      ConstraintLayout weekTabSoulPearl = ViewBindings.findChildViewById(rootView, id);
      if (weekTabSoulPearl == null) {
        break missingId;
      }

      id = R.id.week_tab_tz;
      ConstraintLayout weekTabTz = ViewBindings.findChildViewById(rootView, id);
      if (weekTabTz == null) {
        break missingId;
      }

      id = R.id.week_time;
      TimeDateRefreshView weekTime = ViewBindings.findChildViewById(rootView, id);
      if (weekTime == null) {
        break missingId;
      }

      id = R.id.week_tz_coin_iv;
      AppCompatImageView weekTzCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (weekTzCoinIv == null) {
        break missingId;
      }

      id = R.id.week_tz_coin_tv;
      RefreshView weekTzCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTzCoinTv == null) {
        break missingId;
      }

      id = R.id.week_tz_num;
      RefreshView weekTzNum = ViewBindings.findChildViewById(rootView, id);
      if (weekTzNum == null) {
        break missingId;
      }

      id = R.id.week_tz_reward_iv;
      AppCompatImageView weekTzRewardIv = ViewBindings.findChildViewById(rootView, id);
      if (weekTzRewardIv == null) {
        break missingId;
      }

      id = R.id.week_tz_reward_tv;
      RefreshView weekTzRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTzRewardTv == null) {
        break missingId;
      }

      id = R.id.week_tz_root;
      LinearLayout weekTzRoot = ViewBindings.findChildViewById(rootView, id);
      if (weekTzRoot == null) {
        break missingId;
      }

      id = R.id.week_view_page;
      MyViewPager weekViewPage = ViewBindings.findChildViewById(rootView, id);
      if (weekViewPage == null) {
        break missingId;
      }

      // From here on, each lookup reuses an id fetched above. It returns the view already found,
      // so none of these checks can fail once the earlier ones passed.
      id = R.id.week_app_bar;
      AppBarStateLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.week_time;
      TimeDateRefreshView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.week_experience_reward_iv;
      AppCompatImageView expIcon = ViewBindings.findChildViewById(rootView, id);
      if (expIcon == null) {
        break missingId;
      }

      id = R.id.week_experience_num;
      RefreshView expRank = ViewBindings.findChildViewById(rootView, id);
      if (expRank == null) {
        break missingId;
      }

      id = R.id.week_experience_reward_tv;
      RefreshView expReward = ViewBindings.findChildViewById(rootView, id);
      if (expReward == null) {
        break missingId;
      }

      id = R.id.week_experience_coin_tv;
      RefreshView expTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (expTotalScore == null) {
        break missingId;
      }

      id = R.id.week_experience_coin_iv;
      AppCompatImageView experienceCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (experienceCoinIv == null) {
        break missingId;
      }

      id = R.id.week_experience_root;
      LinearLayout experienceRoot = ViewBindings.findChildViewById(rootView, id);
      if (experienceRoot == null) {
        break missingId;
      }

      id = R.id.week_rank_tv;
      RefreshView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.week_soul_pear_reward_iv;
      AppCompatImageView soulIcon = ViewBindings.findChildViewById(rootView, id);
      if (soulIcon == null) {
        break missingId;
      }

      id = R.id.week_soul_pear_coin_iv;
      AppCompatImageView soulPearCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (soulPearCoinIv == null) {
        break missingId;
      }

      id = R.id.week_soul_pear_root;
      LinearLayout soulPearRoot = ViewBindings.findChildViewById(rootView, id);
      if (soulPearRoot == null) {
        break missingId;
      }

      id = R.id.week_soul_pear_num;
      RefreshView soulRank = ViewBindings.findChildViewById(rootView, id);
      if (soulRank == null) {
        break missingId;
      }

      id = R.id.week_soul_pear_reward_tv;
      RefreshView soulReward = ViewBindings.findChildViewById(rootView, id);
      if (soulReward == null) {
        break missingId;
      }

      id = R.id.week_soul_pear_coin_tv;
      RefreshView soulTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (soulTotalScore == null) {
        break missingId;
      }

      id = R.id.week_tab_experience;
      ConstraintLayout tabExperience = ViewBindings.findChildViewById(rootView, id);
      if (tabExperience == null) {
        break missingId;
      }

      id = R.id.week_tab_soul_pearl;
      ConstraintLayout tabSoulPearl = ViewBindings.findChildViewById(rootView, id);
      if (tabSoulPearl == null) {
        break missingId;
      }

      id = R.id.week_tab_tz;
      ConstraintLayout tabTz = ViewBindings.findChildViewById(rootView, id);
      if (tabTz == null) {
        break missingId;
      }

      id = R.id.week_time;
      TimeDateRefreshView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.week_tz_coin_iv;
      AppCompatImageView tzCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (tzCoinIv == null) {
        break missingId;
      }

      id = R.id.week_tz_reward_iv;
      AppCompatImageView tzIcon = ViewBindings.findChildViewById(rootView, id);
      if (tzIcon == null) {
        break missingId;
      }

      id = R.id.week_tz_num;
      RefreshView tzRank = ViewBindings.findChildViewById(rootView, id);
      if (tzRank == null) {
        break missingId;
      }

      id = R.id.week_tz_reward_tv;
      RefreshView tzReward = ViewBindings.findChildViewById(rootView, id);
      if (tzReward == null) {
        break missingId;
      }

      id = R.id.week_tz_root;
      LinearLayout tzRoot = ViewBindings.findChildViewById(rootView, id);
      if (tzRoot == null) {
        break missingId;
      }

      id = R.id.week_tz_coin_tv;
      RefreshView tzTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tzTotalScore == null) {
        break missingId;
      }

      // The last three lookups all use R.id.week_view_page, which makes viewPage, weekList and
      // weekPager the same pager as weekViewPage.
      id = R.id.week_view_page;
      MyViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.week_view_page;
      MyViewPager weekList = ViewBindings.findChildViewById(rootView, id);
      if (weekList == null) {
        break missingId;
      }

      id = R.id.week_view_page;
      MyViewPager weekPager = ViewBindings.findChildViewById(rootView, id);
      if (weekPager == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all fifty-four lookups succeed, so a root of another
      // type fails here with ClassCastException instead of the missing-view exception.
      return new ModuleRankWeekBinding((FrameLayout) rootView, weekAppBar, weekExperienceCoinIv,
          weekExperienceCoinTv, weekExperienceNum, weekExperienceRewardIv, weekExperienceRewardTv,
          weekExperienceRoot, weekRankTv, weekSoulPearCoinIv, weekSoulPearCoinTv, weekSoulPearNum,
          weekSoulPearRewardIv, weekSoulPearRewardTv, weekSoulPearRoot, weekTabExperience,
          weekTabRoot, weekTabSoulPearl, weekTabTz, weekTime, weekTzCoinIv, weekTzCoinTv,
          weekTzNum, weekTzRewardIv, weekTzRewardTv, weekTzRoot, weekViewPage, appBar, countdown,
          expIcon, expRank, expReward, expTotalScore, experienceCoinIv, experienceRoot, rankTv,
          soulIcon, soulPearCoinIv, soulPearRoot, soulRank, soulReward, soulTotalScore,
          tabExperience, tabSoulPearl, tabTz, time, tzCoinIv, tzIcon, tzRank, tzReward, tzRoot,
          tzTotalScore, viewPage, weekList, weekPager);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a
    // package:id/entry name. A missing week_soul_pear_root, for example, is reported under that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
