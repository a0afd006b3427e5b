// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface (not served): records the
// init and alias calls the app makes; no push service is reached.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static boolean initialized;
    public static String alias;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
