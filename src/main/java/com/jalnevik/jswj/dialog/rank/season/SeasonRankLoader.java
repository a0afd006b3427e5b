/*
 * Fetches the rank list for rank type 20 and hands it to the attached view. Before handing it
 * over, each row gets an icon and a shown score. The request goes through fun with an
 * HttpSubscriber whose callbacks drive the view's loading indicator, toasts and release. Here
 * presenter holds that view. isShow decides whether the user sees loading and errors, and any
 * other rank type starts no request.
 */
package com.jalnevik.jswj.dialog.rank.season;

import android.text.TextUtils;

import mvp.BasePresenter2;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.rank.RankBaseBean;
import com.jalnevik.jswj.bean.rank.RankBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.List;

public class SeasonRankLoader extends BasePresenter2<SeasonRankContract.SeasonRankView> implements SeasonRankContract.SeasonRankPresenter {
    @Override
    public void loadRank(boolean isShow, int rankType) {
        if (rankType == 20) {
            fun(HttpManager.getApi().getRankTzInfo(2, 1),
                    new HttpSubscriber<RankBaseBean>() {
                        @Override
                        public void _onError(String errorMessage, int errorCode) {
                            super._onError(errorMessage, errorCode);
                            // Loading is hidden on every error, but the toast and release happen
                            // only for a visible load. A failed quiet page reload therefore leaves
                            // the dialog as it was.
                            presenter.hideLoading();
                            if (isShow) {
                                presenter.showToast(errorMessage);
                                presenter.release();
                            }
                        }

                        @Override
                        public void _onStart() {
                            super._onStart();
                            // The loading indicator appears only for visible loads.
                            if (isShow) {
                                presenter.showLoading();
                            }
                        }

                        @Override
                        public void _onNext(RankBaseBean rankBean) {
                            super._onNext(rankBean);
                            presenter.hideLoading();
                            // A missing body or missing userRank ends the load. release always
                            // runs here, and the toast only for a visible load.
                            if (rankBean == null || rankBean.userRank == null) {
                                if (isShow) {
                                    presenter.showToastRes(R.string.rank_data_empty);
                                }
                                presenter.release();
                                return;
                            }
                            List<RankBean> rankBeans = rankBean.rankList;
                            if (rankBeans != null && rankBeans.size() > 0) {
                                for (RankBean bean : rankBeans) {
                                    // Each list row shows its score through totalScore with the
                                    // score icon.
                                    bean.totalScore = bean.score;
                                    bean.mIcon = R.drawable.zc_score;
                                }
                            }
                            rankBean.userRank.mIcon = R.drawable.zc_score;
                            // The user's own row falls back to "0" when score is null or empty.
                            // For example, "" gives "0" and "1200" stays "1200".
                            rankBean.userRank.totalScore = TextUtils.isEmpty(rankBean.userRank.score) ?
                                    "0" : rankBean.userRank.score;
                            // The rank type passed back is the requested one, 20, which is the
                            // only type the dialog fills.
                            presenter.showRankData(
                                    isShow,
                                    rankType,
                                    rankBean
                            );
                        }
                    }
            );
        }
    }
}
