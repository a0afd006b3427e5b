/*
 * Text view that shows a score rising and fading over one second each time setText(String) is
 * called, then hides itself.
 */
package com.jalnevik.jswj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 飘分：setText 后文字向上飘起并淡出，结束后隐藏。
 */
public class FlyNumView extends AppCompatTextView {

    private static final long FLY_DURATION = 1000;

    public FlyNumView(Context context) {
        super(context);
    }

    public FlyNumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this String overload animates; a call through a CharSequence goes straight to TextView.
     */
    public void setText(String text) {
        super.setText(text);
        // Cancelling and resetting position and alpha makes a new score restart from the bottom,
        // fully visible, instead of continuing a half-faded run.
        animate().cancel();
        setTranslationY(0);
        setAlpha(1f);
        setVisibility(View.VISIBLE);
        // Rises 40dp: at density 3 that is −120 px.
        animate().translationY(-getResources().getDisplayMetrics().density * 40).alpha(0f)
                .setDuration(FLY_DURATION)
                .withEndAction(() -> setVisibility(View.INVISIBLE))
                .start();
    }
}
