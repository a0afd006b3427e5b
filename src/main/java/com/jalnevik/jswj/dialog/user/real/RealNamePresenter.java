/*
 * Carries out the two-step real-name flow. verifyRealName requests the account's verification
 * status and answers only through onRealNameResult. An error or a null body counts as unverified,
 * so the dialog moves on to getGameReal. getGameReal submits the ID and name and hides the loading
 * that verifyRealName showed at its start.
 */
package com.jalnevik.jswj.dialog.user.real;

import mvp.BasePresenter2;

import com.jalnevik.jswj.bean.user.UserRzInfoBen;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

public class RealNamePresenter extends BasePresenter2<RealNameContract.View2> implements RealNameContract.Presenter {
    @Override
    public void verifyRealName(String idCard, String name) {
        // idCard and name are not part of this request; they are only carried through to the
        // callback for the follow-up request.
        subscribe(HttpManager.getApi().getUserRzInfo(""), new HttpSubscriber<UserRzInfoBen>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(UserRzInfoBen userRzInfoBen) {
                super._onNext(userRzInfoBen);
                // A null body counts as unverified; with real false, the dialog calls getGameReal
                // with the same idCard and name.
                view.onRealNameResult(userRzInfoBen != null && userRzInfoBen.real, idCard, name);
            }

            @Override
            public void _onError(String e, int code) {
                super._onError(e, code);
                // Errors get no toast here; they take the same path as an unverified result.
                view.onRealNameResult(false, idCard, name);
            }
        });
    }

    @Override
    public void getGameReal(String idCard, String name) {
        subscribe(HttpManager.getApi().getGameReal(idCard, name), new HttpSubscriber<Boolean>() {
            @Override
            public void _onError(String errorMsg, int code) {
                super._onError(errorMsg, code);
                view.hideLoading();
                view.showToast(errorMsg);
            }

            @Override
            public void _onNext(Boolean aBoolean) {
                super._onNext(aBoolean);
                // Loading is hidden whatever the answer; a false or null answer ends the flow with
                // no message while the input view stays on screen.
                view.hideLoading();
                // Only a true response leads to onVerified.
                if (Boolean.TRUE.equals(aBoolean)) {
                    view.onVerified();
                }
            }
        });
    }
}
