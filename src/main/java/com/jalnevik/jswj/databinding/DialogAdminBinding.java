/*
 * Binds the children of the dialog_admin layout to typed fields, so callers reach each one without
 * their own findViewById calls. Either inflate overload inflates the layout and passes the root to
 * bind. bind can also be called directly on a root the caller already holds. bind looks up thirty
 * children by id, and only when every one is found does the private constructor store them with
 * the root, which is the only state an instance holds. Both paths throw if a child is missing or
 * the root is not a NestedScrollView.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.MyEditText;
import com.jalnevik.jswj.widget.RefreshView;

/**
 * Every reference is final and assigned once in the constructor, so a binding keeps pointing at
 * the views that were found when it was built.
 */
public final class DialogAdminBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view passed to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final RefreshView allOffView;

  @NonNull
  public final RefreshView allOpenView;

  @NonNull
  public final ConstraintLayout allRootLayout;

  /**
   * Found under R.id.all_rv; the binding only holds the RecyclerView and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView allRecyclerView;

  @NonNull
  public final RefreshView allTitleView;

  /**
   * checkBox1 through checkBox5 map to R.id.cb1 through R.id.cb5 in the same order.
   */
  @NonNull
  public final AppCompatCheckBox checkBox1;

  @NonNull
  public final AppCompatCheckBox checkBox2;

  @NonNull
  public final AppCompatCheckBox checkBox3;

  @NonNull
  public final AppCompatCheckBox checkBox4;

  @NonNull
  public final AppCompatCheckBox checkBox5;

  @NonNull
  public final ConstraintLayout hideVisibilityLayout;

  @NonNull
  public final ConstraintLayout levelLayout;

  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * Typed as the project's MyEditText, so the view found under R.id.et_kick_id must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final MyEditText kickIdEditText;

  @NonNull
  public final LinearLayout userSeatLayout;

  @NonNull
  public final RefreshView closeView;

  @NonNull
  public final RefreshView hideView;

  @NonNull
  public final RefreshView kickView;

  @NonNull
  public final RefreshView kickIdView;

  @NonNull
  public final RefreshView kickNoView;

  @NonNull
  public final RefreshView kickRoomView;

  @NonNull
  public final RefreshView level1View;

  @NonNull
  public final RefreshView level2View;

  @NonNull
  public final RefreshView level3View;

  @NonNull
  public final RefreshView levelCancelView;

  @NonNull
  public final RefreshView levelConfirmView;

  @NonNull
  public final RefreshView levelTipView;

  @NonNull
  public final RefreshView normalView;

  @NonNull
  public final RefreshView repairView;

  @NonNull
  public final RefreshView visibilityView;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the arguments are stored unchanged.
   */
  private DialogAdminBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull RefreshView allOffView, @NonNull RefreshView allOpenView,
      @NonNull ConstraintLayout allRootLayout, @NonNull RecyclerView allRecyclerView,
      @NonNull RefreshView allTitleView, @NonNull AppCompatCheckBox checkBox1,
      @NonNull AppCompatCheckBox checkBox2, @NonNull AppCompatCheckBox checkBox3,
      @NonNull AppCompatCheckBox checkBox4, @NonNull AppCompatCheckBox checkBox5,
      @NonNull ConstraintLayout hideVisibilityLayout, @NonNull ConstraintLayout levelLayout,
      @NonNull ConstraintLayout vipLayout, @NonNull MyEditText kickIdEditText,
      @NonNull LinearLayout userSeatLayout, @NonNull RefreshView closeView,
      @NonNull RefreshView hideView, @NonNull RefreshView kickView,
      @NonNull RefreshView kickIdView, @NonNull RefreshView kickNoView,
      @NonNull RefreshView kickRoomView, @NonNull RefreshView level1View,
      @NonNull RefreshView level2View, @NonNull RefreshView level3View,
      @NonNull RefreshView levelCancelView, @NonNull RefreshView levelConfirmView,
      @NonNull RefreshView levelTipView, @NonNull RefreshView normalView,
      @NonNull RefreshView repairView, @NonNull RefreshView visibilityView) {
    this.rootScrollView = rootScrollView;
    this.allOffView = allOffView;
    this.allOpenView = allOpenView;
    this.allRootLayout = allRootLayout;
    this.allRecyclerView = allRecyclerView;
    this.allTitleView = allTitleView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.hideVisibilityLayout = hideVisibilityLayout;
    this.levelLayout = levelLayout;
    this.vipLayout = vipLayout;
    this.kickIdEditText = kickIdEditText;
    this.userSeatLayout = userSeatLayout;
    this.closeView = closeView;
    this.hideView = hideView;
    this.kickView = kickView;
    this.kickIdView = kickIdView;
    this.kickNoView = kickNoView;
    this.kickRoomView = kickRoomView;
    this.level1View = level1View;
    this.level2View = level2View;
    this.level3View = level3View;
    this.levelCancelView = levelCancelView;
    this.levelConfirmView = levelConfirmView;
    this.levelTipView = levelTipView;
    this.normalView = normalView;
    this.repairView = repairView;
    this.visibilityView = visibilityView;
  }

  /**
   * Returns the same NestedScrollView on every call; this is the view a caller attaches when it
   * uses the one-argument inflate.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params generated from a parent and is left
   * unattached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static DialogAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_admin, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException;
    // because the view is attached before bind runs, a missing child still leaves the root inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all thirty ids, not only one produced by inflate;
   * rootView itself must also be a NestedScrollView, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static DialogAdminBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the
    // block with its id, which is reported below.
    int id;
    // Example: if only cb3 is absent, the seven lookups from all_off to cb2 succeed, the block
    // breaks with id holding R.id.cb3, and the message names that resource; if several are absent,
    // only the first in this order is reported.
    missingId: {
      id = R.id.all_off;
      // findChildViewById searches only the descendants of rootView, so an id set on rootView
      // itself is not matched; if rootView is not a ViewGroup, this first lookup already fails and
      // all_off is reported.
      RefreshView allOffView = ViewBindings.findChildViewById(rootView, id);
      if (allOffView == null) {
        break missingId;
      }

      id = R.id.all_open;
      RefreshView allOpenView = ViewBindings.findChildViewById(rootView, id);
      if (allOpenView == null) {
        break missingId;
      }

      id = R.id.all_root;
      ConstraintLayout allRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (allRootLayout == null) {
        break missingId;
      }

      id = R.id.all_rv;
      RecyclerView allRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allRecyclerView == null) {
        break missingId;
      }

      id = R.id.all_title;
      RefreshView allTitleView = ViewBindings.findChildViewById(rootView, id);
      if (allTitleView == null) {
        break missingId;
      }

      id = R.id.cb1;
      AppCompatCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      AppCompatCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      AppCompatCheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.cb4;
      AppCompatCheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.cb5;
      AppCompatCheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.cl_hide_visibility;
      ConstraintLayout hideVisibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideVisibilityLayout == null) {
        break missingId;
      }

      id = R.id.cl_level;
      ConstraintLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.cl_vip;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.et_kick_id;
      MyEditText kickIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (kickIdEditText == null) {
        break missingId;
      }

      id = R.id.ll_user_seat;
      LinearLayout userSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSeatLayout == null) {
        break missingId;
      }

      id = R.id.tv_close;
      RefreshView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      RefreshView hideView = ViewBindings.findChildViewById(rootView, id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.tv_kick;
      RefreshView kickView = ViewBindings.findChildViewById(rootView, id);
      if (kickView == null) {
        break missingId;
      }

      id = R.id.tv_kick_id;
      RefreshView kickIdView = ViewBindings.findChildViewById(rootView, id);
      if (kickIdView == null) {
        break missingId;
      }

      id = R.id.tv_kick_no;
      RefreshView kickNoView = ViewBindings.findChildViewById(rootView, id);
      if (kickNoView == null) {
        break missingId;
      }

      id = R.id.tv_kick_room;
      RefreshView kickRoomView = ViewBindings.findChildViewById(rootView, id);
      if (kickRoomView == null) {
        break missingId;
      }

      id = R.id.tv_level1;
      RefreshView level1View = ViewBindings.findChildViewById(rootView, id);
      if (level1View == null) {
        break missingId;
      }

      id = R.id.tv_level2;
      RefreshView level2View = ViewBindings.findChildViewById(rootView, id);
      if (level2View == null) {
        break missingId;
      }

      id = R.id.tv_level3;
      RefreshView level3View = ViewBindings.findChildViewById(rootView, id);
      if (level3View == null) {
        break missingId;
      }

      id = R.id.tv_level_cancel;
      RefreshView levelCancelView = ViewBindings.findChildViewById(rootView, id);
      if (levelCancelView == null) {
        break missingId;
      }

      id = R.id.tv_level_confirm;
      RefreshView levelConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (levelConfirmView == null) {
        break missingId;
      }

      id = R.id.tv_level_tip;
      RefreshView levelTipView = ViewBindings.findChildViewById(rootView, id);
      if (levelTipView == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      RefreshView normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.tv_repair;
      RefreshView repairView = ViewBindings.findChildViewById(rootView, id);
      if (repairView == null) {
        break missingId;
      }

      id = R.id.tv_visibility;
      RefreshView visibilityView = ViewBindings.findChildViewById(rootView, id);
      if (visibilityView == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned a view, so no field of the new binding is
      // null.
      return new DialogAdminBinding((NestedScrollView) rootView, allOffView, allOpenView,
          allRootLayout, allRecyclerView, allTitleView, checkBox1, checkBox2, checkBox3,
          checkBox4, checkBox5, hideVisibilityLayout, levelLayout, vipLayout, kickIdEditText,
          userSeatLayout, closeView, hideView, kickView, kickIdView, kickNoView, kickRoomView,
          level1View, level2View, level3View, levelCancelView, levelConfirmView, levelTipView,
          normalView, repairView, visibilityView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which gives the
    // message a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child aborts the whole bind with NullPointerException rather than returning a
    // binding that is partly filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
