/*
 * Holds a command reply: the ret code, cmd, three values jp1 to jp3 and an all string.
 */
package com.jalnevik.jswj.bean.game;

public class TbjMsgBean {
    public int ret;
    public String cmd;
    public String jp1;
    public String jp2;
    public String jp3;

    public String all;
}
