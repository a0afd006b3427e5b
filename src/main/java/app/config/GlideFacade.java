/*
 * Static entry point for Glide that forwards each call to Glide's own static methods. The with
 * overloads cast the manager Glide returns to AppRequestManager. That cast succeeds only when
 * Glide is configured to create that subclass; otherwise each call throws ClassCastException.
 */
package app.config;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideFacade {

    /**
     * No instances; all members are static.
     */
    private GlideFacade() {
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initialize(@NonNull Context context, @NonNull GlideBuilder options) {
        Glide.init(context, options);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetGlide() {
        // Same effect as tearDown(), since both only call Glide.tearDown.
        Glide.tearDown();
    }

    @NonNull
    public static AppRequestManager with(@NonNull Context context) {
        // Glide scopes the returned manager to the lifecycle of the argument, so requests made
        // through an Activity, Fragment or View overload stop with that owner.
        return (AppRequestManager) Glide.with(context);
    }

    @NonNull
    public static AppRequestManager with(@NonNull Activity activity) {
        return (AppRequestManager) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static AppRequestManager with(@NonNull Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static AppRequestManager with(@NonNull View view) {
        return (AppRequestManager) Glide.with(view);
    }

    @NonNull
    public static AppRequestManager with(@NonNull androidx.fragment.app.Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static AppRequestManager with(@NonNull FragmentActivity activity) {
        return (AppRequestManager) Glide.with(activity);
    }
}
