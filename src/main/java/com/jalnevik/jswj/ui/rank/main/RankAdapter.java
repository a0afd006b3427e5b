/*
 * Fills one leaderboard row from a RankBean: the constructor picks one of three row layouts, and
 * convert sets that row's rank, avatar, name, level, reward and score views. Places 1 to 3 show a
 * medal image instead of the number text. The score gets an "x" prefix only when scoreStyle is 2.
 */
package com.jalnevik.jswj.ui.rank.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.rank.RankBean;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

public class RankAdapter extends BaseQuickAdapter<RankBean, BaseViewHolder> {
    private int scoreStyle;
    private int rankStyle;
    public RankAdapter(int layoutType, int rankStyle, int scoreStyle) {
        // layoutType 0 gives item_rank_week and 1 gives item_rank_week_min; any other value, such
        // as 2 or -1, falls through to item_rank_week_min_h.
        super(layoutType == 0 ? R.layout.item_rank_week :
                layoutType == 1 ? R.layout.item_rank_week_min :
                        R.layout.item_rank_week_min_h);
        this.rankStyle = rankStyle;
        this.scoreStyle = scoreStyle;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RankBean entity) {
        //排名
        AppCompatImageView ivNum = holder.getView(R.id.iv_num);
        RefreshView tvNum = holder.getView(R.id.tv_num);
        // Each branch sets visibility on both rank views, so the result does not depend on what
        // the row showed before; INVISIBLE keeps the hidden view's space in the layout.
        if (entity.rankIndex == 1) {
            ivNum.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.INVISIBLE);
            ImageLoader.showResource(ivNum, R.drawable.rank_v1);
        } else if (entity.rankIndex == 2) {
            ivNum.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.INVISIBLE);
            ImageLoader.showResource(ivNum, R.drawable.rank_v2);
        } else if (entity.rankIndex == 3) {
            ivNum.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.INVISIBLE);
            ImageLoader.showResource(ivNum, R.drawable.rank_v3);
        } else {
            ivNum.setVisibility(View.INVISIBLE);
            tvNum.setVisibility(View.VISIBLE);
            // Every other rank, including 0 or negative values, is shown as plain text, e.g.
            // rankIndex 7 shows "7".
            tvNum.setText(String.valueOf(entity.rankIndex));
        }
        //头像框
        ImageView ivHeadBr = holder.getView(R.id.iv_head_br);
        ImageLoader.showResource(ivHeadBr, R.drawable._9_head_br);
        //头像
        ImageView ivHead = holder.getView(R.id.iv_head);
        ImageLoader.showUrl(ivHead, entity.userPic, R.drawable.user_head, R.drawable.user_head);
        //昵称
        holder.addTextNull(R.id.tv_name, entity.nickName);
        //用戶等级
        ImageView ivVip = holder.getView(R.id.iv_vip);
        ImageLoader.showResource(ivVip, R.drawable.ic_level1);
        holder.addTextNull(R.id.tv_vip, entity.tomRankName);
        //奖励
        holder.addTextNull(R.id.tv_coin, String.format("+%s", entity.reward));
        ImageView ivCoin = holder.getView(R.id.iv_coin);
        ImageLoader.showResource(ivCoin, R.drawable.zc_coin);
        //本期积分
        holder.addTextNull(R.id.tv_reward, scoreStyle == 2 ? String.format("x%s", entity.totalScore) : entity.totalScore);
        ImageView iv_reward = holder.getView(R.id.iv_reward);
        ImageLoader.showResource(iv_reward, entity.mIcon);
    }
}
