/*
 * Binds the child views of the fragment_adventure layout to final fields. inflate builds the
 * layout and passes its root to bind, which finds each child by id in order and throws a
 * NullPointerException naming the first id it cannot find. The root must be a FixRefreshLayout and
 * is exposed both through getRoot() and as refreshLayout, so both give the same object.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.FixRefreshLayout;
import com.jalnevik.jswj.widget.MyViewPager;

/**
 * Instances exist only through bind, so every public field refers to a view that was found.
 */
public final class FragmentAdventureBinding implements ViewBinding {
  @NonNull
  private final FixRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView bgContent;

  @NonNull
  public final FixRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout tabKnapsack;

  @NonNull
  public final LinearLayout tabRoot;

  @NonNull
  public final LinearLayout tabTask;

  @NonNull
  public final View userViewZw;

  @NonNull
  public final MyViewPager viewPage;

  private FragmentAdventureBinding(@NonNull FixRefreshLayout rootView,
      @NonNull AppCompatImageView bgContent, @NonNull FixRefreshLayout refreshLayout,
      @NonNull LinearLayout tabKnapsack, @NonNull LinearLayout tabRoot,
      @NonNull LinearLayout tabTask, @NonNull View userViewZw, @NonNull MyViewPager viewPage) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.refreshLayout = refreshLayout;
    this.tabKnapsack = tabKnapsack;
    this.tabRoot = tabRoot;
    this.tabTask = tabTask;
    this.userViewZw = userViewZw;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public FixRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdventureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdventureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added to parent afterwards so that bind
    // receives the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_adventure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdventureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If main_tab_task is missing, the first three lookups succeed, id is left at
    // R.id.main_tab_task, and the throw below reports that name.
    missingId: {
      id = R.id.main_bg_content;
      AppCompatImageView bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      // Taken from the root rather than searched for; a root of any other type throws
      // ClassCastException here.
      FixRefreshLayout refreshLayout = (FixRefreshLayout) rootView;

      id = R.id.main_tab_knapsack;
      LinearLayout tabKnapsack = ViewBindings.findChildViewById(rootView, id);
      if (tabKnapsack == null) {
        break missingId;
      }

      id = R.id.main_tab_root;
      // Here tabRoot is typed LinearLayout, so the layout must give this id that type or the
      // assignment throws ClassCastException.
      LinearLayout tabRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabRoot == null) {
        break missingId;
      }

      id = R.id.main_tab_task;
      LinearLayout tabTask = ViewBindings.findChildViewById(rootView, id);
      if (tabTask == null) {
        break missingId;
      }

      id = R.id.main_user_view_zw;
      View userViewZw = ViewBindings.findChildViewById(rootView, id);
      if (userViewZw == null) {
        break missingId;
      }

      id = R.id.main_view_page;
      MyViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new FragmentAdventureBinding((FixRefreshLayout) rootView, bgContent, refreshLayout,
          tabKnapsack, tabRoot, tabTask, userViewZw, viewPage);
    }
    // The message ends in the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
