/*
 * Binds the activity_auth_mg layout to its ConstraintLayout root and five required children.
 * inflate builds the tree and delegates to bind. bind finds each child by ID, throws a
 * NullPointerException naming the first one that is missing, and otherwise hands all of them to
 * the private constructor.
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

public final class ActivityAuthMgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgContent;

  @NonNull
  public final LinearLayout cameraRoot;

  @NonNull
  public final LinearLayout fileRoot;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final View userViewZw;

  /**
   * Reachable only from bind. The two LinearLayout parameters sit side by side, so swapping them
   * at the call site would compile but wire the wrong views.
   */
  private ActivityAuthMgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgContent, @NonNull LinearLayout cameraRoot,
      @NonNull LinearLayout fileRoot, @NonNull AppCompatImageView ivBack,
      @NonNull View userViewZw) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.cameraRoot = cameraRoot;
    this.fileRoot = fileRoot;
    this.ivBack = ivBack;
    this.userViewZw = userViewZw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthMgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthMgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately through addView, so
    // the view that is returned and bound is always the inflated root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_auth_mg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthMgBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Checked in this order: bg_content, camera_root, file_root, iv_back, user_view_zw. If both
    // camera_root and file_root are missing, the message names only camera_root, because the first
    // null breaks out.
    missingId: {
      id = R.id.bg_content;
      AppCompatImageView bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.camera_root;
      LinearLayout cameraRoot = ViewBindings.findChildViewById(rootView, id);
      if (cameraRoot == null) {
        break missingId;
      }

      id = R.id.file_root;
      LinearLayout fileRoot = ViewBindings.findChildViewById(rootView, id);
      if (fileRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.user_view_zw;
      View userViewZw = ViewBindings.findChildViewById(rootView, id);
      if (userViewZw == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityAuthMgBinding((ConstraintLayout) rootView, bgContent, cameraRoot, fileRoot,
          ivBack, userViewZw);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
