/*
 * Declares the view and presenter interfaces for the user screen. The presenter's methods start
 * loads and actions. The view's show and on methods take the results and display them.
 * getResString lets the presenter get string resources through the view.
 */
package com.jalnevik.jswj.ui.user.main;

import mvp.BaseView;

import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.user.MeTabBean;
import com.jalnevik.jswj.bean.user.UserBaseBean;
import com.jalnevik.jswj.bean.user.UserRzInfoBen;

import java.util.List;

public class UserContract {
    /**
     * UserFragment implements this view. Its methods only update header widgets or the tab
     * adapter, or open dialogs.
     */
    public interface View2 extends BaseView {
        /**
         * Takes a string resource id. UserFragment answers it with getString.
         */
        String getResString(int x);

        void showUserBase(UserBaseBean bean);

        void showTabList(List<MeTabBean> list);

        void showRzInfo(UserRzInfoBen info);

        void showGameScore(GameScoreCoinBean bean);

        void showRealNameDialog(boolean fy);

        void showRealNameError(String tip);

        void showTeenagersDialog(boolean state);

        void onInviteResult(String url);

        void onExchangeResult(String text);
    }

    public interface Presenter {
        void getUserLevel();

        void loadTabs();

        void loadGameScore();

        void loadRzInfo();

        void openRealName();

        void openTeenagerMode();

        void openInviteRecord();

        void getInvite(String code);

        void getExchange(String code);
    }
}
