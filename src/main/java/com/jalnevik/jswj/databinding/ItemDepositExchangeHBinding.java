/*
 * Binds the item_deposit_exchange_h layout, rooted in a LinearLayout, to fields for three
 * LinearLayout containers, five RefreshView texts and one plain View. inflate creates the tree and
 * hands its root to bind, which resolves every child by id before building the binding. The
 * constructor is private and bind returns only after nine successful lookups, so callers can use
 * any child field without a null check. A layout missing one of the ids instead fails at bind time
 * with a NullPointerException.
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

public final class ItemDepositExchangeHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout confirm1Layout;

  @NonNull
  public final LinearLayout confirm2Layout;

  @NonNull
  public final LinearLayout teenagersLayout;

  @NonNull
  public final RefreshView coinText;

  @NonNull
  public final RefreshView confirm1Text;

  @NonNull
  public final RefreshView confirm2Text;

  @NonNull
  public final RefreshView levelRateText;

  @NonNull
  public final RefreshView scoreText;

  @NonNull
  public final View lineView;

  /**
   * Private, so bind is the only path to an instance and every child argument has already been
   * checked for null.
   */
  private ItemDepositExchangeHBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout confirm1Layout, @NonNull LinearLayout confirm2Layout,
      @NonNull LinearLayout teenagersLayout, @NonNull RefreshView coinText,
      @NonNull RefreshView confirm1Text, @NonNull RefreshView confirm2Text,
      @NonNull RefreshView levelRateText, @NonNull RefreshView scoreText, @NonNull View lineView) {
    this.rootView = rootView;
    this.confirm1Layout = confirm1Layout;
    this.confirm2Layout = confirm2Layout;
    this.teenagersLayout = teenagersLayout;
    this.coinText = coinText;
    this.confirm1Text = confirm1Text;
    this.confirm2Text = confirm2Text;
    this.levelRateText = levelRateText;
    this.scoreText = scoreText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositExchangeHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it lets the inflater build layout params of the parent's type for the
   * root, even if the root is not attached.
   */
  @NonNull
  public static ItemDepositExchangeHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deposit_exchange_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositExchangeHBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's resource id.
    int id;
    missingId: {
      id = R.id.ll_confirm1;
      LinearLayout confirm1Layout = ViewBindings.findChildViewById(rootView, id);
      if (confirm1Layout == null) {
        break missingId;
      }

      id = R.id.ll_confirm2;
      LinearLayout confirm2Layout = ViewBindings.findChildViewById(rootView, id);
      if (confirm2Layout == null) {
        break missingId;
      }

      id = R.id.ll_teenagers;
      LinearLayout teenagersLayout = ViewBindings.findChildViewById(rootView, id);
      if (teenagersLayout == null) {
        break missingId;
      }

      // R.id.tv_coin is an app-wide constant that other layouts also use; the lookup only searches
      // under this rootView, so it returns this layout's view.
      id = R.id.tv_coin;
      RefreshView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tv_confirm1;
      RefreshView confirm1Text = ViewBindings.findChildViewById(rootView, id);
      if (confirm1Text == null) {
        break missingId;
      }

      id = R.id.tv_confirm2;
      RefreshView confirm2Text = ViewBindings.findChildViewById(rootView, id);
      if (confirm2Text == null) {
        break missingId;
      }

      id = R.id.tv_level_rate;
      RefreshView levelRateText = ViewBindings.findChildViewById(rootView, id);
      if (levelRateText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      RefreshView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // lineView is typed as View, so any view class carrying view_line satisfies this lookup.
      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown here.
      return new ItemDepositExchangeHBinding((LinearLayout) rootView, confirm1Layout,
          confirm2Layout, teenagersLayout, coinText, confirm1Text, confirm2Text, levelRateText,
          scoreText, lineView);
    }
    // The thrown message carries the full resource name of the first id that was not found, not
    // the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
