// Stand-in for the text view the update dialog imports as com.ypx.imagepicker.widget.RefreshCopyView (in no published library)
package com.ypx.imagepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RefreshCopyView extends AppCompatTextView {
    public RefreshCopyView(Context context) {
        super(context);
    }

    public RefreshCopyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the text shown. */
    public void showText(CharSequence text) {
        setText(text);
    }
}
