/*
 * A ViewSwitcher that slides the incoming child up from below and the outgoing child up out of
 * view over half a second. When the layout gives it no children, it creates its own through a
 * factory. prepareNext lets a caller refill the hidden child while a switch may still be
 * animating.
 */
package com.jalnevik.jswj.widget.switcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;

import com.jalnevik.jswj.widget.RefreshView;

/**
 * 滚动播报：下一条从下方移入、当前条向上移出。布局没给子 View 时自己建两个 RefreshView。
 */
public class AutoViewSwitcher extends android.widget.ViewSwitcher {

    private static final long SWITCH_DURATION = 500;

    public AutoViewSwitcher(Context context) {
        this(context, null);
    }

    public AutoViewSwitcher(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Keeps any animations given in the layout and only adds the slide when no in-animation is
        // set.
        if (getInAnimation() == null) {
            setInAnimation(slide(1f, 0f));
            setOutAnimation(slide(0f, -1f));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            // setFactory makes both children at once, and it is only called when inflation left
            // the switcher empty.
            setFactory(() -> new RefreshView(getContext()));
        }
    }

    /**
     * Ends a switch still animating, so the next view can be filled and shown.
     */
    public void prepareNext() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(SWITCH_DURATION);
        return animation;
    }
}
