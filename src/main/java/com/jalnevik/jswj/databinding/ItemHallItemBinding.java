/*
 * Wraps one inflated item_hall_item layout and keeps typed references to its FrameLayout root and
 * twenty-three required child views, so callers read fields instead of repeating id lookups. Both
 * inflate overloads inflate the layout and hand the root to bind. bind resolves every child by id
 * in a fixed order and only then calls the private constructor. A binding is therefore never built
 * with a null field: one missing child makes bind throw before any object exists.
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
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.imgageview.RoundedImageView;

public final class ItemHallItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is the same
   * object that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public child reference is final and assigned once in the constructor, and bind checks
   * each one for null first, so callers can use them without null checks.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivBottom;

  @NonNull
  public final AppCompatImageView ivBottomEye;

  /**
   * Head images use RoundedImageView while the other side and eye images use AppCompatImageView,
   * and the tv-prefixed children are RefreshView. bind assigns each lookup to a variable of that
   * declared type, so if the layout uses a different view class for an id, the assignment fails
   * with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivBottomHead;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivLeftEye;

  @NonNull
  public final RoundedImageView ivLeftHead;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivRightEye;

  @NonNull
  public final RoundedImageView ivRightHead;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatImageView ivTopEye;

  @NonNull
  public final RoundedImageView ivTopHead;

  @NonNull
  public final AppCompatImageView ivWh;

  @NonNull
  public final RefreshView tvBottom;

  @NonNull
  public final RefreshView tvCoin;

  @NonNull
  public final RefreshView tvLeft;

  @NonNull
  public final RefreshView tvName;

  @NonNull
  public final RefreshView tvRight;

  @NonNull
  public final RefreshView tvTop;

  @NonNull
  public final View viewZw;

  /**
   * Private, so only bind can create instances and every field is checked for null first; the
   * arguments are stored as given, with no checks of their own.
   */
  private ItemHallItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull AppCompatImageView ivBottom, @NonNull AppCompatImageView ivBottomEye,
      @NonNull RoundedImageView ivBottomHead, @NonNull AppCompatImageView ivCoin,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivLeft,
      @NonNull AppCompatImageView ivLeftEye, @NonNull RoundedImageView ivLeftHead,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatImageView ivRightEye,
      @NonNull RoundedImageView ivRightHead, @NonNull AppCompatImageView ivTop,
      @NonNull AppCompatImageView ivTopEye, @NonNull RoundedImageView ivTopHead,
      @NonNull AppCompatImageView ivWh, @NonNull RefreshView tvBottom,
      @NonNull RefreshView tvCoin, @NonNull RefreshView tvLeft, @NonNull RefreshView tvName,
      @NonNull RefreshView tvRight, @NonNull RefreshView tvTop, @NonNull View viewZw) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBottom = ivBottom;
    this.ivBottomEye = ivBottomEye;
    this.ivBottomHead = ivBottomHead;
    this.ivCoin = ivCoin;
    this.ivImage = ivImage;
    this.ivLeft = ivLeft;
    this.ivLeftEye = ivLeftEye;
    this.ivLeftHead = ivLeftHead;
    this.ivRight = ivRight;
    this.ivRightEye = ivRightEye;
    this.ivRightHead = ivRightHead;
    this.ivTop = ivTop;
    this.ivTopEye = ivTopEye;
    this.ivTopHead = ivTopHead;
    this.ivWh = ivWh;
    this.tvBottom = tvBottom;
    this.tvCoin = tvCoin;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
    this.tvRight = tvRight;
    this.tvTop = tvTop;
    this.viewZw = viewZw;
  }

  /**
   * Returns the root that bind received, typed as FrameLayout through a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container; the caller must
   * add getRoot to a view tree itself.
   */
  @NonNull
  public static ItemHallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true it is dereferenced by addView
   * and must be non-null.
   */
  @NonNull
  public static ItemHallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated root rather than the parent, which
    // bind needs. A non-null parent still supplies the root's LayoutParams, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_hall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Also usable on an already inflated root, such as a reused item view; the root must be a
   * FrameLayout or the cast before the constructor throws.
   */
  @NonNull
  public static ItemHallItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // The order of lookups is also the order of reporting. Example: if cl_content through iv_coin
    // are all found but iv_image is not, the block exits with id equal to R.id.iv_image, the
    // remaining lookups never run, and the message names only that child.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      AppCompatImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_bottom_eye;
      AppCompatImageView ivBottomEye = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomEye == null) {
        break missingId;
      }

      id = R.id.iv_bottom_head;
      RoundedImageView ivBottomHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomHead == null) {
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

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left_eye;
      AppCompatImageView ivLeftEye = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftEye == null) {
        break missingId;
      }

      id = R.id.iv_left_head;
      RoundedImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_eye;
      AppCompatImageView ivRightEye = ViewBindings.findChildViewById(rootView, id);
      if (ivRightEye == null) {
        break missingId;
      }

      id = R.id.iv_right_head;
      RoundedImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_top_eye;
      AppCompatImageView ivTopEye = ViewBindings.findChildViewById(rootView, id);
      if (ivTopEye == null) {
        break missingId;
      }

      id = R.id.iv_top_head;
      RoundedImageView ivTopHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTopHead == null) {
        break missingId;
      }

      id = R.id.iv_wh;
      AppCompatImageView ivWh = ViewBindings.findChildViewById(rootView, id);
      if (ivWh == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      RefreshView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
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

      id = R.id.tv_name;
      RefreshView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      RefreshView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_top;
      RefreshView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view_zw;
      View viewZw = ViewBindings.findChildViewById(rootView, id);
      if (viewZw == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view; the cast is the last point that
      // can fail.
      return new ItemHallItemBinding((FrameLayout) rootView, clContent, ivBottom, ivBottomEye,
          ivBottomHead, ivCoin, ivImage, ivLeft, ivLeftEye, ivLeftHead, ivRight, ivRightEye,
          ivRightHead, ivTop, ivTopEye, ivTopHead, ivWh, tvBottom, tvCoin, tvLeft, tvName, tvRight,
          tvTop, viewZw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a plain NullPointerException, not a custom type, so a caller that wants to
    // recover from a layout without these ids must catch that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
