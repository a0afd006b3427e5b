/*
 * Fire button with tap, hold and auto modes. Touch-down calls onPressStart and schedules
 * longPressTask after the system long-press timeout. If that task runs, it sets longPressed and
 * calls onPrimaryAction(true). On up or cancel the pending task is dropped. A long press then gets
 * onSecondaryAction(true) and a short tap gets onReleaseAction(false). startAuto and stopAuto use
 * a separate auto flag to send onPrimaryAction and onSecondaryAction once per start and stop,
 * whatever the touches do.
 */
package com.jalnevik.jswj.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 发射键：点按回调 onReleaseAction（单发）；按住满长按时长回调 onPrimaryAction（连发），松开回调
 * onSecondaryAction（停止）。自动玩时 startAuto/stopAuto 以 longPress=true 驱动同样的回调。
 */
public class MgcLongImageView extends AppCompatImageView {

    /**
     * Set only by longPressTask; tells the release branch which callback to send.
     */
    private boolean longPressed = false;

    /**
     * Makes repeated startAuto or stopAuto calls send no repeat callbacks.
     */
    private boolean auto = false;

    private OnGameLongEventListener listener;

    private final Runnable longPressTask = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            if (listener != null) {
                listener.onPrimaryAction(true);
            }
        }
    };

    public MgcLongImageView(Context context) {
        super(context);
    }

    public MgcLongImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGameLongEventListener(OnGameLongEventListener listener) {
        this.listener = listener;
    }

    public void startAuto() {
        if (!auto) {
            auto = true;
            if (listener != null) {
                listener.onPrimaryAction(true);
            }
        }
    }

    public void stopAuto() {
        if (auto) {
            auto = false;
            if (listener != null) {
                listener.onSecondaryAction(true);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                // Reset on every down so an earlier long press can't turn this tap into a stop.
                longPressed = false;
                if (listener != null) {
                    listener.onPressStart();
                }
                // If the timeout is 400 ms, a release at 200 ms gives onReleaseAction(false). A
                // release at 600 ms gives onPrimaryAction(true) at 400 and onSecondaryAction(true)
                // on release.
                postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                removeCallbacks(longPressTask);
                if (listener != null) {
                    if (longPressed) {
                        listener.onSecondaryAction(true);
                    } else {
                        listener.onReleaseAction(false);
                    }
                }
                longPressed = false;
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending long press so it cannot fire after the view is detached.
        removeCallbacks(longPressTask);
        super.onDetachedFromWindow();
    }

    public interface OnGameLongEventListener {
        void onPressStart();

        void onPrimaryAction(boolean longPress);

        void onSecondaryAction(boolean longPress);

        void onReleaseAction(boolean longPress);
    }
}
