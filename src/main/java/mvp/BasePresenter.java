/*
 * Base for a page module that is not a Fragment. It holds the activity, builds an optional
 * presenter in its constructor, and gives the host its root view through getContentView. refresh
 * and loadMore only run the subclass hooks in sequence, ending with loadData, and destroy cancels
 * the presenter before onDetach.
 */
package mvp;

import android.content.Intent;
import android.view.View;

import androidx.annotation.StringRes;

import com.jalnevik.jswj.base.BaseActivity;

/**
 * 主页中的分页模块（非 Fragment）：构造时创建 presenter，子类在自己的构造里建立布局，
 * getContentView 交给宿主放入 ViewPager。刷新/加载更多转到子类覆写的钩子。
 */
public abstract class BasePresenter<P extends BasePresenter2> implements BaseView {
    public P presenter;
    public BaseActivity activity;
    public BaseActivity context;
    public BaseActivity mActivity;

    public BasePresenter(BaseActivity activity) {
        this.activity = activity;
        this.context = this.mActivity = activity;
        // These run before the subclass constructor body, so the presenter exists when the
        // subclass builds its layout, but subclass fields are not yet set inside these hooks.
        initPresenter();
        createPresenter();
    }

    public abstract View getRootView();

    public View getContentView() {
        return getRootView();
    }

    public void initPresenter() {
    }

    public void createPresenter() {
    }

    public void initViews() {
    }

    public void initPages() {
    }

    public void loadData() {
    }

    public void refreshCurrentPage2() {
    }

    public void refreshCurrentTab() {
    }

    public void onVisible() {
    }

    public void onHide() {
    }

    public void onDetach() {
    }

    /**
     * 下拉刷新当前页。
     */
    public void refresh() {
        // Any paging reset done in refreshCurrentPage2 is already in place when loadData runs.
        onVisible();
        refreshCurrentPage2();
        loadData();
    }

    /**
     * 加载当前页的下一页。
     */
    public void loadMore() {
        // Differs from refresh only in calling refreshCurrentTab instead of onVisible and
        // refreshCurrentPage2.
        refreshCurrentTab();
        loadData();
    }

    public void destroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        onDetach();
    }

    public boolean isActive() {
        return activity != null && activity.isPageActive();
    }

    public boolean checkLogin() {
        return activity.checkLogin();
    }

    public String getString(@StringRes int resId) {
        return activity.getString(resId);
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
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
