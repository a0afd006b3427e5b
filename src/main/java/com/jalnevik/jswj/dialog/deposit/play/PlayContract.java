/*
 * Declares the two interfaces for the deposit play dialog. PlayView receives data to show: dig
 * cards, an empty state, the play list with its pay channels and display strings, and a created
 * pay order. Listener passes user actions back out with the same card id, level and price strings.
 */
package com.jalnevik.jswj.dialog.deposit.play;

import mvp.BaseView;

import com.jalnevik.jswj.bean.base.PayOrderBean;
import com.jalnevik.jswj.bean.deposit.DigCardBean;
import com.jalnevik.jswj.bean.deposit.PayChannelBean;

import java.util.List;

public class PlayContract {

    /**
     * View contract; showPlayList takes the same string set as PlayDialog2.showPlayData, so the
     * implementer can hand the values straight through.
     */
    public interface PlayView extends BaseView {

        void showDigCards(List<DigCardBean> digCardList);

        void showNoPlay();

        void showPlayList(DigCardBean digCardBean, List<PayChannelBean> payMethodList,
                          String depositTitle, int vipLevel, String price,
                          String amount, String usdtPrice,
                          String xx,
                          String subTitle, String os);

        void showPayOrder(PayOrderBean payOrderBean);
    }

    /**
     * Callbacks raised by the dialog's user actions. Most carry the card id, level and price
     * strings of the play that triggered them.
     */
    public interface Listener {

        void onPlayConfirmed(boolean alipayOrCard, String cardId, int vipLevel, String depositTitle,
                             String price, String usdtPrice, String xx,
                             String subTitle, String os);

        void onPlayRequested(boolean type, String cardId, int vipLevel, String depositTitle,
                             String price, String usdtPrice, String xx,
                             String subTitle, String os);

        void onDepositPlay(boolean bottom, String cardId, int vipLevel, String depositTitle,
                           String price, String usdtPrice, String xx,
                           String subTitle, String os);

        void onDigCardPlay(DigCardBean digCard, String usdtPrice, int playType,
                           String payWay, String param, String configJson,
                           String zcAmount, String hint, String price);

        /**
         * Reports a single card's enabled state by its id.
         */
        void onCardStateChanged(String cardId, boolean enabled);

        void onPlaySelected(int playType, int subType, String payWay,
                            String param, String configJson, String title, String apiPayway,
                            String desc);
    }
}
