/*
 * Binds one mailbox message to each list row and lets the owning dialog mark a row as read by its
 * id. convert picks text colours and the unread marker from readFlag and overFlag. It shows the
 * claim-button block only when the message has button text, and it registers the button as a
 * child-click target. markReadById updates the stored bean and redraws only that row.
 */
package com.jalnevik.jswj.dialog.user.mailbox;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.user.MailBoxInfoBean;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

public class MailBoxAdapter extends BaseQuickAdapter<MailBoxInfoBean, BaseViewHolder> {

    public MailBoxAdapter() {
        super(R.layout.item_mail_box);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MailBoxInfoBean bean) {
        RefreshView tvTitle = helper.getView(R.id.tv_title);
        RefreshView tvDate = helper.getView(R.id.tv_date);
        RefreshView tvContent = helper.getView(R.id.tv_content);
        RefreshView tvReceiveDate = helper.getView(R.id.tv_receive_date);
        AppCompatImageView ivReceive = helper.getView(R.id.iv_receive);
        RefreshView tvReceive = helper.getView(R.id.tv_receive);
        // The highlight colour and the tv_num marker appear only for an unread message (readFlag
        // 0) with overFlag 1. Every other combination gets the plain colour, including an unread
        // message with overFlag 0.
        if (bean.readFlag == 0 && bean.overFlag == 1) {
            helper.setVisibility(R.id.tv_num, true);
            tvTitle.setTextColor(getMrColor(R.color.color_7F3636));
            tvDate.setTextColor(getMrColor(R.color.color_7F3636));
            tvContent.setTextColor(getMrColor(R.color.color_7F3636));
            tvReceiveDate.setTextColor(getMrColor(R.color.color_7F3636));
        } else {
            helper.setVisibility(R.id.tv_num, false);
            tvTitle.setTextColor(getMrColor(R.color.color_1B1B1B));
            tvDate.setTextColor(getMrColor(R.color.color_1B1B1B));
            tvContent.setTextColor(getMrColor(R.color.color_1B1B1B));
            tvReceiveDate.setTextColor(getMrColor(R.color.color_1B1B1B));
        }

        // Without button text, the expiry line, the button label and the button image are all
        // hidden, so a row with no action shows only title, date and content.
        if (TextUtils.isEmpty(bean.buttonInfo)) {
            tvReceiveDate.setVisibility(View.GONE);
            tvReceive.setVisibility(View.GONE);
            ivReceive.setVisibility(View.GONE);
        } else {
            tvReceiveDate.setVisibility(View.VISIBLE);
            tvReceive.setVisibility(View.VISIBLE);
            ivReceive.setVisibility(View.VISIBLE);
            // With overFlag 1 the button image depends on readFlag. With any other overFlag the
            // row uses the same image as a read message, whatever its readFlag.
            if (bean.overFlag == 1) {
                ImageLoader.load(ivReceive, bean.readFlag == 1 ? R.drawable._9gray14_n9 : R.drawable._9yellow07_n9);
            } else {
                ImageLoader.load(ivReceive, R.drawable._9gray14_n9);
            }
            tvReceive.setTextValue(bean.buttonInfo);
            // The end time is shown after a fixed validity label, not on its own.
            tvReceiveDate.setTextValue(String.format("有效期：%s", bean.endTime));
        }
        tvTitle.setTextValue(bean.msgTitle);
        tvDate.setTextValue(bean.createTime);
        tvContent.setTextValue(bean.msgcontent);
        // Registering tv_receive sends its taps to the dialog's onItemChildClick rather than to
        // onItemClick.
        helper.addOnClickListener(R.id.tv_receive);
    }

    /**
     * Marks as read the first bean whose id equals the given id. An empty list, an empty id or no
     * match leaves everything unchanged.
     */
    public void markReadById(String id) {
        if (getDataSize() == 0 || TextUtils.isEmpty(id)) {
            return;
        }
        int index = -1;
        for (int i = 0; i < getDataSize(); i++) {
            if (TextUtils.equals(id, getData().get(i).id)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            getData().get(index).readFlag = 1;
            // The data index and the adapter position differ by the header count, because the
            // dialog adds its empty view as a header. With one header, data index 2 is redrawn at
            // position 3.
            notifyItemChanged(index + getHeaderLayoutCount());
        }
    }
}
