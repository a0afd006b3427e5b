/*
 * Binds the views of the dialog_act_gx layout to typed final fields so callers reach them without
 * their own lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up all
 * 26 child views in a fixed order and calls the private constructor only after the last one is
 * found, so an instance never exists with a missing view. The first absent id ends the lookup with
 * a NullPointerException naming that resource. The root must be a ConstraintLayout, and getRoot
 * returns it.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;

public final class DialogActGxBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView, so if the view under animation_view has an unrelated type, bind
   * fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * cl0Root to cl4Root share a numbered pattern with iv0Bg/iv0Img to iv4Bg/iv4Img and tv0Name to
   * tv4Name. They are separate fields with no array, so code that walks the five indices must name
   * each field itself.
   */
  @NonNull
  public final ConstraintLayout cl0Root;

  @NonNull
  public final ConstraintLayout cl1Root;

  @NonNull
  public final ConstraintLayout cl2Root;

  @NonNull
  public final ConstraintLayout cl3Root;

  @NonNull
  public final ConstraintLayout cl4Root;

  @NonNull
  public final AppCompatImageView iv0Bg;

  @NonNull
  public final AppCompatImageView iv0Img;

  @NonNull
  public final AppCompatImageView iv1Bg;

  @NonNull
  public final AppCompatImageView iv1Img;

  @NonNull
  public final AppCompatImageView iv2Bg;

  @NonNull
  public final AppCompatImageView iv2Img;

  @NonNull
  public final AppCompatImageView iv3Bg;

  @NonNull
  public final AppCompatImageView iv3Img;

  @NonNull
  public final AppCompatImageView iv4Bg;

  @NonNull
  public final AppCompatImageView iv4Img;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout main0Root;

  @NonNull
  public final LinearLayout main1Root;

  /**
   * tv0Name to tv4Name, tvConfirm and tvTip are all RefreshView widgets from the app's own widget
   * package; this binding sets no text or state on them.
   */
  @NonNull
  public final RefreshView tv0Name;

  @NonNull
  public final RefreshView tv1Name;

  @NonNull
  public final RefreshView tv2Name;

  @NonNull
  public final RefreshView tv3Name;

  @NonNull
  public final RefreshView tv4Name;

  @NonNull
  public final RefreshView tvConfirm;

  @NonNull
  public final RefreshView tvTip;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance; it only
   * stores the references it is given.
   */
  private DialogActGxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout cl0Root,
      @NonNull ConstraintLayout cl1Root, @NonNull ConstraintLayout cl2Root,
      @NonNull ConstraintLayout cl3Root, @NonNull ConstraintLayout cl4Root,
      @NonNull AppCompatImageView iv0Bg, @NonNull AppCompatImageView iv0Img,
      @NonNull AppCompatImageView iv1Bg, @NonNull AppCompatImageView iv1Img,
      @NonNull AppCompatImageView iv2Bg, @NonNull AppCompatImageView iv2Img,
      @NonNull AppCompatImageView iv3Bg, @NonNull AppCompatImageView iv3Img,
      @NonNull AppCompatImageView iv4Bg, @NonNull AppCompatImageView iv4Img,
      @NonNull AppCompatImageView ivImage, @NonNull LinearLayout main0Root,
      @NonNull LinearLayout main1Root, @NonNull RefreshView tv0Name, @NonNull RefreshView tv1Name,
      @NonNull RefreshView tv2Name, @NonNull RefreshView tv3Name, @NonNull RefreshView tv4Name,
      @NonNull RefreshView tvConfirm, @NonNull RefreshView tvTip) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cl0Root = cl0Root;
    this.cl1Root = cl1Root;
    this.cl2Root = cl2Root;
    this.cl3Root = cl3Root;
    this.cl4Root = cl4Root;
    this.iv0Bg = iv0Bg;
    this.iv0Img = iv0Img;
    this.iv1Bg = iv1Bg;
    this.iv1Img = iv1Img;
    this.iv2Bg = iv2Bg;
    this.iv2Img = iv2Img;
    this.iv3Bg = iv3Bg;
    this.iv3Img = iv3Img;
    this.iv4Bg = iv4Bg;
    this.iv4Img = iv4Img;
    this.ivImage = ivImage;
    this.main0Root = main0Root;
    this.main1Root = main1Root;
    this.tv0Name = tv0Name;
    this.tv1Name = tv1Name;
    this.tv2Name = tv2Name;
    this.tv3Name = tv3Name;
    this.tv4Name = tv4Name;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  /**
   * Returns the ConstraintLayout handed to bind, typed more narrowly than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it.
   */
  @NonNull
  public static DialogActGxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach set to false, so the root gets layout params suited
   * to that parent. It adds the root itself only when attachToParent is true, and in that case
   * parent must not be null because addView is called on it.
   */
  @NonNull
  public static DialogActGxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_act_gx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated roots and roots supplied from outside are checked
    // the same way.
    return bind(root);
  }

  @NonNull
  public static DialogActGxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup. If cl2_root is absent, id still holds
    // R.id.cl2_root at the break, the views after it are never looked up, and the error below
    // names cl2_root.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cl0_root;
      ConstraintLayout cl0Root = ViewBindings.findChildViewById(rootView, id);
      if (cl0Root == null) {
        break missingId;
      }

      id = R.id.cl1_root;
      ConstraintLayout cl1Root = ViewBindings.findChildViewById(rootView, id);
      if (cl1Root == null) {
        break missingId;
      }

      id = R.id.cl2_root;
      ConstraintLayout cl2Root = ViewBindings.findChildViewById(rootView, id);
      if (cl2Root == null) {
        break missingId;
      }

      id = R.id.cl3_root;
      ConstraintLayout cl3Root = ViewBindings.findChildViewById(rootView, id);
      if (cl3Root == null) {
        break missingId;
      }

      id = R.id.cl4_root;
      ConstraintLayout cl4Root = ViewBindings.findChildViewById(rootView, id);
      if (cl4Root == null) {
        break missingId;
      }

      id = R.id.iv0_bg;
      AppCompatImageView iv0Bg = ViewBindings.findChildViewById(rootView, id);
      if (iv0Bg == null) {
        break missingId;
      }

      id = R.id.iv0_img;
      AppCompatImageView iv0Img = ViewBindings.findChildViewById(rootView, id);
      if (iv0Img == null) {
        break missingId;
      }

      id = R.id.iv1_bg;
      AppCompatImageView iv1Bg = ViewBindings.findChildViewById(rootView, id);
      if (iv1Bg == null) {
        break missingId;
      }

      id = R.id.iv1_img;
      AppCompatImageView iv1Img = ViewBindings.findChildViewById(rootView, id);
      if (iv1Img == null) {
        break missingId;
      }

      id = R.id.iv2_bg;
      AppCompatImageView iv2Bg = ViewBindings.findChildViewById(rootView, id);
      if (iv2Bg == null) {
        break missingId;
      }

      id = R.id.iv2_img;
      AppCompatImageView iv2Img = ViewBindings.findChildViewById(rootView, id);
      if (iv2Img == null) {
        break missingId;
      }

      id = R.id.iv3_bg;
      AppCompatImageView iv3Bg = ViewBindings.findChildViewById(rootView, id);
      if (iv3Bg == null) {
        break missingId;
      }

      id = R.id.iv3_img;
      AppCompatImageView iv3Img = ViewBindings.findChildViewById(rootView, id);
      if (iv3Img == null) {
        break missingId;
      }

      id = R.id.iv4_bg;
      AppCompatImageView iv4Bg = ViewBindings.findChildViewById(rootView, id);
      if (iv4Bg == null) {
        break missingId;
      }

      id = R.id.iv4_img;
      AppCompatImageView iv4Img = ViewBindings.findChildViewById(rootView, id);
      if (iv4Img == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.main0_root;
      LinearLayout main0Root = ViewBindings.findChildViewById(rootView, id);
      if (main0Root == null) {
        break missingId;
      }

      id = R.id.main1_root;
      LinearLayout main1Root = ViewBindings.findChildViewById(rootView, id);
      if (main1Root == null) {
        break missingId;
      }

      id = R.id.tv0_name;
      RefreshView tv0Name = ViewBindings.findChildViewById(rootView, id);
      if (tv0Name == null) {
        break missingId;
      }

      id = R.id.tv1_name;
      RefreshView tv1Name = ViewBindings.findChildViewById(rootView, id);
      if (tv1Name == null) {
        break missingId;
      }

      id = R.id.tv2_name;
      RefreshView tv2Name = ViewBindings.findChildViewById(rootView, id);
      if (tv2Name == null) {
        break missingId;
      }

      id = R.id.tv3_name;
      RefreshView tv3Name = ViewBindings.findChildViewById(rootView, id);
      if (tv3Name == null) {
        break missingId;
      }

      id = R.id.tv4_name;
      RefreshView tv4Name = ViewBindings.findChildViewById(rootView, id);
      if (tv4Name == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RefreshView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      RefreshView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed. The cast assumes the root is a ConstraintLayout;
      // any other root type fails here with a ClassCastException even if every child exists.
      return new DialogActGxBinding((ConstraintLayout) rootView, animationView, cl0Root, cl1Root,
          cl2Root, cl3Root, cl4Root, iv0Bg, iv0Img, iv1Bg, iv1Img, iv2Bg, iv2Img, iv3Bg, iv3Img,
          iv4Bg, iv4Img, ivImage, main0Root, main1Root, tv0Name, tv1Name, tv2Name, tv3Name, tv4Name,
          tvConfirm, tvTip);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
