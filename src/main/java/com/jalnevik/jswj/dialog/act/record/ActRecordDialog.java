package com.jalnevik.jswj.dialog.act.record;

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

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.act.ActRecordBean;
import com.jalnevik.jswj.bean.base.TitleBean;
import com.jalnevik.jswj.databinding.DialogActRecordBinding;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.tab.MyBeanPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import mvp.BaseDialog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 奖励记录
 * */
public class ActRecordDialog extends BaseDialog<ActRecordPresenter> implements ActRecordContract.View, ViewPager.OnPageChangeListener, OnRefreshLoadMoreListener, View.OnClickListener {
    /**
     * Reward record dialog. It is opened through reloadFirstPage and becomes visible only when the
     * first page arrives in onRefreshed.
     */
    public DialogActRecordBinding binding;
    public ActRecordAdapter adapter;
    /**
     * The page the next load-more request asks for. Pages are numbered from 1.
     */
    private int page = 1;

    public ActRecordDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
    }

    /**
     * z true asks for page 1 again, and z false asks for the stored page. Only page 0 of the pager
     * issues a request.
     */
    private void loadData(boolean z) {
        if (binding.viewPage.getCurrentItem() == 0) {
            this.presenter.loadPage(z ? 1 : this.page);
        } else if (binding.viewPage.getCurrentItem() == 1) {
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);
        binding.smtRefresh.finishLoadMore();
    }

    /**
     * The page size is 10, so a full page means more may follow. For example, page 1 returns 10
     * rows, so page becomes 2. If page 2 then returns 4 rows, page stays 2 and no further page is
     * expected.
     */
    @Override
    public void onPageLoaded(int page, List<ActRecordBean> data) {
        this.page = page;
        boolean isMore = data != null && data.size() >= 10;
        // The first argument is true only for page 1, the same as in onRefreshed.
        adapter.notifyDataChanged(this.page == 1, data);
        if (binding.viewPage.getCurrentItem() == 0) {
            binding.smtRefresh.setEnableLoadMore(isMore);
        }
        if (isMore) {
            this.page++;
        }
    }

    public void reloadFirstPage() {
        // Does not show the dialog itself. onRefreshed shows it once data arrives, and
        // onRequestFailed runs on error.
        this.presenter.refreshPage(1);
    }

    public void updateTabSelection(int tab) {
        if (tab == 0) {
            binding.clReward.setSelected(true);
            binding.clPaint.setSelected(false);
        } else if (tab == 1) {
            binding.clReward.setSelected(false);
            binding.clPaint.setSelected(true);
        }
    }

    @Override
    public void onRefreshed(List<ActRecordBean> data) {
        // show() must run before the adapter is used, because the adapter is created in onCreate
        // on the first show.
        if (!isShowing()) {
            show();
        }
        onPageLoaded(1, data);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        onDestroy();
    }

    @Override
    public void onRequestFailed() {
        if (isShowing()) {
            dismiss();
        }
        onDestroy();
    }

    /**
     * The view and the title are appended at the same index, so MyBeanPagerAdapter can pair them
     * by position.
     */
    private ActRecordAdapter createPage(LayoutInflater layoutInflater, ArrayList<View> arrayList, List<TitleBean> list, int type, String titleName) {
        // Inflating with a null parent drops the layout params on the XML root, so the page takes
        // the size the pager gives it.
        RecyclerView recyclerView = (RecyclerView) layoutInflater.inflate(R.layout.layout_rv, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ActRecordAdapter adapter = new ActRecordAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty, null));
        arrayList.add(recyclerView);
        list.add(new TitleBean(type, titleName));
        return adapter;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.cl_reward) {
            // The selected state follows the current page through updateTabSelection, so a
            // selected tab means its page is already showing.
            if (!binding.clReward.isSelected()) {
                binding.viewPage.setCurrentItem(0);
            }
        } else if (id == R.id.cl_paint) {
            if (!binding.clPaint.isSelected()) {
                binding.viewPage.setCurrentItem(1);
            }
        }
    }

    @Override
    public void initPresenter() {
        this.presenter = new ActRecordPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogActRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimen(R.dimen.dimen_350dp));
        // A fixed 490dp height in pixels. The width is capped at the screen width.
        attributes.height = AppUtils.dp2px(getContext(), 490f);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        ArrayList<View> arrayList = new ArrayList<>();
        ArrayList<TitleBean> arrayList2 = new ArrayList<>();
        adapter = createPage(LayoutInflater.from(getContext()), arrayList, arrayList2, 1, getResString(R.string.act_reward));
        binding.viewPage.setAdapter(new MyBeanPagerAdapter(arrayList, arrayList2));
        binding.viewPage.addOnPageChangeListener(this);
        updateTabSelection(0);
        binding.ivClose.setOnClickListener(this);
        binding.clReward.setOnClickListener(this);
        binding.clPaint.setOnClickListener(this);
        binding.smtRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Switching pages resets the list to page 1.
        updateTabSelection(position);
        loadData(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
        binding.smtRefresh.finishRefresh();
    }
}
