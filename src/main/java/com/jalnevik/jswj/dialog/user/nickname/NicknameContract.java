/*
 * Declares the view callback and the presenter entry point that connect the nickname dialog to its
 * presenter.
 */
package com.jalnevik.jswj.dialog.user.nickname;

import mvp.BaseView;

public class NicknameContract {
    public interface View2 extends BaseView {
        void onNicknameSaved(String nickname);
    }

    public interface Presenter {
        void submitNickname(String nickname);
    }
}
