/*
 * Makes the game screen's network calls through HttpManager and HttpFielManager. Each call is
 * registered with an addSubscribe variant together with an HttpSubscriber, whose callbacks hide
 * loading and then hand the parsed result to the view. In most loaders a click flag decides
 * whether a loading indicator and error toasts appear. The presenter also stamps gift beans with
 * the device clock, builds the JSON body for the WebRTC offer and wraps screenshots as multipart
 * uploads.
 */
package com.jalnevik.jswj.ui.game.nmw;

import android.text.TextUtils;

import app.config.AppConstants;

import mvp.BasePresenter2;

import account.GameRoomClient;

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

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NmwGamePresenterImpl extends BasePresenter2<NmwGameContract.NmwGameView> implements NmwGameContract.NmwGamePresenter{

    /**
     * Returns the first card whose cardType is 2. A null list, an empty list or a list with no
     * such card gives null. For example, types [1, 2, 2] return the middle card.
     */
    private CardBean selectSharedCard(List<CardBean> data) {
        if (data != null && data.size() > 0) {
            for (CardBean bean : data) {
                if (bean.cardType == 2) return bean;
            }
        }
        return null;
    }

    @Override
    public void loadLotteryNum(boolean click) {
        // Loading and error toasts appear only when click is true, but hideLoading runs on both
        // error and success either way.
        addSubscribe(HttpManager.getApi().getLotteryNum(), new HttpSubscriber<LotteryNumBean>() {
            @Override
            public void _onError(String message, int code) {
                super._onError(message, code);
                view.hideLoading();
                if(click) {
                    view.showToast(message);
                }
            }

            @Override
            public void _onStart() {
                super._onStart();
                if(click) {
                    view.showLoading();
                }
            }

            @Override
            public void _onNext(LotteryNumBean data) {
                super._onNext(data);
                view.hideLoading();
                if(data!=null) {
                    view.showLotteryNum(click,data);
                }
            }
        });
    }

    @Override
    public void loadGiftList(boolean click) {
        addSubscribe(HttpManager.getApi().getGiftList(), new HttpSubscriber<List<GiftNewUserBean>>() {
            @Override
            public void _onError(String message, int code) {
                super._onError(message, code);
                view.hideLoading();
                if(click) {
                    view.showToast(message);
                }
            }

            @Override
            public void _onStart() {
                super._onStart();
                if(click) {
                    view.showLoading();
                }
            }

            @Override
            public void _onNext(List<GiftNewUserBean> chargeList) {
                super._onNext(chargeList);
                view.hideLoading();
                // Every gift gets the same app timestamp before setEndTime. An empty or null list
                // is still passed to showGiftList.
                if(chargeList != null && chargeList.size()>0) {
                    long appCurrentTime = System.currentTimeMillis();
                    for (GiftNewUserBean bean : chargeList) {
                        bean.mSystemTimeApp = appCurrentTime;
                        bean.setEndTime(appCurrentTime);
                    }
                }
                view.showGiftList(click,chargeList);
            }
        });
    }

    /**
     * Unlike the click-gated loaders, this one always shows loading and error toasts. The request
     * carries the room client's token.
     */
    @Override
    public void loadGameScore() {
        // Uses the mac of the current room connection. The last argument is 1 when isAdmin is
        // set, otherwise 2.
        addSubscribe(HttpManager.getApi().getGameScoreV4(AppConstants.gameUrl+"game/user/v4/score",GameRoomClient.getGameInstance().getToken(), App.getSession().isAdmin?1:2), new HttpSubscriber<GameScoreV4Base>() {
            @Override
            public void _onError(String message, int code) {
                super._onError(message, code);
                view.hideLoading();
                view.showToast(message);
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
                // Missing data or a missing scoreInfo ends the call quietly, with loading already
                // hidden.
                if(data!=null && data.scoreInfo!=null) {
                    data.scoreInfo.initScoreCoinBean();
                    view.onScoreUpdated(data.scoreInfo);
                }
            }
        });
    }

    @Override
    public void loadPropCard(boolean click) {
        addSubscribe(HttpManager.getApi().getPropCard(), new HttpSubscriber<List<CardBean>>() {
            @Override
            public void _onError(String message, int code) {
                super._onError(message, code);
                view.hideLoading();
                if(click) {
                    view.showToast(message);
                }
            }

            @Override
            public void _onStart() {
                super._onStart();
                if(click) {
                    view.showLoading();
                }
            }

            @Override
            public void _onNext(List<CardBean> data) {
                super._onNext(data);
                view.hideLoading();
                CardBean bean = selectSharedCard(data);
                // A card count of "0" is treated as no card. The fallback toast appears only on
                // click.
                if (bean != null && !TextUtils.equals("0", bean.cardNum)) {
                    view.showPropCard(click,bean.cardId,bean.cardNum);
                } else  if (click) {
                    view.showToast("暂无独享卡");
                }
            }
        });
    }

    @Override
    public void requestWebRtc(String originalSdp, String sdpUrl, String streamUrl) {
        JSONObject json = new JSONObject();
        // sdpUrl also serves as the request target in getWebRtc. clientip is always sent empty.
        json.put("api", sdpUrl);
        json.put("streamurl", streamUrl);
        json.put("clientip", "");
        json.put("sdp", originalSdp);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toJSONString());
        addFileSubscribe(HttpFielManager.getApi().getWebRtc(sdpUrl, body), new HttpSubscriber<SdpBean>() {
            @Override
            public void _onError(String message, int code) {
                super._onError(message, code);
                // Errors report a null answer with the original offer, so the view can skip
                // setting a remote SDP.
                view.onSdpReceived(originalSdp,null);
            }

            @Override
            public void _onNext(SdpBean data) {
                super._onNext(data);
                view.onSdpReceived(originalSdp,data);
            }
        });
    }

    @Override
    public void loadScoreCoin() {
        // This loader has no loading indicator or error handling, and a null result is ignored.
        addSubscribe(HttpManager.getApi().getGameScore(AppConstants.gameUrl+"game/user/v1/score"), new HttpSubscriber<GameScoreCoinBean>() {
            @Override
            public void _onNext(GameScoreCoinBean data) {
                super._onNext(data);
                if(data!=null) {
                    data.initScoreCoinBean();
                    view.showScoreCoin(data);
                }
            }
        });
    }

    @Override
    public void uploadFile(File data, String sessionId, int type) {
        MultipartBody.Builder builder = null;
        try {
            builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The file contents are read when the request is sent, not when this body is created.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), data);
            builder.addFormDataPart("file", data.getName(), body);
            // Only the first part of the built form is sent, which is the single "file" part added
            // above.
            MultipartBody.Part part = builder.build().part(0);
            addUploadSubscribe(HttpManager.getApi().uploadGameFile(part, sessionId, type, GameRoomClient.getGameInstance().getToken()), new HttpSubscriber<String>() {
                @Override
                public void _onError(String message, int code) {
                    super._onError(message, code);
                    // onUploadDone runs after both failure and success. If building the request
                    // throws, the exception is only printed and no callback follows.
                    view.onUploadDone();
                }

                @Override
                public void _onNext(String data) {
                    super._onNext(data);
                    view.onUploadDone();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getRefuelGiftList() {
        addSubscribe(HttpManager.getApi().getRefuelGiftList(), new HttpSubscriber<List<GiftNewUserBean>>() {
            @Override
            public void _onError(String message, int code) {
                super._onError(message, code);
                // Errors and empty lists both report null, which the activity turns into
                // onGiftResult(0).
                view.showRefuelGift(null);
            }
            @Override
            public void _onNext(List<GiftNewUserBean> data) {
                super._onNext(data);
                if (data != null && data.size()>0) {
                    // Only the first entry's image and time fields are copied into a new bean. The
                    // full list is attached as chargeList, and both app-time fields are stamped
                    // with the device clock.
                    GiftNewUserBean bean = data.get(0);
                    GiftNewUserBean dub = new GiftNewUserBean();
                    dub.imageShowUrl = bean.imageShowUrl;
                    dub.imageUrl = bean.imageUrl;
                    dub.sysTime = bean.sysTime;
                    dub.endTime = bean.endTime;
                    dub.mSystemTimeApp = System.currentTimeMillis();
                    dub.setEndTime(System.currentTimeMillis());
                    dub.chargeList = data;
                    view.showRefuelGift(dub);
                } else {
                    view.showRefuelGift(null);
                }
            }
        });
    }
}
