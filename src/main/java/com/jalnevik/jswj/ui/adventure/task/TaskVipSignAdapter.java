/*
 * Binds a seven-column grid of VIP sign-in days, each cell showing an icon and an optional day
 * number. The constructor computes itemSize once, before any holder is created. The inner view
 * holder reads it to make each icon's height equal its column width. selectedId, set from outside,
 * is resolved back to its task by getSelectedTask.
 */
package com.jalnevik.jswj.ui.adventure.task;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.adventure.TaskBean;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

public class TaskVipSignAdapter extends BaseQuickAdapter<TaskBean, TaskVipSignAdapter.TaskVipSignViewHolder> {

    /**
     * -1 means no selection, and getSelectedTask then returns null without searching.
     */
    public int selectedId = -1;
    public int itemSize;

    public TaskVipSignAdapter(Context context) {
        super(R.layout.item_adventure_task_vip_sign);
        // The screen width minus the 105dp margin, split into seven integer columns. For example,
        // a width of 1080 and a margin value of 315 give 765 / 7 = 109, with the remainder
        // dropped.
        itemSize = (AppUtils.getScreenWidth(context) - getDPS(context, R.dimen.dimen_105dp)) / 7;
    }

    @Override
    public void convert(@NonNull TaskVipSignViewHolder h, TaskBean item) {
        ImageLoader.load((ImageView) h.getView(R.id.iv_image), item.mSignIcon);
        RefreshView dayView = h.getView(R.id.tv_day);
        // A day of -1 hides the number but keeps its space, so the cells stay aligned.
        if (item.mDay == -1) {
            dayView.setVisibility(View.INVISIBLE);

        } else {
            dayView.setVisibility(View.VISIBLE);
            dayView.updateText(String.valueOf(item.mDay));
        }
    }

    /**
     * 获取选中id对应的任务
     */
    public TaskBean getSelectedTask() {
        // A linear search that returns the first task whose id equals selectedId, or null if none
        // matches or the list is empty.
        if (selectedId != -1 && getDataSize() > 0) {
            for (TaskBean item : getData()) {
                if (item.id == selectedId) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Not static, so each holder can read itemSize from the adapter that created it.
     */
    public class TaskVipSignViewHolder extends BaseViewHolder {

        public RefreshView dayView;
        public AppCompatImageView iconView;

        public TaskVipSignViewHolder(View view) {
            super(view);

            dayView = view.findViewById(R.id.tv_day);

            iconView = view.findViewById(R.id.iv_image);
            if (iconView != null) {
                ViewGroup.LayoutParams params = iconView.getLayoutParams();
                // If the icon has no layout params yet, LinearLayout params are created with full
                // width; otherwise only the height of the existing params is replaced.
                if (params == null) {
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize);
                } else {
                    params.height = itemSize;
                }
                iconView.setLayoutParams(params);
            }
        }
    }
}
