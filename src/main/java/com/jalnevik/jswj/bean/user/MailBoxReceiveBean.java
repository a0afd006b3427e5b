/*
 * Result of claiming a mail reward: the amount text and a reward-type code.
 */
package com.jalnevik.jswj.bean.user;

public class MailBoxReceiveBean {
    /**
     * rewardScore : 1600
     * rewardType : 4
     */

    public String rewardScore;
    public int rewardType; //0.优惠卷,1.vip(更新vip),2.汤姆币,3.邀请码(弹窗展示),4.余额

}
