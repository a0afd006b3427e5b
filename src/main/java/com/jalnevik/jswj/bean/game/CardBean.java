/*
 * Plain data for a card the user holds, combining the card's own fields with userCardId and
 * userId. mOpen and mSelect are 0/1 flags stored as ints.
 */
package com.jalnevik.jswj.bean.game;

public class CardBean {
    public String cardId;
    public String cardName;
    public String cardRate;
    public String cardNum;
    public String cardTime;
    public int cardType;

    public String userCardId;
    public String userId;
    public int mIcon;
    public String mMinCard;
    /**
     * 1.正在游戏中
     * 0.空闲
     */
    public int mOpen;
    /**
     * 1.使用的卡
     * 0.未使用
     */
    public int mSelect;
}
