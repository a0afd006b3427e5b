/*
 * Gives typed, null-checked references to the views of the activity_game_tbj layout, so screen
 * code can reach them without its own lookups. Callers either inflate the layout through one of
 * the inflate methods, both of which end in bind, or pass an already inflated hierarchy straight
 * to bind. bind looks up each id in a fixed order under the root, stops at the first one that is
 * absent and throws with that id's resource name. Only when every lookup succeeds does it call the
 * private constructor, which stores the views in final fields. getRoot then hands back the root
 * for a window or parent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.DateTextView;
import com.jalnevik.jswj.widget.ExitGameLayout;
import com.jalnevik.jswj.widget.FlyNumView;
import com.jalnevik.jswj.widget.GameAtView;
import com.jalnevik.jswj.widget.ImgNetView;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.TimeDateRefreshView;
import com.jalnevik.jswj.widget.TimeRefreshView;
import com.jalnevik.jswj.widget.VisitorLayout;
import com.jalnevik.jswj.widget.bannerview.BannerViewPager;
import com.jalnevik.jswj.widget.imgageview.RoundedImageView;

import org.webrtc.SurfaceViewRenderer;

/**
 * Every field is final and set once by the private constructor. Instances therefore come only from
 * bind, directly or through inflate, and a binding never points at a view that was missing at bind
 * time.
 */
public final class ActivityGameTbjBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object that it also stores as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.anim_image, the first id bind checks. A layout without it fails on this name
   * before any other id is examined.
   */
  @NonNull
  public final AppCompatImageView animImage;

  /**
   * A LottieAnimationView from the Lottie library. The binding only holds the reference, so the
   * animation source and playback are left to the code that uses it.
   */
  @NonNull
  public final LottieAnimationView animLottie;

  @NonNull
  public final RefreshView animNum;

  /**
   * A ConstraintLayout found by id under the root, so it is a separate view from main and
   * rootView.
   */
  @NonNull
  public final ConstraintLayout animRoot;

  @NonNull
  public final AppCompatImageView btnAdmin;

  @NonNull
  public final AppCompatImageView btnAudio;

  /**
   * Declared as GameAtView. The local variable in bind has this type, so a layout element of
   * another class makes bind fail with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final GameAtView btnAuto;

  @NonNull
  public final RefreshView btnBrush;

  @NonNull
  public final AppCompatImageView btnCard;

  @NonNull
  public final RefreshView btnCardNum;

  @NonNull
  public final AppCompatImageView btnCleanMore;

  @NonNull
  public final RefreshView btnCoin10Coin;

  @NonNull
  public final RefreshView btnCoin10Num;

  @NonNull
  public final LinearLayout btnCoin10Root;

  @NonNull
  public final RefreshView btnCoin1Coin;

  @NonNull
  public final RefreshView btnCoin1Num;

  @NonNull
  public final LinearLayout btnCoin1Root;

  @NonNull
  public final AppCompatImageView btnCollect;

  @NonNull
  public final AppCompatImageView btnRank;

  @NonNull
  public final AppCompatImageView btnRepair;

  @NonNull
  public final LinearLayout btnRoot;

  @NonNull
  public final AppCompatImageView btnTask;

  @NonNull
  public final AppCompatImageView btnTutorial;

  @NonNull
  public final RefreshView dataCoin;

  @NonNull
  public final FrameLayout dataCoinRoot;

  @NonNull
  public final RefreshView dataScore;

  @NonNull
  public final RefreshView dataScoreCurrent;

  /**
   * Declared as plain View, so any widget class carrying this id passes the lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View dataScoreCurrentLine;

  @NonNull
  public final FrameLayout dataScoreRoot;

  @NonNull
  public final ExitGameLayout exitRoot;

  @NonNull
  public final RefreshView exitTime;

  /**
   * A FlyNumView; bind checks only that it exists and is of this type, and it configures nothing
   * on it.
   */
  @NonNull
  public final FlyNumView flyView;

  /**
   * A BannerViewPager; the binding sets no pages or adapter, so it shows nothing until the using
   * code supplies them.
   */
  @NonNull
  public final BannerViewPager giftBanner;

  @NonNull
  public final AppCompatImageView giftDeposit;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImageBottom;

  @NonNull
  public final AppCompatImageView ivImageTop;

  /**
   * An ImgNetView; like the other project widgets, it must be declared with exactly this class or
   * a subclass in the layout.
   */
  @NonNull
  public final ImgNetView ivWifi;

  @NonNull
  public final AppCompatImageView lotteryIv;

  @NonNull
  public final RefreshView lotteryTv;

  /**
   * The root itself, the same object as rootView and getRoot(). bind casts the root rather than
   * searching for it, because the child search used there does not look at the root view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatImageView nofStopClose;

  @NonNull
  public final LinearLayout nofStopRoot;

  @NonNull
  public final RefreshView nofStopTv;

  @NonNull
  public final RefreshView onlineAll;

  @NonNull
  public final RefreshView onlineAllScore;

  @NonNull
  public final AppCompatImageView onlineAnim;

  @NonNull
  public final RefreshView onlineJp1;

  @NonNull
  public final RefreshView onlineJp1Score;

  @NonNull
  public final RefreshView onlineJp2;

  @NonNull
  public final RefreshView onlineJp2Score;

  @NonNull
  public final RefreshView onlineJp3;

  @NonNull
  public final RefreshView onlineJp3Score;

  @NonNull
  public final LinearLayout onlineRoot;

  /**
   * A SurfaceViewRenderer from the WebRTC library. The binding does not initialise it, and that
   * library requires an init call on the renderer before frames can be drawn.
   */
  @NonNull
  public final SurfaceViewRenderer surfaceView;

  @NonNull
  public final RefreshView tvName;

  /**
   * A TimeRefreshView, found under R.id.tv_start.
   */
  @NonNull
  public final TimeRefreshView tvStart;

  @NonNull
  public final RefreshView tzDataTitle;

  /**
   * A TimeDateRefreshView, found under R.id.tz_date, next to tzDateIv and its container
   * tzDateRoot.
   */
  @NonNull
  public final TimeDateRefreshView tzDate;

  @NonNull
  public final AppCompatImageView tzDateIv;

  @NonNull
  public final LinearLayout tzDateRoot;

  /**
   * A framework ProgressBar; its range and current value come from the layout or from callers,
   * since the binding sets neither.
   */
  @NonNull
  public final ProgressBar tzProgress;

  @NonNull
  public final RefreshView tzProgressNum;

  /**
   * Same class as exitRoot but a separate view under its own id, un_exit_root, with unExitTime as
   * its matching time field.
   */
  @NonNull
  public final ExitGameLayout unExitRoot;

  @NonNull
  public final RefreshView unExitTime;

  @NonNull
  public final RefreshView unNotCoinNum;

  @NonNull
  public final LinearLayout unNotCoinRoot;

  @NonNull
  public final RefreshView unStartCoin;

  @NonNull
  public final LinearLayout unStartCoinRoot;

  @NonNull
  public final RefreshView userDisembark;

  /**
   * A RoundedImageView; userHeadDefault and userHeadBr are separate image views looked up next to
   * it.
   */
  @NonNull
  public final RoundedImageView userHead;

  @NonNull
  public final AppCompatImageView userHeadBr;

  @NonNull
  public final AppCompatImageView userHeadDefault;

  /**
   * A DateTextView, found under R.id.user_id_msg.
   */
  @NonNull
  public final DateTextView userIdMsg;

  @NonNull
  public final AppCompatImageView userLvIv;

  @NonNull
  public final RefreshView userLvTv;

  @NonNull
  public final RefreshView userName;

  /**
   * A RecyclerView with no adapter or layout manager set by the binding, so it displays no items
   * until the using code attaches both.
   */
  @NonNull
  public final RecyclerView userRvHead;

  /**
   * Declared as plain View, like dataScoreCurrentLine, so only its presence under R.id.view_bar_zw
   * is checked and not its class.
   */
  @NonNull
  public final View viewBarZw;

  @NonNull
  public final RefreshView visitorRefuseWatch;

  /**
   * Another RecyclerView, set up independently of userRvHead; each needs its own adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView visitorRvHead;

  /**
   * Declared as VisitorLayout, so only that class's methods are available on it without a cast.
   */
  @NonNull
  public final VisitorLayout visitorRvMsg;

  /**
   * A FrameLayout found under R.id.btn_deposit.
   */
  @NonNull
  public final FrameLayout btnDeposit;

  @NonNull
  public final AppCompatImageView btnFeedback;

  @NonNull
  public final RefreshView btnSettings;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final RefreshView tvGameName;

  @NonNull
  public final LinearLayout tzProgressRoot;

  @NonNull
  public final RefreshView unStartCoinNum;

  @NonNull
  public final LinearLayout userHeadPanel;

  /**
   * Private so that only bind can build an instance after every lookup has succeeded. Many
   * parameters share a type, RefreshView above all, so swapping two arguments in bind's call would
   * still compile but store the wrong view in a field.
   */
  private ActivityGameTbjBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView animImage, @NonNull LottieAnimationView animLottie,
      @NonNull RefreshView animNum, @NonNull ConstraintLayout animRoot,
      @NonNull AppCompatImageView btnAdmin, @NonNull AppCompatImageView btnAudio,
      @NonNull GameAtView btnAuto, @NonNull RefreshView btnBrush, @NonNull AppCompatImageView btnCard,
      @NonNull RefreshView btnCardNum, @NonNull AppCompatImageView btnCleanMore,
      @NonNull RefreshView btnCoin10Coin, @NonNull RefreshView btnCoin10Num,
      @NonNull LinearLayout btnCoin10Root, @NonNull RefreshView btnCoin1Coin,
      @NonNull RefreshView btnCoin1Num, @NonNull LinearLayout btnCoin1Root,
      @NonNull AppCompatImageView btnCollect, @NonNull AppCompatImageView btnRank,
      @NonNull AppCompatImageView btnRepair, @NonNull LinearLayout btnRoot,
      @NonNull AppCompatImageView btnTask, @NonNull AppCompatImageView btnTutorial,
      @NonNull RefreshView dataCoin, @NonNull FrameLayout dataCoinRoot,
      @NonNull RefreshView dataScore, @NonNull RefreshView dataScoreCurrent,
      @NonNull View dataScoreCurrentLine, @NonNull FrameLayout dataScoreRoot,
      @NonNull ExitGameLayout exitRoot, @NonNull RefreshView exitTime, @NonNull FlyNumView flyView,
      @NonNull BannerViewPager giftBanner, @NonNull AppCompatImageView giftDeposit,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivImageBottom,
      @NonNull AppCompatImageView ivImageTop, @NonNull ImgNetView ivWifi,
      @NonNull AppCompatImageView lotteryIv, @NonNull RefreshView lotteryTv,
      @NonNull ConstraintLayout main, @NonNull AppCompatImageView nofStopClose,
      @NonNull LinearLayout nofStopRoot, @NonNull RefreshView nofStopTv,
      @NonNull RefreshView onlineAll, @NonNull RefreshView onlineAllScore,
      @NonNull AppCompatImageView onlineAnim, @NonNull RefreshView onlineJp1,
      @NonNull RefreshView onlineJp1Score, @NonNull RefreshView onlineJp2,
      @NonNull RefreshView onlineJp2Score, @NonNull RefreshView onlineJp3,
      @NonNull RefreshView onlineJp3Score, @NonNull LinearLayout onlineRoot,
      @NonNull SurfaceViewRenderer surfaceView, @NonNull RefreshView tvName,
      @NonNull TimeRefreshView tvStart, @NonNull RefreshView tzDataTitle,
      @NonNull TimeDateRefreshView tzDate, @NonNull AppCompatImageView tzDateIv,
      @NonNull LinearLayout tzDateRoot, @NonNull ProgressBar tzProgress,
      @NonNull RefreshView tzProgressNum, @NonNull ExitGameLayout unExitRoot,
      @NonNull RefreshView unExitTime, @NonNull RefreshView unNotCoinNum,
      @NonNull LinearLayout unNotCoinRoot, @NonNull RefreshView unStartCoin,
      @NonNull LinearLayout unStartCoinRoot, @NonNull RefreshView userDisembark,
      @NonNull RoundedImageView userHead, @NonNull AppCompatImageView userHeadBr,
      @NonNull AppCompatImageView userHeadDefault, @NonNull DateTextView userIdMsg,
      @NonNull AppCompatImageView userLvIv, @NonNull RefreshView userLvTv,
      @NonNull RefreshView userName, @NonNull RecyclerView userRvHead, @NonNull View viewBarZw,
      @NonNull RefreshView visitorRefuseWatch, @NonNull RecyclerView visitorRvHead,
      @NonNull VisitorLayout visitorRvMsg, @NonNull FrameLayout btnDeposit,
      @NonNull AppCompatImageView btnFeedback, @NonNull RefreshView btnSettings,
      @NonNull ConstraintLayout contentRoot, @NonNull RefreshView tvGameName,
      @NonNull LinearLayout tzProgressRoot, @NonNull RefreshView unStartCoinNum,
      @NonNull LinearLayout userHeadPanel) {
    // Plain one-to-one assignments with no checks; the non-null guarantee comes entirely from bind
    // having rejected missing views first.
    this.rootView = rootView;
    this.animImage = animImage;
    this.animLottie = animLottie;
    this.animNum = animNum;
    this.animRoot = animRoot;
    this.btnAdmin = btnAdmin;
    this.btnAudio = btnAudio;
    this.btnAuto = btnAuto;
    this.btnBrush = btnBrush;
    this.btnCard = btnCard;
    this.btnCardNum = btnCardNum;
    this.btnCleanMore = btnCleanMore;
    this.btnCoin10Coin = btnCoin10Coin;
    this.btnCoin10Num = btnCoin10Num;
    this.btnCoin10Root = btnCoin10Root;
    this.btnCoin1Coin = btnCoin1Coin;
    this.btnCoin1Num = btnCoin1Num;
    this.btnCoin1Root = btnCoin1Root;
    this.btnCollect = btnCollect;
    this.btnRank = btnRank;
    this.btnRepair = btnRepair;
    this.btnRoot = btnRoot;
    this.btnTask = btnTask;
    this.btnTutorial = btnTutorial;
    this.dataCoin = dataCoin;
    this.dataCoinRoot = dataCoinRoot;
    this.dataScore = dataScore;
    this.dataScoreCurrent = dataScoreCurrent;
    this.dataScoreCurrentLine = dataScoreCurrentLine;
    this.dataScoreRoot = dataScoreRoot;
    this.exitRoot = exitRoot;
    this.exitTime = exitTime;
    this.flyView = flyView;
    this.giftBanner = giftBanner;
    this.giftDeposit = giftDeposit;
    this.ivClose = ivClose;
    this.ivImageBottom = ivImageBottom;
    this.ivImageTop = ivImageTop;
    this.ivWifi = ivWifi;
    this.lotteryIv = lotteryIv;
    this.lotteryTv = lotteryTv;
    this.main = main;
    this.nofStopClose = nofStopClose;
    this.nofStopRoot = nofStopRoot;
    this.nofStopTv = nofStopTv;
    this.onlineAll = onlineAll;
    this.onlineAllScore = onlineAllScore;
    this.onlineAnim = onlineAnim;
    this.onlineJp1 = onlineJp1;
    this.onlineJp1Score = onlineJp1Score;
    this.onlineJp2 = onlineJp2;
    this.onlineJp2Score = onlineJp2Score;
    this.onlineJp3 = onlineJp3;
    this.onlineJp3Score = onlineJp3Score;
    this.onlineRoot = onlineRoot;
    this.surfaceView = surfaceView;
    this.tvName = tvName;
    this.tvStart = tvStart;
    this.tzDataTitle = tzDataTitle;
    this.tzDate = tzDate;
    this.tzDateIv = tzDateIv;
    this.tzDateRoot = tzDateRoot;
    this.tzProgress = tzProgress;
    this.tzProgressNum = tzProgressNum;
    this.unExitRoot = unExitRoot;
    this.unExitTime = unExitTime;
    this.unNotCoinNum = unNotCoinNum;
    this.unNotCoinRoot = unNotCoinRoot;
    this.unStartCoin = unStartCoin;
    this.unStartCoinRoot = unStartCoinRoot;
    this.userDisembark = userDisembark;
    this.userHead = userHead;
    this.userHeadBr = userHeadBr;
    this.userHeadDefault = userHeadDefault;
    this.userIdMsg = userIdMsg;
    this.userLvIv = userLvIv;
    this.userLvTv = userLvTv;
    this.userName = userName;
    this.userRvHead = userRvHead;
    this.viewBarZw = viewBarZw;
    this.visitorRefuseWatch = visitorRefuseWatch;
    this.visitorRvHead = visitorRvHead;
    this.visitorRvMsg = visitorRvMsg;
    this.btnDeposit = btnDeposit;
    this.btnFeedback = btnFeedback;
    this.btnSettings = btnSettings;
    this.contentRoot = contentRoot;
    this.tvGameName = tvGameName;
    this.tzProgressRoot = tzProgressRoot;
    this.unStartCoinNum = unStartCoinNum;
    this.userHeadPanel = userHeadPanel;
  }

  /**
   * Part of the ViewBinding contract: the view to pass to setContentView or to add to a parent. It
   * is the same object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes in the XML get no parent to build
   * layout params from, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityGameTbjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it on request, and binds the result. The return value is always
   * the binding, never the parent.
   */
  @NonNull
  public static ActivityGameTbjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params, while false makes inflate
    // return the new root rather than parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.activity_game_tbj, parent, false);
    // Attaching happens only after inflation, by hand, so the view handed to bind is the root of
    // this layout whether or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup below runs against this freshly inflated root.
    return bind(root);
  }

  /**
   * Works on any hierarchy whose root is a ConstraintLayout and contains each required id below
   * the root. It does no inflation, so it can also bind a view created elsewhere from this layout.
   */
  @NonNull
  public static ActivityGameTbjBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labelled block with id still holding the id that was
    // not found. The success path returns from inside the block, so the code after it runs only
    // when a view is missing.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null for no match. A null return is the only signal of a
      // missing view.
      id = R.id.anim_image;
      AppCompatImageView animImage = ViewBindings.findChildViewById(rootView, id);
      if (animImage == null) {
        break missingId;
      }

      // Example: if the layout has anim_image but no anim_lottie, id becomes R.id.anim_lottie
      // here, the lookup returns null, the break skips every later lookup, and the exception names
      // anim_lottie.
      id = R.id.anim_lottie;
      LottieAnimationView animLottie = ViewBindings.findChildViewById(rootView, id);
      if (animLottie == null) {
        break missingId;
      }

      id = R.id.anim_num;
      RefreshView animNum = ViewBindings.findChildViewById(rootView, id);
      if (animNum == null) {
        break missingId;
      }

      id = R.id.anim_root;
      ConstraintLayout animRoot = ViewBindings.findChildViewById(rootView, id);
      if (animRoot == null) {
        break missingId;
      }

      id = R.id.btn_admin;
      AppCompatImageView btnAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnAdmin == null) {
        break missingId;
      }

      id = R.id.btn_audio;
      AppCompatImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      // The assignment to a GameAtView variable inserts a checked cast on the generic return
      // value. This is where a wrong widget class in the XML surfaces.
      id = R.id.btn_auto;
      GameAtView btnAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnAuto == null) {
        break missingId;
      }

      id = R.id.btn_brush;
      RefreshView btnBrush = ViewBindings.findChildViewById(rootView, id);
      if (btnBrush == null) {
        break missingId;
      }

      id = R.id.btn_card;
      AppCompatImageView btnCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.btn_card_num;
      RefreshView btnCardNum = ViewBindings.findChildViewById(rootView, id);
      if (btnCardNum == null) {
        break missingId;
      }

      id = R.id.btn_clean_more;
      AppCompatImageView btnCleanMore = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanMore == null) {
        break missingId;
      }

      id = R.id.btn_coin10_coin;
      RefreshView btnCoin10Coin = ViewBindings.findChildViewById(rootView, id);
      if (btnCoin10Coin == null) {
        break missingId;
      }

      id = R.id.btn_coin10_num;
      RefreshView btnCoin10Num = ViewBindings.findChildViewById(rootView, id);
      if (btnCoin10Num == null) {
        break missingId;
      }

      id = R.id.btn_coin10_root;
      LinearLayout btnCoin10Root = ViewBindings.findChildViewById(rootView, id);
      if (btnCoin10Root == null) {
        break missingId;
      }

      id = R.id.btn_coin1_coin;
      RefreshView btnCoin1Coin = ViewBindings.findChildViewById(rootView, id);
      if (btnCoin1Coin == null) {
        break missingId;
      }

      id = R.id.btn_coin1_num;
      RefreshView btnCoin1Num = ViewBindings.findChildViewById(rootView, id);
      if (btnCoin1Num == null) {
        break missingId;
      }

      id = R.id.btn_coin1_root;
      LinearLayout btnCoin1Root = ViewBindings.findChildViewById(rootView, id);
      if (btnCoin1Root == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      AppCompatImageView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_rank;
      AppCompatImageView btnRank = ViewBindings.findChildViewById(rootView, id);
      if (btnRank == null) {
        break missingId;
      }

      id = R.id.btn_repair;
      AppCompatImageView btnRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnRepair == null) {
        break missingId;
      }

      id = R.id.btn_root;
      LinearLayout btnRoot = ViewBindings.findChildViewById(rootView, id);
      if (btnRoot == null) {
        break missingId;
      }

      id = R.id.btn_task;
      AppCompatImageView btnTask = ViewBindings.findChildViewById(rootView, id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.btn_tutorial;
      AppCompatImageView btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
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

      id = R.id.data_score;
      RefreshView dataScore = ViewBindings.findChildViewById(rootView, id);
      if (dataScore == null) {
        break missingId;
      }

      id = R.id.data_score_current;
      RefreshView dataScoreCurrent = ViewBindings.findChildViewById(rootView, id);
      if (dataScoreCurrent == null) {
        break missingId;
      }

      id = R.id.data_score_current_line;
      // Requested as View, so this lookup cannot fail on the element's class, only on its absence.
      View dataScoreCurrentLine = ViewBindings.findChildViewById(rootView, id);
      if (dataScoreCurrentLine == null) {
        break missingId;
      }

      id = R.id.data_score_root;
      FrameLayout dataScoreRoot = ViewBindings.findChildViewById(rootView, id);
      if (dataScoreRoot == null) {
        break missingId;
      }

      id = R.id.exit_root;
      ExitGameLayout exitRoot = ViewBindings.findChildViewById(rootView, id);
      if (exitRoot == null) {
        break missingId;
      }

      id = R.id.exit_time;
      RefreshView exitTime = ViewBindings.findChildViewById(rootView, id);
      if (exitTime == null) {
        break missingId;
      }

      id = R.id.fly_view;
      // FlyNumView is a project class; as with every project widget here, the layout element's
      // class must match or extend it for the cast to pass.
      FlyNumView flyView = ViewBindings.findChildViewById(rootView, id);
      if (flyView == null) {
        break missingId;
      }

      id = R.id.gift_banner;
      // Found like any other view; bind does not attach pages or listeners to the banner.
      BannerViewPager giftBanner = ViewBindings.findChildViewById(rootView, id);
      if (giftBanner == null) {
        break missingId;
      }

      id = R.id.gift_deposit;
      AppCompatImageView giftDeposit = ViewBindings.findChildViewById(rootView, id);
      if (giftDeposit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image_bottom;
      AppCompatImageView ivImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBottom == null) {
        break missingId;
      }

      id = R.id.iv_image_top;
      AppCompatImageView ivImageTop = ViewBindings.findChildViewById(rootView, id);
      if (ivImageTop == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImgNetView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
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

      // No lookup and no null check: the root is cast directly. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the lookups that follow.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nof_stop_close;
      AppCompatImageView nofStopClose = ViewBindings.findChildViewById(rootView, id);
      if (nofStopClose == null) {
        break missingId;
      }

      id = R.id.nof_stop_root;
      LinearLayout nofStopRoot = ViewBindings.findChildViewById(rootView, id);
      if (nofStopRoot == null) {
        break missingId;
      }

      id = R.id.nof_stop_tv;
      RefreshView nofStopTv = ViewBindings.findChildViewById(rootView, id);
      if (nofStopTv == null) {
        break missingId;
      }

      id = R.id.online_all;
      RefreshView onlineAll = ViewBindings.findChildViewById(rootView, id);
      if (onlineAll == null) {
        break missingId;
      }

      id = R.id.online_all_score;
      RefreshView onlineAllScore = ViewBindings.findChildViewById(rootView, id);
      if (onlineAllScore == null) {
        break missingId;
      }

      id = R.id.online_anim;
      AppCompatImageView onlineAnim = ViewBindings.findChildViewById(rootView, id);
      if (onlineAnim == null) {
        break missingId;
      }

      id = R.id.online_jp1;
      RefreshView onlineJp1 = ViewBindings.findChildViewById(rootView, id);
      if (onlineJp1 == null) {
        break missingId;
      }

      id = R.id.online_jp1_score;
      RefreshView onlineJp1Score = ViewBindings.findChildViewById(rootView, id);
      if (onlineJp1Score == null) {
        break missingId;
      }

      id = R.id.online_jp2;
      RefreshView onlineJp2 = ViewBindings.findChildViewById(rootView, id);
      if (onlineJp2 == null) {
        break missingId;
      }

      id = R.id.online_jp2_score;
      RefreshView onlineJp2Score = ViewBindings.findChildViewById(rootView, id);
      if (onlineJp2Score == null) {
        break missingId;
      }

      id = R.id.online_jp3;
      RefreshView onlineJp3 = ViewBindings.findChildViewById(rootView, id);
      if (onlineJp3 == null) {
        break missingId;
      }

      id = R.id.online_jp3_score;
      RefreshView onlineJp3Score = ViewBindings.findChildViewById(rootView, id);
      if (onlineJp3Score == null) {
        break missingId;
      }

      id = R.id.online_root;
      LinearLayout onlineRoot = ViewBindings.findChildViewById(rootView, id);
      if (onlineRoot == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      // The id is spelled surfaceView rather than in the underscore style of the other ids.
      // Renaming it in the XML means changing R.id.surfaceView here as well.
      SurfaceViewRenderer surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RefreshView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TimeRefreshView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tz_data_title;
      RefreshView tzDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tzDataTitle == null) {
        break missingId;
      }

      id = R.id.tz_date;
      TimeDateRefreshView tzDate = ViewBindings.findChildViewById(rootView, id);
      if (tzDate == null) {
        break missingId;
      }

      id = R.id.tz_date_iv;
      AppCompatImageView tzDateIv = ViewBindings.findChildViewById(rootView, id);
      if (tzDateIv == null) {
        break missingId;
      }

      id = R.id.tz_date_root;
      LinearLayout tzDateRoot = ViewBindings.findChildViewById(rootView, id);
      if (tzDateRoot == null) {
        break missingId;
      }

      id = R.id.tz_progress;
      // A framework ProgressBar, checked only for presence and class; no progress value is read or
      // set during binding.
      ProgressBar tzProgress = ViewBindings.findChildViewById(rootView, id);
      if (tzProgress == null) {
        break missingId;
      }

      id = R.id.tz_progress_num;
      RefreshView tzProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (tzProgressNum == null) {
        break missingId;
      }

      id = R.id.un_exit_root;
      ExitGameLayout unExitRoot = ViewBindings.findChildViewById(rootView, id);
      if (unExitRoot == null) {
        break missingId;
      }

      id = R.id.un_exit_time;
      RefreshView unExitTime = ViewBindings.findChildViewById(rootView, id);
      if (unExitTime == null) {
        break missingId;
      }

      id = R.id.un_not_coin_num;
      RefreshView unNotCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (unNotCoinNum == null) {
        break missingId;
      }

      id = R.id.un_not_coin_root;
      LinearLayout unNotCoinRoot = ViewBindings.findChildViewById(rootView, id);
      if (unNotCoinRoot == null) {
        break missingId;
      }

      id = R.id.un_start_coin;
      RefreshView unStartCoin = ViewBindings.findChildViewById(rootView, id);
      if (unStartCoin == null) {
        break missingId;
      }

      id = R.id.un_start_coin_root;
      LinearLayout unStartCoinRoot = ViewBindings.findChildViewById(rootView, id);
      if (unStartCoinRoot == null) {
        break missingId;
      }

      id = R.id.user_disembark;
      RefreshView userDisembark = ViewBindings.findChildViewById(rootView, id);
      if (userDisembark == null) {
        break missingId;
      }

      id = R.id.user_head;
      // Cast to RoundedImageView; an ordinary ImageView with this id in the layout would fail with
      // ClassCastException rather than NullPointerException.
      RoundedImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_head_br;
      AppCompatImageView userHeadBr = ViewBindings.findChildViewById(rootView, id);
      if (userHeadBr == null) {
        break missingId;
      }

      id = R.id.user_head_default;
      AppCompatImageView userHeadDefault = ViewBindings.findChildViewById(rootView, id);
      if (userHeadDefault == null) {
        break missingId;
      }

      id = R.id.user_id_msg;
      DateTextView userIdMsg = ViewBindings.findChildViewById(rootView, id);
      if (userIdMsg == null) {
        break missingId;
      }

      id = R.id.user_lv_iv;
      AppCompatImageView userLvIv = ViewBindings.findChildViewById(rootView, id);
      if (userLvIv == null) {
        break missingId;
      }

      id = R.id.user_lv_tv;
      RefreshView userLvTv = ViewBindings.findChildViewById(rootView, id);
      if (userLvTv == null) {
        break missingId;
      }

      id = R.id.user_name;
      RefreshView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_rv_head;
      // The RecyclerView comes back exactly as inflated, with no adapter, so binding never
      // triggers item creation.
      RecyclerView userRvHead = ViewBindings.findChildViewById(rootView, id);
      if (userRvHead == null) {
        break missingId;
      }

      id = R.id.view_bar_zw;
      // Like dataScoreCurrentLine, requested as plain View, so only its presence is checked.
      View viewBarZw = ViewBindings.findChildViewById(rootView, id);
      if (viewBarZw == null) {
        break missingId;
      }

      id = R.id.visitor_refuse_watch;
      RefreshView visitorRefuseWatch = ViewBindings.findChildViewById(rootView, id);
      if (visitorRefuseWatch == null) {
        break missingId;
      }

      id = R.id.visitor_rv_head;
      RecyclerView visitorRvHead = ViewBindings.findChildViewById(rootView, id);
      if (visitorRvHead == null) {
        break missingId;
      }

      id = R.id.visitor_rv_msg;
      VisitorLayout visitorRvMsg = ViewBindings.findChildViewById(rootView, id);
      if (visitorRvMsg == null) {
        break missingId;
      }

      id = R.id.btn_deposit;
      // The last lookup in the run that reads an id the earlier lookups have not used; a layout
      // lacking btn_deposit fails here after every earlier id has been found.
      FrameLayout btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btn_repair;
      AppCompatImageView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_brush;
      RefreshView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      RefreshView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tz_date_root;
      LinearLayout tzProgressRoot = ViewBindings.findChildViewById(rootView, id);
      if (tzProgressRoot == null) {
        break missingId;
      }

      id = R.id.un_start_coin;
      RefreshView unStartCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (unStartCoinNum == null) {
        break missingId;
      }

      id = R.id.btn_root;
      LinearLayout userHeadPanel = ViewBindings.findChildViewById(rootView, id);
      if (userHeadPanel == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly, since many
      // neighbouring arguments share a type and a mismatch would still compile. The root cast
      // matches the one made for main.
      return new ActivityGameTbjBinding((ConstraintLayout) rootView, animImage, animLottie, animNum,
          animRoot, btnAdmin, btnAudio, btnAuto, btnBrush, btnCard, btnCardNum, btnCleanMore,
          btnCoin10Coin, btnCoin10Num, btnCoin10Root, btnCoin1Coin, btnCoin1Num, btnCoin1Root,
          btnCollect, btnRank, btnRepair, btnRoot, btnTask, btnTutorial, dataCoin, dataCoinRoot,
          dataScore, dataScoreCurrent, dataScoreCurrentLine, dataScoreRoot, exitRoot, exitTime,
          flyView, giftBanner, giftDeposit, ivClose, ivImageBottom, ivImageTop, ivWifi, lotteryIv,
          lotteryTv, main, nofStopClose, nofStopRoot, nofStopTv, onlineAll, onlineAllScore,
          onlineAnim, onlineJp1, onlineJp1Score, onlineJp2, onlineJp2Score, onlineJp3, onlineJp3Score,
          onlineRoot, surfaceView, tvName, tvStart, tzDataTitle, tzDate, tzDateIv, tzDateRoot,
          tzProgress, tzProgressNum, unExitRoot, unExitTime, unNotCoinNum, unNotCoinRoot,
          unStartCoin, unStartCoinRoot, userDisembark, userHead, userHeadBr, userHeadDefault,
          userIdMsg, userLvIv, userLvTv, userName, userRvHead, viewBarZw, visitorRefuseWatch,
          visitorRvHead, visitorRvMsg, btnDeposit, btnFeedback, btnSettings, contentRoot,
          tvGameName, tzProgressRoot, unStartCoinNum, userHeadPanel);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name of the
    // form package:id/entry, such as one ending in id/anim_lottie, so the message names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; if several are absent, they come to light one at a
    // time as each is added to the layout and bind runs again.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
