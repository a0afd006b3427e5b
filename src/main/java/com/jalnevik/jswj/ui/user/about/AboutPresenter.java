/*
 * Runs the update check for the about screen and decides whether a server result is a real
 * upgrade. checkUpdate requests update info for the app's channel code, wraps the call in a
 * loading indicator and hands the bean to the view. The view then calls needsUpdate, which
 * compares version strings numerically through isVersionNewer and versionPart.
 */
package com.jalnevik.jswj.ui.user.about;

import android.text.TextUtils;

import mvp.BasePresenter2;

import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.base.UpdateAppBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

public class AboutPresenter extends BasePresenter2<AboutContract.View2> implements AboutContract.Presenter {

    @Override
    public void checkUpdate() {
        // Loading is hidden on both the result and the error path, and errors show only the server
        // message.
        addSubscription(HttpManager.getApi().update(App.getInstance().getChannelCode()),
                new HttpSubscriber<UpdateAppBean>() {
                    @Override
                    public void _onStart() {
                        super._onStart();
                        view.showLoading();
                    }

                    @Override
                    public void _onNext(UpdateAppBean updateAppBean) {
                        super._onNext(updateAppBean);
                        view.hideLoading();
                        view.onUpdateCheckResult(updateAppBean);
                    }

                    @Override
                    public void _onError(String msg, int code) {
                        super._onError(msg, code);
                        view.hideLoading();
                        view.showToast(msg);
                    }
                });
    }

    /**
     * 检查是否需要更新
     */
    public boolean needsUpdate(UpdateAppBean updateBean) {

        // True only when the bean, both version strings and the URL are non-empty, the versions
        // differ as text, isUpdate is exactly 0 or 1, and the offered version is numerically
        // newer.
        return updateBean != null && !TextUtils.isEmpty(App.getAppInfo().versionName) && !TextUtils.isEmpty(updateBean.versionNum)
                && !TextUtils.equals(updateBean.versionNum, App.getAppInfo().versionName) && (1 == updateBean.isUpdate || 0 == updateBean.isUpdate)
                && !TextUtils.isEmpty(updateBean.url) && isVersionNewer(App.getAppInfo().versionName, updateBean.versionNum);
    }

    /**
     * Compares the versions part by part, so "1.5" against "1.6" gives true.
     */
    private boolean isVersionNewer(String version1, String version2) {
        String[] parts1 = version1.trim().split("\\.");
        String[] parts2 = version2.trim().split("\\.");
        // Missing parts count as 0, so 1.5 against 1.5.1 compares 0 with 1 at the third part and
        // returns true, while 1.5 against 1.5.0 returns false.
        int count = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < count; i++) {
            long p1 = i < parts1.length ? versionPart(parts1[i]) : 0;
            long p2 = i < parts2.length ? versionPart(parts2[i]) : 0;
            if (p1 != p2) {
                return p1 < p2;
            }
        }
        return false;
    }

    private static long versionPart(String part) {
        // Keeps only the leading digits of a part, so 12-beta gives 12 and rc1 gives 0.
        String digits = part.trim().replaceFirst("(?s)\\D.*", "");
        try {
            return digits.isEmpty() ? 0 : Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
