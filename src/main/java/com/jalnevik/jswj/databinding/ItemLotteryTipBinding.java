/*
 * Wraps the item_lottery_tip layout: a ConstraintLayout root holding two RefreshView children,
 * tv_rat and tv_score. Callers get an instance through inflate, which forwards the inflated root
 * to bind, or call bind directly on an existing view. Either way, both children are resolved
 * before the private constructor runs.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;

public final class ItemLotteryTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshView tvRat;

  @NonNull
  public final RefreshView tvScore;

  private ItemLotteryTipBinding(@NonNull ConstraintLayout rootView, @NonNull RefreshView tvRat,
      @NonNull RefreshView tvScore) {
    this.rootView = rootView;
    this.tvRat = tvRat;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for addView; the root is always inflated
   * unattached first, so bind sees the root itself.
   */
  @NonNull
  public static ItemLotteryTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lottery_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // tv_rat is checked before tv_score, so when both are missing the exception names tv_rat only.
    missingId: {
      id = R.id.tv_rat;
      RefreshView tvRat = ViewBindings.findChildViewById(rootView, id);
      if (tvRat == null) {
        break missingId;
      }

      id = R.id.tv_score;
      RefreshView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; the child lookups do not check the root's
      // class, so a mismatch shows up only at this cast.
      return new ItemLotteryTipBinding((ConstraintLayout) rootView, tvRat, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
