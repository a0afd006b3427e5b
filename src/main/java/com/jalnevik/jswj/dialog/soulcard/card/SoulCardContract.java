/*
 * Declares the view callback and the presenter call that load soul cards and split them into
 * not-obtained and obtained lists.
 */
package com.jalnevik.jswj.dialog.soulcard.card;

import mvp.BaseView;

import com.jalnevik.jswj.bean.game.SoulCardBean;

import java.util.List;

public class SoulCardContract {

    public interface SoulCardView extends BaseView {
        void showSoulCards(boolean clear, List<SoulCardBean> notObtain, List<SoulCardBean> obtain);
    }

    public interface SoulCardPresenter {

        void getSoulCard();
    }
}
