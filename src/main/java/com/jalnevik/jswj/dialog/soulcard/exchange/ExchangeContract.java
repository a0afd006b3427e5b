/*
 * Declares the exchange dialog's callbacks and the two presenter calls: loading one card's
 * exchange preview and performing the exchange for a soul type.
 */
package com.jalnevik.jswj.dialog.soulcard.exchange;

import mvp.BaseView;

import com.jalnevik.jswj.bean.game.SoulCardBean;
import com.jalnevik.jswj.bean.game.SoulPearExBean;

import java.util.List;

public class ExchangeContract {

    public interface ExchangeView extends BaseView {
        void showExchangeInfo(SoulCardBean soulCard, String expectNum, List<SoulCardBean> mList);
        void showExchangeResult(SoulPearExBean bean);
    }

    public interface ExchangePresenter {

        void loadSingleCardExchange(SoulCardBean soulCard);
        void getSoulPearExchange(int soulType);
    }
}
