/*
 * Declares the calls the invite dialog makes on its presenter and the two callbacks through which
 * the presenter returns invite data and reward-claim results.
 */
package com.jalnevik.jswj.dialog.user.invite;

import mvp.BaseView;

import com.jalnevik.jswj.bean.adventure.InviteBaseBean;
import com.jalnevik.jswj.bean.adventure.TaskBean;

public class InviteContract {

    public interface InvitePresenter {

        void loadInvitedInfo(boolean showLoading);

        void receiveInviteReward(int taskIndex, String taskId);
    }

    public interface InviteView extends BaseView {
        // 收到邀请有礼成功

        void showReceiveSuccess(TaskBean taskBean, int taskIndex, String taskId);

        // 展示受邀信息
        void showInviteInfo(boolean isUser, InviteBaseBean inviteBaseBean);

    }
}
