/*
 * Pairs the logout dialog's view callbacks with the presenter's three server actions: query the
 * account's logout status, apply for logout, and withdraw an application.
 */
package com.jalnevik.jswj.dialog.logout;

import mvp.BaseView;

public class LogoutContract {

    public interface LogoutView extends BaseView {

        void showLogoutStatus(int status);

        void onApplyResult(int status);

        void onCancelSuccess();
    }

    public interface LogoutPresenter {
        void queryLogoutStatus();

        /**
         * 申请注销
         */
        void applyLogout();

        /**
         * 取消注销
         */
        void cancelLogout();
    }
}
