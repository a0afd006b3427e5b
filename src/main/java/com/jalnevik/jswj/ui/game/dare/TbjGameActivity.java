/*
 * Runs one seat of a live game room: initData reads the device bean and intent extras, picks the
 * default or seat-specific stream, SDP and device address, joins the room through GameRoomClient
 * and registers game listeners 100 ms later. User actions go either to the presenter or to the
 * room client as JSON requests from RequestJsonBuilder, while server pushes arrive as EventBus
 * MessageBean events routed by their what code. Shared fields such as seatIndex, gameId, roomCode,
 * roomLevel, screenshotName and frameMode link these paths. onPause pauses the client and media,
 * onResume reopens them and resets presenter toggles, and onDestroy releases RTC and sound.
 */
package com.jalnevik.jswj.ui.game.dare;

import android.text.TextUtils;
import android.view.View;

import util.DecimalUtils;

import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.bean.game.CardRetBean;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.DeviceUserBaseBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.bean.game.MessageBean;
import com.jalnevik.jswj.bean.game.ScoreCoinBean;
import com.jalnevik.jswj.bean.game.SdpBean;
import com.jalnevik.jswj.bean.game.TbjMsgBean;
import com.jalnevik.jswj.bean.hall.LotteryNumBean;
import com.jalnevik.jswj.bean.tz.TzInfoBean;
import com.jalnevik.jswj.ui.game.utils.GameRtcManager;
import com.jalnevik.jswj.utils.AppUtils;

import account.GameRoomClient;
import account.RequestJsonBuilder;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TbjGameActivity extends TbjGameBaseActivity<GamePresenter> implements TbjGameContract.TbjGameView {
    @Override
    public void createPresenter() {
        // The presenter must exist and be attached to this view before initData or any callback
        // calls presenter methods.
        presenter = new GamePresenter();
        presenter.attachView(this);
    }

    @Override
    public void initData() {
        super.initData();
        // EventBus refuses to register the same subscriber twice, so any earlier registration is
        // dropped first and a repeated initData stays safe.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        // The bean is used without a null check, so the "device" extra is required.
        DeviceLitBean deviceBean = (DeviceLitBean) getIntent().getSerializableExtra("device");
        pendingState = getIntent().getIntExtra("quick", 0);
        pendingProgressMax = getIntent().getIntExtra("tzTime", 0);
        roomName = getIntent().getStringExtra("tzCoin");

        // -1 means no seat was passed, and the device bean's default seat is used below.
        seatIndex = getIntent().getIntExtra("seat", -1);

        roomLevel = deviceBean.score;
        roomNumber = deviceBean.gameName;
        // Only game type 11 shows the online jackpot views, which event 1019 fills.
        if (deviceBean.gameType == 11) {
            binding.onlineAnim.setVisibility(View.VISIBLE);
            binding.onlineRoot.setVisibility(View.VISIBLE);
        } else {
            binding.onlineAnim.setVisibility(View.GONE);
            binding.onlineRoot.setVisibility(View.GONE);
        }

        // With no seat extra, the seat, stream URLs and device address come from the bean's plain
        // fields; otherwise the per-seat getters are indexed by seatIndex.
        if (seatIndex == -1) {
            seatIndex = deviceBean.seat;
            gameId = deviceBean.serviceStreamUrl;
            roomCode = deviceBean.streamUrl;

            updateLitInfo(deviceBean);

            GameRoomClient.getGameInstance().joinRoom(deviceBean.gameMac, deviceBean.gameType, seatIndex, deviceBean.roomGroup, deviceBean.teamNo, deviceBean.teamGroup, deviceBean.teamMange, roomNumber);
        } else {
            gameId = deviceBean.getPStreamUrl(seatIndex);
            roomCode = deviceBean.getPSdpUrl(seatIndex);

            updateLitInfo(deviceBean);
            GameRoomClient.getGameInstance().joinRoom(deviceBean.getPGameMac(seatIndex), deviceBean.gameType, seatIndex, deviceBean.roomGroup, deviceBean.teamNo, deviceBean.teamGroup, deviceBean.teamMange, roomNumber);
        }
        // Listener registration is queued 100 ms later on the main thread, after the join request
        // has been sent.
        binding.surfaceView.postDelayed(this::registerGameListeners, 100);
    }

    @Override
    public void onBidAllowed() {
        presenter.startGame();
    }

    @Override
    public void showLotteryNum(boolean showDialog, LotteryNumBean gameBean) {
        // The counter hides when the count is empty or "0" or the lottery icon is gone; otherwise
        // it hides only while clean-more is selected.
        if (TextUtils.isEmpty(gameBean.userNum) || TextUtils.equals("0", gameBean.userNum) || binding.lotteryIv.getVisibility() == View.GONE) {
            binding.lotteryTv.setVisibility(View.GONE);
        } else {
            binding.lotteryTv.setVisibility(binding.btnCleanMore.isSelected() ? View.GONE : View.VISIBLE);
            binding.lotteryTv.showText(gameBean.userNum);
        }
        if (showDialog) {
            getLotteryDialog().showLottery(gameBean);
        }
    }

    @Override
    public void onSettingsAction() {
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildTypedOperationRequest(seatIndex));
    }

    @Override
    public void updateScoreCoin(GameScoreCoinBean gameBean) {
        showScoreCoin(gameBean);

        // After the totals are shown, a start-game request is sent for this seat.
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildStartGameRequest(seatIndex));
    }

    @Override
    public void showScoreCoin(GameScoreCoinBean gameBean) {
        updateTotals(gameBean.gameScore, gameBean.gameCoin);
        binding.userIdMsg.start(gameBean.currentTime);
    }

    @Override
    public synchronized void onGameStart(int drawNum) {
        // Pending state is cleared before the settle request, which carries the current
        // screenshotName and the draw count.
        clearPendingState();
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildSettleExRequest(seatIndex, screenshotName, drawNum));
    }

    @Override
    public void showGiftUsers(boolean refreshList, List<GiftNewUserBean> list) {
        showGiftBanner(getGiftBanner() , binding.giftDeposit, binding.btnCleanMore.isSelected(),list);
    }

    @Override
    public void onLeave() {
        // Progress pauses in every case, but the next round is requested only when the network and
        // login check passes.
        pauseProgress();
        if (checkNetworkAndLogin()) {
            presenter.requestNextRound();
        }
    }

    @Override
    public void showGiftUser(GiftNewUserBean gift) {
        // A null gift is reported as result 0 rather than opening the gift dialog.
        if (gift == null) {
            onGiftResult(0);
            return;
        }

        getChargeGiftDialog().bindGifts(1, gift);
    }

    @Override
    public void onBid(int powderNum) {
        binding.exitRoot.reset();
        // The coin label is compared as a decimal string: "0.5" sends the powder request, while
        // "0" or an empty label resets the bid button and reports -1.
        if (DecimalUtils.isGreaterThan(binding.dataCoin.getTextNull(), "0")) {
            GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildPowderRequest(powderNum));
        } else {
            resetBidButton();
            onGiftResult(-1);
        }
    }

    @Override
    public void showPlayerName(boolean showDialog, String gameScore, String targetUid) {
        // The badge becomes visible only while the card button is visible, but its text is updated
        // either way.
        if (binding.btnCard.getVisibility() == View.VISIBLE) {
            binding.btnCardNum.setVisibility(View.VISIBLE);
        }
        binding.btnCardNum.showText(targetUid);
        if (showDialog) {
            getExtraDialog().showCard(gameScore, targetUid);
        }
    }

    @Override
    public void onScreenshotSaved(File file) {
        // With no screenshot name there is nothing to upload against, so the file is ignored.
        if (!TextUtils.isEmpty(screenshotName)) {
            presenter.uploadScreenshot(file, screenshotName, frameMode);
        }
    }

    @Override
    public void onSdpReceived(String sdpUrl, SdpBean sdpBean) {
        // A missing or empty SDP leaves the RTC session untouched.
        if (sdpBean == null || TextUtils.isEmpty(sdpBean.sdp)) {
            return;
        }
        GameRtcManager.getInstance().setRemoteSdp(sdpBean.sdp);
    }

    @Override
    public void showExitDialog() {
        // The exit confirmation appears only in frame mode 0.
        if (frameMode == 0) {
            AppUtils.showExitConfirm(this);
        }
    }

    @Override
    public void onRoomChanged(String access) {
        // The access value fills connectStream's device-address slot, together with the stored SDP
        // and stream URLs.
        presenter.connectStream(access, roomCode, gameId);
    }

    @Override
    public void onSpinState(boolean start) {
        presenter.setSoundOn(start);
    }

    @Override
    public void showTzInfo(boolean isAdd, TzInfoBean msgTzBean, List<AutoBean> list) {
        updateTzView(isAdd, binding.btnCleanMore.isSelected(), msgTzBean, list, binding.tzDateIv, binding.tzDateRoot, binding.tzDataTitle, binding.tzDate, binding.tzProgress, binding.tzProgressNum);

    }

    @Override
    public void onLotteryHidden(boolean isHidden) {
        presenter.setAutoPlay(isHidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GameRtcManager.getInstance().release();
        // Nulling the player after release makes a second onDestroy skip it.
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageBean event) {
        // Each code expects a fixed payload type, and a payload of another type throws
        // ClassCastException. Code 0 leaves the room and finishes once.
        if (event.what == 0) {
            GameRoomClient.getGameInstance().leave();
            if (!isFinishing()) {
                finish();
            }
        } else if (event.what == 1) {
            requestRefuelGiftList();
        } else if (event.what == 2) {
            showToast((String) event.obj);
        } else if (event.what == 1001) {
            DeviceUserBaseBean quicBean = (DeviceUserBaseBean) event.obj;
            updateSeatInfo(quicBean, 1001);
        } else if (event.what == 1002) {
            DeviceUserBaseBean quicBean = (DeviceUserBaseBean) event.obj;
            onGameStatus(quicBean, 1002);
        } else if (event.what == 1003) {
            DeviceUserBaseBean lbBean = (DeviceUserBaseBean) event.obj;
            onSeatUpdate(lbBean, 1003);
        } else if (event.what == 1004) {
            DeviceUserBaseBean lbBean = (DeviceUserBaseBean) event.obj;
            updateSeatInfo(lbBean, 1004);
        } else if (event.what == 1005) {
            ScoreCoinBean scoreBean = (ScoreCoinBean) event.obj;
            binding.exitRoot.reset();
            // With ret 3, a positive lottery count forces manual bidding, disables bidding if auto
            // is enabled and may recover coins, while a count of zero re-enables bidding. Ret 5
            // forces manual bidding, ret 4 is ignored, and any other ret is a normal score update.
            if (scoreBean.ret == 3) {
                if (scoreBean.lotteryNum > 0) {
                    setManualBid(true);
                    if (binding.btnAuto.isEnabled()) {
                        setBidEnabled(false);
                    }
                    if (scoreBean.recoveryNum > 0) {
                        onCoinRecovery(scoreBean);
                    }
                } else {
                    setManualBid(false);
                    setBidEnabled(true);
                }
            } else if (scoreBean.ret == 5) {
                setManualBid(true);
            } else if (scoreBean.ret != 4) {
                onScoreUpdate(false, scoreBean);
            }
        } else if (event.what == 1006) {
            ScoreCoinBean scoreBean = (ScoreCoinBean) event.obj;
            if (scoreBean == null) {
                return;
            }
            resetBidButton();
            // Ret 6 closes the tip dialog only if it is showing and then shows the server message;
            // any other ret uses the generic dismiss.
            if (scoreBean.ret == 6) {
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
                showToast(scoreBean.msg);
            } else {
                dismissTipDialog();
            }
        } else if (event.what == 1007) {
            DeviceUserBaseBean roomBean = (DeviceUserBaseBean) event.obj;
            updateRoomInfo(roomBean);
        } else if (event.what == 1008) {
            ScoreCoinBean scoreBean = (ScoreCoinBean) event.obj;
            onScoreUpdate(true, scoreBean);
        } else if (event.what == 1009 || event.what == 1010) {

        } else if (event.what == 1011) {
            resetBidButton();
            showRoomDialog((Integer) event.obj);
        } else if (event.what == 1014) {
            CardRetBean cardRetBean = (CardRetBean) event.obj;
            // The view mode comes from the other card id; unseated viewers get the timer, while
            // seated players have the mic turned off.
            setViewMode(cardRetBean.cardIdOther);
            if (!isSeated()) {
                showTimer(cardRetBean.cardIdOther);
            } else {
                onJoinQueue(false);
            }
        } else if (event.what == 1015) {

        } else if (event.what == 1016) {
            String msg = (String) event.obj;
            if (!TextUtils.isEmpty(msg)) {
                binding.nofStopTv.showText(msg);
                binding.nofStopRoot.setVisibility(View.VISIBLE);
            }
        } else if (event.what == 1019) {
            // The four jackpot fields are copied straight from the message, and a null payload
            // leaves the current values.
            if (event.obj != null) {
                TbjMsgBean msgBean = (TbjMsgBean) event.obj;
                binding.onlineJp1Score.showText(msgBean.jp1);
                binding.onlineJp2Score.showText(msgBean.jp2);
                binding.onlineJp3Score.showText(msgBean.jp3);
                binding.onlineAllScore.showText(msgBean.all);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Media is cut before the client pauses, and onResume reverses that order, carrying the
        // session's sound flag both times.
        GameRtcManager.getInstance().setMediaEnabled(false, App.getSession().soundEnabled);
        GameRoomClient.getGameInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GameRoomClient.getGameInstance().open();
        GameRtcManager.getInstance().setMediaEnabled(true, App.getSession().soundEnabled);
        // On each resume the presenter's toggles return to their defaults: state refresh, mic off,
        // sound off, speaker off when tz is enabled, and auto-play off.
        onDepositClosed();
        onJoinQueue(false);
        onSpinState(false);
        refreshTzStatus(false);
        onLotteryHidden(false);
    }

    @Override
    public void onCoinRewardReceived(GameScoreCoinBean gameBean) {
        showScoreCoin(gameBean);
        // Unparsable coin text becomes 0. For example, coin "5" with roomLevel "10" reports -1,
        // while coin "12" with roomLevel "10" opens the auto-bid dialog with 12.
        int powderNum = DecimalUtils.parseIntOr(gameBean.gameCoin, 0);
        if (powderNum < 2 || DecimalUtils.isLessThan(gameBean.gameCoin, roomLevel)) {
            onGiftResult(-1);
        } else {
            showAutoBidDialog(powderNum);
        }
    }

    @Override
    public void onDepositClosed() {
        presenter.refreshGameState();
    }

    @Override
    public void onJoinQueue(boolean isJoined) {
        presenter.setMicEnabled(isJoined);
    }

    @Override
    public void requestRefuelGiftList() {
        presenter.getRefuelGiftList();
    }

    @Override
    public void refreshTzStatus(boolean isStart) {
        // Without tz enabled the speaker setting is left unchanged.
        if (isTzEnabled()) {
            presenter.setSpeakerOn(isStart);
        }
    }
}
