/*
 * Describes one payment channel option: ID, numeric channel, type and display text.
 */
package com.jalnevik.jswj.bean.deposit;

public class PayChannelBean {
    public String id;
    public int channel;
    public String channelType;

    public String title;
    public String chargePic;
    public String desc;
}
