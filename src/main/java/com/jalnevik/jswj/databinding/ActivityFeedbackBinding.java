/*
 * Binds the activity_feedback layout to its ConstraintLayout root and eight required children,
 * including two MyEditText inputs and a RecyclerView. inflate builds the tree and passes its root
 * to bind. bind finds each child by ID in a fixed order, throws a NullPointerException naming the
 * first one that is missing, and otherwise builds the binding through the private constructor.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.MyEditText;
import com.jalnevik.jswj.widget.RefreshView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgContent;

  /**
   * A nested ConstraintLayout found by ID. It is a separate view from the root even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final MyEditText etMsg;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RefreshView tvConfirm;

  @NonNull
  public final MyEditText tvPhone;

  /**
   * Called only from bind. ivAdd and ivBack are adjacent parameters of the same type, as are etMsg
   * and tvPhone across the list, so the argument order in bind must match exactly or views would
   * be silently miswired.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgContent, @NonNull ConstraintLayout clTitle,
      @NonNull MyEditText etMsg, @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rv, @NonNull RefreshView tvConfirm, @NonNull MyEditText tvPhone) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.clTitle = clTitle;
    this.etMsg = etMsg;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflated root, not the parent, is returned and
    // bound. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // If et_msg is missing, bg_content and cl_title are found first, id stays R.id.et_msg, and the
    // message ends with a name of the form package:id/et_msg; later missing views go unreported.
    missingId: {
      id = R.id.bg_content;
      AppCompatImageView bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_msg;
      MyEditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RefreshView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      MyEditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, bgContent, clTitle, etMsg,
          ivAdd, ivBack, rv, tvConfirm, tvPhone);
    }
    // Reached only by a break; id names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
