/*
 * Pairs a user's rank info with a GameScoreCoinBean of score and coin in one object.
 */
package com.jalnevik.jswj.bean.game;

import com.jalnevik.jswj.bean.user.UserRankBean;

public class GameScoreV4Base {
    public UserRankBean rankInfo;
    public GameScoreCoinBean scoreInfo;
}
