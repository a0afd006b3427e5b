/*
 * Maps the dialog_new_user_gift layout onto one object with typed references to its children,
 * using the same inflate-then-bind path as the other dialog bindings here. bind makes 41 lookups
 * but uses only 26 distinct IDs. The last 15 fields (ivCoin1 through tvPear3) repeat IDs already
 * resolved for the digit-first fields, so each such pair holds one and the same view. A missing
 * view can therefore be reported only for one of the first 26 IDs. All references are final and
 * set once by the private constructor.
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

public final class DialogNewUserGiftBinding implements ViewBinding {
  /**
   * Top-level view, exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Digit-first fields (iv1Coin, tv2Btn, ll3Coin and so on) form three sets keyed by the digit,
   * and each set resolves to its own IDs such as iv1_coin or tv2_btn.
   */
  @NonNull
  public final AppCompatImageView iv1Coin;

  @NonNull
  public final AppCompatImageView iv1Pear;

  @NonNull
  public final AppCompatImageView iv2Coin;

  @NonNull
  public final AppCompatImageView iv2Pear;

  @NonNull
  public final AppCompatImageView iv3Coin;

  @NonNull
  public final AppCompatImageView iv3Pear;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivClose1;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout ll1Coin;

  @NonNull
  public final LinearLayout ll2Coin;

  @NonNull
  public final LinearLayout ll3Coin;

  @NonNull
  public final RefreshView timeDay;

  @NonNull
  public final RefreshView timeHh;

  @NonNull
  public final RefreshView timeMm;

  @NonNull
  public final LinearLayout timeRoot;

  @NonNull
  public final RefreshView timeSs;

  @NonNull
  public final RefreshView tv1Btn;

  @NonNull
  public final RefreshView tv1Coin;

  @NonNull
  public final RefreshView tv1Pear;

  @NonNull
  public final RefreshView tv2Btn;

  @NonNull
  public final RefreshView tv2Coin;

  @NonNull
  public final RefreshView tv2Pear;

  @NonNull
  public final RefreshView tv3Btn;

  @NonNull
  public final RefreshView tv3Coin;

  @NonNull
  public final RefreshView tv3Pear;

  /**
   * Resolved from R.id.iv1_coin, the same ID as iv1Coin, so this field and iv1Coin reference the
   * same view; ivCoin2 and ivCoin3 likewise alias iv2Coin and iv3Coin.
   */
  @NonNull
  public final AppCompatImageView ivCoin1;

  @NonNull
  public final AppCompatImageView ivCoin2;

  @NonNull
  public final AppCompatImageView ivCoin3;

  /**
   * Aliases of iv1Pear, iv2Pear and iv3Pear, looked up by the same IDs.
   */
  @NonNull
  public final AppCompatImageView ivPear1;

  @NonNull
  public final AppCompatImageView ivPear2;

  @NonNull
  public final AppCompatImageView ivPear3;

  /**
   * Aliases of tv1Btn, tv2Btn and tv3Btn; changing the text of tvBtn1 changes tv1Btn too, since
   * both point to one view.
   */
  @NonNull
  public final RefreshView tvBtn1;

  @NonNull
  public final RefreshView tvBtn2;

  @NonNull
  public final RefreshView tvBtn3;

  /**
   * Aliases of tv1Coin, tv2Coin and tv3Coin, resolved by the same IDs.
   */
  @NonNull
  public final RefreshView tvCoin1;

  @NonNull
  public final RefreshView tvCoin2;

  @NonNull
  public final RefreshView tvCoin3;

  /**
   * Aliases of tv1Pear, tv2Pear and tv3Pear; any change made through either name shows up under
   * the other.
   */
  @NonNull
  public final RefreshView tvPear1;

  @NonNull
  public final RefreshView tvPear2;

  @NonNull
  public final RefreshView tvPear3;

  /**
   * Private; only bind calls it, after every lookup has returned a view. The argument order must
   * match the order in bind's return statement, because many parameters share a type and a swap
   * would still compile.
   */
  private DialogNewUserGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv1Coin, @NonNull AppCompatImageView iv1Pear,
      @NonNull AppCompatImageView iv2Coin, @NonNull AppCompatImageView iv2Pear,
      @NonNull AppCompatImageView iv3Coin, @NonNull AppCompatImageView iv3Pear,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivClose1,
      @NonNull AppCompatImageView ivImage, @NonNull LinearLayout ll1Coin,
      @NonNull LinearLayout ll2Coin, @NonNull LinearLayout ll3Coin, @NonNull RefreshView timeDay,
      @NonNull RefreshView timeHh, @NonNull RefreshView timeMm, @NonNull LinearLayout timeRoot,
      @NonNull RefreshView timeSs, @NonNull RefreshView tv1Btn, @NonNull RefreshView tv1Coin,
      @NonNull RefreshView tv1Pear, @NonNull RefreshView tv2Btn, @NonNull RefreshView tv2Coin,
      @NonNull RefreshView tv2Pear, @NonNull RefreshView tv3Btn, @NonNull RefreshView tv3Coin,
      @NonNull RefreshView tv3Pear, @NonNull AppCompatImageView ivCoin1,
      @NonNull AppCompatImageView ivCoin2, @NonNull AppCompatImageView ivCoin3,
      @NonNull AppCompatImageView ivPear1, @NonNull AppCompatImageView ivPear2,
      @NonNull AppCompatImageView ivPear3, @NonNull RefreshView tvBtn1, @NonNull RefreshView tvBtn2,
      @NonNull RefreshView tvBtn3, @NonNull RefreshView tvCoin1, @NonNull RefreshView tvCoin2,
      @NonNull RefreshView tvCoin3, @NonNull RefreshView tvPear1, @NonNull RefreshView tvPear2,
      @NonNull RefreshView tvPear3) {
    this.rootView = rootView;
    this.iv1Coin = iv1Coin;
    this.iv1Pear = iv1Pear;
    this.iv2Coin = iv2Coin;
    this.iv2Pear = iv2Pear;
    this.iv3Coin = iv3Coin;
    this.iv3Pear = iv3Pear;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.ivImage = ivImage;
    this.ll1Coin = ll1Coin;
    this.ll2Coin = ll2Coin;
    this.ll3Coin = ll3Coin;
    this.timeDay = timeDay;
    this.timeHh = timeHh;
    this.timeMm = timeMm;
    this.timeRoot = timeRoot;
    this.timeSs = timeSs;
    this.tv1Btn = tv1Btn;
    this.tv1Coin = tv1Coin;
    this.tv1Pear = tv1Pear;
    this.tv2Btn = tv2Btn;
    this.tv2Coin = tv2Coin;
    this.tv2Pear = tv2Pear;
    this.tv3Btn = tv3Btn;
    this.tv3Coin = tv3Coin;
    this.tv3Pear = tv3Pear;
    this.ivCoin1 = ivCoin1;
    this.ivCoin2 = ivCoin2;
    this.ivCoin3 = ivCoin3;
    this.ivPear1 = ivPear1;
    this.ivPear2 = ivPear2;
    this.ivPear3 = ivPear3;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvBtn3 = tvBtn3;
    this.tvCoin1 = tvCoin1;
    this.tvCoin2 = tvCoin2;
    this.tvCoin3 = tvCoin3;
    this.tvPear1 = tvPear1;
    this.tvPear2 = tvPear2;
    this.tvPear3 = tvPear3;
  }

  /**
   * Returns the ConstraintLayout stored at construction; the narrower return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are dropped and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Any attaching is
    // done by addView, which needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_new_user_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so a layout missing any required child throws before the caller
    // gets a binding.
    return bind(root);
  }

  @NonNull
  public static DialogNewUserGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the error path with id holding the ID that failed;
    // falling through to the return means all 41 lookups succeeded.
    missingId: {
      id = R.id.iv1_coin;
      // findChildViewById searches only descendants of the root and returns null for an absent ID
      // or for a root that is not a ViewGroup.
      AppCompatImageView iv1Coin = ViewBindings.findChildViewById(rootView, id);
      if (iv1Coin == null) {
        break missingId;
      }

      id = R.id.iv1_pear;
      AppCompatImageView iv1Pear = ViewBindings.findChildViewById(rootView, id);
      if (iv1Pear == null) {
        break missingId;
      }

      id = R.id.iv2_coin;
      AppCompatImageView iv2Coin = ViewBindings.findChildViewById(rootView, id);
      if (iv2Coin == null) {
        break missingId;
      }

      id = R.id.iv2_pear;
      AppCompatImageView iv2Pear = ViewBindings.findChildViewById(rootView, id);
      if (iv2Pear == null) {
        break missingId;
      }

      id = R.id.iv3_coin;
      AppCompatImageView iv3Coin = ViewBindings.findChildViewById(rootView, id);
      if (iv3Coin == null) {
        break missingId;
      }

      id = R.id.iv3_pear;
      AppCompatImageView iv3Pear = ViewBindings.findChildViewById(rootView, id);
      if (iv3Pear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close1;
      AppCompatImageView ivClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll1_coin;
      LinearLayout ll1Coin = ViewBindings.findChildViewById(rootView, id);
      if (ll1Coin == null) {
        break missingId;
      }

      id = R.id.ll2_coin;
      LinearLayout ll2Coin = ViewBindings.findChildViewById(rootView, id);
      if (ll2Coin == null) {
        break missingId;
      }

      id = R.id.ll3_coin;
      LinearLayout ll3Coin = ViewBindings.findChildViewById(rootView, id);
      if (ll3Coin == null) {
        break missingId;
      }

      // The search covers the whole tree under the root, so these time views are found whether or
      // not they sit inside timeRoot.
      id = R.id.time_day;
      RefreshView timeDay = ViewBindings.findChildViewById(rootView, id);
      if (timeDay == null) {
        break missingId;
      }

      id = R.id.time_hh;
      RefreshView timeHh = ViewBindings.findChildViewById(rootView, id);
      if (timeHh == null) {
        break missingId;
      }

      id = R.id.time_mm;
      RefreshView timeMm = ViewBindings.findChildViewById(rootView, id);
      if (timeMm == null) {
        break missingId;
      }

      id = R.id.time_root;
      LinearLayout timeRoot = ViewBindings.findChildViewById(rootView, id);
      if (timeRoot == null) {
        break missingId;
      }

      id = R.id.time_ss;
      RefreshView timeSs = ViewBindings.findChildViewById(rootView, id);
      if (timeSs == null) {
        break missingId;
      }

      id = R.id.tv1_btn;
      RefreshView tv1Btn = ViewBindings.findChildViewById(rootView, id);
      if (tv1Btn == null) {
        break missingId;
      }

      id = R.id.tv1_coin;
      RefreshView tv1Coin = ViewBindings.findChildViewById(rootView, id);
      if (tv1Coin == null) {
        break missingId;
      }

      id = R.id.tv1_pear;
      RefreshView tv1Pear = ViewBindings.findChildViewById(rootView, id);
      if (tv1Pear == null) {
        break missingId;
      }

      id = R.id.tv2_btn;
      RefreshView tv2Btn = ViewBindings.findChildViewById(rootView, id);
      if (tv2Btn == null) {
        break missingId;
      }

      id = R.id.tv2_coin;
      RefreshView tv2Coin = ViewBindings.findChildViewById(rootView, id);
      if (tv2Coin == null) {
        break missingId;
      }

      id = R.id.tv2_pear;
      RefreshView tv2Pear = ViewBindings.findChildViewById(rootView, id);
      if (tv2Pear == null) {
        break missingId;
      }

      id = R.id.tv3_btn;
      RefreshView tv3Btn = ViewBindings.findChildViewById(rootView, id);
      if (tv3Btn == null) {
        break missingId;
      }

      id = R.id.tv3_coin;
      RefreshView tv3Coin = ViewBindings.findChildViewById(rootView, id);
      if (tv3Coin == null) {
        break missingId;
      }

      id = R.id.tv3_pear;
      RefreshView tv3Pear = ViewBindings.findChildViewById(rootView, id);
      if (tv3Pear == null) {
        break missingId;
      }

      // Every ID from here on was already resolved above, so these 15 lookups return views found
      // earlier and cannot trigger the missing-view error; for example, ivCoin1 gets the view
      // already held in iv1Coin.
      id = R.id.iv1_coin;
      AppCompatImageView ivCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin1 == null) {
        break missingId;
      }

      id = R.id.iv2_coin;
      AppCompatImageView ivCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin2 == null) {
        break missingId;
      }

      id = R.id.iv3_coin;
      AppCompatImageView ivCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin3 == null) {
        break missingId;
      }

      id = R.id.iv1_pear;
      AppCompatImageView ivPear1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPear1 == null) {
        break missingId;
      }

      id = R.id.iv2_pear;
      AppCompatImageView ivPear2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPear2 == null) {
        break missingId;
      }

      id = R.id.iv3_pear;
      AppCompatImageView ivPear3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPear3 == null) {
        break missingId;
      }

      // Repeats the tv1_btn lookup; the view found is the one already stored for tv1Btn.
      id = R.id.tv1_btn;
      RefreshView tvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tv2_btn;
      RefreshView tvBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tv3_btn;
      RefreshView tvBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn3 == null) {
        break missingId;
      }

      id = R.id.tv1_coin;
      RefreshView tvCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin1 == null) {
        break missingId;
      }

      id = R.id.tv2_coin;
      RefreshView tvCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin2 == null) {
        break missingId;
      }

      id = R.id.tv3_coin;
      RefreshView tvCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin3 == null) {
        break missingId;
      }

      id = R.id.tv1_pear;
      RefreshView tvPear1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPear1 == null) {
        break missingId;
      }

      id = R.id.tv2_pear;
      RefreshView tvPear2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPear2 == null) {
        break missingId;
      }

      id = R.id.tv3_pear;
      RefreshView tvPear3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPear3 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      // For the 15 aliased fields, each view appears twice in this argument list.
      return new DialogNewUserGiftBinding((ConstraintLayout) rootView, iv1Coin, iv1Pear, iv2Coin,
          iv2Pear, iv3Coin, iv3Pear, ivClose, ivClose1, ivImage, ll1Coin, ll2Coin, ll3Coin, timeDay,
          timeHh, timeMm, timeRoot, timeSs, tv1Btn, tv1Coin, tv1Pear, tv2Btn, tv2Coin, tv2Pear,
          tv3Btn, tv3Coin, tv3Pear, ivCoin1, ivCoin2, ivCoin3, ivPear1, ivPear2, ivPear3, tvBtn1,
          tvBtn2, tvBtn3, tvCoin1, tvCoin2, tvCoin3, tvPear1, tvPear2, tvPear3);
    }
    // Reached only by a break. getResourceName gives the package:type/entry form, so a missing
    // ll2_coin gives a message ending in id/ll2_coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
