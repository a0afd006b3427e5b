/*
 * Binds the widgets of the activity_game_nmw layout to typed, final fields, so callers can reach
 * each one without repeated id lookups. Control enters through one of the two inflate overloads or
 * straight through bind. Inflate builds the view tree from the layout resource and passes its root
 * to bind. Bind looks up every required child by id in a fixed order and, only when all lookups
 * succeed, hands the views to the private constructor in one call. If any lookup yields null, bind
 * stops there and throws a NullPointerException naming the missing id, so no partly filled object
 * is ever returned.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.CoinBtnLinearLayout;
import com.jalnevik.jswj.widget.DateTextView;
import com.jalnevik.jswj.widget.ExitGameLayout;
import com.jalnevik.jswj.widget.GameStopLongImageView;
import com.jalnevik.jswj.widget.ImgNetView;
import com.jalnevik.jswj.widget.MySurfaceViewRenderer;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.TimeAutoView;
import com.jalnevik.jswj.widget.TimeRefreshView;
import com.jalnevik.jswj.widget.VisitorLayout;
import com.jalnevik.jswj.widget.bannerview.BannerViewPager;
import com.jalnevik.jswj.widget.imgageview.RoundedImageView;
import com.jalnevik.jswj.widget.rockerview.RectangleJoystickView;

/**
 * Holds the layout root plus one public final reference per required widget. Because the only
 * constructor is private and only bind calls it, every field is non-null once an instance exists,
 * and none can be reassigned. Implementing ViewBinding lets generic code ask for the root view
 * without knowing the concrete class.
 */
public final class ActivityGameNmwBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. When the object is built by bind, this is the
   * same instance as rootView1, since both come from the one root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnAdmin;

  @NonNull
  public final AppCompatImageView btnAudio;

  @NonNull
  public final AppCompatImageView btnAutoBtn;

  @NonNull
  public final TimeAutoView btnAutoTime;

  @NonNull
  public final TimeRefreshView btnAutoTimeStart;

  @NonNull
  public final GameStopLongImageView btnBullet;

  @NonNull
  public final AppCompatImageView btnCard;

  @NonNull
  public final RefreshView btnCardNum;

  @NonNull
  public final AppCompatImageView btnCleanMore;

  @NonNull
  public final RefreshView btnCoinCoin;

  @NonNull
  public final CoinBtnLinearLayout btnCoinRoot;

  @NonNull
  public final AppCompatImageView btnCollect;

  @NonNull
  public final RectangleJoystickView btnDirection;

  @NonNull
  public final AppCompatImageView btnDouble;

  @NonNull
  public final AppCompatImageView btnLock;

  @NonNull
  public final AppCompatImageView btnRank;

  @NonNull
  public final AppCompatImageView btnRepair;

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
  public final FrameLayout dataScoreRoot;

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

  @NonNull
  public final AppCompatImageView lotteryIv;

  @NonNull
  public final RefreshView lotteryTv;

  /**
   * Filled with the root itself rather than with a child found by id. It therefore needs no lookup
   * and can never trigger the missing-id path, but it can fail the ConstraintLayout cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView1;

  @NonNull
  public final AppCompatImageView nofStopClose;

  @NonNull
  public final LinearLayout nofStopRoot;

  @NonNull
  public final RefreshView nofStopTv;

  @NonNull
  public final MySurfaceViewRenderer surfaceView;

  @NonNull
  public final RefreshView tvName;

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
  public final View viewBarZw;

  @NonNull
  public final RefreshView visitorRefuseWatch;

  @NonNull
  public final RecyclerView visitorRvHead;

  @NonNull
  public final VisitorLayout visitorRvMsg;

  @NonNull
  public final LinearLayout unSeatedOther;

  /**
   * Only stores its arguments and checks nothing, so the non-null guarantee rests entirely on
   * bind. Many parameters share a type, for example the many AppCompatImageView and RefreshView
   * ones. The argument order in bind's return statement must therefore match this parameter list
   * exactly: a swap still compiles but silently wires a field to the wrong widget.
   */
  private ActivityGameNmwBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnAdmin, @NonNull AppCompatImageView btnAudio,
      @NonNull AppCompatImageView btnAutoBtn, @NonNull TimeAutoView btnAutoTime,
      @NonNull TimeRefreshView btnAutoTimeStart, @NonNull GameStopLongImageView btnBullet,
      @NonNull AppCompatImageView btnCard, @NonNull RefreshView btnCardNum,
      @NonNull AppCompatImageView btnCleanMore, @NonNull RefreshView btnCoinCoin,
      @NonNull CoinBtnLinearLayout btnCoinRoot, @NonNull AppCompatImageView btnCollect,
      @NonNull RectangleJoystickView btnDirection, @NonNull AppCompatImageView btnDouble,
      @NonNull AppCompatImageView btnLock, @NonNull AppCompatImageView btnRank,
      @NonNull AppCompatImageView btnRepair, @NonNull AppCompatImageView btnTask,
      @NonNull AppCompatImageView btnTutorial, @NonNull RefreshView dataCoin,
      @NonNull FrameLayout dataCoinRoot, @NonNull RefreshView dataScore,
      @NonNull FrameLayout dataScoreRoot, @NonNull ExitGameLayout exitRoot,
      @NonNull RefreshView exitTime, @NonNull BannerViewPager giftBanner,
      @NonNull AppCompatImageView giftDeposit, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivImageBottom, @NonNull AppCompatImageView ivImageTop,
      @NonNull ImgNetView ivWifi, @NonNull AppCompatImageView lotteryIv,
      @NonNull RefreshView lotteryTv, @NonNull ConstraintLayout rootView1,
      @NonNull AppCompatImageView nofStopClose, @NonNull LinearLayout nofStopRoot,
      @NonNull RefreshView nofStopTv, @NonNull MySurfaceViewRenderer surfaceView,
      @NonNull RefreshView tvName, @NonNull ExitGameLayout unExitRoot,
      @NonNull RefreshView unExitTime, @NonNull RefreshView unNotCoinNum,
      @NonNull LinearLayout unNotCoinRoot, @NonNull RefreshView unStartCoin,
      @NonNull LinearLayout unStartCoinRoot, @NonNull RefreshView userDisembark,
      @NonNull RoundedImageView userHead, @NonNull AppCompatImageView userHeadBr,
      @NonNull AppCompatImageView userHeadDefault, @NonNull DateTextView userIdMsg,
      @NonNull AppCompatImageView userLvIv, @NonNull RefreshView userLvTv,
      @NonNull RefreshView userName, @NonNull View viewBarZw,
      @NonNull RefreshView visitorRefuseWatch, @NonNull RecyclerView visitorRvHead,
      @NonNull VisitorLayout visitorRvMsg, @NonNull LinearLayout unSeatedOther) {
    // The root arrives as the first parameter, ahead of the children, matching the position where
    // bind casts rootView and passes it in.
    this.rootView = rootView;
    this.btnAdmin = btnAdmin;
    this.btnAudio = btnAudio;
    this.btnAutoBtn = btnAutoBtn;
    this.btnAutoTime = btnAutoTime;
    this.btnAutoTimeStart = btnAutoTimeStart;
    this.btnBullet = btnBullet;
    this.btnCard = btnCard;
    this.btnCardNum = btnCardNum;
    this.btnCleanMore = btnCleanMore;
    this.btnCoinCoin = btnCoinCoin;
    this.btnCoinRoot = btnCoinRoot;
    this.btnCollect = btnCollect;
    this.btnDirection = btnDirection;
    this.btnDouble = btnDouble;
    this.btnLock = btnLock;
    this.btnRank = btnRank;
    this.btnRepair = btnRepair;
    this.btnTask = btnTask;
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
    this.rootView1 = rootView1;
    this.nofStopClose = nofStopClose;
    this.nofStopRoot = nofStopRoot;
    this.nofStopTv = nofStopTv;
    this.surfaceView = surfaceView;
    this.tvName = tvName;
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
    this.viewBarZw = viewBarZw;
    this.visitorRefuseWatch = visitorRefuseWatch;
    this.visitorRvHead = visitorRvHead;
    this.visitorRvMsg = visitorRvMsg;
    this.unSeatedOther = unSeatedOther;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers get
   * layout-specific methods without casting. It returns the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment. With a null parent the inflater has no ViewGroup to
   * build layout params from, so the root's layout attributes take effect only once the caller
   * adds it to a container.
   */
  @NonNull
  public static ActivityGameNmwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to create layout params for the root. Attaching
   * is left to the explicit addView below, and happens only when attachToParent is true.
   */
  @NonNull
  public static ActivityGameNmwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. The inflater then returns the layout's own root instead
    // of the parent, which bind needs, because bind casts its argument to ConstraintLayout and
    // searches under it.
    View root = inflater.inflate(R.layout.activity_game_nmw, parent, false);
    // Taking this branch requires a non-null parent, because addView is called on it directly. For
    // example, inflate(inflater, container, true) adds the new root to container and only then
    // binds.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so when an id is missing the exception is thrown
    // while the root is already inside the parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, not only one made by inflate, as long as it holds every id
   * below and its root is a ConstraintLayout. A missing id ends in NullPointerException. A root of
   * another type ends in ClassCastException, but only after the lookups placed before the cast
   * have all passed.
   */
  @NonNull
  public static ActivityGameNmwBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed. The code after the block reads it to build the error message.
    int id;
    // Every break in this block jumps past the return to the error code after it. The block ends
    // in an unconditional return, so the code after the block runs only on a break.
    missingId: {
      // Each step first stores the id in the shared variable, then looks it up. That order is what
      // lets the error path report the exact id: it always names the most recent assignment.
      id = R.id.btn_admin;
      // findChildViewById looks up the id under rootView and returns null when nothing matches.
      // Its generic result is assigned straight to the declared widget type. If a view with this
      // id exists but is of another class, a ClassCastException is raised here instead of reaching
      // the missing-id path.
      AppCompatImageView btnAdmin = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacked btn_audio, btnAdmin would be found, the next break would
      // fire with id set to R.id.btn_audio, and the message would name that entry in the form
      // package:id/btn_audio.
      if (btnAdmin == null) {
        break missingId;
      }

      id = R.id.btn_audio;
      AppCompatImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_auto_btn;
      AppCompatImageView btnAutoBtn = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoBtn == null) {
        break missingId;
      }

      // Custom widget types such as this one follow the same rule. The view declared in the layout
      // under this id must be this class or a subclass of it, or the assignment fails with a cast
      // error rather than a missing-id error.
      id = R.id.btn_auto_time;
      TimeAutoView btnAutoTime = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoTime == null) {
        break missingId;
      }

      id = R.id.btn_auto_time_start;
      TimeRefreshView btnAutoTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoTimeStart == null) {
        break missingId;
      }

      id = R.id.btn_bullet;
      GameStopLongImageView btnBullet = ViewBindings.findChildViewById(rootView, id);
      if (btnBullet == null) {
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
      CoinBtnLinearLayout btnCoinRoot = ViewBindings.findChildViewById(rootView, id);
      if (btnCoinRoot == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      AppCompatImageView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_direction;
      // The joystick is looked up like any other child, so it does not need to be a direct child
      // of the root, only somewhere under it.
      RectangleJoystickView btnDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnDirection == null) {
        break missingId;
      }

      id = R.id.btn_double;
      AppCompatImageView btnDouble = ViewBindings.findChildViewById(rootView, id);
      if (btnDouble == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      AppCompatImageView btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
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

      // The root cast sits between the lottery_tv and nof_stop_close lookups. A root that is not a
      // ConstraintLayout therefore passes the earlier lookups and then fails here, before any
      // later id is checked.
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

      // The lookup uses R.id.surfaceView exactly as spelled, so renaming that id in the layout
      // changes this constant and every reference to it.
      id = R.id.surfaceView;
      MySurfaceViewRenderer surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RefreshView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Declared as plain View, so any widget class carrying this id is accepted without a cast
      // error.
      id = R.id.view_bar_zw;
      View viewBarZw = ViewBindings.findChildViewById(rootView, id);
      if (viewBarZw == null) {
        break missingId;
      }

      // The visitor lookups come last except for one, so a layout missing several ids reports only
      // the earliest missing one in this order.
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

      id = R.id.un_not_coin_root;
      LinearLayout unSeatedOther = ViewBindings.findChildViewById(rootView, id);
      if (unSeatedOther == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned non-null. The root is cast again here
      // rather than reusing rootView1, yet both refer to the same object, so the private rootView
      // field and the public rootView1 field always hold one instance. The argument order follows
      // the constructor's parameter list.
      return new ActivityGameNmwBinding((ConstraintLayout) rootView, btnAdmin, btnAudio, btnAutoBtn,
          btnAutoTime, btnAutoTimeStart, btnBullet, btnCard, btnCardNum, btnCleanMore, btnCoinCoin,
          btnCoinRoot, btnCollect, btnDirection, btnDouble, btnLock, btnRank, btnRepair, btnTask,
          btnTutorial, dataCoin, dataCoinRoot, dataScore, dataScoreRoot, exitRoot, exitTime,
          giftBanner, giftDeposit, ivClose, ivImageBottom, ivImageTop, ivWifi, lotteryIv, lotteryTv,
          rootView1, nofStopClose, nofStopRoot, nofStopTv, surfaceView, tvName, unExitRoot,
          unExitTime, unNotCoinNum, unNotCoinRoot, unStartCoin, unStartCoinRoot, userDisembark,
          userHead, userHeadBr, userHeadDefault, userIdMsg, userLvIv, userLvTv, userName, viewBarZw,
          visitorRefuseWatch, visitorRvHead, visitorRvMsg, unSeatedOther);
    }
    // Runs only after a break, with id still holding the failed lookup. getResourceName turns the
    // numeric id into its readable package:type/entry name, so the message points at the layout
    // entry rather than at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so bind never hands back a partly filled
    // binding. Callers either get a complete object or must handle this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
