/*
 * Supplies the feedback dialog's reason list from fixed labels per game type and sends the chosen
 * report to the server. loadReasons builds its list without any network request and calls
 * showBanners at once. submitFeedback wraps the HTTP call in show and hide loading, then toasts
 * and closes the view on success.
 */
package com.jalnevik.jswj.dialog.game.feedback;

import mvp.BasePresenter2;

import com.google.gson.JsonNull;
import com.jalnevik.jswj.bean.base.BannerBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * @className: 游戏反馈
 */

public class FeedbackPresenter extends BasePresenter2<FeedbackContract.View2> implements FeedbackContract.Presenter {

    @Override
    public void submitFeedback(String deviceId, int gameType, String reason, String content, int status) {
        // The first argument 2 is passed as it stands. The JsonNull response type means the reply
        // body carries nothing the code uses.
        subscribe(HttpManager.getApi().gameFeedback(2, deviceId, gameType, reason, content, status),
                new HttpSubscriber<JsonNull>() {
            @Override
            public void _onError(String errorMsg, int errorCode) {
                super._onError(errorMsg, errorCode);
                view.hideLoading();
                view.showToast(errorMsg);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(JsonNull result) {
                super._onNext(result);
                view.hideLoading();
                view.showToast("反馈成功,工作人员将会尽快处理");
                view.close();
            }
        });
    }

    @Override
    public void loadReasons(int gameType) {
        // A list is always passed to showBanners, even an empty one, so the dialog opens for every
        // game type.
        List<BannerBean> result = new ArrayList<>();
        // Game types 1, 9 and 10 share one list of four labels.
        if (gameType == 1 || gameType == 9 || gameType == 10) {
            result.add(new BannerBean("机器离线/无法上机"));
            result.add(new BannerBean("无法添加火药"));
            result.add(new BannerBean("视频无法显示"));
            result.add(new BannerBean("无法正常下机"));
        } else if (gameType == 2) {
            result.add(new BannerBean("机器离线/无法上机"));
            result.add(new BannerBean("娃娃太少，请补充"));
            result.add(new BannerBean("爪子无法移动，请处理"));
            result.add(new BannerBean("视频黑屏/不正"));
            result.add(new BannerBean("抓中娃娃报失败"));
        } else if (gameType == 3 || gameType == 8 || gameType == 11) {
            result.add(new BannerBean("中奖出故障，紧急！谢谢"));
            result.add(new BannerBean("机器异常/卡币"));
            result.add(new BannerBean("机器离线/无法上机"));
            result.add(new BannerBean("无法正常下机"));
            result.add(new BannerBean("投币不出币/不加积分"));
            result.add(new BannerBean("视频黑屏/不正"));
            result.add(new BannerBean("玻璃较黑，请清洁"));
        } else if (gameType == 4) {
            result.add(new BannerBean("无法正常下机"));
            result.add(new BannerBean("视频黑屏"));
            result.add(new BannerBean("其他问题"));
        } else if (gameType == 5) {
            result.add(new BannerBean("无法正常下机"));
            result.add(new BannerBean("视频黑屏"));
            result.add(new BannerBean("其他问题"));
        }
        // Any other game type, such as 6 or 7, matches no branch and yields an empty list. The
        // dialog still opens, but confirm has no row to submit.
        view.showBanners(result);
    }
}
