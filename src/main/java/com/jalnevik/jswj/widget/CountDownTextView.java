/*
 * Runs a one-second countdown on a RefreshView. startCountDown disables the view, shows the
 * starting count and queues a delayed message to a Handler. Each handled message decrements
 * remainingSeconds, shows it through countFormat and queues the next one until the count ends. At
 * the end the view takes the enabled state stored by setEnable, shows finishText and notifies the
 * stop listener. The counting flag is shared by start, setEnable and the handler, so a second
 * start is ignored and enabled changes wait while counting.
 */
package com.jalnevik.jswj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import com.jalnevik.jswj.R;

public class CountDownTextView extends RefreshView {

    /**
     * 默认秒数
     */
    public static final int DEFAULT_SECONDS = 60;

    /**
     * Seconds still to show; each start resets it to DEFAULT_SECONDS.
     */
    private int remainingSeconds = DEFAULT_SECONDS;

    private boolean counting = false;

    /**
     * Enabled state to apply when the countdown ends; setEnable writes it.
     */
    private boolean enabledAfterCount = true;

    /**
     * Format applied to the remaining seconds, e.g. 60 gives "60S". The attribute constructor
     * replaces it with styled attribute 0.
     */
    private String countFormat = "%sS";

    private String finishText;

    private Handler handler;

    private OnCountDownStopListener stopListener;

    public CountDownTextView(Context context) {
        super(context);
        initHandler();
    }

    private void initHandler() {
        try {
            // Bound to the looper of the constructing thread, so every tick runs there.
            handler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    showText(String.format(countFormat, --remainingSeconds));
                    // The countdown ends only when the count has reached zero and the view is
                    // still disabled. In every other case the next tick is queued one second
                    // later.
                    if (remainingSeconds <= 0 && !isEnabled()) {//结束倒计时
                        counting = false;
                        setEnabled(enabledAfterCount);
                        showText(finishText);
                        handler.removeMessages(0);
                        if (stopListener != null) {
                            stopListener.onCountDownStop();
                        }
                    } else {
                        handler.sendMessageDelayed(handler.obtainMessage(0), 1000);
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only drops pending ticks; the counting flag and the enabled state are left unchanged.
     */
    public void stopCountDown() {
        try {
            if (handler != null) {
                handler.removeMessages(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startCountDown() {
        try {
            if (counting) {
                return;
            }
            // While this flag is set, repeated starts do nothing until the handler or
            // resetCountDown clears it.
            counting = true;
            remainingSeconds = DEFAULT_SECONDS;
            setEnabled(false);
            showText(String.format(countFormat, remainingSeconds));
            handler.sendMessageDelayed(handler.obtainMessage(0), 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置倒计时
     */
    public void resetCountDown() {
        // Unlike the natural end, the view stays disabled and the stop listener is not called.
        counting = false;
        setEnabled(false);
        showText(finishText);
        stopCountDown();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 倒计时结束后是否可点击
     * @param isEnable 是否可点击
     */
    public void setEnable(boolean isEnable) {
        try {
            enabledAfterCount = isEnable;
            // While counting, the value is only stored, and the handler applies it when the count
            // ends.
            if (counting) {
                return;
            }
            setEnabled(isEnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnCountDownStopListeners(CountDownTextView.OnCountDownStopListener listener) {
        stopListener = listener;
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attribute 0 supplies the count format and attribute 1 the text shown after the count
        // ends.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CountDownTextView, defStyle, 0);
        countFormat = typedArray.getString(0);
        finishText = typedArray.getString(1);
        typedArray.recycle();
        initHandler();
    }

    public interface OnCountDownStopListener {
        void onCountDownStop();
    }
}
