/*
 * Fragment base for nested pages that implements the shared BaseView contract. onCreateView stores
 * the host as a BaseActivity, inflates the layout without a parent and runs initView, initData and
 * initListener in that order. Loading calls are forwarded to the activity only from the main
 * thread, while toasts go straight to the ToastUtil singleton and skip empty messages. The
 * presenter is destroyed together with the fragment's view.
 */
package com.jalnevik.jswj.base;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import mvp.BasePresenter2;
import mvp.BaseView;

import toast.ToastUtil;

public abstract class BaseNestFragment<T extends BasePresenter2> extends Fragment implements BaseView {
    public T presenter;
    public BaseActivity activity;
    public abstract int getLayoutId();

    public abstract void initData();
    public abstract void initListener();

    abstract public void initView(View view);

    public void onShow() {
    }

    public void onHide() {
    }

    /**
     * 显示页面加载中
     */
    @Override
    public void showLoading() {
        // Calls from a thread other than the main thread are dropped, not posted, so no loading
        // indicator appears for them.
        if (isMainThread() && activity != null && !activity.isFinishing()) {
            activity.showLoading();
        }
    }

    public int getColor(int id) {
        return ContextCompat.getColor(activity, id);
    }

    /**
     * Returns 0 when the fragment has no activity yet.
     */
    public int getActivityInt(int id) {
        if (activity != null) {
            return activity.getIntValue(id);
        }
        return 0;
    }

    /**
     * Looper.myLooper is null on threads without a looper, so those also count as not main.
     */
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public boolean isActivityValid() {
        if (activity != null && !activity.isFinishing()) {
            return activity.isPageActive();
        }
        return false;
    }

    /**
     * 显示一个迷你的toast
     */
    @Override
    public void showToast(@StringRes int toastMsg) {
        // Id 0 is skipped; the lookup uses the fragment's own getString, so the fragment must be
        // attached to a context.
        if (toastMsg != 0) {
            ToastUtil.getInstance().show(getString(toastMsg));
        }
    }

    /**
     * 取消页面加载中
     */
    @Override
    public void hideLoading() {
        if (isMainThread() && activity != null && !activity.isFinishing()) {
            activity.hideLoading();
        }
    }

    /**
     * 显示一个迷你的toast
     */
    @Override
    public void showToast(String toastMsg) {
        if (!TextUtils.isEmpty(toastMsg)) {
            ToastUtil.getInstance().show(toastMsg);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) getActivity();
        View view = inflater.inflate(getLayoutId(), null);
        // Views are set up before data and listeners, a different order from BaseModule's view,
        // listener, data.
        initView(view);
        initData();
        initListener();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tied to view destruction, so a fragment whose view is recreated loses its presenter
        // state each time.
        if (presenter != null){
            presenter.onDestroy();
        }
    }

}
