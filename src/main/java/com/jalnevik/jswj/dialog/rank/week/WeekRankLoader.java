/*
 * Fetches one of three rank lists, chosen by rank type 1, 2 or 20, and hands it to the attached
 * view. Before handing it over, each row and the user's own row get an icon and, for types 2 and
 * 20, a shown score. Each branch sends its own request through fun with an HttpSubscriber whose
 * callbacks drive the view's loading indicator, toasts and release. Here presenter holds that
 * view. isShow decides whether the user sees loading and errors. Any other rank type, such as the
 * 0 from an unknown page, starts no request.
 */
package com.jalnevik.jswj.dialog.rank.week;

import android.text.TextUtils;

import mvp.BasePresenter2;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.rank.RankBaseBean;
import com.jalnevik.jswj.bean.rank.RankBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.List;

public class WeekRankLoader extends BasePresenter2<WeekRankContract.WeekRankView> implements WeekRankContract.WeekRankPresenter {
    @Override
    public void loadRank(boolean isShow, int rankType) {
        if (rankType == 1) {
            fun(HttpManager.getApi().getRankInfo(1, 4),
                    new HttpSubscriber<RankBaseBean>() {
                        @Override
                        public void _onError(String errorMessage, int errorCode) {
                            super._onError(errorMessage, errorCode);
                            // Loading is hidden on every error, but the toast and release happen
                            // only for a visible load. A failed quiet page reload therefore leaves
                            // the dialog as it was. The same holds in every branch.
                            presenter.hideLoading();
                            if (isShow) {
                                presenter.showToast(errorMessage);
                                presenter.release();
                            }
                        }

                        @Override
                        public void _onStart() {
                            super._onStart();
                            // The loading indicator appears only for visible loads, in every
                            // branch.
                            if (isShow) {
                                presenter.showLoading();
                            }
                        }

                        @Override
                        public void _onNext(RankBaseBean rankBean) {
                            super._onNext(rankBean);
                            presenter.hideLoading();
                            // A missing body or missing userRank ends the load. release always
                            // runs here, and the toast only for a visible load. The same check
                            // precedes the row preparation in each branch.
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
                                    // Rank type 1 only sets the medal icon on each row and on the
                                    // user's row; totalScore is left as received.
                                    bean.mIcon = R.drawable.ic_medal;
                                }
                            }
                            rankBean.userRank.mIcon = R.drawable.ic_medal;
                            // The type passed back is a fixed literal matching this branch, so
                            // showRankData fills the first page's adapter.
                            presenter.showRankData(
                                    isShow,
                                    1,
                                    rankBean
                            );
                        }
                    }
            );
        } else if (rankType == 2) {
            fun(HttpManager.getApi().getRankInfo(2, 4),
                    new HttpSubscriber<RankBaseBean>() {
                        @Override
                        public void _onError(String errorMessage, int errorCode) {
                            super._onError(errorMessage, errorCode);
                            presenter.hideLoading();
                            if (isShow) {
                                presenter.showToast(errorMessage);
                                presenter.release();
                            }
                        }

                        @Override
                        public void _onStart() {
                            super._onStart();
                            if (isShow) {
                                presenter.showLoading();
                            }
                        }

                        @Override
                        public void _onNext(RankBaseBean rankBean) {
                            super._onNext(rankBean);
                            presenter.hideLoading();
                            if (rankBean == null || rankBean.userRank == null) {
                                if (isShow) {
                                    presenter.showToastRes(R.string.rank_data_empty);
                                }
                                presenter.release();
                                return;
                            }
                            List<RankBean> rankBeans = rankBean.rankList;
                            // A row shows orbsNumOne with one icon when it holds a value other
                            // than "0". Otherwise the row shows orbsNumTwo with the other icon,
                            // falling back to "0". Examples: orbsNumOne "3" gives totalScore "3"
                            // and soul_pear4_s; orbsNumOne "0" with orbsNumTwo "15" gives "15" and
                            // soul_pear3_s; both empty give "0" and soul_pear3_s.
                            if (rankBeans != null && rankBeans.size() > 0) {
                                for (RankBean bean : rankBeans) {
                                    if (TextUtils.isEmpty(bean.orbsNumOne)
                                            || TextUtils.equals(bean.orbsNumOne, "0")) {
                                        bean.mIcon = R.drawable.soul_pear3_s;
                                        bean.totalScore = TextUtils.isEmpty(bean.orbsNumTwo) ? "0" : bean.orbsNumTwo;
                                    } else {
                                        bean.mIcon = R.drawable.soul_pear4_s;
                                        bean.totalScore = bean.orbsNumOne;
                                    }
                                }
                            }
                            // The user's own row follows the same rule as the list rows, so its
                            // icon and score are chosen the same way.
                            if (TextUtils.isEmpty(rankBean.userRank.orbsNumOne)
                                    || TextUtils.equals(rankBean.userRank.orbsNumOne, "0")) {
                                rankBean.userRank.mIcon = R.drawable.soul_pear3_s;
                                rankBean.userRank.totalScore = TextUtils.isEmpty(rankBean.userRank.orbsNumTwo) ?
                                        "0" : rankBean.userRank.orbsNumTwo;
                            } else {
                                rankBean.userRank.mIcon = R.drawable.soul_pear4_s;
                                rankBean.userRank.totalScore = rankBean.userRank.orbsNumOne;
                            }
                            // Passes back rank type 2, so the second page's adapter receives this
                            // list.
                            presenter.showRankData(
                                    isShow,
                                    2,
                                    rankBean
                            );
                        }
                    }
            );
        } else if (rankType == 20) {
            fun(HttpManager.getApi().getRankTzInfo(0, 1),
                    new HttpSubscriber<RankBaseBean>() {
                        @Override
                        public void _onError(String errorMessage, int errorCode) {
                            super._onError(errorMessage, errorCode);
                            presenter.hideLoading();
                            if (isShow) {
                                presenter.showToast(errorMessage);
                                presenter.release();
                            }
                        }

                        @Override
                        public void _onStart() {
                            super._onStart();
                            if (isShow) {
                                presenter.showLoading();
                            }
                        }

                        @Override
                        public void _onNext(RankBaseBean rankBean) {
                            super._onNext(rankBean);
                            presenter.hideLoading();
                            if (rankBean == null || rankBean.userRank == null) {
                                if (isShow) {
                                    presenter.showToastRes(R.string.rank_data_empty);
                                }
                                presenter.release();
                                return;
                            }
                            // Rank type 20 prepares rows as the season loader does: each row shows
                            // its score with the score icon.
                            List<RankBean> rankBeans = rankBean.rankList;
                            if (rankBeans != null && rankBeans.size() > 0) {
                                for (RankBean bean : rankBeans) {
                                    bean.totalScore = bean.score;
                                    bean.mIcon = R.drawable.zc_score;
                                }
                            }
                            rankBean.userRank.mIcon = R.drawable.zc_score;
                            // The user's own row falls back to "0" when score is null or empty.
                            // For example, "" gives "0" and "850" stays "850".
                            rankBean.userRank.totalScore = TextUtils.isEmpty(rankBean.userRank.score) ?
                                    "0" : rankBean.userRank.score;
                            // Passes back rank type 20, so the third page's adapter receives this
                            // list.
                            presenter.showRankData(
                                    isShow,
                                    20,
                                    rankBean
                            );
                        }
                    }
            );
        }
    }
}
