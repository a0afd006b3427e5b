/*
 * Runs a per-second countdown, shows it in a child RefreshView and reports when it runs out. start
 * schedules a Timer task that, on its own thread, decrements countdown under the instance lock.
 * The task sends the time as mm:ss to a Handler on the constructing thread's looper. The handler
 * writes the text and may set the selected state; at zero it may stop the timer and calls the
 * listener. blocked pauses the decrement, and the reset methods change the count while the timer
 * runs.
 */
package com.jalnevik.jswj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import util.DateUtils;

import com.jalnevik.jswj.R;

import java.util.Timer;
import java.util.TimerTask;

import listener.OnStopTimerListener;

public class ExitGameLayout extends LinearLayout {

    public RefreshView contentView;

    private int layoutResId;

    private int maxSeconds = 60;

    private volatile int countdown;

    private Timer timer;

    private OnStopTimerListener stopTimerListener;

    private boolean blocked = false;

    private boolean stopWhenHidden = true;

    private boolean selectOnLow = false;

    public ExitGameLayout(Context context) {
        super(context);
    }

    public ExitGameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExitGameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute 0 names the child view found in onFinishInflate, 1 the maximum seconds, 2
        // selectOnLow and 3 stopWhenHidden.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExitGameLayout);
        layoutResId = typedArray.getResourceId(0, 0);
        stopWhenHidden = typedArray.getBoolean(3, true);
        selectOnLow = typedArray.getBoolean(2, false);
        maxSeconds = typedArray.getInt(1, 60);
        typedArray.recycle();
    }

    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after stop or release are dropped by this check.
            if (timer != null && handler != null) {
                // Selected once 10 or fewer seconds remain; start clears it.
                if (selectOnLow && countdown <= 10 && !isSelected()) {
                    setSelected(true);
                }
                String tips = (String) msg.obj;
                if (countdown <= 0) {
                    // When visible, the timer stops only if stopWhenHidden is set. Otherwise it
                    // keeps ticking past zero, and the text and the listener call repeat each
                    // second. A hidden layout is stopped without calling the listener.
                    if (getVisibility() == View.VISIBLE){
                        if (stopWhenHidden) {
                            stop();
                        }

                        contentView.updateText(tips);
                        if (stopTimerListener != null){
                            stopTimerListener.onStopTimer();
                        }
                    }else {
                        stop();
                    }

                } else {
                    contentView.updateText(tips);
                }
            }
        }
    };

    public void release() {
        stop();
        handler = null;
    }

    public void setBlock(boolean block) {
        this.blocked = block;
    }

    public void setMax(int max) {
        this.maxSeconds = max;
        reset();
    }

    public synchronized void reset() {
        // The extra second is used up by the first tick, which runs at once, so a maximum of 60
        // shows 01:00 first.
        countdown = maxSeconds + 1;
    }

    public synchronized void resetCountdownScaled(int i) {
        // Scales the maximum; for example, max 60 and i 2 make the next tick show 02:00.
        countdown = (maxSeconds * i) + 1;
    }

    public synchronized void clampCountdown() {
        if (countdown > 5) {
            countdown = 5;
        }
    }

    public synchronized void start() {
        // A running timer is kept as it is. stop clears it, so a later start begins again from the
        // maximum.
        if (timer == null) {
            reset();
            if (selectOnLow) {
                setSelected(false);
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // While blocked, the tick is skipped without decrementing, so the count
                    // pauses.
                    if (!blocked && handler != null && timer != null){
                        int remaining;
                        synchronized (ExitGameLayout.this) {
                            remaining = --countdown;
                        }
                        Message msg = new Message();
                        msg.obj = DateUtils.formatTime(remaining * 1000L, "mm:ss");
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                }
            }, 0, 1000);
        }
    }

    public void stop() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        contentView = findViewById(layoutResId);
    }

    public void setStopTimerListener(OnStopTimerListener listener) {
        this.stopTimerListener = listener;
    }
}
