/*
 * Fetches the invite data and claims task rewards over HttpManager, reporting back through the
 * attached InviteView. loadInvitedInfo's showLoading flag decides whether a loading indicator,
 * error messages and an empty result are surfaced. Before the data is delivered, the fourth task's
 * title is overwritten according to its state. receiveInviteReward always shows loading and
 * returns the task index and id it was given.
 */
package com.jalnevik.jswj.dialog.user.invite;

import mvp.BasePresenter2;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.adventure.InviteBaseBean;
import com.jalnevik.jswj.bean.adventure.InviteBean;
import com.jalnevik.jswj.bean.adventure.TaskBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

public class InvitePresenterImpl extends BasePresenter2<InviteContract.InviteView> implements InviteContract.InvitePresenter {

    @Override
    public void loadInvitedInfo(boolean showLoading) {
        addSubscription(HttpManager.getApi().getInvitedInfo(), new HttpSubscriber<InviteBaseBean>() {
            @Override
            public void _onError(String errMsg, int code) {
                super._onError(errMsg, code);
                view.hideLoading();
                // For a background load, an error only hides the loading indicator. A user-started
                // load also shows the message and passes null, which closes the dialog.
                if (showLoading) {
                    view.showMessage(errMsg);
                    view.showInviteInfo(true, null);
                }
            }

            @Override
            public void _onStart() {
                super._onStart();
                if (showLoading)
                    view.showLoading();
            }

            @Override
            public void _onNext(InviteBaseBean inviteBaseBean) {
                super._onNext(inviteBaseBean);
                view.hideLoading();
                // A null invite or an empty task list counts as no data. It closes the dialog only
                // for a user-started load.
                if (inviteBaseBean == null || inviteBaseBean.taskList == null || inviteBaseBean.taskList.size() <= 0) {
                    if (showLoading)
                        view.showInviteInfo(true, null);
                    return;
                }
                // The fourth task's title is picked from the same three states the dialog paints:
                // unfinished and active, unfinished and expired, or completed.
                final InviteBean taskBean = inviteBaseBean.getTaskBean(3);
                if (taskBean != null) {
                    if (taskBean.completeFlag == 0) {
                        if (inviteBaseBean.inDeadLine == 0) {
                            taskBean.taskTitle = ("完成以上任务额外获赠");
                        } else {
                            taskBean.taskTitle = ("受邀任务失败");
                        }
                    } else {
                        taskBean.taskTitle = ("受邀成功");
                    }
                }
                // 弹出
                view.showInviteInfo(showLoading, inviteBaseBean);
            }
        });
    }

    @Override
    public void receiveInviteReward(int taskIndex, String taskId) {
        addSubscription(HttpManager.getApi().getInviteReceive(taskId), new HttpSubscriber<TaskBean>() {

            @Override
            public void _onError(String errMsg, int code) {
                super._onError(errMsg, code);
                view.hideLoading();
                view.showMessage(errMsg);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(TaskBean taskBean) {
                super._onNext(taskBean);
                view.hideLoading();
                // A successful response with no body is reported through a string resource instead
                // of being treated as a claim.
                if (taskBean == null) {
                    view.showMessageRes(R.string.adventure_total_error);
                } else {
                    view.showReceiveSuccess(taskBean, taskIndex, taskId);
                }
            }
        });
    }

}
