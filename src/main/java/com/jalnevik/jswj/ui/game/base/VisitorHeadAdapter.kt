/*
 * Shows visitor heads followed by one footer cell that carries a visitor count. setUsersWithFooter
 * rebuilds the list and appends a DeviceUserBean made from the count. onBindViewHolder treats the
 * last item as that footer when it has no userId: it hides the head and prints mEmptyNum. Every
 * other cell shows the user's picture and an empty label.
 */
package com.jalnevik.jswj.ui.game.base

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnevik.jswj.R
import com.jalnevik.jswj.bean.game.DeviceUserBean
import com.jalnevik.jswj.databinding.ItemGameVisitorHeadBinding
import util.DecimalUtils
import util.ImageLoader

/**
 * 参观用户
 */
class VisitorHeadAdapter : RecyclerView.Adapter<VisitorHeadViewHolder>() {

    /**
     * Empty before the first setUsersWithFooter call; after that it always holds at least the
     * footer item.
     */
    private var users = mutableListOf<DeviceUserBean>()

    override fun getItemCount(): Int {
        return users.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUsersWithFooter(users: List<DeviceUserBean>?, lookNum: String?) {
        this.users.clear()
        // 末尾追加一项用于显示人数
        if (users.isNullOrEmpty().not()) {
            // Copies the given users into this adapter's own list, so later changes to the
            // caller's list do not show here.
            this.users.addAll(users ?: mutableListOf())
            this.users.add(
                DeviceUserBean(
                    DecimalUtils.parseIntOr(lookNum, this.users.size),
                )
            )
        } else {
            // With no users, the list holds only a footer bean built from 0.
            this.users.add(
                DeviceUserBean(0)
            )
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VisitorHeadViewHolder, position: Int) {
        val user = users[position]
        // Both checks are needed: only the last item becomes the footer, and a real user with an
        // empty userId anywhere else still gets a head image.
        if (TextUtils.isEmpty(user.userId) && position == itemCount - 1) {
            holder.binding.headImage.visibility = View.INVISIBLE
            holder.binding.numView.setContentText("${user.mEmptyNum}")
        } else {
            holder.binding.headImage.visibility = View.VISIBLE
            // The label is cleared because a recycled view may still show a footer count.
            holder.binding.numView.setContentText("")
            ImageLoader.load(
                holder.binding.headImage,
                user.userImage,
                R.drawable.user_head,
                R.drawable.user_head
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitorHeadViewHolder {
        return VisitorHeadViewHolder(
            ItemGameVisitorHeadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
