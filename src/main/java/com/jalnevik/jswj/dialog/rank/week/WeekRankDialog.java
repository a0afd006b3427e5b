/*
 * Shows a centred dialog with three pager pages, for rank types 1, 2 and 20. Each page has its own
 * adapter and tab button. onCreate sizes the window, builds the pages in that order and wires the
 * tabs, the pager and the close button. Loads go through loadRankWithDelay and getRankType to the
 * WeekRankLoader presenter. The presenter answers through showRankData, which routes the list to
 * the adapter for its rank type and shows the dialog only for visible loads. Dismissing the
 * dialog, or release from the presenter, ends in onDestroy.
 */
package com.jalnevik.jswj.dialog.rank.week;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.base.TitleBean;
import com.jalnevik.jswj.bean.rank.RankBaseBean;
import com.jalnevik.jswj.databinding.DialogRankLastWeekBinding;
import com.jalnevik.jswj.ui.rank.main.RankAdapter;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.tab.MyBeanPagerAdapter;

import java.util.ArrayList;

public class WeekRankDialog extends BaseDialog<WeekRankLoader> implements WeekRankContract.WeekRankView {
    public DialogRankLastWeekBinding binding;

    /**
     * Adapters for pages 0, 1 and 2 (rank types 1, 2 and 20). All are set in onCreate and used by
     * showRankData, so a result must not arrive before onCreate has run.
     */
    public RankAdapter experienceAdapter;
    public RankAdapter soulPearlAdapter;
    public RankAdapter tzAdapter;

    public WeekRankDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
    }

    @Override
    public void initPresenter() {
        presenter = new WeekRankLoader();
        presenter.attachView(this);
    }

    /**
     * isShow passes through unchanged, and position becomes a rank type only at load time.
     * Example: selecting page 2 calls this with (false, 2, true), so rank type 20 loads 50 ms
     * later through the tab root's message queue. refresh() passes isViewPage false and loads page
     * 0 at once.
     */
    public void loadRankWithDelay(boolean isShow, int position, boolean isViewPage) {
        // Page changes load after a short delay once the binding exists
        if (isViewPage && binding != null) {
            binding.weekTabRoot.postDelayed(() -> loadRankNow(isShow, position), 50);
        } else {
            loadRankNow(isShow, position);
        }
    }

    /**
     * Builds one pager page from three parts: a tip text, a vertical list backed by a new
     * RankAdapter for rankType, and an empty view with the no-data text. It needs binding, because
     * the page is inflated against the view pager without being attached. The page view and its
     * TitleBean are appended together, so each page's index in both lists matches its pager
     * position.
     */
    private RankAdapter createRankPage(ArrayList<View> views, ArrayList<TitleBean> titleBeans,
                                                             LayoutInflater inflater, int rankType, String tip, String title) {
        View weekItemRvMin = inflater.inflate(R.layout.module_rank_week_rv_min, binding.weekViewPage, false);
        RefreshView weekItemTip = weekItemRvMin.findViewById(R.id.week_item_tip);
        weekItemTip.showText(tip);
        RecyclerView weekItemRv = weekItemRvMin.findViewById(R.id.week_item_rv);
        weekItemRv.setLayoutManager(new LinearLayoutManager(context));
        RankAdapter itemAdapter = new RankAdapter(1, 4, rankType);
        weekItemRv.setAdapter(itemAdapter);

        View emptyView = inflater.inflate(R.layout.layout_empty, null);
        RefreshView emptyTip = emptyView.findViewById(R.id.empty_title);
        emptyTip.setTextColorRes(R.color.color_B5C9DC);
        emptyTip.showText(getString(R.string.rank_data_empty));
        itemAdapter.setEmptyView(emptyView);

        views.add(weekItemRvMin);
        titleBeans.add(new TitleBean(rankType, title));
        return itemAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRankLastWeekBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Each side is the smaller of the screen size and the dimension value. For example, a
        // screen shorter than the 490dp value makes the dialog exactly screen-high.
        layoutParams.width = Math.min(AppUtils.getScreenWidth(getContext()),
                getDimen(R.dimen.dimen_350dp));
        layoutParams.height = Math.min(AppUtils.getScreenHeight(getContext()),
                getDimen(R.dimen.dimen_490dp));
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ArrayList<View> views = new ArrayList<>();
        ArrayList<TitleBean> titleBeans = new ArrayList<>();
        // The order of these three calls fixes the page positions 0, 1 and 2 that getRankType,
        // selectTab and the tab click handlers assume.
        experienceAdapter = createRankPage(views, titleBeans, inflater, 1, getString(R.string.rank_experience_week), getString(R.string.rank_experience));
        soulPearlAdapter = createRankPage(views, titleBeans, inflater, 2, getString(R.string.rank_soul_pearl_week), getString(R.string.rank_soul_pearl));
        tzAdapter = createRankPage(views, titleBeans, inflater, 20, getString(R.string.rank_tz_week), getString(R.string.rank_tz_competition));
        binding.weekViewPage.setAdapter(new MyBeanPagerAdapter(views, titleBeans));
        binding.weekViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                // Page changes load quietly with isShow false: no loading indicator, no error
                // toast, and the result does not show the dialog.
                loadRankWithDelay(false, position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // ViewPager fires no page-selected event for the first page, so the first tab is marked
        // selected here.
        selectTab(0);

        // Each tab button moves the pager to its page. The page-change listener then updates the
        // tabs and loads that page's rank type.
        binding.weekTabExperience.setOnClickListener(this::onFirstTabClick);
        binding.weekTabSoulPearl.setOnClickListener(this::onSecondTabClick);
        binding.weekTabTz.setOnClickListener(this::onThirdTabClick);
        binding.weekClose.setOnClickListener(this::onCloseClick);
    }

    private void onFirstTabClick(View view) {
        // Each tab handler switches only when another page is showing.
        if (binding.weekViewPage.getCurrentItem() != 0) {
            binding.weekViewPage.setCurrentItem(0);
        }
    }

    private void onSecondTabClick(View view) {
        if (binding.weekViewPage.getCurrentItem() != 1) {
            binding.weekViewPage.setCurrentItem(1);
        }
    }

    private void onThirdTabClick(View view) {
        if (binding.weekViewPage.getCurrentItem() != 2) {
            binding.weekViewPage.setCurrentItem(2);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void loadRankNow(boolean isShow, int position) {
        presenter.loadRank(isShow, getRankType(position));
    }

    public void refresh() {
        // Loads page 0, rank type 1, at once with isShow true. The dialog then appears when data
        // arrives, and errors or empty data give a toast.
        loadRankWithDelay(true, 0, false);
    }

    // Maps a page position to its rank type
    public int getRankType(int position) {
        // Positions 0, 1 and 2 give 1, 2 and 20. Any other position gives 0, for which the loader
        // starts no request.
        if (position == 0) {
            return 1;
        } else if (position == 1) {
            return 2;
        } else if (position == 2) {
            return 20;
        }
        return 0;
    }

    private void selectTab(int currentItem) {
        // Exactly one tab is selected for positions 0 to 2, and other positions leave the tabs
        // unchanged.
        if (currentItem == 0) {
            binding.weekTabExperience.setSelected(true);
            binding.weekTabSoulPearl.setSelected(false);
            binding.weekTabTz.setSelected(false);
        } else if (currentItem == 1) {
            binding.weekTabExperience.setSelected(false);
            binding.weekTabSoulPearl.setSelected(true);
            binding.weekTabTz.setSelected(false);
        } else if (currentItem == 2) {
            binding.weekTabExperience.setSelected(false);
            binding.weekTabSoulPearl.setSelected(false);
            binding.weekTabTz.setSelected(true);
        }
    }

    @Override
    public void showRankData(boolean isShow, int rankType, RankBaseBean bean) {
        // Shows the dialog only for visible loads that find it hidden, so quiet page reloads never
        // open it.
        if (isShow && !isShowing()) {
            show();
        }
        // The rank type picks the page adapter that receives the list through notifyDataChanged
        // with true. Types other than 1, 2 and 20 are ignored.
        if (rankType == 1) {
            experienceAdapter.notifyDataChanged(true, bean.rankList);
        } else if (rankType == 2) {
            soulPearlAdapter.notifyDataChanged(true, bean.rankList);
        } else if (rankType == 20) {
            tzAdapter.notifyDataChanged(true, bean.rankList);
        }
    }

    @Override
    public void release() {
        // Called from the loader after a failed or empty load; it runs onDestroy without calling
        // dismiss.
        onDestroy();
    }

    @Override
    public void dismiss() {
        // Every dismissal, including the close button, runs onDestroy after the window is
        // dismissed.
        super.dismiss();
        onDestroy();
    }

}
