/*
 * Declares the score request the dialog makes of its presenter and the callback that hands the
 * result back.
 */
package com.jalnevik.jswj.dialog.game.ctd;

import mvp.BaseView;

import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.GameScoreV4Base;

public class ScoreDialogContract {

    public interface Presenter {
        void loadGameScore(DeviceLitBean device);
    }

    public interface View2 extends BaseView {
        void showScore(GameScoreV4Base bean);
    }

}
