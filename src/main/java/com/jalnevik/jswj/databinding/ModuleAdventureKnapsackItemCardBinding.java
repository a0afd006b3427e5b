/*
 * Binds the views of the module_adventure_knapsack_item_card layout, whose root is a
 * CoordinatorLayout, to typed public fields. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required child by ID and stops with a
 * NullPointerException naming the first ID it cannot find. On success the binding holds every view
 * and exposes the root through getRoot. Only three IDs back the six fields, so each view can be
 * reached under two names.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.appbar.AppBarStateLayout;

public final class ModuleAdventureKnapsackItemCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarStateLayout knapsackCardAppBar;

  @NonNull
  public final RecyclerView knapsackCardRvObtain;

  @NonNull
  public final RecyclerView knapsackCardRvObtainNot;

  /**
   * Filled from the same knapsack_card_appBar lookup as knapsackCardAppBar, so both fields point
   * at one view. obtainList and obtainNotList pair with the two RecyclerView fields above in the
   * same way.
   */
  @NonNull
  public final AppBarStateLayout appBar;

  @NonNull
  public final RecyclerView obtainList;

  @NonNull
  public final RecyclerView obtainNotList;

  private ModuleAdventureKnapsackItemCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarStateLayout knapsackCardAppBar, @NonNull RecyclerView knapsackCardRvObtain,
      @NonNull RecyclerView knapsackCardRvObtainNot, @NonNull AppBarStateLayout appBar,
      @NonNull RecyclerView obtainList, @NonNull RecyclerView obtainNotList) {
    this.rootView = rootView;
    this.knapsackCardAppBar = knapsackCardAppBar;
    this.knapsackCardRvObtain = knapsackCardRvObtain;
    this.knapsackCardRvObtainNot = knapsackCardRvObtainNot;
    this.appBar = appBar;
    this.obtainList = obtainList;
    this.obtainNotList = obtainNotList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAdventureKnapsackItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so that layout params are built from it; the root is then
   * added by hand when asked. parent must be non-null if attachToParent is true, or addView
   * throws.
   */
  @NonNull
  public static ModuleAdventureKnapsackItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_adventure_knapsack_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAdventureKnapsackItemCardBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor call and lands at the throw below,
    // with id still holding the ID that was not found.
    missingId: {
      id = R.id.knapsack_card_appBar;
      AppBarStateLayout knapsackCardAppBar = ViewBindings.findChildViewById(rootView, id);
      if (knapsackCardAppBar == null) {
        break missingId;
      }

      id = R.id.knapsack_card_rv_obtain;
      RecyclerView knapsackCardRvObtain = ViewBindings.findChildViewById(rootView, id);
      if (knapsackCardRvObtain == null) {
        break missingId;
      }

      id = R.id.knapsack_card_rv_obtain_not;
      RecyclerView knapsackCardRvObtainNot = ViewBindings.findChildViewById(rootView, id);
      if (knapsackCardRvObtainNot == null) {
        break missingId;
      }

      id = R.id.knapsack_card_appBar;
      AppBarStateLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.knapsack_card_rv_obtain;
      RecyclerView obtainList = ViewBindings.findChildViewById(rootView, id);
      if (obtainList == null) {
        break missingId;
      }

      id = R.id.knapsack_card_rv_obtain_not;
      RecyclerView obtainNotList = ViewBindings.findChildViewById(rootView, id);
      if (obtainNotList == null) {
        break missingId;
      }

      // The cast requires the passed view to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ModuleAdventureKnapsackItemCardBinding((CoordinatorLayout) rootView,
          knapsackCardAppBar, knapsackCardRvObtain, knapsackCardRvObtainNot, appBar, obtainList,
          obtainNotList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
