/*
 * Runs the screen for a seat-based coin game. It builds the layout, wires each button to a handler
 * and moves the seat, bidding, timers and dialogs in response to server callbacks. Updates come in
 * through onSeatUpdate, onGameStatus, onScoreUpdate and onCoinRecovery, and most seat changes go
 * through updateSeatInfo. That method makes userDisembark visible only for the local user, which
 * is the state isSeated reads. It also starts or stops the idle timer (unExitRoot), the round
 * progress bar (exitRoot) and the start countdown (tvStart). When a round ends, showGameResult
 * registers for a rendered frame, which onFrame saves, compresses and hands to the empty hooks at
 * the end that subclasses fill in.
 */
package com.jalnevik.jswj.ui.game.dare;

import android.animation.Animator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import mvp.BasePresenter2;

import util.ImageLoader;
import util.DecimalUtils;
import util.BannerUtils;

import com.airbnb.lottie.RenderMode;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.DeviceUserBaseBean;
import com.jalnevik.jswj.bean.game.DeviceUserBean;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.bean.game.ScoreCoinBean;
import com.jalnevik.jswj.databinding.ActivityGameTbjBinding;
import com.jalnevik.jswj.dialog.admin.AdminDialog;
import com.jalnevik.jswj.dialog.other.WebDialog;
import com.jalnevik.jswj.ui.game.base.GameBaseActivity;
import com.jalnevik.jswj.ui.game.base.UserHeadAdapter;
import com.jalnevik.jswj.ui.game.base.VisitorHeadAdapter;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.GameAtView;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.bannerview.BannerViewPager;

import java.io.File;

import org.webrtc.EglRenderer;

import account.GameRoomClient;

import top.zibin.luban.Luban;

import top.zibin.luban.OnCompressListener;
import app.config.AppConstants;
import dialog.audio.AudioSettingDialog;
import app.dialog.DisembarkDialog;
import shop.ShopDialog;
import room.RoomDialog;
import com.jalnevik.jswj.dialog.game.gx.ContributionDialog;
import com.jalnevik.jswj.dialog.game.auto.AutoCoinDialog;
import com.jalnevik.jswj.dialog.deposit.main.DepositDialog;
import com.jalnevik.jswj.dialog.game.feedback.FeedbackDialog;
import com.jalnevik.jswj.dialog.rank.item.RankItemDialog;
import com.jalnevik.jswj.dialog.soulcard.card.SoulCardDialog;
import com.jalnevik.jswj.utils.SoundPlayer;
import com.jalnevik.jswj.ui.game.utils.GameRtcManager;

/**
 * 游戏界面基类。
 *
 * <p><strong>注意：</strong>公共点击事件或处理逻辑定义在基类
 * <p>不同点击事件和处理逻辑定义在子类
 */
public abstract class TbjGameBaseActivity<P extends BasePresenter2> extends GameBaseActivity<P>
        implements EglRenderer.FrameListener {

    /**
     * Set by createRootView. Most methods use it without a null check, so they must run only after
     * the root view is created.
     */
    public ActivityGameTbjBinding binding;

    /**
     * Created the first time onGiftResult runs and reused after that. onPause dismisses it and
     * onDestroy destroys it.
     */
    public DepositDialog depositDialog;
    /**
     * Created the first time onBidResult runs, with onGxDismiss as its close callback.
     */
    public ContributionDialog scoreDialog;
    /**
     * Exit confirmation dialog. It is created once in showTipDialog and checked by
     * onProgressFinished before a round may end.
     */
    public DisembarkDialog tipDialog;
    /**
     * Created the first time showAutoBidDialog runs. onDestroy destroys it only if it is showing
     * at that moment.
     */
    public AutoCoinDialog autoDialog;

    // 座位操作上下机值
    public int pendingState;

    // 流程进度条
    public int progressMode;
    /**
     * One-shot custom maximum for the next progress bar. showProgressBar uses it and sets it back
     * to 0, and resetSeatState reads it to choose between onLeave and onSeatReleased.
     */
    public int pendingProgressMax;
    /**
     * Holds the last custom maximum that showProgressBar applied; it is written only there.
     */
    public int lastProgressMax;

    // 自动开跑
    public boolean autoBidSent;

    /**
     * Selects this screen's seat in getPlayUserBean and is passed to the room and feedback
     * dialogs.
     */
    public int seatIndex;
    public String roomNumber;
    /**
     * Written by showRoomDialog. A value of 1 makes onProgressFinished restart the bar instead of
     * ending the round.
     */
    public int pageMode;
    /**
     * A value of 0 shows the visitor head list; any other value shows visitorRefuseWatch in its
     * place.
     */
    private int tabIndex = 0;
    public SoundPlayer soundPlayer;

    /**
     * Previous score seen by updateScore, used to work out the "+diff" fly text.
     */
    public String lastScore;
    public String roomName;

    /**
     * Appended to the game title and used as the divisor in showAutoBidDialog.
     */
    public String roomLevel;
    public UserHeadAdapter userAdapter;
    public VisitorHeadAdapter visitorAdapter;
    public String roomCode;
    public String gameId;
    /**
     * When true, the bid buttons work even while auto bidding runs, and onAutoStart skips its
     * automatic bid.
     */
    private boolean manualBid = false;
    public int frameMode;
    /**
     * Name for the next saved frame, rebuilt on each setFrameMode call.
     */
    public String screenshotName;

    /**
     * Created lazily by getExtraDialog. onPause dismisses it and onDestroy destroys it.
     */
    public ShopDialog extraDialog;
    /**
     * Created the first time showRoomDialog runs with a non-admin, non-VIP session. onDestroy
     * dismisses it and destroys it.
     */
    private RoomDialog roomDialog;


    /**
     * Puts the screen into its not-seated state: placeholder head, "waiting" name and the join
     * button showing. It then creates the head adapters and attaches every click and timer
     * listener. Bid controls stay disabled until the start countdown ends in onSeatJoined.
     */
    @Override
    public void initView() {
        // Makes the hardware volume keys control the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        BannerUtils.init(this);
        BannerUtils.bind(this, binding.viewBarZw);

        // Loads the three sounds that playBidSound, playWinSound and playLoseSound use.
        soundPlayer = new SoundPlayer(this, R.raw.bgm_key, R.raw.bgm_start, R.raw.bgm_score);

        ImageLoader.load(binding.ivImageTop, R.drawable.game_zw_tbj);
        ImageLoader.load(binding.ivImageBottom, R.drawable.game_zw_tbj);

        binding.userHeadBr.setVisibility(View.INVISIBLE);
        binding.userHead.setVisibility(View.INVISIBLE);
        binding.userHeadDefault.setVisibility(View.VISIBLE);
        ImageLoader.load(binding.userHeadDefault, R.drawable.ic_head);
        binding.userName.setText(getString(R.string.game_wait_start));
        binding.userLvIv.setVisibility(View.GONE);
        binding.userLvTv.setVisibility(View.GONE);
        binding.userDisembark.setVisibility(View.GONE);
        binding.unStartCoinRoot.setVisibility(View.VISIBLE);
        binding.unNotCoinRoot.setVisibility(View.GONE);
        binding.unExitRoot.setVisibility(View.GONE);
        binding.exitRoot.setVisibility(View.GONE);
        binding.dataCoinRoot.setVisibility(View.GONE);
        binding.dataScoreCurrent.setVisibility(View.GONE);
        binding.dataScoreCurrent.setText(String.format(getString(R.string.game_score_current), "0"));
        hideUserHead();
        // Sets lastScore to "0". updateScore shows no fly text while lastScore is "0", so a first
        // score such as "5" is stored without a "+5".
        updateScore("0");

        binding.userRvHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        userAdapter = new UserHeadAdapter();
        binding.userRvHead.setAdapter(userAdapter);

        binding.visitorRvHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        visitorAdapter = new VisitorHeadAdapter();
        binding.visitorRvHead.setAdapter(visitorAdapter);

        setupGiftBanner(getGiftBanner(), binding.giftDeposit);
        binding.btnRepair.setVisibility(View.GONE);
        binding.btnTask.setVisibility(View.GONE);
        binding.animRoot.setVisibility(View.GONE);
        // An alpha of 0.7 gives (int)(255 * 0.7) = 178, so the gift overlay is partly see-through.
        binding.animImage.setImageAlpha((int) (255 * 0.7f));
        binding.animLottie.setImageAlpha((int) (255 * 0.7f));
        binding.animNum.setAlpha(0.7f);

        setupGiftAnimation();

        binding.tzDateIv.setVisibility(View.GONE);
        binding.tzProgressRoot.setVisibility(View.GONE);
        // These selected flags, not the current visibility, are what setVisitorMode reads when it
        // restores the task views.
        binding.tzDateIv.setSelected(false);
        binding.tzProgressRoot.setSelected(false);
        bindTzListeners(binding.tzDate, binding.tzProgressRoot, binding.tzDateIv);

        // Shown only for admin or VIP sessions. INVISIBLE keeps its layout space.
        binding.btnAdmin.setVisibility(App.getSession().isAdmin
                || App.getSession().isVipUser() ? View.VISIBLE : View.INVISIBLE);
        binding.btnAdmin.setOnClickListener(this::onAdminClick);
        // Both branches hide lotteryTv. Only the enabled branch loads the lottery icon.
        if (!App.getSession().isGameEnabled(0)) {
            binding.lotteryTv.setVisibility(View.GONE);
            binding.lotteryIv.setVisibility(View.GONE);
        } else {
            binding.lotteryTv.setVisibility(View.GONE);
            ImageLoader.load(binding.lotteryIv, R.drawable.lottery_iv);
        }
        binding.lotteryIv.setOnClickListener(this::onLotteryClick);

        binding.nofStopClose.setOnClickListener(this::onHideBannerClick);

        // Toggle for visitor mode. Its selected state is what onVisitorToggleClick flips.
        binding.btnCleanMore.setVisibility(View.INVISIBLE);
        // Runs after the lottery setup above and sets lotteryIv by the lottery switch and lotteryTv
        // according to its text, so its result is what shows once initView ends.
        setVisitorMode(false);
        binding.btnCleanMore.setOnClickListener(this::onVisitorToggleClick);

        binding.ivClose.setOnClickListener(this::onBackClick);
        binding.btnCard.setOnClickListener(this::onQuitQueueClick);

        binding.btnTutorial.setOnClickListener(this::onHelpClick);
        binding.btnAudio.setOnClickListener(this::onShareClick);
        binding.btnFeedback.setOnClickListener(this::onFeedbackClick);

        binding.btnCollect.setOnClickListener(this::onCardClick);
        binding.btnRank.setOnClickListener(this::onRankClick);

        binding.btnCardNum.setOnClickListener(this::onWithdrawClick);
        binding.btnDeposit.setOnClickListener(this::onDepositClick);

        // unExitRoot is the idle countdown. When it ends, onTimerStop decides whether to close the
        // screen.
        binding.unExitRoot.setStopTimerListener(this::onTimerStop);
        setBidEnabled(false);
        setTabSelected(false);

        binding.tvStart.setup(true, 3, "%s", "");
        binding.tvStart.setVisibility(View.GONE);
        // tvStart is the start countdown shown after seating. When it ends, onSeatJoined enables
        // bidding.
        binding.tvStart.setStopTimerListener(this::onSeatJoined);
        bindGameAtListener();

        binding.btnCoin1Root.setOnClickListener(this::onBidClick);
        binding.btnCoin10Root.setOnClickListener(this::onBidTenClick);
        binding.btnSettings.setOnClickListener(this::onSettingsClick);

        // The join area shown while the seat is empty. Tapping it runs the onLeave hook through
        // onExitClick.
        binding.unStartCoinRoot.setOnClickListener(this::onExitClick);
        binding.userDisembark.setOnClickListener(this::onSeatClick);
        // exitRoot is the round progress bar, and onProgressFinished handles its end.
        binding.exitRoot.setStopTimerListener(this::onProgressFinished);
    }

    /**
     * Opens the admin dialog. The button is visible only for admin or VIP sessions.
     */
    private void onAdminClick(View view) {
        if (!AppUtils.isBlocked()) {
            new AdminDialog(this).showDialog();
        }
    }

    private void onLotteryClick(View view) {
        if (!AppUtils.isBlocked()) {
            onLotteryHidden(true);
        }
    }

    private void onRankClick(View view) {
        if (!AppUtils.isBlocked()) {
            new RankItemDialog(this, true).setRankType(3);
        }
    }

    private void onWithdrawClick(View view) {
        if (!AppUtils.isBlocked()) {
            // Opens the deposit dialog on page target -1. The deposit button below uses target 0.
            onGiftResult(-1);
        }
    }

    private void onDepositClick(View view) {
        if (!AppUtils.isBlocked()) {
            onGiftResult(0);
        }
    }

    /**
     * Hides only the notice root. Nothing in this class shows it again.
     */
    private void onHideBannerClick(View view) {
        binding.nofStopRoot.setVisibility(View.GONE);
    }

    // 切换访客模式
    private void onVisitorToggleClick(View view) {
        if (!AppUtils.isBlocked()) {
            // Flips visitor mode based on the toggle's current selected state: not selected hides
            // the extras, selected restores them.
            setVisitorMode(!binding.btnCleanMore.isSelected());
        }
    }

    private void onBackClick(View view) {
        if (!AppUtils.isBlocked()) {
            onBackPressed();
        }
    }

    private void onQuitQueueClick(View view) {
        // Only a seated user can trigger onJoinQueue(true).
        if (!AppUtils.isBlocked() && isSeated()) {
            onJoinQueue(true);
        }
    }

    private void onHelpClick(View view) {
        if (!AppUtils.isBlocked()) {
            // Opens the rules page: ruleUrl with "2" appended.
            new WebDialog(this).loadUrl(AppConstants.ruleUrl+"2");
        }
    }

    private void onShareClick(View view) {
        if (!AppUtils.isBlocked()) {
            // The audio settings dialog reports its choices back through onBetSelected.
            new AudioSettingDialog(this, true).allShow(this::onBetSelected);
        }
    }

    private void onFeedbackClick(View view) {
        if (!AppUtils.isBlocked() && isSeated()) {
            // Only a seated user can report, and the report carries this room number and seat
            // index.
            new FeedbackDialog(this, true).openReport(roomNumber, seatIndex);
        }
    }

    private void onCardClick(View view) {
        if (!AppUtils.isBlocked()) {
            new SoulCardDialog(this, true).requestSoulCards();
        }
    }

    private void onDepositDismiss(DialogInterface dialog) {
        onDepositClosed();
    }

    /**
     * Runs the onLeave hook before the contribution dialog is dismissed.
     */
    private void onGxDismiss(Dialog dialog) {
        onLeave();
        dialog.dismiss();
    }

    /**
     * Confirming the auto dialog starts the auto countdown with the chosen count, but only if the
     * user is still seated.
     */
    private void onAutoBidConfirm(int num, int interaction) {
        if (isSeated()) {
            setBidButton(1, num, interaction);
        }
    }

    /**
     * Posted 1 second after a round result. The check keeps it from acting on a screen that is
     * closing.
     */
    private void tryBeginAutoSeat() {
        if (!isFinishing()) {
            beginAutoSeat();
        }
    }

    // -- 游戏入局/上机 --
    private void onSeatJoined() {
        // Runs when the start countdown ends. It enables the three bid controls and marks tvStart
        // selected, which stops showStopTimer from running the countdown again.
        setBidEnabled(true);
        setTabSelected(true);

        binding.tvStart.setVisibility(View.GONE);
        if (isSeated()) {
            showToast("上机成功");
        }
    }

    // -- 押注 --
    private void onBidClick(View view) {
        // Ignores taps that come within 200 ms of the last one.
        if (AppUtils.isFastClick(200)) {
            return;
        }
        playBidSound();
        // While auto bidding runs, a manual bid is refused unless manualBid is true.
        if (!manualBid && binding.btnAuto.isRunning()) {
            showToast("请先取消自动投币");
            return;
        }
        // btnCoin10Root is disabled for 3 seconds after a 10-coin bid, so a 1-coin bid in that
        // window is refused too.
        if (!binding.btnCoin10Root.isEnabled()) {
            showToast("投币正在进行中，请稍后");
            return;
        }
        onBid(1);
    }

    private void onBidTenClick(View view) {
        if (AppUtils.isBlocked()) {
            return;
        }
        playBidSound();
        if (!manualBid && binding.btnAuto.isRunning()) {
            showToast("请先取消自动投币");
            return;
        }
        if (!binding.btnCoin1Root.isEnabled()) {
            showToast("投币正在进行中，请稍后");
            return;
        }
        // Disables the 10-coin button before bidding. During the 3 seconds that follow, the 1-coin
        // and auto buttons also report that a bid is in progress.
        binding.btnCoin10Root.setEnabled(false);
        onBid(10);
        // 3 秒后恢复 10 币按钮
        binding.btnCoin10Root.postDelayed(this::enableBidButton, 3000);
    }

    /**
     * Runs 3 seconds after a 10-coin bid. The binding check covers a post that fires late.
     */
    private void enableBidButton() {
        if (binding != null) {
            binding.btnCoin10Root.setEnabled(true);
        }
    }

    private void onSettingsClick(View view) {
        if (!AppUtils.isBlocked()) {
            playBidSound();
            onSettingsAction();
        }
    }

    /**
     * Plays the key sound and runs the onLeave hook. The join area shown for an empty seat calls
     * it.
     */
    private void onExitClick(View view) {
        if (!AppUtils.isBlocked()) {
            playBidSound();
            onLeave();
        }
    }

    private void onSeatClick(View view) {
        if (!AppUtils.isBlocked()) {
            // Asks for confirmation before the user gives up the seat.
            showTipDialog(0);
        }
    }

    /**
     * Always stops auto bidding first. The round ends (bar hidden, showGameResult(2)) only if the
     * bar is visible, the network and the room client are both connected, and the exit dialog is
     * not showing. With pageMode 1 the bar only restarts. In every other case it restarts, and a
     * custom-max bar (progressMode 1) has its max set to 15 first.
     */
    public void onProgressFinished() {
        resetBidButton();
        if (binding.exitRoot.getVisibility() == View.VISIBLE && AppUtils.isNetworkConnected()
                && GameRoomClient.getGameInstance().isConnected() && (tipDialog == null
                || !tipDialog.isShowing())) {
            if (pageMode == 1) {
                binding.exitRoot.reset();
                return;
            }

            // INVISIBLE rather than GONE keeps its layout space. hideProgressBar acts only on a
            // VISIBLE bar, so it will not touch this bar, and showProgressBar's VISIBLE check no
            // longer stops a restart.
            binding.exitRoot.setVisibility(View.INVISIBLE);
            binding.exitRoot.stop();
            showGameResult(2);
        } else {
            if (progressMode == 1) {
                binding.exitRoot.setMax(15);
            }
            binding.exitRoot.reset();
        }
    }

    /**
     * Runs when the idle countdown ends. A logged-in user who is neither seated nor admin leaves
     * the screen; everyone else stays.
     */
    public void onTimerStop() {
        hideTimer();

        if (isSeated()) {
            return;
        }
        if (App.getSession().isAdmin) {
            return;
        }

        if (App.getSession().isLogin()) {
            finish();
        }
    }

    /**
     * autoBidSent makes this send setMode(0) only once; later calls are ignored until endAutoSeat
     * clears the flag. Nothing is sent unless gameBgMode is 0.
     */
    public void beginAutoSeat() {
        if (App.getSession().gameBgMode == 0 && !autoBidSent) {
            autoBidSent = true;
            GameRtcManager.getInstance().setRecordMode(0);
        }
    }

    /**
     * Posted 500 ms after a dareStatus 2 or 4 event. It clears isLoading so that the next such
     * event can schedule another refresh.
     */
    private void resetDareFlag() {
        isLoading = false;
        refreshTzStatus(false);
    }

    /**
     * Clears the once-only flag and sends record mode 1 to the RTC manager.
     */
    public void endAutoSeat() {
        autoBidSent = false;
        GameRtcManager.getInstance().setRecordMode(1);
    }

    /**
     * Plays only when gameBtnMode is 0 and the player exists. The win and lose sounds both check
     * gameListMode instead.
     */
    public void playBidSound() {
        if (App.getSession().gameBtnMode == 0 && soundPlayer != null) {
            soundPlayer.playBid();
        }
    }

    /**
     * Played by updateScore when the score goes up while the user is seated.
     */
    public void playWinSound() {
        if (App.getSession().gameListMode == 0 && soundPlayer != null) {
            soundPlayer.playWin();
        }
    }

    /**
     * Played by onGameStatus when a round ends with ret 1.
     */
    public void playLoseSound() {
        if (App.getSession().gameListMode == 0 && soundPlayer != null) {
            soundPlayer.playLose();
        }
    }

    /**
     * Restarts a visible round bar so it does not run out while the deposit dialog is open.
     */
    public void pauseProgress() {
        if (binding.exitRoot.getVisibility() == View.VISIBLE) {
            binding.exitRoot.reset();
        }
    }

    // 暂停超时退出回调
    public void pauseTimer() {
        // Restarts a visible idle countdown.
        if (binding.unExitRoot.getVisibility() == View.VISIBLE) {
            binding.unExitRoot.reset();
        }
    }

    /**
     * Runs when the seat becomes empty and does nothing unless pendingState is nonzero, which it
     * then clears. With no custom bar pending, onLeave runs if the room client has a token or the
     * session is not admin, so only an admin without a token stays. With a custom bar pending,
     * onSeatReleased runs instead.
     */
    public void resetSeatState() {
        if (pendingState == 0) {
            return;
        }
        pendingState = 0;
        if (pendingProgressMax == 0) {
            if (!TextUtils.isEmpty(GameRoomClient.getGameInstance().getToken())) {
                onLeave();
            } else if (!App.getSession().isAdmin) {
                onLeave();
            }
        } else {
            onSeatReleased();
        }
    }

    @Override
    public void onBackPressed() {
        if (isSeated()) {
            showTipDialog(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (tipDialog != null) {
            tipDialog.onDestroy();
        }
        if (extraDialog != null) {
            extraDialog.onDestroy();
        }
        if (scoreDialog != null) {
            scoreDialog.onDestroy();
        }
        if (depositDialog != null) {
            depositDialog.onDestroy();
        }
        if (roomDialog != null) {
            if (roomDialog.isShowing()) {
                roomDialog.dismiss();
            }
            roomDialog.onDestroy();
        }
        if (autoDialog != null && autoDialog.isShowing()) {
            autoDialog.onDestroy();
        }

        if (binding == null) {
            return;
        }

        binding.ivWifi.release();
        binding.exitRoot.release();
        binding.unExitRoot.release();
        binding.visitorRvMsg.release();
        binding.btnAuto.release();
        binding.tvStart.release();
        binding.tzDate.release();
    }

    @Override
    public View createRootView() {
        binding = ActivityGameTbjBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Writes the total score and coin text as received, with no formatting.
     */
    public void updateTotals(String score, String coin) {
        binding.dataScore.setText(score);
        binding.dataCoin.setText(coin);
    }

    // -- 游戏房间更新 --
    public void updateRoomInfo(DeviceUserBaseBean bean) {
        userAdapter.setUsers(bean.playInfo);

        String count = bean.roomNum;
        visitorAdapter.setUsersWithFooter(bean.roomInfo, count);
    }

    /**
     * Fills in the per-bid cost labels. The 10-coin label shows the product of bean.score and "10"
     * with scale 0, so a score of "3" shows "30".
     */
    public void updateLitInfo(DeviceLitBean bean) {
        binding.unStartCoinNum.setText(String.format(getString(R.string.game_coin_num), bean.score));
        binding.unNotCoinNum.setText(String.format(getString(R.string.game_coin_num), bean.score));

        String coin = bean.score;
        binding.btnCoin1Num.setText(String.format(getString(R.string.game_bid_num), "1"));
        binding.btnCoin1Coin.setText(String.format(getString(R.string.game_coin), coin));

        binding.btnCoin10Num.setText(String.format(getString(R.string.game_bid_num), "10"));
        binding.btnCoin10Coin.setText(String.format(getString(R.string.game_coin),
                DecimalUtils.multiplyTruncatedTrimSafe(coin, "10", 0)));
        binding.tvGameName.setText(bean.gameName);
    }

    // -- 投注得分通知 --
    public void onScoreUpdate(boolean playing, ScoreCoinBean bean) {
        updateScore(bean.score);
        if (!playing) {
            updateTotals(bean.totalScore, bean.coin);
        }
    }

    /**
     * Shows the current score and keeps lastScore in step with it. If lastScore is "20" and value
     * is "35", it flies "+15" and, when seated, plays the win sound. A value of "0" only resets
     * lastScore. A lower value such as "10" is stored without fly text, and so is any value while
     * lastScore is empty or "0".
     */
    private void updateScore(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        binding.dataScoreCurrent.setText(String.format(getString(R.string.game_score_current), value));

        if (!TextUtils.isEmpty(lastScore) && !TextUtils.equals("0", lastScore)) {
            if (TextUtils.equals("0", value)) {
                lastScore = value;
                return;
            }
            // 分数增加时，显示增加分，播放中分音效
            if (DecimalUtils.isGreaterThan(
                    value, TextUtils.isEmpty(lastScore) ? "0" : lastScore)) {
                String diff = DecimalUtils.subtractTruncated(value,
                        TextUtils.isEmpty(lastScore) ? "0" : lastScore, 0);
                lastScore = value;

                binding.flyView.setText("+" + diff);
                if (isSeated()) {
                    // 未离机，播放音效
                    playWinSound();
                }
                return;
            }
        }
        lastScore = value;
    }

    /**
     * Shows the recovery overlay only when it is hidden, so a second event does not restart it;
     * the end of the animation hides it again. dareStatus 2 or 4 schedules one task refresh per
     * 500 ms through isLoading. Status 1 updates the task bar only while both its root and its bar
     * are visible.
     */
    public void onCoinRecovery(ScoreCoinBean bean) {
        if (binding.animRoot.getVisibility() == View.GONE) {
            binding.animRoot.setVisibility(View.VISIBLE);

            binding.animNum.setText(String.format("x%s", bean.recoveryNum));
            ImageLoader.load(binding.animImage, bean.mIcon);

            binding.animLottie.playAnimation();
        }

        if ((bean.dareStatus == 2 || bean.dareStatus == 4) && !isLoading) {
            isLoading = true;
            binding.tzDataTitle.postDelayed(this::resetDareFlag, 500);
        } else if (bean.dareStatus == 1 && binding.tzProgressRoot.getVisibility() == View.VISIBLE
                && binding.tzProgress.getVisibility() == View.VISIBLE) {
            binding.tzProgress.setProgress(bean.mProgress);
            // Colours the span from 0 to mEnd and shows the text as "gotten/target", for example
            // "12/50".
            binding.tzProgressNum.setSpanText(0, bean.mEnd, getColorValue(R.color.color_FCCF44),
                    String.format("%s/%s", bean.userGetScore, bean.taskScore));
        }
    }

    @Override
    public void onTzTaskFinished() {
        if (isSeated()) {
            onBackPressed();
        }
    }

    public void clearPendingState() {
        // Clears pendingState without the leave or release steps that resetSeatState runs.
        if (pendingState != 0) {
            pendingState = 0;
        }
    }

    /**
     * Stores the tab and redraws the visitor area straight away.
     */
    public void setViewMode(int mode) {
        tabIndex = mode;
        updateTabView();
    }

    private void updateTabView() {
        if (tabIndex == 0) {
            binding.visitorRefuseWatch.setVisibility(View.INVISIBLE);
            binding.visitorRvHead.setVisibility(View.VISIBLE);
        } else {
            binding.visitorRefuseWatch.setVisibility(View.VISIBLE);
            binding.visitorRvHead.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets up the seat panel for one of three cases. With an empty seat it shows the placeholder,
     * starts the idle timer, stops bidding, hides the bar and runs resetSeatState. With the local
     * user seated it shows the leave button, which makes isSeated true, and starts the countdown
     * and the round bar. With another user seated it shows that user and runs the idle timer.
     */
    public void updateSeatInfo(DeviceUserBaseBean bean, int type) {
        binding.visitorRvMsg.setRoomInfo(bean.mRoomInfo);

        DeviceUserBean userBean = bean.getPlayUserBean(seatIndex);
        if (userBean == null) {
            // Clears the room client's owner fields while nobody holds this seat.
            GameRoomClient.getGameInstance().setOwnerInfo(null, null, null);

            binding.userHeadBr.setVisibility(View.INVISIBLE);
            binding.userHead.setVisibility(View.INVISIBLE);
            binding.userHeadDefault.setVisibility(View.VISIBLE);
            ImageLoader.load(binding.userHeadDefault, R.drawable.ic_head);
            binding.userName.setText(getString(R.string.game_wait_start));
            binding.userLvIv.setVisibility(View.GONE);
            binding.userLvTv.setVisibility(View.GONE);
            binding.userDisembark.setVisibility(View.GONE);
            binding.unStartCoinRoot.setVisibility(View.VISIBLE);
            binding.unNotCoinRoot.setVisibility(View.GONE);
            binding.dataCoinRoot.setVisibility(View.GONE);
            binding.dataScoreCurrent.setVisibility(View.GONE);
            updateScore("0");
            hideUserHead();

            showTimer(0);
            resetBidButton();
            hideProgressBar();
            resetSeatState();
        } else {
            GameRoomClient.getGameInstance().setOwnerInfo(userBean.userId, userBean.userNick, userBean.userImage);

            binding.userHeadBr.setVisibility(View.VISIBLE);
            binding.userHead.setVisibility(View.VISIBLE);
            binding.userHeadDefault.setVisibility(View.INVISIBLE);
            ImageLoader.loadUrl(binding.userHead, userBean.userImage, R.drawable.user_head, R.drawable.user_head);

            // Nicknames are masked as "***" when isLogin() is false.
            binding.userName.setText(App.getSession().isLogin() ? userBean.userNick : "***");

            if (TextUtils.isEmpty(userBean.rankName)) {
                binding.userLvIv.setVisibility(View.GONE);
                binding.userLvTv.setVisibility(View.GONE);
            } else {
                binding.userLvIv.setVisibility(View.VISIBLE);
                binding.userLvTv.setVisibility(View.VISIBLE);

                ImageLoader.load(binding.userLvIv, R.drawable.ic_level);
                binding.userLvTv.setText(userBean.rankName);
            }

            // The local-user check compares user ids, and an empty id never counts as local.
            if (!TextUtils.isEmpty(userBean.userId) && TextUtils.equals(userBean.userId,
                    App.getSession().userId)) {
                binding.userDisembark.setVisibility(View.VISIBLE);
                binding.unStartCoinRoot.setVisibility(View.INVISIBLE);
                binding.unNotCoinRoot.setVisibility(View.INVISIBLE);
                binding.dataCoinRoot.setVisibility(View.VISIBLE);
                binding.dataScoreCurrent.setVisibility(View.VISIBLE);
                showUserHead();

                // The idle timer stops before the start countdown and the round bar begin, because
                // onTimerStop could otherwise close the screen while the user is seated.
                hideTimer();
                showStopTimer();
                // 启动定时器
                showProgressBar();
            } else {
                binding.userDisembark.setVisibility(View.GONE);
                binding.unStartCoinRoot.setVisibility(View.INVISIBLE);
                binding.unNotCoinRoot.setVisibility(View.VISIBLE);
                binding.dataCoinRoot.setVisibility(View.GONE);
                binding.dataScoreCurrent.setVisibility(View.GONE);
                updateScore("0");
                hideUserHead();

                // A nonzero cardIdOther makes showTimer clamp the idle countdown.
                showTimer(userBean.cardIdOther);
                resetBidButton();

                hideProgressBar();
            }
        }
    }

    public void setTabSelected(boolean show) {
        // tvStart's selected flag blocks showStopTimer. Only initView clears it, and onSeatJoined
        // sets it.
        binding.tvStart.setSelected(show);
    }

    // -- 投币按键重置 --
    public void resetBidButton() {
        // State 0 sets the auto button text back and stops its countdown.
        setBidButton(0, 0, 0);
    }

    public void registerGameListeners() {
        // Binds the video surface for the current gameBgMode. Room name changes from the RTC
        // manager arrive in onRoomChanged.
        GameRtcManager.getInstance().bindRenderer(App.getSession().gameBgMode, binding.surfaceView, this::onRoomChanged);
        GameRtcManager.getInstance().attach(this);
    }

    // -- 上下机处理 --
    public void onSeatUpdate(DeviceUserBaseBean bean, int ret) {
        if (bean.ret == 1) {
            updateTotals(bean.totalScore, bean.coin);

            if (!TextUtils.isEmpty(bean.mac) && !TextUtils.equals(bean.mac, GameRoomClient.getGameInstance().getToken())) {
                showToast(getString(R.string.game_stop_tip1));
            } else {
                updateSeatInfo(bean, ret);
                onBidResult(bean);
            }
        } else if (bean.ret == 1004) {
            updateSeatInfo(bean, ret);
        }
    }

    public void setFrameMode(int mode) {
        frameMode = mode;
        // As in Bbl and Mgc: the user id and the current millis name this frame's screenshot and
        // the settleEx that follows it.
        screenshotName = String.format("%1s_%2s", App.getSession().userId, String.valueOf(System.currentTimeMillis()));
        // Registering this activity for a frame leads to onFrame, which saves the image under
        // screenshotName.
        reregisterFrameListener();
    }

    /**
     * Banner of new-user gifts, handed to setupGiftBanner in initView.
     */
    public BannerViewPager<GiftNewUserBean> getGiftBanner() {
        return binding.giftBanner;
    }

    // -- 游戏 --
    public void onGameStatus(DeviceUserBaseBean bean, int ret) {
        // A null bean is ignored. ret 1001 asks for the refuel gift list, 1002 and 1003 only show
        // toasts, and 1004 only refreshes the seat.
        if (bean == null) {
            return;
        }

        // Order matters here. endAutoSeat clears autoBidSent so that the delayed tryBeginAutoSeat
        // can send again. The score is reset to "0" so the next score starts from "0" and shows no
        // fly text. Auto seating resumes after 1 second, and only while gameBgMode is 0.
        if (bean.ret == 1) {
            endAutoSeat();
            playLoseSound();
            updateScore("0");
            updateSeatInfo(bean, ret);
            updateTotals(bean.totalScore, bean.coin);
            if (App.getSession().gameBgMode == 0) {
                binding.dataScoreCurrent.postDelayed(this::tryBeginAutoSeat, 1000L);
            }

            // Tells the spin state that it has stopped once the round result has been applied.
            onSpinState(false);
        } else if (bean.ret == 1001) {
            requestRefuelGiftList();
        } else if (bean.ret == 1002) {
            showToast(getString(R.string.game_start_tip1));
        } else if (bean.ret == 1003) {
            showToast(getString(R.string.game_start_tip2));
        } else if (bean.ret == 1004) {
            updateSeatInfo(bean, ret);
        }
    }

    /**
     * Compresses the saved frame with Luban; files below 100 KB are skipped by ignoreBy.
     * onScreenshotSaved gets the compressed file on success and the uncompressed original on
     * error, so it runs either way.
     */
    private void uploadScreenshot(String file) {
        Luban.with(this)
                .ignoreBy(100)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File data) {
                        onScreenshotSaved(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onScreenshotSaved(new File(file));
                    }

                    @Override
                    public void onStart() {
                    }
                })
                .launch();

    }

    /**
     * Lets a subclass let manual bids through while auto bidding runs, and stops auto-start bids.
     */
    public void setManualBid(boolean manual) {
        manualBid = manual;
    }

    /**
     * Hides the recovery overlay and cancels its Lottie animation. The binding check lets it run
     * from onPause and from animation callbacks.
     */
    public void hideGiftAnimation() {
        if (binding != null && binding.animRoot.getVisibility() == View.VISIBLE) {
            binding.animRoot.setVisibility(View.GONE);
            binding.animLottie.cancelAnimation();
        }
    }

    /**
     * Removing first keeps this activity from being registered twice. The removal is wrapped so
     * that a failure there does not stop the new registration at scale 1.
     */
    private void reregisterFrameListener() {
        try {
            binding.surfaceView.removeFrameListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.surfaceView.addFrameListener(this, 1);
    }

    /**
     * Connects the auto button. Each onAutoStart places a 1-coin bid unless manualBid is set, and
     * onAutoStop puts the button back to its idle state.
     */
    private void bindGameAtListener() {
        binding.btnAuto.setOnClickListener(this::onAutoBidClick);
        binding.btnAuto.setOnGameAtListener(new GameAtView.GameAtListener() {
            @Override
            public void onAutoStart() {
                if (!TbjGameBaseActivity.isAutoBidSuspended(TbjGameBaseActivity.this)) {
                    onBid(1);
                }
            }

            @Override
            public void onAutoTick(int score) {
            }

            @Override
            public void onAutoStop(int score) {
                resetBidButton();
            }
        });
    }

    /**
     * A tap on a running auto button stops it. Otherwise both bid buttons must be enabled before
     * the onBidAllowed hook runs; if not, a toast says a bid is in progress.
     */
    private void onAutoBidClick(View view) {
        if (!AppUtils.isBlocked()) {
            playBidSound();
            if (binding.btnAuto.isRunning()) {
                resetBidButton();
            } else if (binding.btnCoin1Root.isEnabled() && binding.btnCoin10Root.isEnabled()) {
                onBidAllowed();
            } else {
                showToast("投币正在进行中，请稍后");
            }
        }
    }

    /**
     * Plays only the 70% to 100% part of the clip. End and cancel both hide the overlay;
     * hideGiftAnimation's cancel call also sets it GONE through onAnimationCancel. Failures while
     * loading are printed and the screen goes on without the animation.
     */
    private void setupGiftAnimation() {
        try {
            binding.animLottie.setMinAndMaxProgress(0.7f, 1f);
            binding.animLottie.setRenderMode(RenderMode.HARDWARE);
            binding.animLottie.setAnimation("anim_gx.json");
            binding.animLottie.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    hideGiftAnimation();
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {
                    binding.animRoot.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes visibility only when needed, so repeated calls during seat updates do nothing.
     */
    private void hideUserHead() {
        if (binding.userHeadPanel.getVisibility() != View.GONE) {
            binding.userHeadPanel.setVisibility(View.GONE);
        }
    }

    private void showUserHead() {
        if (binding.userHeadPanel.getVisibility() != View.VISIBLE) {
            binding.userHeadPanel.setVisibility(View.VISIBLE);
        }
    }

    // 游戏结果弹框
    public synchronized void onBidResult(DeviceUserBaseBean bean) {
        if (TextUtils.isEmpty(bean.score) || isFinishing()) {
            return;
        }

        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (isFinishing()) {
            return;
        }

        if (scoreDialog == null) {
            scoreDialog = new ContributionDialog(this, true, this::onGxDismiss);
        }
        if (!scoreDialog.isShowing()) {
            scoreDialog.showDeviceUser(bean);
        }
    }

    /**
     * Any nonzero state starts the auto countdown with num and interaction and sets the button
     * text to cancel.
     */
    public void setBidButton(int state, int num, int interaction) {
        if (state == 0) {
            binding.btnAuto.setText(getString(R.string.game_auto));
            binding.btnAuto.stopCountdown();
        } else {
            binding.btnAuto.setText(getString(R.string.game_cancel));
            binding.btnAuto.startCountdown(num, interaction);
        }
    }

    /**
     * The auto, 1-coin and 10-coin controls are always enabled or disabled together.
     */
    public void setBidEnabled(boolean enabled) {
        binding.btnAuto.setEnabled(enabled);
        binding.btnCoin1Root.setEnabled(enabled);
        binding.btnCoin10Root.setEnabled(enabled);
    }

    /**
     * Empty hook, called last by showGameResult with the result type (1 from exit confirmation, 2
     * from the bar running out).
     */
    public synchronized void onGameStart(int type) {
    }

    /**
     * Does nothing unless the online indicator is visible. Starting resumes a GIF that is already
     * loaded or loads one; stopping acts only on a loaded GIF.
     */
    public void setOnlineAnimation(boolean playing) {
        if (binding.onlineAnim.getVisibility() != View.VISIBLE) {
            return;
        }

        try {
            if (playing) {
                if (binding.onlineAnim.getDrawable() != null
                        && binding.onlineAnim.getDrawable() instanceof GifDrawable) {
                    GifDrawable gifFlag = (GifDrawable) binding.onlineAnim.getDrawable();
                    if (gifFlag != null) {
                        gifFlag.start();
                    }
                } else {
                    ImageLoader.loadGif(binding.onlineAnim, R.drawable.game_online);
                }
            } else {
                if (binding.onlineAnim.getDrawable() != null
                        && binding.onlineAnim.getDrawable() instanceof GifDrawable) {
                    GifDrawable gifFlag = (GifDrawable) binding.onlineAnim.getDrawable();
                    if (gifFlag != null) {
                        gifFlag.stop();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the shop dialog on first use and returns that same instance on every later call.
     */
    public ShopDialog getExtraDialog() {
        if (extraDialog == null) {
            extraDialog = new ShopDialog(this, true);
        }
        return extraDialog;
    }

    @Override
    public void onFrame(Bitmap bitmap) {
        try {
            String file = AppUtils.saveScreenshot(this, screenshotName,
                    bitmap, binding.contentRoot);
            if (!TextUtils.isEmpty(file)) {
                uploadScreenshot(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.ivWifi.pause();
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (extraDialog != null && extraDialog.isShowing()) {
            extraDialog.dismiss();
        }
        if (scoreDialog != null && scoreDialog.isShowing()) {
            scoreDialog.dismiss();
        }
        if (depositDialog != null && depositDialog.isShowing()) {
            depositDialog.dismiss();
        }
        if (autoDialog != null && autoDialog.isShowing()) {
            autoDialog.dismiss();
        }

        hideGiftAnimation();

        setOnlineAnimation(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.ivWifi.resume();

        setOnlineAnimation(true);
    }

    // -- 退出弹框 --
    public synchronized void showTipDialog(int type) {
        resetBidButton();

        if (tipDialog == null) {
            tipDialog = new DisembarkDialog(this, new DisembarkDialog.DisembarkListener() {
                @Override
                public void onCancel(DisembarkDialog dialog) {
                    callShowProgress(TbjGameBaseActivity.this);
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(DisembarkDialog dialog) {
                    if (checkNetworkAndLogin()) {
                        callShowResult(TbjGameBaseActivity.this, 1);
                    }
                }
            });
        }
        if (type == 0 && !tipDialog.isShowing()) {
            tipDialog.showNormal();
        }

    }

    /**
     * Does nothing, and keeps any pending max, while the bar is visible. With pendingProgressMax 0
     * the max is 90 and progressMode is 0. With 30 pending, the max becomes 30, lastProgressMax 30
     * and progressMode 1. The pending value is then cleared and the bar starts from zero.
     */
    private void showProgressBar() {
        if (binding.exitRoot.getVisibility() == View.VISIBLE) {
            return;
        }

        if (pendingProgressMax == 0) {
            binding.exitRoot.setMax(90);
            progressMode = 0;
        } else {
            lastProgressMax = pendingProgressMax;
            binding.exitRoot.setMax(pendingProgressMax);
            progressMode = 1;
        }
        pendingProgressMax = 0;
        binding.exitRoot.reset();
        binding.exitRoot.setVisibility(View.VISIBLE);
        binding.exitRoot.start();
    }

    /**
     * Acts only on a VISIBLE bar, so a bar that onProgressFinished made INVISIBLE stays as it is.
     */
    public void hideProgressBar() {
        if (binding.exitRoot.getVisibility() == View.VISIBLE) {
            progressMode = 0;
            binding.exitRoot.reset();
            binding.exitRoot.setVisibility(View.GONE);
            binding.exitRoot.stop();
        }
    }

    @Override
    public synchronized void onGiftResult(int index) {
        if (depositDialog == null) {
            depositDialog = new DepositDialog(this, true, getGameTitle(), roomNumber);
            depositDialog.setOnDismissListener(this::onDepositDismiss);
        }
        if (!depositDialog.isShowing()) {
            pauseProgress();
            depositDialog.setPageTarget(index);
        }
    }

    /**
     * Starts the idle countdown only if it is hidden. A nonzero warn clamps the countdown even
     * when it is already running.
     */
    public void showTimer(int warn) {
        if (binding.unExitRoot.getVisibility() == View.GONE) {
            binding.unExitRoot.setVisibility(View.VISIBLE);
            binding.unExitRoot.start();
        }
        if (warn != 0) {
            binding.unExitRoot.clampCountdown();
        }
    }

    public void hideTimer() {
        if (binding.unExitRoot.getVisibility() == View.VISIBLE) {
            binding.unExitRoot.setVisibility(View.GONE);
            binding.unExitRoot.stop();
        }
    }

    /**
     * Runs the start countdown only if it is hidden and tvStart has not been marked selected.
     */
    private void showStopTimer() {
        if (!binding.tvStart.isSelected()
                && binding.tvStart.getVisibility() == View.GONE) {
            binding.tvStart.setVisibility(View.VISIBLE);
            binding.tvStart.startTimer();
        }
    }

    /**
     * Seated status comes only from the leave button's visibility, which updateSeatInfo sets to
     * VISIBLE just for the local user.
     */
    public boolean isSeated() {
        return binding.userDisembark.getVisibility() == View.VISIBLE;
    }

    /**
     * Checks device network first, then the room client connection. Each failure shows its own
     * toast and returns false.
     */
    public boolean checkNetworkAndLogin() {
        if (!AppUtils.isNetworkConnected()) {
            showToast(getString(R.string.network_error));
            return false;
        }
        if (!GameRoomClient.getGameInstance().isConnected()) {
            showToast(getString(R.string.game_open));
            return false;
        }
        return true;
    }

    // -- 房间信息 --
    public void setVisitorMode(boolean visible) {
        if (!visible) {
            binding.btnCleanMore.setSelected(false);
            ImageLoader.load(binding.btnCleanMore, R.drawable.game_ic15);

            binding.visitorRvMsg.hidden = false;
            binding.visitorRvMsg.setVisibility(View.VISIBLE);

            updateTabView();
            binding.btnCard.setVisibility(View.VISIBLE);

            // lotteryTv is shown only when its text is neither empty nor "0".
            binding.btnRepair.setVisibility(View.VISIBLE);
            binding.btnTutorial.setVisibility(View.VISIBLE);
            binding.btnFeedback.setVisibility(View.VISIBLE);
            binding.btnAudio.setVisibility(View.VISIBLE);
            binding.btnCollect.setVisibility(View.VISIBLE);
            binding.lotteryIv.setVisibility(App.getSession().isGameEnabled(0) ? View.VISIBLE : View.GONE);
            if (TextUtils.isEmpty(binding.lotteryTv.getTextNull())
                    || TextUtils.equals("0", binding.lotteryTv.getTextNull())) {
                binding.lotteryTv.setVisibility(View.GONE);
            } else {
                binding.lotteryTv.setVisibility(View.VISIBLE);
            }

            // The gift banner and deposit entry come back only if their selected flag is set.
            if (binding.giftBanner.isSelected()) {
                binding.giftBanner.setVisibility(View.VISIBLE);
            }
            if (binding.giftDeposit.isSelected()) {
                binding.giftDeposit.setVisibility(View.VISIBLE);
            }
            if (binding.tzDateIv.isSelected()) {
                binding.tzDateIv.setVisibility(View.VISIBLE);
            } else if (binding.tzProgressRoot.isSelected()) {
                binding.tzProgressRoot.setVisibility(View.VISIBLE);
            }
        } else {
            binding.btnCleanMore.setSelected(true);
            ImageLoader.load(binding.btnCleanMore, R.drawable.game_ic16);

            binding.visitorRvMsg.hidden = true;
            binding.visitorRvMsg.setVisibility(View.GONE);
            binding.visitorRvHead.setVisibility(View.INVISIBLE);

            binding.btnCard.setVisibility(View.GONE);
            binding.btnRepair.setVisibility(View.GONE);
            binding.btnTutorial.setVisibility(View.GONE);
            binding.btnFeedback.setVisibility(View.GONE);
            binding.btnAudio.setVisibility(View.GONE);
            binding.btnCollect.setVisibility(View.GONE);
            binding.lotteryIv.setVisibility(View.GONE);
            binding.lotteryTv.setVisibility(View.GONE);

            if (binding.giftBanner.isSelected()) {
                binding.giftBanner.setVisibility(View.GONE);
            }
            if (binding.giftDeposit.isSelected()) {
                binding.giftDeposit.setVisibility(View.GONE);
            }
            if (binding.tzDateIv.isSelected()) {
                binding.tzDateIv.setVisibility(View.GONE);
            } else if (binding.tzProgressRoot.isSelected()) {
                binding.tzProgressRoot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Admin and VIP sessions return before pageMode changes. pageMode 1 makes
     * onProgressFinished pause the bar instead of ending the round.
     */
    public void showRoomDialog(int mode) {
        if (App.getSession().isAdmin || App.getSession().isVipUser()) {
            return;
        }

        pageMode = mode;
        if (roomDialog == null) {
            roomDialog = new RoomDialog(this);
        }
        // Mode 1 opens the room dialog if it is closed; any other mode closes it if it is open.
        if (mode == 1) {
            if (!roomDialog.isShowing()) {
                roomDialog.showRoom(roomNumber, seatIndex);
            }
        } else if (roomDialog.isShowing()) {
            roomDialog.hideRoom();
        }
    }

    /**
     * Builds the title from the room client's game type (3, 8 or any other value) with roomLevel
     * appended.
     */
    public String getGameTitle() {
        if (GameRoomClient.getGameInstance().getGameType() == 3) {
            return String.format("游戏_马戏团_%s", roomLevel);
        } else if (GameRoomClient.getGameInstance().getGameType() == 8) {
            return String.format("游戏_魔方_%s", roomLevel);
        }
        return String.format("游戏_魔方联机_%s", roomLevel);
    }

    /**
     * Asks the exit dialog to show its countdown if hidden; does nothing before showTipDialog has
     * created it.
     */
    public void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.showCountdownIfHidden();
        }
    }

    /**
     * showTipDialog(1) only creates the dialog, and then any open copy is dismissed.
     * setFrameMode(0) asks for the next frame, so a screenshot follows each result before the
     * onGameStart hook runs.
     */
    private synchronized void showGameResult(int type) {
        if (tipDialog == null) {
            showTipDialog(1);
        }

        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }

        resetBidButton();
        setFrameMode(0);

        onGameStart(type);
    }

    // 自动投币弹框
    public synchronized void showAutoBidDialog(int coin) {
        if (autoDialog == null) {
            autoDialog = new AutoCoinDialog(this, this::onAutoBidConfirm);
        }
        if (!autoDialog.isShowing()) {
            int currentCoin = DecimalUtils.parseTruncatedIntOr(DecimalUtils.divideTruncated(String.valueOf(coin),
                    roomLevel, 2), 2);
            autoDialog.showWithIndex(currentCoin);
        }
    }

    /**
     * gameListMode and gameBtnMode use 0 to mean on; the sound methods play only when the value is 0.
     */
    public void onBetSelected(Dialog dialog, int autoLoading, int soundProgressFinished,
                              int soundProgressStart) {
        // The second value sets the win and lose sounds and the third sets the key sound.
        App.getSession().gameListMode = soundProgressFinished;
        App.getSession().gameBtnMode = soundProgressStart;
        if (App.getSession().gameBgMode == 0) {
            App.getSession().gameBgMode = autoLoading;
            if (autoLoading == 1) {
                endAutoSeat();
            }
        } else {
            // The new gameBgMode is stored before beginAutoSeat runs, because beginAutoSeat acts
            // only when gameBgMode is 0. Going from nonzero to 0 starts auto seating, going from 0
            // to 1 ends it, and an unchanged value calls neither.
            App.getSession().gameBgMode = autoLoading;
            if (autoLoading == 0) {
                beginAutoSeat();
            }
        }
    }

    /**
     * Hook run from the auto button when both bid buttons are enabled and auto bidding is not
     * running.
     */
    public void onBidAllowed() {

    }

    /**
     * Receives the compressed frame, or the original file if compression failed.
     */
    public void onScreenshotSaved(File data) {
    }

    /**
     * Receives room name changes from the renderer binding set up in registerGameListeners.
     */
    public void onRoomChanged(String name) {
    }

    /**
     * Hook run by the join area, by closing the contribution dialog and by resetSeatState.
     */
    public void onLeave() {
    }

    /**
     * Hook run by resetSeatState when the seat empties while a custom bar max is pending.
     */
    public void onSeatReleased() {
    }

    /**
     * Hook run whenever the deposit dialog is dismissed.
     */
    public void onDepositClosed() {
    }

    /**
     * Hook run after the settings button plays its key sound.
     */
    public void onSettingsAction() {
    }

    /**
     * Receives 1 from the 1-coin button and from auto start, and 10 from the 10-coin button.
     */
    public void onBid(int i) {
    }

    /**
     * Hook run with true when a seated user taps the queue button.
     */
    public void onJoinQueue(boolean queue) {
    }

    /**
     * Called by the exit dialog's cancel callback to restart the round bar.
     */
    public static void callShowProgress(TbjGameBaseActivity activity) {
        activity.showProgressBar();
    }

    /**
     * Called by the exit dialog's confirm callback to end the round with the given type.
     */
    public static void callShowResult(TbjGameBaseActivity activity, int type) {
        activity.showGameResult(type);
    }

    /**
     * Read by the auto listener so that onAutoStart skips its bid while manualBid is true.
     */
    public static boolean isAutoBidSuspended(TbjGameBaseActivity activity) {
        return activity.manualBid;
    }

}
