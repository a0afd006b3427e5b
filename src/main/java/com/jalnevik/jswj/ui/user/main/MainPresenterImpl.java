/*
 * Presenter for the user main screen: each method sends one API request through subscribe and
 * passes the parsed result to the attached view, except loadTabs, which builds its list locally.
 * Requests that block the screen show loading in _onStart and hide it on success and on error.
 * getUserLevel and loadGameScore run without a loading indicator and leave errors to
 * HttpSubscriber's default handling. Every callback uses the inherited view, so a view must be
 * attached when responses arrive. loadRzInfo, openRealName and openTeenagerMode all call
 * getUserRzInfo with an empty argument and differ only in what they forward.
 */
package com.jalnevik.jswj.ui.user.main;

import android.text.TextUtils;

import app.config.AppConstants;

import mvp.BasePresenter2;

import com.google.gson.JsonNull;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.user.MeTabBean;
import com.jalnevik.jswj.bean.user.UserBaseBean;
import com.jalnevik.jswj.bean.user.UserRzInfoBen;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MainPresenterImpl extends BasePresenter2<UserContract.View2> implements UserContract.Presenter {

    /**
     * 提交兑换码
     * @param code  兑换码
     */
    @Override
    public void getExchange(String code) {
        // Loading is shown when the request starts, and every branch below hides it first, so the
        // indicator clears whether the result is used, dropped or an error.
        subscribe(HttpManager.getApi().getExchange(code), new HttpSubscriber<String>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();

            }

            @Override
            public void _onNext(String result) {
                super._onNext(result);
                view.hideLoading();
                // A null or empty redemption result is dropped: loading is already hidden, but
                // onExchangeResult is not called.
                if(TextUtils.isEmpty(result)){
                    return;
                }

                view.onExchangeResult(result);

            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                // Only an error message equal to the string "10001" gets the fixed retry toast and
                // an onExchangeResult("") call. Any other message, even an empty one, is toasted
                // as is, and the view gets no result callback.
                if(!TextUtils.isEmpty(msg) && TextUtils.equals(msg,"10001")){
                    view.showToast("兑换码有误，请重试");
                    view.onExchangeResult("");
                    return;
                }

                view.showToast(msg);
            }
        });
    }

    /**
     * 绑定邀请码
     * @param code 绑定码
     */
    @Override
    public void getInvite(String code) {
        // The response type is JsonNull, so success carries no data, and _onNext reports the
        // submitted code itself back to the view.
        subscribe(HttpManager.getApi().getInvite(code), new HttpSubscriber<JsonNull>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(JsonNull response) {
                super._onNext(response);
                view.hideLoading();
                view.showToast(R.string.user_invite_tip1);
                // code here is the method argument captured by the anonymous class. Inside
                // _onError, the int parameter of the same name shadows it.
                view.onInviteResult(code);
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                // Same "10001" handling as getExchange: a fixed toast and onInviteResult(""). Any
                // other message is toasted as is.
                if(!TextUtils.isEmpty(msg) && TextUtils.equals(msg,"10001")){
                    view.showToast("邀请码有误，请重试");
                    view.onInviteResult("");
                    return;
                }

                view.showToast(msg);
            }
        });
    }

    @Override
    public void getUserLevel() {
        subscribe(HttpManager.getApi().getUserLevel(), new HttpSubscriber<UserBaseBean>() {
            @Override
            public void _onNext(UserBaseBean bean) {
                super._onNext(bean);
                // The view is updated only when the bean and both nested objects are present. The
                // rate and level values are computed in place on the bean before showUserBase, so
                // the view receives them ready. If any part is null, nothing is shown.
                if (bean != null && bean.userRank != null && bean.experience != null) {
                    bean.experience.setLevelRate();
                    bean.userRank.setRankRate();
                    bean.userRank.setSpLevel();

                    view.showUserBase(bean);
                }
            }
        });
    }

    /**
     * 获取游戏积分数据
     */
    @Override
    public void loadGameScore() {
        // The score request is given a full URL built from AppConstants.gameUrl plus the fixed
        // path.
        subscribe(HttpManager.getApi().getGameScore(AppConstants.gameUrl + "game/user/v1/score"), new HttpSubscriber<GameScoreCoinBean>() {
            @Override
            public void _onNext(GameScoreCoinBean bean) {
                super._onNext(bean);
                if (bean != null) {
                    // initScoreCoinBean(false) is applied to the bean before the view sees it. A
                    // null bean is ignored.
                    bean.initScoreCoinBean(false);

                    view.showGameScore(bean);
                }
            }
        });
    }

    @Override
    public void loadRzInfo() {
        // This method has no _onStart, so it does not show loading itself, yet _onNext still hides
        // any indicator. A null bean leaves the view unchanged, and errors fall to the default
        // handling.
        subscribe(HttpManager.getApi().getUserRzInfo(""), new HttpSubscriber<UserRzInfoBen>() {
            @Override
            public void _onNext(UserRzInfoBen bean) {
                super._onNext(bean);
                view.hideLoading();
                if (bean != null) {
                    view.showRzInfo(bean);
                }
            }
        });
    }

    @Override
    public void openInviteRecord() {
        // Fetches the teenagers state, and the Boolean result decides the dialog shown.
        subscribe(HttpManager.getApi().getTeenagersState(), new HttpSubscriber<Boolean>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(Boolean data) {
                super._onNext(data);
                view.hideLoading();

                // A null Boolean is mapped to false before unboxing, so an empty body gives
                // showTeenagersDialog(false) instead of a NullPointerException.
                view.showTeenagersDialog(data != null ? data : false);

            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                view.showToast(msg);
            }
        });
    }


    @Override
    public void openRealName() {
        subscribe(HttpManager.getApi().getUserRzInfo(""), new HttpSubscriber<UserRzInfoBen>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();

            }

            @Override
            public void _onNext(UserRzInfoBen bean) {
                super._onNext(bean);
                view.hideLoading();
                if (bean != null) {
                    // Only the real field of the info bean is forwarded. A null bean hides loading
                    // and shows nothing.
                    view.showRealNameDialog(bean.real);

                }
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                view.showToast(msg);
            }
        });
    }

    @Override
    public void openTeenagerMode() {
        subscribe(HttpManager.getApi().getUserRzInfo(""), new HttpSubscriber<UserRzInfoBen>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(UserRzInfoBen bean) {
                super._onNext(bean);
                view.hideLoading();

                // bindMobile defaults to "", so showRealNameError is called on every successful
                // response: with "" when the bean is null, otherwise with whatever bean.bindMobile
                // holds, which may itself be null.
                String bindMobile = "";
                if (bean != null) {
                    bindMobile = bean.bindMobile;
                }
                view.showRealNameError(bindMobile);
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                view.showToast(msg);
            }
        });
    }

    @Override
    public void loadTabs() {
        // Built locally with no request. Each tab gets a fixed first argument from 1 to 7 in
        // display order, a drawable, a label resolved through view.getResString and extra string
        // arguments.
        List<MeTabBean> tabs = new ArrayList<>();

        // Tab 1 is added only when the session reports isGameEnabled(2). Otherwise the list starts
        // at tab 2 and holds six entries instead of seven.
        if (App.getSession().isGameEnabled(2)) {
            tabs.add(new MeTabBean(1, R.drawable.ic_user_real, view.getResString(R.string.user_real), ""));
        }

        // Tab 2 alone uses the five-argument constructor, with the extra "100" value.
        tabs.add(new MeTabBean(2, R.drawable.ic_user_verification, view.getResString(R.string.user_verification), "100", ""));
        tabs.add(new MeTabBean(3, R.drawable.ic_user_record, view.getResString(R.string.user_record), ""));
        tabs.add(new MeTabBean(4, R.drawable.ic_user_feedback, view.getResString(R.string.user_feedback), ""));
        tabs.add(new MeTabBean(5, R.drawable.ic_user_teenagers, view.getResString(R.string.user_teenagers), ""));
        tabs.add(new MeTabBean(6, R.drawable.ic_user_about, view.getResString(R.string.user_about), ""));
        tabs.add(new MeTabBean(7, R.drawable.ic_user_setting, view.getResString(R.string.user_setting), ""));

        // The whole list is handed over in one call, and insertion order is the order the view
        // receives.
        view.showTabList(tabs);
    }

}
