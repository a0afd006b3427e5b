/*
 * Shows a monthly ranking in a centered dialog built around a ViewPager. onCreate inflates the
 * binding, sizes the window and builds one page through createRankPage, keeping that page's
 * adapter in rankAdapter. loadInitialRankData asks for page 0 with the loader. The presenter
 * replies through showRankData, which first shows the dialog and then fills the list for type 20,
 * or through closeView. Changing pages triggers a quiet, delayed reload, and the tab and close
 * buttons switch the page or dismiss the dialog.
 */
package com.jalnevik.jswj.dialog.rank.month;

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
import com.jalnevik.jswj.databinding.DialogRankLastMonthBinding;
import com.jalnevik.jswj.ui.rank.main.RankAdapter;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.tab.MyBeanPagerAdapter;

import java.util.ArrayList;

public class RankMonthDialog extends BaseDialog<RankMonthPresenter> implements RankMonthContract.MonthView {

    /**
     * Stays null until onCreate, which first runs when show() is called. requestRankData checks it
     * before posting a delayed load.
     */
    public DialogRankLastMonthBinding binding;
    private RankAdapter rankAdapter;

    public RankMonthDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
    }

    @Override
    public void initPresenter() {
        presenter = new RankMonthPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRankLastMonthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // On a 360x640dp screen the window becomes 350x490dp. Smaller screens shrink it to the
        // screen size.
        lp.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimen(R.dimen.dimen_350dp)); //宽度
        lp.height = Math.min(AppUtils.getScreenHeight(getContext()), getDimen(R.dimen.dimen_490dp)); //高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ArrayList<View> viewList = new ArrayList<>();
        ArrayList<TitleBean> titleList = new ArrayList<>();

        // Builds only one page, of type 20, which is the only type the presenter and showRankData
        // act on.
        rankAdapter = createRankPage(viewList, titleList, inflater, 20, getString(R.string.rank_tz_month), getString(R.string.rank_tz_competition));

        MyBeanPagerAdapter viewPagerAdapter = new MyBeanPagerAdapter(viewList, titleList);
        binding.monthViewPage.setAdapter(viewPagerAdapter);

        binding.monthViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
                // Reloads the selected page quietly after 50ms, with no loader and no toast.
                requestRankData(false, position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Marked by hand, because ViewPager does not report its starting page through
        // onPageSelected.
        updateTabSelection(0);

        binding.monthTabTz.setOnClickListener(this::onTabClicked);
        binding.monthClose.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Each call appends one page view and one TitleBean with the same type, so the two lists
     * passed to MyBeanPagerAdapter stay index-aligned. The page is inflated with the pager's
     * layout params but is not attached to the pager.
     */
    private RankAdapter createRankPage(ArrayList<View> viewList, ArrayList<TitleBean> titleList, LayoutInflater inflater, int type, String tabTitle, String tipStr) {
        View rmpLayout = inflater.inflate(R.layout.module_rank_month_rv_min, binding.monthViewPage, false);
        RefreshView monthItemTip = rmpLayout.findViewById(R.id.month_item_tip);
        monthItemTip.setTitleText(tabTitle);

        RecyclerView recyclerView = rmpLayout.findViewById(R.id.month_item_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RankAdapter rmpRankAdapter = new RankAdapter(1, 5, type);
        recyclerView.setAdapter(rmpRankAdapter);

        View emptyView = inflater.inflate(R.layout.layout_empty, null);
        RefreshView emptyTitle = emptyView.findViewById(R.id.empty_title);
        emptyTitle.setTextColorRes(R.color.color_B5C9DC);
        emptyTitle.setTitleText(getString(R.string.rank_data_empty));
        rmpRankAdapter.setEmptyView(emptyView);

        viewList.add(rmpLayout);
        titleList.add(new TitleBean(type, tipStr));
        return rmpRankAdapter;
    }

    /**
     * Usually called before the dialog is shown, when binding is still null. The delay is
     * therefore false and the request goes straight to the presenter.
     */
    public void loadInitialRankData() {
        requestRankData(true, 0, false);
    }

    public void requestRankData(boolean showLoading, int pageIndex, boolean delay) {
        // The delayed path needs binding to post on. Without binding, or without a delay, the
        // request is sent at once.
        if (delay && binding != null) {
            binding.monthTabRoot.postDelayed(() -> loadRankPage(showLoading, pageIndex), 50L);
        } else {
            presenter.loadRankData(showLoading, getRankPageType(pageIndex));
        }
    }

    private void loadRankPage(boolean showLoading, int pageIndex) {
        presenter.loadRankData(showLoading, getRankPageType(pageIndex));
    }

    private void onTabClicked(View view) {
        // The tab stands for page 0, so it moves the pager only when another page is showing.
        if (binding.monthViewPage.getCurrentItem() != 0) {
            binding.monthViewPage.setCurrentItem(0);
        }
    }

    // Every page currently loads the challenge ranking
    public int getRankPageType(int pageIndex) {
        return 20;
    }

    private void updateTabSelection(int pageIndex) {
        // Only index 0 selects its tab; any other index leaves the tab state unchanged.
        if (pageIndex == 0) {
            binding.monthTabTz.setSelected(true);
        }
    }

    @Override
    public void showRankData(boolean showLoading, int rankType, RankBaseBean model) {
        // The first loading response shows the dialog, which runs onCreate, so rankAdapter exists
        // before the next lines use it.
        if (showLoading && !isShowing()) {
            show();
        }
        // Responses for any other type are ignored.
        if (rankType == 20) {
            rankAdapter.notifyDataChanged(true, model.rankList);
        }
    }

    @Override
    public void closeView() {
        // Reached when data is empty or a loading request fails, possibly before the dialog was
        // ever shown.
        onDestroy();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Every dismiss path, including the close button, ends in the same teardown.
        super.dismiss();
        onDestroy();
    }
}
