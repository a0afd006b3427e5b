/*
 * Binds the module_adventure_knapsack_item_pearl layout, rooted in a LinearLayout, to typed
 * fields. The fields cover cancel, confirm and exchange controls, an open image, a RecyclerView, a
 * tip container with its close image, and a plain view. inflate builds the tree and passes its
 * root to bind, which resolves eight IDs in turn and stops at the first absent one. Seven of those
 * IDs are looked up twice, once for a knapsackPearl field and once for a shorter name, so the
 * fifteen fields refer to only eight views.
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

public final class ModuleAdventureKnapsackItemPearlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshView knapsackPearlCancel;

  @NonNull
  public final RefreshView knapsackPearlConfirm;

  @NonNull
  public final RefreshView knapsackPearlExchange;

  @NonNull
  public final AppCompatImageView knapsackPearlOpen;

  @NonNull
  public final RecyclerView knapsackPearlRv;

  @NonNull
  public final AppCompatImageView knapsackPearlTipClose;

  @NonNull
  public final LinearLayout knapsackPearlTipRoot;

  /**
   * Typed as plain View, so only View methods are available without a cast. knapsack_pearl_view is
   * the one ID here with no second field.
   */
  @NonNull
  public final View knapsackPearlView;

  /**
   * cancelButton through tipLayout repeat lookups already made for knapsackPearlCancel,
   * knapsackPearlTipClose, knapsackPearlConfirm, knapsackPearlExchange, knapsackPearlOpen,
   * knapsackPearlRv and knapsackPearlTipRoot. Each pair therefore shares one view, and a change
   * made through either name shows in both.
   */
  @NonNull
  public final RefreshView cancelButton;

  @NonNull
  public final AppCompatImageView closeTipImage;

  @NonNull
  public final RefreshView confirmButton;

  @NonNull
  public final RefreshView exchangeButton;

  @NonNull
  public final AppCompatImageView openImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout tipLayout;

  /**
   * Private, so instances come only from bind. It stores the references without checking them and
   * relies on bind having already rejected nulls.
   */
  private ModuleAdventureKnapsackItemPearlBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshView knapsackPearlCancel, @NonNull RefreshView knapsackPearlConfirm,
      @NonNull RefreshView knapsackPearlExchange, @NonNull AppCompatImageView knapsackPearlOpen,
      @NonNull RecyclerView knapsackPearlRv, @NonNull AppCompatImageView knapsackPearlTipClose,
      @NonNull LinearLayout knapsackPearlTipRoot, @NonNull View knapsackPearlView,
      @NonNull RefreshView cancelButton, @NonNull AppCompatImageView closeTipImage,
      @NonNull RefreshView confirmButton, @NonNull RefreshView exchangeButton,
      @NonNull AppCompatImageView openImage, @NonNull RecyclerView recycler,
      @NonNull LinearLayout tipLayout) {
    this.rootView = rootView;
    this.knapsackPearlCancel = knapsackPearlCancel;
    this.knapsackPearlConfirm = knapsackPearlConfirm;
    this.knapsackPearlExchange = knapsackPearlExchange;
    this.knapsackPearlOpen = knapsackPearlOpen;
    this.knapsackPearlRv = knapsackPearlRv;
    this.knapsackPearlTipClose = knapsackPearlTipClose;
    this.knapsackPearlTipRoot = knapsackPearlTipRoot;
    this.knapsackPearlView = knapsackPearlView;
    this.cancelButton = cancelButton;
    this.closeTipImage = closeTipImage;
    this.confirmButton = confirmButton;
    this.exchangeButton = exchangeButton;
    this.openImage = openImage;
    this.recycler = recycler;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes have no container to build
   * LayoutParams from, and the root is not attached anywhere.
   */
  @NonNull
  public static ModuleAdventureKnapsackItemPearlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAdventureKnapsackItemPearlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, and bind needs that root as its rootView.
    View root = inflater.inflate(R.layout.module_adventure_knapsack_item_pearl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAdventureKnapsackItemPearlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent the exception names the
      // earliest one, for example knapsack_pearl_cancel before knapsack_pearl_confirm.
      id = R.id.knapsack_pearl_cancel;
      RefreshView knapsackPearlCancel = ViewBindings.findChildViewById(rootView, id);
      if (knapsackPearlCancel == null) {
        break missingId;
      }

      id = R.id.knapsack_pearl_confirm;
      RefreshView knapsackPearlConfirm = ViewBindings.findChildViewById(rootView, id);
      if (knapsackPearlConfirm == null) {
        break missingId;
      }

      id = R.id.knapsack_pearl_exchange;
      RefreshView knapsackPearlExchange = ViewBindings.findChildViewById(rootView, id);
      if (knapsackPearlExchange == null) {
        break missingId;
      }

      id = R.id.knapsack_pearl_open;
      AppCompatImageView knapsackPearlOpen = ViewBindings.findChildViewById(rootView, id);
      if (knapsackPearlOpen == null) {
        break missingId;
      }

      id = R.id.knapsack_pearl_rv;
      RecyclerView knapsackPearlRv = ViewBindings.findChildViewById(rootView, id);
      if (knapsackPearlRv == null) {
        break missingId;
      }

      id = R.id.knapsack_pearl_tip_close;
      AppCompatImageView knapsackPearlTipClose = ViewBindings.findChildViewById(rootView, id);
      if (knapsackPearlTipClose == null) {
        break missingId;
      }

      id = R.id.knapsack_pearl_tip_root;
      LinearLayout knapsackPearlTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (knapsackPearlTipRoot == null) {
        break missingId;
      }

      id = R.id.knapsack_pearl_view;
      View knapsackPearlView = ViewBindings.findChildViewById(rootView, id);
      if (knapsackPearlView == null) {
        break missingId;
      }

      // From here on each ID repeats an earlier lookup on the same unchanged tree. These checks
      // cannot fail once the first eight have passed.
      id = R.id.knapsack_pearl_cancel;
      RefreshView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.knapsack_pearl_tip_close;
      AppCompatImageView closeTipImage = ViewBindings.findChildViewById(rootView, id);
      if (closeTipImage == null) {
        break missingId;
      }

      id = R.id.knapsack_pearl_confirm;
      RefreshView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.knapsack_pearl_exchange;
      RefreshView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = R.id.knapsack_pearl_open;
      AppCompatImageView openImage = ViewBindings.findChildViewById(rootView, id);
      if (openImage == null) {
        break missingId;
      }

      id = R.id.knapsack_pearl_rv;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.knapsack_pearl_tip_root;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      return new ModuleAdventureKnapsackItemPearlBinding((LinearLayout) rootView,
          knapsackPearlCancel, knapsackPearlConfirm, knapsackPearlExchange, knapsackPearlOpen,
          knapsackPearlRv, knapsackPearlTipClose, knapsackPearlTipRoot, knapsackPearlView,
          cancelButton, closeTipImage, confirmButton, exchangeButton, openImage, recycler,
          tipLayout);
    }
    // getResourceName turns the int ID into a readable package:type/entry name for the message. It
    // would itself throw a resource exception if the ID were unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to recover must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
