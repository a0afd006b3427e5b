/*
 * Binds the rows of the task development list. Each row shows two rewards, a base one and a fund
 * one, each with its own claim button, plus level markers and a locked or unlocked medal. The
 * shared level field is set by updateLevelAndData before rows are rebound, and convert prints it
 * in each row's tip. markReceived flips one claim flag on a single row and rebinds only that row.
 */
package com.jalnevik.jswj.ui.adventure.task;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.adventure.TaskDevelopBean;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

import java.util.List;

public class TaskDevelopAdapter extends BaseQuickAdapter<TaskDevelopBean, BaseViewHolder> {

    public String label = "";
    /**
     * User level shared by every row, not stored per item. It must be set through
     * updateLevelAndData so it is in place before notifyDataChanged rebinds the rows.
     */
    private int level;

    public TaskDevelopAdapter() {
        super(R.layout.item_adventure_task_develop);
    }

    @Override
    public void convert(@NonNull BaseViewHolder h, TaskDevelopBean item) {

        // 不同的等级提示
        AppCompatImageView gradeTip1Iv = h.getView(R.id.grade_my_iv_0);
        RefreshView gradeTip1Tv = h.getView(R.id.grade_my_tv_0);
        RefreshView gradeTip1 = h.getView(R.id.grade_my_tip_0);
        // An mLevelFirst of -1 hides the top tip but keeps its space. A value of 0 removes it with
        // GONE, collapsing the space. Any other value shows the medal with the current level.
        if (item.mLevelFirst == -1) {
            gradeTip1Iv.setVisibility(View.INVISIBLE);
            gradeTip1Tv.setVisibility(View.INVISIBLE);
            gradeTip1.setVisibility(View.INVISIBLE);
        } else if (item.mLevelFirst == 0) {
            gradeTip1Iv.setVisibility(View.GONE);
            gradeTip1Tv.setVisibility(View.GONE);
            gradeTip1.setVisibility(View.GONE);
        } else {
            gradeTip1Iv.setVisibility(View.VISIBLE);
            gradeTip1Tv.setVisibility(View.VISIBLE);
            gradeTip1.setVisibility(View.VISIBLE);
            ImageLoader.load(gradeTip1Iv, R.drawable.ic_medal);
            gradeTip1Tv.updateText(String.valueOf(level));
        }

        // 可以领取的积分或金币
        ImageLoader.load((ImageView) h.getView(R.id.base_coin_iv),
                item.taskScoreType == 1 ? R.drawable.zc_coin2 : R.drawable.zc_score);
        ImageLoader.load((ImageView) h.getView(R.id.fund_coin_iv),
                item.taskScoreTypeOne == 1 ? R.drawable.zc_coin2 : R.drawable.zc_score);
        h.addTextNull(R.id.base_coin_tv, String.format("x%s", item.taskScore));
        h.addTextNull(R.id.fund_coin_tv, String.format("x%s", item.taskScoreOne));
        // 等级
        h.addTextNull(R.id.grade_tv, String.valueOf(item.taskRules));

        ImageView baseBtnIv = h.getView(R.id.base_btn_iv);
        RefreshView baseBtnTv = h.getView(R.id.base_btn_tv);
        ImageView fundBtnIv = h.getView(R.id.fund_btn_iv);
        RefreshView fundBtnTv = h.getView(R.id.fund_btn_tv);

        // An mLevelBig of 0 draws the row as locked, with the alternate medal and lock images and
        // both claim buttons invisible but still taking up space.
        if (item.mLevelBig == 0) {
            ImageLoader.load((ImageView) h.getView(R.id.grade_iv), R.drawable.ic_medal1);
            ImageLoader.load((ImageView) h.getView(R.id.grade_lock), R.drawable.ic_lock1);
            baseBtnIv.setVisibility(View.INVISIBLE);
            baseBtnTv.setVisibility(View.INVISIBLE);
            fundBtnIv.setVisibility(View.INVISIBLE);
            fundBtnTv.setVisibility(View.INVISIBLE);
        } else {
            ImageLoader.load((ImageView) h.getView(R.id.grade_iv), R.drawable.ic_medal);
            ImageLoader.load((ImageView) h.getView(R.id.grade_lock), R.drawable.ic_lock);
            baseBtnIv.setVisibility(View.VISIBLE);
            baseBtnTv.setVisibility(View.VISIBLE);
            fundBtnIv.setVisibility(View.VISIBLE);
            fundBtnTv.setVisibility(View.VISIBLE);

            // A receive flag of 2 means that reward is already claimed, so its button turns grey
            // with the claimed text. Any other value shows the yellow claim button.
            if (item.receiveOne == 2) {
                ImageLoader.load(baseBtnIv, R.drawable._9gray14_n9);
                baseBtnTv.updateText(getMrString(R.string.adventure_sign_suc));
            } else {
                ImageLoader.load(baseBtnIv, R.drawable._9yellow07_n9);
                baseBtnTv.updateText(getMrString(R.string.adventure_task_suc_un));
            }

            if (item.receiveTwo == 2) {
                ImageLoader.load(fundBtnIv, R.drawable._9gray14_n9);
                fundBtnTv.updateText(getMrString(R.string.adventure_sign_suc));
            } else {
                ImageLoader.load(fundBtnIv, R.drawable._9yellow07_n9);
                fundBtnTv.updateText(getMrString(R.string.adventure_task_suc_un));
            }
        }

        // 不同的等级提示
        AppCompatImageView gradeTipIv = h.getView(R.id.grade_my_iv);
        RefreshView gradeTipTv = h.getView(R.id.grade_my_tv);
        RefreshView gradeTip = h.getView(R.id.grade_my_tip);
        // Unlike the top tip, the lower tip is only ever INVISIBLE or VISIBLE, so its space is
        // always reserved.
        if (item.mLevelSmall == 0) {
            gradeTipIv.setVisibility(View.INVISIBLE);
            gradeTipTv.setVisibility(View.INVISIBLE);
            gradeTip.setVisibility(View.INVISIBLE);
        } else {
            gradeTipIv.setVisibility(View.VISIBLE);
            gradeTipTv.setVisibility(View.VISIBLE);
            gradeTip.setVisibility(View.VISIBLE);
            ImageLoader.load(gradeTipIv, R.drawable.ic_medal);
            gradeTipTv.updateText(String.valueOf(level));
        }

        // Clicks on both button roots go to the adapter's child click listener, which tells them
        // apart by view id.
        h.addOnClickListener(R.id.base_btn_root, R.id.fund_btn_root);
    }

    /**
     * 更新等级提示及数据
     */
    public void updateLevelAndData(int level, boolean hasTip, List<TaskDevelopBean> data) {
        this.level = level;
        notifyDataChanged(hasTip, data);
    }

    /**
     * 更新数据
     */
    public void markReceived(int taskId, int index) {
        // Finds the first row whose id equals taskId. An index of 1 marks the base reward claimed;
        // any other index marks the fund reward. The value 2 is the one convert renders as
        // claimed, and only that row is rebound. If no row matches, nothing changes.
        if (getDataSize() > 0) {
            int position = -1;
            for (int i = 0; i < getDataSize(); i++) {
                TaskDevelopBean item = getData().get(i);
                if (item.id == taskId) {
                    position = i;
                    if (index == 1) {
                        item.receiveOne = 2;
                    } else {
                        item.receiveTwo = 2;
                    }
                    break;
                }
            }

            if (position != -1) {
                notifyItemChanged(position);
            }
        }
    }

}
