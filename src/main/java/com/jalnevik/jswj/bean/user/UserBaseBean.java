/*
 * Groups user flags, unread message counts, top rank and a share URL with nested level and rank
 * beans.
 */
package com.jalnevik.jswj.bean.user;

/**
 * 用戶基礎信息
 */
public class UserBaseBean {


    public boolean createTimeThreeDayFlag;
    public boolean inviteFlag;
    public String sum;
    public String oneMsg;
    public String twoMsg;
    public String threeMsg;
    public String topRank;
    public String tomShareUrl;
    public UserLevelBean experience;
    public UserRankBean userRank;



}
