/*
 * Gives typed access to the thirteen required child views of the dialog_tbj_repair_consult layout.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks each view up by
 * id in field order and either builds the binding through the private constructor or throws naming
 * the first missing id. bind can also be applied to a root inflated by other code. getRoot returns
 * the LinearLayout root, and the instance keeps only the references it was constructed with.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.MyEditText;
import com.jalnevik.jswj.widget.OvalTextView;
import com.jalnevik.jswj.widget.RefreshView;

public final class DialogTbjRepairConsultBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, only cast; it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText etContent;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Found by id under the root, separately from rootView, although both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RefreshView tvContent1;

  @NonNull
  public final RefreshView tvContent2;

  @NonNull
  public final RefreshView tvContent3;

  @NonNull
  public final RefreshView tvExit;

  @NonNull
  public final OvalTextView tvNum1;

  @NonNull
  public final OvalTextView tvNum2;

  @NonNull
  public final OvalTextView tvNum3;

  @NonNull
  public final RefreshView tvSend;

  @NonNull
  public final RefreshView tvTip;

  /**
   * Called only from bind once all lookups have succeeded, so each final field holds a non-null
   * view.
   */
  private DialogTbjRepairConsultBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditText etContent, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llEdit, @NonNull RefreshView tvContent1, @NonNull RefreshView tvContent2,
      @NonNull RefreshView tvContent3, @NonNull RefreshView tvExit, @NonNull OvalTextView tvNum1,
      @NonNull OvalTextView tvNum2, @NonNull OvalTextView tvNum3, @NonNull RefreshView tvSend,
      @NonNull RefreshView tvTip) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.llEdit = llEdit;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvExit = tvExit;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvSend = tvSend;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTbjRepairConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTbjRepairConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.dialog_tbj_repair_consult, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTbjRepairConsultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is named. For
      // example, if tv_num2 and tv_tip were both absent, the block breaks at tv_num2 and the
      // message names it.
      id = R.id.et_content;
      MyEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      RefreshView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      RefreshView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      RefreshView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      RefreshView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      OvalTextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      OvalTextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      OvalTextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_send;
      RefreshView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      RefreshView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast raises ClassCastException when the view passed in is not a LinearLayout.
      return new DialogTbjRepairConsultBinding((LinearLayout) rootView, etContent, ivClose, llEdit,
          tvContent1, tvContent2, tvContent3, tvExit, tvNum1, tvNum2, tvNum3, tvSend, tvTip);
    }
    // The id kept from the failing step is converted to its resource name so the exception
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
