/*
 * Shows the user menu tabs, one item_user row per MeTabBean, each with an icon, a title and a
 * right-side coin amount or success tip. UserFragment fills the list through notifyDataChanged.
 * Later it calls updateRzInfo, which writes masked id and phone values into the matching tabs and
 * redraws every row so convert picks them up.
 */
package com.jalnevik.jswj.ui.user.main;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.user.MeTabBean;
import com.jalnevik.jswj.bean.user.UserRzInfoBen;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

public class UserTabAdapter extends BaseQuickAdapter<MeTabBean, BaseViewHolder> {
    public UserTabAdapter() {
        super(R.layout.item_user);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateRzInfo(UserRzInfoBen info) {
        // Does nothing before tabs load or when info is null. The type 1 tab gets hideIdNo and the
        // type 2 tab gets hideBindMobile, each only when non-empty.
        if (getDataSize() > 0 && info != null) {
            MeTabBean rz = findTabBean(1);
            MeTabBean phone = findTabBean(2);
            if (rz != null && !TextUtils.isEmpty(info.hideIdNo)) {
                rz.sucTip = info.hideIdNo;
            }
            if (phone != null && !TextUtils.isEmpty(info.hideBindMobile)) {
                // coin must be cleared because convert checks coin before sucTip, so the masked
                // phone would never show otherwise.
                phone.coin = "";
                phone.sucTip = info.hideBindMobile;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the first tab with that type, or null when none matches or the list is empty.
     */
    private MeTabBean findTabBean(int type) {
        if (getDataSize() > 0) {
            for (MeTabBean tabBean : getData()) {
                if (tabBean.type == type) {
                    return tabBean;
                }
            }
        }
        return null;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MeTabBean item) {
        ImageLoader.load(holder.getView(R.id.iv_image), item.icon);
        holder.addTextNull(R.id.tv_title, item.name);
        RefreshView coinText = holder.getView(R.id.tv_coin);
        AppCompatImageView coinIcon = holder.getView(R.id.iv_coin);
        // Coin wins over sucTip: a tab with both shows only the coin and its icon. sucTip alone
        // shows text with no icon and a check drawable. With neither, both are hidden.
        if (!TextUtils.isEmpty(item.coin)) {
            ImageLoader.load(holder.getView(R.id.iv_aw), R.drawable.ic_aw_rwb);
            coinText.setVisibility(View.VISIBLE);
            coinIcon.setVisibility(View.VISIBLE);
            ImageLoader.load(coinIcon, R.drawable.zc_coin);
            coinText.setTextValue(item.coin);
        } else if (!TextUtils.isEmpty(item.sucTip)) {
            ImageLoader.load(holder.getView(R.id.iv_aw), R.drawable.ic_gx);
            coinText.setVisibility(View.VISIBLE);
            coinIcon.setVisibility(View.GONE);
            coinText.setTextValue(item.sucTip);
        } else {
            ImageLoader.load(holder.getView(R.id.iv_aw), R.drawable.ic_aw_rwb);
            coinText.setVisibility(View.GONE);
            coinIcon.setVisibility(View.GONE);
        }
    }
}
