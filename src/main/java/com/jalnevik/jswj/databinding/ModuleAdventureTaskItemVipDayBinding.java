/*
 * Gives typed access to the module_adventure_task_item_vip_day layout: a LinearLayout root holding
 * RecyclerViews found under three ids. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each id in turn, throws a NullPointerException naming the first one that
 * is missing, and otherwise builds an immutable instance. The six fields cover the three views
 * twice: coinRecycler, depositRecycler and ordinaryRecycler reuse the ids of the taskVipDayRv
 * fields and so hold the same objects.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;

public final class ModuleAdventureTaskItemVipDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView taskVipDayRvCoin;

  @NonNull
  public final RecyclerView taskVipDayRvDeposit;

  @NonNull
  public final RecyclerView taskVipDayRvOrdinary;

  /**
   * Same RecyclerView as taskVipDayRvCoin, so an adapter or layout manager set through either
   * field applies to both.
   */
  @NonNull
  public final RecyclerView coinRecycler;

  /**
   * Same RecyclerView as taskVipDayRvDeposit.
   */
  @NonNull
  public final RecyclerView depositRecycler;

  /**
   * Same RecyclerView as taskVipDayRvOrdinary.
   */
  @NonNull
  public final RecyclerView ordinaryRecycler;

  private ModuleAdventureTaskItemVipDayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView taskVipDayRvCoin, @NonNull RecyclerView taskVipDayRvDeposit,
      @NonNull RecyclerView taskVipDayRvOrdinary, @NonNull RecyclerView coinRecycler,
      @NonNull RecyclerView depositRecycler, @NonNull RecyclerView ordinaryRecycler) {
    this.rootView = rootView;
    this.taskVipDayRvCoin = taskVipDayRvCoin;
    this.taskVipDayRvDeposit = taskVipDayRvDeposit;
    this.taskVipDayRvOrdinary = taskVipDayRvOrdinary;
    this.coinRecycler = coinRecycler;
    this.depositRecycler = depositRecycler;
    this.ordinaryRecycler = ordinaryRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAdventureTaskItemVipDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added with addView rather
   * than by LayoutInflater, so bind receives the inflated LinearLayout and not parent.
   */
  @NonNull
  public static ModuleAdventureTaskItemVipDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_adventure_task_item_vip_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. If it is not, the cast at the return throws
   * ClassCastException, once all six lookups have succeeded.
   */
  @NonNull
  public static ModuleAdventureTaskItemVipDayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.task_vip_day_rv_coin;
      RecyclerView taskVipDayRvCoin = ViewBindings.findChildViewById(rootView, id);
      if (taskVipDayRvCoin == null) {
        break missingId;
      }

      id = R.id.task_vip_day_rv_deposit;
      RecyclerView taskVipDayRvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (taskVipDayRvDeposit == null) {
        break missingId;
      }

      id = R.id.task_vip_day_rv_ordinary;
      RecyclerView taskVipDayRvOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (taskVipDayRvOrdinary == null) {
        break missingId;
      }

      // The last three lookups repeat the first three ids. On an unchanged hierarchy they return
      // the views already found and cannot fail once the first three have succeeded.
      id = R.id.task_vip_day_rv_coin;
      RecyclerView coinRecycler = ViewBindings.findChildViewById(rootView, id);
      if (coinRecycler == null) {
        break missingId;
      }

      id = R.id.task_vip_day_rv_deposit;
      RecyclerView depositRecycler = ViewBindings.findChildViewById(rootView, id);
      if (depositRecycler == null) {
        break missingId;
      }

      id = R.id.task_vip_day_rv_ordinary;
      RecyclerView ordinaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ordinaryRecycler == null) {
        break missingId;
      }

      return new ModuleAdventureTaskItemVipDayBinding((LinearLayout) rootView, taskVipDayRvCoin,
          taskVipDayRvDeposit, taskVipDayRvOrdinary, coinRecycler, depositRecycler,
          ordinaryRecycler);
    }
    // getResourceName gives a full name such as "com.jalnevik.jswj:id/task_vip_day_rv_deposit".
    // Each id is checked in its first use before its repeat, so a missing view is reported at that
    // first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
