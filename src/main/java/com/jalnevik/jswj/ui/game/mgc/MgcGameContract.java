/*
 * Pairs the game screen's view and presenter interfaces. Each presenter method starts a request,
 * and its result returns through the matching view method. The isFull flag passed to a load is
 * handed back with its result and decides whether loading indicators, error toasts and dialogs
 * appear.
 */
package com.jalnevik.jswj.ui.game.mgc;

import mvp.BaseView;

import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.bean.game.SdpBean;
import com.jalnevik.jswj.bean.hall.LotteryNumBean;
import com.jalnevik.jswj.bean.tz.TzInfoBean;

import java.io.File;
import java.util.List;

public class MgcGameContract {

    public interface MgcGameView extends BaseView {

        void showLotteryNum(boolean isShowDialog, LotteryNumBean data);

        void onScoreCoinLoaded(GameScoreCoinBean data);

        void updateScoreCoin(GameScoreCoinBean data);

        void showGiftList(boolean isShowDialog, List<GiftNewUserBean> data);

        void showRefuelGift(GiftNewUserBean data);

        void showStreamUrl(boolean isShowDialog, String url, String streamUrl);

        /**
         * sdp is the local offer echoed back. bean is null when the request failed.
         */
        void onSdpReceived(String sdp, SdpBean bean);

        void onUploadSuccess();

        void showTzInfo(boolean isFull, TzInfoBean bean, List<AutoBean> wheelList);
    }

    public interface MgcGamePresenter {

        void loadLotteryNum(boolean isFull);

        void loadScore();

        /**
         * gameState is sent with the file and handed back to the view's finish check through
         * onUploadSuccess.
         */
        void uploadGameFile(File file, String fileName, int gameState);

        void loadGameScore();

        /**
         * api is both the request target and a body field; streamurl goes into the body.
         */
        void sendWebRtc(String sdp, String api, String streamurl);

        void getRefuelGiftList();

        void loadGiftList(boolean isFull);

        void loadPropCard(boolean isFull);

        void loadTzInfo(boolean isFull);
    }
}
