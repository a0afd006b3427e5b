/*
 * Inflates or wraps the item_user_head_layout tree and exposes its root LinearLayout plus
 * twenty-four child views, grouped by name into coin, exchange, invite, level, medal and score
 * parts. Either inflate overload builds the tree and passes it to bind. bind can also be called on
 * an existing tree, and it looks up every child by id before the private constructor runs, so a
 * returned binding has no null field. A missing child, or a child of the wrong class, makes bind
 * throw instead of returning.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.MyEditText;
import com.jalnevik.jswj.widget.RefreshView;

/**
 * Field names do not repeat the layout ids: each field is bound in bind from a head_ id, such as
 * coinAddIcon from head_coin_add_iv, so renaming an id means editing the matching line in bind,
 * not the field.
 */
public final class ItemUserHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView coinAddIcon;

  @NonNull
  public final AppCompatImageView coinIcon;

  /**
   * Like levelRoot, scoreRoot and inviteEditRoot, this ConstraintLayout is found by its own id and
   * bound alongside the other views, not reached through them.
   */
  @NonNull
  public final ConstraintLayout coinRoot;

  @NonNull
  public final RefreshView coinText;

  @NonNull
  public final RefreshView exchangeConfirm;

  /**
   * exchangeEdit and inviteEdit are typed as MyEditText, so the views at those ids must be of that
   * class, or bind fails with ClassCastException.
   */
  @NonNull
  public final MyEditText exchangeEdit;

  @NonNull
  public final AppCompatImageView exchangeIcon;

  @NonNull
  public final AppCompatImageView inviteEditAw;

  @NonNull
  public final RefreshView inviteEditConfirm;

  @NonNull
  public final MyEditText inviteEdit;

  @NonNull
  public final AppCompatImageView inviteEditIcon;

  @NonNull
  public final ConstraintLayout inviteEditRoot;

  @NonNull
  public final RefreshView inviteEditText;

  @NonNull
  public final AppCompatImageView levelIcon;

  /**
   * levelProgress and medalProgress are typed as plain ProgressBar, so any ProgressBar subclass
   * placed at those ids also binds.
   */
  @NonNull
  public final ProgressBar levelProgress;

  @NonNull
  public final ConstraintLayout levelRoot;

  @NonNull
  public final RefreshView levelTip;

  @NonNull
  public final RefreshView levelText;

  @NonNull
  public final ProgressBar medalProgress;

  @NonNull
  public final RefreshView medalTip;

  @NonNull
  public final RefreshView medalText;

  @NonNull
  public final AppCompatImageView scoreIcon;

  @NonNull
  public final ConstraintLayout scoreRoot;

  @NonNull
  public final RefreshView scoreText;

  /**
   * Receives the twenty-four views in the same order bind finds them and keeps them unchanged;
   * being private, it is reached only from bind.
   */
  private ItemUserHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView coinAddIcon, @NonNull AppCompatImageView coinIcon,
      @NonNull ConstraintLayout coinRoot, @NonNull RefreshView coinText,
      @NonNull RefreshView exchangeConfirm, @NonNull MyEditText exchangeEdit,
      @NonNull AppCompatImageView exchangeIcon, @NonNull AppCompatImageView inviteEditAw,
      @NonNull RefreshView inviteEditConfirm, @NonNull MyEditText inviteEdit,
      @NonNull AppCompatImageView inviteEditIcon, @NonNull ConstraintLayout inviteEditRoot,
      @NonNull RefreshView inviteEditText, @NonNull AppCompatImageView levelIcon,
      @NonNull ProgressBar levelProgress, @NonNull ConstraintLayout levelRoot,
      @NonNull RefreshView levelTip, @NonNull RefreshView levelText,
      @NonNull ProgressBar medalProgress, @NonNull RefreshView medalTip,
      @NonNull RefreshView medalText, @NonNull AppCompatImageView scoreIcon,
      @NonNull ConstraintLayout scoreRoot, @NonNull RefreshView scoreText) {
    this.rootView = rootView;
    this.coinAddIcon = coinAddIcon;
    this.coinIcon = coinIcon;
    this.coinRoot = coinRoot;
    this.coinText = coinText;
    this.exchangeConfirm = exchangeConfirm;
    this.exchangeEdit = exchangeEdit;
    this.exchangeIcon = exchangeIcon;
    this.inviteEditAw = inviteEditAw;
    this.inviteEditConfirm = inviteEditConfirm;
    this.inviteEdit = inviteEdit;
    this.inviteEditIcon = inviteEditIcon;
    this.inviteEditRoot = inviteEditRoot;
    this.inviteEditText = inviteEditText;
    this.levelIcon = levelIcon;
    this.levelProgress = levelProgress;
    this.levelRoot = levelRoot;
    this.levelTip = levelTip;
    this.levelText = levelText;
    this.medalProgress = medalProgress;
    this.medalTip = medalTip;
    this.medalText = medalText;
    this.scoreIcon = scoreIcon;
    this.scoreRoot = scoreRoot;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a parent, and the
    // caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false builds layout params for parent's type without attaching, so the
    // next step attaches the root at most once.
    View root = inflater.inflate(R.layout.item_user_head_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws while the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemUserHeadLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in alphabetical order of the id names. For example, if every coin and exchange
    // view is found but head_invite_edit__aw is missing, the remaining sixteen lookups are skipped
    // and the message names that id.
    missingId: {
      id = R.id.head_coin_add_iv;
      // findChildViewById searches below the root and returns null when nothing matches; the type
      // is checked at this assignment, so a view of another class throws ClassCastException rather
      // than breaking out.
      AppCompatImageView coinAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinAddIcon == null) {
        break missingId;
      }

      id = R.id.head_coin_iv;
      AppCompatImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.head_coin_root;
      ConstraintLayout coinRoot = ViewBindings.findChildViewById(rootView, id);
      if (coinRoot == null) {
        break missingId;
      }

      id = R.id.head_coin_tv;
      RefreshView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.head_exchange_confirm;
      RefreshView exchangeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (exchangeConfirm == null) {
        break missingId;
      }

      id = R.id.head_exchange_et;
      MyEditText exchangeEdit = ViewBindings.findChildViewById(rootView, id);
      if (exchangeEdit == null) {
        break missingId;
      }

      id = R.id.head_exchange_iv;
      AppCompatImageView exchangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIcon == null) {
        break missingId;
      }

      // The id has two underscores before aw, and the layout must declare exactly that name for
      // this lookup to find the view.
      id = R.id.head_invite_edit__aw;
      AppCompatImageView inviteEditAw = ViewBindings.findChildViewById(rootView, id);
      if (inviteEditAw == null) {
        break missingId;
      }

      id = R.id.head_invite_edit_confirm;
      RefreshView inviteEditConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inviteEditConfirm == null) {
        break missingId;
      }

      id = R.id.head_invite_edit_et;
      MyEditText inviteEdit = ViewBindings.findChildViewById(rootView, id);
      if (inviteEdit == null) {
        break missingId;
      }

      id = R.id.head_invite_edit_iv;
      AppCompatImageView inviteEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviteEditIcon == null) {
        break missingId;
      }

      id = R.id.head_invite_edit_root;
      ConstraintLayout inviteEditRoot = ViewBindings.findChildViewById(rootView, id);
      if (inviteEditRoot == null) {
        break missingId;
      }

      id = R.id.head_invite_edit_tv;
      RefreshView inviteEditText = ViewBindings.findChildViewById(rootView, id);
      if (inviteEditText == null) {
        break missingId;
      }

      id = R.id.head_level_iv;
      AppCompatImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.head_level_pb;
      ProgressBar levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.head_level_root;
      ConstraintLayout levelRoot = ViewBindings.findChildViewById(rootView, id);
      if (levelRoot == null) {
        break missingId;
      }

      id = R.id.head_level_tip;
      RefreshView levelTip = ViewBindings.findChildViewById(rootView, id);
      if (levelTip == null) {
        break missingId;
      }

      id = R.id.head_level_tv;
      RefreshView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.head_medal_pb;
      ProgressBar medalProgress = ViewBindings.findChildViewById(rootView, id);
      if (medalProgress == null) {
        break missingId;
      }

      id = R.id.head_medal_tip;
      RefreshView medalTip = ViewBindings.findChildViewById(rootView, id);
      if (medalTip == null) {
        break missingId;
      }

      id = R.id.head_medal_tv;
      RefreshView medalText = ViewBindings.findChildViewById(rootView, id);
      if (medalText == null) {
        break missingId;
      }

      id = R.id.head_score_iv;
      AppCompatImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreIcon == null) {
        break missingId;
      }

      id = R.id.head_score_root;
      ConstraintLayout scoreRoot = ViewBindings.findChildViewById(rootView, id);
      if (scoreRoot == null) {
        break missingId;
      }

      id = R.id.head_score_tv;
      RefreshView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the cast requires the layout's top
      // view to be a LinearLayout, or it throws ClassCastException.
      return new ItemUserHeadLayoutBinding((LinearLayout) rootView, coinAddIcon, coinIcon, coinRoot,
          coinText, exchangeConfirm, exchangeEdit, exchangeIcon, inviteEditAw, inviteEditConfirm,
          inviteEdit, inviteEditIcon, inviteEditRoot, inviteEditText, levelIcon, levelProgress,
          levelRoot, levelTip, levelText, medalProgress, medalTip, medalText, scoreIcon, scoreRoot,
          scoreText);
    }
    // getResourceName gives the full name, such as com.jalnevik.jswj:id/head_invite_edit__aw, so
    // the message identifies the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
