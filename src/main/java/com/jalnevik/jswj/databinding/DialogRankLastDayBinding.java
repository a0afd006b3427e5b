/*
 * Wraps the dialog_rank_last_day layout in an object whose final fields point at its child views,
 * so callers reach each child without searching the tree again. Both inflate overloads end in
 * bind, and bind can also be called on a tree that is already inflated. bind looks up every
 * required child by id and builds the binding only if all of them are found. Otherwise it throws a
 * NullPointerException that names the missing id. The layout root must be a ConstraintLayout,
 * because bind casts it to that type.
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
import com.jalnevik.jswj.widget.RefreshView;

public final class DialogRankLastDayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dayClose;

  @NonNull
  public final LinearLayout dayTabBbl;

  @NonNull
  public final LinearLayout dayTabMgc;

  @NonNull
  public final HorizontalScrollView dayTabRoot;

  @NonNull
  public final LinearLayout dayTabTbj;

  @NonNull
  public final MyViewPager dayViewPage;

  @NonNull
  public final RefreshView tvTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  private DialogRankLastDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dayClose, @NonNull LinearLayout dayTabBbl,
      @NonNull LinearLayout dayTabMgc, @NonNull HorizontalScrollView dayTabRoot,
      @NonNull LinearLayout dayTabTbj, @NonNull MyViewPager dayViewPage,
      @NonNull RefreshView tvTitle, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.dayClose = dayClose;
    this.dayTabBbl = dayTabBbl;
    this.dayTabMgc = dayTabMgc;
    this.dayTabRoot = dayTabRoot;
    this.dayTabTbj = dayTabTbj;
    this.dayViewPage = dayViewPage;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankLastDayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankLastDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent. The parent still supplies layout params, and attaching is done by hand below, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_rank_last_day, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankLastDayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // id is set before each lookup, so a null result breaks out with id holding exactly that
    // view's id. Lookups run in this fixed order, so if several views are missing only the first
    // one in the sequence is reported.
    missingId: {
      id = R.id.day_close;
      AppCompatImageView dayClose = ViewBindings.findChildViewById(rootView, id);
      if (dayClose == null) {
        break missingId;
      }

      id = R.id.day_tab_bbl;
      LinearLayout dayTabBbl = ViewBindings.findChildViewById(rootView, id);
      if (dayTabBbl == null) {
        break missingId;
      }

      id = R.id.day_tab_mgc;
      LinearLayout dayTabMgc = ViewBindings.findChildViewById(rootView, id);
      if (dayTabMgc == null) {
        break missingId;
      }

      id = R.id.day_tab_root;
      HorizontalScrollView dayTabRoot = ViewBindings.findChildViewById(rootView, id);
      if (dayTabRoot == null) {
        break missingId;
      }

      id = R.id.day_tab_tbj;
      LinearLayout dayTabTbj = ViewBindings.findChildViewById(rootView, id);
      if (dayTabTbj == null) {
        break missingId;
      }

      id = R.id.day_view_page;
      MyViewPager dayViewPage = ViewBindings.findChildViewById(rootView, id);
      if (dayViewPage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RefreshView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.day_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new DialogRankLastDayBinding((ConstraintLayout) rootView, dayClose, dayTabBbl,
          dayTabMgc, dayTabRoot, dayTabTbj, dayViewPage, tvTitle, ivClose);
    }
    // getResourceName turns the integer id into its package:type/entry name, so a missing
    // day_tab_mgc is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
