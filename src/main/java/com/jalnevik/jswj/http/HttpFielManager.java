/*
 * Lazily builds one API instance through HttpManager.create, so it shares the same base URL and
 * converters. It uses 30-second timeouts and no token interceptor, and the synchronized getter
 * builds it only once.
 */
package com.jalnevik.jswj.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 机台直连请求（WebRTC 信令，地址由 @Url 给出）：不带登录 token，超时更长。
 */
public final class HttpFielManager {
    private static HttpApi api;

    private HttpFielManager() {
    }

    public static synchronized HttpApi getApi() {
        if (api == null) {
            api = HttpManager.create(new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build());
        }
        return api;
    }
}
