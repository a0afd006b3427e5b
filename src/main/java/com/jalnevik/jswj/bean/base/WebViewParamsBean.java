/*
 * Page, user id, name and token for a web view, plus a helper that encodes a string for it.
 */
package com.jalnevik.jswj.bean.base;

import android.text.TextUtils;

import com.jalnevik.jswj.utils.Base64Utils;

public class WebViewParamsBean {
    public int page;
    public String userId;
    public String name;
    public String token;

    /**
     * Null or empty input returns ""; otherwise the key's bytes in the platform default charset go
     * to Base64Utils with flag 0.
     */
    public String encodeToString(String key){
        return TextUtils.isEmpty(key) ? "" : Base64Utils.encodeToString(key.getBytes(),0);
    }
}
