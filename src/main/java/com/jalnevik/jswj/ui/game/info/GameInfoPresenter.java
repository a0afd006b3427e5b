/*
 * Presenter for the game screen that turns each GameCallback event into one HTTP request and hands
 * the parsed result to the attached GameDataCallback view. Each request goes through subscribe,
 * except the WebRTC exchange, which uses subscribeFile with a separate HttpFielManager API. Most
 * handlers take a showLoading flag that decides both whether a loading indicator appears in
 * _onStart and whether an error becomes a toast. hideLoading is called on success and error even
 * when nothing was shown, so a quiet background call never leaves a spinner running.
 */
package com.jalnevik.jswj.ui.game.info;

import android.text.TextUtils;

import app.config.AppConstants;

import account.GameRoomClient;

import mvp.BasePresenter2;

import com.alibaba.fastjson.JSONObject;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.game.CardBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.game.GameScoreV4Base;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.bean.game.SdpBean;
import com.jalnevik.jswj.bean.hall.LotteryNumBean;
import com.jalnevik.jswj.http.HttpFielManager;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;
import com.jalnevik.jswj.ui.game.info.ZwwGameBaseInterfaces.GameCallback;
import com.jalnevik.jswj.ui.game.info.ZwwGameBaseInterfaces.GameDataCallback;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GameInfoPresenter extends BasePresenter2<GameDataCallback> implements GameCallback {


    /**
     * Fetches the lottery count; with showLoading false, a failure is silent, and a null result
     * only hides loading without calling the view.
     */
    @Override
    public void onStateChanged(final boolean showLoading) {
        subscribe(HttpManager.getApi().getLotteryNum(), new HttpSubscriber<LotteryNumBean>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                if (showLoading) {
                    view.showToast(msg);
                }
            }

            @Override
            public void _onStart() {
                super._onStart();
                if (showLoading) {
                    view.showLoading();
                }
            }

            @Override
            public void _onNext(LotteryNumBean lotteryBean) {
                super._onNext(lotteryBean);
                view.hideLoading();
                if (lotteryBean != null) {
                    view.onLotteryResult(showLoading, lotteryBean);
                }
            }
        });
    }

    /**
     * Loads the gift list; unlike the lottery call, onGiftListLoaded runs even for a null or empty
     * list, so the view must handle both.
     */
    @Override
    public void onLoadingChanged(final boolean showLoading) {
        subscribe(HttpManager.getApi().getGiftList(), new HttpSubscriber<List<GiftNewUserBean>>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                if (showLoading) {
                    view.showToast(msg);
                }
            }

            @Override
            public void _onStart() {
                super._onStart();
                if (showLoading) {
                    view.showLoading();
                }
            }

            @Override
            public void _onNext(List<GiftNewUserBean> pictureBeans) {
                super._onNext(pictureBeans);
                view.hideLoading();

                if (pictureBeans != null && pictureBeans.size() > 0) {
                    // One clock reading is taken before the loop so every bean gets the same
                    // stamp; with three beans, all three receive the identical milliseconds value
                    // as mSystemTimeApp and as the setEndTime argument.
                    long milliSecond = System.currentTimeMillis();
                    for (GiftNewUserBean giftBean : pictureBeans) {
                        giftBean.mSystemTimeApp = milliSecond;
                        giftBean.setEndTime(milliSecond);
                    }
                }
                view.onGiftListLoaded(showLoading, pictureBeans);
            }
        });
    }

    @Override
    public void onCancel() {
        // The session mode is sent as 1 for an admin and 2 otherwise, together with the mac
        // (token) of the current game room client.
        subscribe(HttpManager.getApi().getGameScoreV4(AppConstants.gameUrl + "game/user/v4/score", GameRoomClient.getGameInstance().getToken(), App.getSession().isAdmin ? 1 : 2), new HttpSubscriber<GameScoreV4Base>() {
            // This request has no showLoading flag: it always shows loading and always toasts an
            // error.
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                view.showToast(msg);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(GameScoreV4Base score) {
                super._onNext(score);
                view.hideLoading();
                // initScoreCoinBean runs before the view sees the data; a null body or null
                // scoreInfo produces no view call at all.
                if (score != null && score.scoreInfo != null) {
                    score.scoreInfo.initScoreCoinBean();
                    view.onScoreCoinUpdate(score.scoreInfo);
                }

            }
        });
    }

    /**
     * Fetches prop cards and reports the first card of type 2; a missing card or a zero count only
     * toasts when showLoading is set.
     */
    @Override
    public void onCoinChanged(final boolean showLoading) {
        subscribe(HttpManager.getApi().getPropCard(), new HttpSubscriber<List<CardBean>>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                if (showLoading) {
                    view.showToast(msg);
                }
            }

            @Override
            public void _onStart() {
                super._onStart();
                if (showLoading) {
                    view.showLoading();
                }
            }

            @Override
            public void _onNext(List<CardBean> result) {
                super._onNext(result);
                view.hideLoading();

                CardBean cardBean = pickSharedCard(result);

                // A count equal to the string "0" counts as no card; TextUtils.equals accepts a
                // null cardNum, which is then passed on to onGameResult as is.
                if (cardBean == null || TextUtils.equals("0", cardBean.cardNum)) {
                    if (showLoading) {
                        view.showToast("暂无独享卡");
                    }
                } else {
                    view.onGameResult(showLoading, cardBean.cardId, cardBean.cardNum);
                }
            }
        });
    }

    /**
     * Returns the first card with cardType 2 in list order, e.g. types [1, 2, 2] give the card at
     * index 1; returns null for a null list, an empty list or no match.
     */
    private CardBean pickSharedCard(List<CardBean> data) {
        if (data == null || data.size() <= 0) {
            return null;
        }

        for (CardBean cardBean : data) {
            if (cardBean.cardType == 2) {
                return cardBean;
            }
        }

        return null;
    }

    /**
     * Posts the SDP as JSON to sdpUrl, which is also sent in the "api" field. clientip
     * is always sent empty. No loading UI is involved.
     */
    @Override
    public void requestWebRtc(final String sdp, String sdpUrl, String streamUrl) {
        JSONObject map = new JSONObject();
        map.put("api", sdpUrl);
        map.put("streamurl", streamUrl);
        map.put("clientip", "");
        map.put("sdp", sdp);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), map.toJSONString());

        // sdpUrl is both the request target and the "api" field in the body.
        subscribeFile(HttpFielManager.getApi().getWebRtc(sdpUrl, body), new HttpSubscriber<SdpBean>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                // The original offer is passed back with a null answer, so the view gets a reply
                // for every request and can tell the failure from a success.
                view.onSdpReceived(sdp, null);
            }

            @Override
            public void _onNext(SdpBean sdpBean) {
                super._onNext(sdpBean);
                view.onSdpReceived(sdp, sdpBean);

            }
        });
    }

    /**
     * Requests the v1 score with no start or error handlers, so no loading is shown and failures
     * never reach the view; a non-null result is initialised and handed to onScoreCoinFailed.
     */
    @Override
    public void onClose() {
        subscribe(HttpManager.getApi().getGameScore(AppConstants.gameUrl + "game/user/v1/score"), new HttpSubscriber<GameScoreCoinBean>() {
            @Override
            public void _onNext(GameScoreCoinBean gameScoreBeans) {
                super._onNext(gameScoreBeans);
                if (gameScoreBeans != null) {
                    gameScoreBeans.initScoreCoinBean();
                    view.onScoreCoinFailed(gameScoreBeans);
                }
            }
        });
    }

    /**
     * Error and empty list both end in onGiftSelected(null), so the view always gets exactly one
     * answer.
     */
    @Override
    public void getRefuelGiftList() {
        subscribe(HttpManager.getApi().getRefuelGiftList(), new HttpSubscriber<List<GiftNewUserBean>>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.onGiftSelected(null);
            }

            @Override
            public void _onNext(List<GiftNewUserBean> data) {
                super._onNext(data);
                if (data != null && data.size() > 0) {
                    // The first entry supplies the image and server time fields for the summary
                    // bean, while the whole list rides along as chargeList.
                    GiftNewUserBean chargeGiftInfoBean = data.get(0);

                    GiftNewUserBean bean = new GiftNewUserBean();
                    bean.imageShowUrl = chargeGiftInfoBean.imageShowUrl;
                    bean.imageUrl = chargeGiftInfoBean.imageUrl;
                    bean.sysTime = chargeGiftInfoBean.sysTime;
                    bean.endTime = chargeGiftInfoBean.endTime;
                    // The clock is read twice here, so mSystemTimeApp and the setEndTime argument
                    // can differ by a millisecond, unlike the single shared stamp in
                    // onLoadingChanged.
                    bean.mSystemTimeApp = System.currentTimeMillis();
                    bean.setEndTime(System.currentTimeMillis());
                    bean.chargeList = data;

                    view.onGiftSelected(bean);
                } else {
                    view.onGiftSelected(null);
                }
            }
        });
    }
}
