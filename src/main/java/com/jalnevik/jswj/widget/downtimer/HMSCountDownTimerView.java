/*
 * Adds no behaviour of its own and only passes both of its constructors through to
 * TimeDateRefreshView.
 */
package com.jalnevik.jswj.widget.downtimer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.jalnevik.jswj.widget.TimeDateRefreshView;

/**
 * 时分秒倒计时
 */
public class HMSCountDownTimerView extends TimeDateRefreshView {

    public HMSCountDownTimerView(Context context) {
        super(context);
    }

    public HMSCountDownTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
