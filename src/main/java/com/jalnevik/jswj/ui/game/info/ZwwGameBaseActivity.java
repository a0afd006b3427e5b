/*
 * Runs a claw-machine room screen on top of GameBaseActivity: it inflates one binding, wires its
 * buttons, and turns server updates from onDeviceUserUpdated, onDeviceStatusChanged and
 * onScoreCoinReceived into UI state through updatePlayerInfo. Whether the local user holds the
 * seat is read back from userDisembark's visibility, which only updatePlayerInfo and initView set,
 * so isPlayingSelf and every click that depends on it follow that method. The exitRoot countdown
 * times the local player's turn and opens the locked exit dialog when it expires, while unExitRoot
 * times waiting. Music and effects obey session flags, and dialogs are created lazily, dismissed
 * on pause and destroyed with the activity.
 */
package com.jalnevik.jswj.ui.game.info;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import mvp.BasePresenter2;

import util.ImageLoader;
import util.BannerUtils;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.DeviceUserBaseBean;
import com.jalnevik.jswj.bean.game.DeviceUserBean;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.bean.game.ScoreCoinBean;
import com.jalnevik.jswj.databinding.ActivityGameZwwBinding;
import com.jalnevik.jswj.dialog.admin.AdminDialog;
import com.jalnevik.jswj.dialog.deposit.main.DepositDialog;
import com.jalnevik.jswj.dialog.game.feedback.FeedbackDialog;
import com.jalnevik.jswj.dialog.game.gx.ContributionDialog;
import com.jalnevik.jswj.ui.game.base.GameBaseActivity;
import com.jalnevik.jswj.ui.game.base.VisitorHeadAdapter;
import com.jalnevik.jswj.ui.game.utils.GameRtcManager;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.utils.SoundPlayer;
import com.jalnevik.jswj.widget.GameBtnImageView;
import com.jalnevik.jswj.widget.bannerview.BannerViewPager;

import app.dialog.DisembarkDialog;
import dialog.audio.AudioSettingDialog;
import shop.ShopDialog;
import account.GameRoomClient;

/**
 *  娃娃机专用
 */
public abstract class ZwwGameBaseActivity<P extends BasePresenter2> extends GameBaseActivity<P> {

    public String roomNum;
    public String gameName;
    public String deviceMac;
    public String streamUrl;
    public String sdpUrl;
    /**
     * Cleared when the server confirms a round start (ret 1) and set again only when the turn
     * countdown expires; while false, showLeaveDialog shows a toast instead of a dialog.
     */
    public boolean canLeave = true;
    //  播放bgm音乐
    public boolean bgmPlaying;
    /**
     * Created lazily by showLeaveDialog; it stays null if the first request came while canLeave
     * was false.
     */
    public DisembarkDialog exitDialog;
    public ContributionDialog scoreCoinDialog;
    public ShopDialog tipDialog;
    public DepositDialog depositDialog;
    public MediaPlayer bgmPlayer;
    public SoundPlayer soundPlayer;
    /**
     * Holds the last custom countdown length that startCountdown copied from pendingTime.
     */
    public int lastTime;
    /**
     * 0 while the turn countdown runs the default span of 60, 1 after a custom pendingTime span;
     * in mode 1 each expiry that does not end the turn restarts the countdown at 15.
     */
    public int timerMode;
    /**
     * Non-zero marks a pending round request; checkPendingRound and clearPendingFlag consume it by
     * setting it back to 0.
     */
    public int roundFlag;
    /**
     * A non-zero value gives the length of the next turn countdown; startCountdown uses it once
     * and sets it back to 0, and checkPendingRound opens the waiting dialog only while it is 0.
     */
    public int pendingTime;
    /**
     * Selects which player entry updatePlayerInfo reads, and is sent with feedback reports.
     */
    public int seatIndex;
    public ActivityGameZwwBinding binding;
    public VisitorHeadAdapter visitorAdapter;
    /**
     * 0 shows the visitor head list; any other value shows the refuse-watch view instead.
     */
    private int visitorState = 0;

    /**
     * Receives the audio settings from AudioSettingDialog: playMode gates the key, start, score
     * and extra effects, playFlag gates the click sound, and playState is the music switch. Music
     * is only touched on a change: previous 0 and new 1 stops it, previous non-zero and new 0
     * resumes it; any other pair only stores the value.
     */
    public void onPlayStatusUpdate(Dialog dialog, int playState, int playMode, int playFlag) {
        App.getSession().gameListMode = playMode;
        App.getSession().gameBtnMode = playFlag;
        if (App.getSession().gameBgMode == 0) {
            App.getSession().gameBgMode = playState;
            if (playState == 1) {
                this.stopBgmState();
            }
        } else {
            // The new mode is stored before resumeBgm runs because resumeBgm only starts music
            // when gameBgMode is 0.
            App.getSession().gameBgMode = playState;
            if (playState == 0) {
                this.resumeBgm();
            }
        }
    }

    /**
     * Empty hooks at this level: the deposit dialog's dismissal calls onDismissCallback,
     * GameRtcManager.bindRenderer gets onLocalSdp, the card button calls onBuyCoinResult, the
     * score dialog's confirm calls onPlayStarted, and the grasp button calls onGrasp.
     */
    public void onDismissCallback() {
    }

    public void onLocalSdp(String sdp) {
    }

    public void onBuyCoinResult(boolean shouldBuy) {
    }

    public void onPlayStarted() {
    }

    public void onGrasp() {
    }

    /**
     * Like the other click handlers, it ignores taps that AppUtils.isFastClick reports as too
     * quick; reporting is only offered while the local user holds the seat.
     */
    private void onFeedbackClick(View v) {
        if (!AppUtils.isFastClick() && this.isPlayingSelf()) {
            new FeedbackDialog(this, true).openReport(this.roomNum, this.seatIndex);
        }
    }

    private void onAdminClick(View v) {
        if (!AppUtils.isFastClick()) {
            new AdminDialog(this).showDialog();
        }
    }

    private void onVipClick(View v) {
        if (!AppUtils.isFastClick()) {
            this.onLotteryHidden(true);
        }
    }

    /**
     * The score area opens the deposit dialog with page target 0, the coin area with -1.
     */
    private void onDepositClick(View v) {
        if (!AppUtils.isFastClick()) {
            this.onGiftResult(0);
        }
    }

    private void onDialogDismissed(DialogInterface dialog1) {
        this.onDismissCallback();
    }

    private void onRechargeClick(View v) {
        if (!AppUtils.isFastClick()) {
            this.onGiftResult(-1);
        }
    }

    /**
     * Bound to the start-coin area, which is shown while the seat is empty or before the local
     * user starts.
     */
    private void onQuitClick(View v) {
        if (!AppUtils.isFastClick()) {
            this.playClickSound();
            this.showWaitingDialog();
        }
    }

    /**
     * Bound to the disembark view, which is only visible to the seated local user; mode 0 shows
     * the leave dialog.
     */
    private void onHelpClick(View v) {
        if (!AppUtils.isFastClick()) {
            this.showLeaveDialog(0);
        }
    }

    /**
     * The grasp button is disabled and its image swapped before onGrasp runs, so a second tap
     * cannot send another grasp; enableStartButton turns it back on. If checkCanPlay fails the
     * button is left untouched.
     */
    private void onStartClick(View v) {
        if (!AppUtils.isFastClick()) {
            if (this.checkCanPlay()) {
                this.binding.btnGrasp.setEnabled(false);
                ImageLoader.load(this.binding.btnGrasp, R.drawable.game_ic17_zww_xzn);
                this.playKeyEffect();
                this.onGrasp();
            }
        }
    }

    private void onHideBannerClick(View v) {
        this.binding.nofStopRoot.setVisibility(View.GONE);
    }

    private void onHideTipClick(View v) {
        this.binding.tipTextRoot.setVisibility(View.GONE);
    }

    /**
     * btnCleanMore's selected state is the current spectator mode, so flipping it toggles the
     * layout.
     */
    private void onToggleClick(View v) {
        if (!AppUtils.isFastClick()) {
            this.setSpectatorMode(!this.binding.btnCleanMore.isSelected());
        }
    }

    private void onBackClick(View v) {
        if (!AppUtils.isFastClick()) {
            this.onBackPressed();
        }
    }

    private void onCatchClick(View v) {
        if (!AppUtils.isFastClick() && this.isPlayingSelf()) {
            this.onBuyCoinResult(true);
        }
    }

    private void onShareClick(View v) {
        if (!AppUtils.isFastClick()) {
            new AudioSettingDialog(ZwwGameBaseActivity.this, true).allShow(ZwwGameBaseActivity.this::onPlayStatusUpdate);
        }
    }

    /**
     * Runs when prepareAsync finishes; it rechecks bgmPlaying because stopBgmState may have run
     * meanwhile, in which case the music stays silent until the next resumeBgm.
     */
    private void onBgmPrepared(MediaPlayer player) {
        if (!this.isFinishing() && this.bgmPlaying) {
            if (this.bgmPlayer != null) {
                this.bgmPlayer.start();
            }
        }
    }

    /**
     * onLeaveCancelled and onLeaveConfirmed are the two buttons of the score-coin dialog. Confirm
     * needs network and a connected game client, then calls onPlayStarted and rearms the grasp
     * button; if the check fails the dialog stays open.
     */
    private void onLeaveCancelled(Dialog dialog) {
        setExitPending(false);
        dialog.dismiss();
    }

    private void onLeaveConfirmed(Dialog dialog) {
        if (this.checkCanPlay()) {
            this.onPlayStarted();
            dialog.dismiss();
            this.enableStartButton();
        }
    }

    public synchronized void setExitPending(boolean pending) {
    }

    public synchronized void showWaitingDialog() {
    }

    /**
     * Reached from the turn timeout with pending true and from the leave dialog's confirm with
     * false. If the dialog does not exist yet, showLeaveDialog(1) creates it without showing it;
     * when canLeave is false that call only toasts, the dialog stays null and only setExitPending
     * runs.
     */
    private synchronized void showExitDialog(boolean pending) {
        if (this.exitDialog == null) {
            this.showLeaveDialog(1);
        }

        if (this.exitDialog != null) {
            this.exitDialog.showLocked();
        }

        this.setExitPending(pending);
    }

    /**
     * The first call builds a looping player on stream type 3, the same stream initView binds to
     * the volume keys, and prepares it asynchronously so onBgmPrepared starts playback. Later
     * calls restart the existing player unless the activity is finishing. Any exception is printed
     * and the music simply does not play.
     */
    private synchronized void startBgm() {
        try {
            if (this.bgmPlayer == null) {
                this.bgmPlayer = new MediaPlayer();
                this.bgmPlayer.setAudioStreamType(3);
                this.bgmPlayer.setLooping(true);
                AssetFileDescriptor descriptor = App.getInstance().getResources().openRawResourceFd(R.raw.bgm_wawa);
                this.bgmPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                // MediaPlayer allows the descriptor to be closed once setDataSource has returned.
                descriptor.close();
                this.bgmPlayer.setOnPreparedListener(this::onBgmPrepared);
                this.bgmPlayer.prepareAsync();
            } else if (!this.isFinishing()) {
                if (this.bgmPlayer != null) {
                    this.bgmPlayer.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The flag is set before startBgm so onBgmPrepared, which checks it, starts the newly prepared
     * player; a second call while already playing does nothing.
     */
    public void resumeBgm() {
        if (App.getSession().gameBgMode == 0 && !this.bgmPlaying) {
            this.bgmPlaying = true;
            this.startBgm();
        }
    }

    /**
     * Called when a round start is confirmed and from the score dialog's confirm; it also stops
     * the background music before the start effect plays.
     */
    private void enableStartButton() {
        this.binding.btnGrasp.setEnabled(true);
        ImageLoader.load(this.binding.btnGrasp, R.drawable.game_ic17_zww_xzp);
        this.stopBgmState();
        this.playStartEffect();
    }

    /**
     * Key, start, score and extra effects obey gameListMode; only the click sound obeys gameBtnMode.
     */
    public void playKeyEffect() {
        // soundPlayer is null until initView runs, so every effect call before then does nothing.
        if (App.getSession().gameListMode == 0 && this.soundPlayer != null) {
            this.soundPlayer.playKey();
        }
    }

    public void playEffectE() {
        if (App.getSession().gameListMode == 0 && this.soundPlayer != null) {
            this.soundPlayer.playExtra();
        }
    }

    public void playClickSound() {
        if (App.getSession().gameBtnMode == 0 && this.soundPlayer != null) {
            this.soundPlayer.playClick();
        }
    }

    public void playStartEffect() {
        if (App.getSession().gameListMode == 0 && this.soundPlayer != null) {
            this.soundPlayer.playStart();
        }
    }

    public void playScoreEffect() {
        if (App.getSession().gameListMode == 0 && this.soundPlayer != null) {
            this.soundPlayer.playScore();
        }
    }

    /**
     * Clears bgmPlaying first so a pending onBgmPrepared will not start the player, then pauses
     * it; the player is kept for resumeBgm.
     */
    public void stopBgmState() {
        if (this.bgmPlaying) {
            this.bgmPlaying = false;
            this.pauseBgmPlayer();
        }
    }

    /**
     * The control buttons and the score/coin displays take turns: hiding the panel shows both
     * displays, showing it makes them INVISIBLE so they keep their layout space. Both methods
     * return early when already in the target state.
     */
    private void hidePlayerPanel() {
        if (this.binding.btnRoot.getVisibility() != View.GONE) {
            this.binding.btnRoot.setVisibility(View.GONE);
            this.binding.dataScoreRoot.setVisibility(View.VISIBLE);
            this.binding.dataCoinRoot.setVisibility(View.VISIBLE);
        }
    }

    private void showPlayerPanel() {
        if (this.binding.btnRoot.getVisibility() != View.VISIBLE) {
            this.binding.btnRoot.setVisibility(View.VISIBLE);
            this.binding.dataScoreRoot.setVisibility(View.INVISIBLE);
            this.binding.dataCoinRoot.setVisibility(View.INVISIBLE);
        }
    }

    private void refreshVisitorView() {
        if (this.visitorState == 0) {
            this.binding.visitorRefuseWatch.setVisibility(View.INVISIBLE);
            this.binding.visitorRvHead.setVisibility(View.VISIBLE);
        } else {
            this.binding.visitorRefuseWatch.setVisibility(View.VISIBLE);
            this.binding.visitorRvHead.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the state at once; setSpectatorMode(false) applies it again when spectator mode
     * ends.
     */
    public void setVisitorState(int state) {
        this.visitorState = state;
        this.refreshVisitorView();
    }

    /**
     * true hides the messages, visitor heads, card, repair, audio and lottery views; false
     * restores each by its own rule. The gift banner and deposit views are only touched when
     * marked selected, so unselected ones keep whatever visibility they already have.
     */
    public void setSpectatorMode(boolean spectator) {
        if (!spectator) {
            this.binding.btnCleanMore.setSelected(false);
            ImageLoader.load(this.binding.btnCleanMore, R.drawable.game_ic15);
            this.binding.visitorRvMsg.hidden = false;
            this.binding.visitorRvMsg.setVisibility(View.VISIBLE);
            this.refreshVisitorView();
            this.binding.btnCard.setVisibility(View.VISIBLE);
            // The card count shows only when its text is non-empty.
            this.binding.btnCardNum.setVisibility(TextUtils.isEmpty(this.binding.btnCardNum.getTextNull()) ? View.GONE : View.VISIBLE);
            this.binding.btnRepair.setVisibility(View.VISIBLE);
            this.binding.btnAudio.setVisibility(View.VISIBLE);
            this.binding.lotteryIv.setVisibility(App.getSession().isGameEnabled(0) ? View.VISIBLE : View.GONE);
            // The lottery count shows only for non-empty text other than "0"; for example "3"
            // shows, while "0" or "" hide it.
            if (!TextUtils.isEmpty(this.binding.lotteryTv.getTextNull()) && !TextUtils.equals("0", this.binding.lotteryTv.getTextNull())) {
                this.binding.lotteryTv.setVisibility(View.VISIBLE);
            } else {
                this.binding.lotteryTv.setVisibility(View.GONE);
            }

            if (this.binding.giftBanner.isSelected()) {
                this.binding.giftBanner.setVisibility(View.VISIBLE);
            }

            if (this.binding.giftDeposit.isSelected()) {
                this.binding.giftDeposit.setVisibility(View.VISIBLE);
            }
        } else {
            this.binding.btnCleanMore.setSelected(true);
            ImageLoader.load(this.binding.btnCleanMore, R.drawable.game_ic16);
            this.binding.visitorRvMsg.hidden = true;
            this.binding.visitorRvMsg.setVisibility(View.GONE);
            this.binding.visitorRvHead.setVisibility(View.GONE);
            this.binding.btnCard.setVisibility(View.GONE);
            this.binding.btnCardNum.setVisibility(View.GONE);
            this.binding.btnRepair.setVisibility(View.GONE);
            this.binding.btnAudio.setVisibility(View.GONE);
            this.binding.lotteryIv.setVisibility(View.GONE);
            this.binding.lotteryTv.setVisibility(View.GONE);
            if (this.binding.giftBanner.isSelected()) {
                this.binding.giftBanner.setVisibility(View.GONE);
            }

            if (this.binding.giftDeposit.isSelected()) {
                this.binding.giftDeposit.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Starts only if the countdown is not already VISIBLE. With pendingTime 0 it runs 60 in mode
     * 0; otherwise, for example with pendingTime 20, it runs with max 20, lastTime 20 and mode 1.
     * pendingTime is consumed either way, so the next turn falls back to 60.
     */
    private void startCountdown() {
        if (this.binding.exitRoot.getVisibility() != View.VISIBLE) {
            if (this.pendingTime == 0) {
                this.binding.exitRoot.setMax(60);
                this.timerMode = 0;
            } else {
                this.lastTime = this.pendingTime;
                this.binding.exitRoot.setMax(this.pendingTime);
                this.timerMode = 1;
            }

            this.pendingTime = 0;
            this.binding.exitRoot.reset();
            this.binding.exitRoot.setVisibility(View.VISIBLE);
            this.binding.exitRoot.start();
        }

    }

    public void hideCountdown() {
        // The countdown restarts from its maximum but stays on screen.
        if (this.binding.exitRoot.getVisibility() == View.VISIBLE) {
            this.binding.exitRoot.reset();
        }

    }

    /**
     * Fully ends the turn countdown; it does nothing unless the countdown is VISIBLE, so the
     * INVISIBLE state left by a timeout is not touched and timerMode keeps its value.
     */
    public void resetCountdown() {
        if (this.binding.exitRoot.getVisibility() == View.VISIBLE) {
            this.timerMode = 0;
            this.binding.exitRoot.reset();
            this.binding.exitRoot.setVisibility(View.GONE);
            this.binding.exitRoot.stop();
        }

    }

    public BannerViewPager<GiftNewUserBean> getBannerPager() {
        return this.binding.giftBanner;
    }

    /**
     * Rebuilds the seat view from the player entry at seatIndex and tells GameRoomClient who owns
     * the seat. An empty seat shows the default head and waiting UI, the local user gets the
     * control panel and turn countdown, and another player gets the wait timer.
     */
    public void updatePlayerInfo(DeviceUserBaseBean bean) {
        this.binding.visitorRvMsg.setRoomInfo(bean.mRoomInfo);
        DeviceUserBean playUser = bean.getPlayUserBean(this.seatIndex);
        if (playUser == null) {
            GameRoomClient.getGameInstance().setOwnerInfo(null, null, null);
            this.binding.userHeadBr.setVisibility(View.INVISIBLE);
            this.binding.userHead.setVisibility(View.INVISIBLE);
            this.binding.userHeadDefault.setVisibility(View.VISIBLE);
            ImageLoader.load(this.binding.userHeadDefault, R.drawable.ic_head);
            this.binding.userName.updateText(this.getString(R.string.game_wait_start));
            this.binding.userLvIv.setVisibility(View.GONE);
            this.binding.userLvTv.setVisibility(View.GONE);
            this.binding.userDisembark.setVisibility(View.GONE);
            this.binding.unStartCoinRoot.setVisibility(View.VISIBLE);
            this.binding.unNotCoinRoot.setVisibility(View.GONE);
            this.hidePlayerPanel();
            this.showWaitTimer(0);
            // An empty seat ends any turn countdown and then lets a pending round request proceed.
            this.resetCountdown();
            this.checkPendingRound();
        } else {
            GameRoomClient.getGameInstance().setOwnerInfo(playUser.userId, playUser.userNick, playUser.userImage);
            this.binding.userHeadBr.setVisibility(View.VISIBLE);
            this.binding.userHead.setVisibility(View.VISIBLE);
            this.binding.userHeadDefault.setVisibility(View.INVISIBLE);
            ImageLoader.loadUrl(this.binding.userHead, playUser.userImage, R.drawable.user_head, R.drawable.user_head);
            // Nicknames are masked as "***" for users who are not logged in.
            this.binding.userName.updateText(App.getSession().isLogin() ? playUser.userNick : "***");
            if (TextUtils.isEmpty(playUser.rankName)) {
                this.binding.userLvIv.setVisibility(View.GONE);
                this.binding.userLvTv.setVisibility(View.GONE);
            } else {
                this.binding.userLvIv.setVisibility(View.VISIBLE);
                this.binding.userLvTv.setVisibility(View.VISIBLE);
                ImageLoader.load(this.binding.userLvIv, R.drawable.ic_level);
                this.binding.userLvTv.updateText(playUser.rankName);
            }

            // The local user is recognised by a non-empty userId equal to the session's; making
            // userDisembark visible here is what makes isPlayingSelf true.
            if (!TextUtils.isEmpty(playUser.userId) && TextUtils.equals(playUser.userId, App.getSession().userId)) {
                this.binding.tipTextRoot.setVisibility(View.GONE);
                this.binding.userDisembark.setVisibility(View.VISIBLE);
                this.binding.unStartCoinRoot.setVisibility(View.INVISIBLE);
                this.binding.unNotCoinRoot.setVisibility(View.INVISIBLE);
                this.showPlayerPanel();
                this.hideWaitArea();
                this.startCountdown();
            } else {
                this.binding.userDisembark.setVisibility(View.GONE);
                this.binding.unStartCoinRoot.setVisibility(View.INVISIBLE);
                this.binding.unNotCoinRoot.setVisibility(View.VISIBLE);
                this.hidePlayerPanel();
                // The wait timer runs while someone else plays and is clamped when that player's
                // cardIdOther is non-zero.
                this.showWaitTimer(playUser.cardIdOther);
                this.resetCountdown();
            }

        }
    }

    public void updateRoomInfo(DeviceUserBaseBean bean) {
        this.visitorAdapter.setUsersWithFooter(bean.roomInfo, bean.roomNum);
    }

    /**
     * The same formatted score goes into both coin areas, whichever of them is visible.
     */
    public void updateCoinInfo(DeviceLitBean bean) {
        this.binding.unStartCoinNum.updateText(String.format(this.getString(R.string.game_coin_num), bean.score));
        this.binding.unNotCoinNum.updateText(String.format(this.getString(R.string.game_coin_num), bean.score));
        this.binding.tvName.updateText(bean.gameName);
    }

    public void showScores(String score, String coin) {
        this.binding.dataScore.updateText(score);
        this.binding.dataCoin.updateText(coin);
    }

    /**
     * Consumes roundFlag and, when no custom countdown is pending, opens the waiting dialog. It is
     * skipped only for an admin whose game client has no token; a non-admin, or anyone with a
     * token, gets it.
     */
    public void checkPendingRound() {
        if (this.roundFlag != 0) {
            this.roundFlag = 0;
            if (this.pendingTime == 0) {
                if (!TextUtils.isEmpty(GameRoomClient.getGameInstance().getToken())) {
                    this.showWaitingDialog();
                } else if (!App.getSession().isAdmin) {
                    this.showWaitingDialog();
                }
            }
        }

    }

    public void clearPendingFlag() {
        if (this.roundFlag != 0) {
            this.roundFlag = 0;
        }

    }

    /**
     * Creates the deposit dialog once, labelled with gameName and roomNum, and routes its
     * dismissal to onDismissCallback. A page target is only applied while the dialog is not
     * showing, and the turn countdown restarts from its maximum at that moment.
     */
    @Override
    public synchronized void onGiftResult(int type) {
        if (this.depositDialog == null) {
            this.depositDialog = new DepositDialog(this, true,
                    String.format("\u6e38\u620f_\u5a03\u5a03\u673a_%s", this.gameName), this.roomNum);
            this.depositDialog.setOnDismissListener(this::onDialogDismissed);
        }

        if (!this.depositDialog.isShowing()) {
            this.hideCountdown();
            this.depositDialog.setPageTarget(type);
        }
    }

    // mode 0 shows the dialog, any other value only creates it
    public synchronized void showLeaveDialog(int mode) {
        // While a round is running, leaving is refused with a toast and no dialog is created.
        if (!this.canLeave) {
            this.showToast("请下抓后在退出房间");
        } else {
            if (this.exitDialog == null) {
                this.exitDialog = new DisembarkDialog(this, new DisembarkDialog.DisembarkListener() {
                    @Override
                    public void onCancel(DisembarkDialog dialog1) {
                        ZwwGameBaseActivity.startCountdownFor(ZwwGameBaseActivity.this);
                        dialog1.dismiss();
                    }

                    @Override
                    public void onConfirm(DisembarkDialog dialog1) {
                        if (ZwwGameBaseActivity.this.checkCanPlay()) {
                            ZwwGameBaseActivity.finishRoundFor(ZwwGameBaseActivity.this, false);
                        }

                    }
                });
            }

            if (mode == 0 && !this.exitDialog.isShowing()) {
                this.exitDialog.showNormal();
            }
        }
    }

    /**
     * Admins always pass; other users need rankId 6 or more.
     */
    public boolean checkVipAccess() {
        if (!App.getSession().isAdmin && App.getSession().rankId < 6) {
            this.showToast(this.getString(R.string.game_auto_vip));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the same shop dialog on every call after the first; onPause dismisses it and
     * onDestroy destroys it.
     */
    public ShopDialog getTipDialog() {
        if (this.tipDialog == null) {
            this.tipDialog = new ShopDialog(this, true);
        }

        return this.tipDialog;
    }

    /**
     * Called for every direction press and release wired in initView.
     */
    public void sendCatchCommand(int direction, boolean stop) {
    }

    /**
     * INVISIBLE and GONE both count as not playing.
     */
    public boolean isPlayingSelf() {
        return this.binding.userDisembark.getVisibility() == View.VISIBLE;
    }

    /**
     * Checks the network first, then the game client connection, showing one toast for the first
     * failure.
     */
    public boolean checkCanPlay() {
        if (!AppUtils.isNetworkAvailable()) {
            this.showToast(this.getString(R.string.network_error));
            return false;
        } else if (!GameRoomClient.getGameInstance().isConnected()) {
            this.showToast(this.getString(R.string.game_open));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Pauses only a playing player and keeps it for a later restart; exceptions from the player
     * are printed and ignored.
     */
    public void pauseBgmPlayer() {
        try {
            if (this.bgmPlayer != null && this.bgmPlayer.isPlaying()) {
                this.bgmPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs when the wait timer expires; unless the local user is now seated, logged-in non-admins
     * leave the screen, while admins and logged-out users stay.
     */
    public void onWaitTimeout() {
        this.hideWaitArea();
        if (!this.isPlayingSelf()) {
            if (!App.getSession().isAdmin && App.getSession().isLogin()) {
                this.finish();
            }

        }
    }

    /**
     * Restarts the wait timer from its maximum without hiding it.
     */
    public void hideWaitTimer() {
        if (this.binding.unExitRoot.getVisibility() == View.VISIBLE) {
            this.binding.unExitRoot.reset();
        }

    }

    /**
     * Starts the timer only when it is GONE, so repeated calls while waiting do not restart it.
     */
    public void showWaitTimer(int cardIdOther) {
        if (this.binding.unExitRoot.getVisibility() == View.GONE) {
            this.binding.unExitRoot.setVisibility(View.VISIBLE);
            this.binding.unExitRoot.start();
        }

        if (cardIdOther != 0) {
            this.binding.unExitRoot.clampCountdown();
        }

    }

    public void hideWaitArea() {
        if (this.binding.unExitRoot.getVisibility() == View.VISIBLE) {
            this.binding.unExitRoot.setVisibility(View.GONE);
            this.binding.unExitRoot.stop();
        }

    }

    /**
     * Ends the turn only when the countdown is visible, network and game client are up and the
     * exit dialog is not showing: leaving is allowed again and the locked exit dialog opens with
     * pending true. Otherwise the countdown restarts; in mode 1 at 15, so with pendingTime 30 and
     * no connection the first span is 30 and each retry 15.
     */
    public void onCountdownTimeout() {
        if (this.binding.exitRoot.getVisibility() == View.VISIBLE && AppUtils.isNetworkAvailable() && GameRoomClient.getGameInstance().isConnected()) {
            if (this.exitDialog == null || !this.exitDialog.isShowing()) {
                this.canLeave = true;
                // INVISIBLE rather than GONE: startCountdown only needs it not VISIBLE to start
                // again, while resetCountdown skips it.
                this.binding.exitRoot.setVisibility(View.INVISIBLE);
                this.binding.exitRoot.stop();
                this.showExitDialog(true);
                return;
            }
        }

        if (this.timerMode == 1) {
            this.binding.exitRoot.setMax(15);
        }

        this.binding.exitRoot.reset();
    }

    @Override
    public void initView() {
        // Volume keys control stream type 3, the stream the background music plays on.
        this.setVolumeControlStream(3);
        BannerUtils.init(this);
        BannerUtils.fitView(this, this.binding.viewBarZw);
        this.soundPlayer = new SoundPlayer(this, R.raw.bgm_key, R.raw.bgm_start, R.raw.bgm_score);
        ImageLoader.load(this.binding.ivImageTop, R.drawable.game_zw_tbj);
        ImageLoader.load(this.binding.ivImageBottom, R.drawable.game_zw_tbj);
        // The screen starts in the empty-seat state: default head, waiting text, start-coin area,
        // both timers GONE and the score/coin displays in place of the controls.
        this.binding.userHeadBr.setVisibility(View.INVISIBLE);
        this.binding.userHead.setVisibility(View.INVISIBLE);
        this.binding.userHeadDefault.setVisibility(View.VISIBLE);
        ImageLoader.load(this.binding.userHeadDefault, R.drawable.ic_head);
        this.binding.userName.updateText(this.getString(R.string.game_wait_start));
        this.binding.userLvIv.setVisibility(View.GONE);
        this.binding.userLvTv.setVisibility(View.GONE);
        this.binding.userDisembark.setVisibility(View.GONE);
        this.binding.unStartCoinRoot.setVisibility(View.VISIBLE);
        this.binding.unNotCoinRoot.setVisibility(View.GONE);
        this.binding.unExitRoot.setVisibility(View.GONE);
        this.binding.exitRoot.setVisibility(View.GONE);
        // For non-admins the admin button is INVISIBLE rather than GONE, so it keeps its space.
        this.binding.btnAdmin.setVisibility(App.getSession().isAdmin ? View.VISIBLE : View.INVISIBLE);
        this.binding.btnAdmin.setOnClickListener(this::onAdminClick);
        this.hidePlayerPanel();
        this.binding.visitorRvHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.visitorAdapter = new VisitorHeadAdapter();
        this.binding.visitorRvHead.setAdapter(this.visitorAdapter);
        this.setupGiftBanner(this.getBannerPager(), this.binding.giftDeposit);
        this.binding.btnCardNum.setVisibility(View.GONE);
        this.binding.btnTutorial.setVisibility(View.GONE);
        this.binding.btnCollect.setVisibility(View.GONE);
        this.binding.btnRank.setVisibility(View.GONE);
        this.binding.btnTask.setVisibility(View.GONE);
        // The lottery count always starts hidden; the icon's visibility is set by
        // setSpectatorMode(false) from isGameEnabled(0).
        if (!App.getSession().isGameEnabled(0)) {
            this.binding.lotteryTv.setVisibility(View.GONE);
            this.binding.lotteryIv.setVisibility(View.GONE);
        } else {
            this.binding.lotteryTv.setVisibility(View.GONE);
            ImageLoader.load(this.binding.lotteryIv, R.drawable.lottery_iv);
        }

        this.binding.lotteryIv.setOnClickListener(this::onVipClick);
        this.binding.nofStopClose.setOnClickListener(this::onHideBannerClick);
        this.binding.tipTextClose.setOnClickListener(this::onHideTipClick);
        this.binding.btnCleanMore.setVisibility(View.INVISIBLE);
        // Applies the non-spectator layout once so the toggled views start consistent with
        // btnCleanMore unselected; the toggle button itself stays INVISIBLE.
        this.setSpectatorMode(false);
        this.binding.btnCleanMore.setOnClickListener(this::onToggleClick);
        this.binding.ivClose.setOnClickListener(this::onBackClick);
        this.binding.btnCard.setOnClickListener(this::onCatchClick);
        this.binding.btnAudio.setOnClickListener(this::onShareClick);
        this.binding.btnRepair.setOnClickListener(this::onFeedbackClick);
        this.binding.dataCoinRoot.setOnClickListener(this::onRechargeClick);
        this.binding.dataScoreRoot.setOnClickListener(this::onDepositClick);
        this.binding.unExitRoot.setStopTimerListener(this::onWaitTimeout);
        this.binding.unStartCoinRoot.setOnClickListener(this::onQuitClick);
        this.binding.userDisembark.setOnClickListener(this::onHelpClick);
        this.binding.exitRoot.setStopTimerListener(this::onCountdownTimeout);
        this.binding.btnGrasp.setOnClickListener(this::onStartClick);
        // Each direction button plays the click sound on press and sends its code, 1 for top, 0
        // for bottom, 2 for left and 3 for right, with stop false; every release sends -1 with
        // stop true.
        binding.btnTop.setOnGameBtnEventListener(new GameBtnImageView.OnGameBtnEventListener() {
            @Override
            public void onPress() {
                playClickSound();
                sendCatchCommand(1, false);
            }

            @Override
            public void onRelease() {
                sendCatchCommand(-1, true);
            }
        });
        binding.btnBottom.setOnGameBtnEventListener(new GameBtnImageView.OnGameBtnEventListener() {
            @Override
            public void onPress() {
                playClickSound();
                sendCatchCommand(0, false);
            }

            @Override
            public void onRelease() {
                sendCatchCommand(-1, true);
            }
        });
        binding.btnLeft.setOnGameBtnEventListener(new GameBtnImageView.OnGameBtnEventListener() {
            @Override
            public void onPress() {
                playClickSound();
                sendCatchCommand(2, false);
            }

            @Override
            public void onRelease() {
                sendCatchCommand(-1, true);
            }
        });
        binding.btnRight.setOnGameBtnEventListener(new GameBtnImageView.OnGameBtnEventListener() {
            @Override
            public void onPress() {
                playClickSound();
                sendCatchCommand(3, false);
            }

            @Override
            public void onRelease() {
                sendCatchCommand(-1, true);
            }
        });
    }

    @Override
    public View getContentView() {
        // binding is null until this runs; every view access in this class goes through it.
        this.binding = ActivityGameZwwBinding.inflate(this.getLayoutInflater());
        return this.binding.getRoot();
    }

    public void initCoinSync() {
        // The renderer gets the current gameBgMode and the video surface, and onLocalSdp receives
        // the callback.
        GameRtcManager.getInstance().bindRenderer(App.getSession().gameBgMode, this.binding.surfaceView, this::onLocalSdp);
        GameRtcManager.getInstance().attach(this);
    }

    /**
     * Handles the reply to a start request and ignores null. ret 1 starts a round: leaving is
     * blocked, the countdown resets, the grasp button is rearmed, the seat and scores are
     * refreshed and onSpinState(false) runs. 1001 requests the refuel gift list, 1002 and 1003
     * show different toasts, 1004 only refreshes the seat; other codes are ignored.
     */
    public void onDeviceUserUpdated(DeviceUserBaseBean bean) {
        if (bean != null) {
            if (bean.ret == 1) {
                this.canLeave = false;
                this.binding.exitRoot.reset();
                this.enableStartButton();
                this.updatePlayerInfo(bean);
                this.showScores(bean.totalScore, bean.coin);
                this.onSpinState(false);
            } else if (bean.ret == 1001) {
                this.requestRefuelGiftList();
            } else if (bean.ret == 1002) {
                this.showToast(this.getString(R.string.game_start_tip1));
            } else if (bean.ret == 1003) {
                this.showToast(this.getString(R.string.game_start_tip2));
            } else if (bean.ret == 1004) {
                this.updatePlayerInfo(bean);
            }

        }
    }

    /**
     * There is no null check here, so bean must not be null. For ret 1, a non-empty mac that
     * differs from the game client's token only shows a toast; an empty mac is treated as
     * matching.
     */
    public void onDeviceStatusChanged(DeviceUserBaseBean bean) {
        if (bean.ret == 1) {
            if (!TextUtils.isEmpty(bean.mac) && !TextUtils.equals(bean.mac, GameRoomClient.getGameInstance().getToken())) {
                this.showToast(this.getString(R.string.game_stop_tip1));
            } else {
                this.updatePlayerInfo(bean);
            }
        } else if (bean.ret == 1004) {
            this.updatePlayerInfo(bean);
        }

    }

    /**
     * Uses the same mac check. On a match it closes any open exit dialog, returns if finishing,
     * and unless dareFlag is 1 or 2 shows the score-coin dialog with the score effect; if that
     * dialog is already showing, the new bean is not shown.
     */
    public synchronized void onScoreCoinReceived(ScoreCoinBean bean) {
        if (!TextUtils.isEmpty(bean.mac) && !TextUtils.equals(bean.mac, GameRoomClient.getGameInstance().getToken())) {
            this.showToast(this.getString(R.string.game_stop_tip1));
        } else {
            if (this.exitDialog != null && this.exitDialog.isShowing()) {
                this.exitDialog.dismiss();
            }

            if (this.isFinishing()) {
                return;
            }

            if (bean.dareFlag != 1 && bean.dareFlag != 2) {
                if (this.scoreCoinDialog == null) {
                    this.scoreCoinDialog = new ContributionDialog(this, false, true, this::onLeaveCancelled, this::onLeaveConfirmed);
                }

                if (!this.scoreCoinDialog.isShowing()) {
                    this.playScoreEffect();
                    this.scoreCoinDialog.showScoreCoinAnimated(bean);
                }
            }
        }
    }

    /**
     * Destroys each dialog that was created and releases the timer, wifi and message views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.exitDialog != null) {
            this.exitDialog.onDestroy();
        }

        if (this.tipDialog != null) {
            this.tipDialog.onDestroy();
        }

        if (this.scoreCoinDialog != null) {
            this.scoreCoinDialog.onDestroy();
        }

        if (this.depositDialog != null) {
            this.depositDialog.onDestroy();
        }

        if (this.binding != null) {
            this.binding.ivWifi.release();
            this.binding.exitRoot.release();
            this.binding.unExitRoot.release();
            this.binding.visitorRvMsg.release();
        }

    }

    /**
     * Dismisses every open dialog and stops the music; stopBgmState clears bgmPlaying, so
     * resumeBgm in onResume can start it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.binding.ivWifi.pause();
        if (this.exitDialog != null && this.exitDialog.isShowing()) {
            this.exitDialog.dismiss();
        }

        if (this.tipDialog != null && this.tipDialog.isShowing()) {
            this.tipDialog.dismiss();
        }

        if (this.scoreCoinDialog != null && this.scoreCoinDialog.isShowing()) {
            this.scoreCoinDialog.dismiss();
        }

        if (this.depositDialog != null && this.depositDialog.isShowing()) {
            this.depositDialog.dismiss();
        }

        this.stopBgmState();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.binding.ivWifi.resume();
        this.resumeBgm();
    }

    /**
     * While seated, back opens the leave dialog instead of closing the screen, and canLeave may
     * refuse that with a toast.
     */
    @Override
    public void onBackPressed() {
        if (this.isPlayingSelf()) {
            this.showLeaveDialog(0);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * The leave dialog's listener calls these to start the turn countdown and to show the exit
     * dialog.
     */
    public static void startCountdownFor(ZwwGameBaseActivity activity) {
        activity.startCountdown();
    }

    public static void finishRoundFor(ZwwGameBaseActivity activity, boolean timeout) {
        activity.showExitDialog(timeout);
    }
}
