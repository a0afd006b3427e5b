/*
 * Pairs the settings view, which receives the new avatar URL and logout success, with a presenter
 * that uploads avatars, updates the picture and logs out.
 */
package com.jalnevik.jswj.ui.user.setting;

import mvp.BaseView;

import java.io.File;

public class SettingContract {

    public interface SettingView extends BaseView {

        void showHeadImage(String url);

        /**
         * 退出登录成功
         */
        void onExitSuccess();
    }

    public interface SettingPresenter {

        void uploadAvatar(File file);

        void updateHeadPic(String picUrl);

        void outLogin();
    }

}
