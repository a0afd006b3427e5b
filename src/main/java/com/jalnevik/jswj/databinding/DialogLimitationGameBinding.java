/*
 * Holds final references to the five required views of the dialog_limitation_game layout, plus its
 * ConstraintLayout root. Inflation ends in bind, which runs a fixed, alphabetical sequence of
 * lookups from cdt_time to tv_title and builds the binding only if each one returns a view. No
 * field can be null once an instance exists.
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
import com.jalnevik.jswj.widget.downtimer.HMSCountDownTimerView;

public final class DialogLimitationGameBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, so it must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HMSCountDownTimerView cdtTime;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RefreshView tvContent;

  @NonNull
  public final RefreshView tvExit;

  @NonNull
  public final RefreshView tvTitle;

  private DialogLimitationGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull HMSCountDownTimerView cdtTime, @NonNull AppCompatImageView ivClose,
      @NonNull RefreshView tvContent, @NonNull RefreshView tvExit, @NonNull RefreshView tvTitle) {
    this.rootView = rootView;
    this.cdtTime = cdtTime;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitationGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitationGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params; adding the root to it is a
    // separate, optional step.
    View root = inflater.inflate(R.layout.dialog_limitation_game, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitationGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cdt_time;
      // The search covers views below rootView, not rootView itself, and yields null if rootView
      // is not a ViewGroup; in that case this first lookup fails and the exception names cdt_time.
      HMSCountDownTimerView cdtTime = ViewBindings.findChildViewById(rootView, id);
      if (cdtTime == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RefreshView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      RefreshView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RefreshView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLimitationGameBinding((ConstraintLayout) rootView, cdtTime, ivClose,
          tvContent, tvExit, tvTitle);
    }
    // Example: with tv_exit removed from the layout, the three earlier lookups pass, id is left at
    // R.id.tv_exit and that resource's name ends the message; if tv_title were also missing it
    // would go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
