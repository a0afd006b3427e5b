/*
 * Binds the fragment_hall layout's views to typed fields, including a nested binding for an
 * included layout with id tz. inflate builds the layout and hands its root to bind, which walks a
 * fixed list of ids and throws a NullPointerException naming the first one that is absent. The
 * lookups run in two passes: the first fills one field per id, and the second repeats many of the
 * same ids to fill a second set of fields. As a result, pairs of fields such as dataCoin and
 * coinText refer to the same view, so code may use either name.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.FixRefreshLayout;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.banner.Banner;
import com.jalnevik.jswj.widget.imgageview.RoundedImageView;

/**
 * All fields are final and set only by bind through the private constructor, so each one is
 * non-null once an instance exists.
 */
public final class FragmentHallBinding implements ViewBinding {
  @NonNull
  private final FixRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView bgContent;

  @NonNull
  public final RefreshView dataCoin;

  @NonNull
  public final FrameLayout dataCoinRoot;

  @NonNull
  public final RefreshView dataMedal;

  @NonNull
  public final RefreshView dataMedalLevel;

  @NonNull
  public final ProgressBar dataMedalProgress;

  @NonNull
  public final LinearLayout dataRoot;

  @NonNull
  public final RefreshView dataScore;

  @NonNull
  public final FrameLayout dataScoreRoot;

  @NonNull
  public final AppCompatImageView ivKf;

  @NonNull
  public final AppCompatImageView ivMsg;

  @NonNull
  public final AppCompatImageView lotteryIv;

  @NonNull
  public final RefreshView lotteryTv;

  /**
   * Found under the id rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root cast to its own type, the same object getRoot() returns.
   */
  @NonNull
  public final FixRefreshLayout refreshLayout;

  @NonNull
  public final RefreshView tvMsgNum;

  /**
   * Built by passing the plain tz view to DialogTzGameBinding.bind, so callers reach the included
   * layout's children through this object.
   */
  @NonNull
  public final DialogTzGameBinding tzGame;

  @NonNull
  public final LinearLayout userData;

  @NonNull
  public final RoundedImageView userHead;

  @NonNull
  public final AppCompatImageView userLevelIv;

  @NonNull
  public final RefreshView userLevelTv;

  @NonNull
  public final RefreshView userName;

  @NonNull
  public final View userViewZw;

  /**
   * Filled from data_coin_root, the id behind dataCoinRoot, so both fields name one view. The
   * fields from here down pair off the same way: coinText with dataCoin, experienceText with
   * dataMedal, kfButton with ivKf, levelProgress with dataMedalProgress, levelText with
   * dataMedalLevel, lotteryButton with lotteryIv, lotteryNum with lotteryTv, mailNum with
   * tvMsgNum, msgButton with ivMsg, nickname with userName, rankName with userLevelTv, scoreRoot
   * with dataScoreRoot and scoreText with dataScore.
   */
  @NonNull
  public final FrameLayout coinRoot;

  @NonNull
  public final RefreshView coinText;

  @NonNull
  public final RefreshView experienceText;

  @NonNull
  public final AppCompatImageView kfButton;

  @NonNull
  public final ProgressBar levelProgress;

  @NonNull
  public final RefreshView levelText;

  @NonNull
  public final AppCompatImageView lotteryButton;

  @NonNull
  public final RefreshView lotteryNum;

  @NonNull
  public final RefreshView mailNum;

  @NonNull
  public final AppCompatImageView msgButton;

  @NonNull
  public final RefreshView nickname;

  @NonNull
  public final RefreshView rankName;

  @NonNull
  public final FrameLayout scoreRoot;

  @NonNull
  public final RefreshView scoreText;

  /**
   * Bound from the same tz view as tzGame, by a second call to DialogTzGameBinding.bind.
   */
  @NonNull
  public final DialogTzGameBinding tzLayout;

  /**
   * Parameters follow the field order. Many neighbouring parameters share a type (RefreshView,
   * FrameLayout, AppCompatImageView), so the compiler does not catch two swapped arguments; both
   * the call in bind and this list must stay in step.
   */
  private FragmentHallBinding(@NonNull FixRefreshLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatImageView bgContent, @NonNull RefreshView dataCoin,
      @NonNull FrameLayout dataCoinRoot, @NonNull RefreshView dataMedal,
      @NonNull RefreshView dataMedalLevel, @NonNull ProgressBar dataMedalProgress,
      @NonNull LinearLayout dataRoot, @NonNull RefreshView dataScore,
      @NonNull FrameLayout dataScoreRoot, @NonNull AppCompatImageView ivKf,
      @NonNull AppCompatImageView ivMsg, @NonNull AppCompatImageView lotteryIv,
      @NonNull RefreshView lotteryTv, @NonNull RecyclerView recyclerView,
      @NonNull FixRefreshLayout refreshLayout, @NonNull RefreshView tvMsgNum,
      @NonNull DialogTzGameBinding tzGame, @NonNull LinearLayout userData,
      @NonNull RoundedImageView userHead, @NonNull AppCompatImageView userLevelIv,
      @NonNull RefreshView userLevelTv, @NonNull RefreshView userName,
      @NonNull View userViewZw, @NonNull FrameLayout coinRoot, @NonNull RefreshView coinText,
      @NonNull RefreshView experienceText, @NonNull AppCompatImageView kfButton,
      @NonNull ProgressBar levelProgress, @NonNull RefreshView levelText,
      @NonNull AppCompatImageView lotteryButton, @NonNull RefreshView lotteryNum,
      @NonNull RefreshView mailNum, @NonNull AppCompatImageView msgButton,
      @NonNull RefreshView nickname, @NonNull RefreshView rankName, @NonNull FrameLayout scoreRoot,
      @NonNull RefreshView scoreText, @NonNull DialogTzGameBinding tzLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgContent = bgContent;
    this.dataCoin = dataCoin;
    this.dataCoinRoot = dataCoinRoot;
    this.dataMedal = dataMedal;
    this.dataMedalLevel = dataMedalLevel;
    this.dataMedalProgress = dataMedalProgress;
    this.dataRoot = dataRoot;
    this.dataScore = dataScore;
    this.dataScoreRoot = dataScoreRoot;
    this.ivKf = ivKf;
    this.ivMsg = ivMsg;
    this.lotteryIv = lotteryIv;
    this.lotteryTv = lotteryTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvMsgNum = tvMsgNum;
    this.tzGame = tzGame;
    this.userData = userData;
    this.userHead = userHead;
    this.userLevelIv = userLevelIv;
    this.userLevelTv = userLevelTv;
    this.userName = userName;
    this.userViewZw = userViewZw;
    this.coinRoot = coinRoot;
    this.coinText = coinText;
    this.experienceText = experienceText;
    this.kfButton = kfButton;
    this.levelProgress = levelProgress;
    this.levelText = levelText;
    this.lotteryButton = lotteryButton;
    this.lotteryNum = lotteryNum;
    this.mailNum = mailNum;
    this.msgButton = msgButton;
    this.nickname = nickname;
    this.rankName = rankName;
    this.scoreRoot = scoreRoot;
    this.scoreText = scoreText;
    this.tzLayout = tzLayout;
  }

  @Override
  @NonNull
  public FixRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so bind gets the layout root instead of
    // parent; attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order written, so when several views are missing only the first in this
    // sequence is named; with both banner and rv absent, the message names banner.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bg_content;
      AppCompatImageView bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.data_coin;
      RefreshView dataCoin = ViewBindings.findChildViewById(rootView, id);
      if (dataCoin == null) {
        break missingId;
      }

      id = R.id.data_coin_root;
      FrameLayout dataCoinRoot = ViewBindings.findChildViewById(rootView, id);
      if (dataCoinRoot == null) {
        break missingId;
      }

      id = R.id.data_medal;
      RefreshView dataMedal = ViewBindings.findChildViewById(rootView, id);
      if (dataMedal == null) {
        break missingId;
      }

      id = R.id.data_medal_level;
      RefreshView dataMedalLevel = ViewBindings.findChildViewById(rootView, id);
      if (dataMedalLevel == null) {
        break missingId;
      }

      id = R.id.data_medal_progress;
      ProgressBar dataMedalProgress = ViewBindings.findChildViewById(rootView, id);
      if (dataMedalProgress == null) {
        break missingId;
      }

      id = R.id.data_root;
      LinearLayout dataRoot = ViewBindings.findChildViewById(rootView, id);
      if (dataRoot == null) {
        break missingId;
      }

      id = R.id.data_score;
      RefreshView dataScore = ViewBindings.findChildViewById(rootView, id);
      if (dataScore == null) {
        break missingId;
      }

      id = R.id.data_score_root;
      FrameLayout dataScoreRoot = ViewBindings.findChildViewById(rootView, id);
      if (dataScoreRoot == null) {
        break missingId;
      }

      id = R.id.iv_kf;
      AppCompatImageView ivKf = ViewBindings.findChildViewById(rootView, id);
      if (ivKf == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      AppCompatImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.lottery_iv;
      AppCompatImageView lotteryIv = ViewBindings.findChildViewById(rootView, id);
      if (lotteryIv == null) {
        break missingId;
      }

      id = R.id.lottery_tv;
      RefreshView lotteryTv = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTv == null) {
        break missingId;
      }

      // The field name differs from the id: the view is found under rv but stored as recyclerView.
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Placed after fourteen lookups, so any of those that fails is reported before a root of the
      // wrong type causes a ClassCastException here.
      FixRefreshLayout refreshLayout = (FixRefreshLayout) rootView;

      id = R.id.tv_msg_num;
      RefreshView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      // Found as a plain View, because its children are bound by DialogTzGameBinding.bind on the
      // next line. An error raised while binding those children comes from that call, not from
      // this method's message.
      id = R.id.tz;
      View tzGame = ViewBindings.findChildViewById(rootView, id);
      if (tzGame == null) {
        break missingId;
      }
      DialogTzGameBinding binding_tzGame = DialogTzGameBinding.bind(tzGame);

      id = R.id.user_data;
      LinearLayout userData = ViewBindings.findChildViewById(rootView, id);
      if (userData == null) {
        break missingId;
      }

      id = R.id.user_head;
      RoundedImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_level_iv;
      AppCompatImageView userLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelIv == null) {
        break missingId;
      }

      id = R.id.user_level_tv;
      RefreshView userLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelTv == null) {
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

      // Second pass: every lookup from here repeats an id already found above under another field
      // name. The tree does not change between the two passes, so these lookups return the views
      // found earlier and only fill the paired fields.
      id = R.id.data_coin_root;
      FrameLayout coinRoot = ViewBindings.findChildViewById(rootView, id);
      if (coinRoot == null) {
        break missingId;
      }

      id = R.id.data_coin;
      RefreshView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.data_medal;
      RefreshView experienceText = ViewBindings.findChildViewById(rootView, id);
      if (experienceText == null) {
        break missingId;
      }

      id = R.id.iv_kf;
      AppCompatImageView kfButton = ViewBindings.findChildViewById(rootView, id);
      if (kfButton == null) {
        break missingId;
      }

      id = R.id.data_medal_progress;
      ProgressBar levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.data_medal_level;
      RefreshView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.lottery_iv;
      AppCompatImageView lotteryButton = ViewBindings.findChildViewById(rootView, id);
      if (lotteryButton == null) {
        break missingId;
      }

      id = R.id.lottery_tv;
      RefreshView lotteryNum = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNum == null) {
        break missingId;
      }

      id = R.id.tv_msg_num;
      RefreshView mailNum = ViewBindings.findChildViewById(rootView, id);
      if (mailNum == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      AppCompatImageView msgButton = ViewBindings.findChildViewById(rootView, id);
      if (msgButton == null) {
        break missingId;
      }

      id = R.id.user_name;
      RefreshView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.user_level_tv;
      RefreshView rankName = ViewBindings.findChildViewById(rootView, id);
      if (rankName == null) {
        break missingId;
      }

      id = R.id.data_score_root;
      FrameLayout scoreRoot = ViewBindings.findChildViewById(rootView, id);
      if (scoreRoot == null) {
        break missingId;
      }

      id = R.id.data_score;
      RefreshView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The tz view is looked up again and bound a second time, giving tzLayout a separate binding
      // call over the same view as tzGame.
      id = R.id.tz;
      View tzLayout = ViewBindings.findChildViewById(rootView, id);
      if (tzLayout == null) {
        break missingId;
      }
      DialogTzGameBinding binding_tzLayout = DialogTzGameBinding.bind(tzLayout);

      // The two nested bindings go into the tzGame and tzLayout slots; the raw tz views are not
      // stored.
      return new FragmentHallBinding((FixRefreshLayout) rootView, banner, bgContent, dataCoin,
          dataCoinRoot, dataMedal, dataMedalLevel, dataMedalProgress, dataRoot, dataScore,
          dataScoreRoot, ivKf, ivMsg, lotteryIv, lotteryTv, recyclerView, refreshLayout, tvMsgNum,
          binding_tzGame, userData, userHead, userLevelIv, userLevelTv, userName, userViewZw,
          coinRoot, coinText, experienceText, kfButton, levelProgress, levelText, lotteryButton,
          lotteryNum, mailNum, msgButton, nickname, rankName, scoreRoot, scoreText,
          binding_tzLayout);
    }
    // The id left by the last break is turned into its full resource name for the message, e.g.
    // one ending in id/data_medal_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
