/*
 * Holds a titled limit; init() must run after titleEndTime is set, so that it parses that text as
 * yyyy-MM-dd HH:mm:ss into mEndTime.
 */
package com.jalnevik.jswj.bean.hall;

import util.DateUtils;

public class GameLimitationBean {

    /**
     * sysTime : 1657790720963
     * titleEndTime : 2022-07-14 18:00:00
     */

    public long sysTime;
    public String title;
    public String titleEndTime;

    public long mEndTime;

    public void init() {
        mEndTime = DateUtils.parseTime(titleEndTime, "yyyy-MM-dd HH:mm:ss");
    }
}
