/*
 * Binds the views of the activity_game_mgc layout to typed final fields, so callers reach each
 * control, counter and overlay without their own ID lookups. Either inflate overload builds the
 * layout from R.layout.activity_game_mgc, optionally adds it to a parent, and hands the root to
 * bind; bind can also be called directly on a view that was inflated elsewhere. bind looks up
 * every ID in a fixed order, stops at the first one that is missing, and throws with that ID's
 * resource name, so an instance is created only when every lookup succeeded. After construction
 * the fields never change and hold the very view objects that live in the inflated hierarchy.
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
import com.jalnevik.jswj.widget.ImgNetView;
import com.jalnevik.jswj.widget.MgcLongImageView;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.TimeAutoView;
import com.jalnevik.jswj.widget.TimeDateRefreshView;
import com.jalnevik.jswj.widget.VisitorLayout;
import com.jalnevik.jswj.widget.bannerview.BannerViewPager;
import com.jalnevik.jswj.widget.imgageview.RoundedImageView;
import com.jalnevik.jswj.widget.rockerview.JoystickView;

import org.webrtc.SurfaceViewRenderer;

/**
 * Holds no state besides view references. The class is final and its constructor private, and bind
 * is the only caller of that constructor, so every instance has passed bind's full null check.
 */
public final class ActivityGameMgcBinding implements ViewBinding {
   /**
    * The inflated layout root returned by getRoot. bind casts the root to ConstraintLayout, so the
    * layout's top element must be that class or bind fails with ClassCastException.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Each public field below is final and assigned once by the constructor from bind's lookups, so
    * none is null on a built instance and none can be swapped for another view later.
    */
   @NonNull
   public final AppCompatImageView animImage;

   @NonNull
   public final LottieAnimationView animLottie;

   @NonNull
   public final RefreshView animNum;

   @NonNull
   public final ConstraintLayout animRoot;

   @NonNull
   public final AppCompatImageView btnAdmin;

   @NonNull
   public final AppCompatImageView btnAudio;

   @NonNull
   public final AppCompatImageView btnAuto;

   @NonNull
   public final FrameLayout btnAutoRoot;

   @NonNull
   public final TimeAutoView btnAutoTime;

   @NonNull
   public final AppCompatImageView btnCard;

   @NonNull
   public final RefreshView btnCardNum;

   @NonNull
   public final AppCompatImageView btnCleanMore;

   @NonNull
   public final AppCompatImageView btnCollect;

   @NonNull
   public final AppCompatImageView btnFire;

   @NonNull
   public final MgcLongImageView btnLaunch;

   @NonNull
   public final AppCompatImageView btnRepair;

   @NonNull
   public final JoystickView btnRocker;

   @NonNull
   public final AppCompatImageView btnSwitch;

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

   /**
    * exitRoot and unExitRoot share the ExitGameLayout type but are found under different IDs,
    * exit_root and un_exit_root, so they are two separate views.
    */
   @NonNull
   public final ExitGameLayout exitRoot;

   @NonNull
   public final RefreshView exitTime;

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

   /**
    * Found under R.id.lottery_iv. btnLottery is looked up with the same ID, so both fields hold
    * the one view, and anything set through either field shows on both.
    */
   @NonNull
   public final AppCompatImageView lotteryIv;

   @NonNull
   public final RefreshView lotteryTv;

   /**
    * Set from the same cast root object as rootView, so rootLayout and getRoot() return one
    * object; it is not a separate child found by ID.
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
    * A WebRTC SurfaceViewRenderer placed in the layout. The binding only finds it and keeps the
    * reference; it does not initialize or release the renderer.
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

   /**
    * Found under R.id.tz_data_title, the same ID bind uses for tzRefresh, so both fields point at
    * one RefreshView.
    */
   @NonNull
   public final RefreshView tzDataTitle;

   @NonNull
   public final TimeDateRefreshView tzDate;

   @NonNull
   public final AppCompatImageView tzDateIv;

   @NonNull
   public final LinearLayout tzDateRoot;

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

   @NonNull
   public final RecyclerView userRvHead;

   @NonNull
   public final RefreshView visitorRefuseWatch;

   @NonNull
   public final RecyclerView visitorRvHead;

   @NonNull
   public final VisitorLayout visitorRvMsg;

   /**
    * The same view object as lotteryIv, since bind resolves both from R.id.lottery_iv; for
    * example, setting a click listener through this field replaces one set through lotteryIv.
    */
   @NonNull
   public final AppCompatImageView btnLottery;

   /**
    * The same view object as tzDataTitle, since bind resolves both from R.id.tz_data_title.
    */
   @NonNull
   public final RefreshView tzRefresh;

   private ActivityGameMgcBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView animImage,
       @NonNull LottieAnimationView animLottie, @NonNull RefreshView animNum,
       @NonNull ConstraintLayout animRoot, @NonNull AppCompatImageView btnAdmin,
       @NonNull AppCompatImageView btnAudio, @NonNull AppCompatImageView btnAuto,
       @NonNull FrameLayout btnAutoRoot, @NonNull TimeAutoView btnAutoTime,
       @NonNull AppCompatImageView btnCard, @NonNull RefreshView btnCardNum,
       @NonNull AppCompatImageView btnCleanMore, @NonNull AppCompatImageView btnCollect,
       @NonNull AppCompatImageView btnFire, @NonNull MgcLongImageView btnLaunch,
       @NonNull AppCompatImageView btnRepair, @NonNull JoystickView btnRocker,
       @NonNull AppCompatImageView btnSwitch, @NonNull AppCompatImageView btnTutorial,
       @NonNull RefreshView dataCoin, @NonNull FrameLayout dataCoinRoot,
       @NonNull RefreshView dataScore, @NonNull FrameLayout dataScoreRoot,
       @NonNull ExitGameLayout exitRoot, @NonNull RefreshView exitTime,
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
       @NonNull AppCompatImageView btnLottery, @NonNull RefreshView tzRefresh) {
     // Plain reference assignment: the views are neither copied nor checked here, and each field
     // stays fixed from this point on.
     this.rootView = rootView;
     this.animImage = animImage;
     this.animLottie = animLottie;
     this.animNum = animNum;
     this.animRoot = animRoot;
     this.btnAdmin = btnAdmin;
     this.btnAudio = btnAudio;
     this.btnAuto = btnAuto;
     this.btnAutoRoot = btnAutoRoot;
     this.btnAutoTime = btnAutoTime;
     this.btnCard = btnCard;
     this.btnCardNum = btnCardNum;
     this.btnCleanMore = btnCleanMore;
     this.btnCollect = btnCollect;
     this.btnFire = btnFire;
     this.btnLaunch = btnLaunch;
     this.btnRepair = btnRepair;
     this.btnRocker = btnRocker;
     this.btnSwitch = btnSwitch;
     this.btnTutorial = btnTutorial;
     this.dataCoin = dataCoin;
     this.dataCoinRoot = dataCoinRoot;
     this.dataScore = dataScore;
     this.dataScoreRoot = dataScoreRoot;
     this.exitRoot = exitRoot;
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
     this.btnLottery = btnLottery;
     this.tzRefresh = tzRefresh;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     // Returns the layout's top ConstraintLayout, the same object held by rootLayout. Every other
     // field is a view found under it, so this is the one view to place on screen.
     return rootView;
   }

   @NonNull
   public static ActivityGameMgcBinding inflate(@NonNull LayoutInflater inflater) {
     // Inflates with no parent and without attaching, so the root's layout_ attributes are not
     // resolved against any container, and the caller must add getRoot() to a view hierarchy
     // itself.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityGameMgcBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passes parent so the inflated root gets layout parameters generated from it, but always
     // passes false for attaching: LayoutInflater returns the parent instead of the new view when
     // it attaches, and bind needs the inflated root itself. When parent is null the root simply
     // gets no such parameters.
     View root = inflater.inflate(R.layout.activity_game_mgc, parent, false);
     // Attaching is done by hand here instead. When attachToParent is true, parent must be
     // non-null, or this call throws NullPointerException before any binding happens.
     if (attachToParent) {
       parent.addView(root);
     }
     // Binding runs after the view was added, so if a required ID is missing the exception is
     // thrown while the new view already sits in parent.
     return bind(root);
   }

   @NonNull
   public static ActivityGameMgcBinding bind(@NonNull View rootView) {
     // Holds the ID currently being looked up. It is assigned before each lookup, so after a break
     // it still names the view that was missing, which the message after the block relies on.
     int id;
     // Labeled block: every lookup failure leaves it with break, skipping the return and falling
     // through to the throw below. The only way out of the block without throwing is the return at
     // its end.
     missingId: {
       id = R.id.anim_image;
       // findChildViewById searches the views under rootView and returns null when none has this
       // ID. Its result type is generic, so if a view with this ID exists but has another class,
       // the assignment throws ClassCastException instead of taking the missing-ID path.
       AppCompatImageView animImage = ViewBindings.findChildViewById(rootView, id);
       // Each check stops at the first missing view, so later IDs are never searched and the
       // message names only that first one. For example, if anim_image exists but anim_lottie does
       // not, id holds R.id.anim_lottie when the block is left.
       if (animImage == null) {
         break missingId;
       }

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

       id = R.id.btn_auto;
       AppCompatImageView btnAuto = ViewBindings.findChildViewById(rootView, id);
       if (btnAuto == null) {
         break missingId;
       }

       id = R.id.btn_auto_root;
       FrameLayout btnAutoRoot = ViewBindings.findChildViewById(rootView, id);
       if (btnAutoRoot == null) {
         break missingId;
       }

       id = R.id.btn_auto_time;
       TimeAutoView btnAutoTime = ViewBindings.findChildViewById(rootView, id);
       if (btnAutoTime == null) {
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

       id = R.id.btn_collect;
       AppCompatImageView btnCollect = ViewBindings.findChildViewById(rootView, id);
       if (btnCollect == null) {
         break missingId;
       }

       id = R.id.btn_fire;
       AppCompatImageView btnFire = ViewBindings.findChildViewById(rootView, id);
       if (btnFire == null) {
         break missingId;
       }

       id = R.id.btn_launch;
       // MgcLongImageView, JoystickView and the other custom widget types here follow the same
       // rule: the layout must declare each of these IDs on a view of exactly a compatible class,
       // or the assignment fails with ClassCastException.
       MgcLongImageView btnLaunch = ViewBindings.findChildViewById(rootView, id);
       if (btnLaunch == null) {
         break missingId;
       }

       id = R.id.btn_repair;
       AppCompatImageView btnRepair = ViewBindings.findChildViewById(rootView, id);
       if (btnRepair == null) {
         break missingId;
       }

       id = R.id.btn_rocker;
       JoystickView btnRocker = ViewBindings.findChildViewById(rootView, id);
       if (btnRocker == null) {
         break missingId;
       }

       id = R.id.btn_switch;
       AppCompatImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
       if (btnSwitch == null) {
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

       // The root itself is not looked up by ID; it is cast here and later passed as both rootView
       // and rootLayout. This cast runs after the first thirty-three lookups, so a root of the
       // wrong class fails here only when all of those succeeded.
       ConstraintLayout rootView1 = (ConstraintLayout) rootView;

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

       // Unlike the other IDs, this one is written in camel case, so the layout must declare it as
       // surfaceView exactly for the lookup to find it.
       id = R.id.surfaceView;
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

       // Found separately from exitRoot above; its paired time view is un_exit_time, not
       // exit_time.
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

       // Repeats the lottery_iv lookup already done for lotteryIv and returns the same view. If
       // that ID were missing, the earlier check would already have left the block, so this check
       // does not fail here.
       id = R.id.lottery_iv;
       AppCompatImageView btnLottery = ViewBindings.findChildViewById(rootView, id);
       if (btnLottery == null) {
         break missingId;
       }

       // Repeats the tz_data_title lookup done for tzDataTitle and yields the same view object; as
       // with btnLottery, the earlier check would have broken out first.
       id = R.id.tz_data_title;
       RefreshView tzRefresh = ViewBindings.findChildViewById(rootView, id);
       if (tzRefresh == null) {
         break missingId;
       }

       // Reached only when every lookup returned non-null. Arguments must stay in the
       // constructor's positional order. The cast of rootView repeats the one that produced
       // rootView1 above and cannot fail at this point.
       return new ActivityGameMgcBinding((ConstraintLayout) rootView, animImage, animLottie,
           animNum, animRoot, btnAdmin, btnAudio, btnAuto, btnAutoRoot, btnAutoTime, btnCard,
           btnCardNum, btnCleanMore, btnCollect, btnFire, btnLaunch, btnRepair, btnRocker,
           btnSwitch, btnTutorial, dataCoin, dataCoinRoot, dataScore, dataScoreRoot, exitRoot,
           exitTime, giftBanner, giftDeposit, ivClose, ivImageBottom, ivImageTop, ivWifi, lotteryIv,
           lotteryTv, rootView1, nofStopClose, nofStopRoot, nofStopTv, surfaceView, tipTextClose,
           tipTextRoot, tipTextTv, tvName, tzDataTitle, tzDate, tzDateIv, tzDateRoot, tzProgress,
           tzProgressNum, unExitRoot, unExitTime, unNotCoinNum, unNotCoinRoot, unStartCoinNum,
           unStartCoinRoot, unStartP, userDisembark, userHead, userHeadBr, userHeadDefault,
           userIdMsg, userLvIv, userLvTv, userName, userRvHead, visitorRefuseWatch, visitorRvHead,
           visitorRvMsg, btnLottery, tzRefresh);
     }
     // Turns the failed numeric ID into its full resource name, such as
     // "com.jalnevik.jswj:id/anim_image". That makes the message readable without a lookup table.
     String missingId = rootView.getResources().getResourceName(id);
     // Throws NullPointerException rather than returning a partial binding, so callers never
     // receive an instance with an unset field. The message ends with the full resource name
     // computed from id just above.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
