/*
 * Declares both sides of the bbl game screen's MVP pair: BblView lists the callbacks the presenter
 * delivers to the screen, and BblPresenter lists the requests the screen sends back, such as
 * settling, chat, record upload and lock toggles.
 */
package com.jalnevik.jswj.ui.game.bbl;

import mvp.BaseView;

import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.bean.game.SdpBean;
import com.jalnevik.jswj.bean.hall.LotteryNumBean;
import com.jalnevik.jswj.bean.tz.TzInfoBean;

import java.io.File;
import java.util.List;

public class BblContract {
    /**
     * Implemented by BblGameActivity. The showDialog and formDialog flags decide whether a dialog
     * opens in addition to the view refresh.
     */
    public interface BblView extends BaseView {
        void showLotteryNum(boolean showDialog, LotteryNumBean lotteryNumBean);

        void onScoreCoinGained(GameScoreCoinBean gameCoin);

        void updateScoreCoin(GameScoreCoinBean gameCoin);

        void showGiftList(boolean showDialog, List<GiftNewUserBean> giftNewUsers);

        void showNewUserGift(GiftNewUserBean giftNewUsers);

        void showUserMessage(boolean showDialog, String message, String mId);

        void onSdpReceived(String mId, SdpBean sdpBean);

        void onCountdownEnd();

        void updateTzState(boolean formDialog, TzInfoBean dataBlock, List<AutoBean> giftNameBlock);
    }

    /**
     * BblGameActivity calls each of these from a UI event, a dialog hook or a lifecycle step.
     */
    public interface BblPresenter {
        void setChatEnabled(boolean enabled);

        void settle();

        void setCoinLocked(boolean locked);

        void sendChatMessage(String content, String streamUrl, String serviceStreamUrl);

        void resetGame();

        void uploadRecord(File rawFile, String sid, int type);

        void getRefuelGiftList();

        void setAutoBet(boolean enabled);

        void setSeatLocked(boolean locked);
    }
}
