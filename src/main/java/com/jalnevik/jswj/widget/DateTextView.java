/*
 * Shows a clock that ticks once per second from a given start time, with the date and time and the
 * session user ID on a second line. start seeds the time and posts updateTask, which adds one
 * second, shows the text and reposts itself. release also drops the handler and the task, so later
 * ticks and stops do nothing.
 */
package com.jalnevik.jswj.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import util.DateUtils;

import com.jalnevik.jswj.app.App;

public class DateTextView extends RefreshView {

    private long timeMillis;

    private Handler handler = new Handler(Looper.myLooper());

    private Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            if (handler != null) {
                timeMillis += 1000;
                showText(String.format("%1$s\nID:%2$s",
                        DateUtils.formatTime(timeMillis, "yyyy/MM/dd HH:mm:ss"),
                        App.getSession().userId));
                handler.postDelayed(this, 1000);
            }
        }
    };

    public DateTextView(Context context) {
        super(context);
    }

    public DateTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void release() {
        stopUpdates();
        updateTask = null;
        handler = null;
    }

    public void start(long serverTime) {
        // A zero time is ignored, and any running clock keeps going.
        if (serverTime == 0L) {
            return;
        }
        handler.removeCallbacks(updateTask);
        timeMillis = serverTime;
        // One second is taken off because updateTask adds it before showing, so a serverTime of
        // 10000 shows as 10000 on the first tick.
        timeMillis -= 1000;
        handler.post(updateTask);
    }

    public void stopUpdates() {
        if (handler != null && updateTask != null) {
            handler.removeCallbacks(updateTask);
        }
    }
}
