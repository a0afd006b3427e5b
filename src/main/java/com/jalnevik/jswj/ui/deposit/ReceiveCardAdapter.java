/*
 * Binds deposit card beans, using their mIcon, mTitle and chargeEndTime as prepared in
 * DepositPresenterImpl.getDepositCard, into rows that show either a receive button with the reward
 * amount or a received state, chosen per row by receiveFlag. The owning screen can query
 * isAllReceived and, after a successful receive, call markReceived to flip one card and refresh
 * only its row.
 */
package com.jalnevik.jswj.ui.deposit;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.deposit.DepositCardBean;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

public class ReceiveCardAdapter extends BaseQuickAdapter<DepositCardBean, BaseViewHolder> {

    public ReceiveCardAdapter() {
        super(R.layout.item_deposit_receive_card);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DepositCardBean item) {
        ImageLoader.load((ImageView) helper.getView(R.id.iv_image), item.mIcon);
        helper.addTextNull(R.id.tv_name, item.mTitle);
        helper.addTextNull(R.id.tv_tip, item.chargeEndTime);
        helper.addOnClickListener(R.id.cl_receive);

        // Both branches set the visibility of both containers, so a recycled row never keeps the
        // previous card's state.
        if (item.receiveFlag) {
            helper.setVisibility(R.id.cl_receive, false);
            helper.setVisibility(R.id.cl_suc, true);
            ImageLoader.load((ImageView) helper.getView(R.id.iv_suc_bg), R.drawable._9gray04hs);
        } else {
            helper.setVisibility(R.id.cl_receive, true);
            helper.setVisibility(R.id.cl_suc, false);
            ImageLoader.load((ImageView) helper.getView(R.id.iv_receive_bg), R.drawable._9gray04n);
            ImageLoader.load((ImageView) helper.getView(R.id.iv_receive_coin), R.drawable.zc_coin2);
            helper.addTextNull(R.id.tv_receive, String.format("x%s", item.chargeScore));
        }

        helper.addOnClickListener(R.id.cl_receive);
    }

    public boolean isAllReceived() {
        // Same rule as the presenter: false for an empty list, true only when every card has
        // receiveFlag set.
        boolean allReceived = false;
        if (getDataSize() > 0) {
            allReceived = true;
            for (DepositCardBean cardBean : getData()) {
                if (allReceived && !cardBean.receiveFlag) allReceived = false;
            }
        }
        return allReceived;
    }

    public void markReceived(int cardType) {
        // Only the first card with a matching chargeCardType is marked. A type with no match
        // changes nothing and triggers no refresh.
        int markIdx = -1;
        if (getDataSize() > 0) {
            for (int i = 0; i < getDataSize(); i++) {
                DepositCardBean cardBean = getData().get(i);
                if (cardBean.chargeCardType == cardType) {
                    markIdx = i;
                    cardBean.receiveFlag = true;
                    break;
                }
            }
        }
        if (markIdx != -1) {
            notifyItemChanged(markIdx);
        }
    }
}
