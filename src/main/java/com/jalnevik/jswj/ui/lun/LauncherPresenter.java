/*
 * Drives the launch screen's background work: app initialization, the WeChat login exchange, and
 * the post-login checks. After initApp runs session SDK and config setup off the main thread, it
 * reports onInitDone. checkRealName, getGameState and checkSuperCard run in that order, each
 * storing results in Analytics and App.getSession() before calling the next, and checkSuperCard
 * ends with onCheckResult(0). Error code 100 in either of the first two steps stops the chain with
 * onCheckResult(1). For WeChat, getUnionID feeds loginWithWeChat, whose success goes to
 * onLoginSuccess.
 */
package com.jalnevik.jswj.ui.lun;

import android.text.TextUtils;

import mvp.BasePresenter2;

import util.Analytics;
import util.DeviceUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.base.LoginUserBean;
import com.jalnevik.jswj.bean.base.WxUnionBean;
import com.jalnevik.jswj.bean.game.GameDisplayBean;
import com.jalnevik.jswj.bean.user.UserRzInfoBen;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LauncherPresenter extends BasePresenter2<LauncherContract.LauncherView>
        implements LauncherContract.LauncherPresenterApi {
    @Override
    public void initApp() {
        // Each call makes its own single thread. shutdown lets the queued task finish and then
        // lets the thread end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::initAppInBackground);
        executor.shutdown();
    }

    private void initAppInBackground() {
        // Failures are only printed, so onInitDone always fires and the launch flow goes on even
        // if setup threw.
        try {
            App.getSession().initSdk();
            App.getSession().initConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.onInitDone();
    }

    @Override
    public void checkRealName(boolean start) {
        // start only controls whether a loading indicator shows; results and ordering are the same
        // either way.
        subscribe(HttpManager.getApi().getUserRzInfo("0"),
                new HttpSubscriber<UserRzInfoBen>() {
                    @Override
                    public void _onError(String message, int errorCode) {
                        super._onError(message, errorCode);
                        // Only error 100 aborts to the login UI. Any other error still runs
                        // getGameState, leaving the stored real-name flag unchanged.
                        if (errorCode == 100) {
                            view.hideLoading();
                            view.showToast("登录失效,请重新登录...");
                            view.onCheckResult(1);
                        } else {
                            getGameState();
                        }
                    }

                    @Override
                    public void _onStart() {
                        super._onStart();
                        if (start) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void _onNext(UserRzInfoBen response) {
                        super._onNext(response);
                        // A null body counts as not verified and stores false.
                        boolean flag = response != null && response.real;
                        Analytics.putBoolean("user_key_real", flag);
                        getGameState();
                    }
                });
    }

    @Override
    public void checkSuperCard(int next) {
        subscribe(HttpManager.getApi().getWhetherSuperCard(),
                new HttpSubscriber<Boolean>() {
                    @Override
                    public void _onError(String message, int errorCode) {
                        super._onError(message, errorCode);
                        view.hideLoading();
                        // Failure still finishes the chain, treating the user as having no card
                        // (0).
                        App.getSession().superCard = 0;
                        view.onCheckResult(next);
                    }

                    @Override
                    public void _onNext(Boolean response) {
                        super._onNext(response);
                        view.hideLoading();
                        // A null Boolean counts as false, so superCard is 0 unless the server
                        // returns true.
                        boolean flag = response != null && response;
                        App.getSession().superCard = flag ? 1 : 0;
                        view.onCheckResult(next);
                    }
                });
    }

    @Override
    public void getGameState() {
        subscribe(HttpManager.getApi().getGameState(),
                new HttpSubscriber<GameDisplayBean>() {
                    @Override
                    public void _onError(String message, int errorCode) {
                        super._onError(message, errorCode);
                        // Same expired-login handling as checkRealName, ending the chain with
                        // onCheckResult(1).
                        if (errorCode == 100) {
                            view.hideLoading();
                            view.showToast("登录失效,请重新登录...");
                            view.onCheckResult(1);
                        } else {
                            // On error the game flags reset to false. An existing gameShowType is
                            // kept and only an empty one defaults to "2,". A null success response
                            // instead clears gameShowType to "".
                            Analytics.putBoolean("user_game_display", false);
                            Analytics.putBoolean("user_game_real", false);
                            Analytics.putBoolean("user_game_other", false);
                            App.getSession().promulgate = "";
                            App.getSession().chargeFlag = false;
                            App.getSession().tabDesc = "";
                            if (TextUtils.isEmpty(App.getSession().gameShowType)) {
                                App.getSession().gameShowType = "2,";
                            }
                            App.getSession().refreshGameFlags();
                            checkSuperCard(0);
                        }
                    }

                    @Override
                    public void _onNext(GameDisplayBean response) {
                        super._onNext(response);
                        if (response == null) {
                            Analytics.putBoolean("user_game_display", false);
                            Analytics.putBoolean("user_game_real", false);
                            Analytics.putBoolean("user_game_other", false);
                            App.getSession().gameShowType = "";//未开启屏蔽
                            App.getSession().promulgate = "";
                            App.getSession().chargeFlag = false;
                            App.getSession().tabDesc = "";
                        } else {
                            Analytics.putBoolean("user_game_display", response.gameFlag);
                            Analytics.putBoolean("user_game_real", response.realFlag);
                            Analytics.putBoolean("user_game_other", response.otherFlag);
                            // A non-empty value gets a trailing comma before storage, so "3"
                            // becomes "3,". An empty one clears both the stored string and the
                            // session field.
                            if (TextUtils.isEmpty(response.showShield)) {
                                Analytics.putString("user_game_show", "");
                                App.getSession().gameShowType = "";
                            } else {
                                String shield = response.showShield + ",";
                                Analytics.putString("user_game_show", shield);
                                App.getSession().gameShowType = shield;
                            }
                            // A null promulgate becomes "", but tabDesc is copied as is and can
                            // stay null.
                            App.getSession().promulgate = TextUtils.isEmpty(response.promulgate) ? "" : response.promulgate;
                            App.getSession().chargeFlag = response.chargeFlag;
                            App.getSession().tabDesc = response.tabDesc;
                        }
                        // Runs after every session field is set, so the derived flags see this
                        // response in both branches.
                        App.getSession().refreshGameFlags();
                        checkSuperCard(0);
                    }
                });
    }

    @Override
    public void getUnionID(String token, String openid) {
        request(HttpManager.getApi().getUnionID(token, openid),
                new HttpSubscriber<WxUnionBean>() {
                    @Override
                    public void _onError(String message, int errorCode) {
                        super._onError(message, errorCode);
                        view.hideLoading();
                        view.showToast(message);
                    }

                    @Override
                    public void _onStart() {
                        super._onStart();
                        // Loading stays shown through loginWithWeChat on success; only the failure
                        // paths here and there hide it.
                        view.showLoading();
                    }

                    @Override
                    public void _onNext(WxUnionBean response) {
                        super._onNext(response);
                        // Login needs both ids; a body missing either stops here with a toast.
                        if (response == null
                                || TextUtils.isEmpty(response.unionid)
                                || TextUtils.isEmpty(response.openid)) {
                            view.hideLoading();
                            view.showToast("获取授权UnionID失败");
                        } else {
                            // The JSON round trip makes a new WxUnionBean from the response's
                            // serialised fields before its values are passed on.
                            Gson gsonNew = new Gson();
                            WxUnionBean infoBen = gsonNew.fromJson(gsonNew.toJson(response), new TypeToken<WxUnionBean>() {
                            }.getType());
                            loginWithWeChat(infoBen.openid, infoBen.unionid, infoBen.nickname, infoBen.headimgurl);
                        }
                    }
                });
    }

    @Override
    public void loginWithWeChat(String openid, String unionid, String nickname, String headimgurl) {
        // A cached OAID is preferred, and DeviceUtils is asked only when nothing non-empty is
        // stored.
        String oaid = Analytics.getString("user_key_oaid");
        if (TextUtils.isEmpty(oaid)) {
            oaid = DeviceUtils.getOaid();
        }
        String imei = DeviceUtils.getImei();
        subscribe(HttpManager.getApi().getWxLogin(openid, unionid, nickname, headimgurl, oaid, "",
                imei, DeviceUtils.getDeviceModel(), DeviceUtils.getDeviceBrand()), new HttpSubscriber<LoginUserBean>() {
            @Override
            public void _onError(String message, int errorCode) {
                super._onError(message, errorCode);
                view.hideLoading();
                view.showToast(message);
            }

            @Override
            public void _onNext(LoginUserBean response) {
                super._onNext(response);
                // A null body ends the attempt. A non-null one goes to the view, which posts it as
                // a UserSession event.
                if (response == null) {
                    view.hideLoading();
                    view.showToast("登录数据返回为空");
                } else {
                    view.onLoginSuccess(response);
                }
            }
        });
    }
}
