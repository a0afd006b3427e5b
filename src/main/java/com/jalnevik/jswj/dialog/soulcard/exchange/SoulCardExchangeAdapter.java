/*
 * Binds each card in the exchange dialog's grid to a cell. The icon comes from the mIcon id the
 * presenter resolved, and the count is "x" plus soulNum, so 3 becomes "x3".
 */
package com.jalnevik.jswj.dialog.soulcard.exchange;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.game.SoulCardBean;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

public class SoulCardExchangeAdapter extends BaseQuickAdapter<SoulCardBean, BaseViewHolder> {

    public SoulCardExchangeAdapter() {
        super(R.layout.item_adventure_knapsack_soul_pear_exchange);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SoulCardBean item) {
        ImageView imgIcon = helper.getView(R.id.iv_image);
        ImageLoader.load(imgIcon, item.mIcon);
        helper.addTextNull(R.id.tv_num, String.format("x%s", item.soulNum));
    }
}
