/*
 * Runs one seat of a bbl game room. initData reads the room and seat from the intent, joins the
 * room through GameRoomClient and subscribes to EventBus messages. Player actions become
 * seat-indexed requests on that client, while presenter callbacks update the coin, gift, lottery
 * and challenge views. Base-class dialog and lifecycle hooks map onto GamePresenter toggles, which
 * onResume resets to false. onMessageEvent handles room messages by their what code, and onPause
 * and onDestroy pause or release the connection, the RTC media and the subscription.
 */
package com.jalnevik.jswj.ui.game.bbl;

import android.text.TextUtils;
import android.view.View;

import account.GameRoomClient;
import account.RequestJsonBuilder;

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
import com.jalnevik.jswj.bean.hall.LotteryNumBean;
import com.jalnevik.jswj.bean.tz.TzInfoBean;
import com.jalnevik.jswj.ui.game.utils.GameRtcManager;
import com.jalnevik.jswj.utils.AppUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Game screen that passes view events to GamePresenter and sends seat-indexed requests through the
 * shared GameRoomClient connection.
 */
public class BblGameActivity extends BblGameBaseActivity<GamePresenter> implements BblContract.BblView {

    @Override
    public void createPresenter() {
        presenter = new GamePresenter();
        presenter.attachView(this);
    }

    @Override
    public synchronized void onRoundStart(int seatStatus) {
        clearLeaveFlag();
        // Clears the leave flag, then sends a settle request for the current seat and screenshot tag.
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildSettleExRequest(seatIndex, shotTag, seatStatus));
    }

    @Override
    public void onWatchStart() {
        // When progressMode is 0, each of these actions restarts the exit countdown; otherwise the
        // countdown keeps running.
        if (progressMode == 0) {
            binding.exitTime.restartTimer();
        }
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildTypedOperationRequest(seatIndex));
    }

    @Override
    public void initData() {
        super.initData();
        // Unregistering first prevents EventBus from throwing on a second registration of the same
        // subscriber if initData runs again.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        // The intent must carry a device extra, because roomInfo is dereferenced directly. quick,
        // tzTime and seat default to 0, 0 and -1.
        DeviceLitBean roomInfo = (DeviceLitBean) getIntent().getSerializableExtra("device");
        leaveFlag = getIntent().getIntExtra("quick", 0);
        countdownSeconds = getIntent().getIntExtra("tzTime", 0);
        gameId = getIntent().getStringExtra("tzCoin");
        seatIndex = getIntent().getIntExtra("seat", -1);
        gameCode = roomInfo.score;
        roomNumber = roomInfo.gameName;
        // A seat of -1 means no seat was passed, so the room's own seat, stream URLs and gameMac
        // are used. Otherwise the per-seat getters supply these values for the chosen index.
        // gameMode receives a service stream URL and roomName a stream URL, and onTaskCallback
        // passes them back in that same pairing.
        if (seatIndex == -1) {
            seatIndex = roomInfo.seat;
            gameMode = roomInfo.serviceStreamUrl;
            roomName = roomInfo.streamUrl;
            updateOpenInfo(roomInfo);
            GameRoomClient.getGameInstance().joinRoom(roomInfo.gameMac, roomInfo.gameType, seatIndex, roomInfo.roomGroup, roomInfo.teamNo, roomInfo.teamGroup,
                    roomInfo.teamMange, roomNumber);
        } else {
            gameMode = roomInfo.getPStreamUrl(seatIndex);
            roomName = roomInfo.getPSdpUrl(seatIndex);
            updateOpenInfo(roomInfo);
            GameRoomClient.getGameInstance().joinRoom(roomInfo.getPGameMac(seatIndex), roomInfo.gameType, seatIndex, roomInfo.roomGroup, roomInfo.teamNo, roomInfo.teamGroup,
                    roomInfo.teamMange, roomNumber);
        }
        // Game listeners are bound 100 ms later through the surface view's message queue, after
        // this method has returned.
        binding.surfaceView.postDelayed(this::bindGameListeners, 100);
    }

    @Override
    public void onVipPlayStart() {
        if (progressMode == 0) {
            binding.exitTime.restartTimer();
        }
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildMoveRequest(1, seatIndex));
    }

    @Override
    public void onPlayStart() {
        if (progressMode == 0) {
            binding.exitTime.restartTimer();
        }
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildMultipleRequest(seatIndex));
    }

    @Override
    public void onLeaveGame() {
        pauseTimer();
        // The settle request is sent only when the network check passes; the timer is paused
        // either way.
        if (checkNetworkReady()) {
            presenter.settle();
        }
    }

    @Override
    public void onHoldStart() {
        // When progressMode is 1, this only shows a toast and leaves the exit timer alone.
        // Otherwise the coin text is compared with gameCode, the room's score. For example, 50
        // against 20 requests a coin gift, while 10 against 20 fetches the refuel gift list.
        if (progressMode == 1) {
            showToast("挑战模式下禁止投币");
        } else {
            binding.exitTime.restartTimer();
            if (DecimalUtils.isGreaterOrEqual(binding.dataCoin.getTextNull(), gameCode)) {
                requestCoinGift();
            } else {
                requestRefuelGiftList();
            }
        }
    }

    @Override
    public void onScreenshotReady(File file) {
        // Nothing is uploaded until a screenshot tag has been set.
        if (!TextUtils.isEmpty(shotTag)) {
            presenter.uploadRecord(file, shotTag, openState);
        }
    }

    @Override
    public void requestRefuelGiftList() {
        presenter.getRefuelGiftList();
    }

    @Override
    public void showLotteryNum(boolean showDialog, LotteryNumBean lotteryNumBean) {
        // The count badge is hidden when there is no count, when the count is "0" or when the
        // lottery icon is GONE. Otherwise btnCleanMore's selected state hides it, the same flag
        // that other calls pass as hidden. The dialog depends only on showDialog.
        if (TextUtils.isEmpty(lotteryNumBean.userNum) || TextUtils.equals("0", lotteryNumBean.userNum) || binding.lotteryIv.getVisibility() == View.GONE) {
            binding.lotteryTv.setVisibility(View.GONE);
        } else {
            binding.lotteryTv.setVisibility(binding.btnCleanMore.isSelected() ? View.GONE : View.VISIBLE);
            binding.lotteryTv.refreshText(lotteryNumBean.userNum);
        }
        if (showDialog) {
            getLotteryDialog().showLottery(lotteryNumBean);
        }
    }

    @Override
    public void onTaskCallback(String s) {
        presenter.sendChatMessage(s, roomName, gameMode);
    }

    @Override
    public void onScoreCoinGained(GameScoreCoinBean gameCoin) {
        // The views are updated before the start-game request is sent for this seat.
        updateScoreCoin(gameCoin);
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildStartGameRequest(seatIndex));
    }

    @Override
    public void updateScoreCoin(GameScoreCoinBean gameCoin) {
        updateTotals(gameCoin.gameScore, gameCoin.gameCoin);
        binding.userIdMsg.start(gameCoin.currentTime);
    }

    @Override
    public void showGiftList(boolean showDialog, List<GiftNewUserBean> giftNewUsers) {
        showGiftBanner(getGiftPager(), binding.giftDeposit, binding.btnCleanMore.isSelected(), giftNewUsers);
    }

    @Override
    public void showNewUserGift(GiftNewUserBean giftNewUserBean) {
        // A null gift reports onGiftResult(0) at once instead of opening the charge dialog.
        if (giftNewUserBean == null) {
            onGiftResult(0);
        } else {
            getChargeGiftDialog().bindGifts(1, giftNewUserBean);
        }
    }

    @Override
    public void showUserMessage(boolean showDialog, String message, String mId) {
        // The number badge is revealed only while the card button is visible, but its text is
        // refreshed either way.
        if (binding.btnCard.getVisibility() == View.VISIBLE) {
            binding.btnCardNum.setVisibility(View.VISIBLE);
        }
        binding.btnCardNum.refreshText(mId);
        if (showDialog) {
            getShopDialog().showCard(message, mId);
        }
    }

    @Override
    public void onSdpReceived(String mId, SdpBean sdpBean) {
        // Null or empty SDP answers are dropped without touching the RTC session.
        if (sdpBean != null && !TextUtils.isEmpty(sdpBean.sdp)) {
            GameRtcManager.getInstance().setRemoteSdp(sdpBean.sdp);
        }
    }

    @Override
    public void onCountdownEnd() {
        // The exit tip appears only when openState is 0.
        if (openState == 0) {
            AppUtils.showExitTip(this);
        }
    }

    @Override
    public void onSpinState(boolean b) {
        presenter.setChatEnabled(b);
    }

    @Override
    public void updateTzState(boolean formDialog, TzInfoBean dataBlock, List<AutoBean> giftNameBlock) {
        updateTzView(formDialog, binding.btnCleanMore.isSelected(), dataBlock, giftNameBlock, binding.tzDateIv, binding.tzDateToggle, binding.tzDataTitle, binding.tzDate, binding.tzProgress, binding.tzProgressNum);
    }

    @Override
    public void onDialogDismissed() {
        presenter.resetGame();
    }

    @Override
    public void onLotteryHidden(boolean showDialog) {
        presenter.setAutoBet(showDialog);
    }

    @Override
    public void onAdRequest(boolean enabled) {
        presenter.setCoinLocked(enabled);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy destroys the dialogs first; then the subscription, RTC session and sound
        // player are released. soundPlayer is set to null so a second call skips it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GameRtcManager.getInstance().release();
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
    }

    /**
     * Runs on the main thread. Each what code expects a matching type in event.obj and casts it
     * directly, so a mismatched object throws ClassCastException. Codes 1009, 1010, 1015 and any
     * unlisted code do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageBean event) {
        if (event.what == 0) {
            GameRoomClient.getGameInstance().leave();
            // Guards against calling finish again when a leave message arrives while the activity
            // is already finishing.
            if (!isFinishing()) {
                finish();
            }
        } else if (event.what == 1) {
            requestRefuelGiftList();
        } else if (event.what == 2) {
            String alertMsg = (String) event.obj;
            showToast(alertMsg);
        } else if (event.what == 1001) {
            DeviceUserBaseBean mJsonDataBlock = (DeviceUserBaseBean) event.obj;
            updatePlayer(mJsonDataBlock, 1001);
        } else if (event.what == 1002) {
            DeviceUserBaseBean mJsonDataBlock = (DeviceUserBaseBean) event.obj;
            handleResult(mJsonDataBlock, 1002);
        } else if (event.what == 1003) {
            DeviceUserBaseBean mJsonDataBlock = (DeviceUserBaseBean) event.obj;
            handleResponse(mJsonDataBlock, 1003);
        } else if (event.what == 1004) {
            DeviceUserBaseBean mJsonDataBlock = (DeviceUserBaseBean) event.obj;
            updatePlayer(mJsonDataBlock, 1004);
        } else if (event.what == 1005) {
            ScoreCoinBean dataBlock = (ScoreCoinBean) event.obj;
            updateTotals(dataBlock.score, dataBlock.coin);
        } else if (event.what == 1006) {
            ScoreCoinBean dataBlock = (ScoreCoinBean) event.obj;
            showDareDialog(dataBlock);
            updateTotals(dataBlock.score, dataBlock.coin);
        } else if (event.what == 1007) {
            DeviceUserBaseBean mJsonDataBlock = (DeviceUserBaseBean) event.obj;
            updateRoomInfo(mJsonDataBlock);
        } else if (event.what == 1009 || event.what == 1010) {
            // ignored
        } else if (event.what == 1013) {
            // Coin info from code 1013 is applied only while a session is logged in.
            if (App.getSession().isLogin()) {
                ScoreCoinBean dataBlock = (ScoreCoinBean) event.obj;
                updateCoinInfo(dataBlock);
            }
        } else if (event.what == 1014) {
            CardRetBean dataBlock = (CardRetBean) event.obj;
            setHeadMode(dataBlock.cardIdOther);
            // If this user is playing, the coin lock is released; otherwise the other player's
            // card id drives the timer view.
            if (isSelfPlaying()) {
                onAdRequest(false);
            } else {
                showTimerView(dataBlock.cardIdOther);
            }
        } else if (event.what == 1015) {
            // ignored
        } else if (event.what == 1016) {
            String sValue = (String) event.obj;
            if (!TextUtils.isEmpty(sValue)) {
                binding.nofStopTv.refreshText(sValue);
                binding.nofStopRoot.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        // super.onPause dismisses the dialogs first, and their dismiss listeners can reach the
        // presenter before media is muted and the room connection is paused.
        super.onPause();
        GameRtcManager.getInstance().setMediaEnabled(false, App.getSession().soundEnabled);
        GameRoomClient.getGameInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GameRoomClient.getGameInstance().open();
        GameRtcManager.getInstance().setMediaEnabled(true, App.getSession().soundEnabled);
        // After the connection and media reopen, every presenter toggle is reset to false: game
        // reset, coin lock, chat, seat lock (only for game types accepted by isTzEnabled) and auto
        // bet.
        onDialogDismissed();
        onAdRequest(false);
        onSpinState(false);
        refreshTzStatus(false);
        onLotteryHidden(false);
    }

    @Override
    public void refreshTzStatus(boolean showDialog) {
        // Overrides the base hook so that challenge clicks, timer expiry and dialog dismissal
        // reach the presenter, but only for game types accepted by isTzEnabled.
        if (isTzEnabled()) {
            presenter.setSeatLocked(showDialog);
        }
    }
}
