package com.jalnevik.jswj.bean.base;

import a6.b;

public class WheelBean implements b {

    public int time;
    public String tip;

    /**
     * Returns tip unchanged, so a null tip comes back as null.
     */
    @Override
    public String provideText() {
        return tip;
    }
}
