/*
 * Binds one DepositBean per row of item_deposit_day_gift for a daily deposit gift list. Each row
 * gets a day label, coin and orb counts, an orb icon chosen by orbsType, and a buff rate badge.
 * The row is styled in one of three states, with chargeFlag taking priority over todayFlag. Every
 * branch sets each image and the badge colours, so a recycled holder carries nothing over from its
 * previous bean.
 */
package com.jalnevik.jswj.ui.deposit;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.deposit.DepositBean;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

public class DayGiftAdapter extends BaseQuickAdapter<DepositBean, BaseViewHolder> {

	public DayGiftAdapter() {
		super(R.layout.item_deposit_day_gift);
	}

	@Override
	public void convert(@NonNull BaseViewHolder holder, DepositBean bean) {
		// The day number comes from the row's position, not from the bean, so list order defines
		// the numbering. Position 0 shows 第1天.
		holder.addTextNull(R.id.tv_day, String.format("第%s天", holder.getAdapterPosition() + 1));

		holder.addTextNull(R.id.tv_coin, String.format("x%s", bean.amountScore));
		ImageLoader.load((ImageView) holder.getView(R.id.iv_coin), R.drawable.quick_b2_deposit);

		holder.addTextNull(R.id.tv_pear, String.format("x%s", bean.orbsNum));

		// The four known types, 0 to 3, each pick their own icon. Any other value, such as 5,
		// falls back to the same icon as type 0.
		if (bean.orbsType == 0) {
			ImageLoader.load((ImageView) holder.getView(R.id.iv_pear), R.drawable.soul_pear1_s);
		} else if (bean.orbsType == 1) {
			ImageLoader.load((ImageView) holder.getView(R.id.iv_pear), R.drawable.soul_pear2_s);
		} else if (bean.orbsType == 2) {
			ImageLoader.load((ImageView) holder.getView(R.id.iv_pear), R.drawable.soul_pear3_s);
		} else if (bean.orbsType == 3) {
			ImageLoader.load((ImageView) holder.getView(R.id.iv_pear), R.drawable.soul_pear4_s);
		} else {
			ImageLoader.load((ImageView) holder.getView(R.id.iv_pear), R.drawable.soul_pear1_s);
		}

		RefreshView rateView = holder.getView(R.id.tv_rate);
		// For example, a buffRate of 15 renders as "Buff+15%".
		rateView.setText("Buff+" + bean.buffRate + "%");

		// chargeFlag is tested first, so a bean with both flags set gets this styling. todayFlag
		// only matters when chargeFlag is false.
		if (bean.chargeFlag) {
			ImageLoader.load((ImageView) holder.getView(R.id.iv_bg), R.drawable.deposit_day_b2);
			ImageLoader.load((ImageView) holder.getView(R.id.iv_day), R.drawable.deposit_day_d1);
			ImageLoader.load((ImageView) holder.getView(R.id.iv_tip), R.drawable.deposit_day_t1);
			rateView.setBackgroundDrawable(getMDra(R.drawable.r4lbrt_3b3f4e));
			rateView.setTextColorRes(R.color.color_FFFFFF);
		} else if (bean.todayFlag) {
			ImageLoader.load((ImageView) holder.getView(R.id.iv_bg), R.drawable.deposit_day_b1);
			ImageLoader.load((ImageView) holder.getView(R.id.iv_day), R.drawable.deposit_day_d2);
			ImageLoader.load((ImageView) holder.getView(R.id.iv_tip), R.drawable.deposit_day_t2);
			rateView.setBackgroundDrawable(getMDra(R.drawable.r4lbrt_c75b01));
			rateView.setTextColorRes(R.color.color_FFFFFF);
		} else {
			ImageLoader.load((ImageView) holder.getView(R.id.iv_bg), R.drawable.deposit_day_b1);
			ImageLoader.load((ImageView) holder.getView(R.id.iv_day), R.drawable.deposit_day_d2);
			ImageLoader.load((ImageView) holder.getView(R.id.iv_tip), R.drawable.deposit_day_t3);
			rateView.setBackgroundDrawable(getMDra(R.drawable.r4lbrt_ffffff));
			rateView.setTextColorRes(R.color.color_696969);
		}
	}
}
