/*
 * Loads one rank page from the server and passes it to the rank dialog, first marking every entry
 * with the same score icon. loadRankInfo sends a request only for types 3, 4 and 5, in three
 * branches that differ only in type, and any other type does nothing. showLoading decides three
 * things: whether progress is shown, whether an error is shown and closes the dialog, and whether
 * an empty result gets a toast. An empty result closes the dialog in every case.
 */
package com.jalnevik.jswj.dialog.rank.day;

import mvp.BasePresenter2;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.rank.RankBaseBean;
import com.jalnevik.jswj.bean.rank.RankBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.List;

public class RankDayPresenterImpl extends BasePresenter2<RankDayContract.RankDayView> implements RankDayContract.RankDayPresenter {

    /**
     * Sets the icon on every list entry and on the user's own rank. userRank must not be null, and
     * the callers check this before calling. A null or empty rankList is skipped.
     */
    private void setRankIcons(RankBaseBean data) {
        List<RankBean> rankList = data.rankList;
        if (rankList != null && rankList.size() > 0) {
            for (RankBean rankBean : data.rankList) {
                rankBean.mIcon = R.drawable.zc_score;
            }
        }
        data.userRank.mIcon = R.drawable.zc_score;
    }

    @Override
    public void loadRankInfo(boolean showLoading, int type, int rankType) {
        // Example: the first page, type 3, with rankType 2 requests getRankInfo(3, 2).
        if (type == 3) {
            addSubscription(HttpManager.getApi().getRankInfo(type, rankType), new HttpSubscriber<RankBaseBean>() {
                // The spinner appears only on the loading call, so later page loads refresh
                // silently.
                @Override
                public void _onStart() {
                    super._onStart();
                    if (showLoading) {
                        view.showProgress();
                    }
                }

                // hideProgress runs on every error. Only the loading call shows the message and
                // closes the dialog, so a failed page switch leaves the dialog open with its
                // earlier rows.
                @Override
                public void _onError(String error, int code) {
                    super._onError(error, code);
                    view.hideProgress();
                    if (showLoading) {
                        view.showToast(error);
                        view.closeDialog();
                    }
                }

                // A response counts as usable when both it and its userRank are present, and a
                // null rankList still passes. Otherwise the dialog closes, with a toast only on
                // the loading call.
                @Override
                public void _onNext(RankBaseBean data) {
                    super._onNext(data);
                    view.hideProgress();
                    if (data != null && data.userRank != null) {
                        setRankIcons(data);
                        view.showRankData(showLoading, type, data);
                    } else {
                        if (showLoading) {
                            view.showToastRes(R.string.rank_data_empty);
                        }
                        view.closeDialog();
                    }
                }
            });
        } else if (type == 4) {
            // Same flow as type 3, for the second page.
            addSubscription(HttpManager.getApi().getRankInfo(type, rankType), new HttpSubscriber<RankBaseBean>() {
                @Override
                public void _onStart() {
                    super._onStart();
                    if (showLoading) view.showProgress();
                }

                @Override
                public void _onError(String error, int code) {
                    super._onError(error, code);
                    view.hideProgress();
                    if (showLoading) {
                        view.showToast(error);
                        view.closeDialog();
                    }
                }

                @Override
                public void _onNext(RankBaseBean data) {
                    super._onNext(data);
                    view.hideProgress();
                    if (data != null && data.userRank != null) {
                        setRankIcons(data);
                        view.showRankData(showLoading, type, data);
                    } else {
                        if (showLoading) {
                            view.showToastRes(R.string.rank_data_empty);
                        }
                        view.closeDialog();
                    }
                }
            });
        } else if (type == 5) {
            // Same flow again, for the third page.
            addSubscription(HttpManager.getApi().getRankInfo(type, rankType), new HttpSubscriber<RankBaseBean>() {
                @Override
                public void _onStart() {
                    super._onStart();
                    if (showLoading) {
                        view.showProgress();
                    }
                }

                @Override
                public void _onError(String error, int code) {
                    super._onError(error, code);
                    view.hideProgress();
                    if (showLoading) {
                        view.showToast(error);
                        view.closeDialog();
                    }
                }

                @Override
                public void _onNext(RankBaseBean data) {
                    super._onNext(data);
                    view.hideProgress();
                    if (data != null && data.userRank != null) {
                        setRankIcons(data);
                        view.showRankData(showLoading, type, data);
                    } else {
                        if (showLoading) {
                            view.showToastRes(R.string.rank_data_empty);
                        }
                        view.closeDialog();
                    }
                }
            });
        }
    }

}
