/*
 * Binds UserPicBean items into the horizontal head row, using the layout registered for each item
 * type. Type 1 shows the pic field as text in tv_num; any other type loads pic as an image URL
 * into the rounded head view. Every item also gets the same background image.
 */
package com.jalnevik.jswj.ui.hall.item;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.user.UserPicBean;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.adapter.BaseMultiItemQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;
import com.jalnevik.jswj.widget.imgageview.RoundedImageView;

public class HallItemHeadAdapter extends BaseMultiItemQuickAdapter<UserPicBean, BaseViewHolder> {

    public HallItemHeadAdapter() {
        // Starts with no data; the activity supplies items later through notifyDataChanged.
        super(null);
        addItemType(0, R.layout.item_hall_item_head);
        addItemType(1, R.layout.item_hall_item_head2);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserPicBean item) {
        // tv_num, iv_head and iv_image are looked up for every item, so both registered layouts
        // are expected to contain all three views.
        RefreshView tv_num = (RefreshView) holder.getView(R.id.tv_num);
        ImageView iv_head = (RoundedImageView) holder.getView(R.id.iv_head);
        if (item.getItemType() == 1) {
            tv_num.setVisibility(View.VISIBLE);
            iv_head.setVisibility(View.INVISIBLE);
            tv_num.updateText(item.pic);
        } else {
            tv_num.setVisibility(View.INVISIBLE);
            iv_head.setVisibility(View.VISIBLE);
            // user_head serves as both the placeholder and the error image.
            ImageLoader.loadUrl(iv_head, item.pic, R.drawable.user_head, R.drawable.user_head);
        }
        ImageView ivBg = holder.getView(R.id.iv_image);
        ImageLoader.load(ivBg, R.drawable._9_head_yr);
    }
}
