/*
 * Adds nothing to AppBarStateLayout and only passes both of its constructors through.
 */
package com.jalnevik.jswj.widget.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * 充值页的 AppBarLayout
 */
public class MyAppBarLayout extends AppBarStateLayout {

    public MyAppBarLayout(Context context) {
        super(context);
    }

    public MyAppBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
