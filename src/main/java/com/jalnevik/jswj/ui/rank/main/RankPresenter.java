/*
 * Fetches ranking data for the fragment's four pages and reshapes each response before handing it
 * to the attached view. Each load method acts only on the types it lists and chooses the API and
 * its two arguments by type. In the callback it drops any response whose bean or userRank is null.
 * Before display it sets mIcon on every list row and on the user row, and for some types it fills
 * totalScore from score or from the orbs counts, since these are the fields the fragment shows.
 * Each result goes to the show method paired with its load method, carrying the same type.
 */
package com.jalnevik.jswj.ui.rank.main;

import android.text.TextUtils;

import mvp.BasePresenter2;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.rank.RankBaseBean;
import com.jalnevik.jswj.bean.rank.RankBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.List;

public class RankPresenter extends BasePresenter2<RankContract.View2> implements RankContract.Presenter {

    /**
     * Sets the score icon on every list row and on the user row, leaving totalScore as received. A
     * null or empty list is skipped, but userRank must be non-null, which every caller checks
     * first.
     */
    private void applyScoreIcons(RankBaseBean bean) {
        List<RankBean> rankList = bean.rankList;
        if (rankList != null && rankList.size() > 0) {
            for (RankBean item : bean.rankList) {
                item.mIcon = R.drawable.zc_score;
            }
        }
        bean.userRank.mIcon = R.drawable.zc_score;
    }

    @Override
    public void loadTzRankTwo(int type) {
        // Only type 20 is handled here; any other type sends no request. The first getRankTzInfo
        // argument differs by page: 0 for week, 1 for month and 2 for season.
        if (type == 20) {
            subscribe(HttpManager.getApi().getRankTzInfo(2, 0), new HttpSubscriber<RankBaseBean>() {
                @Override
                public void _onNext(RankBaseBean rankBaseBean) {
                    super._onNext(rankBaseBean);
                    // When the bean or userRank is null, the view is not called, so the page keeps
                    // its earlier list and countdown.
                    if (null != rankBaseBean && null != rankBaseBean.userRank) {

                        List<RankBean> rankList = rankBaseBean.rankList;
                        if (rankList != null && rankList.size() > 0) {
                            for (RankBean item : rankBaseBean.rankList) {
                                // List rows copy score into totalScore with no default. The user
                                // row below instead falls back to "0", so a score of null or ""
                                // shows "0" and "1200" shows "1200".
                                item.totalScore = item.score;
                                item.mIcon = R.drawable.zc_score;
                            }
                        }
                        rankBaseBean.userRank.mIcon = R.drawable.zc_score;

                        rankBaseBean.userRank.totalScore = TextUtils.isEmpty(rankBaseBean.userRank.score) ? "0" : rankBaseBean.userRank.score;

                        mView.showTzRankTwo(20, rankBaseBean);

                    }

                }

            });
        }

    }

    @Override
    public void loadRankThreeToFive(int type) {
        // Day types use getRankInfo(type, 1), while the week types 1 and 2 use 3 as the second
        // argument.
        if (type == 3) {
            subscribe(HttpManager.getApi().getRankInfo(3, 1), new HttpSubscriber<RankBaseBean>() {
                @Override
                public void _onNext(RankBaseBean rankBaseBean) {
                    super._onNext(rankBaseBean);
                    if (null != rankBaseBean && null != rankBaseBean.userRank) {

                        applyScoreIcons(rankBaseBean);

                        mView.showRankThreeToFive(3, rankBaseBean);

                    }

                }

            });
        } else if (type == 4) {
            subscribe(HttpManager.getApi().getRankInfo(4, 1), new HttpSubscriber<RankBaseBean>() {
                @Override
                public void _onNext(RankBaseBean rankBaseBean) {
                    super._onNext(rankBaseBean);
                    if (null != rankBaseBean && null != rankBaseBean.userRank) {

                        applyScoreIcons(rankBaseBean);

                        mView.showRankThreeToFive(4, rankBaseBean);

                    }

                }

            });
        } else if (type == 5) {
            subscribe(HttpManager.getApi().getRankInfo(5, 1), new HttpSubscriber<RankBaseBean>() {
                @Override
                public void _onNext(RankBaseBean rankBaseBean) {
                    super._onNext(rankBaseBean);
                    if (null != rankBaseBean && null != rankBaseBean.userRank) {

                        applyScoreIcons(rankBaseBean);

                        mView.showRankThreeToFive(5, rankBaseBean);

                    }

                }

            });
        }

    }

    @Override
    public void loadTzRankOne(int type) {
        if (type == 20) {
            subscribe(HttpManager.getApi().getRankTzInfo(1, 0), new HttpSubscriber<RankBaseBean>() {
                @Override
                public void _onNext(RankBaseBean rankBaseBean) {
                    super._onNext(rankBaseBean);
                    if (null != rankBaseBean && null != rankBaseBean.userRank) {

                        List<RankBean> rankList = rankBaseBean.rankList;
                        if (rankList != null && rankList.size() > 0) {
                            for (RankBean item : rankBaseBean.rankList) {
                                item.totalScore = item.score;
                                item.mIcon = R.drawable.zc_score;
                            }
                        }
                        rankBaseBean.userRank.mIcon = R.drawable.zc_score;

                        rankBaseBean.userRank.totalScore = TextUtils.isEmpty(rankBaseBean.userRank.score) ? "0" : rankBaseBean.userRank.score;

                        mView.showTzRankOne(20, rankBaseBean);

                    }

                }

            });
        }

    }

    @Override
    public void loadRankOneTwoZero(int type) {
        if (type == 1) {
            // Type 1 rows get the medal icon, and their totalScore is shown unchanged from the
            // response.
            subscribe(HttpManager.getApi().getRankInfo(1, 3), new HttpSubscriber<RankBaseBean>() {
                @Override
                public void _onNext(RankBaseBean rankBaseBean) {
                    super._onNext(rankBaseBean);
                    if (null != rankBaseBean && null != rankBaseBean.userRank) {

                        List<RankBean> rankList = rankBaseBean.rankList;
                        if (rankList != null && rankList.size() > 0) {
                            for (RankBean item : rankBaseBean.rankList) {
                                item.mIcon = R.drawable.ic_medal;
                            }
                        }
                        rankBaseBean.userRank.mIcon = R.drawable.ic_medal;

                        mView.showRankOneTwoZero(1, rankBaseBean);

                    }

                }

            });
        } else if (type == 2) {
            subscribe(HttpManager.getApi().getRankInfo(2, 3), new HttpSubscriber<RankBaseBean>() {
                @Override
                public void _onNext(RankBaseBean rankBaseBean) {
                    super._onNext(rankBaseBean);
                    if (null != rankBaseBean && null != rankBaseBean.userRank) {

                        List<RankBean> rankList = rankBaseBean.rankList;
                        if (rankList != null && rankList.size() > 0) {
                            for (RankBean item : rankBaseBean.rankList) {
                                // An empty or "0" orbsNumOne selects the pear3 icon and shows
                                // orbsNumTwo, or "0" when that is empty. Any other value selects
                                // pear4 and shows orbsNumOne. For example, ("0", "") gives pear3
                                // and "0", while ("7", "3") gives pear4 and "7".
                                if (TextUtils.isEmpty(item.orbsNumOne) || TextUtils.equals(item.orbsNumOne, "0")) {
                                    item.mIcon = R.drawable.soul_pear3_s;
                                    item.totalScore = TextUtils.isEmpty(item.orbsNumTwo) ? "0" : item.orbsNumTwo;
                                } else {
                                    item.mIcon = R.drawable.soul_pear4_s;
                                    item.totalScore = item.orbsNumOne;
                                }
                            }
                        }

                        // The user row follows the same orbs rule as the list rows, so its icon
                        // and count match how the user would appear in the list.
                        if (TextUtils.isEmpty(rankBaseBean.userRank.orbsNumOne) || TextUtils.equals(rankBaseBean.userRank.orbsNumOne, "0")) {
                            rankBaseBean.userRank.mIcon = R.drawable.soul_pear3_s;
                            rankBaseBean.userRank.totalScore = TextUtils.isEmpty(rankBaseBean.userRank.orbsNumTwo) ? "0" : rankBaseBean.userRank.orbsNumTwo;
                        } else {
                            rankBaseBean.userRank.mIcon = R.drawable.soul_pear4_s;
                            rankBaseBean.userRank.totalScore = rankBaseBean.userRank.orbsNumOne;
                        }

                        mView.showRankOneTwoZero(2, rankBaseBean);

                    }

                }

            });
        } else if (type == 20) {
            // The week page's type 20 uses the same reshaping as the month and season pages but
            // calls getRankTzInfo with 0 as its first argument.
            subscribe(HttpManager.getApi().getRankTzInfo(0, 0), new HttpSubscriber<RankBaseBean>() {
                @Override
                public void _onNext(RankBaseBean rankBaseBean) {
                    super._onNext(rankBaseBean);
                    if (null != rankBaseBean && null != rankBaseBean.userRank) {

                        List<RankBean> rankList = rankBaseBean.rankList;
                        if (rankList != null && rankList.size() > 0) {
                            for (RankBean item : rankBaseBean.rankList) {
                                item.totalScore = item.score;
                                item.mIcon = R.drawable.zc_score;
                            }
                        }
                        rankBaseBean.userRank.mIcon = R.drawable.zc_score;

                        rankBaseBean.userRank.totalScore = TextUtils.isEmpty(rankBaseBean.userRank.score) ? "0" : rankBaseBean.userRank.score;

                        mView.showRankOneTwoZero(20, rankBaseBean);

                    }

                }

            });
        }

    }

}
