package com.jalnevik.jswj.bean.user;

public class MailBoxInfoBean {


    /**
     * id : 2
     * msgType : 1
     * createTime : 1520000105000
     * msgTitle : 您有一封新邮件！
     * readFlag : 0
     * rewardScore : 0
     */

    public String id;//消息ID
    public int msgType;//消息权限类型
    public int overFlag;//0.领取奖励,1.已超时关闭
    /**
     * createTime is a string; the sample shows epoch milliseconds.
     */
    public String createTime;
    public String msgTitle;
    public String buttonInfo;//按鈕信息
    public String url;//超链接
    public int readFlag;//0未读，1已读
    public String rewardScore;//奖励积分

    public String endTime;//结束领取时间
    public String msgcontent;//内容

}
