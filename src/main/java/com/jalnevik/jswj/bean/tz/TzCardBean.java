package com.jalnevik.jswj.bean.tz;

/**
 * Both counts are strings, as in the sample; parse before comparing.
 */
public class TzCardBean {


    /**
     * dareNum : 6
     * useDareNum : 1
     */


    public String dareNum;//拥有次数
    public String useDareNum;//今日使用次数


}
