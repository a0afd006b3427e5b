/*
 * Draws a vertical column of filled, antialiased circles centered horizontally, using a color,
 * radius and spacing read from styled attributes at construction.
 */
package com.jalnevik.jswj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.jalnevik.jswj.R;

public class DotDashLineView extends View {
    private Paint paint;
    private int dotRadius;
    private int dotSpacing;

    public DotDashLineView(Context context) {
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2.0F;
        // The first center sits one radius below the top and later ones step down by dotSpacing
        // while above the bottom. For example, height 50, radius 10 and spacing 10 draw centers at
        // 10, 20, 30 and 40. The loop only advances when the spacing is positive.
        float y = dotRadius;
        while (y < getHeight() && y < getHeight()) {
            canvas.drawCircle(x, y, dotRadius, paint);
            y += dotSpacing;
        }
    }

    public DotDashLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotDashLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                R.styleable.DotDashLineView, 0, 0);
        int color = array.getColor(0, 0);
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Attribute 2 is the radius and attribute 1 the spacing between centers, both defaulting
        // to 10 pixels. The color from attribute 0 defaults to 0.
        dotRadius = array.getDimensionPixelSize(2, 10);
        dotSpacing = array.getDimensionPixelSize(1, 10);
        array.recycle();
    }
}
