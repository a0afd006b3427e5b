/*
 * Fetches game-screen data over HTTP and pushes the results into a BblView: gift lists, lottery
 * numbers, challenge info, scores, prop cards, a WebRTC SDP exchange and a recording upload. Each
 * public method registers an API call with addSubscribe, addFileSubscribe or addUploadSubscribe
 * together with an HttpSubscriber. That subscriber's _onStart, _onError and _onNext callbacks
 * drive the view's loading indicator, toasts and data updates. Where a showLoading flag is taken,
 * it decides whether the user sees the spinner and error toasts, and it is handed on to the view
 * with the data. The only shared state is the inherited view field.
 */
package com.jalnevik.jswj.ui.game.bbl;

import android.text.TextUtils;

import app.config.AppConstants;

import mvp.BasePresenter2;

import com.alibaba.fastjson.JSONObject;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.bean.game.CardBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.game.GameScoreV4Base;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.bean.game.SdpBean;
import com.jalnevik.jswj.bean.hall.LotteryNumBean;
import com.jalnevik.jswj.bean.tz.TzInfoBaseBean;
import com.jalnevik.jswj.http.HttpFielManager;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import account.GameRoomClient;

public class GamePresenter extends BasePresenter2<BblContract.BblView> implements BblContract.BblPresenter {

    @Override
    public void setChatEnabled(boolean showLoading) {
        addSubscribe(HttpManager.getApi().getGiftList(), new HttpSubscriber<List<GiftNewUserBean>>() {
            @Override
            public void _onStart() {
                super._onStart();
                // Only a caller-visible refresh shows the spinner. With showLoading false the
                // request runs silently, and on failure no toast is shown.
                if (showLoading) {
                    view.showLoading();
                }
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                // hideLoading runs on every error even if no spinner was shown, so the view must
                // tolerate an unmatched hide.
                view.hideLoading();
                if (showLoading) {
                    view.showToast(msg);
                }
            }

            @Override
            public void _onNext(List<GiftNewUserBean> data) {
                super._onNext(data);
                view.hideLoading();
                if (data != null && data.size() > 0) {
                    // One timestamp is read once and reused, so every bean in the list gets the
                    // same app time and the same setEndTime argument.
                    long ms = System.currentTimeMillis();
                    for (GiftNewUserBean bean : data) {
                        bean.mSystemTimeApp = ms;
                        bean.setEndTime(ms);
                    }
                }
                // The view is called even for a null or empty list, so showGiftList must handle
                // both.
                view.showGiftList(showLoading, data);
            }
        });
    }

    @Override
    public void setAutoBet(boolean showLoading) {
        addSubscribe(HttpManager.getApi().getLotteryNum(), new HttpSubscriber<LotteryNumBean>() {
            @Override
            public void _onStart() {
                super._onStart();
                if (showLoading) {
                    view.showLoading();
                }
            }

            @Override
            public void _onError(String e, int code) {
                super._onError(e, code);
                view.hideLoading();
                if (showLoading) {
                    view.showToast(e);
                }
            }

            @Override
            public void _onNext(LotteryNumBean data) {
                super._onNext(data);
                view.hideLoading();
                // Unlike setChatEnabled, a null result is dropped and showLotteryNum is not
                // called.
                if (data != null) {
                    view.showLotteryNum(showLoading, data);
                }
            }
        });
    }

    @Override
    public void getRefuelGiftList() {
        // There is no _onStart override, so this call never shows a spinner or an error toast.
        // Both failure and an empty result end in showNewUserGift(null).
        addSubscribe(HttpManager.getApi().getRefuelGiftList(), new HttpSubscriber<List<GiftNewUserBean>>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.showNewUserGift(null);
            }

            @Override
            public void _onNext(List<GiftNewUserBean> data) {
                super._onNext(data);
                if (data != null && data.size() > 0) {
                    // The first entry supplies the display and time fields of a new summary bean,
                    // and the whole list is kept as its chargeList. For example, three gifts give
                    // one bean with chargeList of size three.
                    GiftNewUserBean bean = data.get(0);
                    GiftNewUserBean giftNewUserBean = new GiftNewUserBean();
                    giftNewUserBean.imageShowUrl = bean.imageShowUrl;
                    giftNewUserBean.imageUrl = bean.imageUrl;
                    giftNewUserBean.sysTime = bean.sysTime;
                    giftNewUserBean.endTime = bean.endTime;
                    // currentTimeMillis is read twice here, so mSystemTimeApp and the setEndTime
                    // argument can differ by a few milliseconds.
                    giftNewUserBean.mSystemTimeApp = System.currentTimeMillis();
                    giftNewUserBean.setEndTime(System.currentTimeMillis());
                    giftNewUserBean.chargeList = data;
                    view.showNewUserGift(giftNewUserBean);
                } else {
                    view.showNewUserGift(null);
                }
            }
        });
    }

    @Override
    public void setSeatLocked(boolean showLoading) {
        // When session challenge mode 0 is off, no request is made and the view gets updateTzState with
        // both values null, so the view must accept nulls.
        if (!App.getSession().isGameEnabled(0)) {
            view.updateTzState(showLoading, null, null);
            return;
        }
        addSubscribe(HttpManager.getApi().getTzInfo(), new HttpSubscriber<TzInfoBaseBean>() {

            @Override
            public void _onStart() {
                super._onStart();
                if (showLoading) {
                    view.showLoading();
                }
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                // On error updateTzState is not called, so the view keeps its previous challenge
                // state.
                view.hideLoading();
                if (showLoading) {
                    view.showToast(msg);
                }
            }

            @Override
            public void _onNext(TzInfoBaseBean data) {
                super._onNext(data);
                view.hideLoading();
                // A response without tomUserDareInfo is treated like no data: both arguments
                // become null, even if turnTableList had entries.
                if (data != null && data.tomUserDareInfo != null) {
                    // setTzInfoData is called before the view sees the bean, so the view receives
                    // it already prepared.
                    data.tomUserDareInfo.setTzInfoData();

                    if (data.turnTableList != null && data.turnTableList.size() > 0) {
                        for (AutoBean bean1 : data.turnTableList) {
                            // Each entry's goldName is overwritten with a fixed sentence built
                            // around the name from getTzGameName, replacing whatever the server
                            // sent.
                            bean1.goldName = String.format("在%s模式中挑战成功，奖励", bean1.getTzGameName());
                        }
                    }

                    view.updateTzState(showLoading, data.tomUserDareInfo, data.turnTableList);
                } else {
                    view.updateTzState(showLoading, null, null);
                }
            }
        });
    }

    @Override
    public void settle() {
        // The path is appended directly to gameUrl, so gameUrl must already end with the separator
        // the path needs.
        String url = AppConstants.gameUrl + "game/user/v4/score";
        // Admin sessions report user type 1 and all others type 2. The token comes from the shared
        // game instance at call time.
        int userType = App.getSession().isAdmin ? 1 : 2;
        addSubscribe(HttpManager.getApi().getGameScoreV4(url, GameRoomClient.getGameInstance().getToken(), userType), new HttpSubscriber<GameScoreV4Base>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                view.showToast(msg);
            }

            // This method has no showLoading flag, so the spinner always shows and errors always
            // toast.
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(GameScoreV4Base data) {
                super._onNext(data);
                view.hideLoading();
                // Nothing reaches the view when scoreInfo is absent. initScoreCoinBean must run
                // before onScoreCoinGained so the view gets a prepared bean.
                if (data != null && data.scoreInfo != null) {
                    data.scoreInfo.initScoreCoinBean();
                    view.onScoreCoinGained(data.scoreInfo);
                }
            }
        });
    }

    @Override
    public void resetGame() {
        String url = AppConstants.gameUrl + "game/user/v1/score";
        // This is a silent refresh of the v1 score: no spinner, no toast, and a null result is
        // ignored.
        addSubscribe(HttpManager.getApi().getGameScore(url), new HttpSubscriber<GameScoreCoinBean>() {

            @Override
            public void _onNext(GameScoreCoinBean data) {
                super._onNext(data);
                if (data != null) {
                    data.initScoreCoinBean();
                    view.updateScoreCoin(data);
                }
            }
        });
    }

    @Override
    public void setCoinLocked(boolean showLoading) {
        addSubscribe(HttpManager.getApi().getPropCard(), new HttpSubscriber<List<CardBean>>() {
            @Override
            public void _onStart() {
                super._onStart();
                if (showLoading) {
                    view.showLoading();
                }
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                if (showLoading) {
                    view.showToast(msg);
                }
            }

            @Override
            public void _onNext(List<CardBean> data) {
                super._onNext(data);
                view.hideLoading();
                // 处理独享卡结果
                CardBean card = findExclusiveCard(data);
                // No type-2 card, or a cardNum of exactly "0", counts as none. A null cardNum is
                // not equal to "0" and goes to showUserMessage. For example, cardNum "3" produces
                // showUserMessage(showLoading, cardId, "3").
                if (card == null || TextUtils.equals("0", card.cardNum)) {
                    if (showLoading) {
                        view.showToast("暂无独享卡");
                    }
                } else {
                    view.showUserMessage(showLoading, card.cardId, card.cardNum);
                }
            }
        });
    }

    /**
     * 查询独享卡
     */
    private CardBean findExclusiveCard(List<CardBean> data) {
        // Returns the first card whose cardType is 2. A null list, an empty list, or a list
        // without such a card gives null.
        if (data != null && data.size() > 0) {
            for (CardBean card : data) {
                if (card.cardType == 2) {
                    return card;
                }
            }
        }
        return null;
    }

    @Override
    public void sendChatMessage(String message, String aiSse, String iPName) {
        // The JSON body carries aiSse as api, iPName as streamurl, an empty clientip and the SDP
        // text as sdp. aiSse is also the first argument to getWebRtc.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("api", aiSse);
        jsonObject.put("streamurl", iPName);
        jsonObject.put("clientip", "");
        jsonObject.put("sdp", message);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        addFileSubscribe(HttpFielManager.getApi().getWebRtc(aiSse, body), new HttpSubscriber<SdpBean>() {

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                // Both outcomes call onSdpReceived with the original message, so the view always
                // gets its offer back, paired with the answer or with null on failure.
                view.onSdpReceived(message, null);
            }

            @Override
            public void _onNext(SdpBean data) {
                super._onNext(data);
                view.onSdpReceived(message, data);
            }
        });
    }

    @Override
    public void uploadRecord(File file, String gameNo, int gameId) {
        try {
            // A one-part form is built only to extract its Part. parts.get(0) is the single file
            // part added just above.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            RequestBody fileRq = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", file.getName(), fileRq);
            List<MultipartBody.Part> parts = builder.build().parts();
            MultipartBody.Part part = parts.get(0);
            // Success and failure both end in onCountdownEnd, so the view is told once the
            // upload stops either way.
            addUploadSubscribe(HttpManager.getApi().uploadGameFile(part, gameNo, gameId, GameRoomClient.getGameInstance().getToken()), new HttpSubscriber<String>() {

                @Override
                public void _onError(String msg, int code) {
                    super._onError(msg, code);
                    // The error path and the success path both call onCountdownEnd. The returned
                    // String is not passed to the view.
                    view.onCountdownEnd();
                }

                @Override
                public void _onNext(String data) {
                    super._onNext(data);
                    view.onCountdownEnd();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
