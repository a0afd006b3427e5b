/*
 * Gathers final references to the eleven required views of the dialog_logout layout: three
 * LinearLayouts, six RefreshViews, an AgreementTextView and an AppCompatImageView. The inflate
 * overloads produce a view tree and feed its root to bind. bind looks up every id in alphabetical
 * order and constructs the binding only after all of them succeed. The search reaches any depth
 * under the root, so views inside the three LinearLayouts are found however they are nested.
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
import com.jalnevik.jswj.widget.AgreementTextView;
import com.jalnevik.jswj.widget.RefreshView;

public final class DialogLogoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the incoming root to it; getRoot hands back this
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshView applyCancel;

  @NonNull
  public final RefreshView applyConfirm;

  /**
   * applyRoot, confirmRoot and giveUpRoot are required like every other view, so a layout that
   * drops one of them fails in bind rather than later.
   */
  @NonNull
  public final LinearLayout applyRoot;

  @NonNull
  public final AgreementTextView confirmAgreement;

  @NonNull
  public final AppCompatImageView confirmAgreementIv;

  @NonNull
  public final RefreshView confirmCancel;

  @NonNull
  public final RefreshView confirmConfirm;

  @NonNull
  public final LinearLayout confirmRoot;

  @NonNull
  public final RefreshView giveUpCancel;

  @NonNull
  public final RefreshView giveUpConfirm;

  @NonNull
  public final LinearLayout giveUpRoot;

  private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull RefreshView applyCancel,
      @NonNull RefreshView applyConfirm, @NonNull LinearLayout applyRoot,
      @NonNull AgreementTextView confirmAgreement,
      @NonNull AppCompatImageView confirmAgreementIv, @NonNull RefreshView confirmCancel,
      @NonNull RefreshView confirmConfirm, @NonNull LinearLayout confirmRoot,
      @NonNull RefreshView giveUpCancel, @NonNull RefreshView giveUpConfirm,
      @NonNull LinearLayout giveUpRoot) {
    this.rootView = rootView;
    this.applyCancel = applyCancel;
    this.applyConfirm = applyConfirm;
    this.applyRoot = applyRoot;
    this.confirmAgreement = confirmAgreement;
    this.confirmAgreementIv = confirmAgreementIv;
    this.confirmCancel = confirmCancel;
    this.confirmConfirm = confirmConfirm;
    this.confirmRoot = confirmRoot;
    this.giveUpCancel = giveUpCancel;
    this.giveUpConfirm = giveUpConfirm;
    this.giveUpRoot = giveUpRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that attaching is controlled solely by the check below.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    // Requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup skips rootView itself and returns null when rootView is not a ViewGroup, so
      // such a root fails right here, naming apply_cancel.
      id = R.id.apply_cancel;
      RefreshView applyCancel = ViewBindings.findChildViewById(rootView, id);
      if (applyCancel == null) {
        break missingId;
      }

      id = R.id.apply_confirm;
      RefreshView applyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (applyConfirm == null) {
        break missingId;
      }

      id = R.id.apply_root;
      LinearLayout applyRoot = ViewBindings.findChildViewById(rootView, id);
      if (applyRoot == null) {
        break missingId;
      }

      id = R.id.confirm_agreement;
      AgreementTextView confirmAgreement = ViewBindings.findChildViewById(rootView, id);
      if (confirmAgreement == null) {
        break missingId;
      }

      id = R.id.confirm_agreement_iv;
      AppCompatImageView confirmAgreementIv = ViewBindings.findChildViewById(rootView, id);
      if (confirmAgreementIv == null) {
        break missingId;
      }

      id = R.id.confirm_cancel;
      RefreshView confirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (confirmCancel == null) {
        break missingId;
      }

      id = R.id.confirm_confirm;
      RefreshView confirmConfirm = ViewBindings.findChildViewById(rootView, id);
      if (confirmConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_root;
      LinearLayout confirmRoot = ViewBindings.findChildViewById(rootView, id);
      if (confirmRoot == null) {
        break missingId;
      }

      id = R.id.giveUp_cancel;
      RefreshView giveUpCancel = ViewBindings.findChildViewById(rootView, id);
      if (giveUpCancel == null) {
        break missingId;
      }

      id = R.id.giveUp_confirm;
      RefreshView giveUpConfirm = ViewBindings.findChildViewById(rootView, id);
      if (giveUpConfirm == null) {
        break missingId;
      }

      id = R.id.giveUp_root;
      LinearLayout giveUpRoot = ViewBindings.findChildViewById(rootView, id);
      if (giveUpRoot == null) {
        break missingId;
      }

      // All eleven lookups have passed; the cast needs the layout root to be a LinearLayout,
      // otherwise it throws ClassCastException.
      return new DialogLogoutBinding((LinearLayout) rootView, applyCancel, applyConfirm, applyRoot,
          confirmAgreement, confirmAgreementIv, confirmCancel, confirmConfirm, confirmRoot,
          giveUpCancel, giveUpConfirm, giveUpRoot);
    }
    // id is the last id tried, which is the one that failed. For example, with confirm_root and
    // giveUp_cancel both absent, the block is left at confirm_root, so only its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
