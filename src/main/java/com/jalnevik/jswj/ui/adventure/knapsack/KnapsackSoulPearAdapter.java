/*
 * Binds each SoulCardBean to a pearl grid cell and draws it according to selectedPosition, which
 * the knapsack fragment sets before calling notifyDataSetChanged.
 */
package com.jalnevik.jswj.ui.adventure.knapsack;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.game.SoulCardBean;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

import util.ImageLoader;

public class KnapsackSoulPearAdapter extends BaseQuickAdapter<SoulCardBean, BaseViewHolder> {
    public int selectedPosition = -1;

    public KnapsackSoulPearAdapter() {
        super(R.layout.item_adventure_knapsack_soul_pear);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SoulCardBean data) {
        final View tvName = holder.getView(R.id.ll_name);
        final int p = holder.getAdapterPosition();
        // Three looks: the selected cell gets one background and a selected name; while any cell
        // is selected the others get a second background; with selectedPosition -1 every cell has
        // no background. For example, with selectedPosition 1, cell 1 is highlighted and cells 0
        // and 2 use the second background.
        if (p == selectedPosition) {
            holder.setBackgroundRes(R.id.cl_root, R.drawable._9blue_stbr);
            tvName.setSelected(true);
        } else if (selectedPosition > -1) {
            holder.setBackgroundRes(R.id.cl_root, R.drawable.r8st_1c05f4f4);
            tvName.setSelected(false);
        } else {
            holder.setBackgroundRes(R.id.cl_root, 0);
            tvName.setSelected(false);
        }

        ImageLoader.load((ImageView) holder.getView(R.id.iv_image), data.mIcon);
        holder.addTextNull(R.id.tv_num, String.format("x%s", String.valueOf(data.soulNum)));
        holder.addTextNull(R.id.tv_name, data.mName);
    }
}
