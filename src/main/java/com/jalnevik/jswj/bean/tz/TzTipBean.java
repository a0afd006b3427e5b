/*
 * List item that is either a text tip, type 0 with an optional num, or a group of nested tips,
 * type 1. getItemType reports mType through MultiItemEntity.
 */
package com.jalnevik.jswj.bean.tz;

import com.jalnevik.jswj.widget.adapter.entity.MultiItemEntity;

import java.util.List;

public class TzTipBean implements MultiItemEntity {
    public String content;
    public String num;

    public int mType = 0;
    public List<TzTipBean> numList;

    public TzTipBean(String content) {
        this.content = content;
    }

    public TzTipBean(List<TzTipBean> numList) {
        this.mType = 1;
        this.numList = numList;
    }

    public TzTipBean(String num, String content) {
        this.num = num;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return mType;
    }

    public TzTipBean getNumBean(int pos) {
        // Returns null when there is no nested list or pos is past its end.
        if (numList != null && numList.size() > pos) {
            return numList.get(pos);
        }
        return null;
    }
}
