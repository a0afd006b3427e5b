/*
 * Binds the views of the fragment_rank layout to final fields. inflate builds the layout and
 * passes the root to bind, which looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root must be a FixRefreshLayout and
 * is exposed as both getRoot() and refreshLayout. The id main_view_page is looked up twice, so
 * viewPage and viewPager are the same pager.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
 * Only bind creates instances, so every public field refers to a view that was found.
 */
public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final FixRefreshLayout rootView;

  @NonNull
  public final LinearLayout tabDay;

  @NonNull
  public final LinearLayout tabMonth;

  @NonNull
  public final HorizontalScrollView tabRoot;

  @NonNull
  public final LinearLayout tabSeason;

  @NonNull
  public final LinearLayout tabWeek;

  @NonNull
  public final AppCompatImageView userTitle;

  @NonNull
  public final View userViewTab;

  @NonNull
  public final View userViewZw;

  @NonNull
  public final MyViewPager viewPage;

  /**
   * The root itself, cast in bind rather than searched for.
   */
  @NonNull
  public final FixRefreshLayout refreshLayout;

  /**
   * Found under main_view_page, the same id as viewPage, so both fields refer to one view.
   */
  @NonNull
  public final MyViewPager viewPager;

  private FragmentRankBinding(@NonNull FixRefreshLayout rootView, @NonNull LinearLayout tabDay,
      @NonNull LinearLayout tabMonth, @NonNull HorizontalScrollView tabRoot,
      @NonNull LinearLayout tabSeason, @NonNull LinearLayout tabWeek,
      @NonNull AppCompatImageView userTitle, @NonNull View userViewTab, @NonNull View userViewZw,
      @NonNull MyViewPager viewPage, @NonNull FixRefreshLayout refreshLayout,
      @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.tabDay = tabDay;
    this.tabMonth = tabMonth;
    this.tabRoot = tabRoot;
    this.tabSeason = tabSeason;
    this.tabWeek = tabWeek;
    this.userTitle = userTitle;
    this.userViewTab = userViewTab;
    this.userViewZw = userViewZw;
    this.viewPage = viewPage;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FixRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand so that bind receives the layout root rather than
    // parent; attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If main_tab_season is missing, the first three lookups succeed, id keeps
    // R.id.main_tab_season, and the message after the block names it.
    missingId: {
      id = R.id.main_tab_day;
      LinearLayout tabDay = ViewBindings.findChildViewById(rootView, id);
      if (tabDay == null) {
        break missingId;
      }

      id = R.id.main_tab_month;
      LinearLayout tabMonth = ViewBindings.findChildViewById(rootView, id);
      if (tabMonth == null) {
        break missingId;
      }

      id = R.id.main_tab_root;
      HorizontalScrollView tabRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabRoot == null) {
        break missingId;
      }

      id = R.id.main_tab_season;
      LinearLayout tabSeason = ViewBindings.findChildViewById(rootView, id);
      if (tabSeason == null) {
        break missingId;
      }

      id = R.id.main_tab_week;
      LinearLayout tabWeek = ViewBindings.findChildViewById(rootView, id);
      if (tabWeek == null) {
        break missingId;
      }

      id = R.id.main_user_title;
      AppCompatImageView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.main_user_view_tab;
      View userViewTab = ViewBindings.findChildViewById(rootView, id);
      if (userViewTab == null) {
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

      // Placed after nine lookups, so a missing child among them is reported before a root of the
      // wrong type causes a ClassCastException here.
      FixRefreshLayout refreshLayout = (FixRefreshLayout) rootView;

      // Repeats the main_view_page lookup above; because the tree has not changed, this finds the
      // view already stored in viewPage.
      id = R.id.main_view_page;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentRankBinding((FixRefreshLayout) rootView, tabDay, tabMonth, tabRoot,
          tabSeason, tabWeek, userTitle, userViewTab, userViewZw, viewPage, refreshLayout,
          viewPager);
    }
    // Turns the id left by the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
