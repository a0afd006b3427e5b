/*
 * Sends the two phone-binding requests and turns their results into view callbacks. bindPhone
 * wraps its request in showLoading and hideLoading and, on success, reports the phone it was
 * given. sendSmsCode shows no loading indicator and reacts only to errors. maskPhone formats a
 * number for the success view.
 */
package com.jalnevik.jswj.dialog.user.real;

import android.text.TextUtils;

import mvp.BasePresenter2;

import com.google.gson.JsonNull;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

public class PhonePresenter extends BasePresenter2<PhoneContract.View2> implements PhoneContract.Presenter {

    @Override
    public void bindPhone(String phone, String code) {
        subscribe(HttpManager.getApi().bindPhone(phone, code), new HttpSubscriber<JsonNull>() {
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
            public void _onNext(JsonNull o) {
                super._onNext(o);
                view.hideLoading();
                // The phone captured from the method argument is passed on, because the JsonNull
                // body carries no data.
                view.onPhoneBound(phone);
            }
        });
    }

    @Override
    public void sendSmsCode(String phone) {
        subscribe(HttpManager.getApi().sendSmsType(phone, 2), new HttpSubscriber<JsonNull>() {
            @Override
            public void _onError(String errorMsg, int code) {
                super._onError(errorMsg, code);
                // This request never showed loading, so the error path only shows a toast.
                view.showToast(errorMsg);
            }

            @Override
            public void _onNext(JsonNull jsonNull) {
                super._onNext(jsonNull);
            }
        });
    }

    // Keeps the first three and last four digits, hiding the rest.
    public String maskPhone(String phone) {
        // Four or fewer characters come back unchanged. With five characters the kept parts
        // overlap: "12345" becomes "123****2345".
        if (TextUtils.isEmpty(phone) || phone.length() <= 4) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
