/*
 * Supplies one full-size, centre-cropped ImageView per banner and passes image loading and click
 * handling to listeners. With two or more banners it reports Integer.MAX_VALUE items and maps each
 * position back with the remainder, so the list seems to wrap around. With one banner or none it
 * reports the true count. The image listener is read at bind time and the click listener at click
 * time.
 */
package com.jalnevik.jswj.widget.banner;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnevik.jswj.bean.base.BannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图适配器：两张及以上时循环（位置取余），图片交给 OnShowPicBannerListener 加载，点击回调 OnClickBannerListener。
 */
public class BannerFlingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Fragment fragment;

    /**
     * Filled by copying the elements passed to setBanners, so later changes to the caller's list
     * do not reach the adapter.
     */
    private final List<BannerBean> banners = new ArrayList<>();

    private OnClickBannerListener onClickBannerListener;

    private OnShowPicBannerListener onShowPicBannerListener;

    public BannerFlingAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setBanners(List<BannerBean> list) {
        banners.clear();
        if (list != null) {
            banners.addAll(list);
        }
        notifyDataSetChanged();
    }

    public BannerBean getBanner(int position) {
        // Takes a real index from 0 to getRealCount() - 1, not an adapter position, which in loop
        // mode can be far larger.
        return banners.get(position);
    }

    public int getRealCount() {
        return banners.size();
    }

    public void setOnClickBannerListener(OnClickBannerListener listener) {
        this.onClickBannerListener = listener;
    }

    public void setOnShowPicBannerListener(OnShowPicBannerListener listener) {
        this.onShowPicBannerListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 3 banners report Integer.MAX_VALUE items, so adapter position 7 shows banner 7
        // % 3 = 1.
        return banners.size() > 1 ? Integer.MAX_VALUE : banners.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(fragment.requireContext());
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An empty list reports 0 items, so no bind reaches this remainder with a divisor of zero.
        int realPosition = position % banners.size();
        BannerBean bean = banners.get(realPosition);
        if (onShowPicBannerListener != null) {
            // The holder's item view is always the ImageView made in onCreateViewHolder, so this
            // cast holds.
            onShowPicBannerListener.loadEmptyImage((ImageView) holder.itemView, bean.imageUrl);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onClickBannerListener != null) {
                // Reports the real index, not the adapter position, so callers can pass it
                // straight to getBanner.
                onClickBannerListener.onBannerClick(bean.activityName, bean.html5Url, bean.showType, bean.type, realPosition);
            }
        });
    }

    public interface OnClickBannerListener {
        void onBannerClick(String activityName, String jumpUrl, int webViewType, int jumpType, int position);
    }

    public interface OnShowPicBannerListener {
        void loadEmptyImage(ImageView image, String url);
    }
}
