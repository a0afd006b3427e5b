/*
 * Holds a real flag plus bindMobile, hideIdNo and hideBindMobile texts.
 */
package com.jalnevik.jswj.bean.user;

public class UserRzInfoBen {


    public boolean real;
    public String bindMobile;
    public String hideIdNo;
    public String hideBindMobile;

}
