/*
 * Wraps the dialog_real_phone layout and holds its thirteen required children in final fields.
 * These cover phone and code inputs, a CountDownLayout with its text, a tip, close and image
 * icons, a confirm row and a success section. Callers inflate through either overload, both of
 * which end in bind, or call bind on a tree that is already inflated. bind looks up every child by
 * id and throws on the first one it cannot find. Otherwise it casts the root to ConstraintLayout
 * and builds the binding from all thirteen views.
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
import com.jalnevik.jswj.widget.MyEditText;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.zxing.CountDownLayout;

public final class DialogRealPhoneBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is a ConstraintLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyEditText etCode;

  /**
   * Typed as CountDownLayout, so the layout's et_ctv_down element must be that class (or a
   * subclass), or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CountDownLayout etCtvDown;

  @NonNull
  public final RefreshView etCtvText;

  @NonNull
  public final MyEditText etPhone;

  @NonNull
  public final LinearLayout etRoot;

  @NonNull
  public final RefreshView etTip;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final RefreshView sucCoin;

  @NonNull
  public final RefreshView sucPhone;

  @NonNull
  public final LinearLayout sucRoot;

  @NonNull
  public final RefreshView tvTitle;

  private DialogRealPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull MyEditText etCode,
      @NonNull CountDownLayout etCtvDown, @NonNull RefreshView etCtvText,
      @NonNull MyEditText etPhone, @NonNull LinearLayout etRoot, @NonNull RefreshView etTip,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayout llConfirm, @NonNull RefreshView sucCoin, @NonNull RefreshView sucPhone,
      @NonNull LinearLayout sucRoot, @NonNull RefreshView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etCtvDown = etCtvDown;
    this.etCtvText = etCtvText;
    this.etPhone = etPhone;
    this.etRoot = etRoot;
    this.etTip = etTip;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.llConfirm = llConfirm;
    this.sucCoin = sucCoin;
    this.sucPhone = sucPhone;
    this.sucRoot = sucRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, giving a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself. With true,
    // inflate would return the parent and bind would search the wrong tree. The parent only
    // provides layout params here.
    View root = inflater.inflate(R.layout.dialog_real_phone, parent, false);
    // Attaching is done by hand here, which needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealPhoneBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // id is assigned before each of the thirteen lookups, so a null result breaks out with id
    // naming exactly that view. Checks run from et_code through tv_title in a fixed order; if,
    // say, both et_tip and suc_coin are absent, et_tip is reported because it is checked first.
    missingId: {
      id = R.id.et_code;
      MyEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_ctv_down;
      // findChildViewById is generic, so the view it finds is cast to CountDownLayout on
      // assignment. A view of another class under this id throws ClassCastException rather than
      // breaking to the missing-id path.
      CountDownLayout etCtvDown = ViewBindings.findChildViewById(rootView, id);
      if (etCtvDown == null) {
        break missingId;
      }

      id = R.id.et_ctv_text;
      RefreshView etCtvText = ViewBindings.findChildViewById(rootView, id);
      if (etCtvText == null) {
        break missingId;
      }

      id = R.id.et_phone;
      MyEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_root;
      LinearLayout etRoot = ViewBindings.findChildViewById(rootView, id);
      if (etRoot == null) {
        break missingId;
      }

      id = R.id.et_tip;
      RefreshView etTip = ViewBindings.findChildViewById(rootView, id);
      if (etTip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.suc_coin;
      RefreshView sucCoin = ViewBindings.findChildViewById(rootView, id);
      if (sucCoin == null) {
        break missingId;
      }

      id = R.id.suc_phone;
      RefreshView sucPhone = ViewBindings.findChildViewById(rootView, id);
      if (sucPhone == null) {
        break missingId;
      }

      id = R.id.suc_root;
      LinearLayout sucRoot = ViewBindings.findChildViewById(rootView, id);
      if (sucRoot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RefreshView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The constructor's arguments follow the
      // same order as the fields, and the cast requires a ConstraintLayout root or throws
      // ClassCastException.
      return new DialogRealPhoneBinding((ConstraintLayout) rootView, etCode, etCtvDown, etCtvText,
          etPhone, etRoot, etTip, ivClose, ivImage, llConfirm, sucCoin, sucPhone, sucRoot, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id, so the exception message
    // identifies the missing view by name, such as suc_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
