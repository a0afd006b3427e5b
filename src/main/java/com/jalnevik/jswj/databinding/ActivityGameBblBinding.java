/*
 * Collects the views of the activity_game_bbl layout into one object of typed, non-null
 * references, so callers can reach each child without their own findViewById calls and casts. A
 * caller gets a root view in one of two ways: one of the two inflate methods inflates the layout
 * resource and passes its root on, or the caller hands an already inflated root straight to bind.
 * bind looks up each required child id in turn inside a labelled block. Only when every lookup
 * succeeds does it call the private constructor, which copies the found views into final fields.
 * If an id has no matching child, bind turns the last id it tried into a resource name and throws,
 * so it never returns a half-filled binding.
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
import com.jalnevik.jswj.widget.GameLongLinearLayout;
import com.jalnevik.jswj.widget.ImgNetView;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.TimeDateRefreshView;
import com.jalnevik.jswj.widget.TimeRefreshView;
import com.jalnevik.jswj.widget.VisitorLayout;
import com.jalnevik.jswj.widget.bannerview.BannerViewPager;
import com.jalnevik.jswj.widget.imgageview.RoundedImageView;

import org.webrtc.SurfaceViewRenderer;

/**
 * Each public field holds one child view found by bind, typed as the class bind expects at that
 * id. The fields are final and set once in the constructor, so a binding keeps pointing at the
 * same view tree for its whole life, and a newly inflated copy of the layout needs a new binding.
 */
public final class ActivityGameBblBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and reached only through getRoot. bind casts
   * the given root to ConstraintLayout, so a root of another class makes bind fail with a
   * ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView animImage;

  @NonNull
  public final LottieAnimationView animLottie;

  @NonNull
  public final RefreshView animNum;

  @NonNull
  public final ConstraintLayout animRoot;

  @NonNull
  public final AppCompatImageView btnAdd;

  @NonNull
  public final AppCompatImageView btnAdmin;

  @NonNull
  public final AppCompatImageView btnAudio;

  @NonNull
  public final AppCompatImageView btnCard;

  @NonNull
  public final RefreshView btnCardNum;

  @NonNull
  public final AppCompatImageView btnCleanMore;

  @NonNull
  public final RefreshView btnCoinCoin;

  @NonNull
  public final GameLongLinearLayout btnCoinRoot;

  @NonNull
  public final AppCompatImageView btnCollect;

  @NonNull
  public final AppCompatImageView btnGo;

  @NonNull
  public final RefreshView btnHd;

  @NonNull
  public final AppCompatImageView btnRepair;

  @NonNull
  public final AppCompatImageView btnTutorial;

  @NonNull
  public final RefreshView dataCoin;

  @NonNull
  public final FrameLayout dataCoinRoot;

  @NonNull
  public final RefreshView dataScore;

  @NonNull
  public final FrameLayout dataScoreRoot;

  @NonNull
  public final TimeRefreshView exitTime;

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

  @NonNull
  public final ImgNetView ivWifi;

  @NonNull
  public final AppCompatImageView lotteryIv;

  @NonNull
  public final RefreshView lotteryTv;

  /**
   * Unlike the other public fields, this one is not looked up by id. bind fills it with the root
   * view itself, so it is the same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView nofStopClose;

  @NonNull
  public final LinearLayout nofStopRoot;

  @NonNull
  public final RefreshView nofStopTv;

  /**
   * A WebRTC rendering surface. bind only locates it in the tree; nothing in this class
   * initialises, starts or releases it.
   */
  @NonNull
  public final SurfaceViewRenderer surfaceView;

  @NonNull
  public final AppCompatImageView tipTextClose;

  @NonNull
  public final LinearLayout tipTextRoot;

  @NonNull
  public final RefreshView tipTextTv;

  @NonNull
  public final RefreshView tvName;

  @NonNull
  public final RefreshView tzDataTitle;

  @NonNull
  public final TimeDateRefreshView tzDate;

  @NonNull
  public final AppCompatImageView tzDateIv;

  @NonNull
  public final LinearLayout tzDateRoot;

  /**
   * A framework ProgressBar whose range and progress are not touched here, so it keeps whatever
   * the layout declares until other code changes it.
   */
  @NonNull
  public final ProgressBar tzProgress;

  @NonNull
  public final RefreshView tzProgressNum;

  @NonNull
  public final ExitGameLayout unExitRoot;

  @NonNull
  public final RefreshView unExitTime;

  @NonNull
  public final RefreshView unNotCoinNum;

  @NonNull
  public final LinearLayout unNotCoinRoot;

  @NonNull
  public final RefreshView unStartCoinNum;

  @NonNull
  public final LinearLayout unStartCoinRoot;

  @NonNull
  public final RefreshView unStartP;

  @NonNull
  public final RefreshView userDisembark;

  @NonNull
  public final RoundedImageView userHead;

  @NonNull
  public final AppCompatImageView userHeadBr;

  @NonNull
  public final AppCompatImageView userHeadDefault;

  @NonNull
  public final DateTextView userIdMsg;

  @NonNull
  public final AppCompatImageView userLvIv;

  @NonNull
  public final RefreshView userLvTv;

  @NonNull
  public final RefreshView userName;

  /**
   * Neither this RecyclerView nor visitorRvHead gets an adapter or layout manager from bind, so
   * they show no items until code using the binding supplies both.
   */
  @NonNull
  public final RecyclerView userRvHead;

  @NonNull
  public final RefreshView visitorRefuseWatch;

  @NonNull
  public final RecyclerView visitorRvHead;

  @NonNull
  public final VisitorLayout visitorRvMsg;

  @NonNull
  public final LinearLayout tzDateToggle;

  @NonNull
  public final LinearLayout tzTaskRoot;

  @NonNull
  public final RefreshView unNotCoinText;

  @NonNull
  public final RefreshView unStartCoinText;

  private ActivityGameBblBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView animImage, @NonNull LottieAnimationView animLottie,
      @NonNull RefreshView animNum, @NonNull ConstraintLayout animRoot,
      @NonNull AppCompatImageView btnAdd, @NonNull AppCompatImageView btnAdmin,
      @NonNull AppCompatImageView btnAudio, @NonNull AppCompatImageView btnCard,
      @NonNull RefreshView btnCardNum, @NonNull AppCompatImageView btnCleanMore,
      @NonNull RefreshView btnCoinCoin, @NonNull GameLongLinearLayout btnCoinRoot,
      @NonNull AppCompatImageView btnCollect, @NonNull AppCompatImageView btnGo,
      @NonNull RefreshView btnHd, @NonNull AppCompatImageView btnRepair,
      @NonNull AppCompatImageView btnTutorial, @NonNull RefreshView dataCoin,
      @NonNull FrameLayout dataCoinRoot, @NonNull RefreshView dataScore,
      @NonNull FrameLayout dataScoreRoot, @NonNull TimeRefreshView exitTime,
      @NonNull BannerViewPager giftBanner, @NonNull AppCompatImageView giftDeposit,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivImageBottom,
      @NonNull AppCompatImageView ivImageTop, @NonNull ImgNetView ivWifi,
      @NonNull AppCompatImageView lotteryIv, @NonNull RefreshView lotteryTv,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView nofStopClose,
      @NonNull LinearLayout nofStopRoot, @NonNull RefreshView nofStopTv,
      @NonNull SurfaceViewRenderer surfaceView, @NonNull AppCompatImageView tipTextClose,
      @NonNull LinearLayout tipTextRoot, @NonNull RefreshView tipTextTv,
      @NonNull RefreshView tvName, @NonNull RefreshView tzDataTitle,
      @NonNull TimeDateRefreshView tzDate, @NonNull AppCompatImageView tzDateIv,
      @NonNull LinearLayout tzDateRoot, @NonNull ProgressBar tzProgress,
      @NonNull RefreshView tzProgressNum, @NonNull ExitGameLayout unExitRoot,
      @NonNull RefreshView unExitTime, @NonNull RefreshView unNotCoinNum,
      @NonNull LinearLayout unNotCoinRoot, @NonNull RefreshView unStartCoinNum,
      @NonNull LinearLayout unStartCoinRoot, @NonNull RefreshView unStartP,
      @NonNull RefreshView userDisembark, @NonNull RoundedImageView userHead,
      @NonNull AppCompatImageView userHeadBr, @NonNull AppCompatImageView userHeadDefault,
      @NonNull DateTextView userIdMsg, @NonNull AppCompatImageView userLvIv,
      @NonNull RefreshView userLvTv, @NonNull RefreshView userName,
      @NonNull RecyclerView userRvHead, @NonNull RefreshView visitorRefuseWatch,
      @NonNull RecyclerView visitorRvHead, @NonNull VisitorLayout visitorRvMsg,
      @NonNull LinearLayout tzDateToggle, @NonNull LinearLayout tzTaskRoot,
      @NonNull RefreshView unNotCoinText, @NonNull RefreshView unStartCoinText) {
    // Plain field copies with no checks or side effects; the view tree is neither changed nor
    // measured here.
    this.rootView = rootView;
    this.animImage = animImage;
    this.animLottie = animLottie;
    this.animNum = animNum;
    this.animRoot = animRoot;
    this.btnAdd = btnAdd;
    this.btnAdmin = btnAdmin;
    this.btnAudio = btnAudio;
    this.btnCard = btnCard;
    this.btnCardNum = btnCardNum;
    this.btnCleanMore = btnCleanMore;
    this.btnCoinCoin = btnCoinCoin;
    this.btnCoinRoot = btnCoinRoot;
    this.btnCollect = btnCollect;
    this.btnGo = btnGo;
    this.btnHd = btnHd;
    this.btnRepair = btnRepair;
    this.btnTutorial = btnTutorial;
    this.dataCoin = dataCoin;
    this.dataCoinRoot = dataCoinRoot;
    this.dataScore = dataScore;
    this.dataScoreRoot = dataScoreRoot;
    this.exitTime = exitTime;
    this.giftBanner = giftBanner;
    this.giftDeposit = giftDeposit;
    this.ivClose = ivClose;
    this.ivImageBottom = ivImageBottom;
    this.ivImageTop = ivImageTop;
    this.ivWifi = ivWifi;
    this.lotteryIv = lotteryIv;
    this.lotteryTv = lotteryTv;
    this.rootLayout = rootLayout;
    this.nofStopClose = nofStopClose;
    this.nofStopRoot = nofStopRoot;
    this.nofStopTv = nofStopTv;
    this.surfaceView = surfaceView;
    this.tipTextClose = tipTextClose;
    this.tipTextRoot = tipTextRoot;
    this.tipTextTv = tipTextTv;
    this.tvName = tvName;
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
    this.unStartCoinNum = unStartCoinNum;
    this.unStartCoinRoot = unStartCoinRoot;
    this.unStartP = unStartP;
    this.userDisembark = userDisembark;
    this.userHead = userHead;
    this.userHeadBr = userHeadBr;
    this.userHeadDefault = userHeadDefault;
    this.userIdMsg = userIdMsg;
    this.userLvIv = userLvIv;
    this.userLvTv = userLvTv;
    this.userName = userName;
    this.userRvHead = userRvHead;
    this.visitorRefuseWatch = visitorRefuseWatch;
    this.visitorRvHead = visitorRvHead;
    this.visitorRvMsg = visitorRvMsg;
    this.tzDateToggle = tzDateToggle;
    this.tzTaskRoot = tzTaskRoot;
    this.unNotCoinText = unNotCoinText;
    this.unStartCoinText = unStartCoinText;
  }

  /**
   * Returns the layout root held since construction; every other field is a descendant of it,
   * since bind only searches below this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater ignores the root's layout_ attributes, and the root comes back unattached for
   * the caller to place.
   */
  @NonNull
  public static ActivityGameBblBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent, when given, only to build the root's layout params, then attaches by hand.
   * attachToParent true needs a non-null parent, because addView is called on parent directly.
   */
  @NonNull
  public static ActivityGameBblBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is needed even when attaching: with true, LayoutInflater.inflate returns the
    // parent instead of the new root. bind would then search the parent and cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_game_bbl, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout params inflate built from
      // parent.
      parent.addView(root);
    }
    // bind runs after the add, so when it throws on a missing id the new root is already a child
    // of parent.
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout and never inflates anything itself. Each
   * step sets id before its lookup, so when a lookup returns null and breaks out, id still names
   * the view that was missing.
   */
  @NonNull
  public static ActivityGameBblBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up. It is read after the block only on the failure path,
    // and the compiler accepts that read because every break comes after an assignment to id.
    int id;
    // A labelled block rather than a loop. break missingId jumps straight past the block, skipping
    // every later lookup and the constructor, while the return at the block's end is the only exit
    // on success.
    missingId: {
      id = R.id.anim_image;
      // findChildViewById is generic, so the cast to AppCompatImageView is inferred from this
      // local's type. If a view of another class holds this id, the assignment throws
      // ClassCastException instead of yielding null, and only an absent id reaches the break. The
      // search covers the root's children and their descendants, not the root itself.
      AppCompatImageView animImage = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant of rootView carries this id, as happens when a root from a
      // different layout is passed in.
      if (animImage == null) {
        break missingId;
      }

      id = R.id.anim_lottie;
      // Worked case: if anim_image was found but no view has anim_lottie, id holds
      // R.id.anim_lottie when the break fires. The exception text then names the anim_lottie entry
      // rather than anim_image.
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

      id = R.id.btn_add;
      AppCompatImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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

      id = R.id.btn_coin_coin;
      RefreshView btnCoinCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnCoinCoin == null) {
        break missingId;
      }

      id = R.id.btn_coin_root;
      // Project widget types such as GameLongLinearLayout follow the same rule: the view at this
      // id must be that class or a subclass of it, or the inferred cast fails.
      GameLongLinearLayout btnCoinRoot = ViewBindings.findChildViewById(rootView, id);
      if (btnCoinRoot == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      AppCompatImageView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_go;
      AppCompatImageView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_hd;
      RefreshView btnHd = ViewBindings.findChildViewById(rootView, id);
      if (btnHd == null) {
        break missingId;
      }

      id = R.id.btn_repair;
      AppCompatImageView btnRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnRepair == null) {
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

      id = R.id.data_score_root;
      FrameLayout dataScoreRoot = ViewBindings.findChildViewById(rootView, id);
      if (dataScoreRoot == null) {
        break missingId;
      }

      id = R.id.exit_time;
      TimeRefreshView exitTime = ViewBindings.findChildViewById(rootView, id);
      if (exitTime == null) {
        break missingId;
      }

      id = R.id.gift_banner;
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

      // No lookup and no new id here; rootLayout is simply the root cast to ConstraintLayout. A
      // root of another class throws ClassCastException at this point, after all earlier lookups
      // have run. id still holds lottery_tv, but nothing reads it on that path.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      id = R.id.surfaceView;
      // Found like any other child. Because the local's type is SurfaceViewRenderer, a plain
      // SurfaceView at this id fails the inferred cast.
      SurfaceViewRenderer surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tip_text_close;
      AppCompatImageView tipTextClose = ViewBindings.findChildViewById(rootView, id);
      if (tipTextClose == null) {
        break missingId;
      }

      id = R.id.tip_text_root;
      LinearLayout tipTextRoot = ViewBindings.findChildViewById(rootView, id);
      if (tipTextRoot == null) {
        break missingId;
      }

      id = R.id.tip_text_tv;
      RefreshView tipTextTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTextTv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RefreshView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tz_data_title;
      RefreshView tzDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tzDataTitle == null) {
        break missingId;
      }

      id = R.id.tz_date;
      // Same pattern with a project widget: TimeDateRefreshView here and TimeRefreshView for
      // exitTime are distinct declared types, and each id must hold an instance of its own type.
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

      id = R.id.un_start_coin_num;
      RefreshView unStartCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (unStartCoinNum == null) {
        break missingId;
      }

      id = R.id.un_start_coin_root;
      LinearLayout unStartCoinRoot = ViewBindings.findChildViewById(rootView, id);
      if (unStartCoinRoot == null) {
        break missingId;
      }

      id = R.id.un_start_p;
      RefreshView unStartP = ViewBindings.findChildViewById(rootView, id);
      if (unStartP == null) {
        break missingId;
      }

      id = R.id.user_disembark;
      RefreshView userDisembark = ViewBindings.findChildViewById(rootView, id);
      if (userDisembark == null) {
        break missingId;
      }

      id = R.id.user_head;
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
      RecyclerView userRvHead = ViewBindings.findChildViewById(rootView, id);
      if (userRvHead == null) {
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

      id = R.id.tz_date_root;
      LinearLayout tzDateToggle = ViewBindings.findChildViewById(rootView, id);
      if (tzDateToggle == null) {
        break missingId;
      }

      id = R.id.tz_date_root;
      LinearLayout tzTaskRoot = ViewBindings.findChildViewById(rootView, id);
      if (tzTaskRoot == null) {
        break missingId;
      }

      id = R.id.un_not_coin_num;
      RefreshView unNotCoinText = ViewBindings.findChildViewById(rootView, id);
      if (unNotCoinText == null) {
        break missingId;
      }

      id = R.id.un_start_coin_num;
      RefreshView unStartCoinText = ViewBindings.findChildViewById(rootView, id);
      if (unStartCoinText == null) {
        break missingId;
      }

      // The argument order must line up with the constructor's parameter list. rootView is cast
      // again for the rootView parameter, and rootLayout passes the same object, so both fields
      // end up referring to one view.
      return new ActivityGameBblBinding((ConstraintLayout) rootView, animImage, animLottie, animNum,
          animRoot, btnAdd, btnAdmin, btnAudio, btnCard, btnCardNum, btnCleanMore, btnCoinCoin,
          btnCoinRoot, btnCollect, btnGo, btnHd, btnRepair, btnTutorial, dataCoin, dataCoinRoot,
          dataScore, dataScoreRoot, exitTime, giftBanner, giftDeposit, ivClose, ivImageBottom,
          ivImageTop, ivWifi, lotteryIv, lotteryTv, rootLayout, nofStopClose, nofStopRoot, nofStopTv,
          surfaceView, tipTextClose, tipTextRoot, tipTextTv, tvName, tzDataTitle, tzDate, tzDateIv,
          tzDateRoot, tzProgress, tzProgressNum, unExitRoot, unExitTime, unNotCoinNum, unNotCoinRoot,
          unStartCoinNum, unStartCoinRoot, unStartP, userDisembark, userHead, userHeadBr,
          userHeadDefault, userIdMsg, userLvIv, userLvTv, userName, userRvHead, visitorRefuseWatch,
          visitorRvHead, visitorRvMsg, tzDateToggle, tzTaskRoot, unNotCoinText, unStartCoinText);
    }
    // Reached only through a break, so id is the lookup that returned null. getResourceName maps
    // the int to its full package:type/entry name, and it would itself throw
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this needs no throws clause on bind or on either inflate method, and
    // callers are not forced to catch it. The message ends with the resource name from the line
    // above, which identifies the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
