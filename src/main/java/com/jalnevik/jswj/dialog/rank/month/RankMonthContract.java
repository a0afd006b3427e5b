/*
 * Declares the two roles of the monthly ranking dialog: the presenter loads data for a type, and
 * the view either shows it or closes.
 */
package com.jalnevik.jswj.dialog.rank.month;

import mvp.BaseView;

import com.jalnevik.jswj.bean.rank.RankBaseBean;

public class RankMonthContract {

    public interface MonthView extends BaseView {

        void showRankData(boolean showLoading, int rankType, RankBaseBean rankModel);

        void closeView();
    }

    public interface MonthPresenter {

        void loadRankData(boolean showLoading, int type);
    }
}
