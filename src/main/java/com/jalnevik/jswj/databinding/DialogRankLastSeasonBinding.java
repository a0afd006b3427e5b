/*
 * Wraps the dialog_rank_last_season layout and holds its four required children in final fields.
 * Callers inflate through either overload, both of which end in bind, or pass an already inflated
 * tree to bind. bind looks up every child by id and throws on the first one it cannot find.
 * Otherwise it casts the root to ConstraintLayout and returns the binding.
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

public final class DialogRankLastSeasonBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is typed ConstraintLayout because bind casts to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView seasonClose;

  @NonNull
  public final HorizontalScrollView seasonTabRoot;

  @NonNull
  public final LinearLayout seasonTabTz;

  @NonNull
  public final MyViewPager seasonViewPage;

  private DialogRankLastSeasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView seasonClose, @NonNull HorizontalScrollView seasonTabRoot,
      @NonNull LinearLayout seasonTabTz, @NonNull MyViewPager seasonViewPage) {
    this.rootView = rootView;
    this.seasonClose = seasonClose;
    this.seasonTabRoot = seasonTabRoot;
    this.seasonTabTz = seasonTabTz;
    this.seasonViewPage = seasonViewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankLastSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankLastSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself rather than
    // the parent. That is what bind needs; attaching to the parent, when asked for, is done
    // separately just below.
    View root = inflater.inflate(R.layout.dialog_rank_last_season, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankLastSeasonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // Each step records its id before searching, so breaking out leaves id pointing at the view
    // that was not found. The order is close, tab root, tab, pager, so with two views missing the
    // earlier one is reported.
    missingId: {
      id = R.id.season_close;
      AppCompatImageView seasonClose = ViewBindings.findChildViewById(rootView, id);
      if (seasonClose == null) {
        break missingId;
      }

      id = R.id.season_tab_root;
      HorizontalScrollView seasonTabRoot = ViewBindings.findChildViewById(rootView, id);
      if (seasonTabRoot == null) {
        break missingId;
      }

      id = R.id.season_tab_tz;
      LinearLayout seasonTabTz = ViewBindings.findChildViewById(rootView, id);
      if (seasonTabTz == null) {
        break missingId;
      }

      id = R.id.season_view_page;
      MyViewPager seasonViewPage = ViewBindings.findChildViewById(rootView, id);
      if (seasonViewPage == null) {
        break missingId;
      }

      // Reached only if none of the four lookups broke out. The cast requires the layout root to
      // be a ConstraintLayout, or a ClassCastException is thrown.
      return new DialogRankLastSeasonBinding((ConstraintLayout) rootView, seasonClose, seasonTabRoot,
          seasonTabTz, seasonViewPage);
    }
    // Turns the integer id into its package:type/entry resource name, so the message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
