/*
 * Declares the feedback dialog's two presenter requests, submitting a report and loading the
 * reasons for a game type, and the view callbacks that list those reasons and close the dialog.
 */
package com.jalnevik.jswj.dialog.game.feedback;

import mvp.BaseView;

import com.jalnevik.jswj.bean.base.BannerBean;

import java.util.List;

/**
 * @className: 游戏反馈
 */

public class FeedbackContract {

    public interface Presenter {
        void submitFeedback(String deviceId, int gameType, String reason, String content, int status);
        void loadReasons(int gameType);
    }

    public interface View2 extends BaseView {
        void showBanners(List<BannerBean> banners);
        void close();
    }

}
