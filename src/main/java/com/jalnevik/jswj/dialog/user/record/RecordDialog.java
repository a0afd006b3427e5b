/*
 * A centred dialog with four record lists (game, deposit, coin and score) shown as ViewPager
 * pages, with data supplied by a RecordPresenter. Each page index maps to a server record type and
 * keeps its own next-page counter. A tab click changes the page, and the page listener then
 * highlights the tab and reloads page 1 after a short delay. Refresh and load-more request the
 * current page's records, and onRecordsLoaded writes the reply into that type's adapter, advances
 * the counter and switches load-more on or off. A deposit delete goes through a confirm dialog to
 * the presenter and comes back through onRecordDeleted.
 */
package com.jalnevik.jswj.dialog.user.record;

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

import app.adventure.AdventureTipDialog;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.base.TitleBean;
import com.jalnevik.jswj.bean.user.RecordBean;
import com.jalnevik.jswj.databinding.DialogRecordBinding;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.SlideRecyclerView;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.tab.MyBeanPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class RecordDialog extends BaseDialog<RecordPresenter> implements RecordContract.RecordView, View.OnClickListener, OnRefreshLoadMoreListener {

    public DialogRecordBinding binding;

    public RecordGameAdapter gameAdapter;

    public RecordAdapter depositAdapter;

    /**
     * Next page number for each page, sent only by load-more through pageOfTab; refreshes and tab
     * switches always ask for page 1.
     */
    private int gamePage = 1;
    private int depositPage = 1;
    private int coinPage = 1;
    private int scorePage = 1;

    public RecordAdapter coinAdapter;

    public RecordAdapter scoreAdapter;

    /**
     * Page index the dialog opens on. onCreate honours only 1 to 3 and opens the game page for any
     * other value. refreshCurrentTab also uses it while binding is still null.
     */
    private int initialTab = 0;

    public RecordDialog(@NonNull BaseActivity activity, int initialTab) {
        super(activity, R.style.center_dialog);
        this.initialTab = initialTab;
    }

    /**
     * Maps a page index to its record type: page 0 to 1 (game), 1 to 3 (deposit), 2 to 2 (coin)
     * and 3 to 5 (score). This order must match the order of the create calls in onCreate. An
     * unknown index gives 0, which no branch of onRecordsLoaded handles.
     */
    private int typeOfTab(int tab) {
        if (tab == 0) {
            return 1;
        } else if (tab == 1) {
            return 3;
        } else if (tab == 2) {
            return 2;
        } else if (tab == 3) {
            return 5;
        }
        return 0;
    }

    /**
     * Returns the stored counter of the page, or 0 for an unknown index.
     */
    private int pageOfTab(int tab) {
        if (tab == 0) {
            return gamePage;
        }
        if (tab == 1) {
            return depositPage;
        }
        if (tab == 2) {
            return coinPage;
        }
        if (tab == 3) {
            return scorePage;
        }
        return 0;
    }

    private RecyclerView buildRecyclerView(LayoutInflater inflater) {
        return (RecyclerView) inflater.inflate(R.layout.layout_rv, null);
    }

    /**
     * Builds a new empty view on each call, because a View can have only one parent and each
     * adapter needs its own.
     */
    private View buildEmptyView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        RefreshView empty = emptyView.findViewById(R.id.empty_title);
        empty.setText(getString(R.string.no_data_empty));
        empty.setTextColor(getColor(R.color.color_B5C9DC));
        return emptyView;
    }

    /**
     * Adds the page and its title together, so a page's index in pageList equals its tab index and
     * its position among the titles.
     */
    private RecordGameAdapter createGameTab(LayoutInflater inflater, ArrayList<View> pageList, List<TitleBean> titleBeans, int type, String title) {
        RecyclerView recyclerView = buildRecyclerView(inflater);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecordGameAdapter adapter = new RecordGameAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(buildEmptyView());
        pageList.add(recyclerView);
        titleBeans.add(new TitleBean(type + "", title));
        return adapter;
    }

    private RecordAdapter createDepositTab(LayoutInflater inflater, ArrayList<View> pageList, List<TitleBean> titleBeans, int type, String title) {
        // Only the deposit page inflates a separate list layout, cast to SlideRecyclerView, and
        // only its adapter gets a child-click listener for deletes.
        RecyclerView recyclerView = (SlideRecyclerView) inflater.inflate(R.layout.layout_recycler_view_deposit, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecordAdapter adapter = new RecordAdapter(type);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(buildEmptyView());
        pageList.add(recyclerView);
        titleBeans.add(new TitleBean(type + "", title));
        adapter.setOnItemChildClickListener((quickAdapter, v, position) -> onDeleteClick(quickAdapter, v, position));
        return adapter;
    }

    /**
     * Also used for the score page; the two pages differ only in the type passed in.
     */
    private RecordAdapter createCoinTab(LayoutInflater inflater, ArrayList<View> pageList, List<TitleBean> titleBeans, int type, String title) {
        RecyclerView recyclerView = buildRecyclerView(inflater);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecordAdapter adapter = new RecordAdapter(type);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(buildEmptyView());
        pageList.add(recyclerView);
        titleBeans.add(new TitleBean(type + "", title));
        return adapter;
    }

    /**
     * Selects one of the four tab layouts for indexes 0 to 3 and leaves them unchanged for any
     * other value. The first and last tabs also scroll the tab strip fully left or right, while
     * the middle tabs leave the scroll position alone.
     */
    private void updateTabSelection(int tab) {
        if (tab == 0) {
            binding.gameLayout.setSelected(true);
            binding.depositLayout.setSelected(false);
            binding.coinLayout.setSelected(false);
            binding.scoreLayout.setSelected(false);
            binding.tabScroll.fullScroll(View.FOCUS_LEFT);
        } else if (tab == 1) {
            binding.gameLayout.setSelected(false);
            binding.depositLayout.setSelected(true);
            binding.coinLayout.setSelected(false);
            binding.scoreLayout.setSelected(false);
        } else if (tab == 2) {
            binding.gameLayout.setSelected(false);
            binding.depositLayout.setSelected(false);
            binding.coinLayout.setSelected(true);
            binding.scoreLayout.setSelected(false);
        } else if (tab == 3) {
            binding.gameLayout.setSelected(false);
            binding.depositLayout.setSelected(false);
            binding.coinLayout.setSelected(false);
            binding.scoreLayout.setSelected(true);
            binding.tabScroll.fullScroll(View.FOCUS_RIGHT);
        }
    }

    /**
     * A delayed request is posted on tabScroll to run 50 ms later. If binding is null it falls
     * back to an immediate request.
     */
    private void requestRecords(boolean showLoading, int tab, boolean reset, boolean delayed) {
        if (delayed && binding != null) {
            binding.tabScroll.postDelayed(() -> requestRecordsNow(showLoading, tab, reset), 50);
        } else {
            requestRecordsNow(showLoading, tab, reset);
        }
    }

    private void requestRecordsNow(boolean showLoading, int tab, boolean reset) {
        // Reset always sends page 1; otherwise the stored counter is sent. After two full coin
        // pages coinPage is 3, so load-more asks for page 3.
        presenter.loadRecords(showLoading, typeOfTab(tab), reset ? 1 : pageOfTab(tab));
    }

    /**
     * The position is resolved against depositAdapter, the only adapter with this listener. Rapid
     * repeat taps are dropped. Only a tv_del tap opens the confirm dialog, whose callback passes
     * the record id to deleteRecord.
     */
    private void onDeleteClick(BaseQuickAdapter quickAdapter, View v, int position) {
        RecordBean recordBean = depositAdapter.getItem(position);
        if (AppUtils.isFastClick()) return;
        if (recordBean == null) return;
        if (v.getId() == R.id.tv_del) {
            new AdventureTipDialog(activity).showDeleteRecharge(recordBean.id, this::deleteRecord);
        }
    }

    private void deleteRecord(String id) {
        presenter.delGameRecord(id);
    }

    @Override
    public void createPresenter() {
        presenter = new RecordPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Quietly reloads page 1 of the visible page. finishRefresh runs right after the request
        // is issued, not when its data arrives.
        requestRecords(false, binding.viewPager.getCurrentItem(), true, false);
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the stored next page of the visible page; finishLoadMore also runs before the
        // reply arrives.
        requestRecords(false, binding.viewPager.getCurrentItem(), false, false);
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRecordDeleted(String id) {
        depositAdapter.removeRecord(id);
    }

    /**
     * Before onCreate has run, binding is null, so initialTab picks the records. showLoading true
     * makes the presenter's reply call show().
     */
    public void refreshCurrentTab() {
        if (binding == null) {
            requestRecords(true, initialTab, true, false);
            return;
        }
        requestRecords(true, binding.viewPager.getCurrentItem(), true, false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        onDestroy();
    }

    @Override
    public void onRecordsLoaded(boolean dismiss, int type, int page, List<RecordBean> list) {

        // Only replies to requests made with showLoading true can open the dialog. On error such a
        // reply arrives with a null list, and the dialog still opens.
        if (dismiss && !isShowing()) {
            show();
        }

        if (type == 1) {
            gamePage = page;
            // 10 matches the page size RecordPresenter requests. A full page moves the counter on,
            // so a load after page 1 asks for page 2. A shorter page leaves it unchanged, and
            // load-more is turned off below.
            boolean isLoadMore = list != null && list.size() >= 10;
            gameAdapter.notifyDataChanged(gamePage == 1, list);
            if (isLoadMore) {
                gamePage++;
            }
        } else if (type == 3) {
            depositPage = page;
            boolean isLoadMore = list != null && list.size() >= 10;
            depositAdapter.notifyDataChanged(depositPage == 1, list);
            if (isLoadMore) {
                depositPage++;
            }
        } else if (type == 2) {
            coinPage = page;
            boolean isLoadMore = list != null && list.size() >= 10;
            coinAdapter.notifyDataChanged(coinPage == 1, list);
            if (isLoadMore) {
                coinPage++;
            }
        } else if (type == 5) {
            scorePage = page;
            boolean isLoadMore = list != null && list.size() >= 10;
            scoreAdapter.notifyDataChanged(scorePage == 1, list);
            if (isLoadMore) {
                scorePage++;
            }
        }
        // A short page is the last one, so the current tab stops loading more until it reloads.
        if (typeOfTab(binding.viewPager.getCurrentItem()) == type) {
            binding.refreshLayout.setEnableLoadMore(list != null && list.size() >= 10);
        }
    }

    /**
     * Static forwarders used by the page listener in onCreate.
     */
    public static void syncTabState(RecordDialog dialog, int tab) {
        dialog.updateTabSelection(tab);
    }

    public static void requestTabRecords(RecordDialog dialog, boolean showLoading, int tab, boolean reset, boolean delayed) {
        dialog.requestRecords(showLoading, tab, reset, delayed);
    }

    @Override
    public void onClick(View view) {
        // A tab click only changes the page; the highlight and the reload come from
        // onPageSelected. Clicking the tab that is already shown does nothing.
        int id = view.getId();
        if (id == R.id.ll_game) {
            if (binding.viewPager.getCurrentItem() != 0) {
                binding.viewPager.setCurrentItem(0);
            }
        } else if (id == R.id.ll_deposit) {
            if (binding.viewPager.getCurrentItem() != 1) {
                binding.viewPager.setCurrentItem(1);
            }
        } else if (id == R.id.ll_coin) {
            if (binding.viewPager.getCurrentItem() != 2) {
                binding.viewPager.setCurrentItem(2);
            }
        } else if (id == R.id.ll_score) {
            if (binding.viewPager.getCurrentItem() != 3) {
                binding.viewPager.setCurrentItem(3);
            }
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is capped at dimen_350dp or the screen width, whichever is smaller, so a
        // narrower screen gets a full-width dialog; the height is fixed at 490dp.
        params.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimen(R.dimen.dimen_350dp));
        params.height = AppUtils.dpToPx(getContext(), 490.0F);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        ArrayList<View> pageList = new ArrayList<>();
        ArrayList<TitleBean> titleBeans = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The order of these calls sets page indexes 0 to 3, which typeOfTab, pageOfTab, onClick
        // and updateTabSelection all assume.
        gameAdapter = createGameTab(inflater, pageList, titleBeans, 1, getString(R.string.record_dj));
        depositAdapter = createDepositTab(inflater, pageList, titleBeans, 3, getString(R.string.record_deposit));
        coinAdapter = createCoinTab(inflater, pageList, titleBeans, 2, getString(R.string.record_coin));
        scoreAdapter = createCoinTab(inflater, pageList, titleBeans, 5, getString(R.string.record_score));

        binding.viewPager.setAdapter(new MyBeanPagerAdapter(pageList, titleBeans));
        binding.viewPager.setCanScroll(false);

        // The initial page is set before the listener is attached, so no request fires for it. Its
        // records come only from a direct request such as refreshCurrentTab.
        if (initialTab > 0 && initialTab <= 3) {
            updateTabSelection(initialTab);
            binding.viewPager.setCurrentItem(initialTab);
        } else {
            updateTabSelection(0);
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                syncTabState(RecordDialog.this, position);
                // Every page change quietly reloads page 1 of the new page after the 50 ms delay.
                requestTabRecords(RecordDialog.this, false, position, true, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.gameLayout.setOnClickListener(this);
        binding.depositLayout.setOnClickListener(this);
        binding.coinLayout.setOnClickListener(this);
        binding.scoreLayout.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }
}
