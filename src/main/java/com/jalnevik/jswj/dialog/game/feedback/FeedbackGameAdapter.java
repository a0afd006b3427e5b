/*
 * Binds each reason row's label and a checked or unchecked image. It compares the row's position
 * with selectedPosition, which the dialog changes before refreshing the whole list.
 */
package com.jalnevik.jswj.dialog.game.feedback;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.base.BannerBean;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

/**
 * @className: 游戏反馈
 */

public class FeedbackGameAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    /**
     * The starting value 0 preselects the first row. Nothing here resets it when the list is
     * replaced.
     */
    public int selectedPosition = 0;

    public FeedbackGameAdapter() {
        super(R.layout.item_feedback_game);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BannerBean bean) {
        holder.addTextNull(R.id.tv_content, bean.activityName);
        // Only the row at selectedPosition gets the checked drawable, so at most one row looks
        // selected.
        if (holder.getAdapterPosition() == selectedPosition) {
            ImageLoader.load((ImageView) holder.getView(R.id.iv_cb), R.drawable.sl_ls_p);
        } else {
            ImageLoader.load((ImageView) holder.getView(R.id.iv_cb), R.drawable.sl_ls_n);
        }
    }
}
