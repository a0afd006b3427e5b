/*
 * SmartRefreshLayout whose protected refresh and load-more flags are exposed as public getters, so
 * callers can read back the current settings.
 */
package com.jalnevik.jswj.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 下拉刷新 / 上拉加载容器
 */
public class FixRefreshLayout extends SmartRefreshLayout {

    public FixRefreshLayout(Context context) {
        super(context);
    }

    public FixRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否可上拉加载（setEnableLoadMore 的值）
     */
    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    /**
     * 是否可下拉刷新（setEnableRefresh 的值）
     */
    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }
}
