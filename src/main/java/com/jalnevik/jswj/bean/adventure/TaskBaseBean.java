/*
 * Current and end time plus three separate lists of TaskBean entries.
 */
package com.jalnevik.jswj.bean.adventure;

import java.util.List;

public class TaskBaseBean {

    public long nowTime;
    public long overTime;
    public List<TaskBean> userTaskList;
    public List<TaskBean> coinList;
    public List<TaskBean> rewordList;

}
