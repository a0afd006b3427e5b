/*
 * Pairs the presenter requests made by the act screen with the view callbacks that deliver their
 * results. Every request and callback carries the page index, so each result reaches the right
 * pool page.
 */
package com.jalnevik.jswj.ui.act.main;

import mvp.BaseView;

import com.jalnevik.jswj.bean.act.ActBean;
import com.jalnevik.jswj.bean.act.ActInfoBean;
import com.jalnevik.jswj.bean.base.AutoBean;

import java.util.List;

public class ActContract {

    public interface ActPresenter {

        void getActList(int selectPos);

        /**
         * 获取页面基础信息
         */
        void getActInfo(int selectPos);

        void getActGxList(int selectPos);

        /**
         * 点击抽奖
         */
        void getActReward(int selectType, int opportunityNum);
    }

    /**
     * ActFragment treats an onRewardResult selectPos of -1 as a failed draw.
     */
    public interface ActView extends BaseView {

        /**
         * 获取跑马灯数据
         */
        void onAutoListLoaded(int selectPos, List<AutoBean> list);

        /**
         * 获取奖池数据
         */
        void onRewardListLoaded(int selectPos, List<ActBean> list);

        /**
         * 获取页面基础信息
         */
        void onActInfoLoaded(int selectPos, ActInfoBean bean);

        /**
         * 点击抽奖结果
         */
        void onRewardResult(int selectPos, String status, List<ActBean> list);
    }
}
