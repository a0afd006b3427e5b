/*
 * Binds the six children of the dialog_adventure_tip layout, a close image, four RefreshView text
 * views and a plain line View, to typed fields under a ConstraintLayout root. The inflate
 * overloads inflate the layout and pass the root to bind. bind checks every child in a fixed order
 * before the private constructor stores them. A missing child or a root that is not a
 * ConstraintLayout ends in an exception.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;

public final class DialogAdventureTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final RefreshView contentView;

  @NonNull
  public final RefreshView leftView;

  @NonNull
  public final RefreshView rightView;

  @NonNull
  public final RefreshView titleView;

  /**
   * Typed as a plain View, so any view class carrying R.id.view_line satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  private DialogAdventureTipBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView closeImageView, @NonNull RefreshView contentView,
      @NonNull RefreshView leftView, @NonNull RefreshView rightView, @NonNull RefreshView titleView,
      @NonNull View lineView) {
    this.rootLayout = rootLayout;
    this.closeImageView = closeImageView;
    this.contentView = contentView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.titleView = titleView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAdventureTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdventureTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when attachToParent is false; when it is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_adventure_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout for the final cast, and its descendants must carry
   * all six ids.
   */
  @NonNull
  public static DialogAdventureTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the
    // block with its id, which is reported below.
    int id;
    // Example: with tv_left absent, iv_close and tv_content are found, id is left at R.id.tv_left,
    // and that name appears in the exception message.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RefreshView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tv_left;
      RefreshView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.tv_right;
      RefreshView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RefreshView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Only reached when all six views exist, so every field is non-null.
      return new DialogAdventureTipBinding((ConstraintLayout) rootView, closeImageView, contentView,
          leftView, rightView, titleView, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
