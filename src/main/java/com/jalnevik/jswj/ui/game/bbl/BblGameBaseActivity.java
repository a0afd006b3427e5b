/*
 * Runs a seated game room screen. It builds the view binding, wires the controls to handlers, and
 * switches the seat panel between three states: empty, another player, and the current user.
 * Server results reach updatePlayer through handleResult and handleResponse, and updatePlayer
 * drives two timers: unExitRoot while idle or watching, and exitTime for the user's own countdown.
 * The fields countdownSeconds, maxCountdown, progressMode and leaveFlag are shared by
 * showCountdown, onCountdownEnd2 and finishRound. Empty hook methods such as onRoundStart,
 * onPlayStart and onLeaveGame are left for subclasses. Once beginSession registers the activity,
 * frames from the video surface are saved and compressed.
 */
package com.jalnevik.jswj.ui.game.bbl;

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

import util.DecimalUtils;
import util.ImageLoader;

import com.airbnb.lottie.RenderMode;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.DeviceUserBaseBean;
import com.jalnevik.jswj.bean.game.DeviceUserBean;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.bean.game.ScoreCoinBean;
import com.jalnevik.jswj.databinding.ActivityGameBblBinding;
import com.jalnevik.jswj.dialog.admin.AdminDialog;
import com.jalnevik.jswj.dialog.other.WebDialog;
import com.jalnevik.jswj.ui.game.base.GameBaseActivity;
import com.jalnevik.jswj.ui.game.base.UserHeadAdapter;
import com.jalnevik.jswj.ui.game.base.VisitorHeadAdapter;
import com.jalnevik.jswj.ui.game.utils.GameRtcManager;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.utils.SoundPlayer;
import com.jalnevik.jswj.widget.GameLongLinearLayout;
import com.jalnevik.jswj.widget.bannerview.BannerViewPager;
import com.jalnevik.jswj.dialog.deposit.main.DepositDialog;
import com.jalnevik.jswj.dialog.game.feedback.FeedbackDialog;
import com.jalnevik.jswj.dialog.game.gx.ContributionDialog;
import com.jalnevik.jswj.dialog.soulcard.card.SoulCardDialog;

import account.GameRoomClient;
import account.RequestJsonBuilder;

import app.config.AppConstants;
import app.dialog.DisembarkDialog;

import dialog.audio.AudioSettingDialog;

import shop.ShopDialog;

import top.zibin.luban.OnCompressListener;

import java.io.File;

import org.webrtc.EglRenderer;

import top.zibin.luban.Luban;

/**
 * Implements EglRenderer.FrameListener so that onFrame receives bitmaps from binding.surfaceView
 * after registerFrameListener has added this activity.
 */
public abstract class BblGameBaseActivity<P extends BasePresenter2> extends GameBaseActivity<P> implements EglRenderer.FrameListener {
    public String gameMode;
    public String gameCode;
    public ActivityGameBblBinding binding;
    public DisembarkDialog exitDialog;
    public DepositDialog depositDialog;
    public VisitorHeadAdapter visitorAdapter;
    public UserHeadAdapter userAdapter;
    public SoundPlayer soundPlayer;
    public ShopDialog shopDialog;
    public ContributionDialog dareDialog;
    public String gameId;
    public String roomName;
    public String roomNumber;
    /**
     * countdownSeconds is a pending countdown length that showCountdown consumes and sets back to
     * 0, where 0 means the 360 default. finishRound also reads it: 0 leads to leaving, any other
     * value to watching.
     */
    public int countdownSeconds=0,maxCountdown,progressMode;
    /**
     * Baseline for updateScore, which compares each new non-empty score against it to decide
     * whether to play the score sound.
     */
    public String lastScore;
    /**
     * A non-zero value tells finishRound it has work to do; both finishRound and clearLeaveFlag
     * reset it to 0.
     */
    public int leaveFlag=0;
    /**
     * Chooses which player entry updatePlayer reads through getPlayUserBean, and is sent with
     * feedback reports and coin gift requests.
     */
    public int seatIndex;
    private int headMode=0;//0显示观众头像 否则显示禁止观看提示
    /**
     * Set by beginSession. handleResult calls beginSession(1) only while this is not 1, and
     * startRound sets it back to 0.
     */
    public int openState;
    /**
     * Built per session by beginSession and passed to saveFrameBitmap, so saved frames carry the
     * session's tag.
     */
    public String shotTag;
    @Override
    public void initViews() {
        super.initViews();
        // Makes the hardware volume keys adjust the media stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        soundPlayer = new SoundPlayer(this, R.raw.bgm_key,0,R.raw.bgm_score);
        ImageLoader.load(binding.ivImageTop, R.drawable.game_zw_bbl);
        ImageLoader.load(binding.ivImageBottom, R.drawable.game_zw_bbl);
        // Starts from the same empty-seat widget state that updatePlayer applies when seatIndex
        // has no player, except that neither timer is started here.
        binding.userHeadBr.setVisibility(View.INVISIBLE);
        binding.userHead.setVisibility(View.INVISIBLE);
        binding.userHeadDefault.setVisibility(View.VISIBLE);
        ImageLoader.load(binding.userHeadDefault, R.drawable.ic_head);
        binding.userName.setTextValue(getString(R.string.game_wait_start));
        binding.userLvIv.setVisibility(View.GONE);
        binding.userLvTv.setVisibility(View.GONE);
        binding.userDisembark.setVisibility(View.GONE);
        binding.unStartCoinRoot.setVisibility(View.VISIBLE);
        binding.unNotCoinRoot.setVisibility(View.GONE);
        binding.unExitRoot.setVisibility(View.GONE);
        binding.exitTime.setVisibility(View.GONE);
        hideLiveViews();
        // Sets lastScore to "0" without a sound, because updateScore never plays for "0".
        updateScore("0");

        binding.visitorRvHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        visitorAdapter = new VisitorHeadAdapter();
        binding.visitorRvHead.setAdapter(visitorAdapter);
        binding.userRvHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        userAdapter = new UserHeadAdapter();
        binding.userRvHead.setAdapter(userAdapter);
        binding.btnCardNum.setVisibility(View.GONE);
        setupGiftBanner(getGiftPager(), binding.giftDeposit);
        binding.animRoot.setVisibility(View.GONE);
        // 255 * 0.7 = 178.5, and the int cast gives 178, which matches the 0.7 alpha set on
        // animNum.
        binding.animImage.setImageAlpha((int)(255*0.7f));
        binding.animLottie.setImageAlpha((int)(255*0.7f));
        binding.animNum.setAlpha(0.7f);
        setupGiftAnimation();
        binding.tzDateIv.setVisibility(View.GONE);
        binding.tzTaskRoot.setVisibility(View.GONE);
        binding.tzDateIv.setSelected(false);
        binding.tzTaskRoot.setSelected(false);
        bindTzListeners(binding.tzDate,binding.tzTaskRoot, binding.tzDateIv);
        // Using INVISIBLE instead of GONE keeps the admin button's space in the layout for
        // non-admins.
        binding.btnAdmin.setVisibility(App.getSession().isAdmin?View.VISIBLE:View.INVISIBLE);
        binding.btnAdmin.setOnClickListener(this::onAdminClick);
        if(!App.getSession().isGameEnabled(0)){
            binding.lotteryTv.setVisibility(View.GONE);
            binding.lotteryIv.setVisibility(View.GONE);
        }else{
            binding.lotteryTv.setVisibility(View.GONE);
            ImageLoader.load(binding.lotteryIv,R.drawable.lottery_iv);
        }
        binding.lotteryIv.setOnClickListener(this::onLotteryClick);
        // Both lottery branches above hide lotteryTv; setLiveMode(false) then recomputes lotteryIv
        // from isGameEnabled(0) and shows lotteryTv only if it holds text other than "0".
        setLiveMode(false);
        binding.btnCleanMore.setOnClickListener(this::onToggleClick);
        binding.ivClose.setOnClickListener(this::onBackClick);
        binding.tipTextClose.setOnClickListener(this::onHideNoticeClick);
        binding.nofStopClose.setOnClickListener(this::onHideBannerClick);
        binding.btnCard.setOnClickListener(this::onGiftClick);
        binding.btnAudio.setOnClickListener(this::onHelpClick);
        binding.btnRepair.setOnClickListener(this::onFeedbackClick);
        binding.btnCollect.setOnClickListener(this::onSoulCardClick);
        binding.btnTutorial.setOnClickListener(this::onWebClick);
        binding.dataCoinRoot.setOnClickListener(this::onDepositClick);
        binding.dataScoreRoot.setOnClickListener(this::onTipClick);
        binding.unExitRoot.setStopTimerListener(this::onTimerStop);

        // After 500 ms the press counts as a long press. Touch-down plays the key sound, a long
        // press calls the onHoldStart hook, and release does nothing.
        binding.btnCoinRoot.setLongListener(500, new GameLongLinearLayout.OnLongListener() {
            @Override
            public void onRelease() {}
            @Override
            public void onLongPress() {
                onHoldStart();
            }
            @Override
            public void onPress() {
                playBgmStart();
            }
        });

        binding.btnAdd.setOnClickListener(this::onPlayClick);
        binding.btnGo.setOnClickListener(this::onExitClick);
        binding.btnHd.setOnClickListener(this::onVipPlayClick);
        binding.unStartCoinRoot.setOnClickListener(this::onLeaveClick);
        binding.userDisembark.setOnClickListener(this::onShowExitClick);
        // The 360 here matches the default max that showCountdown applies when no countdown is
        // pending. When the timer ends, onCountdownEnd2 decides what follows.
        binding.exitTime.setup(false, 360, "%sS", "");
        binding.exitTime.setStopTimerListener(this::onCountdownEnd2);
    }

    /**
     * The visibility of userDisembark serves as the "current user is seated" flag. updatePlayer
     * makes it visible only when the seat's userId equals the session userId.
     */
    public boolean isSelfPlaying(){
        return binding.userDisembark.getVisibility()==View.VISIBLE;
    }

    private void onLeaveClick(View view) {
        if(AppUtils.isFastClick())return;
        playBgmStart();
        onLeaveGame();
    }
    private void onExitClick(View view) {
        if(AppUtils.isFastClick())return;
        playBgmStart();
        onRoundEnd();
    }
    private void onPlayClick(View view) {
        // Uses a 300 ms debounce window in place of the isFastClick default that the other buttons
        // use.
        if(AppUtils.isFastClickWithin(300L))return;
        playBgmStart();
        onPlayStart();
    }

    private void onVipPlayClick(View view) {
        if(AppUtils.isFastClick())return;
        // The VIP check runs before the key sound, so a rejected tap plays no sound and only shows
        // the toast from checkVipAccess.
        if(!checkVipAccess())return;
        playBgmStart();
        onVipPlayStart();
    }

    private void onTipClick(View view) {
        if(AppUtils.isFastClick())return;
        // The score area and the coin area both open the deposit dialog through onGiftResult, with
        // page targets 0 and -1 respectively.
        onGiftResult(0);
    }

    private void onDepositClick(View view) {
        if(AppUtils.isFastClick())return;
        onGiftResult(-1);
    }

    /**
     * Plays the key sound only while the session's gameBtnMode is 0. applyGameSettings writes that
     * value from bgmItem.
     */
    public void playBgmStart(){
        if(App.getSession().gameBtnMode == 0){
            if(soundPlayer!=null)soundPlayer.playKeySound();
        }
    }

    /**
     * Plays the score sound only while gameListMode is 0. applyGameSettings writes that value from
     * voiceItem.
     */
    public void playBgmStop(){
        if(App.getSession().gameListMode == 0){
            if(soundPlayer!=null)soundPlayer.playScoreSound();
        }
    }

    private void onSoulCardClick(View view) {
        if(AppUtils.isFastClick())return;
        new SoulCardDialog(this, false).requestSoulCards();
    }

    private void onFeedbackClick(View view) {
        if(AppUtils.isFastClick())return;
        // Feedback reports and the gift button below do nothing unless the current user holds the
        // seat.
        if(!isSelfPlaying())return;
        new FeedbackDialog(this, false).openReport(roomNumber,seatIndex);
    }

    private void onHelpClick(View view) {
        if(AppUtils.isFastClick())return;
        new AudioSettingDialog(this,false).allShow(this::applyGameSettings);
    }

    private void onGiftClick(View view) {
        if(AppUtils.isFastClick())return;
        if(!isSelfPlaying())return;
        onAdRequest(true);
    }

    public void onAdRequest(boolean bab){}

    private void onHideBannerClick(View view) {
        binding.nofStopRoot.setVisibility(View.GONE);
    }

    private void onHideNoticeClick(View view) {
        binding.tipTextRoot.setVisibility(View.GONE);
    }

    private void onBackClick(View view) {
        if(AppUtils.isFastClick())return;
        onBackPressed();
    }

    /**
     * Runs when the unExitRoot timer stops. It hides the timer, then closes the screen for a
     * logged-in spectator who is not an admin; admins and logged-out users stay.
     */
    public void onTimerStop() {
        hideTimerView();
        if(!isSelfPlaying() && !App.getSession().isAdmin
                && App.getSession().isLogin()){
            finish();
        }
    }

    public void onLeaveGame(){}
    /**
     * Called with 0 by startRound and with 1 by handleResult. "%1s_%2s" only sets minimum widths,
     * so userId "42" and a time of 123456 ms give the tag "42_123456". Each call also re-registers
     * the frame listener.
     */
    public void beginSession(int openState){
        this.openState=openState;
        shotTag = String.format("%1s_%2s",App.getSession().userId,String.valueOf(System.currentTimeMillis()));
        registerFrameListener();
    }
    public synchronized void onRoundStart(int coins){}
    public void onRoundEnd(){}
    public void onVipPlayStart(){}
    public void onPlayStart(){}
    public void onWatchStart(){}
    public void onHoldStart(){}

    @Override
    public void onGiftResult(int page){
        // Created lazily once and then reused. Its dismiss listener forwards to the
        // onDialogDismissed hook.
        if(depositDialog==null){
            depositDialog = new DepositDialog(this, false,
                    String.format("\u6e38\u620f_\u7206\u7206\u4e50_%s", roomName), roomNumber);
            depositDialog.setOnDismissListener(this::onDialogDismissedInternal);
        }
        // Only while the dialog is not already showing: hideCountdown restarts the user's exitTime
        // timer, then the page target is passed to the dialog.
        if(!depositDialog.isShowing()){
            hideCountdown();
            depositDialog.setPageTarget(page);
        }
    }

    /**
     * GameRtcManager's record mode changes only on a transition. gameBgMode 0 with rtcFlag 1 calls
     * setRecordMode(1); a non-zero gameBgMode with rtcFlag 0 calls setRecordMode(0). gameBgMode 1 with
     * rtcFlag 1 only stores the value.
     */
    public void applyGameSettings(Dialog dialog,int rtcFlag,int voiceItem, int bgmItem) {
        // voiceItem gates the score sound in playBgmStop, and bgmItem gates the key sound in
        // playBgmStart; both take effect on the next sound.
        App.getSession().gameListMode = voiceItem;
        App.getSession().gameBtnMode = bgmItem;
        if(App.getSession().gameBgMode==0) {
            App.getSession().gameBgMode = rtcFlag;
            if(rtcFlag==1){
                GameRtcManager.getInstance().setRecordMode(1);
            }
        }else{
            App.getSession().gameBgMode = rtcFlag;
            if(rtcFlag==0){
                GameRtcManager.getInstance().setRecordMode(0);
            }
        }
    }

    @Override
    public void onTzTaskFinished() {
        // A seated user is routed through onBackPressed, which opens the exit dialog instead of
        // closing the screen.
        if(isSelfPlaying()) {
            onBackPressed();
        }
    }

    private void onWebClick(View view) {
        if(AppUtils.isFastClick())return;
        new WebDialog(this).loadUrl(AppConstants.ruleUrl+"3");
    }

    public void onScreenshotReady(File file) {
    }
    private void onAdminClick(View view) {
        if(AppUtils.isFastClick())return;
        new AdminDialog(this).showDialog();
    }

    private void onLotteryClick(View view) {
        if(AppUtils.isFastClick())return;
        onLotteryHidden(true);
    }

    /**------------------------------------------UI-------------------------------------------**/

    public ShopDialog getShopDialog() {
        // Created lazily once. onPause dismisses it and onDestroy destroys it.
        if(shopDialog==null){
            shopDialog = new ShopDialog(this,false);
        }
        return shopDialog;
    }


    public void showTimerView(int cardId) {
        // unExitRoot starts only when it moves from GONE to visible, so repeated calls don't
        // restart a running timer.
        if(binding.unExitRoot.getVisibility()==View.GONE){
            binding.unExitRoot.setVisibility(View.VISIBLE);
            binding.unExitRoot.start();
        }
        // updatePlayer passes 0 for an empty seat and bean.cardIdOther for another player. Any
        // non-zero value clamps the countdown on every call.
        if(cardId!=0) {
            binding.unExitRoot.clampCountdown();
        }
    }

    public void hideTimerView() {
        if(binding.unExitRoot.getVisibility()==View.VISIBLE) {
            binding.unExitRoot.setVisibility(View.GONE);
            binding.unExitRoot.stop();
        }
    }

    private void showCountdown() {
        // Acts only while exitTime is not visible, so repeated player updates don't restart it.
        // For example, a countdownSeconds of 30 gives max 30 and progressMode 1, while 0 gives max
        // 360 and progressMode 0.
        if(binding.exitTime.getVisibility()!=View.VISIBLE) {
            if(countdownSeconds==0){
                binding.exitTime.setMax(360);
                progressMode=0;
            }else{
                maxCountdown = countdownSeconds;
                binding.exitTime.setMax(maxCountdown);
                progressMode=1;
            }
            // Consuming the value means the next show falls back to 360 unless it is set again. It
            // also makes finishRound treat the state as "leave".
            countdownSeconds = 0;
            binding.exitTime.restartTimer();
            binding.exitTime.setVisibility(View.VISIBLE);
            binding.exitTime.startTimer();
        }
    }
    public void hideCountdownView() {
        if(binding.exitTime.getVisibility()==View.VISIBLE) {
            // Resets progressMode so that a later onCountdownEnd2 does not apply the 15 limit.
            progressMode=0;
            binding.exitTime.restartTimer();
            binding.exitTime.setVisibility(View.GONE);
            binding.exitTime.stopTimer();
        }
    }

    /**
     * Calls reset on the idle timer, and only while the timer is visible.
     */
    public void pauseTimer() {
        if(binding.unExitRoot.getVisibility()==View.VISIBLE) {
            binding.unExitRoot.reset();
        }
    }
    public void onCountdownEnd2() {
        // Starts a round only if the timer expired while visible, the network is up, the room
        // client is connected, and the exit dialog is not on screen.
        if(binding.exitTime.getVisibility()==View.VISIBLE && AppUtils.isNetworkAvailable()
                && GameRoomClient.getGameInstance().isConnected()) {
            if(exitDialog==null || !exitDialog.isShowing()) {
                // INVISIBLE keeps the layout space and also lets a later showCountdown (which
                // checks for "not VISIBLE") bring the timer back.
                binding.exitTime.setVisibility(View.INVISIBLE);
                binding.exitTime.stopTimer();
                startRound(2);
                return;
            }
        }
        // Reached only when a round could not start. In progressMode 1, a custom countdown of,
        // say, 30 is followed by repeated periods capped at 15 until the conditions hold; mode 0
        // keeps its current max.
        if (progressMode == 1) {
            binding.exitTime.setMax(15);
        }
        binding.exitTime.restartTimer();
    }

    private void onDialogDismissedInternal(DialogInterface dialogInterface) {
        // Adapts the DialogInterface dismiss-listener signature to the no-argument hook that
        // subclasses override.
        onDialogDismissed();
    }

    public void onDialogDismissed() {
    }

    @Override
    public View createContentView() {
        // Every other method reads binding, so they all depend on this having run first.
        binding = ActivityGameBblBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public synchronized void showExitDialog(int flag){
        // Created lazily. Confirm starts a round only after checkNetworkReady passes; cancel
        // re-shows the countdown and closes the dialog.
        if(exitDialog==null){
            exitDialog = new DisembarkDialog(this, new DisembarkDialog.DisembarkListener() {
                @Override
                public void onConfirm(DisembarkDialog dialog) {
                    if(checkNetworkReady()) {
                        startRound(1);
                    }
                }
                @Override
                public void onCancel(DisembarkDialog dialog) {
                    // Has an effect only while exitTime is not visible, for example after
                    // onCountdownEnd2 has made it INVISIBLE.
                    showCountdown();
                    dialog.dismiss();
                }
            });
        }
        // Flag 0 shows the dialog in normal mode. Flag 1, which startRound passes, only creates
        // the dialog.
        if(flag==0 && !exitDialog.isShowing()){
            exitDialog.showNormal();
        }
    }

    private void onShowExitClick(View view) {
        if(AppUtils.isFastClick())return;
        showExitDialog(0);
    }

    /**
     * true hides the optional controls and marks btnCleanMore as selected; false restores them.
     * The selected state on giftBanner, giftDeposit, tzDateIv and tzTaskRoot records which views
     * belong on screen, so only those are toggled, and tzDateIv wins over tzTaskRoot.
     */
    public void setLiveMode(boolean isSelected){
        boolean b = !isSelected;
        if(b){
            binding.btnCleanMore.setSelected(false);
            ImageLoader.load(binding.btnCleanMore, R.drawable.game_ic15);
            // The hidden field is set together with the visibility, so visitorRvMsg can tell it is
            // in the cleared mode.
            binding.visitorRvMsg.hidden=false;
            binding.visitorRvMsg.setVisibility(View.VISIBLE);
            // Restores the visitor heads or the refuse-watch notice according to headMode, whereas
            // the cleared branch hides visitorRvHead regardless of headMode.
            updateHeadVisibility();
            binding.btnCard.setVisibility(View.VISIBLE);
            binding.btnCardNum.setVisibility(TextUtils.isEmpty(binding.btnCardNum.getTextNull())?View.GONE:View.VISIBLE);
            binding.btnTutorial.setVisibility(View.VISIBLE);
            binding.btnRepair.setVisibility(View.VISIBLE);
            binding.btnAudio.setVisibility(View.VISIBLE);
            binding.btnCollect.setVisibility(View.VISIBLE);
            binding.lotteryIv.setVisibility(App.getSession().isGameEnabled(0)?View.VISIBLE:View.GONE);
            // A badge text of "3" is shown; an empty text or "0" stays hidden.
            if(!TextUtils.isEmpty(binding.lotteryTv.getTextNull())&&
                    !TextUtils.equals("0",binding.lotteryTv.getTextNull())) {
                binding.lotteryTv.setVisibility(View.VISIBLE);
            }else{
                binding.lotteryTv.setVisibility(View.GONE);
            }
            if(binding.giftBanner.isSelected()) {
                binding.giftBanner.setVisibility(View.VISIBLE);
            }
            if(binding.giftDeposit.isSelected()) {
                binding.giftDeposit.setVisibility(View.VISIBLE);
            }
            if(binding.tzDateIv.isSelected()) {
                binding.tzDateIv.setVisibility(View.VISIBLE);
            }else if(binding.tzTaskRoot.isSelected()){
                binding.tzTaskRoot.setVisibility(View.VISIBLE);
            }
        }else{
            binding.btnCleanMore.setSelected(true);
            ImageLoader.load(binding.btnCleanMore, R.drawable.game_ic16);
            binding.visitorRvMsg.hidden=true;
            binding.visitorRvMsg.setVisibility(View.GONE);
            binding.visitorRvHead.setVisibility(View.GONE);
            binding.btnCard.setVisibility(View.GONE);
            binding.btnCardNum.setVisibility(View.GONE);
            binding.btnTutorial.setVisibility(View.GONE);
            binding.btnRepair.setVisibility(View.GONE);
            binding.btnAudio.setVisibility(View.GONE);
            binding.btnCollect.setVisibility(View.GONE);
            binding.lotteryIv.setVisibility(View.GONE);
            binding.lotteryTv.setVisibility(View.GONE);
            if(binding.giftBanner.isSelected()) {
                binding.giftBanner.setVisibility(View.GONE);
            }
            if(binding.giftDeposit.isSelected()) {
                binding.giftDeposit.setVisibility(View.GONE);
            }
            if(binding.tzDateIv.isSelected()) {
                binding.tzDateIv.setVisibility(View.GONE);
            }else if(binding.tzTaskRoot.isSelected()){
                binding.tzTaskRoot.setVisibility(View.GONE);
            }
        }
    }

    private void onToggleClick(View view) {
        if(AppUtils.isFastClick())return;
        // btnCleanMore's selected state is kept in step by setLiveMode, so inverting it toggles
        // between the two modes.
        setLiveMode(!binding.btnCleanMore.isSelected());
    }

    @Override
    public void onBackPressed() {
        // A seated user cannot leave with back and gets the exit dialog instead; spectators get
        // the default back behavior.
        if(isSelfPlaying()) {
            showExitDialog(0);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialogs are released before the binding check, so they are freed even when binding
        // was never created.
        if(exitDialog!=null){
            exitDialog.onDestroy();
        }
        if(shopDialog!=null){
            shopDialog.onDestroy();
        }
        if (dareDialog != null) {
            dareDialog.onDestroy();
        }
        if (depositDialog != null) {
            depositDialog.onDestroy();
        }

        // Guards the view release calls below for the case where createContentView never ran.
        if(binding==null)return;
        binding.ivWifi.release();
        binding.exitTime.release();
        binding.unExitRoot.release();
        binding.visitorRvMsg.release();
        binding.tzDate.release();
    }

    public void onTaskCallback(String task) {

    }

    private void updateHeadVisibility() {
        // INVISIBLE keeps the notice's space while the heads are shown. setHeadMode stores the
        // mode and then calls this method.
        if(headMode==0) {
            binding.visitorRefuseWatch.setVisibility(View.INVISIBLE);
            binding.visitorRvHead.setVisibility(View.VISIBLE);
        }else{
            binding.visitorRefuseWatch.setVisibility(View.VISIBLE);
            binding.visitorRvHead.setVisibility(View.GONE);
        }
    }

    public void setHeadMode(int headMode) {
        this.headMode = headMode;
        updateHeadVisibility();
    }

    public void bindGameListeners() {
        // Passes the current gameBgMode and the surface to the RTC manager, and routes task
        // callbacks to the onTaskCallback hook.
        GameRtcManager.getInstance().bindRenderer(App.getSession().gameBgMode, binding.surfaceView, this::onTaskCallback);
        GameRtcManager.getInstance().attach(this);
    }
    public void updateRoomInfo(DeviceUserBaseBean data) {
        // Players go to userAdapter, and visitors go to visitorAdapter together with the room
        // count shown in its footer.
        userAdapter.setUsers(data.playInfo);
        visitorAdapter.setUsersWithFooter(data.roomInfo,data.roomNum);
    }
    public void updatePlayer(DeviceUserBaseBean data,int mode) {
        binding.visitorRvMsg.setRoomInfo(data.mRoomInfo);
        // A null bean means the seat is empty. A bean whose userId matches the session is the
        // current user; any other bean is another player.
        DeviceUserBean bean = data.getPlayUserBean(seatIndex);
        if(bean==null){
            GameRoomClient.getGameInstance().setOwnerInfo(null,null,null);
            binding.userHeadBr.setVisibility(View.INVISIBLE);
            binding.userHead.setVisibility(View.INVISIBLE);
            binding.userHeadDefault.setVisibility(View.VISIBLE);
            ImageLoader.load(binding.userHeadDefault, R.drawable.ic_head);
            binding.userName.setTextValue(getString(R.string.game_wait_start));
            binding.userLvIv.setVisibility(View.GONE);
            binding.userLvTv.setVisibility(View.GONE);
            binding.userDisembark.setVisibility(View.GONE);
            binding.unStartCoinRoot.setVisibility(View.VISIBLE);
            binding.unNotCoinRoot.setVisibility(View.GONE);
            hideLiveViews();
            updateScore("0");
            showTimerView(0);
            hideCountdownView();
            // Runs after the reset, so a pending leaveFlag resolves to leaving or watching once
            // the seat is seen empty.
            finishRound();
        }else{
            GameRoomClient.getGameInstance().setOwnerInfo(bean.userId,bean.userNick,bean.userImage);
            binding.userHeadBr.setVisibility(View.VISIBLE);
            binding.userHead.setVisibility(View.VISIBLE);
            binding.userHeadDefault.setVisibility(View.INVISIBLE);
            ImageLoader.loadWithPlaceholder(binding.userHead, bean.userImage, R.drawable.user_head, R.drawable.user_head);
            // Logged-out viewers see "***" in place of the player's nickname.
            binding.userName.setTextValue(App.getSession().isLogin() ? bean.userNick : "***");
            if(TextUtils.isEmpty(bean.rankName)){
                binding.userLvIv.setVisibility(View.GONE);
                binding.userLvTv.setVisibility(View.GONE);
            }else {
                binding.userLvIv.setVisibility(View.VISIBLE);
                binding.userLvTv.setVisibility(View.VISIBLE);
                ImageLoader.load(binding.userLvIv, R.drawable.ic_level);
                binding.userLvTv.setTextValue(bean.rankName);
            }
            // An empty userId never counts as the current user, even if the session userId is also
            // empty.
            if(!TextUtils.isEmpty(bean.userId)
                    && TextUtils.equals(bean.userId, App.getSession().userId)){
                //自己
                binding.tipTextRoot.setVisibility(View.GONE);
                binding.userDisembark.setVisibility(View.VISIBLE);
                binding.unStartCoinRoot.setVisibility(View.INVISIBLE);
                binding.unNotCoinRoot.setVisibility(View.INVISIBLE);
                showLiveViews();
                hideTimerView();
                // Starts the user's own countdown. showCountdown ignores the call while the timer
                // is already visible.
                showCountdown();
            }else {
                binding.userDisembark.setVisibility(View.GONE);
                binding.unStartCoinRoot.setVisibility(View.INVISIBLE);
                binding.unNotCoinRoot.setVisibility(View.VISIBLE);
                hideLiveViews();
                updateScore("0");
                // cardIdOther decides whether the idle timer gets clamped while someone else
                // plays.
                showTimerView(bean.cardIdOther);
                hideCountdownView();
            }

        }
    }

    private void hideLiveViews() {
        // btnGo stands in for the group, because the four buttons always change together here.
        if(binding.btnGo.getVisibility()!=View.INVISIBLE) {
            binding.btnGo.setVisibility(View.INVISIBLE);
            binding.btnAdd.setVisibility(View.INVISIBLE);
            binding.btnHd.setVisibility(View.INVISIBLE);
            binding.btnCoinRoot.setVisibility(View.INVISIBLE);
        }
    }
    private void showLiveViews() {
        if(binding.btnGo.getVisibility()!=View.VISIBLE) {
            binding.btnGo.setVisibility(View.VISIBLE);
            binding.btnAdd.setVisibility(View.VISIBLE);
            binding.btnHd.setVisibility(View.VISIBLE);
            binding.btnCoinRoot.setVisibility(View.VISIBLE);
        }
    }
    public void updateTotals(String score, String coin) {
        // The score goes through updateScore first so that an increase plays the sound before the
        // text changes.
        updateScore(score);
        binding.dataScore.setTextValue(score);
        binding.dataCoin.setTextValue(coin);
    }

    public void requestCoinGift(){
        // Requests coins for this seat with a fixed count of 10, the same factor that
        // updateOpenInfo shows on btnCoinCoin.
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildPowderCoinRequest(seatIndex,String.valueOf(10)));
    }

    // 分数增加时播放得分音效
    private void updateScore(String score){
        // An empty score is ignored and lastScore is left unchanged. For example, with lastScore
        // "5", a score of "8" plays the sound and stores "8"; a repeated "8" stays silent; "0"
        // resets the baseline without a sound.
        if(!TextUtils.isEmpty(score)){
            if(!TextUtils.equals("0",score) && DecimalUtils.isGreaterThan(score,!TextUtils.isEmpty(lastScore)?lastScore:"0")){
                playBgmStop();
            }
            lastScore = score;
        }
    }

    public void showDareDialog(ScoreCoinBean bean) {
        // Locks on this so that concurrent callers cannot create or show the dialog twice.
        synchronized (this) {
            // A non-empty mac that differs from the room client's token means the result belongs
            // to another session, so only a toast is shown.
            if(!TextUtils.isEmpty(bean.mac) && !TextUtils.equals(bean.mac, GameRoomClient.getGameInstance().getToken())){
                showToast(getString(R.string.game_stop_tip1));
                return;
            }
            if (exitDialog != null && exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
            if (isFinishing()) {
                return;
            }
            // dareFlag values 1 and 2 skip the dialog, but the exit dialog has still been
            // dismissed by that point.
            if (bean.dareFlag!=1 && bean.dareFlag!=2) {
                if (dareDialog == null) {
                    // Created lazily once. Closing it calls onDareDismiss, which leaves the game
                    // and then dismisses the dialog.
                    dareDialog = new ContributionDialog(this, false, closed ->
                            onDareDismiss(closed));
                }
                if (!dareDialog.isShowing()) {
                    dareDialog.showScoreCoin(bean);
                }
            }
        }
    }

    private void onDareDismiss(Dialog dialog) {
        onLeaveGame();
        dialog.dismiss();
    }

    public boolean checkVipAccess() {
        // Admins always pass. Other users need rankId 6 or higher, so rankId 5 gets the toast and
        // false.
        if(!App.getSession().isAdmin && App.getSession().rankId<6){
            showToast(getString(R.string.game_auto_vip));
            return false;
        }
        return true;
    }

    public void updateCoinInfo(ScoreCoinBean bean) {
        // 播放增币动画
        if(binding.animRoot.getVisibility()==View.GONE && !binding.btnCleanMore.isSelected()) {
            binding.animRoot.setVisibility(View.VISIBLE);
            binding.animNum.setTextValue(String.format("x%s", bean.recoveryNum));
            ImageLoader.load(binding.animImage, bean.mIcon);
            binding.animLottie.playAnimation();
        }

        if(bean.dareStatus==2 || bean.dareStatus==4) {
            // isLoading makes several status-2 or status-4 updates within 500 ms schedule a single
            // resetDareFlag.
            if(!isLoading) {
                isLoading = true;
                binding.tzDataTitle.postDelayed(this::resetDareFlag,500);
            }
        }else if(bean.dareStatus==1){
            // Progress is written only while both the task panel and its bar are visible. The
            // first mEnd characters are colored, and the text reads, for example, "40/100".
            if(binding.tzTaskRoot.getVisibility()==View.VISIBLE) {
                if(binding.tzProgress.getVisibility()==View.VISIBLE) {
                    binding.tzProgress.setProgress(bean.mProgress);
                    binding.tzProgressNum.setSpanText(0, bean.mEnd,
                            getColorRes(R.color.color_FCCF44),
                            String.format("%s/%s", bean.userGetScore, bean.taskScore));
                }
            }
        }
    }

    public void updateOpenInfo(DeviceLitBean data) {
        binding.unStartCoinText.setTextValue(String.format(getString(R.string.game_open_coin1),data.score));
        binding.unNotCoinText.setTextValue(String.format(getString(R.string.game_open_coin1),data.score));
        binding.tvName.setTextValue(String.format(getString(R.string.game_open_name),data.gameName,data.score));
        // Shows the score multiplied by 10 (for example, a score of "2" gives "20"), with 0 passed
        // as the scale argument, alongside the count 10 sent by requestCoinGift.
        binding.btnCoinCoin.setTextValue(String.format(getString(R.string.game_open_coin), DecimalUtils.multiplyTruncatedTrimSafe(data.score,String.valueOf(10),0),10));
    }

    private void resetDareFlag(){
        // Clears the gate before refreshing, so the next status-2 or status-4 update can schedule
        // another refresh.
        isLoading = false;
        refreshTzStatus(false);
    }

    public boolean checkNetworkReady(){
        // The network is checked before the room connection, and each failure shows its own toast.
        if(!AppUtils.isNetworkAvailable()){
            showToast(getString(R.string.network_error));
            return false;
        }else if(!GameRoomClient.getGameInstance().isConnected()){
            showToast(getString(R.string.game_open));
            return false;
        }
        return true;
    }
    /**
     * Acts once for each non-zero leaveFlag, which it resets. With no pending countdown the player
     * leaves, except an admin when the room client has no room token. Otherwise watching
     * starts.
     */
    public void finishRound(){
        // Because of this early return, the call from updatePlayer on every empty-seat update is
        // harmless while no leave is pending.
        if(leaveFlag==0)return;
        leaveFlag=0;
        if(countdownSeconds==0){
            if(!TextUtils.isEmpty(GameRoomClient.getGameInstance().getToken())) {
                onLeaveGame();
            }else {
                if (!App.getSession().isAdmin) {
                    onLeaveGame();
                }
            }
        }else{
            onWatchStart();
        }
    }

    public void clearLeaveFlag(){
        // Drops a pending leave without leaving or watching.
        if(leaveFlag!=0){
            leaveFlag=0;
        }
    }
    public void handleResult(DeviceUserBaseBean data, int mode) {
        if(data==null){
            return;
        }
        // updateScore("0") resets the baseline, so a positive totalScore in updateTotals plays the
        // score sound. beginSession(1) runs only while openState is not yet 1.
        if(data.ret==1){
            updateScore("0");
            updatePlayer(data,mode);
            updateTotals(data.totalScore, data.coin);
            onSpinState(false);
            if(openState!=1)beginSession(1);
        }else if(data.ret==1001){
            requestRefuelGiftList();
        }else if(data.ret==1002){
            showToast(getString(R.string.game_start_tip1));
        }else if(data.ret==1003){
            showToast(getString(R.string.game_start_tip2));
        }else if(data.ret==1004){
            updatePlayer(data,mode);
        }
    }

    public void handleResponse(DeviceUserBaseBean data, int mode) {
        // Unlike handleResult, this method reads data without a null check. A success from a
        // different session token shows a toast and skips the refresh, while 1004 refreshes
        // whatever its mac.
        if(data.ret==1){
            if(!TextUtils.isEmpty(data.mac) && !TextUtils.equals(data.mac, GameRoomClient.getGameInstance().getToken())){
                showToast(getString(R.string.game_stop_tip1));
            }else {
                updatePlayer(data, mode);
            }
        }else if(data.ret==1004){
            updatePlayer(data,mode);
        }
    }

    private synchronized void startRound(int countdownSeconds) {
        // Flag 1 creates the dialog without showing it normally, so that its countdown mode can be
        // shown next.
        if(exitDialog==null){
            showExitDialog(1);
        }
        if(exitDialog!=null){
            exitDialog.showCountdown();
        }
        // Sets openState to 0 and starts a fresh screenshot tag and frame listener for the new
        // round.
        beginSession(0);
        // The parameter shadows the countdownSeconds field, which stays unchanged. onRoundStart
        // receives 1 (from confirm) or 2 (from timer expiry) after 2500 ms on the view's thread.
        binding.exitTime.postDelayed(() -> startRoundDelayed(countdownSeconds),2500L);
    }

    private void startRoundDelayed(int coins) {
        onRoundStart(coins);
    }

    private void registerFrameListener() {
        try {
            // Removing before adding keeps repeated beginSession calls from registering twice. A
            // failure during removal is logged and ignored.
            binding.surfaceView.removeFrameListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        binding.surfaceView.addFrameListener(this,1.0f);
    }

    private void compressScreenshot(String imagePath) {
        // Luban's ignoreBy(100) leaves files under 100 KB uncompressed. On error the original path
        // is passed instead, so onScreenshotReady gets a file on both success and error.
        Luban.with(this).ignoreBy(100)
                .load(imagePath).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(File file) {
                        onScreenshotReady(file);
                    }
                    @Override
                    public void onError(Throwable e) {
                        onScreenshotReady(new File(imagePath));
                    }
                }).launch();
    }

    @Override
    public void onFrame(Bitmap bitmap) {
        try {
            // Saves the frame under the session's shotTag together with rootLayout. An empty path
            // skips compression, and any exception is logged so rendering continues.
            String shotPath = AppUtils.saveFrameBitmap(this,shotTag, bitmap,binding.rootLayout);
            if(!TextUtils.isEmpty(shotPath)){
                compressScreenshot(shotPath);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void stopGiftAnimation(){
        // The binding check lets this run from onPause or from the animation callbacks even before
        // the views exist.
        if(binding!=null && binding.animRoot.getVisibility()==View.VISIBLE){
            binding.animRoot.setVisibility(View.GONE);
            binding.animLottie.cancelAnimation();
        }
    }

    public BannerViewPager<GiftNewUserBean> getGiftPager() {
        return binding.giftBanner;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The signal view is paused here and resumed in onResume. All four dialogs are dismissed,
        // and the gift animation stops so nothing is left showing over the paused screen.
        binding.ivWifi.pause();
        if(exitDialog!=null && exitDialog.isShowing()){
            exitDialog.dismiss();
        }
        if(shopDialog!=null && shopDialog.isShowing()){
            shopDialog.dismiss();
        }
        if(dareDialog!=null && dareDialog.isShowing()){
            dareDialog.dismiss();
        }
        if(depositDialog!=null && depositDialog.isShowing()){
            depositDialog.dismiss();
        }
        stopGiftAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.ivWifi.resume();
    }

    private void setupGiftAnimation() {
        try {
            // Plays only the last 30% of the animation. When it ends, stopGiftAnimation hides the
            // overlay; when it is cancelled, the overlay is hidden directly.
            binding.animLottie.setMinAndMaxProgress(0.7f, 1f);
            binding.animLottie.setRenderMode(RenderMode.HARDWARE);
            binding.animLottie.setAnimation("anim_gx.json");
            binding.animLottie.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {
                }
                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    stopGiftAnimation();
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

    public void hideCountdown() {
        // Restarts the exitTime timer when it is visible and leaves it on screen; onGiftResult
        // uses this before opening the deposit page.
        if(binding.exitTime.getVisibility()==View.VISIBLE){
            binding.exitTime.restartTimer();
        }
    }
}
