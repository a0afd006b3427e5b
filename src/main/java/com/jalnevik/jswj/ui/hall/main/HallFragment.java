/*
 * Runs the main hall screen. It wires click, pull-to-refresh and banner listeners, subscribes to
 * EventBus events and hands data loading to a HallMainPresenter, whose results return through the
 * View2 callbacks and are drawn into the bound views. A resume or a pull refresh requests user
 * level, banners, boss data, coin stats and challenge info. Entering a game passes through a
 * chain: the limit check, then the teenager check saved under "user_key_teenagers", then the
 * challenge hint for game rooms. Stopping the fragment halts the banner, the switcher, the
 * countdown and the adapter's auto switch.
 */
package com.jalnevik.jswj.ui.hall.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import util.Analytics;
import util.DeepLinkRouter;
import util.ImageLoader;

import app.adventure.AdventureTipDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.bean.base.BannerBean;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.hall.GameLimitationBean;
import com.jalnevik.jswj.bean.hall.HallBaseBean;
import com.jalnevik.jswj.bean.hall.LotteryNumBean;
import com.jalnevik.jswj.bean.tz.TzCardBean;
import com.jalnevik.jswj.bean.tz.TzInfoBean;
import com.jalnevik.jswj.bean.user.UserBaseBean;
import com.jalnevik.jswj.dialog.game.ctd.ScoreDialog;
import com.jalnevik.jswj.dialog.other.RewardDialog;
import com.jalnevik.jswj.dialog.user.real.RealNameDialog;
import com.jalnevik.jswj.dialog.user.teenagers.TeenagersDialog;
import com.jalnevik.jswj.ui.hall.item.HallItemActivity;
import com.jalnevik.jswj.ui.user.setting.SettingActivity;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.banner.BannerFlingAdapter;

import user.session.ItemInfo;
import user.session.PlaceholderHolder;
import user.session.UserSession;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class HallFragment extends HallBaseFragment<HallMainPresenter> implements HallContract.View2,
        HallAdapter.OnChildClickListener,
        View.OnClickListener,
        OnRefreshListener,
        BannerFlingAdapter.OnShowPicBannerListener,
        BannerFlingAdapter.OnClickBannerListener {

    /**
     * Shared instance that getInstance creates on its first call.
     */
    public static HallFragment instance;

    /**
     * Double-checked locking: the outer null test skips the lock once an instance exists, and the
     * inner test stops two threads that both saw null from each creating a fragment.
     */
    public static HallFragment getInstance() {
        if (instance == null) {
            synchronized (HallFragment.class) {
                if (instance == null) {
                    instance = new HallFragment();
                }
            }
        }
        return instance;
    }

    @Override
    public void initViews() {
        super.initViews();
        // EventBus throws if the same subscriber registers twice, so unregistering first lets
        // initViews run again without failing.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);

        hallAdapter.setOnItemChildClickListener(this);
        binding.scoreRoot.setOnClickListener(this);
        binding.coinRoot.setOnClickListener(this);
        binding.msgButton.setOnClickListener(this);
        binding.kfButton.setOnClickListener(this);
        binding.lotteryButton.setOnClickListener(this);
        binding.userHead.setOnClickListener(this);
        binding.userData.setOnClickListener(this);
        // registers this fragment as the pull-to-refresh listener
        binding.refreshLayout.setOnRefreshListener(this);
        bannerAdapter.setOnShowPicBannerListener(this);
        bannerAdapter.setOnClickBannerListener(this);

        // Nickname and avatar come from stored values right away. Hall state is requested here
        // only for a logged-in session; otherwise onLoginEvent requests it after login.
        refreshUserInfo();
        if (App.getSession().isLogin()) {
            requestHallStatus(true);
        }
    }

    @Override
    public void loadEmptyImage(ImageView theImage, String url) {
        ImageLoader.loadUrl(theImage, url, R.drawable.empty_hs, R.drawable.empty_hs);
    }

    public void requestHallStatus(boolean loading) {
        // When showPendingTip reports a pending tip for this loading flag, no request is sent.
        if (showPendingTip(loading)) {
            return;
        }
        presenter.requestHallState(loading);
    }

    @Override
    public void showHallGameList(int topNum, List<HallBaseBean> alList) {
        // The adapter must be updated on the main thread, so the list is posted through
        // runOnUiThread whatever thread delivers it.
        activity.runOnUiThread(() -> upDateGameListView(topNum, alList));
    }

    @Override
    public void showGameLimitation(GameLimitationBean theBean) {
        if (null != theBean) {
            // Skipping this while the loading dialog is visible stops repeated callbacks from
            // showing the limit again; a null bean does nothing.
            if (!getLoadingDialog().isShowing()) {
                getLoadingDialog().showLimitation(theBean.sysTime, theBean.mEndTime);
            }
        }
    }

    @Override
    public void onGameLimitation(boolean isGameRoom, GameLimitationBean theBean) {
        if (null != theBean) {
            showGameLimitation(theBean);
        } else {
            checkTeenagers(isGameRoom);
        }
    }

    @Override
    public void onTzEnter(int theState, int theGameType, String theGameName) {
        // State 3 or 4 claims the reward and nothing else. State 0, 2 or 5 asks for the challenge
        // card. State 1 opens the item screen for that game. For example, state 2 requests only
        // the card.
        if (theState == 3 || theState == 4) {
            presenter.getTzReward();
        }
        if (theState == 0 || theState == 5 || theState == 2) {
            presenter.getTzCard();
        } else if (theState == 1) {
            Intent lintent = new Intent(activity, HallItemActivity.class);
            lintent.putExtra("gameType", theGameType);
            lintent.putExtra("gameName", theGameName);
            startActivity(lintent);
        }
    }

    @Override
    public void onTzExit() {
        presenter.getTzExit();
    }

    @Override
    public void onTimerFinished() {
        // Reloads challenge info; refreshHallData and showTzReward call this method too.
        presenter.getTzInfo();
    }

    @Override
    public void onStateChanged(boolean theOpen) {
        presenter.requestLottery(theOpen);
    }

    @Override
    public void onDeviceLit(DeviceLitBean theBean) {
        // A non-null bean opens the score dialog. With null, the real-name prompt appears only if
        // the stored "user_key_real" flag is false and game 2 is enabled.
        if (null != theBean) {
            ScoreDialog scoreDialog = new ScoreDialog(activity);
            scoreDialog.openFor(theBean);
        } else {
            //Real Name
            if (!Analytics.getBoolean("user_key_real") && App.getSession().isGameEnabled(2)) {
                RealNameDialog realNameDialog = new RealNameDialog(activity, true);
                realNameDialog.showRealNameRequired();
            }
        }
    }

    @Override
    public void onTeenagersChecked(boolean isGameRoom, boolean theResult) {
        // A positive result saves 2 and shows the teenager dialog, which ends the flow. A negative
        // result saves 1, so later checks skip the presenter and go straight on.
        if (theResult) {
            Analytics.putInt("user_key_teenagers", 2);
            TeenagersDialog dialog = new TeenagersDialog(activity);
            dialog.showTeenagersState(true);
            return;
        } else {
            Analytics.putInt("user_key_teenagers", 1);
        }
        deviceLitRequestFinish(isGameRoom);
    }

    @Override
    public void showDeviceLit(DeviceLitBean theBean, boolean isBindState) {
        // Unbound users get the real-name prompt. Bound users enter the game with -1, 1 and the
        // session's rankId.
        if (!isBindState) {
            //Real Name
            RealNameDialog realNameDialog = new RealNameDialog(activity, true);
            realNameDialog.showRealNameRequired();
        } else {
            enterGame(activity, theBean, -1, 1, App.getSession().rankId);
        }
    }

    // 0: not checked yet, 2: teenager mode, otherwise checked and allowed
    private void checkTeenagers(boolean isGameRoom) {
        // The key defaults to 0 when it was never saved, so the first entry asks the presenter,
        // and the answer comes back through onTeenagersChecked.
        int teenagersState = Analytics.getInt("user_key_teenagers", 0);
        if (teenagersState == 0) {
            presenter.showTeenagersCheck(isGameRoom);
        } else if (teenagersState == 2) {
            new TeenagersDialog(activity).showTeenagersState(true);
        } else {
            deviceLitRequestFinish(isGameRoom);
        }
    }

    private void deviceLitRequestFinish(boolean isOpen) {
        // Only a game-room flow goes on to the challenge hint; otherwise the chain stops here.
        if (isOpen) {
            presenter.showTzHint();
        }
    }

    @Override
    public void showLotteryNum(boolean isShow, LotteryNumBean theBean) {
        // The badge shows only for a non-empty count other than "0" while the lottery button isn't
        // GONE; "3" is shown and "0" is hidden. INVISIBLE keeps the badge's layout space.
        if (!TextUtils.isEmpty(theBean.userNum)
                && !TextUtils.equals("0", theBean.userNum) && binding.lotteryButton.getVisibility() != View.GONE) {
            binding.lotteryNum.setVisibility(View.VISIBLE);
            binding.lotteryNum.refreshText(theBean.userNum);
        } else {
            binding.lotteryNum.setVisibility(View.INVISIBLE);
        }

        if (isShow) {
            getLotteryDialog().showLottery(theBean);
        }
    }

    @Override
    public void showScoreCoin(GameScoreCoinBean theBean) {
        binding.scoreText.refreshText(theBean.gameScore);
        binding.coinText.refreshText(theBean.gameCoin);
    }

    @Override
    public void showTzReward(TzInfoBean theBean) {
        RewardDialog rewardDialog = new RewardDialog(activity);
        rewardDialog.showSuccessReward(theBean.rewardCoin);
        // Reloads challenge info after the reward dialog opens, so the panel reflects the claimed
        // reward.
        onTimerFinished();
    }

    @Override
    public void showBanners(List<BannerBean> theBeans) {
        // A null or empty list hides the banner and stops its playback. Auto-cycling is enabled
        // only when there are two or more banners.
        if (theBeans == null || theBeans.size() == 0) {
            binding.banner.setVisibility(View.GONE);
            binding.banner.stopPlay();
        } else {
            binding.banner.setVisibility(View.VISIBLE);
            bannerAdapter.setBanners(theBeans);
            binding.banner.setPlayerEnabled(theBeans.size() > 1);
            binding.banner.startPlay();
        }
    }

    @Override
    public void showUserInfo(UserBaseBean theBean) {
        binding.rankName.refreshText(theBean.userRank.tomRankName);

        // The mail badge follows the same rule as the lottery badge: hidden for empty or "0".
        if (!TextUtils.isEmpty(theBean.sum)
                && !TextUtils.equals("0", theBean.sum)) {
            binding.mailNum.setVisibility(View.VISIBLE);
            binding.mailNum.refreshText(theBean.sum);
        } else {
            binding.mailNum.setVisibility(View.INVISIBLE);
        }

        binding.levelText.refreshText(theBean.experience.userLevel);
        binding.levelProgress.setProgress(theBean.experience.mLevelRate);
        // Both values are inserted unpadded, e.g. 5 and 8 give "5/8".
        binding.experienceText.refreshText(String.format("%1$s/%2$s",
                theBean.experience.experienceNum, theBean.experience.nextLevelExperienceNum));
    }

    @Override
    public void showTzInfo(TzInfoBean theBaseBean, List<AutoBean> infos) {
        // A null bean hides the challenge panel, disables its button and stops the countdown and
        // the switcher, so no timers keep running behind a hidden panel.
        if (theBaseBean == null) {
            binding.tzLayout.tzRoot.setVisibility(View.GONE);
            binding.tzLayout.tzButton.setEnabled(false);
            binding.tzLayout.tzCountdown.stopCountdown();
            switcher.stop();
        } else {
            showTzInfo2(theBaseBean, infos);
        }
    }

    @Override
    public void showTzCard(TzCardBean theBean) {
        AdventureTipDialog tipDialog = new AdventureTipDialog(activity);
        // The callback starts the challenge with whichever type is selected in the game-type list.
        tipDialog.showChallengeCardDeposit(theBean.dareNum, theBean.useDareNum, type -> HallFragment.this.requestTzStart(type));
    }

    private void requestTzStart(final String theGameName) {
        // The type comes from the adapter's selected position, which returns 0 when that position
        // is out of range.
        int type = gameTypeAdapter.getSelectedType();
        presenter.getTzStart(type);
    }

    @Override
    public void onClick(View view) {
        // Drops clicks that arrive too soon after the previous one.
        if (AppUtils.isFastClick()) {
            return;
        }
        // Messages, customer service, profile and lottery check the login first. The score and
        // coin routes go out directly with login=true in the URL and differ only by type=0 versus
        // type=-1.
        if (view.getId() == R.id.iv_msg) {
            if (checkLogin()) {
                DeepLinkRouter.routeUrl(activity, "ddbox://mall/mall/mailBoxDialog?page=0&login=true");
            }
        } else if (view.getId() == R.id.data_score_root) {
            DeepLinkRouter.routeUrl(activity, "ddbox://mall/mall/gameDeposit?login=true&type=0");
        } else if (view.getId() == R.id.data_coin_root) {
            DeepLinkRouter.routeUrl(activity, "ddbox://mall/mall/gameDeposit?login=true&type=-1");
        } else if (view.getId() == R.id.iv_kf) {
            if (checkLogin()) {
                DeepLinkRouter.openCustomerService(activity);
            }
        } else if (view.getId() == R.id.user_head || view.getId() == R.id.user_data) {
            if (checkLogin()) {
                startActivity(new Intent(activity, SettingActivity.class));
            }
        } else if (view.getId() == R.id.lottery_iv) {
            if (checkLogin()) {
                onStateChanged(true);
            }
        }
    }

    /**
     * MAIN thread mode runs each subscriber on the UI thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadNameEvent(ItemInfo theBean) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserSession theBean) {
        // loginStatus 1 refreshes the user info and hall state without a loading indicator. Any
        // other status goes through checkLogin.
        if (theBean.loginStatus == 1) {
            refreshUserInfo();
            requestHallStatus(false);
        } else {
            checkLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMailBoxEvent(PlaceholderHolder theBean) {
        // Events that arrive while the fragment is hidden are ignored, so hidden screens send no
        // requests.
        if (isHidden()) {
            return;
        }
        presenter.getUserLevel();
    }

    @Override
    public void createPresenter() {
        presenter = new HallMainPresenter();
        // Attaching the view lets presenter results reach the View2 callbacks above.
        presenter.attachView(this);
    }

    @Override
    public void onResumeRefresh() {
        super.onResumeRefresh();
        refreshHallData();
    }

    @Override
    public void onStopRelease() {
        super.onStopRelease();
        // Stops the timers while the fragment is stopped; onResumeRefresh reloads the data when it
        // returns.
        hallAdapter.stopAutoSwitch(1);
        binding.banner.stopPlay();
        switcher.stop();
        binding.tzLayout.tzCountdown.stopCountdown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onChildClick(@NonNull View view, int position) {
        int id = view.getId();
        // The item is fetched before the guards; a null item, a fast click or a failed login check
        // ends the handler.
        HallBaseBean theBean = hallAdapter.getItem(position);
        if (theBean == null || AppUtils.isFastClick() || !checkLogin()) {
            return;
        }
        //点击了快速启动按钮
        if (id == R.id.iv0_quick) {
            // A shield value of 1 shows a toast instead of starting the game. Each row holds two
            // games: the left slot uses gameType and fastName, the right slot uses the mRight
            // fields.
            if (theBean.mShield == 1) {
                showToast(getString(R.string.hall_shield));
            } else {
                presenter.enterQuickGame(theBean.gameType, theBean.getQuickScoreNum());
            }
        } else if (id == R.id.iv0_room || id == R.id.iv0_room_view ||
                id == R.id.ivL1_room || id == R.id.ivL1_room_view) {
            if (theBean.mShield == 1) {
                showToast(getString(R.string.hall_shield));
            } else {
                Intent lintent = new Intent(activity, HallItemActivity.class);
                lintent.putExtra("gameType", theBean.gameType);
                lintent.putExtra("gameName", theBean.fastName);
                startActivity(lintent);
            }
        } else if (id == R.id.ivR1_room || id == R.id.ivR1_room_view) {
            if (theBean.mRightShield == 1) {
                showToast(getString(R.string.hall_shield));
            } else {
                Intent lintent = new Intent(activity, HallItemActivity.class);
                lintent.putExtra("gameType", theBean.mRightGameType);
                lintent.putExtra("gameName", theBean.mRightFastName);
                startActivity(lintent);
            }
        }
    }

    @Override
    public void onBannerClick(String theActivityName, String theJumpUrl, int theWebViewType, int theJumpType,
                              int position) {
        // Banner clicks at a position past the real count are ignored. The other parameters are
        // unused, and the banner object at that position drives the routing.
        if (bannerAdapter.getRealCount() > position) {
            DeepLinkRouter.openBanner(bannerAdapter.getBanner(position), activity);
        }
    }

    // pull-to-refresh callback
    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        refreshHallData();
        // The spinner ends as soon as the requests are sent, without waiting for their results.
        binding.refreshLayout.finishRefresh();
    }

    private void refreshHallData() {
        // When game 0 is enabled, the first refresh only sets initialized; later ones also reset
        // challenge state. For example, the first resume doesn't reset it, and a pull refresh
        // after that does. The lottery count is then requested without opening the dialog.
        if (App.getSession().isGameEnabled(0)) {
            if (initialized) {
                presenter.resetTzState();
            }
            initialized = true;
            onStateChanged(false);
        }
        presenter.getUserLevel();
        presenter.requestBanners();
        presenter.getGxGameBoss();
        presenter.requestCoinStat();

        onTimerFinished();
    }

    private void refreshUserInfo() {
        binding.nickname.refreshText(Analytics.getString("user_key_nickname"));
        ImageLoader.loadUrl(binding.userHead,
                Analytics.getString("user_key_userpic"), R.drawable.user_head, R.drawable.user_head);
    }

    private void upDateGameListView(int topNum, List<HallBaseBean> alList) {
        hallAdapter.setItems(topNum, alList);
    }
}
