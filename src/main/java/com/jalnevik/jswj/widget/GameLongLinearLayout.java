/*
 * Layout used as a hold button. It takes every touch away from its children and calls onPress on
 * touch-down. It posts longPressTask to call onLongPress once if the finger is still down after
 * longPressDelay. On up or cancel it drops that pending task and calls onRelease. setLongListener
 * sets the delay and listener together, and the delay defaults to 500 ms.
 */
package com.jalnevik.jswj.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 长按容器：按下回调 onPress，按住满 delay 毫秒回调一次 onLongPress，抬起回调 onRelease。
 */
public class GameLongLinearLayout extends LinearLayout {

    private long longPressDelay = 500;

    private OnLongListener listener;

    private final Runnable longPressTask = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLongPress();
            }
        }
    };

    public GameLongLinearLayout(Context context) {
        super(context);
    }

    public GameLongLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLongListener(long delay, OnLongListener listener) {
        this.longPressDelay = delay;
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The children only show the button; the whole layout takes the touch.
        return true;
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
                setPressed(true);
                if (listener != null) {
                    listener.onPress();
                }
                // With 500 ms, a release at 300 ms gives only onPress and onRelease. Holding to
                // 800 ms gives onPress, then onLongPress at 500, then onRelease.
                postDelayed(longPressTask, longPressDelay);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // Removed before onRelease so onLongPress never follows onRelease for the same
                // press.
                removeCallbacks(longPressTask);
                if (listener != null) {
                    listener.onRelease();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending long press when the view leaves the window, so the listener isn't called
        // after detach.
        removeCallbacks(longPressTask);
        super.onDetachedFromWindow();
    }

    public interface OnLongListener {
        void onPress();

        void onLongPress();

        void onRelease();
    }
}
