/*
 * Gives typed, non-null access to four child views of the dialog_quick_jump layout, whose root is
 * a FrameLayout. Either inflate overload inflates the layout and passes its root to bind, which
 * finds each id in turn and throws on the first missing one.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;

public final class DialogQuickJumpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final RefreshView tvExit;

  @NonNull
  public final RefreshView tvTitle;

  private DialogQuickJumpBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvBanner,
      @NonNull RecyclerView rvTab, @NonNull RefreshView tvExit, @NonNull RefreshView tvTitle) {
    this.rootView = rootView;
    this.rvBanner = rvBanner;
    this.rvTab = rvTab;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only. Attaching is done below so that bind gets the inflated
    // root rather than the parent, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_quick_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickJumpBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup leaves the block with id set to the failed id, so the code after the block
    // runs only then.
    missingId: {
      id = R.id.rv_banner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      RefreshView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RefreshView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The two RecyclerViews share a type, as do the two RefreshViews, so swapping arguments in
      // this call compiles but binds the wrong views. The FrameLayout cast happens only after all
      // four lookups succeed.
      return new DialogQuickJumpBinding((FrameLayout) rootView, rvBanner, rvTab, tvExit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
