/*
 * Wraps the dialog_rank_last_month layout and holds its four required children in final fields.
 * Both inflate overloads end in bind, which finds each child by id and builds the binding only
 * when all four exist. A missing child makes bind throw with that child's resource name. The root
 * is cast to ConstraintLayout, so the layout must use that class at its top.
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

public final class DialogRankLastMonthBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView monthClose;

  @NonNull
  public final HorizontalScrollView monthTabRoot;

  @NonNull
  public final LinearLayout monthTabTz;

  @NonNull
  public final MyViewPager monthViewPage;

  private DialogRankLastMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView monthClose, @NonNull HorizontalScrollView monthTabRoot,
      @NonNull LinearLayout monthTabTz, @NonNull MyViewPager monthViewPage) {
    this.rootView = rootView;
    this.monthClose = monthClose;
    this.monthTabRoot = monthTabRoot;
    this.monthTabTz = monthTabTz;
    this.monthViewPage = monthViewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankLastMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankLastMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root, which bind needs.
    // The parent, if any, only provides layout params, and attaching happens explicitly in the
    // next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rank_last_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankLastMonthBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // The label lets any failed lookup jump straight to the error path, carrying the id that was
    // just searched for. Checks run close, tab root, tab, pager, so the earliest missing view in
    // that order is the one reported.
    missingId: {
      id = R.id.month_close;
      AppCompatImageView monthClose = ViewBindings.findChildViewById(rootView, id);
      if (monthClose == null) {
        break missingId;
      }

      id = R.id.month_tab_root;
      HorizontalScrollView monthTabRoot = ViewBindings.findChildViewById(rootView, id);
      if (monthTabRoot == null) {
        break missingId;
      }

      id = R.id.month_tab_tz;
      LinearLayout monthTabTz = ViewBindings.findChildViewById(rootView, id);
      if (monthTabTz == null) {
        break missingId;
      }

      id = R.id.month_view_page;
      MyViewPager monthViewPage = ViewBindings.findChildViewById(rootView, id);
      if (monthViewPage == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed. A root of any class other than
      // ConstraintLayout fails here with ClassCastException.
      return new DialogRankLastMonthBinding((ConstraintLayout) rootView, monthClose, monthTabRoot,
          monthTabTz, monthViewPage);
    }
    // Converts the integer id into its readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
