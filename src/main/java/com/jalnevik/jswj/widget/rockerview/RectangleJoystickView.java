/*
 * Splits the view at its horizontal midline into an upper and a lower half and reports which half
 * the finger is in. The direction field remembers the last half reported, so onUp or onDown fires
 * once per change, not once per move event. A lift resets it to NO, so the next press reports a
 * half again.
 */
package com.jalnevik.jswj.widget.rockerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 上下摇杆：触摸点在中线以上回调 onUp，以下回调 onDown（方向改变时各一次），松开回调 onRelease。
 */
public class RectangleJoystickView extends View {

    private Direction direction = Direction.NO;

    private OnJoystickMoveListener listener;

    public RectangleJoystickView(Context context) {
        super(context);
    }

    public RectangleJoystickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnJoystickMoveListener(OnJoystickMoveListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Refuses new gestures while disabled, but a gesture already running is still handled.
        if (!isEnabled() && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            direction = Direction.NO;
            // The pressed state tracks the finger, so a state-list background can show it.
            setPressed(false);
            if (listener != null) {
                // Called on every lift or cancel, even if no half was reported before it.
                listener.onRelease();
            }
            return true;
        }
        setPressed(true);
        // A touch exactly on the midline, such as y 100 in a 200 px view, counts as DOWN.
        Direction now = event.getY() < getHeight() / 2f ? Direction.UP : Direction.DOWN;
        if (now != direction) {
            direction = now;
            if (listener != null) {
                if (now == Direction.UP) {
                    listener.onUp();
                } else {
                    listener.onDown();
                }
            }
        }
        return true;
    }

    public interface OnJoystickMoveListener {
        void onUp();

        void onDown();

        void onRelease();
    }
}
