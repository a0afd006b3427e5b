/*
 * Maps the dialog_morning_gift layout onto one object that holds typed references to its eleven
 * required child views, so callers use fields instead of repeated view lookups. Both inflate
 * overloads end in bind. bind resolves every child once and stops at the first ID it cannot find;
 * otherwise it passes all references to the private constructor. All fields are final and set only
 * at bind time.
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

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;

public final class DialogMorningGiftBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and handed out only through getRoot, which narrows
   * the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivClose1;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final RefreshView timeMm;

  @NonNull
  public final LinearLayout timeRoot;

  @NonNull
  public final RefreshView timeSs;

  @NonNull
  public final RefreshView tvBtn;

  @NonNull
  public final RefreshView tvCoin;

  @NonNull
  public final RefreshView tvDiscount;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogMorningGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivClose1,
      @NonNull AppCompatImageView ivCoin, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayout llCoin, @NonNull RefreshView timeMm, @NonNull LinearLayout timeRoot,
      @NonNull RefreshView timeSs, @NonNull RefreshView tvBtn, @NonNull RefreshView tvCoin,
      @NonNull RefreshView tvDiscount) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.ivCoin = ivCoin;
    this.ivImage = ivImage;
    this.llCoin = llCoin;
    this.timeMm = timeMm;
    this.timeRoot = timeRoot;
    this.timeSs = timeSs;
    this.tvBtn = tvBtn;
    this.tvCoin = tvCoin;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMorningGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMorningGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, so parent only supplies layout params here
    // and addView does the attaching below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_morning_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMorningGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // The labeled block turns each failed lookup into a jump past the return, leaving id set to
    // the child that was not found.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches only below the root, not the root itself, and returns null when
      // no descendant has the ID.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close1;
      AppCompatImageView ivClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose1 == null) {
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

      id = R.id.time_mm;
      RefreshView timeMm = ViewBindings.findChildViewById(rootView, id);
      if (timeMm == null) {
        break missingId;
      }

      id = R.id.time_root;
      LinearLayout timeRoot = ViewBindings.findChildViewById(rootView, id);
      if (timeRoot == null) {
        break missingId;
      }

      id = R.id.time_ss;
      RefreshView timeSs = ViewBindings.findChildViewById(rootView, id);
      if (timeSs == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      RefreshView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      RefreshView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      RefreshView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new DialogMorningGiftBinding((ConstraintLayout) rootView, ivClose, ivClose1, ivCoin,
          ivImage, llCoin, timeMm, timeRoot, timeSs, tvBtn, tvCoin, tvDiscount);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so a missing tv_discount gives a message ending in id/tv_discount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
