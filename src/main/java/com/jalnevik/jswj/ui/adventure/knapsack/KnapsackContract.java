/*
 * Declares the knapsack screen's contracts: the presenter fetches soul cards, soul pearls and prop
 * cards, and the view receives each list to display.
 */
package com.jalnevik.jswj.ui.adventure.knapsack;

import mvp.BaseView;

import com.jalnevik.jswj.bean.game.CardBean;
import com.jalnevik.jswj.bean.game.SoulCardBean;

import java.util.List;

public class KnapsackContract {

    public interface KnapsackView extends BaseView {
        void showSoulCards(List<SoulCardBean> originList, List<SoulCardBean> list);

        void showPropCards(List<CardBean> list);

        void showSoulPears(List<SoulCardBean> list);
    }

    public interface Presenter {
        void getSoulCard();

        void getSoulPear();

        void getPropCards();
    }
}
