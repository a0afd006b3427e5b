/*
 * Glide RequestManager subclass that hands out AppRequestBuilder instances instead of plain
 * RequestBuilders. The override of as() is the single place a builder is created. The inherited
 * asBitmap, asDrawable, load and download methods build through it, so each override here only
 * narrows the return type with a cast. The two SVGA methods add entity and drawable targets by
 * passing an as() builder through SvgaHelper, and setRequestOptions makes the stored default
 * options an AppRequestOptions.
 */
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

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.RequestListener;

public class AppRequestManager extends RequestManager {

    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public AppRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        // Covariant return so chained calls keep the AppRequestManager type; the cast holds
        // because the parent returns this.
        return (AppRequestManager) super.addDefaultRequestListener(listener);
    }

    @NonNull
    @Override
    public synchronized AppRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (AppRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed builder starts here, sharing this manager's Glide instance and context.
        // Without this override the inherited factory methods would return plain RequestBuilders
        // and every cast in this class would throw ClassCastException.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        // The parent builds through as(Bitmap.class) and then applies decode options, so the cast
        // relies on that chain returning the AppRequestBuilder created in as().
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<File> asFile() {
        return (AppRequestBuilder<File>) super.asFile();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<GifDrawable> asGif() {
        return (AppRequestBuilder<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<SVGAVideoEntity> asSvga() {
        // Casts the helper's result back, which holds only when SvgaHelper returns the same
        // builder type it was given; the drawable variant below works the same way.
        return (AppRequestBuilder<SVGAVideoEntity>) SvgaHelper.asSvga(as(SVGAVideoEntity.class));
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<com.opensource.svgaplayer.SVGADrawable> asSvgaDrawable() {
        return (AppRequestBuilder<com.opensource.svgaplayer.SVGADrawable>) SvgaHelper.asSvgaDrawable(as(com.opensource.svgaplayer.SVGADrawable.class));
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<File> download(@Nullable Object obj) {
        // Like the load overloads, the cast depends on the parent's chain of as() and load() calls
        // returning the builder created in as().
        return (AppRequestBuilder<File>) super.download(obj);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<File> downloadOnly() {
        return (AppRequestBuilder<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload delegates to the parent, which starts from asDrawable(), so the
        // result is a Drawable builder whatever model type is passed.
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

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer num) {
        return (AppRequestBuilder<Drawable>) super.load(num);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable Object obj) {
        return (AppRequestBuilder<Drawable>) super.load(obj);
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
     * Kept synchronized, like applyDefaultRequestOptions(), for the same reason.
     */
    @Override // com.bumptech.glide.RequestManager
    @NonNull
    public synchronized AppRequestManager setDefaultRequestOptions(@NonNull RequestOptions options) {
        return (AppRequestManager) super.setDefaultRequestOptions(options);
    }

    @Override // com.bumptech.glide.RequestManager
    public void setRequestOptions(@NonNull RequestOptions options) {
        // Default options stored by the parent must be AppRequestOptions so builders created later
        // see the subclass type; an options object that already is one is stored directly.
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // A plain RequestOptions, for example one with centerCrop set, is copied onto a fresh
            // AppRequestOptions by apply(), so its settings survive while the stored type changes.
            super.setRequestOptions(new AppRequestOptions().apply(options));
        }
    }
}
