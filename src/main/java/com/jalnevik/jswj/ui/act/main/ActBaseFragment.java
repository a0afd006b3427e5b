/*
 * Builds a four-page reward screen. initView inflates one shared page layout per pool: primary,
 * intermediate, premium and legend, at indices 0 to 3. For each page it wires a grid adapter, a
 * marquee switcher, images, colours and click handlers, then hands the pages to a ViewPager with
 * matching tabs. The page index is the key shared by tab titles, adapters, tab handlers and the
 * type passed to onRewardClick. onRewardClick and loadPageData are empty hooks for subclasses.
 * Selecting a page updates the tabs, stops every switcher and calls loadPageData with its delay
 * flag set.
 */
package com.jalnevik.jswj.ui.act.main;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import mvp.BasePresenter2;

import util.ImageLoader;
import util.DeepLinkRouter;
import util.BannerUtils;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseMainFragment;
import com.jalnevik.jswj.bean.base.TitleBean;
import com.jalnevik.jswj.databinding.FragmentActBinding;
import com.jalnevik.jswj.databinding.ModuleActRewardLayoutBinding;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.switcher.ViewSwitcher;
import com.jalnevik.jswj.widget.tab.MyBeanPagerAdapter;

import java.util.ArrayList;

public abstract class ActBaseFragment<P extends BasePresenter2> extends BaseMainFragment<P> implements ViewPager.OnPageChangeListener {

    /**
     * Set by createContentView. Every page builder and tab handler reads it, so it must be set
     * before initView runs.
     */
    public FragmentActBinding binding;
    /**
     * There is one binding and one adapter per pool page. Each adapter is built with its page
     * index, 0 for primary through 3 for legend. The adapters stay null until initView runs, which
     * is why other methods null-check them.
     */
    public ModuleActRewardLayoutBinding primaryRewardBinding;
    public ActRewardAdapter primaryRewardAdapter;
    public ModuleActRewardLayoutBinding intermediateRewardBinding;
    public ActRewardAdapter intermediateRewardAdapter;
    public ModuleActRewardLayoutBinding premiumRewardBinding;
    public ActRewardAdapter premiumRewardAdapter;
    public ModuleActRewardLayoutBinding legendRewardBinding;
    public ActRewardAdapter legendRewardAdapter;

    /**
     * One marquee per page, each wrapping that page's switcher view. refreshSwitchers stops all
     * four.
     */
    public ViewSwitcher primarySwitcher;
    public ViewSwitcher intermediateSwitcher;
    public ViewSwitcher premiumSwitcher;
    public ViewSwitcher legendSwitcher;

    /**
     * 添加「初级奖池」页面
     */
    private void addPrimaryRewardPage(ArrayList<View> view_container, ArrayList<TitleBean> title_container, LayoutInflater inflater) {
        // Inflated without attaching to the pager. The root goes into view_container and reaches
        // the pager through its adapter.
        primaryRewardBinding = ModuleActRewardLayoutBinding.inflate(inflater, binding.viewPage, false);
        view_container.add(primaryRewardBinding.getRoot());
        // Title index 0 matches position 0 in view_container. The view and title lists must grow
        // in the same order.
        title_container.add(new TitleBean(0, getString(R.string.act_primary_reward)));

        // Reward items are laid out in three columns.
        primaryRewardBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        primaryRewardAdapter = new ActRewardAdapter(0, primaryRewardBinding.recyclerView);
        primaryRewardBinding.recyclerView.setAdapter(primaryRewardAdapter);

        primarySwitcher = new ViewSwitcher(primaryRewardBinding.switcher);
        ImageLoader.load(primaryRewardBinding.numIcon, R.drawable.soul_pear1_s);
        ImageLoader.load(primaryRewardBinding.image, R.drawable.act_bg1);

        // btn1 and btn5 are the buttons whose handlers below request 1 and 5 draws. Each pool uses
        // its own text colours.
        primaryRewardBinding.btn1Text.setTextColor(getResColor(R.color.color_3F5892));
        primaryRewardBinding.btn5Text.setTextColor(getResColor(R.color.color_926539));

        primaryRewardBinding.btn1View.setOnClickListener(this::onPrimaryRewardFirstClick);
        primaryRewardBinding.btn5View.setOnClickListener(this::onPrimaryRewardSecondClick);
        // Tapping the count text does something only when the user is logged out.
        primaryRewardBinding.numText.setOnClickListener(this::onPrimaryRewardLoginClick);
    }

    /**
     * 添加「中级奖池」页面
     */
    private void addIntermediateRewardPage(ArrayList<View> view_container, ArrayList<TitleBean> title_container, LayoutInflater inflater) {
        // Same steps as the primary page, with index 1 and its own string, images and colours.
        intermediateRewardBinding = ModuleActRewardLayoutBinding.inflate(inflater, binding.viewPage, false);
        view_container.add(intermediateRewardBinding.getRoot());
        title_container.add(new TitleBean(1, getString(R.string.act_intermediate_reward)));

        intermediateRewardBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        intermediateRewardAdapter = new ActRewardAdapter(1, intermediateRewardBinding.recyclerView);
        intermediateRewardBinding.recyclerView.setAdapter(intermediateRewardAdapter);

        intermediateSwitcher = new ViewSwitcher(intermediateRewardBinding.switcher);
        ImageLoader.load(intermediateRewardBinding.numIcon, R.drawable.soul_pear2_s);
        ImageLoader.load(intermediateRewardBinding.image, R.drawable.act_bg2);

        intermediateRewardBinding.btn1Text.setTextColor(getResColor(R.color.color_15314B));
        intermediateRewardBinding.btn5Text.setTextColor(getResColor(R.color.color_15314B));

        intermediateRewardBinding.btn1View.setOnClickListener(this::onIntermediateRewardFirstClick);
        intermediateRewardBinding.btn5View.setOnClickListener(this::onIntermediateRewardSecondClick);
        intermediateRewardBinding.numText.setOnClickListener(this::onIntermediateRewardLoginClick);
    }

    /**
     * 添加「高级奖池」页面
     */
    private void addPremiumRewardPage(ArrayList<View> view_container, ArrayList<TitleBean> title_container, LayoutInflater inflater) {
        // Same steps with index 2.
        premiumRewardBinding = ModuleActRewardLayoutBinding.inflate(inflater, binding.viewPage, false);
        view_container.add(premiumRewardBinding.getRoot());
        title_container.add(new TitleBean(2, getString(R.string.act_premium_reward)));

        premiumRewardBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        premiumRewardAdapter = new ActRewardAdapter(2, premiumRewardBinding.recyclerView);
        premiumRewardBinding.recyclerView.setAdapter(premiumRewardAdapter);

        premiumSwitcher = new ViewSwitcher(premiumRewardBinding.switcher);
        ImageLoader.load(premiumRewardBinding.numIcon, R.drawable.soul_pear3_s);
        ImageLoader.load(premiumRewardBinding.image, R.drawable.act_bg3);

        premiumRewardBinding.btn1Text.setTextColor(getResColor(R.color.color_554762));
        premiumRewardBinding.btn5Text.setTextColor(getResColor(R.color.color_554762));

        premiumRewardBinding.btn1View.setOnClickListener(this::onPremiumRewardFirstClick);
        premiumRewardBinding.btn5View.setOnClickListener(this::onPremiumRewardSecondClick);
        premiumRewardBinding.numText.setOnClickListener(this::onPremiumRewardLoginClick);
    }

    /**
     * 添加「传奇奖池」页面
     */
    private void addLegendRewardPage(ArrayList<View> view_container, ArrayList<TitleBean> title_container, LayoutInflater inflater) {
        // Same steps with index 3.
        legendRewardBinding = ModuleActRewardLayoutBinding.inflate(inflater, binding.viewPage, false);
        view_container.add(legendRewardBinding.getRoot());
        title_container.add(new TitleBean(3, getString(R.string.act_legend_reward)));

        legendRewardBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        legendRewardAdapter = new ActRewardAdapter(3, legendRewardBinding.recyclerView);
        legendRewardBinding.recyclerView.setAdapter(legendRewardAdapter);

        legendSwitcher = new ViewSwitcher(legendRewardBinding.switcher);
        ImageLoader.load(legendRewardBinding.numIcon, R.drawable.soul_pear4_s);
        ImageLoader.load(legendRewardBinding.image, R.drawable.act_bg4);

        legendRewardBinding.btn1Text.setTextColor(getResColor(R.color.color_723B01));
        legendRewardBinding.btn5Text.setTextColor(getResColor(R.color.color_723B01));

        legendRewardBinding.btn1View.setOnClickListener(this::onLegendRewardFirstClick);
        legendRewardBinding.btn5View.setOnClickListener(this::onLegendRewardSecondClick);
        legendRewardBinding.numText.setOnClickListener(this::onLegendRewardLoginClick);
    }

    /**
     * 判断所有的抽奖是否都未加锁
     */
    public boolean isAllRewardsIdle() {
        // True only if all four adapters exist and each reports highlight position -1. For
        // example, if the premium adapter reports 4, the result is false. Before initView runs,
        // the null adapters also make it false.
        boolean allIdle = primaryRewardAdapter != null && primaryRewardAdapter.getHighlightPosition() == -1 &&
                intermediateRewardAdapter != null && intermediateRewardAdapter.getHighlightPosition() == -1 &&
                premiumRewardAdapter != null && premiumRewardAdapter.getHighlightPosition() == -1 &&
                legendRewardAdapter != null && legendRewardAdapter.getHighlightPosition() == -1;
        return allIdle;
    }

    @Override
    public View createContentView() {
        // Assigns binding here, which is why this must run before initView.
        binding = FragmentActBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Pads the top view by the status bar height so the header content sits below it.
        BannerUtils.setStatusBarPadding(getContext(), binding.userViewZw);
        ImageLoader.load(binding.userTitle, R.drawable.act_title);
        ImageLoader.load(binding.bgContent, R.drawable.pbg_blue);

        // viewPage
        ArrayList<View> view_container = new ArrayList<>();
        ArrayList<TitleBean> title_container = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The order of these four calls fixes pages 0 to 3. The tab handlers, updateTabSelection
        // and the subclass's selectPos branches all depend on this order.
        addPrimaryRewardPage(view_container, title_container, inflater);
        addIntermediateRewardPage(view_container, title_container, inflater);
        addPremiumRewardPage(view_container, title_container, inflater);
        addLegendRewardPage(view_container, title_container, inflater);
        binding.viewPage.setAdapter(new MyBeanPagerAdapter(view_container, title_container));
        // The fragment is its own listener, so swipes and tab clicks both reach onPageSelected.
        binding.viewPage.addOnPageChangeListener(this);
        // Adding the listener does not report the initial page, so tab 0 is marked here directly
        // and no data is loaded.
        updateTabSelection(0);

        // 选项卡 点击事件
        binding.tabPrimary.setOnClickListener(this::onPrimaryTabClick);
        binding.tabIntermediate.setOnClickListener(this::onIntermediateTabClick);
        binding.tabPremium.setOnClickListener(this::onPremiumTabClick);
        binding.tabLegend.setOnClickListener(this::onLegendTabClick);
    }

    @Override
    public void onPauseView() {
        super.onPauseView();
        // Each adapter is reset on pause. The null checks cover a pause that happens before
        // initView has built the adapters.
        if (primaryRewardAdapter != null) primaryRewardAdapter.reset();
        if (intermediateRewardAdapter != null) intermediateRewardAdapter.reset();
        if (premiumRewardAdapter != null) premiumRewardAdapter.reset();
        if (legendRewardAdapter != null) legendRewardAdapter.reset();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
        // Passes true so the subclass may postpone the load until after the page change.
        loadPageData(position, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void onPrimaryRewardFirstClick(View view) {
        // Page type 0 with 1 draw. The second button asks for 5.
        onRewardClick(primaryRewardAdapter, view, 0, 1);
    }

    private void onPrimaryRewardSecondClick(View view) {
        onRewardClick(primaryRewardAdapter, view, 0, 5);
    }

    private void onPrimaryRewardLoginClick(View view) {
        navigateToMallIfNotLoggedIn();
    }

    private void onIntermediateRewardFirstClick(View view) {
        onRewardClick(intermediateRewardAdapter, view, 1, 1);
    }

    private void onIntermediateRewardSecondClick(View view) {
        onRewardClick(intermediateRewardAdapter, view, 1, 5);
    }

    private void onIntermediateRewardLoginClick(View view) {
        navigateToMallIfNotLoggedIn();
    }

    private void onPremiumRewardFirstClick(View view) {
        onRewardClick(premiumRewardAdapter, view, 2, 1);
    }

    private void onPremiumRewardSecondClick(View view) {
        onRewardClick(premiumRewardAdapter, view, 2, 5);
    }

    private void onPremiumRewardLoginClick(View view) {
        navigateToMallIfNotLoggedIn();
    }

    private void onLegendRewardFirstClick(View view) {
        onRewardClick(legendRewardAdapter, view, 3, 1);
    }

    private void onLegendRewardSecondClick(View view) {
        onRewardClick(legendRewardAdapter, view, 3, 5);
    }

    private void onLegendRewardLoginClick(View view) {
        navigateToMallIfNotLoggedIn();
    }

    /**
     * 点击奖池
     */
    public void onRewardClick(ActRewardAdapter rewardAdapter, View view, int type, int opportunity) {
    }

    /**
     * 点击「初级奖池」选项卡
     */
    private void onPrimaryTabClick(View view) {
        // Does nothing if page 0 is already shown or the pager reports that switching is blocked.
        // Otherwise setCurrentItem triggers onPageSelected, which updates the tabs and loads data.
        if (binding.viewPage.getCurrentItem() != 0 && binding.viewPage.isPageSwitchable()) {
            binding.viewPage.setCurrentItem(0);
        }
    }

    /**
     * 点击「中级奖池」选项卡
     */
    private void onIntermediateTabClick(View view) {
        // Same check for page 1.
        if (binding.viewPage.getCurrentItem() != 1 && binding.viewPage.isPageSwitchable()) {
            binding.viewPage.setCurrentItem(1);
        }
    }

    /**
     * 点击「高级奖池」选项卡
     */
    private void onPremiumTabClick(View view) {
        // Same check for page 2.
        if (binding.viewPage.getCurrentItem() != 2 && binding.viewPage.isPageSwitchable()) {
            binding.viewPage.setCurrentItem(2);
        }
    }

    /**
     * 点击「传奇奖池」选项卡
     */
    private void onLegendTabClick(View view) {
        // Same check for page 3.
        if (binding.viewPage.getCurrentItem() != 3 && binding.viewPage.isPageSwitchable()) {
            binding.viewPage.setCurrentItem(3);
        }
    }

    /**
     * 加载当前界面数据
     */
    public void loadPageData(int selectPos, boolean isDelayLoad) {
    }

    /**
     * 未登录，点击跳转「商城」页面，执行登录操作
     */
    public void navigateToMallIfNotLoggedIn() {
        // A logged-in user gets no action. Otherwise the app routes through its deep link with
        // login=true.
        if (!AppUtils.isLogin()) {
            // 未登录，点击跳转「商城」页面，执行登录操作
            DeepLinkRouter.routeUrl(context, "ddbox://mall/mall/main?page=3&smPage=1&pageNum=1&login=true");
        }
    }

    /**
     * 更新选项卡状态
     */
    private void updateTabSelection(int selectPos) {
        // Exactly one tab ends up selected. A position outside 0 to 3 changes no tab but still
        // stops the switchers.
        if (selectPos == 0) {
            binding.tabPrimary.setSelected(true);
            binding.tabIntermediate.setSelected(false);
            binding.tabPremium.setSelected(false);
            binding.tabLegend.setSelected(false);
            // The first page scrolls the tab strip fully left and the last page fully right. The
            // middle pages leave the scroll as it is.
            binding.tabRoot.fullScroll(View.FOCUS_LEFT);

        } else if (selectPos == 1) {
            binding.tabPrimary.setSelected(false);
            binding.tabIntermediate.setSelected(true);
            binding.tabPremium.setSelected(false);
            binding.tabLegend.setSelected(false);

        } else if (selectPos == 2) {
            binding.tabPrimary.setSelected(false);
            binding.tabIntermediate.setSelected(false);
            binding.tabPremium.setSelected(true);
            binding.tabLegend.setSelected(false);

        } else if (selectPos == 3) {
            binding.tabPrimary.setSelected(false);
            binding.tabIntermediate.setSelected(false);
            binding.tabPremium.setSelected(false);
            binding.tabLegend.setSelected(true);
            binding.tabRoot.fullScroll(View.FOCUS_RIGHT);
        }

        // 停止所有跑马灯
        refreshSwitchers();
    }

    /**
     * 停止所有跑马灯
     */
    public void refreshSwitchers() {
        // The null checks allow this to be called before initView has created the switchers.
        if (primarySwitcher != null) primarySwitcher.stop();
        if (intermediateSwitcher != null) intermediateSwitcher.stop();
        if (premiumSwitcher != null) premiumSwitcher.stop();
        if (legendSwitcher != null) legendSwitcher.stop();
    }
}
