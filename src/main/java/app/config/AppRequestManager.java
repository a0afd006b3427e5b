package app.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.jalnevik.jswj.app.AppRequestBuilder;
import com.jalnevik.jswj.app.AppRequestOptions;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.net.URL;

import svga.SvgaHelper;

import manager.ManagerLifecycle;
import manager.ManagerTreeNode;
import z1.e_2;
import request.ResultListener;

/**
 * Narrows RequestManager return types so chained calls keep AppRequestManager and
 * AppRequestBuilder. Each cast below succeeds only if the superclass builds its results through
 * this class's as(). Otherwise the cast throws ClassCastException.
 */
public class AppRequestManager extends RequestManager {

    public AppRequestManager(@NonNull Glide glide, @NonNull ManagerLifecycle lifecycle, @NonNull ManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public AppRequestManager q(ResultListener<Object> listener) {
        return (AppRequestManager) super.q(listener);
    }

    /**
     * Stays synchronized, so option changes cannot run alongside other synchronized methods on the
     * same manager.
     */
    @NonNull
    @Override
    public synchronized AppRequestManager r(@NonNull e_2 requestOptions) {
        return (AppRequestManager) super.r(requestOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // The only place here where builders are created, so every typed builder starts from this
        // method.
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Bitmap> t() {
        return (AppRequestBuilder<Bitmap>) super.t();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> u() {
        return (AppRequestBuilder<Drawable>) super.u();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<File> v() {
        return (AppRequestBuilder<File>) super.v();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<GifDrawable> w() {
        return (AppRequestBuilder<GifDrawable>) super.w();
    }

    /**
     * SVGA requests go through as(), then SvgaHelper. The cast assumes the helper returns the
     * builder type it was given.
     */
    @CheckResult
    @NonNull
    public AppRequestBuilder<SVGAVideoEntity> asSvga() {
        return (AppRequestBuilder<SVGAVideoEntity>) SvgaHelper.asSvga(as(SVGAVideoEntity.class));
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<com.opensource.svgaplayer.a> asSvgaDrawable() {
        return (AppRequestBuilder<com.opensource.svgaplayer.a>) SvgaHelper.asSvgaDrawable(as(com.opensource.svgaplayer.a.class));
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<File> z(@Nullable Object obj) {
        return (AppRequestBuilder<File>) super.z(obj);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<File> A() {
        return (AppRequestBuilder<File>) super.A();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return (AppRequestBuilder<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (AppRequestBuilder<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (AppRequestBuilder<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable File file) {
        return (AppRequestBuilder<Drawable>) super.load(file);
    }

    /**
     * The Integer is expected to be a drawable or raw resource id.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer num) {
        return (AppRequestBuilder<Drawable>) super.load(num);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> l(@Nullable Object obj) {
        return (AppRequestBuilder<Drawable>) super.l(obj);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable String str) {
        return (AppRequestBuilder<Drawable>) super.load(str);
    }

    @CheckResult
    @Override
    @Deprecated
    public AppRequestBuilder<Drawable> load(@Nullable URL url) {
        return (AppRequestBuilder<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable byte[] bArr) {
        return (AppRequestBuilder<Drawable>) super.load(bArr);
    }

    /**
     * Kept synchronized, like r(), for the same reason.
     */
    @Override // com.bumptech.glide.RequestManager
    @NonNull
    public synchronized AppRequestManager U(@NonNull e_2 options) {
        return (AppRequestManager) super.U(options);
    }

    /**
     * Options reach the superclass only as AppRequestOptions. Any other options type is wrapped in
     * a new AppRequestOptions first, and AppRequestOptions instances pass through unchanged.
     */
    @Override // com.bumptech.glide.RequestManager
    public void W(@NonNull e_2 options) {
        if (options instanceof AppRequestOptions) {
            super.W(options);
        } else {
            super.W(new AppRequestOptions().a(options));
        }
    }
}
