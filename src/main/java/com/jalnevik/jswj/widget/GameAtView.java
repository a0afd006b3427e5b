/*
 * Runs a set number of automatic bids on a main-thread handler. startCountdown resets the counters
 * and posts autoTask at once. Each run counts one bid, calls onAutoStart and then onAutoTick with
 * the running total, and reposts itself after the interval. The run after the last bid finds
 * remainingCount at 0 and reports onAutoStop with the total. stopCountdown and release cancel
 * without that final callback.
 */
package com.jalnevik.jswj.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自动投币按钮：startCountdown(次数, 间隔秒) 后每隔 interval 秒回调一次 onAutoStart（投一次），
 * 次数用完回调 onAutoStop。
 */
public class GameAtView extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private int remainingCount;

    private int bidCount;

    private long intervalMillis;

    private boolean running = false;

    private GameAtListener listener;

    private final Runnable autoTask = new Runnable() {
        @Override
        public void run() {
            // Reached one interval after the last bid. With num 3 and interval 2, bids run at 0, 2
            // and 4 s and onAutoStop(3) comes at 6 s; with num 0 it fires on the first run with 0.
            if (remainingCount <= 0) {
                running = false;
                if (listener != null) {
                    listener.onAutoStop(bidCount);
                }
                return;
            }
            remainingCount--;
            bidCount++;
            if (listener != null) {
                listener.onAutoStart();
                listener.onAutoTick(bidCount);
            }
            // A listener that calls stopCountdown inside its callback clears running, so no
            // further run is posted.
            if (running) {
                handler.postDelayed(this, intervalMillis);
            }
        }
    };

    public GameAtView(Context context) {
        super(context);
    }

    public GameAtView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param num      how many auto bids to place
     * @param interval seconds between two bids
     */
    public void startCountdown(int num, int interval) {
        // Removing pending runs first keeps a restart from running two chains at once.
        handler.removeCallbacks(autoTask);
        remainingCount = num;
        bidCount = 0;
        // Intervals below one second are raised to one, so interval 0 gives 1000 ms.
        intervalMillis = Math.max(1, interval) * 1000L;
        running = true;
        handler.post(autoTask);
    }

    /**
     * Stops without calling onAutoStop.
     */
    public void stopCountdown() {
        running = false;
        handler.removeCallbacks(autoTask);
    }

    public boolean isRunning() {
        return running;
    }

    public void release() {
        stopCountdown();
        listener = null;
    }

    public void setOnGameAtListener(GameAtListener listener) {
        this.listener = listener;
    }

    public interface GameAtListener {
        void onAutoStart();

        void onAutoTick(int score);

        void onAutoStop(int score);
    }
}
