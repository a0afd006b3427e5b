/*
 * Gives typed, non-null access to the child views of the dialog_phone_login layout. Either inflate
 * overload inflates that layout and passes its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up ten ids in a fixed order. It either builds the binding from
 * all of them or throws on the first absent one, and the private constructor only stores what bind
 * found.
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

public final class DialogPhoneLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to ConstraintLayout only after every child
   * lookup succeeds, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyEditText etCode;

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
  public final AppCompatImageView loginPhone;

  @NonNull
  public final RefreshView tvTitle;

  private DialogPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MyEditText etCode,
      @NonNull CountDownLayout etCtvDown, @NonNull RefreshView etCtvText,
      @NonNull MyEditText etPhone, @NonNull LinearLayout etRoot, @NonNull RefreshView etTip,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView loginPhone, @NonNull RefreshView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etCtvDown = etCtvDown;
    this.etCtvText = etCtvText;
    this.etPhone = etPhone;
    this.etRoot = etRoot;
    this.etTip = etTip;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.loginPhone = loginPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become LayoutParams. Attaching is done by
    // hand so that bind gets the inflated root and not the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.dialog_phone_login, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failed id. The
    // block's other exit is the return, so the code after it runs only on failure.
    missingId: {
      id = R.id.et_code;
      // Null means no descendant of rootView has this id. A view that has the id but is not a
      // MyEditText makes this assignment throw ClassCastException instead.
      MyEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_ctv_down;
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

      id = R.id.login_phone;
      AppCompatImageView loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RefreshView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPhoneLoginBinding((ConstraintLayout) rootView, etCode, etCtvDown, etCtvText,
          etPhone, etRoot, etTip, ivClose, ivImage, loginPhone, tvTitle);
    }
    // For example, with et_code present but et_ctv_down absent, the checks stop at the second
    // lookup, the later ids go unchecked, and the message ends in id/et_ctv_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
