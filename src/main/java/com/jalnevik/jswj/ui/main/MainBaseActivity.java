/*
 * Base of the main screen. It inflates the layout binding and keeps each of five bottom tabs'
 * selected flag, icon and label colour in step with which of five fragments is shown in the center
 * container. addFragments must run once after initViews; it adds all five fragments with only the
 * hall one showing. After that, selectTab redraws the bar and hides every fragment before showing
 * the chosen one. handlePageEvent maps page numbers 0 to 4 onto the tabs and skips hidden or
 * already selected ones. The class also handles the two-press back exit, the quick-jump button and
 * the update dialog.
 */
package com.jalnevik.jswj.ui.main;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import mvp.BasePresenter2;

import util.DeviceUtils;
import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.base.UpdateAppBean;
import com.jalnevik.jswj.databinding.ActivityMainBinding;
import com.jalnevik.jswj.dialog.quick.QuickJumpDialog;
import com.jalnevik.jswj.ui.act.main.ActFragment;
import com.jalnevik.jswj.ui.adventure.main.AdventureFragment;
import com.jalnevik.jswj.ui.hall.main.HallFragment;
import com.jalnevik.jswj.ui.rank.main.RankFragment;
import com.jalnevik.jswj.ui.user.main.UserFragment;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.RefreshView;

import account.GameRoomClient;

public abstract class MainBaseActivity<P extends BasePresenter2> extends BaseActivity<P> {
    /**
     * Public so MainActivity can test it for null before handling events; it is set in createView.
     */
    public ActivityMainBinding binding;
    /**
     * Zero makes the first back press always show the exit toast.
     */
    private long lastBackPressTime = 0L;
    private boolean isVisible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the selected or unselected drawable for a tab view id; an id that matches no tab
     * gives 0.
     */
    private int getNavIcon(boolean selected, int id) {
        if (id == R.id.nav_hall) {
            return selected ? R.drawable.nav_hall_p : R.drawable.nav_hall_n;
        } else if (id == R.id.nav_rank) {
            return selected ? R.drawable.nav_rank_p : R.drawable.nav_rank_n;
        } else if (id == R.id.nav_act) {
            return selected ? R.drawable.nav_act_p : R.drawable.nav_act_n;
        } else if (id == R.id.nav_adventure) {
            return selected ? R.drawable.nav_adventure_p : R.drawable.nav_adventure_n;
        } else if (id == R.id.nav_user) {
            return selected ? R.drawable.nav_user_p : R.drawable.nav_user_n;
        }
        return 0;
    }

    /**
     * Posted with a delay from handlePageEvent for page 3.
     */
    private void selectAdventureTab() {
        selectTab(R.id.nav_adventure);
    }

    private void onHallClick(View v) {
        selectTab(R.id.nav_hall);
    }

    private void onRankClick(View v) {
        selectTab(R.id.nav_rank);
    }

    private void onActClick(View v) {
        selectTab(R.id.nav_act);
    }

    private void onAdventureClick(View v) {
        selectTab(R.id.nav_adventure);
    }

    private void onUserClick(View v) {
        selectTab(R.id.nav_user);
    }

    /**
     * The network check comes first and only shows a toast; the dialog opens only if the click is
     * not too fast and canShowDialog allows it.
     */
    private void onLoginClick(MainActivity activity, View v) {
        if (!AppUtils.isNetworkConnected()) {
            showToast(R.string.network_error);
            return;
        }
        if (!AppUtils.isFastClick()&&canShowDialog()){
            new QuickJumpDialog(activity).reloadBanners();
        }
    }

    private void initNavTabs() {
        // Forced mode sets every tab's state directly: hall selected, the other four unselected.
        updateTab(binding.navHall, binding.navHallIv, binding.navHallTv, true, true, R.id.nav_hall);
        updateTab(binding.navRank, binding.navRankIv, binding.navRankTv, true, false, R.id.nav_rank);
        updateTab(binding.navAct, binding.navActIv, binding.navActTv, true, false, R.id.nav_act);
        updateTab(binding.navAdventure, binding.navAdventureIv, binding.navAdventureTv, true, false, R.id.nav_adventure);
        updateTab(binding.navUser, binding.navUserIv, binding.navUserTv, true, false, R.id.nav_user);
    }

    // force: always apply the state; otherwise only change tabs whose selection differs
    private void updateTab(View nav, AppCompatImageView icon, RefreshView text, boolean force, boolean selected, int res) {
        // Colour for unselected labels.
        int color = R.color.color_99FFFFFF;
        if (force) {
            nav.setSelected(selected);
            ImageLoader.load(icon, getNavIcon(selected, res));
            text.setTextColorRes(selected ? R.color.color_FFFFFF : color);
        } else {
            // In non-forced mode a selected tab is always redrawn, but an unselected one only if
            // it was selected before; switching from hall to rank redraws those two and leaves the
            // other three alone.
            if (selected) {
                nav.setSelected(true);
                ImageLoader.load(icon, getNavIcon(true, res));
                text.setTextColorRes(R.color.color_FFFFFF);
            } else if (nav.isSelected()) {
                nav.setSelected(false);
                ImageLoader.load(icon, getNavIcon(false, res));
                text.setTextColorRes(color);
            }
        }
    }

    @Override
    public void initViews() {
        initNavTabs();
        binding.quickBtn.initLongClick();
        // When game 0 is disabled only the hall and user tabs stay visible; selectTab and
        // handlePageEvent check visibility, so the hidden tabs' fragments are never shown.
        if (!App.getSession().isGameEnabled(0)){
            binding.navRank.setVisibility(View.GONE);
            binding.navAct.setVisibility(View.GONE);
            binding.navAdventure.setVisibility(View.GONE);
            binding.quickBtn.setVisibility(View.GONE);
        }
    }

    /**
     * All five fragments are added in one transaction, and getInstance is called again for show
     * and hide, so each call must return the same instance for these calls to reach the added
     * fragments.
     */
    public void addFragments(FragmentManager fragmentManager){
        fragmentManager.beginTransaction()
                .add(R.id.center_content, HallFragment.getInstance())
                .add(R.id.center_content, RankFragment.getInstance())
                .add(R.id.center_content, ActFragment.getInstance())
                .add(R.id.center_content, AdventureFragment.getInstance())
                .add(R.id.center_content, UserFragment.getInstance())
                .show(HallFragment.getInstance())
                .hide(RankFragment.getInstance())
                .hide(ActFragment.getInstance())
                .hide(AdventureFragment.getInstance())
                .hide(UserFragment.getInstance())
                .commitNowAllowingStateLoss();
    }

    public void selectTab(int res) {
        updateTab(binding.navHall, binding.navHallIv, binding.navHallTv, false, res == R.id.nav_hall, R.id.nav_hall);
        updateTab(binding.navRank, binding.navRankIv, binding.navRankTv, false, res == R.id.nav_rank, R.id.nav_rank);
        updateTab(binding.navAct, binding.navActIv, binding.navActTv, false, res == R.id.nav_act, R.id.nav_act);
        updateTab(binding.navAdventure, binding.navAdventureIv, binding.navAdventureTv, false, res == R.id.nav_adventure, R.id.nav_adventure);
        updateTab(binding.navUser, binding.navUserIv, binding.navUserTv, false, res == R.id.nav_user, R.id.nav_user);
        // Hiding all five first leaves at most one shown; an id that matches no tab, or a hidden
        // tab, leaves none shown.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(HallFragment.getInstance());
        transaction.hide(RankFragment.getInstance());
        transaction.hide(ActFragment.getInstance());
        transaction.hide(AdventureFragment.getInstance());
        transaction.hide(UserFragment.getInstance());
        if (res == R.id.nav_hall) {
            transaction.show(HallFragment.getInstance());
        } else if (res == R.id.nav_rank) {
            if (binding.navRank.getVisibility()==View.VISIBLE)
            transaction.show(RankFragment.getInstance());
        } else if (res == R.id.nav_act) {
            if (binding.navAct.getVisibility()==View.VISIBLE)
            transaction.show(ActFragment.getInstance());
        } else if (res == R.id.nav_adventure) {
            if (binding.navAdventure.getVisibility()==View.VISIBLE)
            transaction.show(AdventureFragment.getInstance());
        } else if (res == R.id.nav_user) {
            if (binding.navUser.getVisibility()==View.VISIBLE)
            transaction.show(UserFragment.getInstance());
        }
        // Applied at once, so the fragment state is current when this returns, and it does not
        // throw after the state has been saved.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public View createView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit: a first press at time t shows the toast; a press at
        // t+1500 exits, while one at t+2500 shows the toast again and restarts the timer.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            String exitMsg = getString(R.string.exit_app);
            showToast(exitMsg);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // The game client is reset before the process is killed.
            releaseFragments();
            super.onBackPressed();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * Page 0 is hall, 1 rank, 2 act, 3 adventure, 4 user; negative or larger values do nothing.
     * smPage and pageNum are used only for page 3.
     */
    public void handlePageEvent(int page,int smPage,int pageNum) {
        if (page < 0) {
            return;
        }
        if (page == 0) {
            if (!isVisible(binding.navHall)) {
                return;
            }
            if (binding.navHall.isSelected()) {
                return;
            }
            selectTab(R.id.nav_hall);
        } else if (page == 1) {
            if (!isVisible(binding.navRank)) {
                return;
            }
            if (binding.navRank.isSelected()) {
                return;
            }
            selectTab(R.id.nav_rank);
        } else if (page == 2) {
            if (!isVisible(binding.navAct)) {
                return;
            }
            if (binding.navAct.isSelected()) {
                return;
            }
            selectTab(R.id.nav_act);
        } else if (page == 3) {
            if (!isVisible(binding.navAdventure)) {
                return;
            }
            // The sub-selection is passed on even when the adventure tab is already selected; the
            // tab switch itself is posted 50 ms later on the tab view.
            AdventureFragment.getInstance().selectTabAndSubItem(smPage,pageNum);
            if (!binding.navAdventure.isSelected()) {
                binding.navAdventure.postDelayed(() -> selectAdventureTab(), 50L);
            }
        } else if (page == 4) {
            if (!isVisible(binding.navUser)) {
                return;
            }
            if (binding.navUser.isSelected()) {
                return;
            }
            selectTab(R.id.nav_user);
        }
    }

    public void bindNavClicks() {
        binding.navHall.setOnClickListener(v -> onHallClick(v));
        binding.navRank.setOnClickListener(v -> onRankClick(v));
        binding.navAct.setOnClickListener(v -> onActClick(v));
        binding.navAdventure.setOnClickListener(v -> onAdventureClick(v));
        binding.navUser.setOnClickListener(v -> onUserClick(v));
    }

    public void initQuickLogin(MainActivity activity) {
        binding.quickBtn.setSelected(false);
        binding.quickBtn.updateScreenSize();
        // The activity is passed on because QuickJumpDialog is built with a MainActivity.
        binding.quickBtn.setOnClickListener(v -> onLoginClick(activity,v));
    }

    /**
     * Resets the game client when one exists.
     */
    public void releaseFragments() {
        if (GameRoomClient.gameInstance!=null){
            GameRoomClient.getGameInstance().reset();
        }
    }

    public void showUpdateDialog(UpdateAppBean updateAppBean) {
        AppUtils.prepareUpdate(this);
        String content;
        // An empty detail falls back to the default text; otherwise literal backslash-n sequences
        // in the server text become real line breaks.
        if (TextUtils.isEmpty(updateAppBean.versionDetail)) {
            content = getString(R.string.up_version_content);
        } else {
            content = updateAppBean.versionDetail.replace("\\n", "\n");
        }
        // The title joins the current app version and the offered version with their labels.
        String title = getString(R.string.up_current_version) + App.getInstance().getVersion() +
                getString(R.string.up_latest_vision) + updateAppBean.versionNum;
        // An isUpdate of 1 passes true as the second argument and any other value passes false;
        // the package checksum is passed along with the download URL.
        ezy.boost.update.UpdateAgent.getInstance()
                .offer(this,
                        updateAppBean.isUpdate == 1,
                        title,
                        content,
                        AppUtils.getDownloadDir(),
                        updateAppBean.versionNum,
                        updateAppBean.url,
                        updateAppBean.packageMd5/**md5*/);
    }
}
