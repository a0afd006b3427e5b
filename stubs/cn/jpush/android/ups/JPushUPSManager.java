// Stand-in for JPush's JPushUPSManager (cn.jiguang.sdk:jpush, not served): (un)registering always succeeds, answered on the main thread
package cn.jpush.android.ups;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushUPSManager {
    static boolean registered;

    public static void registerToken(Context context, String appKey, String reserved1, String reserved2, UPSRegisterCallBack callBack) {
        registered = true;
        new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(new TokenResult(0)));
    }

    public static void unRegisterToken(Context context, UPSUnRegisterCallBack callBack) {
        registered = false;
        new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(new TokenResult(0)));
    }
}
