/*
 * Binds the item_deposit_tz_card_v layout, rooted in a NestedScrollView, to seven children: two
 * images, one MyEditText, three RefreshView texts and one plain View. inflate builds the tree and
 * passes its root to bind, which resolves each tz_ id in order. bind calls the private constructor
 * only when all seven are found, so each child field of an instance is non-null. The first
 * unresolved id produces a NullPointerException naming it.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.MyEditText;
import com.jalnevik.jswj.widget.RefreshView;

public final class ItemDepositTzCardVBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field holds the view bind found under one id, for example addImage under
   * R.id.tz_add and lineView under R.id.tz_view.
   */
  @NonNull
  public final AppCompatImageView addImage;

  /**
   * cardNumEdit is the only MyEditText in the binding; a different view class under tz_card_num
   * throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final MyEditText cardNumEdit;

  @NonNull
  public final RefreshView confirmText;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final RefreshView totalPriceText;

  @NonNull
  public final RefreshView unitPriceText;

  @NonNull
  public final View lineView;

  private ItemDepositTzCardVBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView addImage, @NonNull MyEditText cardNumEdit,
      @NonNull RefreshView confirmText, @NonNull AppCompatImageView deleteImage,
      @NonNull RefreshView totalPriceText, @NonNull RefreshView unitPriceText,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.cardNumEdit = cardNumEdit;
    this.confirmText = confirmText;
    this.deleteImage = deleteImage;
    this.totalPriceText = totalPriceText;
    this.unitPriceText = unitPriceText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositTzCardVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since addView is called on it;
   * otherwise the parent only supplies layout params for the detached root.
   */
  @NonNull
  public static ItemDepositTzCardVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deposit_tz_card_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositTzCardVBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's resource id.
    int id;
    // Order matters only for reporting: if tz_confirm and tz_view are both missing, the message
    // names tz_confirm because its lookup comes first.
    missingId: {
      id = R.id.tz_add;
      AppCompatImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.tz_card_num;
      MyEditText cardNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardNumEdit == null) {
        break missingId;
      }

      id = R.id.tz_confirm;
      RefreshView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tz_del;
      AppCompatImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.tz_total_price;
      RefreshView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.tz_unit_price;
      RefreshView unitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceText == null) {
        break missingId;
      }

      id = R.id.tz_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, else ClassCastException.
      return new ItemDepositTzCardVBinding((NestedScrollView) rootView, addImage, cardNumEdit,
          confirmText, deleteImage, totalPriceText, unitPriceText, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
