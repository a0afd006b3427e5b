/*
 * Runs the game screen. It reads the device and seat from the intent, joins the room through
 * GameRoomClient, and sends player input to the room as requests built by RequestJsonBuilder:
 * direction, fire, long-press actions and timer ticks. Presenter results come back through the
 * MgcGameView callbacks, which update bindings or open dialogs, and some of them start the next
 * step (a loaded score sends the start-game request). Room pushes arrive over EventBus as
 * MessageBean on the main thread and are dispatched by their what code. onResume reopens the room
 * and media and refreshes the side data; onPause pauses both.
 */
package com.jalnevik.jswj.ui.game.mgc;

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
import com.jalnevik.jswj.bean.game.ShMsgBean;
import com.jalnevik.jswj.bean.hall.LotteryNumBean;
import com.jalnevik.jswj.bean.tz.TzInfoBean;
import com.jalnevik.jswj.ui.game.utils.GameRtcManager;
import com.jalnevik.jswj.utils.AppUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import account.GameRoomClient;
import account.RequestJsonBuilder;

public class MgcGameActivity extends MgcGameBaseActivity<MgcGamePresenterImpl> implements MgcGameContract.MgcGameView {

    @Override
    public void createPresenter() {
        // The presenter must be attached before any load call, because every presenter callback is
        // delivered through view, which attachView sets here.
        presenter = new MgcGamePresenterImpl();
        presenter.attachView(this);
    }

    @Override
    public void onBgmStart() {
        // When timerMode is 1 the action is refused with a toast and nothing is reset or
        // requested.
        if (this.timerMode == 1) {
            showToast("挑战模式下禁止添加火药");
        } else {
            binding.exitRoot.reset();
            // Compares the coin text with gameName, which initViews fills from the device's score
            // field. At or above it the invite dialog opens; below it the refuel gift list is
            // requested, and its result arrives in showRefuelGift.
            if (DecimalUtils.isGreaterOrEqual(binding.dataCoin.getTextNull(), gameName)) {
                showInviteDialog();
            } else {
                requestRefuelGiftList();
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Unregistering first keeps a repeated initViews from registering this subscriber twice,
        // which EventBus rejects.
        EventBus.getDefault().unregister(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        // The device extra is dereferenced without a check, so the activity must be started with
        // it.
        DeviceLitBean deviceLitBean = (DeviceLitBean) getIntent().getSerializableExtra("device");
        int seat = getIntent().getIntExtra("seat", -1);
        this.pendingFlag = getIntent().getIntExtra("quick", 1);
        this.pendingScore = getIntent().getIntExtra("tzTime", 0);
        this.shareText = getIntent().getStringExtra("tzCoin");
        this.seatIndex = seat;
        this.gameName = deviceLitBean.score;
        this.roomNum = deviceLitBean.gameName;
        // A seat of -1 is the default when the intent carries no seat. In that case the seat,
        // stream URLs and game MAC come from the device's own fields; otherwise the per-seat
        // getters are used with the given seat.
        if (seat == -1) {
            this.seatIndex = deviceLitBean.seat;
            this.tipTextTop = deviceLitBean.serviceStreamUrl;
            this.tipTextBottom = deviceLitBean.streamUrl;
            updateOpenInfo(deviceLitBean);
            GameRoomClient.getGameInstance().joinRoom(deviceLitBean.gameMac, deviceLitBean.gameType, seatIndex, deviceLitBean.roomGroup, deviceLitBean.teamNo, deviceLitBean.teamGroup, deviceLitBean.teamMange, this.roomNum);
        } else {
            this.tipTextTop = deviceLitBean.getPStreamUrl(seat);
            this.tipTextBottom = deviceLitBean.getPSdpUrl(seat);
            updateOpenInfo(deviceLitBean);
            GameRoomClient.getGameInstance().joinRoom(deviceLitBean.getPGameMac(this.seatIndex), deviceLitBean.gameType, seatIndex, deviceLitBean.roomGroup, deviceLitBean.teamNo, deviceLitBean.teamGroup, deviceLitBean.teamMange, this.roomNum);
        }
        // Listener registration is posted 100 ms later on the surface view, so it runs on the main
        // thread after joinRoom has been issued.
        binding.surfaceView.postDelayed(this::registerListeners, 100);
    }

    @Override
    public void onDirectionCommand(int direction, boolean isDirectionChanged, int seatIndex) {
        // A direction of -1 means release and only sends stop. A changed direction sends stop
        // before the new move, so switching from 2 to 3 sends stop and then move(3). Moves are
        // dropped while leaveDialog is showing.
        if (direction == -1) {
            GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildStopRequest(seatIndex));
        } else {
            if (isDirectionChanged) {
                GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildStopRequest(seatIndex));
            }
            if (leaveDialog == null || !leaveDialog.isShowing()) {
                GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildMoveRequest(direction, seatIndex));
            }
        }
    }

    @Override
    public synchronized void onTimerTick(int time) {
        this.clearPendingFlag();
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildSettleExRequest(seatIndex, screenshotName, time));
    }

    @Override
    public void onFireCommand() {
        // Fire does nothing while no seat is held (seatIndex -1).
        if (seatIndex != -1) {
            GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildMultipleRequest(seatIndex));
        }
    }

    @Override
    public void showLotteryNum(boolean isShowDialog, LotteryNumBean bean) {
        // The badge is hidden when the count is empty or "0", or when the lottery button is gone.
        // Otherwise it is hidden only while btnCleanMore is selected. The dialog still opens
        // whenever isShowDialog is true.
        if (TextUtils.isEmpty(bean.userNum) || TextUtils.equals("0", bean.userNum) || binding.btnLottery.getVisibility() == View.GONE) {
            binding.lotteryTv.setVisibility(View.GONE);
        } else {
            binding.lotteryTv.setVisibility(binding.btnCleanMore.isSelected() ? View.GONE : View.VISIBLE);
            binding.lotteryTv.setTextValue(bean.userNum);
        }
        if (isShowDialog) {
            getLotteryDialog().showLottery(bean);
        }
    }

    @Override
    public void onLongImageAction(int index) {
        // exitRoot is reset only when timerMode is 0. Index 1 sends auto-launch mode 2 if
        // btnSwitch is selected and mode 1 if not. Indexes other than 0 to 2 send nothing.
        if (this.timerMode == 0)
            binding.exitRoot.reset();
        if (index == 0) {
            GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildTypedOperationRequest(seatIndex));
        } else if (index == 1) {
            GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildAutoLaunchRequest(seatIndex, binding.btnSwitch.isSelected() ? 2 : 1));
        } else if (index == 2) {
            GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildStopExRequest(seatIndex));
        }
    }

    @Override
    public void onAutoStop() {
        hideTimerView();
        // The score reload runs only if checkNetworkAndGame passes. Its result reaches
        // onScoreCoinLoaded, which sends the start-game request.
        if (checkNetworkAndGame()) {
            presenter.loadGameScore();
        }
    }

    @Override
    public void onScoreCoinLoaded(GameScoreCoinBean gameCoin) {
        updateScoreCoin(gameCoin);
        // The start request is sent only after the scores are shown, so starting depends on
        // loadGameScore succeeding.
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildStartGameRequest(seatIndex));
    }

    @Override
    public void onScreenshotReady(File file) {
        // Without a screenshot name nothing is uploaded. The presenter calls onUploadSuccess on
        // both success and error, so the gameState check there runs either way.
        if (!TextUtils.isEmpty(screenshotName))
            presenter.uploadGameFile(file, screenshotName, gameState);
    }

    @Override
    public void updateScoreCoin(GameScoreCoinBean gameCoin) {
        updateScores(gameCoin.gameScore, gameCoin.gameCoin);
        binding.userIdMsg.start(gameCoin.currentTime);
    }

    @Override
    public void onSwitchResult(String sdp) {
        // The local SDP is posted with tipTextBottom as the target API and tipTextTop as the
        // stream URL. The answer returns in onSdpReceived.
        presenter.sendWebRtc(sdp, tipTextBottom, tipTextTop);
    }

    @Override
    public void showGiftList(boolean isShowDialog, List<GiftNewUserBean> data) {
        showGiftBanner(getHeadBanner(), binding.giftDeposit, binding.btnCleanMore.isSelected(), data);
    }

    @Override
    public void showRefuelGift(GiftNewUserBean data) {
        // A null value means the request failed or the list was empty; it is reported as
        // onGiftResult(0) instead of opening the charge dialog.
        if (data == null) {
            onGiftResult(0);
        } else {
            getChargeGiftDialog().bindGifts(1, data);
        }
    }

    @Override
    public void showStreamUrl(boolean isShowDialog, String url, String streamUrl) {
        // The count text is always updated, but the badge is made visible only while the card
        // button is visible. The presenter passes the card id as url and the card count as
        // streamUrl.
        if (binding.btnCard.getVisibility() == View.VISIBLE) {
            binding.btnCardNum.setVisibility(View.VISIBLE);
        }
        binding.btnCardNum.setTextValue(streamUrl);
        if (isShowDialog) {
            getGiftDialog2().showCard(url, streamUrl);
        }
    }

    @Override
    public void onSdpReceived(String sdp, SdpBean bean) {
        // A failed or empty answer leaves the remote description unset.
        if (bean != null && !TextUtils.isEmpty(bean.sdp)) {
            GameRtcManager.getInstance().setRemoteSdp(bean.sdp);
        }
    }

    @Override
    public void onUploadSuccess() {
        // The game is finished only when gameState is 0.
        if (this.gameState == 0) {
            AppUtils.finishGame(this);
        }
    }

    @Override
    public void onSpinState(boolean isFull) {
        presenter.loadGiftList(isFull);
    }

    @Override
    public void showTzInfo(boolean isFull, TzInfoBean bean, List<AutoBean> wheelList) {
        updateTzView(isFull, binding.btnCleanMore.isSelected(), bean, wheelList, binding.tzDateIv, binding.tzDateRoot, binding.tzRefresh, binding.tzDate, binding.tzProgress, binding.tzProgressNum);
    }

    @Override
    public void onLotteryHidden(boolean isFull) {
        presenter.loadLotteryNum(isFull);
    }

    @Override
    public void onDepositClosed() {
        presenter.loadScore();
    }

    @Override
    public void onFireAction(boolean isFull) {
        presenter.loadPropCard(isFull);
    }

    @Override
    public void onDestroy() {
        // Unregistering stops room messages from reaching this destroyed activity. The RTC manager
        // and sound player are released after that, and soundPlayer is nulled so a second release
        // cannot happen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GameRtcManager.getInstance().release();
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageBean message) {
        // Codes 0 to 2 control the room and the UI, while codes from 1001 up carry room data in
        // obj whose type depends on the code. Codes not listed here are ignored.
        if (message.what == 0) {
            GameRoomClient.getGameInstance().leave();
            // finish is skipped if the activity is already finishing, but the room is left in both
            // cases.
            if (!isFinishing()) {
                finish();
            }
        } else if (message.what == 1) {
            requestRefuelGiftList();
        } else if (message.what == 2) {
            showToast((String) message.obj);
        } else if (message.what == 1001) {
            updatePlayer((DeviceUserBaseBean) message.obj, 1001);
        } else if (message.what == 1002) {
            updateHeadsAndScores((DeviceUserBaseBean) message.obj, 1002);
        } else if (message.what == 1003) {
            handleUserResult((DeviceUserBaseBean) message.obj, 1003);
        } else if (message.what == 1004) {
            updatePlayer((DeviceUserBaseBean) message.obj, 1004);
        } else if (message.what == 1005) {
            ScoreCoinBean bean = (ScoreCoinBean) message.obj;
            updateScores(bean.totalScore, bean.coin);
        } else if (message.what == 1006) {
            ScoreCoinBean bean = (ScoreCoinBean) message.obj;
            // When ret is 7 only the message is shown. If leaveDialog is open it is set to dismiss
            // itself, and the exitRoot countdown is reset, with its maximum set to 90 first when
            // timerMode is 1. Any other ret shows the score dialog and applies the totals.
            if (bean.ret == 7) {
                if (leaveDialog != null && leaveDialog.isShowing()) {
                    leaveDialog.autoDismiss = true;
                    if (this.timerMode == 1) {
                        binding.exitRoot.setMax(90);
                    }
                    binding.exitRoot.reset();
                }
                showToast(bean.msg);
            } else {
                showScoreDialog(bean);
                updateScores(bean.totalScore, bean.coin);
            }
        } else if (message.what == 1007) {
            updateHeads((DeviceUserBaseBean) message.obj);
        } else if (message.what == 1009 || message.what == 1010) {
            // 这两类消息不做处理
        } else if (message.what == 1012) {
            // The tip is shown only when the session enables game 0, the same flag that gates
            // loadTzInfo.
            if (App.getSession().isGameEnabled(0)) {
                showGiftTip((ShMsgBean) message.obj);
            }
        } else if (message.what == 1014) {
            CardRetBean bean = (CardRetBean) message.obj;
            setLayoutMode(bean.cardIdOther);
            // A card used by someone else is shown as a card view. When this user holds the seat,
            // the prop cards are reloaded quietly instead.
            if (!isSeatedByMe()) {
                showCardView(bean.cardIdOther);
            } else {
                onFireAction(false);
            }
        } else if (message.what == 1016) {
            String data = (String) message.obj;
            if (!TextUtils.isEmpty(data)) {
                binding.nofStopTv.setTextValue(data);
                binding.nofStopRoot.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Media is disabled before the room client pauses, and the session's sound setting is
        // passed along. onResume does the same steps in reverse order.
        GameRtcManager.getInstance().setMediaEnabled(false, App.getSession().soundEnabled);
        GameRoomClient.getGameInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GameRoomClient.getGameInstance().open();
        GameRtcManager.getInstance().setMediaEnabled(true, App.getSession().soundEnabled);
        // Every refresh is called with false, so resuming shows no loading indicator or error
        // toast; the presenter shows those only when isFull is true.
        onDepositClosed();
        onFireAction(false);
        onSpinState(false);
        refreshTzStatus(false);
        onLotteryHidden(false);
    }

    @Override
    public void requestRefuelGiftList() {
        presenter.getRefuelGiftList();
    }

    @Override
    public void refreshTzStatus(boolean isFull) {
        // The tz request is made only when isTzEnabled is true. The presenter also checks
        // isGameEnabled(0) and reports null data when that is off.
        if (isTzEnabled()) {
            presenter.loadTzInfo(isFull);
        }
    }
}
