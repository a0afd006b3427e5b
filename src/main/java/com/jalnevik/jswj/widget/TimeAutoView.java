package com.jalnevik.jswj.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * 自动玩计时：start 后从 seconds 倒数（format 为空时显示 mm:ss），到 0 显示 finishText 并回调 onStop。
 */
public class TimeAutoView extends RefreshView {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private int maxSeconds;

    private int remainingSeconds;

    private String format;

    private String finishText;

    /**
     * Set by start, cleared by stop and release; a count that runs out stays active.
     */
    private boolean active = false;

    private boolean running = false;

    private AutoTimerListener listener;

    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            if (--remainingSeconds > 0) {
                showRemaining();
                handler.postDelayed(this, 1000);
                return;
            }
            running = false;
            showText(finishText);
            if (listener != null) {
                listener.onStop();
            }
        }
    };

    public TimeAutoView(Context context) {
        super(context);
    }

    public TimeAutoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(int seconds, String format, String finishText) {
        this.maxSeconds = seconds;
        this.format = format;
        this.finishText = finishText;
    }

    /**
     * Starts from the full seconds; a running count starts over without a second onStart.
     */
    public void start() {
        handler.removeCallbacks(tickTask);
        remainingSeconds = maxSeconds;
        showRemaining();
        active = true;
        boolean wasRunning = running;
        running = true;
        handler.postDelayed(tickTask, 1000);
        if (!wasRunning && listener != null) {
            listener.onStart();
        }
    }

    public void stop() {
        handler.removeCallbacks(tickTask);
        active = false;
        running = false;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isRunning() {
        return running;
    }

    public void release() {
        stop();
        listener = null;
    }

    public void setAutoTimerListener(AutoTimerListener listener) {
        this.listener = listener;
    }

    private void showRemaining() {
        showText(TextUtils.isEmpty(format)
                ? String.format(Locale.getDefault(), "%02d:%02d", remainingSeconds / 60, remainingSeconds % 60)
                : String.format(format, remainingSeconds));
    }

    public interface AutoTimerListener {
        void onStart();

        void onStop();
    }
}
