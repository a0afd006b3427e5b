/*
 * Pairs the game screen's view callbacks with the presenter's loads. Each presenter load reports
 * back through one matching view method, and the boolean flags it receives are passed through
 * unchanged.
 */
package com.jalnevik.jswj.ui.game.nmw;

import mvp.BaseView;

import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.bean.game.SdpBean;
import com.jalnevik.jswj.bean.hall.LotteryNumBean;

import java.io.File;
import java.util.List;

public class NmwGameContract {

    public interface NmwGameView extends BaseView {
        /**
         * The click or showDialog flag here is the same value the caller passed to the matching
         * presenter load.
         */
        void showLotteryNum(boolean click, LotteryNumBean data);

        void onScoreUpdated(GameScoreCoinBean data);

        void showScoreCoin(GameScoreCoinBean data);

        void showGiftList(boolean showDialog, List<GiftNewUserBean> list);

        void showRefuelGift(GiftNewUserBean data);

        void showPropCard(boolean showDialog, String cardId, String cardCount);

        void onSdpReceived(String originalSdp, SdpBean data);

        void onUploadDone();
    }

    public interface NmwGamePresenter {
        void loadLotteryNum(boolean click);

        void loadGiftList(boolean refresh);

        void loadGameScore();

        void loadPropCard(boolean highlight);

        /**
         * The first argument is the SDP offer. sdpUrl is both the request target and the "api"
         * field, and streamUrl is the "streamurl".
         */
        void requestWebRtc(String sdp, String sdpUrl, String streamUrl);

        void loadScoreCoin();

        /**
         * The activity passes roundState as packageType, and the presenter forwards it to the
         * upload call.
         */
        void uploadFile(File data, String sessionId, int packageType);

        void getRefuelGiftList();
    }
}
