/*
 * Maps the dialog_other_gx layout, whose root is a FrameLayout, onto typed references for eight
 * required children, including a Lottie LottieAnimationView. The inflate overloads end in bind,
 * which finds each child once below the root and throws on the first absent ID. Otherwise it fills
 * the final fields through the private constructor.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;

public final class DialogOtherGxBinding implements ViewBinding {
  /**
   * FrameLayout root, unlike the ConstraintLayout roots of the other dialog bindings here; getRoot
   * returns this type directly.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LottieAnimationView, so the animation_view element must be that class or a subclass;
   * otherwise bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final RefreshView tvCoin;

  @NonNull
  public final RefreshView tvLeft;

  @NonNull
  public final RefreshView tvRight;

  @NonNull
  public final RefreshView tvTitle;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private DialogOtherGxBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView ivCoin,
      @NonNull AppCompatImageView ivImage, @NonNull LinearLayout llCoin,
      @NonNull RefreshView tvCoin, @NonNull RefreshView tvLeft, @NonNull RefreshView tvRight,
      @NonNull RefreshView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivCoin = ivCoin;
    this.ivImage = ivImage;
    this.llCoin = llCoin;
    this.tvCoin = tvCoin;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherGxBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherGxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params and addView attaches when
    // asked; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_other_gx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherGxBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Each break exits with id naming the lookup that failed; falling through to the return means
    // all eight children were found.
    missingId: {
      id = R.id.animation_view;
      // findChildViewById searches descendants only, never the root itself, and returns null for
      // an absent ID.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      RefreshView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_left;
      RefreshView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      RefreshView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RefreshView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a layout rooted in another type throws
      // ClassCastException here.
      return new DialogOtherGxBinding((FrameLayout) rootView, animationView, ivCoin, ivImage,
          llCoin, tvCoin, tvLeft, tvRight, tvTitle);
    }
    // Reached only after a break. getResourceName gives the package:type/entry name, so a missing
    // tv_title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
