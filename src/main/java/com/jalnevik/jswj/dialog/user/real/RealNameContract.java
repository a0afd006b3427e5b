/*
 * Connects the real-name dialog to its presenter: onRealNameResult reports the account status
 * check, and onVerified reports that submitting the ID number and name succeeded.
 */
package com.jalnevik.jswj.dialog.user.real;

import mvp.BaseView;

public class RealNameContract {
    public interface View2 extends BaseView {
        void onRealNameResult(boolean verified, String idCard, String name);

        void onVerified();
    }

    public interface Presenter {
        void verifyRealName(String idCard, String name);

        void getGameReal(String idCard, String name);
    }
}
