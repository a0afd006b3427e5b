/*
 * Glide request options subclass whose apply casts the result of RequestOptions.apply so that
 * chained calls keep the AppRequestOptions type.
 */
package com.jalnevik.jswj.app;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's generated request options (GlideOptions) for this app.
 */
@SuppressWarnings("deprecation")
public final class AppRequestOptions extends RequestOptions implements Cloneable {
  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
    return (AppRequestOptions) super.apply(options);
  }
}
