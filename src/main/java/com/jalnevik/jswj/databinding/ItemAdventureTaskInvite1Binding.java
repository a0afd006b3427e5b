/*
 * Binds the item_adventure_task_invite1 layout: a ConstraintLayout root holding one
 * RoundedImageView, one AppCompatImageView and three RefreshView children. inflate builds the view
 * tree, and bind looks up the five children by their iv1_ and tv1_ ids. bind returns the binding
 * only when all five are present; otherwise it throws with the resource name of the first absent
 * id.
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
import com.jalnevik.jswj.widget.imgageview.RoundedImageView;

public final class ItemAdventureTaskInvite1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final RefreshView tvName;

  @NonNull
  public final RefreshView tvState;

  @NonNull
  public final RefreshView tvVip;

  /**
   * tvName, tvState and tvVip share a type, so the constructor relies on argument position alone.
   * Swapping two of them in bind compiles but wires the wrong views.
   */
  private ItemAdventureTaskInvite1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull AppCompatImageView ivVip,
      @NonNull RefreshView tvName, @NonNull RefreshView tvState, @NonNull RefreshView tvVip) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdventureTaskInvite1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdventureTaskInvite1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView with NullPointerException. With a
    // non-null parent and false, the root takes parent-based layout params but stays detached.
    View root = inflater.inflate(R.layout.item_adventure_task_invite1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdventureTaskInvite1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv1_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv1_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv1_name;
      RefreshView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv1_state;
      RefreshView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv1_vip;
      RefreshView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another class throws ClassCastException
      // after all five lookups have succeeded.
      return new ItemAdventureTaskInvite1Binding((ConstraintLayout) rootView, ivHead, ivVip, tvName,
          tvState, tvVip);
    }
    // Example: when tv1_state is missing but iv1_head, iv1_vip and tv1_name exist, id was last set
    // to R.id.tv1_state, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
