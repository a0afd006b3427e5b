package user.session;

/**
 * 邮件已读事件，收到后刷新用户信息。
 */
public class PlaceholderHolder {
}
