/*
 * Declares the view callbacks and presenter calls through which WebActivity and WebPresenter
 * exchange update and customer-service results.
 */
package com.jalnevik.jswj.ui.web;

import mvp.BaseView;

import com.jalnevik.jswj.bean.base.UpdateAppBean;
import com.jalnevik.jswj.bean.user.WxKFBean;

public class WebContract {
    public interface WebViewApi extends BaseView {
        void showUpdateDialog(UpdateAppBean updateAppBean);

        void openCustomerService(WxKFBean wxKFBean);
    }

    public interface WebPresenterApi {
        void checkUpdate();

        void getWxKFInfo();
    }
}
