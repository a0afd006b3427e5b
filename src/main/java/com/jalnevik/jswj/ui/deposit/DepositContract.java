/*
 * Declares the MVP contract for the deposit screen: a presenter interface whose load and action
 * methods the implementation answers with network requests, and a view interface whose show
 * methods receive the results. Most calls pair with one view method, for example
 * loadDepositTypeTen with showBalanceList and receiveSupply2 with showSupplyReceived.
 */
package com.jalnevik.jswj.ui.deposit;

import mvp.BaseView;

import com.jalnevik.jswj.bean.deposit.DepositBean;
import com.jalnevik.jswj.bean.deposit.DepositCardBean;
import com.jalnevik.jswj.bean.deposit.DepositSupplyBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;

import java.util.List;

public class DepositContract {

    public interface DepositView extends BaseView {

        void showGameScore(String gameToken, GameScoreCoinBean gameScoreBean);

        void showDepositList(int depositType, List<DepositBean> datas);

        /**
         * isCardAll is true only when the list is non-empty and every card has already been
         * received, as worked out in the presenter.
         */
        void showDepositCards(boolean isCardAll, List<DepositCardBean> data);

        void showReceiveResult(int type, String message);

        void showSupply(DepositSupplyBean data);

        void showSupplyReceived(String message);

        void showExchangeResult(String score);

        void showBalanceList(String balance, List<DepositBean> datas);
    }

    public interface DepositPresenter {

        void loadGameScore(String gameToken);

        void loadDepositList(int depositType);

        void loadDepositTypeTen();

        void getDepositCard();

        void getDepositReceive(int type);

        void getUserLevel();

        void receiveSupply2();

        void exchangeScore(String score);

        void loadScoreAndLevel();
    }
}
