/*
 * Declares the about screen's contract: the presenter starts an update check and the view receives
 * its result.
 */
package com.jalnevik.jswj.ui.user.about;

import mvp.BaseView;

import com.jalnevik.jswj.bean.base.UpdateAppBean;

public class AboutContract {
    public interface View2 extends BaseView {

        void onUpdateCheckResult(UpdateAppBean result);
    }

    public interface Presenter {
        void checkUpdate();
    }

}
