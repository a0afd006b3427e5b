/*
 * Holds the sdp text together with sessionid, server and a result code.
 */
package com.jalnevik.jswj.bean.game;

public class SdpBean {
    public String sdp;
    public String sessionid;
    public int code;
    public String server;
}
