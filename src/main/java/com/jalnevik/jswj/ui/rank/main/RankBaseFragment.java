/*
 * Builds a four-page ranking screen (week, day, month and season) in an outer ViewPager, where
 * each page holds its own inner pager of RecyclerView lists backed by RankAdapter. initData
 * inflates each page's module binding in turn. It then wires tab clicks and pager listeners so
 * that tab selection, header visibility, the shared refresh layout and the other pages' time views
 * stay in step with the visible page. The single refreshLayout in rootBinding is shared by all
 * pages: each page's app bar listener toggles it, and updateRefreshEnabled recomputes it from the
 * state stored on that page's appBar whenever the outer page changes. createContentView must run
 * before initData, and stopBanners and updateMainTabs need the four module bindings that only
 * initData creates. The empty on*PageChanged methods are hooks for subclasses to override.
 */
package com.jalnevik.jswj.ui.rank.main;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import mvp.BasePresenter2;

import util.ImageLoader;
import util.BannerUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseMainFragment;
import com.jalnevik.jswj.bean.base.TitleBean;
import com.jalnevik.jswj.databinding.FragmentRankBinding;
import com.jalnevik.jswj.databinding.ModuleRankDayBinding;
import com.jalnevik.jswj.databinding.ModuleRankMonthBinding;
import com.jalnevik.jswj.databinding.ModuleRankSeasonBinding;
import com.jalnevik.jswj.databinding.ModuleRankWeekBinding;
import com.jalnevik.jswj.dialog.rank.day.RankDayDialog;
import com.jalnevik.jswj.dialog.rank.month.RankMonthDialog;
import com.jalnevik.jswj.dialog.rank.season.SeasonRankDialog;
import com.jalnevik.jswj.dialog.rank.week.WeekRankDialog;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.appbar.AppBarChangeListener;
import com.jalnevik.jswj.widget.tab.MyBeanPagerAdapter;

import java.util.ArrayList;

public abstract class RankBaseFragment<P extends BasePresenter2> extends BaseMainFragment<P> {

    /**
     * Set in createContentView; every other method reads it, so it must be non-null before
     * initData runs.
     */
    public FragmentRankBinding rootBinding;

    /**
     * One adapter per inner week page, created in setupWeekTab with netType 1, 2 and 20 in that
     * order.
     */
    public RankAdapter experienceWeekAdapter;
    public RankAdapter soulPearlWeekAdapter;
    public RankAdapter tzWeekAdapter;

    /**
     * One adapter per inner day page, created in setupDayTab with netType 3, 4 and 5 in that
     * order.
     */
    public RankAdapter tbjDayAdapter;
    public RankAdapter mgcDayAdapter;
    public RankAdapter bblDayAdapter;

    /**
     * Adapter of the only inner month page, created with netType 20.
     */
    public RankAdapter tzMonthAdapter;

    /**
     * Adapter of the only inner season page, created with netType 20.
     */
    public RankAdapter tzSeasonAdapter;

    /**
     * Module bindings for the four outer pages. They are null until the matching setup*Tab call in
     * initData, so stopBanners and the tab updaters must not run earlier.
     */
    public ModuleRankWeekBinding weekBinding;
    public ModuleRankDayBinding dayBinding;
    public ModuleRankMonthBinding monthBinding;
    public ModuleRankSeasonBinding seasonBinding;

    @Override
    public View createContentView() {
        // Inflated without a parent; the base class receives the returned root as the fragment's
        // content view.
        rootBinding = FragmentRankBinding.inflate(getLayoutInflater());
        return rootBinding.getRoot();
    }

    @Override
    public void initData() {
        BannerUtils.adaptView(context, rootBinding.userViewZw);
        // views and titles are filled side by side, so the title at index i always belongs to the
        // page at index i.
        ArrayList<View> views = new ArrayList<>();
        ArrayList<TitleBean> titles = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context);
        //周榜
        setupWeekTab(views, titles, inflater);
        //日榜
        setupDayTab(views, titles, inflater);
        //月榜
        setupMonthTab(views, titles, inflater);
        //赛季榜
        setupSeasonTab(views, titles, inflater);
        // The setup calls above add pages in the order week 0, day 1, month 2, season 3.
        // updateMainTabs, updateRefreshEnabled and the four tab click handlers all hard-code these
        // indices, so reordering the setup calls means changing them too.
        rootBinding.viewPage.setAdapter(new MyBeanPagerAdapter(views, titles));
        // Opens on the day page. The page listener is registered only afterwards, so this move
        // does not reach onPageSelected; the next line applies the tab state by hand, and
        // onMainPageChanged is never called for this starting page.
        rootBinding.viewPage.setCurrentItem(1);
        updateMainTabs(1);
        rootBinding.viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab, refresh and time-view state is updated before the hook runs, so an override
                // already sees the new page's state.
                RankBaseFragment.this.updateMainTabs(position);
                RankBaseFragment.this.onMainPageChanged(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Tab clicks only move the pager; the listener registered above then does the tab update,
        // so a click and a swipe take the same path.
        rootBinding.tabWeek.setOnClickListener(view -> selectMainFirstPage(view));
        rootBinding.tabDay.setOnClickListener(view -> selectMainSecondPage(view));
        rootBinding.tabMonth.setOnClickListener(view -> selectMainThirdPage(view));
        rootBinding.tabSeason.setOnClickListener(view -> selectMainFourthPage(view));
    }

    @Override
    public void stopBanners() {
        // Stops the time view on each of the four pages. The module bindings exist only once
        // initData has run.
        super.stopBanners();
        weekBinding.time.stop();
        dayBinding.time.stop();
        monthBinding.time.stop();
        seasonBinding.time.stop();
    }

    /**
     * Marks exactly one of the four tabs selected, recomputes the refresh flag for that page and
     * stops the time views of the other three pages, leaving the selected page's time view as it
     * is. Only the first and last pages scroll the tab strip to its edge so that the edge tab is
     * fully visible. Any position outside 0–3 changes nothing.
     */
    private void updateMainTabs(int position) {
        if (position == 0) {
            rootBinding.tabWeek.setSelected(true);
            rootBinding.tabDay.setSelected(false);
            rootBinding.tabMonth.setSelected(false);
            rootBinding.tabSeason.setSelected(false);
            updateRefreshEnabled(0);
            dayBinding.time.stop();
            monthBinding.time.stop();
            seasonBinding.time.stop();
            rootBinding.tabRoot.fullScroll(View.FOCUS_LEFT);
        } else if (position == 1) {
            rootBinding.tabWeek.setSelected(false);
            rootBinding.tabDay.setSelected(true);
            rootBinding.tabMonth.setSelected(false);
            rootBinding.tabSeason.setSelected(false);
            updateRefreshEnabled(1);
            weekBinding.time.stop();
            monthBinding.time.stop();
            seasonBinding.time.stop();
        } else if (position == 2) {
            rootBinding.tabWeek.setSelected(false);
            rootBinding.tabDay.setSelected(false);
            rootBinding.tabMonth.setSelected(true);
            rootBinding.tabSeason.setSelected(false);
            updateRefreshEnabled(2);
            weekBinding.time.stop();
            dayBinding.time.stop();
            seasonBinding.time.stop();
        } else if (position == 3) {
            rootBinding.tabWeek.setSelected(false);
            rootBinding.tabDay.setSelected(false);
            rootBinding.tabMonth.setSelected(false);
            rootBinding.tabSeason.setSelected(true);
            updateRefreshEnabled(3);
            weekBinding.time.stop();
            dayBinding.time.stop();
            monthBinding.time.stop();
            rootBinding.tabRoot.fullScroll(View.FOCUS_RIGHT);
        }
    }

    // Pull-to-refresh is only allowed while the current page's app bar is fully expanded
    public void updateRefreshEnabled(int position) {
        // Load-more is switched off on every page change, whichever page is shown.
        rootBinding.refreshLayout.setEnableLoadMore(false);
        if (position == 0) {
            // Each page's flag comes from the state its own listener last stored, not from the
            // page being left. An index outside 0–3 leaves only the setEnableLoadMore(false) call applied.
            rootBinding.refreshLayout.setEnableRefresh(weekBinding.appBar.state == AppBarChangeListener.State.EXPANDED);
        } else if (position == 1) {
            // Day page: refresh stays enabled only if its app bar was last reported as EXPANDED.
            rootBinding.refreshLayout.setEnableRefresh(dayBinding.appBar.state == AppBarChangeListener.State.EXPANDED);
        } else if (position == 2) {
            rootBinding.refreshLayout.setEnableRefresh(monthBinding.appBar.state == AppBarChangeListener.State.EXPANDED);
        } else if (position == 3) {
            rootBinding.refreshLayout.setEnableRefresh(seasonBinding.appBar.state == AppBarChangeListener.State.EXPANDED);
        }
    }

    /**
     * Moves the pager only when another page is showing; the move then runs through the outer page
     * listener.
     */
    private void selectMainFourthPage(View view) {
        if (rootBinding.viewPage.getCurrentItem() != 3) {
            rootBinding.viewPage.setCurrentItem(3);
        }
    }

    private void selectMainThirdPage(View view) {
        if (rootBinding.viewPage.getCurrentItem() != 2) {
            rootBinding.viewPage.setCurrentItem(2);
        }
    }

    private void selectMainSecondPage(View view) {
        if (rootBinding.viewPage.getCurrentItem() != 1) {
            rootBinding.viewPage.setCurrentItem(1);
        }
    }

    private void selectMainFirstPage(View view) {
        if (rootBinding.viewPage.getCurrentItem() != 0) {
            rootBinding.viewPage.setCurrentItem(0);
        }
    }

    /**
     * Builds the week page. It inflates the module without attaching it, because the pager adapter
     * adds the view itself. It then appends the page with title id 3 and builds three inner pages
     * in the order experience (1), soul pearl (2) and tz (20), which is the order getWeekRankType
     * decodes.
     */
    private void setupWeekTab(ArrayList<View> views, ArrayList<TitleBean> titles, LayoutInflater inflater) {
        // attachToRoot is false because MyBeanPagerAdapter places the view; attaching it here as
        // well would give it two parents.
        weekBinding = ModuleRankWeekBinding.inflate(inflater, rootBinding.viewPage, false);
        ImageLoader.displayRound(weekBinding.experienceCoinIv, R.drawable.zc_coin);
        ImageLoader.displayRound(weekBinding.soulPearCoinIv, R.drawable.zc_coin);
        ImageLoader.displayRound(weekBinding.tzCoinIv, R.drawable.zc_coin);
        views.add(weekBinding.getRoot());
        titles.add(new TitleBean(3, getString(R.string.rank_week)));
        ArrayList<View> innerViews = new ArrayList<>();
        ArrayList<TitleBean> innerTitles = new ArrayList<>();
        experienceWeekAdapter = createWeekRankTab(innerViews, innerTitles, inflater, 1, getString(R.string.rank_experience_week), getString(R.string.rank_experience));
        soulPearlWeekAdapter = createWeekRankTab(innerViews, innerTitles, inflater, 2, getString(R.string.rank_soul_pearl_week), getString(R.string.rank_soul_pearl));
        tzWeekAdapter = createWeekRankTab(innerViews, innerTitles, inflater, 20, getString(R.string.rank_tz_week), getString(R.string.rank_tz_competition));
        // innerViews and innerTitles were filled together by createWeekRankTab, so their indices
        // line up.
        weekBinding.viewPage.setAdapter(new MyBeanPagerAdapter(innerViews, innerTitles));
        weekBinding.viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The inner header and tab highlight follow the inner page, then the subclass hook
                // is told.
                RankBaseFragment.this.updateWeekTabs(position);
                RankBaseFragment.this.onWeekPageChanged(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener does not fire for the inner pager's starting page 0, so that page's tab
        // state is applied here.
        updateWeekTabs(0);
        weekBinding.tabExperience.setOnClickListener(view -> selectWeekFirstPage(view));
        weekBinding.tabSoulPearl.setOnClickListener(view -> selectWeekSecondPage(view));
        weekBinding.tabTz.setOnClickListener(view -> selectWeekThirdPage(view));
        weekBinding.rankTv.setOnClickListener(view -> showWeekRankDialog(view));
        // Keeps the week page's app bar state so updateRefreshEnabled can read it later when the
        // user returns to this page.
        weekBinding.appBar.addOnOffsetChangedListener(new AppBarChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Stored before refresh is toggled, so the field and the refresh flag always match
                // after each callback.
                RankBaseFragment.this.weekBinding.appBar.state = state;
                if (state == State.EXPANDED) {
                    rootBinding.refreshLayout.setEnableRefresh(true);
                } else {
                    rootBinding.refreshLayout.setEnableRefresh(false);
                }
            }
        });
    }

    /**
     * Builds one inner week page. It sets the page's hint label, attaches a vertical RankAdapter
     * and an empty view, then appends the page and a TitleBean whose id is netType to the lists
     * passed in. The adapter's second argument is 3, the same value as the week page's outer
     * TitleBean id; the day, month and season builders follow the same pattern with 1, 5 and 7.
     */
    private RankAdapter createWeekRankTab(ArrayList<View> innerViews, ArrayList<TitleBean> innerTitles, LayoutInflater inflater, final int netType, String hint, String title) {
        View pageView = inflater.inflate(R.layout.module_rank_week_rv, weekBinding.viewPage, false);
        RefreshView hintView = pageView.findViewById(R.id.week_item_tip);
        hintView.setLabel(hint);
        RecyclerView rv = pageView.findViewById(R.id.week_item_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        RankAdapter adapter = new RankAdapter(0, 3, netType);
        rv.setAdapter(adapter);
        // Inflated with a null parent because the adapter, not a layout, takes ownership of the
        // empty view.
        View emptyView = inflater.inflate(R.layout.layout_empty, null);
        RefreshView emptyTitle = emptyView.findViewById(R.id.empty_title);
        emptyTitle.setTextColorRes(R.color.color_B5C9DC);
        emptyTitle.setLabel(getString(R.string.rank_data_empty));
        adapter.setEmptyView(emptyView);
        // Page and title are appended together so the inner pager's index i matches title i and
        // the order of the create calls.
        innerViews.add(pageView);
        innerTitles.add(new TitleBean(netType, title));
        return adapter;
    }

    private void setupDayTab(ArrayList<View> views, ArrayList<TitleBean> titles, LayoutInflater inflater) {
        // Day page, outer title id 1. Unlike the other modules, its inner pager field is named
        // viewPager and its dialog trigger is rankText.
        dayBinding = ModuleRankDayBinding.inflate(inflater, rootBinding.viewPage, false);
        ImageLoader.displayRound(dayBinding.tbjCoinIcon, R.drawable.zc_coin);
        ImageLoader.displayRound(dayBinding.mgcCoinIcon, R.drawable.zc_coin);
        ImageLoader.displayRound(dayBinding.bblCoinIcon, R.drawable.zc_coin);
        views.add(dayBinding.getRoot());
        titles.add(new TitleBean(1, getString(R.string.rank_day)));
        ArrayList<View> innerViews = new ArrayList<>();
        ArrayList<TitleBean> innerTitles = new ArrayList<>();
        // Creation order fixes the inner indices 0→3, 1→4, 2→5, which getDayRankType mirrors.
        tbjDayAdapter = createDayRankTab(innerViews, innerTitles, inflater, 3, getString(R.string.rank_tbj));
        mgcDayAdapter = createDayRankTab(innerViews, innerTitles, inflater, 4, getString(R.string.rank_mgc));
        bblDayAdapter = createDayRankTab(innerViews, innerTitles, inflater, 5, getString(R.string.rank_bbl));
        dayBinding.viewPager.setAdapter(new MyBeanPagerAdapter(innerViews, innerTitles));
        dayBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                RankBaseFragment.this.updateDayTabs(position);
                RankBaseFragment.this.onDayPageChanged(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Applied by hand because the listener does not fire for the starting page.
        updateDayTabs(0);
        dayBinding.tabTbj.setOnClickListener(view -> selectDayFirstPage(view));
        dayBinding.tabMgc.setOnClickListener(view -> selectDaySecondPage(view));
        dayBinding.tabBbl.setOnClickListener(view -> selectDayThirdPage(view));
        dayBinding.rankText.setOnClickListener(view -> showDayRankDialog(view));
        // Same app bar handling as the week page: the state is stored for updateRefreshEnabled and
        // refresh is toggled right away.
        dayBinding.appBar.addOnOffsetChangedListener(new AppBarChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                RankBaseFragment.this.dayBinding.appBar.state = state;
                if (state == State.EXPANDED) {
                    rootBinding.refreshLayout.setEnableRefresh(true);
                } else {
                    rootBinding.refreshLayout.setEnableRefresh(false);
                }
            }
        });
    }

    /**
     * Each day tab jumps only when its page is not already current; the inner listener then
     * updates the tabs.
     */
    private void selectDayFirstPage(View view) {
        if (dayBinding.viewPager.getCurrentItem() != 0) {
            dayBinding.viewPager.setCurrentItem(0);
        }
    }

    private void selectDaySecondPage(View view) {
        if (dayBinding.viewPager.getCurrentItem() != 1) {
            dayBinding.viewPager.setCurrentItem(1);
        }
    }

    private void selectDayThirdPage(View view) {
        if (dayBinding.viewPager.getCurrentItem() != 2) {
            dayBinding.viewPager.setCurrentItem(2);
        }
    }

    /**
     * Same as createWeekRankTab but without a hint label, and with 1 as the adapter's second
     * argument.
     */
    private RankAdapter createDayRankTab(ArrayList<View> views, ArrayList<TitleBean> titles, LayoutInflater inflater, final int netType, String title) {
        View pageView = inflater.inflate(R.layout.module_rank_day_rv, dayBinding.viewPager, false);
        RecyclerView rv = pageView.findViewById(R.id.day_item_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        RankAdapter adapter = new RankAdapter(0, 1, netType);
        rv.setAdapter(adapter);
        View emptyView = inflater.inflate(R.layout.layout_empty, null);
        RefreshView emptyTitle = emptyView.findViewById(R.id.empty_title);
        emptyTitle.setTextColorRes(R.color.color_B5C9DC);
        emptyTitle.setLabel(getString(R.string.rank_data_empty));
        adapter.setEmptyView(emptyView);
        views.add(pageView);
        titles.add(new TitleBean(netType, title));
        return adapter;
    }

    /**
     * Month page, outer title id 5, with a single inner page of netType 20, so its inner pager can
     * only ever be at index 0.
     */
    private void setupMonthTab(ArrayList<View> views, ArrayList<TitleBean> titles, LayoutInflater inflater) {
        monthBinding = ModuleRankMonthBinding.inflate(inflater, rootBinding.viewPage, false);
        ImageLoader.displayRound(monthBinding.tzCoinIv, R.drawable.zc_coin);
        views.add(monthBinding.getRoot());
        titles.add(new TitleBean(5, getString(R.string.rank_month)));
        ArrayList<View> innerViews = new ArrayList<>();
        ArrayList<TitleBean> innerTitles = new ArrayList<>();
        tzMonthAdapter = createMonthRankTab(innerViews, innerTitles, inflater, 20, getString(R.string.rank_tz_competition));
        monthBinding.viewPage.setAdapter(new MyBeanPagerAdapter(innerViews, innerTitles));
        monthBinding.viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                RankBaseFragment.this.updateMonthTabs(position);
                RankBaseFragment.this.onMonthPageChanged(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With one inner page, this is the only tab state the month page ever needs.
        updateMonthTabs(0);
        monthBinding.tabTz.setOnClickListener(view -> selectMonthFirstPage(view));
        monthBinding.rankTv.setOnClickListener(view -> showMonthRankDialog(view));
        // Stores the month app bar state and toggles refresh in the same way as the other pages.
        monthBinding.appBar.addOnOffsetChangedListener(new AppBarChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                RankBaseFragment.this.monthBinding.appBar.state = state;
                if (state == State.EXPANDED) {
                    rootBinding.refreshLayout.setEnableRefresh(true);
                } else {
                    rootBinding.refreshLayout.setEnableRefresh(false);
                }
            }
        });
    }

    /**
     * With a single inner page the check always holds, so this click never moves the pager.
     */
    private void selectMonthFirstPage(View view) {
        if (monthBinding.viewPage.getCurrentItem() != 0) {
            monthBinding.viewPage.setCurrentItem(0);
        }
    }

    /**
     * Builds the only month page, with 5 as the adapter's second argument, matching the month
     * title id.
     */
    private RankAdapter createMonthRankTab(ArrayList<View> views, ArrayList<TitleBean> titles, LayoutInflater inflater, final int netType, String title) {
        View pageView = inflater.inflate(R.layout.module_rank_month_rv, monthBinding.viewPage, false);
        RecyclerView rv = pageView.findViewById(R.id.month_item_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        RankAdapter adapter = new RankAdapter(0, 5, netType);
        rv.setAdapter(adapter);
        View emptyView = inflater.inflate(R.layout.layout_empty, null);
        RefreshView emptyTitle = emptyView.findViewById(R.id.empty_title);
        emptyTitle.setTextColorRes(R.color.color_B5C9DC);
        emptyTitle.setLabel(getString(R.string.rank_data_empty));
        adapter.setEmptyView(emptyView);
        views.add(pageView);
        titles.add(new TitleBean(netType, title));
        return adapter;
    }

    /**
     * Season page, outer title id 7, with one inner page of netType 20; it is built like the month
     * page.
     */
    private void setupSeasonTab(ArrayList<View> views, ArrayList<TitleBean> titles, LayoutInflater inflater) {
        seasonBinding = ModuleRankSeasonBinding.inflate(inflater, rootBinding.viewPage, false);
        ImageLoader.displayRound(seasonBinding.tzCoinIv, R.drawable.zc_coin);
        views.add(seasonBinding.getRoot());
        titles.add(new TitleBean(7, getString(R.string.rank_season)));
        ArrayList<View> innerViews = new ArrayList<>();
        ArrayList<TitleBean> innerTitles = new ArrayList<>();
        tzSeasonAdapter = createSeasonRankTab(innerViews, innerTitles, inflater, 20, getString(R.string.rank_tz_competition));
        seasonBinding.viewPage.setAdapter(new MyBeanPagerAdapter(innerViews, innerTitles));
        seasonBinding.viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                RankBaseFragment.this.updateSeasonTabs(position);
                RankBaseFragment.this.onSeasonPageChanged(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Marks the single tz tab selected, since the listener does not fire for the starting
        // page.
        updateSeasonTabs(0);
        seasonBinding.tabTz.setOnClickListener(view -> selectSeasonFirstPage(view));
        seasonBinding.rankTv.setOnClickListener(view -> showSeasonRankDialog(view));
        // Stores the season app bar state for updateRefreshEnabled and toggles refresh right away.
        seasonBinding.appBar.addOnOffsetChangedListener(new AppBarChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                RankBaseFragment.this.seasonBinding.appBar.state = state;
                if (state == State.EXPANDED) {
                    rootBinding.refreshLayout.setEnableRefresh(true);
                } else {
                    rootBinding.refreshLayout.setEnableRefresh(false);
                }
            }
        });
    }

    /**
     * With only one inner page, this click never changes the page.
     */
    private void selectSeasonFirstPage(View view) {
        if (seasonBinding.viewPage.getCurrentItem() != 0) {
            seasonBinding.viewPage.setCurrentItem(0);
        }
    }

    /**
     * Builds the only season page, with 7 as the adapter's second argument, matching the season
     * title id.
     */
    private RankAdapter createSeasonRankTab(ArrayList<View> views, ArrayList<TitleBean> titles, LayoutInflater inflater, final int netType, String title) {
        View pageView = inflater.inflate(R.layout.module_rank_season_rv, seasonBinding.viewPage, false);
        RecyclerView rv = pageView.findViewById(R.id.season_item_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        RankAdapter adapter = new RankAdapter(0, 7, netType);
        rv.setAdapter(adapter);
        View emptyView = inflater.inflate(R.layout.layout_empty, null);
        RefreshView emptyTitle = emptyView.findViewById(R.id.empty_title);
        emptyTitle.setTextColorRes(R.color.color_B5C9DC);
        emptyTitle.setLabel(getString(R.string.rank_data_empty));
        adapter.setEmptyView(emptyView);
        views.add(pageView);
        titles.add(new TitleBean(netType, title));

        return adapter;
    }

    /**
     * Only position 0 exists here; it selects and shows the tz tab, and any other value does
     * nothing.
     */
    private void updateSeasonTabs(int position) {
        if (position == 0) {
            seasonBinding.tabTz.setSelected(true);
            seasonBinding.tabTz.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves the week pager only when it is on another page; the inner listener then updates tabs
     * and headers.
     */
    private void selectWeekThirdPage(View view) {
        if (weekBinding.viewPage.getCurrentItem() != 2) {
            weekBinding.viewPage.setCurrentItem(2);
        }
    }

    private void selectWeekSecondPage(View view) {
        if (weekBinding.viewPage.getCurrentItem() != 1) {
            weekBinding.viewPage.setCurrentItem(1);
        }
    }

    private void selectWeekFirstPage(View view) {
        if (weekBinding.viewPage.getCurrentItem() != 0) {
            weekBinding.viewPage.setCurrentItem(0);
        }
    }

    /**
     * Maps an inner day pager index to the netType the page was built with: 0→3, 1→4, 2→5. Any
     * other index returns 0, which matches no day page.
     */
    public int getDayRankType(int position) {
        if (position == 0) {
            return 3;
        }
        if (position == 1) {
            return 4;
        }
        if (position == 2) {
            return 5;
        }
        return 0;
    }

    /**
     * Maps an inner week pager index to its netType: 0→1, 1→2, 2→20, otherwise 0. For example,
     * index 2 gives 20, the tz week list.
     */
    public int getWeekRankType(int position) {
        if (position == 0) {
            return 1;
        }
        if (position == 1) {
            return 2;
        }
        if (position == 2) {
            return 20;
        }
        return 0;
    }

    /**
     * Ignores the position because the month pager has a single page, built with netType 20.
     */
    public int getMonthRankType(int position) {
        return 20;
    }

    /**
     * Ignores the position because the season pager has a single page, built with netType 20.
     */
    public int getSeasonRankType(int position) {
        return 20;
    }

    /**
     * Highlights one of the three week tabs and shows only the header root that goes with it
     * (experience, soul pearl or tz), hiding the other two. Positions other than 0–2 leave
     * everything unchanged.
     */
    private void updateWeekTabs(int position) {
        if (position == 0) {
            weekBinding.tabExperience.setSelected(true);
            weekBinding.tabSoulPearl.setSelected(false);
            weekBinding.tabTz.setSelected(false);
            weekBinding.experienceRoot.setVisibility(View.VISIBLE);
            weekBinding.soulPearRoot.setVisibility(View.GONE);
            weekBinding.tzRoot.setVisibility(View.GONE);
        } else if (position == 1) {
            weekBinding.tabExperience.setSelected(false);
            weekBinding.tabSoulPearl.setSelected(true);
            weekBinding.tabTz.setSelected(false);
            weekBinding.experienceRoot.setVisibility(View.GONE);
            weekBinding.soulPearRoot.setVisibility(View.VISIBLE);
            weekBinding.tzRoot.setVisibility(View.GONE);
        } else if (position == 2) {
            weekBinding.tabExperience.setSelected(false);
            weekBinding.tabSoulPearl.setSelected(false);
            weekBinding.tabTz.setSelected(true);
            weekBinding.experienceRoot.setVisibility(View.GONE);
            weekBinding.soulPearRoot.setVisibility(View.GONE);
            weekBinding.tzRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The network check comes first and shows a toast; the fast-click check then drops rapid
     * repeat taps. Only when both pass is a new dialog created, once per accepted tap.
     */
    private void showWeekRankDialog(View view) {
        if (!AppUtils.isNetworkConnected()) {
            showToast(getString(R.string.network_error));
            return;
        }
        if (!AppUtils.isFastClick()) {
            new WeekRankDialog(context).refresh();
        }
    }

    /**
     * Same guards as the week dialog; the day dialog is started through showLastDay.
     */
    private void showDayRankDialog(View view) {
        if (!AppUtils.isNetworkConnected()) {
            showToast(getString(R.string.network_error));
            return;
        }
        if (!AppUtils.isFastClick()) {
            RankDayDialog dialog = new RankDayDialog(context);
            dialog.showLastDay();
        }
    }

    /**
     * Like updateWeekTabs for the three day tabs. It also scrolls the day tab strip to its left or
     * right edge for the first and last tabs, so those tabs are fully visible.
     */
    private void updateDayTabs(int position) {
        if (position == 0) {
            dayBinding.tabTbj.setSelected(true);
            dayBinding.tabMgc.setSelected(false);
            dayBinding.tabBbl.setSelected(false);
            dayBinding.tbjRoot.setVisibility(View.VISIBLE);
            dayBinding.mgcRoot.setVisibility(View.GONE);
            dayBinding.bblRoot.setVisibility(View.GONE);
            dayBinding.tabRoot.fullScroll(View.FOCUS_LEFT);
        } else if (position == 1) {
            dayBinding.tabTbj.setSelected(false);
            dayBinding.tabMgc.setSelected(true);
            dayBinding.tabBbl.setSelected(false);
            dayBinding.tbjRoot.setVisibility(View.GONE);
            dayBinding.mgcRoot.setVisibility(View.VISIBLE);
            dayBinding.bblRoot.setVisibility(View.GONE);
        } else if (position == 2) {
            dayBinding.tabTbj.setSelected(false);
            dayBinding.tabMgc.setSelected(false);
            dayBinding.tabBbl.setSelected(true);
            dayBinding.tbjRoot.setVisibility(View.GONE);
            dayBinding.mgcRoot.setVisibility(View.GONE);
            dayBinding.bblRoot.setVisibility(View.VISIBLE);
            dayBinding.tabRoot.fullScroll(View.FOCUS_RIGHT);
        }
    }

    /**
     * The month pager has only page 0, so this selects and shows its one tab; other positions do
     * nothing.
     */
    private void updateMonthTabs(int position) {
        if (position == 0) {
            monthBinding.tabTz.setSelected(true);
            monthBinding.tabTz.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Network check with a toast, then a fast-click guard; the month dialog is started through
     * loadInitialRankData.
     */
    private void showMonthRankDialog(View view) {
        if (!AppUtils.isNetworkConnected()) {
            showToast(getString(R.string.network_error));
            return;
        }
        if (!AppUtils.isFastClick()) {
            RankMonthDialog dialog = new RankMonthDialog(context);
            dialog.loadInitialRankData();
        }
    }

    /**
     * Same guards as the other dialogs; the season dialog is started through refresh.
     */
    private void showSeasonRankDialog(View view) {
        if (!AppUtils.isNetworkConnected()) {
            showToast(getString(R.string.network_error));
            return;
        }
        if (!AppUtils.isFastClick()) {
            SeasonRankDialog dialog = new SeasonRankDialog(context);
            dialog.refresh();
        }
    }

    /**
     * Called only from the day pager listener, after updateDayTabs, always with userScrolled true;
     * it does nothing here.
     */
    public void onDayPageChanged(int position, boolean userScrolled) {

    }

    /**
     * Called from the week pager listener after the tabs and headers are updated; it does nothing
     * here.
     */
    public void onWeekPageChanged(int position, boolean userScrolled) {

    }

    /**
     * Called from the month pager listener after updateMonthTabs; it does nothing here.
     */
    public void onMonthPageChanged(int position, boolean userScrolled) {

    }

    /**
     * Called from the season pager listener after updateSeasonTabs; it does nothing here.
     */
    public void onSeasonPageChanged(int position, boolean userScrolled) {

    }

    /**
     * Called from the outer pager listener after updateMainTabs, but not for the starting day page
     * set in initData; it does nothing here.
     */
    public void onMainPageChanged(int position, boolean userScrolled) {

    }

}
