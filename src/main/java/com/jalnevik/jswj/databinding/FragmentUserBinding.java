/*
 * Binds the views of the fragment_user layout into one object of final fields, so callers reach
 * each child through a typed reference instead of repeated lookups. The inflate overloads build
 * the layout and hand its root to bind. bind resolves every required child by id and either builds
 * the binding or throws, naming the first id it could not find. The layout root is a
 * FixRefreshLayout and also serves as refreshLayout, so getRoot and refreshLayout return the same
 * object.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.FixRefreshLayout;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.imgageview.RoundedImageView;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final FixRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView bgContent;

  @NonNull
  public final RecyclerView rv;

  /**
   * Same object as rootView: bind casts the root itself instead of searching its children for this
   * field.
   */
  @NonNull
  public final FixRefreshLayout refreshLayout;

  @NonNull
  public final RoundedImageView userHead;

  @NonNull
  public final RefreshView userId;

  @NonNull
  public final ConstraintLayout userKf;

  @NonNull
  public final ConstraintLayout userMsg;

  @NonNull
  public final RefreshView userMsgNum;

  @NonNull
  public final RefreshView userName;

  @NonNull
  public final View userViewZw;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * each argument is stored in the field of the same name.
   */
  private FragmentUserBinding(@NonNull FixRefreshLayout rootView,
      @NonNull AppCompatImageView bgContent, @NonNull RecyclerView rv,
      @NonNull FixRefreshLayout refreshLayout, @NonNull RoundedImageView userHead,
      @NonNull RefreshView userId, @NonNull ConstraintLayout userKf,
      @NonNull ConstraintLayout userMsg, @NonNull RefreshView userMsgNum,
      @NonNull RefreshView userName, @NonNull View userViewZw) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.rv = rv;
    this.refreshLayout = refreshLayout;
    this.userHead = userHead;
    this.userId = userId;
    this.userKf = userKf;
    this.userMsg = userMsg;
    this.userMsgNum = userMsgNum;
    this.userName = userName;
    this.userViewZw = userViewZw;
  }

  @Override
  @NonNull
  public FixRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is returned
   * unattached.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets the parent only supply layout params, and the root is
   * added by hand afterwards; passing true to inflater.inflate would return the parent instead of
   * the item root. A true attachToParent with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The generic lookups assign straight to typed locals, so a view of the wrong class under a
   * required id throws ClassCastException here rather than leaving the block.
   */
  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the exception names the first
    // missing view, e.g. "Missing required view with ID: com.jalnevik.jswj:id/rv".
    missingId: {
      id = R.id.bg_content;
      AppCompatImageView bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root that is not a FixRefreshLayout throws
      // ClassCastException instead of the missing-view message.
      FixRefreshLayout refreshLayout = (FixRefreshLayout) rootView;

      id = R.id.user_head;
      RoundedImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_id;
      RefreshView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_kf;
      ConstraintLayout userKf = ViewBindings.findChildViewById(rootView, id);
      if (userKf == null) {
        break missingId;
      }

      id = R.id.user_msg;
      ConstraintLayout userMsg = ViewBindings.findChildViewById(rootView, id);
      if (userMsg == null) {
        break missingId;
      }

      id = R.id.user_msg_num;
      RefreshView userMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (userMsgNum == null) {
        break missingId;
      }

      id = R.id.user_name;
      RefreshView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_view_zw;
      View userViewZw = ViewBindings.findChildViewById(rootView, id);
      if (userViewZw == null) {
        break missingId;
      }

      return new FragmentUserBinding((FixRefreshLayout) rootView, bgContent, rv, refreshLayout,
          userHead, userId, userKf, userMsg, userMsgNum, userName, userViewZw);
    }
    // Example: with bg_content and rv present but user_head absent, the third break leaves id at
    // R.id.user_head. The root cast between those lookups never changes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
