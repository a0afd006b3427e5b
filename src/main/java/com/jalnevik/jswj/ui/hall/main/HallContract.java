/*
 * Defines the contract between the hall main screen and its presenter. View2 holds the callbacks
 * through which results reach the screen: the game list, play limits, the device and teenager
 * checks, lottery counts, score and coin, banners, user info and challenge data. Presenter holds
 * the requests the screen makes. HallFragment implements View2 and calls these requests on its
 * presenter from clicks, refreshes and timer events.
 */
package com.jalnevik.jswj.ui.hall.main;

import mvp.BaseView;

import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.bean.base.BannerBean;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.GameGxBossBaseBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.hall.GameLimitationBean;
import com.jalnevik.jswj.bean.hall.HallBaseBean;
import com.jalnevik.jswj.bean.hall.LotteryNumBean;
import com.jalnevik.jswj.bean.tz.TzCardBean;
import com.jalnevik.jswj.bean.tz.TzInfoBean;
import com.jalnevik.jswj.bean.user.UserBaseBean;

import java.util.List;

public class HallContract {

    /**
     * Several callbacks carry a boolean that HallFragment uses to choose the next step, such as
     * whether the flow started from a game room.
     */
    public interface View2 extends BaseView {
        void showHallGameList(int topNum, List<HallBaseBean> alList);

        void showGameLimitation(GameLimitationBean theBean);

        /**
         * In HallFragment, a non-null bean shows the limit, and a null bean moves on to the
         * teenager check.
         */
        void onGameLimitation(boolean isGameRoom, GameLimitationBean theBean);

        void onDeviceLit(DeviceLitBean theBean);

        void onTeenagersChecked(boolean isGameRoom, boolean theResult);

        void showDeviceLit(DeviceLitBean theBean, boolean isBindState);

        /**
         * HallFragment opens the lottery dialog only when isShow is true; the count badge updates
         * either way.
         */
        void showLotteryNum(boolean isShow, LotteryNumBean theBean);

        void showScoreCoin(GameScoreCoinBean theBean);

        void showTzReward(TzInfoBean theBean);

        void showBanners(List<BannerBean> theBeans);

        void showUserInfo(UserBaseBean theBean);

        void showTzInfo(TzInfoBean theBaseBean, List<AutoBean> infos);

        void showTzCard(TzCardBean theBean);
    }

    public interface Presenter {
        void getUserLevel();

        void requestBanners();

        /**
         * HallFragment passes true from the lottery button and false during a data refresh.
         */
        void requestLottery(boolean isOpen);

        void requestCoinStat();

        /**
         * HallFragment passes its loading flag straight through.
         */
        void requestHallState(boolean refresh);

        void resetTzState();

        void getTzInfo();

        void getTzCard();

        void getGxGameBoss();

        void getTzStart(int gameType);

        void enterQuickGame(int theGameType, String quickScoreNum);

        void enterGame(int theState, int theGameType, String theGameName);

        void getTzReward();

        void getTzExit();

        void showTzHint();

        void showGxGameBoss(GameGxBossBaseBean theBean);

        void showTeenagersCheck(boolean isGameRoom);

        void requestGameEntry(int theGameType, int isShield, String theGameName, boolean requestEntry);
    }
}
