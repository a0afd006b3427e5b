/*
 * Holds one gift banner page and finds its gift image view once, when the holder is built, so
 * binding needs no further lookups.
 */
package com.jalnevik.jswj.ui.game.base

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.jalnevik.jswj.R
import com.jalnevik.jswj.bean.game.GiftNewUserBean
import com.jalnevik.jswj.widget.bannerview.BaseViewHolder

class ViewHolder(itemView: View) : BaseViewHolder<GiftNewUserBean>(itemView) {

    var rootView = itemView
    var giftImage: AppCompatImageView = rootView.findViewById(R.id.iv_gift_banner)
}
