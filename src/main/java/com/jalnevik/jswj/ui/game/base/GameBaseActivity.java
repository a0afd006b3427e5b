/*
 * Supplies shared game-screen behaviour: lazily built gift, lottery and challenge dialogs, a
 * looping gift banner with a separate new-user gift icon, and a challenge status panel whose look
 * follows TzInfoBean.dareStatus. Subclasses call setupGiftBanner and bindTzListeners once to wire
 * their views, then pass fresh data into showGiftBanner and updateTzView. Clicks, timer expiry and
 * dialog dismissals lead into empty hooks such as refreshTzStatus, onGiftResult and
 * onLotteryHidden, which subclasses override to reach their presenter. onPause dismisses every
 * open dialog and onDestroy destroys them, so dismiss listeners also fire on each pause.
 */
package com.jalnevik.jswj.ui.game.base;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import account.GameRoomClient;

import dialog.BuffGiftDialog;

import mvp.BasePresenter2;

import util.DecimalUtils;
import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.bean.tz.TzInfoBean;
import com.jalnevik.jswj.dialog.gift.MorningGiftDialog;
import com.jalnevik.jswj.dialog.gift.NewUserGiftDialog;
import com.jalnevik.jswj.dialog.gift.RefuelGiftDialog;
import com.jalnevik.jswj.dialog.lottery.LotteryDialog;
import com.jalnevik.jswj.dialog.tz.game.TzGameDialog;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.TimeDateRefreshView;
import com.jalnevik.jswj.widget.bannerview.BannerViewPager;

import java.util.Iterator;
import java.util.List;

public abstract class GameBaseActivity<P extends BasePresenter2> extends BaseActivity<P> {
    public boolean isLoading = false;
    private BuffGiftDialog mRefuelDialog;
    private LotteryDialog mLotteryDialog;
    private RefuelGiftDialog mChargeGiftDialog;
    private MorningGiftDialog mGiftDialog;
    private NewUserGiftDialog mGiftNewUserDialog;
    private TzGameDialog mTzDialog;
    /**
     * Holds the gift that pickNewUserGift removed during the last showGiftBanner call. It is null
     * when the list was empty, the user was logged out or no chargeFlag 3 gift was present.
     * onNewUserGiftClick reads it.
     */
    private GiftNewUserBean mNewUserGift;

    @Override
    public void initData() {
    }

    /**
     * The hooks below are empty here and subclasses override them. This class's dismiss listeners,
     * click handlers and timer callback call them, so an override runs on those UI events without
     * any extra wiring.
     */
    public void onGiftResult(int i) {
    }

    public void onLotteryHidden(boolean z) {
    }

    public void onSpinState(boolean z) {
    }

    public void onTzResult(boolean isAuto, TzInfoBean tzInfo) {
    }

    public void requestRefuelGiftList() {
    }

    public void refreshTzStatus(boolean z) {
    }

    public void onTzTaskFinished() {
    }

    /**
     * Runs whenever the challenge dialog closes, including the forced dismiss in onPause. The
     * subclass hook therefore gets refreshTzStatus(false) on every pause while that dialog is
     * showing.
     */
    private void onTzDialogDismiss(DialogInterface dialog) {
        refreshTzStatus(false);
    }

    /**
     * Page click handler installed by setupGiftBanner. The size check guards against a position
     * from a page that a later refreshData call removed. chargeFlag 0, 1 and 2 each send the gift
     * to a different dialog. Any other value is ignored, including a further chargeFlag 3 gift
     * that pickNewUserGift left in the list.
     */
    private void onGiftPageSelected(BannerViewPager<GiftNewUserBean> bannerViewPager, View itemView, int position) {
        if (bannerViewPager.getData().size() > position) {
            GiftNewUserBean itemData = bannerViewPager.getData().get(position);
            if (!AppUtils.isFastClick() && itemData != null) {
                if (itemData.chargeFlag == 0) {
                    getGiftDialog().bindGift(itemData);
                } else if (itemData.chargeFlag == 1) {
                    getGiftNewUserDialog().bindGift(itemData);
                } else if (itemData.chargeFlag == 2) {
                    getChargeGiftDialog().bindGift(itemData);
                }
            }
        }
    }

    /**
     * showGiftBanner disables the icon when limitFlag is false, and a disabled Android view does
     * not deliver clicks. The refuel dialog therefore opens only for a gift whose limitFlag is
     * true.
     */
    private void onNewUserGiftClick(View view) {
        if (!AppUtils.isFastClick() && this.mNewUserGift != null) {
            getRefuelDialog().showGift(this.mNewUserGift);
        }
    }

    private void onTzStopTimer() {
        refreshTzStatus(false);
    }

    /**
     * Both challenge views ask for a refresh with showDialog true, while timer expiry and dialog
     * dismissal pass false.
     */
    private void onTzLeftClick(View view) {
        if (!AppUtils.isFastClick()) {
            refreshTzStatus(true);
        }
    }

    private void onTzRightClick(View view) {
        if (!AppUtils.isFastClick()) {
            refreshTzStatus(true);
        }
    }

    private BuffGiftDialog getRefuelDialog() {
        if (mRefuelDialog == null) {
            mRefuelDialog = new BuffGiftDialog(this);
        }
        return mRefuelDialog;
    }

    // Takes the first gift with chargeFlag 3 out of the list and returns it with its rate scaled by 100.
    private GiftNewUserBean pickNewUserGift(List<GiftNewUserBean> giftNewUsers) {
        // Changes the caller's list: the picked gift is removed, so the banner shown afterwards
        // holds only the remaining gifts. The buffRate rescale happens once, because a later call
        // on the same list cannot find that gift again. Returns null when no element has
        // chargeFlag 3, and the list is then unchanged.
        GiftNewUserBean storedGift = null;
        Iterator<GiftNewUserBean> iterator = giftNewUsers.iterator();
        while (iterator.hasNext()) {
            GiftNewUserBean gift = iterator.next();
            if (gift.chargeFlag == 3) {
                gift.buffRate = DecimalUtils.stripTrailingZeros(DecimalUtils.multiplyHalfUp(gift.buffRate, "100", 2));
                iterator.remove();
                storedGift = gift;
                break;
            }
        }
        return storedGift;
    }

    private void onLotteryDismiss(DialogInterface dialog) {
        onLotteryHidden(false);
    }

    /**
     * mChargeGiftDialog cannot be null here, because getChargeGiftDialog attaches this listener
     * only after building the dialog. A claimable dialog reports onGiftResult(0) on every close,
     * including the dismiss in dismissDialogs.
     */
    private void onChargeDismiss(DialogInterface dialog) {
        if (mChargeGiftDialog.isClaimable()) {
            onGiftResult(0);
        }
    }

    /**
     * Sets the challenge panel from dataBlock.dareStatus. Null hides both views and stops the
     * timer; status 1 shows the toggle with a running countdown; status 2 shows the toggle with a
     * finished text; 3, 4 or any other value show the icon with a state drawable. hidden makes the
     * chosen view INVISIBLE instead of VISIBLE without changing its selection. The null branch
     * leaves the label and progress views as they were, and the dialog opens only when showDialog
     * is true and data exists.
     */
    public void updateTzView(boolean showDialog, boolean hidden, TzInfoBean dataBlock, List<AutoBean> giftNameBlock, AppCompatImageView tzGiftIcon, View tzGiftToggle, RefreshView tzGiftLabel, TimeDateRefreshView tzStopTime, ProgressBar tzProgress, RefreshView tzGiftProgress) {
        if (dataBlock == null) {
            tzGiftIcon.setSelected(false);
            tzGiftToggle.setSelected(false);
            tzGiftIcon.setVisibility(View.INVISIBLE);
            tzGiftToggle.setVisibility(View.INVISIBLE);
            tzStopTime.stopTimer();
        } else if (dataBlock.dareStatus == 1) {
            tzGiftIcon.setSelected(false);
            tzGiftToggle.setSelected(true);
            tzGiftIcon.setVisibility(View.INVISIBLE);
            tzGiftToggle.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
            tzGiftLabel.refreshText(getString(R.string.tz_date_in));
            // gameType 1 shows neither the progress bar nor the score text; any other type shows
            // both.
            if (dataBlock.gameType == 1) {
                tzProgress.setVisibility(View.INVISIBLE);
                tzGiftProgress.setVisibility(View.INVISIBLE);
            } else {
                tzProgress.setVisibility(View.VISIBLE);
                tzGiftProgress.setVisibility(View.VISIBLE);
                tzProgress.setProgress(dataBlock.mProgress);
                // Score and total are joined by a slash with no padding. A score of 5
                // of 9 renders as "5/9".
                tzGiftProgress.refreshText(String.format("%s/%s", dataBlock.userGetScore, dataBlock.taskScore));
            }
            // The countdown gets the server's nowTime alongside the local clock and the end time,
            // and it is restarted on each status-1 update.
            tzStopTime.setTime(dataBlock.nowTime, System.currentTimeMillis(), dataBlock.taskEndTime);
            tzStopTime.start();
        } else if (dataBlock.dareStatus == 2) {
            tzGiftIcon.setSelected(false);
            tzGiftToggle.setSelected(true);
            tzGiftIcon.setVisibility(View.INVISIBLE);
            tzGiftToggle.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
            tzGiftLabel.refreshText(getString(R.string.tz_date_task));
            tzProgress.setVisibility(View.INVISIBLE);
            tzGiftProgress.setVisibility(View.INVISIBLE);
            tzStopTime.stopTimer();
            tzStopTime.refreshText(getString(R.string.tz_task_suc));
        } else if (dataBlock.dareStatus == 3) {
            tzGiftIcon.setSelected(true);
            tzGiftToggle.setSelected(false);
            tzGiftIcon.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
            // Statuses 3 and above remove the toggle from the layout with GONE, while statuses 1
            // and 2 only make the icon INVISIBLE.
            tzGiftToggle.setVisibility(View.GONE);
            tzProgress.setVisibility(View.INVISIBLE);
            tzGiftProgress.setVisibility(View.INVISIBLE);
            tzStopTime.stopTimer();
            ImageLoader.loadRes(tzGiftIcon, R.drawable.tz_state1);
        } else if (dataBlock.dareStatus == 4) {
            tzGiftIcon.setSelected(true);
            tzGiftToggle.setSelected(false);
            tzGiftIcon.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
            tzGiftToggle.setVisibility(View.GONE);
            tzProgress.setVisibility(View.INVISIBLE);
            tzGiftProgress.setVisibility(View.INVISIBLE);
            tzStopTime.stopTimer();
            ImageLoader.loadRes(tzGiftIcon, R.drawable.tz_state2);
        } else {
            tzGiftIcon.setSelected(true);
            tzGiftToggle.setSelected(false);
            tzGiftIcon.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
            tzGiftToggle.setVisibility(View.GONE);
            tzProgress.setVisibility(View.INVISIBLE);
            tzGiftProgress.setVisibility(View.INVISIBLE);
            ImageLoader.loadRes(tzGiftIcon, R.drawable.tz_state3);
            tzStopTime.stopTimer();
        }
        if (showDialog && dataBlock != null) {
            getTzDialog().showWithInfo(dataBlock, giftNameBlock);
        }
    }

    /**
     * Call once after the views exist. Both taps and timer expiry end in refreshTzStatus, which
     * does nothing unless a subclass overrides it.
     */
    public void bindTzListeners(TimeDateRefreshView tzStopTime, View tzGiftIcon, View tzGiftToggle) {
        tzStopTime.setStopTimerListener(this::onTzStopTimer);
        tzGiftIcon.setOnClickListener(this::onTzLeftClick);
        tzGiftToggle.setOnClickListener(this::onTzRightClick);
    }

    /**
     * Does nothing below KitKat. With the non-sticky immersive flag, a user swipe brings the bars
     * back and the system clears these flags, so callers must call this again to hide them.
     */
    public void setImmersiveMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Has three outcomes. Logged out or an empty list hides both views and clears mNewUserGift. A
     * list without a chargeFlag 3 gift shows only the banner. Otherwise the icon shows the picked
     * gift and the banner shows the rest. For example, a list holding only one chargeFlag 3 gift
     * is empty after pickNewUserGift, so the inner size check hides the banner and only the icon
     * remains.
     */
    public void showGiftBanner(BannerViewPager<GiftNewUserBean> bannerViewPager, AppCompatImageView tzGiftIcon, boolean hidden, List<GiftNewUserBean> giftBeans) {
        if (giftBeans == null || giftBeans.size() == 0 || !App.getSession().isLogin()) {
            mNewUserGift = null;
            tzGiftIcon.setSelected(false);
            tzGiftIcon.setVisibility(View.GONE);
            bannerViewPager.setSelected(false);
            bannerViewPager.setVisibility(View.GONE);
            bannerViewPager.stopLoop();
        } else {
            this.mNewUserGift = pickNewUserGift(giftBeans);
            if (this.mNewUserGift == null) {
                tzGiftIcon.setSelected(false);
                tzGiftIcon.setVisibility(View.GONE);
                bannerViewPager.setSelected(true);
                bannerViewPager.setVisibility(hidden ? View.GONE : View.VISIBLE);
                bannerViewPager.refreshData(giftBeans);
                bannerViewPager.resetPosition();
                bannerViewPager.startLoop();
            } else {
                tzGiftIcon.setSelected(true);
                tzGiftIcon.setVisibility(hidden ? View.GONE : View.VISIBLE);
                // limitFlag selects either an enabled icon with imageUrl or a disabled icon with
                // imageHideUrl; both pass empty_hs for the two fallback drawables.
                if (this.mNewUserGift.limitFlag) {
                    tzGiftIcon.setEnabled(true);
                    ImageLoader.loadUrl(tzGiftIcon, this.mNewUserGift.imageUrl, R.drawable.empty_hs, R.drawable.empty_hs);
                } else {
                    tzGiftIcon.setEnabled(false);
                    ImageLoader.loadUrl(tzGiftIcon, this.mNewUserGift.imageHideUrl, R.drawable.empty_hs, R.drawable.empty_hs);
                }
                if (giftBeans.size() > 0) {
                    bannerViewPager.setSelected(true);
                    bannerViewPager.setVisibility(hidden ? View.GONE : View.VISIBLE);
                    bannerViewPager.refreshData(giftBeans);
                    bannerViewPager.resetPosition();
                    bannerViewPager.startLoop();
                } else {
                    bannerViewPager.setSelected(false);
                    bannerViewPager.setVisibility(View.GONE);
                    bannerViewPager.stopLoop();
                }
            }
        }
    }

    /**
     * Dialogs are created on first use and kept for the activity's life, and any dismiss listener
     * is attached once at creation. Only this getter and getTzDialog are synchronized.
     */
    public synchronized LotteryDialog getLotteryDialog() {
        if (mLotteryDialog == null) {
            mLotteryDialog = new LotteryDialog(this);
            mLotteryDialog.setOnDismissListener(this::onLotteryDismiss);
        }
        return mLotteryDialog;
    }

    public MorningGiftDialog getGiftDialog() {
        if (mGiftDialog == null) {
            // The orientation is read once, when the dialog is first built; a rotation handled by
            // the same activity instance does not rebuild it.
            mGiftDialog = new MorningGiftDialog(this, isPortrait());
        }
        return mGiftDialog;
    }

    public NewUserGiftDialog getGiftNewUserDialog() {
        if (mGiftNewUserDialog == null) {
            mGiftNewUserDialog = new NewUserGiftDialog(this, isPortrait());
        }
        return mGiftNewUserDialog;
    }

    @Override
    public void onDestroy() {
        // releaseDialogs covers the gift and refuel dialogs; the challenge and lottery dialogs are
        // destroyed separately here.
        super.onDestroy();
        releaseDialogs();
        if (mTzDialog != null) {
            mTzDialog.onDestroy();
        }
        if (mLotteryDialog != null) {
            mLotteryDialog.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing fires each dialog's dismiss listener, so a pause can trigger onChargeDismiss,
        // onLotteryHidden(false) and refreshTzStatus(false).
        dismissDialogs();
        if (mTzDialog != null && mTzDialog.isShowing()) {
            mTzDialog.dismiss();
        }
        if (mLotteryDialog != null && mLotteryDialog.isShowing()) {
            mLotteryDialog.dismiss();
        }
    }

    public boolean isPortrait() {
        // 1 is Configuration.ORIENTATION_PORTRAIT, so landscape and undefined orientations both
        // return false.
        return getResources().getConfiguration().orientation == 1;
    }

    public RefuelGiftDialog getChargeGiftDialog() {
        if (mChargeGiftDialog == null) {
            mChargeGiftDialog = new RefuelGiftDialog(this, isPortrait());
            mChargeGiftDialog.setOnDismissListener(this::onChargeDismiss);
        }
        return mChargeGiftDialog;
    }

    public synchronized TzGameDialog getTzDialog() {
        if (mTzDialog == null) {
            // The listener maps dialog updates to onTzResult with isAuto false, and task closing
            // to onTzTaskFinished. This is separate from the dismiss listener attached below.
            mTzDialog = new TzGameDialog(this, new TzGameDialog.TzGameListener() {
                @Override
                public void onInfoUpdated(TzInfoBean tzInfo) {
                    onTzResult(false, tzInfo);
                }

                @Override
                public void onClosed() {
                    onTzTaskFinished();
                }
            });
            mTzDialog.setOnDismissListener(this::onTzDialogDismiss);
        }
        return mTzDialog;
    }

    public void releaseDialogs() {
        if (mGiftDialog != null) {
            mGiftDialog.onDestroy();
        }
        if (mGiftNewUserDialog != null) {
            mGiftNewUserDialog.onDestroy();
        }
        if (mChargeGiftDialog != null) {
            mChargeGiftDialog.onDestroy();
        }
        if (mRefuelDialog != null) {
            mRefuelDialog.onDestroy();
        }
    }

    public void dismissDialogs() {
        if (mGiftDialog != null && mGiftDialog.isShowing()) {
            mGiftDialog.dismiss();
        }
        if (mGiftNewUserDialog != null && mGiftNewUserDialog.isShowing()) {
            mGiftNewUserDialog.dismiss();
        }
        if (mChargeGiftDialog != null && mChargeGiftDialog.isShowing()) {
            // The gift type is reset to 0 before dismissing, so the isClaimable check in
            // onChargeDismiss runs after that reset.
            mChargeGiftDialog.setGiftType(0);
            mChargeGiftDialog.dismiss();
        }
        if (mRefuelDialog != null && mRefuelDialog.isShowing()) {
            mRefuelDialog.dismiss();
        }
    }

    /**
     * Must run before showGiftBanner. It installs the adapter, the loop settings and both click
     * listeners, and it starts with the icon and banner hidden.
     */
    public void setupGiftBanner(BannerViewPager<GiftNewUserBean> bannerViewPager, AppCompatImageView tzGiftIcon) {
        tzGiftIcon.setVisibility(View.GONE);
        tzGiftIcon.setSelected(false);
        bannerViewPager.setSelected(false);
        bannerViewPager.setAdapter(new BannerGameGiftKAdapter());
        bannerViewPager.setIndicatorVisibility(8);
        bannerViewPager.setPageMargin(4);
        bannerViewPager.setScrollDuration(800);
        bannerViewPager.setCanLoop(true);
        bannerViewPager.setVisibility(View.GONE);
        bannerViewPager.setOnPageClickListener((itemView, position) -> onGiftPageSelected(bannerViewPager, itemView, position));
        tzGiftIcon.setOnClickListener(this::onNewUserGiftClick);
    }

    // Game types that support the challenge mode.
    public boolean isTzEnabled() {
        // Returns true only for game types 1, 3, 5, 8 and 11 of the shared GameRoomClient;
        // BblGameActivity skips its seat-lock request for every other type.
        return GameRoomClient.getGameInstance().getGameType() == 1 || GameRoomClient.getGameInstance().getGameType() == 3 || GameRoomClient.getGameInstance().getGameType() == 8 || GameRoomClient.getGameInstance().getGameType() == 11 || GameRoomClient.getGameInstance().getGameType() == 5;
    }
}
