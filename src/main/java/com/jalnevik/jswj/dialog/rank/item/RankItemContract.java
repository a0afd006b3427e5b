/*
 * Declares the two roles of a dialog that shows one ranking: the presenter loads a ranking type,
 * and the view either shows it or closes.
 */
package com.jalnevik.jswj.dialog.rank.item;

import mvp.BaseView;

import com.jalnevik.jswj.bean.rank.RankBaseBean;

public class RankItemContract {

    public interface ItemView extends BaseView {

        void showRankData(boolean showLoading, int rankType, RankBaseBean rankModel);

        void closeView();
    }

    public interface ItemPresenter {

        void loadRankData(boolean showLoading, int rankType);
    }
}
