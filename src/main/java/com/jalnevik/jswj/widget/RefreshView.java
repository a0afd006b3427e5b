package com.jalnevik.jswj.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.jalnevik.jswj.R;

/**
 * 文本控件：所有设置文字的方法都走 setTextValue，null 显示为空串；另有颜色与高亮片段的辅助方法。
 */
public class RefreshView extends AppCompatTextView {

    public RefreshView(Context context) {
        super(context);
    }

    public RefreshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextValue(String text) {
        setText(text == null ? "" : text);
    }

    public void showText(String text) {
        setTextValue(text);
    }

    public void updateText(String text) {
        setTextValue(text);
    }

    public void refreshText(String text) {
        setTextValue(text);
    }

    public void setTextNull(String text) {
        setTextValue(text);
    }

    public void setContent(String text) {
        setTextValue(text);
    }

    public void setContentText(String text) {
        setTextValue(text);
    }

    public void setTitle(String text) {
        setTextValue(text);
    }

    public void setTitleText(String text) {
        setTextValue(text);
    }

    public void setLabel(String text) {
        setTextValue(text);
    }

    public void setDisplayText(String text) {
        setTextValue(text);
    }

    /**
     * 当前文字，从不为 null
     */
    public String getTextNull() {
        CharSequence text = getText();
        return text == null ? "" : text.toString();
    }

    public void setTextColorRes(@ColorRes int colorRes) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Colours [start, end) of text; the range is clamped to the text.
     */
    public void setSpanText(int start, int end, @ColorInt int color, String text) {
        setColorRanges(text, color, start, end);
    }

    /**
     * Colours text from start to its end.
     */
    public void setColorSpan(int start, @ColorInt int color, String text) {
        setSpanText(start, text == null ? 0 : text.length(), color, text);
    }

    /**
     * 高亮 [start, end)
     */
    public void setHighlight(int start, int end, String text) {
        setColorRanges(text, ContextCompat.getColor(getContext(), R.color.color_FCCF44), start, end);
    }

    /**
     * 高亮 [start, end) 和 [start2, 结尾)
     */
    public void setHighlightRanges(int start, int end, int start2, String text) {
        setColorRanges(text, ContextCompat.getColor(getContext(), R.color.color_FCCF44), start, end,
                start2, text == null ? 0 : text.length());
    }

    public void setRangeStyle(int start, int end, String text) {
        setHighlight(start, end, text);
    }

    public void setRangesStyle(int start, int end, int start2, String text) {
        setHighlightRanges(start, end, start2, text);
    }

    /**
     * Shows content with every occurrence of the string highlightRes in colorRes.
     */
    public void setHighlightText(@ColorRes int colorRes, String content, @StringRes int highlightRes) {
        String key = getContext().getString(highlightRes);
        int color = ContextCompat.getColor(getContext(), colorRes);
        SpannableString span = new SpannableString(content == null ? "" : content);
        for (int i = span.toString().indexOf(key); key.length() > 0 && i >= 0; i = span.toString().indexOf(key, i + key.length())) {
            span.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(span);
    }

    private void setColorRanges(String text, @ColorInt int color, int... ranges) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        for (int i = 0; i + 1 < ranges.length; i += 2) {
            int start = Math.max(0, Math.min(ranges[i], span.length()));
            int end = Math.max(start, Math.min(ranges[i + 1], span.length()));
            if (end > start) {
                span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(span);
    }
}
