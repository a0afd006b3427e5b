/*
 * An image button that can be moved only after a long press, then animates to a screen edge when
 * released. initLongClick loads the vertical inset and installs the long-press handler that turns
 * dragging on. updateScreenSize must have run so that the screen size and edge threshold used by
 * snapToEdge are set. onTouchEvent moves the view by raw-coordinate deltas while dragging and
 * consumes the gesture so the base click handling never sees its end.
 */
package com.jalnevik.jswj.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.jalnevik.jswj.R;

public class DraggableButton extends AppCompatImageView {

    private float lastRawX, lastRawY;
    private int edgeThreshold;
    private float downRawX, downRawY;
    private int topInset = 0;
    public boolean dragging = false;
    public boolean released = false;
    private int screenWidth;
    private int screenHeight ;

    public DraggableButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void snapToEdge() {
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        int currentX = loc[0];
        int currentY = loc[1];
        int width = getWidth();
        int height = getHeight();

        // 判断贴靠在左边还是右边
        float snappedX;
        // With the threshold at half the screen width, every position ends at an edge. For
        // example, with screen 1080 and width 100, x 300 goes to 0 and x 600 goes to 980.
        if (currentX < edgeThreshold) {
            snappedX = 0;
        } else if (currentX + width > screenWidth - edgeThreshold) {
            snappedX = screenWidth - width;
        } else {
            snappedX = currentX;
        }

        float snappedY;
        // 上 / 下吸附
        if (currentY <= 0) {
            snappedY = topInset;
        } else if (currentY + height > screenHeight) {
            snappedY = screenHeight - height - topInset;
        } else {
            snappedY = currentY;
        }

        // 创建位移动画
        float offsetX = currentX - getX();
        float offsetY = currentY - getY();
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(this, "x", getX(), snappedX - offsetX);
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(this, "y", getY(), snappedY - offsetY);

        // 组合两个动画（同时播放）
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(xAnim).with(yAnim);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    public void initLongClick() {
        topInset = getResources().getDimensionPixelSize(R.dimen.dimen_80dp);

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Setting dragging here makes the following move events drag the view.
                dragging = true;
                setSelected(true);
                return false;
            }
        });
    }

    public void updateScreenSize() {
        // 获取屏幕尺寸
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // 贴靠阈值：屏幕宽度的 1/2
        edgeThreshold = screenWidth / 2;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dragging) {
                        // Raw coordinates are used because the view itself moves, which would
                        // shift coordinates measured within it.
                        float dx = event.getRawX() - lastRawX;
                        float dy = event.getRawY() - lastRawY;

                        setX(getX() + dx);
                        setY(getY() + dy);

                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        snapToEdge();
                    }
                    released = true;
                    setSelected(false);  // 取消高亮
                    break;
            }


        // Once a gesture ends, released is cleared again. If it was a drag, dragging is cleared
        // and the event is consumed, so the release never reaches the base click handling.
        if (released){
            if (dragging) {

                dragging = false;
                released = false;
                return true;
            }
            released = false;
            return super.onTouchEvent(event);

        }else {

            // Events during a drag are consumed for the same reason.
            if (dragging) {
                return true;
            }
            return super.onTouchEvent(event);

        }
    }
}
