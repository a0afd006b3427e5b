/*
 * Drives the adventure task screen inside MainActivity. It turns taps and tab changes into request
 * calls on an AdventureTaskPresenter2, then takes the results back through the
 * TaskContract.TaskView callbacks, which fill the inherited bindings and adapters or open reward
 * and tip dialogs. The outer tab pager has three pages: sign and VIP tasks at 0, growth fund at 1
 * and invites at 2. Two values carry state between calls: invitePage, which tracks invite paging,
 * and developAdapter.label, which onDevelopTasksLoaded sets and the fund button handler reads.
 */
package com.jalnevik.jswj.ui.adventure.task;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.adventure.TaskBaseBean;
import com.jalnevik.jswj.bean.adventure.TaskBean;
import com.jalnevik.jswj.bean.adventure.TaskDevelopBaseBean;
import com.jalnevik.jswj.bean.adventure.TaskDevelopBean;
import com.jalnevik.jswj.bean.adventure.TaskInviteBaseBean;
import com.jalnevik.jswj.bean.adventure.TaskInviteBean;
import com.jalnevik.jswj.bean.adventure.TaskSignBaseBean;
import com.jalnevik.jswj.bean.deposit.DepositBean;
import com.jalnevik.jswj.dialog.deposit.play.PlayDialog;
import com.jalnevik.jswj.dialog.other.RewardDialog;
import com.jalnevik.jswj.dialog.sign.SignPopView;
import com.jalnevik.jswj.ui.deposit.DepositActivity;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;

import app.adventure.AdventureTipDialog;
import util.DeepLinkRouter;
import util.ImageLoader;

import java.util.List;

public class AdventureTaskPresenter extends AdventureTaskBasePresenter<AdventureTaskPresenter2> implements TaskContract.TaskView {

    // Next page of the invite list to request
    public int invitePage = 1;

    /**
     * Passes the activity and container straight to the base class; no state of its own is set up
     * here.
     */
    public AdventureTaskPresenter(MainActivity mActivity, ViewGroup group) {
        super(mActivity, group);

    }

    @Override
    public void createPresenter() {
        // Every request in this class goes through this presenter field, and attachView makes this
        // object the receiver of its callbacks, so this must run before any request is made.
        presenter = new AdventureTaskPresenter2();
        presenter.attachView(this);
    }

    /**
     * Tabs 0 and 1 do nothing here. refreshCurrentPage2 is the full reload, and it restarts the
     * invite list at page 1.
     */
    @Override
    public void refreshCurrentTab() {
        // Only the third tab, index 2, matches here. It asks for page invitePage, which is the next
        // page after the last full one.
        if (rootBinding.tabPager.getCurrentItem() != 0 && rootBinding.tabPager.getCurrentItem() != 1 && rootBinding.tabPager.getCurrentItem() == 2) {
            presenter.requestTaskDetail(invitePage);
        }
    }

    @Override
    public void onSignButtonClick() {
        // Drops rapid repeat taps so the overview is not requested twice.
        if (AppUtils.isFastClick()) {
            return;
        }
        // Also reached from onConfirmTip after the growth fund buy dialog is confirmed.
        presenter.requestPointsOverview();
    }

    @Override
    public void onTaskReceived(TaskBean taskBean, int position) {
        // The row is marked received in the adapter before the reward dialog appears.
        vipSignTotalAdapter.markReceived(position);
        new RewardDialog(mActivity).showTaskScore(taskBean);
    }

    @Override
    public void onSignBeanClick(TaskBean taskBean) {
        // Only receive types 2 and 3 lead to a claim; any other type is ignored.
        if (taskBean.mReceiveType == 2 || taskBean.mReceiveType == 3) {
            presenter.getSignReceive(taskBean.id, taskBean.mReceiveType);
        }
    }

    @Override
    public void refreshCurrentPage2() {
        // Tab 0 reloads sign info and then the current VIP sub-page without delay, tab 1 reloads
        // the fund list, and tab 2 asks for invite page 1 whatever invitePage holds.
        if (rootBinding.tabPager.getCurrentItem() == 0) {
            presenter.getSignInfo();
            if (vipBinding.vipTabPager.getCurrentItem() == 0) {
                onVipPageSelected(0, false);
            } else if (vipBinding.vipTabPager.getCurrentItem() == 1) {
                onVipPageSelected(1, false);
            }
        } else if (rootBinding.tabPager.getCurrentItem() == 1) {
            presenter.getTaskDevelop();
        } else if (rootBinding.tabPager.getCurrentItem() == 2) {
            presenter.requestTaskDetail(1);
        }
    }

    @Override
    public void setAppBarExpanded(int position, boolean isDelay) {
        if (isDelay) {
            // The 100 ms delay is posted on the root view, so the refresh runs later on the UI
            // thread.
            rootBinding.getRoot().postDelayed(this::refreshCurrentPage2, 100);
        } else {
            refreshCurrentPage2();
        }
    }

    @Override
    public void onSignInfoLoaded(String pointsOverview, String signCount, String adJason, int adibransparent, int mLeft, int mTop, int todayPosition, TaskSignBaseBean taskSignBaseBean) {
        // Puts the points overview and the sign count into one formatted string.
        vipBinding.dayText.showText(String.format(getString(R.string.adventure_num_num), pointsOverview, signCount));

        vipSignAdapter.notifyDataChanged(true, taskSignBaseBean.tomSignTasks);

        vipSignAdapter.selectedId = todayPosition;
        vipSignTotalAdapter.notifyDataChanged(true, taskSignBaseBean.tomTotalSignTasks);


        // The bonus badge hides when either offset is -1 or adJason is null or empty. For example,
        // mLeft -1 with mTop 40 still gives GONE.
        if (mLeft == -1 || mTop == -1 || TextUtils.isEmpty(adJason)) {
            vipBinding.bonusLayout.setVisibility(View.GONE);
        } else {
            vipBinding.bonusLayout.setVisibility(View.VISIBLE);
            // The cast needs bonusLayout to sit in a ConstraintLayout. The badge is placed with
            // left and top margins taken from mLeft and mTop.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vipBinding.bonusLayout.getLayoutParams();
            layoutParams.leftMargin = mLeft;
            layoutParams.topMargin = mTop;
            vipBinding.bonusLayout.setLayoutParams(layoutParams);

            // The string "0" shows only the plain image. Any other value shows the arrow and icon
            // with the rate text, so "1.5" becomes "x1.5", and adibransparent is loaded as the
            // icon.
            if (TextUtils.equals("0", adJason)) {
                vipBinding.bonusArrow.setVisibility(View.INVISIBLE);
                vipBinding.bonusIcon.setVisibility(View.INVISIBLE);
                ImageLoader.load(vipBinding.bonusImage, R.drawable.ic_ad12);
            } else {
                vipBinding.bonusArrow.setVisibility(View.VISIBLE);
                vipBinding.bonusIcon.setVisibility(View.VISIBLE);
                vipBinding.bonusRateText.showText(String.format("x%s", adJason));
                ImageLoader.load(vipBinding.bonusImage, R.drawable.ic_ad10);
                ImageLoader.load(vipBinding.bonusIconView, adibransparent);
            }
        }

    }

    @Override
    public void onDevelopTasksLoaded(TaskDevelopBaseBean taskDevelopGrowthBean) {
        // With no charge the screen shows the buy prompt and label is cleared, so a later fund
        // button tap opens no buy dialog.
        if (taskDevelopGrowthBean.charge == null) {
            developBinding.fundAmountText.setVisibility(View.GONE);
            developBinding.rewardText.setVisibility(View.VISIBLE);
            developBinding.buyHint.setVisibility(View.VISIBLE);
            developBinding.fundLayout.setVisibility(View.INVISIBLE);
            developBinding.rewardText.showText(getString(R.string.adventure_develop_buy_reward));
            developAdapter.label = "";
        } else {
            developBinding.fundAmountText.setVisibility(View.VISIBLE);
            developBinding.rewardText.setVisibility(View.VISIBLE);
            developBinding.buyHint.setVisibility(View.GONE);
            developBinding.fundLayout.setVisibility(View.VISIBLE);
            // Prefixes the amount with the currency sign, so "30" shows as "¥30". The same amount
            // string is kept in label for the buy dialog.
            developBinding.fundAmountText.showText(String.format("¥%s", taskDevelopGrowthBean.charge.amount));
            developBinding.rewardText.showText(String.format(getString(R.string.adventure_develop_reward), taskDevelopGrowthBean.charge.amountScore));
            developAdapter.label = taskDevelopGrowthBean.charge.amount;
        }

        // Runs on both branches with the user level and the full fund list.
        developAdapter.updateLevelAndData(taskDevelopGrowthBean.userLevel, true, taskDevelopGrowthBean.fundList);

    }

    @Override
    public void onDevelopItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null row or a fast repeat tap ends the handler.
        TaskDevelopBean data = developAdapter.getItem(position);
        if (data == null || AppUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.base_btn_root) {
            // The base reward can be claimed, as kind 1, unless receiveOne is 2.
            if (data.receiveOne != 2) {
                presenter.getTaskDevelopReceive(data.id, 1);
            }
        } else if (id == R.id.fund_btn_root) {
            // With receiveTwo 0 the buy dialog opens only when label is non-empty. Confirming it
            // calls onConfirmTip. With receiveTwo 1 the fund reward is claimed as kind 2, and any
            // other value does nothing.
            if (data.receiveTwo == 0) {//购买成长基金
                if (!TextUtils.isEmpty(developAdapter.label)) {
                    new AdventureTipDialog(mActivity).showGrowthFundBuy(developAdapter.label, this::onConfirmTip);
                }
            } else if (data.receiveTwo == 1) {//领取成长基金
                presenter.getTaskDevelopReceive(data.id, 2);
            }
        }
    }

    @Override
    public void onTaskListLoaded(List<TaskBean> taskBeans) {
        // Fills the third day sub-tab list. onTaskBaseLoaded and onTaskBaseUpdated fill the first
        // and second.
        vipDayThirdAdapter.notifyDataChanged(true, taskBeans);

    }

    @Override
    public void onTaskBaseLoaded(TaskBaseBean mBaseBean) {


        vipDayFirstAdapter.notifyDataChanged(true, mBaseBean.userTaskList);

        // The countdown gets the server's now, the device clock and the end time, then starts.
        vipBinding.vipCountdown.setTime(mBaseBean.nowTime, System.currentTimeMillis(), mBaseBean.overTime);
        vipBinding.vipCountdown.start();

    }

    @Override
    public void onTaskBaseUpdated(TaskBaseBean mBaseBean) {

        vipDaySecondAdapter.notifyDataChanged(true, mBaseBean.userTaskList);

        vipBinding.vipCountdown.setTime(mBaseBean.nowTime, System.currentTimeMillis(), mBaseBean.overTime);
        vipBinding.vipCountdown.start();

    }

    @Override
    public void onTaskBaseRefreshed(TaskBaseBean baseBean) {

        // Week tasks use their own adapter and a separate countdown view.
        vipWeekAdapter.notifyDataChanged(true, baseBean.userTaskList);

        vipBinding.weekCountdown.setTime(baseBean.nowTime, System.currentTimeMillis(), baseBean.overTime);
        vipBinding.weekCountdown.start();

    }

    @Override
    public void onTaskActionResult(int mType, int position, String showTips, TaskBean taskBean) {

        // mType picks the list to update: 0, 1 and 2 are the day lists and 5 is the week list.
        // Other values update no list but still show the dialog.
        if (mType == 0) {
            vipDayFirstAdapter.markClaimed(mType, position);
        } else if (mType == 1) {
            vipDaySecondAdapter.markClaimed(mType, position);
        } else if (mType == 2) {
            vipDayThirdAdapter.markClaimed(mType, position);
        } else if (mType == 5) {
            vipWeekAdapter.markClaimed(mType, position);
        }
        new RewardDialog(mActivity).showTaskOrDefault(taskBean, showTips);

    }

    @Override
    public void onSignTotalItemClick(BaseQuickAdapter adapter, View view, int position) {
        TaskBean data = vipSignTotalAdapter.getItem(position);
        if (data == null || AppUtils.isFastClick()) {
            return;
        }
        // Only rows that are complete and not yet claimed send a request.
        if (data.completeFlag == 1 && data.receiveFlag == 0) {
            presenter.requestTaskList(data.id);
        }
    }

    @Override
    public void onVipSignItemClick(BaseQuickAdapter adapter, View view, int position) {
        TaskBean data = vipSignAdapter.getItem(position);
        if (data == null || AppUtils.isFastClick()) {
            return;
        }
        // Rows with a real day show a reward popup anchored to the tapped view. Rows with mDay -1
        // are handled by receive type: 1 asks to confirm a repair first, -1 shows the missed
        // notice, 0 does nothing and any other type is claimed at once.
        if (data.mDay != -1) {
            SignPopView signPopView = new SignPopView(mActivity);
            signPopView.showRewardPopup(view, data.taskScoreType, data.taskScore);
        } else {
            if (data.mReceiveType == 1) {
                new AdventureTipDialog(mActivity).showSignRepair(data.getSignTip(), s -> receiveSignReward(data, s));
            } else if (data.mReceiveType == -1) {
                new AdventureTipDialog(mActivity).showMissedSignIn();
            } else if (data.mReceiveType != 0) {
                presenter.getSignReceive(data.id, data.mReceiveType);
            }
        }
    }

    /**
     * The dialog's string is ignored; the claim uses the bean's own id and receive type.
     */
    private void receiveSignReward(TaskBean taskBean, String s) {
        presenter.getSignReceive(taskBean.id, taskBean.mReceiveType);
    }

    @Override
    public void onVipPageSelected(int position, boolean isDelay) {
        // Page 0 reloads the selected day sub-tab and page 1 loads the task config. Each waits 50
        // ms on vipRoot when isDelay is true; loadSignTasks exists so the delayed path has a
        // method to post.
        if (position == 0) {
            if (isDelay) {
                vipBinding.vipRoot.postDelayed(this::onVipTabChanged, 50);
            } else {
                onVipTabChanged();
            }
        } else if (position == 1) {
            if (isDelay) {
                vipBinding.vipRoot.postDelayed(this::loadSignTasks, 50);
            } else {
                presenter.requestTaskConfig();
            }
        }
    }

    private void loadSignTasks() {
        presenter.requestTaskConfig();
    }

    @Override
    public void onVipTabChanged() {
        // Exactly one of the three day sub-tabs (充值, 日常, 金币) is expected to be selected. If
        // none is, nothing is requested.
        if (vipBinding.tabDayDeposit.isSelected()) {
            presenter.requestTaskHistory();
        } else if (vipBinding.tabTasks.isSelected()) {
            presenter.requestUserTasks();
        } else if (vipBinding.tabInvite.isSelected()) {
            presenter.requestInviteInfo();
        }
    }

    @Override
    public void onVipItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the adapter holds TaskBean rows. Taps are also ignored while isActive
        // is false.
        TaskBean item = (TaskBean) adapter.getItem(position);
        if (item == null || AppUtils.isFastClick() || !isActive()) {
            return;
        }

        // The first matching branch wins. For example, an unfinished row with mType 0 opens the
        // deposit screen even if its taskTabType is 4.
        if (item.completeFlag == 1 && item.receiveFlag == 0) {//完成 未领取
            if (item.mType == 2) {
                // Coin tasks (mType 2) send their taskType and coinTask as a string. All other
                // tasks send their id and an empty string.
                presenter.requestTaskReceive(item.mType, item.taskType, String.valueOf(item.coinTask));
            } else {
                presenter.requestTaskReceive(item.mType, item.id, "");
            }
        } else if (item.mType == 0 || item.taskTabType == 1) {// 去充值
            if (isActive()) {
                startActivity(new Intent(mActivity, DepositActivity.class));
            }
        } else if (item.mType == 1 || item.mType == 2 || item.taskTabType == 2 || item.taskTabType == 3) {
            // Tab types 2 and 3, and mTypes 1 and 2 when not claimable, open the mall through the
            // deep link router.
            DeepLinkRouter.routeUrl(mActivity, "ddBox://mall/mall/main?page=0&smPage=0&login=true");
        } else if (item.taskTabType == 4) {
            DeepLinkRouter.showMallShareDialog(mActivity);
        }
    }

    @Override
    public void onInviteTasksLoaded(int index, TaskInviteBaseBean base) {
        //邀请码
        inviteBinding.inviteCode.showText(base.selfInviteCode);

        // The list counts as ended unless a full page arrives.
        boolean isEnd = true;
        // An empty first page swaps the list for the empty view. An empty later page leaves the
        // rows already shown. The score and coin totals are written only on this branch.
        if (base.userInvites == null || base.userInvites.size() == 0) {
            if (index == 1) {
                inviteBinding.inviteList.setVisibility(View.INVISIBLE);
                inviteBinding.emptyView.setVisibility(View.VISIBLE);
            }
            inviteBinding.scoreText.showText(String.format("+%s", base.score));
            inviteBinding.coinText.showText(String.format("+%s", base.coin));
        } else {
            inviteBinding.inviteList.setVisibility(View.VISIBLE);
            inviteBinding.emptyView.setVisibility(View.GONE);
            // Paging rule: the loaded page is stored, and invitePage moves one ahead only when the
            // page held 5 or more invites. Example: page 1 with 5 invites leaves invitePage at 2;
            // page 2 with 3 invites leaves it at 2. An empty result leaves invitePage untouched.
            this.invitePage = index;
            if (base.userInvites != null && base.userInvites.size() >= 5) {
                isEnd = false;
            }
            // The flag is true only when the page just loaded is page 1.
            inviteAdapter.notifyDataChanged(invitePage == 1, base.userInvites);

            if (!isEnd) {
                invitePage++;
            }
        }

    }

    @Override
    public void onInviteItemChildClick(View child, int position) {
        TaskInviteBean data = inviteAdapter.getItem(position);
        if (data == null || AppUtils.isFastClick()) {
            return;
        }
        // Each of the four status buttons passes its own field with kinds 1 to 4: register,
        // three-day login, VIP and finish-all.
        int i = child.getId();
        if (i == R.id.tv0_code_state_btn) {

            handleInviteState(data.register, 1, data);

        } else if (i == R.id.tv0_day_state_btn) {

            handleInviteState(data.totalLoginThree, 2, data);

        } else if (i == R.id.tv0_vip_state_btn) {

            handleInviteState(data.isVip, 3, data);

        } else if (i == R.id.tv0_coin_state_btn) {

            handleInviteState(data.finishAll, 4, data);

        }

    }

    private void handleInviteState(int state, int type, TaskInviteBean data) {
        // State 1 claims the reward. State 0 opens the share dialog only while inDeadLine is 0.
        // Any other state does nothing.
        if (state == 1) {
            presenter.getTaskInviteReceive(type, data.acceptUserId);
        } else if (state == 0) {
            if (data.inDeadLine == 0) {
                showShareDialog(type, data.acceptUserId);
            }
        }
    }

    @Override
    public void onTaskProgressUpdated(TaskBean taskBean, int mCoin, int state) {
        // Only state 3 gives the dialog a retry callback, onDialogSignReceive. After the dialog,
        // tab 0 is reloaded in full.
        if (state == 3) {
            new RewardDialog(mActivity).showTaskResult(taskBean, mCoin, state, this::onDialogSignReceive);
        } else {
            new RewardDialog(mActivity).showTaskResult(taskBean, mCoin, state, null);
        }
        if (rootBinding.tabPager.getCurrentItem() == 0) {
            refreshCurrentPage2();
        }
    }

    @Override
    public void onTaskStatusChanged(TaskBean taskBean, int mType, String mInviteCode) {
        // The invite row status is updated before the reward dialog is shown.
        inviteAdapter.updateInviteStatus(mType, mInviteCode);
        new RewardDialog(mActivity).showTaskOrDefault(taskBean, "");
    }

    @Override
    public void onTaskRewardChanged(TaskBean taskBean, int mType, int mUnit) {
        // Marks the claimed fund unit in the develop list, then shows the reward.
        developAdapter.markReceived(mType, mUnit);
        new RewardDialog(mActivity).showTaskOrDefault(taskBean, "");

    }

    @Override
    public void onTaskError(String message) {
        new AdventureTipDialog(mActivity).showTaskAgain(message);
    }

    @Override
    public void onDepositLoaded(DepositBean depositBean) {
        // Opens the payment dialog for the charge id, score and amount from the loaded deposit.
        new PlayDialog(mActivity, true, 20, "成长基金").submitPayRequest(depositBean.chargeId,
                depositBean.amountScore, "0", 0, depositBean.amount, "", "");
    }

    private void onConfirmTip(String s) {
        onSignButtonClick();
    }


    private void onDialogSignReceive(RewardDialog rewardDialog) {
        // The retry claim reads its task id and mode back from the dialog that asked for it.
        presenter.getSignReceive(rewardDialog.taskId, rewardDialog.retryMode);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Skips the sign list refresh while vipBinding is still null.
        if (vipBinding != null) {
            refreshSignAdapters();
        }
    }

    @Override
    public void initPages() {
        // Adds nothing to the base setup.
        super.initPages();
    }
}
