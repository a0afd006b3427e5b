/*
 * Loads the ranking for type 20 and passes it to the attached view; other types are ignored. The
 * request calls getRankTzInfo with the fixed arguments 1 and 1. On success it copies each entry's
 * score into totalScore, sets a shared icon and hands the model to showRankData. Empty data or a
 * failed request closes the view.
 */
package com.jalnevik.jswj.dialog.rank.month;

import android.text.TextUtils;

import mvp.BasePresenter2;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.rank.RankBaseBean;
import com.jalnevik.jswj.bean.rank.RankBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.List;

public class RankMonthPresenter extends BasePresenter2<RankMonthContract.MonthView> implements RankMonthContract.MonthPresenter {

    @Override
    public void loadRankData(boolean showLoading, int rankType) {

        // Any other value returns at once, with no request and no callback.
        if (rankType == 20) {
            addSubscribe(HttpManager.getApi().getRankTzInfo(1, 1), new HttpSubscriber<RankBaseBean>() {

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

                    // The data counts as usable only when userRank is present; rankList may be
                    // null or empty.
                    if (model != null && model.userRank != null) {
                        List<RankBean> rankBeanList = model.rankList;
                        if (rankBeanList != null && rankBeanList.size() > 0) {
                            for (RankBean rankBean : model.rankList) {
                                // List entries copy score unchanged, even when it is empty.
                                rankBean.totalScore = rankBean.score;
                                rankBean.mIcon = R.drawable.zc_score;
                            }
                        }
                        RankBean rankBean = model.userRank;
                        rankBean.mIcon = R.drawable.zc_score;
                        // Only the user's own entry falls back to "0". A null or "" score gives
                        // "0", and "15" stays "15".
                        rankBean.totalScore = TextUtils.isEmpty(rankBean.score) ? "0" : model.userRank.score;
                        // Passes the literal 20, which is the only type showRankData fills.
                        mView.showRankData(showLoading, 20, model);
                    } else {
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

                    // A failed quiet reload keeps the dialog open with its previous list.
                    if (showLoading) {
                        mView.showToast(msg);
                        mView.closeView();
                    }
                }
            });
        }
    }
}
