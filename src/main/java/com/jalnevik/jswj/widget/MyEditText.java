package com.jalnevik.jswj.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框：文字读写不返回 null
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTextString() {
        return getText() == null ? "" : getText().toString();
    }

    /**
     * Sets the text and puts the cursor after it.
     */
    public void setTextString(String text) {
        setText(text == null ? "" : text);
        setSelection(length());
    }
}
