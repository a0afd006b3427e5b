/*
 * Links the rank dialog and its presenter: a load takes a tab type and a rank type, and the view
 * then either shows that type's data or closes.
 */
package com.jalnevik.jswj.dialog.rank.day;

import mvp.BaseView;

import com.jalnevik.jswj.bean.rank.RankBaseBean;

public class RankDayContract {

    public interface RankDayPresenter {
        void loadRankInfo(boolean showLoading, int type, int rankType);
    }

    public interface RankDayView extends BaseView {
        void closeDialog();

        void showRankData(boolean showLoading, int type, RankBaseBean data);
    }
}
