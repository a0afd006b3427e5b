/*
 * Sends the phone login requests through HttpManager and reports results to the attached
 * LoginView. sendCode only surfaces errors as toasts, while login shows loading at start, hides it
 * on an error or an empty result, and hands a non-null LoginUserBean to onLoginSuccess.
 */
package com.jalnevik.jswj.dialog.login;

import android.text.TextUtils;

import mvp.BasePresenter2;

import util.Analytics;
import util.DeviceUtils;

import com.google.gson.JsonNull;
import com.jalnevik.jswj.bean.base.LoginUserBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

public class LoginPresenter extends BasePresenter2<LoginContract.LoginView> implements LoginContract.Presenter {
    @Override
    public void sendCode(String phone) {
        // Success needs no handling here; the dialog has already started its countdown before
        // calling sendCode.
        addSubscription(HttpManager.getApi().sendSmsType(phone, 1), new HttpSubscriber<JsonNull>() {
            @Override
            public void _onError(String e, int code) {
                super._onError(e, code);
                // Errors arrive as a message string, shown to the user as is.
                view.showToast(e);
            }
            @Override
            public void _onNext(JsonNull data) {
                super._onNext(data);
            }
        });
    }

    @Override
    public void login(String mobile, String smsCode) {
        // When the stored "user_key_oaid" value is null or empty, DeviceUtils.getDeviceId() is
        // sent in its place.
        String oaid = Analytics.getString("user_key_oaid");
        if (TextUtils.isEmpty(oaid)) {
            oaid = DeviceUtils.getDeviceId();
        }
        String androidId = DeviceUtils.getAndroidId();
        // The fourth argument is an empty string; channel and version name come from DeviceUtils.
        addSubscription(HttpManager.getApi().getPhoneLogin(mobile, smsCode, oaid, "", androidId,
                        DeviceUtils.getChannel(), DeviceUtils.getVersionName()),
                new HttpSubscriber<LoginUserBean>() {
                    @Override
                    public void _onError(String e, int code) {
                        super._onError(e, code);
                        view.hideLoading();
                        view.showToast(e);
                    }
                    @Override
                    public void _onStart() {
                        super._onStart();
                        // Both error paths below hide this indicator; on success hiding is left to
                        // the view.
                        view.showLoading();
                    }
                    @Override
                    public void _onNext(LoginUserBean data) {
                        super._onNext(data);

                        // A null body counts as a failure: loading is hidden and a fixed message
                        // is shown instead of calling onLoginSuccess.
                        if (data == null) {
                            view.hideLoading();
                            view.showToast("登录数据返回为空");
                            return;
                        }

                        view.onLoginSuccess(data);
                    }
                });
    }
}
