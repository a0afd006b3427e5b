/*
 * A plain holder for one banner page view. Its type parameter only ties it to the data type of its
 * adapter.
 */
package com.jalnevik.jswj.widget.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * BannerViewPager 的页面 ViewHolder
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
