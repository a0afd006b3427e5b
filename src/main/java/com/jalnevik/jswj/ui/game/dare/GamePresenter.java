/*
 * Loads game-screen data from the server and passes the results to the view. Each public method
 * starts one request through subscribe, subscribeWebRtc or subscribeUpload, with an HttpSubscriber
 * whose callbacks call the shared view from BasePresenter2. Several methods take a boolean that
 * only decides whether the loading indicator and error message appear, and most of them pass that
 * boolean on to the view callback. Score beans go through initScoreCoinBean, and gift beans are
 * stamped with the device clock before the view receives them.
 */
package com.jalnevik.jswj.ui.game.dare;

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
import com.jalnevik.jswj.ui.game.dare.TbjGameContract.TbjGamePresenter;
import com.jalnevik.jswj.ui.game.dare.TbjGameContract.TbjGameView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import account.GameRoomClient;

/**
 * 游戏页面数据加载
 */
public class GamePresenter extends BasePresenter2<TbjGameView> implements TbjGamePresenter {
    /**
     * Scans in list order and returns the first card whose cardType is 2, or null when the list is
     * null, empty or has no such card. For cards of types [1, 2, 2], the first type-2 card is
     * returned.
     */
    private CardBean pickType2Card(List<CardBean> giftList) {
        if (giftList != null && giftList.size() > 0) {
            for (CardBean cardInfo : giftList) {
                if (cardInfo.cardType == 2) {
                    return cardInfo;
                }
            }
        }
        return null;
    }

    @Override
    public void startGame() {
        // Requests the v1 score with a visible loading indicator that is hidden on success or
        // error. Only a non-null result reaches onCoinRewardReceived.
        subscribe(HttpManager.getApi().getGameScore(AppConstants.gameUrl + "game/user/v1/score"), new HttpSubscriber<GameScoreCoinBean>() {
            @Override
            public void _onError(String message, int status) {
                super._onError(message, status);
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(GameScoreCoinBean giftList) {
                super._onNext(giftList);
                view.hideLoading();
                if (giftList != null) {
                    // The bean is initialised before the view reads it, as refreshGameState does
                    // too.
                    giftList.initScoreCoinBean();
                    view.onCoinRewardReceived(giftList);
                }
            }
        });
    }

    @Override
    public void setAutoPlay(final boolean autoPlay) {
        // The flag only controls the loading indicator and error message; hideLoading runs either
        // way and the flag goes on to showLotteryNum.
        subscribe(HttpManager.getApi().getLotteryNum(), new HttpSubscriber<LotteryNumBean>() {
            @Override
            public void _onError(String message, int status) {
                super._onError(message, status);
                view.hideLoading();
                if (autoPlay)
                    view.showError(message);
            }

            @Override
            public void _onStart() {
                super._onStart();
                if (autoPlay)
                    view.showLoading();
            }

            @Override
            public void _onNext(LotteryNumBean giftList) {
                super._onNext(giftList);
                view.hideLoading();
                if (giftList != null)
                    view.showLotteryNum(autoPlay, giftList);
            }
        });
    }

    @Override
    public void setSoundOn(final boolean soundOn) {
        // On success every gift entry is stamped with the device time before the list is shown.
        subscribe(HttpManager.getApi().getGiftList(), new HttpSubscriber<List<GiftNewUserBean>>() {
            @Override
            public void _onError(String message, int status) {
                super._onError(message, status);
                view.hideLoading();
                if (soundOn)
                    view.showError(message);
            }

            @Override
            public void _onStart() {
                super._onStart();
                if (soundOn)
                    view.showLoading();
            }

            @Override
            public void _onNext(List<GiftNewUserBean> giftList) {
                super._onNext(giftList);
                view.hideLoading();
                if (giftList != null && giftList.size() > 0) {
                    // The clock is read once before the loop, so every entry in one response gets
                    // the same base time.
                    long systemTimeApp = System.currentTimeMillis();
                    for (GiftNewUserBean user : giftList) {
                        user.mSystemTimeApp = systemTimeApp;
                        user.setEndTime(systemTimeApp);
                    }
                }
                // This runs for a null or empty list too, so showGiftUsers must accept both.
                view.showGiftUsers(soundOn, giftList);
            }
        });
    }

    @Override
    public void requestNextRound() {
        // Only scoreInfo is passed on. A null body or a null scoreInfo hides the loading indicator
        // and calls nothing else on the view.
        final String url = AppConstants.gameUrl + "game/user/v4/score";
        // userType is 1 for a manager session, otherwise 2, as in the room requests.
        subscribe(HttpManager.getApi().getGameScoreV4(url, GameRoomClient.getGameInstance().getToken(),
                App.getSession().isAdmin ? 1 : 2),
                new HttpSubscriber<GameScoreV4Base>() {

                    @Override
                    public void _onError(String message, int status) {
                        super._onError(message, status);
                        view.hideLoading();
                        view.showError(message);
                    }

                    @Override
                    public void _onStart() {
                        super._onStart();
                        view.showLoading();
                    }

                    @Override
                    public void _onNext(GameScoreV4Base giftBean) {
                        super._onNext(giftBean);
                        view.hideLoading();
                        if (giftBean != null) {
                            if (giftBean.scoreInfo != null) {
                                giftBean.scoreInfo.initScoreCoinBean();
                                view.updateScoreCoin(giftBean.scoreInfo);
                            }
                        }
                    }
                });
    }

    @Override
    public void setMicEnabled(final boolean micEnabled) {
        // Fetches the prop cards and shows the first type-2 card, or with the flag set reports
        // that there is none.
        subscribe(HttpManager.getApi().getPropCard(), new HttpSubscriber<List<CardBean>>() {
            @Override
            public void _onError(String message, int status) {
                super._onError(message, status);
                view.hideLoading();
                if (micEnabled)
                    view.showError(message);
            }

            @Override
            public void _onStart() {
                super._onStart();
                if (micEnabled)
                    view.showLoading();
            }

            @Override
            public void _onNext(List<CardBean> giftList) {
                super._onNext(giftList);
                view.hideLoading();
                CardBean card = pickType2Card(giftList);
                // cardNum is compared as the string "0", and TextUtils.equals returns false for a
                // null cardNum, so null counts as available. For a card with cardNum "3",
                // showPlayerName receives its id and "3". With "0" and the flag off, nothing is
                // shown.
                if (card != null && !TextUtils.equals("0", card.cardNum))
                    view.showPlayerName(micEnabled, card.cardId, card.cardNum);
                else if (micEnabled)
                    view.showError("暂无独享卡");
            }
        });
    }

    @Override
    public void connectStream(final String sdp, final String api, String streamUrl) {
        String clientIp = "";

        // The JSON body carries api, streamurl, clientip and sdp. api is also the first argument
        // of getWebRtc.
        JSONObject jo = new JSONObject();
        jo.put("api", api);
        jo.put("streamurl", streamUrl);
        jo.put("clientip", clientIp);
        jo.put("sdp", sdp);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jo.toJSONString());

        // This request has no _onStart, so no loading indicator is shown. On error the view gets
        // the original sdp with a null SdpBean, so onSdpReceived must handle a missing answer.
        subscribeWebRtc(HttpFielManager.getApi().getWebRtc(api, body), new HttpSubscriber<SdpBean>() {
            @Override
            public void _onError(String message, int status) {
                super._onError(message, status);
                view.onSdpReceived(sdp, null);
            }

            @Override
            public void _onNext(SdpBean sdpBean) {
                super._onNext(sdpBean);
                view.onSdpReceived(sdp, sdpBean);
            }
        });
    }

    @Override
    public void refreshGameState() {
        // Hits the same v1 score endpoint as startGame but silently: no loading indicator, no
        // error handling, and the result goes to showScoreCoin instead of onCoinRewardReceived.
        subscribe(HttpManager.getApi().getGameScore(AppConstants.gameUrl + "game/user/v1/score"), new HttpSubscriber<GameScoreCoinBean>() {
            @Override
            public void _onNext(GameScoreCoinBean giftList) {
                super._onNext(giftList);
                if (giftList != null) {
                    giftList.initScoreCoinBean();
                    view.showScoreCoin(giftList);
                }
            }
        });
    }

    @Override
    public void uploadScreenshot(File gameShotFile, String api, int introVersion) {
        // An exception thrown while building or subscribing is only printed, so in that case no
        // view callback runs and the exit dialog is not shown.
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // OkHttp reads the file when the request body is written, so the file must still exist
            // until the upload is sent.
            RequestBody fbody = RequestBody.create(MediaType.parse("multipart/form-data"), gameShotFile);
            builder.addFormDataPart("file", gameShotFile.getName(), fbody);

            MultipartBody multipartBody = builder.build();
            // The multipart body holds only the file part added above, so part(0) is that file;
            // the room mac is read at call time and sent with it.
            MultipartBody.Part part = multipartBody.part(0);
            subscribeUpload(HttpManager.getApi().uploadGameFile(part, api, introVersion,
                    GameRoomClient.getGameInstance().getToken()), new HttpSubscriber<String>() {
                @Override
                public void _onError(String message, int status) {
                    super._onError(message, status);
                    // The exit dialog appears on both failure and success, so the upload outcome
                    // does not change what the user sees next.
                    view.showExitDialog();
                }

                @Override
                public void _onNext(String uploadId) {
                    super._onNext(uploadId);
                    view.showExitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getRefuelGiftList() {
        // On error or an empty response the view gets null. Otherwise the first entry's display
        // and timing fields are copied into a new bean, and the whole list is attached as
        // chargeList.
        subscribe(HttpManager.getApi().getRefuelGiftList(), new HttpSubscriber<List<GiftNewUserBean>>() {
            @Override
            public void _onError(String message, int status) {
                super._onError(message, status);
                view.showGiftUser(null);
            }

            @Override
            public void _onNext(List<GiftNewUserBean> changeList) {
                super._onNext(changeList);
                if (changeList != null && changeList.size() > 0) {
                    GiftNewUserBean changeBean = changeList.get(0);
                    GiftNewUserBean bean = new GiftNewUserBean();
                    bean.imageShowUrl = changeBean.imageShowUrl;
                    bean.imageUrl = changeBean.imageUrl;
                    bean.sysTime = changeBean.sysTime;
                    bean.endTime = changeBean.endTime;

                    // The copied sysTime and endTime are set before setEndTime runs with the
                    // device time, matching the stamping in setSoundOn.
                    long systemTimeApp = System.currentTimeMillis();
                    bean.mSystemTimeApp = systemTimeApp;
                    bean.setEndTime(systemTimeApp);

                    bean.chargeList = changeList;
                    view.showGiftUser(bean);
                } else
                    view.showGiftUser(null);
            }
        });
    }

    @Override
    public void setSpeakerOn(final boolean speakerOn) {
        // When isGameEnabled(0) is false, the view gets nulls at once and no request is made.
        if (!App.getSession().isGameEnabled(0)) {
            view.showTzInfo(speakerOn, null, null);
            return;
        }
        subscribe(HttpManager.getApi().getTzInfo(), new HttpSubscriber<TzInfoBaseBean>() {
            @Override
            public void _onError(String message, int status) {
                super._onError(message, status);
                view.hideLoading();
                if (speakerOn)
                    view.showError(message);
            }

            @Override
            public void _onStart() {
                super._onStart();
                if (speakerOn)
                    view.showLoading();
            }

            @Override
            public void _onNext(TzInfoBaseBean giftList) {
                super._onNext(giftList);
                view.hideLoading();
                // Only tomUserDareInfo is required. A null or empty turnTableList is still passed
                // to the view as it came.
                if (giftList != null && giftList.tomUserDareInfo != null) {
                    giftList.tomUserDareInfo.setTzInfoData();

                    if (giftList.turnTableList != null && giftList.turnTableList.size() > 0) {
                        for (AutoBean bean : giftList.turnTableList) {
                            String tzGameName = bean.getTzGameName();
                            // Each entry's goldName embeds its game name. For a name X, the text
                            // is "在X模式中挑战成功，奖励".
                            bean.goldName = String.format("在%s模式中挑战成功，奖励", tzGameName);
                        }
                    }
                    view.showTzInfo(speakerOn, giftList.tomUserDareInfo, giftList.turnTableList);
                } else
                    view.showTzInfo(speakerOn, null, null);
            }
        });
    }
}
