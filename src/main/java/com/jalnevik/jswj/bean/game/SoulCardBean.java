/*
 * Plain data for one card entry: a type, a selectable count, two names and an icon, set through
 * three constructors.
 */
package com.jalnevik.jswj.bean.game;

/**
 * 英魂 Bean
 */
public class SoulCardBean {
    /**
     * 卡图标
     */
    public int mIcon;

    public int soulType;
    /**
     * 可以圈选(红)的数量(所选卡（英魂）数量)
     */
    public int soulNum;
    /**
     * 卡名称 兵1皇冠等
     */
    public String mName;
    /**
     * 兵类名称
     */
    public String mCardName;

    /**
     * Leaves every field at its Java default.
     */
    public SoulCardBean() {
    }

    /**
     * Stores the first argument as soulType and the second as mIcon; soulNum stays 0 and both
     * names stay null.
     */
    public SoulCardBean(int empty, int icon) {
        soulType = empty;
        mIcon = icon;
    }

    /**
     * The argument order differs from the field order: num goes to soulNum, item to mName and
     * itemName to mCardName.
     */
    public SoulCardBean(int type, int num, String item, String itemName, int icon) {
        soulType = type;
        mIcon = icon;
        mName = item;
        mCardName = itemName;
        soulNum = num;
    }
}
