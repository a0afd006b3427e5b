/*
 * Gives typed access to the five text views of the dialog_share layout, with a LinearLayout root.
 * inflate builds the tree and passes it to bind, which looks up tv_cancel, tv_copy_link,
 * tv_invite_friends, tv_moments and tv_title, then looks each up again for a second field. So
 * tvCancel and cancelText, tvTitle and titleText and the other pairs each name one view. A missing
 * ID stops bind with an exception naming it.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;

/**
 * Only bind creates instances, through the private constructor, and all ten child fields are
 * final.
 */
public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as cancelText; both come from ID tv_cancel.
   */
  @NonNull
  public final RefreshView tvCancel;

  @NonNull
  public final RefreshView tvCopyLink;

  @NonNull
  public final RefreshView tvInviteFriends;

  @NonNull
  public final RefreshView tvMoments;

  /**
   * Same view as titleText, found by tv_title.
   */
  @NonNull
  public final RefreshView tvTitle;

  /**
   * The second names start here; each mirrors the tv field with the same ID, in the same order:
   * cancel, copy link, invite friends, moments, title.
   */
  @NonNull
  public final RefreshView cancelText;

  @NonNull
  public final RefreshView copyLinkText;

  @NonNull
  public final RefreshView inviteFriendsText;

  @NonNull
  public final RefreshView momentsText;

  @NonNull
  public final RefreshView titleText;

  /**
   * Receives the root and ten views; the last five are the views of the first five under their
   * second names.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull RefreshView tvCancel,
      @NonNull RefreshView tvCopyLink, @NonNull RefreshView tvInviteFriends,
      @NonNull RefreshView tvMoments, @NonNull RefreshView tvTitle, @NonNull RefreshView cancelText,
      @NonNull RefreshView copyLinkText, @NonNull RefreshView inviteFriendsText,
      @NonNull RefreshView momentsText, @NonNull RefreshView titleText) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCopyLink = tvCopyLink;
    this.tvInviteFriends = tvInviteFriends;
    this.tvMoments = tvMoments;
    this.tvTitle = tvTitle;
    this.cancelText = cancelText;
    this.copyLinkText = copyLinkText;
    this.inviteFriendsText = inviteFriendsText;
    this.momentsText = momentsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a parent here and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params, because attachToRoot is false; attaching happens
    // on the next lines.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    // Each break leaves the block with id still set to the failed ID; reaching the end of the
    // block means every lookup succeeded and the method has returned.
    missingId: {
      // Example: if tv_moments is absent, tv_cancel, tv_copy_link and tv_invite_friends are found,
      // id becomes R.id.tv_moments and bind throws naming it.
      id = R.id.tv_cancel;
      RefreshView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      RefreshView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends;
      RefreshView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tv_moments;
      RefreshView tvMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvMoments == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RefreshView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Second pass over the same five IDs; each matched above, so the same views come back.
      id = R.id.tv_cancel;
      RefreshView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      RefreshView copyLinkText = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkText == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends;
      RefreshView inviteFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsText == null) {
        break missingId;
      }

      id = R.id.tv_moments;
      RefreshView momentsText = ViewBindings.findChildViewById(rootView, id);
      if (momentsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RefreshView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after every child was
      // found.
      return new DialogShareBinding((LinearLayout) rootView, tvCancel, tvCopyLink, tvInviteFriends,
          tvMoments, tvTitle, cancelText, copyLinkText, inviteFriendsText, momentsText, titleText);
    }
    // Converts the ID to its package:id/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
