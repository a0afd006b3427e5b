/*
 * Extends Banner with a typed BaseBannerAdapter, spacing between pages and a loop switch. The loop
 * flag and the page click listener are kept here and copied into the adapter both when it is set
 * and when they change later, so they can be set before or after the adapter. refreshData and
 * getData reach into the adapter's list, so setAdapter must come first or they throw a
 * NullPointerException. startLoop and stopLoop only call Banner's startPlay and stopPlay.
 */
package com.jalnevik.jswj.widget.bannerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnevik.jswj.widget.banner.Banner;

import java.util.List;

/**
 * 可循环的页面轮播：数据交给 BaseBannerAdapter，startLoop 自动翻页。
 */
public class BannerViewPager<T> extends Banner {

    private BaseBannerAdapter<T> bannerAdapter;

    private boolean canLoop = false;

    private int pageMargin = 0;

    private OnPageClickListener pageClickListener;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                // Splits the margin across both sides of each page. An odd margin such as 5 gives
                // 2 on the left and 3 on the right, so neighbouring pages end up exactly 5 apart.
                outRect.set(pageMargin / 2, 0, pageMargin - pageMargin / 2, 0);
            }
        });
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        this.bannerAdapter = adapter;
        // Pushes settings that were made before any adapter existed.
        adapter.canLoop = canLoop;
        adapter.pageClickListener = pageClickListener;
        super.setAdapter(adapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshData(List<T> list) {
        bannerAdapter.data.clear();
        if (list != null) {
            bannerAdapter.data.addAll(list);
        }
        bannerAdapter.notifyDataSetChanged();
    }

    public List<T> getData() {
        // Returns the adapter's live list, not a copy. Changes made through it show only after a
        // notify call.
        return bannerAdapter.data;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (bannerAdapter != null) {
            // Sets the flag without notifying the list. refreshData is what sends the notify.
            bannerAdapter.canLoop = canLoop;
        }
    }

    /**
     * No indicator is drawn, so nothing shows whatever the value.
     */
    public void setIndicatorVisibility(int visibility) {
    }

    public void setPageMargin(int margin) {
        this.pageMargin = margin;
        // Makes the list ask for offsets again, so the new margin also applies to pages already
        // laid out.
        invalidateItemDecorations();
    }

    public void setScrollDuration(int duration) {
        // Banner's smooth scroller reads this at each page turn, so it takes effect on the next
        // turn.
        this.scrollDuration = duration;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        if (bannerAdapter != null) {
            bannerAdapter.pageClickListener = listener;
        }
    }

    public void startLoop() {
        startPlay();
    }

    public void stopLoop() {
        stopPlay();
    }

    /**
     * Back to the first page.
     */
    public void resetPosition() {
        // Jumps without animation to adapter position 0, which in loop mode is also data item 0.
        scrollToPosition(0);
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }
}
