/*
 * Gives typed access to the twelve required child views of the dialog_teenagers layout, whose root
 * is a ConstraintLayout. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds every view by id in the order the fields are declared and builds the binding through the
 * private constructor, or throws naming the first missing id. The four numbered tv_pwd views are
 * each looked up separately, so each must exist on its own.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.MyEditText;
import com.jalnevik.jswj.widget.RefreshView;

public final class DialogTeenagersBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyEditText etPwd;

  @NonNull
  public final FrameLayout flPwd;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final RefreshView tvBtn;

  @NonNull
  public final RefreshView tvLimitationTip;

  @NonNull
  public final RefreshView tvPwd1;

  @NonNull
  public final RefreshView tvPwd2;

  @NonNull
  public final RefreshView tvPwd3;

  @NonNull
  public final RefreshView tvPwd4;

  @NonNull
  public final RefreshView tvTip;

  @NonNull
  public final RefreshView tvTitle;

  /**
   * Only bind calls this, after all twelve lookups have returned non-null.
   */
  private DialogTeenagersBinding(@NonNull ConstraintLayout rootView, @NonNull MyEditText etPwd,
      @NonNull FrameLayout flPwd, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivImage, @NonNull RefreshView tvBtn,
      @NonNull RefreshView tvLimitationTip, @NonNull RefreshView tvPwd1, @NonNull RefreshView tvPwd2,
      @NonNull RefreshView tvPwd3, @NonNull RefreshView tvPwd4, @NonNull RefreshView tvTip,
      @NonNull RefreshView tvTitle) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.flPwd = flPwd;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvBtn = tvBtn;
    this.tvLimitationTip = tvLimitationTip;
    this.tvPwd1 = tvPwd1;
    this.tvPwd2 = tvPwd2;
    this.tvPwd3 = tvPwd3;
    this.tvPwd4 = tvPwd4;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenagersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters for the root, while false
    // defers attaching to the step below.
    View root = inflater.inflate(R.layout.dialog_teenagers, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenagersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks stop at the first absent id. If tv_pwd3 were missing, the eight lookups before it
      // would succeed, the block would break there, and tv_pwd4, tv_tip and tv_title would never
      // be searched.
      id = R.id.et_pwd;
      MyEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.fl_pwd;
      FrameLayout flPwd = ViewBindings.findChildViewById(rootView, id);
      if (flPwd == null) {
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

      id = R.id.tv_btn;
      RefreshView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_limitation_tip;
      RefreshView tvLimitationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitationTip == null) {
        break missingId;
      }

      // The four tv_pwd views have distinct ids, so a layout must supply all four for bind to
      // succeed.
      id = R.id.tv_pwd1;
      RefreshView tvPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd1 == null) {
        break missingId;
      }

      id = R.id.tv_pwd2;
      RefreshView tvPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd2 == null) {
        break missingId;
      }

      id = R.id.tv_pwd3;
      RefreshView tvPwd3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd3 == null) {
        break missingId;
      }

      id = R.id.tv_pwd4;
      RefreshView tvPwd4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd4 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      RefreshView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RefreshView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new DialogTeenagersBinding((ConstraintLayout) rootView, etPwd, flPwd, ivClose, ivImage,
          tvBtn, tvLimitationTip, tvPwd1, tvPwd2, tvPwd3, tvPwd4, tvTip, tvTitle);
    }
    // Turns the id of the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
