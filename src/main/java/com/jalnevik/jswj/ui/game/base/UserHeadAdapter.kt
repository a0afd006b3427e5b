/*
 * Shows the heads of users taking part in a game, one cell per seat. setUsers replaces the held
 * list and redraws every cell. onBindViewHolder then draws each seat in one of two ways: with no
 * userId it is free, with a green label and the default head; otherwise it shows a seat number and
 * the user's picture.
 */
package com.jalnevik.jswj.ui.game.base

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalnevik.jswj.R
import com.jalnevik.jswj.bean.game.DeviceUserBean
import com.jalnevik.jswj.databinding.ItemGameUserHeadBinding
import util.ImageLoader

/**
 * 参与游戏用户
 */
class UserHeadAdapter : RecyclerView.Adapter<UserHeadViewHolder>() {

    /**
     * Stays null until setUsers is called; a null or empty list both give zero cells.
     */
    private var users: List<DeviceUserBean>? = null

    override fun getItemCount(): Int {
       return if (users.isNullOrEmpty().not()) users?.size ?: 0 else 0
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUsers(users: List<DeviceUserBean>?) {
        // Keeps the caller's list itself rather than a copy, so later changes by the caller only
        // appear after another setUsers or notify call.
        this.users = users
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UserHeadViewHolder, position: Int) {
        // Seat labels come from the position, so the order of the list decides which user is shown
        // as 1p, 2p and so on.
        val user = users?.get(position)
        if (user != null) {
            // 无用户的位置显示为空闲
            if (TextUtils.isEmpty(user.userId)) {
                holder.binding.numView.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.numView.context,
                        R.color.color_44CD65
                    )
                )
                holder.binding.numView.setContentText(
                    holder.binding.numView.context.getString(R.string.game_free)
                )
                ImageLoader.loadResource(holder.binding.headImage, R.drawable.ic_head)
            } else {
                holder.binding.numView.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.numView.context,
                        R.color.color_FFFFFF
                    )
                )
                // Position 0 is labelled "1p" and position 2 is labelled "3p".
                holder.binding.numView.setContentText("${position + 1}p")
                ImageLoader.load(
                    holder.binding.headImage,
                    user.userImage,
                    R.drawable.user_head,
                    R.drawable.user_head
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHeadViewHolder {
        return UserHeadViewHolder(
            ItemGameUserHeadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
