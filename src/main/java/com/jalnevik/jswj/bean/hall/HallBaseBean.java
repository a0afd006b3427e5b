/*
 * Describes one hall game entry, fields for a second right-hand entry, an auto list with a current
 * position, and a scores list. mCheck picks a score one-based, with 0 meaning none, so
 * getQuickScoreNum and getScoreNum index the same list differently.
 */
package com.jalnevik.jswj.bean.hall;

import com.jalnevik.jswj.bean.base.AutoBean;

import java.util.List;

/**
 * 大厅游戏基础数据
 */

public class HallBaseBean {

    /**
     * gameNum : 1
     * gameType : 3
     * gameTypeNum : 1
     * fastName : 11
     */

    public String gameNum;
    public int gameType;
    public String gameTypeNum;
    public String fastName;
    public String gameTomImage;

    public int mRightShield;
    public int mShield;
    public String mRightGameNum;
    public String mRightFastName;
    public String mRightGameTomImage;
    public int mRightGameType;
    public String mRightGameTypeNum;
    public List<String> mRightScores;

    public int mAutoCurPosition = 0;
    public List<AutoBean> mAttoList;

    public List<String> scores;
    public int mCheck;
    public int mItemType;

    public boolean isCheck(int position) {
        return mCheck == position;
    }


    /**
     * 获取当前快捷的分数（0.5，11，12）
     */
    public String getQuickScoreNum() {
        // Subtracts one from mCheck, e.g. mCheck 2 with scores [0.5, 11, 12] returns "11"; mCheck
        // 0, a null list or a too-large mCheck returns an empty string.
        if (mCheck != 0 && scores != null && scores.size() > (mCheck - 1)) {
            return scores.get(mCheck - 1);
        }
        return "";
    }

    /**
     * 根据位置获取数据游戏数据（0.5,11,12）
     */
    public String getScoreNum(int position) {
        // Takes a zero-based position, unlike getQuickScoreNum, e.g. 0 on [0.5, 11, 12] gives
        // "0.5".
        if (scores != null && scores.size() > position) {
            return scores.get(position);
        }
        return "";
    }
}
