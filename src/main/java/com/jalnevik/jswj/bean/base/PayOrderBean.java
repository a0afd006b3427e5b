/*
 * Order reply with platform order id, order info string, WeChat parameters and amount type.
 */
package com.jalnevik.jswj.bean.base;

public class PayOrderBean {

    public String platformOrder;
    public String orderInfo;
    public PayWxResult wxOrderInfo;
    public int amountType;

}
