/*
 * Binds the hall item layout rooted at a ConstraintLayout. It exposes seven coin icon and text
 * pairs, a group of iv0 images with a room view, an AutoViewSwitcher with its LinearLayout, and a
 * bottom LinearLayout. inflate builds the tree from the item_hall_base0 layout and passes its root
 * to bind, which resolves every child by ID and then calls the private constructor, which only
 * stores the views. Four fields are second names for views held elsewhere: image, quickIcon,
 * roomIcon and roomView reuse the iv0 image, quick, room and room-view IDs.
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
import com.jalnevik.jswj.widget.switcher.AutoViewSwitcher;

public final class ItemHallBase0Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ConstraintLayout, so callers get the concrete
   * root type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cb0Coin0Iv through cb0Coin6Tv form seven pairs numbered 0 to 6, each an AppCompatImageView
   * with the RefreshView of the same number. bind looks them up pair by pair in that order, icon
   * first.
   */
  @NonNull
  public final AppCompatImageView cb0Coin0Iv;

  @NonNull
  public final RefreshView cb0Coin0Tv;

  @NonNull
  public final AppCompatImageView cb0Coin1Iv;

  @NonNull
  public final RefreshView cb0Coin1Tv;

  @NonNull
  public final AppCompatImageView cb0Coin2Iv;

  @NonNull
  public final RefreshView cb0Coin2Tv;

  @NonNull
  public final AppCompatImageView cb0Coin3Iv;

  @NonNull
  public final RefreshView cb0Coin3Tv;

  @NonNull
  public final AppCompatImageView cb0Coin4Iv;

  @NonNull
  public final RefreshView cb0Coin4Tv;

  @NonNull
  public final AppCompatImageView cb0Coin5Iv;

  @NonNull
  public final RefreshView cb0Coin5Tv;

  @NonNull
  public final AppCompatImageView cb0Coin6Iv;

  @NonNull
  public final RefreshView cb0Coin6Tv;

  /**
   * The four iv0 image fields are looked up right after the coin pairs. Each one has an alias
   * further down that is resolved by the same ID.
   */
  @NonNull
  public final AppCompatImageView iv0Coin;

  @NonNull
  public final AppCompatImageView iv0Image;

  @NonNull
  public final AppCompatImageView iv0Quick;

  @NonNull
  public final AppCompatImageView iv0Room;

  /**
   * Declared as plain View, so only View methods are available without a cast, and bind accepts a
   * child of any view class under this ID.
   */
  @NonNull
  public final View iv0RoomView;

  /**
   * aws0Root and aws0Switcher are declared after the iv0 fields but are the first two views bind
   * looks up, so if either is absent it is reported before anything else.
   */
  @NonNull
  public final LinearLayout aws0Root;

  @NonNull
  public final AutoViewSwitcher aws0Switcher;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Shares the iv0_image ID with iv0Image, so both fields point at the same child. quickIcon,
   * roomIcon and roomView share their IDs with iv0Quick, iv0Room and iv0RoomView in the same way.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView quickIcon;

  @NonNull
  public final AppCompatImageView roomIcon;

  @NonNull
  public final View roomView;

  /**
   * Takes parameters by position, and fifteen of them are AppCompatImageView. Swapping two of them
   * in the call from bind still compiles but binds the wrong views. The order here follows the
   * field order, not the order of the lookups.
   */
  private ItemHallBase0Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cb0Coin0Iv, @NonNull RefreshView cb0Coin0Tv,
      @NonNull AppCompatImageView cb0Coin1Iv, @NonNull RefreshView cb0Coin1Tv,
      @NonNull AppCompatImageView cb0Coin2Iv, @NonNull RefreshView cb0Coin2Tv,
      @NonNull AppCompatImageView cb0Coin3Iv, @NonNull RefreshView cb0Coin3Tv,
      @NonNull AppCompatImageView cb0Coin4Iv, @NonNull RefreshView cb0Coin4Tv,
      @NonNull AppCompatImageView cb0Coin5Iv, @NonNull RefreshView cb0Coin5Tv,
      @NonNull AppCompatImageView cb0Coin6Iv, @NonNull RefreshView cb0Coin6Tv,
      @NonNull AppCompatImageView iv0Coin, @NonNull AppCompatImageView iv0Image,
      @NonNull AppCompatImageView iv0Quick, @NonNull AppCompatImageView iv0Room,
      @NonNull View iv0RoomView, @NonNull LinearLayout aws0Root,
      @NonNull AutoViewSwitcher aws0Switcher, @NonNull LinearLayout bottomLayout,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView quickIcon,
      @NonNull AppCompatImageView roomIcon, @NonNull View roomView) {
    this.rootView = rootView;
    this.cb0Coin0Iv = cb0Coin0Iv;
    this.cb0Coin0Tv = cb0Coin0Tv;
    this.cb0Coin1Iv = cb0Coin1Iv;
    this.cb0Coin1Tv = cb0Coin1Tv;
    this.cb0Coin2Iv = cb0Coin2Iv;
    this.cb0Coin2Tv = cb0Coin2Tv;
    this.cb0Coin3Iv = cb0Coin3Iv;
    this.cb0Coin3Tv = cb0Coin3Tv;
    this.cb0Coin4Iv = cb0Coin4Iv;
    this.cb0Coin4Tv = cb0Coin4Tv;
    this.cb0Coin5Iv = cb0Coin5Iv;
    this.cb0Coin5Tv = cb0Coin5Tv;
    this.cb0Coin6Iv = cb0Coin6Iv;
    this.cb0Coin6Tv = cb0Coin6Tv;
    this.iv0Coin = iv0Coin;
    this.iv0Image = iv0Image;
    this.iv0Quick = iv0Quick;
    this.iv0Room = iv0Room;
    this.iv0RoomView = iv0RoomView;
    this.aws0Root = aws0Root;
    this.aws0Switcher = aws0Switcher;
    this.bottomLayout = bottomLayout;
    this.image = image;
    this.quickIcon = quickIcon;
    this.roomIcon = roomIcon;
    this.roomView = roomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHallBase0Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no layout params from a parent
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHallBase0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so that bind receives the layout root itself; the
    // optional addView below attaches it and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_hall_base0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHallBase0Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still set to that ID.
    // For example, if both cb0_coin3_tv and iv0_image were absent, cb0_coin3_tv is tried first and
    // breaks, so only it is named in the exception.
    missingId: {
      id = R.id.aws0_root;
      LinearLayout aws0Root = ViewBindings.findChildViewById(rootView, id);
      if (aws0Root == null) {
        break missingId;
      }

      id = R.id.aws0_switcher;
      AutoViewSwitcher aws0Switcher = ViewBindings.findChildViewById(rootView, id);
      if (aws0Switcher == null) {
        break missingId;
      }

      id = R.id.cb0_coin0_iv;
      AppCompatImageView cb0Coin0Iv = ViewBindings.findChildViewById(rootView, id);
      if (cb0Coin0Iv == null) {
        break missingId;
      }

      id = R.id.cb0_coin0_tv;
      RefreshView cb0Coin0Tv = ViewBindings.findChildViewById(rootView, id);
      if (cb0Coin0Tv == null) {
        break missingId;
      }

      id = R.id.cb0_coin1_iv;
      AppCompatImageView cb0Coin1Iv = ViewBindings.findChildViewById(rootView, id);
      if (cb0Coin1Iv == null) {
        break missingId;
      }

      id = R.id.cb0_coin1_tv;
      RefreshView cb0Coin1Tv = ViewBindings.findChildViewById(rootView, id);
      if (cb0Coin1Tv == null) {
        break missingId;
      }

      id = R.id.cb0_coin2_iv;
      AppCompatImageView cb0Coin2Iv = ViewBindings.findChildViewById(rootView, id);
      if (cb0Coin2Iv == null) {
        break missingId;
      }

      id = R.id.cb0_coin2_tv;
      RefreshView cb0Coin2Tv = ViewBindings.findChildViewById(rootView, id);
      if (cb0Coin2Tv == null) {
        break missingId;
      }

      id = R.id.cb0_coin3_iv;
      AppCompatImageView cb0Coin3Iv = ViewBindings.findChildViewById(rootView, id);
      if (cb0Coin3Iv == null) {
        break missingId;
      }

      id = R.id.cb0_coin3_tv;
      RefreshView cb0Coin3Tv = ViewBindings.findChildViewById(rootView, id);
      if (cb0Coin3Tv == null) {
        break missingId;
      }

      id = R.id.cb0_coin4_iv;
      AppCompatImageView cb0Coin4Iv = ViewBindings.findChildViewById(rootView, id);
      if (cb0Coin4Iv == null) {
        break missingId;
      }

      id = R.id.cb0_coin4_tv;
      RefreshView cb0Coin4Tv = ViewBindings.findChildViewById(rootView, id);
      if (cb0Coin4Tv == null) {
        break missingId;
      }

      id = R.id.cb0_coin5_iv;
      AppCompatImageView cb0Coin5Iv = ViewBindings.findChildViewById(rootView, id);
      if (cb0Coin5Iv == null) {
        break missingId;
      }

      id = R.id.cb0_coin5_tv;
      RefreshView cb0Coin5Tv = ViewBindings.findChildViewById(rootView, id);
      if (cb0Coin5Tv == null) {
        break missingId;
      }

      id = R.id.cb0_coin6_iv;
      AppCompatImageView cb0Coin6Iv = ViewBindings.findChildViewById(rootView, id);
      if (cb0Coin6Iv == null) {
        break missingId;
      }

      id = R.id.cb0_coin6_tv;
      RefreshView cb0Coin6Tv = ViewBindings.findChildViewById(rootView, id);
      if (cb0Coin6Tv == null) {
        break missingId;
      }

      id = R.id.iv0_coin;
      AppCompatImageView iv0Coin = ViewBindings.findChildViewById(rootView, id);
      if (iv0Coin == null) {
        break missingId;
      }

      id = R.id.iv0_image;
      AppCompatImageView iv0Image = ViewBindings.findChildViewById(rootView, id);
      if (iv0Image == null) {
        break missingId;
      }

      id = R.id.iv0_quick;
      AppCompatImageView iv0Quick = ViewBindings.findChildViewById(rootView, id);
      if (iv0Quick == null) {
        break missingId;
      }

      id = R.id.iv0_room;
      AppCompatImageView iv0Room = ViewBindings.findChildViewById(rootView, id);
      if (iv0Room == null) {
        break missingId;
      }

      id = R.id.iv0_room_view;
      View iv0RoomView = ViewBindings.findChildViewById(rootView, id);
      if (iv0RoomView == null) {
        break missingId;
      }

      // bottomLayout is the last ID looked up for the first time; every lookup after it repeats an
      // ID that has already been resolved.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // iv0_image was already found above on the same unchanged root, so this repeated lookup
      // returns that same view and cannot be the first failure; the same holds for the three
      // lookups after it.
      id = R.id.iv0_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv0_quick;
      AppCompatImageView quickIcon = ViewBindings.findChildViewById(rootView, id);
      if (quickIcon == null) {
        break missingId;
      }

      id = R.id.iv0_room;
      AppCompatImageView roomIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomIcon == null) {
        break missingId;
      }

      id = R.id.iv0_room_view;
      View roomView = ViewBindings.findChildViewById(rootView, id);
      if (roomView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException if bind is given a
      // root of another type.
      return new ItemHallBase0Binding((ConstraintLayout) rootView, cb0Coin0Iv, cb0Coin0Tv,
          cb0Coin1Iv, cb0Coin1Tv, cb0Coin2Iv, cb0Coin2Tv, cb0Coin3Iv, cb0Coin3Tv, cb0Coin4Iv,
          cb0Coin4Tv, cb0Coin5Iv, cb0Coin5Tv, cb0Coin6Iv, cb0Coin6Tv, iv0Coin, iv0Image, iv0Quick,
          iv0Room, iv0RoomView, aws0Root, aws0Switcher, bottomLayout, image, quickIcon, roomIcon,
          roomView);
    }
    // Turns the integer ID left in id into its full package:type/entry resource name, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
