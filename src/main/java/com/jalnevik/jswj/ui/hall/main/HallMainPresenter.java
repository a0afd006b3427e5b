/*
 * Turns hall-screen actions into API requests through subscribe or subscribeList, and hands each
 * result to the shared view, using null where nothing is to be shown. Most loading calls show the
 * spinner on start, then hide it and show the error message on failure. On success they hide it
 * and pass on the result only if it is non-null. Game entry is a chain: enterQuickGame checks the
 * user level, then enterGame, which may ask gameReal first, then requestGameEntry posts the
 * quick-entry request. The hall list is fetched in showGxGameBoss, which getGxGameBoss calls on
 * every path. That list is filtered by session switches and gameShowType, sorted by
 * computeSortWeight, and folded into two-item rows with findNextUnpairedItem.
 */
package com.jalnevik.jswj.ui.hall.main;

import android.text.TextUtils;

import app.config.AppConstants;

import mvp.BasePresenter2;

import util.Analytics;
import util.DecimalUtils;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.bean.base.BannerBean;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.GameGxBossBaseBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.hall.GameLimitationBean;
import com.jalnevik.jswj.bean.hall.HallBaseBean;
import com.jalnevik.jswj.bean.hall.LotteryNumBean;
import com.jalnevik.jswj.bean.tz.TzCardBean;
import com.jalnevik.jswj.bean.tz.TzInfoBaseBean;
import com.jalnevik.jswj.bean.tz.TzInfoBean;
import com.jalnevik.jswj.bean.user.UserBaseBean;
import com.jalnevik.jswj.bean.user.UserLevelBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;
import com.jalnevik.jswj.utils.AppUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 大厅主页的Presenter，负责大厅列表、挑战、抽奖等数据请求
 */
public class HallMainPresenter extends BasePresenter2<HallContract.View2> implements HallContract.Presenter {

    /**
     * Scans from start for the first item whose mItemType is 1 and mRightGameType is 0, so items
     * already taken as a right cell (mItemType -1) are passed over. Returns null if no such item
     * remains.
     */
    private HallBaseBean findNextUnpairedItem(List<HallBaseBean> list, int start) {
        // The start equal to size case is hit when the pairing loop asks past the last item, and
        // yields null instead of an empty scan.
        if (list == null || list.size() <= start) return null;
        for (int i = start; i < list.size(); i++) {
            HallBaseBean item = list.get(i);
            if (item.mItemType == 1 && item.mRightGameType == 0) {
                return item;
            }
        }
        return null;
    }

    /**
     * 计算桌台排序权重，用于桌台大厅列表排序
     * <p>
     * mShield为0的桌台排在被屏蔽的桌台前面
     *
     * @param item 待计算权重的大厅数据项
     * @return 排序权重值，值越大排序越靠前
     */
    private int computeSortWeight(HallBaseBean item) {
        // Unshielded types get weights 22 down to 13 in the order 11, 8, 1, 5, 3, 7, 6, 2, 9, 10,
        // and shielded ones get 12 down to 3 in the same order. For example, unshielded type 2
        // (15) sorts ahead of shielded type 11 (12).
        switch (item.gameType) {
            case 11:
                return item.mShield == 0 ? 22 : 12;
            case 8:
                return item.mShield == 0 ? 21 : 11;
            case 1:
                return item.mShield == 0 ? 20 : 10;
            case 5:
                return item.mShield == 0 ? 19 : 9;
            case 3:
                return item.mShield == 0 ? 18 : 8;
            case 7:
                return item.mShield == 0 ? 17 : 7;
            case 6:
                return item.mShield == 0 ? 16 : 6;
            case 2:
                return item.mShield == 0 ? 15 : 5;
            case 9:
                return item.mShield == 0 ? 14 : 4;
            case 10:
                return item.mShield == 0 ? 13 : 3;
            default:
                // Any other game type gets 12 whatever its mShield is. This ties it with shielded
                // type 11 and places it above every other shielded type, but below unshielded type
                // 10 (13).
                return 12;
        }
    }

    @Override
    public void getTzExit() {
        subscribe(HttpManager.getApi().getTzExit(), new HttpSubscriber<TzInfoBean>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void _onNext(TzInfoBean result) {
                super._onNext(result);
                view.hideLoading();
                if (result != null) {
                    // The flag is set on the response before the view sees it, as getTzStart also
                    // does. getTzInfo passes its tomUserDareInfo without setting it here.
                    result.mTzInfo = 1;
                    view.showTzInfo(result, null);
                }
            }
        });
    }

    @Override
    public void getTzInfo() {
        // Without game switch 0 no request is made, and the view is told there is no challenge info.
        if (!App.getSession().isGameEnabled(0)) {
            view.showTzInfo(null, null);
            return;
        }
        // There is no _onStart or _onError here, so no spinner is shown, and a failed request
        // leaves the view untouched apart from the base subscriber's handling.
        subscribe(HttpManager.getApi().getTzInfo(), new HttpSubscriber<TzInfoBaseBean>() {
            @Override
            public void _onNext(TzInfoBaseBean result) {
                super._onNext(result);
                view.hideLoading();
                // A missing result or a missing tomUserDareInfo both end in showTzInfo(null,
                // null). The turntable list is then dropped too.
                if (null != result && null != result.tomUserDareInfo) {
                    // setTzInfoData runs on the bean before the view gets it.
                    result.tomUserDareInfo.setTzInfoData();
                    List<AutoBean> list = result.turnTableList;
                    // A null or empty turntable list skips the labelling, and is still passed to
                    // the view exactly as received.
                    if (null != list && list.size() > 0) {
                        for (AutoBean bean : result.turnTableList) {
                            // Each entry's goldName is the fixed template with the entry's
                            // getTzGameName() put in place of %s.
                            bean.goldName = String.format("在%s模式中挑战成功，奖励",
                                    bean.getTzGameName());
                        }
                    }
                    view.showTzInfo(result.tomUserDareInfo, result.turnTableList);
                } else {
                    view.showTzInfo(null, null);
                }
            }
        });
    }

    @Override
    public void getTzReward() {
        subscribe(HttpManager.getApi().getTzReward(), new HttpSubscriber<TzInfoBean>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void _onNext(TzInfoBean result) {
                super._onNext(result);
                view.hideLoading();
                // A null result only hides the spinner and shows nothing, so the view gets no
                // reward callback.
                if (null != result) {
                    view.showTzReward(result);
                }
            }
        });
    }

    @Override
    public void getTzCard() {
        subscribe(HttpManager.getApi().getTzCard(), new HttpSubscriber<TzCardBean>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void _onNext(TzCardBean result) {
                super._onNext(result);
                view.hideLoading();
                // As in getTzReward, a null card result ends with the spinner hidden and no
                // callback.
                if (null != result)
                    view.showTzCard(result);
            }
        });
    }

    @Override
    public void getTzStart(int type) {
        // The type argument goes straight to the API. The success path treats the reply the same
        // way getTzExit does.
        subscribe(HttpManager.getApi().getTzStart(type), new HttpSubscriber<TzInfoBean>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void _onNext(TzInfoBean result) {
                super._onNext(result);
                view.hideLoading();
                if (null != result) {
                    result.mTzInfo = 1;
                    view.showTzInfo(result, null);
                }
            }
        });
    }

    @Override
    public void getUserLevel() {
        // A silent refresh with no spinner or error display. The view is called only when userRank
        // and experience are both present, after setLevelRate fills experience.
        subscribe(HttpManager.getApi().getUserLevel(), new HttpSubscriber<UserBaseBean>() {
            @Override
            public void _onNext(UserBaseBean result) {
                super._onNext(result);
                if (result != null && result.userRank != null) {
                    UserLevelBean experience = result.experience;
                    if (experience != null) {
                        experience.setLevelRate();
                        view.showUserInfo(result);
                    }
                }
            }
        });
    }

    @Override
    public void enterQuickGame(final int gameTypeTom, final String sceneKey) {
        subscribe(HttpManager.getApi().getUserLevel(), new HttpSubscriber<UserBaseBean>() {
            @Override
            public void _onStart() {
                super._onStart();
                // This spinner is not hidden on the success path. It stays up until the later
                // gameReal or requestGameEntry callback hides it.
                view.showLoading();
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void _onNext(UserBaseBean result) {
                super._onNext(result);
                // All three parts must be present. The rate and level setters then run on the
                // fetched bean before entry goes on.
                if (result != null && result.userRank != null && result.experience != null) {
                    result.experience.setLevelRate();
                    result.userRank.setRankRate();
                    result.userRank.setSpLevel();
                    // The session argument comes from App.getSession().rankId, not from a field of
                    // result.
                    enterGame(App.getSession().rankId, gameTypeTom, sceneKey);
                } else {
                    // A reply missing any part hides the spinner and shows the network_data
                    // string, and no entry request is made.
                    view.hideLoading();
                    view.showMessage(R.string.network_data);
                }
            }
        });
    }

    @Override
    public void enterGame(int session, int gameTypeTom, String sceneKey) {
        // The flag is read again on every call, so a change to it takes effect on the next entry
        // attempt.
        boolean gameReal = Analytics.getFlag("user_key_real");
        // When the user_key_real flag is set, or game switch 2 is missing, entry goes straight ahead with
        // show = true. Otherwise the gameReal result decides, and null counts as false.
        if (gameReal || !App.getSession().isGameEnabled(2)) {
            requestGameEntry(session, gameTypeTom, sceneKey, true);
            return;
        }
        // If this check fails, the error is shown and requestGameEntry is never called.
        subscribe(HttpManager.getApi().gameReal("0"), new HttpSubscriber<Boolean>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void _onNext(Boolean result) {
                super._onNext(result);
                // The spinner stays up here. requestGameEntry hides it when its own request
                // finishes.
                requestGameEntry(session, gameTypeTom, sceneKey, result == null ? false : result);
            }
        });
    }

    @Override
    public void showTzHint() {
        // The view always gets a bean with a non-empty gameMac or null: a failed request, a null
        // reply and an empty gameMac all map to null.
        subscribe(HttpManager.getApi().gameKp(AppConstants.gameUrl + "game/user/v1/mac/continue"), new HttpSubscriber<DeviceLitBean>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.onDeviceLit(null);
            }

            @Override
            public void _onNext(DeviceLitBean result) {
                super._onNext(result);
                if (result == null || TextUtils.isEmpty(result.gameMac))
                    view.onDeviceLit(null);
                else
                    view.onDeviceLit(result);
            }
        });
    }

    @Override
    public void resetTzState() {
        // Failure is not handled here, so an error leaves the view without a showGameLimitation
        // call.
        subscribe(HttpManager.getApi().getLimitationGame(), new HttpSubscriber<GameLimitationBean>() {
            @Override
            public void _onNext(GameLimitationBean result) {
                super._onNext(result);
                if (result != null) {
                    result.init();
                    // init runs before mEndTime is compared with sysTime. An end time equal to the
                    // server time counts as over and yields null. For example, with mEndTime 100
                    // and sysTime 100 the view gets null.
                    view.showGameLimitation(result.mEndTime <= result.sysTime ? null : result);
                } else {
                    view.showGameLimitation(null);
                }
            }
        });
    }

    @Override
    public void showTeenagersCheck(final boolean hasDateUI) {
        subscribe(HttpManager.getApi().getTeenagersState(), new HttpSubscriber<Boolean>() {
            @Override
            public void _onNext(Boolean result) {
                super._onNext(result);
                // hasDateUI is only echoed back to the view, and a null answer is treated as
                // false.
                view.onTeenagersChecked(hasDateUI, result == null ? false : result);
            }
        });
    }

    @Override
    public void requestHallState(final boolean showLoading) {
        // When isLogin is false no request is made, and the view hears at once that there is
        // no limitation.
        if (!App.getSession().isLogin()) {
            // showLoading never drives a spinner in this method. It is only handed back with the
            // result so the view knows which caller asked.
            view.onGameLimitation(showLoading, null);
            return;
        }
        subscribe(HttpManager.getApi().getLimitationGame(), new HttpSubscriber<GameLimitationBean>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                // Unlike resetTzState, a failure is reported too, as no limitation.
                view.onGameLimitation(showLoading, null);
            }

            @Override
            public void _onNext(GameLimitationBean result) {
                super._onNext(result);
                if (result != null) {
                    result.init();
                    // The same expiry rule as resetTzState applies: mEndTime not later than
                    // sysTime gives null.
                    view.onGameLimitation(showLoading, result.mEndTime <= result.sysTime ? null : result);
                } else {
                    view.onGameLimitation(showLoading, null);
                }
            }
        });
    }

    @Override
    public void requestGameEntry(int session, int gameTypeTom, String sceneKey, final boolean show) {
        String u = AppConstants.gameUrl + "game/user/v1/fast/mac";
        // No _onStart is set, so any spinner comes from the caller. Both callbacks hide it, which
        // closes the one left open by enterQuickGame or enterGame.
        subscribe(HttpManager.getApi().gameQuick(u, session, gameTypeTom, sceneKey), new HttpSubscriber<DeviceLitBean>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void _onNext(DeviceLitBean result) {
                super._onNext(result);
                view.hideLoading();
                // show is passed on unchanged. A null reply hides the spinner and shows nothing.
                if (result != null) view.showDeviceLit(result, show);
            }
        });
    }

    @Override
    public void requestLottery(final boolean show) {
        subscribe(HttpManager.getApi().getLotteryNum(), new HttpSubscriber<LotteryNumBean>() {
            @Override
            public void _onStart() {
                super._onStart();
                // With show false the refresh is silent: no spinner and no error text. hideLoading
                // still runs on both outcomes, even when this call opened nothing.
                if (show) {
                    view.showLoading();
                }
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                if (show) {
                    view.showError(msg);
                }
            }

            @Override
            public void _onNext(LotteryNumBean result) {
                super._onNext(result);
                view.hideLoading();
                // show is passed to the view with the count so it can tell a silent refresh from a
                // visible one.
                if (null != result) view.showLotteryNum(show, result);
            }
        });
    }

    @Override
    public void getGxGameBoss() {
        if (!AppUtils.isGxEnabled()) {
            // When the feature is off, or the boss request fails, showGxGameBoss still runs with
            // null, so the hall list is loaded in every case.
            showGxGameBoss(null);
            return;
        }
        subscribe(HttpManager.getApi().getGxGameBoss(), new HttpSubscriber<GameGxBossBaseBean>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                showGxGameBoss(null);
            }

            @Override
            public void _onNext(GameGxBossBaseBean result) {
                super._onNext(result);
                // The result is passed on without a null check.
                showGxGameBoss(result);
            }
        });
    }

    @Override
    public void requestCoinStat() {
        // A logged-in session selects 1, otherwise 2, as the quick menu asks for the same banners.
        // The hall list request uses the same rule.
        subscribe(HttpManager.getApi().getBanner(15, App.getSession().isLogin() ? 1 : 2), new HttpSubscriber<List<BannerBean>>() {
            @Override
            public void _onNext(List<BannerBean> result) {
                super._onNext(result);
                // The list goes to the view without a null or empty check.
                view.showBanners(result);
            }
        });
    }

    @Override
    public void requestBanners() {
        // Banner data is not involved here: this fetches the score endpoint, and the bean's
        // initScoreCoinBean(false) runs before showScoreCoin.
        subscribe(HttpManager.getApi().getGameScore(AppConstants.gameUrl + "game/user/v1/score"), new HttpSubscriber<GameScoreCoinBean>() {
            @Override
            public void _onNext(GameScoreCoinBean result) {
                super._onNext(result);
                if (result != null) {
                    result.initScoreCoinBean(false);
                    view.showScoreCoin(result);
                }
            }
        });
    }

    @Override
    public void showGxGameBoss(GameGxBossBaseBean bossBaseBean) {
        // The same login rule as requestCoinStat selects 1 or 2 for the hall list request.
        subscribeList(HttpManager.getApi().getHall(AppConstants.gameUrl + "game/role/v1/tom/mac/list", App.getSession().isLogin() ? 1 : 2), new HttpSubscriber<List<HallBaseBean>>() {

            @Override
            public void _onNext(List<HallBaseBean> result) {
                super._onNext(result);
                // A null or empty reply skips all filtering, sorting and pairing, and reaches the
                // final showHallGameList call unchanged.
                if (result != null && result.size() > 0) {
                    // With switch 1 on and no gameShowType, only the first type 4 table is removed
                    // and later type 4 tables stay. Every other branch removes all type 4 tables.
                    if (App.getSession().isGameEnabled(1)) {
                        //未下发gameTypes字段时，移除第一个gameType为4的桌台
                        if(TextUtils.isEmpty(App.getSession().gameShowType)){
                            Iterator<HallBaseBean> iterator = result.iterator();
                            while (iterator.hasNext()){
                                HallBaseBean bean = iterator.next();
                                if(4 == bean.gameType){
                                    iterator.remove();
                                    break;
                                }
                            }
                        }else { //下发了gameTypes字段时，只保留gameTypes中包含且gameType不为4的桌台
                            Iterator<HallBaseBean> iterator = result.iterator();
                            while (iterator.hasNext()){
                                HallBaseBean bean = iterator.next();
                                // gameShowType ends with a comma; a leading comma is added so each
                                // wanted type is matched whole and "11," does not keep type 1.
                                if(!(","+App.getSession().gameShowType).contains(","+bean.gameType+",") || 4 == bean.gameType){
                                    iterator.remove();
                                }
                            }
                        }
                    } else {
                        //未下发gameTypes字段时，只保留gameType为2的桌台
                        if(TextUtils.isEmpty(App.getSession().gameShowType)){
                            Iterator<HallBaseBean> iterator = result.iterator();
                            while (iterator.hasNext()){
                                HallBaseBean bean = iterator.next();
                                if(2 != bean.gameType)iterator.remove();
                            }
                        }else{//下发了gameTypes字段时，只保留gameTypes中包含且gameType不为4的桌台
                            Iterator<HallBaseBean> iterator = result.iterator();
                            while (iterator.hasNext()){
                                HallBaseBean bean = iterator.next();
                                // For example, gameShowType "1,11," becomes ",1,11,". Type 11
                                // finds ",11," and type 1 finds ",1,", so both stay, while type 2
                                // lacks ",2," and is removed.
                                if(!(","+App.getSession().gameShowType).contains(","+bean.gameType+",") || 4 == bean.gameType){
                                    iterator.remove();
                                }
                            }
                        }
                    }

                    // If filtering removed every table, the view gets null rather than an empty
                    // list.
                    if (result.size() == 0) {
                        view.showHallGameList(0, null);
                        return;
                    }

                    // Weights lie between 3 and 22, so the subtraction cannot overflow.
                    // Collections.sort is stable, so equal weights keep the server's order.
                    Collections.sort(result, new Comparator<HallBaseBean>() {
                        @Override
                        public int compare(HallBaseBean h1, HallBaseBean h2) {
                            return computeSortWeight(h2) - computeSortWeight(h1);
                        }
                    });//按权重从大到小排序

                    for (HallBaseBean bean : result) {
                        // Every surviving table starts as an unpaired left cell before pairing
                        // marks some of them.
                        bean.mItemType = 1;
                        // gameTypeNum is replaced by gameNum minus the old gameTypeNum, and
                        // unparsable text counts as 0. For example, gameNum "10" and gameTypeNum
                        // "3" give "7". This loop runs before pairing, so mRightGameTypeNum copies
                        // the new value.
                        bean.gameTypeNum = String.valueOf(DecimalUtils.parseIntOr(bean.gameNum, 0)
                                - DecimalUtils.parseIntOr(bean.gameTypeNum, 0));
                    }

                    // Pairs tables in sorted order: each left table takes the next free one as its
                    // right cell. For example, [A, B, C] makes A hold B, skips B because it is now
                    // -1, and leaves C alone with mRightGameType 0.
                    for (int i = 0; i < result.size(); i++) {
                        HallBaseBean item = result.get(i);
                        if (item.mItemType == 1 && item.mRightGameType == 0) {
                            HallBaseBean next = findNextUnpairedItem(result, i + 1);
                            if (next != null) {
                                item.mRightGameType = next.gameType;
                                item.mRightFastName = next.fastName;
                                item.mRightGameNum = next.gameNum;
                                item.mRightGameTypeNum = next.gameTypeNum;
                                item.mRightScores = next.scores;
                                item.mRightGameTomImage = next.gameTomImage;
                                item.mRightShield = next.mShield;
                                // Marking instead of removing keeps the list and index i stable
                                // while the loop is still running.
                                next.mItemType = -1;
                            }
                        }
                    }
                    // Taken right cells are removed only after pairing finishes, so the list holds
                    // one entry per displayed row.
                    Iterator<HallBaseBean> it = result.iterator();
                    while (it.hasNext()) {
                        if (it.next().mItemType == -1) it.remove();
                    }
                }
                // This call is reached with the processed list, or with a null or empty reply as
                // received.
                view.showHallGameList(0, result);
            }
        });
    }

}
