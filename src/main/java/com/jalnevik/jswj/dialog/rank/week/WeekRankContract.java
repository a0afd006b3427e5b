/*
 * Declares the two sides of the week rank dialog: view calls for releasing and showing a rank
 * result, and a presenter load call keyed by rank type.
 */
package com.jalnevik.jswj.dialog.rank.week;

import mvp.BaseView;

import com.jalnevik.jswj.bean.rank.RankBaseBean;

public class WeekRankContract {
    public interface WeekRankView extends BaseView {
        void release();

        void showRankData(boolean isShow, int rankType, RankBaseBean bean);
    }

    public interface WeekRankPresenter {
        void loadRank(boolean isShow, int rankType);
    }
}
