/*
 * Plain data for one message: its ID, the user's image and nickname, and dareCoin.
 */
package com.jalnevik.jswj.bean.game;

public class GameNofBean {

    public String msgId;
    public String userImage;
    public String userNick;
    public String dareCoin;
}
