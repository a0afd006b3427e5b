/*
 * Requests a given number of draws from the server and hands the drawn list to the view, showing
 * the loading indicator while the request runs.
 */
package com.jalnevik.jswj.dialog.lottery;

import mvp.BasePresenter2;

import com.jalnevik.jswj.bean.hall.LotteryNumBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.List;

public class LotteryPresenterImpl extends BasePresenter2<LotteryContract.LotteryView> implements LotteryContract.LotteryPresenter {


    @Override
    public void getLotteryReceive(int i) {
        subscribeRequest(HttpManager.getApi().getLotteryReceive(i), new HttpSubscriber<List<LotteryNumBean>>() {
            @Override
            public void _onError(String message, int code) {
                super._onError(message, code);
                view.hideLoading();
                view.showToast(message);
                // Errors send null, so the dialog stores no results and does not spin.
                view.onLotteryNumbers(null);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(List<LotteryNumBean> numBeans) {
                super._onNext(numBeans);
                view.hideLoading();
                // An empty list is turned into null, so the view only ever gets a non-empty list
                // or null.
                if (numBeans != null && numBeans.size() > 0) {
                    view.onLotteryNumbers(numBeans);
                } else {
                    view.onLotteryNumbers(null);
                }
            }
        });
    }

}
