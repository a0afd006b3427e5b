/*
 * Binds the visitor message item layout, whose root is a LinearLayout, and holds a level icon, a
 * level text and a name text. inflate creates the tree from the item_game_visitor_msg layout and
 * hands the root to bind. bind resolves six fields through only three IDs: levelIcon, levelView
 * and nameView repeat the lookups for ivLv, tvLv and tvName. Any absent ID stops bind with an
 * exception that names it, so a returned binding has no null fields.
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
import com.jalnevik.jswj.widget.RefreshView;

public final class ItemGameVisitorMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLv;

  @NonNull
  public final RefreshView tvLv;

  @NonNull
  public final RefreshView tvName;

  /**
   * Second name for the view held in ivLv, since bind looks both up by iv_lv; levelView and
   * nameView likewise alias tvLv and tvName.
   */
  @NonNull
  public final AppCompatImageView levelIcon;

  @NonNull
  public final RefreshView levelView;

  @NonNull
  public final RefreshView nameView;

  /**
   * Takes views in field order, and three of the parameters share the RefreshView type. Swapping
   * two of them in the call from bind would still compile but would bind the wrong views.
   */
  private ItemGameVisitorMsgBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLv, @NonNull RefreshView tvLv, @NonNull RefreshView tvName,
      @NonNull AppCompatImageView levelIcon, @NonNull RefreshView levelView,
      @NonNull RefreshView nameView) {
    this.rootView = rootView;
    this.ivLv = ivLv;
    this.tvLv = tvLv;
    this.tvName = tvName;
    this.levelIcon = levelIcon;
    this.levelView = levelView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameVisitorMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameVisitorMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root rather than
    // the parent; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_game_visitor_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameVisitorMsgBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order iv_lv, tv_lv, tv_name. If both tv_lv and tv_name were absent, the
    // break at tv_lv leaves id on tv_lv, so only that name is reported.
    missingId: {
      id = R.id.iv_lv;
      AppCompatImageView ivLv = ViewBindings.findChildViewById(rootView, id);
      if (ivLv == null) {
        break missingId;
      }

      id = R.id.tv_lv;
      RefreshView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RefreshView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This ID was already found above on the same unchanged root, so this and the next two
      // lookups return the views already found and cannot be the first failure.
      id = R.id.iv_lv;
      AppCompatImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.tv_lv;
      RefreshView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RefreshView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new ItemGameVisitorMsgBinding((LinearLayout) rootView, ivLv, tvLv, tvName, levelIcon,
          levelView, nameView);
    }
    // getResourceName gives the full package:type/entry name of the failed ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
