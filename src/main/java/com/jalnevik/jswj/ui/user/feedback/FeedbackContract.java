/*
 * Defines the feedback screen's contract: the presenter uploads one image file and submits the
 * form, while the view receives uploaded image URLs to show and a callback that closes the screen
 * after success.
 */
package com.jalnevik.jswj.ui.user.feedback;

import mvp.BaseView;

import java.io.File;
import java.util.List;

public class FeedbackContract {

    public interface View2 extends BaseView {
        /**
         * 显示图片
         */
        void showImages(List<String> urls);

        /**
         * 显示成功，关闭页面
         */
        void onFeedbackSuccess();
    }

    public interface Presenter {
        /**
         * 上传图片
         *
         * @param file
         */
        void uploadImage(File file);

        /**
         * 提交反馈
         * @param phone
         * @param msg
         * @param image
         */
        void feedback(String phone, String msg, String image);
    }

}
