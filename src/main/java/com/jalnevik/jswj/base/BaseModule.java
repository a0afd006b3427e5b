/*
 * Builds a reusable screen section tied to a host BaseActivity. The constructor registers it as a
 * lifecycle observer, inflates its layout with no parent, then calls the subclass hooks initView,
 * initListener and initData in that order. Subclasses supply the layout and hooks and may set
 * presenter. Loading, toast and navigation calls forward to the activity when it is non-null. On
 * the activity's destroy event the module unregisters itself and destroys its presenter.
 */
package com.jalnevik.jswj.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import mvp.BasePresenter2;
import mvp.BaseView;

public abstract class BaseModule<P extends BasePresenter2> implements LifecycleObserver,BaseView {

    public View rootView;
    public P presenter;
    public BaseActivity activity;
    private boolean loading;
    /**
     * The three init hooks run inside this superclass constructor, before a subclass's own field
     * initializers and constructor body, so they must not rely on subclass fields being set yet.
     */
    public BaseModule(final BaseActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
        int layoutResId = getLayoutId();
        // With a null parent the view is not attached anywhere, and the layout attributes on the
        // root element are not resolved against a parent; whoever adds rootView to a container
        // decides its placement.
        rootView = LayoutInflater.from(activity).inflate(layoutResId, null);
        initView();
        initListener();
        initData();
    }

    public abstract int getLayoutId();

    /**
     * Only reports the flag stored by setLoading; showLoading and hideLoading do not change it.
     */
    public boolean isLoading() {
        return loading;
    }
    /**
     * 显示页面加载中
     */
    @Override
    public void showLoading() {
        if (activity != null) {
            activity.showLoading();
        }
    }

    public int getColor(int id){
        return ContextCompat.getColor(activity,id);
    }

    public int getDimensionPixelSize(int id){
        return activity.getResources().getDimensionPixelSize(id);
    }
    /**
     * The no-argument Handler binds to the calling thread's looper and throws if that thread has
     * none, so pass a looper when calling off a looper thread.
     */
    public Handler createHandler(Looper looper) {
        if (looper == null)
            return new Handler();
        return new Handler(looper);
    }
    /**
     * True only when the activity exists, is not finishing, and its own isPageActive check also
     * passes.
     */
    public boolean isActivityValid() {
        if (activity != null && !activity.isFinishing()) {
            return activity.isPageActive();
        }
        return false;
    }

    /**
     * Searches only inside rootView; the generic return is unchecked, so asking for the wrong view
     * type fails with ClassCastException at the caller's assignment.
     */
    final public <T extends View> T findView(@IdRes int id) {
        return rootView.findViewById(id);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * 取消页面加载中
     */
    @Override
    public void hideLoading() {
        if (activity != null) {
            activity.hideLoading();
        }
    }

    public abstract void initView();

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {

    }

    public abstract void initData();

    public void onShow() {
    }

    public void onHide() {
    }

    public abstract void initListener();

    /**
     * 显示一个迷你的toast
     */
    @Override
    public void showToast(@StringRes int toastMsg) {
        if (activity != null) {
            activity.showToast(toastMsg);
        }
    }

    /**
     * 显示一个迷你的toast
     */
    @Override
    public void showToast(String toastMsg) {
        if (activity != null) {
            activity.showToast(toastMsg);
        }
    }
    public Drawable getDrawable(@DrawableRes int id){
        return ContextCompat.getDrawable(activity,id);
    }
    /**
     * Skips the call when the root already has the requested visibility.
     */
    public void setVisibility(int visible) {
        if (rootView != null) {
            if (rootView.getVisibility()!=visible){
                rootView.setVisibility(visible);
            }
        }
    }
    /**
     * Returns an empty string instead of looking up when there is no activity or the id is 0.
     */
    public String getString(@StringRes int resId) {
        if (activity != null && resId != 0) {
            return activity.getString(resId);
        } else {
            return "";
        }
    }

    /**
     * Removes itself from the activity lifecycle so the observer is not kept, then lets the
     * presenter release its own state.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (activity != null) {
            activity.getLifecycle().removeObserver(this);
        }
        if (presenter != null){
            presenter.onDestroy();
        }

    }
    /**
     * Launches only while the activity exists and is not finishing; otherwise the intent is
     * dropped silently.
     */
    public void startActivitySafely(Intent intent) {
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(intent);
        }
    }
}
