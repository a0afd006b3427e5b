/*
 * Carries soulType, num and an icon, plus seat values, an average score and season timing. It also
 * offers three lookups that turn an orbsType code into a drawable resource ID. The lookups read
 * only their argument and none of the object's fields, so any instance gives the same answer.
 * setAvgScore normalizes avgScore in place.
 */
package com.jalnevik.jswj.bean.game;

import android.text.TextUtils;

import util.DecimalUtils;

import com.jalnevik.jswj.R;

public class ShMsgBean {

    public int soulType;
    public String num;
    public int mIcon;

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
     * 天梯积分
     */
    public String teamTotalScore;

    /**
     * Rewrites avgScore in place through DecimalUtils.setScaleTruncated with scale 1; a null or
     * empty value is left as it is.
     */
    public void setAvgScore() {
        if (!TextUtils.isEmpty(avgScore)) {
            avgScore = DecimalUtils.setScaleTruncated(avgScore, 1);
        }
    }

    /**
     * 英魂图标
     */
    public int getSoulIcon(int orbsType) {
        // Codes 1 to 6 each map to a different drawable; any other code, including 0, returns 0.
        if (orbsType == 1) {
            return R.drawable.soul15_p;
        } else if (orbsType == 2) {
            return R.drawable.soul11_p;
        } else if (orbsType == 3) {
            return R.drawable.soul9_p;
        } else if (orbsType == 4) {
            return R.drawable.soul14_p;
        } else if (orbsType == 5) {
            return R.drawable.soul13_p;
        } else if (orbsType == 6) {
            return R.drawable.soul21_p;
        }
        return 0;
    }

    /**
     * 兵器图标
     */
    public int getArmsIcon(int orbsType) {
        // Takes the same codes 1 to 6 as getSoulIcon but maps them to different drawables, so the
        // same orbsType gives a different image per lookup. Other codes return 0.
        if (orbsType == 1) {
            return R.drawable.soul12_p;
        } else if (orbsType == 2) {
            return R.drawable.soul3_p;
        } else if (orbsType == 3) {
            return R.drawable.soul10_p;
        } else if (orbsType == 4) {
            return R.drawable.soul4_p;
        } else if (orbsType == 5) {
            return R.drawable.soul5_p;
        } else if (orbsType == 6) {
            return R.drawable.soul20_p;
        }
        return 0;
    }

    /**
     * 情人励图标
     */
    public int getMachineMessageBean(int orbsType) {
        // Only codes 1 and 3 are mapped; 2 and any other code return 0.
        if (orbsType == 1) {
            return R.drawable.soul25_p;
        } else if (orbsType == 3) {
            return R.drawable.soul27_p;
        }
        return 0;
    }

}
