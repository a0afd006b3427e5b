/*
 * List item holding a picture string and a type that getItemType returns; per its note, type 0 is
 * a plain web address.
 */
package com.jalnevik.jswj.bean.user;

import com.jalnevik.jswj.widget.adapter.entity.MultiItemEntity;

/**
 * 普通或者球图片类型
 */

public class UserPicBean implements MultiItemEntity {

    public int mType;//0-普通网址
    public String pic;

    public UserPicBean(int mType, String pic) {

        this.mType = mType;
        this.pic = pic;
    }

    @Override
    public int getItemType() {
        return mType;
    }
}
