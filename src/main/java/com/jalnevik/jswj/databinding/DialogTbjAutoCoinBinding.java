/*
 * Gives typed access to the views of the dialog_tbj_auto_coin layout, whose root is a
 * ConstraintLayout. inflate builds the tree and hands it to bind, which resolves seven IDs and
 * then resolves six of them again for second field names. Pairs such as progress and progressBar,
 * or tvOpen and openText, name one view. progressRoot is the only child with a single name. A
 * missing ID ends bind with an exception naming it.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;

/**
 * Built only by bind through the private constructor; all fields are final.
 */
public final class DialogTbjAutoCoinBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * The seek bar found by ID progress; progressBar is the same instance, so its progress value and
   * listener are shared.
   */
  @NonNull
  public final AppCompatSeekBar progress;

  /**
   * The LinearLayout found by progress_root; it is the only child without a second field.
   */
  @NonNull
  public final LinearLayout progressRoot;

  @NonNull
  public final RefreshView tvCancel;

  @NonNull
  public final RefreshView tvNum;

  /**
   * Same view as openText, found by tv_open.
   */
  @NonNull
  public final RefreshView tvOpen;

  /**
   * The second names start here and mirror tvCancel, ivClose, ivImage, tvNum, tvOpen and progress,
   * in that order.
   */
  @NonNull
  public final RefreshView cancelText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RefreshView numText;

  @NonNull
  public final RefreshView openText;

  @NonNull
  public final AppCompatSeekBar progressBar;

  /**
   * Takes the root, seven first-pass views and six second-pass views, in the order bind supplies
   * them.
   */
  private DialogTbjAutoCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatSeekBar progress, @NonNull LinearLayout progressRoot,
      @NonNull RefreshView tvCancel, @NonNull RefreshView tvNum, @NonNull RefreshView tvOpen,
      @NonNull RefreshView cancelText, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView image, @NonNull RefreshView numText,
      @NonNull RefreshView openText, @NonNull AppCompatSeekBar progressBar) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.progress = progress;
    this.progressRoot = progressRoot;
    this.tvCancel = tvCancel;
    this.tvNum = tvNum;
    this.tvOpen = tvOpen;
    this.cancelText = cancelText;
    this.closeIcon = closeIcon;
    this.image = image;
    this.numText = numText;
    this.openText = openText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTbjAutoCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTbjAutoCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params; attaching follows
    // by hand.
    View root = inflater.inflate(R.layout.dialog_tbj_auto_coin, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTbjAutoCoinBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    // On the first lookup that returns null, control leaves this block with id holding that ID.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Example: if iv_close and iv_image exist but progress does not, id is R.id.progress at the
      // break, and the message names progress.
      id = R.id.progress;
      AppCompatSeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // progress_root is looked up once here and not again in the second pass.
      id = R.id.progress_root;
      LinearLayout progressRoot = ViewBindings.findChildViewById(rootView, id);
      if (progressRoot == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RefreshView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      RefreshView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_open;
      RefreshView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Second pass for the alias fields; each ID here already matched above, so the same views
      // return.
      id = R.id.tv_cancel;
      RefreshView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_num;
      RefreshView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_open;
      RefreshView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogTbjAutoCoinBinding((ConstraintLayout) rootView, ivClose, ivImage, progress,
          progressRoot, tvCancel, tvNum, tvOpen, cancelText, closeIcon, image, numText, openText,
          progressBar);
    }
    // Converts the failed numeric ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
