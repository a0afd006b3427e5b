/*
 * Shows tab entries in a RecyclerView, each with a fixed background image, a login-dependent icon
 * and a title. The image height comes from one third of the screen width less a margin. setItems
 * swaps the list and redraws every row, and onBindViewHolder fills the views and gives the holder
 * the current listener. Only taps on the background image are reported, with the row's live
 * adapter position.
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
import com.jalnevik.jswj.databinding.ItemQuickJumpTabBinding
import com.jalnevik.jswj.utils.AppUtils
import util.ImageLoader

/**
 * 快捷入口tab适配器，高度按屏幕宽度三等分后的比例计算。
 */
@SuppressLint("NotifyDataSetChanged")
class QuickJumpTabAdapter(context: Context) :
    RecyclerView.Adapter<QuickJumpTabAdapter.ItemQuickJumpTabViewHolder>() {
    // 每个Item图片的高度
    private val itemHeight = (
        (AppUtils.getScreenWidth(context) -
        context.resources.getDimensionPixelSize(R.dimen.dimen_56dp)) / 3 * 0.42453f
    )

    private var items: List<BannerBean>? = null

    private var listener: OnItemChildClickListener? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun getItem(position: Int): BannerBean? {
        // Returns null for out-of-range positions, including -1 from a click on a removed row.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemQuickJumpTabViewHolder {
        // The height is truncated. With a 1080 px screen and 168 px for dimen_56dp, (1080 - 168) /
        // 3 = 304, and 304 * 0.42453 = 129.06, so the height is 129 px.
        return ItemQuickJumpTabViewHolder(
            ItemQuickJumpTabBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemHeight.toInt()
        )
    }

    override fun onBindViewHolder(holder: ItemQuickJumpTabViewHolder, position: Int) {
        run {
            val result = this.items?.get(position)
            if (result != null) {
                // Every row gets the same background resource; only the icon and the title vary
                // per item.
                ImageLoader.showResource(holder.binding.ivImage, R.drawable._9btn01_n9)
                ImageLoader.showIcon(holder.binding.ivIcon, result.isLogin)

                holder.binding.tvTitle.setText(result.activityName)
                // The listener is captured at bind time, so a later setMListener only affects rows
                // bound afterwards.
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

    class ItemQuickJumpTabViewHolder(
        val binding: ItemQuickJumpTabBinding,
        height: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Keeps any inflated layout params, overriding only their size, once per holder.
            val params = binding.ivImage.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
            params.height = height
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.ivImage.layoutParams = params
        }

        fun setChildClickListener(listener: OnItemChildClickListener?) {
            // Only ivImage gets a click handler; taps on ivIcon and tvTitle are not reported.
            binding.ivImage.setOnClickListener { view ->
                if (listener != null && view != null) {
                    listener.onItemChildClick(view, adapterPosition)
                }
            }
        }

    }

    interface OnItemChildClickListener {
        fun onItemChildClick(view: View, position: Int)
    }
}
