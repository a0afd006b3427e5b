/*
 * Presents the main screen's network work, sending three requests through HttpManager, each tied
 * to the presenter through addSubscription. A login task request stores the current time on
 * success. A statistics request sends device identifiers. The update check passes the bean, or
 * null on error, to the view's showUpdate. needsUpdate then decides from that bean whether to
 * offer an update by comparing dotted version strings numerically.
 */
package com.jalnevik.jswj.ui.main;

import android.text.TextUtils;

import mvp.BasePresenter2;

import util.Analytics;
import util.DeviceUtils;

import com.google.gson.JsonNull;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.base.UpdateAppBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

public class MainPresenter extends BasePresenter2<MainContract.View2> implements MainContract.Presenter {
    // Unparsable versions count as lower
    private boolean isVersionLower(String localVersion, String onlineVersion) {
        // Segments are compared as numbers, with a missing segment counting as 0: "1.2" against
        // "1.10" gives 2 < 10, so true; "1.2" against "1.2.0" is equal, so false.
        try {
            String[] local = localVersion.split("\\.");
            String[] online = onlineVersion.split("\\.");
            int n = Math.max(local.length, online.length);
            for (int i = 0; i < n; i++) {
                long l = i < local.length ? Long.parseLong(local[i].trim()) : 0;
                long o = i < online.length ? Long.parseLong(online[i].trim()) : 0;
                if (l != o) return l < o;
            }
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public void loginVipTask() {
        addSubscription(HttpManager.getApi().getVipTaskLogin(),new HttpSubscriber<JsonNull>(){
            @Override
            public void _onNext(JsonNull bean) {
                super._onNext(bean);
                // Records when the login task request last succeeded.
                Analytics.putLong("user_task_loin", System.currentTimeMillis());
            }
        });
    }

    @Override
    public void reportStatistics() {
        String oaid = Analytics.getString("user_key_oaid");
        String deviceId = DeviceUtils.getDeviceId();
        addSubscription(HttpManager.getApi().getStatistics(3,oaid,"",deviceId,DeviceUtils.getDeviceInfo()),new HttpSubscriber<JsonNull>(){
            @Override
            public void _onNext(JsonNull bean) {
                super._onNext(bean);
            }
        });
    }

    @Override
    public void checkUpdate() {
        addSubscription(HttpManager.getApi().update(App.getInstance().getChannelCode()),new HttpSubscriber<UpdateAppBean>(){
            @Override
            public void _onError(String e, int code) {
                super._onError(e, code);
                // Sending null on error lets the view take one path; needsUpdate returns false for
                // null, so no dialog appears.
                view.showUpdate(null);
            }

            @Override
            public void _onNext(UpdateAppBean bean) {
                super._onNext(bean);
                view.showUpdate(bean);
            }
        });
    }

    public boolean needsUpdate(UpdateAppBean bean) {
        if (bean==null)return false;
        if (TextUtils.isEmpty(App.getInstance().getVersion()))return false;
        if (TextUtils.isEmpty(bean.versionNum))return false;
        // Identical strings stop here before any parsing.
        if (TextUtils.equals(bean.versionNum,App.getInstance().getVersion()))return false;
        // Only isUpdate values 1 and 0 can lead to an update, and the URL must be present with the
        // local version strictly lower: local 2.1.0 against online 2.0.9 gives false.
        if (bean.isUpdate.intValue() == 1 || bean.isUpdate.intValue() == 0) {
            if (!TextUtils.isEmpty(bean.url) && isVersionLower(App.getInstance().getVersion(), bean.versionNum)) {
                return true;
            }
        }
        return false;
    }
}
