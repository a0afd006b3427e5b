/*
 * Builds the shared HttpApi once with 15-second timeouts and an interceptor that adds the token.
 * HttpFielManager reuses create for its own client.
 */
package com.jalnevik.jswj.http;

import android.text.TextUtils;

import app.config.AppConstants;

import com.jalnevik.jswj.app.App;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口请求：首次调用 getApi 时按 AppConstants.apiUrl 建立 Retrofit，登录后的 token 放在请求头里。
 */
public final class HttpManager {
    /**
     * Cached after the first getApi, so its base URL stays whatever AppConstants.apiUrl held at
     * that moment.
     */
    private static HttpApi api;

    private HttpManager() {
    }

    public static synchronized HttpApi getApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        // The token is read on every request, so login and logout take effect
                        // without rebuilding the client; an empty token sends no header.
                        String token = App.getSession().token;
                        if (!TextUtils.isEmpty(token)) {
                            builder.header("token", token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            api = create(client);
        }
        return api;
    }

    /**
     * Package-private so HttpFielManager can build its client the same way; Retrofit rejects a
     * base URL without a trailing slash.
     */
    static HttpApi create(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(AppConstants.apiUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HttpApi.class);
    }
}
