/*
 * Pairs a list of AutoBean turntable items with the user's TzInfoBean challenge info.
 */
package com.jalnevik.jswj.bean.tz;

import com.jalnevik.jswj.bean.base.AutoBean;

import java.util.List;

/**
 * 挑战详情-基础信息
 */

public class TzInfoBaseBean {


    public List<AutoBean> turnTableList;
    public TzInfoBean tomUserDareInfo;


}
