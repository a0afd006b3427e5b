/*
 * Binds each CardBean to one prop row, loading its icon and filling its name, its time and a count
 * with an x prefix; for example, cardNum 3 shows as "x3".
 */
package com.jalnevik.jswj.ui.adventure.knapsack;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.game.CardBean;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

import util.ImageLoader;

public class KnapsackPropCardAdapter extends BaseQuickAdapter<CardBean, BaseViewHolder> {
    public KnapsackPropCardAdapter() {
        super(R.layout.item_adventure_knapsack_prop_card);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CardBean data) {
        ImageLoader.load((ImageView) holder.getView(R.id.iv_image), data.mIcon);
        holder.addTextNull(R.id.tv_name, data.cardName);
        holder.addTextNull(R.id.tv_date, data.cardTime);
        holder.addTextNull(R.id.tv_num, String.format("x%s", data.cardNum));
    }
}
