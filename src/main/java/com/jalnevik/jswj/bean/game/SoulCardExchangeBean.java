/*
 * Bundles a list of SoulCardBean entries with orbsDebris and probableNum strings.
 */
package com.jalnevik.jswj.bean.game;

import java.util.List;

public class SoulCardExchangeBean {

    public List<SoulCardBean> cardList;
    public String orbsDebris;
    public String probableNum;
}
