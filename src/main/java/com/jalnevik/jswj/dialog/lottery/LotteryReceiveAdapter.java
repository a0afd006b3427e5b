/*
 * Binds each drawn reward to a numbered row of a list; the row layout is chosen once from the
 * constructor flag.
 */
package com.jalnevik.jswj.dialog.lottery;

import androidx.annotation.NonNull;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.hall.LotteryNumBean;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

public class LotteryReceiveAdapter extends BaseQuickAdapter<LotteryNumBean, BaseViewHolder> {

    public LotteryReceiveAdapter(boolean h) {
        // A true flag picks item_lottery_receive_v, and false picks item_lottery_receive_h.
        super(h ? R.layout.item_lottery_receive_v : R.layout.item_lottery_receive_h);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LotteryNumBean item) {
        // Position 0 shows as "1." and position 4 as "5.".
        helper.addTextNull(R.id.tv_num, String.format("%s.", helper.getAdapterPosition() + 1));
        // The reward amount and its description are joined with no separator.
        helper.addTextNull(R.id.tv_score_coin, String.format("%1$s%2$s", item.rewardNum, item.rewardInfo));
    }
}
