/*
 * Holds game score and coin as Strings with a timestamp. Both initScoreCoinBean overloads
 * normalize the two amounts in place.
 */
package com.jalnevik.jswj.bean.game;

import android.text.TextUtils;

import util.DecimalUtils;

public class GameScoreCoinBean {
    public String gameScore;
    public String gameCoin;
    public long currentTime;

    /**
     * Delegates to the boolean overload with false.
     */
    public void initScoreCoinBean() {
        initScoreCoinBean(false);
    }

    /**
     * Every call leaves gameCoin and gameScore non-empty. A null or empty value becomes "0", and
     * any other value goes through DecimalUtils.stripTrailingZeros; both fields are treated the
     * same for either argument.
     */
    public void initScoreCoinBean(boolean isCoin) {
        if (!TextUtils.isEmpty(gameCoin)) {
            gameCoin = DecimalUtils.stripTrailingZeros(gameCoin);
        } else {
            gameCoin = "0";
        }
        if (!TextUtils.isEmpty(gameScore)) {
            gameScore = DecimalUtils.stripTrailingZeros(gameScore);
        } else {
            gameScore = "0";
        }
    }
}
