/*
 * Gives every dialog a shared base: the owning activity, an optional presenter, setup hooks run
 * during construction, and a close hook. Subclasses override only the hooks they need. The many
 * same-meaning resource, color and intent helpers all end in getDimen, getColor or the activity.
 * Loading and toast calls are forwarded to the activity.
 */
package mvp;

import android.app.Dialog;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.jalnevik.jswj.base.BaseActivity;

/**
 * 对话框基类：构造时创建 presenter（子类覆写其中一个同义钩子），关闭时回调 onDismissed，
 * onDestroy 取消 presenter 的请求。加载与提示交给所属 Activity。
 */
public class BaseDialog<P extends BasePresenter2> extends Dialog implements BaseView {
    public P presenter;
    public BaseActivity activity;
    public BaseActivity context;
    public BaseActivity mContext;

    public BaseDialog(@NonNull BaseActivity activity, @StyleRes int themeResId) {
        super(activity, themeResId);
        this.activity = this.context = this.mContext = activity;
        // These hooks run inside this constructor, before any subclass field initializer or
        // constructor body. An override therefore sees subclass fields still null, zero or false,
        // including final fields the subclass sets itself.
        initPresenter();
        createPresenter();
        onSetup();
        onSetupDone();
        onInitData();
    }

    public void initPresenter() {
    }

    public void createPresenter() {
    }

    public void onSetup() {
    }

    public void onSetupDone() {
    }

    public void onInitData() {
    }

    @Override
    protected void onStop() {
        // Android calls onStop when the dialog is dismissed, so onDismissed and then onReset run
        // on every close, in that order.
        super.onStop();
        onDismissed();
        onReset();
    }

    public void onDismissed() {
    }

    public void onReset() {
    }

    /**
     * Not called by Android: the owner must call it to cancel the presenter's requests, and it
     * does nothing when no presenter was set.
     */
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public boolean canHandleClick() {
        return activity != null && activity.isPageActive();
    }

    public String getString(@StringRes int resId) {
        return getContext().getString(resId);
    }

    public String getResString(@StringRes int resId) {
        return getString(resId);
    }

    public String getStringRes(@StringRes int resId) {
        return getString(resId);
    }

    public int getDimen(int id) {
        // Returns whole pixels from getDimensionPixelSize, which rounds the size and never turns a
        // nonzero size into 0.
        return getContext().getResources().getDimensionPixelSize(id);
    }

    public int getDimenPx(int id) {
        return getDimen(id);
    }

    public int getDimenPixel(int id) {
        return getDimen(id);
    }

    public int getDimenPixels(int id) {
        return getDimen(id);
    }

    public int getDimensionPixel(int id) {
        return getDimen(id);
    }

    public int getDimensionPixelSize(int id) {
        return getDimen(id);
    }

    public int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public int getColorRes(int id) {
        return getColor(id);
    }

    public int getResColor(int id) {
        return getColor(id);
    }

    public int getColorValue(int id) {
        return getColor(id);
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public void startExternalIntent(Intent intent) {
        startActivity(intent);
    }

    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    @Override
    public void showToast(String toastMsg) {
        activity.showToast(toastMsg);
    }

    @Override
    public void showToast(int toastMsg) {
        activity.showToast(toastMsg);
    }
}
