/*
 * Binds payment channels to list rows and tracks a single selected row by index. The selected row
 * shows the pressed check drawable, and the dialog reads the selected channel back through
 * getSelectedChannel.
 */
package com.jalnevik.jswj.dialog.deposit.play;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.deposit.PayChannelBean;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

public class PlayTypeAdapter extends BaseQuickAdapter<PayChannelBean, BaseViewHolder> {

    /**
     * Index into the data list starting at 0. It is not bounds-checked when set.
     */
    public int selectedPosition = 0;

    public PayChannelBean getSelectedChannel() {
        // Returns null when the list has no item at selectedPosition, for example position 0 on an
        // empty list.
        return getDataSize() > selectedPosition ? getItem(selectedPosition) : null;
    }

    public PlayTypeAdapter() {
        super(R.layout.item_play_v);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh is used so that both the previously selected row and the newly selected
        // row redraw.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PayChannelBean payChannelBean) {
        // Selection is compared with the holder's adapter position, so the drawable and the
        // selected state always agree for a row.
        ImageLoader.loadDrawable((ImageView) baseViewHolder.getView(R.id.iv_cb), selectedPosition == baseViewHolder.getAdapterPosition() ? R.drawable.sl_hs_p : R.drawable.sl_hs_n);
        baseViewHolder.getView(R.id.iv_cb).setSelected(selectedPosition == baseViewHolder.getAdapterPosition());
        baseViewHolder.addTextNull(R.id.tv_title, payChannelBean.title);
        ImageLoader.loadUrl((ImageView) baseViewHolder.getView(R.id.iv_image), payChannelBean.chargePic, R.drawable.empty_hs, R.drawable.empty_hs);
    }
}
