/*
 * Binds the module_adventure_task_item_develop layout, rooted in a CoordinatorLayout, to typed
 * fields. The fields cover an app bar, a title, a buy control, coin and price texts, an icon, a
 * success image, a RecyclerView and a fund container. bind resolves nine IDs in a fixed order into
 * seventeen fields, using eight of the IDs for two fields each. fund_layout is the only view with
 * a single name. The first absent ID stops binding with a NullPointerException naming it.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.appbar.AppBarStateLayout;

public final class ModuleAdventureTaskItemDevelopBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarStateLayout taskDevelopAppBar;

  @NonNull
  public final RefreshView taskDevelopBuy;

  @NonNull
  public final RefreshView taskDevelopCoin;

  @NonNull
  public final AppCompatImageView taskDevelopIv;

  @NonNull
  public final RefreshView taskDevelopPrice;

  @NonNull
  public final RecyclerView taskDevelopRv;

  @NonNull
  public final AppCompatImageView taskDevelopSucIv;

  @NonNull
  public final RefreshView taskDevelopTitle;

  /**
   * appBar is the task_develop_app_bar view again, the same AppBarStateLayout as
   * taskDevelopAppBar.
   */
  @NonNull
  public final AppBarStateLayout appBar;

  @NonNull
  public final RefreshView buyButton;

  /**
   * buyHint is read from task_develop_title, not task_develop_buy, so it is the same view as
   * taskDevelopTitle rather than buyButton.
   */
  @NonNull
  public final RefreshView buyHint;

  /**
   * fundAmountText comes from task_develop_price and so is the same view as taskDevelopPrice. The
   * coin view is reached through rewardText instead.
   */
  @NonNull
  public final RefreshView fundAmountText;

  /**
   * fundLayout is the only field filled from fund_layout, and that ID is looked up once, late in
   * bind. A layout without it finds all eight taskDevelop views before failing.
   */
  @NonNull
  public final LinearLayout fundLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RefreshView rewardText;

  @NonNull
  public final AppCompatImageView successImage;

  /**
   * Takes all seventeen references by position. Several share a type, so swapping two arguments of
   * the same type would still compile but put the wrong view in a field.
   */
  private ModuleAdventureTaskItemDevelopBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarStateLayout taskDevelopAppBar, @NonNull RefreshView taskDevelopBuy,
      @NonNull RefreshView taskDevelopCoin, @NonNull AppCompatImageView taskDevelopIv,
      @NonNull RefreshView taskDevelopPrice, @NonNull RecyclerView taskDevelopRv,
      @NonNull AppCompatImageView taskDevelopSucIv, @NonNull RefreshView taskDevelopTitle,
      @NonNull AppBarStateLayout appBar, @NonNull RefreshView buyButton,
      @NonNull RefreshView buyHint, @NonNull RefreshView fundAmountText,
      @NonNull LinearLayout fundLayout, @NonNull AppCompatImageView iconImage,
      @NonNull RecyclerView recycler, @NonNull RefreshView rewardText,
      @NonNull AppCompatImageView successImage) {
    this.rootView = rootView;
    this.taskDevelopAppBar = taskDevelopAppBar;
    this.taskDevelopBuy = taskDevelopBuy;
    this.taskDevelopCoin = taskDevelopCoin;
    this.taskDevelopIv = taskDevelopIv;
    this.taskDevelopPrice = taskDevelopPrice;
    this.taskDevelopRv = taskDevelopRv;
    this.taskDevelopSucIv = taskDevelopSucIv;
    this.taskDevelopTitle = taskDevelopTitle;
    this.appBar = appBar;
    this.buyButton = buyButton;
    this.buyHint = buyHint;
    this.fundAmountText = fundAmountText;
    this.fundLayout = fundLayout;
    this.iconImage = iconImage;
    this.recycler = recycler;
    this.rewardText = rewardText;
    this.successImage = successImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAdventureTaskItemDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAdventureTaskItemDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned View is the layout root because attachToRoot is false.
    View root = inflater.inflate(R.layout.module_adventure_task_item_develop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAdventureTaskItemDevelopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the children of rootView through ViewBindings.findChildViewById, not
      // rootView itself. If an element of a different class sits at that ID, the assignment to the
      // declared type throws ClassCastException.
      id = R.id.task_develop_app_bar;
      AppBarStateLayout taskDevelopAppBar = ViewBindings.findChildViewById(rootView, id);
      if (taskDevelopAppBar == null) {
        break missingId;
      }

      id = R.id.task_develop_buy;
      RefreshView taskDevelopBuy = ViewBindings.findChildViewById(rootView, id);
      if (taskDevelopBuy == null) {
        break missingId;
      }

      id = R.id.task_develop_coin;
      RefreshView taskDevelopCoin = ViewBindings.findChildViewById(rootView, id);
      if (taskDevelopCoin == null) {
        break missingId;
      }

      id = R.id.task_develop_iv;
      AppCompatImageView taskDevelopIv = ViewBindings.findChildViewById(rootView, id);
      if (taskDevelopIv == null) {
        break missingId;
      }

      id = R.id.task_develop_price;
      RefreshView taskDevelopPrice = ViewBindings.findChildViewById(rootView, id);
      if (taskDevelopPrice == null) {
        break missingId;
      }

      id = R.id.task_develop_rv;
      RecyclerView taskDevelopRv = ViewBindings.findChildViewById(rootView, id);
      if (taskDevelopRv == null) {
        break missingId;
      }

      id = R.id.task_develop_suc_iv;
      AppCompatImageView taskDevelopSucIv = ViewBindings.findChildViewById(rootView, id);
      if (taskDevelopSucIv == null) {
        break missingId;
      }

      id = R.id.task_develop_title;
      RefreshView taskDevelopTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskDevelopTitle == null) {
        break missingId;
      }

      // Second pass: every ID below was already resolved above except fund_layout, so only that
      // lookup can newly fail.
      id = R.id.task_develop_app_bar;
      AppBarStateLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.task_develop_buy;
      RefreshView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.task_develop_title;
      RefreshView buyHint = ViewBindings.findChildViewById(rootView, id);
      if (buyHint == null) {
        break missingId;
      }

      id = R.id.task_develop_price;
      RefreshView fundAmountText = ViewBindings.findChildViewById(rootView, id);
      if (fundAmountText == null) {
        break missingId;
      }

      // If fund_layout is missing, id still holds it when the block is left, so the message names
      // fund_layout.
      id = R.id.fund_layout;
      LinearLayout fundLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundLayout == null) {
        break missingId;
      }

      id = R.id.task_develop_iv;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.task_develop_rv;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.task_develop_coin;
      RefreshView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.task_develop_suc_iv;
      AppCompatImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters: the eight taskDevelop views first,
      // then appBar through successImage in alphabetical field order.
      return new ModuleAdventureTaskItemDevelopBinding((CoordinatorLayout) rootView,
          taskDevelopAppBar, taskDevelopBuy, taskDevelopCoin, taskDevelopIv, taskDevelopPrice,
          taskDevelopRv, taskDevelopSucIv, taskDevelopTitle, appBar, buyButton, buyHint,
          fundAmountText, fundLayout, iconImage, recycler, rewardText, successImage);
    }
    // Only reachable through a break, so id is one of the R.id values just tried, and
    // getResourceName can resolve it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
