/*
 * Shows a centred dialog with three ranking pages in a ViewPager, each page a RecyclerView with
 * its own adapter and empty view. A row of three tab views is kept in step with the pager. Page
 * indices 0, 1 and 2 map to rank types 3, 4 and 5. showRank stores the rank type and loads page 0
 * with loading on, and the dialog appears only when that first data arrives through showRankData.
 * Swiping or tapping a tab reloads that page quietly, without the spinner, and each result lands
 * in the adapter matching its returned type.
 */
package com.jalnevik.jswj.dialog.rank.day;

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
import com.jalnevik.jswj.databinding.DialogRankLastDayBinding;
import com.jalnevik.jswj.ui.rank.main.RankAdapter;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.tab.MyBeanPagerAdapter;

import java.util.ArrayList;

public class RankDayDialog extends BaseDialog<RankDayPresenterImpl> implements RankDayContract.RankDayView {

    public DialogRankLastDayBinding binding;

    /**
     * One adapter per page, for types 3, 4 and 5 in page order. All three are created in onCreate.
     */
    public RankAdapter tbjAdapter;
    public RankAdapter mgcAdapter;
    public RankAdapter bblAdapter;
    /**
     * Sent as the second value with every load, and it chooses the title: 2 shows rank_last_day
     * and any other value shows rank_last_day1. It keeps its value until showRank sets another.
     */
    private int rankType = 2;

    public RankDayDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
    }

    public void showLastDay() {
        showRank(2);
    }

    /**
     * Always loads page index 0, meaning type 3, with the loading path on, so a failed or empty
     * first result closes the dialog.
     */
    public void showRank(int rankType) {
        this.rankType = rankType;
        loadRank(true, 0, false);
    }

    /**
     * Runs onDestroy after every dismissal, including the one from the close button.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        onDestroy();
    }

    /**
     * When selectTab is set and the view exists, the request is posted on the tab row 50 ms later,
     * so it runs after the current page-change callback has returned. Otherwise it is sent at
     * once. Example: swiping to page 1 posts a request for type 4.
     */
    public void loadRank(boolean showLoading, int tabIndex, boolean selectTab) {
        if (selectTab && binding != null) {
            binding.dayTabRoot.postDelayed(() -> requestRank(showLoading, tabIndex), 50);
        } else {
            presenter.loadRankInfo(showLoading, toRankType(tabIndex), rankType);
        }
    }

    /**
     * Maps a page index to the type sent to the server and used to pick an adapter. 0 gives 3, 1
     * gives 4, 2 gives 5, and any other index gives 0, for which the presenter sends no request.
     */
    public int toRankType(int index) {
        int type;
        if (index == 0) {
            type = 3;
        } else if (index == 1) {
            type = 4;
        } else if (index == 2) {
            type = 5;
        } else {
            type = 0;
        }
        return type;
    }

    private void requestRank(boolean showLoading, int tabIndex) {
        presenter.loadRankInfo(showLoading, toRankType(tabIndex), rankType);
    }

    @Override
    public void showRankData(boolean showLoading, int type, RankBaseBean data) {
        // Only the first call, which has loading on, opens the dialog and sets the title. On first
        // display show() also runs onCreate, so the adapters exist before the lines below use
        // them.
        if (showLoading && !isShowing()) {
            show();
            binding.tvTitle.showText(getString(rankType == 2 ? R.string.rank_last_day : R.string.rank_last_day1));
        }
        // Types other than 3, 4 and 5 are ignored. data.rankList goes to the adapter of the
        // matching page.
        if (type == 3) {
            tbjAdapter.notifyDataChanged(true, data.rankList);
        } else if (type == 4) {
            mgcAdapter.notifyDataChanged(true, data.rankList);
        } else if (type == 5) {
            bblAdapter.notifyDataChanged(true, data.rankList);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRankLastDayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Caps the dialog at 350dp by 490dp, and shrinks it to the screen size on smaller
        // displays.
        lp.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimenPx(R.dimen.dimen_350dp));
        lp.height = Math.min(AppUtils.getScreenHeight(getContext()), getDimenPx(R.dimen.dimen_490dp));
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ArrayList<View> pages = new ArrayList<>();
        ArrayList<TitleBean> tabs = new ArrayList<>();
        // The call order fixes the page order. pages and tabs grow in step, so index 0 is type 3,
        // index 1 is type 4 and index 2 is type 5, matching toRankType.
        tbjAdapter = createRankPage(pages, tabs, inflater, 3, getString(R.string.rank_tbj));
        mgcAdapter = createRankPage(pages, tabs, inflater, 4, getString(R.string.rank_mgc));
        bblAdapter = createRankPage(pages, tabs, inflater, 5, getString(R.string.rank_bbl));
        binding.dayViewPage.setAdapter(new MyBeanPagerAdapter(pages, tabs));
        binding.dayViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Highlights the matching tab and reloads that page without a spinner. Because
            // showLoading is false, an error on this page is not shown and the dialog stays open,
            // though an empty result still closes it.
            @Override
            public void onPageSelected(int position) {
                selectTabFromPage(RankDayDialog.this, position);
                loadRank(false, position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The pager starts on page 0 without calling onPageSelected, so the first tab is
        // highlighted here directly.
        updateTabSelection(0);
        binding.dayTabTbj.setOnClickListener(this::onFirstTabClick);
        binding.dayTabMgc.setOnClickListener(this::onSecondTabClick);
        binding.dayTabBbl.setOnClickListener(this::onThirdTabClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * Changing the page fires onPageSelected, which highlights the tab and loads the page. Tapping
     * the tab already shown does nothing.
     */
    private void onFirstTabClick(View view) {
        if (binding.dayViewPage.getCurrentItem() != 0)
            binding.dayViewPage.setCurrentItem(0);
    }

    private void onSecondTabClick(View view) {
        if (binding.dayViewPage.getCurrentItem() != 1)
            binding.dayViewPage.setCurrentItem(1);
    }

    private void onThirdTabClick(View view) {
        if (binding.dayViewPage.getCurrentItem() != 2)
            binding.dayViewPage.setCurrentItem(2);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public static void selectTabFromPage(RankDayDialog self, int position) {
        self.updateTabSelection(position);
    }

    /**
     * For 0 to 2, exactly one of the three tabs ends up selected, and any other value changes
     * nothing. The tab row scrolls to its left end for the first tab and to its right end for the
     * third. The middle tab leaves the scroll position as it is.
     */
    private void updateTabSelection(int selected) {
        if (selected == 0) {
            binding.dayTabTbj.setSelected(true);
            binding.dayTabMgc.setSelected(false);
            binding.dayTabBbl.setSelected(false);
            binding.dayTabRoot.fullScroll(View.FOCUS_LEFT);
        } else if (selected == 1) {
            binding.dayTabTbj.setSelected(false);
            binding.dayTabMgc.setSelected(true);
            binding.dayTabBbl.setSelected(false);
        } else if (selected == 2) {
            binding.dayTabTbj.setSelected(false);
            binding.dayTabMgc.setSelected(false);
            binding.dayTabBbl.setSelected(true);
            binding.dayTabRoot.fullScroll(View.FOCUS_RIGHT);
        }
    }

    /**
     * Builds one pager page and returns its adapter, appending the page view and its TitleBean at
     * the same index. The page is inflated against the pager without being attached to it. Each
     * adapter gets its own empty view, showing the rank_data_empty text.
     */
    private RankAdapter createRankPage(ArrayList<View> pages, ArrayList<TitleBean> tabs, LayoutInflater inflater, int type, String tabName) {
        View page = inflater.inflate(R.layout.module_rank_day_rv_min, binding.dayViewPage, false);
        RecyclerView rv = page.findViewById(R.id.day_item_rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        RankAdapter adapter = new RankAdapter(1, 2, type);
        rv.setAdapter(adapter);
        View emptyView = inflater.inflate(R.layout.layout_empty, null);
        RefreshView emptyTitle = emptyView.findViewById(R.id.empty_title);
        emptyTitle.setTextColorRes(R.color.color_B5C9DC);
        emptyTitle.showText(getString(R.string.rank_data_empty));
        adapter.setEmptyView(emptyView);
        pages.add(page);
        tabs.add(new TitleBean(type, tabName));
        return adapter;
    }

    /**
     * The presenter calls this after failed or empty loads. It runs onDestroy without calling
     * dismiss.
     */
    @Override
    public void closeDialog() {
        onDestroy();
    }

    @Override
    public void createPresenter() {
        presenter = new RankDayPresenterImpl();
        presenter.attachView(this);
    }
}
