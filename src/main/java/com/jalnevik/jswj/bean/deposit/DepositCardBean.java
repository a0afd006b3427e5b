/*
 * Plain data for one recharge card: a receive flag, icon, title, owner, end time, card type and
 * score.
 */
package com.jalnevik.jswj.bean.deposit;

public class DepositCardBean {

    public boolean receiveFlag;
    public int mIcon;
    public String mTitle;

    public String userId;
    public String chargeEndTime;
    public int chargeCardType;
    public String chargeScore;
}
