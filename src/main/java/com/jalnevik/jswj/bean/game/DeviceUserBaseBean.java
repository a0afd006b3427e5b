/*
 * Carries score and coin totals, seat values, an average score and season timing for a device. It
 * also holds lists of per-seat DeviceUserBean entries, which the accessors look up by list
 * position or by seat. The String amounts are normalized in place only when setAvgScore or
 * initScoreCoinBean is called after the fields are filled. getPlayUserBean also reads the global
 * session through App, so its result depends on login state as well as on this object.
 */
package com.jalnevik.jswj.bean.game;

import android.text.TextUtils;

import util.DecimalUtils;

import com.jalnevik.jswj.app.App;

import java.io.Serializable;
import java.util.List;

public class DeviceUserBaseBean implements Serializable {
    public String totalScore;
    public String score;
    public String coin;
    public String experience;
    public String level;
    public String mac;
    public int ret;
    public String msg;

    public int code;
    public String oneSeat;
    public String twoSeat;
    public String threeSeat;
    public String fourSeat;
    public String avgScore;
    /**
     * 时间戳毫秒
     */
    public long sysTime;
    /**
     * 赛季结束时间戳
     */
    public long teamEndTime;
    /**
     * 总场数
     */
    public String roomNum;
    public String teamTotalScore;

    /**
     * The accessors below read roomInfo and playInfo; mRoomInfo has no accessor in this class.
     */
    public List<DeviceUserBean> roomInfo, playInfo, mRoomInfo;


    /**
     * Returns null when roomInfo is null or position is not below its size, e.g. size 4 with
     * position 4 gives null.
     */
    public DeviceUserBean getRoomBean(int position) {
        return roomInfo != null && roomInfo.size() > position ? roomInfo.get(position) : null;
    }

    /**
     * Same bounds rule as getRoomBean, applied to playInfo.
     */
    public DeviceUserBean getPlayBean(int position) {
        return playInfo != null && playInfo.size() > position ? playInfo.get(position) : null;
    }

    /**
     * Returns the first playInfo entry whose userSeat equals otherPos and whose userId is
     * non-empty. An entry in that seat with a null or empty userId is skipped, so an
     * occupied-looking seat can still give null.
     */
    public DeviceUserBean getPlayUserBean(int otherPos) {
        // The search runs only when the session's isLogin() is true. Otherwise the result is
        // null.
        if (playInfo != null && playInfo.size() > 0 && App.getSession().isLogin()) {
            for (DeviceUserBean deviceUserBean : playInfo) {
                if (deviceUserBean.userSeat == otherPos && !TextUtils.isEmpty(deviceUserBean.userId)) {
                    return deviceUserBean;
                }
            }
        }
        return null;
    }

    /**
     * Rewrites avgScore in place through DecimalUtils.setScaleTruncated with scale 1; a null or
     * empty value is left as it is and never reaches the helper.
     */
    public void setAvgScore() {
        if (!TextUtils.isEmpty(avgScore)) {
            avgScore = DecimalUtils.setScaleTruncated(avgScore, 1);
        }
    }

    /**
     * Normalizes score, totalScore and coin in place with DecimalUtils.stripTrailingZeros. Any of
     * them that is null or empty is skipped and keeps its value; it is not replaced with a
     * default.
     */
    public void initScoreCoinBean() {
        if (!TextUtils.isEmpty(score)) {
            score = DecimalUtils.stripTrailingZeros(score);
        }
        if (!TextUtils.isEmpty(totalScore)) {
            totalScore = DecimalUtils.stripTrailingZeros(totalScore);
        }
        if (!TextUtils.isEmpty(coin)) {
            coin = DecimalUtils.stripTrailingZeros(coin);
        }
    }

}
