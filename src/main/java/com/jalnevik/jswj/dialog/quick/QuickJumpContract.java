/*
 * Pairs the quick-jump dialog's view, which gets tab and banner lists of the same bean type, with
 * the presenter that builds and fetches those lists.
 */
package com.jalnevik.jswj.dialog.quick;

import mvp.BaseView;

import com.jalnevik.jswj.bean.base.BannerBean;

import java.util.List;

public class QuickJumpContract {


    public interface QuickJumpView extends BaseView {
        void showBanners(List<BannerBean> data);

        void showTabs(List<BannerBean> data);
    }

    public interface QuickJumpPresenter {
        void loadLocalTabs();


        void requestBanners();
    }
}
