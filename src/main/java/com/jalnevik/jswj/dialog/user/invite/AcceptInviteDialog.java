/*
 * Shows an invitee's profile and four invitation tasks, and lets the user claim rewards or jump to
 * the screen that completes a task. onSetup creates InvitePresenterImpl and attaches this dialog
 * as its view. reloadInvite asks the presenter for data, and the presenter answers through
 * showInviteInfo, which opens the dialog and fills the rows. The first three rows go through
 * bindTaskRow; the fourth is laid out by hand. A button tap goes to handleTaskClick, which either
 * asks the presenter to claim a reward or navigates away. A successful claim comes back through
 * showReceiveSuccess, which shows a RewardDialog and quietly reloads the data.
 */
package com.jalnevik.jswj.dialog.user.invite;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.adventure.InviteBaseBean;
import com.jalnevik.jswj.bean.adventure.InviteBean;
import com.jalnevik.jswj.bean.adventure.TaskBean;
import com.jalnevik.jswj.databinding.DialogAcceptInviteBinding;
import com.jalnevik.jswj.dialog.other.RewardDialog;
import com.jalnevik.jswj.ui.deposit.DepositActivity;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.RefreshView;

import util.DeepLinkRouter;
import util.ImageLoader;

public class AcceptInviteDialog extends BaseDialog<InvitePresenterImpl> implements InviteContract.InviteView, View.OnClickListener {

    public DialogAcceptInviteBinding binding;
    /**
     * The whole invite as last delivered by the presenter. It is null until the first successful
     * load, and every task lookup goes through it.
     */
    private InviteBaseBean inviteBean;

    public AcceptInviteDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAcceptInviteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 宽度不超过 350dp，居中显示
        final Window window = getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimen(R.dimen.dimen_350dp));
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        binding.ivClose.setOnClickListener(this);
        binding.tv0CodeStateBtn.setOnClickListener(this);
        binding.tv0DayStateBtn.setOnClickListener(this);
        binding.tv0VipStateBtn.setOnClickListener(this);
        binding.tv0CoinStateBtn.setOnClickListener(this);
        ImageLoader.loadResource(binding.ivImage, R.drawable.ic_user_img11);
    }

    @Override
    public void onSetup() {
        presenter = new InvitePresenterImpl();
        presenter.attachView(this);

    }

    /**
     * The inviteBean parameter is one task, while this.inviteBean is the whole invite, whose
     * inDeadLine decides expiry. A completed, unclaimed task is claimed through the presenter,
     * which hands the index back in showReceiveSuccess. An unfinished task that has not expired
     * navigates only for index 2 or 3. Any other state, such as an already claimed or an expired
     * task, does nothing.
     */
    private void handleTaskClick(int index, InviteBean inviteBean) {
        if (inviteBean == null)
            return;

        if (inviteBean.completeFlag == 1 && inviteBean.receiveFlag == 0) {
            // 满足领取条件--领取
            presenter.receiveInviteReward(index, inviteBean.id);

        } else if (inviteBean.completeFlag == 0 && this.inviteBean.inDeadLine == 0) {
            // 未完成且未过期
            if (index == 2) {
                // Returning here keeps the index 3 branch below from running after the deep-link
                // route.
                DeepLinkRouter.routeUrl(activity, "ddBox://mall/mall/main?page=3&smPage=0&login=true");
                dismiss();
                return;
            }
            if (index == 3) {
                // 快速充值
                startActivity(new Intent(activity, DepositActivity.class));
                dismiss();
            }
        }
    }

    /**
     * Paints one task row in one of four states. Unfinished and not expired gets normal colours
     * and the "go" button. Unfinished and expired gets grey icons and grey text. Completed and
     * unclaimed gets the receive button, and completed and claimed gets the done label. A null
     * task leaves the row untouched.
     */
    private void bindTaskRow(AppCompatImageView stateIcon, RefreshView taskTitle,
                             AppCompatImageView scoreIcon, RefreshView score,
                             AppCompatImageView actionIcon, RefreshView actionButton,
                             InviteBaseBean inviteBean, InviteBean taskBean) {
        if (taskBean == null)
            return;
        taskTitle.showText(taskBean.taskTitle);
        score.showText(String.format("x%s", taskBean.taskScore));
        if (taskBean.completeFlag == 0) {
            // 任务未完成
            if (inviteBean.inDeadLine == 0) {
                // 任务未过期（未完成）
                ImageLoader.loadResource(stateIcon, R.drawable.ic_gx1);
                score.setTextColorRes(R.color.color_1B1B1B);
                // 任务币类型：1 金币，其余积分
                ImageLoader.loadResource(scoreIcon, (taskBean.taskScoreType != 1 ? R.drawable.zc_score : R.drawable.zc_coin2));
                ImageLoader.loadResource(actionIcon, R.drawable._9ad4_n92);
                actionButton.showText(getString(R.string.adventure_invite_go_incomplete));
            } else {
                // 任务已过期（未完成）
                ImageLoader.loadResource(stateIcon, R.drawable.ic_gx2);
                score.setTextColorRes(R.color.color_B5B5B5);
                ImageLoader.loadResource(scoreIcon, (taskBean.taskScoreType != 1 ? R.drawable.zc_score_n : R.drawable.zc_coin2_n));
                ImageLoader.loadResource(actionIcon, R.drawable._9gray13_n92);
                actionButton.showText(getString(R.string.adventure_invite_incomplete));
            }
        } else {
            // 任务已完成
            ImageLoader.loadResource(stateIcon, R.drawable.ic_gx);
            score.setTextColorRes(R.color.color_1B1B1B);
            // 任务币类型：1 金币，其余积分
            ImageLoader.loadResource(scoreIcon, (taskBean.taskScoreType!=1 ? R.drawable.zc_score : R.drawable.zc_coin2));
            if (taskBean.receiveFlag == 0) {
                // 任务未领取
                ImageLoader.loadResource(actionIcon, R.drawable._9yellow07_n92);
                actionButton.showText(getString(R.string.adventure_invite_go_receive));
            } else {
                // 任务已领取
                ImageLoader.loadResource(actionIcon, R.drawable._9gray14_n92);
                actionButton.showText(getString(R.string.adventure_sign_suc));
            }
        }
    }

    /**
     * Returns null while no invite has loaded. handleTaskClick then returns early, so taps before
     * the data arrives are ignored.
     */
    public InviteBean getTaskAt(int index) {
        return inviteBean != null ? inviteBean.getTaskBean(index) : null;
    }

    /**
     * Passes true, so the presenter shows a loading indicator, reports errors, and closes the
     * dialog when there is no data.
     */
    public void reloadInvite() {
        presenter.loadInvitedInfo(true);
    }

    @Override
    public void showInviteInfo(boolean isUser, InviteBaseBean inviteBaseBean) {
        // The presenter passes its showLoading flag as isUser. A background refresh that brings no
        // data is therefore ignored, and the dialog keeps showing what it has.
        if (!isUser && inviteBaseBean == null)
            return;
        this.inviteBean = inviteBaseBean;
        // Only a user-started load that returns nothing reaches this point, and the dialog then
        // closes and tears down.
        if (this.inviteBean == null) {
            if (isShowing())
                dismiss();
            onDestroy();
            return;
        }
        if (!isShowing())
            show();
        // 被邀请人头像、昵称、日期
        ImageLoader.loadUrl(binding.ivHead, inviteBean.userPic, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        binding.tvName.updateText(inviteBean.nickName);
        binding.tvDate.updateText(util.DateUtils.formatTime(inviteBean.invitedTime, getString(R.string.user_invite_time)));
        // 被邀请人四个任务信息
        final InviteBean taskBean0 = this.inviteBean.getTaskBean(0);
        final InviteBean taskBean1 = this.inviteBean.getTaskBean(1);
        final InviteBean taskBean2 = this.inviteBean.getTaskBean(2);
        final InviteBean taskBean3 = this.inviteBean.getTaskBean(3);
        bindTaskRow(binding.iv0CodeState, binding.tv0CodeState, binding.iv0CodeScore, binding.tv0CodeScore, binding.iv0CodeStateBtn, binding.tv0CodeStateBtn, this.inviteBean, taskBean0);
        bindTaskRow(binding.iv0DayState, binding.tv0DayState, binding.iv0DayScore, binding.tv0DayScore, binding.iv0DayStateBtn, binding.tv0DayStateBtn, this.inviteBean, taskBean1);
        bindTaskRow(binding.iv0VipState, binding.tv0VipState, binding.iv0VipScore, binding.tv0VipScore, binding.iv0VipStateBtn, binding.tv0VipStateBtn, this.inviteBean, taskBean2);
        // With fewer than four tasks the fourth row is left as it was. The header and the first
        // three rows have already been filled by then.
        if (taskBean3 == null)
            return;
        binding.tv0CoinState.showText(taskBean3.taskTitle);
        binding.tv0CoinScore.showText(String.format("x%s", taskBean3.taskScore));
        binding.tv0CoinCoin.showText(String.format("x%s", taskBean3.taskScore));
        // An unfinished fourth task hides its score and button and shows only the bonus amount,
        // tinted by expiry. A completed one shows the score and the receive or done button, the
        // same way bindTaskRow does.
        if (taskBean3.completeFlag == 0) {
            binding.tv0CoinScore.setVisibility(View.INVISIBLE);
            binding.iv0CoinScore.setVisibility(View.INVISIBLE);
            binding.tv0CoinStateBtn.setVisibility(View.INVISIBLE);
            binding.iv0CoinStateBtn.setVisibility(View.INVISIBLE);
            binding.tv0CoinCoin.setVisibility(View.VISIBLE);
            binding.iv0CoinIc.setVisibility(View.VISIBLE);
            if (this.inviteBean.inDeadLine == 0) {
                ImageLoader.loadResource(binding.iv0CoinState, R.drawable.ic_gx1);
                binding.tv0CoinCoin.setTextColorRes(R.color.color_FFB200);
                ImageLoader.loadResource(binding.iv0CoinIc, (taskBean3.taskScoreType != 1 ? R.drawable.zc_score : R.drawable.zc_coin2));
            } else {
                ImageLoader.loadResource(binding.iv0CoinState, R.drawable.ic_gx2);
                binding.tv0CoinCoin.setTextColorRes(R.color.color_B5B5B5);
                ImageLoader.loadResource(binding.iv0CoinIc, (taskBean3.taskScoreType != 1 ? R.drawable.zc_score_n : R.drawable.zc_coin2_n));
            }
        } else {
            binding.tv0CoinScore.setVisibility(View.VISIBLE);
            binding.iv0CoinScore.setVisibility(View.VISIBLE);
            binding.tv0CoinStateBtn.setVisibility(View.VISIBLE);
            binding.iv0CoinStateBtn.setVisibility(View.VISIBLE);
            binding.tv0CoinCoin.setVisibility(View.GONE);
            binding.iv0CoinIc.setVisibility(View.GONE);
            ImageLoader.loadResource(binding.iv0CoinState, R.drawable.ic_gx);
            binding.tv0CoinScore.setTextColorRes(R.color.color_FFB200);
            ImageLoader.loadResource(binding.iv0CoinScore, (taskBean3.taskScoreType != 1 ? R.drawable.zc_score : R.drawable.zc_coin2));
            if (taskBean3.receiveFlag == 0) {
                ImageLoader.loadResource(binding.iv0CoinStateBtn, R.drawable._9yellow07_n92);
                binding.tv0CoinStateBtn.showText(getString(R.string.adventure_invite_go_receive));
            } else {
                ImageLoader.loadResource(binding.iv0CoinStateBtn, R.drawable._9gray14_n92);
                binding.tv0CoinStateBtn.showText(getString(R.string.adventure_sign_suc));
            }
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Every close, whether by the close icon, a navigation or an empty reload, also runs
        // onDestroy.
        onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Each task button is first checked with AppUtils.isFastClick, so rapid repeated taps
        // cannot fire several claims or navigations. The close icon skips that check.
        final int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv0_code_state_btn) {
            if (AppUtils.isFastClick()) return;
            handleTaskClick(1, getTaskAt(0));
        } else if (id == R.id.tv0_day_state_btn) {
            if (AppUtils.isFastClick()) return;
            handleTaskClick(2, getTaskAt(1));
        } else if (id == R.id.tv0_vip_state_btn) {
            if (AppUtils.isFastClick()) return;
            handleTaskClick(3, getTaskAt(2));
        } else if (id == R.id.tv0_coin_state_btn) {
            if (AppUtils.isFastClick()) return;
            handleTaskClick(3, getTaskAt(3));
        }
    }

    @Override
    public void showReceiveSuccess(TaskBean taskBean, int taskIndex, String taskId) {
        // A result that arrives after the dialog has closed is dropped. Otherwise the reward is
        // shown, and the reload passes false, so it shows no loading indicator and cannot close
        // this dialog.
        if (!isShowing())
            return;
        new RewardDialog(activity).showTaskOrDefault(taskBean, "");
        presenter.loadInvitedInfo(false);
    }
}
