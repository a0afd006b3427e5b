/*
 * Supplies banner pages that each show one new-user gift image: every page uses the same layout,
 * onCreateViewHolder wraps it in this package's ViewHolder, and onBindViewHolder loads the bean's
 * image URL into that holder's gift view.
 */
package com.jalnevik.jswj.ui.game.base

import android.view.View
import android.view.ViewGroup
import com.jalnevik.jswj.R
import com.jalnevik.jswj.bean.game.GiftNewUserBean
import com.jalnevik.jswj.widget.bannerview.BaseBannerAdapter
import com.jalnevik.jswj.widget.bannerview.BaseViewHolder
import util.ImageLoader

class BannerGameGiftKAdapter : BaseBannerAdapter<GiftNewUserBean>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_game_gift
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemView: View, viewType: Int): BaseViewHolder<GiftNewUserBean> {
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<GiftNewUserBean>?, data: GiftNewUserBean?, position: Int, pageSize: Int) {
        // Nothing is loaded when the holder is another type or the data is null, so the view keeps
        // whatever it showed before.
        if (holder is ViewHolder && data != null) {
            ImageLoader.load(holder.giftImage, data.imageShowUrl, R.drawable.empty_hs, R.drawable.empty_hs)
        }
    }
}
