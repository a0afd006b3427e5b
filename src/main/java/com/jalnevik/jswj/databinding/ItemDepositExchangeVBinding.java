/*
 * Binds the item_deposit_exchange_v layout, rooted in a NestedScrollView, to five RefreshView
 * fields and one plain View. inflate builds the tree and passes its root to bind, which looks up
 * each id in order and builds the binding only when every lookup succeeds, so all child fields of
 * an instance are non-null. The first failed lookup produces a NullPointerException naming that
 * id.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;

public final class ItemDepositExchangeVBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each field holds the view bind found under its id, for example coinText under R.id.tv_coin.
   */
  @NonNull
  public final RefreshView coinText;

  @NonNull
  public final RefreshView confirm1Text;

  @NonNull
  public final RefreshView levelRateText;

  @NonNull
  public final RefreshView scoreText;

  @NonNull
  public final View lineView;

  @NonNull
  public final RefreshView confirmText;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private ItemDepositExchangeVBinding(@NonNull NestedScrollView rootView,
      @NonNull RefreshView coinText, @NonNull RefreshView confirm1Text,
      @NonNull RefreshView levelRateText, @NonNull RefreshView scoreText,
      @NonNull View lineView, @NonNull RefreshView confirmText) {
    this.rootView = rootView;
    this.coinText = coinText;
    this.confirm1Text = confirm1Text;
    this.levelRateText = levelRateText;
    this.scoreText = scoreText;
    this.lineView = lineView;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositExchangeVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because addView is called on it;
   * otherwise the root is returned detached.
   */
  @NonNull
  public static ItemDepositExchangeVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deposit_exchange_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositExchangeVBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's resource id.
    int id;
    // Lookups follow the constructor's argument order, so a layout lacking both tv_coin and
    // tv_score reports tv_coin.
    missingId: {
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

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_confirm1;
      RefreshView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; another root type throws
      // ClassCastException.
      return new ItemDepositExchangeVBinding((NestedScrollView) rootView, coinText, confirm1Text,
          levelRateText, scoreText, lineView, confirmText);
    }
    // getResourceName yields the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
