/*
 * Turns banner data and custom-scheme URIs into screen navigation. openBanner hands URLs
 * containing ddBox to routeUri, optionally behind a login check, and opens other URLs in
 * WebActivity. routeUrl and routeUrlAndFinish parse a string and pass it to routeUri. routeUri
 * dispatches on the last path segment: it starts an activity, shows a dialog, posts a page-switch
 * event on the default EventBus, or opens the customer-service page. When finishActivity is set,
 * the branches that start an activity or the share dialog also close the caller; exceptions in
 * openBanner and routeUri are caught and printed.
 */
package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.base.BannerBean;
import com.jalnevik.jswj.dialog.logout.LogoutDialog;
import com.jalnevik.jswj.dialog.user.mailbox.MailBoxDialog;
import com.jalnevik.jswj.dialog.user.record.RecordDialog;
import com.jalnevik.jswj.dialog.user.share.ShareDialog;
import com.jalnevik.jswj.ui.deposit.DepositActivity;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.ui.user.about.AboutActivity;
import com.jalnevik.jswj.ui.user.feedback.FeedbackActivity;
import com.jalnevik.jswj.ui.user.setting.SettingActivity;
import com.jalnevik.jswj.ui.web.WebActivity;
import com.jalnevik.jswj.utils.AppUtils;

import app.config.AppConstants;
import user.session.PageSwitchEvent;
import app.update.ActivityStack;

import org.greenrobot.eventbus.EventBus;

public class DeepLinkRouter {
    /**
     * 打开banner
     */
    public static void openBanner(BannerBean bean, final BaseActivity activity) {
        try {
            if (!TextUtils.isEmpty(bean.html5Url)) {
                Uri uri;
                // Any URL containing ddBox anywhere is treated as an in-app route rather than a
                // web page.
                if (bean.html5Url.contains("ddBox")) {
                    uri = Uri.parse(bean.html5Url);

                    if (uri == null) {
                        return;
                    }
                    // With login=true in the query, checkLogin must pass before routing; when the
                    // parameter is missing or false, the route runs at once.
                    if (uri.getBooleanQueryParameter("login", false)) {
                        // 需要登录
                        if (activity.checkLogin()) {
                            routeUri(activity, uri, false);
                        }
                    } else {
                        routeUri(activity, uri, false);
                    }
                } else {
                    // For web URLs, the bean's isLogin flag decides: any non-zero value opens the
                    // page at once, and zero requires checkLogin first. The title bar shows only
                    // when isNeedHead is 1.
                    if (bean.isLogin != 0) {
                        // 不需要登录
                        Intent intent1 = new Intent(activity, WebActivity.class);
                        intent1.putExtra("url", bean.html5Url);
                        intent1.putExtra("title", bean.activityName);
                        boolean isShownTitle = (bean.isNeedHead == 1) ? true : false;
                        intent1.putExtra("showTitle", isShownTitle);
                        activity.startActivity(intent1);
                    } else {
                        if (activity.checkLogin()) {
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.putExtra("url", bean.html5Url);
                            intent.putExtra("title", bean.activityName);
                            boolean isShownTitle = (bean.isNeedHead == 1) ? true : false;
                            intent.putExtra("showTitle", isShownTitle);
                            activity.startActivity(intent);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示商城分享页面
     */
    public static void showMallShareDialog(BaseActivity activity) {
        // Rapid repeat taps are dropped before the network check.
        if (AppUtils.isFastClick()) {
            return;
        }

        if (!AppUtils.isNetworkAvailable()) {
            activity.showToast(activity.getString(R.string.network_error));
            return;
        }
        // Because every share parameter is empty, routeUri's shareDialog branch calls
        // requestInviteShare instead of showing a prepared share.
        String wajueshequ = "ddBox://mall/mall/shareDialog?ixScheme=0&shareUrl=&shareTitle=&shareDescribe=&shareCode=";
        routeUrl(activity, wajueshequ);
    }

    public static void routeUri(BaseActivity activity, Uri uri, boolean finishActivity) {
        try {
            String lastSegment = uri.getLastPathSegment();
            // Only the last path segment chooses the branch; scheme and host are not compared, so
            // any URI ending in shareDialog behaves the same.
            if (TextUtils.equals("main", lastSegment)) {
                // 打开主界面
                if (activity instanceof MainActivity) {
                    // If MainActivity is the caller but not on top, a new intent carries page and
                    // smPage. If it is already on top, the switch goes through PageSwitchEvent,
                    // which also carries pageNum. Missing or non-integer values become -1, and
                    // finishActivity has no effect in this branch.
                    if (!ActivityStack.getInstance().isTopActivity(activity, MainActivity.class.getName())) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("page", DecimalUtils.parseIntOr(uri.getQueryParameter("page"), -1));
                        intent.putExtra("smPage", DecimalUtils.parseIntOr(uri.getQueryParameter("smPage"), -1));
                        activity.startActivity(intent);
                    } else {
                        int page = DecimalUtils.parseIntOr(uri.getQueryParameter("page"), -1);
                        int smPage = DecimalUtils.parseIntOr(uri.getQueryParameter("smPage"), -1);
                        int pageNum = DecimalUtils.parseIntOr(uri.getQueryParameter("pageNum"), -1);
                        EventBus.getDefault().post(new PageSwitchEvent(page, smPage, pageNum));

                    }
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("page", DecimalUtils.parseIntOr(uri.getQueryParameter("page"), -1));
                    intent.putExtra("smPage", DecimalUtils.parseIntOr(uri.getQueryParameter("smPage"), -1));
                    activity.startActivity(intent);
                    if (finishActivity) {
                        activity.finish();
                    }
                }
            } else if (TextUtils.equals("openWeb", lastSegment)) {
                // 打开web
                String openUrl = uri.getQueryParameter("openUrl");
                // Without openUrl nothing opens and the caller is not finished.
                if (!TextUtils.isEmpty(openUrl)) {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", openUrl);
                    intent.putExtra("showTitle", uri.getBooleanQueryParameter("showTitle", false));
                    String title = uri.getQueryParameter("title");
                    if (!TextUtils.isEmpty(title)) {
                        intent.putExtra("title", title);
                    }
                    activity.startActivity(intent);
                    if (finishActivity) {
                        activity.finish();
                    }
                }
            } else if (TextUtils.equals("gameDeposit", lastSegment)) {
                // 打开游戏充值界面
                Intent intent = new Intent(activity, DepositActivity.class);
                intent.putExtra("type", DecimalUtils.parseIntOr(uri.getQueryParameter("type"), -1));
                activity.startActivity(intent);
                if (finishActivity) {
                    activity.finish();
                }
            } else if (TextUtils.equals("shareDialog", lastSegment)) {
                String shareUrl = uri.getQueryParameter("shareUrl");
                String shareTitle = uri.getQueryParameter("shareTitle");
                String shareDescribe = uri.getQueryParameter("shareDescribe");
                String shareCode = uri.getQueryParameter("shareCode");
                // If any of the four values is empty, the share data comes from requestInviteShare
                // instead.
                if (TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareDescribe) || TextUtils.isEmpty(shareCode)) {
                    new ShareDialog(activity).requestInviteShare();
                } else {
                    // Appends the code, the channel code, a fixed channel=2, and the URL-encoded
                    // nickname and avatar. The leading ? means shareUrl must not already carry a
                    // query string.
                    shareUrl = shareUrl + "?code=" + shareCode + "&appType=" + App.getInstance().getChannelCode() + "&channel=2&nickName=" + Uri.encode(Analytics.getString("user_key_nickname"))
                            + "&userPic=" + Uri.encode(Analytics.getString("user_key_userpic"));
                    ShareDialog shareDialog = new ShareDialog(activity);
                    shareDialog.showShareDialog(shareUrl, shareTitle, shareDescribe, shareCode);
                }

                if (finishActivity) {
                    activity.finish();
                }

            } else if (TextUtils.equals("gameRecord", lastSegment)) {
                // 游戏记录
                if (!AppUtils.isNetworkAvailable()) {
                    activity.showToast(activity.getString(R.string.network_error));
                    return;
                }
                // gameRecord, logout and mailBoxDialog check the network first and show a toast
                // when offline. These dialog branches never finish the caller, and page defaults
                // to 0 here rather than -1.
                int page = DecimalUtils.parseIntOr(uri.getQueryParameter("page"), 0);
                RecordDialog recordDialog = new RecordDialog(activity, page);
                recordDialog.refreshCurrentTab();
            } else if (TextUtils.equals("feedback", lastSegment)) {
                // 设置-意见反馈
                Intent intent = new Intent(activity, FeedbackActivity.class);
                activity.startActivity(intent);
                if (finishActivity) {
                    activity.finish();
                }
            } else if (TextUtils.equals("settingMain", lastSegment)) {
                // 设置
                Intent intent = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent);
                if (finishActivity) {
                    activity.finish();
                }
            } else if (TextUtils.equals("about", lastSegment)) {
                // 设置-关于我们
                Intent intent = new Intent(activity, AboutActivity.class);
                activity.startActivity(intent);
                if (finishActivity) {
                    activity.finish();
                }
            } else if (TextUtils.equals("logout", lastSegment)) {
                //退出登录
                if (!AppUtils.isNetworkAvailable()) {
                    activity.showToast(activity.getString(R.string.network_error));
                    return;
                }
                LogoutDialog logoutDialog = new LogoutDialog(activity);
                logoutDialog.requestLogoutStatus();
            } else if (TextUtils.equals("mailBoxDialog", lastSegment)) {
                /* 邮箱*/
                if (!AppUtils.isNetworkAvailable()) {
                    activity.showToast(activity.getString(R.string.network_error));
                    return;
                }
                MailBoxDialog mailBoxDialog = new MailBoxDialog(activity);
                mailBoxDialog.refreshCurrentTab();
            } else if (TextUtils.equals("startWXKF", lastSegment)) {
                // Opens the customer-service web page.
                openCustomerService(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 转成Uri，处理路由
     */
    public static void routeUrl(BaseActivity activity, String url) {
        // An empty or null URL is ignored.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        routeUri(activity, Uri.parse(url), false);
    }

    public static void routeUrlAndFinish(BaseActivity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Same as routeUrl, but routeUri may close the caller after the branches that start an
        // activity or show the share dialog.
        routeUri(activity, Uri.parse(url), true);
    }

    public static void openCustomerService(Activity activity) {
        // -1 tells openServiceWeb to derive openOther from session state.
        int openOther = -1;
        openServiceWeb(activity, openOther);
    }

    public static void openServiceWeb(Activity activity, int openOther) {
        Intent intent2 = new Intent(activity, WebActivity.class);
        intent2.putExtra("url", AppConstants.problemUrl);
        intent2.putExtra("showTitle", false);
        // With -1, the extra becomes 1 when isGameEnabled(0) is false and 0 when it is true; any
        // other value is passed through unchanged.
        if (openOther == -1) {
            intent2.putExtra("openOther", !App.getSession().isGameEnabled(0) ? 1 : 0);
        } else {
            intent2.putExtra("openOther", openOther);
        }

        activity.startActivity(intent2);
    }
}
