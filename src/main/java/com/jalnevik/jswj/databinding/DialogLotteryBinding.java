/*
 * Provides final references to the ten required views of the dialog_lottery layout under a
 * ConstraintLayout root. Either inflate overload ends in bind, the single place where views are
 * looked up. bind checks the ids one after another in alphabetical order and leaves the labelled
 * block at the first absent one, turning it into a NullPointerException carrying the resource
 * name. When every id resolves, the private constructor stores the views and the binding is
 * complete.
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

public final class DialogLotteryBinding implements ViewBinding {
  /**
   * Not exposed as a field; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshView btnH1;

  @NonNull
  public final RefreshView btnH10;

  @NonNull
  public final RefreshView btnV1;

  @NonNull
  public final RefreshView btnV10;

  @NonNull
  public final AppCompatImageView ivBottom;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPointer;

  @NonNull
  public final RefreshView tvNum;

  @NonNull
  public final RefreshView tvRule;

  private DialogLotteryBinding(@NonNull ConstraintLayout rootView, @NonNull RefreshView btnH1,
      @NonNull RefreshView btnH10, @NonNull RefreshView btnV1, @NonNull RefreshView btnV10,
      @NonNull AppCompatImageView ivBottom, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivPointer,
      @NonNull RefreshView tvNum, @NonNull RefreshView tvRule) {
    this.rootView = rootView;
    this.btnH1 = btnH1;
    this.btnH10 = btnH10;
    this.btnV1 = btnV1;
    this.btnV10 = btnV10;
    this.ivBottom = ivBottom;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivPointer = ivPointer;
    this.tvNum = tvNum;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the returned root is detached and carries no layout params
   * derived from a parent.
   */
  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params of
    // parent's type for the root.
    View root = inflater.inflate(R.layout.dialog_lottery, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for reporting: btn_h1 comes first, so a root that is not a ViewGroup,
      // for which every lookup returns null, is reported as missing btn_h1.
      id = R.id.btn_h1;
      RefreshView btnH1 = ViewBindings.findChildViewById(rootView, id);
      if (btnH1 == null) {
        break missingId;
      }

      id = R.id.btn_h10;
      RefreshView btnH10 = ViewBindings.findChildViewById(rootView, id);
      if (btnH10 == null) {
        break missingId;
      }

      id = R.id.btn_v1;
      RefreshView btnV1 = ViewBindings.findChildViewById(rootView, id);
      if (btnV1 == null) {
        break missingId;
      }

      id = R.id.btn_v10;
      RefreshView btnV10 = ViewBindings.findChildViewById(rootView, id);
      if (btnV10 == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      AppCompatImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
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

      id = R.id.iv_pointer;
      AppCompatImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.tv_num;
      RefreshView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      RefreshView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's top view has
      // another type.
      return new DialogLotteryBinding((ConstraintLayout) rootView, btnH1, btnH10, btnV1, btnV10,
          ivBottom, ivClose, ivImage, ivPointer, tvNum, tvRule);
    }
    // Example: if btn_v1 and iv_close are both absent, the lookups for btn_h1 and btn_h10 pass,
    // the block is left with id set to R.id.btn_v1, and iv_close is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
