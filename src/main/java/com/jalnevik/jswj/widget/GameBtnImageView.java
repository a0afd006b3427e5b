/*
 * Image button that passes touch-down and touch-up or cancel to its listener and keeps the pressed
 * look in step, for controls that act while held.
 */
package com.jalnevik.jswj.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 游戏方向键：按下回调 onPress，抬起或取消回调 onRelease。
 */
public class GameBtnImageView extends AppCompatImageView {

    private OnGameBtnEventListener listener;

    public GameBtnImageView(Context context) {
        super(context);
    }

    public GameBtnImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGameBtnEventListener(OnGameBtnEventListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button takes no new press; a press in progress still ends.
        if (!isEnabled() && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Returning false on ACTION_DOWN means this view gets no further events of that
            // gesture.
            return false;
        }
        // ACTION_MOVE and other actions fall through, so sliding off the button does not release
        // it; only UP or CANCEL does.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (listener != null) {
                    listener.onPress();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (listener != null) {
                    listener.onRelease();
                }
                break;
        }
        // Consuming every event keeps the gesture here, so the UP or CANCEL that ends an accepted
        // press is delivered to this view.
        return true;
    }

    public interface OnGameBtnEventListener {
        void onPress();

        void onRelease();
    }
}
