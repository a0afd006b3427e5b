/*
 * Loads images into views through Glide: local drawables, URLs with or without placeholder and
 * error images, circle-cropped images and animated ones. Glide.with(view) ties each request to the
 * view's host. The trailing methods are aliases of load and loadUrl.
 */
package util;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    /**
     * 本地图片资源
     */
    public static void load(View view, @DrawableRes int resId) {
        // The view is cast to ImageView, so any other view type throws ClassCastException.
        Glide.with(view).load(resId).into((ImageView) view);
    }

    /**
     * 网络图片，带占位图和失败图
     */
    public static void loadUrl(ImageView view, String url, @DrawableRes int placeholder, @DrawableRes int error) {
        // The placeholder shows while the image loads; the error drawable replaces it if the load
        // fails.
        Glide.with(view).load(url).placeholder(placeholder).error(error).into(view);
    }

    public static void loadUrl(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /**
     * 圆形裁剪
     */
    public static void displayRound(ImageView view, @DrawableRes int resId) {
        Glide.with(view).load(resId).circleCrop().into(view);
    }

    /**
     * 动图（GifDrawable）
     */
    public static void loadGif(ImageView view, @DrawableRes int resId) {
        // asGif decodes the resource as an animated GifDrawable, so it plays instead of showing a
        // single frame.
        Glide.with(view).asGif().load(resId).into(view);
    }

    // 同名方法
    public static void loadDrawable(ImageView view, int resId) { load(view, resId); }
    /**
     * These forward to load(View, int) with the ImageView.
     */
    public static void loadResource(ImageView view, int resId) { load(view, resId); }
    public static void loadRes(ImageView view, int resId) { load(view, resId); }
    public static void loadImage(ImageView view, int resId) { load(view, resId); }
    public static void showResource(ImageView view, int resId) { load(view, resId); }
    public static void showIcon(ImageView view, int resId) { load(view, resId); }
    /**
     * This four-argument overload and the ones after it forward to loadUrl with the placeholder
     * and error images.
     */
    public static void load(ImageView view, String url, int placeholder, int error) { loadUrl(view, url, placeholder, error); }
    public static void loadImage(ImageView view, String url, int placeholder, int error) { loadUrl(view, url, placeholder, error); }
    public static void loadWithDefault(ImageView view, String url, int placeholder, int error) { loadUrl(view, url, placeholder, error); }
    public static void loadWithFallback(ImageView view, String url, int placeholder, int error) { loadUrl(view, url, placeholder, error); }
    public static void loadWithPlaceholder(ImageView view, String url, int placeholder, int error) { loadUrl(view, url, placeholder, error); }
    public static void showUrl(ImageView view, String url, int placeholder, int error) { loadUrl(view, url, placeholder, error); }
}
