/*
 * Shows a bottom sheet with a three-column grid of fixed tabs above a list of remote banners.
 * Tapping either a tab or a banner routes through DeepLinkRouter and then closes the sheet.
 * onCreate builds both lists and asks the presenter for the local tabs. reloadBanners starts the
 * banner request, and the dialog puts itself on screen only when showBanners receives a result,
 * whether the request succeeded or failed. Every close path goes through dismiss, which also runs
 * onDestroy.
 */
package com.jalnevik.jswj.dialog.quick;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import mvp.BaseDialog;
import util.DeepLinkRouter;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.base.BannerBean;
import com.jalnevik.jswj.databinding.DialogQuickJumpBinding;
import com.jalnevik.jswj.utils.AppUtils;

import java.util.List;

/**
 * 快速跳转弹窗
 */
public class QuickJumpDialog extends BaseDialog<QuickJumpPresenterImpl> implements QuickJumpContract.QuickJumpView {

    /**
     * Set in onCreate, so it is null until the dialog is first shown.
     */
    public DialogQuickJumpBinding binding;
    public QuickJumpTabAdapter tabAdapter;
    public QuickJumpBannerAdapter bannerAdapter;

    public QuickJumpDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.bottom_theme);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Only starts the request. The dialog appears once the presenter answers through showBanners,
     * even when the request fails.
     */
    public void reloadBanners() {
        presenter.requestBanners();
    }

    /**
     * The exit button and both click handlers all close through here, so onDestroy runs after
     * every dismissal.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogQuickJumpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Full width, height fitted to the content, pinned to the bottom edge.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        binding.rvBanner.setLayoutManager(new LinearLayoutManager(activity));
        bannerAdapter = new QuickJumpBannerAdapter(activity);
        binding.rvBanner.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemChildClickListener(this::onBannerClick);

        // Three columns, so the nine local tabs fill three rows.
        binding.rvTab.setLayoutManager(new GridLayoutManager(activity, 3));
        tabAdapter = new QuickJumpTabAdapter(activity);
        binding.rvTab.setAdapter(tabAdapter);
        tabAdapter.setOnItemChildClickListener(this::onTabClick);
        binding.tvExit.setOnClickListener(this::onCloseClick);
        // The tabs are filled synchronously from local data. Banners arrive only through
        // reloadBanners.
        presenter.loadLocalTabs();
    }

    @Override
    public void showBanners(List<BannerBean> data) {
        // On the first call, show() also runs onCreate, which creates binding and the adapters
        // used below.
        if(!isShowing()) {
            show();
        }
        // A null or empty result hides the banner list and leaves only the tabs. The presenter
        // sends null when the request fails.
        binding.rvBanner.setVisibility((data != null && data.size() != 0) ? View.VISIBLE : View.GONE);
        bannerAdapter.setItems(data);
    }

    public void onBannerClick(@NonNull View view, int position) {
        BannerBean item = bannerAdapter.getItem(position);
        // Ignores a tap when there is no item at the position, when it repeats too fast, or when
        // canHandleClick refuses it.
        if (item == null || AppUtils.isFastClick() || !canHandleClick()) {
            return;
        }
        DeepLinkRouter.openBanner(item, activity);
        dismiss();
    }

    @Override
    public void showTabs(List<BannerBean> data) {
        tabAdapter.setItems(data);
    }

    public void onTabClick(@NonNull View view, int position) {
        BannerBean item = tabAdapter.getItem(position);
        if (item == null || AppUtils.isFastClick() || !canHandleClick()) {
            return;
        }
        // Tabs route by their html5Url, while a banner is handed whole to openBanner.
        DeepLinkRouter.routeUrl(activity, item.html5Url);
        dismiss();
    }

    @Override
    public void createPresenter() {
        presenter = new QuickJumpPresenterImpl();
        presenter.attachView(this);
    }
}
