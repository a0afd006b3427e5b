/*
 * Sends the challenge requests through HttpManager and turns each response into a view callback.
 * Each call registers an HttpSubscriber with addSubscription. The card, exit, reward and start
 * calls show loading when they begin, and on error they hide it and show the server message; the
 * info call overrides neither hook. Exit and start both return a TzInfoBean that is marked with
 * mTzInfo = 1 and shown without a switcher list.
 */
package com.jalnevik.jswj.dialog.tz.game;

import mvp.BasePresenter2;

import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.bean.tz.TzCardBean;
import com.jalnevik.jswj.bean.tz.TzInfoBaseBean;
import com.jalnevik.jswj.bean.tz.TzInfoBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

public class TzGamePresenter extends BasePresenter2<TzGameContract.TzGameView> implements TzGameContract.TzGameActions {

    @Override
    public void getTzCard() {
        // A non-null card bean opens the purchase prompt in the view; a null one only clears
        // loading.
        addSubscription(HttpManager.getApi().getTzCard(), new HttpSubscriber<TzCardBean>() {
            @Override
            public void _onError(String msg, int status) {
                super._onError(msg, status);
                view.hideLoading();
                view.showMessage(msg);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(TzCardBean t) {
                super._onNext(t);
                view.hideLoading();
                if (t != null) {
                    view.showTzCard(t);
                }
            }
        });
    }

    @Override
    public void getTzExit() {
        addSubscription(HttpManager.getApi().getTzExit(), new HttpSubscriber<TzInfoBean>() {

            @Override
            public void _onError(String msg, int status) {
                super._onError(msg, status);
                view.hideLoading();
                view.showMessage(msg);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(TzInfoBean t) {
                super._onNext(t);
                view.hideLoading();
                if (t != null) {
                    // This mark tells bindTzInfo not to hide the switcher row for this list-less
                    // result.
                    t.mTzInfo = 1;
                    view.showTzInfo(t, null);
                }
            }
        });
    }

    @Override
    public void getTzInfo() {
        // No loading indicator is started for this refresh, which also runs when the countdown
        // stops and after a reward; hideLoading still runs on success.
        addSubscription(HttpManager.getApi().getTzInfo(), new HttpSubscriber<TzInfoBaseBean>() {

            @Override
            public void _onNext(TzInfoBaseBean t) {
                super._onNext(t);
                view.hideLoading();
                // Binding needs the user dare info; without it the view receives null and hides
                // its content.
                if (t != null && t.tomUserDareInfo != null) {
                    t.tomUserDareInfo.setTzInfoData();
                    if (t.turnTableList != null && t.turnTableList.size() > 0) {
                        // Rewrites each entry's goldName from a format string filled with that
                        // entry's game name, before the switcher displays it.
                        for (AutoBean autoBean : t.turnTableList) {
                            autoBean.goldName = String.format("在%s模式中挑战成功，奖励", autoBean.getTzGameName());
                        }
                    }
                    view.showTzInfo(t.tomUserDareInfo, t.turnTableList);
                } else {
                    view.showTzInfo(null, null);
                }
            }
        });
    }

    @Override
    public void getTzReward() {
        addSubscription(HttpManager.getApi().getTzReward(), new HttpSubscriber<TzInfoBean>() {

            @Override
            public void _onError(String msg, int status) {
                super._onError(msg, status);
                view.hideLoading();
                view.showMessage(msg);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(TzInfoBean t) {
                super._onNext(t);
                view.hideLoading();
                if (t != null) {
                    // The view shows the reward coins and then requests fresh info.
                    view.onRewardClaimed(t);
                }
            }
        });
    }

    @Override
    public void getTzStart(int gameType) {
        // gameType is the type selected in the dialog's picker when the purchase prompt was
        // confirmed.
        addSubscription(HttpManager.getApi().getTzStart(gameType), new HttpSubscriber<TzInfoBean>() {

            @Override
            public void _onError(String msg, int status) {
                super._onError(msg, status);
                view.hideLoading();
                view.showMessage(msg);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(TzInfoBean t) {
                super._onNext(t);
                view.hideLoading();
                if (t != null) {
                    t.mTzInfo = 1;
                    view.showTzInfo(t, null);
                }
            }
        });
    }
}
