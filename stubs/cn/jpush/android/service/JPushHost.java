// Stand-in for the JPush cloud and the SDK's delivery (cn.jiguang.sdk:jpush, not served): hands a
// notification the user opened, a custom message or a registration id to the service that the
// manifest declares for cn.jpush.android.intent.SERVICE_MESSAGE (category: the app's package), by
// starting it with the push; JPushMessageService.onStartCommand then calls the matching callback.
package cn.jpush.android.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class JPushHost {
    public static final String ACTION = "cn.jpush.android.intent.SERVICE_MESSAGE";
    static final String EXTRA_KIND = "jpush.kind";
    static final String EXTRA_ID = "jpush.id";
    static final String EXTRA_TITLE = "jpush.title";
    static final String EXTRA_CONTENT = "jpush.content";
    static final String EXTRA_EXTRA = "jpush.extra";
    static final String KIND_OPENED = "opened";
    static final String KIND_MESSAGE = "message";
    static final String KIND_REGISTER = "register";

    /** The user tapped a notification: onNotifyMessageOpened. Null when no service is declared. */
    public static ComponentName openNotification(Context context, String msgId, String title, String content, String extras) {
        return deliver(context, KIND_OPENED, msgId, title, content, extras);
    }

    /** A custom message arrived: onMessage. */
    public static ComponentName sendMessage(Context context, String messageId, String title, String message, String extra) {
        return deliver(context, KIND_MESSAGE, messageId, title, message, extra);
    }

    /** The device got its registration id: onRegister. */
    public static ComponentName register(Context context, String registrationId) {
        return deliver(context, KIND_REGISTER, registrationId, null, null, null);
    }

    private static ComponentName deliver(Context context, String kind, String id, String title, String content, String extra) {
        Intent intent = new Intent(ACTION).addCategory(context.getPackageName()).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) return null;
        intent.setComponent(new ComponentName(context.getPackageName(), services.get(0).serviceInfo.name))
                .putExtra(EXTRA_KIND, kind).putExtra(EXTRA_ID, id).putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content).putExtra(EXTRA_EXTRA, extra);
        return context.startService(intent);
    }
}
