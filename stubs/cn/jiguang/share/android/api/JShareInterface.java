// Stand-in for JShare's JShareInterface (cn.jiguang.sdk:jshare, not served): authorizing answers with a stand-in WeChat account, sharing succeeds
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.jiguang.share.android.model.AccessTokenInfo;

public class JShareInterface {
    static boolean debugMode;
    static boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    /** Answers on the main thread with the stand-in account's token "stub-token" and openid "stub-openid". */
    public static void authorize(String platformName, AuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(new Platform(platformName),
                Platform.ACTION_AUTHORIZING, new AccessTokenInfo("stub-token", "stub-openid")));
    }

    /** Answers on the main thread that the share went through. */
    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(new Platform(platformName),
                Platform.ACTION_SHARE, new HashMap<>()));
    }
}
