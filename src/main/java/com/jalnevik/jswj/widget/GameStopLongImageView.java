/*
 * Repeat-fire button. Touch-down sets holding, calls onStart and runs repeatTask at once. That
 * task calls onPress and reposts itself every interval ms while holding stays true. Up or cancel
 * clears holding, removes the pending repeat and calls onStop. release does the same without
 * onStop and drops the listener. The touch code and the repeating task both check holding.
 */
package com.jalnevik.jswj.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按住连发按钮：按下回调 onStart，按住期间每 interval 毫秒回调一次 onPress（按下即第一次），抬起回调 onStop。
 */
public class GameStopLongImageView extends AppCompatImageView {

    private long interval = 100;

    private boolean holding = false;

    private OnLongPressListener listener;

    private final Runnable repeatTask = new Runnable() {
        @Override
        public void run() {
            // A null listener also ends the chain, so nothing is reposted after release. With
            // interval 100, a 350 ms hold gives onPress at 0, 100, 200 and 300.
            if (holding && listener != null) {
                listener.onPress();
                postDelayed(this, interval);
            }
        }
    };

    public GameStopLongImageView(Context context) {
        super(context);
    }

    public GameStopLongImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLongPressListener(long interval, OnLongPressListener listener) {
        this.interval = interval;
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button takes no new press; a press in progress still ends.
        if (!isEnabled() && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                holding = true;
                setPressed(true);
                if (listener != null) {
                    listener.onStart();
                }
                // Run directly rather than posted, so the first onPress comes in the same event as
                // onStart.
                repeatTask.run();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a press that is still held reports onStop; an UP after release does
                // nothing.
                if (holding) {
                    stopRepeat();
                    if (listener != null) {
                        listener.onStop();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Stops the repeat without calling onStop.
     */
    public void release() {
        stopRepeat();
        listener = null;
    }

    private void stopRepeat() {
        holding = false;
        setPressed(false);
        removeCallbacks(repeatTask);
    }

    public interface OnLongPressListener {
        void onPress();

        void onStart();

        void onStop();
    }
}
