/*
 * Application subclass that holds process-wide static state: the instance, the login session and a
 * config object. The static initializer registers the default SmartRefreshLayout header and
 * footer. onCreate stores the instance and, if the jswj.server property is set, redirects every
 * server address in AppConstants to that server. It does this before creating the session. The
 * instance getters read package info and manifest meta-data. The static getters that use instance
 * or session only work once onCreate has run.
 */
package com.jalnevik.jswj.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import java.net.URI;

import app.config.AppConstants;

import cn.jpush.android.api.JPushInterface;

import user.session.UserSession;

import util.AppConfig;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.utils.AppUtils;

/**
 * 应用入口：持有当前登录会话与应用/渠道信息。
 * 系统属性 jswj.server（如 http://127.0.0.1:18080/）给出时，所有服务地址改指向它。
 */
public class App extends Application {
    /**
     * Set in onCreate; getAppInfo and getAppContext depend on it and need onCreate to have run
     * first.
     */
    private static App instance;
    private static UserSession session;
    /**
     * Created at class load, so unlike session it is usable before onCreate.
     */
    private static final AppConfig config = new AppConfig();

    static {
        // 下拉刷新头：所有刷新布局共用；没有刷新头时 autoRefresh 不会回调 onRefresh
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            TextView header = new TextView(context);
            header.setGravity(Gravity.CENTER);
            header.setText(R.string.refresh_header);
            return new RefreshHeaderWrapper(header);
        });
        // 上拉加载尾：没有加载尾时 finishLoadMore 结束不了加载，列表再也拉不动
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            TextView footer = new TextView(context);
            footer.setGravity(Gravity.CENTER);
            footer.setText(R.string.refresh_footer);
            return new RefreshFooterWrapper(footer);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before the first HttpManager.getApi call, because Retrofit fixes its base URL
        // from AppConstants.apiUrl when the client is first built.
        applyServer(System.getProperty("jswj.server"));
        session = new UserSession();
    }

    private static void applyServer(String server) {
        // A null or empty property leaves every AppConstants address untouched.
        if (TextUtils.isEmpty(server)) {
            return;
        }
        if (!server.endsWith("/")) {
            server = server + "/";
        }
        String authority = URI.create(server).getAuthority();
        AppConstants.htUrl = server;
        AppConstants.apiUrl = server;
        AppConstants.gameUrl = server;
        AppConstants.gameSocketUrl = "ws://" + authority + "/game/socket/";
        AppConstants.liveSocketUrl = "ws://" + authority + "/live/socket/";
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static UserSession getSession() {
        return session;
    }

    public static AppConfig getConfig() {
        return config;
    }

    public static PackageInfo getAppInfo() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty PackageInfo whose versionName is null, so getVersion can
            // return null.
            return new PackageInfo();
        }
    }

    public String getVersion() {
        return getAppInfo().versionName;
    }

    public String getAppPackage() {
        return getPackageName();
    }

    public int getAppIcon() {
        return getApplicationInfo().icon;
    }

    public String getChannelCode() {
        return AppUtils.getChannel();
    }

    public String getWechatAppId() {
        return getMetaData("WX_APPID");
    }

    public String getPushAppKey() {
        return getMetaData("JPUSH_APPKEY");
    }

    /**
     * Returns "" when the meta-data bundle is absent, the key is missing or the lookup fails;
     * non-string values such as numbers are converted with String.valueOf.
     */
    private String getMetaData(String key) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 登录后以用户 id 作为推送别名。
     */
    public void setPushAlias() {
        // No alias is set before login, while userId is empty; the 1 is the sequence argument
        // JPush passes back in its alias callback.
        if (!TextUtils.isEmpty(session.userId)) {
            JPushInterface.setAlias(this, 1, session.userId);
        }
    }
}
