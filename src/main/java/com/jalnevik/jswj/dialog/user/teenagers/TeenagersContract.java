/*
 * Pairs the teenager-mode dialog's callbacks with the presenter calls that enable or disable the
 * mode using a password.
 */
package com.jalnevik.jswj.dialog.user.teenagers;

import mvp.BaseView;

public class TeenagersContract {
    public interface TeenagersView extends BaseView {

        void onTeenagersModeEnabled();

        void onPasswordChecked(String password);
    }

    public interface TeenagersApi {

        void enableTeenagersMode(String password);

        void disableTeenagersMode(String password);
    }
}
