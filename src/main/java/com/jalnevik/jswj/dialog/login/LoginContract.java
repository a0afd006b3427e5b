/*
 * Pairs the view callback for a successful phone login with the presenter calls that request an
 * SMS code and log in.
 */
package com.jalnevik.jswj.dialog.login;

import mvp.BaseView;

import com.jalnevik.jswj.bean.base.LoginUserBean;

public class LoginContract {

    public interface LoginView extends BaseView {
        void onLoginSuccess(LoginUserBean loginUserBean);
    }

    public interface Presenter {
        void sendCode(String phone);
        void login(String mobile, String smsCode);
    }

}
