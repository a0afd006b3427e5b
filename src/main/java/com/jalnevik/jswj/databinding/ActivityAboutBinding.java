/*
 * Binds the activity_about layout to typed view references. inflate builds the view tree and hands
 * its root to bind, which looks up ten required children by ID and passes them, along with the
 * root cast to ConstraintLayout, to the private constructor. Because instances come only from
 * bind, every public field holds a non-null view once construction succeeds.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivText;

  @NonNull
  public final RefreshView tvAbout;

  @NonNull
  public final RefreshView tvPrivacy;

  @NonNull
  public final RefreshView tvProtocol;

  @NonNull
  public final RefreshView tvUpdate;

  @NonNull
  public final RefreshView tvVersionName;

  @NonNull
  public final View userViewZw;

  /**
   * Private, so every instance passes through bind's null checks first; it only stores the
   * references it is given.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgContent, @NonNull AppCompatImageView ivBack,
      @NonNull RoundedImageView ivIcon, @NonNull AppCompatImageView ivText,
      @NonNull RefreshView tvAbout, @NonNull RefreshView tvPrivacy,
      @NonNull RefreshView tvProtocol, @NonNull RefreshView tvUpdate,
      @NonNull RefreshView tvVersionName, @NonNull View userViewZw) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivText = ivText;
    this.tvAbout = tvAbout;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvUpdate = tvUpdate;
    this.tvVersionName = tvVersionName;
    this.userViewZw = userViewZw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller attaches it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and that root is what gets bound; the parent only supplies layout params. Calling
    // with attachToParent true and a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in this order and stop at the first null, so only the first missing view is
    // reported. For example, if iv_icon is absent, bg_content and iv_back are found, id is left as
    // R.id.iv_icon, and the message ends with a name of the form package:id/iv_icon.
    missingId: {
      id = R.id.bg_content;
      AppCompatImageView bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_text;
      AppCompatImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.tv_about;
      RefreshView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      RefreshView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      RefreshView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_update;
      RefreshView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_versionName;
      RefreshView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.user_view_zw;
      View userViewZw = ViewBindings.findChildViewById(rootView, id);
      if (userViewZw == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException, but only after all ten lookups have passed.
      return new ActivityAboutBinding((ConstraintLayout) rootView, bgContent, ivBack, ivIcon,
          ivText, tvAbout, tvPrivacy, tvProtocol, tvUpdate, tvVersionName, userViewZw);
    }
    // Reached only by a break, with id still holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
