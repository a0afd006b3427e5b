/*
 * Inflates or wraps the module_adventure_knapsack tree and exposes its root LinearLayout with five
 * children: three LinearLayouts, a HorizontalScrollView and a MyViewPager. inflate builds the tree
 * and passes it to bind. bind must find all five children by id before the private constructor
 * runs, so a returned binding has no null field, and a missing child makes bind throw.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.MyViewPager;

public final class ModuleAdventureKnapsackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final LinearLayout mainPearl;

  @NonNull
  public final LinearLayout mainProp;

  @NonNull
  public final HorizontalScrollView mainScrollView;

  @NonNull
  public final MyViewPager mainViewPager;

  private ModuleAdventureKnapsackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainCard, @NonNull LinearLayout mainPearl,
      @NonNull LinearLayout mainProp, @NonNull HorizontalScrollView mainScrollView,
      @NonNull MyViewPager mainViewPager) {
    this.rootView = rootView;
    this.mainCard = mainCard;
    this.mainPearl = mainPearl;
    this.mainProp = mainProp;
    this.mainScrollView = mainScrollView;
    this.mainViewPager = mainViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAdventureKnapsackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root detached, so the caller must add getRoot() to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAdventureKnapsackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching waits for the next lines, which need a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_adventure_knapsack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAdventureKnapsackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // For example, if the three LinearLayouts are found but knapsack_main_scrollView is missing,
    // the view pager lookup is skipped and the message names knapsack_main_scrollView.
    missingId: {
      id = R.id.knapsack_main_card;
      LinearLayout mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.knapsack_main_pearl;
      LinearLayout mainPearl = ViewBindings.findChildViewById(rootView, id);
      if (mainPearl == null) {
        break missingId;
      }

      id = R.id.knapsack_main_prop;
      LinearLayout mainProp = ViewBindings.findChildViewById(rootView, id);
      if (mainProp == null) {
        break missingId;
      }

      // R.id.knapsack_main_scrollView must match the layout's id name exactly, including the
      // capital V.
      id = R.id.knapsack_main_scrollView;
      HorizontalScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.knapsack_main_view_pager;
      MyViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ModuleAdventureKnapsackBinding((LinearLayout) rootView, mainCard, mainPearl,
          mainProp, mainScrollView, mainViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
