/*
 * Wheel picker option pairing a time value with its displayed text.
 */
package com.jalnevik.jswj.bean.base;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

public class WheelBean implements TextProvider {

    public int time;
    public String tip;

    /**
     * The wheel shows tip; time is the value callers read back.
     */
    @Override
    public String provideText() {
        return tip;
    }
}
