/*
 * Holds one challenge's scores as text, plus times and status. setTzInfoData must run after the
 * fields are filled: it sets blank scores to "0" and derives mProgress, a 0 to 100 value, and mEnd
 * from them. getTzGameName maps gameType to a display name.
 */
package com.jalnevik.jswj.bean.tz;

import android.text.TextUtils;

import util.DecimalUtils;

/**
 * 挑战详情-挑战信息
 */

public class TzInfoBean {


    public int mProgress;//进度
    public int mTzInfo = 0;
    public int mEnd;//结束位置


    /**
     * taskScore : 250
     * taskEndTime : 1520294399000
     * dareStatus : 1
     * gameType : 3
     * nowTime : 1520182441010
     * basicScore : 30
     * taskTitle : 3月5日挑战
     * userGetScore : 1058.5
     */
    public String taskScore;//挑战积分
    public String basicScore;//基础积分
    public String userGetScore;//挑战积分
    public String userId;
    public long taskEndTime;
    public int taskFinishTimes;
    public int dareStatus;
    public int gameType;
    public long nowTime;
    public String taskTitle;
    public String rewardCoin;
    public String score;



    /**
     * Only types 3, 8, 11 and 5 have their own names; any other value, 0 included, gets the last
     * name.
     */
    public String getTzGameName() {
        if (gameType == 3) {
            return "马戏团";
        } else if (gameType == 8) {
            return "超级魔方";
        } else if (gameType == 11) {
            return "魔方联机";
        } else if (gameType == 5) {
            return "爆爆乐";
        } else {
            return "魔鬼城";
        }
    }



    public void setTzInfoData() {
        if (TextUtils.isEmpty(basicScore)) {
            basicScore = "0";
        }
        if (TextUtils.isEmpty(userGetScore)) {
            userGetScore = "0";
        }

        // A missing or "0" target would mean dividing by zero, so progress is pinned to 0 and mEnd
        // to 1.
        if (TextUtils.isEmpty(taskScore) || TextUtils.equals(taskScore, "0")) {
            taskScore = "0";
            mProgress = 0;
            mEnd = 1;
        } else {
            // mEnd is the character count of the earned score text, e.g. "1058.5" gives 6.
            mEnd = userGetScore.length();

            mProgress = DecimalUtils.divideMultiplyToInt(
                    userGetScore,
                    taskScore, "100",
                    0);

            // The earned score can exceed the target, so the value is capped at 100.
            if (mProgress > 100) {
                mProgress = 100;
            }
        }


    }





}
