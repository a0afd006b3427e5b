/*
 * Pairs the presenter and view interfaces for the game screen: the activity implements the view
 * and calls the presenter methods, and the presenter answers through the view callbacks.
 */
package com.jalnevik.jswj.ui.game.dare;

import mvp.BaseView;

import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.bean.game.SdpBean;
import com.jalnevik.jswj.bean.hall.LotteryNumBean;
import com.jalnevik.jswj.bean.tz.TzInfoBean;

import java.io.File;
import java.util.List;

public class TbjGameContract {

    public interface TbjGamePresenter {

        void startGame();

        void setSoundOn(boolean isOn);

        void setMicEnabled(boolean enabled);

        void refreshGameState();

        /**
         * The activity passes its access value, the stored SDP URL and the stream URL in this
         * order.
         */
        void connectStream(String gameMac ,  String streamUrl,  String serverStreamUrl);
        void getRefuelGiftList();

        void setSpeakerOn(boolean isOn);
        void requestNextRound();

        /**
         * The activity passes its current frame mode as fileType.
         */
        void uploadScreenshot(File imagePath, String fileName, int fileType);
        /**
         * This receives the flag from the activity's onLotteryHidden.
         */
        void setAutoPlay(boolean isHidden);
    }
    //展示接口
    public interface TbjGameView extends BaseView {

        void showLotteryNum(boolean isShow, LotteryNumBean gameBean);


        void updateScoreCoin(GameScoreCoinBean gameBean);

        /**
         * 显示推币相关的值
         */
        void showScoreCoin(GameScoreCoinBean gameBean);


        void showGiftUsers(boolean isConnect, List<GiftNewUserBean> list);
        void showGiftUser(GiftNewUserBean gift);

        void showPlayerName(boolean isShow, String score, String uid);

        void onSdpReceived(String sdpUrl, SdpBean gameSdpBean);

        void showExitDialog();

        void showTzInfo(boolean isAdd, TzInfoBean msgTzBean, List<AutoBean> revert);

        /**
         * The activity enables auto-bid only with at least 2 coins and not below the room level.
         */
        void onCoinRewardReceived(GameScoreCoinBean gameBean);
    }
}
