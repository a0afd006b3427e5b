/*
 * Banner or menu entry with type, image and link, activity name, show type, flags and a count.
 * Each constructor fills only its own subset.
 */
package com.jalnevik.jswj.bean.base;

public class BannerBean {

    public int type;
    public String imageUrl;
    public String html5Url;
    public String activityName;
    public int showType;
    public int isNeedHead;
    public int isLogin;
    public String num;


    /**
     * Leaves every field at its default: 0 for ints and null for strings.
     */
    public BannerBean(){}

    /**
     * Sets type, image, link and name; showType, isNeedHead, isLogin and num stay at defaults.
     */
    public BannerBean(int type, String imageUrl, String html5Url, String activityName) {
        this.type = type;
        this.imageUrl = imageUrl;
        this.html5Url = html5Url;
        this.activityName = activityName;
    }

    public BannerBean(int type, String activityName) {
        this.type = type;
        this.activityName = activityName;
    }

    /**
     * Like the two-argument form, but also sets isLogin; imageUrl stays null.
     */
    public BannerBean(int type, int isLogin, String activityName) {
        this.type = type;
        this.isLogin = isLogin;
        this.activityName = activityName;
    }
    public BannerBean(int type, int isLogin, String activityName,String html5Url) {
        this.type = type;
        this.isLogin = isLogin;
        this.activityName = activityName;
        this.html5Url = html5Url;
    }

    /**
     * Sets only the name; type stays 0.
     */
    public BannerBean(String name){
        this.activityName = name;
    }
}
