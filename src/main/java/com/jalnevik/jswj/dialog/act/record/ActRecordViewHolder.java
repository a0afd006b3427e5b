package com.jalnevik.jswj.dialog.act.record;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.act.ActBean;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

import java.util.List;

/**
 * Holds one record row: header texts, the pool icon, and five reward slots, each made of a root, a
 * background, an image and a name.
 */
public class ActRecordViewHolder extends BaseViewHolder {
    public RefreshView tvTitle;
    public RefreshView tvDate;
    public RefreshView tvName;
    public RefreshView tvTip;
    public RefreshView tvNum;
    public AppCompatImageView ivImage;
    public View rootLayout0;
    public AppCompatImageView ivBg0;
    public AppCompatImageView ivImg0;
    public RefreshView tvName0;
    public View rootLayout1;
    public AppCompatImageView ivBg1;
    public AppCompatImageView ivImg1;
    public RefreshView tvName1;
    public View rootLayout2;
    public AppCompatImageView ivBg2;
    public AppCompatImageView ivImg2;
    public RefreshView tvName2;
    public View rootLayout3;
    public AppCompatImageView ivBg3;
    public AppCompatImageView ivImg3;
    public RefreshView tvName3;
    public View rootLayout4;
    public AppCompatImageView ivBg4;
    public AppCompatImageView ivImg4;
    public RefreshView tvName4;

    public ActRecordViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDate = itemView.findViewById(R.id.tv_date);
        tvName = itemView.findViewById(R.id.tv_name);
        tvTip = itemView.findViewById(R.id.tv_tip);
        tvNum = itemView.findViewById(R.id.tv_num);
        ivImage = itemView.findViewById(R.id.iv_image);
        rootLayout0 = itemView.findViewById(R.id.cl0_root);
        ivBg0 = itemView.findViewById(R.id.iv0_bg);
        ivImg0 = itemView.findViewById(R.id.iv0_img);
        tvName0 = itemView.findViewById(R.id.tv0_name);
        rootLayout1 = itemView.findViewById(R.id.cl1_root);
        ivBg1 = itemView.findViewById(R.id.iv1_bg);
        ivImg1 = itemView.findViewById(R.id.iv1_img);
        tvName1 = itemView.findViewById(R.id.tv1_name);
        rootLayout2 = itemView.findViewById(R.id.cl2_root);
        ivBg2 = itemView.findViewById(R.id.iv2_bg);
        ivImg2 = itemView.findViewById(R.id.iv2_img);
        tvName2 = itemView.findViewById(R.id.tv2_name);
        rootLayout3 = itemView.findViewById(R.id.cl3_root);
        ivBg3 = itemView.findViewById(R.id.iv3_bg);
        ivImg3 = itemView.findViewById(R.id.iv3_img);
        tvName3 = itemView.findViewById(R.id.tv3_name);
        rootLayout4 = itemView.findViewById(R.id.cl4_root);
        ivBg4 = itemView.findViewById(R.id.iv4_bg);
        ivImg4 = itemView.findViewById(R.id.iv4_img);
        tvName4 = itemView.findViewById(R.id.tv4_name);
    }

    /**
     * Returns null for a null list or an index past its end, and that null hides the slot.
     */
    private ActBean getBean(int i, List<ActBean> list) {
        if (list == null || list.size() <= i) {
            return null;
        }
        return list.get(i);
    }

    /**
     * A null bean hides the slot. Every slot is set to VISIBLE or GONE on each bind, so a recycled
     * row never keeps a slot from an earlier record.
     */
    private void bindRewardItem(View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, RefreshView refreshView, int i, ActBean actBean) {
        if (actBean == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        ImageLoader.loadDrawable(appCompatImageView, i);
        ImageLoader.loadImage(appCompatImageView2, actBean.rewardImage, Integer.valueOf(R.drawable.empty_hs), Integer.valueOf(R.drawable.empty_hs));
        refreshView.updateText(actBean.rewardTitle);
    }

    /**
     * All five slots share the background i, which is chosen by pool type. For example, a two-item
     * list shows slots 0 and 1 and hides slots 2 to 4.
     */
    public void bindRewards(List<ActBean> list, int i) {
        ActBean bean = getBean(0, list);
        ActBean bean2 = getBean(1, list);
        ActBean bean3 = getBean(2, list);
        ActBean bean4 = getBean(3, list);
        ActBean bean5 = getBean(4, list);
        bindRewardItem(rootLayout0, ivBg0, ivImg0, tvName0, i, bean);
        bindRewardItem(rootLayout1, ivBg1, ivImg1, tvName1, i, bean2);
        bindRewardItem(rootLayout2, ivBg2, ivImg2, tvName2, i, bean3);
        bindRewardItem(rootLayout3, ivBg3, ivImg3, tvName3, i, bean4);
        bindRewardItem(rootLayout4, ivBg4, ivImg4, tvName4, i, bean5);
    }
}
