/*
 * Gives typed access to the views of the dialog_tz_game layout, whose root is a ConstraintLayout.
 * Both inflate overloads inflate the layout and pass its root to bind. bind searches 23 distinct
 * ids and either builds the binding through the private constructor or throws naming the first
 * missing id. Many public fields are aliases: bind looks some ids up two or three times and casts
 * the root into three further fields, so several fields point to one view object. Changing a view
 * through one name, such as hiding tzExitBtn, changes what the other name shows, here tzExit.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.TimeDateRefreshView;
import com.jalnevik.jswj.widget.switcher.AutoViewSwitcher;

public final class DialogTzGameBinding implements ViewBinding {
  /**
   * The view given to bind, cast; rootLayout, tzContent and tzRoot hold this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tzBg;

  /**
   * Same view as tzButton and tzGoBtn, all three found by tz_btn.
   */
  @NonNull
  public final RefreshView tzBtn;

  @NonNull
  public final RefreshView tzBtn1;

  @NonNull
  public final AppCompatImageView tzClose;

  /**
   * Same TimeDateRefreshView as tzCountdown; both come from tz_date.
   */
  @NonNull
  public final TimeDateRefreshView tzDate;

  @NonNull
  public final LinearLayout tzDateRoot;

  @NonNull
  public final AppCompatImageView tzExit;

  @NonNull
  public final AppCompatImageView tzExit1;

  @NonNull
  public final RecyclerView tzGameRv;

  /**
   * A plain View found by tz_line_v; tzTaskLayout holds the same object.
   */
  @NonNull
  public final View tzLineV;

  @NonNull
  public final RefreshView tzNum;

  @NonNull
  public final RecyclerView tzRatingRv;

  /**
   * Not looked up: bind sets it to the root itself, so it is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RefreshView tzScore;

  @NonNull
  public final LinearLayout tzScoreNumRoot;

  @NonNull
  public final AutoViewSwitcher tzSwitcher;

  @NonNull
  public final LinearLayout tzSwitcherRoot;

  @NonNull
  public final AppCompatImageView tzTipIv;

  @NonNull
  public final RefreshView tzTipTv;

  @NonNull
  public final AppCompatImageView tzTitleIv;

  @NonNull
  public final RefreshView tzTitleTv;

  @NonNull
  public final RefreshView tzTitleTv1;

  @NonNull
  public final RefreshView tzTitleTvNum;

  @NonNull
  public final AppCompatImageView tzTrophy;

  /**
   * Found by tz_score, so it is the same view as tzScore.
   */
  @NonNull
  public final RefreshView tzBasicScoreTv;

  /**
   * Found by tz_btn, so it is the same view as tzBtn and tzGoBtn.
   */
  @NonNull
  public final RefreshView tzButton;

  /**
   * Another cast of the root, identical to rootLayout and tzRoot.
   */
  @NonNull
  public final ConstraintLayout tzContent;

  /**
   * Found by tz_exit1, so it is tzExit1 under another name.
   */
  @NonNull
  public final AppCompatImageView tzContinueExitBtn;

  /**
   * Found by tz_date, so it is the same view as tzDate.
   */
  @NonNull
  public final TimeDateRefreshView tzCountdown;

  /**
   * Found by tz_date_root, so it is the same LinearLayout as tzDateRoot.
   */
  @NonNull
  public final LinearLayout tzCountdownLayout;

  /**
   * Found by tz_exit, so it is the same view as tzExit.
   */
  @NonNull
  public final AppCompatImageView tzExitBtn;

  /**
   * Found by tz_num, so it is the same view as tzNum.
   */
  @NonNull
  public final RefreshView tzFinishTimesTv;

  /**
   * Found by tz_title_tv1, so it is the same view as tzTitleTv1.
   */
  @NonNull
  public final RefreshView tzGameTitleTv;

  /**
   * Found by tz_game_rv, so it is the same RecyclerView as tzGameRv; setting an adapter through
   * one sets it for both.
   */
  @NonNull
  public final RecyclerView tzGameTypeList;

  /**
   * The third field for tz_btn, alongside tzBtn and tzButton.
   */
  @NonNull
  public final RefreshView tzGoBtn;

  /**
   * Found by tz_close, so it is the same view as tzClose.
   */
  @NonNull
  public final AppCompatImageView tzHiddenView;

  /**
   * Found by tz_rating_rv, so it is the same RecyclerView as tzRatingRv.
   */
  @NonNull
  public final RecyclerView tzRatList;

  /**
   * The third cast of the root, identical to rootLayout and tzContent.
   */
  @NonNull
  public final ConstraintLayout tzRoot;

  /**
   * Found by tz_title_tv_num, so it is the same view as tzTitleTvNum.
   */
  @NonNull
  public final RefreshView tzScoreTv;

  /**
   * Found by tz_btn1, so it is the same view as tzBtn1.
   */
  @NonNull
  public final RefreshView tzStartBtn;

  /**
   * Found by tz_switcher_root, so it is the same LinearLayout as tzSwitcherRoot.
   */
  @NonNull
  public final LinearLayout tzSwitcherLayout;

  /**
   * Found by tz_switcher, so it is the same AutoViewSwitcher as tzSwitcher.
   */
  @NonNull
  public final AutoViewSwitcher tzSwitcherView;

  /**
   * Found by tz_line_v, so it is the same plain View as tzLineV.
   */
  @NonNull
  public final View tzTaskLayout;

  /**
   * Found by tz_tip_tv, so it is the same view as tzTipTv.
   */
  @NonNull
  public final RefreshView tzTaskTitleTv;

  /**
   * Found by tz_tip_iv, so it is the same image view as tzTipIv.
   */
  @NonNull
  public final AppCompatImageView tzTipBtn;

  /**
   * Found by tz_trophy, so it is the same view as tzTrophy.
   */
  @NonNull
  public final AppCompatImageView tzTrophyIv;

  /**
   * Called only from bind. Arguments arrive in field order, and aliased fields receive the same
   * object two or three times.
   */
  private DialogTzGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tzBg, @NonNull RefreshView tzBtn, @NonNull RefreshView tzBtn1,
      @NonNull AppCompatImageView tzClose, @NonNull TimeDateRefreshView tzDate,
      @NonNull LinearLayout tzDateRoot, @NonNull AppCompatImageView tzExit,
      @NonNull AppCompatImageView tzExit1, @NonNull RecyclerView tzGameRv, @NonNull View tzLineV,
      @NonNull RefreshView tzNum, @NonNull RecyclerView tzRatingRv,
      @NonNull ConstraintLayout rootLayout, @NonNull RefreshView tzScore,
      @NonNull LinearLayout tzScoreNumRoot, @NonNull AutoViewSwitcher tzSwitcher,
      @NonNull LinearLayout tzSwitcherRoot, @NonNull AppCompatImageView tzTipIv,
      @NonNull RefreshView tzTipTv, @NonNull AppCompatImageView tzTitleIv,
      @NonNull RefreshView tzTitleTv, @NonNull RefreshView tzTitleTv1,
      @NonNull RefreshView tzTitleTvNum, @NonNull AppCompatImageView tzTrophy,
      @NonNull RefreshView tzBasicScoreTv, @NonNull RefreshView tzButton,
      @NonNull ConstraintLayout tzContent, @NonNull AppCompatImageView tzContinueExitBtn,
      @NonNull TimeDateRefreshView tzCountdown, @NonNull LinearLayout tzCountdownLayout,
      @NonNull AppCompatImageView tzExitBtn, @NonNull RefreshView tzFinishTimesTv,
      @NonNull RefreshView tzGameTitleTv, @NonNull RecyclerView tzGameTypeList,
      @NonNull RefreshView tzGoBtn, @NonNull AppCompatImageView tzHiddenView,
      @NonNull RecyclerView tzRatList, @NonNull ConstraintLayout tzRoot,
      @NonNull RefreshView tzScoreTv, @NonNull RefreshView tzStartBtn,
      @NonNull LinearLayout tzSwitcherLayout, @NonNull AutoViewSwitcher tzSwitcherView,
      @NonNull View tzTaskLayout, @NonNull RefreshView tzTaskTitleTv,
      @NonNull AppCompatImageView tzTipBtn, @NonNull AppCompatImageView tzTrophyIv) {
    this.rootView = rootView;
    this.tzBg = tzBg;
    this.tzBtn = tzBtn;
    this.tzBtn1 = tzBtn1;
    this.tzClose = tzClose;
    this.tzDate = tzDate;
    this.tzDateRoot = tzDateRoot;
    this.tzExit = tzExit;
    this.tzExit1 = tzExit1;
    this.tzGameRv = tzGameRv;
    this.tzLineV = tzLineV;
    this.tzNum = tzNum;
    this.tzRatingRv = tzRatingRv;
    this.rootLayout = rootLayout;
    this.tzScore = tzScore;
    this.tzScoreNumRoot = tzScoreNumRoot;
    this.tzSwitcher = tzSwitcher;
    this.tzSwitcherRoot = tzSwitcherRoot;
    this.tzTipIv = tzTipIv;
    this.tzTipTv = tzTipTv;
    this.tzTitleIv = tzTitleIv;
    this.tzTitleTv = tzTitleTv;
    this.tzTitleTv1 = tzTitleTv1;
    this.tzTitleTvNum = tzTitleTvNum;
    this.tzTrophy = tzTrophy;
    this.tzBasicScoreTv = tzBasicScoreTv;
    this.tzButton = tzButton;
    this.tzContent = tzContent;
    this.tzContinueExitBtn = tzContinueExitBtn;
    this.tzCountdown = tzCountdown;
    this.tzCountdownLayout = tzCountdownLayout;
    this.tzExitBtn = tzExitBtn;
    this.tzFinishTimesTv = tzFinishTimesTv;
    this.tzGameTitleTv = tzGameTitleTv;
    this.tzGameTypeList = tzGameTypeList;
    this.tzGoBtn = tzGoBtn;
    this.tzHiddenView = tzHiddenView;
    this.tzRatList = tzRatList;
    this.tzRoot = tzRoot;
    this.tzScoreTv = tzScoreTv;
    this.tzStartBtn = tzStartBtn;
    this.tzSwitcherLayout = tzSwitcherLayout;
    this.tzSwitcherView = tzSwitcherView;
    this.tzTaskLayout = tzTaskLayout;
    this.tzTaskTitleTv = tzTaskTitleTv;
    this.tzTipBtn = tzTipBtn;
    this.tzTrophyIv = tzTrophyIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTzGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTzGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; false keeps attaching to the
    // explicit step below.
    View root = inflater.inflate(R.layout.dialog_tz_game, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTzGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The first 23 lookups, up to tz_trophy, cover every distinct id. Each later lookup repeats
      // an id already found, so a missing view is reported at its first appearance in this order.
      id = R.id.tz_bg;
      AppCompatImageView tzBg = ViewBindings.findChildViewById(rootView, id);
      if (tzBg == null) {
        break missingId;
      }

      id = R.id.tz_btn;
      RefreshView tzBtn = ViewBindings.findChildViewById(rootView, id);
      if (tzBtn == null) {
        break missingId;
      }

      id = R.id.tz_btn1;
      RefreshView tzBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tzBtn1 == null) {
        break missingId;
      }

      id = R.id.tz_close;
      AppCompatImageView tzClose = ViewBindings.findChildViewById(rootView, id);
      if (tzClose == null) {
        break missingId;
      }

      id = R.id.tz_date;
      TimeDateRefreshView tzDate = ViewBindings.findChildViewById(rootView, id);
      if (tzDate == null) {
        break missingId;
      }

      id = R.id.tz_date_root;
      LinearLayout tzDateRoot = ViewBindings.findChildViewById(rootView, id);
      if (tzDateRoot == null) {
        break missingId;
      }

      id = R.id.tz_exit;
      AppCompatImageView tzExit = ViewBindings.findChildViewById(rootView, id);
      if (tzExit == null) {
        break missingId;
      }

      id = R.id.tz_exit1;
      AppCompatImageView tzExit1 = ViewBindings.findChildViewById(rootView, id);
      if (tzExit1 == null) {
        break missingId;
      }

      id = R.id.tz_game_rv;
      // Fetched as a RecyclerView; tzGameTypeList later takes the same object.
      RecyclerView tzGameRv = ViewBindings.findChildViewById(rootView, id);
      if (tzGameRv == null) {
        break missingId;
      }

      id = R.id.tz_line_v;
      // tz_line_v is fetched as a plain View, so any view type in the layout satisfies this
      // lookup.
      View tzLineV = ViewBindings.findChildViewById(rootView, id);
      if (tzLineV == null) {
        break missingId;
      }

      id = R.id.tz_num;
      RefreshView tzNum = ViewBindings.findChildViewById(rootView, id);
      if (tzNum == null) {
        break missingId;
      }

      id = R.id.tz_rating_rv;
      RecyclerView tzRatingRv = ViewBindings.findChildViewById(rootView, id);
      if (tzRatingRv == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast without a lookup, so it cannot break the block; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tz_score;
      RefreshView tzScore = ViewBindings.findChildViewById(rootView, id);
      if (tzScore == null) {
        break missingId;
      }

      id = R.id.tz_score_num_root;
      LinearLayout tzScoreNumRoot = ViewBindings.findChildViewById(rootView, id);
      if (tzScoreNumRoot == null) {
        break missingId;
      }

      id = R.id.tz_switcher;
      AutoViewSwitcher tzSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (tzSwitcher == null) {
        break missingId;
      }

      id = R.id.tz_switcher_root;
      LinearLayout tzSwitcherRoot = ViewBindings.findChildViewById(rootView, id);
      if (tzSwitcherRoot == null) {
        break missingId;
      }

      id = R.id.tz_tip_iv;
      AppCompatImageView tzTipIv = ViewBindings.findChildViewById(rootView, id);
      if (tzTipIv == null) {
        break missingId;
      }

      id = R.id.tz_tip_tv;
      RefreshView tzTipTv = ViewBindings.findChildViewById(rootView, id);
      if (tzTipTv == null) {
        break missingId;
      }

      id = R.id.tz_title_iv;
      AppCompatImageView tzTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (tzTitleIv == null) {
        break missingId;
      }

      id = R.id.tz_title_tv;
      RefreshView tzTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tzTitleTv == null) {
        break missingId;
      }

      id = R.id.tz_title_tv1;
      RefreshView tzTitleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tzTitleTv1 == null) {
        break missingId;
      }

      id = R.id.tz_title_tv_num;
      RefreshView tzTitleTvNum = ViewBindings.findChildViewById(rootView, id);
      if (tzTitleTvNum == null) {
        break missingId;
      }

      id = R.id.tz_trophy;
      AppCompatImageView tzTrophy = ViewBindings.findChildViewById(rootView, id);
      if (tzTrophy == null) {
        break missingId;
      }

      // From here each id repeats an earlier one. For example, tz_score is searched again, giving
      // tzBasicScoreTv the view already held by tzScore.
      id = R.id.tz_score;
      RefreshView tzBasicScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (tzBasicScoreTv == null) {
        break missingId;
      }

      id = R.id.tz_btn;
      RefreshView tzButton = ViewBindings.findChildViewById(rootView, id);
      if (tzButton == null) {
        break missingId;
      }

      // The second cast of the root; tzContent and rootLayout are the same object.
      ConstraintLayout tzContent = (ConstraintLayout) rootView;

      id = R.id.tz_exit1;
      AppCompatImageView tzContinueExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tzContinueExitBtn == null) {
        break missingId;
      }

      id = R.id.tz_date;
      TimeDateRefreshView tzCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tzCountdown == null) {
        break missingId;
      }

      id = R.id.tz_date_root;
      LinearLayout tzCountdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (tzCountdownLayout == null) {
        break missingId;
      }

      id = R.id.tz_exit;
      AppCompatImageView tzExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tzExitBtn == null) {
        break missingId;
      }

      id = R.id.tz_num;
      RefreshView tzFinishTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (tzFinishTimesTv == null) {
        break missingId;
      }

      id = R.id.tz_title_tv1;
      RefreshView tzGameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tzGameTitleTv == null) {
        break missingId;
      }

      id = R.id.tz_game_rv;
      RecyclerView tzGameTypeList = ViewBindings.findChildViewById(rootView, id);
      if (tzGameTypeList == null) {
        break missingId;
      }

      id = R.id.tz_btn;
      RefreshView tzGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (tzGoBtn == null) {
        break missingId;
      }

      id = R.id.tz_close;
      AppCompatImageView tzHiddenView = ViewBindings.findChildViewById(rootView, id);
      if (tzHiddenView == null) {
        break missingId;
      }

      id = R.id.tz_rating_rv;
      RecyclerView tzRatList = ViewBindings.findChildViewById(rootView, id);
      if (tzRatList == null) {
        break missingId;
      }

      // The third cast of the root, this time into tzRoot.
      ConstraintLayout tzRoot = (ConstraintLayout) rootView;

      id = R.id.tz_title_tv_num;
      RefreshView tzScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (tzScoreTv == null) {
        break missingId;
      }

      id = R.id.tz_btn1;
      RefreshView tzStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (tzStartBtn == null) {
        break missingId;
      }

      id = R.id.tz_switcher_root;
      LinearLayout tzSwitcherLayout = ViewBindings.findChildViewById(rootView, id);
      if (tzSwitcherLayout == null) {
        break missingId;
      }

      id = R.id.tz_switcher;
      AutoViewSwitcher tzSwitcherView = ViewBindings.findChildViewById(rootView, id);
      if (tzSwitcherView == null) {
        break missingId;
      }

      id = R.id.tz_line_v;
      View tzTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (tzTaskLayout == null) {
        break missingId;
      }

      id = R.id.tz_tip_tv;
      RefreshView tzTaskTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tzTaskTitleTv == null) {
        break missingId;
      }

      id = R.id.tz_tip_iv;
      AppCompatImageView tzTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tzTipBtn == null) {
        break missingId;
      }

      id = R.id.tz_trophy;
      AppCompatImageView tzTrophyIv = ViewBindings.findChildViewById(rootView, id);
      if (tzTrophyIv == null) {
        break missingId;
      }

      // The constructor receives the root once more as rootView, so four fields share the root
      // object.
      return new DialogTzGameBinding((ConstraintLayout) rootView, tzBg, tzBtn, tzBtn1, tzClose,
          tzDate, tzDateRoot, tzExit, tzExit1, tzGameRv, tzLineV, tzNum, tzRatingRv, rootLayout,
          tzScore, tzScoreNumRoot, tzSwitcher, tzSwitcherRoot, tzTipIv, tzTipTv, tzTitleIv,
          tzTitleTv, tzTitleTv1, tzTitleTvNum, tzTrophy, tzBasicScoreTv, tzButton, tzContent,
          tzContinueExitBtn, tzCountdown, tzCountdownLayout, tzExitBtn, tzFinishTimesTv,
          tzGameTitleTv, tzGameTypeList, tzGoBtn, tzHiddenView, tzRatList, tzRoot, tzScoreTv,
          tzStartBtn, tzSwitcherLayout, tzSwitcherView, tzTaskLayout, tzTaskTitleTv, tzTipBtn,
          tzTrophyIv);
    }
    // Turns the id left from the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
