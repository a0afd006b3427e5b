/*
 * Binds the two-sided hall item layout, whose root is a LinearLayout and which holds a left and a
 * right ConstraintLayout block. Each block has an image, a room image, a room view and a number
 * text. inflate creates the tree from the item_hall_base1 layout and hands its root to bind. bind
 * resolves each child by ID and throws before construction if any is absent, so no field of a
 * binding is null. The left and right fields are second names for the L1 and R1 fields, because
 * each pair is resolved by the same ID.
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

public final class ItemHallBase1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cL1Root and cR1Root are the left and right containers. bind checks both before any of the
   * views inside them, so an absent container is reported ahead of its children.
   */
  @NonNull
  public final ConstraintLayout cL1Root;

  @NonNull
  public final ConstraintLayout cR1Root;

  @NonNull
  public final AppCompatImageView ivL1Image;

  @NonNull
  public final AppCompatImageView ivL1Room;

  /**
   * Declared as plain View, as is ivR1RoomView, so the child under this ID may be of any view
   * class and callers get only View methods without a cast.
   */
  @NonNull
  public final View ivL1RoomView;

  @NonNull
  public final AppCompatImageView ivR1Image;

  @NonNull
  public final AppCompatImageView ivR1Room;

  @NonNull
  public final View ivR1RoomView;

  @NonNull
  public final RefreshView tvL1Num;

  @NonNull
  public final RefreshView tvR1Num;

  /**
   * leftImage, leftLayout, leftNumView, leftRoom and leftRoomView are looked up with the
   * ivL1_image, cL1_root, tvL1_num, ivL1_room and ivL1_room_view IDs, so each refers to the same
   * view as the matching L1 field.
   */
  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final RefreshView leftNumView;

  @NonNull
  public final AppCompatImageView leftRoom;

  @NonNull
  public final View leftRoomView;

  /**
   * The right-side names alias the R1 fields the same way: rightImage is ivR1Image, rightLayout is
   * cR1Root, rightNumView is tvR1Num, rightRoom is ivR1Room and rightRoomView is ivR1RoomView.
   */
  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final RefreshView rightNumView;

  @NonNull
  public final AppCompatImageView rightRoom;

  @NonNull
  public final View rightRoomView;

  /**
   * Takes views by position, and several parameters share a type such as AppCompatImageView or
   * RefreshView. Swapping two of them in the call from bind compiles but binds the wrong views.
   */
  private ItemHallBase1Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cL1Root,
      @NonNull ConstraintLayout cR1Root, @NonNull AppCompatImageView ivL1Image,
      @NonNull AppCompatImageView ivL1Room, @NonNull View ivL1RoomView,
      @NonNull AppCompatImageView ivR1Image, @NonNull AppCompatImageView ivR1Room,
      @NonNull View ivR1RoomView, @NonNull RefreshView tvL1Num, @NonNull RefreshView tvR1Num,
      @NonNull AppCompatImageView leftImage, @NonNull ConstraintLayout leftLayout,
      @NonNull RefreshView leftNumView, @NonNull AppCompatImageView leftRoom,
      @NonNull View leftRoomView, @NonNull AppCompatImageView rightImage,
      @NonNull ConstraintLayout rightLayout, @NonNull RefreshView rightNumView,
      @NonNull AppCompatImageView rightRoom, @NonNull View rightRoomView) {
    this.rootView = rootView;
    this.cL1Root = cL1Root;
    this.cR1Root = cR1Root;
    this.ivL1Image = ivL1Image;
    this.ivL1Room = ivL1Room;
    this.ivL1RoomView = ivL1RoomView;
    this.ivR1Image = ivR1Image;
    this.ivR1Room = ivR1Room;
    this.ivR1RoomView = ivR1RoomView;
    this.tvL1Num = tvL1Num;
    this.tvR1Num = tvR1Num;
    this.leftImage = leftImage;
    this.leftLayout = leftLayout;
    this.leftNumView = leftNumView;
    this.leftRoom = leftRoom;
    this.leftRoomView = leftRoomView;
    this.rightImage = rightImage;
    this.rightLayout = rightLayout;
    this.rightNumView = rightNumView;
    this.rightRoom = rightRoom;
    this.rightRoomView = rightRoomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root stored by bind, the same object that was passed in and cast.
    return rootView;
  }

  @NonNull
  public static ItemHallBase1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHallBase1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case so that the root returned is the layout's own.
    // attachToParent true then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_hall_base1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHallBase1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The first null result breaks out of this block with id left on that ID. For example, if
    // tvL1_num and tvR1_num were both absent, tvL1_num is tried first and is the one named in the
    // exception.
    missingId: {
      id = R.id.cL1_root;
      ConstraintLayout cL1Root = ViewBindings.findChildViewById(rootView, id);
      if (cL1Root == null) {
        break missingId;
      }

      id = R.id.cR1_root;
      ConstraintLayout cR1Root = ViewBindings.findChildViewById(rootView, id);
      if (cR1Root == null) {
        break missingId;
      }

      id = R.id.ivL1_image;
      AppCompatImageView ivL1Image = ViewBindings.findChildViewById(rootView, id);
      if (ivL1Image == null) {
        break missingId;
      }

      id = R.id.ivL1_room;
      AppCompatImageView ivL1Room = ViewBindings.findChildViewById(rootView, id);
      if (ivL1Room == null) {
        break missingId;
      }

      id = R.id.ivL1_room_view;
      View ivL1RoomView = ViewBindings.findChildViewById(rootView, id);
      if (ivL1RoomView == null) {
        break missingId;
      }

      id = R.id.ivR1_image;
      AppCompatImageView ivR1Image = ViewBindings.findChildViewById(rootView, id);
      if (ivR1Image == null) {
        break missingId;
      }

      id = R.id.ivR1_room;
      AppCompatImageView ivR1Room = ViewBindings.findChildViewById(rootView, id);
      if (ivR1Room == null) {
        break missingId;
      }

      id = R.id.ivR1_room_view;
      View ivR1RoomView = ViewBindings.findChildViewById(rootView, id);
      if (ivR1RoomView == null) {
        break missingId;
      }

      id = R.id.tvL1_num;
      RefreshView tvL1Num = ViewBindings.findChildViewById(rootView, id);
      if (tvL1Num == null) {
        break missingId;
      }

      id = R.id.tvR1_num;
      RefreshView tvR1Num = ViewBindings.findChildViewById(rootView, id);
      if (tvR1Num == null) {
        break missingId;
      }

      // Every ID from here on was already resolved above on the same root, so these ten lookups
      // return views already found and never decide which ID is reported.
      id = R.id.ivL1_image;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.cL1_root;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.tvL1_num;
      RefreshView leftNumView = ViewBindings.findChildViewById(rootView, id);
      if (leftNumView == null) {
        break missingId;
      }

      id = R.id.ivL1_room;
      AppCompatImageView leftRoom = ViewBindings.findChildViewById(rootView, id);
      if (leftRoom == null) {
        break missingId;
      }

      id = R.id.ivL1_room_view;
      View leftRoomView = ViewBindings.findChildViewById(rootView, id);
      if (leftRoomView == null) {
        break missingId;
      }

      id = R.id.ivR1_image;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.cR1_root;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tvR1_num;
      RefreshView rightNumView = ViewBindings.findChildViewById(rootView, id);
      if (rightNumView == null) {
        break missingId;
      }

      id = R.id.ivR1_room;
      AppCompatImageView rightRoom = ViewBindings.findChildViewById(rootView, id);
      if (rightRoom == null) {
        break missingId;
      }

      id = R.id.ivR1_room_view;
      View rightRoomView = ViewBindings.findChildViewById(rootView, id);
      if (rightRoomView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type.
      return new ItemHallBase1Binding((LinearLayout) rootView, cL1Root, cR1Root, ivL1Image, ivL1Room,
          ivL1RoomView, ivR1Image, ivR1Room, ivR1RoomView, tvL1Num, tvR1Num, leftImage, leftLayout,
          leftNumView, leftRoom, leftRoomView, rightImage, rightLayout, rightNumView, rightRoom,
          rightRoomView);
    }
    // getResourceName converts the failed integer ID into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
