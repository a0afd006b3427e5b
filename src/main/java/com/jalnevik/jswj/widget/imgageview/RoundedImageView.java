/*
 * An image view clipped to a rounded rectangle the size of the view. The radius comes from
 * getCornerRadius, which subclasses can override.
 */
package com.jalnevik.jswj.widget.imgageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：按 getCornerRadius 裁剪
 */
public class RoundedImageView extends AppCompatImageView {

    private static final float CORNER_RADIUS_DP = 6;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is asked for on each outline query, so an override applies whenever
                // the outline is rebuilt.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getCornerRadius());
            }
        });
        setClipToOutline(true);
    }

    protected float getCornerRadius() {
        // Converts dp to pixels: 6 dp on a screen of density 3 gives 18 px.
        return CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
    }
}
