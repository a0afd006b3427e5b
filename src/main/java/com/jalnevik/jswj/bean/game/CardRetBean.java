/*
 * Holds the reply to a card command: cmd, result code ret and msg. It also carries the card in use
 * and a second card used alongside it.
 */
package com.jalnevik.jswj.bean.game;

public class CardRetBean {
    public String cmd;
    public int ret;
    public String msg;
    /**
     * 卡类型
     */
    public int cardType;
    public String cardRate;
    /**
     * 剩余时间(时间戳)
     */
    public long cardIdTime;
    public String cardName;
    /**
     * 同时使用的卡
     */
    public int cardTypeOther;
    public int cardIdOther;
}
