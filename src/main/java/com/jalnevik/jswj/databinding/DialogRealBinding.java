/*
 * Wraps the dialog_real layout, whose root is a NestedScrollView, and holds its eight required
 * children in final fields. Among them are two MyEditText inputs, two image views, two
 * LinearLayouts and two RefreshView texts. Both inflate overloads end in bind, which finds each
 * child by id and builds the binding only when none is missing. A missing child makes bind throw,
 * naming that id.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.MyEditText;
import com.jalnevik.jswj.widget.RefreshView;

public final class DialogRealBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView rather than a ConstraintLayout, so getRoot returns that type
   * and bind casts the inflated root to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MyEditText etIdCard;

  @NonNull
  public final MyEditText etName;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RefreshView tvSucGx;

  @NonNull
  public final RefreshView tvTitle;

  private DialogRealBinding(@NonNull NestedScrollView rootView, @NonNull MyEditText etIdCard,
      @NonNull MyEditText etName, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivImage, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llContent, @NonNull RefreshView tvSucGx, @NonNull RefreshView tvTitle) {
    this.rootView = rootView;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.llConfirm = llConfirm;
    this.llContent = llContent;
    this.tvSucGx = tvSucGx;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent, so bind searches
    // the dialog's own tree. The parent only supplies layout params, and attaching is done
    // explicitly when asked for.
    View root = inflater.inflate(R.layout.dialog_real, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // id is updated before every lookup, so a break out of this block leaves it equal to the id
    // that returned null. The order is ID-card field, name field, close icon, image, confirm row,
    // content row, success text, title, so the first missing view in that order is reported.
    missingId: {
      id = R.id.et_id_card;
      MyEditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      MyEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_suc_gx;
      RefreshView tvSucGx = ViewBindings.findChildViewById(rootView, id);
      if (tvSucGx == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RefreshView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned views. The cast throws
      // ClassCastException if the layout root is not a NestedScrollView.
      return new DialogRealBinding((NestedScrollView) rootView, etIdCard, etName, ivClose, ivImage,
          llConfirm, llContent, tvSucGx, tvTitle);
    }
    // Turns the integer id into its package:type/entry name, so a missing et_name, for example,
    // shows up by that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
