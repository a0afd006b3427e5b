/*
 * Maps the dialog_nickname layout onto typed references for its six required children, among them
 * the MyEditText field etNickname. Inflating leads into bind, which resolves each child once under
 * the root and throws on the first one that is absent. The private constructor then stores the
 * views in final fields.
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
import com.jalnevik.jswj.widget.MyEditText;
import com.jalnevik.jswj.widget.RefreshView;

public final class DialogNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MyEditText, so the element with ID et_nickname must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyEditText etNickname;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final RefreshView tvCancel;

  @NonNull
  public final RefreshView tvConfirm;

  @NonNull
  public final RefreshView tvNicknameTip;

  /**
   * Private; reachable only from bind once all six lookups have succeeded.
   */
  private DialogNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyEditText etNickname, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivImage, @NonNull RefreshView tvCancel,
      @NonNull RefreshView tvConfirm, @NonNull RefreshView tvNicknameTip) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNicknameTip = tvNicknameTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params and addView below does the
    // attaching; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNicknameBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // A break leaves the block with id set to the ID that was not found; reaching the return means
    // every child was resolved.
    missingId: {
      id = R.id.et_nickname;
      MyEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RefreshView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RefreshView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_nickname_tip;
      RefreshView tvNicknameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTip == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the top of the layout; any other root type throws
      // ClassCastException.
      return new DialogNicknameBinding((ConstraintLayout) rootView, etNickname, ivClose, ivImage,
          tvCancel, tvConfirm, tvNicknameTip);
    }
    // Reached only after a break. getResourceName gives the full resource name, so a missing
    // tv_confirm gives a message ending in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
