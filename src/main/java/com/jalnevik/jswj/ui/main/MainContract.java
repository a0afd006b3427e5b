/*
 * Pairs the view callback for update-check results with the requests the main screen's presenter
 * offers.
 */
package com.jalnevik.jswj.ui.main;

import mvp.BaseView;

import com.jalnevik.jswj.bean.base.UpdateAppBean;

public class MainContract {

    public interface View2 extends BaseView {

        void showUpdate(UpdateAppBean updateAppBean);
    }

    public interface Presenter{
        void loginVipTask();
        void reportStatistics();
        void checkUpdate();
    }
}
