/*
 * Describes one user in a device seat: card IDs, profile, season rank and praise count, plus
 * m-prefixed fields that have no logic here. The two constructors build either an entry holding
 * only mEmptyNum or a seat entry holding only userSeat and userId.
 */
package com.jalnevik.jswj.bean.game;

import java.io.Serializable;

public class DeviceUserBean implements Serializable {
    public int userSeat;
    public int cardId;
    public int cardIdOther;
    public String gameMac;
    public String userId;
    public String userNick;
    public String userImage;

    public int gameType;
    /**
     * 赛季等级
     */
    public int grade;
    /**
     * 等级图标url
     */
    public String rankUrl;
    /**
     * 等级名称
     */
    public String rankName;
    /**
     * 点赞数，每个赞加1
     */
    public String praiseNum;

    public int mIndex;
    public int mEmptyNum;

    public boolean mOld;
    public int mLvIcon;
    public String mLvTip;
    public int mHeadWear;

    public long mTime;

    /**
     * Leaves userId null, so DeviceUserBaseBean.getPlayUserBean never returns an entry built this
     * way.
     */
    public DeviceUserBean(int empty) {
        mEmptyNum = empty;
    }

    /**
     * Sets the two fields getPlayUserBean matches on; every other field keeps its Java default.
     */
    public DeviceUserBean(int userSeat, String userId) {
        this.userSeat = userSeat;
        this.userId = userId;
    }
}
