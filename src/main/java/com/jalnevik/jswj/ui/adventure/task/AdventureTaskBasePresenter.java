/*
 * Builds a three-page task screen (positions 0, 1 and 2: VIP, develop, invite) inside an outer
 * ViewPager, with a day/week pager nested in the VIP page and three day lists switched by
 * visibility. The constructor inflates the root and calls initPages, which creates the pages in
 * order and assigns each binding and adapter field as it goes. Page changes, tab clicks and app
 * bar state changes all route through updateMainTab and updateAppBarState. Those methods switch
 * pull-to-refresh and load-more on the shared AdventureFragment instance. The empty public methods
 * are hooks that the shown code calls on clicks and page changes for subclasses to fill in.
 */
package com.jalnevik.jswj.ui.adventure.task;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import mvp.BasePresenter;
import mvp.BasePresenter2;

import util.DeepLinkRouter;
import util.ImageLoader;

import com.google.android.material.appbar.AppBarLayout;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.adventure.TaskBean;
import com.jalnevik.jswj.bean.base.TitleBean;
import com.jalnevik.jswj.databinding.ModuleAdventureTaskBinding;
import com.jalnevik.jswj.databinding.ModuleAdventureTaskItemDevelopBinding;
import com.jalnevik.jswj.databinding.ModuleAdventureTaskItemInviteBinding;
import com.jalnevik.jswj.databinding.ModuleAdventureTaskItemVipBinding;
import com.jalnevik.jswj.databinding.ModuleAdventureTaskItemVipDayBinding;
import com.jalnevik.jswj.dialog.user.share.ShareDialog;
import com.jalnevik.jswj.ui.adventure.main.AdventureFragment;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.appbar.AppBarChangeListener;
import com.jalnevik.jswj.widget.tab.MyBeanPagerAdapter;

import java.util.ArrayList;

/**
 * Abstract base that owns only the view wiring, while every data-related reaction is an empty
 * overridable method.
 */
public abstract class AdventureTaskBasePresenter<P extends BasePresenter2>
        extends BasePresenter<P> {

    /**
     * Holds the top tab layouts and the outer pager, and its root is what getRootView hands back
     * to the caller.
     */
    public ModuleAdventureTaskBinding rootBinding;

    /**
     * The four page bindings are null until initPages creates the pages, so any method that
     * touches them needs construction to have finished.
     */
    public ModuleAdventureTaskItemVipBinding vipBinding;
    public ModuleAdventureTaskItemVipDayBinding vipDayBinding;
    public ModuleAdventureTaskItemDevelopBinding developBinding;
    public ModuleAdventureTaskItemInviteBinding inviteBinding;

    /**
     * These three adapters back the deposit, ordinary and coin lists of the day page, and all
     * three report to onVipItemChildClick, so a handler tells them apart by its adapter argument.
     */
    public TaskVipAdapter vipDayFirstAdapter, vipDaySecondAdapter, vipDayThirdAdapter;
    public TaskVipAdapter vipWeekAdapter;
    public TaskVipSignAdapter vipSignAdapter;
    public TaskVipSignTotalAdapter vipSignTotalAdapter;

    public TaskDevelopAdapter developAdapter;

    public TaskInviteAdapter inviteAdapter;

    public AdventureTaskBasePresenter(MainActivity activity, ViewGroup container) {
        super(activity);
        // Inflates with attachToParent false, so the container only supplies layout params and the
        // caller must add getRootView() itself.
        rootBinding = ModuleAdventureTaskBinding.inflate(
                LayoutInflater.from(activity),
                container,
                false
        );
        // Because this runs inside the constructor, a subclass's field initializers have not run
        // yet when overridable methods such as updateMainTab are reached from here.
        initPages();
    }

    @Override
    public View getRootView() {
        return rootBinding.getRoot();
    }

    @Override
    public void initPages() {
        // The views and titles lists are index-aligned, and their order fixes the pager positions
        // that updateMainTab and the tab click handlers compare against.
        ArrayList<View> views = new ArrayList<>();
        ArrayList<TitleBean> titleBeans = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context);

        // The VIP page has to be built first, because updateMainTab(0) at the end of this method
        // reads vipBinding.
        views.add(createVipPage(inflater));
        titleBeans.add(new TitleBean("0", getString(R.string.adventure_task_vip)));
        views.add(createDevelopPage(inflater));
        titleBeans.add(new TitleBean("1", getString(R.string.adventure_task_develop)));
        views.add(createInvitePage(inflater));
        titleBeans.add(new TitleBean("2", getString(R.string.adventure_task_invite)));

        rootBinding.viewPager.setAdapter(new MyBeanPagerAdapter(views, titleBeans));
        rootBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateMainTab(position);
                // Expanding the app bar is skipped while the shared fragment is hidden, but tab
                // selection and refresh flags are still updated.
                if (!AdventureFragment.getInstance().isHidden()) {
                    setAppBarExpanded(position, true);
                }
            }
        });
        // With three pages, a limit of 2 keeps every page attached whichever one is current, so no
        // binding's views are torn down on swipe.
        rootBinding.viewPager.setOffscreenPageLimit(2);

        rootBinding.vipLayout.setOnClickListener(this::onVipPageTabClick);
        rootBinding.developLayout.setOnClickListener(this::onDevelopPageTabClick);
        rootBinding.inviteLayout.setOnClickListener(this::onInvitePageTabClick);

        // The pager does not report the initial page as selected, so the tabs and refresh flags
        // for page 0 are set explicitly.
        updateMainTab(0);
    }

    /**
     * Passes only the task id on to a new ShareDialog through requestShareTask.
     */
    public void showShareDialog(int id,String mineCode){
        ShareDialog dialog = new ShareDialog(context);
        dialog.requestShareTask(id);
    }

    /**
     * Mirrors the page onto the three tab layouts, then re-applies the refresh flags. Pages 1 and
     * 2 also refresh the two time views on the VIP page, and any other position changes nothing.
     */
    public void updateMainTab(int position) {
        if (position == 0) {
            rootBinding.vipLayout.setSelected(true);
            rootBinding.developLayout.setSelected(false);
            rootBinding.inviteLayout.setSelected(false);
            updateAppBarState(0);
        } else if (position == 1) {
            rootBinding.vipLayout.setSelected(false);
            rootBinding.developLayout.setSelected(true);
            rootBinding.inviteLayout.setSelected(false);
            updateAppBarState(1);
            refreshSignAdapters();
        } else if (position == 2) {
            rootBinding.vipLayout.setSelected(false);
            rootBinding.developLayout.setSelected(false);
            rootBinding.inviteLayout.setSelected(true);
            updateAppBarState(2);
            refreshSignAdapters();
        }
    }

    /**
     * Load-more is always turned off here. Pull-to-refresh is enabled only while the selected
     * page's app bar is fully expanded, and always on the invite page, which has no app bar state.
     * Out-of-range positions leave pull-to-refresh unchanged.
     */
    private void updateAppBarState(int position) {
        AdventureFragment.getInstance().setLoadMoreEnabled(false);
        if (position == 0) {
            AdventureFragment.getInstance().setRefreshEnabled(vipBinding.appBar.state == AppBarChangeListener.State.EXPANDED);
        } else if (position == 1) {
            AdventureFragment.getInstance().setRefreshEnabled(developBinding.appBar.state == AppBarChangeListener.State.EXPANDED);
        } else if (position == 2) {
            AdventureFragment.getInstance().setRefreshEnabled(true);
        }
    }

    /**
     * Empty hook, called from the outer pager's onPageSelected with animate true.
     */
    public void setAppBarExpanded(int position, boolean animate) {
    }

    private View createVipPage(LayoutInflater inflater) {
        // vipBinding is assigned before the day page is built, because createVipDayPage reads
        // vipBinding.viewPager and the day tab views.
        vipBinding = ModuleAdventureTaskItemVipBinding.inflate(inflater,
                rootBinding.viewPager,
                false
        );
        // Seven columns, so the sign items wrap onto rows of seven.
        vipBinding.signRecycler.setLayoutManager(new GridLayoutManager(context, 7));
        vipSignAdapter = new TaskVipSignAdapter(context);
        vipBinding.signRecycler.setAdapter(vipSignAdapter);
        vipSignAdapter.setOnItemClickListener(this::onVipSignItemClick);
        // Tapping signPop acts on whichever item vipSignAdapter currently has selected (see
        // onSignTotalClick).
        vipBinding.signPop.setOnClickListener(this::onSignTotalClick);


        vipBinding.signTotalRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        vipSignTotalAdapter = new TaskVipSignTotalAdapter();
        vipBinding.signTotalRecycler.setAdapter(vipSignTotalAdapter);
        vipSignTotalAdapter.setOnItemClickListener(this::onSignTotalItemClick);


        // Inner pager positions: 0 is the day page and 1 is the week page, matching selectVipTab
        // and the tab click handlers.
        ArrayList<View> views = new ArrayList<>();
        ArrayList<TitleBean> titleBeans = new ArrayList<>();

        views.add(createVipDayPage(inflater));
        titleBeans.add(new TitleBean(
                "0",
                getString(R.string.adventure_task_day)
        ));
        views.add(createVipWeekPage(inflater));
        titleBeans.add(new TitleBean(
                "1",
                getString(R.string.adventure_task_week)
        ));

        vipBinding.viewPager.setAdapter(new MyBeanPagerAdapter(views, titleBeans));
        vipBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position,
                                       float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tabs and root visibility are updated before the hook runs, and a swipe always
                // passes shouldRequest true.
                selectVipTab(position);
                onVipPageSelected(position, true);
            }
        });

        vipBinding.tabDay.setOnClickListener(this::onVipDayPagerClick);
        vipBinding.tabWeek.setOnClickListener(this::onVipWeekPagerClick);

        // Stores the state on the binding so updateAppBarState can read it when switching back to
        // this page, and toggles pull-to-refresh directly while this page scrolls.
        vipBinding.appBar.addOnOffsetChangedListener(new AppBarChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                vipBinding.appBar.state = state;
                if (state == State.EXPANDED) {
                    AdventureFragment.getInstance().setRefreshEnabled(true);
                } else {
                    AdventureFragment.getInstance().setRefreshEnabled(false);
                }
            }
        });

        // Sets the day tab for the first inner page, which the pager does not report as selected.
        selectVipTab(0);
        return vipBinding.getRoot();
    }

    /**
     * Shows exactly one of tabDayRoot and tabWeekRoot, and positions other than 0 and 1 leave
     * everything as it is.
     */
    private void selectVipTab(int position) {
        if (position == 0) {
            vipBinding.tabDay.setSelected(true);
            vipBinding.tabWeek.setSelected(false);
            vipBinding.tabDayRoot.setVisibility(View.VISIBLE);
            vipBinding.tabWeekRoot.setVisibility(View.GONE);
        } else if (position == 1) {
            vipBinding.tabDay.setSelected(false);
            vipBinding.tabWeek.setSelected(true);
            vipBinding.tabDayRoot.setVisibility(View.GONE);
            vipBinding.tabWeekRoot.setVisibility(View.VISIBLE);
        }
    }

    private View createVipDayPage(LayoutInflater inflater) {
        vipDayBinding = ModuleAdventureTaskItemVipDayBinding.inflate(inflater,
                vipBinding.viewPager,
                false
        );

        vipDayBinding.depositRecycler.setLayoutManager(new LinearLayoutManager(context));
        vipDayFirstAdapter = new TaskVipAdapter();
        vipDayBinding.depositRecycler.setAdapter(vipDayFirstAdapter);
        // All three day adapters share one child-click handler, as does vipWeekAdapter.
        vipDayFirstAdapter.setOnItemChildClickListener(this::onVipItemChildClick);

        vipDayBinding.ordinaryRecycler.setLayoutManager(new LinearLayoutManager(context));
        vipDaySecondAdapter = new TaskVipAdapter();
        vipDayBinding.ordinaryRecycler.setAdapter(vipDaySecondAdapter);
        vipDaySecondAdapter.setOnItemChildClickListener(this::onVipItemChildClick);

        vipDayBinding.coinRecycler.setLayoutManager(new LinearLayoutManager(context));
        vipDayThirdAdapter = new TaskVipAdapter();
        vipDayBinding.coinRecycler.setAdapter(vipDayThirdAdapter);
        vipDayThirdAdapter.setOnItemChildClickListener(this::onVipItemChildClick);

        // Shows the deposit list first, and it works only because the day tab views are on
        // vipBinding, which already exists.
        selectVipDayTab(0);
        // The day sub-tabs sit on the VIP page binding, not on vipDayBinding, although the lists
        // they switch are in vipDayBinding.
        vipBinding.tabDayDeposit.setOnClickListener(this::onDayTabOneClick);
        vipBinding.tabDayOrdinary.setOnClickListener(this::onDayTabTwoClick);
        vipBinding.tabDayCoin.setOnClickListener(this::onDayTabThreeClick);
        return vipDayBinding.getRoot();
    }

    /**
     * Keeps exactly one day list visible and its tab selected. For example, position 2 selects
     * tabDayCoin, shows coinRecycler and sets the other two lists to GONE.
     */
    private void selectVipDayTab(int position) {
        if (position == 0) {
            vipBinding.tabDayDeposit.setSelected(true);
            vipBinding.tabDayOrdinary.setSelected(false);
            vipBinding.tabDayCoin.setSelected(false);

            vipDayBinding.depositRecycler.setVisibility(View.VISIBLE);
            vipDayBinding.ordinaryRecycler.setVisibility(View.GONE);
            vipDayBinding.coinRecycler.setVisibility(View.GONE);
        } else if (position == 1) {
            vipBinding.tabDayDeposit.setSelected(false);
            vipBinding.tabDayOrdinary.setSelected(true);
            vipBinding.tabDayCoin.setSelected(false);

            vipDayBinding.depositRecycler.setVisibility(View.GONE);
            vipDayBinding.ordinaryRecycler.setVisibility(View.VISIBLE);
            vipDayBinding.coinRecycler.setVisibility(View.GONE);
        } else if (position == 2) {
            vipBinding.tabDayDeposit.setSelected(false);
            vipBinding.tabDayOrdinary.setSelected(false);
            vipBinding.tabDayCoin.setSelected(true);

            vipDayBinding.depositRecycler.setVisibility(View.GONE);
            vipDayBinding.ordinaryRecycler.setVisibility(View.GONE);
            vipDayBinding.coinRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The week page has no binding class here, so its list is found by id. Its adapter is stored
     * in vipWeekAdapter with the same child-click handler as the day lists.
     */
    private View createVipWeekPage(LayoutInflater inflater) {
        View view = inflater.inflate(
                R.layout.module_adventure_task_item_vip_week,
                vipBinding.viewPager,
                false
        );
        RecyclerView recycler = view.findViewById(R.id.task_vip_week_rv);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        vipWeekAdapter = new TaskVipAdapter();
        recycler.setAdapter(vipWeekAdapter);
        vipWeekAdapter.setOnItemChildClickListener(this::onVipItemChildClick);
        return view;
    }


    /**
     * Hook for inner VIP pager changes, and the shown call from onPageSelected always passes
     * shouldRequest true.
     */
    public void onVipPageSelected(int position, boolean shouldRequest) {
    }

    /**
     * Hook run after a day sub-tab really changes (deposit, ordinary or coin).
     */
    public void onVipTabChanged() {
    }

    public void onDevelopItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onVipItemChildClick(
            BaseQuickAdapter adapter,
            View view,
            int position
    ) {
    }

    /**
     * Hook reached from the develop page's buyButton through onSignClick.
     */
    public void onSignButtonClick() {
    }

    public void onSignTotalItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    private void onSignClick(View view) {
        onSignButtonClick();
    }

    /**
     * getTextNull feeds TextUtils.isEmpty, so a null or empty code copies nothing and shows no
     * toast.
     */
    private void onCopyInviteCode(View view) {
        String code = inviteBinding.inviteCodeView.getTextNull();
        if (!TextUtils.isEmpty(code)) {
            AppUtils.copyText(context, code);
            showToast(getString(R.string.adventure_invite_copy));
        }
    }

    private void onInviteRuleClick(View view) {
        // A too-fast repeat tap is dropped before the login check, and a logged-out user gets no
        // dialog.
        if (AppUtils.isFastClick()) {
            return;
        }
        if (checkLogin()){
            DeepLinkRouter.showMallShareDialog(context);
        }
    }

    /**
     * Same guards and same dialog as onInviteRuleClick.
     */
    private void onInviteRecordClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        if (checkLogin()){
            DeepLinkRouter.showMallShareDialog(context);
        }
    }

    public void onVipSignItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Hook given the selected sign task when signPop is tapped.
     */
    public void onSignBeanClick(TaskBean bean) {
    }

    private void onSignTotalClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        // Nothing happens when no sign item is selected (selectedId -1) or when the adapter cannot
        // resolve the selection to a task.
        if (vipSignAdapter.selectedId == -1)return;
        TaskBean bean = vipSignAdapter.getSelectedTask();
        if (bean == null) return;
        onSignBeanClick(bean);
    }

    private void onVipDayPagerClick(View view) {
        // setCurrentItem fires onPageSelected, which updates the tabs, so the click handler itself
        // only moves the pager.
        if (vipBinding.viewPager.getCurrentItem() != 0) {
            vipBinding.viewPager.setCurrentItem(0);
        }
    }

    private void onVipWeekPagerClick(View view) {
        if (vipBinding.viewPager.getCurrentItem() != 1) {
            vipBinding.viewPager.setCurrentItem(1);
        }
    }

    private void onDayTabOneClick(View view) {
        // Ignored when the tab is already selected, so onVipTabChanged fires only on a real
        // change.
        if (!vipBinding.tabDayDeposit.isSelected()) {
            selectVipDayTab(0);
            onVipTabChanged();
        }
    }

    private void onDayTabTwoClick(View view) {
        if (!vipBinding.tabDayOrdinary.isSelected()) {
            selectVipDayTab(1);
            onVipTabChanged();
        }
    }


    private void onDayTabThreeClick(View view) {
        if (!vipBinding.tabDayCoin.isSelected()) {
            selectVipDayTab(2);
            onVipTabChanged();
        }
    }

    private View createDevelopPage(LayoutInflater inflater) {
        developBinding = ModuleAdventureTaskItemDevelopBinding.inflate(inflater,
                rootBinding.viewPager,
                false
        );
        developBinding.recycler.setLayoutManager(new LinearLayoutManager(context));
        developAdapter = new TaskDevelopAdapter();
        developBinding.recycler.setAdapter(developAdapter);
        developAdapter.setOnItemChildClickListener(this::onDevelopItemChildClick);

        // Both images come from fixed drawables, set once when the page is built.
        ImageLoader.load(developBinding.iconImage, R.drawable.ic7_ad9);
        ImageLoader.load(developBinding.successImage, R.drawable.ic_gx);
        developBinding.buyButton.setOnClickListener(this::onSignClick);
        // Stores the state on the binding for updateAppBarState, and toggles pull-to-refresh live
        // while this page scrolls, the same way as the VIP page.
        developBinding.appBar.addOnOffsetChangedListener(new AppBarChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                developBinding.appBar.state = state;
                if (state == State.EXPANDED) {
                    AdventureFragment.getInstance().setRefreshEnabled(true);
                } else {
                    AdventureFragment.getInstance().setRefreshEnabled(false);
                }
            }
        });
        return developBinding.getRoot();
    }

    /**
     * The invite page has no app bar listener, which is why updateAppBarState always enables
     * refresh for position 2.
     */
    private View createInvitePage(LayoutInflater inflater) {
        inviteBinding = ModuleAdventureTaskItemInviteBinding.inflate(inflater,
                rootBinding.viewPager,
                false
        );
        inviteBinding.recycler.setLayoutManager(new LinearLayoutManager(context));
        inviteAdapter = new TaskInviteAdapter();
        inviteBinding.recycler.setAdapter(inviteAdapter);
        inviteAdapter.setOnItemChildClickListener(this::onInviteItemChildClick);
        inviteBinding.copyLayout.setOnClickListener(this::onCopyInviteCode);
        inviteBinding.goButton.setOnClickListener(this::onInviteRuleClick);
        inviteBinding.unlockView.setOnClickListener(this::onInviteRecordClick);
        return inviteBinding.getRoot();
    }

    /**
     * Hook for child clicks in the invite list, receiving only the view and position.
     */
    public void onInviteItemChildClick(View view, int position) {

    }

    public void setCurrentPage(int position) {
        // The null check lets callers use this safely before construction finishes, and the
        // resulting onPageSelected updates the tabs and refresh flags.
        if (rootBinding != null && rootBinding.viewPager.getCurrentItem() != position) {
            rootBinding.viewPager.setCurrentItem(position);
        }
    }

    /**
     * Tab clicks only move the pager when the target differs, and onPageSelected then syncs the
     * tab selection.
     */
    private void onDevelopPageTabClick(View view) {
        if (rootBinding.viewPager.getCurrentItem() != 1) {
            rootBinding.viewPager.setCurrentItem(1);
        }
    }

    private void onInvitePageTabClick(View view) {
        if (rootBinding.viewPager.getCurrentItem() != 2) {
            rootBinding.viewPager.setCurrentItem(2);
        }
    }

    private void onVipPageTabClick(View view) {
        if (rootBinding.viewPager.getCurrentItem() != 0) {
            rootBinding.viewPager.setCurrentItem(0);
        }
    }

    /**
     * Only re-applies the refresh and load-more flags for the current page, and loads no data.
     */
    public void refreshCurrentPage() {
        updateAppBarState(rootBinding.viewPager.getCurrentItem());
    }

    /**
     * Refreshes the time views on both VIP tabs, so vipBinding must already be set.
     */
    public void refreshSignAdapters() {
        vipBinding.tabDayTime.refresh();
        vipBinding.tabWeekTime.refresh();
    }
}
