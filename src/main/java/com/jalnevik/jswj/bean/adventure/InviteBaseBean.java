/*
 * Inviter's profile, invite time and deadline flag, plus a list of InviteBean tasks read by
 * position.
 */
package com.jalnevik.jswj.bean.adventure;

import java.util.List;

public class InviteBaseBean {

    public String userPic;
    public String rankName;
    public String rankId;
    public String nickName;
    public long invitedTime;
    public int inDeadLine;
    public List<InviteBean> taskList;

    public InviteBean getTaskBean(int index) {
        // Returns null when index is at or past the list size; taskList must be non-null and index
        // not negative.
        if (taskList.size() > index) {
            return taskList.get(index);
        }
        return null;
    }

}
