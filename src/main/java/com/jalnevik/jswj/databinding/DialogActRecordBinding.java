/*
 * Binds the dialog_act_record layout's root ConstraintLayout and six required child views to final
 * fields, among them a FixRefreshLayout and a MyViewPager from the app's own widget package. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up every child in
 * order before the private constructor stores them, so a binding is never built with a gap. The
 * first absent id raises a NullPointerException that names it.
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
import com.jalnevik.jswj.widget.FixRefreshLayout;
import com.jalnevik.jswj.widget.MyViewPager;

public final class DialogActRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPaint;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final FixRefreshLayout smtRefresh;

  @NonNull
  public final MyViewPager viewPage;

  private DialogActRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPaint, @NonNull ConstraintLayout clReward,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llTab,
      @NonNull FixRefreshLayout smtRefresh, @NonNull MyViewPager viewPage) {
    this.rootView = rootView;
    this.clPaint = clPaint;
    this.clReward = clReward;
    this.ivClose = ivClose;
    this.llTab = llTab;
    this.smtRefresh = smtRefresh;
    this.viewPage = viewPage;
  }

  /**
   * Returns the same ConstraintLayout that bind received, not a child view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and attaches by hand, so the root is added to parent only
   * when attachToParent is true; parent must then be non-null.
   */
  @NonNull
  public static DialogActRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_act_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If smtRefresh is missing, cl_paint through ll_tab have already been found, id holds
    // R.id.smtRefresh, and view_page is never searched.
    missingId: {
      id = R.id.cl_paint;
      ConstraintLayout clPaint = ViewBindings.findChildViewById(rootView, id);
      if (clPaint == null) {
        break missingId;
      }

      id = R.id.cl_reward;
      ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.smtRefresh;
      FixRefreshLayout smtRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smtRefresh == null) {
        break missingId;
      }

      id = R.id.view_page;
      MyViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of another type throws
      // ClassCastException here even if all six children exist.
      return new DialogActRecordBinding((ConstraintLayout) rootView, clPaint, clReward, ivClose,
          llTab, smtRefresh, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
