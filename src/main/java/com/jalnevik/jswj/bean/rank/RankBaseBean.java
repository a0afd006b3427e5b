/*
 * Holds the user's own rank entry, the rank list and two times; getMyRank and getMyTzRank return
 * the list size, but never less than 20 or 100.
 */
package com.jalnevik.jswj.bean.rank;

import java.util.List;

public class RankBaseBean {

    public RankBean userRank;
    public List<RankBean> rankList;
    public long nowTime;
    public long overTime;


    public int getMyRank() {
        if (rankList != null && rankList.size() > 20) {
            return rankList.size();
        }
        return 20;
    }

    public int getMyTzRank() {
        if (rankList != null && rankList.size() > 100) {
            return rankList.size();
        }
        return 100;

    }

}
