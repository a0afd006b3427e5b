/*
 * Binds the dialog_card_use layout, two close images and a RecyclerView under a ConstraintLayout
 * root, to typed fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds the three children before the private constructor stores them. A missing child throws
 * NullPointerException, and a root of another type fails the cast.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;

public final class DialogCardUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView closeImageView;

  /**
   * Bound from R.id.iv_close1, a separate view from closeImageView; both are required.
   */
  @NonNull
  public final AppCompatImageView secondCloseImageView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogCardUseBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView closeImageView, @NonNull AppCompatImageView secondCloseImageView,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.closeImageView = closeImageView;
    this.secondCloseImageView = secondCloseImageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogCardUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; addView below attaches it when asked, and it
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_card_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardUseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the
    // block with its id, which is reported below.
    int id;
    // Example: if iv_close is present but iv_close1 is not, the block breaks with id equal to
    // R.id.iv_close1, and rv is never looked up.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.iv_close1;
      AppCompatImageView secondCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondCloseImageView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout root a precondition, even though bind accepts any View.
      return new DialogCardUseBinding((ConstraintLayout) rootView, closeImageView,
          secondCloseImageView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
