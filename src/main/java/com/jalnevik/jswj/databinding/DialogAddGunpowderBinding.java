/*
 * Binds the dialog_add_gunpowder layout, whose root is a LinearLayout, to six required child
 * views: a close image, a RecyclerView and four RefreshView widgets. Callers either inflate
 * through one of the inflate overloads or pass a ready root to bind. bind finds every child in a
 * fixed order before it constructs the binding. A missing child stops the search and throws a
 * NullPointerException carrying its resource name.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;

public final class DialogAddGunpowderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here, so the caller
   * must supply them.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RefreshView tvAdd;

  @NonNull
  public final RefreshView tvCancel;

  @NonNull
  public final RefreshView tvGunpowderTip;

  @NonNull
  public final RefreshView tvTitle;

  private DialogAddGunpowderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rv, @NonNull RefreshView tvAdd,
      @NonNull RefreshView tvCancel, @NonNull RefreshView tvGunpowderTip,
      @NonNull RefreshView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rv = rv;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvGunpowderTip = tvGunpowderTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddGunpowderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but with attach set to false gives the root layout params from that
   * parent. The root is added only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogAddGunpowderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_gunpowder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddGunpowderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is iv_close, rv, tv_add, tv_cancel, tv_gunpowder_tip, tv_title. If both tv_add
    // and tv_title are absent, the error names tv_add because it is checked first.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_add;
      RefreshView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RefreshView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_gunpowder_tip;
      RefreshView tvGunpowderTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGunpowderTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RefreshView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fixes the root type to LinearLayout, which is also the return type of getRoot.
      return new DialogAddGunpowderBinding((LinearLayout) rootView, ivClose, rv, tvAdd, tvCancel,
          tvGunpowderTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
