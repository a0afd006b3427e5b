/*
 * Wraps the dialog_rank_last_week layout and holds its six required children, three of which are
 * LinearLayout tabs, in final fields. Both inflate overloads delegate to bind, which finds each
 * child by id. bind throws a NullPointerException naming the first child it cannot find; otherwise
 * it casts the root to ConstraintLayout and builds the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.MyViewPager;

public final class DialogRankLastWeekBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is a ConstraintLayout because bind performs that cast on
   * the inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView weekClose;

  @NonNull
  public final LinearLayout weekTabExperience;

  @NonNull
  public final HorizontalScrollView weekTabRoot;

  @NonNull
  public final LinearLayout weekTabSoulPearl;

  @NonNull
  public final LinearLayout weekTabTz;

  @NonNull
  public final MyViewPager weekViewPage;

  private DialogRankLastWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView weekClose, @NonNull LinearLayout weekTabExperience,
      @NonNull HorizontalScrollView weekTabRoot, @NonNull LinearLayout weekTabSoulPearl,
      @NonNull LinearLayout weekTabTz, @NonNull MyViewPager weekViewPage) {
    this.rootView = rootView;
    this.weekClose = weekClose;
    this.weekTabExperience = weekTabExperience;
    this.weekTabRoot = weekTabRoot;
    this.weekTabSoulPearl = weekTabSoulPearl;
    this.weekTabTz = weekTabTz;
    this.weekViewPage = weekViewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankLastWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a standalone root, as a dialog typically expects.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankLastWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, so bind searches the right
    // tree even when a parent is given. The parent only lends layout params; attaching is done
    // separately when requested.
    View root = inflater.inflate(R.layout.dialog_rank_last_week, parent, false);
    // addView is called on the parent, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankLastWeekBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // id always holds the id of the lookup in progress, so a break carries the id of the missing
    // view to the error path. Lookups follow the order close, experience tab, tab root, soul-pearl
    // tab, tz tab, pager, and the first gap in that order is reported.
    missingId: {
      id = R.id.week_close;
      AppCompatImageView weekClose = ViewBindings.findChildViewById(rootView, id);
      if (weekClose == null) {
        break missingId;
      }

      id = R.id.week_tab_experience;
      LinearLayout weekTabExperience = ViewBindings.findChildViewById(rootView, id);
      if (weekTabExperience == null) {
        break missingId;
      }

      id = R.id.week_tab_root;
      HorizontalScrollView weekTabRoot = ViewBindings.findChildViewById(rootView, id);
      if (weekTabRoot == null) {
        break missingId;
      }

      id = R.id.week_tab_soul_pearl;
      LinearLayout weekTabSoulPearl = ViewBindings.findChildViewById(rootView, id);
      if (weekTabSoulPearl == null) {
        break missingId;
      }

      id = R.id.week_tab_tz;
      LinearLayout weekTabTz = ViewBindings.findChildViewById(rootView, id);
      if (weekTabTz == null) {
        break missingId;
      }

      id = R.id.week_view_page;
      MyViewPager weekViewPage = ViewBindings.findChildViewById(rootView, id);
      if (weekViewPage == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. A layout root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new DialogRankLastWeekBinding((ConstraintLayout) rootView, weekClose,
          weekTabExperience, weekTabRoot, weekTabSoulPearl, weekTabTz, weekViewPage);
    }
    // Converts the integer id into its package:type/entry name, so the message names the view, for
    // example week_tab_tz.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
