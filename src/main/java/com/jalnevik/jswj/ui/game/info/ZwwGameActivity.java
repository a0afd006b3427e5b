/*
 * Runs a remote game room screen. initData reads the device and seat from the launch intent, picks
 * the stream and signalling URLs for that seat, joins the room through the GameRoomClient
 * singleton and registers for EventBus events. Player actions such as moves, stop, start, grasp
 * and settle become requests built by RequestJsonBuilder and sent over that same client. Room
 * messages arrive as MessageBean events on the main thread and are dispatched by their numeric
 * what code. Video goes through GameRtcManager: the local SDP is passed to the presenter, and an
 * SDP bean handed to onSdpReceived is applied as the remote description.
 */
package com.jalnevik.jswj.ui.game.info;

import android.text.TextUtils;
import android.view.View;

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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import account.GameRoomClient;
import account.RequestJsonBuilder;

public class ZwwGameActivity extends ZwwGameBaseActivity<GameInfoPresenter> implements ZwwGameBaseInterfaces.GameDataCallback {

    @Override
    public void sendCatchCommand(int direction, boolean isDown) {
        // A direction of -1 is sent as a stop request, and any other value is sent as a move in
        // that direction; isDown is not read here.
        if (direction == -1) {
            GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildStopRequest(1));
        } else {
            GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildMoveRequest(direction, 1));
        }
    }

    @Override
    public synchronized void setExitPending(boolean cleared) {
        // exitRoot is stopped only when cleared is false, and the settle request's last argument
        // is 2 when cleared and 1 otherwise.
        if (!cleared) {
            binding.exitRoot.stop();
        }
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildSettleExRequest(1, "",
                cleared ? 2 : 1));
    }

    @Override
    public synchronized void showWaitingDialog() {
        // The countdown is hidden in every case, but the presenter's onCancel runs only if
        // checkCanPlay passes.
        hideCountdown();
        if (checkCanPlay()) {
            presenter.onCancel();
        }
    }

    @Override
    public void onPlayStarted() {
        // canLeave stays false from here until a 1006 message in onMessageEvent sets it back to
        // true.
        canLeave = false;
        binding.exitRoot.stop();
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildPowderRequest(1));
    }

    @Override
    public void onGrasp() {
        // The pending flag is cleared before the operation request goes out.
        clearPendingFlag();
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildOperationRequest());
    }

    @Override
    public void onLocalSdp(String sdp) {
        // sdpUrl and streamUrl are the fields set in initData, so this relies on initData having
        // run first.
        presenter.requestWebRtc(sdp, sdpUrl, streamUrl);
    }

    @Override
    public void createPresenter() {
        this.presenter = new GameInfoPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Unregistering before registering keeps a repeated initData from registering twice, which
        // EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        // The "device" extra is required, because bean is dereferenced below without a null check.
        DeviceLitBean bean = (DeviceLitBean) getIntent().getSerializableExtra("device");
        roundFlag = getIntent().getIntExtra("quick", 0);
        pendingTime = getIntent().getIntExtra("tzTime", 0);
        deviceMac = getIntent().getStringExtra("tzCoin");
        // The seat extra defaults to -1, which selects the branch that takes seat, URLs and mac
        // straight from the bean; any other value looks them up per seat.
        seatIndex = getIntent().getIntExtra("seat", -1);
        gameName = bean.score;
        roomNum = bean.gameName;
        if (seatIndex == -1) {
            seatIndex = bean.seat;
            streamUrl = bean.serviceStreamUrl;
            sdpUrl = bean.streamUrl;
            updateCoinInfo(bean);
            GameRoomClient.getGameInstance().joinRoom(bean.gameMac, bean.gameType,
            seatIndex, bean.roomGroup,
                    bean.teamNo, bean.teamGroup, bean.teamMange, roomNum);
        } else {
            streamUrl = bean.getPStreamUrl(seatIndex);
            sdpUrl = bean.getPSdpUrl(seatIndex);
            updateCoinInfo(bean);
            GameRoomClient.getGameInstance().joinRoom(bean.getPGameMac(seatIndex),
            bean.gameType, seatIndex,
                    bean.roomGroup, bean.teamNo, bean.teamGroup, bean.teamMange,
                    roomNum);
        }
        // initCoinSync is posted to run 100 ms later on the surface view's message queue instead
        // of being called directly.
        binding.surfaceView.postDelayed(this::initCoinSync, 100L);
    }

    @Override
    public void onLotteryResult(boolean share, LotteryNumBean bean) {
        // The lottery badge is hidden when the count is empty, equals "0", or the lottery icon is
        // gone. Otherwise it shows only while btnCleanMore is unselected; for example, userNum "3"
        // with btnCleanMore unselected shows "3".
        if (TextUtils.isEmpty(bean.userNum) || TextUtils.equals("0", bean.userNum)
                || binding.lotteryIv.getVisibility() == View.GONE) {
            binding.lotteryTv.setVisibility(View.GONE);
        } else {
            binding.lotteryTv.setVisibility(!binding.btnCleanMore.isSelected() ? View.VISIBLE : View.GONE);
            binding.lotteryTv.showText(bean.userNum);
        }
        // The lottery dialog opens only when share is true, whatever the badge state.
        if (share) {
            getLotteryDialog().showLottery(bean);
        }
    }

    @Override
    public void onScoreCoinUpdate(GameScoreCoinBean bean) {
        // Reuses the failure path to refresh scores and the timer, then also sends the start-game
        // request.
        onScoreCoinFailed(bean);
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildStartGameRequest(1));
    }

    @Override
    public void onScoreCoinFailed(GameScoreCoinBean bean) {
        showScores(bean.gameScore, bean.gameCoin);
        binding.userIdMsg.start(bean.currentTime);
    }

    @Override
    public void onGiftListLoaded(boolean draw, List<GiftNewUserBean> gifts) {
        showGiftBanner(getBannerPager(), binding.giftDeposit, binding.btnCleanMore.isSelected(), gifts);
    }

    @Override
    public void onGiftSelected(GiftNewUserBean gift) {
        // A null gift is reported as a gift result of 0 instead of opening the charge dialog.
        if (gift == null) {
            onGiftResult(0);
        } else {
            getChargeGiftDialog().bindGifts(1, gift);
        }
    }

    @Override
    public void onDismissCallback() {
        presenter.onClose();
    }

    @Override
    public void onGameResult(boolean captured, String value, String type) {
        // btnCardNum becomes visible only while btnCard is visible, but its text is updated either
        // way, and the tip dialog appears only on a capture.
        if (binding.btnCard.getVisibility() == View.VISIBLE) {
            binding.btnCardNum.setVisibility(View.VISIBLE);
        }
        binding.btnCardNum.showText(type);
        if (captured) {
            getTipDialog().showCard(value, type);
        }
    }

    @Override
    public void onBuyCoinResult(boolean result) {
        presenter.onCoinChanged(result);
    }

    @Override
    public void onSdpReceived(String sdpUrl, SdpBean bean) {
        // A missing bean or empty sdp is ignored, leaving the current remote description
        // untouched.
        if (bean == null || TextUtils.isEmpty(bean.sdp)) {
            return;
        }
        GameRtcManager.getInstance().setRemoteSdp(bean.sdp);
    }

    @Override
    public void onSpinState(boolean playing) {
        presenter.onLoadingChanged(playing);
    }

    @Override
    public void onLotteryHidden(boolean hidden) {
        presenter.onStateChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GameRtcManager.getInstance().release();
        // The players are nulled after release so that a later release is not attempted.
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        if (bgmPlayer != null) {
            bgmPlayer.release();
            bgmPlayer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageBean event) {
        int type = event.what;
        // Code 0 leaves the room and finishes the activity unless it is already finishing.
        if (type == 0) {
            GameRoomClient.getGameInstance().leave();
            if (!isFinishing()) {
                finish();
            }
        } else if (type == 1) {
            // For code 1, the playing user gets a non-cleared exit (exitRoot stopped, settle sent
            // with 1) and a refuel gift request, while other users only see the message text.
            if (isPlayingSelf()) {
                setExitPending(false);
                requestRefuelGiftList();
            } else {
                showToast((String) event.obj);
            }
        } else if (type == 2) {
            showToast((String) event.obj);
        } else if (type == 1001) {
            // Codes 1001 and 1004 both go to updatePlayerInfo. For every code, event.obj must
            // match the cast shown, or a ClassCastException is thrown.
            updatePlayerInfo((DeviceUserBaseBean) event.obj);
        } else if (type == 1002) {
            onDeviceUserUpdated((DeviceUserBaseBean) event.obj);
        } else if (type == 1003) {
            onDeviceStatusChanged((DeviceUserBaseBean) event.obj);
        } else if (type == 1004) {
            updatePlayerInfo((DeviceUserBaseBean) event.obj);
        } else if (type == 1005) {
            ScoreCoinBean bean = (ScoreCoinBean) event.obj;
            showScores(bean.score, bean.coin);
        } else if (type == 1006) {
            // Code 1006 re-enables leaving, which onPlayStarted had disabled.
            canLeave = true;
            ScoreCoinBean bean = (ScoreCoinBean) event.obj;
            showScores(bean.score, bean.coin);
            onScoreCoinReceived(bean);
        } else if (type == 1009 || type == 1010) {
            // These events need no handling here.
        } else if (type == 1014) {
            CardRetBean bean = (CardRetBean) event.obj;
            // For code 1014, a spectator gets the wait timer for the other card id, while the
            // playing user resets the coin-buy state through onBuyCoinResult(false).
            setVisitorState(bean.cardIdOther);
            if (!isPlayingSelf()) {
                showWaitTimer(bean.cardIdOther);
            } else {
                onBuyCoinResult(false);
            }
        } else if (type == 1016) {
            String d = (String) event.obj;
            // Empty text leaves the stop notice hidden.
            if (!TextUtils.isEmpty(d)) {
                binding.nofStopTv.showText(d);
                binding.nofStopRoot.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Media is disabled while paused, but the session's sound setting is still passed so it is
        // stored for resume.
        GameRtcManager.getInstance().setMediaEnabled(false, App.getSession().soundEnabled);
        GameRoomClient.getGameInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GameRoomClient.getGameInstance().open();
        GameRtcManager.getInstance().setMediaEnabled(true, App.getSession().soundEnabled);
        // After reopening, the presenter state is reset: the dialog is closed, the coin result is
        // false, loading is off and the lottery is not hidden.
        onDismissCallback();
        onBuyCoinResult(false);
        onSpinState(false);
        onLotteryHidden(false);
    }

    @Override
    public void requestRefuelGiftList() {
        presenter.getRefuelGiftList();
    }
}
