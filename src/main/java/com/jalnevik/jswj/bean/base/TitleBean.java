/*
 * Tab or title entry with an id, a text or numeric type and a title.
 */
package com.jalnevik.jswj.bean.base;

import com.google.gson.annotations.SerializedName;

public class TitleBean {

    public String id;
    public String mType;
    public int mTypeNum;
    /**
     * Filled from the JSON key "title".
     */
    @SerializedName("title")
    public String mTitle;

    public TitleBean() {
    }

    /**
     * The string type goes to mType, while the int constructor below fills mTypeNum; each leaves
     * the other field empty.
     */
    public TitleBean(String type, String title) {
        mType = type;
        mTitle = title;
    }

    public TitleBean(int type, String title) {
        mTypeNum = type;
        mTitle = title;
    }

}
