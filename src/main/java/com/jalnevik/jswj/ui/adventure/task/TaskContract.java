/*
 * Declares the agreed calls between the adventure task screen's presenter and its view, with
 * TaskPresenter listing the requests the view can ask for and TaskView listing the callbacks that
 * deliver results or errors. The request side covers task lists, config, progress and status,
 * sign, develop and invite data, actions, completion, claiming rewards, history and details. Each
 * load on the view side takes its result beans, such as TaskBaseBean, TaskSignBaseBean or
 * DepositBean, and failures arrive as a message through onTaskError. Nothing here implements
 * either side.
 */
package com.jalnevik.jswj.ui.adventure.task;

import mvp.BaseView;

import com.jalnevik.jswj.bean.adventure.TaskBaseBean;
import com.jalnevik.jswj.bean.adventure.TaskBean;
import com.jalnevik.jswj.bean.adventure.TaskDevelopBaseBean;
import com.jalnevik.jswj.bean.adventure.TaskInviteBaseBean;
import com.jalnevik.jswj.bean.adventure.TaskSignBaseBean;
import com.jalnevik.jswj.bean.deposit.DepositBean;

import java.util.List;

public class TaskContract {

    public interface TaskPresenter {

        void requestTaskList(int position);

        void requestTaskConfig();

        void requestTaskProgress(int taskId, int completeFlag);

        void requestPointsOverview();

        void requestTaskStatus(int status, int taskStatus);

        void requestInviteInfo();

        void getSignInfo();

        void getSignReceive(int id, int type);

        void getTaskDevelop();

        void getTaskDevelopReceive(int id, int type);

        void getTaskInviteReceive(int id, String value);

        void requestTaskAction(int mTaskId, int mCompleteFlag, String action);

        void requestTaskComplete(int mTaskId, int mTaskScoreType);


        void requestTaskHistory();

        void requestTaskReceive(int mTaskId, int mTaskScoreType, String outSn);

        void requestTaskDetail(int id);

        void requestUserTasks();

    }

    /**
     * Extends BaseView, so an implementation must also supply every BaseView member.
     */
    public interface TaskView extends BaseView {

        void onTaskBaseLoaded(TaskBaseBean bean);

        void onTaskReceived(TaskBean task, int taskType);

        void onTaskProgressUpdated(TaskBean task, int progress, int completeFlag);

        void onTaskBaseRefreshed(TaskBaseBean bean);

        void onInviteTasksLoaded(int expTotal, TaskInviteBaseBean bean);

        void onTaskError(String message);

        void onTaskStatusChanged(TaskBean task, int taskStatus, String remark);

        void onTaskActionResult(int taskType, int taskId, String action, TaskBean task);

        void onTaskRewardChanged(TaskBean task, int newCoins, int newPoints);

        void onDepositLoaded(DepositBean bean);

        void onDevelopTasksLoaded(TaskDevelopBaseBean bean);

        void onTaskBaseUpdated(TaskBaseBean value);

        /**
         * Delivers three text values and four counters together with the whole sign bean in one
         * call.
         */
        void onSignInfoLoaded(String text, String subText, String extraText, int index, int total, int success, int left, TaskSignBaseBean bean);

        void onTaskListLoaded(List<TaskBean> mList);
    }
}
