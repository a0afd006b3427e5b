/*
 * Plain holder for a draw's type, its user and reward counts as text, reward info and a turntable
 * image.
 */
package com.jalnevik.jswj.bean.hall;

public class LotteryNumBean {

    /**
     * type : 2
     * userNum : 50
     * rewardNum : 119
     * rewardInfo : 50次
     */

    public int type;
    public String userNum;
    public String rewardNum;
    public String rewardInfo;
    public String turntableImg;
}
