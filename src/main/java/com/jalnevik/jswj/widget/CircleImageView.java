/*
 * Rounded image view whose corner radius is half its shorter side, so a square view draws as a
 * circle.
 */
package com.jalnevik.jswj.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.jalnevik.jswj.widget.imgageview.RoundedImageView;

/**
 * 圆形头像
 */
public class CircleImageView extends RoundedImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getCornerRadius() {
        // Read from the current size, so it is 0 before layout; a 120×80 view gets 40.
        return Math.min(getWidth(), getHeight()) / 2f;
    }
}
