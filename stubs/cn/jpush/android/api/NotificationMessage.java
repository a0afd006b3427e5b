// Stand-in for JPush's NotificationMessage (cn.jiguang.sdk:jpush, not served)
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
