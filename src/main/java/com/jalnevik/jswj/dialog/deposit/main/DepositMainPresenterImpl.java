/*
 * Presenter for the deposit dialog that sends server requests through HttpManager's API and turns
 * each reply into calls on the view held in mView. Each request is passed to subscribe together
 * with an HttpSubscriber whose _onStart, _onNext and _onError callbacks show or hide the loading
 * indicator, show toasts and hand results to the view. loadCoinPage chains into loadScore: the
 * user-level reply supplies the rank conversion code, and only a non-empty code leads to the score
 * request. loadPage picks an endpoint and post-processing by its numeric type, and sends nothing
 * for types it does not list.
 */
package com.jalnevik.jswj.dialog.deposit.main;

import android.text.TextUtils;

import mvp.BasePresenter2;

import app.config.AppConstants;

import com.google.gson.JsonNull;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.deposit.DepositBean;
import com.jalnevik.jswj.bean.deposit.DepositSupplyBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.user.UserBaseBean;
import com.jalnevik.jswj.bean.user.UserRankBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.List;

/**
 * Gets mView and subscribe from BasePresenter2; every method here depends on both, so mView must
 * be attached before any request is made.
 */
public class DepositMainPresenterImpl extends BasePresenter2<DepositContract.DepositView>
        implements DepositContract.DepositPresenter {

    /**
     * Has no _onStart override, so it never shows the loading indicator itself; it only hides the
     * one a caller such as loadCoinPage showed. isShowTip controls only toasts, and rankCode is
     * not used in the request but is handed back to the view with the result.
     */
    @Override
    public void loadScore(final boolean isShowTip, String rankCode) {
        subscribe(HttpManager.getApi().getGameScore(AppConstants.gameUrl+"game/user/v1/score"), new HttpSubscriber<GameScoreCoinBean>() {

            @Override
            public void _onError(String msg, int code) {
                // Each callback calls super first so HttpSubscriber's own handling runs before the
                // view is updated.
                super._onError(msg, code);
                mView.hideLoading();
                if(isShowTip){
                    mView.showToast(msg);
                }
            }

            @Override
            public void _onNext(GameScoreCoinBean bean) {
                super._onNext(bean);
                mView.hideLoading();
                if(bean!=null){
                    // The bean is initialized here, before the view receives it, so
                    // onScoreCoinLoaded always sees a prepared bean.
                    bean.initScoreCoinBean(false);
                    mView.onScoreCoinLoaded(isShowTip,rankCode,bean);
                }else{
                    // A successful but empty reply counts as a failure, and a toast is shown only
                    // when the caller asked for tips.
                    if(isShowTip) {
                        mView.showToastRes(R.string.deposit_exchange_score);
                    }
                }

            }
        });
    }

    /**
     * Runs silently: there is no loading indicator, no error handling and no view callback.
     * setSpLevel is called only when both the rank and the experience are present on the reply.
     */
    @Override
    public void getUserLevel() {
        subscribe(HttpManager.getApi().getUserLevel(), new HttpSubscriber<UserBaseBean>() {
            @Override
            public void _onNext(UserBaseBean item) {
                super._onNext(item);
                if(item!=null){
                    UserRankBean userRank = item.userRank;
                    if(userRank!=null&&item.experience!=null){
                        userRank.setSpLevel();
                    }
                }
            }
        });
    }

    /**
     * Shows loading when the request starts and hides it on both outcomes; on success the server's
     * string reply is passed to mView.onError as it is.
     */
    @Override
    public void openService() {
        subscribe(HttpManager.getApi().receiveSupply(), new HttpSubscriber<String>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                mView.hideLoading();
                mView.showToast(msg);
            }

            @Override
            public void _onStart() {
                super._onStart();
                mView.showLoading();
            }

            @Override
            public void _onNext(String item) {
                super._onNext(item);
                mView.hideLoading();
                mView.onError(item);
            }
        });
    }

    /**
     * Sends exchangeKey with the fixed value 1 to the exchange path under AppConstants.gameUrl;
     * the reply has no usable body, so on success only exchangeKey is handed to mView.onPayFailed.
     */
    @Override
    public void submitExchange(String exchangeKey) {
        subscribe(HttpManager.getApi().getExGame(AppConstants.gameUrl + "game/user/v1/score/exchange",exchangeKey,1), new HttpSubscriber<JsonNull>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                mView.hideLoading();
                mView.showToast(msg);
            }

            @Override
            public void _onStart() {
                super._onStart();
                mView.showLoading();
            }

            @Override
            public void _onNext(JsonNull item) {
                super._onNext(item);
                mView.hideLoading();
                mView.onPayFailed(exchangeKey);

            }
        });
    }

    /**
     * Fetches the user level first, because the score request needs its rankConvert code. When
     * showToast is false, no loading indicator is shown and errors stay silent.
     */
    @Override
    public void loadCoinPage(final boolean showToast) {
        subscribe(HttpManager.getApi().getUserLevel(), new HttpSubscriber<UserBaseBean>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                mView.hideLoading();
                if (showToast) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void _onStart() {
                super._onStart();
                if (showToast) {
                    mView.showLoading();
                }
            }

            @Override
            public void _onNext(UserBaseBean item) {
                super._onNext(item);
                // The score request needs the user's rank conversion code
                if(item!=null&&item.userRank!=null&&!TextUtils.isEmpty(item.userRank.rankConvert)){
                    loadScore(showToast, item.userRank.rankConvert);
                    // Returning here leaves the loading indicator visible on purpose; loadScore
                    // hides it when its own reply or error arrives.
                    return;
                }
                mView.hideLoading();
                if (showToast) {
                    mView.showToastRes(R.string.deposit_exchange_error1);
                }
            }
        });
    }

    /**
     * Sends a request only for types 9, 4, 11, 12 and 101; any other value does nothing, and the
     * view gets no callback. Types 9, 4 and 101 are handled the same way, passing the list to the
     * view unchanged.
     */
    @Override
    public void loadPage(final boolean showToast, final int type) {
        // Every branch has the same pattern: loading is shown on start only when showToast is
        // true, is hidden on success and on error, and error messages are toasted only when
        // showToast is true.
        if (type == 9) {
            subscribe(HttpManager.getApi().getDepositList(type), new HttpSubscriber<List<DepositBean>>() {
                @Override
                public void _onError(String msg, int code) {
                    super._onError(msg, code);
                    mView.hideLoading();
                    if (showToast) {
                        mView.showToast(msg);
                    }
                }

                @Override
                public void _onStart() {
                    super._onStart();
                    if (showToast) {
                        mView.showLoading();
                    }
                }

                @Override
                public void _onNext(List<DepositBean> item) {
                    super._onNext(item);
                    mView.hideLoading();
                    mView.onDepositListLoaded(showToast, type, item);
                }

            });
        } else if (type == 4) {
            subscribe(HttpManager.getApi().getDepositList(type), new HttpSubscriber<List<DepositBean>>() {
                @Override
                public void _onError(String msg, int code) {
                    super._onError(msg, code);
                    mView.hideLoading();
                    if (showToast) {
                        mView.showToast(msg);
                    }
                }

                @Override
                public void _onStart() {
                    super._onStart();
                    if (showToast) {
                        mView.showLoading();
                    }
                }

                @Override
                public void _onNext(List<DepositBean> item) {
                    super._onNext(item);
                    mView.hideLoading();
                    mView.onDepositListLoaded(showToast, type, item);
                }
            });
        } else if (type == 11) {
            // Type 11 calls the supply endpoint instead of the deposit list, and the view gets at
            // most one supply item.
            subscribe(HttpManager.getApi().getDepositSupply(type), new HttpSubscriber<List<DepositSupplyBean>>() {
                @Override
                public void _onError(String msg, int code) {
                    super._onError(msg, code);
                    mView.hideLoading();
                    if (showToast) {
                        mView.showToast(msg);
                    }
                }

                @Override
                public void _onStart() {
                    super._onStart();
                    if (showToast) {
                        mView.showLoading();
                    }
                }

                @Override
                public void _onNext(List<DepositSupplyBean> item) {
                    super._onNext(item);
                    mView.hideLoading();
                    // Only the first element is used; a null or empty list is reported as
                    // onSupplyLoaded(null), so the view must accept null.
                    if(item!=null&&item.size()>0) {
                        mView.onSupplyLoaded(item.get(0));
                    }else{
                        mView.onSupplyLoaded(null);
                    }

                }

            });
        } else if (type == 12) {
            subscribe(HttpManager.getApi().getDepositList(type), new HttpSubscriber<List<DepositBean>>() {
                @Override
                public void _onError(String msg, int code) {
                    super._onError(msg, code);
                    mView.hideLoading();
                    if (showToast) {
                        mView.showToast(msg);
                    }
                }

                @Override
                public void _onStart() {
                    super._onStart();
                    if (showToast) {
                        mView.showLoading();
                    }
                }

                @Override
                public void _onNext(List<DepositBean> item) {
                    super._onNext(item);
                    mView.hideLoading();
                    if (item != null && item.size() > 0) {
                        // Only ranked and charged items keep their real image
                        for(DepositBean bean:item){
                            // For example, rankFlag true with chargeFlag false, or rankFlag false
                            // with any chargeFlag, replaces imageUrl with imageHideUrl; only
                            // rankFlag true with chargeFlag true keeps the original. The beans are
                            // changed in place.
                            if(bean.rankFlag) {
                                if (!bean.chargeFlag) {
                                    bean.imageUrl = bean.imageHideUrl;
                                }
                            }else{
                                bean.imageUrl = bean.imageHideUrl;
                            }
                        }

                    }
                    // A null or empty list skips the loop and is still passed to the view as it
                    // is.
                    mView.onDepositListLoaded(showToast, type,item);
                }

            });
        } else if(type==101){
            subscribe(HttpManager.getApi().getDepositList(type), new HttpSubscriber<List<DepositBean>>() {
                @Override
                public void _onError(String msg, int code) {
                    super._onError(msg, code);
                    mView.hideLoading();
                    if (showToast) {
                        mView.showToast(msg);
                    }
                }

                @Override
                public void _onStart() {
                    super._onStart();
                    if (showToast) {
                        mView.showLoading();
                    }
                }

                @Override
                public void _onNext(List<DepositBean> item) {
                    super._onNext(item);
                    mView.hideLoading();
                    mView.onDepositListLoaded(showToast, type,item);
                }

            });
        }
    }
}
