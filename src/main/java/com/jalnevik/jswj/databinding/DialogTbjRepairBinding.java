/*
 * Gives typed access to the six required child views of the dialog_tbj_repair layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks each view up by id and hands
 * them all to the private constructor, or throws naming the first one that is absent. bind can
 * also be used on its own with a root inflated elsewhere. An instance holds only the references it
 * was built with, and getRoot returns the LinearLayout root.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.CountDownTextView;
import com.jalnevik.jswj.widget.RefreshView;

public final class DialogTbjRepairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountDownTextView cdtRefresh;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RefreshView tvConsult;

  @NonNull
  public final RefreshView tvContent;

  @NonNull
  public final RefreshView tvStop;

  @NonNull
  public final View viewLine;

  /**
   * Reached only through bind, after each lookup has returned non-null, so no field is ever null.
   */
  private DialogTbjRepairBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownTextView cdtRefresh, @NonNull AppCompatImageView ivClose,
      @NonNull RefreshView tvConsult, @NonNull RefreshView tvContent, @NonNull RefreshView tvStop,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cdtRefresh = cdtRefresh;
    this.ivClose = ivClose;
    this.tvConsult = tvConsult;
    this.tvContent = tvContent;
    this.tvStop = tvStop;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTbjRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTbjRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false leaves
    // attaching to the step below.
    View root = inflater.inflate(R.layout.dialog_tbj_repair, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTbjRepairBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Assigning id before each search means a break reports the view that was just searched for.
      id = R.id.cdt_refresh;
      CountDownTextView cdtRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cdtRefresh == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      RefreshView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RefreshView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      RefreshView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new DialogTbjRepairBinding((LinearLayout) rootView, cdtRefresh, ivClose, tvConsult,
          tvContent, tvStop, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
