/*
 * Declares the two sides of the challenge dialog's model-view-presenter pair: the requests the
 * presenter issues, and the callbacks that hand loaded challenge info, claimed rewards and card
 * counts back to the view.
 */
package com.jalnevik.jswj.dialog.tz.game;

import mvp.BaseView;

import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.bean.tz.TzCardBean;
import com.jalnevik.jswj.bean.tz.TzInfoBean;

import java.util.List;

public class TzGameContract {
    public interface TzGameActions {

        void getTzInfo();

        void getTzReward();

        void getTzCard();

        void getTzExit();

        void getTzStart(int gameType);

    }

    public interface TzGameView extends BaseView {

        void showTzInfo(TzInfoBean tzInfoBean, List<AutoBean> list);

        void onRewardClaimed(TzInfoBean tzInfoBean);

        void showTzCard(TzCardBean tzCardBean);
    }
}
