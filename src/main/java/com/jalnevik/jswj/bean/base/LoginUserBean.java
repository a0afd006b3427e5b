/*
 * Login result with token, user identity, flags and profile name and picture.
 */
package com.jalnevik.jswj.bean.base;

public class LoginUserBean {

    public String token;
    public boolean userFlag;
    public boolean real;
    public String phone;
    public String userId;
    public int gameMangeFlag;
    public boolean mangeFlag;
    public String nickName;
    public String userPic;
    //    是否强制用户实名认证 true 强制 false 不强制
    public boolean forceRealFlag;
}
