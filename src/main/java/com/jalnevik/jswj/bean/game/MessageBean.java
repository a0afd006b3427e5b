/*
 * Pairs an int code with an arbitrary Object payload; the no-arg constructor leaves what at 0 and
 * obj null.
 */
package com.jalnevik.jswj.bean.game;

public class MessageBean {

    public int what;
    public Object obj;

    public MessageBean() {
    }

    public MessageBean(int what) {
        this.what = what;
    }
}
