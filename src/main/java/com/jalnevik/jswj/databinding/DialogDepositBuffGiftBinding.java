/*
 * Binds the dialog_deposit_buff_gift layout to typed fields under a ConstraintLayout root: two
 * images, a LinearLayout and four RefreshView text views. The inflate overloads inflate that
 * layout and pass the root to bind. bind looks up all seven children in a fixed order, and the
 * private constructor stores them only when every lookup succeeds. The instance keeps only these
 * references, and getRoot returns the root that bind received.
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
import com.jalnevik.jswj.widget.RefreshView;

/**
 * All references are final and set once, so the binding never changes which views it points at
 * after bind returns.
 */
public final class DialogDepositBuffGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RefreshView cancelView;

  @NonNull
  public final RefreshView coinView;

  @NonNull
  public final RefreshView confirmView;

  @NonNull
  public final RefreshView rateView;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that no argument
   * is null.
   */
  private DialogDepositBuffGiftBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView closeImageView, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout contentLayout, @NonNull RefreshView cancelView,
      @NonNull RefreshView coinView, @NonNull RefreshView confirmView,
      @NonNull RefreshView rateView) {
    this.rootLayout = rootLayout;
    this.closeImageView = closeImageView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.cancelView = cancelView;
    this.coinView = coinView;
    this.confirmView = confirmView;
    this.rateView = rateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogDepositBuffGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositBuffGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params matching parent,
    // while leaving attachment to the explicit step below.
    View root = inflater.inflate(R.layout.dialog_deposit_buff_gift, parent, false);
    // A true attachToParent with a null parent throws at addView; the root is attached before
    // bind, so it stays in parent even if bind later throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all seven ids; a root of another
   * type passes the lookups but fails the cast at the end.
   */
  @NonNull
  public static DialogDepositBuffGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the
    // block with its id, which is reported below.
    int id;
    // Example: if ll_content is missing, iv_close and iv_image are found, the block exits with id
    // set to R.id.ll_content, and the four text views are never searched.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RefreshView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      RefreshView coinView = ViewBindings.findChildViewById(rootView, id);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RefreshView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      RefreshView rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so the binding never holds a null child.
      return new DialogDepositBuffGiftBinding((ConstraintLayout) rootView, closeImageView,
          imageView, contentLayout, cancelView, coinView, confirmView, rateView);
    }
    // The resource name replaces the bare integer in the message, so the missing child is
    // identified by its layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
