/*
 * Gives typed access to the activity_main layout: a ConstraintLayout root holding a FrameLayout,
 * six LinearLayouts, five AppCompatImageViews, five RefreshViews and a DraggableButton. Each
 * inflate overload delegates to bind, which resolves all eighteen children in order. bind then
 * either returns a complete binding through the private constructor or throws a
 * NullPointerException naming the first ID it could not find. Fields are final and set once, so
 * the binding keeps the references captured at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.DraggableButton;
import com.jalnevik.jswj.widget.RefreshView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout centerContent;

  @NonNull
  public final LinearLayout navAct;

  @NonNull
  public final AppCompatImageView navActIv;

  @NonNull
  public final RefreshView navActTv;

  @NonNull
  public final LinearLayout navAdventure;

  @NonNull
  public final AppCompatImageView navAdventureIv;

  @NonNull
  public final RefreshView navAdventureTv;

  @NonNull
  public final LinearLayout navHall;

  @NonNull
  public final AppCompatImageView navHallIv;

  @NonNull
  public final RefreshView navHallTv;

  @NonNull
  public final LinearLayout navRank;

  @NonNull
  public final AppCompatImageView navRankIv;

  @NonNull
  public final RefreshView navRankTv;

  @NonNull
  public final LinearLayout navUser;

  @NonNull
  public final AppCompatImageView navUserIv;

  @NonNull
  public final RefreshView navUserTv;

  @NonNull
  public final DraggableButton quickBtn;

  @NonNull
  public final LinearLayout rg;

  /**
   * Reachable only from bind, after every view has passed its null check; the parameters must stay
   * in the same order as the call at the end of bind.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout centerContent, @NonNull LinearLayout navAct,
      @NonNull AppCompatImageView navActIv, @NonNull RefreshView navActTv,
      @NonNull LinearLayout navAdventure, @NonNull AppCompatImageView navAdventureIv,
      @NonNull RefreshView navAdventureTv, @NonNull LinearLayout navHall,
      @NonNull AppCompatImageView navHallIv, @NonNull RefreshView navHallTv,
      @NonNull LinearLayout navRank, @NonNull AppCompatImageView navRankIv,
      @NonNull RefreshView navRankTv, @NonNull LinearLayout navUser,
      @NonNull AppCompatImageView navUserIv, @NonNull RefreshView navUserTv,
      @NonNull DraggableButton quickBtn, @NonNull LinearLayout rg) {
    this.rootView = rootView;
    this.centerContent = centerContent;
    this.navAct = navAct;
    this.navActIv = navActIv;
    this.navActTv = navActTv;
    this.navAdventure = navAdventure;
    this.navAdventureIv = navAdventureIv;
    this.navAdventureTv = navAdventureTv;
    this.navHall = navHall;
    this.navHallIv = navHallIv;
    this.navHallTv = navHallTv;
    this.navRank = navRank;
    this.navRankIv = navRankIv;
    this.navRankTv = navRankTv;
    this.navUser = navUser;
    this.navUserIv = navUserIv;
    this.navUserTv = navUserTv;
    this.quickBtn = quickBtn;
    this.rg = rg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes are ignored, and the caller must add
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; it returns the layout root, so bind always
    // receives that root and not parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found, for the error message.
    int id;
    // Unlike the other bindings, this one never treats the root as a child field; its only check
    // of the root's type is the cast at the constructor call, which runs after all eighteen
    // lookups. A break at any step skips the rest of the block and goes to the throw with id set
    // to that step's ID.
    missingId: {
      id = R.id.center_content;
      // Returns null if no descendant has this ID, and also if rootView is not a ViewGroup, since
      // the root itself is never checked.
      FrameLayout centerContent = ViewBindings.findChildViewById(rootView, id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.nav_act;
      LinearLayout navAct = ViewBindings.findChildViewById(rootView, id);
      if (navAct == null) {
        break missingId;
      }

      id = R.id.nav_act_iv;
      AppCompatImageView navActIv = ViewBindings.findChildViewById(rootView, id);
      if (navActIv == null) {
        break missingId;
      }

      id = R.id.nav_act_tv;
      RefreshView navActTv = ViewBindings.findChildViewById(rootView, id);
      if (navActTv == null) {
        break missingId;
      }

      id = R.id.nav_adventure;
      LinearLayout navAdventure = ViewBindings.findChildViewById(rootView, id);
      if (navAdventure == null) {
        break missingId;
      }

      id = R.id.nav_adventure_iv;
      AppCompatImageView navAdventureIv = ViewBindings.findChildViewById(rootView, id);
      if (navAdventureIv == null) {
        break missingId;
      }

      id = R.id.nav_adventure_tv;
      RefreshView navAdventureTv = ViewBindings.findChildViewById(rootView, id);
      if (navAdventureTv == null) {
        break missingId;
      }

      id = R.id.nav_hall;
      LinearLayout navHall = ViewBindings.findChildViewById(rootView, id);
      if (navHall == null) {
        break missingId;
      }

      id = R.id.nav_hall_iv;
      AppCompatImageView navHallIv = ViewBindings.findChildViewById(rootView, id);
      if (navHallIv == null) {
        break missingId;
      }

      id = R.id.nav_hall_tv;
      RefreshView navHallTv = ViewBindings.findChildViewById(rootView, id);
      if (navHallTv == null) {
        break missingId;
      }

      id = R.id.nav_rank;
      LinearLayout navRank = ViewBindings.findChildViewById(rootView, id);
      if (navRank == null) {
        break missingId;
      }

      id = R.id.nav_rank_iv;
      AppCompatImageView navRankIv = ViewBindings.findChildViewById(rootView, id);
      if (navRankIv == null) {
        break missingId;
      }

      id = R.id.nav_rank_tv;
      RefreshView navRankTv = ViewBindings.findChildViewById(rootView, id);
      if (navRankTv == null) {
        break missingId;
      }

      id = R.id.nav_user;
      LinearLayout navUser = ViewBindings.findChildViewById(rootView, id);
      if (navUser == null) {
        break missingId;
      }

      id = R.id.nav_user_iv;
      AppCompatImageView navUserIv = ViewBindings.findChildViewById(rootView, id);
      if (navUserIv == null) {
        break missingId;
      }

      id = R.id.nav_user_tv;
      RefreshView navUserTv = ViewBindings.findChildViewById(rootView, id);
      if (navUserTv == null) {
        break missingId;
      }

      id = R.id.quick_btn;
      // The view with this ID must be a DraggableButton or a subclass of it, otherwise this
      // assignment throws ClassCastException.
      DraggableButton quickBtn = ViewBindings.findChildViewById(rootView, id);
      if (quickBtn == null) {
        break missingId;
      }

      id = R.id.rg;
      LinearLayout rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // has been found.
      return new ActivityMainBinding((ConstraintLayout) rootView, centerContent, navAct, navActIv,
          navActTv, navAdventure, navAdventureIv, navAdventureTv, navHall, navHallIv, navHallTv,
          navRank, navRankIv, navRankTv, navUser, navUserIv, navUserTv, quickBtn, rg);
    }
    // Reached only by a break, so id names exactly one missing view, e.g. R.id.rg if all seventeen
    // earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no caller ever sees a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
