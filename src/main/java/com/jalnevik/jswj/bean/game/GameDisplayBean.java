/*
 * Holds display toggles and texts. realFlag, otherFlag and mwRale start true, while loginFlag,
 * gameFlag and chargeFlag start false.
 */
package com.jalnevik.jswj.bean.game;

public class GameDisplayBean {

    public boolean realFlag = true, otherFlag = true;

    public boolean mwRale = true;

    public boolean loginFlag, gameFlag, chargeFlag;

    public String showShield;
    public String tabDesc;
    public String promulgate;

    public String musicUrl;
}
