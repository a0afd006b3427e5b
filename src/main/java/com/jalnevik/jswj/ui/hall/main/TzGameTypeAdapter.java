/*
 * Binds the row of game types for a challenge. Each item is a BannerBean whose activityName is
 * shown. Connector lines and the title are shown by row position, and the background drawable
 * marks the selected row. selectedPosition links convert, getSelectedType and setSelectedPosition.
 * HallFragment reads getSelectedType when it starts a challenge.
 */
package com.jalnevik.jswj.ui.hall.main;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.base.BannerBean;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TzGameTypeAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    /**
     * Index of the selected row, starting at the first.
     */
    private int selectedPosition = 0;

    public TzGameTypeAdapter() {
        super(R.layout.item_tz_game_type);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BannerBean item) {
        int position = holder.getAdapterPosition();

        // Row 0 hides the left line, row 1 shows all lines and the title, and row 2 hides the
        // right line. Rows from 3 on hide every line.
        if (position == 0) {
            //First
            holder.setVisible(R.id.line_left, false);
            holder.setVisible(R.id.line_center, true);
            holder.setVisible(R.id.line_right, true);

            holder.setVisible(R.id.tv_title, false);

        } else if (position == 1) {
            //Second
            holder.setVisible(R.id.line_left, true);
            holder.setVisible(R.id.line_center, true);
            holder.setVisible(R.id.line_right, true);

            holder.setVisible(R.id.tv_title, true);
        } else if (position == 2) {
            holder.setVisible(R.id.line_left, true);
            holder.setVisible(R.id.line_center, true);
            holder.setVisible(R.id.line_right, false);

            holder.setVisible(R.id.tv_title, false);
        } else {
            holder.setVisible(R.id.line_left, false);
            holder.setVisible(R.id.line_center, false);
            holder.setVisible(R.id.line_right, false);

            holder.setVisible(R.id.tv_title, false);
        }

        holder.addTextNull(R.id.tv_name, item.activityName);

        ImageView imageView = holder.getView(R.id.iv_image);
        // The selected row gets the _1n drawable; the others get _1p.
        int res = (selectedPosition == position) ? R.drawable._9gray04_1n : R.drawable._9gray04_1p;
        ImageLoader.loadResource(imageView, res);
    }

    public List<BannerBean> getGameTypes() {
        // Builds a new list of five fixed types (3, 8, 11, 1, 5) on each call.
        List<BannerBean> list = new ArrayList<>();
        list.add(new BannerBean(3, "马戏团"));
        list.add(new BannerBean(8, "超级魔方"));
        list.add(new BannerBean(11, "魔方联机"));
        list.add(new BannerBean(1, "魔鬼城"));
        list.add(new BannerBean(5, "爆爆乐"));
        return list;
    }

    public int getSelectedType() {
        // The bounds check returns 0 when the data is empty or the index is past its end. With the
        // five types above and position 2 selected, the result is 11.
        if (getDataSize() > selectedPosition) {
            return getData().get(selectedPosition).type;
        }
        return 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int position) {
        // Selecting the current position again does nothing; otherwise every row rebinds, so both
        // the old and the new selection redraw.
        int old = selectedPosition;
        if (old != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

}
