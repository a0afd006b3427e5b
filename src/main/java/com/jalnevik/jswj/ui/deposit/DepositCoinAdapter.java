/*
 * Binds recharge items to a RecyclerView: each row shows the bean's imageUrl, and its image view
 * is sized to the fixed height given at construction. The type code picks the row layout and lets
 * DepositActivity choose which payment call a click makes.
 */
package com.jalnevik.jswj.ui.deposit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.deposit.DepositBean;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

/**
 * 充值币适配器
 */
public class DepositCoinAdapter extends BaseQuickAdapter<DepositBean, DepositCoinAdapter.DepositCoinViewHolder> {
    /**
     * 高度
     */
    private int itemHeight = 0;
    /**
     * 类型
     */
    public int type;

    public DepositCoinAdapter(int type, int height) {
        // Type 12 gets the VIP row layout; any other type gets the coin layout.
        super(type == 12 ? R.layout.item_deposit_vip : R.layout.item_deposit_coin);
        this.itemHeight = height;
        this.type = type;
    }

    public DepositCoinAdapter(boolean vertical, int height) {
        // The type is fixed at 12; vertical picks between two VIP layouts.
        super(vertical ? R.layout.item_deposit_vip_dv : R.layout.item_deposit_vip_dh);
        this.itemHeight = height;
        this.type = 12;
    }

    public DepositCoinAdapter(int type, boolean vertical, int height) {
        super(vertical ? R.layout.item_deposit_coin_dv : R.layout.item_deposit_coin_dh);
        this.itemHeight = height;
        this.type = type;
    }

    @Override
    public void convert(@NonNull DepositCoinViewHolder holder, DepositBean bean) {
        // Only the image is bound; the same empty_hs drawable is passed for both fallback
        // arguments.
        ImageLoader.loadUrl(holder.imageView, bean.imageUrl, R.drawable.empty_hs, R.drawable.empty_hs);
    }

    public class DepositCoinViewHolder extends BaseViewHolder {
        /**
         * 封面
         */
        public AppCompatImageView imageView;

        /**
         * Non-static inner class, so it reads itemHeight from the adapter that creates it.
         */
        public DepositCoinViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);

            if (imageView != null) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // Without layout params, LinearLayout params with full width and the fixed height
                // are created; otherwise only the height changes. A row without iv_image is left
                // unsized.
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
                } else {
                    layoutParams.height = itemHeight;
                }
                imageView.setLayoutParams(layoutParams);
            }
        }
    }
}
