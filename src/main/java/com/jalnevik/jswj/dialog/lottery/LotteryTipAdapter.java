/*
 * Binds each BannerBean to one tip row of a fixed layout, putting its num in tv_score and its
 * activityName in tv_rat.
 */
package com.jalnevik.jswj.dialog.lottery;

import androidx.annotation.NonNull;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.base.BannerBean;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

public class LotteryTipAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public LotteryTipAdapter() {
        super(R.layout.item_lottery_tip);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BannerBean item) {
        helper.addTextNull(R.id.tv_score, item.num);
        helper.addTextNull(R.id.tv_rat, item.activityName);
    }
}
