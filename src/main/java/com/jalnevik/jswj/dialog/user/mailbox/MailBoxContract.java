/*
 * Pairs the mailbox dialog's view callbacks with the requests its presenter serves. msgType 1, 2
 * and 3 select the notice, welfare and letter tabs, and page numbers start at 1.
 */
package com.jalnevik.jswj.dialog.user.mailbox;

import mvp.BaseView;

import com.jalnevik.jswj.bean.user.MailBoxBaseBean;
import com.jalnevik.jswj.bean.user.MailBoxReceiveBean;

public class MailBoxContract {

    /**
     * These are the callbacks the presenter invokes with server results. Each show*Page call
     * receives the page number that was requested, not the next one.
     */
    public interface View2 extends BaseView {

        void showUnreadCounts(int msgType, MailBoxBaseBean bean);

        void showNoticePage(int currentPage, MailBoxBaseBean bean);

        void showWelfarePage(int currentPage, MailBoxBaseBean bean);

        void showLetterPage(int currentPage, MailBoxBaseBean bean);

        void markMailRead(int msgType, String id);

        void onMailOpened(int msgType, String id, String url);

        void onMailRewardReceived(int msgType, String id, MailBoxReceiveBean receiveBean);
    }

    /**
     * These are the requests issued by the dialog. The readFlag passed to openMail lets an
     * already-read message skip the server call.
     */
    public interface Presenter {

        void loadFirstPage(int msgType);

        void loadNoticePage(int currentPage);

        void loadWelfarePage(int currentPage);

        void loadLetterPage(int currentPage);

        void readMail(int msgType, String id);

        void openMail(int msgType, String id, int readFlag, String url);

        void receiveMailReward(int msgType, String id);
    }
}
