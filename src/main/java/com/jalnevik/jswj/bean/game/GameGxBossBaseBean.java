/*
 * Groups three AutoBean lists, pushCoins, devils and gemBurst, into one object.
 */
package com.jalnevik.jswj.bean.game;

import com.jalnevik.jswj.bean.base.AutoBean;

import java.util.List;

public class GameGxBossBaseBean {

    public List<AutoBean> pushCoins, devils, gemBurst;
}
