/*
 * Wraps the item_tz_rat layout, exposing its FrameLayout root and two AppCompatImageView children,
 * iv_image_n and iv_image_p. Instances come only from bind, called directly or through inflate, so
 * both image references are non-null once a binding exists.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;

public final class ItemTzRatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivImageN;

  @NonNull
  public final AppCompatImageView ivImageP;

  private ItemTzRatBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivImageN,
      @NonNull AppCompatImageView ivImageP) {
    this.rootView = rootView;
    this.ivImageN = ivImageN;
    this.ivImageP = ivImageP;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTzRatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only with attachToParent false; with true, addView dereferences it
   * after inflation.
   */
  @NonNull
  public static ItemTzRatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tz_rat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTzRatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // iv_image_n is looked up first. If it is missing, iv_image_p is not searched, and the
    // exception reports iv_image_n even when both are absent.
    missingId: {
      id = R.id.iv_image_n;
      AppCompatImageView ivImageN = ViewBindings.findChildViewById(rootView, id);
      if (ivImageN == null) {
        break missingId;
      }

      id = R.id.iv_image_p;
      AppCompatImageView ivImageP = ViewBindings.findChildViewById(rootView, id);
      if (ivImageP == null) {
        break missingId;
      }

      // Both children have been found here; the root must still be a FrameLayout for this cast to
      // succeed.
      return new ItemTzRatBinding((FrameLayout) rootView, ivImageN, ivImageP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
