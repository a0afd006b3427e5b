/*
 * Inflates or wraps the item_tz_tip_two view tree and exposes its root ConstraintLayout plus
 * sixteen RefreshView children as final fields. Both inflate overloads build the tree and pass it
 * to bind. Callers can also call bind directly on a tree they already hold. bind finds every child
 * by id before the private constructor runs, so a returned binding never holds a null field, and a
 * missing child makes bind throw instead of returning.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;

/**
 * Instances come only from bind, because the constructor is private; each field points into the
 * one view tree returned by getRoot, and none is reassigned.
 */
public final class ItemTzTipTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshView tvNum0;

  @NonNull
  public final RefreshView tvNum1;

  @NonNull
  public final RefreshView tvNum2;

  @NonNull
  public final RefreshView tvNum3;

  @NonNull
  public final RefreshView tvNum4;

  @NonNull
  public final RefreshView tvNum5;

  @NonNull
  public final RefreshView tvNum6;

  @NonNull
  public final RefreshView tvNum7;

  @NonNull
  public final RefreshView tvScore0;

  @NonNull
  public final RefreshView tvScore1;

  @NonNull
  public final RefreshView tvScore2;

  @NonNull
  public final RefreshView tvScore3;

  @NonNull
  public final RefreshView tvScore4;

  @NonNull
  public final RefreshView tvScore5;

  @NonNull
  public final RefreshView tvScore6;

  @NonNull
  public final RefreshView tvScore7;

  /**
   * Takes the views in the order bind looks them up, tvNum0 to tvNum7 then tvScore0 to tvScore7,
   * and stores each unchanged.
   */
  private ItemTzTipTwoBinding(@NonNull ConstraintLayout rootView, @NonNull RefreshView tvNum0,
      @NonNull RefreshView tvNum1, @NonNull RefreshView tvNum2, @NonNull RefreshView tvNum3,
      @NonNull RefreshView tvNum4, @NonNull RefreshView tvNum5, @NonNull RefreshView tvNum6,
      @NonNull RefreshView tvNum7, @NonNull RefreshView tvScore0, @NonNull RefreshView tvScore1,
      @NonNull RefreshView tvScore2, @NonNull RefreshView tvScore3, @NonNull RefreshView tvScore4,
      @NonNull RefreshView tvScore5, @NonNull RefreshView tvScore6,
      @NonNull RefreshView tvScore7) {
    this.rootView = rootView;
    this.tvNum0 = tvNum0;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvNum7 = tvNum7;
    this.tvScore0 = tvScore0;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
    this.tvScore3 = tvScore3;
    this.tvScore4 = tvScore4;
    this.tvScore5 = tvScore5;
    this.tvScore6 = tvScore6;
    this.tvScore7 = tvScore7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTzTipTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflater has no parent to build layout params
    // from, and the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTzTipTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match parent's type
    // while leaving the root detached; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_tz_tip_two, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a lookup fails the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemTzTipTwoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // For example, if tv_num0 to tv_num2 are found but tv_num3 is not, the remaining twelve
    // lookups are skipped and the exception names tv_num3.
    missingId: {
      id = R.id.tv_num0;
      // findChildViewById searches below the root and yields null when no descendant has the id;
      // the view's class is checked only at this assignment, where a mismatch throws
      // ClassCastException.
      RefreshView tvNum0 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum0 == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      RefreshView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      RefreshView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      RefreshView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num4;
      RefreshView tvNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tv_num5;
      RefreshView tvNum5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum5 == null) {
        break missingId;
      }

      id = R.id.tv_num6;
      RefreshView tvNum6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum6 == null) {
        break missingId;
      }

      id = R.id.tv_num7;
      RefreshView tvNum7 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum7 == null) {
        break missingId;
      }

      id = R.id.tv_score0;
      RefreshView tvScore0 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore0 == null) {
        break missingId;
      }

      id = R.id.tv_score1;
      RefreshView tvScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore1 == null) {
        break missingId;
      }

      id = R.id.tv_score2;
      RefreshView tvScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore2 == null) {
        break missingId;
      }

      id = R.id.tv_score3;
      RefreshView tvScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore3 == null) {
        break missingId;
      }

      id = R.id.tv_score4;
      RefreshView tvScore4 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore4 == null) {
        break missingId;
      }

      id = R.id.tv_score5;
      RefreshView tvScore5 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore5 == null) {
        break missingId;
      }

      id = R.id.tv_score6;
      RefreshView tvScore6 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore6 == null) {
        break missingId;
      }

      id = R.id.tv_score7;
      RefreshView tvScore7 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore7 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ItemTzTipTwoBinding((ConstraintLayout) rootView, tvNum0, tvNum1, tvNum2, tvNum3,
          tvNum4, tvNum5, tvNum6, tvNum7, tvScore0, tvScore1, tvScore2, tvScore3, tvScore4, tvScore5,
          tvScore6, tvScore7);
    }
    // getResourceName turns the numeric id into its full name, such as
    // com.jalnevik.jswj:id/tv_num3, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
