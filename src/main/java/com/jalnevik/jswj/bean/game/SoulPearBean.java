/*
 * Records four orb slots for one user, each a type code and count pair numbered One to Four.
 * Because they are fixed fields rather than a list, a fifth slot would need new fields.
 */
package com.jalnevik.jswj.bean.game;

/**
 * 英魂珠
 */
public class SoulPearBean {

    public String id;
    public String userId;
    /**
     * 第一个英魂宝珠
     */
    public int orbsTypeOne;
    public int orbsNumOne;
    /**
     * 第二个
     */
    public int orbsTypeTwo;
    public int orbsNumTwo;
    /**
     * 第三个
     */
    public int orbsTypeThree;
    public int orbsNumThree;
    /**
     * 第四个
     */
    public int orbsTypeFour;
    public int orbsNumFour;
}
