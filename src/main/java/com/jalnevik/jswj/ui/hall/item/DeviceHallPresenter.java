/*
 * Backs the hall item view: it checks whether a play request may use promotions, resolves the rank
 * it needs, and loads the online summary, the player's score and the device list. Every server
 * call goes through request or requestLatest with an HttpSubscriber whose callbacks push results
 * or errors to the shared view. bet decides the promotion flag and hands off to betWithFlag, which
 * either forwards a known rank or fetches one first. loadDeviceList picks one of two preparation
 * paths from the first device's gameType. Both paths sort by descending sort value and insert a
 * blank entry at index 1.
 */
package com.jalnevik.jswj.ui.hall.item;

import android.text.TextUtils;

import app.config.AppConstants;

import mvp.BasePresenter2;

import util.Analytics;
import util.DecimalUtils;

import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.game.GameScoreV4Base;
import com.jalnevik.jswj.bean.user.UserNumBean;
import com.jalnevik.jswj.bean.user.UserPicBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Results reach the UI only through the inherited view field, which every callback below uses.
 */
public class DeviceHallPresenter extends BasePresenter2<HallItemContract.HallItemView> implements HallItemContract.DeviceControl {
    /** Returns the last run of digits in the string, or an empty string. */
    public String extractNumber(String str) {
        try {
            // The pattern is compiled on every call; for "Room 12 B7" the result is "7", and for
            // "abc" it is "".
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(str);
            String end = "";
            // Each find overwrites end, so only the last run of digits survives the loop.
            while (matcher.find()) {
                end = matcher.group();
            }
            return end;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void bet(final int category, final int position, final int rechargeRank, final DeviceLitBean deviceBean) {
        // The server check is skipped when the stored "user_key_real" flag is set or game 2 is not
        // enabled in the session; in both cases promotion support is passed as true.
        if (Analytics.getBoolean("user_key_real") || !App.getSession().isGameEnabled(2)) {
            betWithFlag(category, position, rechargeRank, deviceBean, true);
            return;
        }

        // Otherwise the server's gameReal answer becomes the promotion flag. Loading is shown on
        // start, and on error it is hidden and the error is shown.
        request(HttpManager.getApi().gameReal("0"), new HttpSubscriber<Boolean>() {
            @Override
            public void _onError(String error, int code) {
                super._onError(error, code);
                view.hideLoading();
                view.showError(error);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(Boolean aBoolean) {
                super._onNext(aBoolean);
                // A null reply counts as false, so the unboxing cannot fail.
                betWithFlag(category, position, rechargeRank, deviceBean, aBoolean != null && aBoolean);

            }
        });


    }

    @Override
    public void betWithFlag(final int category, final int position, final int rechargeRank, final DeviceLitBean deviceBean, final boolean supportPromo) {
        // Any rank other than -1 is forwarded to the view at once with no request; -1 means the
        // rank must first be fetched.
        if (rechargeRank != -1) {
            view.onBetRequest(deviceBean, category, position, rechargeRank, supportPromo);
        } else {
            String url = AppConstants.gameUrl + "game/user/v4/score";
            int state = 2;
            // State 1 is sent for an admin or VIP session; otherwise 2.
            if (App.getSession().isAdmin || App.getSession().isVipUser()) {
                state = 1;
            }
            // The device's startGameMac for this category and the session state go to the v4 score
            // endpoint.
            request(HttpManager.getApi().getGameScoreV4(url, deviceBean.startGameMac(category), state), new HttpSubscriber<GameScoreV4Base>() {
                @Override
                public void _onError(String error, int code) {
                    super._onError(error, code);
                    view.hideLoading();
                    view.showError(error);
                }

                @Override
                public void _onStart() {
                    super._onStart();
                    view.showLoading();
                }

                @Override
                public void _onNext(GameScoreV4Base aBaseT) {
                    super._onNext(aBaseT);
                    view.hideLoading();
                    // When the reply or its rankInfo is null, loading is hidden but no bet request
                    // reaches the view.
                    if (aBaseT != null && aBaseT.rankInfo != null) {
                        // setSpLevelV4 runs on rankInfo before its rankId is read and forwarded.
                        aBaseT.rankInfo.setSpLevelV4();
                        view.onBetRequest(deviceBean, category, position, aBaseT.rankInfo.rankId, supportPromo);
                    }
                }
            });
        }
    }

    @Override
    public void loadRoomList() {
        request(HttpManager.getApi().getUserNum(AppConstants.gameUrl + "game/role/online/infos"), new HttpSubscriber<UserNumBean>() {
            @Override
            public void _onNext(UserNumBean aBoolean) {
                super._onNext(aBoolean);
                if (aBoolean != null) {

                    // At most three avatar URLs are kept; a reply with five keeps the first three
                    // as a subList of the received list.
                    if (aBoolean.pics != null && aBoolean.pics.size() > 3) {
                        aBoolean.pics = aBoolean.pics.subList(0, 3);
                    }
                    List<UserPicBean> picBeans = new ArrayList<>();
                    // With no avatar list, a single count entry of type 1 is built from numCount
                    // as raw text, with "1" used when it is empty. Otherwise each avatar becomes a
                    // type 0 entry, followed by one type 1 count entry.
                    if (aBoolean.pics == null) {
                        picBeans.add(new UserPicBean(1, !TextUtils.isEmpty(aBoolean.numCount) ? aBoolean.numCount : "1"));
                    } else {
                        for (String item : aBoolean.pics) {
                            picBeans.add(new UserPicBean(0, item));
                        }
                        int intU = DecimalUtils.parseIntOr(!TextUtils.isEmpty(aBoolean.numCount) ? aBoolean.numCount : "1", 1);
                        // Counts above 99 are capped for display: "150" gives "99+", while "42"
                        // gives "42".
                        if (intU > 99) {
                            picBeans.add(new UserPicBean(1, "99+"));
                        } else {
                            picBeans.add(new UserPicBean(1, String.valueOf(intU)));
                        }
                    }

                    // A missing or empty prompt list is passed to the view as null rather than as
                    // an empty list.
                    if (aBoolean.prompts != null && aBoolean.prompts.size() > 0) {
                        List<AutoBean> autoBeans = new ArrayList<>();
                        for (String item : aBoolean.prompts) {
                            AutoBean autoBean = new AutoBean();
                            // Drop the last two characters of longer prompts
                            if (!TextUtils.isEmpty(item) && item.length() > 2) {
                                item = item.substring(0, item.length() - 2);
                                autoBean.nickName = item;
                            } else {
                                autoBean.nickName = item;
                            }
                            autoBeans.add(autoBean);
                        }
                        view.showHallData(autoBeans, picBeans, aBoolean);
                    } else {
                        view.showHallData(null, picBeans, aBoolean);
                    }

                }
            }
        });
    }

    @Override
    public void loadScore() {
        // This subscriber does not override error handling, so a failed request does not reach the
        // view here. A non-null bean runs initScoreCoinBean(false) before it is shown.
        request(HttpManager.getApi().getGameScore(AppConstants.gameUrl + "game/user/v1/score"), new HttpSubscriber<GameScoreCoinBean>() {
            @Override
            public void _onNext(GameScoreCoinBean aBoolean) {
                super._onNext(aBoolean);
                if (aBoolean != null) {
                    aBoolean.initScoreCoinBean(false);
                    view.showScore(aBoolean);
                }
            }
        });
    }

    @Override
    public void loadDeviceList(final int game, boolean isIdle) {
        // Game 0 sends no request and shows a null list with type 0.
        if (game == 0) {
            ((HallItemContract.HallItemView) view).showDevices(isIdle, 0, null);
            return;
        }

        final boolean finalIsIdle = isIdle;
        // The third argument is 1 for an admin session and 2 otherwise.
        requestLatest(HttpManager.getApi().getDevices(AppConstants.gameUrl + "game/user/v2/mac/list", game, App.getSession().isAdmin ? 1 : 2, 0), new HttpSubscriber<List<DeviceLitBean>>() {
            @Override
            public void _onError(String error, int code) {
                super._onError(error, code);

                // On failure the view receives a null list with type 0, the same as for game 0.
                view.showDevices(finalIsIdle, 0, null);
            }

            @Override
            public void _onNext(List<DeviceLitBean> aBoolean) {
                super._onNext(aBoolean);

                // The first device's gameType decides how the whole list is handled; a null or
                // empty reply leaves the type at 0.
                int type = 0;
                if (aBoolean != null && aBoolean.size() > 0) {
                    type = aBoolean.get(0).gameType;
                }

                // Devices of these types are merged by roomGroup through groupDevices. Any other
                // type, including 0 from an empty reply, takes the flat path below.
                if (type == 1 || type == 9 || type == 10 || type == 5 || type == 3 || type == 8 || type == 11 || type == 4 || type == 6 || type == 7) {

                    if (type == 4) {
                        List<DeviceLitBean> lit = groupDevices(finalIsIdle, aBoolean);
                        if (lit.size() == 0) {
                            view.showDevices(finalIsIdle, type, lit);
                        } else {
                            view.showDevices(finalIsIdle, type, lit);
                        }

                        return;
                    }

                    view.showDevices(finalIsIdle, type, groupDevices(finalIsIdle, aBoolean));

                    return;
                }

                if (aBoolean != null && aBoolean.size() > 0) {
                    // The size is read before the placeholder is inserted, so the placeholder
                    // needs at least two real devices.
                    int size = aBoolean.size();
                    for (DeviceLitBean bean : aBoolean) {
                        bean.setNpRoom();
                        bean.setPlayRoom();

                        if (TextUtils.isEmpty(bean.gameName)) {
                            bean.mGameName = "";
                        } else {
                            bean.mGameName = extractNumber(bean.gameName);
                        }

                        if (finalIsIdle) {
                            // The flat path passes false to setIdleSort, while the grouped path
                            // passes true.
                            bean.setIdleSort(false);
                        }
                        // When both values are present they are combined through
                        // DecimalUtils.addTruncated with 0 as its last argument. An empty inRoom
                        // takes mTotalPlayNum, and an empty mTotalPlayNum leaves inRoom unchanged.
                        if (!TextUtils.isEmpty(bean.inRoom) && !TextUtils.isEmpty(bean.mTotalPlayNum)) {
                            bean.inRoom = DecimalUtils.addTruncated(bean.inRoom, bean.mTotalPlayNum, 0);
                        } else if (TextUtils.isEmpty(bean.inRoom) && !TextUtils.isEmpty(bean.mTotalPlayNum)) {
                            bean.inRoom = bean.mTotalPlayNum;
                        }

                    }

                    // The sort is descending by sort value, so values 5, 9, 1 become 9, 5, 1.
                    // Collections.sort is stable, so devices with equal values keep their received
                    // order.
                    Collections.sort(aBoolean, new Comparator<DeviceLitBean>() {
                        @Override
                        public int compare(DeviceLitBean o1, DeviceLitBean o2) {
                            return o2.sort - o1.sort;
                        }
                    });

                    // Placeholder item inserted at position 1
                    if (size >= 2) {
                        // The blank entry with gameType 0 lands right after the highest-sorted
                        // device: [A, B, C] becomes [A, blank, B, C].
                        DeviceLitBean deviceLitBean = new DeviceLitBean();
                        deviceLitBean.gameType = 0;
                        aBoolean.add(1, deviceLitBean);
                    }
                }


                view.showDevices(finalIsIdle, type, aBoolean);
            }
        });
    }

    /** Merges devices of the same room group into one entry, then prepares and sorts them. */
    private List<DeviceLitBean> groupDevices(boolean isIdle, List<DeviceLitBean> aBoolean) {
        List<DeviceLitBean> newList = new ArrayList<>();
        // Each device is spliced into the first entry with the same roomGroup, found by linear
        // search, or else starts a new entry by splicing itself. Group order follows first
        // appearance: roomGroups 3, 5, 3 give two entries, and the group-3 entry absorbs both of
        // its devices. The received beans themselves are stored and mutated, not copied.
        for (DeviceLitBean item : aBoolean) {
            if (newList.size() == 0) {
                item.setSpliceData(item);
                newList.add(item);
            } else {
                int sameIndex = -1;
                for (int index = 0; index < newList.size(); index++) {
                    DeviceLitBean sameItem = newList.get(index);
                    if (item.roomGroup == sameItem.roomGroup) {
                        sameIndex = index;

                        break;
                    }
                }
                if (sameIndex != -1) {
                    newList.get(sameIndex).setSpliceData(item);
                } else {
                    item.setSpliceData(item);
                    newList.add(item);
                }
            }
        }

        // Merged entries get the same preparation as the flat path, except that setIdleSort
        // receives true.
        for (DeviceLitBean bean : newList) {
            bean.setNpRoom();
            bean.setPlayRoom();

            if (TextUtils.isEmpty(bean.gameName)) {
                bean.mGameName = "";
            } else {
                bean.mGameName = extractNumber(bean.gameName);
            }

            if (isIdle) {
                bean.setIdleSort(true);
            }
            if (!TextUtils.isEmpty(bean.inRoom) && !TextUtils.isEmpty(bean.mTotalPlayNum)) {
                bean.inRoom = DecimalUtils.addTruncated(bean.inRoom, bean.mTotalPlayNum, 0);
            } else if (TextUtils.isEmpty(bean.inRoom) && !TextUtils.isEmpty(bean.mTotalPlayNum)) {
                bean.inRoom = bean.mTotalPlayNum;
            }
        }

        Collections.sort(newList, new Comparator<DeviceLitBean>() {
            @Override
            public int compare(DeviceLitBean o1, DeviceLitBean o2) {
                return o2.sort - o1.sort;
            }
        });

        // Placeholder item inserted at position 1
        if (newList.size() > 1) {
            DeviceLitBean deviceLitBean = new DeviceLitBean();
            deviceLitBean.gameType = 0;
            newList.add(1, deviceLitBean);
        }

        return newList;
    }
}
