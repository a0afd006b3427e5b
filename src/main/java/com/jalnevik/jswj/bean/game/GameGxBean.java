/*
 * Plain data for one record: the user's ID, nickname, picture and rank, a creation time, game
 * type, gold name and score, and an mAnim flag.
 */
package com.jalnevik.jswj.bean.game;

public class GameGxBean {
    public String id;
    public String userId;
    public String nickName;
    public String userPic;
    public String createTime;
    public String gameType;
    public String goldName;
    public String goldScore;

    public boolean mAnim;

    public String rankUrl;
    public String rankName;
}
