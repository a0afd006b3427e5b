/*
 * Sends the teenager-mode request with a flag of 1 to enable or 0 to disable, plus the password,
 * and forwards the outcome to the view. Both calls show loading on start and hide it on every
 * result.
 */
package com.jalnevik.jswj.dialog.user.teenagers;

import android.text.TextUtils;

import mvp.BasePresenter2;

import com.google.gson.JsonNull;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

public class TeenagersPresenter extends BasePresenter2<TeenagersContract.TeenagersView> implements TeenagersContract.TeenagersApi {

    @Override
    public void enableTeenagersMode(String password) {
        subscribe(HttpManager.getApi().getTeenagers(1, password), new HttpSubscriber<JsonNull>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(JsonNull data) {
                super._onNext(data);
                view.hideLoading();
                view.showToast("青少年模式开启成功");
                view.onTeenagersModeEnabled();
            }

            @Override
            public void _onError(String msg, int type) {
                super._onError(msg, type);
                view.hideLoading();
                view.showToast(msg);
            }
        });
    }

    @Override
    public void disableTeenagersMode(String password) {
        subscribe(HttpManager.getApi().getTeenagers(0, password), new HttpSubscriber<JsonNull>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(JsonNull data) {
                super._onNext(data);
                view.hideLoading();
                view.showToast("青少年模式关闭成功");
                // An empty string is the success signal the dialog acts on.
                view.onPasswordChecked("");
            }

            @Override
            public void _onError(String msg, int type) {
                super._onError(msg, type);
                view.hideLoading();
                // Only the exact server message errorPwd becomes a wrong-password toast and is
                // passed on; the dialog ignores non-empty results, so it stays open for another
                // attempt. Other errors show the raw message.
                if (!TextUtils.isEmpty(msg) && TextUtils.equals(msg, "errorPwd")) {
                    view.showToast("密码输入错误");
                    view.onPasswordChecked("errorPwd");
                } else {
                    view.showToast(msg);
                }
            }
        });
    }
}
