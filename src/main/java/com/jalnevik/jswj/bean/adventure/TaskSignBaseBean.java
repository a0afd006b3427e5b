/*
 * Total sign-in days, current time and two TaskBean lists for daily and cumulative sign tasks.
 */
package com.jalnevik.jswj.bean.adventure;

import java.util.List;

public class TaskSignBaseBean {

    public String totalSignDays;
    public String nowTime;
    public List<TaskBean> tomSignTasks;
    public List<TaskBean> tomTotalSignTasks;

}
