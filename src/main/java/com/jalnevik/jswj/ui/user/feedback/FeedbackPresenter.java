/*
 * Talks to the server for the feedback form: uploadImage sends one file as multipart form data and
 * passes the returned URL to the view. feedback submits the message, image list and phone, then
 * closes the view on success. Both hide the loading indicator on their result and error paths.
 * Only feedback shows it itself, because for uploads the activity shows it when compression
 * starts.
 */
package com.jalnevik.jswj.ui.user.feedback;

import android.text.TextUtils;

import mvp.BasePresenter2;

import com.google.gson.JsonNull;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackPresenter extends BasePresenter2<FeedbackContract.View2> implements FeedbackContract.Presenter {

    @Override
    public void uploadImage(File file) {
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);//表单类型
            RequestBody inputBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", file.getName(), inputBody);
            // The multipart body is built only to take its single part, which is what uploadFile
            // accepts.
            MultipartBody.Part file2 = builder.build().part(0);
            addSubscription(HttpManager.getApi().uploadFile(file2,2),
                    new HttpSubscriber<String>() {
                        @Override
                        public void _onNext(String url) {
                            super._onNext(url);
                            view.hideLoading();
                            // An empty URL only hides the loading indicator and adds nothing to
                            // the list.
                            if (!TextUtils.isEmpty(url)) {
                                List<String> urls = new ArrayList<>();
                                urls.add(url);
                                view.showImages(urls);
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
            // A failure while building the request still hides the indicator, so it is not left
            // showing.
            e.printStackTrace();
            view.hideLoading();
        }
    }

    @Override
    public void feedback(String phone, String msg, String image) {
        // The API takes the message first and the phone last, unlike this method's parameter
        // order.
        addSubscription(HttpManager.getApi().feedback(msg,image,phone),
                new HttpSubscriber<JsonNull>() {
                    @Override
                    public void _onStart() {
                        super._onStart();
                        view.showLoading();
                    }

                    @Override
                    public void _onNext(JsonNull result) {
                        super._onNext(result);
                        view.hideLoading();
                        // The toast is shown before onFeedbackSuccess finishes the activity.
                        view.showToast("内容已发送成功");
                        view.onFeedbackSuccess();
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
