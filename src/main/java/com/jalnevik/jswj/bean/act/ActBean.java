/*
 * Plain data holder for one reward entry: title, image, score, sort, reward and pool type, a start
 * and end range, status and timestamps.
 */
package com.jalnevik.jswj.bean.act;

public class ActBean {

    public String id;
    public String rewardTitle;
    public String rewardImage;
    public String score;
    public String sort;
    public int rewardType;
    public String startRange;
    public int poolType;
    public String endRange;
    public String status;
    public String updateTime;
    public String createTime;
    public String remark;
}
