/*
 * Receives callbacks from the JPush SDK and mostly logs them through Logger under a single tag.
 * Alias, tag, tag-check and mobile-number results are passed to the superclass unchanged. Command
 * results carrying command code 10000 hold a token and a platform code in their extras bundle, and
 * these are logged. Notification button clicks are told apart by an extra string. Opening a
 * notification launches MainActivity. No state is kept apart from the constant log tag.
 */
package com.jalnevik.jswj.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import util.Logger;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.jalnevik.jswj.ui.main.MainActivity;

public class PushMessageService extends JPushMessageService {

    /**
     * Log tag shared by every Logger call in this service.
     */
    private static final String TAG = "PushMessageService";

    /**
     * Alias results get no handling of their own; the superclass default runs.
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        super.onAliasOperatorResult(context, message);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        super.onCheckTagOperatorResult(context, message);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage message) {
        Logger.verbose(TAG, "[onCommandResult] " + message);
        // Only command code 10000 reads the extras; any other command, and a null message, stop
        // after the log line above.
        if (message != null && message.cmd == 10000) {
            Bundle bundle = message.extra;
            if (bundle != null) {

                // 获取bundle中的参数
                String token = bundle.getString("token");
                // Reads from message.extra, which is the same bundle null-checked above. getInt
                // returns 0 when "platform" is absent, and 0 matches no branch below, so nothing
                // more is logged.
                int platform = message.extra.getInt("platform");

                // Each listed code picks a log label for the token. Codes not listed, such as 0 or
                // 7, fall through without a log line.
                if (platform == 1) {
                    Logger.verbose(TAG, "小米token:" + token);
                } else if (platform == 2) {
                    Logger.verbose(TAG, "华为token:" + token);
                } else if (platform == 3) {
                    Logger.verbose(TAG, "魅族token:" + token);
                } else if (platform == 4) {
                    Logger.verbose(TAG, "OPPOtoken:" + token);
                } else if (platform == 5) {
                    Logger.verbose(TAG, "VIVOtoken:" + token);
                } else if (platform == 6) {
                    Logger.verbose(TAG, "ASUStoken:" + token);
                } else if (platform == 8) {
                    Logger.verbose(TAG, "FCMtoken:" + token);
                }
            }
        }
    }

    @Override
    public void onConnected(Context context, boolean s) {
        Logger.verbose(TAG, "[onConnected] " + s);
    }

    @Override
    public void onMessage(Context context, CustomMessage message) {
        Logger.verbose(TAG, "[onMessage] " + message);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        super.onMobileNumberOperatorResult(context, message);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Logger.verbose(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The clicked button's extra is read under this key. A missing key gives null, which is
        // handled just below.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Logger.verbose(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // The extra is non-null here. Any value other than the three known ones reaches the final
        // branch and logs the undefined-button message.
        if (nActionExtra.equals("my_extra1")) {
            Logger.verbose(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Logger.verbose(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Logger.verbose(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Logger.verbose(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // The superclass runs first, and only then is the check result logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        Logger.verbose(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Logger.verbose(TAG, "[onNotifyMessageArrived] " + message);

        try {
            // Returns early when the notification has no extras (null or empty). An exception
            // thrown while reading them is printed and swallowed.
            if (TextUtils.isEmpty(message.notificationExtras)) {
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Logger.verbose(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Logger.verbose(TAG, "[onNotifyMessageOpened] " + message);

        // context is the service, not an activity: Android starts MainActivity from it only in a
        // new task. Any other failure to start it is caught and printed, so the callback always
        // returns normally.
        try {
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRegister(Context context, String s) {
        Logger.verbose(TAG, "[onRegister] " + s);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage message) {
        super.onTagOperatorResult(context, message);
    }
}
