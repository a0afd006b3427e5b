/*
 * Sends the three logout actions through one API call, with code 0 for a status query, 1 for an
 * application and 2 for a withdrawal, and turns each reply into view calls. Every request shows
 * the loading indicator on start and hides it on reply or error, and error messages are shown as
 * toasts.
 */
package com.jalnevik.jswj.dialog.logout;

import mvp.BasePresenter2;

import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

public class LogoutPresenterImpl extends BasePresenter2<LogoutContract.LogoutView> implements LogoutContract.LogoutPresenter {


    @Override
    public void queryLogoutStatus() {
        // A failure and a null body both end in showLogoutStatus(-1), which closes the dialog
        // instead of showing a panel; any real status is passed on unchanged.
        subscribeRequest(HttpManager.getApi().logout(0), new HttpSubscriber<Integer>() {
            @Override
            public void _onError(String message, int code) {
                super._onError(message, code);
                view.hideLoading();
                view.showToast(message);
                view.showLogoutStatus(-1);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(Integer status) {
                super._onNext(status);
                view.hideLoading();
                if (status == null) {
                    view.showToast("\u67e5\u8be2\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u67e5\u8be2");
                    view.showLogoutStatus(-1);
                } else {
                    view.showLogoutStatus(status);
                }
            }
        });
    }

    @Override
    public void applyLogout() {
        subscribeRequest(HttpManager.getApi().logout(1), new HttpSubscriber<Integer>() {
            @Override
            public void _onError(String message, int code) {
                super._onError(message, code);
                // Errors only toast here, so the dialog stays on its current panel for another
                // try.
                view.hideLoading();
                view.showToast(message);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(Integer status) {
                super._onNext(status);
                view.hideLoading();
                // A null reply toasts and leaves the dialog open. Otherwise 0 and other values get
                // different toasts, and onApplyResult then decides between restarting (1) and
                // closing.
                if (status == null) {
                    view.showToast("\u64cd\u4f5c\u5931\u8d25");
                } else {
                    view.showToast(status == 0 ? "\u5df2\u7ecf\u63d0\u4ea4\u6ce8\u9500\u7533\u8bf7" : "\u6ce8\u9500\u6210\u529f");
                    view.onApplyResult(status);
                }
            }
        });
    }

    @Override
    public void cancelLogout() {
        subscribeRequest(HttpManager.getApi().logout(2), new HttpSubscriber<Integer>() {
            @Override
            public void _onError(String message, int code) {
                super._onError(message, code);
                view.hideLoading();
                view.showToast(message);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(Integer status) {
                super._onNext(status);
                view.hideLoading();
                // Only a reply of exactly 0 counts as a successful withdrawal. The null check
                // comes first because status != 0 unboxes the Integer, and null or any other
                // number toasts and leaves the dialog as it is.
                if (status == null || status != 0) {
                    view.showToast("\u53d6\u6d88\u5931\u8d25");
                } else {
                    view.showToast("\u53d6\u6d88\u6210\u529f");
                    view.onCancelSuccess();
                }
            }
        });
    }
}
