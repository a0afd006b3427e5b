/*
 * Implements the deposit presenter by sending network requests through HttpManager and passing
 * each result to the attached view, often after changing the returned beans in place. Every call
 * goes through the inherited request helper with an HttpSubscriber whose _onNext does the
 * post-processing. The action calls (receiving a card reward, receiving the supply, exchanging
 * score) also override _onStart and _onError, so the loading indicator is shown before the request
 * and hidden on success or error. loadScoreAndLevel chains two requests when the session's
 * rankConvert is empty: it fetches the user level first and then the game score.
 */
package com.jalnevik.jswj.ui.deposit;

import android.text.TextUtils;

import app.config.AppConstants;

import mvp.BasePresenter2;

import util.DateUtils;
import util.DecimalUtils;

import com.google.gson.JsonNull;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.deposit.DepositBean;
import com.jalnevik.jswj.bean.deposit.DepositCardBean;
import com.jalnevik.jswj.bean.deposit.DepositSupplyBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.user.UserBaseBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.List;

public class DepositPresenterImpl extends BasePresenter2<DepositContract.DepositView>
        implements DepositContract.DepositPresenter {

    @Override
    public void loadGameScore(String gameToken) {
        request(HttpManager.getApi().getGameScore(AppConstants.gameUrl+"game/user/v1/score"), new HttpSubscriber<GameScoreCoinBean>(){
            @Override
            public void _onNext(GameScoreCoinBean data) {
                super._onNext(data);
                if (data != null) {
                    data.initScoreCoinBean(false);
                    view.showGameScore(gameToken, data);
                }
            }
        });
    }

    @Override
    public void loadDepositList(int depositType) {
        // Only the types 9, 4, 11, 12 and 101 are handled; any other value starts no request and
        // leaves the view untouched. Each list branch passes its own constant back to
        // showDepositList so the view can tell the lists apart.
        if (depositType == 9) {
            request(HttpManager.getApi().getDepositList(9), new HttpSubscriber<List<DepositBean>>(){
                @Override
                public void _onNext(List<DepositBean> data) {
                    super._onNext(data);
                    view.showDepositList(9, data);
                }
            });

        } else if (depositType == 4) {
            request(HttpManager.getApi().getDepositList(4), new HttpSubscriber<List<DepositBean>>(){
                @Override
                public void _onNext(List<DepositBean> data) {
                    super._onNext(data);
                    view.showDepositList(4, data);
                }
            });

        } else if (depositType == 11) {
            // Type 11 uses the supply endpoint instead and reduces the list to its first element,
            // sending null when the list is null or empty.
            request(HttpManager.getApi().getDepositSupply(11), new HttpSubscriber<List<DepositSupplyBean>>(){
                @Override
                public void _onNext(List<DepositSupplyBean> data) {
                    super._onNext(data);
                    if (data != null && data.size() > 0) {
                        view.showSupply(data.get(0));
                    } else {
                        view.showSupply(null);
                    }
                }
            });

        } else if (depositType == 12) {
            request(HttpManager.getApi().getDepositList(12), new HttpSubscriber<List<DepositBean>>(){
                @Override
                public void _onNext(List<DepositBean> data) {
                    super._onNext(data);
                    if (data != null && data.size() > 0) {
                        // A bean keeps its imageUrl only when rankFlag and chargeFlag are both
                        // true; otherwise imageUrl is overwritten with imageHideUrl. For example,
                        // rankFlag true with chargeFlag false gets the hidden image, and so does
                        // rankFlag false whatever chargeFlag is.
                        for (DepositBean bean : data) {
                            if (bean.rankFlag) {
                                if (!bean.chargeFlag) {
                                    bean.imageUrl = bean.imageHideUrl;
                                }
                            } else {
                                bean.imageUrl = bean.imageHideUrl;
                            }
                        }
                    }
                    // The list is forwarded even when it is null or empty.
                    view.showDepositList(12, data);
                }
            });

        } else if (depositType == 101) {
            request(HttpManager.getApi().getDepositList(101), new HttpSubscriber<List<DepositBean>>(){
                @Override
                public void _onNext(List<DepositBean> data) {
                    super._onNext(data);
                    view.showDepositList(101, data);
                }
            });
        }
    }

    @Override
    public void loadDepositTypeTen() {
        request(HttpManager.getApi().getDepositList(10), new HttpSubscriber<List<DepositBean>>(){
            @Override
            public void _onNext(List<DepositBean> data) {
                super._onNext(data);
                // The balance falls back to the placeholder "**" when the list is null or empty;
                // otherwise it comes from the first bean's amount only.
                String balance = "**";
                if (data != null && data.size() > 0) {
                    balance = data.get(0).amount;
                }
                if (data != null && data.size() > 0) {
                    for (DepositBean bean : data) {
                        // buffRate is rewritten in place, divided by "100" to scale 2 through
                        // DecimalUtils and then passed through stripTrailingZeros, so the view
                        // gets the converted string and not the raw value.
                        String ep = DecimalUtils.divideTruncated(bean.buffRate, "100", 2);
                        ep = DecimalUtils.stripTrailingZeros(ep);
                        bean.buffRate = ep;
                    }
                }
                view.showBalanceList(balance, data);
            }
        });
    }

    @Override
    public void getDepositCard() {
        request(HttpManager.getApi().getDepositCard(), new HttpSubscriber<List<DepositCardBean>>(){
            @Override
            public void _onNext(List<DepositCardBean> data) {
                super._onNext(data);
                // isAll starts false, so a null or empty list reports not all received. For a
                // non-empty list it becomes true and is cleared by any card whose receiveFlag is
                // false; for example, flags true, false, true give false.
                boolean isAll = false;
                if (data != null && data.size() > 0) {
                    isAll = true;
                    // For each card the end time is reformatted and mIcon and mTitle are set from
                    // chargeCardType; a type outside 2 to 5 matches no branch and keeps whatever
                    // mIcon and mTitle it already had.
                    for (DepositCardBean cardBean : data) {
                        // chargeEndTime is replaced by a display string, converted from the
                        // yyyy-MM-dd HH:mm:ss pattern into the prefixed display pattern, so the
                        // field no longer holds the original pattern afterwards.
                        cardBean.chargeEndTime = DateUtils.formatDate(cardBean.chargeEndTime, "yyyy-MM-dd HH:mm:ss", "有效期：yyyy年MM月dd日");
                        // 卡片类型（2-超级周卡，3-超级月卡，4-周卡，5-月卡）
                        if (cardBean.chargeCardType == 4) {
                            cardBean.mIcon = R.drawable.ic_card7;
                            cardBean.mTitle = "周卡";
                        } else if (cardBean.chargeCardType == 2) {
                            cardBean.mIcon = R.drawable.ic_card5;
                            cardBean.mTitle = "超级周卡";
                        } else if (cardBean.chargeCardType == 5) {
                            cardBean.mIcon = R.drawable.ic_card8;
                            cardBean.mTitle = "月卡";
                        } else if (cardBean.chargeCardType == 3) {
                            cardBean.mIcon = R.drawable.ic_card6;
                            cardBean.mTitle = "超级月卡";
                        }
                        if (isAll && !cardBean.receiveFlag) isAll = false;
                    }
                    view.showDepositCards(isAll, data);
                } else {
                    // With no cards the view gets false and null, not an empty list.
                    view.showDepositCards(false, null);
                }
            }
        });
    }

    @Override
    public void getDepositReceive(int type) {
        // The type passed to showReceiveResult is this method's argument; inside _onError a
        // parameter also named type shadows it and holds the error type instead.
        request(HttpManager.getApi().getDepositReceive(type), new HttpSubscriber<String>(){
            @Override
            public void _onError(String error, int type) {
                super._onError(error, type);
                view.hideLoading();
                view.showError(error);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(String data) {
                super._onNext(data);
                view.hideLoading();
                view.showReceiveResult(type, data);
            }
        });
    }

    @Override
    public void getUserLevel() {
        request(HttpManager.getApi().getUserLevel(), new HttpSubscriber<UserBaseBean>(){
            @Override
            public void _onNext(UserBaseBean data) {
                super._onNext(data);
                // setSpLevel runs only when userRank and experience are both present, and the
                // result is not forwarded to the view.
                if (data != null && data.userRank != null && data.experience != null) {
                    data.userRank.setSpLevel();
                }
            }
        });
    }

    @Override
    public void receiveSupply2() {
        request(HttpManager.getApi().receiveSupply(), new HttpSubscriber<String>(){
            @Override
            public void _onError(String error, int type) {
                super._onError(error, type);
                view.hideLoading();
                view.showError(error);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(String s) {
                super._onNext(s);
                view.hideLoading();
                view.showSupplyReceived(s);
            }
        });
    }

    @Override
    public void exchangeScore(final String score) {
        // score is final so the subscriber can pass it on. The JsonNull response body is ignored,
        // and on success the view gets back the score that was requested.
        request(HttpManager.getApi().getExGame(AppConstants.gameUrl+"game/user/v1/score/exchange", score, 1), new HttpSubscriber<JsonNull>(){
            @Override
            public void _onError(String error, int type) {
                super._onError(error, type);
                view.hideLoading();
                view.showError(error);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(JsonNull jsonNull) {
                super._onNext(jsonNull);
                view.hideLoading();
                view.showExchangeResult(score);
            }
        });
    }

    @Override
    public void loadScoreAndLevel() {
        // A non-empty rankConvert in the session lets the score request go out at once; otherwise
        // the user level is fetched first and its rankConvert is used.
        if (!TextUtils.isEmpty(App.getSession().rankConvert)) {
            loadGameScore(App.getSession().rankConvert);
        } else {
            request(HttpManager.getApi().getUserLevel(), new HttpSubscriber<UserBaseBean>(){
                @Override
                public void _onNext(UserBaseBean data) {
                    super._onNext(data);
                    // If the response lacks userRank or rankConvert, neither setSpLevel nor the
                    // score request runs, so the view receives nothing.
                    if (data != null && data.userRank != null && !TextUtils.isEmpty(data.userRank.rankConvert)) {
                        data.userRank.setSpLevel();
                        loadGameScore(data.userRank.rankConvert);
                    }
                }
            });
        }
    }
}
