/*
 * An abstract game-room screen that inflates its layout, wires the controls to handlers and
 * switches between a waiting layout and a playing layout depending on which user the device
 * reports in this activity's seat. Device results pass through handleDeviceResponse or
 * handleDeviceUpdate into bindDeviceUser. That method drives the seat countdown (exitRoot), the
 * waiting indicator (unExitRoot) and handleRoundEnd, and the countdown's expiry leads back into
 * startGameWithDelay and then onDelayedStart. Int fields such as timerMode, pendingDuration,
 * startPending and roundState carry state between these paths, and empty public methods mark
 * points where a subclass can add behaviour. As an EglRenderer.FrameListener it saves video frames
 * captured after beginSession, compresses them with Luban and passes them to onScreenshotReady.
 */
package com.jalnevik.jswj.ui.game.nmw;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import account.GameRoomClient;
import account.RequestJsonBuilder;

import dialog.audio.AudioSettingDialog;

import mvp.BasePresenter2;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.DeviceUserBaseBean;
import com.jalnevik.jswj.bean.game.DeviceUserBean;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.bean.game.ScoreCoinBean;
import com.jalnevik.jswj.databinding.ActivityGameNmwBinding;
import com.jalnevik.jswj.dialog.admin.AdminDialog;
import com.jalnevik.jswj.dialog.deposit.main.DepositDialog;
import com.jalnevik.jswj.dialog.game.gx.ContributionDialog;
import com.jalnevik.jswj.dialog.other.WebDialog;
import com.jalnevik.jswj.ui.game.base.GameBaseActivity;
import com.jalnevik.jswj.ui.game.base.VisitorHeadAdapter;
import com.jalnevik.jswj.ui.game.utils.GameRtcManager;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.utils.SoundPlayer;
import com.jalnevik.jswj.widget.GameStopLongImageView;
import com.jalnevik.jswj.widget.TimeAutoView;
import com.jalnevik.jswj.widget.bannerview.BannerViewPager;
import com.jalnevik.jswj.widget.rockerview.RectangleJoystickView;

import top.zibin.luban.OnCompressListener;

import app.dialog.DisembarkDialog;

import java.io.File;

import org.webrtc.EglRenderer;

import shop.ShopDialog;

import top.zibin.luban.Luban;

import util.BannerUtils;
import util.DecimalUtils;
import util.ImageLoader;

/**
 * The presenter type is passed through to GameBaseActivity. As a FrameListener, this activity
 * receives frames from binding.surfaceView once registerFrameListener has run.
 */
public abstract class NmwGameBaseActivity<P extends BasePresenter2> extends GameBaseActivity<P> implements EglRenderer.FrameListener {

    /**
     * Assigned in createContentView and read by almost every method; onDestroy checks it for null
     * before releasing the views.
     */
    public ActivityGameNmwBinding binding;
    public VisitorHeadAdapter visitorAdapter;
    /**
     * 0 shows the visitor head list; any other value shows the refuse-watch view instead. It is
     * changed only through setLayoutMode.
     */
    private int layoutMode = 0;
    /**
     * The four dialogs are created lazily on first use, dismissed in onPause if showing, and
     * destroyed in onDestroy.
     */
    public ShopDialog infoDialog;
    public DisembarkDialog exitDialog;
    public ContributionDialog resultDialog;
    public DepositDialog depositDialog;
    public SoundPlayer soundPlayer;
    /**
     * timerMode 0 means the seat countdown uses the default 60; 1 means it uses pendingDuration.
     * startCountdown consumes pendingDuration and resets it to 0, keeping the value in
     * lastDuration. seatIndex selects the seat user and is sent in coin requests. A nonzero
     * startPending lets handleRoundEnd act once. roundState is set by beginSession.
     */
    public int timerMode, pendingDuration, lastDuration, seatIndex, startPending, roundState;
    /**
     * Built in beginSession as the user id joined to the current millisecond time, and passed to
     * AppUtils.saveFrame for each captured frame.
     */
    public String sessionId;
    /**
     * depositTag is substituted into the DepositDialog name, and depositSource is passed to that
     * dialog unchanged.
     */
    public String streamUrl, subtitleText, sdpUrl, depositSource, depositTag;

    @Override
    public View createContentView() {
        binding = ActivityGameNmwBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // Routes the hardware volume keys to the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        BannerUtils.setTransparentStatusBar(this);
        BannerUtils.setStatusBarView(this, binding.viewBarZw);
        // Three raw sounds are loaded here. Most control handlers call stopBgm before acting.
        soundPlayer = new SoundPlayer(this, R.raw.bgm_key, R.raw.bgm_start, R.raw.bgm_score);

        ImageLoader.load(binding.ivImageTop, R.drawable.game_zw_nmw);
        ImageLoader.load(binding.ivImageBottom, R.drawable.game_zw_nmw);

        // The starting seat display is the same as the empty-seat branch of bindDeviceUser, so the
        // screen looks correct before the first device result arrives.
        binding.userHeadBr.setVisibility(View.INVISIBLE);
        binding.userHead.setVisibility(View.INVISIBLE);
        binding.userHeadDefault.setVisibility(View.VISIBLE);
        ImageLoader.load(binding.userHeadDefault, R.drawable.ic_head);

        binding.userName.setTextNull(getString(R.string.game_wait_start));
        binding.userLvIv.setVisibility(View.GONE);
        binding.userLvTv.setVisibility(View.GONE);
        binding.userDisembark.setVisibility(View.GONE);
        binding.unStartCoinRoot.setVisibility(View.VISIBLE);
        binding.unSeatedOther.setVisibility(View.GONE);
        binding.unExitRoot.setVisibility(View.GONE);
        binding.exitRoot.setVisibility(View.GONE);
        // Only applies the waiting layout if btnDirection is not already INVISIBLE. btnDirection's
        // visibility serves as the flag for which layout is active.
        showWaitingLayout();

        // INVISIBLE rather than GONE, so non-admins keep the button's space in the layout.
        binding.btnAdmin.setVisibility(App.getSession().isAdmin ? View.VISIBLE : View.INVISIBLE);
        binding.btnAdmin.setOnClickListener(this::onAdminClick);

        binding.visitorRvHead.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        visitorAdapter = new VisitorHeadAdapter();
        binding.visitorRvHead.setAdapter(visitorAdapter);

        setupGiftBanner(getBannerView(), binding.giftDeposit);

        binding.btnCardNum.setVisibility(View.GONE);
        binding.btnRepair.setVisibility(View.GONE);
        binding.btnRank.setVisibility(View.GONE);
        binding.btnCollect.setVisibility(View.GONE);
        binding.btnTask.setVisibility(View.GONE);

        // The lottery count text is hidden in both branches. Only the icon's image depends on game
        // 0 being enabled, and its click listener below is attached either way.
        if (!App.getSession().isGameEnabled(0)) {
            binding.lotteryTv.setVisibility(View.GONE);
            binding.lotteryIv.setVisibility(View.GONE);
        } else {
            binding.lotteryTv.setVisibility(View.GONE);
            ImageLoader.load(binding.lotteryIv, R.drawable.lottery_iv);
        }

        binding.lotteryIv.setOnClickListener(this::onLotteryClick);

        binding.nofStopClose.setOnClickListener(this::onHideBannerClick);

        binding.btnCleanMore.setVisibility(View.INVISIBLE);
        // Passing false takes the branch that shows the visitor panel and side buttons, and leaves
        // btnCleanMore unselected.
        setVisitorPanelVisible(false);
        binding.btnCleanMore.setOnClickListener(this::onVisitorToggleClick);

        binding.ivClose.setOnClickListener(this::onBackClick);
        // btnCard starts an exit only while the player is seated, btnTutorial opens the rules
        // page, and btnAudio opens the audio settings.
        binding.btnCard.setOnClickListener(this::onExitClick);
        binding.btnTutorial.setOnClickListener(this::onRuleClick);
        binding.btnAudio.setOnClickListener(this::onShareClick);

        // dataCoinRoot opens the deposit dialog on page -1, and dataScoreRoot opens it on page 0.
        binding.dataCoinRoot.setOnClickListener(this::onLeaveSeatClick);
        binding.dataScoreRoot.setOnClickListener(this::onDepositClick);

        // When the waiting indicator runs out, onWaitingTimeout may close the screen for
        // spectators.
        binding.unExitRoot.setStopTimerListener(this::onWaitingTimeout);

        initGameControls();

        // Up sends direction 2 and down sends direction 3, both as non-stop commands. Release
        // sends -1 with isStop true. Up and down also stop the sound first.
        binding.btnDirection.setOnJoystickMoveListener(new RectangleJoystickView.OnJoystickMoveListener() {
            @Override
            public void onUp() {
                stopBgm();
                sendJoystickCommand(2, false);
            }

            @Override
            public void onDown() {
                stopBgm();
                sendJoystickCommand(3, false);
            }

            @Override
            public void onRelease() {
                sendJoystickCommand(-1, true);
            }
        });

        binding.btnCoinRoot.setGameType(GameRoomClient.getGameInstance().getGameType());
        binding.btnCoinRoot.setOnClickListener(this::onGameMenuClick);

        // unStartCoinRoot is visible only while the seat is empty. Tapping it goes to the
        // onSeatLeave hook.
        binding.unStartCoinRoot.setOnClickListener(this::onCancelClick);
        // userDisembark is visible only when the current user holds the seat, and tapping it opens
        // the exit dialog normally (source 0).
        binding.userDisembark.setOnClickListener(this::onCloseClick);

        // When the seat countdown expires, onTimerFinished either restarts play or rearms the
        // countdown.
        binding.exitRoot.setStopTimerListener(this::onTimerFinished);

        // btnDouble uses its own 300 ms fast-click window instead of the default one.
        binding.btnDouble.setOnClickListener(this::onActionClick);
    }

    /**
     * soundPlayer is null until initViews runs, so the check lets this be called earlier.
     */
    public void stopBgm() {
        if (soundPlayer != null) {
            soundPlayer.stop();
        }
    }

    // ==================== Event Handlers ====================

    private void onVisitorToggleClick(View view) {
        // AppUtils.isFastClick rejects repeated taps, and every handler that uses it starts with
        // this check.
        if (AppUtils.isFastClick()) return;
        // A selected btnCleanMore means the panel is hidden, so passing the negated state flips
        // the panel.
        setVisitorPanelVisible(!binding.btnCleanMore.isSelected());
    }

    private void onBackClick(View view) {
        if (AppUtils.isFastClick()) return;
        // Going through onBackPressed means a seated player gets the exit dialog instead of
        // leaving at once.
        onBackPressed();
    }

    private void onRuleClick(View view) {
        if (AppUtils.isFastClick()) return;
        WebDialog webDialog = new WebDialog(this);
        webDialog.loadAltPage(GameRoomClient.getGameInstance().getGameType());
    }

    private void onShareClick(View view) {
        if (AppUtils.isFastClick()) return;
        AudioSettingDialog audioSettingDialog = new AudioSettingDialog(this, true);
        // The values chosen in the dialog arrive in applyAppSettings.
        audioSettingDialog.allShow(this::applyAppSettings);
    }

    private void onDepositClick(View view) {
        if (AppUtils.isFastClick()) return;
        onGiftResult(0);
    }

    private void onExitClick(View view) {
        // Ignored unless the player is seated. The hook receives true to mark the exit as started
        // by the user.
        if (AppUtils.isFastClick() || !isPlayerSeated()) return;
        onStartExit(true);
    }

    private void onLeaveSeatClick(View view) {
        if (AppUtils.isFastClick()) return;
        onGiftResult(-1);
    }

    private void onGameMenuClick(View view) {
        if (AppUtils.isFastClick()) return;
        stopBgm();
        onGameMenuAction();
    }

    private void onCancelClick(View view) {
        if (AppUtils.isFastClick()) return;
        stopBgm();
        onSeatLeave();
    }

    private void onCloseClick(View view) {
        if (AppUtils.isFastClick()) return;
        // Source 0 checks for an ongoing coin add and shows the dialog if it is not already on
        // screen.
        showExitDialog(0);
    }

    private void onActionClick(View view) {
        if (AppUtils.isFastClickWithin(300L)) return;
        stopBgm();
        onActionTriggered();
    }

    private void onHideBannerClick(View view) {
        // No fast-click check here; the banner row is simply removed from the layout.
        binding.nofStopRoot.setVisibility(View.GONE);
    }

    private void onLotteryClick(View view) {
        if (AppUtils.isFastClick()) return;
        onLotteryHidden(true);
    }

    private void onAdminClick(View view) {
        if (AppUtils.isFastClick()) return;
        AdminDialog adminDialog = new AdminDialog(this);
        adminDialog.showDialog();
    }

    // ==================== Method Reference Targets ====================

    private void hideCountdown() {
        // Runs when the 3-step pre-countdown ends. Starting btnAutoTime fires its onStart
        // listener, which sets the controls for auto play.
        binding.btnAutoTimeStart.setVisibility(View.GONE);
        binding.btnAutoTime.start();
    }

    /**
     * Confirming the result dialog leaves the seat first and then closes the dialog.
     */
    private void onDialogConfirmed(Dialog dialog) {
        onSeatLeave();
        dialog.dismiss();
    }

    private void onDepositDismiss(DialogInterface dialogInterface) {
        onDepositClosed();
    }

    private void onDelayedStart(int reason) {
        onRetryStart(reason);
    }

    // ==================== Inner Listeners ====================

    private class _PlayFinalistener implements DisembarkDialog.DisembarkListener {

        @Override
        public void onCancel(DisembarkDialog disembarkDialog) {
            // Cancelling the exit dialog resumes the seat countdown. startCountdown does nothing
            // if exitRoot is still visible.
            startCountdown();
            disembarkDialog.dismiss();
        }

        @Override
        public void onConfirm(DisembarkDialog disembarkDialog) {
            // Without network or a room connection the confirm shows a toast and the dialog stays
            // open.
            if (!checkGameAvailable()) {
                return;
            }
            // Reason 1 marks a restart chosen from the exit dialog; onTimerFinished uses reason 2.
            startGameWithDelay(1);
        }
    }

    // ==================== Gesture Control ====================

    private void initGameControls() {
        // The long-press listener is configured with 100. onStart and onStop swap between the
        // pressed and normal images, and onPress forwards to the onLongPressEnd hook.
        ImageLoader.load(binding.btnBullet, R.drawable.game_ic12_n);
        binding.btnBullet.setLongPressListener(100, new GameStopLongImageView.OnLongPressListener() {
            @Override
            public void onPress() {
                onLongPressEnd();
            }

            @Override
            public void onStart() {
                stopBgm();
                ImageLoader.load(binding.btnBullet, R.drawable.game_ic12_p);
            }

            @Override
            public void onStop() {
                ImageLoader.load(binding.btnBullet, R.drawable.game_ic12_n);
            }
        });

        binding.btnAutoBtn.setOnClickListener(this::onStartClick);
        // The start countdown counts 3 steps, labelled with the "%dS" format; its end calls
        // hideCountdown.
        binding.btnAutoTimeStart.setup(true, 3, "%dS", "");
        binding.btnAutoTimeStart.setStopTimerListener(this::hideCountdown);
        // The auto timer is set up with 600 and shows the game_zero_time text. Its listener below
        // switches the controls in and out of auto play.
        binding.btnAutoTime.setup(600, "", getString(R.string.game_zero_time));
        binding.btnAutoTime.setAutoTimerListener(new TimeAutoView.AutoTimerListener() {
            @Override
            public void onStart() {
                // While auto play runs, the lock and bullet buttons are disabled, and exitRoot is
                // blocked only in timerMode 0.
                binding.btnAutoTime.setVisibility(View.VISIBLE);
                binding.btnLock.setEnabled(false);
                binding.exitRoot.setBlock(timerMode != 1);
                binding.btnAutoBtn.setEnabled(true);
                binding.btnBullet.setEnabled(false);
                binding.btnBullet.setPressed(true);
                ImageLoader.load(binding.btnAutoBtn, R.drawable.game_ic13_p2);
                onAutoStartTimer();
            }

            @Override
            public void onStop() {
                // Restores every control disabled in onStart, clears the lock selection and its
                // image, then tells the subclass through onAutoPlayStop.
                binding.btnAutoTime.setVisibility(View.GONE);
                binding.btnLock.setEnabled(true);
                binding.exitRoot.setBlock(false);
                binding.btnAutoBtn.setEnabled(true);
                binding.btnBullet.setEnabled(true);
                binding.btnBullet.setPressed(false);
                ImageLoader.load(binding.btnAutoBtn, R.drawable.game_ic13_n);
                binding.btnLock.setSelected(false);
                ImageLoader.load(binding.btnLock, R.drawable.game_ic14_n);
                onAutoPlayStop();
            }
        });

        binding.btnLock.setOnClickListener(this::onAutoPlayClick);
    }

    /**
     * Auto start needs connectivity and either admin rights or a VIP level of at least 6. A 3-step
     * countdown runs first, and hideCountdown then starts btnAutoTime. In timerMode 0 the exit
     * countdown goes to 3 times its maximum when the auto timer is idle, or is reset when it is already running.
     */
    private void onStartClick(View view) {

        // All three checks must pass, and each check that fails shows its own toast.
        if (AppUtils.isFastClick() || !checkGameAvailable() || !checkVipPermission()) return;

        ImageLoader.load(binding.btnAutoBtn, R.drawable.game_ic13_n1);
        // Both buttons stay disabled until the countdown ends. The auto timer's onStart then
        // re-enables btnAutoBtn, and btnBullet stays disabled until onStop.
        binding.btnAutoBtn.setEnabled(false);
        binding.btnBullet.setEnabled(false);
        binding.btnAutoTimeStart.setVisibility(View.VISIBLE);
        binding.btnAutoTimeStart.startTimer();
        binding.btnLock.setEnabled(false);
        stopBgm();
        // In timerMode 1 the exit countdown is left unchanged in both branches.
        if (!binding.btnAutoTime.isRunning()) {
            if (timerMode == 0) {
                binding.exitRoot.resetCountdownScaled(3);
            }
        } else if (timerMode == 0) {
            binding.exitRoot.reset();
        }
    }

    private void onAutoPlayClick(View view) {

        // Also ignored while the auto timer runs, because auto start and the lock toggle exclude
        // each other.
        if (AppUtils.isFastClick() || !checkGameAvailable() || binding.btnAutoTime.isRunning()) return;

        // The selected state of btnLock is the on/off flag. A selected lock is turned off and
        // calls onAutoPlayStop; an unselected one is turned on and calls onAutoPlayEnabled.
        if (binding.btnLock.isSelected()) {
            binding.btnLock.setSelected(false);
            ImageLoader.load(binding.btnLock, R.drawable.game_ic14_n);
            stopBgm();
            onAutoPlayStop();
        } else {
            binding.btnLock.setSelected(true);
            ImageLoader.load(binding.btnLock, R.drawable.game_ic14_p);
            stopBgm();
            onAutoPlayEnabled();
        }
    }

    /**
     * Called from the auto timer's onStart listener after the controls have been updated.
     */
    public void onAutoStartTimer() {
    }

    /**
     * Called when the lock button is switched on.
     */
    public void onAutoPlayEnabled() {
    }

    /**
     * Called when the lock is switched off and again when the auto timer stops.
     */
    public void onAutoPlayStop() {
    }

    // ==================== Scoring ====================

    public void handleRoundEnd() {
        // Acts once per pending start, because startPending is cleared before anything else. With
        // no pending duration, onSeatLeave runs when the room client holds a room token or this
        // user is not an admin. With a pending duration, onRoundStopped runs instead.
        if (startPending == 0) return;
        startPending = 0;
        if (pendingDuration == 0) {
            if (!TextUtils.isEmpty(GameRoomClient.getGameInstance().getToken())) {
                onSeatLeave();
            } else if (!App.getSession().isAdmin) {
                onSeatLeave();
            }
        } else {
            onRoundStopped();
        }
    }

    /**
     * Reached from handleRoundEnd only when a pending duration was set.
     */
    public synchronized void onRoundStopped() {
    }

    /**
     * Clearing the flag makes the next handleRoundEnd return without doing anything.
     */
    public void clearPendingFlag() {
        if (startPending != 0) {
            startPending = 0;
        }
    }

    // ==================== Screenshots ====================

    private void registerFrameListener() {
        // Any earlier registration is removed before adding, so repeated beginSession calls do not
        // stack listeners. A failed removal is logged and ignored.
        try {
            binding.surfaceView.removeFrameListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A scale of 1.0f asks the renderer for the frame at full size.
        binding.surfaceView.addFrameListener(this, 1.0f);
    }

    // Saves the captured video frame and hands it on compressed.
    @Override
    public void onFrame(Bitmap bitmap) {
        try {
            // An empty path means no file was saved, and the upload is skipped.
            String path = AppUtils.saveFrame(this, sessionId, bitmap, binding.rootView1);
            if (!TextUtils.isEmpty(path)) {
                uploadScreenshot(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadScreenshot(final String path) {
        // Luban leaves files under 100 KB uncompressed (ignoreBy).
        Luban.with(this)
                .ignoreBy(100)
                .load(path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        onScreenshotReady(file);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // If compression fails, the uncompressed file is passed on, so the hook
                        // still gets a screenshot.
                        onScreenshotReady(new File(path));
                    }
                })
                .launch();
    }

    /**
     * Receives either the compressed screenshot or, on compression failure, the original file.
     */
    public void onScreenshotReady(File file) {
    }

    // ==================== Settings ====================

    public void applyAppSettings(Dialog dialog, int videoQuality, int effectsVolume, int ambienceVolume) {
        // The second and third dialog values are stored unchanged. Only the first value, the video
        // quality, can change the RTC record mode.
        App.getSession().gameListMode = effectsVolume;
        App.getSession().gameBtnMode = ambienceVolume;
        // The record mode changes only when the quality moves between 0 and 1. With 0 stored and 1
        // chosen, setRecordMode(1) runs. With 1 stored and 0 chosen, setRecordMode(0) runs. With 1
        // stored and 1 chosen, nothing is sent.
        if (App.getSession().gameBgMode == 0) {
            App.getSession().gameBgMode = videoQuality;
            if (videoQuality == 1) {
                GameRtcManager.getInstance().setRecordMode(1);
            }
        } else {
            App.getSession().gameBgMode = videoQuality;
            if (videoQuality == 0) {
                GameRtcManager.getInstance().setRecordMode(0);
            }
        }
    }

    // ==================== Lifecycle ====================

    @Override
    public void onBackPressed() {
        // A seated player must go through the exit dialog; otherwise the activity closes normally.
        if (isPlayerSeated()) {
            showExitDialog(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Receives true when the exit is started by the btnCard tap.
     */
    public void onStartExit(boolean isUser) {
    }

    @Override
    public void onDestroy() {
        // The dialogs are destroyed before the binding check because they do not depend on it; the
        // custom views are then released.
        super.onDestroy();
        if (exitDialog != null) exitDialog.onDestroy();
        if (infoDialog != null) infoDialog.onDestroy();
        if (resultDialog != null) resultDialog.onDestroy();
        if (depositDialog != null) depositDialog.onDestroy();
        if (binding == null) return;
        binding.ivWifi.release();
        binding.exitRoot.release();
        binding.unExitRoot.release();
        binding.visitorRvMsg.release();
        binding.btnAutoTime.release();
        binding.btnAutoTimeStart.release();
        binding.btnBullet.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses any dialog that is showing so that none stays open over the paused screen.
        binding.ivWifi.pause();
        if (exitDialog != null && exitDialog.isShowing()) exitDialog.dismiss();
        if (infoDialog != null && infoDialog.isShowing()) infoDialog.dismiss();
        if (resultDialog != null && resultDialog.isShowing()) resultDialog.dismiss();
        if (depositDialog != null && depositDialog.isShowing()) depositDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.ivWifi.resume();
    }

    // ==================== Subclass Hooks ====================

    public void onSeatLeave() {
    }

    /**
     * Called from the btnDouble tap after the sound is stopped.
     */
    public void onActionTriggered() {
    }

    /**
     * Called from btnBullet's long-press callback onPress.
     */
    public void onLongPressEnd() {
    }

    /**
     * Called from the btnCoinRoot tap.
     */
    public void onGameMenuAction() {
    }

    /**
     * Receives the local SDP that registerGameCallbacks asks GameRtcManager to produce.
     */
    public void onLocalSdp(String sdp) {
    }

    /**
     * Called 2500 ms after startGameWithDelay, with reason 1 from the exit dialog or 2 from the
     * expired countdown.
     */
    public void onRetryStart(int reason) {
    }

    /**
     * Supplies the banner that initViews passes to setupGiftBanner.
     */
    public BannerViewPager<GiftNewUserBean> getBannerView() {
        return binding.giftBanner;
    }

    // A pending duration of 0 uses the default 60-second limit.
    private void startCountdown() {
        // A countdown that is already running is not restarted, and pendingDuration is then kept
        // for a later start.
        if (binding.exitRoot.getVisibility() == View.VISIBLE) return;
        // With pendingDuration 90 the countdown gets max 90, lastDuration becomes 90 and timerMode
        // becomes 1. pendingDuration is then cleared, so the next start falls back to 60 and mode
        // 0.
        if (pendingDuration == 0) {
            binding.exitRoot.setMax(60);
            timerMode = 0;
        } else {
            lastDuration = pendingDuration;
            binding.exitRoot.setMax(pendingDuration);
            timerMode = 1;
        }
        pendingDuration = 0;
        binding.exitRoot.reset();
        binding.exitRoot.setVisibility(View.VISIBLE);
        binding.exitRoot.start();
    }

    public void handleDeviceResponse(DeviceUserBaseBean bean, int maxWaveLength) {
        // A null result is ignored, and so is any ret code not listed below.
        if (bean == null) return;
        // ret 1 binds the seat, shows score and coin and stops the spin state, then starts a
        // session unless roundState is already 1. ret 1004 only rebinds. ret 1001 requests the
        // refuel gift list, and 1002 and 1003 show toasts.
        if (bean.ret == 1) {
            bindDeviceUser(bean, maxWaveLength);
            setScoreTexts(bean.totalScore, bean.coin);
            onSpinState(false);
            if (roundState != 1) {
                beginSession(1);
            }
        } else if (bean.ret == 1001) {
            requestRefuelGiftList();
        } else if (bean.ret == 1002) {
            showToast(getString(R.string.game_start_tip1));
        } else if (bean.ret == 1003) {
            showToast(getString(R.string.game_start_tip2));
        } else if (bean.ret == 1004) {
            bindDeviceUser(bean, maxWaveLength);
        }
    }

    public void beginSession(int state) {
        // State 0 comes from startGameWithDelay and state 1 from a successful device response.
        roundState = state;
        // With user id "u7" at time 12345 the id becomes "u7_12345". The %1s width is only a
        // minimum, so neither part is cut.
        sessionId = String.format("%1s_%2s", App.getSession().userId, String.valueOf(System.currentTimeMillis()));
        // Registering here means frames captured after this point are saved under the new
        // sessionId.
        registerFrameListener();
    }

    private synchronized void startGameWithDelay(int reason) {
        // Source 1 only creates the exit dialog without showing it, so the tip can be set on it
        // below.
        if (exitDialog == null) {
            showExitDialog(1);
        }
        if (exitDialog != null) {
            // Game type 6 passes a different tip argument than the other types.
            if (GameRoomClient.getGameInstance().getGameType() == 6) {
                exitDialog.showTipWithName("1000");
            } else {
                exitDialog.showTipWithName("10");
            }
        }
        // Any running auto timer is stopped before the restart, and the session is renewed with
        // state 0.
        resetCountdownView();
        beginSession(0);
        // Posting on exitRoot runs the restart on the UI thread after 2500 ms.
        binding.exitRoot.postDelayed(() -> onDelayedStart(reason), 2500L);
    }

    public synchronized void showExitDialog(int source) {
        // While btnCoinRoot is still adding coins, a normal exit request only shows a toast and
        // returns.
        if (source == 0 && binding != null && binding.btnCoinRoot.isAdding()) {
            showToast("添加代币完成后在下机...");
            return;
        }
        // Auto play is stopped for both sources before the dialog is touched.
        resetCountdownView();
        if (exitDialog == null) {
            exitDialog = new DisembarkDialog(this, new _PlayFinalistener());
        }
        if (source == 0 && !exitDialog.isShowing()) {
            exitDialog.showNormal();
        }
    }

    public boolean isPlayerSeated() {
        // userDisembark is made VISIBLE by bindDeviceUser only when the seat user is the logged-in
        // user, so it serves as the seated flag.
        return binding.userDisembark.getVisibility() == View.VISIBLE;
    }

    public boolean checkGameAvailable() {
        // The network is checked first, then the room connection. The first failure shows its
        // toast and returns false.
        if (!AppUtils.isNetworkAvailable()) {
            showToast(getString(R.string.network_error));
            return false;
        }
        if (!GameRoomClient.getGameInstance().isConnected()) {
            showToast(getString(R.string.game_open));
            return false;
        }
        return true;
    }

    public boolean checkVipPermission() {
        // Admins always pass. Other users need rankId 6 or higher, so a non-admin with rankId 5
        // gets the VIP toast and false.
        if (!App.getSession().isAdmin && (App.getSession().rankId < 6)) {
            showToast(getString(R.string.game_auto_vip));
            return false;
        }
        return true;
    }

    public void checkCoinAndPay() {
        // Sends a request for 10 coins on seatIndex unless 10 coins are already queued on
        // btnCoinRoot.
        if (!binding.btnCoinRoot.isCoinQueued(10)) {
            String payload = RequestJsonBuilder.buildPowderCoinRequest(seatIndex, String.valueOf(10));
            GameRoomClient.getGameInstance().sendMessage(payload);
        }
    }

    // ==================== Waiting / Timer ====================

    public void resetCountdownView() {
        // Acts only while the auto timer is visible: it hides and stops the timer, resets the auto
        // button image and unblocks exitRoot.
        if (binding.btnAutoTime.getVisibility() == View.VISIBLE) {
            binding.btnAutoTime.setVisibility(View.GONE);
            binding.btnAutoTime.stop();
            ImageLoader.load(binding.btnAutoBtn, R.drawable.game_ic13_n);
            binding.exitRoot.setBlock(false);
        }
    }

    private void showWaitingLayout() {
        if (binding.btnDirection.getVisibility() == View.INVISIBLE) return;
        binding.btnDirection.setVisibility(View.INVISIBLE);
        binding.dataScoreRoot.setVisibility(View.VISIBLE);
        binding.btnCoinRoot.setVisibility(View.INVISIBLE);
        binding.btnLock.setVisibility(View.INVISIBLE);
        binding.btnAutoBtn.setVisibility(View.INVISIBLE);
        binding.btnAutoTimeStart.setVisibility(View.GONE);
        binding.btnAutoTimeStart.stopTimer();
        binding.btnBullet.setVisibility(View.INVISIBLE);
    }

    private void showPlayingLayout() {
        // The btnDirection guard keeps repeated binds from re-applying the layout and resetting
        // the controls.
        if (binding.btnDirection.getVisibility() == View.VISIBLE) return;
        binding.btnDirection.setVisibility(View.VISIBLE);
        binding.dataScoreRoot.setVisibility(View.INVISIBLE);
        binding.btnCoinRoot.setVisibility(View.VISIBLE);
        binding.btnLock.setVisibility(View.VISIBLE);
        binding.btnAutoBtn.setVisibility(View.VISIBLE);
        binding.btnAutoTimeStart.setVisibility(View.GONE);
        binding.btnAutoTimeStart.stopTimer();
        binding.btnBullet.setVisibility(View.VISIBLE);
        // A new session starts with auto play, lock and bullet in their unpressed state.
        ImageLoader.load(binding.btnAutoBtn, R.drawable.game_ic13_n);
        ImageLoader.load(binding.btnLock, R.drawable.game_ic14_n);
        ImageLoader.load(binding.btnBullet, R.drawable.game_ic12_n);
        binding.btnAutoBtn.setEnabled(true);
        binding.btnAutoBtn.setSelected(false);
        binding.btnBullet.setPressed(false);
        binding.btnLock.setSelected(false);
    }

    public void stopTimerView() {
        // Returning timerMode to 0 means the next seat countdown uses 60 unless a pending duration
        // is set.
        if (binding.exitRoot.getVisibility() == View.VISIBLE) {
            timerMode = 0;
            binding.exitRoot.reset();
            binding.exitRoot.setVisibility(View.GONE);
            binding.exitRoot.stop();
        }
    }

    /**
     * Unlike stopTimerView, this leaves the countdown visible and only resets it. onGiftResult
     * uses it before opening deposits.
     */
    public void hideActiveCountdown() {
        if (binding.exitRoot.getVisibility() == View.VISIBLE) {
            binding.exitRoot.reset();
        }
    }

    public void onTimerFinished() {
        // The auto timer is stopped whatever happens next.
        resetCountdownView();
        // A restart needs all four conditions: the countdown is visible, the network is up, the
        // room is connected and no exit dialog is showing.
        if (binding.exitRoot.getVisibility() == View.VISIBLE
                && AppUtils.isNetworkAvailable()
                && GameRoomClient.getGameInstance().isConnected()
                && (exitDialog == null || !exitDialog.isShowing())) {
            binding.exitRoot.setVisibility(View.INVISIBLE);
            binding.exitRoot.stop();
            startGameWithDelay(2);
            return;
        }
        // Otherwise the countdown is rearmed. In timerMode 1 it gets a maximum of 15, so a limited
        // session that expires offline retries after 15 instead of its full length.
        if (timerMode == 1) {
            binding.exitRoot.setMax(15);
        }
        binding.exitRoot.reset();
    }

    // ==================== Device ====================

    public void handleDeviceUpdate(DeviceUserBaseBean bean, int maxWaveLength) {
        // bean must not be null here. A result with a non-empty mac that differs from the room
        // token is refused with a toast, and an empty mac is accepted.
        if (bean.ret == 1) {
            if (!TextUtils.isEmpty(bean.mac) && !TextUtils.equals(bean.mac, GameRoomClient.getGameInstance().getToken())) {
                showToast(getString(R.string.game_stop_tip1));
                return;
            }
            bindDeviceUser(bean, maxWaveLength);
        } else if (bean.ret == 1004) {
            bindDeviceUser(bean, maxWaveLength);
        }
    }

    public void bindDeviceUser(DeviceUserBaseBean bean, int maxWaveLength) {
        // The seat user is chosen by seatIndex, and a null user means the seat is empty.
        binding.visitorRvMsg.setRoomInfo(bean.mRoomInfo);
        DeviceUserBean user = bean.getPlayUserBean(seatIndex);
        if (user == null) {
            // The empty seat clears the owner info, restores the defaults from initViews, stops
            // the countdown and lets handleRoundEnd act on any pending start.
            GameRoomClient.getGameInstance().setOwnerInfo(null, null, null);
            binding.userHeadBr.setVisibility(View.INVISIBLE);
            binding.userHead.setVisibility(View.INVISIBLE);
            binding.userHeadDefault.setVisibility(View.VISIBLE);
            ImageLoader.load(binding.userHeadDefault, R.drawable.ic_head);
            binding.userName.setTextNull(getString(R.string.game_wait_start));
            binding.userLvIv.setVisibility(View.GONE);
            binding.userLvTv.setVisibility(View.GONE);
            binding.userDisembark.setVisibility(View.GONE);
            binding.unStartCoinRoot.setVisibility(View.VISIBLE);
            binding.unSeatedOther.setVisibility(View.GONE);
            showWaitingLayout();
            showWaitingIndicator(0);
            stopTimerView();
            handleRoundEnd();
        } else {
            GameRoomClient.getGameInstance().setOwnerInfo(user.userId, user.userNick, user.userImage);
            binding.userHeadBr.setVisibility(View.VISIBLE);
            binding.userHead.setVisibility(View.VISIBLE);
            binding.userHeadDefault.setVisibility(View.INVISIBLE);
            ImageLoader.loadUrl(binding.userHead, user.userImage, R.drawable.user_head, R.drawable.user_head);
            // Guests see "***" instead of the seat user's nickname.
            binding.userName.setTextNull(App.getSession().isLogin() ? user.userNick : "***");

            if (TextUtils.isEmpty(user.rankName)) {
                binding.userLvIv.setVisibility(View.GONE);
                binding.userLvTv.setVisibility(View.GONE);
            } else {
                binding.userLvIv.setVisibility(View.VISIBLE);
                binding.userLvTv.setVisibility(View.VISIBLE);
                ImageLoader.load(binding.userLvIv, R.drawable.ic_level);
                binding.userLvTv.setTextNull(user.rankName);
            }

            // An empty user id never counts as the current user. A match switches to the playing
            // layout, hides the waiting indicator and starts the seat countdown.
            if (!TextUtils.isEmpty(user.userId) && TextUtils.equals(user.userId, App.getSession().userId)) {
                binding.userDisembark.setVisibility(View.VISIBLE);
                binding.unStartCoinRoot.setVisibility(View.INVISIBLE);
                binding.unSeatedOther.setVisibility(View.INVISIBLE);
                showPlayingLayout();
                hideWaitingIndicator();
                startCountdown();
            } else {
                // Another user holds the seat: this client waits, and the indicator is given that
                // user's cardIdOther.
                binding.userDisembark.setVisibility(View.GONE);
                binding.unStartCoinRoot.setVisibility(View.INVISIBLE);
                binding.unSeatedOther.setVisibility(View.VISIBLE);
                showWaitingLayout();
                showWaitingIndicator(user.cardIdOther);
                stopTimerView();
            }
        }
    }

    // ==================== Deposit ====================

    @Override
    public synchronized void onGiftResult(int pageTarget) {
        // The dialog is built once, with a name format chosen by game type and depositTag
        // substituted into it. Its dismissal goes to onDepositClosed.
        if (depositDialog == null) {
            String gameName = GameRoomClient.getGameInstance().getGameType() == 6
                    ? "游戏_金币传说_%s"
                    : "游戏_牛魔王_%s";
            depositDialog = new DepositDialog(this, true, String.format(gameName, depositTag), depositSource);
            depositDialog.setOnDismissListener(this::onDepositDismiss);
        }
        // A dialog already on screen keeps its page. Otherwise the seat countdown is reset and the
        // requested page is set.
        if (!depositDialog.isShowing()) {
            hideActiveCountdown();
            depositDialog.setPageTarget(pageTarget);
        }
    }

    /**
     * Called when the deposit dialog is dismissed.
     */
    public void onDepositClosed() {
    }

    // ==================== UI Binding ====================

    public void sendJoystickCommand(int direction, boolean isStop) {
    }

    public void setRoomInfo(DeviceUserBaseBean bean) {
        // visitorAdapter is created in initViews, so this must not be called before that.
        visitorAdapter.setUsersWithFooter(bean.roomInfo, bean.roomNum);
    }

    public void updateCoinTexts(DeviceLitBean deviceLitBean) {
        // The same score appears in both coin labels. btnCoinCoin shows the score multiplied by 10
        // via DecimalUtils together with the count 10.
        binding.unStartCoin.setTextNull(String.format(getString(R.string.game_coin_num), deviceLitBean.score));
        binding.unNotCoinNum.setTextNull(String.format(getString(R.string.game_coin_num), deviceLitBean.score));
        binding.btnCoinCoin.setTextNull(String.format(getString(R.string.game_open_coin),
                DecimalUtils.multiplyTruncatedTrimSafe(deviceLitBean.score, "10", 0),
                Integer.valueOf(10)));
        binding.tvName.setTextNull(deviceLitBean.gameName);
    }

    public void setScoreTexts(String score, String coin) {
        binding.dataScore.setTextNull(score);
        binding.dataCoin.setTextNull(coin);
    }

    public void hideWaitingIndicator() {
        // Only a visible indicator is hidden and stopped, so repeated calls do nothing.
        if (binding.unExitRoot.getVisibility() == View.VISIBLE) {
            binding.unExitRoot.setVisibility(View.GONE);
            binding.unExitRoot.stop();
        }
    }

    public void showWaitingIndicator(int cardIdOther) {
        // The indicator is started only from GONE, so repeated calls do not restart it. A nonzero
        // cardIdOther then clamps its countdown.
        if (binding.unExitRoot.getVisibility() == View.GONE) {
            binding.unExitRoot.setVisibility(View.VISIBLE);
            binding.unExitRoot.start();
        }
        if (cardIdOther != 0) {
            binding.unExitRoot.clampCountdown();
        }
    }

    public void hideWaitTimer() {
        // Resets the waiting countdown only while it is shown.
        if (binding.unExitRoot.getVisibility() == View.VISIBLE) {
            binding.unExitRoot.reset();
        }
    }

    public void onWaitingTimeout() {
        hideWaitingIndicator();
        // Only a logged-in, non-admin spectator is sent out; guests, admins and the seated player
        // stay.
        if (!isPlayerSeated() && !App.getSession().isAdmin && App.getSession().isLogin()) {
            finish();
        }
    }

    /**
     * true hides the panel and false shows it. btnCleanMore's selected state records the choice
     * for onVisitorToggleClick.
     */
    public void setVisitorPanelVisible(boolean hidden) {
        if (!hidden) {
            binding.btnCleanMore.setSelected(false);
            ImageLoader.load(binding.btnCleanMore, R.drawable.game_ic15);
            binding.visitorRvMsg.hidden = false;
            binding.visitorRvMsg.setVisibility(View.VISIBLE);
            refreshVisitorLayout();
            binding.btnCard.setVisibility(View.VISIBLE);
            // The card count is shown only when it has text.
            binding.btnCardNum.setVisibility(TextUtils.isEmpty(binding.btnCardNum.getTextNull()) ? View.GONE : View.VISIBLE);
            binding.btnTutorial.setVisibility(View.VISIBLE);
            binding.btnAudio.setVisibility(View.VISIBLE);
            binding.lotteryIv.setVisibility(App.getSession().isGameEnabled(0) ? View.VISIBLE : View.GONE);
            // The lottery count stays hidden while it is empty or "0".
            if (TextUtils.isEmpty(binding.lotteryTv.getTextNull()) || TextUtils.equals("0", binding.lotteryTv.getTextNull())) {
                binding.lotteryTv.setVisibility(View.GONE);
            } else {
                binding.lotteryTv.setVisibility(View.VISIBLE);
            }
            // The banners' selected state marks which ones may appear, and only those are shown or
            // hidden with the panel.
            if (binding.giftBanner.isSelected()) {
                binding.giftBanner.setVisibility(View.VISIBLE);
            }
            if (binding.giftDeposit.isSelected()) {
                binding.giftDeposit.setVisibility(View.VISIBLE);
            }
        } else {
            // The hidden branch also hides the visitor heads, whatever layoutMode is.
            binding.btnCleanMore.setSelected(true);
            ImageLoader.load(binding.btnCleanMore, R.drawable.game_ic16);
            binding.visitorRvMsg.hidden = true;
            binding.visitorRvMsg.setVisibility(View.GONE);
            binding.visitorRvHead.setVisibility(View.GONE);
            binding.btnCard.setVisibility(View.GONE);
            binding.btnCardNum.setVisibility(View.GONE);
            binding.btnTutorial.setVisibility(View.GONE);
            binding.btnAudio.setVisibility(View.GONE);
            binding.lotteryIv.setVisibility(View.GONE);
            binding.lotteryTv.setVisibility(View.GONE);
            if (binding.giftBanner.isSelected()) {
                binding.giftBanner.setVisibility(View.GONE);
            }
            if (binding.giftDeposit.isSelected()) {
                binding.giftDeposit.setVisibility(View.GONE);
            }
        }
    }

    public void setLayoutMode(int mode) {
        // The visitor area is refreshed at once so the new mode takes effect immediately.
        layoutMode = mode;
        refreshVisitorLayout();
    }

    private void refreshVisitorLayout() {
        if (layoutMode == 0) {
            binding.visitorRefuseWatch.setVisibility(View.INVISIBLE);
            binding.visitorRvHead.setVisibility(View.VISIBLE);
        } else {
            binding.visitorRefuseWatch.setVisibility(View.VISIBLE);
            binding.visitorRvHead.setVisibility(View.GONE);
        }
    }

    public ShopDialog getInfoDialog() {
        // Created lazily, then reused, so onPause and onDestroy can reach it through infoDialog.
        if (infoDialog == null) {
            infoDialog = new ShopDialog(this, true);
        }
        return infoDialog;
    }

    public synchronized void showScoreResult(ScoreCoinBean bean) {
        // Results for another device token are refused with a toast, the same check as in
        // handleDeviceUpdate.
        if (!TextUtils.isEmpty(bean.mac) && !TextUtils.equals(bean.mac, GameRoomClient.getGameInstance().getToken())) {
            showToast(getString(R.string.game_stop_tip1));
            return;
        }
        // An open exit dialog is dismissed first so the result is not shown under it.
        Dialog ongoingDialog = exitDialog;
        if (ongoingDialog != null && ongoingDialog.isShowing()) {
            exitDialog.dismiss();
        }
        if (isFinishing()) return;
        // dareFlag 1 or 2 ends here without a result dialog.
        if (bean.dareFlag == 1 || bean.dareFlag == 2) {
            return;
        }
        if (resultDialog == null) {
            // Confirming the result dialog goes to onDialogConfirmed, which leaves the seat.
            resultDialog = new ContributionDialog(this, true, this::onDialogConfirmed);
        }
        // A result that arrives while the dialog is already showing is not shown.
        if (!resultDialog.isShowing()) {
            resultDialog.showScoreCoin(bean);
        }
    }

    // ==================== RTC ====================

    public void registerGameCallbacks() {
        // Starts playback with the stored video quality. The local SDP offer from the RTC manager
        // goes to onLocalSdp.
        GameRtcManager.getInstance().bindRenderer(App.getSession().gameBgMode, binding.surfaceView, this::onLocalSdp);
        // Attaches this activity to GameRtcManager after the renderer is bound.
        GameRtcManager.getInstance().attach(this);
    }
}
