/*
 * Gives typed access to the module_rank_day layout. Its FrameLayout root contains an app bar, a
 * HorizontalScrollView and three ConstraintLayout tabs (bbl, mgc, tbj), and for each tab an icon,
 * coin text, number, reward icon, reward text and a LinearLayout. It also holds a rank text, a
 * TimeDateRefreshView and a MyViewPager. Instances are built only by bind, reached directly or
 * through either inflate overload. bind looks up every field's id, throws at the first one
 * missing, and otherwise passes the views to the private constructor. The fields from bblIcon
 * onward reuse earlier ids, so they are second names for views already held.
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
 * Every field is final and non-null once construction finishes; within this class only bind calls
 * the constructor.
 */
public final class ModuleRankDayBinding implements ViewBinding {
  /**
   * The same object passed to bind, narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarStateLayout appBar;

  @NonNull
  public final AppCompatImageView bblCoinIcon;

  @NonNull
  public final RefreshView bblCoinText;

  @NonNull
  public final RefreshView bblNum;

  @NonNull
  public final AppCompatImageView bblRewardIcon;

  @NonNull
  public final RefreshView bblRewardText;

  @NonNull
  public final LinearLayout bblRoot;

  @NonNull
  public final AppCompatImageView mgcCoinIcon;

  @NonNull
  public final RefreshView mgcCoinText;

  @NonNull
  public final RefreshView mgcNum;

  @NonNull
  public final AppCompatImageView mgcRewardIcon;

  @NonNull
  public final RefreshView mgcRewardText;

  @NonNull
  public final LinearLayout mgcRoot;

  @NonNull
  public final RefreshView rankText;

  @NonNull
  public final ConstraintLayout tabBbl;

  @NonNull
  public final ConstraintLayout tabMgc;

  @NonNull
  public final HorizontalScrollView tabRoot;

  @NonNull
  public final ConstraintLayout tabTbj;

  @NonNull
  public final AppCompatImageView tbjCoinIcon;

  @NonNull
  public final RefreshView tbjCoinText;

  @NonNull
  public final RefreshView tbjNum;

  @NonNull
  public final AppCompatImageView tbjRewardIcon;

  @NonNull
  public final RefreshView tbjRewardText;

  @NonNull
  public final LinearLayout tbjRoot;

  /**
   * Filled from day_time, which countdown also uses, so both fields hold this one
   * TimeDateRefreshView.
   */
  @NonNull
  public final TimeDateRefreshView time;

  /**
   * Filled from day_view_page, the id dayList and dayPager also use, so all three fields are one
   * MyViewPager.
   */
  @NonNull
  public final MyViewPager viewPager;

  /**
   * This field and all below it reuse an id looked up earlier. bblIcon is found under
   * day_bbl_reward_iv and is therefore the same view as bblRewardIcon.
   */
  @NonNull
  public final AppCompatImageView bblIcon;

  /**
   * Same RefreshView as bblNum, both from day_bbl_num.
   */
  @NonNull
  public final RefreshView bblRank;

  /**
   * Same RefreshView as bblRewardText.
   */
  @NonNull
  public final RefreshView bblReward;

  /**
   * Same RefreshView as bblCoinText, both from day_bbl_coin_tv.
   */
  @NonNull
  public final RefreshView bblTotalScore;

  /**
   * Same view as time, so updating countdown updates time.
   */
  @NonNull
  public final TimeDateRefreshView countdown;

  /**
   * dayList and dayPager both resolve to day_view_page; together with viewPager they are three
   * names for one MyViewPager.
   */
  @NonNull
  public final MyViewPager dayList;

  @NonNull
  public final MyViewPager dayPager;

  /**
   * mgcIcon, mgcRank, mgcReward and mgcTotalScore are, in that order, the same views as
   * mgcRewardIcon, mgcNum, mgcRewardText and mgcCoinText.
   */
  @NonNull
  public final AppCompatImageView mgcIcon;

  @NonNull
  public final RefreshView mgcRank;

  @NonNull
  public final RefreshView mgcReward;

  @NonNull
  public final RefreshView mgcTotalScore;

  /**
   * tbjIcon, tbjRank, tbjReward and tbjTotalScore are, in that order, the same views as
   * tbjRewardIcon, tbjNum, tbjRewardText and tbjCoinText.
   */
  @NonNull
  public final AppCompatImageView tbjIcon;

  @NonNull
  public final RefreshView tbjRank;

  @NonNull
  public final RefreshView tbjReward;

  @NonNull
  public final RefreshView tbjTotalScore;

  /**
   * Only stores what bind found. Its non-null guarantees come from the checks in bind, not from
   * anything done here.
   */
  private ModuleRankDayBinding(@NonNull FrameLayout rootView, @NonNull AppBarStateLayout appBar,
      @NonNull AppCompatImageView bblCoinIcon, @NonNull RefreshView bblCoinText,
      @NonNull RefreshView bblNum, @NonNull AppCompatImageView bblRewardIcon,
      @NonNull RefreshView bblRewardText, @NonNull LinearLayout bblRoot,
      @NonNull AppCompatImageView mgcCoinIcon, @NonNull RefreshView mgcCoinText,
      @NonNull RefreshView mgcNum, @NonNull AppCompatImageView mgcRewardIcon,
      @NonNull RefreshView mgcRewardText, @NonNull LinearLayout mgcRoot,
      @NonNull RefreshView rankText, @NonNull ConstraintLayout tabBbl,
      @NonNull ConstraintLayout tabMgc, @NonNull HorizontalScrollView tabRoot,
      @NonNull ConstraintLayout tabTbj, @NonNull AppCompatImageView tbjCoinIcon,
      @NonNull RefreshView tbjCoinText, @NonNull RefreshView tbjNum,
      @NonNull AppCompatImageView tbjRewardIcon, @NonNull RefreshView tbjRewardText,
      @NonNull LinearLayout tbjRoot, @NonNull TimeDateRefreshView time,
      @NonNull MyViewPager viewPager, @NonNull AppCompatImageView bblIcon,
      @NonNull RefreshView bblRank, @NonNull RefreshView bblReward,
      @NonNull RefreshView bblTotalScore, @NonNull TimeDateRefreshView countdown,
      @NonNull MyViewPager dayList, @NonNull MyViewPager dayPager,
      @NonNull AppCompatImageView mgcIcon, @NonNull RefreshView mgcRank,
      @NonNull RefreshView mgcReward, @NonNull RefreshView mgcTotalScore,
      @NonNull AppCompatImageView tbjIcon, @NonNull RefreshView tbjRank,
      @NonNull RefreshView tbjReward, @NonNull RefreshView tbjTotalScore) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bblCoinIcon = bblCoinIcon;
    this.bblCoinText = bblCoinText;
    this.bblNum = bblNum;
    this.bblRewardIcon = bblRewardIcon;
    this.bblRewardText = bblRewardText;
    this.bblRoot = bblRoot;
    this.mgcCoinIcon = mgcCoinIcon;
    this.mgcCoinText = mgcCoinText;
    this.mgcNum = mgcNum;
    this.mgcRewardIcon = mgcRewardIcon;
    this.mgcRewardText = mgcRewardText;
    this.mgcRoot = mgcRoot;
    this.rankText = rankText;
    this.tabBbl = tabBbl;
    this.tabMgc = tabMgc;
    this.tabRoot = tabRoot;
    this.tabTbj = tabTbj;
    this.tbjCoinIcon = tbjCoinIcon;
    this.tbjCoinText = tbjCoinText;
    this.tbjNum = tbjNum;
    this.tbjRewardIcon = tbjRewardIcon;
    this.tbjRewardText = tbjRewardText;
    this.tbjRoot = tbjRoot;
    this.time = time;
    this.viewPager = viewPager;
    this.bblIcon = bblIcon;
    this.bblRank = bblRank;
    this.bblReward = bblReward;
    this.bblTotalScore = bblTotalScore;
    this.countdown = countdown;
    this.dayList = dayList;
    this.dayPager = dayPager;
    this.mgcIcon = mgcIcon;
    this.mgcRank = mgcRank;
    this.mgcReward = mgcReward;
    this.mgcTotalScore = mgcTotalScore;
    this.tbjIcon = tbjIcon;
    this.tbjRank = tbjRank;
    this.tbjReward = tbjReward;
    this.tbjTotalScore = tbjTotalScore;
  }

  /**
   * Returns the FrameLayout given to bind; this is the view a caller attaches or returns from a
   * fragment.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the layout_ attributes of the XML root; a container that
   * adds the view later supplies its own params.
   */
  @NonNull
  public static ModuleRankDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ModuleRankDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params built by parent.
    // Attaching here would make inflate return parent instead of the layout root.
    View root = inflater.inflate(R.layout.module_rank_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in parent when bind runs, so a missing child throws after the view has
    // been added.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout. If it is not, the cast at the return throws ClassCastException
   * after every lookup has found its view.
   */
  @NonNull
  public static ModuleRankDayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // findChildViewById looks only among the descendants of rootView, not at rootView itself,
      // and returns null if rootView is not a ViewGroup.
      id = R.id.day_app_bar;
      AppBarStateLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.day_bbl_coin_iv;
      AppCompatImageView bblCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (bblCoinIcon == null) {
        break missingId;
      }

      id = R.id.day_bbl_coin_tv;
      RefreshView bblCoinText = ViewBindings.findChildViewById(rootView, id);
      if (bblCoinText == null) {
        break missingId;
      }

      id = R.id.day_bbl_num;
      RefreshView bblNum = ViewBindings.findChildViewById(rootView, id);
      if (bblNum == null) {
        break missingId;
      }

      id = R.id.day_bbl_reward_iv;
      AppCompatImageView bblRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (bblRewardIcon == null) {
        break missingId;
      }

      id = R.id.day_bbl_reward_tv;
      RefreshView bblRewardText = ViewBindings.findChildViewById(rootView, id);
      if (bblRewardText == null) {
        break missingId;
      }

      id = R.id.day_bbl_root;
      LinearLayout bblRoot = ViewBindings.findChildViewById(rootView, id);
      if (bblRoot == null) {
        break missingId;
      }

      id = R.id.day_mgc_coin_iv;
      AppCompatImageView mgcCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (mgcCoinIcon == null) {
        break missingId;
      }

      id = R.id.day_mgc_coin_tv;
      RefreshView mgcCoinText = ViewBindings.findChildViewById(rootView, id);
      if (mgcCoinText == null) {
        break missingId;
      }

      id = R.id.day_mgc_num;
      RefreshView mgcNum = ViewBindings.findChildViewById(rootView, id);
      if (mgcNum == null) {
        break missingId;
      }

      id = R.id.day_mgc_reward_iv;
      AppCompatImageView mgcRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (mgcRewardIcon == null) {
        break missingId;
      }

      id = R.id.day_mgc_reward_tv;
      RefreshView mgcRewardText = ViewBindings.findChildViewById(rootView, id);
      if (mgcRewardText == null) {
        break missingId;
      }

      id = R.id.day_mgc_root;
      LinearLayout mgcRoot = ViewBindings.findChildViewById(rootView, id);
      if (mgcRoot == null) {
        break missingId;
      }

      id = R.id.day_rank_tv;
      RefreshView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.day_tab_bbl;
      ConstraintLayout tabBbl = ViewBindings.findChildViewById(rootView, id);
      if (tabBbl == null) {
        break missingId;
      }

      id = R.id.day_tab_mgc;
      ConstraintLayout tabMgc = ViewBindings.findChildViewById(rootView, id);
      if (tabMgc == null) {
        break missingId;
      }

      id = R.id.day_tab_root;
      HorizontalScrollView tabRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabRoot == null) {
        break missingId;
      }

      id = R.id.day_tab_tbj;
      ConstraintLayout tabTbj = ViewBindings.findChildViewById(rootView, id);
      if (tabTbj == null) {
        break missingId;
      }

      id = R.id.day_tbj_coin_iv;
      AppCompatImageView tbjCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (tbjCoinIcon == null) {
        break missingId;
      }

      id = R.id.day_tbj_coin_tv;
      RefreshView tbjCoinText = ViewBindings.findChildViewById(rootView, id);
      if (tbjCoinText == null) {
        break missingId;
      }

      id = R.id.day_tbj_num;
      RefreshView tbjNum = ViewBindings.findChildViewById(rootView, id);
      if (tbjNum == null) {
        break missingId;
      }

      id = R.id.day_tbj_reward_iv;
      AppCompatImageView tbjRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (tbjRewardIcon == null) {
        break missingId;
      }

      id = R.id.day_tbj_reward_tv;
      RefreshView tbjRewardText = ViewBindings.findChildViewById(rootView, id);
      if (tbjRewardText == null) {
        break missingId;
      }

      id = R.id.day_tbj_root;
      LinearLayout tbjRoot = ViewBindings.findChildViewById(rootView, id);
      if (tbjRoot == null) {
        break missingId;
      }

      id = R.id.day_time;
      TimeDateRefreshView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.day_view_page;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // From here each id repeats one checked above. With the hierarchy unchanged, each lookup
      // returns the view already found and cannot be the one that fails.
      id = R.id.day_bbl_reward_iv;
      AppCompatImageView bblIcon = ViewBindings.findChildViewById(rootView, id);
      if (bblIcon == null) {
        break missingId;
      }

      id = R.id.day_bbl_num;
      RefreshView bblRank = ViewBindings.findChildViewById(rootView, id);
      if (bblRank == null) {
        break missingId;
      }

      id = R.id.day_bbl_reward_tv;
      RefreshView bblReward = ViewBindings.findChildViewById(rootView, id);
      if (bblReward == null) {
        break missingId;
      }

      id = R.id.day_bbl_coin_tv;
      RefreshView bblTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (bblTotalScore == null) {
        break missingId;
      }

      id = R.id.day_time;
      TimeDateRefreshView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.day_view_page;
      MyViewPager dayList = ViewBindings.findChildViewById(rootView, id);
      if (dayList == null) {
        break missingId;
      }

      // The second repeat of day_view_page; dayPager ends up equal to both viewPager and dayList.
      id = R.id.day_view_page;
      MyViewPager dayPager = ViewBindings.findChildViewById(rootView, id);
      if (dayPager == null) {
        break missingId;
      }

      id = R.id.day_mgc_reward_iv;
      AppCompatImageView mgcIcon = ViewBindings.findChildViewById(rootView, id);
      if (mgcIcon == null) {
        break missingId;
      }

      id = R.id.day_mgc_num;
      RefreshView mgcRank = ViewBindings.findChildViewById(rootView, id);
      if (mgcRank == null) {
        break missingId;
      }

      id = R.id.day_mgc_reward_tv;
      RefreshView mgcReward = ViewBindings.findChildViewById(rootView, id);
      if (mgcReward == null) {
        break missingId;
      }

      id = R.id.day_mgc_coin_tv;
      RefreshView mgcTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (mgcTotalScore == null) {
        break missingId;
      }

      id = R.id.day_tbj_reward_iv;
      AppCompatImageView tbjIcon = ViewBindings.findChildViewById(rootView, id);
      if (tbjIcon == null) {
        break missingId;
      }

      id = R.id.day_tbj_num;
      RefreshView tbjRank = ViewBindings.findChildViewById(rootView, id);
      if (tbjRank == null) {
        break missingId;
      }

      id = R.id.day_tbj_reward_tv;
      RefreshView tbjReward = ViewBindings.findChildViewById(rootView, id);
      if (tbjReward == null) {
        break missingId;
      }

      id = R.id.day_tbj_coin_tv;
      RefreshView tbjTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tbjTotalScore == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Many share a type, so a swap would
      // compile and quietly bind the wrong view.
      return new ModuleRankDayBinding((FrameLayout) rootView, appBar, bblCoinIcon, bblCoinText,
          bblNum, bblRewardIcon, bblRewardText, bblRoot, mgcCoinIcon, mgcCoinText, mgcNum,
          mgcRewardIcon, mgcRewardText, mgcRoot, rankText, tabBbl, tabMgc, tabRoot, tabTbj,
          tbjCoinIcon, tbjCoinText, tbjNum, tbjRewardIcon, tbjRewardText, tbjRoot, time, viewPager,
          bblIcon, bblRank, bblReward, bblTotalScore, countdown, dayList, dayPager, mgcIcon,
          mgcRank, mgcReward, mgcTotalScore, tbjIcon, tbjRank, tbjReward, tbjTotalScore);
    }
    // Reports a name such as "com.jalnevik.jswj:id/day_view_page". If several views are missing, the
    // one named is the first in lookup order: appBar, the bbl views, the mgc views, rankText, the
    // tabs, the tbj views, time, then viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a caller never sees a binding with some
    // views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
