/*
 * Declares the two sides of the season rank dialog: view calls for showing a rank result and
 * releasing, and a presenter load call keyed by rank type and a show flag.
 */
package com.jalnevik.jswj.dialog.rank.season;

import mvp.BaseView;

import com.jalnevik.jswj.bean.rank.RankBaseBean;

public class SeasonRankContract {
    public interface SeasonRankView extends BaseView {
        void showRankData(boolean isShow, int rankType, RankBaseBean bean);

        void release();
    }

    public interface SeasonRankPresenter {
        void loadRank(boolean isShow, int rankType);
    }
}
