package com.jalnevik.jswj.bean.user;

/**
 * Counts are strings; in the sample, sum equals the three parts.
 */
public class MailBoxNumBean {

    /**
     * sum : 2
     * oneMsg : 0
     * twoMsg : 1
     * threeMsg : 1
     */

    public String sum;//总数
    public String oneMsg;//系统
    public String twoMsg;//锦标赛
    public String threeMsg;//活动

}
