package com.jalnevik.jswj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 上币按钮：isCoinQueued 登记一次上币，之后 ADD_DURATION 毫秒内处于“添加中”，期间的重复上币被挡下。
 */
public class CoinBtnLinearLayout extends LinearLayout {

    private static final long ADD_DURATION = 3000;

    private int gameType;

    private int queuedCoins = 0;

    private final Runnable addDoneTask = () -> queuedCoins = 0;

    public CoinBtnLinearLayout(Context context) {
        super(context);
    }

    public CoinBtnLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public boolean isAdding() {
        return queuedCoins > 0;
    }

    /**
     * Returns true while an insertion of coins is still being added; otherwise registers one and
     * returns false, so the caller sends it.
     */
    public boolean isCoinQueued(int coins) {
        if (isAdding()) {
            return true;
        }
        queuedCoins = coins;
        postDelayed(addDoneTask, ADD_DURATION);
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(addDoneTask);
        super.onDetachedFromWindow();
    }
}
