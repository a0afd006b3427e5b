/*
 * Wraps a list of TaskDevelopBean entries with the user's level and a DepositBean charge.
 */
package com.jalnevik.jswj.bean.adventure;

import com.jalnevik.jswj.bean.deposit.DepositBean;

import java.util.List;

public class TaskDevelopBaseBean {
    public List<TaskDevelopBean> fundList;

    public int userLevel;
    public DepositBean charge;


}
