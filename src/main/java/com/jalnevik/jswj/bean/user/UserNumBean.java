/*
 * Holds a count text and two string lists, pics and prompts.
 */
package com.jalnevik.jswj.bean.user;

import java.util.List;

public class UserNumBean {

    public String numCount;
    public List<String> pics;
    public List<String> prompts;

}
