/*
 * Contract for screens that can show loading and toasts. Implementers supply the four abstract
 * methods, and each default alias just forwards to one of them, so changing those four changes
 * every alias.
 */
package mvp;

import androidx.annotation.StringRes;

/**
 * MVP 视图基类：页面加载中与提示。其余提示方法都落到这四个方法上。
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showToast(String toastMsg);

    void showToast(@StringRes int toastMsg);

    /**
     * Errors get no separate styling; they appear as ordinary toasts.
     */
    default void showError(String msg) {
        showToast(msg);
    }

    default void showErrorMessage(String msg) {
        showToast(msg);
    }

    default void showMessage(String msg) {
        showToast(msg);
    }

    default void showMessage(@StringRes int resId) {
        showToast(resId);
    }

    default void showMessageRes(@StringRes int resId) {
        showToast(resId);
    }

    default void showToastRes(@StringRes int resId) {
        showToast(resId);
    }

    default void showProgress() {
        showLoading();
    }

    default void hideProgress() {
        hideLoading();
    }
}
