/*
 * Shared shape for an invite task and an invited user's progress. It holds user info, task totals,
 * flags such as isVip, register and finishAll, and codes and times.
 */
package com.jalnevik.jswj.bean.adventure;

public class TaskInviteBean {

    public String userId;
    public String nickPic;
    public String nickName;
    public String ranKName;
    public int totalTaskNum;
    public int finishTaskNum;
    public String taskScore;
    public int totalLoginThree;
    public String taskTitle;
    public int taskScoreType;
    public int inDeadLine;
    public int isVip;
    public int register;
    public int finishAll;
    public String acceptUserId;
    public int id;
    public String inviteCode;
    public String createTime;
    public String modifyTime;

    /**
     * The m-prefixed item type, score types, scores and titles sit beside the response fields and
     * are set by nothing in this class.
     */
    public int mVipScoreType;
    public int mCodeScoreType;
    public int mDayScoreType;


    public int mItemType;
    public String mVipTaskScore, mCodeTaskScore, mDayTaskScore;
    public String mVipTaskTitle, mCodeTaskTitle, mDayTaskTitle;

}
