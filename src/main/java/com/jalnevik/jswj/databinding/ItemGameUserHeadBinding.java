/*
 * Wraps the inflated user-head item layout, whose root is a LinearLayout, and holds its required
 * child views as final fields. Callers either call inflate, which builds the view tree and hands
 * its root to bind, or pass an existing root straight to bind. bind looks up every child by ID
 * before it calls the private constructor, so a binding exists only when all fields are non-null;
 * otherwise bind throws.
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
import com.jalnevik.jswj.widget.imgageview.RoundedImageView;

public final class ItemGameUserHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RefreshView tvNum;

  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final RefreshView numView;

  /**
   * Only stores the views it is given; bind is the only caller and has already checked that each
   * one is non-null.
   */
  private ItemGameUserHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull RefreshView tvNum,
      @NonNull RoundedImageView headImage, @NonNull RefreshView numView) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvNum = tvNum;
    this.headImage = headImage;
    this.numView = numView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when a parent is given, so the parent only supplies layout
    // params. Attaching is a separate step below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameUserHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID it just
    // tried, and the code after the block turns that ID into the message.
    missingId: {
      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_num;
      RefreshView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // Uses the same ID as ivHead, so headImage resolves to the same child view and never fails
      // after ivHead succeeded; numView and tvNum share an ID in the same way.
      RoundedImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tv_num;
      RefreshView numView = ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemGameUserHeadBinding((LinearLayout) rootView, ivHead, tvNum, headImage,
          numView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
