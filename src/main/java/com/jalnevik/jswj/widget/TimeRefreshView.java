package com.jalnevik.jswj.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import listener.OnStopTimerListener;

/**
 * 秒倒计时文字：每秒显示 String.format(format, 剩余秒数)，到 0 时显示 finishText 并回调 OnStopTimerListener。
 */
public class TimeRefreshView extends RefreshView {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * true: the count stops at 0; false: it stays at 0 and keeps ticking until restartTimer.
     */
    private boolean stopAtEnd = true;

    private int maxSeconds;

    private int remainingSeconds;

    private String format = "%s";

    private String finishText;

    private boolean running = false;

    private OnStopTimerListener stopTimerListener;

    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            handler.postDelayed(this, 1000);
            // At 0 the count waits for restartTimer.
            if (remainingSeconds <= 0) {
                return;
            }
            if (--remainingSeconds > 0) {
                showRemaining();
                return;
            }
            showText(finishText);
            if (stopAtEnd) {
                stopTimer();
            }
            if (stopTimerListener != null) {
                stopTimerListener.onStopTimer();
            }
        }
    };

    public TimeRefreshView(Context context) {
        super(context);
    }

    public TimeRefreshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(boolean stopAtEnd, int seconds, String format, String finishText) {
        this.stopAtEnd = stopAtEnd;
        this.format = format == null ? "%s" : format;
        this.finishText = finishText;
        setMax(seconds);
    }

    public void setupTimer(boolean stopAtEnd, int seconds, String format, String finishText) {
        setup(stopAtEnd, seconds, format, finishText);
    }

    /**
     * Sets the seconds the next start (or restartTimer) counts from.
     */
    public void setMax(int seconds) {
        maxSeconds = seconds;
    }

    /**
     * Counts down again from the maximum; a running count keeps running.
     */
    public void restartTimer() {
        remainingSeconds = maxSeconds;
        showRemaining();
    }

    public void startTimer() {
        stopTimer();
        restartTimer();
        running = true;
        handler.postDelayed(tickTask, 1000);
    }

    public void stopTimer() {
        running = false;
        handler.removeCallbacks(tickTask);
    }

    public void release() {
        stopTimer();
        stopTimerListener = null;
    }

    public void setStopTimerListener(OnStopTimerListener listener) {
        this.stopTimerListener = listener;
    }

    private void showRemaining() {
        showText(String.format(format, remainingSeconds));
    }
}
