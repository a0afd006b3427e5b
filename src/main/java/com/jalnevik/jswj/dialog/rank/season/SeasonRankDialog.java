/*
 * Shows a centred dialog with one pager page that lists rank type 20. onCreate sizes the window,
 * builds the page and wires the tab, the pager and the close button. Each load goes through
 * loadRankWithDelay to the SeasonRankLoader presenter, which calls back showRankData with the
 * fetched list. The dialog shows itself only for loads requested with isShow true. Dismissing the
 * dialog, or release from the presenter, ends in onDestroy.
 */
package com.jalnevik.jswj.dialog.rank.season;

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
import com.jalnevik.jswj.databinding.DialogRankLastSeasonBinding;
import com.jalnevik.jswj.ui.rank.main.RankAdapter;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.tab.MyBeanPagerAdapter;

import java.util.ArrayList;

public class SeasonRankDialog extends BaseDialog<SeasonRankLoader> implements SeasonRankContract.SeasonRankView {
    public DialogRankLastSeasonBinding binding;

    /**
     * Set in onCreate and used by showRankData, so a result must not arrive before onCreate has
     * run.
     */
    public RankAdapter rankAdapter;

    public SeasonRankDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
    }

    @Override
    public void initPresenter() {
        presenter = new SeasonRankLoader();
        presenter.attachView(this);
    }

    /**
     * isShow passes through unchanged, and position becomes a rank type only at load time.
     * Example: onPageSelected(0) calls this with (false, 0, true), so the load runs 50 ms later
     * through the tab root's message queue. refresh() passes isViewPage false and loads at once.
     */
    public void loadRankWithDelay(boolean isShow, int position, boolean isViewPage) {
        // Page changes load after a short delay once the binding exists
        if (isViewPage && binding != null) {
            binding.seasonTabRoot.postDelayed(() -> loadRankNow(isShow, position), 50);
        } else {
            loadRankNow(isShow, position);
        }
    }

    /**
     * Builds one pager page from three parts: a tip text, a vertical list backed by a new
     * RankAdapter for rankType, and an empty view with the no-data text. It needs binding, because
     * the page is inflated against the view pager without being attached. The page view and its
     * TitleBean are appended together, so a page's index in both lists matches its pager position.
     */
    private RankAdapter createRankPage(ArrayList<View> views, ArrayList<TitleBean> titleBeans,
                                                             LayoutInflater inflater, int rankType, String tip, String title) {
        View seasonItemRvMin = inflater.inflate(R.layout.module_rank_season_rv_min, binding.seasonViewPage, false);
        RefreshView seasonItemTip = seasonItemRvMin.findViewById(R.id.season_item_tip);
        seasonItemTip.showText(tip);
        RecyclerView seasonItemRv = seasonItemRvMin.findViewById(R.id.season_item_rv);
        seasonItemRv.setLayoutManager(new LinearLayoutManager(context));
        RankAdapter itemAdapter = new RankAdapter(1, 5, rankType);
        seasonItemRv.setAdapter(itemAdapter);

        View emptyView = inflater.inflate(R.layout.layout_empty, null);
        RefreshView emptyTip = emptyView.findViewById(R.id.empty_title);
        emptyTip.setTextColorRes(R.color.color_B5C9DC);
        emptyTip.showText(getString(R.string.rank_data_empty));
        itemAdapter.setEmptyView(emptyView);

        views.add(seasonItemRvMin);
        titleBeans.add(new TitleBean(rankType, title));
        return itemAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRankLastSeasonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Each side is the smaller of the screen size and the dimension value. For example, a
        // screen narrower than the 350dp value makes the dialog exactly screen-wide.
        layoutParams.width = Math.min(AppUtils.getScreenWidth(getContext()),
                getDimen(R.dimen.dimen_350dp));
        layoutParams.height = Math.min(AppUtils.getScreenHeight(getContext()),
                getDimen(R.dimen.dimen_490dp));
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ArrayList<View> views = new ArrayList<>();
        ArrayList<TitleBean> titleBeans = new ArrayList<>();
        // Only one page is built, with rank type 20, and its adapter is the one showRankData
        // updates.
        rankAdapter = createRankPage(views, titleBeans, inflater, 20, getString(R.string.rank_tz_season), getString(R.string.rank_tz_competition));
        binding.seasonViewPage.setAdapter(new MyBeanPagerAdapter(views, titleBeans));
        binding.seasonViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // ViewPager fires no page-selected event for the first page, so that tab is marked
        // selected here.
        selectTab(0);

        binding.seasonTabTz.setOnClickListener(this::onFirstTabClick);
        binding.seasonClose.setOnClickListener(this::onCloseClick);
    }

    private void onFirstTabClick(View view) {
        // Switches only when another page is showing; the page-change listener then updates the
        // tab and loads.
        if (binding.seasonViewPage.getCurrentItem() != 0) {
            binding.seasonViewPage.setCurrentItem(0);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void loadRankNow(boolean isShow, int position) {
        presenter.loadRank(isShow, getRankType(position));
    }

    /**
     * Loads page 0 at once with isShow true. The dialog then appears when data arrives, and errors
     * or empty data give a toast.
     */
    public void refresh() {
        loadRankWithDelay(true, 0, false);
    }

    public int getRankType(int position) {
        // Every position maps to rank type 20, the only page.
        return 20;
    }

    private void selectTab(int currentItem) {
        // Only position 0 marks a tab selected, and nothing clears it, since there is one tab.
        if (currentItem == 0) {
            binding.seasonTabTz.setSelected(true);
        }
    }

    @Override
    public void showRankData(boolean isShow, int rankType, RankBaseBean bean) {
        // Shows the dialog only for visible loads that find it hidden, so quiet page reloads never
        // open it.
        if (isShow && !isShowing()) {
            show();
        }
        // Other rank types are ignored. The rank list goes to notifyDataChanged with true.
        if (rankType == 20) {
            rankAdapter.notifyDataChanged(true, bean.rankList);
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
