/*
 * Binds the module_adventure_knapsack_item_prop layout, rooted in a LinearLayout, whose only
 * required child is one RecyclerView. bind resolves that ID twice and stores the result as both
 * knapsackPropRv and propList, so the two fields refer to the same list. If the ID is absent, the
 * first lookup fails and a NullPointerException naming it is thrown.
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

public final class ModuleAdventureKnapsackItemPropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView knapsackPropRv;

  @NonNull
  public final RecyclerView propList;

  private ModuleAdventureKnapsackItemPropBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView knapsackPropRv, @NonNull RecyclerView propList) {
    this.rootView = rootView;
    this.knapsackPropRv = knapsackPropRv;
    this.propList = propList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAdventureKnapsackItemPropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAdventureKnapsackItemPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching is done
    // separately, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.module_adventure_knapsack_item_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAdventureKnapsackItemPropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.knapsack_prop_rv;
      RecyclerView knapsackPropRv = ViewBindings.findChildViewById(rootView, id);
      if (knapsackPropRv == null) {
        break missingId;
      }

      id = R.id.knapsack_prop_rv;
      RecyclerView propList = ViewBindings.findChildViewById(rootView, id);
      if (propList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. The second null check only ever
      // passes here because the first already succeeded on the same ID.
      return new ModuleAdventureKnapsackItemPropBinding((LinearLayout) rootView, knapsackPropRv,
          propList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
