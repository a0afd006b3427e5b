/*
 * Gives the appType sent with requests, read on each call from the App singleton's channel code.
 */
package util;

import com.jalnevik.jswj.app.App;

/**
 * 应用配置（App.getConfig()）
 */
public class AppConfig {

    /**
     * 请求里的appType，与网页参数appType相同
     */
    public String getAppType() {
        return App.getInstance().getChannelCode();
    }
}
