/*
 * Loads one soul card's exchange preview and performs the exchange, reporting each to the exchange
 * view. Both requests show loading on start and hide it on reply or error. The preview reply is
 * normalised before it reaches the view, and an empty amount string is the signal for the view to
 * tear itself down.
 */
package com.jalnevik.jswj.dialog.soulcard.exchange;

import android.text.TextUtils;

import mvp.BasePresenter2;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.game.SoulCardBean;
import com.jalnevik.jswj.bean.game.SoulCardExchangeBean;
import com.jalnevik.jswj.bean.game.SoulPearExBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;
import com.jalnevik.jswj.utils.AppUtils;

/**
 * 魂珠兑换
 */
public class ExchangePresenterImpl extends BasePresenter2<ExchangeContract.ExchangeView> implements ExchangeContract.ExchangePresenter {

    @Override
    public void loadSingleCardExchange(SoulCardBean soulCard) {
        execute(HttpManager.getApi().getSoulCardSingle(soulCard.soulType), new HttpSubscriber<SoulCardExchangeBean>() {
            @Override
            public void _onStart() {
                super._onStart();
                mView.showLoading();
            }

            @Override
            public void _onNext(SoulCardExchangeBean bean) {
                super._onNext(bean);
                mView.hideLoading();
                if (bean != null) {
                    // Each listed card gets its "_p" drawable id, built from its soulType; for
                    // example, type 4 looks up soul4_p.
                    if (bean.cardList != null && bean.cardList.size() > 0) {
                        for (SoulCardBean item : bean.cardList) {
                            item.mIcon = AppUtils.getDrawableId(App.getInstance(), "soul" + item.soulType + "_p");
                        }
                    }
                    // A missing amount becomes "0", so the view keeps the dialog open and shows +0
                    // rather than tearing it down.
                    bean.probableNum = TextUtils.isEmpty(bean.probableNum) ? "0" : bean.probableNum;
                    mView.showExchangeInfo(soulCard, bean.probableNum, bean.cardList);
                } else {
                    // A null reply shows a toast and then passes an empty amount, which tears the
                    // dialog down.
                    mView.showToast(R.string.adventure_knapsack_soul_card_tip);
                    mView.showExchangeInfo(soulCard, "", null);
                }
            }

            @Override
            public void _onError(String message, int code) {
                super._onError(message, code);
                mView.hideLoading();
                mView.showErrorMessage(message);
                mView.showExchangeInfo(soulCard, "", null);
            }
        });
    }

    @Override
    public void getSoulPearExchange(int soulType) {
        execute(HttpManager.getApi().getSoulPearExchange(soulType), new HttpSubscriber<SoulPearExBean>() {
            @Override
            public void _onStart() {
                super._onStart();
                mView.showLoading();
            }

            @Override
            public void _onNext(SoulPearExBean bean) {
                super._onNext(bean);
                mView.hideLoading();
                // A null exchange reply only hides loading, and the dialog stays open with no
                // result shown.
                if (bean != null) {
                    mView.showExchangeResult(bean);
                }
            }

            @Override
            public void _onError(String message, int code) {
                super._onError(message, code);
                mView.hideLoading();
                // A failed exchange only shows the message and leaves the dialog open, unlike a
                // failed preview.
                mView.showErrorMessage(message);
            }
        });
    }
}
