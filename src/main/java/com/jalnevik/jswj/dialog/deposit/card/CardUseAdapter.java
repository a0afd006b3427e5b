/*
 * Binds each DigCardBean to an item_card_use row: a fixed card image, the name, tip and time text,
 * and a check icon chosen from the bean's enabled and use flags.
 */
package com.jalnevik.jswj.dialog.deposit.card;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.deposit.DigCardBean;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

public class CardUseAdapter extends BaseQuickAdapter<DigCardBean, BaseViewHolder> {
    public CardUseAdapter() {
        super(R.layout.item_card_use);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DigCardBean bean) {
        ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_image), R.drawable.ic_card1);
        helper.addTextNull(R.id.tv_title, bean.cardName);
        helper.addTextNull(R.id.tv_tip, bean.mCardTip);
        helper.addTextNull(R.id.tv_date, bean.cardTime);
        // A disabled card shows sl_hs_n whatever mUse holds; only an enabled card switches to
        // sl_hs_p, and only when mUse is true.
        if (!bean.mEnabled) {
            ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_cb), R.drawable.sl_hs_n);
        } else {
            ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_cb), bean.mUse ? R.drawable.sl_hs_p : R.drawable.sl_hs_n);
        }
    }
}
