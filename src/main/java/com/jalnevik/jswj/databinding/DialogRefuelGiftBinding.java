/*
 * Gives typed access to the views of the dialog_refuel_gift layout, whose root must be a
 * ConstraintLayout. inflate builds the tree and always ends in bind, which looks up 22 distinct
 * child IDs and throws on the first one missing. Eighteen of those IDs are looked up a second time
 * for a second set of fields, so names such as tv1Btn and button1, or timeHh and timeHours, point
 * at the same view. The containers ll1Coin, ll2Coin, ll3Coin and timeRoot have no second name. The
 * children fall into three numbered groups (icon, container, coin text, discount text, button
 * text), two close icons, one image and an hours/minutes/seconds trio.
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
 * Fields are final and set once by the private constructor that bind calls, so a binding always
 * reflects the views found at bind time.
 */
public final class DialogRefuelGiftBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * iv1Coin, iv2Coin and iv3Coin come from iv1_coin, iv2_coin and iv3_coin and are the same views
   * as coin1Icon, coin2Icon and coin3Icon.
   */
  @NonNull
  public final AppCompatImageView iv1Coin;

  @NonNull
  public final AppCompatImageView iv2Coin;

  @NonNull
  public final AppCompatImageView iv3Coin;

  /**
   * ivClose and ivClose1 come from two distinct IDs, iv_close and iv_close1, so they are two
   * separate views; closeButton and closeButton2 mirror them in that order.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivClose1;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Found by ID ll1_coin; unlike the text and icon fields of group 1, it has no second field
   * naming the same view.
   */
  @NonNull
  public final LinearLayout ll1Coin;

  @NonNull
  public final LinearLayout ll2Coin;

  @NonNull
  public final LinearLayout ll3Coin;

  /**
   * timeHh, timeMm and timeSs come from time_hh, time_mm and time_ss and are the same views as
   * timeHours, timeMinutes and timeSeconds.
   */
  @NonNull
  public final RefreshView timeHh;

  @NonNull
  public final RefreshView timeMm;

  /**
   * The LinearLayout found by time_root; it has no second name.
   */
  @NonNull
  public final LinearLayout timeRoot;

  @NonNull
  public final RefreshView timeSs;

  /**
   * For each group n from 1 to 3, tvnBtn, tvnCoin and tvnDiscount come from IDs tvn_btn, tvn_coin
   * and tvn_discount.
   */
  @NonNull
  public final RefreshView tv1Btn;

  @NonNull
  public final RefreshView tv1Coin;

  @NonNull
  public final RefreshView tv1Discount;

  @NonNull
  public final RefreshView tv2Btn;

  @NonNull
  public final RefreshView tv2Coin;

  @NonNull
  public final RefreshView tv2Discount;

  @NonNull
  public final RefreshView tv3Btn;

  @NonNull
  public final RefreshView tv3Coin;

  @NonNull
  public final RefreshView tv3Discount;

  /**
   * button1 to button3 share IDs tv1_btn to tv3_btn with tv1Btn to tv3Btn, so updating either name
   * changes the same view.
   */
  @NonNull
  public final RefreshView button1;

  @NonNull
  public final RefreshView button2;

  @NonNull
  public final RefreshView button3;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView closeButton2;

  @NonNull
  public final AppCompatImageView coin1Icon;

  /**
   * Same view as tv1Coin, looked up by tv1_coin; coin2Text and coin3Text pair with tv2Coin and
   * tv3Coin the same way.
   */
  @NonNull
  public final RefreshView coin1Text;

  @NonNull
  public final AppCompatImageView coin2Icon;

  @NonNull
  public final RefreshView coin2Text;

  @NonNull
  public final AppCompatImageView coin3Icon;

  @NonNull
  public final RefreshView coin3Text;

  /**
   * discount1Text to discount3Text reuse IDs tv1_discount to tv3_discount, matching tv1Discount to
   * tv3Discount.
   */
  @NonNull
  public final RefreshView discount1Text;

  @NonNull
  public final RefreshView discount2Text;

  @NonNull
  public final RefreshView discount3Text;

  /**
   * Same view as ivImage, found by iv_image.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RefreshView timeHours;

  @NonNull
  public final RefreshView timeMinutes;

  @NonNull
  public final RefreshView timeSeconds;

  /**
   * Takes the root plus 40 child views in the order bind passes them; the first 22 follow the
   * first lookup pass and the last 18 the second.
   */
  private DialogRefuelGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv1Coin, @NonNull AppCompatImageView iv2Coin,
      @NonNull AppCompatImageView iv3Coin, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivClose1, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayout ll1Coin, @NonNull LinearLayout ll2Coin, @NonNull LinearLayout ll3Coin,
      @NonNull RefreshView timeHh, @NonNull RefreshView timeMm, @NonNull LinearLayout timeRoot,
      @NonNull RefreshView timeSs, @NonNull RefreshView tv1Btn, @NonNull RefreshView tv1Coin,
      @NonNull RefreshView tv1Discount, @NonNull RefreshView tv2Btn, @NonNull RefreshView tv2Coin,
      @NonNull RefreshView tv2Discount, @NonNull RefreshView tv3Btn, @NonNull RefreshView tv3Coin,
      @NonNull RefreshView tv3Discount, @NonNull RefreshView button1, @NonNull RefreshView button2,
      @NonNull RefreshView button3, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView closeButton2, @NonNull AppCompatImageView coin1Icon,
      @NonNull RefreshView coin1Text, @NonNull AppCompatImageView coin2Icon,
      @NonNull RefreshView coin2Text, @NonNull AppCompatImageView coin3Icon,
      @NonNull RefreshView coin3Text, @NonNull RefreshView discount1Text,
      @NonNull RefreshView discount2Text, @NonNull RefreshView discount3Text,
      @NonNull AppCompatImageView imageView, @NonNull RefreshView timeHours,
      @NonNull RefreshView timeMinutes, @NonNull RefreshView timeSeconds) {
    this.rootView = rootView;
    this.iv1Coin = iv1Coin;
    this.iv2Coin = iv2Coin;
    this.iv3Coin = iv3Coin;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.ivImage = ivImage;
    this.ll1Coin = ll1Coin;
    this.ll2Coin = ll2Coin;
    this.ll3Coin = ll3Coin;
    this.timeHh = timeHh;
    this.timeMm = timeMm;
    this.timeRoot = timeRoot;
    this.timeSs = timeSs;
    this.tv1Btn = tv1Btn;
    this.tv1Coin = tv1Coin;
    this.tv1Discount = tv1Discount;
    this.tv2Btn = tv2Btn;
    this.tv2Coin = tv2Coin;
    this.tv2Discount = tv2Discount;
    this.tv3Btn = tv3Btn;
    this.tv3Coin = tv3Coin;
    this.tv3Discount = tv3Discount;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.closeButton = closeButton;
    this.closeButton2 = closeButton2;
    this.coin1Icon = coin1Icon;
    this.coin1Text = coin1Text;
    this.coin2Icon = coin2Icon;
    this.coin2Text = coin2Text;
    this.coin3Icon = coin3Icon;
    this.coin3Text = coin3Text;
    this.discount1Text = discount1Text;
    this.discount2Text = discount2Text;
    this.discount3Text = discount3Text;
    this.imageView = imageView;
    this.timeHours = timeHours;
    this.timeMinutes = timeMinutes;
    this.timeSeconds = timeSeconds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefuelGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add getRoot to a window or view
    // group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefuelGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent is used only to create the root's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_refuel_gift, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefuelGiftBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id set to the ID just tried, so the code after
    // the block can report it; on success the return inside the block is reached instead.
    missingId: {
      // Example: if tv2_coin is missing, the 16 lookups before it succeed, id is set to
      // R.id.tv2_coin, the lookup yields null and bind throws naming tv2_coin.
      id = R.id.iv1_coin;
      AppCompatImageView iv1Coin = ViewBindings.findChildViewById(rootView, id);
      if (iv1Coin == null) {
        break missingId;
      }

      id = R.id.iv2_coin;
      AppCompatImageView iv2Coin = ViewBindings.findChildViewById(rootView, id);
      if (iv2Coin == null) {
        break missingId;
      }

      id = R.id.iv3_coin;
      AppCompatImageView iv3Coin = ViewBindings.findChildViewById(rootView, id);
      if (iv3Coin == null) {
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

      // The three group containers are checked here in order, so with ll1_coin present and
      // ll2_coin missing the error names ll2_coin.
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

      // time_root sits between time_mm and time_ss in the lookup order, so if both time_root and
      // time_ss are missing, time_root is reported.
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

      id = R.id.tv1_discount;
      RefreshView tv1Discount = ViewBindings.findChildViewById(rootView, id);
      if (tv1Discount == null) {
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

      id = R.id.tv2_discount;
      RefreshView tv2Discount = ViewBindings.findChildViewById(rootView, id);
      if (tv2Discount == null) {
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

      id = R.id.tv3_discount;
      RefreshView tv3Discount = ViewBindings.findChildViewById(rootView, id);
      if (tv3Discount == null) {
        break missingId;
      }

      // The second pass starts here; every ID in it was already found in the first pass, so each
      // lookup returns the view already held.
      id = R.id.tv1_btn;
      RefreshView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.tv2_btn;
      RefreshView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.tv3_btn;
      RefreshView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      // iv_close and iv_close1 are looked up again in the same order as before, so closeButton
      // matches ivClose and closeButton2 matches ivClose1.
      id = R.id.iv_close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_close1;
      AppCompatImageView closeButton2 = ViewBindings.findChildViewById(rootView, id);
      if (closeButton2 == null) {
        break missingId;
      }

      id = R.id.iv1_coin;
      AppCompatImageView coin1Icon = ViewBindings.findChildViewById(rootView, id);
      if (coin1Icon == null) {
        break missingId;
      }

      id = R.id.tv1_coin;
      RefreshView coin1Text = ViewBindings.findChildViewById(rootView, id);
      if (coin1Text == null) {
        break missingId;
      }

      id = R.id.iv2_coin;
      AppCompatImageView coin2Icon = ViewBindings.findChildViewById(rootView, id);
      if (coin2Icon == null) {
        break missingId;
      }

      id = R.id.tv2_coin;
      RefreshView coin2Text = ViewBindings.findChildViewById(rootView, id);
      if (coin2Text == null) {
        break missingId;
      }

      id = R.id.iv3_coin;
      AppCompatImageView coin3Icon = ViewBindings.findChildViewById(rootView, id);
      if (coin3Icon == null) {
        break missingId;
      }

      id = R.id.tv3_coin;
      RefreshView coin3Text = ViewBindings.findChildViewById(rootView, id);
      if (coin3Text == null) {
        break missingId;
      }

      id = R.id.tv1_discount;
      RefreshView discount1Text = ViewBindings.findChildViewById(rootView, id);
      if (discount1Text == null) {
        break missingId;
      }

      id = R.id.tv2_discount;
      RefreshView discount2Text = ViewBindings.findChildViewById(rootView, id);
      if (discount2Text == null) {
        break missingId;
      }

      id = R.id.tv3_discount;
      RefreshView discount3Text = ViewBindings.findChildViewById(rootView, id);
      if (discount3Text == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The hours, minutes and seconds views are fetched again for the timeHours, timeMinutes and
      // timeSeconds fields.
      id = R.id.time_hh;
      RefreshView timeHours = ViewBindings.findChildViewById(rootView, id);
      if (timeHours == null) {
        break missingId;
      }

      id = R.id.time_mm;
      RefreshView timeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (timeMinutes == null) {
        break missingId;
      }

      id = R.id.time_ss;
      RefreshView timeSeconds = ViewBindings.findChildViewById(rootView, id);
      if (timeSeconds == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; as every argument is
      // a view, a swapped pair would still compile and only bind the wrong fields.
      return new DialogRefuelGiftBinding((ConstraintLayout) rootView, iv1Coin, iv2Coin, iv3Coin,
          ivClose, ivClose1, ivImage, ll1Coin, ll2Coin, ll3Coin, timeHh, timeMm, timeRoot, timeSs,
          tv1Btn, tv1Coin, tv1Discount, tv2Btn, tv2Coin, tv2Discount, tv3Btn, tv3Coin, tv3Discount,
          button1, button2, button3, closeButton, closeButton2, coin1Icon, coin1Text, coin2Icon,
          coin2Text, coin3Icon, coin3Text, discount1Text, discount2Text, discount3Text, imageView,
          timeHours, timeMinutes, timeSeconds);
    }
    // getResourceName gives the package:id/entry form, for example ending in id/tv2_coin in the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException with the resource name appended to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
