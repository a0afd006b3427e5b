/*
 * Binds claimable reward items for a horizontal row, choosing one of three looks from each
 * TaskBean's completeFlag and receiveFlag, and it flips a single item to received in place when
 * asked. Reward amounts are shown as "x" plus taskScore, and the icon depends on taskScoreType.
 */
package com.jalnevik.jswj.ui.adventure.task;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.adventure.TaskBean;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

public class TaskVipSignTotalAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    public TaskVipSignTotalAdapter() {
        super(R.layout.item_adventure_task_vip_sign_total);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, TaskBean item) {
        helper.addTextNull(R.id.tv_day, item.taskTitle);
        AppCompatImageView imageView = helper.getView(R.id.iv_image);

        if (item.completeFlag == 0) {//遮盖
            helper.setVisibility(R.id.un_coin_root, true);
            helper.setVisibility(R.id.coin_root, false);
            ImageLoader.load(imageView, R.drawable._9gray13_n9);

            ImageLoader.load(helper.getView(R.id.un_coin_iv), item.taskScoreType == 1 ? R.drawable.zc_coin2 : R.drawable.zc_score);
            // For example, a taskScore of 20 is shown as "x20".
            helper.addTextNull(R.id.un_coin_tv, String.format("x%s", item.taskScore));

        } else {
            if (item.receiveFlag == 0) {//可领取
                helper.setVisibility(R.id.un_coin_root, true);
                helper.setVisibility(R.id.coin_root, false);
                ImageLoader.load(imageView, R.drawable._9yellow07_n9);

                ImageLoader.load(helper.getView(R.id.un_coin_iv), item.taskScoreType == 1 ? R.drawable.zc_coin2 : R.drawable.zc_score);

                helper.addTextNull(R.id.un_coin_tv, String.format("x%s", item.taskScore));
            } else {//领取完成
                helper.setVisibility(R.id.un_coin_root, false);
                helper.setVisibility(R.id.coin_root, true);
                ImageLoader.load(imageView, R.drawable._9gray14_n9);

                ImageLoader.load(helper.getView(R.id.coin_iv), item.taskScoreType == 1 ? R.drawable.zc_coin2 : R.drawable.zc_score);

                helper.addTextNull(R.id.coin_tv, String.format("x%s", item.taskScore));
            }
        }
    }

    /**
     * Scans the list for the first item with this id, sets its receiveFlag to 1 and redraws only
     * that row. For example, with ids [5, 7, 9], markReceived(7) updates position 1. An empty list
     * or an id with no match changes nothing.
     */
    public void markReceived(int id) {
        if (getDataSize() > 0) {
            int position = -1;
            for (int i = 0; i < getDataSize(); i++) {
                TaskBean b = getData().get(i);
                if (b.id == id) {
                    position = i;
                    b.receiveFlag = 1;
                    break;
                }
            }
            if (position != -1) {
                notifyItemChanged(position);
            }
        }
    }
}
