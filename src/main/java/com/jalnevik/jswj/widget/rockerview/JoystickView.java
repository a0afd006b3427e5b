/*
 * Turns touches on a view into one of four directions measured from its centre and reports each
 * change to a listener. The direction field holds the last direction reported, so moves that stay
 * in the same sector make no calls. A lift or cancel resets the direction to NO and always
 * reports, with angle 0 and action -1.
 */
package com.jalnevik.jswj.widget.rockerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 圆形摇杆：按中心点把触摸位置分成上下左右四个 90° 扇区，方向改变时回调 onAngleUpdate，松开时 action 为 -1。
 */
public class JoystickView extends View {

    private Direction direction = Direction.NO;

    private OnAngleUpdateListener angleUpdateListener;

    public JoystickView(Context context) {
        super(context);
    }

    public JoystickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAngleUpdateListener(OnAngleUpdateListener listener) {
        this.angleUpdateListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view refuses a new gesture, but a gesture already under way runs to its end.
        if (!isEnabled() && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            Direction last = direction;
            direction = Direction.NO;
            if (angleUpdateListener != null) {
                // Fires even if no direction was set, so a tap inside the dead zone still reports
                // a release, with the last direction as NO.
                angleUpdateListener.onAngleUpdate(Direction.NO, last, 0, -1);
            }
            return true;
        }
        float dx = event.getX() - getWidth() / 2f;
        // Y is flipped so that up is positive, which makes atan2 give counter-clockwise angles.
        float dy = getHeight() / 2f - event.getY();
        // Small moves around the centre keep the current direction.
        if (Math.hypot(dx, dy) < Math.min(getWidth(), getHeight()) / 8f) {
            // The dead zone radius is an eighth of the smaller side, for example 40 px for a 320
            // px view.
            return true;
        }
        // 0° points right and angles grow counter-clockwise.
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
        // The sectors are centred on the axes: 45 to 135 is UP, 135 to 225 is LEFT, 225 to 315 is
        // DOWN, and the rest, wrapping through 0, is RIGHT. Example: dx 10 and dy 10 give 45,
        // which is UP, while dx 10 and dy -10 give -45 + 360 = 315, which is RIGHT.
        Direction now = angle >= 45 && angle < 135 ? Direction.UP
                : angle >= 135 && angle < 225 ? Direction.LEFT
                : angle >= 225 && angle < 315 ? Direction.DOWN : Direction.RIGHT;
        if (now != direction) {
            Direction last = direction;
            direction = now;
            if (angleUpdateListener != null) {
                // action is the raw masked action, such as ACTION_DOWN or ACTION_MOVE, of the
                // event that crossed into the new sector.
                angleUpdateListener.onAngleUpdate(now, last, angle, action);
            }
        }
        return true;
    }

    public interface OnAngleUpdateListener {
        /**
         * @param direction  the new direction
         * @param direction1 the direction before, NO when none
         * @param angle      degrees, 0 pointing right, counter-clockwise
         * @param action     MotionEvent action, -1 on release
         */
        void onAngleUpdate(Direction direction, Direction direction1, double angle, int action);
    }
}
