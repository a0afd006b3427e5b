/*
 * Fetches the soul card list, splits it into not-obtained and obtained cards, resolves each card's
 * drawable id and hands both lists to the view. A failed request tells the view to tear itself
 * down.
 */
package com.jalnevik.jswj.dialog.soulcard.card;

import mvp.BasePresenter2;

import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.game.SoulCardBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;
import com.jalnevik.jswj.utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SoulCardPresenterImpl extends BasePresenter2<SoulCardContract.SoulCardView> implements SoulCardContract.SoulCardPresenter {

    @Override
    public void getSoulCard() {
        execute(HttpManager.getApi().getSoulCard(), new HttpSubscriber<List<SoulCardBean>>() {
            @Override
            public void _onStart() {
                super._onStart();
                mView.showLoading();
            }

            @Override
            public void _onNext(List<SoulCardBean> soulCardList) {
                super._onNext(soulCardList);
                mView.hideLoading();
                List<SoulCardBean> mList = new ArrayList<>();
                // Cards with soulNum 0 go to mList with an "_n" icon, and the rest stay in the
                // response list with a "_p" icon. Example: types 1, 2, 3 with counts 0, 5, 0 give
                // not-obtained [1, 3] with soul1_n and soul3_n, and obtained [2] with soul2_p.
                if (soulCardList != null && soulCardList.size() > 0) {
                    // 数量为0的魂卡移入未获得列表
                    Iterator<SoulCardBean> iterator = soulCardList.iterator();
                    while (iterator.hasNext()) {
                        SoulCardBean bean = iterator.next();
                        if (bean.soulNum == 0) {
                            bean.mIcon = AppUtils.getDrawableId(App.getInstance(), "soul" + bean.soulType + "_n");
                            mList.add(bean);
                            // Removing through the iterator lets the loop shrink the list it is
                            // walking without a ConcurrentModificationException.
                            iterator.remove();
                        } else {
                            bean.mIcon = AppUtils.getDrawableId(App.getInstance(), "soul" + bean.soulType + "_p");
                        }
                    }
                }
                // A null or empty response reaches the view as an empty not-obtained list, with
                // the response itself, possibly null, as the obtained list.
                mView.showSoulCards(false, mList, soulCardList);
            }

            @Override
            public void _onError(String message, int code) {
                super._onError(message, code);
                mView.hideLoading();
                mView.showErrorMessage(message);
                mView.showSoulCards(true, null, null);
            }
        });
    }
}
