/*
 * Base for the tab fragments hosted in MainActivity. onAttach casts the host to MainActivity and
 * stores it under three field names. onCreateView runs the presenter, view and init hooks.
 * Visibility comes from two sources: onHiddenChanged while resumed, and onResume/onPause while not
 * hidden. Both are merged into onPageShow and onPageHide, so shows and hides alternate. Loading
 * calls go to the host activity, and the presenter is destroyed together with the view.
 */
package com.jalnevik.jswj.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import mvp.BasePresenter2;
import mvp.BaseView;

import toast.ToastUtil;

import com.jalnevik.jswj.ui.main.MainActivity;

/**
 * 主页五个页签的基类。onCreateView 依次创建 presenter、根布局、视图与数据；
 * 页签显示（切换到前台或恢复）与隐藏（切走或暂停）时调用对应的钩子。
 */
public abstract class BaseMainFragment<P extends BasePresenter2> extends Fragment implements BaseView {
    public P presenter;
    public MainActivity activity;
    public BaseActivity mActivity;
    public BaseActivity context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any activity other than
        // MainActivity.
        activity = (MainActivity) context;
        // mActivity and context refer to the same object as activity.
        mActivity = this.context = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initPresenter();
        createPresenter();
        View view = createView();
        // Only two view hooks are tried and there is no layout-id fallback; if both return null,
        // the fragment has no UI.
        if (view == null) {
            view = createContentView();
        }
        // The init hooks run before the returned view is attached to the container.
        initView();
        initViews();
        initData();
        return view;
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

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 未恢复时由 onResume/onPause 处理（add 时的 hide 早于视图创建）
        if (!isResumed()) return;
        if (hidden) {
            onPageHide();
        } else {
            onPageShow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab that resumes fires nothing; when it is later unhidden while resumed,
        // onHiddenChanged fires onPageShow. This keeps each show paired with exactly one hide.
        if (!isHidden()) {
            onPageShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A hidden tab already got onPageHide when it was hidden, so pausing it does not fire a
        // second hide.
        if (!isHidden()) {
            onPageHide();
        }
    }

    /**
     * Order on show: visibility hook, refresh hook, then data load.
     */
    private void onPageShow() {
        onVisible();
        onResumeRefresh();
        loadData();
    }

    /**
     * Every hide runs all five release hooks in this order.
     */
    private void onPageHide() {
        onSelected();
        onPauseView();
        onStopRelease();
        stopBanners();
        clearInputFocus();
    }

    public void onVisible() {
    }

    public void onResumeRefresh() {
    }

    public void loadData() {
    }

    public void onSelected() {
    }

    public void onPauseView() {
    }

    public void onStopRelease() {
    }

    public void stopBanners() {
    }

    public void clearInputFocus() {
    }

    public boolean checkLogin() {
        // Returns false without opening the login page while the fragment is not attached.
        return mActivity != null && mActivity.checkLogin();
    }

    public int getResColor(int id) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        return ContextCompat.getColor(requireContext(), id);
    }

    public int getResDimension(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    @Override
    public void showLoading() {
        // Does nothing while the fragment is not attached.
        if (mActivity != null) {
            mActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mActivity != null) {
            mActivity.hideLoading();
        }
    }

    @Override
    public void showToast(String toastMsg) {
        if (!TextUtils.isEmpty(toastMsg)) {
            ToastUtil.getInstance().show(toastMsg);
        }
    }

    @Override
    public void showToast(int toastMsg) {
        if (toastMsg != 0) {
            showToast(getString(toastMsg));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is tied to the view, not the fragment; a recreated view gets a new
        // presenter from the hooks in onCreateView.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
