/*
 * Binds a game record row: its title, the coins spent with a minus sign, and the score and
 * experience gained with plus signs, each next to a fixed icon, along with the match time and the
 * creation date. mTime is set by RecordPresenter only when matchTime is non-zero.
 */
package com.jalnevik.jswj.dialog.user.record;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.user.RecordBean;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

public class RecordGameAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {

    public RecordGameAdapter() {
        super(R.layout.item_record_game);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecordBean item) {
        helper.addTextNull(R.id.tv_title, item.desc);
        // The signs are fixed and do not depend on direction: consumeCoin 20 shows "-20", and
        // score 5 shows "+5".
        helper.addTextNull(R.id.tv_coin, String.format("-%s", item.consumeCoin));
        ImageLoader.load((ImageView) helper.getView(R.id.iv_coin), R.drawable.zc_coin);

        helper.addTextNull(R.id.tv_score, String.format("+%s", item.score));
        ImageLoader.load((ImageView) helper.getView(R.id.iv_score), R.drawable.zc_score);

        helper.addTextNull(R.id.tv_medal, String.format("+%s", item.experience));
        ImageLoader.load((ImageView) helper.getView(R.id.iv_medal), R.drawable.ic_medal);

        helper.addTextNull(R.id.tv_time, item.mTime);
        helper.addTextNull(R.id.tv_date, item.createTime);
    }
}
