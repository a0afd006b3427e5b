/*
 * Loads three backpack inventories over HTTP: soul cards, soul pearls and prop cards. Each result
 * is given drawable IDs and display text, then pushed to the attached view. Each request is
 * started through the inherited subscribe with an HttpSubscriber whose _onNext calls the base
 * handler first and then transforms the data. The three calls share no state, so they can be made
 * in any order.
 */
package com.jalnevik.jswj.ui.adventure.knapsack;

import mvp.BasePresenter2;

import util.DateUtils;
import util.DecimalUtils;

import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.game.CardBean;
import com.jalnevik.jswj.bean.game.SoulCardBean;
import com.jalnevik.jswj.bean.game.SoulPearBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;
import com.jalnevik.jswj.utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KnapsackPresenter extends BasePresenter2<KnapsackContract.KnapsackView> implements KnapsackContract.Presenter {

    @Override
    public void getSoulCard() {
        subscribe(HttpManager.getApi().getSoulCard(), new HttpSubscriber<List<SoulCardBean>>() {
            @Override
            public void _onNext(List<SoulCardBean> entity) {
                super._onNext(entity);
                // Collects the cards whose count is zero. The loop moves them out of entity, so
                // entity ends up holding only owned cards, and both lists keep their original
                // order.
                List<SoulCardBean> cards = new ArrayList<>();
                if (entity != null && entity.size() > 0) {
                    // An explicit Iterator is used because iterator.remove() is the only way to
                    // drop elements from entity while walking it without a
                    // ConcurrentModificationException.
                    Iterator<SoulCardBean> iterator = entity.iterator();
                    // 数量为0的魂卡移到单独的列表
                    while (iterator.hasNext()) {
                        SoulCardBean card = iterator.next();
                        if (card.soulNum == 0) {
                            // Zero-count cards get the "_n" variant of the icon, so soulType 3
                            // resolves the drawable named "soul3_n"; owned cards below use
                            // "soul3_p" instead.
                            card.mIcon = AppUtils.getDrawableId(App.getAppContext(), "soul" + card.soulType + "_n");
                            cards.add(card);
                            iterator.remove();
                        } else {
                            card.mIcon = AppUtils.getDrawableId(App.getAppContext(), "soul" + card.soulType + "_p");
                        }
                    }
                }
                // Called even when the response was null or empty. In that case cards is empty and
                // entity is passed as received.
                mView.showSoulCards(cards, entity);
            }
        });
    }

    @Override
    public void getSoulPear() {
        subscribe(HttpManager.getApi().getSoulPear(), new HttpSubscriber<SoulPearBean>() {
            @Override
            public void _onNext(SoulPearBean entity) {
                super._onNext(entity);
                // A null response leaves the view untouched, unlike getSoulCard and getPropCards.
                if (entity != null) {
                    // Turns the flat One to Four fields into a fixed four-entry list, ordered
                    // common, rare, epic and legendary by the pearl and card labels given to each
                    // entry. The icon name is "soul_pear" + type + "_b", so an orbsTypeTwo of 2
                    // loads "soul_pear2_b".
                    List<SoulCardBean> cards = new ArrayList<>();
                    cards.add(new SoulCardBean(entity.orbsTypeOne, entity.orbsNumOne, "普通魂珠", "普通魂卡"
                            , AppUtils.getDrawableId(App.getAppContext(), "soul_pear" + entity.orbsTypeOne + "_b")));
                    cards.add(new SoulCardBean(entity.orbsTypeTwo, entity.orbsNumTwo, "稀有魂珠", "稀有魂卡"
                            , AppUtils.getDrawableId(App.getAppContext(), "soul_pear" + entity.orbsTypeTwo + "_b")));
                    cards.add(new SoulCardBean(entity.orbsTypeThree, entity.orbsNumThree, "史诗魂珠", "史诗魂卡"
                            , AppUtils.getDrawableId(App.getAppContext(), "soul_pear" + entity.orbsTypeThree + "_b")));
                    cards.add(new SoulCardBean(entity.orbsTypeFour, entity.orbsNumFour, "传说魂珠", "传说魂卡"
                            , AppUtils.getDrawableId(App.getAppContext(), "soul_pear" + entity.orbsTypeFour + "_b")));
                    mView.showSoulPears(cards);
                }
            }
        });
    }

    @Override
    public void getPropCards() {
        subscribe(HttpManager.getApi().getPropCard(), new HttpSubscriber<List<CardBean>>() {
            @Override
            public void _onNext(List<CardBean> entity) {
                super._onNext(entity);
                if (entity != null && entity.size() > 0) {
                    // Each card is changed in place, so the list the view receives is the same
                    // response list, now holding display-ready text.
                    for (CardBean card : entity) {
                        card.cardNum = DecimalUtils.stripTrailingZeros(card.cardNum);
                        // The icon name is "ic_card" followed by the type, so cardType 3 resolves
                        // "ic_card3".
                        card.mIcon = AppUtils.getDrawableId(App.getAppContext(), "ic_card" + card.cardType);
                        // Rewrites the expiry timestamp from the server pattern into a localized
                        // validity label. The target pattern puts the literal label text before
                        // the year, month and day.
                        card.cardTime = DateUtils.formatDate(card.cardTime, "yyyy-MM-dd HH:mm:ss", "有效期：yyyy年MM月dd日");
                    }
                }
                mView.showPropCards(entity);
            }
        });
    }

}
