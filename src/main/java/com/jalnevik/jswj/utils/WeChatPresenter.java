/*
 * Shows image-picker items through Glide, loading the item's Uri when it has one and its file path
 * otherwise.
 */
package com.jalnevik.jswj.utils;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * 选图界面的图片显示（Glide）
 */
public class WeChatPresenter implements IPickerPresenter {

    /**
     * 缩略图按size加载，否则加载原图
     */
    @Override
    public void displayImage(View view, ImageItem item, int size, boolean isThumbnail) {
        Object source = item.getUri() != null ? item.getUri() : item.getPath();
        RequestBuilder<?> builder = Glide.with(view).load(source);
        // override(size) loads a size×size thumbnail; for full images or a size of 0, Glide sizes
        // to the target view.
        if (isThumbnail && size > 0) {
            builder = builder.override(size);
        }
        // The view must be an ImageView, or the cast throws.
        builder.into((ImageView) view);
    }
}
