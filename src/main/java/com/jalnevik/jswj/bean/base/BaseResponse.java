/*
 * Generic response envelope: a typed payload, a string code and an info message.
 */
package com.jalnevik.jswj.bean.base;

import android.text.TextUtils;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    public T data;
    public String code; // "0" means success
    public String info;

    /**
     * Both null and "" count as empty.
     */
    public boolean isCodeEmpty() {
        return TextUtils.isEmpty(code);
    }

    /**
     * TextUtils.equals tolerates null, so a missing code reads as failure.
     */
    public boolean success(){
        return TextUtils.equals("0",code);
    }

}
