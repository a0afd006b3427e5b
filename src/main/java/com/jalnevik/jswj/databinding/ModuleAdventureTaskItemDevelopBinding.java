package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * Holds the develop task item: a CoordinatorLayout root with an AppBarStateLayout, four
 * RefreshView fields, two image views and a RecyclerView. All eight lookups must succeed, or no
 * binding is made.
 */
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

  private ModuleAdventureTaskItemDevelopBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarStateLayout taskDevelopAppBar, @NonNull RefreshView taskDevelopBuy,
      @NonNull RefreshView taskDevelopCoin, @NonNull AppCompatImageView taskDevelopIv,
      @NonNull RefreshView taskDevelopPrice, @NonNull RecyclerView taskDevelopRv,
      @NonNull AppCompatImageView taskDevelopSucIv, @NonNull RefreshView taskDevelopTitle) {
    this.rootView = rootView;
    this.taskDevelopAppBar = taskDevelopAppBar;
    this.taskDevelopBuy = taskDevelopBuy;
    this.taskDevelopCoin = taskDevelopCoin;
    this.taskDevelopIv = taskDevelopIv;
    this.taskDevelopPrice = taskDevelopPrice;
    this.taskDevelopRv = taskDevelopRv;
    this.taskDevelopSucIv = taskDevelopSucIv;
    this.taskDevelopTitle = taskDevelopTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAdventureTaskItemDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAdventureTaskItemDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root that bind expects. Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.module_adventure_task_item_develop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAdventureTaskItemDevelopBinding bind(@NonNull View rootView) {
    int id;
    // The eight checks share one exit. Each sets id and breaks on null, so the throw below reports
    // whichever view failed first in this order: app bar, buy, coin, iv, price, rv, suc_iv, title.
    missingId: {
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

      // The cast comes last, after every child is found. A root of another class throws
      // ClassCastException rather than the missing-view error.
      return new ModuleAdventureTaskItemDevelopBinding((CoordinatorLayout) rootView,
          taskDevelopAppBar, taskDevelopBuy, taskDevelopCoin, taskDevelopIv, taskDevelopPrice,
          taskDevelopRv, taskDevelopSucIv, taskDevelopTitle);
    }
    // The message carries the resource name, ending in id/task_develop_price when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
