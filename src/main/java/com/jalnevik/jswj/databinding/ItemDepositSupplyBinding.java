/*
 * Binds the item_deposit_supply layout, rooted in a NestedScrollView, to 22 typed child views: two
 * LinearLayout and two ConstraintLayout containers, sixteen RefreshView texts, one image and one
 * TimeDateRefreshView. inflate creates the view tree and passes its root to bind, which resolves
 * each child by its supply_ id in a fixed order. bind calls the private constructor only when all
 * 22 lookups succeed, so every child field of an instance is non-null. The first failed lookup
 * ends the search and throws a NullPointerException naming that id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.TimeDateRefreshView;

public final class ItemDepositSupplyBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; it is the object bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field holds the view bind found under one id, for example coinLayout under
   * R.id.supply_coin and topLayout under R.id.supply_top_root.
   */
  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final RefreshView coinScoreText;

  @NonNull
  public final RefreshView coinText;

  @NonNull
  public final AppCompatImageView knapsackImage;

  @NonNull
  public final RefreshView knapsackText;

  @NonNull
  public final RefreshView numDateText;

  @NonNull
  public final RefreshView numDayText;

  @NonNull
  public final RefreshView playText;

  @NonNull
  public final TimeDateRefreshView timeView;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * tip1Text to tip5Text and tipNum1Text to tipNum5Text are two sets of five, bound to supply_tip1
   * through supply_tip5 and supply_tip_num1 through supply_tip_num5 respectively.
   */
  @NonNull
  public final RefreshView tip1Text;

  @NonNull
  public final RefreshView tip2Text;

  @NonNull
  public final RefreshView tip3Text;

  @NonNull
  public final RefreshView tip4Text;

  @NonNull
  public final RefreshView tip5Text;

  @NonNull
  public final RefreshView tipNum1Text;

  @NonNull
  public final RefreshView tipNum2Text;

  @NonNull
  public final RefreshView tipNum3Text;

  @NonNull
  public final RefreshView tipNum4Text;

  @NonNull
  public final RefreshView tipNum5Text;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Takes 23 views in the order bind finds them; it is private, so nothing else can build an
   * instance with unchecked arguments.
   */
  private ItemDepositSupplyBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout coinLayout, @NonNull RefreshView coinScoreText,
      @NonNull RefreshView coinText, @NonNull AppCompatImageView knapsackImage,
      @NonNull RefreshView knapsackText, @NonNull RefreshView numDateText,
      @NonNull RefreshView numDayText, @NonNull RefreshView playText,
      @NonNull TimeDateRefreshView timeView, @NonNull LinearLayout timeLayout,
      @NonNull RefreshView tip1Text, @NonNull RefreshView tip2Text,
      @NonNull RefreshView tip3Text, @NonNull RefreshView tip4Text,
      @NonNull RefreshView tip5Text, @NonNull RefreshView tipNum1Text,
      @NonNull RefreshView tipNum2Text, @NonNull RefreshView tipNum3Text,
      @NonNull RefreshView tipNum4Text, @NonNull RefreshView tipNum5Text,
      @NonNull ConstraintLayout tipLayout, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.coinLayout = coinLayout;
    this.coinScoreText = coinScoreText;
    this.coinText = coinText;
    this.knapsackImage = knapsackImage;
    this.knapsackText = knapsackText;
    this.numDateText = numDateText;
    this.numDayText = numDayText;
    this.playText = playText;
    this.timeView = timeView;
    this.timeLayout = timeLayout;
    this.tip1Text = tip1Text;
    this.tip2Text = tip2Text;
    this.tip3Text = tip3Text;
    this.tip4Text = tip4Text;
    this.tip5Text = tip5Text;
    this.tipNum1Text = tipNum1Text;
    this.tipNum2Text = tipNum2Text;
    this.tipNum3Text = tipNum3Text;
    this.tipNum4Text = tipNum4Text;
    this.tipNum5Text = tipNum5Text;
    this.tipLayout = tipLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects; parent, if
    // given, only supplies layout params, and it must be non-null when attachToParent is true
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_deposit_supply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositSupplyBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's resource id.
    int id;
    // Lookups run in constructor order and stop at the first null: with supply_time and
    // supply_tip2 both absent, only supply_time is reported, and the later lookups never run.
    missingId: {
      id = R.id.supply_coin;
      LinearLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.supply_coin_score;
      RefreshView coinScoreText = ViewBindings.findChildViewById(rootView, id);
      if (coinScoreText == null) {
        break missingId;
      }

      id = R.id.supply_coin_tv;
      RefreshView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.supply_knapsack_iv;
      AppCompatImageView knapsackImage = ViewBindings.findChildViewById(rootView, id);
      if (knapsackImage == null) {
        break missingId;
      }

      id = R.id.supply_knapsack_tv;
      RefreshView knapsackText = ViewBindings.findChildViewById(rootView, id);
      if (knapsackText == null) {
        break missingId;
      }

      id = R.id.supply_num_date;
      RefreshView numDateText = ViewBindings.findChildViewById(rootView, id);
      if (numDateText == null) {
        break missingId;
      }

      id = R.id.supply_num_day;
      RefreshView numDayText = ViewBindings.findChildViewById(rootView, id);
      if (numDayText == null) {
        break missingId;
      }

      id = R.id.supply_play;
      RefreshView playText = ViewBindings.findChildViewById(rootView, id);
      if (playText == null) {
        break missingId;
      }

      id = R.id.supply_time;
      // findChildViewById is generic, so the result is cast to TimeDateRefreshView on assignment;
      // a view of another class under supply_time throws ClassCastException here instead of the
      // missing-view exception.
      TimeDateRefreshView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // supply_time_root is looked up separately from supply_time, so the layout must declare both
      // ids; the binding does not derive one from the other.
      id = R.id.supply_time_root;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The five tip lookups run in ascending order, then the five tip_num lookups, so a gap in
      // the first set is reported before any gap in the second.
      id = R.id.supply_tip1;
      RefreshView tip1Text = ViewBindings.findChildViewById(rootView, id);
      if (tip1Text == null) {
        break missingId;
      }

      id = R.id.supply_tip2;
      RefreshView tip2Text = ViewBindings.findChildViewById(rootView, id);
      if (tip2Text == null) {
        break missingId;
      }

      id = R.id.supply_tip3;
      RefreshView tip3Text = ViewBindings.findChildViewById(rootView, id);
      if (tip3Text == null) {
        break missingId;
      }

      id = R.id.supply_tip4;
      RefreshView tip4Text = ViewBindings.findChildViewById(rootView, id);
      if (tip4Text == null) {
        break missingId;
      }

      id = R.id.supply_tip5;
      RefreshView tip5Text = ViewBindings.findChildViewById(rootView, id);
      if (tip5Text == null) {
        break missingId;
      }

      id = R.id.supply_tip_num1;
      RefreshView tipNum1Text = ViewBindings.findChildViewById(rootView, id);
      if (tipNum1Text == null) {
        break missingId;
      }

      id = R.id.supply_tip_num2;
      RefreshView tipNum2Text = ViewBindings.findChildViewById(rootView, id);
      if (tipNum2Text == null) {
        break missingId;
      }

      id = R.id.supply_tip_num3;
      RefreshView tipNum3Text = ViewBindings.findChildViewById(rootView, id);
      if (tipNum3Text == null) {
        break missingId;
      }

      id = R.id.supply_tip_num4;
      RefreshView tipNum4Text = ViewBindings.findChildViewById(rootView, id);
      if (tipNum4Text == null) {
        break missingId;
      }

      id = R.id.supply_tip_num5;
      RefreshView tipNum5Text = ViewBindings.findChildViewById(rootView, id);
      if (tipNum5Text == null) {
        break missingId;
      }

      // tipLayout and topLayout come last, so their absence is reported only when every earlier id
      // has resolved.
      id = R.id.supply_tip_root;
      ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.supply_top_root;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a NestedScrollView; the children checked
      // above say nothing about the root's type.
      return new ItemDepositSupplyBinding((NestedScrollView) rootView, coinLayout, coinScoreText,
          coinText, knapsackImage, knapsackText, numDateText, numDayText, playText, timeView,
          timeLayout, tip1Text, tip2Text, tip3Text, tip4Text, tip5Text, tipNum1Text, tipNum2Text,
          tipNum3Text, tipNum4Text, tipNum5Text, tipLayout, topLayout);
    }
    // Yields a message such as "Missing required view with ID: com.jalnevik.jswj:id/supply_tip3".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so any handler for a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
