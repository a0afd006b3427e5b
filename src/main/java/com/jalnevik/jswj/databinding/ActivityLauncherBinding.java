/*
 * Binds the activity_launcher layout, which has a ConstraintLayout at its root. The inflate
 * overloads create the view hierarchy, and bind resolves each required child by ID into a final
 * field. The lookups run in a fixed sequence and stop at the first absent ID, which is reported by
 * resource name in a NullPointerException; only when all succeed does bind call the private
 * constructor. The root appears twice: as the private rootView behind getRoot and as the public
 * rootView1, both set from the same cast.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.AgreementTextView;
import com.jalnevik.jswj.widget.RefreshView;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgCadpa;

  @NonNull
  public final RefreshView bgCadpaTv;

  @NonNull
  public final AppCompatImageView bgContent;

  @NonNull
  public final RefreshView bgTeenager;

  @NonNull
  public final AppCompatImageView bgTitle;

  @NonNull
  public final LinearLayout loginBtnRoot;

  @NonNull
  public final RefreshView loginCoin;

  @NonNull
  public final AppCompatImageView loginName;

  @NonNull
  public final AppCompatImageView loginPhone;

  @NonNull
  public final AppCompatImageView loginWx;

  /**
   * Holds the same instance as rootView, because bind assigns both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout rootView1;

  @NonNull
  public final AppCompatImageView privacyCbIv;

  @NonNull
  public final LinearLayout privacyCbRoot;

  @NonNull
  public final AgreementTextView privacyCbTv;

  @NonNull
  public final AppCompatTextView privacyDialogAgree;

  @NonNull
  public final RefreshView privacyDialogRefuse;

  @NonNull
  public final LinearLayout privacyDialogRoot;

  @NonNull
  public final AgreementTextView privacyDialogTv;

  /**
   * Only bind calls this, after checking each view. Adding a view means adding a field, a
   * parameter here and a lookup in bind, with the argument order kept in step.
   */
  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgCadpa, @NonNull RefreshView bgCadpaTv,
      @NonNull AppCompatImageView bgContent, @NonNull RefreshView bgTeenager,
      @NonNull AppCompatImageView bgTitle, @NonNull LinearLayout loginBtnRoot,
      @NonNull RefreshView loginCoin, @NonNull AppCompatImageView loginName,
      @NonNull AppCompatImageView loginPhone, @NonNull AppCompatImageView loginWx,
      @NonNull ConstraintLayout rootView1, @NonNull AppCompatImageView privacyCbIv,
      @NonNull LinearLayout privacyCbRoot, @NonNull AgreementTextView privacyCbTv,
      @NonNull AppCompatTextView privacyDialogAgree, @NonNull RefreshView privacyDialogRefuse,
      @NonNull LinearLayout privacyDialogRoot, @NonNull AgreementTextView privacyDialogTv) {
    this.rootView = rootView;
    this.bgCadpa = bgCadpa;
    this.bgCadpaTv = bgCadpaTv;
    this.bgContent = bgContent;
    this.bgTeenager = bgTeenager;
    this.bgTitle = bgTitle;
    this.loginBtnRoot = loginBtnRoot;
    this.loginCoin = loginCoin;
    this.loginName = loginName;
    this.loginPhone = loginPhone;
    this.loginWx = loginWx;
    this.rootView1 = rootView1;
    this.privacyCbIv = privacyCbIv;
    this.privacyCbRoot = privacyCbRoot;
    this.privacyCbTv = privacyCbTv;
    this.privacyDialogAgree = privacyDialogAgree;
    this.privacyDialogRefuse = privacyDialogRefuse;
    this.privacyDialogRoot = privacyDialogRoot;
    this.privacyDialogTv = privacyDialogTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root is created detached, and its layout_* attributes are
    // ignored because no parent exists to generate LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build LayoutParams. Attaching is done separately below, so this
    // call keeps returning the layout's own root instead of parent.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found, for the error message.
    int id;
    // Each step sets id before searching, so when a search returns null the break leaves the
    // matching ID in place for the message after the block. With all seventeen children present
    // the block ends in the return and the throw is never reached.
    missingId: {
      id = R.id.bg_cadpa;
      // Only descendants are searched, so rootView itself never matches, and a root that is not a
      // ViewGroup yields null on this first lookup.
      AppCompatImageView bgCadpa = ViewBindings.findChildViewById(rootView, id);
      if (bgCadpa == null) {
        break missingId;
      }

      id = R.id.bg_cadpa_tv;
      RefreshView bgCadpaTv = ViewBindings.findChildViewById(rootView, id);
      if (bgCadpaTv == null) {
        break missingId;
      }

      id = R.id.bg_content;
      AppCompatImageView bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.bg_teenager;
      RefreshView bgTeenager = ViewBindings.findChildViewById(rootView, id);
      if (bgTeenager == null) {
        break missingId;
      }

      id = R.id.bg_title;
      AppCompatImageView bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.login_btn_root;
      LinearLayout loginBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnRoot == null) {
        break missingId;
      }

      id = R.id.login_coin;
      RefreshView loginCoin = ViewBindings.findChildViewById(rootView, id);
      if (loginCoin == null) {
        break missingId;
      }

      id = R.id.login_name;
      AppCompatImageView loginName = ViewBindings.findChildViewById(rootView, id);
      if (loginName == null) {
        break missingId;
      }

      id = R.id.login_phone;
      AppCompatImageView loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_wx;
      AppCompatImageView loginWx = ViewBindings.findChildViewById(rootView, id);
      if (loginWx == null) {
        break missingId;
      }

      // Taken by cast instead of lookup, after the first ten children have been found; a root of
      // any other class throws ClassCastException at this point.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.privacy_cb_iv;
      AppCompatImageView privacyCbIv = ViewBindings.findChildViewById(rootView, id);
      if (privacyCbIv == null) {
        break missingId;
      }

      id = R.id.privacy_cb_root;
      LinearLayout privacyCbRoot = ViewBindings.findChildViewById(rootView, id);
      if (privacyCbRoot == null) {
        break missingId;
      }

      id = R.id.privacy_cb_tv;
      // The view with this ID must be an AgreementTextView or a subclass of it; any other class
      // fails this assignment with ClassCastException.
      AgreementTextView privacyCbTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyCbTv == null) {
        break missingId;
      }

      id = R.id.privacy_dialog_agree;
      AppCompatTextView privacyDialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogAgree == null) {
        break missingId;
      }

      id = R.id.privacy_dialog_refuse;
      RefreshView privacyDialogRefuse = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogRefuse == null) {
        break missingId;
      }

      id = R.id.privacy_dialog_root;
      LinearLayout privacyDialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogRoot == null) {
        break missingId;
      }

      id = R.id.privacy_dialog_tv;
      AgreementTextView privacyDialogTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogTv == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as rootView1.
      return new ActivityLauncherBinding((ConstraintLayout) rootView, bgCadpa, bgCadpaTv, bgContent,
          bgTeenager, bgTitle, loginBtnRoot, loginCoin, loginName, loginPhone, loginWx, rootView1,
          privacyCbIv, privacyCbRoot, privacyCbTv, privacyDialogAgree, privacyDialogRefuse,
          privacyDialogRoot, privacyDialogTv);
    }
    // Runs only after a break. For example, a layout lacking privacy_dialog_tv reaches this line
    // only after all sixteen earlier lookups succeed, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is fatal, so bind never returns a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
