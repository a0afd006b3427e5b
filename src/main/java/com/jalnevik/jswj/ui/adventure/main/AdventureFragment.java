/*
 * Hosts the adventure screen as two ViewPager pages, the task page and the knapsack page, with a
 * tab row above them and one shared pull-to-refresh layout around both. Page changes, tab clicks,
 * refresh and load-more gestures all resolve the current pager position. They then forward to that
 * page's object through updatePage or selectTab, so only the visible page reloads. initView builds
 * both page objects before anything else can touch them. Every forwarding path null-checks the
 * pages, and onDestroyView tears them down.
 */
package com.jalnevik.jswj.ui.adventure.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import util.BannerUtils;
import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseMainFragment;
import com.jalnevik.jswj.bean.base.TitleBean;
import com.jalnevik.jswj.databinding.FragmentAdventureBinding;
import com.jalnevik.jswj.ui.adventure.knapsack.KnapsackFragment;
import com.jalnevik.jswj.ui.adventure.task.AdventureTaskPresenter;
import com.jalnevik.jswj.widget.tab.MyBeanPagerAdapter;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 奇遇Fragment
 */
public class AdventureFragment extends BaseMainFragment<AdventurePresenter> implements AdventureContract.AdventureView
        , ViewPager.OnPageChangeListener, View.OnClickListener, OnRefreshLoadMoreListener {

    public FragmentAdventureBinding binding;
    public AdventureTaskPresenter taskFragment;
    public KnapsackFragment knapsackFragment;
    /**
     * Single shared instance, created lazily by getInstance on the first call and returned
     * unchanged on every later call.
     */
    public static AdventureFragment instance;

    public static AdventureFragment getInstance() {
        if (instance == null) {
            synchronized (AdventureFragment.class) {
                if (instance == null) {
                    instance = new AdventureFragment();
                }
            }
        }
        return instance;
    }

    // 上拉加载
    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        updatePage(false);
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public View createView() {
        // createView must run before initView and the other handlers, since they all read binding.
        binding = FragmentAdventureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        presenter = new AdventurePresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        BannerUtils.adjustView(getContext(), binding.userViewZw);
        BannerUtils.adjustView(getContext(), binding.tabRoot);
        ImageLoader.load(binding.bgContent, R.drawable.pbg_blue);

        ArrayList<View> views = new ArrayList<>();
        ArrayList<TitleBean> titleBeans = new ArrayList<>();
        // Both page objects are built around the shared ViewPager and contribute only their
        // content views. The pager adapter receives views, not fragments, so page lifecycles are
        // driven by hand from this class.
        taskFragment = new AdventureTaskPresenter(activity, binding.viewPage);
        knapsackFragment = new KnapsackFragment(activity, binding.viewPage);

        views.add(taskFragment.getContentView());
        titleBeans.add(new TitleBean("0", getString(R.string.adventure_task)));
        views.add(knapsackFragment.getContentView());
        titleBeans.add(new TitleBean("1", getString(R.string.adventure_knapsack)));
        // The titles' "0" and "1" keys match the positions that updatePage, selectTab and
        // onSelected test for.
        binding.viewPage.setAdapter(new MyBeanPagerAdapter(views, titleBeans));
        binding.viewPage.addOnPageChangeListener(this);

        binding.tabTask.setOnClickListener(this);
        binding.tabKnapsack.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more starts disabled. setLoadMoreEnabled only calls through when the state actually
        // changes.
        setLoadMoreEnabled(false);
        // Marks the task tab selected and refreshes the task page at startup; the pager does not
        // call onPageSelected for its initial item.
        selectTab(0);
    }

    @Override
    public void onVisible() {
        // Becoming visible reloads only the page currently shown.
        updatePage(true);
    }

    @Override
    public void onSelected() {
        // Calls onHide on the page that is currently shown, position 0 for tasks and 1 for the
        // knapsack.
        int position = binding.viewPage.getCurrentItem();
        if (position == 0) {
            if (taskFragment != null) {
                taskFragment.onHide();
            }
        } else if (position == 1) {
            if (knapsackFragment != null) {
                knapsackFragment.onHide();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Switches pages only when the target differs, so tapping the active tab does nothing. A
        // real switch fires onPageSelected, which updates the tabs and reloads.
        if (id == R.id.main_tab_task) {
            if (binding.viewPage.getCurrentItem() != 0) {
                binding.viewPage.setCurrentItem(0);
            }
        } else if (id == R.id.main_tab_knapsack) {
            if (binding.viewPage.getCurrentItem() != 1) {
                binding.viewPage.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (taskFragment != null) taskFragment.destroy();
        if (knapsackFragment != null) knapsackFragment.destroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
        // The reload is posted 50 ms later through tabRoot, so it runs after the page switch. It
        // is skipped while the fragment is hidden.
        if (!isHidden()) binding.tabRoot.postDelayed(this::refreshCurrent, 50);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        updatePage(true);
        // The refresh indicator closes right after the reload is started, not when the page's data
        // arrives; onLoadMore does the same with finishLoadMore.
        binding.refreshLayout.finishRefresh();
    }

    public int getCurrentPosition() {
        return binding.viewPage.getCurrentItem();
    }

    /**
     * The enabled state is written only when it changes. A caller can toggle load-more to match
     * the current page without resetting the layout each time.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        if (binding.refreshLayout.isEnableLoadMore() != enabled) {
            binding.refreshLayout.setEnableLoadMore(enabled);
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        if (binding.refreshLayout.isEnableRefresh() != enabled) {
            binding.refreshLayout.setEnableRefresh(enabled);
        }
    }

    /**
     * Jumps to page position 0 or 1, then to sub-tab tabIndex 0 to 2 inside it. A tabIndex out of
     * range still switches the page but leaves the sub-tab alone. Calls made before binding exists
     * are ignored.
     */
    public void selectTabAndSubItem(int position, int tabIndex) {
        if (position < 0 || position > 1) return;
        // 检测当前选中状态是否为此页,如果不是切换到此页
        if (binding != null) {
            if (binding.viewPage.getCurrentItem() != position) {
                binding.viewPage.setCurrentItem(position);
            }
            // 根据指示索引设置当前选中位置
            if (position == 0) {
                if (taskFragment != null && (tabIndex >= 0 && tabIndex <= 2)) {
                    taskFragment.setCurrentPage(tabIndex);
                }
            } else {
                if (knapsackFragment != null && (tabIndex >= 0 && tabIndex <= 2)) {
                    knapsackFragment.setCurrentTab(tabIndex);
                }
            }
        }
    }

    /**
     * Sends a refresh or a load-more to whichever page is current; any position other than 0 or 1
     * does nothing.
     */
    private void updatePage(boolean isRefresh) {
        int position = binding.viewPage.getCurrentItem();
        if (isRefresh) {
            if (position == 0) {
                if (taskFragment != null) {
                    taskFragment.refresh();
                }
            } else if (position == 1) {
                if (knapsackFragment != null) {
                    knapsackFragment.refresh();
                }
            }
        } else {
            if (position == 0) {
                if (taskFragment != null) {
                    taskFragment.loadMore();
                }
            } else if (position == 1) {
                if (knapsackFragment != null) {
                    knapsackFragment.loadMore();
                }
            }
        }
    }

    private void refreshCurrent() {
        updatePage(true);
    }

    /**
     * Any position other than 0 is treated as the knapsack. The page being left is told onHide
     * before the newly shown page reloads.
     */
    private void selectTab(int position) {
        if (position == 0) {
            binding.tabTask.setSelected(true);
            binding.tabKnapsack.setSelected(false);
            if (knapsackFragment != null) knapsackFragment.onHide();
            if (taskFragment != null) taskFragment.refreshCurrentPage();
        } else {
            binding.tabTask.setSelected(false);
            binding.tabKnapsack.setSelected(true);
            if (taskFragment != null) taskFragment.onHide();
            if (knapsackFragment != null) knapsackFragment.refreshTab();
        }
    }

}
