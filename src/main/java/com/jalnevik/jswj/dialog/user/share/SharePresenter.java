/*
 * Turns a title and text into a personalised share link with two chained requests.
 * requestShareLink fetches the user's base share URL and adds a task query chosen by type;
 * requestInviteLink then fetches the invite code and appends code, app type, channel, nickname and
 * picture parameters. Every path ends in the view's showShareDialog, with empty strings marking a
 * failed step. The loading indicator is raised once by the first request and cleared by whichever
 * callback finishes the chain.
 */
package com.jalnevik.jswj.dialog.user.share;

import android.net.Uri;
import android.text.TextUtils;

import mvp.BasePresenter2;

import util.Analytics;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.adventure.TaskInviteBaseBean;
import com.jalnevik.jswj.bean.user.UserBaseBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

public class SharePresenter extends BasePresenter2<ShareContract.ShareView> implements ShareContract.ShareApi {

    @Override
    public void requestShareLink(int type, String shareTitle, String shareText) {
        subscribe(HttpManager.getApi().getUserLevel(),new HttpSubscriber<UserBaseBean>(){
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(UserBaseBean data) {
                super._onNext(data);
                // A missing body or an empty base URL ends the chain here with an empty URL, which
                // the dialog treats as failure.
                if (data == null || TextUtils.isEmpty(data.tomShareUrl)){
                    view.hideLoading();
                    view.showShareDialog("",shareTitle,shareText,"");
                }else {
                    // Type 2 adds task=2 and type 3 adds task=1; any other type, such as the 0
                    // used for invites, keeps the bare URL. Loading stays up because the next
                    // request has no start hook.
                    if (type == 2){
                        //签到
                        requestInviteLink(data.tomShareUrl+"?task=2",shareTitle,shareText);
                    }else if (type == 3){
                        requestInviteLink(data.tomShareUrl+"?task=1",shareTitle,shareText);
                    }else {
                        requestInviteLink(data.tomShareUrl,shareTitle,shareText);
                    }
                }
            }

            @Override
            public void _onError(String msg, int type) {
                super._onError(msg, type);
                view.hideLoading();
                view.showToast(msg);
                view.showShareDialog("",shareTitle,shareText,"");
            }
        });
    }

    @Override
    public void requestInviteLink(String shareUrl, String shareTitle, String shareText) {
        subscribe(HttpManager.getApi().getTaskInvite(1, 1), new HttpSubscriber<TaskInviteBaseBean>() {
            @Override
            public void _onNext(TaskInviteBaseBean data) {
                super._onNext(data);
                view.hideLoading();
                if (data == null || TextUtils.isEmpty(data.selfInviteCode)) {
                    view.showToast(R.string.user_share_error);
                    view.showShareDialog(shareUrl, shareTitle, shareText, "");
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(shareUrl);
                    // The separator depends on whether a query already exists: base B with type 2
                    // gives B?task=2&code=C, while type 0 gives B?code=C.
                    if (shareUrl.contains("?")) {
                        builder.append("&code=");
                        builder.append(data.selfInviteCode);
                    } else {
                        builder.append("?code=");
                        builder.append(data.selfInviteCode);
                    }

                    // A ? is always present after the step above, so the remaining parameters use
                    // &.
                    builder.append("&appType=").append(App.getInstance().getChannelCode()).append("&channel=2");
                    String nickName = Analytics.get("user_key_nickname");
                    // Nickname and picture are read from Analytics and percent-encoded so spaces
                    // or & inside them cannot split the query.
                    builder.append("&nickName=").append(Uri.encode(nickName));
                    String userPic = Analytics.get("user_key_userpic");
                    builder.append("&userPic=").append(Uri.encode(userPic));

                    view.showShareDialog(builder.toString(), shareTitle, shareText, data.selfInviteCode);
                }
            }

            @Override
            public void _onError(String msg, int type) {
                super._onError(msg, type);
                view.hideLoading();
                view.showToast(msg);
                view.showShareDialog(shareUrl, shareTitle, shareText, "");
            }
        });
    }
}
