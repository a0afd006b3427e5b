/*
 * Single invite task: id, title, score with its type, and completed and received flags.
 */
package com.jalnevik.jswj.bean.adventure;

public class InviteBean {

    public String id;

    public String taskTitle;

    public String taskScore;

    public int taskScoreType;

    public int completeFlag;

    public int receiveFlag;



}
