/*
 * Binds the item_lottery_receive_h layout to typed references for its LinearLayout root and two
 * RefreshView children, tv_num and tv_score_coin. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up both children and builds the binding only when both exist,
 * so neither field is ever null.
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

public final class ItemLotteryReceiveHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshView tvNum;

  @NonNull
  public final RefreshView tvScoreCoin;

  private ItemLotteryReceiveHBinding(@NonNull LinearLayout rootView, @NonNull RefreshView tvNum,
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
  public static ItemLotteryReceiveHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional only while attachToParent is false; with true it is dereferenced by
   * addView. The inflater is always told not to attach, so bind receives the inflated root and not
   * the parent.
   */
  @NonNull
  public static ItemLotteryReceiveHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lottery_receive_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryReceiveHBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Lookups run tv_num, then tv_score_coin. If tv_num is present but tv_score_coin is not, the
    // block exits with id still set to R.id.tv_score_coin, and the exception names that resource.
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

      // The root must be a LinearLayout; a root of any other class fails this cast after both
      // lookups succeed.
      return new ItemLotteryReceiveHBinding((LinearLayout) rootView, tvNum, tvScoreCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
