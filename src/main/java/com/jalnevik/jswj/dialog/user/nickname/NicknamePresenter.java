/*
 * Sends the edited nickname to the server and handles the dialog's loading state around the
 * request. _onStart shows loading, and both the error and success paths hide it. Errors appear as
 * a toast, and success passes the server's returned name to onNicknameSaved.
 */
package com.jalnevik.jswj.dialog.user.nickname;

import android.text.TextUtils;

import mvp.BasePresenter2;

import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

public class NicknamePresenter extends BasePresenter2<NicknameContract.View2> implements NicknameContract.Presenter {

    @Override
    public void submitNickname(String nickname) {
        subscribe(HttpManager.getApi().updateHeadName("", nickname), new HttpSubscriber<String>() {
            @Override
            public void _onError(String errorMsg, int code) {
                super._onError(errorMsg, code);
                view.hideLoading();
                view.showToast(errorMsg);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(String name) {
                super._onNext(name);
                view.hideLoading();
                // A null or empty reply is replaced with the fixed placeholder, so onNicknameSaved
                // never receives an empty name.
                if (TextUtils.isEmpty(name)) {
                    name = "***";
                }
                view.onNicknameSaved(name);
            }
        });
    }
}
