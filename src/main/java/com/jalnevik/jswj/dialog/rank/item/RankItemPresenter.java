/*
 * Fetches one ranking for types 3, 4 or 5 and reports it to the attached view. Each request goes
 * through addSubscribe to getRankInfo with the type and a fixed 1. The subscriber's callbacks
 * toggle the loader, set the same icon on every list entry and on the user's own entry, and then
 * either pass the model to showRankData or close the view. showLoading decides whether the loader
 * and toasts appear.
 */
package com.jalnevik.jswj.dialog.rank.item;

import mvp.BasePresenter2;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.rank.RankBaseBean;
import com.jalnevik.jswj.bean.rank.RankBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.List;

public class RankItemPresenter extends BasePresenter2<RankItemContract.ItemView> implements RankItemContract.ItemPresenter {

    @Override
    public void loadRankData(boolean showLoading, int rankType) {
        // Any other type sends no request and gets no callback, so the view is left as it is.
        if (rankType == 3) {
            loadRank(showLoading, rankType);
        } else if (rankType == 4) {
            loadRank(showLoading, rankType);
        } else if (rankType == 5) {
            loadRank(showLoading, rankType);
        }
    }

    private void loadRank(boolean showLoading, int rankType) {
        addSubscribe(HttpManager.getApi().getRankInfo(rankType, 1), new HttpSubscriber<RankBaseBean>() {

            @Override
            public void _onStart() {
                super._onStart();
                if (showLoading) {
                    mView.showLoading();
                }
            }

            @Override
            public void _onNext(RankBaseBean model) {
                super._onNext(model);
                mView.hideLoading();

                // The data counts as usable only when userRank is present; an empty or null
                // rankList is still shown. A response with a null userRank closes the view.
                if (model != null && model.userRank != null) {
                    setRankIcons(model);
                    mView.showRankData(showLoading, rankType, model);
                } else {
                    // A quiet refresh with no data closes the view without a toast.
                    if (showLoading) {
                        mView.showToastRes(R.string.rank_data_empty);
                    }
                    mView.closeView();
                }
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                mView.hideLoading();
                // A failed quiet refresh only hides the loader and leaves the current list on
                // screen. A loading request shows the server message and closes.
                if (showLoading) {
                    mView.showToast(msg);
                    mView.closeView();
                }
            }
        });
    }

    /**
     * Needs a non-null userRank, which _onNext has already checked before calling this.
     */
    private void setRankIcons(RankBaseBean model) {
        List<RankBean> rankBeanList = model.rankList;
        if (rankBeanList != null && rankBeanList.size() > 0) {
            for (RankBean rankBean : model.rankList) {
                rankBean.mIcon = R.drawable.zc_score;
            }
        }
        model.userRank.mIcon = R.drawable.zc_score;
    }
}
