/*
 * Describes a recharge package, or a group of packages through chargeList, and turns an end
 * timestamp into a countdown. setEndTime fills the mDay, mHH, mMM and mSS display strings from
 * endTime, sysTime and the local reference time mSystemTimeApp, so those three must be set before
 * it is called. Calling it again with a later current time counts the strings down. limitFlag
 * starts true, and the package fields are plain values read as they are.
 */
package com.jalnevik.jswj.bean.game;

import android.text.TextUtils;

import java.util.List;

public class GiftNewUserBean {
    /** 充值id 充值需要*/
    public String chargeId;
    /** 充值积分 =实际金币*/
    public String amountScore;
    /** 充值金额title*/
    public String amountShow;
    /** 真实支付 单位：元*/
    public String amount;
    /** 繁荣度*/
    public String discounts;
    /** 赠送货币*/
    public String preferentialPrices;
    /** 优先级*/
    public String amountType;
    /** 点卡数*/
    public String teamCard;
    public String orbsNum;
    /** 图标样式编号*/
    public int orbsType;
    /** 水晶*/
    public String crystal;
    /** 金砖*/
    public String dareNum;
    public String nuggetNum;
    /** 繁荣度*/
    public String buffRate;
    /** 活动描述*/
    public String tabTypeDesc;
    /** 档位上下限描述*/
    public String tabTypeLimit;
    /** 活动时间描述*/
    public String tabTypeTime;
    public String imageUrl, imageHideUrl;
    public String cardId;
    /** 原价*/
    public String chargeAmount;
    public String chargeDesc;
    public int chargeFlag;
    public boolean mNewUserDeposit;


    public String mDay;
    public String mHH;
    public String mMM;
    public String mSS;
    /**结束时间*/
    public long endTime;
    /**系统时间*/
    public long sysTime;

    /**
     * 是否判断上下限制 默认有限制
     */
    public boolean limitFlag = true;
    /**
     * 展示图
     */
    public String imageShowUrl;
    /**
     * 套餐列表
     */
    public List<GiftNewUserBean> chargeList;
    /**
     * 响应时间
     */
    public long mSystemTimeApp;

    /**
     * Returns null when chargeList is null or position is not below its size.
     */
    public GiftNewUserBean getGifNew(int position) {
        return chargeList != null && chargeList.size() > position ? chargeList.get(position) : null;
    }

    public void setEndTime(long systemTimeServer) {
        // Estimates the current server time as sysTime plus the time elapsed since mSystemTimeApp.
        // For example, sysTime 1,000,000, mSystemTimeApp 500 and systemTimeServer 2,500 give
        // 1,002,000. The argument and mSystemTimeApp must come from the same clock.
        long endTime = sysTime + (systemTimeServer - mSystemTimeApp);
        // The countdown is computed only while endTime is set (nonzero) and still ahead of the
        // estimate; otherwise control goes to the zero branch.
        if (endTime < this.endTime && this.endTime != 0) {
            long diff = this.endTime - endTime;
            // Splits the remaining milliseconds into days, hours, minutes and seconds. For
            // example, diff 90,061,000 gives day 1, then hour 25-24=1, min 1501-1440-60=1 and
            // second 90061-86400-3600-60=1, shown as "1", "01", "01", "01".
            int day = (int) (diff / (1000 * 60 * 60 * 24));
            int hour = (int) (diff / (1000 * 60 * 60) - day * 24);
            int min = (int) ((diff / (1000 * 60)) - day * 24 * 60 - hour * 60);
            int second = (int) (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            mDay = String.valueOf(day);
            // Hours, minutes and seconds are zero-padded to two digits; mDay is not padded.
            mHH = hour >= 10 ? String.valueOf(hour) : "0" + hour;
            mMM = min >= 10 ? String.valueOf(min) : "0" + min;
            mSS = second >= 10 ? String.valueOf(second) : "0" + second;
        } else {
            // Skips the reset whenever mDay already holds "0". Only mDay is checked, so the other
            // three strings keep whatever they held.
            if (TextUtils.equals("0", mDay)) {
                return;
            }
            mDay = "0";
            mHH = "00";
            mMM = "00";
            mSS = "00";
        }
    }
}
