/*
 * The concrete act screen, which connects the base fragment's pages to ActMainPresenter. Loading a
 * page makes three presenter requests: getActList, getActInfo and getActGxList. The callbacks
 * route each result by selectPos to that page's adapter, switcher or binding. A draw is sent only
 * when the user is logged in and no adapter is highlighting. Its result starts the page adapter's
 * scroll. When an adapter calls onStartReward, a result dialog opens and the current page reloads.
 */
package com.jalnevik.jswj.ui.act.main;

import android.view.View;

import androidx.annotation.NonNull;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.act.ActBean;
import com.jalnevik.jswj.bean.act.ActInfoBean;
import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.dialog.act.gx.ActGxDialog;
import com.jalnevik.jswj.dialog.act.record.ActRecordDialog;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.switcher.ViewSwitcher;

import app.adventure.AdventureTipDialog;

import listener.RewardListener;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Serves as its own view, its refresh listener, and the reward listener for all four adapters.
 */
public class ActFragment extends ActBaseFragment<ActMainPresenter> implements ActContract.ActView, OnRefreshListener, RewardListener {

    ///////////////////////////////////// 单例对象 /////////////////////////////////////
    public static ActFragment instance;

    /**
     * Creates one shared instance on first call; later calls return that same fragment.
     */
    public static ActFragment getInstance() {
        if (instance == null) {
            synchronized (ActFragment.class) {
                if (instance == null) {
                    instance = new ActFragment();
                }
            }
        }
        return instance;
    }

    private void loadActData(int selectPos) {
        // Three independent requests, each answered through its own callback.
        presenter.getActList(selectPos);
        presenter.getActInfo(selectPos);
        presenter.getActGxList(selectPos);
    }

    /**
     * 重新加载当前选项卡的活动数据
     */
    private void reloadCurrentTab() {
        // Passing false loads the current page at once, without the page-change delay.
        loadPageData(binding.viewPage.getCurrentItem(), false);
    }

    @Override
    public void onAutoListLoaded(int selectPos, List<AutoBean> list) {
        // Any position outside 0 to 3 is ignored.
        if (selectPos == 0) {
            updateSwitcher(primarySwitcher, list);
        } else if (selectPos == 1) {
            updateSwitcher(intermediateSwitcher, list);
        } else if (selectPos == 2) {
            updateSwitcher(premiumSwitcher, list);
        } else if (selectPos == 3) {
            updateSwitcher(legendSwitcher, list);
        }
    }

    @Override
    public void onRewardListLoaded(int selectPos, List<ActBean> list) {
        if (selectPos == 0) {
            // The adapters are built in initView, so these callbacks expect it to have run.
            primaryRewardAdapter.setRewards(list);
        } else if (selectPos == 1) {
            intermediateRewardAdapter.setRewards(list);
        } else if (selectPos == 2) {
            premiumRewardAdapter.setRewards(list);
        } else if (selectPos == 3) {
            legendRewardAdapter.setRewards(list);
        }
    }

    @Override
    public void onActInfoLoaded(int selectPos, ActInfoBean bean) {
        // A null bean leaves the page texts as they were.
        if (bean == null) return;

        if (selectPos == 0) {
            String primaryNum = getString(R.string.act_primary_num);
            // The pool's string resource is used as a format, with orbsNum as its argument.
            primaryRewardBinding.numText.setTextValue(String.format(primaryNum, bean.orbsNum));
            primaryRewardBinding.btn1Text.setTextValue(bean.buttonOne);
            primaryRewardBinding.btn5Text.setTextValue(bean.buttonTwo);

        } else if (selectPos == 1) {
            String intermediateNum = getString(R.string.act_intermediate_num);
            intermediateRewardBinding.numText.setTextValue(String.format(intermediateNum, bean.orbsNum));
            intermediateRewardBinding.btn1Text.setTextValue(bean.buttonOne);
            intermediateRewardBinding.btn5Text.setTextValue(bean.buttonTwo);

        } else if (selectPos == 2) {
            String premiumNum = getString(R.string.act_premium_num);
            premiumRewardBinding.numText.setTextValue(String.format(premiumNum, bean.orbsNum));
            premiumRewardBinding.btn1Text.setTextValue(bean.buttonOne);
            premiumRewardBinding.btn5Text.setTextValue(bean.buttonTwo);

        } else if (selectPos == 3) {
            String legendNum = getString(R.string.act_legend_num);
            legendRewardBinding.numText.setTextValue(String.format(legendNum, bean.orbsNum));
            legendRewardBinding.btn1Text.setTextValue(bean.buttonOne);
            legendRewardBinding.btn5Text.setTextValue(bean.buttonTwo);
        }

        // The shared draw counter shows only the visible page's numbers; for example, drawTimes 3
        // and limitTime 10 show "3/10". Info for other pages updates only that page's own texts.
        if (selectPos == binding.viewPage.getCurrentItem()) {
            binding.userRewardNum.setTextValue(String.format("%s/%s", bean.drawTimes, bean.limitTime));
        }
    }

    @Override
    public void loadPageData(int selectPos, boolean isDelayLoad) {
        if (isDelayLoad) {
            // Posted 50 ms later on the tab strip, so the load follows the page change. The false
            // branch sends the same three requests at once.
            binding.tabRoot.postDelayed(() -> loadActData(selectPos), 50L);
        } else {
            presenter.getActList(selectPos);
            presenter.getActInfo(selectPos);
            presenter.getActGxList(selectPos);
        }
    }

    @Override
    public void onRewardClick(ActRewardAdapter rewardAdapter, View view, int type, int opportunity) {
        // A logged-out user is ignored here. The count text offers the login route instead.
        if (!AppUtils.isLogin()) return;
        // Any adapter still highlighting blocks the draw with a toast, so at most one draw runs
        // across all four pages.
        if (!isAllRewardsIdle()) {
            showToast(getString(R.string.act_reward_tip2));
            return;
        }

        presenter.getActReward(type, opportunity);
    }

    @Override
    public void initPresenter() {
        // The presenter is created and attached here, before any load calls use it.
        presenter = new ActMainPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onRewardResult(int selectPos, String status, List<ActBean> list) {
        // -1 marks a failed draw. The error dialog is shown and no scroll starts.
        if (selectPos == -1) {
            new AdventureTipDialog(context).showRewardError();
            return;
        }

        // A result for a page the user has left is dropped, so no scroll starts off-screen.
        if (selectPos == binding.viewPage.getCurrentItem()) {
            if (selectPos == 0) {
                primaryRewardAdapter.startScroll(status, list);
            } else if (selectPos == 1) {
                intermediateRewardAdapter.startScroll(status, list);
            } else if (selectPos == 2) {
                premiumRewardAdapter.startScroll(status, list);
            } else if (selectPos == 3) {
                legendRewardAdapter.startScroll(status, list);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();

        // Runs after super.initView has built the adapters. Each adapter then reports
        // onStartReward to this fragment.
        if (primaryRewardAdapter != null) primaryRewardAdapter.setOnStartRewardListener(this);
        if (intermediateRewardAdapter != null) intermediateRewardAdapter.setOnStartRewardListener(this);
        if (premiumRewardAdapter != null) premiumRewardAdapter.setOnStartRewardListener(this);
        if (legendRewardAdapter != null) legendRewardAdapter.setOnStartRewardListener(this);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.userRecord.setOnClickListener(this::onRecordClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Loads only the visible page, immediately.
        reloadCurrentTab();
    }

    @Override
    public void onPauseView() {
        super.onPauseView();
        // The base pause resets the adapters. This also stops all marquees.
        refreshSwitchers();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reloadCurrentTab();
        // The refresh indicator stops as soon as the requests are sent, not when their results
        // arrive.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onStartReward(List<ActBean> list) {
        ActGxDialog gxDialog = new ActGxDialog(context);
        gxDialog.showRewards(list);

        // After showing the rewards, reloads the visible page so its counts and lists are
        // refreshed.
        loadPageData(binding.viewPage.getCurrentItem(), false);
    }

    /**
     * 记录弹框
     */
    private void onRecordClick(View view) {
        // The network is checked before login, so an offline user sees the toast even when logged
        // out.
        if (!AppUtils.isNetworkAvailable()) {
            showToast(getString(R.string.network_error));
            return;
        }
        if (!AppUtils.isLogin()) return;

        ActRecordDialog actRecordDialog = new ActRecordDialog(context);
        actRecordDialog.reloadFirstPage();
    }

    private void updateSwitcher(ViewSwitcher viewSwitcher, List<AutoBean> list) {
        // The data is set even when the list is empty. The marquee runs only if there is at least
        // one item and stops otherwise.
        viewSwitcher.setData(list);
        if (list != null && list.size() > 0) {
            viewSwitcher.start();
        } else {
            viewSwitcher.stop();
        }
    }
}
