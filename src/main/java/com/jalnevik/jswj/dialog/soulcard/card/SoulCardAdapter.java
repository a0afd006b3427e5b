/*
 * Binds a soul card to a grid cell. The icon comes from the mIcon id resolved earlier, and the
 * count is shown or hidden according to the mode chosen at construction.
 */
package com.jalnevik.jswj.dialog.soulcard.card;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.game.SoulCardBean;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

public class SoulCardAdapter extends BaseQuickAdapter<SoulCardBean, BaseViewHolder> {

    /**
     * Selects the count style: 3 shows it in color_FFFFFF, 0 in color_333333, and any other value
     * hides it.
     */
    private int mode;

    public SoulCardAdapter(int mode) {
        super(R.layout.item_collect_card);
        this.mode = mode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SoulCardBean item) {
        RefreshView tvNum = helper.getView(R.id.tv_num);
        AppCompatImageView imgIcon = helper.getView(R.id.iv_image);
        if (mode == 3) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setTextColorRes(R.color.color_FFFFFF);
            tvNum.setTextValue(String.format("x%s", item.soulNum));
        } else {
            if (mode == 0) {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setTextColorRes(R.color.color_333333);
                tvNum.setTextValue(String.format("x%s", item.soulNum));
            } else {
                // GONE rather than INVISIBLE, so a hidden count takes no space in the cell; the
                // dialog's not-obtained grid uses mode 1 and lands here.
                tvNum.setVisibility(View.GONE);
            }
        }
        ImageLoader.load(imgIcon, item.mIcon);
    }
}
