/*
 * Runs the update check and the customer-service lookup over HttpManager for WebActivity. Each
 * request shows loading when it starts and hides it on the result or the error. Errors are shown
 * as a toast, and a valid result is passed back to the view.
 */
package com.jalnevik.jswj.ui.web;

import android.text.TextUtils;

import mvp.BasePresenter2;

import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.base.UpdateAppBean;
import com.jalnevik.jswj.bean.user.WxKFBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

public class WebPresenter extends BasePresenter2<WebContract.WebViewApi> implements WebContract.WebPresenterApi {

    @Override
    public void getWxKFInfo() {
        addSubscribe(HttpManager.getApi().getWxKFInfo(),
                new HttpSubscriber<WxKFBean>() {
                    @Override
                    public void _onError(String context, int code) {
                        super._onError(context, code);
                        view.hideLoading();
                        view.showToast(context);
                    }

                    @Override
                    public void _onStart() {
                        super._onStart();
                        view.showLoading();
                    }

                    @Override
                    public void _onNext(WxKFBean wxKFBean) {
                        super._onNext(wxKFBean);
                        view.hideLoading();
                        if (wxKFBean == null)
                            view.showToast("获取客服参数为空");
                        else
                            view.openCustomerService(wxKFBean);
                    }
                });
    }

    @Override
    public void checkUpdate() {
        addSubscribe(HttpManager.getApi().update(App.getInstance().getChannelCode()),
                new HttpSubscriber<UpdateAppBean>() {
                    @Override
                    public void _onError(String context, int code) {
                        super._onError(context, code);
                        view.hideLoading();
                        view.showToast(context);
                    }

                    @Override
                    public void _onStart() {
                        super._onStart();
                        view.showLoading();
                    }

                    @Override
                    public void _onNext(UpdateAppBean updateAppBean) {
                        super._onNext(updateAppBean);
                        view.hideLoading();
                        if (shouldUpdate(updateAppBean))
                            view.showUpdateDialog(updateAppBean);
                        else
                            view.showToast("当前已是最新版本");
                    }
                });
    }

    /**
     * Requires a non-null bean, both versions non-empty and different as strings, isUpdate of 0 or
     * 1, a download URL, and a strictly higher offered version.
     */
    public boolean shouldUpdate(UpdateAppBean updateAppBean) {
        return updateAppBean != null && !TextUtils.isEmpty(App.getInstance().getVersion()) && !TextUtils.isEmpty(updateAppBean.versionNum)
                && !TextUtils.equals(updateAppBean.versionNum, App.getInstance().getVersion()) && (updateAppBean.isUpdate == 1 || updateAppBean.isUpdate == 0)
                && !TextUtils.isEmpty(updateAppBean.url) && isVersionLower(App.getInstance().getVersion(), updateAppBean.versionNum);
    }

    // Compares versions part by part as whole numbers, so 1.9.0 is lower than 1.10.0.
    // A version that cannot be parsed counts as lower.
    private boolean isVersionLower(String currentVersion, String newVersion) {
        try {
            String[] current = currentVersion.split("\\.");
            String[] newer = newVersion.split("\\.");
            for (int i = 0; i < Math.max(current.length, newer.length); i++) {
                // Missing parts count as 0, so current "1.2" against offered "1.2.0" compares
                // equal and returns false, even though the strings differ.
                long currentPart = i < current.length ? Long.parseLong(current[i].trim()) : 0;
                long newPart = i < newer.length ? Long.parseLong(newer[i].trim()) : 0;
                if (currentPart != newPart) return currentPart < newPart;
            }
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
