/*
 * Plain data for one selectable card: ID, name, rate, count, time text, tip, plus in-use and
 * enabled flags.
 */
package com.jalnevik.jswj.bean.deposit;

public class DigCardBean {

    public boolean mUse;
    public String cardId;
    public String cardName;
    public String cardRate;
    public String cardNum;
    public String cardTime;
    public String mCardTip;
    public boolean mEnabled;
}
