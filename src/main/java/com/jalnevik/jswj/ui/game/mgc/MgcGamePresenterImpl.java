/*
 * Makes the game screen's network requests. Each one is registered through BasePresenter2's
 * subscription helpers and its result is mapped to one view callback. For loads with isFull, the
 * loading indicator and error toast appear only when isFull is true, but hideLoading is still
 * called on both error and success. Some results are adjusted before delivery: gift lists are
 * stamped with the local time, score beans are initialized, wheel entries get display text and the
 * shared card is picked from the prop cards. Upload and WebRTC errors still call the view, so its
 * flow continues.
 */
package com.jalnevik.jswj.ui.game.mgc;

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
import com.jalnevik.jswj.bean.tz.TzInfoBean;
import com.jalnevik.jswj.http.HttpFielManager;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import account.GameRoomClient;

public class MgcGamePresenterImpl extends BasePresenter2<MgcGameContract.MgcGameView> implements MgcGameContract.MgcGamePresenter {

    @Override
    public void loadLotteryNum(boolean isFull) {
        // With isFull false this is a background refresh: no spinner, errors only hide loading,
        // and the lottery dialog is not opened.
        addSubscription(HttpManager.getApi().getLotteryNum(), new HttpSubscriber<LotteryNumBean>() {

            @Override
            public void _onError(String error, int errorCode) {
                super._onError(error, errorCode);
                view.hideLoading();
                if (isFull) {
                    view.showToast(error);
                }
            }

            @Override
            public void _onStart() {
                super._onStart();
                if (isFull) {
                    view.showLoading();
                }
            }

            @Override
            public void _onNext(LotteryNumBean data) {
                super._onNext(data);
                view.hideLoading();
                if (data != null) {
                    view.showLotteryNum(isFull, data);
                }
            }
        });
    }

    @Override
    public void loadGiftList(boolean isFull) {
        addSubscription(HttpManager.getApi().getGiftList(), new HttpSubscriber<List<GiftNewUserBean>>() {

            @Override
            public void _onError(String error, int errorCode) {
                super._onError(error, errorCode);
                view.hideLoading();
                if (isFull) {
                    view.showToast(error);
                }
            }

            @Override
            public void _onStart() {
                super._onStart();
                if (isFull) {
                    view.showLoading();
                }
            }

            @Override
            public void _onNext(List<GiftNewUserBean> data) {
                super._onNext(data);
                view.hideLoading();
                if (data != null && data.size() > 0) {
                    // The time is read once, so every gift's end time is computed from the same
                    // base.
                    long systemTime = System.currentTimeMillis();
                    for (GiftNewUserBean datum : data) {
                        datum.mSystemTimeApp = systemTime;
                        datum.setEndTime(systemTime);
                    }
                }
                // The list is passed on even when it is null or empty, so the view can clear its
                // banner.
                view.showGiftList(isFull, data);
            }
        });
    }

    @Override
    public void loadGameScore() {
        // Score type is 1 when isAdmin is set and 2 otherwise. The room client's session
        // id identifies the session.
        addSubscription(HttpManager.getApi().getGameScoreV4(AppConstants.gameUrl + "game/user/v4/score", GameRoomClient.getGameInstance().getToken(), App.getSession().isAdmin ? 1 : 2), new HttpSubscriber<GameScoreV4Base>() {

            @Override
            public void _onError(String error, int errorCode) {
                super._onError(error, errorCode);
                view.hideLoading();
                view.showToast(error);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(GameScoreV4Base data) {
                super._onNext(data);
                view.hideLoading();
                // If scoreInfo is missing, only the loading indicator is hidden.
                // onScoreCoinLoaded, and with it the activity's start-game request, does not run.
                if (data != null && data.scoreInfo != null) {
                    data.scoreInfo.initScoreCoinBean();
                    view.onScoreCoinLoaded(data.scoreInfo);
                }
            }
        });
    }

    @Override
    public void loadPropCard(boolean isFull) {
        addSubscription(HttpManager.getApi().getPropCard(), new HttpSubscriber<List<CardBean>>() {

            @Override
            public void _onError(String error, int errorCode) {
                super._onError(error, errorCode);
                view.hideLoading();
                if (isFull) {
                    view.showToast(error);
                }
            }

            @Override
            public void _onStart() {
                super._onStart();
                if (isFull) {
                    view.showLoading();
                }
            }

            @Override
            public void _onNext(List<CardBean> cardBeanList) {
                super._onNext(cardBeanList);
                view.hideLoading();
                CardBean cardBean = findSharedCard(cardBeanList);
                // A missing shared card and a count of "0" are treated alike, with a toast only
                // when isFull. Otherwise the card id goes out as url and the count as streamUrl.
                if (cardBean == null || TextUtils.equals("0", cardBean.cardNum)) {
                    if (isFull) {
                        view.showToast("暂无独享卡");
                    }
                } else {
                    view.showStreamUrl(isFull, cardBean.cardId, cardBean.cardNum);
                }
            }
        });
    }

    /**
     * 提交本地 SDP，结果回调给 onSdpReceived
     */
    @Override
    public void sendWebRtc(final String sdp, String needip, String streamurl) {
        JSONObject object = new JSONObject();
        object.put("api", needip);
        object.put("streamurl", streamurl);
        object.put("clientip", "");
        object.put("sdp", sdp);
        // The body is sent as application/json, with the fields built from the local SDP and the
        // two target values.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toJSONString());
        addFileSubscription(HttpFielManager.getApi().getWebRtc(needip, body), new HttpSubscriber<SdpBean>() {
            @Override
            public void _onError(String error, int errorCode) {
                super._onError(error, errorCode);
                // The SDP answer is null on error, so the view skips setting the remote
                // description.
                view.onSdpReceived(sdp, null);
            }

            @Override
            public void _onNext(SdpBean data) {
                super._onNext(data);
                view.onSdpReceived(sdp, data);
            }
        });
    }

    @Override
    public void loadScore() {
        // No error or start handler is overridden, so a failed refresh is silent and never shows a
        // loading indicator.
        addSubscription(HttpManager.getApi().getGameScore(AppConstants.gameUrl + "game/user/v1/score"), new HttpSubscriber<GameScoreCoinBean>() {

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
    public void uploadGameFile(File file, String fileName, int state) {
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
            MultipartBody.Part part = builder.build().part(0);
            addUploadSubscription(HttpManager.getApi().uploadGameFile(part, fileName, state, GameRoomClient.getGameInstance().getToken()), new HttpSubscriber<String>() {

                @Override
                public void _onError(String error, int errorCode) {
                    super._onError(error, errorCode);
                    // Errors report success too, so the activity's finish check runs whether or
                    // not the file reached the server.
                    view.onUploadSuccess();
                }

                @Override
                public void _onNext(String data) {
                    super._onNext(data);
                    view.onUploadSuccess();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getRefuelGiftList() {
        addSubscription(HttpManager.getApi().getRefuelGiftList(), new HttpSubscriber<List<GiftNewUserBean>>() {
            @Override
            public void _onError(String error, int errorCode) {
                super._onError(error, errorCode);
                view.showRefuelGift(null);
            }

            @Override
            public void _onNext(List<GiftNewUserBean> gifts) {
                super._onNext(gifts);
                // A new bean copies the display images and times from the first gift, is stamped
                // with the local time, and carries the full list as chargeList. A null or empty
                // list and an error both report null.
                if (gifts != null && gifts.size() > 0) {
                    GiftNewUserBean model = gifts.get(0);
                    GiftNewUserBean data = new GiftNewUserBean();
                    data.imageShowUrl = model.imageShowUrl;
                    data.imageUrl = model.imageUrl;
                    data.sysTime = model.sysTime;
                    data.endTime = model.endTime;
                    data.mSystemTimeApp = System.currentTimeMillis();
                    data.setEndTime(System.currentTimeMillis());
                    data.chargeList = gifts;
                    view.showRefuelGift(data);
                } else {
                    view.showRefuelGift(null);
                }
            }
        });
    }

    @Override
    public void loadTzInfo(boolean isFull) {
        // When game 0 is disabled no request is made, and null data is reported so the view can
        // clear its challenge section.
        if (!App.getSession().isGameEnabled(0)) {
            view.showTzInfo(isFull, null, null);
        } else {
            addSubscription(HttpManager.getApi().getTzInfo(), new HttpSubscriber<TzInfoBaseBean>() {
                @Override
                public void _onError(String error, int errorCode) {
                    super._onError(error, errorCode);
                    view.hideLoading();
                    if (isFull)
                        view.showToast(error);
                }

                @Override
                public void _onStart() {
                    super._onStart();
                    if (isFull) {
                        view.showLoading();
                    }
                }

                @Override
                public void _onNext(TzInfoBaseBean data) {
                    super._onNext(data);
                    view.hideLoading();
                    if (data != null && data.tomUserDareInfo != null) {
                        // Each wheel entry's goldName is filled from getTzGameName, so a name X
                        // gives "在X模式中挑战成功，奖励".
                        data.tomUserDareInfo.setTzInfoData();
                        if (data.turnTableList != null && data.turnTableList.size() > 0) {
                            for (AutoBean datum : data.turnTableList) {
                                datum.goldName = String.format("在%s模式中挑战成功，奖励", datum.getTzGameName());
                            }
                        }
                        view.showTzInfo(isFull, data.tomUserDareInfo, data.turnTableList);
                    } else {
                        view.showTzInfo(isFull, null, null);
                    }
                }
            });
        }
    }

    private CardBean findSharedCard(List<CardBean> list) {
        // Returns the first card with cardType 2, or null for a null or empty list or when no card
        // matches.
        if (list == null || list.size() <= 0) {
            return null;
        }
        for (CardBean card : list) {
            if (card.cardType == 2) {
                return card;
            }
        }
        return null;
    }
}
