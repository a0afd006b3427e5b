/*
 * Lists visitor rows showing rank and nickname, each with a fixed level icon. setUsers takes in
 * the caller's list or clears the current one. addUsers appends without notifying, so the caller
 * must trigger the redraw. getUsers and getUser expose the current data.
 */
package com.jalnevik.jswj.ui.game.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnevik.jswj.R
import com.jalnevik.jswj.bean.game.DeviceUserBean
import com.jalnevik.jswj.databinding.ItemGameVisitorMsgBinding
import util.ImageLoader

/**
 * 参观用户
 */
class VisitorMsgAdapter : RecyclerView.Adapter<VisitorMsgViewHolder>() {

    private var users = mutableListOf<DeviceUserBean>()

    override fun getItemCount(): Int {
        return users.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUsers(users: MutableList<DeviceUserBean>?) {
        if (users.isNullOrEmpty().not()) {
            // Keeps the caller's list by reference, so later addUsers calls also grow the caller's
            // list.
            this.users = users ?: mutableListOf()
            notifyDataSetChanged()
        } else {
            // Clears whatever list is held, which may be one the caller passed in earlier.
            this.users.clear()
            notifyDataSetChanged()
        }
    }

    fun addUsers(users: List<DeviceUserBean>?) {
        // No notify call is made here; the new rows show only after the caller refreshes the
        // adapter.
        if (users.isNullOrEmpty().not()) {
            this.users.addAll(users ?: mutableListOf())
        }
    }

    /**
     * Returns the live list, so later adapter changes are visible through it.
     */
    fun getUsers(): List<DeviceUserBean> {
        return users
    }

    fun getUser(position: Int): DeviceUserBean? {
        // Returns null for any position at or past the end; for example, position 5 with five
        // items gives null.
        return if (itemCount > position) {
            this.users[position]
        } else {
            null
        }
    }

    override fun onBindViewHolder(holder: VisitorMsgViewHolder, position: Int) {
        val user = users[position]
        ImageLoader.loadResource(holder.binding.levelIcon, R.drawable.ic_level)
        holder.binding.levelView.setContentText(user.rankName)
        holder.binding.nameView.setContentText(user.userNick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitorMsgViewHolder {
        return VisitorMsgViewHolder(
            ItemGameVisitorMsgBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
