/*
 * Binds rows of on/off toggles, each carried in a BannerBean that holds an index, a stored int
 * state and a label. buildAudioItems builds three such rows from values read through Analytics,
 * each defaulting to 0. convert marks a row selected with the game_open text when its state is 0,
 * and hides the divider line on the last row.
 */
package com.jalnevik.jswj.dialog.game.audio;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import util.Analytics;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.base.BannerBean;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AudioSettingAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public AudioSettingAdapter() {
        super(R.layout.item_audio_setting);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BannerBean item) {
        // The last row is found by comparing against getDataSize() - 1, so with three items the
        // row at position 2 loses its divider.
        if (helper.getAdapterPosition() == getDataSize() - 1) {
            helper.setVisible(R.id.music_line, false);
        } else {
            helper.setVisible(R.id.music_line, true);
        }
        helper.addTextNull(R.id.music_name, item.activityName);
        View tv_content = helper.getView(R.id.music_btn);
        // Only the value 0 means selected, and any other value shows the game_close text
        // unselected.
        if (item.isLogin == 0) {
            tv_content.setSelected(true);
            helper.addTextNull(R.id.music_btn_tv, getMrString(R.string.game_open));
        } else {
            tv_content.setSelected(false);
            helper.addTextNull(R.id.music_btn_tv, getMrString(R.string.game_close));
        }
    }

    public List<BannerBean> buildAudioItems(Context context) {
        List<BannerBean> datas = new ArrayList<>();
        // Each default of 0 makes a setting with no stored value show as selected.
        datas.add(new BannerBean(0, Analytics.getInt("game_all_bg", 0), context.getString(R.string.game_music_bg)));
        datas.add(new BannerBean(1, Analytics.getInt("game_all_game", 0), context.getString(R.string.game_music)));
        datas.add(new BannerBean(2, Analytics.getInt("game_all_btn", 0), context.getString(R.string.game_music_btn)));
        return datas;
    }

    /**
     * Returns the raw stored state of a row, where 0 matches the selected look in convert.
     */
    public int getLoginStatus(int position) {
        return getData().get(position).isLogin;
    }
}
