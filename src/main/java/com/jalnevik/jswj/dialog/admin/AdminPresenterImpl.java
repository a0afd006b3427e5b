/*
 * The presenter sends each admin call to an absolute URL built from AppConstants.htUrl, going
 * through the shared HttpManager API. Subscriptions go through BasePresenter2.subscribe. The
 * view's loading dialog is shown on start and hidden on either result. The four removal calls
 * share one subscriber that toasts and notifies the view on success. The tip lookup returns its
 * text to showLevelTip.
 */
package com.jalnevik.jswj.dialog.admin;

import com.google.gson.JsonNull;

import mvp.BasePresenter2;

import app.config.AppConstants;
import rx.Observable;

import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

/**
 * 管理员请求走管理后台 AppConstants.htUrl。
 */
public class AdminPresenterImpl extends BasePresenter2<AdminContract.AdminView> implements AdminContract.AdminPresenter {

    @Override
    public void loadLevelTip(int level, int macType, String mac) {
        // htUrl is read on each call, so it reflects any server override applied at startup.
        subscribe(HttpManager.getApi().getGameLevelTip(AppConstants.htUrl + "admin/game/level/tip", macType, mac),
                new HttpSubscriber<String>() {
                    @Override
                    public void _onError(String msg, int code) {
                        super._onError(msg, code);
                        // msg is either the server's info text or the generic network error string
                        // from HttpSubscriber.
                        view.hideLoading();
                        view.showToast(msg);
                    }

                    @Override
                    public void _onStart() {
                        super._onStart();
                        view.showLoading();
                    }

                    @Override
                    public void _onNext(String tip) {
                        super._onNext(tip);
                        view.hideLoading();
                        // Passes back the level this request was made with, so the dialog can pair
                        // the tip with its level.
                        view.showLevelTip(level, tip);
                    }
                });
    }

    @Override
    public void remove(int macType, String mac, String gameType, int roomGroup, String userSeat, String delUserId) {
        // delUserId can be "", which AdminDialog sends for the player on the given seat.
        request(HttpManager.getApi().getGameRemove(AppConstants.htUrl + "admin/game/remove", macType, mac, gameType,
                roomGroup, userSeat, delUserId));
    }

    @Override
    public void removeById(int macType, String mac, String gameType, int roomGroup, String delUserId) {
        request(HttpManager.getApi().getGameRemoveID(AppConstants.htUrl + "admin/game/remove/id", macType, mac, gameType,
                roomGroup, delUserId));
    }

    @Override
    public void removeByLevel(int macType, String mac, String gameType, String roomGroup, String gameLevel) {
        request(HttpManager.getApi().getGameRemoveLevel(AppConstants.htUrl + "admin/game/remove/level", macType, mac,
                gameType, roomGroup, gameLevel));
    }

    @Override
    public void removeBySeats(int macType, String mac, String gameType, int roomGroup, String userSeat) {
        request(HttpManager.getApi().getGameRemoveMore(AppConstants.htUrl + "admin/game/remove/more", macType, mac,
                gameType, roomGroup, userSeat));
    }

    // 下分请求：成功提示并通知面板，失败提示服务器的原因
    private void request(Observable<?> observable) {
        // The JsonNull type means the success payload is ignored; only the fact of success
        // matters.
        subscribe(observable, new HttpSubscriber<JsonNull>() {
            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                view.showToast(msg);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(JsonNull data) {
                super._onNext(data);
                view.hideLoading();
                view.showToast("下分成功");
                // Called after the toast, so the view can close its level confirmation.
                view.onRemoved();
            }
        });
    }
}
