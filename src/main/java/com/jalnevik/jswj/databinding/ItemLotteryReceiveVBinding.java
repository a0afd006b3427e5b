/*
 * Binds the item_lottery_receive_v layout, using the same two child ids as the _h binding, tv_num
 * and tv_score_coin, under a LinearLayout root. bind resolves both children before constructing,
 * so a binding always holds two non-null RefreshView references and its root. The inflate
 * overloads only create the views and delegate to bind.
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

public final class ItemLotteryReceiveVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshView tvNum;

  @NonNull
  public final RefreshView tvScoreCoin;

  private ItemLotteryReceiveVBinding(@NonNull LinearLayout rootView, @NonNull RefreshView tvNum,
      @NonNull RefreshView tvScoreCoin) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvScoreCoin = tvScoreCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryReceiveVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent fails at addView. With false, a given parent only
   * supplies LayoutParams to the inflated root, and the caller attaches it later.
   */
  @NonNull
  public static ItemLotteryReceiveVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lottery_receive_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryReceiveVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // If tv_num itself is absent, the block exits at once with id equal to R.id.tv_num and
    // tv_score_coin is never searched for, so the message reports only the first gap.
    missingId: {
      id = R.id.tv_num;
      RefreshView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_score_coin;
      RefreshView tvScoreCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCoin == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here, even though
      // both children were found.
      return new ItemLotteryReceiveVBinding((LinearLayout) rootView, tvNum, tvScoreCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
