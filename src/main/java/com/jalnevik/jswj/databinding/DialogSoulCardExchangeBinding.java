/*
 * Gives typed access to the views of the dialog_soul_card_exchange layout, whose root is a
 * LinearLayout. inflate builds the tree and calls bind, which resolves seven IDs (iv_close,
 * iv_image, rv, tv_exchange, tv_num, tv_tip, tv_title) and then resolves each again for a second
 * field name. The pairs therefore refer to one view, for example rv and recyclerView. Any ID not
 * found ends bind with an exception naming it.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;

/**
 * Instances come only from bind via the private constructor; all fields are final.
 */
public final class DialogSoulCardExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * The RecyclerView found by ID rv; recyclerView is the same instance, so setting an adapter
   * through either name affects one list.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RefreshView tvExchange;

  /**
   * Same view as numText; both come from tv_num.
   */
  @NonNull
  public final RefreshView tvNum;

  @NonNull
  public final RefreshView tvTip;

  @NonNull
  public final RefreshView tvTitle;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RefreshView exchangeText;

  /**
   * Same view as ivImage, found by iv_image.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RefreshView numText;

  /**
   * Second name for the view in rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshView tipText;

  @NonNull
  public final RefreshView titleText;

  /**
   * Takes the root plus fourteen views; the last seven repeat the first seven's views in the order
   * closeIcon, exchangeText, image, numText, recyclerView, tipText, titleText.
   */
  private DialogSoulCardExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivImage,
      @NonNull RecyclerView rv, @NonNull RefreshView tvExchange, @NonNull RefreshView tvNum,
      @NonNull RefreshView tvTip, @NonNull RefreshView tvTitle,
      @NonNull AppCompatImageView closeIcon, @NonNull RefreshView exchangeText,
      @NonNull AppCompatImageView image, @NonNull RefreshView numText,
      @NonNull RecyclerView recyclerView, @NonNull RefreshView tipText,
      @NonNull RefreshView titleText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.rv = rv;
    this.tvExchange = tvExchange;
    this.tvNum = tvNum;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.closeIcon = closeIcon;
    this.exchangeText = exchangeText;
    this.image = image;
    this.numText = numText;
    this.recyclerView = recyclerView;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoulCardExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout params from the root's XML attributes are not generated and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoulCardExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when a parent is given it is used only for layout params, and
    // attaching is done manually below.
    View root = inflater.inflate(R.layout.dialog_soul_card_exchange, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoulCardExchangeBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    // Lookups run top to bottom and the first null breaks out with id holding that ID.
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

      // Example: with iv_close and iv_image present but rv missing, id is R.id.rv at the break,
      // and the message ends in id/rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      RefreshView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_num;
      RefreshView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      RefreshView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RefreshView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Second pass: the same IDs are fetched again in a different order for the second field
      // names; each already matched above.
      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      RefreshView exchangeText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeText == null) {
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

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      RefreshView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RefreshView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new DialogSoulCardExchangeBinding((LinearLayout) rootView, ivClose, ivImage, rv,
          tvExchange, tvNum, tvTip, tvTitle, closeIcon, exchangeText, image, numText, recyclerView,
          tipText, titleText);
    }
    // The resource name, in package:id/entry form, is appended to the message so the missing ID is
    // shown by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
