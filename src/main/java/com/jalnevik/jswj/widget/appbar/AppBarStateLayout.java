/*
 * An AppBarLayout that only carries a public state field. Callers set this field themselves, and
 * the layout never updates it.
 */
package com.jalnevik.jswj.widget.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 记录自身展开状态的 AppBarLayout，state 由调用方的 AppBarChangeListener 写入。
 */
public class AppBarStateLayout extends AppBarLayout {

    /**
     * Starts as EXPANDED, while AppBarChangeListener starts at IDLE.
     */
    public AppBarChangeListener.State state = AppBarChangeListener.State.EXPANDED;

    public AppBarStateLayout(Context context) {
        super(context);
    }

    public AppBarStateLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
