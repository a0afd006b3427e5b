/*
 * Lists invited users with the tasks each one has to complete and the reward state of each task.
 * Rows whose mItemType is 1 use a compact layout with avatar, name and one state line. Every other
 * row uses a full layout with three task rows and a final coin row, each with a state icon and a
 * button. updateInviteStatus marks one task of one invitee as done and, once all four are done,
 * switches that row to the compact layout. Button taps in full rows go from the holder to the
 * OnItemChildClickListener along with the adapter position.
 */
package com.jalnevik.jswj.ui.adventure.task

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.jalnevik.jswj.R
import com.jalnevik.jswj.bean.adventure.TaskInviteBean
import com.jalnevik.jswj.databinding.ItemAdventureTaskInvite0Binding
import com.jalnevik.jswj.databinding.ItemAdventureTaskInvite1Binding
import com.jalnevik.jswj.widget.RefreshView
import util.ImageLoader
import java.util.ArrayList

class TaskInviteAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter. notifyDataChanged and updateInviteStatus change it in place and notify
     * RecyclerView afterwards.
     */
    private val items: MutableList<TaskInviteBean> = ArrayList()
    private var itemClickListener: OnItemChildClickListener? = null

    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the bean, so changing mItemType and notifying the row makes
        // RecyclerView rebuild it with the other holder.
        return if (items.isEmpty()) 0 else items[position].mItemType
    }

    fun getItem(position: Int): TaskInviteBean? {
        return if (items.size > position) {
            items[position]
        } else null
    }

    fun getItemClickListener(): OnItemChildClickListener? {
        return itemClickListener
    }

    /**
     * inviteType 1–4 selects register, totalLoginThree, isVip or finishAll and sets it to 2. Other
     * values change no field but still notify the matching row. Only the first row with a matching
     * acceptUserId is touched. Example: inviteType 3 on a row whose register, totalLoginThree and
     * finishAll are already 2 sets isVip to 2; all four are then 2, so the title changes and
     * mItemType becomes 1.
     */
    fun updateInviteStatus(inviteType: Int, acceptUserId: String) {
        if (items.size == 0) {
            return
        }
        var index = -1
        for (i in 0 until items.size) {
            if (TextUtils.equals(acceptUserId, items[i].acceptUserId)) {
                index = i
                when (inviteType) {
                    1 -> items[i].register = 2

                    2 -> items[i].totalLoginThree = 2

                    3 -> items[i].isVip = 2

                    4 -> items[i].finishAll = 2
                }
                if (items[i].register == 2 && items[i].totalLoginThree == 2 && items[i].isVip == 2 && items[i].finishAll == 2) {
                    items[i].taskTitle = "已邀请成功"
                    items[i].mItemType = 1
                }
                break
            }
        }
        // When no row matched, no notification is sent.
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    /**
     * With isRefresh the list is replaced; otherwise new items are appended, as when loading
     * further pages. A null or empty list with isRefresh leaves the adapter empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataChanged(
        isRefresh: Boolean,
        list: List<TaskInviteBean>?
    ) {
        if (isRefresh) {
            items.clear()
        }
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val bean = items[position]
        if (holder is TaskInvite0ViewHolder) {
            holder.bindBean(bean)
            // Listeners are set again on every bind. The lambdas read adapterPosition at tap time,
            // so they stay correct when rows move.
            holder.bindClickListeners()
        } else if (holder is TaskInvite1ViewHolder) {
            holder.bind(bean)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 1 gets the compact holder; any other value gets the full one.
        return if (viewType == 1) {
            TaskInvite1ViewHolder(
                ItemAdventureTaskInvite1Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        } else {
            // The full holder keeps the listener that is current when it is created. setMListener
            // or setOnItemChildClickListener must therefore be called before rows are created,
            // because later calls do not reach existing holders.
            TaskInvite0ViewHolder(
                ItemAdventureTaskInvite0Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ),
                itemClickListener
            )
        }
    }

    class TaskInvite1ViewHolder(private val binding: ItemAdventureTaskInvite1Binding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Compact row: the VIP badge is a fixed drawable, and tvState shows taskTitle, which
         * updateInviteStatus sets once every task is done.
         */
        fun bind(bean: TaskInviteBean) {
            ImageLoader.loadUrl(
                binding.ivHead,
                bean.nickPic,
                R.drawable.user_head,
                R.drawable.user_head
            )
            binding.tvName.updateText(bean.nickName)
            ImageLoader.loadDrawable(binding.ivVip, R.drawable.ic_level)
            binding.tvState.updateText(bean.taskTitle)
        }

    }

    /**
     * Writes the same field as setOnItemChildClickListener.
     */
    fun setMListener(b: OnItemChildClickListener?) {
        itemClickListener = b
    }

    /**
     * view is the tapped button, so one listener can tell the four buttons apart by the view it
     * receives.
     */
    interface OnItemChildClickListener {
        fun onItemChildClick(view: View, position: Int)
    }

    class TaskInvite0ViewHolder(
        private val binding: ItemAdventureTaskInvite0Binding,
        private val clickListener: OnItemChildClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun getClickListener(): OnItemChildClickListener? {
            return clickListener
        }

        /**
         * Resolves strings through the row's own context.
         */
        fun getString2(resId: Int): String {
            return binding.root.context.getString(resId)
        }

        /**
         * The three task rows follow one pattern: a title, an x-prefixed score, and a coin or
         * score icon chosen by the score type, then a state icon and button from the row's own
         * state field. The code row uses register, the day row totalLoginThree and the VIP row
         * isVip; all three share inDeadLine.
         */
        fun bindBean(bean: TaskInviteBean) {
            ImageLoader.loadUrl(
                binding.ivHead,
                bean.nickPic,
                R.drawable.user_head,
                R.drawable.user_head
            )
            binding.tvName.updateText(bean.nickName)
            ImageLoader.loadDrawable(binding.ivVip, R.drawable.ic_level)

            bindTaskRow(
                binding.tv0CodeState,
                binding.tv0CodeScore,
                binding.iv0CodeScore,
                bean.mCodeTaskTitle,
                bean.mCodeTaskScore,
                bean.mCodeScoreType
            )
            bindStateIcons(
                binding.iv0CodeState, binding.iv0CodeStateBtn, binding.tv0CodeStateBtn,
                bean.inDeadLine, bean.register
            )

            bindTaskRow(
                binding.tv0DayState,
                binding.tv0DayScore,
                binding.iv0DayScore,
                bean.mDayTaskTitle,
                bean.mDayTaskScore,
                bean.mDayScoreType
            )
            bindStateIcons(
                binding.iv0DayState, binding.iv0DayStateBtn, binding.tv0DayStateBtn,
                bean.inDeadLine, bean.totalLoginThree
            )

            bindTaskRow(
                binding.tv0VipState,
                binding.tv0VipScore,
                binding.iv0VipScore,
                bean.mVipTaskTitle,
                bean.mVipTaskScore,
                bean.mVipScoreType
            )
            bindStateIcons(
                binding.iv0VipState, binding.iv0VipStateBtn, binding.tv0VipStateBtn,
                bean.inDeadLine, bean.isVip
            )

            binding.tvCoinState.updateText(bean.taskTitle)
            // tvCoinScore appears beside the button once the last task has a reward state.
            // tvCoinCoin takes its place while unfinished, and both show the same x-prefixed
            // score.
            binding.tvCoinScore.updateText("x" + bean.taskScore)
            binding.tvCoinCoin.updateText("x" + bean.taskScore)
            // 0 shows no button, 1 a yellow button with adventure_invite_go_receive, and any other
            // value a gray button with adventure_sign_suc. Every branch sets the visibility of all
            // six views it toggles, because holders are reused and would otherwise keep the
            // previous row's visibility.
            when (bean.finishAll) {
                0 -> {
                    binding.tvCoinScore.setVisibility(View.INVISIBLE)
                    binding.ivCoinScore.setVisibility(View.INVISIBLE)
                    binding.ivCoinStateBtn.setVisibility(View.INVISIBLE)
                    binding.tvCoinStateBtn.setVisibility(View.INVISIBLE)
                    binding.tvCoinCoin.setVisibility(View.VISIBLE)
                    binding.ivCoinIc.setVisibility(View.VISIBLE)
                    // inDeadLine 0 gives the active colour and icons; any other value gives gray
                    // text and the _n icons.
                    if (bean.inDeadLine == 0) {
                        ImageLoader.loadDrawable(binding.ivCoinState, R.drawable.ic_gx1)
                        binding.tvCoinCoin.setTextColorRes(R.color.color_FFB200)
                        ImageLoader.loadDrawable(
                            binding.ivCoinIc,
                            if (bean.taskScoreType == 1) R.drawable.zc_coin2 else R.drawable.zc_score
                        )
                    } else {
                        ImageLoader.loadDrawable(binding.ivCoinState, R.drawable.ic_gx2)
                        binding.tvCoinCoin.setTextColorRes(R.color.color_B5B5B5)
                        ImageLoader.loadDrawable(
                            binding.ivCoinIc,
                            if (bean.taskScoreType == 1) R.drawable.zc_coin2_n else R.drawable.zc_score_n
                        )
                    }
                }

                1 -> {
                    ImageLoader.loadDrawable(binding.ivCoinState, R.drawable.ic_gx)
                    ImageLoader.loadDrawable(binding.ivCoinStateBtn, R.drawable._9yellow07_n92)
                    binding.tvCoinStateBtn.updateText(getString2(R.string.adventure_invite_go_receive))
                    binding.tvCoinScore.setTextColorRes(R.color.color_FFB200)
                    ImageLoader.loadDrawable(
                        binding.ivCoinScore,
                        if (bean.taskScoreType == 1) R.drawable.zc_coin2 else R.drawable.zc_score
                    )
                    binding.tvCoinScore.setVisibility(View.VISIBLE)
                    binding.ivCoinScore.setVisibility(View.VISIBLE)
                    binding.ivCoinStateBtn.setVisibility(View.VISIBLE)
                    binding.tvCoinStateBtn.setVisibility(View.VISIBLE)
                    binding.tvCoinCoin.setVisibility(View.GONE)
                    binding.ivCoinIc.setVisibility(View.GONE)
                }

                else -> {
                    ImageLoader.loadDrawable(binding.ivCoinState, R.drawable.ic_gx)
                    ImageLoader.loadDrawable(binding.ivCoinStateBtn, R.drawable._9gray14_n92)
                    binding.tvCoinStateBtn.updateText(getString2(R.string.adventure_sign_suc))
                    binding.tvCoinScore.setTextColorRes(R.color.color_FFB200)
                    ImageLoader.loadDrawable(
                        binding.ivCoinScore,
                        if (bean.taskScoreType == 1) R.drawable.zc_coin2 else R.drawable.zc_score
                    )
                    binding.tvCoinScore.setVisibility(View.VISIBLE)
                    binding.ivCoinScore.setVisibility(View.VISIBLE)
                    binding.ivCoinStateBtn.setVisibility(View.VISIBLE)
                    binding.tvCoinStateBtn.setVisibility(View.VISIBLE)
                    binding.tvCoinCoin.setVisibility(View.GONE)
                    binding.ivCoinIc.setVisibility(View.GONE)
                }
            }
        }

        /**
         * scoreType 1 picks the coin icon; any other value picks the score icon.
         */
        private fun bindTaskRow(
            title: RefreshView, score: RefreshView, icon: AppCompatImageView,
            titleText: String?, scoreText: String?, scoreType: Int
        ) {
            title.updateText(titleText)
            score.updateText("x$scoreText")
            ImageLoader.loadDrawable(
                icon,
                if (scoreType == 1) R.drawable.zc_coin2 else R.drawable.zc_score
            )
        }

        /**
         * state 0 depends on inDeadLine: 0 gives the remind button, any other value the gray
         * incomplete one. state 1 gives the yellow receive button. Any other value, such as the 2
         * set by updateInviteStatus, gives the gray adventure_sign_suc button.
         */
        private fun bindStateIcons(
            stateIcon: AppCompatImageView, stateBtnIcon: AppCompatImageView, stateBtn: RefreshView,
            inDeadLine: Int, state: Int
        ) {
            when (state) {
                0 -> if (inDeadLine == 0) {
                    ImageLoader.loadDrawable(stateIcon, R.drawable.ic_gx1)
                    ImageLoader.loadDrawable(stateBtnIcon, R.drawable._9ad4_n92)
                    stateBtn.updateText(getString2(R.string.adventure_invite_go_remind))
                } else {
                    ImageLoader.loadDrawable(stateIcon, R.drawable.ic_gx2)
                    ImageLoader.loadDrawable(stateBtnIcon, R.drawable._9gray13_n92)
                    stateBtn.updateText(getString2(R.string.adventure_invite_incomplete))
                }

                1 -> {
                    ImageLoader.loadDrawable(stateIcon, R.drawable.ic_gx)
                    ImageLoader.loadDrawable(stateBtnIcon, R.drawable._9yellow07_n92)
                    stateBtn.updateText(getString2(R.string.adventure_invite_go_receive))
                }

                else -> {
                    ImageLoader.loadDrawable(stateIcon, R.drawable.ic_gx)
                    ImageLoader.loadDrawable(stateBtnIcon, R.drawable._9gray14_n92)
                    stateBtn.updateText(getString2(R.string.adventure_sign_suc))
                }
            }
        }

        /**
         * Each button only forwards the tap; the listener tells them apart by the view passed in.
         */
        fun bindClickListeners() {
            binding.tv0CodeStateBtn.setOnClickListener { view -> onCodeButtonClick(this, view) }

            binding.tv0VipStateBtn.setOnClickListener { view -> onVipButtonClick(this, view) }

            binding.tv0DayStateBtn.setOnClickListener { view -> onDayButtonClick(this, view) }

            binding.tvCoinStateBtn.setOnClickListener { view -> onFinishButtonClick(this, view) }
        }

        private fun dispatchClick(position: Int, view: View) {
            // adapterPosition is -1 while the holder has no position, for example during removal;
            // such taps are dropped, as are all taps when no listener was given.
            if (clickListener != null && position != -1) {
                clickListener.onItemChildClick(view, position)
            }
        }

        /**
         * The four handlers are identical and differ only in the button they are attached to.
         */
        private fun onCodeButtonClick(holder: TaskInvite0ViewHolder, view: View) {
            val position = holder.adapterPosition
            holder.dispatchClick(position, view)
        }

        private fun onVipButtonClick(holder: TaskInvite0ViewHolder, view: View) {
            val position = holder.adapterPosition
            holder.dispatchClick(position, view)
        }

        private fun onDayButtonClick(holder: TaskInvite0ViewHolder, view: View) {
            val position = holder.adapterPosition
            holder.dispatchClick(position, view)
        }

        private fun onFinishButtonClick(holder: TaskInvite0ViewHolder, view: View) {
            val position = holder.adapterPosition
            holder.dispatchClick(position, view)
        }
    }

    /**
     * Same effect as setMListener.
     */
    fun setOnItemChildClickListener(b: OnItemChildClickListener?) {
        itemClickListener = b
    }
}
