package com.jalnevik.jswj.ui.game.base

import androidx.recyclerview.widget.RecyclerView
import com.jalnevik.jswj.databinding.ItemGameVisitorHeadBinding

class VisitorHeadViewHolder(mBind: ItemGameVisitorHeadBinding) : RecyclerView.ViewHolder(mBind.root) {

    /**
     * Exposed so the adapter can reach the item views directly.
     */
    val binding = mBind
}
