/*
 * A LinearLayout that runs a countdown from DEFAULT_SECONDS and shows each tick as text on a child
 * RefreshView, whose id it reads from XML attributes. startCountDown disables the layout and posts
 * a delayed message to a Handler. That Handler's handleMessage decrements remainingSeconds,
 * formats it with countFormat and reposts itself every second until the count reaches zero while
 * the layout is still disabled. At that point it applies the enabled state saved by setEnable,
 * shows idleText and calls the stop listener. stopCountDown and resetCountDown cancel pending
 * messages, and the counting flag keeps a second countdown from starting.
 */
package com.jalnevik.jswj.widget.zxing;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.CountDownTextView;
import com.jalnevik.jswj.widget.RefreshView;

/**
 * 使用带计时功能的布局
 */
public class CountDownLayout extends LinearLayout {

    public static final int DEFAULT_SECONDS = 60;

    private RefreshView refreshView;

    /**
     * String.format receives the remaining seconds here, so with the default 60 becomes "60S"; it
     * is replaced only when the XML attribute is set.
     */
    private String countFormat = "%sS";

    private String idleText;

    //倒计时读秒
    private int remainingSeconds = DEFAULT_SECONDS;
    //标记true表示正在计时
    private boolean counting = false;

    private CountDownTextView.OnCountDownStopListener stopListener;

    private Handler timerHandler;

    //计时结束后是否可用，默认：true
    private boolean enableWhenIdle = true;

    /**
     * Stays 0 when the one-argument constructor is used, because that path reads no attributes; it
     * is resolved to a view in onFinishInflate.
     */
    private int refreshViewId;

    public CountDownLayout(Context context) {
        super(context);
        initTimerHandler();
    }

    public CountDownLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources.Theme theme = context.getTheme();
        // Indexes 0, 1 and 2 read the first three attributes of the CountDownTextView styleable in
        // order: format, idle text and refresh view id. The array is recycled once all three are
        // read.
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.CountDownTextView, defStyleAttr, 0);
        String format = typedArray.getString(0);
        if (format != null) {
            countFormat = format;
        }
        idleText = typedArray.getString(1);
        refreshViewId = typedArray.getResourceId(2, 0);
        typedArray.recycle();
        initTimerHandler();
    }

    /**
     * 初始化计时操作
     */
    private void initTimerHandler() {
        try {
            timerHandler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // The pre-decrement shows the new value, so the first tick, one second after
                    // start, displays 59 and the sixtieth tick displays 0.
                    setText(String.format(countFormat, --remainingSeconds));
                    //计时结束时停止计时
                    if (remainingSeconds <= 0 && !isEnabled()) {
                        counting = false;
                        setEnabled(enableWhenIdle);
                        setText(idleText);
                        timerHandler.removeMessages(0);
                        if (stopListener != null) {
                            stopListener.onCountDownStop();
                        }
                    } else {
                        timerHandler.sendMessageDelayed(timerHandler.obtainMessage(0), 1000);
                    }
                }
            };
            final ViewTreeObserver linearView = getViewTreeObserver();
            linearView.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止计时
     */
    public void stopCountDown() {
        try {
            if (timerHandler != null) {
                timerHandler.removeMessages(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 开始计时
     */
    public void startCountDown() {
        try {
            // A second call while counting returns here, so no second chain of messages is
            // started.
            if (counting) {
                return;
            }
            counting = true;
            remainingSeconds = DEFAULT_SECONDS;
            setEnabled(false);
            setText(String.format(countFormat, remainingSeconds));
            // The first tick is delayed by a second so the starting value stays visible for a full
            // second.
            timerHandler.sendMessageDelayed(timerHandler.obtainMessage(0), 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 重置计时
     */
    public void resetCountDown() {
        // Unlike the natural end, this always re-enables the layout whatever enableWhenIdle holds,
        // and it does not call the stop listener.
        counting = false;
        setEnabled(true);
        setText(idleText);
        stopCountDown();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        refreshView = (RefreshView) findViewById(refreshViewId);
    }

    public void setEnable(boolean enable) {
        try {
            // The value is always stored so the end of a countdown applies it; it takes effect at
            // once only when no countdown is running.
            this.enableWhenIdle = enable;
            if (counting) {
                return;
            }
            setEnabled(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnCountDownStopListeners(CountDownTextView.OnCountDownStopListener countDownStopListener) {
        this.stopListener = countDownStopListener;
    }

    public void setText(CharSequence charSequence) {
        // Text is dropped while refreshView is null, for instance before inflation finishes or
        // when no view has the configured id.
        if (refreshView != null) {
            refreshView.setText(charSequence);
        }
    }

    public interface CountDownStopListener {
        void onStop();
    }
}
