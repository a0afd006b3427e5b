package com.jalnevik.jswj.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.Locale;

import listener.OnStopTimerListener;

/**
 * 截止时间倒计时：按服务器时间与本地时间的差校正，显示 [d天]HH:mm:ss，到点回调 OnStopTimerListener。
 */
public class TimeDateRefreshView extends RefreshView {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The end time on the local clock.
     */
    private long localEndTime;

    private boolean counting = false;

    private OnStopTimerListener stopTimerListener;

    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            refresh();
            if (localEndTime > System.currentTimeMillis()) {
                handler.postDelayed(this, 1000);
            } else if (counting) {
                // Only a count that ran down notifies; starting at or past the end does not.
                counting = false;
                if (stopTimerListener != null) {
                    stopTimerListener.onStopTimer();
                }
            }
        }
    };

    public TimeDateRefreshView(Context context) {
        super(context);
    }

    public TimeDateRefreshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param serverNow server time, in ms
     * @param localNow  local time taken when serverNow arrived, in ms
     * @param endTime   server end time, in ms
     */
    public void setTime(long serverNow, long localNow, long endTime) {
        localEndTime = endTime - serverNow + localNow;
        refresh();
    }

    public void start() {
        stop();
        counting = localEndTime > System.currentTimeMillis();
        handler.post(tickTask);
    }

    public void stop() {
        handler.removeCallbacks(tickTask);
    }

    public void stopTimer() {
        stop();
    }

    public void stopCountdown() {
        stop();
    }

    public void cancel() {
        stop();
    }

    /**
     * Shows the time left now.
     */
    public void refresh() {
        long seconds = Math.max(0, localEndTime - System.currentTimeMillis()) / 1000;
        long days = seconds / 86400;
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        showText(days > 0 ? days + "天" + time : time);
    }

    public void release() {
        stop();
        stopTimerListener = null;
    }

    public void setStopTimerListener(OnStopTimerListener listener) {
        this.stopTimerListener = listener;
    }
}
