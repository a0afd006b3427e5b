/*
 * Score, coin and the user's own invite code, with two TaskInviteBean lists: tasks and invited
 * users.
 */
package com.jalnevik.jswj.bean.adventure;

import java.util.List;

public class TaskInviteBaseBean {

    public String score;
    public String coin;
    public String selfInviteCode;
    public List<TaskInviteBean> taskList;
    public List<TaskInviteBean> userInvites;



}
