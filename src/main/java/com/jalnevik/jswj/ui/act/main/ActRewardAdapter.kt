/*
 * Shows a list of rewards and cycles a highlight over them before it lands on a chosen one.
 * startScroll looks the target up in the list given to setRewards. It then starts a Timer that,
 * every 200 ms on its own thread, advances a wrap-around position and posts a Message to a
 * handler. The handler paints the current row with the highlight drawable and puts the previous
 * row back to the resting icon for type. After more than one full lap, the tick that reaches the
 * target stops the timer and passes the pending rewards to the listener; reset cancels a run at
 * any point.
 */
package com.jalnevik.jswj.ui.act.main

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnevik.jswj.R
import com.jalnevik.jswj.bean.act.ActBean
import com.jalnevik.jswj.databinding.ItemActRewardBinding
import listener.RewardListener
import util.ImageLoader
import java.util.Timer
import java.util.TimerTask

/**
 * type selects the resting icon in setRewardIcon. rv must be the RecyclerView this adapter is
 * attached to, because the handler looks holders up in it by adapter position.
 */
class ActRewardAdapter(private val type: Int, rv: RecyclerView) :
    RecyclerView.Adapter<ActRewardAdapter.ActRewardViewHolder>() {
    private var mListener: RewardListener? = null
    private var rewards: List<ActBean>? = null
    private var scrollTimer: Timer? = null
    private var pendingRewards: List<ActBean>? = null
    private var rv: RecyclerView? = null
    private var highlightPosition = -1//高亮位置，最终停止位置
    private var scrollPosition = -1//一直滚动时的播报位置
    private var positionBefore = -1//用来清除高亮位置
    /**
     * Counts timer ticks since startScroll. The stop is allowed only once this exceeds itemCount,
     * which forces at least one full lap before landing.
     */
    private var tickCount = 0
    //消息在创建适配器的线程的Looper上处理
    private val handler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                if (msg.arg2 == highlightPosition) {
                    stopScroll()
                }
                var viewHolder =
                    rv!!.findViewHolderForAdapterPosition(msg.arg1)
                if (viewHolder != null) {
                    viewHolder = viewHolder as ActRewardViewHolder
                    ImageLoader.loadDrawable(
                        viewHolder.binding.ivImage,
                        R.drawable.act_k
                    )
                }
                // obj is the previous position. Its holder, if it is on screen, goes back to the
                // resting icon for type.
                if (msg.obj != null) {
                    (rv!!.findViewHolderForAdapterPosition(msg.obj as Int) as? ActRewardViewHolder)
                        ?.setRewardIcon(type)
                }
                //arg2 == highlightPosition表示滚动到指定的奖励了，这时候清掉高亮位置并回调
                if (msg.arg2 == highlightPosition) {
                    val rewards = pendingRewards
                    // This check also stops ticks handled after reset from firing the callback.
                    // reset sets pendingRewards to null, and because highlightPosition is then -1,
                    // such ticks (arg2 -1) only reach stopScroll.
                    if (rewards != null && rewards.isNotEmpty()) {
                        highlightPosition = -1
                        pendingRewards = null
                        mListener?.onStartReward(rewards)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ActRewardViewHolder {
        val binding = ItemActRewardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ActRewardViewHolder(binding)
    }

    /**
     * Cancels a run without calling the listener. It is also needed before a new startScroll,
     * since startScroll is ignored while a timer exists.
     */
    fun reset() {
        pendingRewards = null
        highlightPosition = -1
        stopScroll()
    }

    /**
     * Ignored when targetId is not in the current rewards or a run is already active, so a second
     * call's pendingRewards are dropped. Example with 8 items and target 3: ticks 1–8 visit 0–7,
     * tick 9 wraps to 0 with tickCount 9 > 8, and tick 12 reaches 3 and carries arg2 = 3. That is
     * about 2.2 s after the start, because the first tick has no delay.
     */
    @Synchronized
    fun startScroll(targetId: String?, pendingRewards: List<ActBean>) {
        val pos = findRewardIndex(targetId)
        if (pos == -1) {
            return
        }
        if (scrollTimer == null) {
            this.pendingRewards = pendingRewards
            highlightPosition = pos
            scrollPosition = -1
            positionBefore = -1
            tickCount = 0
            scrollTimer = Timer()
            scrollTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        //run方法在子线程执行，所以需要handler
                        tickCount++
                        //滚动位置增加1，或者重置为0
                        if (scrollPosition < itemCount - 1) {
                            scrollPosition++
                        } else {
                            scrollPosition = 0
                        }
                        var previousPosition: Int? = null
                        //拿到之前滚动位置
                        if (positionBefore != -1) {
                            previousPosition = positionBefore
                        }
                        //赋值
                        positionBefore = scrollPosition
                        val msg = Message()
                        msg.arg1 = scrollPosition
                        msg.arg2 =
                            if (tickCount > itemCount && scrollPosition == highlightPosition) {
                                //转满一圈后停在目标位置
                                highlightPosition
                            } else {
                                -1
                            }
                        msg.obj = previousPosition
                        handler.sendMessage(msg)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }, 0, 200)
        }
    }

    /**
     * Only cancels the timer and leaves highlightPosition and pendingRewards as they are; reset
     * clears those too.
     */
    fun stopScroll() {
        try {
            if (scrollTimer != null) {
                scrollTimer!!.cancel()
                scrollTimer = null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 找到奖励所在的位置
     */
    private fun findRewardIndex(targetId: String?): Int {
        // Returns the first index whose id matches, or -1 for a null or empty id, no rewards, or
        // no match.
        if (!targetId.isNullOrEmpty()) {
            val rewards = rewards
            if (rewards != null && rewards.isNotEmpty()) {
                for (i in rewards.indices) {
                    if (TextUtils.equals(targetId, rewards[i].id)) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    class ActRewardViewHolder(val binding: ItemActRewardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the resting icon. Types outside 0–3 load nothing and leave the current image in
         * place.
         */
        fun setRewardIcon(type: Int) {
            when (type) {
                0, 1 -> ImageLoader.loadDrawable(binding.ivImage, R.drawable.act_k1)
                2 -> ImageLoader.loadDrawable(binding.ivImage, R.drawable.act_k3)
                3 -> ImageLoader.loadDrawable(binding.ivImage, R.drawable.act_k4)
            }
        }

    }

    override fun getItemCount(): Int {
        val rewards = rewards
        return if (rewards.isNullOrEmpty()) 0 else rewards.size
    }

    /**
     * Writes the same field as setOnStartRewardListener; the last call wins.
     */
    fun setMListener(h: RewardListener?) {
        this.mListener = h
    }

    init {
        // Kept so the handler can look up holders by adapter position.
        this.rv = rv
    }

    fun setOnStartRewardListener(listener: RewardListener) {
        this.mListener = listener
    }

    fun getItemAt(position: Int): ActBean? {
        // Null when position is past the end. rewards is non-null in the other branch, because
        // itemCount is positive only when a non-empty list is set.
        return if (itemCount > position) rewards!![position] else null
    }

    fun getMListener(): RewardListener? {
        return mListener
    }

    fun getHighlightPosition(): Int {
        return highlightPosition
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setRewards(rewards: List<ActBean>?) {
        // Replacing the list does not stop a running scroll; a target index found earlier keeps
        // pointing into the new list.
        this.rewards = rewards
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: ActRewardViewHolder,
        position: Int
    ) {
        val rewards = rewards ?: return
        val reward = rewards[position] ?: return
        // Every bind resets the icon to resting, so a row rebound mid-run shows the highlight
        // again only when the next tick reaches it.
        holder.setRewardIcon(type)
        ImageLoader.loadUrl(
            holder.binding.ivTip,
            reward.rewardImage,
            R.drawable.empty_hs,
            R.drawable.empty_hs
        )
        holder.binding.tvName.updateText(reward.rewardTitle)
    }
}
