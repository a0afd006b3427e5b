/*
 * Gives typed, final references to every view in the activity_game_zww layout, so screen code can
 * reach them without its own findViewById calls and casts. Control runs from either inflate
 * overload, which inflates the layout detached, optionally adds it to a parent, and hands the root
 * to bind. bind resolves each required ID in a fixed order and passes every result to the private
 * constructor. If any lookup returns null, bind stops at that first gap and throws with the ID's
 * resource name, so a binding is built only when all 57 lookups succeed. After construction
 * nothing changes: every field is final and getRoot just returns the stored root.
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
import com.jalnevik.jswj.widget.DateTextView;
import com.jalnevik.jswj.widget.ExitGameLayout;
import com.jalnevik.jswj.widget.FlyNumView;
import com.jalnevik.jswj.widget.GameBtnImageView;
import com.jalnevik.jswj.widget.ImgNetView;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.VisitorLayout;
import com.jalnevik.jswj.widget.bannerview.BannerViewPager;
import com.jalnevik.jswj.widget.imgageview.RoundedImageView;

import org.webrtc.SurfaceViewRenderer;

/**
 * An instance holds one final reference per looked-up view plus the root. Because the constructor
 * is private, bind is the only way to obtain one, and both inflate overloads go through it.
 */
public final class ActivityGameZwwBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract. It
     * is typed ConstraintLayout because bind casts the root to that class before construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnAdmin;

    @NonNull
    public final AppCompatImageView btnAudio;

    @NonNull
    public final GameBtnImageView btnBottom;

    @NonNull
    public final AppCompatImageView btnCard;

    @NonNull
    public final RefreshView btnCardNum;

    @NonNull
    public final AppCompatImageView btnCleanMore;

    @NonNull
    public final AppCompatImageView btnCollect;

    @NonNull
    public final AppCompatImageView btnGrasp;

    @NonNull
    public final GameBtnImageView btnLeft;

    @NonNull
    public final AppCompatImageView btnRank;

    @NonNull
    public final AppCompatImageView btnRepair;

    @NonNull
    public final GameBtnImageView btnRight;

    /**
     * A second ConstraintLayout, found by ID among the descendants and separate from the root.
     * bind requires it to exist but does not check which views sit inside it.
     */
    @NonNull
    public final ConstraintLayout btnRoot;

    @NonNull
    public final AppCompatImageView btnTask;

    @NonNull
    public final GameBtnImageView btnTop;

    @NonNull
    public final AppCompatImageView btnTutorial;

    @NonNull
    public final RefreshView dataCoin;

    /**
     * The FrameLayout here and the RefreshView under data_coin are looked up independently. bind
     * only checks that both IDs are present somewhere under the root, not that one contains the
     * other; the same holds for data_score and data_score_root.
     */
    @NonNull
    public final FrameLayout dataCoinRoot;

    @NonNull
    public final RefreshView dataScore;

    @NonNull
    public final FrameLayout dataScoreRoot;

    /**
     * exitRoot and unExitRoot share the ExitGameLayout type but come from distinct IDs, exit_root
     * and un_exit_root, so each needs its own entry in the layout.
     */
    @NonNull
    public final ExitGameLayout exitRoot;

    @NonNull
    public final RefreshView exitTime;

    @NonNull
    public final FlyNumView flyView;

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

    @NonNull
    public final AppCompatImageView nofStopClose;

    @NonNull
    public final LinearLayout nofStopRoot;

    @NonNull
    public final RefreshView nofStopTv;

    /**
     * Declared as WebRTC's SurfaceViewRenderer, so the view carrying the surfaceView ID must be of
     * that class or a subclass. Otherwise the typed assignment in bind fails with a
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final SurfaceViewRenderer surfaceView;

    @NonNull
    public final AppCompatImageView tipTextClose;

    @NonNull
    public final LinearLayout tipTextRoot;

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

    /**
     * Typed as plain View, so a widget of any class under view_bar_zw satisfies bind; only its
     * presence is checked.
     */
    @NonNull
    public final View viewBarZw;

    @NonNull
    public final RefreshView visitorRefuseWatch;

    /**
     * visitorRvHead must be a RecyclerView and visitorRvMsg a VisitorLayout. bind checks each
     * against its own declared type as well as for presence.
     */
    @NonNull
    public final RecyclerView visitorRvHead;

    @NonNull
    public final VisitorLayout visitorRvMsg;

    /**
     * Last in field, parameter and argument order alike. Because the constructor takes every view
     * by position, a new field must be added at the matching position in all three places.
     */
    @NonNull
    public final RefreshView unStartCoinNum;

    /**
     * Takes the root plus 57 views by position and copies them into the final fields with no
     * checks, relying on bind to have rejected nulls. Many neighbouring parameters share a type,
     * such as btnAdmin and btnAudio, so swapping two arguments would still compile and quietly
     * bind the wrong view.
     */
    private ActivityGameZwwBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnAdmin, @NonNull AppCompatImageView btnAudio,
            @NonNull GameBtnImageView btnBottom, @NonNull AppCompatImageView btnCard,
            @NonNull RefreshView btnCardNum, @NonNull AppCompatImageView btnCleanMore,
            @NonNull AppCompatImageView btnCollect, @NonNull AppCompatImageView btnGrasp,
            @NonNull GameBtnImageView btnLeft, @NonNull AppCompatImageView btnRank,
            @NonNull AppCompatImageView btnRepair, @NonNull GameBtnImageView btnRight,
            @NonNull ConstraintLayout btnRoot, @NonNull AppCompatImageView btnTask,
            @NonNull GameBtnImageView btnTop, @NonNull AppCompatImageView btnTutorial,
            @NonNull RefreshView dataCoin, @NonNull FrameLayout dataCoinRoot,
            @NonNull RefreshView dataScore, @NonNull FrameLayout dataScoreRoot,
            @NonNull ExitGameLayout exitRoot, @NonNull RefreshView exitTime,
            @NonNull FlyNumView flyView, @NonNull BannerViewPager giftBanner,
            @NonNull AppCompatImageView giftDeposit, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivImageBottom, @NonNull AppCompatImageView ivImageTop,
            @NonNull ImgNetView ivWifi, @NonNull AppCompatImageView lotteryIv,
            @NonNull RefreshView lotteryTv, @NonNull AppCompatImageView nofStopClose,
            @NonNull LinearLayout nofStopRoot, @NonNull RefreshView nofStopTv,
            @NonNull SurfaceViewRenderer surfaceView, @NonNull AppCompatImageView tipTextClose,
            @NonNull LinearLayout tipTextRoot, @NonNull RefreshView tvName,
            @NonNull ExitGameLayout unExitRoot, @NonNull RefreshView unExitTime,
            @NonNull RefreshView unNotCoinNum, @NonNull LinearLayout unNotCoinRoot,
            @NonNull RefreshView unStartCoin, @NonNull LinearLayout unStartCoinRoot,
            @NonNull RefreshView userDisembark, @NonNull RoundedImageView userHead,
            @NonNull AppCompatImageView userHeadBr, @NonNull AppCompatImageView userHeadDefault,
            @NonNull DateTextView userIdMsg, @NonNull AppCompatImageView userLvIv,
            @NonNull RefreshView userLvTv, @NonNull RefreshView userName, @NonNull View viewBarZw,
            @NonNull RefreshView visitorRefuseWatch, @NonNull RecyclerView visitorRvHead,
            @NonNull VisitorLayout visitorRvMsg, @NonNull RefreshView unStartCoinNum) {
        this.rootView = rootView;
        this.btnAdmin = btnAdmin;
        this.btnAudio = btnAudio;
        this.btnBottom = btnBottom;
        this.btnCard = btnCard;
        this.btnCardNum = btnCardNum;
        this.btnCleanMore = btnCleanMore;
        this.btnCollect = btnCollect;
        this.btnGrasp = btnGrasp;
        this.btnLeft = btnLeft;
        this.btnRank = btnRank;
        this.btnRepair = btnRepair;
        this.btnRight = btnRight;
        this.btnRoot = btnRoot;
        this.btnTask = btnTask;
        this.btnTop = btnTop;
        this.btnTutorial = btnTutorial;
        this.dataCoin = dataCoin;
        this.dataCoinRoot = dataCoinRoot;
        this.dataScore = dataScore;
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
        this.nofStopClose = nofStopClose;
        this.nofStopRoot = nofStopRoot;
        this.nofStopTv = nofStopTv;
        this.surfaceView = surfaceView;
        this.tipTextClose = tipTextClose;
        this.tipTextRoot = tipTextRoot;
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
        // Every final field must be assigned exactly once in this constructor or the class will
        // not compile, so assignments and parameters stay one-to-one.
        this.unStartCoinNum = unStartCoinNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameZwwBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false is what keeps the null parent from ever being touched in the
        // three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameZwwBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned View is the layout's own root;
        // when LayoutInflater attaches, it returns the parent instead. The parent is still passed
        // so the inflater can generate layout params for the root from it.
        View root = inflater.inflate(R.layout.activity_game_zww, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root pointing at the inflated layout, which
            // bind needs as the ConstraintLayout to cast.
            parent.addView(root);
        }
        // bind behaves the same whether or not the root was attached, since every lookup starts
        // from root itself.
        return bind(root);
    }

    @NonNull
    public static ActivityGameZwwBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup just returned null.
        int id;
        // The labeled block acts as a single failure exit. Each failed lookup breaks out, skipping
        // the return, and falls through to the error code after the block.
        missingId: {
            id = R.id.btn_admin;
            // findChildViewById searches the views under rootView and returns null rather than
            // throwing when nothing matches, which is what gives these null checks their meaning.
            AppCompatImageView btnAdmin = ViewBindings.findChildViewById(rootView, id);
            if (btnAdmin == null) {
                break missingId;
            }

            id = R.id.btn_audio;
            AppCompatImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
            if (btnAudio == null) {
                break missingId;
            }

            id = R.id.btn_bottom;
            GameBtnImageView btnBottom = ViewBindings.findChildViewById(rootView, id);
            if (btnBottom == null) {
                break missingId;
            }

            id = R.id.btn_card;
            AppCompatImageView btnCard = ViewBindings.findChildViewById(rootView, id);
            // Worked case: if btn_admin, btn_audio and btn_bottom exist but btn_card does not, id
            // holds R.id.btn_card when this break runs. Later IDs are never searched, and the
            // exception names btn_card.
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

            id = R.id.btn_grasp;
            AppCompatImageView btnGrasp = ViewBindings.findChildViewById(rootView, id);
            if (btnGrasp == null) {
                break missingId;
            }

            id = R.id.btn_left;
            GameBtnImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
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

            id = R.id.btn_right;
            GameBtnImageView btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            // The nested layout gets the same null check as every leaf view; containers are not
            // treated as optional.
            id = R.id.btn_root;
            ConstraintLayout btnRoot = ViewBindings.findChildViewById(rootView, id);
            if (btnRoot == null) {
                break missingId;
            }

            id = R.id.btn_task;
            AppCompatImageView btnTask = ViewBindings.findChildViewById(rootView, id);
            if (btnTask == null) {
                break missingId;
            }

            id = R.id.btn_top;
            GameBtnImageView btnTop = ViewBindings.findChildViewById(rootView, id);
            if (btnTop == null) {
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
            // A view under exit_root that is not an ExitGameLayout would throw ClassCastException
            // at this assignment, not the missing-view NullPointerException, because the generic
            // lookup's result is cast to the local's type.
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
            FlyNumView flyView = ViewBindings.findChildViewById(rootView, id);
            if (flyView == null) {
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

            // This ID is spelled surfaceView rather than in the underscore style of the others, so
            // the layout must use exactly that spelling for the lookup to find it.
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

            id = R.id.view_bar_zw;
            // A View local accepts any widget class, so this lookup can fail only through absence.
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

            id = R.id.un_start_coin;
            RefreshView unStartCoinNum = ViewBindings.findChildViewById(rootView, id);
            if (unStartCoinNum == null) {
              break missingId;
            }

            // The cast of rootView happens only after all lookups have passed. A root that is not
            // a ConstraintLayout therefore gives a ClassCastException even when every child
            // exists. Arguments follow the constructor's parameter order exactly.
            return new ActivityGameZwwBinding((ConstraintLayout) rootView, btnAdmin, btnAudio,
                    btnBottom, btnCard, btnCardNum, btnCleanMore, btnCollect, btnGrasp, btnLeft,
                    btnRank, btnRepair, btnRight, btnRoot, btnTask, btnTop, btnTutorial, dataCoin,
                    dataCoinRoot, dataScore, dataScoreRoot, exitRoot, exitTime, flyView, giftBanner,
                    giftDeposit, ivClose, ivImageBottom, ivImageTop, ivWifi, lotteryIv, lotteryTv,
                    nofStopClose, nofStopRoot, nofStopTv, surfaceView, tipTextClose, tipTextRoot,
                    tvName, unExitRoot, unExitTime, unNotCoinNum, unNotCoinRoot, unStartCoin,
                    unStartCoinRoot, userDisembark, userHead, userHeadBr, userHeadDefault, userIdMsg,
                    userLvIv, userLvTv, userName, viewBarZw, visitorRefuseWatch, visitorRvHead,
                    visitorRvMsg, unStartCoinNum);
        }
        // getResourceName turns the failing int ID back into its full package:type/entry name, for
        // example com.jalnevik.jswj:id/btn_card, so the message points at a layout entry rather
        // than an opaque number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers of bind or inflate never receive
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
