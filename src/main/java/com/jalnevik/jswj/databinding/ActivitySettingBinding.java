/*
 * Ties the views of the activity_setting layout to typed fields so callers can use them without
 * calling findViewById by hand. Both inflate overloads create the view tree and pass it to bind,
 * while bind alone can wrap a tree that was inflated elsewhere. bind looks up twenty child views
 * one at a time and builds the binding only if every lookup succeeds. If any lookup fails, it
 * throws a NullPointerException that names the first missing id. The result is a snapshot of the
 * view fields, taken once, and it is never refreshed.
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

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers see it as a ConstraintLayout and not
   * as the plain View that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it keeps pointing at the view
   * found during bind even if the hierarchy is changed later.
   */
  @NonNull
  public final AppCompatImageView audioAw;

  @NonNull
  public final ConstraintLayout audioRoot;

  @NonNull
  public final AppCompatImageView authAw;

  @NonNull
  public final ConstraintLayout authRoot;

  @NonNull
  public final AppCompatImageView bgContent;

  @NonNull
  public final AppCompatImageView cancelAw;

  @NonNull
  public final ConstraintLayout cancelRoot;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RefreshView depositAw;

  @NonNull
  public final ConstraintLayout depositRoot;

  @NonNull
  public final RefreshView exitApp;

  @NonNull
  public final AppCompatImageView headAw;

  @NonNull
  public final RoundedImageView headHead;

  @NonNull
  public final ConstraintLayout headRoot;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView nicknameAw;

  @NonNull
  public final RefreshView nicknameName;

  @NonNull
  public final ConstraintLayout nicknameRoot;

  @NonNull
  public final RefreshView pushAw;

  @NonNull
  public final ConstraintLayout pushRoot;

  /**
   * Private so that bind is the only way in, which means every field has passed a null check
   * first. Several neighbouring parameters share a type, for example audioAw and authAw, so the
   * compiler would not catch a swap in the call order.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioAw, @NonNull ConstraintLayout audioRoot,
      @NonNull AppCompatImageView authAw, @NonNull ConstraintLayout authRoot,
      @NonNull AppCompatImageView bgContent, @NonNull AppCompatImageView cancelAw,
      @NonNull ConstraintLayout cancelRoot, @NonNull ConstraintLayout clTitle,
      @NonNull RefreshView depositAw, @NonNull ConstraintLayout depositRoot,
      @NonNull RefreshView exitApp, @NonNull AppCompatImageView headAw,
      @NonNull RoundedImageView headHead, @NonNull ConstraintLayout headRoot,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView nicknameAw,
      @NonNull RefreshView nicknameName, @NonNull ConstraintLayout nicknameRoot,
      @NonNull RefreshView pushAw, @NonNull ConstraintLayout pushRoot) {
    this.rootView = rootView;
    this.audioAw = audioAw;
    this.audioRoot = audioRoot;
    this.authAw = authAw;
    this.authRoot = authRoot;
    this.bgContent = bgContent;
    this.cancelAw = cancelAw;
    this.cancelRoot = cancelRoot;
    this.clTitle = clTitle;
    this.depositAw = depositAw;
    this.depositRoot = depositRoot;
    this.exitApp = exitApp;
    this.headAw = headAw;
    this.headHead = headHead;
    this.headRoot = headRoot;
    this.ivBack = ivBack;
    this.nicknameAw = nicknameAw;
    this.nicknameName = nicknameName;
    this.nicknameRoot = nicknameRoot;
    this.pushAw = pushAw;
    this.pushRoot = pushRoot;
  }

  /**
   * Returns the same object that was handed to bind, cast to ConstraintLayout when the binding was
   * built.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent from which to build layout params for the
   * root. The layout's root width and height attributes are therefore not turned into params until
   * the view is added somewhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params that match it.
    // attachToRoot stays false so that attaching is decided by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws an exception instead of returning null, so any binding it returns is complete. It
   * checks the ids in the fixed order written below and stops at the first one that is absent. If
   * the found view has a different class from the declared local, the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // A break from any check jumps past the return to the throw below. Reaching the end of the
    // block is therefore the only way to build a binding.
    missingId: {
      id = R.id.audio_aw;
      AppCompatImageView audioAw = ViewBindings.findChildViewById(rootView, id);
      if (audioAw == null) {
        break missingId;
      }

      id = R.id.audio_root;
      ConstraintLayout audioRoot = ViewBindings.findChildViewById(rootView, id);
      if (audioRoot == null) {
        break missingId;
      }

      id = R.id.auth_aw;
      AppCompatImageView authAw = ViewBindings.findChildViewById(rootView, id);
      if (authAw == null) {
        break missingId;
      }

      id = R.id.auth_root;
      ConstraintLayout authRoot = ViewBindings.findChildViewById(rootView, id);
      if (authRoot == null) {
        break missingId;
      }

      id = R.id.bg_content;
      AppCompatImageView bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.cancel_aw;
      AppCompatImageView cancelAw = ViewBindings.findChildViewById(rootView, id);
      if (cancelAw == null) {
        break missingId;
      }

      id = R.id.cancel_root;
      ConstraintLayout cancelRoot = ViewBindings.findChildViewById(rootView, id);
      if (cancelRoot == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.deposit_aw;
      RefreshView depositAw = ViewBindings.findChildViewById(rootView, id);
      if (depositAw == null) {
        break missingId;
      }

      id = R.id.deposit_root;
      ConstraintLayout depositRoot = ViewBindings.findChildViewById(rootView, id);
      if (depositRoot == null) {
        break missingId;
      }

      id = R.id.exit_app;
      RefreshView exitApp = ViewBindings.findChildViewById(rootView, id);
      if (exitApp == null) {
        break missingId;
      }

      id = R.id.head_aw;
      AppCompatImageView headAw = ViewBindings.findChildViewById(rootView, id);
      if (headAw == null) {
        break missingId;
      }

      id = R.id.head_head;
      RoundedImageView headHead = ViewBindings.findChildViewById(rootView, id);
      if (headHead == null) {
        break missingId;
      }

      id = R.id.head_root;
      ConstraintLayout headRoot = ViewBindings.findChildViewById(rootView, id);
      if (headRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nickname_aw;
      AppCompatImageView nicknameAw = ViewBindings.findChildViewById(rootView, id);
      if (nicknameAw == null) {
        break missingId;
      }

      id = R.id.nickname_name;
      RefreshView nicknameName = ViewBindings.findChildViewById(rootView, id);
      if (nicknameName == null) {
        break missingId;
      }

      id = R.id.nickname_root;
      ConstraintLayout nicknameRoot = ViewBindings.findChildViewById(rootView, id);
      if (nicknameRoot == null) {
        break missingId;
      }

      id = R.id.push_aw;
      RefreshView pushAw = ViewBindings.findChildViewById(rootView, id);
      if (pushAw == null) {
        break missingId;
      }

      id = R.id.push_root;
      ConstraintLayout pushRoot = ViewBindings.findChildViewById(rootView, id);
      if (pushRoot == null) {
        break missingId;
      }

      // If the root view is not a ConstraintLayout, this cast throws a ClassCastException, even
      // though all twenty children were found.
      return new ActivitySettingBinding((ConstraintLayout) rootView, audioAw, audioRoot, authAw,
          authRoot, bgContent, cancelAw, cancelRoot, clTitle, depositAw, depositRoot, exitApp,
          headAw, headHead, headRoot, ivBack, nicknameAw, nicknameName, nicknameRoot, pushAw,
          pushRoot);
    }
    // At this point id holds the last value assigned, which is the first lookup that returned
    // null. If both head_aw and push_root were missing, only head_aw would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
