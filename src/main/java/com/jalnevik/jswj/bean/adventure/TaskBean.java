/*
 * One task or sign-in entry. It carries response fields such as score, score type, finish count,
 * rules and coin targets, plus m-prefixed display fields. It formats a reward tip and stores a
 * whole-number progress percent in mDay from either the finish-count pair or the coin pair.
 */
package com.jalnevik.jswj.bean.adventure;

import android.text.TextUtils;

import util.DecimalUtils;

public class TaskBean {

    public int mReceiveType;
    public int mSignIcon;
    public int mSignReceive;
    public int mType;
    public boolean taskFlag;
    public int mDay;

    public int id;
    public int taskType;
    public String taskTitle;
    public int taskTabType;
    public int taskScoreType;
    public String taskFinishNum;
    public String taskScore;
    public int coinTask;
    public int coin;
    public String taskName;
    public String updateTime;
    public String remark;
    public String taskRules;
    public String createTime;
    public int receiveFlag;
    public int repairSignFlag;
    public int completeFlag;
    public int receiveAgainFlag;

    public String getSignTip() {
        // Score type 1 gets the 电玩币 suffix; any other value, including 0, gets 电玩积分.
        if (taskScoreType == 1) {
            return String.format("x%s电玩币", taskScore);
        } else {
            return String.format("x%s电玩积分", taskScore);
        }
    }

    // progress in percent, capped at 100
    public void setProgress() {
        if (TextUtils.isEmpty(taskRules)) {
            mDay = 0;
        } else {
            // An empty taskFinishNum counts as "0". The ratio is taken at scale 2, then multiplied
            // by 100 at scale 0, so mDay holds whole percents. taskRules is the divisor and is not
            // checked for "0".
            mDay = DecimalUtils.multiplyTruncatedToInt(DecimalUtils.divideTruncated(TextUtils.isEmpty(taskFinishNum) ? "0" : taskFinishNum, taskRules, 2), "100", 0);
            if (mDay > 100) {
                mDay = 100;
            }
        }
    }

    public void setTBJProgress() {
        // The zero check keeps coin/coinTask from dividing by zero; progress is computed the same
        // way as setProgress and capped at 100.
        if (coinTask == 0) {
            mDay = 0;
        } else {
            mDay = DecimalUtils.multiplyTruncatedToInt(DecimalUtils.divideTruncated(String.valueOf(coin), String.valueOf(coinTask), 2), "100", 0);
            if (mDay > 100) {
                mDay = 100;
            }
        }
    }

}
