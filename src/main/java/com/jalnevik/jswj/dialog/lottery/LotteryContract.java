/*
 * Connects the lottery dialog to its presenter: the presenter requests a number of draws, and the
 * view receives the drawn results.
 */
package com.jalnevik.jswj.dialog.lottery;

import mvp.BaseView;

import com.jalnevik.jswj.bean.hall.LotteryNumBean;

import java.util.List;

public class LotteryContract {

    public interface LotteryView extends BaseView {

        void onLotteryNumbers(List<LotteryNumBean> numBeans);
    }

    public interface LotteryPresenter {
        void getLotteryReceive(int i);

    }
}
