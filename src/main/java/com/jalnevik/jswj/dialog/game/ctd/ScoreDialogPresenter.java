/*
 * Fetches a device's game score from the game server and passes it to the view. The request is
 * wrapped in a loading indicator, and any error message is shown as a toast.
 */
package com.jalnevik.jswj.dialog.game.ctd;

import mvp.BasePresenter2;

import app.config.AppConstants;

import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.GameScoreV4Base;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

public class ScoreDialogPresenter extends BasePresenter2<ScoreDialogContract.View2> implements ScoreDialogContract.Presenter {

    @Override
    public void loadGameScore(DeviceLitBean device) {
        // Admins and VIP users send 1 and everyone else sends 2. For example, a VIP who is not an
        // admin still sends 1.
        int isRegister = App.getSession().isAdmin || App.getSession().isVipUser() ? 1 : 2;
        // The URL is the configured game base followed by the v4 score path. The value from
        // device.startGameMac(-1) is sent as it stands.
        subscribe(HttpManager.getApi().getGameScoreV4(AppConstants.gameUrl + "game/user/v4/score", device.startGameMac(-1), isRegister),
                new HttpSubscriber<GameScoreV4Base>() {
            @Override
            public void _onError(String errorMsg, int errorCode) {
                super._onError(errorMsg, errorCode);
                view.hideLoading();
                view.showToast(errorMsg);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(GameScoreV4Base bean) {
                super._onNext(bean);
                view.hideLoading();
                // A null body or a missing rankInfo is dropped without any message, after loading
                // is hidden. setSpLevelV4 runs before showScore, so the view receives the updated
                // bean.
                if (bean != null && bean.rankInfo != null) {
                    bean.rankInfo.setSpLevelV4();
                    view.showScore(bean);
                }
            }
        });
    }
}
