/*
 * Base activity for MVP screens. onCreate registers the activity in ActivityStack, runs the
 * presenter hooks and picks a content view from a chain of view-returning hooks, falling back to a
 * layout id. It then runs the init hooks. The class also provides a lazily created loading dialog,
 * toasts, login and network checks, and resource lookups. onDestroy hides the loading dialog,
 * destroys the presenter and removes the activity from the stack.
 */
package com.jalnevik.jswj.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.update.ActivityStack;

import mvp.BasePresenter2;
import mvp.BaseView;

import toast.ToastUtil;

import widget.TitleBarController;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.dialog.other.NetLoadingDialog;
import com.jalnevik.jswj.utils.AppUtils;

/**
 * Activity 基类。onCreate 依次调用：创建 presenter、创建根布局、初始化视图、初始化数据。
 * 子类各自覆写其中一个同义的钩子，这里每个钩子都只调用一次。
 */
public abstract class BaseActivity<P extends BasePresenter2> extends AppCompatActivity implements BaseView {
    /**
     * Assigned by subclasses in initPresenter or createPresenter; onDestroy calls its onDestroy
     * only if it is non-null.
     */
    public P presenter;
    /**
     * Created on the first showLoading and reused afterwards.
     */
    private NetLoadingDialog loadingDialog;
    private TitleBarController titleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with ActivityStack.finish(this) in onDestroy.
        ActivityStack.getInstance().push(this);
        initPresenter();
        createPresenter();
        // The first non-null result of the five view hooks wins. getLayoutId is used only when all
        // five return null. If it also returns 0, no content view is set and the init hooks still
        // run.
        View root = createView();
        if (root == null) root = createContentView();
        if (root == null) root = createRootView();
        if (root == null) root = getContentView();
        if (root == null) root = getRootView();
        if (root != null) {
            setContentView(root);
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        initView();
        initViews();
        initData();
    }

    public void initPresenter() {
    }

    public void createPresenter() {
    }

    public View createView() {
        return null;
    }

    public View createContentView() {
        return null;
    }

    public View createRootView() {
        return null;
    }

    public View getContentView() {
        return null;
    }

    public View getRootView() {
        return null;
    }

    public int getLayoutId() {
        return 0;
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    /**
     * 显示页面加载中
     */
    @Override
    public void showLoading() {
        // Once the activity is finishing, no loading dialog is created or shown.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new NetLoadingDialog(this);
        }
        loadingDialog.startLoading();
    }

    /**
     * 取消页面加载中
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.stopLoading();
        }
    }

    @Override
    public void showToast(String toastMsg) {
        // Null or empty messages are silently dropped.
        if (!TextUtils.isEmpty(toastMsg)) {
            ToastUtil.getInstance().show(toastMsg);
        }
    }

    @Override
    public void showToast(int toastMsg) {
        // 0 means no message; any other id is resolved with getString and then goes through the
        // same empty check.
        if (toastMsg != 0) {
            showToast(getString(toastMsg));
        }
    }

    /**
     * 未登录时打开登录页并返回 false。
     */
    public boolean checkLogin() {
        if (App.getSession().isLogin()) {
            return true;
        }
        // Opens the launcher page by class name and also returns false, so callers only need to
        // stop their own action.
        startActivity(new Intent().setClassName(this, "com.jalnevik.jswj.ui.lun.LauncherActivity"));
        return false;
    }

    public boolean checkNetwork() {
        if (AppUtils.isNetworkAvailable()) {
            return true;
        }
        showToast(R.string.network_error);
        return false;
    }

    public boolean isPageActive() {
        return !isFinishing() && !isDestroyed();
    }

    public boolean canShowDialog() {
        return isPageActive();
    }

    public int getResColor(int id) {
        return ContextCompat.getColor(this, id);
    }

    /**
     * Alias of getResColor, as is getColorValue.
     */
    public int getColorRes(int id) {
        return getResColor(id);
    }

    public int getColorValue(int id) {
        return getResColor(id);
    }

    public int getDimensionSize(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public int getIntValue(int id) {
        return getResources().getInteger(id);
    }

    public TitleBarController getTitleBar() {
        // Created on first use and then reused for the life of the activity.
        if (titleBar == null) {
            titleBar = new TitleBarController(this);
        }
        return titleBar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still showing before the presenter and stack entry are torn
        // down.
        hideLoading();
        if (presenter != null) {
            presenter.onDestroy();
        }
        ActivityStack.getInstance().finish(this);
    }
}
