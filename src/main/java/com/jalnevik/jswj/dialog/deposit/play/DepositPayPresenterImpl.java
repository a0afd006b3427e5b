/*
 * Drives a payment dialog's view through a chain of network requests that all reuse the same card,
 * pay-type, channel and amount arguments. onPlayConfirmed may first run a gameReal check, then
 * goes to onDepositPlay, which fetches the user level. That leads to onPlayRequested, which may
 * fetch the first card, and then to onDigCardPlay, which fetches pay channels and calls
 * showPlayList. onPlaySelected separately creates an order through getDepositCreate and shows the
 * result. onCardStateChanged reloads the full card list for display. Each callback casts the
 * inherited view field to PlayContract.PlayView, and no other state is kept between calls.
 */
package com.jalnevik.jswj.dialog.deposit.play;

import android.text.TextUtils;

import mvp.BasePresenter2;

import util.Analytics;
import util.DateUtils;

import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.base.PayOrderBean;
import com.jalnevik.jswj.bean.deposit.DigCardBean;
import com.jalnevik.jswj.bean.deposit.PayChannelBean;
import com.jalnevik.jswj.bean.user.UserBaseBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.List;

public class DepositPayPresenterImpl extends BasePresenter2<PlayContract.PlayView> implements PlayContract.Listener {
    @Override
    public void onDepositPlay(boolean canCard, String cardId, int payType, String auth, String channelId, String banker, String method, String user, String money) {
        // Both outcomes of this request continue to onPlayRequested with unchanged arguments, so a
        // failed user-level lookup never stops the payment flow.
        request(HttpManager.getApi().getUserLevel(), new HttpSubscriber<UserBaseBean>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                onPlayRequested(canCard, cardId, payType, auth, channelId, banker, method, user, money);
            }

            @Override
            public void _onNext(UserBaseBean bean) {
                super._onNext(bean);
                // setSpLevel runs only when the rank and experience are both present, and the bean
                // itself is not passed further down the chain.
                if (bean != null && bean.userRank != null && bean.experience != null) {
                    bean.userRank.setSpLevel();
                }
                onPlayRequested(canCard, cardId, payType, auth, channelId, banker, method, user, money);
            }
        });
    }

    @Override
    public void onCardStateChanged(String cardId, boolean canCard) {
        request(HttpManager.getApi().getDigCard(), new HttpSubscriber<List<DigCardBean>>() {
            @Override
            public void _onStart() {
                super._onStart();
                ((PlayContract.PlayView) view).showLoading();
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                ((PlayContract.PlayView) view).hideLoading();
                ((PlayContract.PlayView) view).showError(msg);
            }

            @Override
            public void _onNext(List<DigCardBean> list) {
                super._onNext(list);
                ((PlayContract.PlayView) view).hideLoading();
                // A null or empty list skips the loop but is still passed as is to showDigCards.
                if (list != null && list.size() > 0) {
                    for (DigCardBean digCardBean : list) {
                        // The time must be reformatted from "yyyy-MM-dd HH:mm:ss" before the
                        // prefix is added on the later line, because the prefixed text would no
                        // longer match the input pattern.
                        digCardBean.cardTime = DateUtils.formatDate(digCardBean.cardTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日");
                        // The doubled %% yields a literal percent sign, so a cardRate of "5" gives
                        // "+5%掘金卡".
                        digCardBean.cardName = String.format("+%s%%掘金卡", digCardBean.cardRate);
                        digCardBean.mCardTip = String.format("充值金额额外多赠%s%%", digCardBean.cardRate);
                        digCardBean.cardTime = String.format("有效期至%s", digCardBean.cardTime);
                        // With canCard, every card is enabled and only the card whose id equals a
                        // non-empty cardId is marked in use, so an empty cardId marks none.
                        // Without canCard, all cards are disabled and unused.
                        if (canCard) {
                            digCardBean.mEnabled = true;
                            digCardBean.mUse = !TextUtils.isEmpty(cardId) && TextUtils.equals(cardId, digCardBean.cardId);
                        } else {
                            digCardBean.mEnabled = false;
                            digCardBean.mUse = false;
                        }
                    }
                }
                ((PlayContract.PlayView) view).showDigCards(list);
            }
        });
    }

    @Override
    public void onDigCardPlay(DigCardBean card, String cardId, int payType, String auth, String channelId, String banker, String method, String user, String money) {
        // This callback has no loading start, so hideLoading closes an indicator left by an
        // earlier step, such as the gameReal request in onPlayConfirmed. On error the list is
        // still shown, with null channels.
        request(HttpManager.getApi().getPayChannel(), new HttpSubscriber<List<PayChannelBean>>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                ((PlayContract.PlayView) view).showError(msg);
                ((PlayContract.PlayView) view).hideLoading();
                ((PlayContract.PlayView) view).showPlayList(card, null, cardId, payType, auth, channelId, banker, method, user, money);
            }

            @Override
            public void _onNext(List<PayChannelBean> list) {
                super._onNext(list);
                ((PlayContract.PlayView) view).hideLoading();
                ((PlayContract.PlayView) view).showPlayList(card, list, cardId, payType, auth, channelId, banker, method, user, money);
            }
        });
    }

    @Override
    public void onPlaySelected(int payType, int showType, String auth, String channelId, String lastRequestId, String method, String bankNo, String money) {
        // A null order body only hides the loading indicator, and no error is shown.
        request(HttpManager.getApi().getDepositCreate(payType, showType, auth, channelId, lastRequestId, method, bankNo, money, 2), new HttpSubscriber<PayOrderBean>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                ((PlayContract.PlayView) view).hideLoading();
                ((PlayContract.PlayView) view).showError(msg);
            }

            @Override
            public void _onStart() {
                super._onStart();
                ((PlayContract.PlayView) view).showLoading();
            }

            @Override
            public void _onNext(PayOrderBean bean) {
                super._onNext(bean);
                ((PlayContract.PlayView) view).hideLoading();
                if (bean != null) {
                    ((PlayContract.PlayView) view).showPayOrder(bean);
                }
            }
        });
    }

    @Override
    public void onPlayRequested(boolean canCard, String cardId, int payType, String auth, String channelId, String banker, String method, String user, String money) {
        // When cards are not allowed, the card fetch is skipped and the channels are loaded with a
        // null card.
        if (!canCard) {
            onDigCardPlay(null, cardId, payType, auth, channelId, banker, method, user, money);
        } else {
            request(HttpManager.getApi().getDigCard(), new HttpSubscriber<List<DigCardBean>>() {
                @Override
                public void _onError(String msg, int code) {
                    super._onError(msg, code);
                    onDigCardPlay(null, cardId, payType, auth, channelId, banker, method, user, money);
                }

                @Override
                public void _onNext(List<DigCardBean> list) {
                    super._onNext(list);
                    // Only the first card in the list is used, and unlike onCardStateChanged its
                    // name, tip and time prefix are not set.
                    DigCardBean digCardBean = list != null && list.size() > 0 ? list.get(0) : null;
                    if (digCardBean != null) {
                        digCardBean.cardTime = DateUtils.formatDate(digCardBean.cardTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日");
                        // This branch runs only when canCard is true, so the first card always
                        // ends up enabled and marked in use.
                        if (!canCard) {
                            digCardBean.mEnabled = false;
                            digCardBean.mUse = false;
                        } else {
                            digCardBean.mEnabled = true;
                            digCardBean.mUse = true;
                        }
                        onDigCardPlay(digCardBean, cardId, payType, auth, channelId, banker, method, user, money);
                    } else {
                        onDigCardPlay(null, cardId, payType, auth, channelId, banker, method, user, money);
                    }
                }
            });
        }
    }

    @Override
    public void onPlayConfirmed(boolean canCard, String cardId, int payType, String auth, String channelId, String banker, String method, String user, String money) {
        // The gameReal request is made only when the "user_key_real" flag is absent and
        // isGameEnabled(2) holds. Otherwise the flow goes straight to onDepositPlay.
        if (!Analytics.hasFlag("user_key_real") && App.getSession().isGameEnabled(2)) {
            request(HttpManager.getApi().gameReal("0"), new HttpSubscriber<Boolean>() {
                @Override
                public void _onError(String msg, int code) {
                    super._onError(msg, code);
                    ((PlayContract.PlayView) view).hideLoading();
                    ((PlayContract.PlayView) view).showError(msg);
                }

                @Override
                public void _onStart() {
                    super._onStart();
                    ((PlayContract.PlayView) view).showLoading();
                }

                @Override
                public void _onNext(Boolean aBoolean) {
                    super._onNext(aBoolean);
                    // A true answer continues with the loading indicator still visible, and it is
                    // hidden later in onDigCardPlay. A false or null answer ends the flow with
                    // showNoPlay.
                    if (aBoolean != null && aBoolean) {
                        onDepositPlay(canCard, cardId, payType, auth, channelId, banker, method, user, money);
                    } else {
                        ((PlayContract.PlayView) view).hideLoading();
                        ((PlayContract.PlayView) view).showNoPlay();
                    }
                }
            });
        } else {
            onDepositPlay(canCard, cardId, payType, auth, channelId, banker, method, user, money);
        }
    }
}
