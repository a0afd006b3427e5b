/*
 * Carries coin, score, level and experience figures with a result code and message, plus lottery,
 * dare and recovery values. initScoreCoinBean normalizes the numeric strings and, when dareStatus
 * is 1, fills mProgress and mEnd from userGetScore and taskScore. getTbj and getBbl turn
 * lotteryNum into drawable resource IDs and read no other state.
 */
package com.jalnevik.jswj.bean.game;

import android.text.TextUtils;

import util.DecimalUtils;

import com.jalnevik.jswj.R;

public class ScoreCoinBean {
    public String coin;
    public String score;
    public String level;
    public String experience;
    public String totalScore;
    public int ret;
    public int code;
    public String msg;
    public String mac;

    public String userGetScore;
    public String taskScore;
    /**
     * 情人福卡闯关
     */
    public String hitNum;
    /**
     * 宝箱奖励
     * getBbl: 1:2,2:8,3:18,4:24,5:19
     * getTbj: 1:17,2:16,3:23,4:22,5:1,6:7,7:6,12:26
     */
    public int lotteryNum;
    /**
     * Starts at -1 rather than 0, so an object whose dareStatus is never assigned skips the
     * progress branch of initScoreCoinBean.
     */
    public int dareStatus = -1;
    public int dareFlag;
    /**
     * 内功回收次数
     */
    public int recoveryNum;

    /**
     * 经验日限
     */
    public int experienceLimit;
    /**
     * mProgress and mEnd are written only by initScoreCoinBean; mIcon has no logic in this class.
     */
    public int mIcon;
    public int mProgress;
    public int mEnd;

    /**
     * Maps lotteryNum to a drawable resource ID through a fixed chain. Values 8 to 11, and any
     * value not listed, return 0, which is not a valid Android resource ID.
     */
    public int getTbj() {
        if (lotteryNum == 1) {
            return R.drawable.soul17_p;
        } else if (lotteryNum == 2) {
            return R.drawable.soul16_p;
        } else if (lotteryNum == 3) {
            return R.drawable.soul23_p;
        } else if (lotteryNum == 4) {
            return R.drawable.soul22_p;
        } else if (lotteryNum == 5) {
            return R.drawable.soul1_p;
        } else if (lotteryNum == 6) {
            return R.drawable.soul7_p;
        } else if (lotteryNum == 7) {
            return R.drawable.soul6_p;
        } else if (lotteryNum == 12) {
            return R.drawable.soul26_p;
        }
        return 0;
    }

    /**
     * Only lotteryNum 1 to 5 are mapped; any other value returns 0.
     */
    public int getBbl() {
        if (lotteryNum == 1) {
            return R.drawable.soul2_p;
        } else if (lotteryNum == 2) {
            return R.drawable.soul8_p;
        } else if (lotteryNum == 3) {
            return R.drawable.soul18_p;
        } else if (lotteryNum == 4) {
            return R.drawable.soul24_p;
        } else if (lotteryNum == 5) {
            return R.drawable.soul19_p;
        }
        return 0;
    }

    /**
     * Unlike the null-guarded versions in the other beans, this passes score, totalScore and coin
     * to DecimalUtils.stripTrailingZeros with no empty check.
     */
    public void initScoreCoinBean() {
        score = DecimalUtils.stripTrailingZeros(score);
        totalScore = DecimalUtils.stripTrailingZeros(totalScore);
        coin = DecimalUtils.stripTrailingZeros(coin);
        // mEnd and mProgress are set only on this branch; for any other dareStatus they keep their
        // previous values, which start at 0.
        if (dareStatus == 1) {
            userGetScore = TextUtils.isEmpty(userGetScore) ? "0" : userGetScore;
            // A missing or "0" taskScore skips the division and fixes mEnd at 1 with zero
            // progress.
            if (TextUtils.isEmpty(taskScore) || TextUtils.equals(taskScore, "0")) {
                taskScore = "0";
                mEnd = 1;
                mProgress = 0;
            } else {
                // mEnd becomes the character count of userGetScore, e.g. "350" gives 3.
                mEnd = userGetScore.length();
                mProgress = DecimalUtils.divideMultiplyToInt(userGetScore, taskScore, "100", 0);
                // Capped so a result above the target still reads 100; e.g. a computed 140 is
                // stored as 100.
                if (mProgress > 100) {
                    mProgress = 100;
                }
            }
        }
    }
}
