package com.jalnevik.jswj.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnevik.jswj.bean.game.DeviceUserBean;
import com.jalnevik.jswj.ui.game.base.VisitorMsgAdapter;

import java.util.List;

/**
 * 游戏房间的参观用户列表。hidden 为 true 时只记下数据，显示时再刷新。
 */
public class VisitorLayout extends RecyclerView {

    public boolean hidden = false;

    private final VisitorMsgAdapter msgAdapter = new VisitorMsgAdapter();

    private List<DeviceUserBean> pendingUsers;

    public VisitorLayout(Context context) {
        this(context, null);
    }

    public VisitorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(msgAdapter);
    }

    public void setRoomInfo(List<DeviceUserBean> users) {
        if (hidden) {
            pendingUsers = users;
            return;
        }
        pendingUsers = null;
        msgAdapter.setUsers(users);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE && !hidden && pendingUsers != null) {
            setRoomInfo(pendingUsers);
        }
    }

    public void release() {
        pendingUsers = null;
        msgAdapter.setUsers(null);
    }
}
