// Stand-in for JPush's JPushMessageService (cn.jiguang.sdk:jpush, not served): a push that JPushHost
// delivers (started with its intent) reaches the matching callback, with this service as the context;
// the callbacks themselves do nothing here
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public class JPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String kind = intent == null ? null : intent.getStringExtra(JPushHost.EXTRA_KIND);
        if (JPushHost.KIND_OPENED.equals(kind)) {
            NotificationMessage message = new NotificationMessage();
            message.msgId = intent.getStringExtra(JPushHost.EXTRA_ID);
            message.notificationTitle = intent.getStringExtra(JPushHost.EXTRA_TITLE);
            message.notificationContent = intent.getStringExtra(JPushHost.EXTRA_CONTENT);
            message.notificationExtras = intent.getStringExtra(JPushHost.EXTRA_EXTRA);
            onNotifyMessageOpened(this, message);
        } else if (JPushHost.KIND_MESSAGE.equals(kind)) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra(JPushHost.EXTRA_ID);
            message.title = intent.getStringExtra(JPushHost.EXTRA_TITLE);
            message.message = intent.getStringExtra(JPushHost.EXTRA_CONTENT);
            message.extra = intent.getStringExtra(JPushHost.EXTRA_EXTRA);
            onMessage(this, message);
        } else if (JPushHost.KIND_REGISTER.equals(kind)) {
            onRegister(this, intent.getStringExtra(JPushHost.EXTRA_ID));
        }
        return START_NOT_STICKY;
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }
}
