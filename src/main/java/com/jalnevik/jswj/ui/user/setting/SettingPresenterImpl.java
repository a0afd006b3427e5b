/*
 * Presenter behind the settings screen's avatar and logout actions; it sends each request through
 * subscribe and reports back to the attached SettingView. The avatar chain has no _onStart of its
 * own: loading must already be on, and it is hidden at whichever step ends the chain, on success
 * or on failure. outLogin handles its own loading and calls onExitSuccess only after a successful
 * response.
 */
package com.jalnevik.jswj.ui.user.setting;

import android.text.TextUtils;

import mvp.BasePresenter2;

import com.google.gson.JsonNull;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Avatar upload is two chained requests: upload the file, then pass the returned URL to
 * updateHeadPic.
 */
public class SettingPresenterImpl extends BasePresenter2<SettingContract.SettingView> implements SettingContract.SettingPresenter {

    @Override
    public void uploadAvatar(File file) {

        try {
            // The file is wrapped in a form with a single part under the field name "file", using
            // the file's own name, and only that part is sent. For example, avatar.jpg becomes a
            // part named file with filename avatar.jpg.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", file.getName(), fileBody);
            MultipartBody.Part body = builder.build().part(0);

            subscribe(HttpManager.getApi().uploadFile(body, 1), new HttpSubscriber<String>() {
                @Override
                public void _onNext(String url) {
                    // Loading stays visible across the second request. It is hidden here only when
                    // no URL came back; otherwise updateHeadPic hides it.
                    if (!TextUtils.isEmpty(url)) {
                        updateHeadPic(url);
                    } else {
                        view.hideLoading();
                    }
                }

                @Override
                public void _onError(String msg, int code) {
                    super._onError(msg, code);
                    view.hideLoading();
                    view.showToast(msg);
                }
            });
        } catch (Exception e) {
            // Any exception while building the body or subscribing is caught here: the stack trace
            // is printed and loading is hidden, with no toast.
            e.printStackTrace();
            view.hideLoading();
        }
    }

    @Override
    public void updateHeadPic(String picUrl) {
        // The picture URL is sent with an empty second argument. The view receives the string the
        // server returns, not picUrl.
        subscribe(HttpManager.getApi().updateHeadName(picUrl, ""), new HttpSubscriber<String>() {

            @Override
            public void _onNext(String url) {
                super._onNext(url);
                view.hideLoading();

                // A null or empty response becomes "", so showHeadImage saves and loads an empty
                // URL rather than null.
                view.showHeadImage(TextUtils.isEmpty(url) ? "" : url);

            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                view.showToast(msg);
            }
        });
    }

    @Override
    public void outLogin() {
        subscribe(HttpManager.getApi().outLogin(), new HttpSubscriber<JsonNull>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(JsonNull response) {
                super._onNext(response);
                view.hideLoading();
                // onExitSuccess runs only on a successful response. On error the message is
                // toasted and the screen stays open.
                view.onExitSuccess();

            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                view.showToast(msg);
            }
        });

    }
}
