/*
 * Entry of the "me" tab with a type, icon, name and open URL. The two constructors differ only in
 * whether coin is set, and neither sets isHead, sucTip or login.
 */
package com.jalnevik.jswj.bean.user;

public class MeTabBean {

    public int type;
    public boolean isHead;//是否棋牌头部
    public int icon;
    public String name;
    public String sucTip;//游戏顶部提示
    public int login;//游戏点击是否需要登录状态
    public String openUrl;





    public String coin;




    public MeTabBean(int type, int icon, String name, String coin, String openUrl) {
        this.type = type;
        this.icon = icon;
        this.name = name;
        this.coin = coin;
        this.openUrl = openUrl;
    }

    public MeTabBean(int type, int icon, String name, String openUrl) {
        this.type = type;
        this.icon = icon;
        this.name = name;
        this.openUrl = openUrl;
    }
}
