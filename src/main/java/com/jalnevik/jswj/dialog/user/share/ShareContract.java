/*
 * Pairs the share dialog's view interface, which receives a finished link, with the presenter
 * interface that fetches that link in two steps.
 */
package com.jalnevik.jswj.dialog.user.share;

import mvp.BaseView;

public class ShareContract {
    public interface ShareView extends BaseView {

        void showShareDialog(String shareUrl, String shareTitle,
                             String shareText, String inviteCode);

    }

    public interface ShareApi {

        void requestShareLink(int type,String shareTitle, String shareText);

        void requestInviteLink(String shareUrl,String shareTitle, String shareText);

    }
}
