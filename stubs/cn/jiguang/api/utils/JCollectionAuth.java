// Stand-in for JCore's JCollectionAuth (cn.jiguang.sdk:jcore, not served): the consent is recorded
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    static boolean auth;

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }
}
