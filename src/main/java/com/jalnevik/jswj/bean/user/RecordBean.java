/*
 * Plain record row with amount, type and time text, plus fields for consumption, game play and
 * settlement; direction marks money in (0) or out (1).
 */
package com.jalnevik.jswj.bean.user;

public class RecordBean {

    /**
     * amount : 0.1
     * type : 1
     * createTime : 1468450208000
     * desc : 首充赠送
     */

    public String id;
    public String amount;
    public int type;
    public String createTime;
    public String desc;

    public String userId;
    public String consumeCoin;
    public String experience;
    public String gameMac;
    public String gameTime;
    public String remark;
    public String updateTime;
    public String score;

    public int direction; //0.入,1.出

    /**
     * matchTime is the only numeric time; createTime, updateTime, gameTime and mTime are kept as
     * text.
     */
    public long matchTime;
    public String buyId;
    public String gameName;
    public String gameType;
    public String settleId;
    public String uniqueCode;
    public String settleImage;
    public String mTime;
    public String userSeat;


}
