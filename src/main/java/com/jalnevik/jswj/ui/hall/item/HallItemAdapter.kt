/*
 * Shows a grid of game tables in a RecyclerView, one cell per DeviceLitBean, with a name, score,
 * picture and up to four seat markers. Cell sizes are worked out once from the screen width in the
 * adapter's constructor and handed to every HallItemViewHolder, whose init block applies them. On
 * bind, the game type picks how many seats are shown. bindSeat then picks each seat's icon and
 * avatar from the bean's usable, hot, dare and card checks. Position 1 always shows a placeholder
 * view instead of table content. Click handlers take whatever listener is set at bind time, so the
 * listener should be set before data arrives.
 */
package com.jalnevik.jswj.ui.hall.item

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalnevik.jswj.R
import com.jalnevik.jswj.bean.game.DeviceLitBean
import com.jalnevik.jswj.databinding.ItemHallItemBinding
import com.jalnevik.jswj.utils.AppUtils
import com.jalnevik.jswj.widget.RefreshView
import com.jalnevik.jswj.widget.imgageview.RoundedImageView
import util.ImageLoader

class HallItemAdapter(context: Context) : RecyclerView.Adapter<HallItemAdapter.HallItemViewHolder>() {
    /**
     * The width of one cell comes from the screen width minus the 20dp and 128dp dimensions,
     * halved with integer division and then scaled by 0.92572. For example, at 1080px wide with
     * 20dp = 60px and 128dp = 384px, (1080 - 60 - 384) / 2 = 318, and 318 * 0.92572 truncates to
     * 294.
     */
    private val itemWidth: Int =
        ((AppUtils.getScreenWidth(context)
                - context.resources.getDimensionPixelSize(R.dimen.dimen_20dp)
                - context.resources.getDimensionPixelSize(R.dimen.dimen_128dp)) / 2 * 0.92572f).toInt()
    /**
     * The placeholder height is half of the cell width plus 29dp, using integer division. With
     * itemWidth 294 and 29dp = 87px, (294 + 87) / 2 = 190.
     */
    private val itemHeight: Int = (itemWidth + context.resources.getDimensionPixelSize(R.dimen.dimen_29dp)) / 2
    /**
     * The bottom seat label's bottom margin scales with the cell width and then subtracts the line
     * dimension. With itemWidth 294 this gives 91 minus the line dimension in pixels.
     */
    private val bottomMargin: Int =
        (itemWidth * 0.31132f).toInt() - context.resources.getDimensionPixelSize(R.dimen.line)

    //房间数据
    private var devices: List<DeviceLitBean>? = null

    //子控件点击监听
    private var mListener: OnItemChildClickListener? = null

    /**
     * 获取数据列表item个数
     */
    override fun getItemCount(): Int {
        // The !! cannot fail here because isNullOrEmpty has already ruled out null, so a null or
        // empty list reports zero items.
        return if (devices.isNullOrEmpty()) 0 else devices!!.size
    }

    /**
     * 获取控件数据
     * @param position item位置
     * @return DeviceLitBean device room数据
     */
    fun getItem(position: Int): DeviceLitBean? {
        // Returns null for any position at or past itemCount. That includes every position when
        // the list is null, because itemCount is then 0.
        return if (itemCount > position) devices!![position] else null
    }

    /**
     * Exposes the same listener that onBindViewHolder hands to each holder.
     */
    fun getMListener(): OnItemChildClickListener? {
        return mListener
    }

    /**
     * item 是否可用（按游戏类型判断是否有可用座位）
     */
    fun isItemUsable(position: Int): Boolean {
        // True when any seat within the game type's seat count is usable. Types 1, 9 and 10 check
        // seats 1–4, types 3, 5–8 and 11 check seats 1–3, and every other type checks only seat 1.
        return if (itemCount > position) {
            // A null device and a device with a null gameType both fall into the null branch below
            // and count as not usable.
            val device = getItem(position)
            when (device?.gameType) {
                null -> {
                    //没有数据 不可用
                    false
                }

                1, 9, 10 -> {
                    //四座
                    when (device.isGameUsable( 1) ||
                            device.isGameUsable( 2) ||
                            device.isGameUsable( 3) ||
                            device.isGameUsable( 4)) {
                        true -> {
                            //有可用座位
                            true
                        }

                        else -> {
                            //无可用座位 不可用
                            false
                        }
                    }
                }

                3, 5, 6, 7, 8, 11 -> {
                    //三座
                    when (device.isGameUsable(1) || device.isGameUsable( 2) || device.isGameUsable( 3)) {
                        true -> {
                            //有可用座位
                            true
                        }

                        else -> {
                            //无可用座位 不可用
                            false
                        }
                    }
                }

                else -> {
                    //一座
                    device.isGameUsable( 1)
                }
            }
        } else {
            //没有数据 不可用
            false
        }
    }

    /**
     * 设置数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDevices(device: List<DeviceLitBean>?) {
        // The adapter keeps the caller's list reference and redraws every cell, so any later
        // changes to that list show up only after another notify call.
        devices = device
        notifyDataSetChanged()
    }

    /**
     * 设置item view
     * @param holder HallItemViewHolder
     * @param position item 位置
     */
    override fun onBindViewHolder(holder: HallItemViewHolder, position: Int) {
        // Position 1 is always drawn as the spacer view no matter what data sits at index 1,
        // although isItemUsable and getItem still read that entry.
        if (position == 1) {
            holder.getBinding().clContent.visibility = View.GONE
            holder.getBinding().viewZw.visibility = View.VISIBLE
        } else {
            holder.getBinding().clContent.visibility = View.VISIBLE
            holder.getBinding().viewZw.visibility = View.GONE
            // A null list yields a null device here, which leaves the content views with whatever
            // they last showed.
            val device = devices?.get(position)
            if (device != null) {
                with(holder.getBinding()) {
                    // The suffix character is appended to the game name for display.
                    tvName.showText(device.mGameName + "桌")
                    tvCoin.showText(device.score)
                    ImageLoader.loadResource(ivCoin, R.drawable.zc_coin)
                    ImageLoader.loadUrl(ivImage, device.tomLevelImage, R.drawable.empty_hs, R.drawable.empty_hs)

                    // The last argument to bindSeat is the mode, where 0 shows the seat and 4
                    // hides it. Four-seat types show all four seats, three-seat types hide the top
                    // seat (seat 4), and all other types show only the bottom seat. The ivWh
                    // marker appears when none of the shown seats is usable, the same test
                    // isItemUsable uses.
                    when (device.gameType) {
                        1, 9, 10 -> {
                            //四座
                            holder.bindWh(ivWh, !device.isGameUsable( 1) && !device.isGameUsable( 2) && !device.isGameUsable( 3) && !device.isGameUsable( 4))
                            holder.bindSeat(tvBottom, ivBottomHead, ivBottom, ivBottomEye, 1, 0, device)
                            holder.bindSeat(tvLeft, ivLeftHead, ivLeft, ivLeftEye, 2, 0, device)
                            holder.bindSeat(tvRight, ivRightHead, ivRight, ivRightEye, 3, 0, device)
                            holder.bindSeat(tvTop, ivTopHead, ivTop, ivTopEye, 4, 0, device)
                        }
                        3, 5, 6, 7, 8, 11 -> {
                            //三座
                            holder.bindWh(ivWh, !device.isGameUsable( 1) && !device.isGameUsable( 2) && !device.isGameUsable( 3))
                            holder.bindSeat(tvBottom, ivBottomHead, ivBottom, ivBottomEye, 1, 0, device)
                            holder.bindSeat(tvLeft, ivLeftHead, ivLeft, ivLeftEye, 2, 0, device)
                            holder.bindSeat(tvRight, ivRightHead, ivRight, ivRightEye, 3, 0, device)
                            holder.bindSeat(tvTop, ivTopHead, ivTop, ivTopEye, 4, 4, device)
                        }
                        else -> {
                            //一座
                            holder.bindWh(ivWh, !device.isGameUsable( 1))
                            holder.bindSeat(tvBottom, ivBottomHead, ivBottom, ivBottomEye, 1, 0, device)
                            holder.bindSeat(tvLeft, ivLeftHead, ivLeft, ivLeftEye, 2, 4, device)
                            holder.bindSeat(tvRight, ivRightHead, ivRight, ivRightEye, 3, 4, device)
                            holder.bindSeat(tvTop, ivTopHead, ivTop, ivTopEye, 4, 4, device)
                        }
                    }
                    // The listener is captured at bind time, so a listener set later reaches a
                    // cell only after that cell is bound again.
                    holder.setChildClickListener(mListener)
                }
            }
        }
    }

    /**
     * 设置 item view
     * @param parent ViewGroup
     * @param viewType Int
     * @return HallItemViewHolder 定制的 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HallItemViewHolder {
        // The argument order (itemHeight, itemWidth, bottomMargin) matches the holder's (height,
        // width, bottomMargin) parameters.
        return HallItemViewHolder(
            ItemHallItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemHeight, itemWidth, bottomMargin
        )
    }

    /**
     * 定制的 ViewHolder
     */
    class HallItemViewHolder(
        bind: ItemHallItemBinding, height: Int, width: Int, bottomMargin: Int
    ) : RecyclerView.ViewHolder(bind.root) {
        //item 布局绑定
        private val binding = bind

        /**
         * Runs once per holder, not on every bind, so sizes are fixed for the holder's lifetime.
         * Each block changes the view's existing layout params or, when it has none, creates new
         * ones.
         */
        init {
            //设置那个容器的预设宽高
            with(binding) {
                // The main image is given a fixed height and fills the cell's width.
                ivImage.apply {
                    layoutParams = layoutParams?.apply {
                        this.height = width
                        this.width = ViewGroup.LayoutParams.MATCH_PARENT
                    } ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width)
                }
                // The spacer shown at position 1 is given the computed placeholder height.
                viewZw.apply {
                    layoutParams = layoutParams?.apply {
                        this.height = height
                        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    } ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
                }
                // The bottom seat label becomes a 27dp square. Its existing params are cast to
                // ConstraintLayout.LayoutParams, which assumes the label sits inside a
                // ConstraintLayout.
                tvBottom.apply {
                    val dp = resources.getDimensionPixelSize(R.dimen.dimen_27dp)
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams?)?.apply {
                        this.height = dp
                        this.width = dp
                        this.bottomMargin = bottomMargin
                    } ?: ConstraintLayout.LayoutParams(dp, dp).apply { this.bottomMargin = bottomMargin }
                }
            }
        }

        /**
         * 显示或隐藏桌子的 wh 标识
         */
        fun bindWh(ivWh: AppCompatImageView, b: Boolean) {
            // INVISIBLE rather than GONE keeps the marker's space in the layout, so the other
            // views do not shift when it is hidden.
            when (b) {
                true -> {
                    ivWh.visibility = View.VISIBLE
                    ImageLoader.loadResource(ivWh, R.drawable.ic_wh)
                }
                else -> ivWh.visibility = View.INVISIBLE
            }
        }

        /**
         * seat = 1 -> 下
         * seat = 2 -> 左
         * seat = 3 -> 右
         * seat = 4 -> 上
         * mode = 4 -> 隐藏该座位
         */
        fun bindSeat(
            tvSeat: RefreshView,
            ivHead: RoundedImageView,
            ivState: AppCompatImageView,
            ivEye: AppCompatImageView,
            seat: Int,
            mode: Int,
            bean: DeviceLitBean
        ) {
            // Mode 4 hides all four seat views with INVISIBLE, so constraints that depend on them
            // still hold.
            if (mode == 4) {
                tvSeat.visibility = View.INVISIBLE
                ivHead.visibility = View.INVISIBLE
                ivState.visibility = View.INVISIBLE
                ivEye.visibility = View.INVISIBLE
            } else {
                // The seat label is the seat number followed by P, for example "3P" for seat 3.
                tvSeat.showText(String.format("%dP", seat))
                // There are three outcomes. An unusable seat gets the normal drawable and no
                // avatar. A usable seat that is not hot gets the pressed drawable and no avatar. A
                // usable, hot seat gets the white drawable plus the user's avatar.
                when (bean.isGameUsable( seat)) {
                    //位置可用判断
                    false -> {
                        ivHead.visibility = View.INVISIBLE
                        ivEye.visibility = View.INVISIBLE
                        ImageLoader.loadResource(ivState, getNormalDrawable(seat))
                        bean.isShowStatus( seat)
                    }
                    true -> {
                        when (bean.isGameHot( seat)) {
                            false -> {
                                ivHead.visibility = View.INVISIBLE
                                ivEye.visibility = View.INVISIBLE
                                ImageLoader.loadResource(ivState, getPressedDrawable(seat))
                            }

                            true -> {
                                // The dare branch and both team-status branches below set exactly
                                // the same views and images.
                                when (bean.getDareStatus( seat)) {
                                    //挑战模式
                                    true -> {
                                        ivHead.visibility = View.VISIBLE
                                        // The eye icon is shown only when the seat has a non-zero
                                        // card id.
                                        ivEye.visibility = when (bean.getCardId(seat) != 0) {
                                            true -> View.VISIBLE
                                            else -> View.INVISIBLE
                                        }
                                        ImageLoader.loadUrl(ivHead, bean.getUserImage( seat), R.drawable.user_head, R.drawable.user_head)
                                        ImageLoader.loadResource(ivState, getWhiteDrawable(seat))
                                        ImageLoader.loadResource(ivEye, R.drawable.ic_eye1)
                                    }
                                    else -> {
                                        // Team status 0 and every other value produce the same
                                        // rendering.
                                        when (bean.getTeamStatus( seat)) {
                                            0 -> {
                                                ivHead.visibility = View.VISIBLE
                                                ivEye.visibility = when (bean.getCardId(seat) != 0) {
                                                    true -> View.VISIBLE
                                                    else -> View.INVISIBLE
                                                }
                                                ImageLoader.loadUrl(ivHead, bean.getUserImage( seat), R.drawable.user_head, R.drawable.user_head)
                                                ImageLoader.loadResource(ivState, getWhiteDrawable(seat))
                                                ImageLoader.loadResource(ivEye, R.drawable.ic_eye1)
                                            }
                                            else -> {
                                                ivHead.visibility = View.VISIBLE
                                                ivEye.visibility = when (bean.getCardId(seat) != 0) {
                                                    true -> View.VISIBLE
                                                    else -> View.INVISIBLE
                                                }
                                                ImageLoader.loadUrl(ivHead, bean.getUserImage( seat), R.drawable.user_head, R.drawable.user_head)
                                                ImageLoader.loadResource(ivState, getWhiteDrawable(seat))
                                                ImageLoader.loadResource(ivEye, R.drawable.ic_eye1)
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }

        /**
         * 设置item 点击事件
         */
        fun setChildClickListener(l: OnItemChildClickListener?) {
            // Each click reads adapterPosition at click time, so it reflects the holder's current
            // position rather than its position at bind. A holder that has been removed reports
            // RecyclerView.NO_POSITION.
            val viewHolder = this
            // A null listener makes the click a no-op, but the handler is still attached.
            binding.ivLeft.setOnClickListener { l?.onItemChildClick(it, viewHolder.adapterPosition) }
            binding.ivBottom.setOnClickListener { l?.onItemChildClick(it, viewHolder.adapterPosition) }
            binding.ivRight.setOnClickListener { l?.onItemChildClick(it, viewHolder.adapterPosition) }
            binding.ivTop.setOnClickListener { l?.onItemChildClick(it, viewHolder.adapterPosition) }
        }

        /**
         * 获取 item 的 binding
         */
        fun getBinding() = binding

        /**
         * 座位不可用时的 drawable
         */
        private fun getNormalDrawable(pos: Int) = when (pos) {
            // Seats 1–4 map to hall6, hall7, hall8 and hall5 respectively. Any other seat number
            // returns 0, which is not a drawable id.
            1 -> R.drawable.btn_hall6_n
            2 -> R.drawable.btn_hall7_n
            3 -> R.drawable.btn_hall8_n
            4 -> R.drawable.btn_hall5_n
            else -> 0
        }

        /**
         * 座位有玩家时的 drawable
         */
        private fun getWhiteDrawable(pos: Int) = when (pos) {
            // Uses the same seat-to-drawable mapping as getNormalDrawable, with the "w" variants
            // used for occupied hot seats.
            1 -> R.drawable.btn_hall6_w
            2 -> R.drawable.btn_hall7_w
            3 -> R.drawable.btn_hall8_w
            4 -> R.drawable.btn_hall5_w
            else -> 0
        }

        /**
         * 座位可用但 isGameHot 为 false 时的 drawable
         */
        private fun getPressedDrawable(pos: Int) = when (pos) {
            // Uses the same seat-to-drawable mapping again, with the "p" variants used for usable
            // seats that are not hot.
            1 -> R.drawable.btn_hall6_p
            2 -> R.drawable.btn_hall7_p
            3 -> R.drawable.btn_hall8_p
            4 -> R.drawable.btn_hall5_p
            else -> 0
        }
    }

    /**
     * 定制的 OnItemChildClickListener 接口
     */
    interface OnItemChildClickListener {
        /**定制 item 点击事件 接口*/
        fun onItemChildClick(view: View, position: Int)
    }

    /**
     * 设置 OnItemChildClickListener 接口
     */
    fun setOnItemChildClickListener(l: OnItemChildClickListener?) {
        // This and setMListener both write the same field, so whichever is called last wins.
        mListener = l
    }

    /**
     * 设置 setMListener 接口
     */
    fun setMListener(l: OnItemChildClickListener?) {
        // Has the same effect as setOnItemChildClickListener. Cells already bound keep the old
        // listener until they are bound again.
        mListener = l
    }
}
