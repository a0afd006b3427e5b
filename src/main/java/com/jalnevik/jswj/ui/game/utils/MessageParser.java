/*
 * Turns JSON payloads from the game connection into MessageBean objects whose what code and obj
 * payload the UI dispatches on. Each builder parses with the caller's Gson, then fills blank
 * numeric text with "0" or picks an icon, and maps error responses to what 1 or 2 carrying the
 * server text. The device-user builder also reads and rewrites the room's user list held by
 * GameRoomClient, so each call compares its payload with the previous one. It pads the seat list
 * according to cmd and records the getPassword value for analytics once per status cycle.
 */
package com.jalnevik.jswj.ui.game.utils;

import android.text.TextUtils;

import util.Analytics;
import util.DecimalUtils;

import account.GameRoomClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.game.CardRetBean;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.DeviceUserBaseBean;
import com.jalnevik.jswj.bean.game.DeviceUserBean;
import com.jalnevik.jswj.bean.game.GameGxBean;
import com.jalnevik.jswj.bean.game.GameNofBean;
import com.jalnevik.jswj.bean.game.MessageBean;
import com.jalnevik.jswj.bean.game.ScoreCoinBean;
import com.jalnevik.jswj.bean.game.ShMsgBean;
import com.jalnevik.jswj.bean.game.TbjMsgBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageParser {

    /**
     * Callers must pass non-empty JSON: Gson returns null for empty input, and the field access
     * that follows would then throw. num defaults to "0", and mIcon is chosen from soulType by
     * getArmsIcon.
     */
    public static MessageBean buildArmsMessage(Gson mGson, int wh, String json) {
        ShMsgBean shMsgBean = mGson.fromJson(json, new TypeToken<ShMsgBean>() {
        }.getType());
        shMsgBean.num = TextUtils.isEmpty(shMsgBean.num) ? "0" : shMsgBean.num;
        shMsgBean.mIcon = shMsgBean.getArmsIcon(shMsgBean.soulType);

        MessageBean msgBean = new MessageBean();
        msgBean.what = wh;
        msgBean.obj = shMsgBean;
        return msgBean;
    }

    public static MessageBean buildDeviceLitMessage(Gson mGson, int wh, String json) {
        List<DeviceLitBean> listBeans = mGson.fromJson(json, new TypeToken<List<DeviceLitBean>>() {
        }.getType());
        MessageBean msgBean = new MessageBean();
        msgBean.what = wh;
        msgBean.obj = listBeans;
        return msgBean;
    }

    public static MessageBean buildGameGxMessage(Gson mGson, int wh, String json) {
        GameGxBean gameGxBean = mGson.fromJson(json, new TypeToken<GameGxBean>() {
        }.getType());
        MessageBean msgBean = new MessageBean();
        msgBean.what = wh;
        msgBean.obj = gameGxBean;
        return msgBean;
    }

    /**
     * Same defaulting as buildArmsMessage, but the icon comes from getMachineMessageBean.
     */
    public static MessageBean buildMachineMessage(Gson mGson, int wh, String json) {
        ShMsgBean shMsgBean = mGson.fromJson(json, new TypeToken<ShMsgBean>() {
        }.getType());
        shMsgBean.num = TextUtils.isEmpty(shMsgBean.num) ? "0" : shMsgBean.num;
        shMsgBean.mIcon = shMsgBean.getMachineMessageBean(shMsgBean.soulType);

        MessageBean msgBean = new MessageBean();
        msgBean.what = wh;
        msgBean.obj = shMsgBean;
        return msgBean;
    }

    public static MessageBean buildStringMessage(int wh, String msgBean) {
        MessageBean message = new MessageBean();
        message.what = wh;
        message.obj = msgBean;
        return message;
    }

    /**
     * ret 2 is the error case: what becomes 1 when code is also 2 and 2 otherwise, obj is the
     * message text or an empty string, and wh is ignored. For example, ret 2 with code 5 gives
     * what 2. Other ret values go through initScoreCoinBean; cmd 5 takes the getBbl icon, cmd 3, 8
     * or 11 take getTbj only when recoveryNum is positive, and otherwise mIcon stays as parsed.
     */
    public static MessageBean buildScoreCoinMessage(Gson mGson, int wh, int cmd, String json) {
        ScoreCoinBean scoreCoinBean = mGson.fromJson(json, new TypeToken<ScoreCoinBean>() {
        }.getType());

        MessageBean msgBean = new MessageBean();

        if (2 == scoreCoinBean.ret) {
            msgBean.what = 2 == scoreCoinBean.code ? 1 : 2;
            if (!TextUtils.isEmpty(scoreCoinBean.msg)) {
                msgBean.obj = scoreCoinBean.msg;
            } else {
                msgBean.obj = "";
            }
        } else {
            scoreCoinBean.initScoreCoinBean();

            if (cmd == 5) {
                scoreCoinBean.mIcon = scoreCoinBean.getBbl();
            } else if ((cmd == 3 || cmd == 8 || cmd == 11) && scoreCoinBean.recoveryNum > 0) {
                scoreCoinBean.mIcon = scoreCoinBean.getTbj();
            }

            msgBean.what = wh;
            msgBean.obj = scoreCoinBean;
        }
        return msgBean;
    }

    /**
     * dareCoin passes through DecimalUtils.parseIntStringOr with "0" as the fallback argument.
     */
    public static MessageBean buildGameNofMessage(Gson mGson, int wh, String json) {
        GameNofBean nofBean = mGson.fromJson(json, new TypeToken<GameNofBean>() {
        }.getType());
        nofBean.dareCoin = DecimalUtils.parseIntStringOr(nofBean.dareCoin, "0");

        MessageBean message = new MessageBean();
        message.what = wh;
        message.obj = nofBean;
        return message;
    }

    /**
     * Only the msg field is kept: obj is that text, or a fixed default text when it is empty, and
     * what is always wh.
     */
    public static MessageBean buildRefreshMessage(Gson mGson, int wh, String json) {
        ScoreCoinBean scoreCoinBean = mGson.fromJson(json, new TypeToken<ScoreCoinBean>() {
        }.getType());

        MessageBean msgBean = new MessageBean();
        msgBean.what = wh;
        if (!TextUtils.isEmpty(scoreCoinBean.msg)) {
            msgBean.obj = scoreCoinBean.msg;
        } else {
            msgBean.obj = "刷新成功";
        }
        return msgBean;
    }

    public static MessageBean buildIntMessage(int wh, int obj) {
        MessageBean msgBean = new MessageBean();
        msgBean.what = wh;
        msgBean.obj = obj;
        return msgBean;
    }

    /**
     * Same defaulting as buildArmsMessage, with the icon from getSoulIcon.
     */
    public static MessageBean buildSoulMessage(Gson mGson, int wh, String json) {
        ShMsgBean shMsgBean = mGson.fromJson(json, new TypeToken<ShMsgBean>() {
        }.getType());
        shMsgBean.num = TextUtils.isEmpty(shMsgBean.num) ? "0" : shMsgBean.num;
        shMsgBean.mIcon = shMsgBean.getSoulIcon(shMsgBean.soulType);

        MessageBean msgBean = new MessageBean();
        msgBean.what = wh;
        msgBean.obj = shMsgBean;
        return msgBean;
    }

    /**
     * jp1, jp2, jp3 and all each default to "0" when empty, so every one of them holds text.
     */
    public static MessageBean buildTbjMessage(Gson mGson, int wh, String json) {
        TbjMsgBean tbjMsgBean = mGson.fromJson(json, new TypeToken<TbjMsgBean>() {
        }.getType());
        tbjMsgBean.jp1 = TextUtils.isEmpty(tbjMsgBean.jp1) ? "0" : tbjMsgBean.jp1;
        tbjMsgBean.jp2 = TextUtils.isEmpty(tbjMsgBean.jp2) ? "0" : tbjMsgBean.jp2;
        tbjMsgBean.jp3 = TextUtils.isEmpty(tbjMsgBean.jp3) ? "0" : tbjMsgBean.jp3;
        tbjMsgBean.all = TextUtils.isEmpty(tbjMsgBean.all) ? "0" : tbjMsgBean.all;

        MessageBean msgBean = new MessageBean();
        msgBean.what = wh;
        msgBean.obj = tbjMsgBean;
        return msgBean;
    }

    /**
     * Unlike the other ShMsgBean builders, num and mIcon are left as parsed; only setAvgScore
     * runs.
     */
    public static MessageBean buildAvgScoreMessage(Gson mGson, int wh, String json) {
        ShMsgBean shMsgBean = mGson.fromJson(json, new TypeToken<ShMsgBean>() {
        }.getType());
        shMsgBean.setAvgScore();

        MessageBean msgBean = new MessageBean();
        msgBean.what = wh;
        msgBean.obj = shMsgBean;
        return msgBean;
    }

    /**
     * Here ret 1, not 2, marks the error: what is fixed at 2 with the message text or "", and any
     * other ret passes the whole bean under wh.
     */
    public static MessageBean buildCardMessage(Gson mGson, int wh, String json) {
        CardRetBean cardRetBean = mGson.fromJson(json, new TypeToken<CardRetBean>() {
        }.getType());

        MessageBean message = new MessageBean();
        if (1 == cardRetBean.ret) {
            message.what = 2;
            if (!TextUtils.isEmpty(cardRetBean.msg)) {
                message.obj = cardRetBean.msg;
            } else {
                message.obj = "";
            }
        } else {
            message.what = wh;
            message.obj = cardRetBean;
        }
        return message;
    }

    /**
     * Passes isRefresh 0, so the room user list is always compared and stored.
     */
    public static MessageBean buildDeviceUserMessageSimple(Gson mGson, int wh, int cmd, String json) {
        return buildDeviceUserMessage(mGson, wh, cmd, 0, json);
    }

    /**
     * Order matters: updateRoomInfo must read GameRoomClient's previous user list before it
     * replaces it, and fillPlayInfo pads the seats even when ret turns out to be 2. A non-zero
     * isRefresh skips the comparison and leaves the stored list untouched.
     */
    public static MessageBean buildDeviceUserMessage(Gson mGson, int wh, int cmd, int isRefresh, String json) {
        DeviceUserBaseBean deviceUserBaseBean = mGson.fromJson(json, new TypeToken<DeviceUserBaseBean>() {
        }.getType());

        if (isRefresh == 0) {
            updateRoomInfo(deviceUserBaseBean);
        }

        fillPlayInfo(deviceUserBaseBean, cmd);

        MessageBean msgBean = new MessageBean();

        if (2 == deviceUserBaseBean.ret) {
            msgBean.what = 2 == deviceUserBaseBean.code ? 1 : 2;
            if (!TextUtils.isEmpty(deviceUserBaseBean.msg)) {
                msgBean.obj = deviceUserBaseBean.msg;
            } else {
                msgBean.obj = "";
            }
        } else {
            deviceUserBaseBean.initScoreCoinBean();
            deviceUserBaseBean.setAvgScore();

            msgBean.what = wh;
            msgBean.obj = deviceUserBaseBean;

            // The seat at GameRoomClient's current position is looked up with getPlayUserBean
            // after padding, and the analytics value is written only when that seat holds the
            // logged-in user.
            DeviceUserBean userBean = deviceUserBaseBean.getPlayUserBean(GameRoomClient.getGameInstance().getPosition());
            if (userBean != null && !TextUtils.isEmpty(userBean.userId) && TextUtils.equals(userBean.userId, App.getSession().userId)) {

                // Moving the state from 0 to 1 stores the room name at most once until the
                // state is set back to 0.
                if (GameRoomClient.getGameInstance().getStatus() == 0 && !TextUtils.isEmpty(GameRoomClient.getGameInstance().getPassword())) {
                    GameRoomClient.getGameInstance().setStatus(1);

                    Analytics.putString("game_room_name", GameRoomClient.getGameInstance().getPassword());
                }
            }
        }
        return msgBean;
    }

    /**
     * Both comparators sort ascending by int subtraction.
     */
    private static int compareBySeat(DeviceUserBean o1, DeviceUserBean o2) {
        return o1.userSeat - o2.userSeat;
    }

    private static int compareByIndex(DeviceUserBean o1, DeviceUserBean o2) {
        return o1.mIndex - o2.mIndex;
    }

    /**
     * Gives each incoming user an mIndex relative to the list stored by the previous call: a match
     * at old position i gives i + 1 and sets mOld, while a user with no id or no match gets the
     * list size and sorts after all returning users. Collections.sort is stable, so ties keep
     * their incoming order. Example: old [A, B] and new [B, C, guest] give B 2, C 3 and guest 3,
     * sorted as B, C, guest.
     */
    private static void updateRoomInfo(DeviceUserBaseBean deviceUserBaseBean) {
        // 判断是否是新用户
        boolean isNewUser = true;
        List<DeviceUserBean> oldList = GameRoomClient.getGameInstance().getDeviceUsers();
        // With no previous list or an empty payload, isNewUser stays true and no indexes are set.
        if (null != oldList && oldList.size() > 0 && null != deviceUserBaseBean.roomInfo && deviceUserBaseBean.roomInfo.size() > 0) {
            int len = deviceUserBaseBean.roomInfo.size();
            isNewUser = false;
            for (DeviceUserBean deviceUserBean : deviceUserBaseBean.roomInfo) {
                // 游客，将用户排在最后一个
                int index = len;
                if (!TextUtils.isEmpty(deviceUserBean.userId)) {
                    for (int i = 0; i < oldList.size(); i++) {
                        if (TextUtils.equals(deviceUserBean.userId, oldList.get(i).userId)) {
                            // 老用户，将用户排在前面
                            index = i + 1;

                            deviceUserBean.mOld = true;

                            break;
                        }

                        // Reached for every old entry scanned before a match, so isNewUser becomes
                        // true whenever a user with an id is not matched at old position 0; in the
                        // example, B sets it while scanning past A.
                        isNewUser = true;
                    }
                }

                deviceUserBean.mIndex = index;
            }

            Collections.sort(deviceUserBaseBean.roomInfo, MessageParser::compareByIndex);
        }

        // mRoomInfo then holds the users not marked mOld, each stamped with the current time; in
        // the example that is [C, guest]. When isNewUser is false, mRoomInfo keeps whatever Gson
        // parsed.
        if (isNewUser && null != deviceUserBaseBean.roomInfo && deviceUserBaseBean.roomInfo.size() > 0) {
            List<DeviceUserBean> colloctList = new ArrayList<>();
            for (DeviceUserBean userBean : deviceUserBaseBean.roomInfo) {
                if (!userBean.mOld) {
                    userBean.mTime = System.currentTimeMillis();
                    colloctList.add(userBean);
                }
            }

            deviceUserBaseBean.mRoomInfo = colloctList;
        }

        // Stored even when roomInfo is null or empty, and it becomes the previous list for the
        // next call.
        GameRoomClient.getGameInstance().setDeviceUsers(deviceUserBaseBean.roomInfo);
    }

    /**
     * cmd 1, 9 or 10 need seats 1 to 4, cmd 3, 5, 6, 7, 8 or 11 need seats 1 to 3, and each
     * missing seat gets a placeholder DeviceUserBean; other cmd values add none. Example: cmd 1
     * with only seat 3 present adds seats 1, 2 and 4, and the sort gives 1, 2, 3, 4.
     */
    private static void fillPlayInfo(DeviceUserBaseBean deviceUserBaseBean, int cmd) {

        if (null != deviceUserBaseBean.playInfo && deviceUserBaseBean.playInfo.size() > 0) {

            if (cmd == 1 || cmd == 9 || cmd == 10) {
                DeviceUserBean user_1 = deviceUserBaseBean.getPlayUserBean(1);
                DeviceUserBean user_2 = deviceUserBaseBean.getPlayUserBean(2);
                DeviceUserBean user_3 = deviceUserBaseBean.getPlayUserBean(3);
                DeviceUserBean user_4 = deviceUserBaseBean.getPlayUserBean(4);

                if (null == user_1) {
                    deviceUserBaseBean.playInfo.add(new DeviceUserBean(1, ""));
                }

                if (null == user_2) {
                    deviceUserBaseBean.playInfo.add(new DeviceUserBean(2, ""));
                }

                if (null == user_3) {
                    deviceUserBaseBean.playInfo.add(new DeviceUserBean(3, ""));
                }

                if (null == user_4) {
                    deviceUserBaseBean.playInfo.add(new DeviceUserBean(4, ""));
                }
            } else if (cmd == 3 || cmd == 8 || cmd == 11
                    || cmd == 5 || cmd == 6 || cmd == 7
            ) {
                DeviceUserBean user_1 = deviceUserBaseBean.getPlayUserBean(1);
                DeviceUserBean user_2 = deviceUserBaseBean.getPlayUserBean(2);
                DeviceUserBean user_3 = deviceUserBaseBean.getPlayUserBean(3);

                if (null == user_1) {
                    deviceUserBaseBean.playInfo.add(new DeviceUserBean(1, ""));
                }

                if (null == user_2) {
                    deviceUserBaseBean.playInfo.add(new DeviceUserBean(2, ""));
                }

                if (null == user_3) {
                    deviceUserBaseBean.playInfo.add(new DeviceUserBean(3, ""));
                }
            }
            // The sort runs for every cmd, including values that add no placeholders.
            Collections.sort(deviceUserBaseBean.playInfo, MessageParser::compareBySeat);
        } else {
            // A null or empty list is replaced with a new one that is filled in seat order, so no
            // sort is needed; for other cmd values it stays empty.
            deviceUserBaseBean.playInfo = new ArrayList<>();
            if (cmd == 1 || cmd == 9 || cmd == 10) {
                deviceUserBaseBean.playInfo.add(new DeviceUserBean(1, ""));
                deviceUserBaseBean.playInfo.add(new DeviceUserBean(2, ""));
                deviceUserBaseBean.playInfo.add(new DeviceUserBean(3, ""));
                deviceUserBaseBean.playInfo.add(new DeviceUserBean(4, ""));
            } else if (cmd == 3 || cmd == 8 || cmd == 11
                    || cmd == 5 || cmd == 6 || cmd == 7
            ) {
                deviceUserBaseBean.playInfo.add(new DeviceUserBean(1, ""));
                deviceUserBaseBean.playInfo.add(new DeviceUserBean(2, ""));
                deviceUserBaseBean.playInfo.add(new DeviceUserBean(3, ""));
            }
        }
    }

}
