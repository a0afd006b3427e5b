/*
 * Five public string fields: draw times, orb count, time limit and two button values.
 */
package com.jalnevik.jswj.bean.act;

public class ActInfoBean {

    public String drawTimes;
    public String orbsNum;
    public String limitTime;
    public String buttonOne;
    public String buttonTwo;

}
