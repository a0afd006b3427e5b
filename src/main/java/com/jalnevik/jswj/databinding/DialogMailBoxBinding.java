/*
 * Bundles final references to the thirteen required views of the dialog_mail_box layout with its
 * ConstraintLayout root: three ConstraintLayouts, a LinearLayout, a FixRefreshLayout, a
 * MyViewPager, six RefreshViews and one image. The inflate overloads create the tree and always
 * pass its root to bind. bind resolves each id in a fixed alphabetical sequence and constructs the
 * binding only when all thirteen are found. The lookup searches at any depth under the root, so
 * views nested inside other views are found as well. The first id that cannot be resolved becomes
 * a NullPointerException naming it, so no partly filled binding can exist.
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
import com.jalnevik.jswj.widget.FixRefreshLayout;
import com.jalnevik.jswj.widget.MyViewPager;
import com.jalnevik.jswj.widget.RefreshView;

public final class DialogMailBoxBinding implements ViewBinding {
  /**
   * The root that bind was called with; getRoot returns it, and it is never one of clLetter,
   * clNotice or clWelfare, which are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLetter;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ConstraintLayout clWelfare;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final FixRefreshLayout smtRefresh;

  @NonNull
  public final RefreshView tvLetter;

  @NonNull
  public final RefreshView tvLetterNum;

  @NonNull
  public final RefreshView tvNotice;

  @NonNull
  public final RefreshView tvNoticeNum;

  @NonNull
  public final RefreshView tvWelfare;

  @NonNull
  public final RefreshView tvWelfareNum;

  @NonNull
  public final MyViewPager viewPage;

  private DialogMailBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLetter, @NonNull ConstraintLayout clNotice,
      @NonNull ConstraintLayout clWelfare, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llTab, @NonNull FixRefreshLayout smtRefresh,
      @NonNull RefreshView tvLetter, @NonNull RefreshView tvLetterNum,
      @NonNull RefreshView tvNotice, @NonNull RefreshView tvNoticeNum, @NonNull RefreshView tvWelfare,
      @NonNull RefreshView tvWelfareNum, @NonNull MyViewPager viewPage) {
    this.rootView = rootView;
    this.clLetter = clLetter;
    this.clNotice = clNotice;
    this.clWelfare = clWelfare;
    this.ivClose = ivClose;
    this.llTab = llTab;
    this.smtRefresh = smtRefresh;
    this.tvLetter = tvLetter;
    this.tvLetterNum = tvLetterNum;
    this.tvNotice = tvNotice;
    this.tvNoticeNum = tvNoticeNum;
    this.tvWelfare = tvWelfare;
    this.tvWelfareNum = tvWelfareNum;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attachment.
   */
  @NonNull
  public static DialogMailBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMailBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching depends only on the attachToParent check; parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_mail_box, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMailBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById never matches rootView itself and returns null for a root that is not a
      // ViewGroup, so such a root stops at cl_letter.
      id = R.id.cl_letter;
      ConstraintLayout clLetter = ViewBindings.findChildViewById(rootView, id);
      if (clLetter == null) {
        break missingId;
      }

      id = R.id.cl_notice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.cl_welfare;
      ConstraintLayout clWelfare = ViewBindings.findChildViewById(rootView, id);
      if (clWelfare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      // This id is camelCase, unlike the others, and the alphabetical order places it after ll_tab
      // and before tv_letter.
      id = R.id.smtRefresh;
      FixRefreshLayout smtRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smtRefresh == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      RefreshView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tv_letter_num;
      RefreshView tvLetterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterNum == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      RefreshView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_num;
      RefreshView tvNoticeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeNum == null) {
        break missingId;
      }

      id = R.id.tv_welfare;
      RefreshView tvWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfare == null) {
        break missingId;
      }

      id = R.id.tv_welfare_num;
      RefreshView tvWelfareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareNum == null) {
        break missingId;
      }

      id = R.id.view_page;
      MyViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded; the cast to ConstraintLayout throws
      // ClassCastException if the layout's top view is some other type.
      return new DialogMailBoxBinding((ConstraintLayout) rootView, clLetter, clNotice, clWelfare,
          ivClose, llTab, smtRefresh, tvLetter, tvLetterNum, tvNotice, tvNoticeNum, tvWelfare,
          tvWelfareNum, viewPage);
    }
    // Example: with tv_notice_num and view_page both missing, nine lookups pass, the block is left
    // with id at R.id.tv_notice_num, and only that name reaches the message; view_page is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
