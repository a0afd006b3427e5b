/*
 * Shows banner images in a RecyclerView, each full width with a height fixed from the screen
 * width. setItems swaps the list and redraws every row. onCreateViewHolder sizes each new holder
 * once, and onBindViewHolder loads the image and gives the holder the adapter's current listener,
 * which reports image clicks with the row's live adapter position.
 */
package com.jalnevik.jswj.dialog.quick

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnevik.jswj.R
import com.jalnevik.jswj.bean.base.BannerBean
import com.jalnevik.jswj.databinding.ItemQuickJumpBannerBinding
import com.jalnevik.jswj.utils.AppUtils
import util.ImageLoader

/**
 * 快捷入口Banner适配器，宽度撑满，高度按屏幕宽度比例计算。
 */
@SuppressLint("NotifyDataSetChanged")
class QuickJumpBannerAdapter(context: Context) :
    RecyclerView.Adapter<QuickJumpBannerAdapter.ItemQuickJumpBannerViewHolder>() {
    // 每个Item图片的高度
    private val itemHeight = (AppUtils.getScreenWidth(context) -
        context.resources.getDimensionPixelSize(R.dimen.dimen_16dp)) * 0.279504f
    private var items: List<BannerBean>? = null

    private var listener: OnItemChildClickListener? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun getItem(position: Int): BannerBean? {
        // Out-of-range positions, such as -1 from a click on a removed row, return null instead of
        // throwing.
        return if (position in 0 until itemCount) {
            items?.get(position)
        } else null
    }

    fun getMListener(): OnItemChildClickListener? {
        return listener
    }

    fun setItems(items: List<BannerBean>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemQuickJumpBannerViewHolder {
        // The height is truncated. With a 1080 px screen and 48 px for dimen_16dp, (1080 - 48) *
        // 0.279504 = 288.45, so the height is 288 px.
        return ItemQuickJumpBannerViewHolder(
            ItemQuickJumpBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemHeight.toInt()
        )
    }

    override fun onBindViewHolder(holder: ItemQuickJumpBannerViewHolder, position: Int) {
        run {
            val result = this.items?.get(position)
            if (result != null) {
                // R.drawable.empty_hs is passed for both drawable arguments.
                ImageLoader.load(
                    holder.binding.ivImage,
                    result.imageUrl,
                    R.drawable.empty_hs,
                    R.drawable.empty_hs
                )
                // The click lambda captures the listener at bind time, so a listener set later
                // only reaches rows bound afterwards.
                holder.setChildClickListener(listener)
            }
        }
    }

    /**
     * Writes the same field as setOnItemChildClickListener.
     */
    fun setMListener(listener: OnItemChildClickListener?) {
        this.listener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        this.listener = listener
    }

    class ItemQuickJumpBannerViewHolder(
        val binding: ItemQuickJumpBannerBinding,
        height: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Keeps any inflated layout params and only overrides width and height, once per
            // holder rather than on each bind.
            val params = binding.ivImage.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
            params.height = height
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.ivImage.layoutParams = params
        }

        fun setChildClickListener(listener: OnItemChildClickListener?) {
            binding.ivImage.setOnClickListener { view ->
                if (listener != null && view != null) {
                    // adapterPosition is read at click time, so it follows moves after binding.
                    listener.onItemChildClick(view, adapterPosition)
                }
            }
        }

    }

    interface OnItemChildClickListener {
        fun onItemChildClick(view: View, position: Int)
    }
}
