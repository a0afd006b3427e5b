/*
 * Binds the rows of the deposit, coin and score record lists, picking the row layout and the
 * amount format from the record type given to the constructor. Type 3 rows show the amount with a
 * minus sign and have a delete button whose taps go to the owner's child-click listener. Types 2
 * and 5 show a signed score coloured by direction. removeRecord drops rows by id and redraws the
 * whole list.
 */
package com.jalnevik.jswj.dialog.user.record;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.user.RecordBean;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

import java.util.Iterator;

public class RecordAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {

    /**
     * Set once by the constructor. It picks the layout there and the branch in convert, so
     * changing it later changes only the formatting, not the layout.
     */
    public int recordType;

    public RecordAdapter(int recordType) {
        // Only type 3 gets the deposit layout, which holds tv_del; types 2 and 5 share item_record
        // and look up iv_tip in it.
        super(recordType == 3 ? R.layout.item_record_deposit : R.layout.item_record);
        this.recordType = recordType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecordBean item) {
        helper.addTextNull(R.id.tv_title, item.desc);
        helper.addTextNull(R.id.tv_date, item.createTime);
        RefreshView textView = (RefreshView) helper.getView(R.id.tv_price);
        if (recordType == 3) {
            // A deposit always shows a minus sign, whatever its direction: amount "50" shows
            // "-50".
            textView.setText(String.format("-%s", item.amount));
            // Registers tv_del so a tap reaches the item-child-click listener that RecordDialog
            // sets on the deposit adapter.
            helper.addOnClickListener(R.id.tv_del);
        } else if (recordType == 2) {
            ImageLoader.load((ImageView) helper.getView(R.id.iv_tip), R.drawable.zc_coin);
            // Direction 1 shows "-score" in color_FD3D3D. Any other value shows "+score" in
            // color_1B1B1B. For example, score 30 with direction 0 shows "+30".
            if (item.direction == 1) {
                textView.setText(String.format("-%s", item.score));
                textView.setTextColorRes(R.color.color_FD3D3D);
            } else {
                textView.setText(String.format("+%s", item.score));
                textView.setTextColorRes(R.color.color_1B1B1B);
            }
        } else if (recordType == 5) {
            ImageLoader.load((ImageView) helper.getView(R.id.iv_tip), R.drawable.zc_score);
            if (item.direction == 1) {
                textView.setText(String.format("-%s", item.score));
                textView.setTextColorRes(R.color.color_FD3D3D);
            } else {
                textView.setText(String.format("+%s", item.score));
                textView.setTextColorRes(R.color.color_1B1B1B);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removeRecord(String id) {
        // A null or empty id, or an empty list, returns without a redraw.
        if (TextUtils.isEmpty(id) || getDataSize() <= 0) {
            return;
        }
        // Removing through the iterator lets the loop delete every row with a matching id, not
        // just the first, without a ConcurrentModificationException.
        for (Iterator<RecordBean> iterator = getData().iterator(); iterator.hasNext(); ) {
            RecordBean recordBean = iterator.next();
            if (TextUtils.equals(id, recordBean.id)) {
                iterator.remove();
            }
        }
        // The whole list is redrawn because the positions of the removed rows are not kept.
        notifyDataSetChanged();
    }
}
