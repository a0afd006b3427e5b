/*
 * Inflates or wraps the module_act_reward_layout tree and exposes its NestedScrollView root plus
 * nine child views as final fields. inflate builds the tree and hands it to bind. bind can also be
 * used on an existing tree, and it finds every child by id before the private constructor runs, so
 * a returned binding never holds a null field. Any missing child makes bind throw.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.CircleImageView;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.switcher.AutoViewSwitcher;

public final class ModuleActRewardLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RefreshView btn1Text;

  /**
   * btn1View and btn5View are typed as plain View, so any view class at act_btn1_v and act_btn5_v
   * binds without a type mismatch.
   */
  @NonNull
  public final View btn1View;

  @NonNull
  public final RefreshView btn5Text;

  @NonNull
  public final View btn5View;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CircleImageView numIcon;

  @NonNull
  public final RefreshView numText;

  /**
   * The RecyclerView found at act_rv; this binding only holds it and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoViewSwitcher switcher;

  private ModuleActRewardLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RefreshView btn1Text, @NonNull View btn1View, @NonNull RefreshView btn5Text,
      @NonNull View btn5View, @NonNull AppCompatImageView image, @NonNull CircleImageView numIcon,
      @NonNull RefreshView numText, @NonNull RecyclerView recyclerView,
      @NonNull AutoViewSwitcher switcher) {
    this.rootView = rootView;
    this.btn1Text = btn1Text;
    this.btn1View = btn1View;
    this.btn5Text = btn5Text;
    this.btn5View = btn5View;
    this.image = image;
    this.numIcon = numIcon;
    this.numText = numText;
    this.recyclerView = recyclerView;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root detached, with no parent-derived layout
    // params, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent; when
    // attachToParent is true the next lines attach the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.module_act_reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActRewardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // For example, if act_btn1_tv and act_btn1_v are found but act_btn5_tv is not, the last six
    // lookups are skipped and the exception names act_btn5_tv.
    missingId: {
      id = R.id.act_btn1_tv;
      RefreshView btn1Text = ViewBindings.findChildViewById(rootView, id);
      if (btn1Text == null) {
        break missingId;
      }

      id = R.id.act_btn1_v;
      View btn1View = ViewBindings.findChildViewById(rootView, id);
      if (btn1View == null) {
        break missingId;
      }

      id = R.id.act_btn5_tv;
      RefreshView btn5Text = ViewBindings.findChildViewById(rootView, id);
      if (btn5Text == null) {
        break missingId;
      }

      id = R.id.act_btn5_v;
      View btn5View = ViewBindings.findChildViewById(rootView, id);
      if (btn5View == null) {
        break missingId;
      }

      id = R.id.act_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.act_num_iv;
      CircleImageView numIcon = ViewBindings.findChildViewById(rootView, id);
      if (numIcon == null) {
        break missingId;
      }

      id = R.id.act_num_tv;
      RefreshView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.act_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.act_switcher;
      AutoViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the top
      // view is not a NestedScrollView.
      return new ModuleActRewardLayoutBinding((NestedScrollView) rootView, btn1Text, btn1View,
          btn5Text, btn5View, image, numIcon, numText, recyclerView, switcher);
    }
    // The resource name, such as com.jalnevik.jswj:id/act_btn5_tv, goes into the message in place
    // of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
