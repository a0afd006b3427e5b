/*
 * Binds the item_deposit_day_gift layout, rooted in a ConstraintLayout, to typed fields for its
 * five image views and four RefreshView children. inflate builds the view tree and passes its root
 * to bind, and bind can also be called on a tree that already exists. bind looks each child up by
 * resource id in a fixed order and constructs the binding only once all nine are found, so no
 * child field of an instance is null. Otherwise it throws a NullPointerException naming the first
 * id it could not find.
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

public final class ItemDepositDayGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view bind found under one id, for example bgImage under R.id.iv_bg
   * and rateText under R.id.tv_rate.
   */
  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatImageView coinImage;

  @NonNull
  public final AppCompatImageView dayImage;

  @NonNull
  public final AppCompatImageView pearImage;

  @NonNull
  public final AppCompatImageView tipImage;

  @NonNull
  public final RefreshView coinText;

  @NonNull
  public final RefreshView dayText;

  @NonNull
  public final RefreshView pearText;

  @NonNull
  public final RefreshView rateText;

  private ItemDepositDayGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull AppCompatImageView coinImage,
      @NonNull AppCompatImageView dayImage, @NonNull AppCompatImageView pearImage,
      @NonNull AppCompatImageView tipImage, @NonNull RefreshView coinText,
      @NonNull RefreshView dayText, @NonNull RefreshView pearText, @NonNull RefreshView rateText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.coinImage = coinImage;
    this.dayImage = dayImage;
    this.pearImage = pearImage;
    this.tipImage = tipImage;
    this.coinText = coinText;
    this.dayText = dayText;
    this.pearText = pearText;
    this.rateText = rateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositDayGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositDayGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated root rather than the
    // parent, and that root is what bind needs; a given parent only supplies layout params, and
    // any attaching happens below.
    View root = inflater.inflate(R.layout.item_deposit_day_gift, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositDayGiftBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's resource id.
    int id;
    // If several views are missing, only the earliest in this order is reported: with iv_coin and
    // tv_rate both absent, the message names iv_coin.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      AppCompatImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.iv_day;
      AppCompatImageView dayImage = ViewBindings.findChildViewById(rootView, id);
      if (dayImage == null) {
        break missingId;
      }

      id = R.id.iv_pear;
      AppCompatImageView pearImage = ViewBindings.findChildViewById(rootView, id);
      if (pearImage == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      RefreshView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tv_day;
      RefreshView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_pear;
      RefreshView pearText = ViewBindings.findChildViewById(rootView, id);
      if (pearText == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      RefreshView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new ItemDepositDayGiftBinding((ConstraintLayout) rootView, bgImage, coinImage,
          dayImage, pearImage, tipImage, coinText, dayText, pearText, rateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
