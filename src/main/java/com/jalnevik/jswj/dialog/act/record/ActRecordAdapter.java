package com.jalnevik.jswj.dialog.act.record;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.act.ActRecordBean;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;

/**
 * Adapter for reward record rows. Each row shows the draw cost, the pool's title, tip and icon,
 * and up to five rewards.
 */
public class ActRecordAdapter extends BaseQuickAdapter<ActRecordBean, ActRecordViewHolder> {
    public ActRecordAdapter() {
        super(R.layout.item_act_record);
    }

    @Override
    public void convert(@NonNull ActRecordViewHolder viewHolder, ActRecordBean actRecordBean) {
        viewHolder.tvDate.updateText(actRecordBean.createTime);
        // Only drawsTime 1 counts as a single draw. Any other value is shown as a five-draw with a
        // cost of 5.
        if (actRecordBean.drawsTime == 1) {
            viewHolder.tvName.updateText(getMrString(R.string.act_reward_one));
            viewHolder.tvNum.updateText("-1");
        } else {
            viewHolder.tvName.updateText(getMrString(R.string.act_reward_five));
            viewHolder.tvNum.updateText("-5");
        }
        // Pools 0 and 1 share the act_k1 slot background, and pools 2 and 3 use act_k3 and act_k4.
        // This must stay in line with ActGxDialog.bindReward.
        if (actRecordBean.poolType == 0) {
            viewHolder.tvTitle.updateText(getMrString(R.string.act_primary_reward));
            viewHolder.tvTip.updateText(getMrString(R.string.act_primary_use));
            ImageLoader.loadDrawable(viewHolder.ivImage, R.drawable.soul_pear1_s);
            viewHolder.bindRewards(actRecordBean.rewardList, R.drawable.act_k1);
            return;
        }
        if (actRecordBean.poolType == 1) {
            viewHolder.tvTitle.updateText(getMrString(R.string.act_intermediate_reward));
            viewHolder.tvTip.updateText(getMrString(R.string.act_intermediate_use));
            ImageLoader.loadDrawable(viewHolder.ivImage, R.drawable.soul_pear2_s);
            viewHolder.bindRewards(actRecordBean.rewardList, R.drawable.act_k1);
            return;
        }
        if (actRecordBean.poolType == 2) {
            viewHolder.tvTitle.updateText(getMrString(R.string.act_premium_reward));
            viewHolder.tvTip.updateText(getMrString(R.string.act_premium_use));
            ImageLoader.loadDrawable(viewHolder.ivImage, R.drawable.soul_pear3_s);
            viewHolder.bindRewards(actRecordBean.rewardList, R.drawable.act_k3);
            return;
        }
        if (actRecordBean.poolType == 3) {
            viewHolder.tvTitle.updateText(getMrString(R.string.act_legend_reward));
            viewHolder.tvTip.updateText(getMrString(R.string.act_legend_use));
            ImageLoader.loadDrawable(viewHolder.ivImage, R.drawable.soul_pear4_s);
            viewHolder.bindRewards(actRecordBean.rewardList, R.drawable.act_k4);
        }
    }
}
