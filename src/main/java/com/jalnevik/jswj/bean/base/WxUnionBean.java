/*
 * WeChat user data: union id, open id, nickname and avatar url.
 */
package com.jalnevik.jswj.bean.base;

public class WxUnionBean {

    public String unionid;
    public String nickname;
    public String headimgurl;
    public String openid;

}
