/*
 * Binds the module_adventure_task_item_invite layout, rooted in a LinearLayout, to typed fields.
 * The layout shows an invite code, a copy container, a go control, a RecyclerView, a LinearLayout
 * with coin, score and another text view, and a plain view. bind resolves nine IDs into nineteen
 * fields, looking up task_invite_code and task_invite_rv three times each; only task_invite_view
 * gets a single field. The first absent ID stops binding with a NullPointerException naming it.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;

public final class ModuleAdventureTaskItemInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshView taskInviteCode;

  @NonNull
  public final FrameLayout taskInviteCopy;

  @NonNull
  public final RefreshView taskInviteGo;

  @NonNull
  public final RecyclerView taskInviteRv;

  @NonNull
  public final RefreshView taskInviteUn;

  @NonNull
  public final RefreshView taskInviteUnCoin;

  @NonNull
  public final LinearLayout taskInviteUnRoot;

  @NonNull
  public final RefreshView taskInviteUnScore;

  /**
   * Plain View type, so no widget-specific methods are available without a cast. task_invite_view
   * has no second field.
   */
  @NonNull
  public final View taskInviteView;

  @NonNull
  public final RefreshView coinText;

  @NonNull
  public final FrameLayout copyLayout;

  /**
   * emptyView is read from task_invite_un_root, so it is the same LinearLayout also held as
   * taskInviteUnRoot.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RefreshView goButton;

  /**
   * inviteCode and inviteCodeView both come from task_invite_code, as does taskInviteCode, so all
   * three are one RefreshView.
   */
  @NonNull
  public final RefreshView inviteCode;

  @NonNull
  public final RefreshView inviteCodeView;

  /**
   * inviteList and recycler are both task_invite_rv, the same RecyclerView as taskInviteRv.
   * Setting an adapter through one replaces it for all three names.
   */
  @NonNull
  public final RecyclerView inviteList;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RefreshView scoreText;

  /**
   * unlockView is the task_invite_un view, also held as taskInviteUn.
   */
  @NonNull
  public final RefreshView unlockView;

  /**
   * Holds twenty references including the root, and bind is its only caller. With so many
   * same-typed RefreshView parameters, argument order alone ties each view to its field.
   */
  private ModuleAdventureTaskItemInviteBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshView taskInviteCode, @NonNull FrameLayout taskInviteCopy,
      @NonNull RefreshView taskInviteGo, @NonNull RecyclerView taskInviteRv,
      @NonNull RefreshView taskInviteUn, @NonNull RefreshView taskInviteUnCoin,
      @NonNull LinearLayout taskInviteUnRoot, @NonNull RefreshView taskInviteUnScore,
      @NonNull View taskInviteView, @NonNull RefreshView coinText, @NonNull FrameLayout copyLayout,
      @NonNull LinearLayout emptyView, @NonNull RefreshView goButton,
      @NonNull RefreshView inviteCode, @NonNull RefreshView inviteCodeView,
      @NonNull RecyclerView inviteList, @NonNull RecyclerView recycler,
      @NonNull RefreshView scoreText, @NonNull RefreshView unlockView) {
    this.rootView = rootView;
    this.taskInviteCode = taskInviteCode;
    this.taskInviteCopy = taskInviteCopy;
    this.taskInviteGo = taskInviteGo;
    this.taskInviteRv = taskInviteRv;
    this.taskInviteUn = taskInviteUn;
    this.taskInviteUnCoin = taskInviteUnCoin;
    this.taskInviteUnRoot = taskInviteUnRoot;
    this.taskInviteUnScore = taskInviteUnScore;
    this.taskInviteView = taskInviteView;
    this.coinText = coinText;
    this.copyLayout = copyLayout;
    this.emptyView = emptyView;
    this.goButton = goButton;
    this.inviteCode = inviteCode;
    this.inviteCodeView = inviteCodeView;
    this.inviteList = inviteList;
    this.recycler = recycler;
    this.scoreText = scoreText;
    this.unlockView = unlockView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAdventureTaskItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAdventureTaskItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the layout root; the parent argument only
    // shapes layout params.
    View root = inflater.inflate(R.layout.module_adventure_task_item_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAdventureTaskItemInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first nine lookups cover every ID once. The later ten repeat them on the unchanged
      // tree and therefore pass whenever these do.
      id = R.id.task_invite_code;
      RefreshView taskInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (taskInviteCode == null) {
        break missingId;
      }

      id = R.id.task_invite_copy;
      FrameLayout taskInviteCopy = ViewBindings.findChildViewById(rootView, id);
      if (taskInviteCopy == null) {
        break missingId;
      }

      id = R.id.task_invite_go;
      RefreshView taskInviteGo = ViewBindings.findChildViewById(rootView, id);
      if (taskInviteGo == null) {
        break missingId;
      }

      id = R.id.task_invite_rv;
      RecyclerView taskInviteRv = ViewBindings.findChildViewById(rootView, id);
      if (taskInviteRv == null) {
        break missingId;
      }

      id = R.id.task_invite_un;
      RefreshView taskInviteUn = ViewBindings.findChildViewById(rootView, id);
      if (taskInviteUn == null) {
        break missingId;
      }

      id = R.id.task_invite_un_coin;
      RefreshView taskInviteUnCoin = ViewBindings.findChildViewById(rootView, id);
      if (taskInviteUnCoin == null) {
        break missingId;
      }

      id = R.id.task_invite_un_root;
      LinearLayout taskInviteUnRoot = ViewBindings.findChildViewById(rootView, id);
      if (taskInviteUnRoot == null) {
        break missingId;
      }

      id = R.id.task_invite_un_score;
      RefreshView taskInviteUnScore = ViewBindings.findChildViewById(rootView, id);
      if (taskInviteUnScore == null) {
        break missingId;
      }

      // task_invite_view is the last new ID, so a layout missing only this view fails here after
      // the eight before it were found.
      id = R.id.task_invite_view;
      View taskInviteView = ViewBindings.findChildViewById(rootView, id);
      if (taskInviteView == null) {
        break missingId;
      }

      id = R.id.task_invite_un_coin;
      RefreshView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.task_invite_copy;
      FrameLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.task_invite_un_root;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.task_invite_go;
      RefreshView goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.task_invite_code;
      RefreshView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      // Third lookup of task_invite_code; the result goes to inviteCodeView. Like the second
      // lookup, it cannot be null once the first has passed.
      id = R.id.task_invite_code;
      RefreshView inviteCodeView = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeView == null) {
        break missingId;
      }

      id = R.id.task_invite_rv;
      RecyclerView inviteList = ViewBindings.findChildViewById(rootView, id);
      if (inviteList == null) {
        break missingId;
      }

      id = R.id.task_invite_rv;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.task_invite_un_score;
      RefreshView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.task_invite_un;
      RefreshView unlockView = ViewBindings.findChildViewById(rootView, id);
      if (unlockView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and the nineteen child arguments follow the
      // constructor's parameter order exactly.
      return new ModuleAdventureTaskItemInviteBinding((LinearLayout) rootView, taskInviteCode,
          taskInviteCopy, taskInviteGo, taskInviteRv, taskInviteUn, taskInviteUnCoin,
          taskInviteUnRoot, taskInviteUnScore, taskInviteView, coinText, copyLayout, emptyView,
          goButton, inviteCode, inviteCodeView, inviteList, recycler, scoreText, unlockView);
    }
    // id still holds the value from the failing step, so the message names that ID. For example,
    // it is task_invite_copy when the code view exists but the copy container does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
