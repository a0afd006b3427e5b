/*
 * One draw record for a user, with pool type, timestamps and the list of ActBean rewards.
 */
package com.jalnevik.jswj.bean.act;

import java.util.List;

public class ActRecordBean {

    public int drawsTime;
    public String userId;
    public String id;
    public String reward;
    public int poolType;
    public String updateTime;
    public String createTime;
    public String remark;
    public List<ActBean> rewardList;

}
