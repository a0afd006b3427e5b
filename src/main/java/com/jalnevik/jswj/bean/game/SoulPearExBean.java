/*
 * Holds two counts as Strings: orbsNum and the debris count orbsDebrisNum.
 */
package com.jalnevik.jswj.bean.game;

public class SoulPearExBean {

    public String orbsNum;

    /**
     * 残片碎片
     */
    public String orbsDebrisNum;
}
