/*
 * Inflates a page layout chosen by the subclass, lets the subclass build and bind the holder, and
 * maps adapter positions to data indexes. In loop mode with two or more items it reports
 * Integer.MAX_VALUE positions and takes the remainder, so the pages repeat.
 */
package com.jalnevik.jswj.widget.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * BannerViewPager 的适配器：子类给出页面布局、创建 ViewHolder 并绑定数据；循环时位置对数据条数取余。
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    /**
     * Filled by BannerViewPager.refreshData, which package access allows.
     */
    final List<T> data = new ArrayList<>();

    boolean canLoop = false;

    BannerViewPager.OnPageClickListener pageClickListener;

    public abstract int getLayoutId(int viewType);

    public abstract BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, View itemView, int viewType);

    public abstract void onBindViewHolder(BaseViewHolder<T> holder, T data, int position, int pageSize);

    @NonNull
    @Override
    public final BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the parent's layout params apply while RecyclerView
        // adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return onCreateViewHolder(parent, itemView, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        // Example: with 4 items, position 10 maps to 2, so subclasses and the click listener only
        // ever see 0 to 3. An empty list reports 0 items, so this never divides by zero.
        int realPosition = position % data.size();
        onBindViewHolder(holder, data.get(realPosition), realPosition, data.size());
        holder.itemView.setOnClickListener(v -> {
            if (pageClickListener != null) {
                pageClickListener.onPageClick(v, realPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return canLoop && data.size() > 1 ? Integer.MAX_VALUE : data.size();
    }
}
