/*
 * One growth-fund task with two score and score-type pairs, two receive flags, a rules count,
 * status, sort and timestamps. The three m-prefixed level ints are extra fields not filled by this
 * class.
 */
package com.jalnevik.jswj.bean.adventure;

public class TaskDevelopBean {

    public int id;
    public String taskType;
    public String taskTitle;
    public String taskScore;
    public int taskScoreType;
    public int taskScoreTypeOne;
    public String taskScoreOne;
    public int taskRules;
    public int receiveOne;
    public int receiveTwo;
    public String createTime;
    public String updateTime;
    public String remark;
    public String status;
    public String taskSort;
    public int mLevelFirst;
    public int mLevelSmall;
    public int mLevelBig;

}
