/*
 * Drives one remote game screen. It reads the chosen device and seat from the launch intent, joins
 * the room through GameRoomClient, and turns joystick, button and auto-play input into request
 * messages tagged with seatIndex. Data comes back by two routes: presenter HTTP results arrive
 * through the NmwGameView callbacks, and room events arrive as EventBus MessageBean posts handled
 * in onMessageEvent. The video link is set up by sending the local SDP through the presenter and
 * passing the answer to GameRtcManager. Fields such as seatIndex, sessionId, timerMode, depositTag
 * and roundState live in NmwGameBaseActivity and are shared by all these paths.
 */
package com.jalnevik.jswj.ui.game.nmw;

import android.text.TextUtils;
import android.view.View;

import util.DecimalUtils;

import account.GameRoomClient;
import account.RequestJsonBuilder;

import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.game.CardRetBean;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.DeviceUserBaseBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.bean.game.MessageBean;
import com.jalnevik.jswj.bean.game.ScoreCoinBean;
import com.jalnevik.jswj.bean.game.SdpBean;
import com.jalnevik.jswj.bean.hall.LotteryNumBean;
import com.jalnevik.jswj.ui.game.utils.GameRtcManager;
import com.jalnevik.jswj.utils.AppUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NmwGameActivity extends NmwGameBaseActivity<NmwGamePresenterImpl> implements NmwGameContract.NmwGameView {

    @Override
    public void createPresenter() {
        // The presenter must be attached before any load runs, because every HTTP result is
        // delivered back through its view reference.
        presenter = new NmwGamePresenterImpl();
        presenter.attachView(this);
    }

    @Override
    public void onGameMenuAction() {
        // With timerMode 1 the method only shows a toast, so no coin or gift request is sent.
        if (timerMode == 1) {
            showToast("挑战模式下禁止投币");
        } else {
            binding.exitRoot.reset();
            // Compares the displayed coin text with the device score taken from the intent. For
            // example, coin 20 against depositTag 10 pays directly, while coin 5 requests the
            // refuel gift list, which ends in showRefuelGift.
            if (DecimalUtils.isGreaterOrEqual(binding.dataCoin.getTextNull(), depositTag)) {
                //直接上币
                checkCoinAndPay();
            } else {
                //显示加油礼品
                requestRefuelGiftList();
            }
        }
    }

    @Override
    public void onAutoStartTimer() {
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildMoveRequest(1, seatIndex));
    }

    @Override
    public void sendJoystickCommand(int direction, boolean angleValid) {
        // Only timerMode 0 resets exitRoot on joystick input; other modes leave it running.
        if (timerMode == 0) binding.exitRoot.reset();
        // A direction of -1 sends a stop request. Any other value, 0 included, is sent as a move
        // in that direction.
        if (direction == -1) {
            GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildStopRequest(seatIndex));
        } else {
            GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildMoveRequest(direction, seatIndex));
        }
    }

    @Override
    public synchronized void onRetryStart(int coinSpend) {
        clearPendingFlag();
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildSettleExRequest(seatIndex, sessionId, coinSpend));
    }

    @Override
    public void onActionTriggered() {
        binding.exitRoot.reset();
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildMultipleRequest(seatIndex));
    }

    @Override
    public void onLongPressEnd() {
        if (timerMode == 0) binding.exitRoot.reset();
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildTypedOperationRequest(seatIndex));
    }

    @Override
    public void onAutoPlayEnabled() {
        if (timerMode == 0) binding.exitRoot.reset();
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildMoveRequest(0, seatIndex));
    }

    @Override
    public void initViews() {
        super.initViews();
        // EventBus throws if the same subscriber registers twice, so unregistering first lets
        // initViews run again without failing.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);

        // The "device" extra must be present, since device.score is read right away.
        DeviceLitBean device = (DeviceLitBean) getIntent().getSerializableExtra("device");
        startPending = getIntent().getIntExtra("quick", 0);
        pendingDuration = getIntent().getIntExtra("tzTime", 0);
        subtitleText = getIntent().getStringExtra("tzCoin");
        // A seat of -1 means the caller named no seat. The device's own seat and single stream
        // URLs are used then; otherwise the per-seat getters pick the mac and URLs for that seat.
        seatIndex = getIntent().getIntExtra("seat", -1);

        depositTag = device.score;
        depositSource = device.gameName;

        // The double button is shown only for gameType 6.
        binding.btnDouble.setVisibility(device.gameType == 6 ? View.VISIBLE : View.GONE);

        if (seatIndex == -1) {
            seatIndex = device.seat;
            streamUrl = device.serviceStreamUrl;
            sdpUrl = device.streamUrl;
            updateCoinTexts(device);
            GameRoomClient.getGameInstance().joinRoom(
                    device.gameMac, device.gameType, seatIndex, device.roomGroup,
                    device.teamNo, device.teamGroup, device.teamMange, depositSource);
        } else {
            streamUrl = device.getPStreamUrl(seatIndex);
            sdpUrl = device.getPSdpUrl(seatIndex);
            updateCoinTexts(device);
            GameRoomClient.getGameInstance().joinRoom(
                    device.getPGameMac(seatIndex), device.gameType, seatIndex, device.roomGroup,
                    device.teamNo, device.teamGroup, device.teamMange, depositSource);
        }
        // Callback registration is posted 100 ms later on the surface view's queue, so it runs
        // after the join call has been issued.
        binding.surfaceView.postDelayed(this::registerGameCallbacks, 100);
    }

    @Override
    public void onSeatLeave() {
        hideWaitTimer();
        // After a successful loadGameScore, onScoreUpdated sends the start-game request, so
        // leaving the seat here leads on to a new start only when checkGameAvailable allows it.
        if (checkGameAvailable()) {
            presenter.loadGameScore();
        }
    }

    @Override
    public void onAutoPlayStop() {
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildStopExRequest(seatIndex));
    }

    @Override
    public void onScreenshotReady(File file) {
        // Without a session id the screenshot is dropped. roundState goes to the server as the
        // upload type.
        if (!TextUtils.isEmpty(sessionId)) {
            presenter.uploadFile(file, sessionId, roundState);
        }
    }

    @Override
    public void onLocalSdp(String sdp) {
        // sdpUrl is the request target and "api" field, and streamUrl is the "streamurl".
        presenter.requestWebRtc(sdp, sdpUrl, streamUrl);
    }

    @Override
    public void showLotteryNum(boolean click, LotteryNumBean data) {
        // The count shows only when userNum is non-empty, is not "0", and lotteryIv is not GONE.
        // Even then it stays hidden while btnCleanMore is selected.
        if (!TextUtils.isEmpty(data.userNum) && !TextUtils.equals("0", data.userNum) && binding.lotteryIv.getVisibility() != View.GONE) {
            binding.lotteryTv.setVisibility(binding.btnCleanMore.isSelected() ? View.GONE : View.VISIBLE);
            binding.lotteryTv.showText(data.userNum);
        } else {
            binding.lotteryTv.setVisibility(View.GONE);
        }
        // The dialog opens on click even when the count label is hidden.
        if (click) getLotteryDialog().showLottery(data);
    }

    @Override
    public void onScoreUpdated(GameScoreCoinBean data) {
        showScoreCoin(data);
        // Within this class, this is where the start-game request is sent, and it follows each
        // successful loadGameScore.
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildStartGameRequest(seatIndex));
    }

    @Override
    public void showScoreCoin(GameScoreCoinBean data) {
        setScoreTexts(data.gameScore, data.gameCoin);
        binding.userIdMsg.start(data.currentTime);
    }

    @Override
    public void showGiftList(boolean showDialog, List<GiftNewUserBean> data) {
        // The showDialog flag is not used here. Banner visibility follows the btnCleanMore
        // selection instead.
        showGiftBanner(getBannerView(), binding.giftDeposit, binding.btnCleanMore.isSelected(), data);
    }

    @Override
    public void showRefuelGift(GiftNewUserBean data) {
        // The presenter passes null on error or on an empty list, and that case goes to
        // onGiftResult(0).
        if (data != null) {
            getChargeGiftDialog().bindGifts(1, data);
        } else {
            onGiftResult(0);
        }
    }

    @Override
    public void showPropCard(boolean showDialog, String cardId, String cardCount) {
        // The count label becomes visible only while the card button is visible, but its text is
        // updated in every case.
        if (binding.btnCard.getVisibility() == View.VISIBLE) {
            binding.btnCardNum.setVisibility(View.VISIBLE);
        }
        binding.btnCardNum.showText(cardCount);
        if (showDialog) {
            getInfoDialog().showCard(cardId, cardCount);
        }
    }

    @Override
    public void onSdpReceived(String originalSdp, SdpBean data) {
        // On a failed request the presenter passes null, and then no remote SDP is set.
        if (data != null && !TextUtils.isEmpty(data.sdp)) {
            GameRtcManager.getInstance().setRemoteSdp(data.sdp);
        }
    }

    @Override
    public void onUploadDone() {
        // Called after both success and failure of an upload. The notification is sent only when
        // roundState is 0.
        if (roundState == 0) AppUtils.notifyUpload(NmwGameActivity.this);
    }

    @Override
    public void onDepositClosed() {
        presenter.loadScoreCoin();
    }

    @Override
    public void onSpinState(boolean refresh) {
        presenter.loadGiftList(refresh);
    }

    @Override
    public void onStartExit(boolean highlight) {
        presenter.loadPropCard(highlight);
    }

    @Override
    public void onLotteryHidden(boolean click) {
        presenter.loadLotteryNum(click);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GameRtcManager.getInstance().release();
        // Set to null after release so that a later destroy path cannot release the player twice.
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
    }

    /**
     * Runs on the main thread so handlers can update views. event.obj is cast according to
     * event.what, so a mismatched payload throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageBean event) {
        int type = event.what;
        if (type == 0) {
            // Leaves the room before finishing, and skips finish if the activity is already
            // finishing.
            GameRoomClient.getGameInstance().leave();
            if (!isFinishing()) finish();
        } else if (type == 1) {
            requestRefuelGiftList();
        } else if (type == 2) {
            showToast((String) event.obj);
        } else if (type == 1001 || type == 1004) {
            bindDeviceUser((DeviceUserBaseBean) event.obj, type);
        } else if (type == 1002) {
            handleDeviceResponse((DeviceUserBaseBean) event.obj, type);
        } else if (type == 1003) {
            handleDeviceUpdate((DeviceUserBaseBean) event.obj, type);
        } else if (type == 1005) {
            ScoreCoinBean info2 = (ScoreCoinBean) event.obj;
            // Type 1005 only refreshes the score texts. Type 1006 shows the result first and then
            // refreshes them.
            setScoreTexts(info2.score, info2.coin);
        } else if (type == 1006) {
            ScoreCoinBean info3 = (ScoreCoinBean) event.obj;
            showScoreResult(info3);
            setScoreTexts(info3.score, info3.coin);
        } else if (type == 1007) {
            setRoomInfo((DeviceUserBaseBean) event.obj);
        } else if (type == 1009 || type == 1010) {
            // these events need no handling here
        } else if (type == 1014) {
            CardRetBean info = (CardRetBean) event.obj;
            // The layout mode is set in every case. An unseated user gets the waiting indicator,
            // while a seated one reloads the prop card quietly.
            setLayoutMode(info.cardIdOther);
            if (!isPlayerSeated()) {
                showWaitingIndicator(info.cardIdOther);
            } else {
                onStartExit(false);
            }
        } else if (type == 1016) {
            String biz = (String) event.obj;
            // An empty text leaves the notice hidden.
            if (!TextUtils.isEmpty(biz)) {
                binding.nofStopTv.showText(biz);
                binding.nofStopRoot.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing disables media and then pauses the room client. onResume reverses this order,
        // opening the room before enabling media.
        GameRtcManager.getInstance().setMediaEnabled(false, App.getSession().soundEnabled);
        GameRoomClient.getGameInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GameRoomClient.getGameInstance().open();
        GameRtcManager.getInstance().setMediaEnabled(true, App.getSession().soundEnabled);
        // All four refreshes pass false, so the presenter shows no loading indicator and no error
        // toasts while resuming.
        onDepositClosed();
        onStartExit(false);
        onSpinState(false);
        onLotteryHidden(false);
    }

    @Override
    public void requestRefuelGiftList() {
        presenter.getRefuelGiftList();
    }
}
