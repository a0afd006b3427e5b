/*
 * Drives a RecyclerView hall list with two row layouts chosen by each bean's mItemType. Type 1
 * rows show two game tiles side by side; every other type shows one large tile with up to seven
 * coin choices and a switcher that cycles through the bean's mAttoList entries. setItems swaps the
 * list and starts or stops a 3-second Timer whose ticks, posted to the handler, find visible
 * type-0 holders and send them one message each; the handler callback advances their switcher.
 * Selection and cycling state live on the beans (mCheck, mAutoCurPosition), so they survive holder
 * recycling, and every click goes to one shared OnChildClickListener.
 */
package com.jalnevik.jswj.ui.hall.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnevik.jswj.R
import com.jalnevik.jswj.bean.hall.HallBaseBean
import com.jalnevik.jswj.databinding.ItemHallBase0Binding
import com.jalnevik.jswj.databinding.ItemHallBase1Binding
import com.jalnevik.jswj.utils.AppUtils
import com.jalnevik.jswj.widget.CircleImageView
import com.jalnevik.jswj.widget.RefreshView
import util.ImageLoader
import java.util.Timer
import java.util.TimerTask

class HallAdapter(
    context: Context,
    manager: LinearLayoutManager,
    rv: RecyclerView
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setItems; getItemCount and getItemViewType treat null the same as an empty
     * list.
     */
    private var items: List<HallBaseBean>? = null
    /**
     * Holds the value last passed to stopAutoSwitch.
     */
    private var scrollState: Int = 0

    /**
     * Row sizes are computed once from the screen width, so every holder created later gets the
     * same pixel heights.
     */
    private val item0Height: Int
    private val item1Height: Int
    private val item0Margin: Int

    /**
     * Worked example: on a 1080 px wide screen where dimen_30dp is 90 px and dimen_38dp is 114 px,
     * pw = 990 and item0Height = 456. pw1 = 966 / 2 = 483, so item1Height = 445. item0Margin = 456
     * * 0.295597484, which truncates to 134.
     */
    init {
        val ps = AppUtils.getScreenWidth(context)
        val pw = ps - context.resources.getDimensionPixelSize(R.dimen.dimen_30dp)
        item0Height = ((pw * 0.4609)).toInt()
        val pw1 = (ps - context.resources.getDimensionPixelSize(R.dimen.dimen_38dp)) / 2f
        item1Height = ((pw1 * 0.9222)).toInt()
        item0Margin = ((item0Height * 0.295597484)).toInt()
    }

    /**
     * The timer tick reads these two to find which holders are on screen.
     */
    private var layoutManager: LinearLayoutManager = manager
    private var recyclerView: RecyclerView = rv

    override fun getItemCount(): Int {
        return if (items.isNullOrEmpty()) 0 else items!!.size
    }

    /**
     * onCreateViewHolder maps 1 to the two-tile layout and every other value to the large layout,
     * so an unknown mItemType falls back to the type-0 row.
     */
    override fun getItemViewType(position: Int): Int {
        if (items.isNullOrEmpty()) {
            return 0
        }
        val base = items!![position]
        return base.mItemType
    }

    /**
     * Returns null for any position at or past itemCount, including when no list is set.
     */
    fun getItem(position: Int): HallBaseBean? {
        if (itemCount > position) {
            return items!![position]
        }
        return null
    }

    private var listener: OnChildClickListener? = null

    fun getListener(): OnChildClickListener? {
        return listener
    }

    /**
     * Status 2 starts the timer, and a running timer is kept because startAutoSwitch returns
     * early. Any other status cancels it and records 0 as scrollState.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(status: Int, list: List<HallBaseBean>?) {
        items = list
        notifyDataSetChanged()
        if (status == 2) {
            startAutoSwitch()
        } else {
            stopAutoSwitch(0)
        }
    }

    /**
     * Click listeners are re-attached on every bind because holders are recycled. The listener is
     * read here, so a listener set later only reaches rows bound after that.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = items ?: return
        val base = list[position] ?: return
        if (holder is HallBase0ViewHolder) {
            holder.bindData(base)
            holder.bindClickListeners(listener, base)
        } else if (holder is HallBase1ViewHolder) {
            holder.bindData(base)
            holder.setChildClickListener(listener)
        }
    }

    /**
     * Each holder gets its fixed pixel height when created, not when bound.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: RecyclerView.ViewHolder = when (viewType) {
            1 -> {
                val binding =
                    ItemHallBase1Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                HallBase1ViewHolder(item1Height, binding)
            }
            else -> {
                val binding =
                    ItemHallBase0Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                HallBase0ViewHolder(item0Height, item0Margin, binding)
            }
        }
        return view
    }

    /**
     * Null means no auto switch is running; a cancelled timer is dropped to null because a
     * cancelled Timer cannot schedule again.
     */
    private var autoScrollTimer: Timer? = null

    /**
     * Synchronized so two overlapping calls cannot both pass the null check and create two timers.
     */
    @Synchronized
    fun startAutoSwitch() {
        if (autoScrollTimer != null) {
            return
        }
        autoScrollTimer = Timer()
        // Ticks at once and then every 3000 ms on the Timer thread. The scan and all view access
        // run through handler, which runs on the looper this adapter was built on.
        autoScrollTimer?.schedule(object : TimerTask() {
            override fun run() {
                handler.post {
                try {
                    // Both are -1 when nothing is laid out. findViewHolderForAdapterPosition(-1)
                    // then finds no holder, and nothing is sent.
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    for (i in firstVisible..lastVisible) {
                        val itemView = recyclerView.findViewHolderForAdapterPosition(i)
                        // Only large rows have a switcher, so only their holders get a message.
                        // With rows 3 to 5 visible and type-0 rows at 3 and 5, two messages are
                        // sent.
                        if (itemView is HallBase0ViewHolder && itemCount > i) {
                            // The position travels in arg1 and the holder in obj. The callback
                            // handles the message later, so it checks both again before using
                            // them.
                            val msg = Message()
                            msg.arg1 = i
                            msg.obj = itemView
                            handler.sendMessage(msg)
                        }
                        if (i >= lastVisible) {
                            break
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                }
            }
        }, 0, 3000)
    }

    /**
     * Cancelling stops future ticks, but runnables and messages already queued on the handler
     * still run once.
     */
    fun stopAutoSwitch(state: Int) {
        try {
            scrollState = state
            autoScrollTimer?.cancel()
            autoScrollTimer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Bound to the looper of the thread that builds the adapter; the !! throws if that thread has
     * no looper. Runnables from handler.post bypass this callback; only the messages from
     * sendMessage arrive here, and returning false leaves them to the default handleMessage.
     */
    @SuppressLint("HandlerLeak")
    private val handler = Handler(Looper.myLooper()!!) {
        try {
            // A position past the current list, for example after setItems shrank it, yields null
            // and the message is dropped.
            val base = if (itemCount > it.arg1) {
                items!![it.arg1]
            } else {
                null
            } ?: return@Handler false
            val holder = it.obj as HallBase0ViewHolder
            // Drops the message if the holder was recycled to another row after the tick, so one
            // bean's entries never appear in another row.
            if (holder.adapterPosition != it.arg1) {
                return@Handler false
            }
            if (base.mAttoList == null) {
                return@Handler false
            }
            // The entry at mAutoCurPosition is bound into the switcher's next view before that
            // view is shown.
            holder.getBinding().aws0Switcher.prepareNext()
            val nextView = holder.getBinding().aws0Switcher.nextView
            holder.bindAutoView(nextView, base.mAutoCurPosition, base)
            holder.getBinding().aws0Switcher.showNext()
            // Advances the index kept on the bean and wraps at the end. With three entries,
            // successive ticks run 0 → 1 → 2 → 0, and a rebound row resumes from the stored index.
            if (base.mAutoCurPosition >= base.mAttoList?.size!! - 1) {
                base.mAutoCurPosition = 0
            } else {
                base.mAutoCurPosition += 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@Handler false
    }

    /**
     * This and setOnItemChildClickListener set the same single listener, so the last call wins.
     */
    fun setMListener(l: OnChildClickListener?) {
        listener = l
    }

    fun setOnItemChildClickListener(l: OnChildClickListener?) {
        listener = l
    }

    /**
     * Large row: a fixed-height root, a bottom margin on bottomLayout, seven coin slots and a view
     * switcher for the bean's entries.
     */
    class HallBase0ViewHolder(
        private val itemHeight: Int,
        private val bottomMargin: Int,
        binding: ItemHallBase0Binding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Lets the adapter's handler reach the switcher of a holder it received in a message.
         */
        fun getBinding(): ItemHallBase0Binding {
            return mBind0
        }

        private val binding: ItemHallBase0Binding = binding
        private val mBind0 = binding

        /**
         * Forces the computed height on the root, using MATCH_PARENT width when the inflated root
         * has no layout params.
         */
        init {
            var params = binding.root.layoutParams
            if (params == null) {
                params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
            } else {
                params.height = itemHeight
            }
            binding.root.layoutParams = params
            val bottomLayout = binding.bottomLayout
            if (bottomLayout.layoutParams != null) {
                // Assumes bottomLayout sits directly in a ConstraintLayout; any other parent makes
                // this cast throw.
                val marginParams = bottomLayout.layoutParams as ConstraintLayout.LayoutParams
                marginParams.bottomMargin = bottomMargin
                bottomLayout.layoutParams = marginParams
            }
        }

        /**
         * The lambdas capture this bind's bean, and each bind replaces the previous ones, so coin
         * clicks always update the bean bound last. Room clicks report adapterPosition at click
         * time, which is -1 if the row has been removed.
         */
        fun bindClickListeners(l: OnChildClickListener?, base: HallBaseBean) {
            mBind0.quickIcon.setOnClickListener {
                onFirstChildClick(l, this, it)
            }
            mBind0.roomIcon.setOnClickListener {
                onSecondChildClick(l, this, it)
            }
            mBind0.roomView.setOnClickListener {
                onThirdChildClick(l, this, it)
            }
            mBind0.cb0Coin0Tv.setOnClickListener {
                onCoin0Click(base, this, it)
            }
            mBind0.cb0Coin1Tv.setOnClickListener {
                onCoin1Click(base, this, it)
            }
            mBind0.cb0Coin2Tv.setOnClickListener {
                onCoin2Click(base, this, it)
            }
            mBind0.cb0Coin3Tv.setOnClickListener {
                onCoin3Click(base, this, it)
            }
            mBind0.cb0Coin4Tv.setOnClickListener {
                onCoin4Click(base, this, it)
            }
            mBind0.cb0Coin5Tv.setOnClickListener {
                onCoin5Click(base, this, it)
            }
            mBind0.cb0Coin6Tv.setOnClickListener {
                onCoin6Click(base, this, it)
            }
        }

        /**
         * Coin slot 0 shows no score; slot k for k from 1 to 6 shows getScoreNum(k - 1) and is
         * hidden when that score is null or empty.
         */
        fun bindData(base: HallBaseBean) {
            ImageLoader.loadResource(
                mBind0.roomIcon,
                R.drawable.btn_hall4
            )
            ImageLoader.loadResource(
                mBind0.quickIcon,
                R.drawable.btn_hall3
            )
            if (base.mShield == 1) {
                ImageLoader.loadResource(
                    mBind0.image,
                    R.drawable.game_img0
                )
            } else {
                ImageLoader.loadUrl(
                    mBind0.image,
                    base.gameTomImage,
                    R.drawable.empty_hs,
                    R.drawable.empty_hs
                )
            }
            updateCoinView(
                base.isCheck(0),
                0,
                mBind0.cb0Coin0Iv,
                mBind0.cb0Coin0Tv,
                ""
            )
            updateCoinView(
                base.isCheck(1),
                1,
                mBind0.cb0Coin1Iv,
                mBind0.cb0Coin1Tv,
                base.getScoreNum(0)
            )
            updateCoinView(
                base.isCheck(2),
                2,
                mBind0.cb0Coin2Iv,
                mBind0.cb0Coin2Tv,
                base.getScoreNum(1)
            )
            updateCoinView(
                base.isCheck(3),
                3,
                mBind0.cb0Coin3Iv,
                mBind0.cb0Coin3Tv,
                base.getScoreNum(2)
            )
            updateCoinView(
                base.isCheck(4),
                4,
                mBind0.cb0Coin4Iv,
                mBind0.cb0Coin4Tv,
                base.getScoreNum(3)
            )
            updateCoinView(
                base.isCheck(5),
                5,
                mBind0.cb0Coin5Iv,
                mBind0.cb0Coin5Tv,
                base.getScoreNum(4)
            )
            updateCoinView(
                base.isCheck(6),
                6,
                mBind0.cb0Coin6Iv,
                mBind0.cb0Coin6Tv,
                base.getScoreNum(5)
            )
            // Fills the switcher straight away at bind time, before the first timer tick.
            val nextView = mBind0.aws0Switcher.nextView
            bindAutoView(nextView, base.mAutoCurPosition, base)
            mBind0.aws0Switcher.showNext()
        }

        /**
         * v must contain aws_head, aws_name and aws_tip. The aws_name view gets the entry's
         * nickName and aws_tip gets its goldName. i must be a valid index into mAttoList.
         */
        fun bindAutoView(v: View, i: Int, base: HallBaseBean) {
            val enName = v.findViewById(R.id.aws_head) as CircleImageView
            val goldName = v.findViewById(R.id.aws_name) as RefreshView
            val nickName = v.findViewById(R.id.aws_tip) as RefreshView
            // A shielded bean or an empty list hides the switcher and returns before the list is
            // read. INVISIBLE keeps the row's layout unchanged.
            if (base.mShield == 1 || base.mAttoList.isNullOrEmpty()) {
                mBind0.aws0Switcher.visibility = View.INVISIBLE
                return
            } else {
                mBind0.aws0Switcher.visibility = View.VISIBLE
            }
            val autoBean = base.mAttoList?.get(i)
            ImageLoader.loadUrl(
                enName,
                autoBean?.userPic,
                R.drawable.user_head,
                R.drawable.user_head
            )
            goldName.setContent(autoBean?.nickName)
            nickName.setContent(autoBean?.goldName)
        }

        /**
         * The three room handlers are identical and differ only in the view they are attached to,
         * which the listener receives as v.
         */
        private fun onFirstChildClick(l: OnChildClickListener?, holder: HallBase0ViewHolder, v: View?) {
            if (l != null && v != null) {
                l.onChildClick(v, holder.adapterPosition)
            }
        }

        private fun onSecondChildClick(l: OnChildClickListener?, holder: HallBase0ViewHolder, v: View?) {
            if (l != null && v != null) {
                l.onChildClick(v, holder.adapterPosition)
            }
        }

        private fun onThirdChildClick(l: OnChildClickListener?, holder: HallBase0ViewHolder, v: View?) {
            if (l != null && v != null) {
                l.onChildClick(v, holder.adapterPosition)
            }
        }

        /**
         * Clicking the slot that is already selected does nothing; any other slot moves the
         * selection through selectCoin.
         */
        private fun onCoin0Click(base: HallBaseBean, holder: HallBase0ViewHolder, v: View) {
            if (base.mCheck == 0) {
                return
            }
            holder.selectCoin(base, 0, holder.mBind0.cb0Coin0Iv)
        }

        private fun onCoin1Click(base: HallBaseBean, holder: HallBase0ViewHolder, v: View) {
            if (base.mCheck == 1) {
                return
            }
            holder.selectCoin(base, 1, holder.mBind0.cb0Coin1Iv)
        }

        private fun onCoin2Click(base: HallBaseBean, holder: HallBase0ViewHolder, v: View) {
            if (base.mCheck == 2) {
                return
            }
            holder.selectCoin(base, 2, holder.mBind0.cb0Coin2Iv)
        }

        private fun onCoin3Click(base: HallBaseBean, holder: HallBase0ViewHolder, v: View) {
            if (base.mCheck == 3) {
                return
            }
            holder.selectCoin(base, 3, holder.mBind0.cb0Coin3Iv)
        }

        private fun onCoin4Click(base: HallBaseBean, holder: HallBase0ViewHolder, v: View) {
            if (base.mCheck == 4) {
                return
            }
            holder.selectCoin(base, 4, holder.mBind0.cb0Coin4Iv)
        }

        private fun onCoin5Click(base: HallBaseBean, holder: HallBase0ViewHolder, v: View) {
            if (base.mCheck == 5) {
                return
            }
            holder.selectCoin(base, 5, holder.mBind0.cb0Coin5Iv)
        }

        private fun onCoin6Click(base: HallBaseBean, holder: HallBase0ViewHolder, v: View) {
            if (base.mCheck == 6) {
                return
            }
            holder.selectCoin(base, 6, holder.mBind0.cb0Coin6Iv)
        }

        /**
         * Visibility is only flipped between VISIBLE and GONE; an INVISIBLE icon is left as it is
         * in both branches. Example: slot 3 with num "" is hidden; with num "50" it is shown with
         * text "50" and highlighted only if select is true.
         */
        private fun updateCoinView(
            select: Boolean,
            index: Int,
            icon: AppCompatImageView,
            text: RefreshView,
            num: String?
        ) {
            // Index 0 is always shown; the others only when they have a score
            if (index != 0 && num.isNullOrEmpty()) {
                if (icon.visibility == View.VISIBLE) {
                    icon.visibility = View.GONE
                    text.visibility = View.GONE
                }
            } else {
                if (icon.visibility == View.GONE) {
                    icon.visibility = View.VISIBLE
                    text.visibility = View.VISIBLE
                }
                if (select) {
                    ImageLoader.loadResource(
                        icon,
                        R.drawable._9yellow05_n9
                    )
                } else {
                    // Resource 0 clears the image, which removes the highlight from a slot that is
                    // no longer selected.
                    icon.setImageResource(0)
                }
                if (index != 0) {
                    text.setContent(num)
                }
            }
        }

        /**
         * Clears the icon of the slot named by the old mCheck, then stores the new one and
         * highlights it. Example: mCheck 2 and a click on slot 5 clear slot 2, set mCheck to 5 and
         * highlight slot 5. An old mCheck outside 0 to 6 clears nothing.
         */
        private fun selectCoin(base: HallBaseBean, check: Int, icon: AppCompatImageView) {
            when (base.mCheck) {
                0 -> {
                    mBind0.cb0Coin0Iv.setImageResource(0)
                }
                1 -> {
                    mBind0.cb0Coin1Iv.setImageResource(0)
                }
                2 -> {
                    mBind0.cb0Coin2Iv.setImageResource(0)
                }
                3 -> {
                    mBind0.cb0Coin3Iv.setImageResource(0)
                }
                4 -> {
                    mBind0.cb0Coin4Iv.setImageResource(0)
                }
                5 -> {
                    mBind0.cb0Coin5Iv.setImageResource(0)
                }
                6 -> {
                    mBind0.cb0Coin6Iv.setImageResource(0)
                }
            }
            base.mCheck = check
            ImageLoader.loadResource(
                icon,
                R.drawable._9yellow05_n9
            )
        }
    }

    /**
     * Two-tile row: the left half reads the bean's game* fields and the right half reads the
     * mRight* fields.
     */
    class HallBase1ViewHolder(
        private val itemHeight: Int,
        mBind1: ItemHallBase1Binding
    ) :
        RecyclerView.ViewHolder(mBind1.root) {

        fun bindData(base: HallBaseBean) {
            // left
            if (base.gameType == 0) {
                // INVISIBLE instead of GONE keeps the empty half's space, so the other half does
                // not move.
                binding.leftLayout.visibility = View.INVISIBLE
            } else {
                binding.leftLayout.visibility = View.VISIBLE
                if (base.mShield == 1) {
                    ImageLoader.loadResource(
                        binding.leftImage,
                        R.drawable.game_img1
                    )
                } else {
                    ImageLoader.loadUrl(
                        binding.leftImage,
                        base.gameTomImage,
                        R.drawable.empty_hs,
                        R.drawable.empty_hs
                    )
                }
                // Colours the first gameTypeNum.length characters, which is the part before "/".
                // The first argument is inserted unpadded, so the span matches it exactly.
                binding.leftNumView.setSpanText(
                    0,
                    base.gameTypeNum.length,
                    getColor(R.color.color_FFB900),
                    String.format("%1\$s/%2\$s", base.gameTypeNum, base.gameNum)
                )
            }
            // right
            if (base.mRightGameType == 0) {
                binding.rightLayout.visibility = View.INVISIBLE
            } else {
                binding.rightLayout.visibility = View.VISIBLE
                if (base.mRightShield == 1) {
                    ImageLoader.loadResource(
                        binding.rightImage,
                        R.drawable.game_img1
                    )
                } else {
                    ImageLoader.loadUrl(
                        binding.rightImage,
                        base.mRightGameTomImage,
                        R.drawable.empty_hs,
                        R.drawable.empty_hs
                    )
                }
                // Same rule as the left side: with mRightGameTypeNum "12" and mRightGameNum "30"
                // the text is "12/30", and characters 0 to 2 are coloured.
                binding.rightNumView.setSpanText(
                    0,
                    base.mRightGameTypeNum.length,
                    getColor(R.color.color_FFB900),
                    String.format("%1\$s/%2\$s", base.mRightGameTypeNum, base.mRightGameNum)
                )
            }
        }

        /**
         * Four click targets, two per half. Each reports the clicked view and the holder's
         * position at click time.
         */
        fun setChildClickListener(l: OnChildClickListener?) {
            binding.leftRoom.setOnClickListener {
                onChild0Click(l, this, it)
            }
            binding.leftRoomView.setOnClickListener {
                onChild1Click(l, this, it)
            }
            binding.rightRoom.setOnClickListener {
                onChild2Click(l, this, it)
            }
            binding.rightRoomView.setOnClickListener {
                onChild3Click(l, this, it)
            }
        }

        private fun onChild0Click(l: OnChildClickListener?, holder: HallBase1ViewHolder, v: View?) {
            if (l != null && v != null) {
                l.onChildClick(v, holder.adapterPosition)
            }
        }

        private fun onChild1Click(l: OnChildClickListener?, holder: HallBase1ViewHolder, v: View?) {
            if (l != null && v != null) {
                l.onChildClick(v, holder.adapterPosition)
            }
        }

        private fun onChild2Click(l: OnChildClickListener?, holder: HallBase1ViewHolder, v: View?) {
            if (l != null && v != null) {
                l.onChildClick(v, holder.adapterPosition)
            }
        }

        private fun onChild3Click(l: OnChildClickListener?, holder: HallBase1ViewHolder, v: View?) {
            if (l != null && v != null) {
                l.onChildClick(v, holder.adapterPosition)
            }
        }

        /**
         * Property initializers run in declaration order, so this is assigned before the init
         * block below reads it, even though the methods above appear first.
         */
        private val binding: ItemHallBase1Binding = mBind1

        /**
         * Resolves the colour through the row's own context.
         */
        fun getColor(id: Int): Int = ContextCompat.getColor(binding.root.context, id)

        /**
         * Same height rule as the large row, without the bottom margin.
         */
        init {
            var params = binding.root.layoutParams
            if (params == null) {
                params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
            } else {
                params.height = itemHeight
            }
            binding.root.layoutParams = params
        }
    }


    /**
     * v is the clicked child, so one listener can tell the targets apart by view; p is the adapter
     * position at click time.
     */
    interface OnChildClickListener {
        fun onChildClick(v: View, p: Int)
    }
}
