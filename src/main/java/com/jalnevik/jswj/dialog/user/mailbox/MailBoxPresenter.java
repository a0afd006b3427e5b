/*
 * Turns the dialog's requests into mailbox API calls and reports the results back through the
 * view. Every list request asks for 10 items of one msgType, the size the dialog uses to decide
 * whether more pages exist. loadFirstPage also delivers the unread counts and shows a loading
 * state. Reading, opening and claiming all call the same read endpoint and differ only in what
 * they do with its reply.
 */
package com.jalnevik.jswj.dialog.user.mailbox;

import mvp.BasePresenter2;

import com.jalnevik.jswj.bean.user.MailBoxBaseBean;
import com.jalnevik.jswj.bean.user.MailBoxReceiveBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

public class MailBoxPresenter extends BasePresenter2<MailBoxContract.View2> implements MailBoxContract.Presenter {

    @Override
    public void loadFirstPage(int msgType) {
        // Both outcomes call showUnreadCounts, passing null on error. The dialog is therefore
        // shown and its badges cleared even when the request fails.
        addSubscribe(HttpManager.getApi().getMailBox(msgType, 1, 10), new HttpSubscriber<MailBoxBaseBean>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onError(String message, int errorCode) {
                super._onError(message, errorCode);
                view.hideLoading();
                view.showMessage(message);
                view.showUnreadCounts(msgType, null);
            }

            @Override
            public void _onNext(MailBoxBaseBean bean) {
                super._onNext(bean);
                view.hideLoading();
                view.showUnreadCounts(msgType, bean);
            }
        });
    }

    @Override
    public void loadNoticePage(int page) {
        // Page loads override only _onNext, so they show no loading indicator. A failure makes no
        // page callback, leaving the list and the page counter unchanged. The welfare and letter
        // loaders below work the same way with msgType 2 and 3.
        addSubscribe(HttpManager.getApi().getMailBox(1, page, 10), new HttpSubscriber<MailBoxBaseBean>() {
            @Override
            public void _onNext(MailBoxBaseBean bean) {
                super._onNext(bean);
                view.showNoticePage(page, bean);
            }
        });
    }

    @Override
    public void loadWelfarePage(int page) {
        addSubscribe(HttpManager.getApi().getMailBox(2, page, 10), new HttpSubscriber<MailBoxBaseBean>() {
            @Override
            public void _onNext(MailBoxBaseBean bean) {
                super._onNext(bean);
                view.showWelfarePage(page, bean);
            }
        });
    }

    @Override
    public void loadLetterPage(int page) {
        addSubscribe(HttpManager.getApi().getMailBox(3, page, 10), new HttpSubscriber<MailBoxBaseBean>() {
            @Override
            public void _onNext(MailBoxBaseBean bean) {
                super._onNext(bean);
                view.showLetterPage(page, bean);
            }
        });
    }

    @Override
    public void readMail(int msgType, String id) {
        // On success the view is told to mark the row read and lower the badge; the reply body
        // itself is not used.
        addSubscribe(HttpManager.getApi().getMailBoxRead(id), new HttpSubscriber<MailBoxReceiveBean>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onError(String message, int errorCode) {
                super._onError(message, errorCode);
                view.hideLoading();
                view.showMessage(message);
            }

            @Override
            public void _onNext(MailBoxReceiveBean mailBoxReceiveBean) {
                super._onNext(mailBoxReceiveBean);
                view.hideLoading();
                view.showMessage("已阅读");
                view.markMailRead(msgType, id);
            }
        });
    }

    @Override
    public void openMail(int msgType, String id, int readFlag, String url) {
        // An already-read message skips the read call and opens at once. An unread one opens only
        // after the read call succeeds, so on failure the error message is shown and nothing
        // opens.
        if (readFlag == 1) {  // 已读未读标记 0-未读 1-已读
            view.onMailOpened(msgType, id, url);
        } else {
            addSubscribe(HttpManager.getApi().getMailBoxRead(id), new HttpSubscriber<MailBoxReceiveBean>() {
                @Override
                public void _onStart() {
                    super._onStart();
                    view.showLoading();
                }

                @Override
                public void _onError(String message, int errorCode) {
                    super._onError(message, errorCode);
                    view.hideLoading();
                    view.showMessage(message);
                }

                @Override
                public void _onNext(MailBoxReceiveBean bean) {
                    super._onNext(bean);
                    view.hideLoading();
                    view.onMailOpened(msgType, id, url);
                }
            });
        }
    }

    @Override
    public void receiveMailReward(int msgType, String id) {
        // The reply to the read call carries the reward. A null reply hides the loader but neither
        // marks the row nor shows a reward.
        addSubscribe(HttpManager.getApi().getMailBoxRead(id), new HttpSubscriber<MailBoxReceiveBean>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onError(String message, int errorCode) {
                super._onError(message, errorCode);
                view.hideLoading();
                view.showMessage(message);
            }

            @Override
            public void _onNext(MailBoxReceiveBean bean) {
                super._onNext(bean);
                view.hideLoading();
                if (bean != null) {
                    view.onMailRewardReceived(msgType, id, bean);
                }
            }
        });
    }
}
