/*
 * Lets a ConstraintLayout be dragged inside its parent by calling layout() with new bounds, and
 * optionally snaps it to the left or right screen edge on release. Touch handling records the
 * press point and starts dragging once movement passes the touch slop. It keeps the latest bounds
 * in left, top, right and bottom. These bounds are reapplied whenever the parent lays out again,
 * so a parent layout pass does not put the view back where it was.
 */
package com.jalnevik.jswj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 可拖动的 ConstraintLayout
 */
public class DragConstraintLayout extends ConstraintLayout implements View.OnLayoutChangeListener {
    /**
     * Screen width in pixels, used for snapping; it is read once in the constructor.
     */
    public int screenWidth;
    private int parentWidth;
    private int parentHeight;
    /**
     * Latest bounds set by a drag or a snap, reapplied on parent layout changes.
     */
    private int left;
    private int top;
    private int right;
    private int bottom;
    private boolean moved;
    private float downX;
    private float downY;

    private boolean scrollEnabled = true;
    public boolean dragging = false;

    private boolean adsorb = true;

    private OnEdgeListener changeStopListener;

    public DragConstraintLayout(Context context) {
        this(context, null);
    }

    public DragConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        screenWidth = getScreenWidth();
    }

    private int getScreenWidth() {//获取屏幕宽度
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public boolean isAdsorb() {
        return adsorb;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps the listener registered only once when the view is attached again.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeOnLayoutChangeListener(this);
            ((ViewGroup) getParent()).addOnLayoutChangeListener(this);
        }
    }

    @Override
    public void onLayoutChange(View view, int newLeft, int newTop, int newRight, int newBottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Does nothing until a drag has stored bounds, so earlier parent layouts are left alone.
        if (moved && right != 0 && bottom != 0) {
            layout(left, top, right, bottom);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getParent() instanceof ViewGroup) {
            // The clamping in onTouchEvent uses these values, and they are refreshed only when
            // this view changes size.
            parentWidth = ((ViewGroup) getParent()).getWidth();
            parentHeight = ((ViewGroup) getParent()).getHeight();
        }
    }

    /**
     * 在父容器内拖动，松手后按需吸附到屏幕左右边缘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // The press is passed on so the base class can track it, and the event is consumed
                // so later moves arrive here.
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                int scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                float currentX = event.getX();
                float currentY = event.getY();
                float deltaX = currentX - downX;
                float deltaY = currentY - downY;

                // Once set, dragging stays true until the gesture ends, so later small moves still
                // drag.
                if (Math.abs(scaledTouchSlop) < Math.abs(deltaX) || Math.abs(scaledTouchSlop) < Math.abs(deltaY)) {
                    dragging = true;
                }

                if (dragging) {
                    // The deltas are measured from the press point in view coordinates, so the
                    // view shifts by how far the finger drifted from that point inside it.
                    left = (int) (getX() + deltaX);
                    top = (int) (getY() + deltaY);
                    right = (int) (getX() + getWidth() + deltaX);
                    bottom = (int) (getY() + getHeight() + deltaY);
                    // Each axis is checked on its own. A move that would leave the parent keeps
                    // the current position on that axis, while the other axis may still move.
                    if (left < 0 || right > parentWidth) {
                        left = (int) getX();
                        right = (int) getX() + getWidth();
                    }
                    if (top < 0 || bottom > parentHeight) {
                        top = (int) getY();
                        bottom = (int) getY() + getHeight();
                    }
                    layout(left, top, right, bottom);
                    moved = true;
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setPressed(false);
                    if (adsorb) {
                        // The side is chosen by comparing the view's center with the screen
                        // center. For example, with screen 1080 and width 200, left 500 gives 600
                        // > 540, so the bounds become 880 to 1080; left 300 gives 0 to 200.
                        int centerX = screenWidth / 2;
                        int halfWidth = getWidth() / 2;
                        if (left + halfWidth > centerX) {
                            right = screenWidth;
                            left = right - getWidth();
                        } else {
                            right = getWidth();
                            left = 0;
                        }
                        layout(left, top, right, bottom);
                        if (changeStopListener != null) {
                            // The listener gets true for the left edge and false for the right
                            // edge.
                            if (left == 0) {
                                changeStopListener.onEdgeReached(true);
                            } else if (right >= screenWidth) {
                                changeStopListener.onEdgeReached(false);
                            }
                        }
                    }
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 是否自动吸附
     */
    public void setAdsorb(boolean adsorb) {
        this.adsorb = adsorb;
    }

    /**
     * 拖动结束监听器
     */
    public void setChangeStopListener(OnEdgeListener l) {
        this.changeStopListener = l;
    }

    public void setScrollEnable(boolean enable) {
        this.scrollEnabled = enable;
    }


    public interface OnEdgeListener {
        void onEdgeReached(boolean e);
    }
}
