/*
 * Pairs unread-message counts with the list of mailbox messages.
 */
package com.jalnevik.jswj.bean.user;

import java.util.List;

public class MailBoxBaseBean {

    /**
     * unreadMsg : {"sum":"2","oneMsg":"0","twoMsg":"1","threeMsg":"1"}
     */

    public MailBoxNumBean unreadMsg;
    public List<MailBoxInfoBean> msgList;

}
