/*
 * Declares the view and presenter interfaces for the ranking screen: each presenter load method
 * takes a rank type and answers through its paired view show method, passing that same type with
 * the fetched bean.
 */
package com.jalnevik.jswj.ui.rank.main;

import mvp.BaseView;

import com.jalnevik.jswj.bean.rank.RankBaseBean;

public class RankContract {

    public interface View2 extends BaseView {

        void showTzRankTwo(int type, RankBaseBean rankBaseBean);

        void showRankOneTwoZero(int type, RankBaseBean rankBaseBean);

        void showTzRankOne(int type, RankBaseBean rankBaseBean);

        void showRankThreeToFive(int type, RankBaseBean rankBaseBean);

    }

    public interface Presenter {

        void loadTzRankTwo(int type);

        void loadRankThreeToFive(int type);

        void loadTzRankOne(int type);

        void loadRankOneTwoZero(int type);

    }

}
