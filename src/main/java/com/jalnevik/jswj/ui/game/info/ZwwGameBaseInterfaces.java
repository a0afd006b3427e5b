/*
 * Declares two callback contracts for the game room: GameCallback carries flow events and requests
 * such as state, loading, coin changes, cancel, close, WebRTC setup and the refuel gift list, and
 * GameDataCallback, a BaseView, receives lottery, score-coin, gift, game-result and SDP results.
 */
package com.jalnevik.jswj.ui.game.info;

import mvp.BaseView;

import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.bean.game.SdpBean;
import com.jalnevik.jswj.bean.hall.LotteryNumBean;

import java.util.List;

public class ZwwGameBaseInterfaces {
    public interface GameCallback {
        void onStateChanged(boolean state);

        void onLoadingChanged(boolean loading);

        void onCancel();

        void onCoinChanged(boolean coin);

        /**
         * Takes the SDP text together with the SDP and stream URLs.
         */
        void requestWebRtc(String sdp, String sdpUrl, String streamUrl);

        void onClose();

        void getRefuelGiftList();
    }

    public interface GameDataCallback extends BaseView {
        void onLotteryResult(boolean success, LotteryNumBean lotteryNum);

        void onScoreCoinUpdate(GameScoreCoinBean scoreCoin);

        void onScoreCoinFailed(GameScoreCoinBean scoreCoin);

        void onGiftListLoaded(boolean success, List<GiftNewUserBean> gifts);

        void onGiftSelected(GiftNewUserBean gift);

        void onGameResult(boolean success, String code, String message);

        void onSdpReceived(String type, SdpBean sdp);
    }
}
