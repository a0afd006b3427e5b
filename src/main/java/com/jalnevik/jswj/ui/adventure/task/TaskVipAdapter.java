/*
 * Binds the rows of the VIP task list. Each row shows a progress bar, a title with a current and
 * target count, a reward icon and a status button that reads go, claim or claimed. markClaimed
 * flips a row's receiveFlag and rebinds just that row, and convert then draws the greyed claimed
 * state.
 */
package com.jalnevik.jswj.ui.adventure.task;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.adventure.TaskBean;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

public class TaskVipAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    public TaskVipAdapter() {
        super(R.layout.item_adventure_task_vip);
    }

    @Override
    public void convert(@NonNull BaseViewHolder h, TaskBean item) {

        // Rows at even adapter positions (0, 2, 4 and so on) get the translucent dark background.
        // Odd rows get color 0, clearing any background left over from a recycled holder.
        if (h.getAdapterPosition() % 2 == 0) {
            h.setBackgroundColor(R.id.ll_root, getMrColor(R.color.color_1A000000));
        } else {
            h.setBackgroundColor(R.id.ll_root, 0);
        }

        ProgressBar progressBar = h.getView(R.id.data_progress);
        // The bar is filled from mDay, whatever maximum the layout sets for it.
        progressBar.setProgress(item.mDay);

        h.addTextNull(R.id.tv_score, item.taskScore);

        // A completeFlag of 0 means not done and shows the go button. Once the task is done, a
        // receiveFlag of 0 shows the highlighted claim button and any other value shows the grey
        // claimed one.
        if (item.completeFlag == 0) {
            // 前往
            ImageLoader.load(
                    (ImageView) h.getView(R.id.iv_state), R.drawable._9ad4_n9);
            h.addTextNull(R.id.tv_state, getMrString(R.string.adventure_task_go));
        } else {
            if (item.receiveFlag == 0) {
                // 领取（高亮）
                ImageLoader.load(
                        (ImageView) h.getView(R.id.iv_state), R.drawable._9yellow07_n9);
                h.addTextNull(R.id.tv_state, getMrString(R.string.adventure_task_suc_un));
            } else {
                // 已领取（置灰）
                ImageLoader.load(
                        (ImageView) h.getView(R.id.iv_state), R.drawable._9gray14_n9);
                h.addTextNull(R.id.tv_state, getMrString(R.string.adventure_sign_suc));
            }
        }

        // Rows of mType 2 show coin progress as coin/coinTask with the score icon, for example
        // 30/100. Other rows show taskFinishNum/taskRules, with a coin or score icon chosen by
        // taskScoreType.
        if (item.mType == 2) {
            h.addTextNull(R.id.data_title, item.taskName);
            h.addTextNull(R.id.data_num, String.valueOf(item.coin));
            h.addTextNull(R.id.data_total, String.format("/%s", String.valueOf(item.coinTask)));
            ImageLoader.load((ImageView) h.getView(R.id.iv_score), R.drawable.zc_score);
        } else {
            h.addTextNull(R.id.data_title, item.taskTitle);
            h.addTextNull(R.id.data_num, item.taskFinishNum);
            h.addTextNull(R.id.data_total, String.format("/%s", item.taskRules));
            ImageLoader.load((ImageView) h.getView(R.id.iv_score),
                    item.taskScoreType == 1 ? R.drawable.zc_coin2 : R.drawable.zc_score);
        }

        h.addOnClickListener(R.id.fl_state);
    }

    /**
     * 更新数据
     */
    public void markClaimed(int taskType, int taskId) {
        // When taskType is 2, taskId is compared against each row's taskType field instead of its
        // id. In both cases only the first match is set to claimed (receiveFlag 1) and rebound.
        if (getDataSize() > 0) {
            int position = -1;
            for (int i = 0; i < getDataSize(); i++) {
                TaskBean item = getData().get(i);
                if (taskType == 2) {
                    if (item.taskType == taskId) {
                        position = i;
                        item.receiveFlag = 1;
                        break;
                    }
                } else {
                    if (item.id == taskId) {
                        position = i;
                        item.receiveFlag = 1;
                        break;
                    }
                }
            }

            if (position != -1) {
                notifyItemChanged(position);
            }
        }
    }
}
