/*
 * Pairs the presenter calls for startup, WeChat login and account checks with the view callbacks
 * that carry their results back.
 */
package com.jalnevik.jswj.ui.lun;

import mvp.BaseView;

import com.jalnevik.jswj.bean.base.LoginUserBean;

public class LauncherContract {
    public interface LauncherPresenterApi {
        void loginWithWeChat(String openid, String unionid, String nickname, String headimgurl);

        void getUnionID(String unionid, String openid);

        void initApp();

        void checkRealName(boolean start);

        void getGameState();

        void checkSuperCard(int next);
    }

    public interface LauncherView extends BaseView {
        void onInitDone();

        void onLoginSuccess(LoginUserBean userBean);

        /**
         * Receives 1 for an expired login and 0 after a completed check chain.
         */
        void onCheckResult(int result);
    }
}
