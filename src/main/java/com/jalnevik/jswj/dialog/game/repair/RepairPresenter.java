/*
 * Sends a repair report through HttpManager's gameFeedback call and turns the request's lifecycle
 * into view calls. It shows loading on start; on error it hides loading and toasts the message; on
 * success it hides loading, toasts, then calls onFeedbackDone with the caller's type.
 */
package com.jalnevik.jswj.dialog.game.repair;

import mvp.BasePresenter2;

import com.google.gson.JsonNull;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

public class RepairPresenter extends BasePresenter2<RepairContracts.RepairView> implements RepairContracts.FeedbackSubmitter{

    @Override
    public void submitFeedback(int type, String accountId, int userId, String roomId, String content, int feedbackType) {
        // The first argument is always 2; the type parameter is not sent and only travels in the
        // closure back to onFeedbackDone.
        addSubscription(HttpManager.getApi().gameFeedback(
                2,
                accountId,
                userId,
                roomId,
                content,
                feedbackType
        ), new HttpSubscriber<JsonNull>() {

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
                view.showToast("反馈成功,工作人员将会尽快处理");
                view.onFeedbackDone(type);
            }
        });

    }
}
