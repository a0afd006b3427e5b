/*
 * Defines the deposit dialog's view and presenter contract. The presenter side loads the coin page
 * or a page by type, loads score data with a rate, submits coin exchanges, fetches the user level
 * and opens the service. The view side receives deposit lists, score-coin data, supply data, and
 * error or payment-failure messages.
 */
package com.jalnevik.jswj.dialog.deposit.main;

import mvp.BaseView;

import com.jalnevik.jswj.bean.deposit.DepositBean;
import com.jalnevik.jswj.bean.deposit.DepositSupplyBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;

import java.util.List;

public class DepositContract {
    public interface DepositView extends BaseView {
        /**
         * type carries the deposit type of the list, so the view can route it to the matching
         * page.
         */
        public void onDepositListLoaded(boolean showLoading, int type, List<DepositBean> list);

        public void onScoreCoinLoaded(boolean showLoading, String exchangeRate, GameScoreCoinBean bean);

        public void onSupplyLoaded(DepositSupplyBean bean);

        public void onError(String msg);

        public void onPayFailed(String msg);
    }

    public interface DepositPresenter {
        public void loadCoinPage(boolean showLoading);

        public void loadPage(boolean showLoading, int type);

        public void submitExchange(String coin);

        public void getUserLevel();

        public void openService();

        public void loadScore(boolean showLoading, String coinExchangeRate);
    }
}
