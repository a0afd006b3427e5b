/*
 * Pairs the phone-binding dialog with its presenter: the presenter sends SMS codes and binds the
 * phone, then reports the bound number back to the view.
 */
package com.jalnevik.jswj.dialog.user.real;

import mvp.BaseView;

public class PhoneContract {
    public interface View2 extends BaseView {
        void onPhoneBound(String phone);
    }

    public interface Presenter {
        void bindPhone(String phone, String code);

        void sendSmsCode(String phone);
    }
}
