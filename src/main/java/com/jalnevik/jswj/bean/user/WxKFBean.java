/*
 * Holds two strings, onlineKey and website, with no behavior.
 */
package com.jalnevik.jswj.bean.user;

public class WxKFBean {

    public String onlineKey;
    public String website;

}
