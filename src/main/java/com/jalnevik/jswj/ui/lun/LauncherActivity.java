/*
 * Runs the launch screen: it gates entry on privacy consent, starts app initialization through
 * LauncherPresenter, offers WeChat or phone login when there is no session, and opens MainActivity
 * once the account checks finish. With consent already stored, initViews calls postLaunchEvent,
 * which later runs presenter.initApp, whose onInitDone callback leads to applyLoginState. A
 * logged-in user goes straight to checkRealName(false); anyone else sees the login buttons. A
 * login posts a UserSession on EventBus, which onLoginEvent receives to start checkRealName(true).
 * The presenter chain always ends in onCheckResult, where 1 shows the login UI again and any other
 * value opens MainActivity at most once and finishes.
 */
package com.jalnevik.jswj.ui.lun;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import user.session.LevelHolder;
import user.session.UserSession;
import app.update.ActivityStack;
import util.Analytics;
import util.BannerUtils;
import util.ImageLoader;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.wechat.Wechat;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.base.LoginUserBean;
import com.jalnevik.jswj.databinding.ActivityLauncherBinding;
import com.jalnevik.jswj.dialog.login.PhoneLoginDialog;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 欢迎页面
 */
public class LauncherActivity extends BaseActivity<LauncherPresenter>
        implements LauncherContract.LauncherView, View.OnClickListener {
    public ActivityLauncherBinding binding;
    //登录弹框
    public PhoneLoginDialog loginDialog;
    /**
     * Set the first time this activity starts MainActivity, so a repeated onCheckResult cannot
     * start it twice.
     */
    private boolean mainStarted = false;

    @Override
    public void createPresenter() {
        presenter = new LauncherPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onInitDone() {
        // The presenter calls onInitDone from its executor thread, so the view work has to be
        // moved back to the UI thread.
        runOnUiThread(this::applyLoginState);
    }

    @Override
    public void initViews() {
        // Kept hidden until the privacy dialog or the login buttons need showing, so a logged-in
        // user never sees the login layout flash up.
        binding.rootView1.setVisibility(View.INVISIBLE);
        BannerUtils.init(this);
        // A MAIN/LAUNCHER intent reaching an activity that is not the task root means a task is
        // already running; finishing returns the user to it instead of stacking another launch
        // screen.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(intent.getAction())) {
                finish();
                return;
            }
        }
        // EventBus throws if the same subscriber is registered twice, so any earlier registration
        // is cleared first.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        BannerUtils.applyTo(this, binding.bgTitle);
        ImageLoader.load(this.binding.bgContent, R.drawable.pbg_blue);
        if (TextUtils.equals("com.jalnevik.jswj", App.getInstance().getAppPackage())) {
            ImageLoader.load(binding.loginName, R.drawable.lun_name);
            binding.bgCadpaTv.setContent(getString(R.string.app_cadpa_jswj));
        } else if (TextUtils.equals("com.hhmiwan.mwthwk", App.getInstance().getAppPackage())) {
            ImageLoader.load(binding.loginName, R.drawable.lun_title);
            binding.bgCadpaTv.setContent(getString(R.string.app_cadpa_thwk));
        }
        binding.loginCoin.setColorSpan(7, getResColor(R.color.color_FFB541), getString(R.string.lun_coin));
        binding.privacyCbTv.setPrivacyAgreement(getString(R.string.lun_privacy));
        binding.privacyDialogTv.setPrivacyAgreement(getString(R.string.lun_privacy_content));
        binding.privacyCbIv.setOnClickListener(this);
        binding.privacyDialogRefuse.setOnClickListener(this);
        binding.privacyDialogAgree.setOnClickListener(this);
        binding.loginWx.setOnClickListener(this);
        binding.loginPhone.setOnClickListener(this);
        // The consent checkbox and both login buttons always share one selected state, which
        // onClick toggles together.
        binding.privacyCbIv.setSelected(false);
        binding.loginWx.setSelected(false);
        binding.loginPhone.setSelected(false);
        // A first run without stored consent shows the privacy dialog in state 1 and waits for
        // Agree. Otherwise the consent row and buttons stay hidden (state 0) and initialization
        // starts at once.
        if (!Analytics.getBoolean("novice_kye_privacy", false)) {
            binding.rootView1.setVisibility(View.VISIBLE);
            binding.privacyDialogRoot.setVisibility(View.VISIBLE);
            setLaunchState(1);
        } else {
            binding.privacyDialogRoot.setVisibility(View.GONE);
            setLaunchState(0);
            postLaunchEvent(1);
        }
    }

    @Override
    public View getRootView() {
        binding = ActivityLauncherBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onLoginSuccess(LoginUserBean userBean) {
        EventBus.getDefault().post(new UserSession(userBean));
    }

    /**
     * 检查隐私协议是否已勾选
     */
    private boolean isPrivacyAccepted() {
        if (binding.privacyCbIv.isSelected()) {
            return true;
        } else {
            showToast(getString(R.string.lun_check_agreement));
            return false;
        }
    }

    /**
     * The states are 0, where everything stays hidden; 1, consent row and text without login
     * buttons; and 2, everything, with the phone button only on a third-party channel. Other
     * values change nothing.
     */
    private void setLaunchState(int state) {
        if (state == 0) {
            binding.privacyCbRoot.setVisibility(View.INVISIBLE);
            binding.loginCoin.setVisibility(View.INVISIBLE);
            binding.loginBtnRoot.setVisibility(View.INVISIBLE);
        } else if (state == 1) {
            binding.privacyCbRoot.setVisibility(View.VISIBLE);
            binding.loginCoin.setVisibility(View.VISIBLE);
            binding.loginBtnRoot.setVisibility(View.INVISIBLE);
        } else if (state == 2) {
            binding.privacyCbRoot.setVisibility(View.VISIBLE);
            binding.loginCoin.setVisibility(View.VISIBLE);
            binding.loginPhone.setVisibility(App.getSession().isThirdPartyChannel() ?
                    View.VISIBLE : View.GONE);
            binding.loginBtnRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A stored session skips the login UI and goes into the check chain without a loading
     * indicator, and the chain ends in onCheckResult.
     */
    private void applyLoginState() {
        if (App.getSession().isLogin()) {
            setLaunchState(0);
            presenter.checkRealName(false);
        } else {
            setLaunchState(2);
            binding.rootView1.setVisibility(View.VISIBLE);
        }
    }

    private void startInit() {
        presenter.initApp();
    }

    /**
     * The value posted in LevelHolder is 1 on the stored-consent path and 0 after fresh consent.
     * presenter.initApp runs 100 ms later on the view's message queue.
     */
    private void postLaunchEvent(int delay) {
        EventBus.getDefault().post(new LevelHolder(delay));
        binding.privacyCbTv.postDelayed(this::startInit, 100L);
    }

    private void onPrivacyAccepted() {
        // The push/collection SDK is authorised only after the user has agreed.
        JCollectionAuth.setAuth(App.getInstance(), true);
        postLaunchEvent(0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.privacy_cb_iv) {
            if (binding.privacyCbIv.isSelected()) {
                binding.privacyCbIv.setSelected(false);
                binding.loginWx.setSelected(false);
                binding.loginPhone.setSelected(false);
            } else {
                binding.privacyCbIv.setSelected(true);
                binding.loginWx.setSelected(true);
                binding.loginPhone.setSelected(true);
            }
        } else if (id == R.id.privacy_dialog_refuse) {
            // Refusing consent ends the whole process, so nothing after this point runs.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } else if (id == R.id.privacy_dialog_agree) {
            // Agree still needs the checkbox ticked. The consent flag is stored first, so the next
            // launch skips the dialog, and onPrivacyAccepted runs 20 ms after the dialog hides.
            if (isPrivacyAccepted()) {
                Analytics.putBoolean("novice_kye_privacy", true);
                setLaunchState(2);
                binding.privacyDialogRoot.setVisibility(View.GONE);
                binding.privacyDialogRoot.postDelayed(this::onPrivacyAccepted, 20L);
            }
        } else if (id == R.id.login_wx) {
            if (isPrivacyAccepted()) {
                // isFastClick filters repeated taps so one authorisation or dialog opens per
                // burst.
                if (!AppUtils.isFastClick()) {
                    authorizeWeChat();
                }
            }
        } else if (id == R.id.login_phone) {
            if (isPrivacyAccepted()) {
                if (!AppUtils.isFastClick()) {
                    // Created on first use and then reused; onDestroy dismisses it and releases
                    // it.
                    if (loginDialog == null) {
                        loginDialog = new PhoneLoginDialog(this);
                    }
                    loginDialog.showDialog();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Failures in dialog teardown are caught so super.onDestroy and the EventBus unregister
        // still run.
        try {
            if (loginDialog != null) {
                if (loginDialog.isShowing()) {
                    loginDialog.dismiss();
                }
                loginDialog.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            getWindow().setBackgroundDrawable(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void authorizeWeChat() {
        JShareInterface.authorize(Wechat.Name, new AuthListener() {
            @Override
            public void onComplete(Platform platform, int action, BaseResponseInfo data) {
                // Only action 1 with an AccessTokenInfo moves the login on. The token, held in the
                // variable named unionId, and the openid go to getUnionID. Any other action only
                // clears the loading indicator with an empty toast.
                if (action == 1) {
                    if (data instanceof AccessTokenInfo) {
                        AccessTokenInfo accessTokenInfo = (AccessTokenInfo) data;
                        String unionId = accessTokenInfo.getToken();
                        String openId = accessTokenInfo.getOpenid();
                        presenter.getUnionID(unionId, openId);
                    }
                } else {
                    showAuthMessage(LauncherActivity.this, "");
                }
            }

            @Override
            public void onError(Platform platform, int action, int errCode, Throwable error) {
                showAuthMessage(LauncherActivity.this, "授权失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                showAuthMessage(LauncherActivity.this, "取消授权");
            }
        });
    }

    /**
     * Switches to the UI thread, so the auth listener callbacks can call this from whatever thread
     * delivers them.
     */
    private void showMessageOnUi(final String msg) {
        this.runOnUiThread(() -> hideLoadingAndToast(msg));
    }

    public static void showAuthMessage(LauncherActivity activity, String msg) {
        activity.showMessageOnUi(msg);
    }

    private void hideLoadingAndToast(String hint) {
        hideLoading();
        showToast(hint);
    }

    /**
     * 抓取登录消息
     *
     * @param user 登录态对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserSession user) {
        // Other loginStatus values are ignored. A login shows loading during the checks, unlike
        // the stored-session path in applyLoginState.
        if (user.loginStatus == 1) {
            App.getInstance().setPushAlias();
            presenter.checkRealName(true);
        }
    }

    @Override
    public void onCheckResult(int result) {
        // Result 1 comes from the presenter when a request fails with error code 100; the login UI
        // is shown again instead of leaving.
        if (result == 1) {
            setLaunchState(2);
            binding.rootView1.setVisibility(View.VISIBLE);
        } else {
            // MainActivity is started only if ActivityStack does not already report it running.
            // The launcher finishes in every case.
            boolean main = ActivityStack.getInstance().isNotRunning(MainActivity.class.getName());
            if (main && !mainStarted) {
                mainStarted = true;
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }
}
