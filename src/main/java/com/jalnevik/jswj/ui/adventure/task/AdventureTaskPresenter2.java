/*
 * Loads adventure task data over HTTP and reshapes each response into display fields before
 * handing it to the view. Every method passes a request from HttpManager.getApi() to subscribe
 * with an HttpSubscriber whose _onNext and _onError callbacks reach mView. List requests mutate
 * the returned beans in place, setting icons, receive types, level flags, titles and progress,
 * then pass the whole bean on. Receive requests share one shape: showLoading on start, hideLoading
 * on result or error, a toast for a null body, otherwise a view callback echoing the request
 * arguments. requestTaskReceive routes a receive by type to one of four of these.
 */
package com.jalnevik.jswj.ui.adventure.task;

import android.text.TextUtils;

import mvp.BasePresenter2;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.adventure.TaskBaseBean;
import com.jalnevik.jswj.bean.adventure.TaskBean;
import com.jalnevik.jswj.bean.adventure.TaskDevelopBaseBean;
import com.jalnevik.jswj.bean.adventure.TaskDevelopBean;
import com.jalnevik.jswj.bean.adventure.TaskInviteBaseBean;
import com.jalnevik.jswj.bean.adventure.TaskInviteBean;
import com.jalnevik.jswj.bean.adventure.TaskSignBaseBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;
import com.jalnevik.jswj.utils.AppUtils;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * mView and subscribe come from BasePresenter2. Each callback calls its super method before its
 * own work, so the base HttpSubscriber handling runs first, and every view call happens inside a
 * subscriber callback.
 */
public class AdventureTaskPresenter2 extends BasePresenter2<TaskContract.TaskView> implements TaskContract.TaskPresenter {

    @Override
    public void getSignInfo() {
        // Marks each sign entry with an icon and a receive type, and finds the last completed day.
        // It then computes where that day's highlight sits on a seven-column grid. Nothing reaches
        // the view when the body is null.
        subscribe(HttpManager.getApi().getSignInfo(), new HttpSubscriber<TaskSignBaseBean>() {
            @Override
            public void _onNext(TaskSignBaseBean bean) {
                super._onNext(bean);
                if (bean != null) {
                    // These are the defaults when no entries arrive. An empty score means no
                    // highlight, the count is "0", complete of -1 means no completed day was
                    // found, and unit 0 means no unit drawable.
                    String signScore = "";
                    String mistakeCount = "0";
                    List<TaskBean> tomSignTasks = bean.tomSignTasks;
                    int complete = -1;
                    int unit = 0;
                    if (tomSignTasks != null && tomSignTasks.size() > 0) {
                        // The count passed to the view is the number of sign entries, as a string.
                        mistakeCount = String.valueOf(bean.tomSignTasks.size());
                        for (TaskBean taskBean : bean.tomSignTasks) {
                            // Entries are handled in list order. complete keeps the id of the last
                            // entry with completeFlag 1, so later entries are compared against the
                            // latest completed id seen so far.
                            if (taskBean.completeFlag == 1) {
                                complete = taskBean.id;
                                taskBean.mDay = -1;
                                // A completed entry that is not yet received gets receive type 3
                                // and score "0". That score is non-empty, so it still lets the
                                // highlight be placed.
                                if (taskBean.receiveFlag == 0) {
                                    taskBean.mSignReceive = 0;
                                    taskBean.mSignIcon = R.drawable.ic7_ad5;
                                    taskBean.mReceiveType = 3;
                                    signScore = "0";
                                } else if (taskBean.receiveAgainFlag == 0) {
                                    taskBean.mSignReceive = 1;
                                    taskBean.mReceiveType = 2;
                                    signScore = taskBean.taskScore;
                                    if (taskBean.taskScoreType == 1) {
                                        unit = R.drawable.zc_coin;
                                        taskBean.mSignIcon = R.drawable.ic7_ad6;
                                    } else {
                                        unit = R.drawable.zc_score;
                                        taskBean.mSignIcon = R.drawable.ic7_ad7;
                                    }
                                } else {
                                    taskBean.mSignReceive = 0;
                                    taskBean.mSignIcon = R.drawable.ic7_ad2;
                                    taskBean.mReceiveType = 0;
                                }
                            } else if (complete != -1 && taskBean.id > complete) {
                                taskBean.mDay = taskBean.id;
                                taskBean.mSignReceive = 0;
                                taskBean.mSignIcon = R.drawable.ic7_ad1;
                                taskBean.mReceiveType = 0;
                            } else {
                                taskBean.mDay = -1;
                                taskBean.mSignReceive = 0;
                                if (taskBean.receiveFlag == 0) {
                                    if (taskBean.repairSignFlag == 1) {
                                        taskBean.mSignIcon = R.drawable.ic7_ad3;
                                        taskBean.mReceiveType = 1;
                                    } else {
                                        taskBean.mSignIcon = R.drawable.ic7_ad4;
                                        taskBean.mReceiveType = -1;
                                    }
                                } else {
                                    taskBean.mSignIcon = R.drawable.ic7_ad2;
                                    taskBean.mReceiveType = 0;
                                }
                            }
                        }
                    }
                    // Cell size in pixels is the screen width minus the dimen_77dp dimension,
                    // split across 7 columns and truncated. If that dimension resolves to 231px on
                    // a 1080px screen, (1080 - 231) / 7 = 121.28, so 121.
                    int width = (int) ((AppUtils.getScreenWidth(App.getInstance()) - getPixelSize(R.dimen.dimen_77dp))/7f);
                    // Both offsets read the same dimension. top30 is subtracted from horizontal
                    // offsets and bottom30 from the row height.
                    int top30 = getPixelSize(R.dimen.dimen_6dp);
                    int bottom30 = getPixelSize(R.dimen.dimen_6dp);
                    // day is the zero-based grid index of the completed id, so complete 10 gives
                    // day 9. An empty signScore forces -1, and so does a completed id of 0; either
                    // leaves both margins at -1.
                    int day = TextUtils.isEmpty(signScore) ? -1 : complete - 1;
                    int leftMargin = -1;
                    int topMargin = -1;
                    // 按每行7格计算当前签到日所在的行列偏移
                    if (day != -1) {
                        // Each branch is one row of seven, with row = day / 7 and column = day %
                        // 7. Column 0 sits at left 0, other columns at column * width - top30, and
                        // the row at row * (width - bottom30). With width 121 and an 18px
                        // dimension, day 9 is row 1, column 2, giving left 2*121-18 = 224 and top
                        // 121-18 = 103.
                        if (day <= 6) {
                            leftMargin = day == 0 ? 0 : day * width - top30;
                            topMargin = 0;
                        } else if (day <= 13) {
                            leftMargin = day == 7 ? 0 : (day - 7) * width - top30;
                            topMargin = width - bottom30;
                        } else if (day <= 20) {
                            leftMargin = day == 14 ? 0 : (day - 14) * width - top30;
                            topMargin = 2 * (width - bottom30);
                        } else if (day <= 27) {
                            leftMargin = day == 21 ? 0 : (day - 21) * width - top30;
                            topMargin = 3 * (width - bottom30);
                        } else if (day <= 34) {
                            leftMargin = day == 28 ? 0 : (day - 28) * width - top30;
                            topMargin = 4 * (width - bottom30);
                        } else {
                            leftMargin = -1;
                            topMargin = -1;
                        }
                    }
                    // totalSignDays comes straight from the response. The bean is passed along
                    // with its mutated entries.
                    mView.onSignInfoLoaded(bean.totalSignDays, mistakeCount, signScore, unit, leftMargin, topMargin, complete, bean);
                }
            }
        });
    }

    @Override
    public void getSignReceive(int signId, final int lastDay) {
        // lastDay is sent to the API and echoed back to onTaskProgressUpdated together with
        // signId.
        subscribe(HttpManager.getApi().getSignReceive(signId, lastDay), new HttpSubscriber<TaskBean>() {

            @Override
            public void _onStart() {
                super._onStart();
                mView.showLoading();
            }

            @Override
            public void _onNext(TaskBean bean) {
                super._onNext(bean);
                // hideLoading runs before the null check, so the indicator closes in both
                // outcomes.
                mView.hideLoading();
                if (bean == null) {
                    mView.showToast(R.string.adventure_error);
                } else {
                    mView.onTaskProgressUpdated(bean, signId, lastDay);
                }
            }

            @Override
            public void _onError(String message, int statusCode) {
                super._onError(message, statusCode);
                mView.hideLoading();
                // Status 10001 goes to onTaskError, and only when the message is non-empty; an
                // empty message leaves nothing shown beyond closing the loading indicator. Any
                // other status goes to showError.
                if (statusCode == 10001) {
                    if (!TextUtils.isEmpty(message)) {
                        mView.onTaskError(message);
                    }
                } else {
                    mView.showError(message);
                }
            }
        });
    }

    @Override
    public void getTaskDevelop() {
        // Loads growth levels and flags each one against the user's level. The view still gets the
        // bean when fundList is empty or null.
        subscribe(HttpManager.getApi().getTaskDevelop(), new HttpSubscriber<TaskDevelopBaseBean>() {
            @Override
            public void _onNext(TaskDevelopBaseBean bean) {
                super._onNext(bean);
                if (bean != null) {
                    List<TaskDevelopBean> fundList = bean.fundList;
                    if (fundList != null && fundList.size() > 0) {
                        for (int i = 0; i < bean.fundList.size(); i ++) {
                            TaskDevelopBean taskDevelopBean = bean.fundList.get(i);
                            // When the user's level equals this entry's rule, mLevelBig is 1 and
                            // mLevelSmall 0. mLevelFirst is -1 at index 0 and 0 elsewhere.
                            if (bean.userLevel == taskDevelopBean.taskRules) {
                                taskDevelopBean.mLevelFirst = i == 0 ? -1 : 0;
                                taskDevelopBean.mLevelBig = 1;
                                taskDevelopBean.mLevelSmall = 0;
                            } else if (bean.userLevel < taskDevelopBean.taskRules) {
                                taskDevelopBean.mLevelFirst = i == 0 ? 1 : 0;
                                taskDevelopBean.mLevelBig = 0;
                                taskDevelopBean.mLevelSmall = 0;
                            } else {
                                // When the user is above this rule, mLevelBig is 1, and
                                // mLevelSmall is 1 only if the next entry's rule is still above
                                // the user. With rules 1, 5, 10 and userLevel 7: index 0 gets
                                // small 0 (7 is not below 5), index 1 gets small 1 (7 is below
                                // 10), and index 2 takes the branch above.
                                taskDevelopBean.mLevelFirst = i == 0 ? -1 : 0;
                                taskDevelopBean.mLevelBig = 1;
                                if (i == bean.fundList.size() - 1) {
                                    // 当前level是最后一项
                                    taskDevelopBean.mLevelSmall = 0;
                                } else {
                                    // 当前level不是最后一项，则比较用户等级与下一项的taskRules
                                    if (bean.userLevel < bean.fundList.get(i + 1).taskRules) {
                                        // An equal next rule is not above the user. So a user
                                        // exactly on a rule gets mLevelSmall 0 on the previous
                                        // entry and mLevelBig on the matching one.
                                        taskDevelopBean.mLevelSmall = 1;
                                    } else {
                                        taskDevelopBean.mLevelSmall = 0;
                                    }
                                }
                            }
                        }
                    }
                    mView.onDevelopTasksLoaded(bean);
                }
            }
        });
    }

    @Override
    public void getTaskDevelopReceive(int taskId, final int position) {
        // The result goes to onTaskRewardChanged with taskId and position. Unlike getSignReceive,
        // every error status goes straight to showError.
        subscribe(HttpManager.getApi().getTaskDevelopReceive(taskId, position), new HttpSubscriber<TaskBean>() {

            @Override
            public void _onStart() {
                super._onStart();
                mView.showLoading();
            }

            @Override
            public void _onNext(TaskBean bean) {
                super._onNext(bean);
                mView.hideLoading();
                if (bean == null) {
                    mView.showToast(R.string.adventure_total_error);
                } else {
                    mView.onTaskRewardChanged(bean, taskId, position);
                }
            }

            @Override
            public void _onError(String message, int statusCode) {
                super._onError(message, statusCode);
                mView.hideLoading();
                mView.showError(message);
            }
        });
    }

    @Override
    public void getTaskInviteReceive(final int position, String openId) {
        // Both position and openId are sent and are echoed back to onTaskStatusChanged with the
        // bean.
        subscribe(HttpManager.getApi().getTaskInviteReceive(position, openId), new HttpSubscriber<TaskBean>() {

            @Override
            public void _onStart() {
                super._onStart();
                mView.showLoading();
            }

            @Override
            public void _onNext(TaskBean bean) {
                super._onNext(bean);
                mView.hideLoading();
                if (bean == null) {
                    mView.showToast(R.string.adventure_total_error);
                } else {
                    mView.onTaskStatusChanged(bean, position, openId);
                }
            }

            @Override
            public void _onError(String message, int statusCode) {
                super._onError(message, statusCode);
                mView.hideLoading();
                mView.showError(message);
            }
        });
    }

    @Override
    public void requestTaskAction(final int type, final int id, final String route) {
        // Posts to a full URL built from AppConstants.gameUrl, with fixed value 3 and the id. The
        // type argument is not sent; the result is tagged 2 and carries route back to
        // onTaskActionResult.
        subscribe(HttpManager.getApi().getTaskCoinReceive(AppConstants.gameUrl + "game/task/v1/user/receive", 3, id), new HttpSubscriber<TaskBean>() {
            @Override
            public void _onStart() {
                super._onStart();
                mView.showLoading();
            }

            @Override
            public void _onNext(TaskBean bean) {
                super._onNext(bean);
                mView.hideLoading();
                if (bean == null) {
                    mView.showToast(R.string.adventure_total_error);
                } else {
                    mView.onTaskActionResult(2, id, route, bean);
                }
            }

            @Override
            public void _onError(String message, int statusCode) {
                super._onError(message, statusCode);
                mView.hideLoading();
                mView.showError(message);
            }
        });
    }

    @Override
    public void requestTaskComplete(final int type, final int id) {
        // Reported to onTaskActionResult with tag 0 and an empty route. requestTaskProgress and
        // requestTaskStatus make the same getTaskReceive request and differ only in the tag, 1 and
        // 5.
        subscribe(HttpManager.getApi().getTaskReceive(id), new HttpSubscriber<TaskBean>() {
            @Override
            public void _onStart() {
                super._onStart();
                mView.showLoading();
            }

            @Override
            public void _onNext(TaskBean bean) {
                super._onNext(bean);
                mView.hideLoading();
                if (bean == null) {
                    mView.showToast(R.string.adventure_total_error);
                } else {
                    mView.onTaskActionResult(0, id, "", bean);
                }
            }

            @Override
            public void _onError(String message, int statusCode) {
                super._onError(message, statusCode);
                mView.hideLoading();
                mView.showError(message);
            }
        });
    }

    @Override
    public void requestTaskDetail(final int type) {
        // The second argument is fixed at 5. The reward terms of the template tasks are copied
        // onto every invited-user entry.
        subscribe(HttpManager.getApi().getTaskInvite(type, 5), new HttpSubscriber<TaskInviteBaseBean>() {
            @Override
            public void _onNext(TaskInviteBaseBean bean) {
                super._onNext(bean);
                if (bean != null) {
                    List<TaskInviteBean> taskInviteBeans = bean.taskList;
                    // Templates are picked by position 0 to 3 in taskList, not by content. A null
                    // or shorter list leaves the later templates null, and their fields on the
                    // user entries stay unset.
                    TaskInviteBean registerTask = getInviteTask(taskInviteBeans, 0);
                    TaskInviteBean dayTask = getInviteTask(taskInviteBeans, 1);
                    TaskInviteBean vipTask = getInviteTask(taskInviteBeans, 2);
                    TaskInviteBean allTask = getInviteTask(taskInviteBeans, 3);
                    List<TaskInviteBean> userInviteBeans = bean.userInvites;
                    if (userInviteBeans != null && userInviteBeans.size() > 0) {
                        for (TaskInviteBean userInviteBean : bean.userInvites) {
                            if (registerTask != null) {
                                userInviteBean.mCodeTaskTitle = registerTask.taskTitle;
                                userInviteBean.mCodeTaskScore = registerTask.taskScore;
                                userInviteBean.mCodeScoreType = registerTask.taskScoreType;
                            }
                            if (dayTask != null) {
                                userInviteBean.mDayTaskTitle = dayTask.taskTitle;
                                userInviteBean.mDayTaskScore = dayTask.taskScore;
                                userInviteBean.mDayScoreType = dayTask.taskScoreType;
                            }
                            if (vipTask != null) {
                                userInviteBean.mVipTaskTitle = vipTask.taskTitle;
                                userInviteBean.mVipTaskScore = vipTask.taskScore;
                                userInviteBean.mVipScoreType = vipTask.taskScoreType;
                            }
                            // The overall template decides the status title. finishAll 0 with
                            // inDeadLine 0 gets the pending text, finishAll 0 otherwise gets the
                            // failed text, and any other finishAll gets the success text. Its
                            // score and score type replace the entry's own.
                            if (allTask != null) {
                                if (userInviteBean.finishAll == 0) {
                                    if (userInviteBean.inDeadLine == 0) {
                                        userInviteBean.taskTitle = "完成以上任务即为邀请成功";
                                    } else {
                                        userInviteBean.taskTitle = "任务失败";
                                    }
                                } else {
                                    // finishAll!=0则表示邀请成功
                                    userInviteBean.taskTitle = "邀请成功";
                                }
                                userInviteBean.taskScore = allTask.taskScore;
                                userInviteBean.taskScoreType = allTask.taskScoreType;
                            }
                            // 已邀请成功
                            if (userInviteBean.register == 2 && userInviteBean.totalLoginThree == 2 && userInviteBean.isVip == 2 && userInviteBean.finishAll == 2) {
                                // All four stages equal to 2 overrides any title set above and
                                // switches the row to item type 1. This check runs even when no
                                // overall template exists.
                                userInviteBean.taskTitle = "已邀请成功";
                                userInviteBean.mItemType = 1;
                            } else {
                                userInviteBean.mItemType = 0;
                            }
                        }
                    }
                    // The requested type is passed back with the mutated bean.
                    mView.onInviteTasksLoaded(type, bean);
                }
            }
        });
    }

    @Override
    public void requestTaskList(final int id) {
        // Reuses the sign receive endpoint with lastDay fixed at 4, and reports to onTaskReceived
        // with the id.
        subscribe(HttpManager.getApi().getSignReceive(id, 4), new HttpSubscriber<TaskBean>() {

            @Override
            public void _onStart() {
                super._onStart();
                mView.showLoading();
            }

            @Override
            public void _onNext(TaskBean bean) {
                super._onNext(bean);
                mView.hideLoading();
                if (bean == null) {
                    mView.showToast(R.string.adventure_total_error);
                } else {
                    mView.onTaskReceived(bean, id);
                }
            }

            @Override
            public void _onError(String message, int statusCode) {
                super._onError(message, statusCode);
                mView.hideLoading();
                mView.showError(message);
            }
        });
    }

    @Override
    public void requestTaskConfig() {
        // Task lists come from getTaskInfo with a category argument. Here 5 tags each task mType
        // 5; requestTaskHistory uses 3 with mType 0, and requestUserTasks uses 4 with mType 1.
        // Each task gets setProgress after its mType is set, and each method has its own view
        // callback.
        subscribe(HttpManager.getApi().getTaskInfo(5), new HttpSubscriber<TaskBaseBean>() {
            @Override
            public void _onNext(TaskBaseBean bean) {
                super._onNext(bean);
                if (bean != null) {
                    List<TaskBean> userTasks = bean.userTaskList;
                    if (userTasks != null && userTasks.size() > 0) {
                        for (TaskBean userTask : bean.userTaskList) {
                            userTask.mType = 5;
                            userTask.setProgress();
                        }
                    }
                    mView.onTaskBaseRefreshed(bean);
                }
            }
        });
    }

    @Override
    public void requestTaskHistory() {
        subscribe(HttpManager.getApi().getTaskInfo(3), new HttpSubscriber<TaskBaseBean>() {
            @Override
            public void _onNext(TaskBaseBean bean) {
                super._onNext(bean);
                if (bean != null) {
                    List<TaskBean> userTasks = bean.userTaskList;
                    if (userTasks != null && userTasks.size() > 0) {
                        for (TaskBean userTask : bean.userTaskList) {
                            userTask.mType = 0;
                            userTask.setProgress();
                        }
                    }
                    mView.onTaskBaseLoaded(bean);
                }
            }
        });
    }

    @Override
    public void requestTaskProgress(final int type, final int id) {
        subscribe(HttpManager.getApi().getTaskReceive(id), new HttpSubscriber<TaskBean>() {

            @Override
            public void _onStart() {
                super._onStart();
                mView.showLoading();
            }

            @Override
            public void _onNext(TaskBean bean) {
                super._onNext(bean);
                mView.hideLoading();
                if (bean == null) {
                    mView.showToast(R.string.adventure_total_error);
                } else {
                    mView.onTaskActionResult(1, id, "", bean);
                }
            }

            @Override
            public void _onError(String message, int statusCode) {
                super._onError(message, statusCode);
                mView.hideLoading();
                mView.showError(message);
            }
        });
    }

    @Override
    public void requestTaskReceive(int type, int id, String route) {
        // Types 0, 1 and 5 all call getTaskReceive and differ only in the tag they report. Type 2
        // uses the coin endpoint and route. Any other type sends nothing and gives no feedback.
        if (type == 0) {
            requestTaskComplete(type, id);
        } else if (type == 1) {
            requestTaskProgress(type, id);
        } else if (type == 2) {
            // 金币
            requestTaskAction(type, id, route);
        } else if (type == 5) {
            requestTaskStatus(type, id);
        }
    }

    @Override
    public void requestPointsOverview() {
        // Reuses the growth endpoint but reads only its charge part. Only the null and error
        // branches call hideLoading; on success the charge goes to onDepositLoaded.
        subscribe(HttpManager.getApi().getTaskDevelop(), new HttpSubscriber<TaskDevelopBaseBean>() {

            @Override
            public void _onStart() {
                super._onStart();
                mView.showLoading();
            }

            @Override
            public void _onNext(TaskDevelopBaseBean bean) {
                super._onNext(bean);
                // A null bean and a null charge end in the same toast.
                if (bean != null && bean.charge != null) {
                    mView.onDepositLoaded(bean.charge);
                } else {
                    mView.hideLoading();
                    mView.showToast(R.string.play_task_develop);
                }
            }

            @Override
            public void _onError(String message, int statusCode) {
                super._onError(message, statusCode);
                mView.hideLoading();
                mView.showError(message);
            }
        });
    }

    @Override
    public void requestTaskStatus(final int type, final int id) {
        subscribe(HttpManager.getApi().getTaskReceive(id), new HttpSubscriber<TaskBean>() {

            @Override
            public void _onStart() {
                super._onStart();
                mView.showLoading();
            }

            @Override
            public void _onNext(TaskBean bean) {
                super._onNext(bean);
                mView.hideLoading();
                if (bean == null) {
                    mView.showToast(R.string.adventure_total_error);
                } else {
                    mView.onTaskActionResult(5, id, "", bean);
                }
            }

            @Override
            public void _onError(String message, int statusCode) {
                super._onError(message, statusCode);
                mView.hideLoading();
                mView.showError(message);
            }
        });
    }

    @Override
    public void requestUserTasks() {
        subscribe(HttpManager.getApi().getTaskInfo(4), new HttpSubscriber<TaskBaseBean>() {
            @Override
            public void _onNext(TaskBaseBean bean) {
                super._onNext(bean);
                if (bean != null) {
                    List<TaskBean> userTasks = bean.userTaskList;
                    if (userTasks != null && userTasks.size() > 0) {
                        for (TaskBean userTask : bean.userTaskList) {
                            userTask.mType = 1;
                            userTask.setProgress();
                        }
                    }
                    mView.onTaskBaseUpdated(bean);
                }
            }
        });
    }

    @Override
    public void requestInviteInfo() {
        // Builds one list of coin and reward tasks, coin tasks first, then fills in progress and
        // state flags for each.
        subscribe(HttpManager.getApi().getTaskCoin(1), new HttpSubscriber<TaskBaseBean>() {
            @Override
            public void _onNext(TaskBaseBean bean) {
                super._onNext(bean);
                if (bean != null) {
                    List<TaskBean> list = new ArrayList<>();
                    List<TaskBean> coinList = bean.coinList;
                    if (coinList != null && coinList.size() > 0) {
                        for (TaskBean taskBean : bean.coinList) {
                            // Only coin entries are clamped so coin never exceeds coinTask; coin
                            // 150 with coinTask 100 becomes 100. Reward entries keep their value.
                            if (taskBean.coin > taskBean.coinTask) {
                                taskBean.coin = taskBean.coinTask;
                            }
                        }
                        list.addAll(bean.coinList);
                    }
                    List<TaskBean> rewordList = bean.rewordList;
                    if (rewordList != null && rewordList.size() > 0) {
                        list.addAll(bean.rewordList);
                    }
                    if (list.size() > 0) {
                        for (TaskBean taskBean : list) {
                            taskBean.mType = 2;
                            taskBean.setTBJProgress();
                            // completeFlag becomes 1 once coin reaches coinTask, so a clamped
                            // entry counts as complete. receiveFlag mirrors the boolean taskFlag
                            // as 1 or 0. setTBJProgress runs before these two flags are set.
                            taskBean.completeFlag = taskBean.coin < taskBean.coinTask ? 0 : 1;
                            taskBean.receiveFlag = taskBean.taskFlag ? 1 : 0;
                        }
                        mView.onTaskListLoaded(list);
                    } else {
                        // When both lists are empty or null, the view gets null rather than an
                        // empty list. A null bean gives no callback at all.
                        mView.onTaskListLoaded(null);
                    }
                }
            }
        });
    }

    /**
     * Resolves a dimension resource to whole pixels for the current display through the
     * application's resources.
     */
    private int getPixelSize(int dimenResId) {
        return App.getInstance().getResources().getDimensionPixelSize(dimenResId);
    }

    /**
     * Returns the entry at index i, or null when the list is null or has no index i.
     */
    private TaskInviteBean getInviteTask(List<TaskInviteBean> inviteBeans, int i) {
        return inviteBeans != null && inviteBeans.size() > i ? inviteBeans.get(i) : null;
    }
}
