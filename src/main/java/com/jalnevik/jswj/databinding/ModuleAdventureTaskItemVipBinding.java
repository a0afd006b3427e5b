/*
 * Gives typed access to the views of the module_adventure_task_item_vip layout, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate that layout and pass its root to bind; bind
 * can also be called directly with a root that was inflated elsewhere. bind walks a fixed list of
 * child ids and throws at the first id it cannot find. When every id is found, it hands all the
 * views to the private constructor, which only stores them. Many fields are filled from an id
 * already used for an earlier field, so such pairs hold one view object, and a change made through
 * either field shows in both.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.MyViewPager;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.TimeDateRefreshView;
import com.jalnevik.jswj.widget.appbar.AppBarStateLayout;

/**
 * Once built, an instance never changes: every field is final and is set once by the private
 * constructor, and within this class only bind calls that constructor.
 */
public final class ModuleAdventureTaskItemVipBinding implements ViewBinding {
  /**
   * Kept private so callers reach it through getRoot; bind sets it to the same CoordinatorLayout
   * object as vipRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarStateLayout appBar;

  /**
   * Filled from task_vip_sign_day, the same id later used for dayText, so both fields point at
   * this one RefreshView.
   */
  @NonNull
  public final RefreshView signDay;

  @NonNull
  public final View signLine;

  @NonNull
  public final ConstraintLayout signPop;

  @NonNull
  public final AppCompatImageView signPopCoinIv;

  @NonNull
  public final LinearLayout signPopCoinRoot;

  @NonNull
  public final RefreshView signPopCoinTv;

  @NonNull
  public final AppCompatImageView signPopImage;

  @NonNull
  public final RefreshView signPopTip;

  @NonNull
  public final RecyclerView signRv;

  @NonNull
  public final RecyclerView signTotalRv;

  @NonNull
  public final LinearLayout tabDay;

  @NonNull
  public final LinearLayout tabDayCoin;

  @NonNull
  public final LinearLayout tabDayDeposit;

  @NonNull
  public final LinearLayout tabDayOrdinary;

  @NonNull
  public final LinearLayout tabDayRoot;

  @NonNull
  public final TimeDateRefreshView tabDayTime;

  @NonNull
  public final LinearLayout tabScrollView;

  @NonNull
  public final LinearLayout tabWeek;

  @NonNull
  public final LinearLayout tabWeekRoot;

  @NonNull
  public final TimeDateRefreshView tabWeekTime;

  /**
   * Filled from task_vip_view_pager, which vipTabPager also uses, so the two fields hold one
   * MyViewPager; an adapter set on either is seen through both.
   */
  @NonNull
  public final MyViewPager viewPager;

  /**
   * This field and every field below it reuse an id looked up earlier, except vipRoot, which is
   * the root itself; bonusArrow is the same RefreshView as signPopTip.
   */
  @NonNull
  public final RefreshView bonusArrow;

  /**
   * Same LinearLayout as signPopCoinRoot, because both are found under
   * task_vip_sign_pop_coin_root.
   */
  @NonNull
  public final LinearLayout bonusIcon;

  /**
   * Same image view as signPopCoinIv.
   */
  @NonNull
  public final AppCompatImageView bonusIconView;

  /**
   * Same image view as signPopImage.
   */
  @NonNull
  public final AppCompatImageView bonusImage;

  /**
   * Same ConstraintLayout as signPop, so showing or hiding bonusLayout also shows or hides
   * signPop.
   */
  @NonNull
  public final ConstraintLayout bonusLayout;

  /**
   * Same RefreshView as signPopCoinTv.
   */
  @NonNull
  public final RefreshView bonusRateText;

  /**
   * Same RefreshView as signDay.
   */
  @NonNull
  public final RefreshView dayText;

  /**
   * Same RecyclerView as signRv.
   */
  @NonNull
  public final RecyclerView signRecycler;

  /**
   * Same RecyclerView as signTotalRv.
   */
  @NonNull
  public final RecyclerView signTotalRecycler;

  /**
   * Found under task_vip_tab_day_coin, so it is the tabDayCoin view under another name.
   */
  @NonNull
  public final LinearLayout tabInvite;

  /**
   * Found under task_vip_tab_day_ordinary, so it is the tabDayOrdinary view.
   */
  @NonNull
  public final LinearLayout tabTasks;

  /**
   * Same TimeDateRefreshView as tabDayTime.
   */
  @NonNull
  public final TimeDateRefreshView vipCountdown;

  /**
   * Not found by id: bind casts the root to CoordinatorLayout and stores it here, so this field
   * equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout vipRoot;

  @NonNull
  public final MyViewPager vipTabPager;

  /**
   * Same TimeDateRefreshView as tabWeekTime.
   */
  @NonNull
  public final TimeDateRefreshView weekCountdown;

  /**
   * Runs no checks of its own; the non-null contract of every parameter depends on bind having
   * already tested each lookup result.
   */
  private ModuleAdventureTaskItemVipBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarStateLayout appBar, @NonNull RefreshView signDay, @NonNull View signLine,
      @NonNull ConstraintLayout signPop, @NonNull AppCompatImageView signPopCoinIv,
      @NonNull LinearLayout signPopCoinRoot, @NonNull RefreshView signPopCoinTv,
      @NonNull AppCompatImageView signPopImage, @NonNull RefreshView signPopTip,
      @NonNull RecyclerView signRv, @NonNull RecyclerView signTotalRv, @NonNull LinearLayout tabDay,
      @NonNull LinearLayout tabDayCoin, @NonNull LinearLayout tabDayDeposit,
      @NonNull LinearLayout tabDayOrdinary, @NonNull LinearLayout tabDayRoot,
      @NonNull TimeDateRefreshView tabDayTime, @NonNull LinearLayout tabScrollView,
      @NonNull LinearLayout tabWeek, @NonNull LinearLayout tabWeekRoot,
      @NonNull TimeDateRefreshView tabWeekTime, @NonNull MyViewPager viewPager,
      @NonNull RefreshView bonusArrow, @NonNull LinearLayout bonusIcon,
      @NonNull AppCompatImageView bonusIconView, @NonNull AppCompatImageView bonusImage,
      @NonNull ConstraintLayout bonusLayout, @NonNull RefreshView bonusRateText,
      @NonNull RefreshView dayText, @NonNull RecyclerView signRecycler,
      @NonNull RecyclerView signTotalRecycler, @NonNull LinearLayout tabInvite,
      @NonNull LinearLayout tabTasks, @NonNull TimeDateRefreshView vipCountdown,
      @NonNull CoordinatorLayout vipRoot, @NonNull MyViewPager vipTabPager,
      @NonNull TimeDateRefreshView weekCountdown) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.signDay = signDay;
    this.signLine = signLine;
    this.signPop = signPop;
    this.signPopCoinIv = signPopCoinIv;
    this.signPopCoinRoot = signPopCoinRoot;
    this.signPopCoinTv = signPopCoinTv;
    this.signPopImage = signPopImage;
    this.signPopTip = signPopTip;
    this.signRv = signRv;
    this.signTotalRv = signTotalRv;
    this.tabDay = tabDay;
    this.tabDayCoin = tabDayCoin;
    this.tabDayDeposit = tabDayDeposit;
    this.tabDayOrdinary = tabDayOrdinary;
    this.tabDayRoot = tabDayRoot;
    this.tabDayTime = tabDayTime;
    this.tabScrollView = tabScrollView;
    this.tabWeek = tabWeek;
    this.tabWeekRoot = tabWeekRoot;
    this.tabWeekTime = tabWeekTime;
    this.viewPager = viewPager;
    this.bonusArrow = bonusArrow;
    this.bonusIcon = bonusIcon;
    this.bonusIconView = bonusIconView;
    this.bonusImage = bonusImage;
    this.bonusLayout = bonusLayout;
    this.bonusRateText = bonusRateText;
    this.dayText = dayText;
    this.signRecycler = signRecycler;
    this.signTotalRecycler = signTotalRecycler;
    this.tabInvite = tabInvite;
    this.tabTasks = tabTasks;
    this.vipCountdown = vipCountdown;
    this.vipRoot = vipRoot;
    this.vipTabPager = vipTabPager;
    this.weekCountdown = weekCountdown;
  }

  /**
   * Returns the root given to bind, narrowed to CoordinatorLayout; this is the view to attach to a
   * window or container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater therefore drops the layout_ attributes of the XML
   * root, and the view gets layout params only when it is later added to a container.
   */
  @NonNull
  public static ModuleAdventureTaskItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ModuleAdventureTaskItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build the root's layout params
    // from parent without adding the view. Attaching is done separately below, because inflating
    // with attach set to true would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.module_adventure_task_item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown after
    // the view has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout. If it is not, the cast made for vipRoot throws
   * ClassCastException, but only after every lookup before that cast has succeeded.
   */
  @NonNull
  public static ModuleAdventureTaskItemVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the children of rootView and their
      // descendants, never rootView itself. It returns null when rootView is not a ViewGroup.
      id = R.id.task_vip_appBar;
      AppBarStateLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_day;
      RefreshView signDay = ViewBindings.findChildViewById(rootView, id);
      if (signDay == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_line;
      View signLine = ViewBindings.findChildViewById(rootView, id);
      if (signLine == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_pop;
      ConstraintLayout signPop = ViewBindings.findChildViewById(rootView, id);
      if (signPop == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_pop_coin_iv;
      AppCompatImageView signPopCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (signPopCoinIv == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_pop_coin_root;
      LinearLayout signPopCoinRoot = ViewBindings.findChildViewById(rootView, id);
      if (signPopCoinRoot == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_pop_coin_tv;
      RefreshView signPopCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (signPopCoinTv == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_pop_image;
      AppCompatImageView signPopImage = ViewBindings.findChildViewById(rootView, id);
      if (signPopImage == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_pop_tip;
      RefreshView signPopTip = ViewBindings.findChildViewById(rootView, id);
      if (signPopTip == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_rv;
      RecyclerView signRv = ViewBindings.findChildViewById(rootView, id);
      if (signRv == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_total_rv;
      RecyclerView signTotalRv = ViewBindings.findChildViewById(rootView, id);
      if (signTotalRv == null) {
        break missingId;
      }

      id = R.id.task_vip_tab_day;
      LinearLayout tabDay = ViewBindings.findChildViewById(rootView, id);
      if (tabDay == null) {
        break missingId;
      }

      id = R.id.task_vip_tab_day_coin;
      LinearLayout tabDayCoin = ViewBindings.findChildViewById(rootView, id);
      if (tabDayCoin == null) {
        break missingId;
      }

      id = R.id.task_vip_tab_day_deposit;
      LinearLayout tabDayDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tabDayDeposit == null) {
        break missingId;
      }

      id = R.id.task_vip_tab_day_ordinary;
      LinearLayout tabDayOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (tabDayOrdinary == null) {
        break missingId;
      }

      id = R.id.task_vip_tab_day_root;
      LinearLayout tabDayRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabDayRoot == null) {
        break missingId;
      }

      id = R.id.task_vip_tab_day_time;
      TimeDateRefreshView tabDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tabDayTime == null) {
        break missingId;
      }

      id = R.id.task_vip_tab_scroll_view;
      LinearLayout tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      id = R.id.task_vip_tab_week;
      LinearLayout tabWeek = ViewBindings.findChildViewById(rootView, id);
      if (tabWeek == null) {
        break missingId;
      }

      id = R.id.task_vip_tab_week_root;
      LinearLayout tabWeekRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabWeekRoot == null) {
        break missingId;
      }

      id = R.id.task_vip_tab_week_time;
      TimeDateRefreshView tabWeekTime = ViewBindings.findChildViewById(rootView, id);
      if (tabWeekTime == null) {
        break missingId;
      }

      id = R.id.task_vip_view_pager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // From here on, every id repeats one looked up above. On an unchanged hierarchy each lookup
      // finds the same view as its earlier twin, so none of these later checks can be the one that
      // fails.
      id = R.id.task_vip_sign_pop_tip;
      RefreshView bonusArrow = ViewBindings.findChildViewById(rootView, id);
      if (bonusArrow == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_pop_coin_root;
      LinearLayout bonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusIcon == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_pop_coin_iv;
      AppCompatImageView bonusIconView = ViewBindings.findChildViewById(rootView, id);
      if (bonusIconView == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_pop_image;
      AppCompatImageView bonusImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusImage == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_pop;
      ConstraintLayout bonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_pop_coin_tv;
      RefreshView bonusRateText = ViewBindings.findChildViewById(rootView, id);
      if (bonusRateText == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_day;
      RefreshView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_rv;
      RecyclerView signRecycler = ViewBindings.findChildViewById(rootView, id);
      if (signRecycler == null) {
        break missingId;
      }

      id = R.id.task_vip_sign_total_rv;
      RecyclerView signTotalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (signTotalRecycler == null) {
        break missingId;
      }

      id = R.id.task_vip_tab_day_coin;
      LinearLayout tabInvite = ViewBindings.findChildViewById(rootView, id);
      if (tabInvite == null) {
        break missingId;
      }

      id = R.id.task_vip_tab_day_ordinary;
      LinearLayout tabTasks = ViewBindings.findChildViewById(rootView, id);
      if (tabTasks == null) {
        break missingId;
      }

      id = R.id.task_vip_tab_day_time;
      TimeDateRefreshView vipCountdown = ViewBindings.findChildViewById(rootView, id);
      if (vipCountdown == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds task_vip_tab_day_time. That value matters only
      // if a later lookup fails and overwrites it.
      CoordinatorLayout vipRoot = (CoordinatorLayout) rootView;

      id = R.id.task_vip_view_pager;
      MyViewPager vipTabPager = ViewBindings.findChildViewById(rootView, id);
      if (vipTabPager == null) {
        break missingId;
      }

      id = R.id.task_vip_tab_week_time;
      TimeDateRefreshView weekCountdown = ViewBindings.findChildViewById(rootView, id);
      if (weekCountdown == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many of them share a
      // type, so a swap would still compile and would bind the wrong view to a field.
      return new ModuleAdventureTaskItemVipBinding((CoordinatorLayout) rootView, appBar, signDay,
          signLine, signPop, signPopCoinIv, signPopCoinRoot, signPopCoinTv, signPopImage, signPopTip,
          signRv, signTotalRv, tabDay, tabDayCoin, tabDayDeposit, tabDayOrdinary, tabDayRoot,
          tabDayTime, tabScrollView, tabWeek, tabWeekRoot, tabWeekTime, viewPager, bonusArrow,
          bonusIcon, bonusIconView, bonusImage, bonusLayout, bonusRateText, dayText, signRecycler,
          signTotalRecycler, tabInvite, tabTasks, vipCountdown, vipRoot, vipTabPager,
          weekCountdown);
    }
    // getResourceName gives package, type and entry, so a missing view pager is reported as
    // "com.jalnevik.jswj:id/task_vip_view_pager". Because id always holds the last id tried, the view
    // named is the earliest missing one in lookup order, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a caller never gets a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
