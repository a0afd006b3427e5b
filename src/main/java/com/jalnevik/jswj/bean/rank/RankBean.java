/*
 * Plain row of a ranking list with rank, score and reward texts and the ranked user's details; per
 * its note, mIcon is for the UI.
 */
package com.jalnevik.jswj.bean.rank;

public class RankBean {

    public String rankId;
    public String rankName;
    public String rankUrl;
    public String tomCategory;
    public String score;
    public String reward;
    public String orbsNumOne;
    public String orbsNumTwo;
    public String totalScore;

    public String userId;
    public String userPic;
    public int channel;
    public String nickName;
    public int rankIndex;
    public String tomRankName;


    public int mIcon;//ui



}
