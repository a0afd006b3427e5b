/*
 * WeChat pay request parameters as received.
 */
package com.jalnevik.jswj.bean.base;

import com.google.gson.annotations.SerializedName;

public class PayWxResult {

    public String appId;
    public String nonceStr;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timeStamp;
    /**
     * "package" is a Java keyword, so the JSON key is mapped to packageX.
     */
    @SerializedName("package")
    public String packageX;

}
