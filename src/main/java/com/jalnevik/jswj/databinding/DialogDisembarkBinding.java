/*
 * Keeps typed, final references to the views of the dialog_disembark layout so callers need no
 * lookups by id of their own. Both inflate overloads build the layout and pass its root to bind,
 * which code holding an already inflated tree may also call directly. bind looks up the six
 * required ids in alphabetical order. It either throws at the first one missing or hands all six
 * views to the private constructor.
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
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.TimeRefreshView;

public final class DialogDisembarkBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RefreshView tvCancel;

  @NonNull
  public final TimeRefreshView tvClose;

  @NonNull
  public final RefreshView tvDisembark;

  @NonNull
  public final RefreshView tvTip;

  @NonNull
  public final View viewLine;

  private DialogDisembarkBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull RefreshView tvCancel, @NonNull TimeRefreshView tvClose,
      @NonNull RefreshView tvDisembark, @NonNull RefreshView tvTip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvDisembark = tvDisembark;
    this.tvTip = tvTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params from a container and
   * stays detached.
   */
  @NonNull
  public static DialogDisembarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisembarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params for the root, and any
    // attaching happens below.
    View root = inflater.inflate(R.layout.dialog_disembark, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisembarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RefreshView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TimeRefreshView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_disembark;
      RefreshView tvDisembark = ViewBindings.findChildViewById(rootView, id);
      if (tvDisembark == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      RefreshView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogDisembarkBinding((LinearLayout) rootView, ivClose, tvCancel, tvClose,
          tvDisembark, tvTip, viewLine);
    }
    // id still holds the id that failed. For example, if tv_cancel is absent, the iv_close lookup
    // has passed, id equals R.id.tv_cancel, and the message ends with its full resource name in
    // the form package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
