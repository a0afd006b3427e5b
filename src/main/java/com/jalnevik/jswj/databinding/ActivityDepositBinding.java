/*
 * Binds the activity_deposit layout, whose root is a FixRefreshLayout, to seventeen typed public
 * views. inflate builds the tree and passes it to bind, which looks up sixteen children by ID in a
 * fixed order and throws a NullPointerException naming the first one missing. The refreshLayout
 * field is not looked up at all: bind takes it from the root itself, so refreshLayout and
 * getRoot() return the same object. Instances exist only after every lookup has succeeded.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.FixRefreshLayout;
import com.jalnevik.jswj.widget.MyViewPager;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.appbar.MyAppBarLayout;

public final class ActivityDepositBinding implements ViewBinding {
  /**
   * Same instance as the public refreshLayout field; it is kept private and exposed through
   * getRoot().
   */
  @NonNull
  private final FixRefreshLayout rootView;

  @NonNull
  public final MyAppBarLayout appBar;

  @NonNull
  public final LinearLayout commTabCard;

  @NonNull
  public final LinearLayout commTabExchange;

  @NonNull
  public final LinearLayout commTabGift;

  @NonNull
  public final HorizontalScrollView commTabRoot;

  @NonNull
  public final LinearLayout commTabSupply;

  @NonNull
  public final LinearLayout commTabTz;

  @NonNull
  public final LinearLayout commTabVip;

  @NonNull
  public final LinearLayout dayMainRoot;

  @NonNull
  public final RecyclerView dayMainRv;

  @NonNull
  public final RefreshView dayMainTv;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTitle;

  /**
   * Holds the same reference as rootView, giving public field access to the root without calling
   * getRoot().
   */
  @NonNull
  public final FixRefreshLayout refreshLayout;

  @NonNull
  public final RefreshView tvRecord;

  @NonNull
  public final MyViewPager viewPage;

  @NonNull
  public final View viewZw;

  /**
   * The argument list in bind must follow this parameter order exactly. Seven parameters are
   * LinearLayout and several others share a type, so a swapped pair would still compile but bind
   * the wrong view to a field.
   */
  private ActivityDepositBinding(@NonNull FixRefreshLayout rootView,
      @NonNull MyAppBarLayout appBar, @NonNull LinearLayout commTabCard,
      @NonNull LinearLayout commTabExchange, @NonNull LinearLayout commTabGift,
      @NonNull HorizontalScrollView commTabRoot, @NonNull LinearLayout commTabSupply,
      @NonNull LinearLayout commTabTz, @NonNull LinearLayout commTabVip,
      @NonNull LinearLayout dayMainRoot, @NonNull RecyclerView dayMainRv,
      @NonNull RefreshView dayMainTv, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivTitle, @NonNull FixRefreshLayout refreshLayout,
      @NonNull RefreshView tvRecord, @NonNull MyViewPager viewPage, @NonNull View viewZw) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.commTabCard = commTabCard;
    this.commTabExchange = commTabExchange;
    this.commTabGift = commTabGift;
    this.commTabRoot = commTabRoot;
    this.commTabSupply = commTabSupply;
    this.commTabTz = commTabTz;
    this.commTabVip = commTabVip;
    this.dayMainRoot = dayMainRoot;
    this.dayMainRv = dayMainRv;
    this.dayMainTv = dayMainTv;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.refreshLayout = refreshLayout;
    this.tvRecord = tvRecord;
    this.viewPage = viewPage;
    this.viewZw = viewZw;
  }

  @Override
  @NonNull
  public FixRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params and stays detached until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the FixRefreshLayout itself rather than the
    // parent; bind depends on receiving that root. A null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups stop at the first null. For example, if both commTab_gift and view_page are absent,
    // id is left as R.id.commTab_gift, and only that name appears in the message.
    missingId: {
      id = R.id.app_bar;
      MyAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.commTab_card;
      LinearLayout commTabCard = ViewBindings.findChildViewById(rootView, id);
      if (commTabCard == null) {
        break missingId;
      }

      id = R.id.commTab_exchange;
      LinearLayout commTabExchange = ViewBindings.findChildViewById(rootView, id);
      if (commTabExchange == null) {
        break missingId;
      }

      id = R.id.commTab_gift;
      LinearLayout commTabGift = ViewBindings.findChildViewById(rootView, id);
      if (commTabGift == null) {
        break missingId;
      }

      id = R.id.commTab_root;
      HorizontalScrollView commTabRoot = ViewBindings.findChildViewById(rootView, id);
      if (commTabRoot == null) {
        break missingId;
      }

      id = R.id.commTab_supply;
      LinearLayout commTabSupply = ViewBindings.findChildViewById(rootView, id);
      if (commTabSupply == null) {
        break missingId;
      }

      id = R.id.commTab_tz;
      LinearLayout commTabTz = ViewBindings.findChildViewById(rootView, id);
      if (commTabTz == null) {
        break missingId;
      }

      id = R.id.commTab_vip;
      LinearLayout commTabVip = ViewBindings.findChildViewById(rootView, id);
      if (commTabVip == null) {
        break missingId;
      }

      id = R.id.day_main_root;
      LinearLayout dayMainRoot = ViewBindings.findChildViewById(rootView, id);
      if (dayMainRoot == null) {
        break missingId;
      }

      id = R.id.day_main_rv;
      RecyclerView dayMainRv = ViewBindings.findChildViewById(rootView, id);
      if (dayMainRv == null) {
        break missingId;
      }

      id = R.id.day_main_tv;
      RefreshView dayMainTv = ViewBindings.findChildViewById(rootView, id);
      if (dayMainTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The root is taken by a direct cast instead of an ID lookup, and id is not updated here. If
      // the root is not a FixRefreshLayout, this throws ClassCastException before tv_record,
      // view_page and view_zw are checked. The later lookups each set id before they run, so a
      // failure after this step still reports the right name.
      FixRefreshLayout refreshLayout = (FixRefreshLayout) rootView;

      id = R.id.tv_record;
      RefreshView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.view_page;
      MyViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.view_zw;
      View viewZw = ViewBindings.findChildViewById(rootView, id);
      if (viewZw == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so it and refreshLayout end up as the same
      // reference.
      return new ActivityDepositBinding((FixRefreshLayout) rootView, appBar, commTabCard,
          commTabExchange, commTabGift, commTabRoot, commTabSupply, commTabTz, commTabVip,
          dayMainRoot, dayMainRv, dayMainTv, ivBack, ivTitle, refreshLayout, tvRecord, viewPage,
          viewZw);
    }
    // id holds the ID of the first lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
