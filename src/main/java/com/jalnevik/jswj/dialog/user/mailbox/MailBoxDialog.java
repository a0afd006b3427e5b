/*
 * Hosts a centred mailbox dialog with three paged tabs (notice, welfare, letter), each a
 * RecyclerView with its own MailBoxAdapter, empty header and footer. The dialog appears on the
 * first showUnreadCounts result, which refreshCurrentTab triggers through the presenter. That
 * result fills the badges and, if it matches the visible tab, that tab's first page. Tab changes
 * and pull-to-refresh reload page 1 of the visible tab, while load-more asks for the next page
 * held in a per-tab counter. Item taps go to the presenter to mark a message read, open a link or
 * claim a reward, and the presenter calls back to update rows and badges.
 */
package com.jalnevik.jswj.dialog.user.mailbox;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.jalnevik.jswj.bean.user.MailBoxBaseBean;
import com.jalnevik.jswj.bean.user.MailBoxInfoBean;
import com.jalnevik.jswj.bean.user.MailBoxReceiveBean;
import com.jalnevik.jswj.databinding.DialogMailBoxBinding;
import com.jalnevik.jswj.dialog.other.RewardDialog;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.tab.MyBeanPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import user.session.PlaceholderHolder;

import util.DecimalUtils;
import util.DeepLinkRouter;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MailBoxDialog extends BaseDialog<MailBoxPresenter> implements MailBoxContract.View2,
        View.OnClickListener, ViewPager.OnPageChangeListener, OnRefreshLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public DialogMailBoxBinding binding;
    public MailBoxAdapter noticeAdapter;
    public View noticeEmptyView, noticeFooterView;
    public MailBoxAdapter welfareAdapter;
    public View welfareEmptyView, welfareFooterView;
    public MailBoxAdapter letterAdapter;
    public View letterEmptyView, letterFooterView;
    /**
     * Each counter holds the next page to request on load-more. A show*Page call first resets it
     * to the page it received, then advances it by one only when that page was full.
     */
    private int noticePage = 1;
    private int welfarePage = 1;
    private int letterPage = 1;

    public MailBoxDialog(@NonNull BaseActivity context) {
        super(context, R.style.center_dialog);
    }

    @Override
    public void initPresenter() {
        this.presenter = new MailBoxPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogMailBoxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is the screen width capped at the 350dp dimension, and the height is a fixed
        // 490dp. On a narrow screen the dialog therefore spans the full width.
        layoutParams.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimen(R.dimen.dimen_350dp));
        layoutParams.height = AppUtils.dp2px(getContext(), 490.0F);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        ArrayList<View> list = new ArrayList<>();
        ArrayList<TitleBean> titleList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Tabs must be created in pager order, because createTabAdapter appends to list and
        // titleList. Pager index 0, 1 and 2 later maps to msgType 1, 2 and 3.
        noticeAdapter = createTabAdapter(inflater, list, titleList, 0, getResString(R.string.mail_notice));
        noticeEmptyView = createEmptyView(inflater, noticeAdapter);
        noticeFooterView = createFooter(inflater, noticeAdapter);
        // The empty and footer views start hidden until the first page result decides which one
        // applies.
        noticeEmptyView.setVisibility(View.GONE);
        noticeFooterView.setVisibility(View.GONE);

        welfareAdapter = createTabAdapter(inflater, list, titleList, 0, getResString(R.string.mail_welfare));
        welfareEmptyView = createEmptyView(inflater, welfareAdapter);
        welfareFooterView = createFooter(inflater, welfareAdapter);
        welfareEmptyView.setVisibility(View.GONE);
        welfareFooterView.setVisibility(View.GONE);

        letterAdapter = createTabAdapter(inflater, list, titleList, 0, getResString(R.string.mail_letter));
        letterEmptyView = createEmptyView(inflater, letterAdapter);
        letterFooterView = createFooter(inflater, letterAdapter);
        letterEmptyView.setVisibility(View.GONE);
        letterFooterView.setVisibility(View.GONE);

        binding.viewPage.setAdapter(new MyBeanPagerAdapter(list, titleList));
        binding.viewPage.addOnPageChangeListener(this);

        // Only the tab highlight is set here and no page load runs; the first page arrives through
        // showUnreadCounts.
        selectTab(0);
        binding.ivClose.setOnClickListener(this);
        binding.clNotice.setOnClickListener(this);
        binding.clWelfare.setOnClickListener(this);
        binding.clLetter.setOnClickListener(this);
        binding.smtRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After the window closes, an event is posted on the default EventBus and then onDestroy
        // is called.
        EventBus.getDefault().post(new PlaceholderHolder());
        onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.cl_notice) {
            // Tapping the tab that is already selected does nothing. Otherwise, moving the pager
            // fires onPageSelected, which updates the highlight and reloads that tab.
            if (!binding.clNotice.isSelected()) {
                binding.viewPage.setCurrentItem(0);
            }
        } else if (v.getId() == R.id.cl_welfare) {
            if (!binding.clWelfare.isSelected()) {
                binding.viewPage.setCurrentItem(1);
            }
        } else if (v.getId() == R.id.cl_letter) {
            if (!binding.clLetter.isSelected()) {
                binding.viewPage.setCurrentItem(2);
            }
        }
    }

    /**
     * Maps the visible pager index to its loader. A refresh always requests page 1, while a
     * load-more requests the tab's stored next page.
     */
    private void loadCurrentTab(boolean isRefresh) {
        if (binding.viewPage.getCurrentItem() == 0) {
            presenter.loadNoticePage(isRefresh ? 1 : noticePage);
        } else if (binding.viewPage.getCurrentItem() == 1) {
            presenter.loadWelfarePage(isRefresh ? 1 : welfarePage);
        } else if (binding.viewPage.getCurrentItem() == 2) {
            presenter.loadLetterPage(isRefresh ? 1 : letterPage);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
        // Switching tabs always reloads page 1 of the new tab, so its page counter is reset when
        // the result arrives.
        loadCurrentTab(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadCurrentTab(true);
        // The refresh and load-more indicators are closed right after the request is sent, not
        // when its result arrives.
        binding.smtRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadCurrentTab(false);
        binding.smtRefresh.finishLoadMore();
    }

    @Override  // adapter item 子项控件点击
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MailBoxInfoBean bean = (MailBoxInfoBean) adapter.getItem(position);
        if (bean != null) {
            // A button tap counts only when the row has button text and passes the fast-click
            // guard.
            if (!TextUtils.isEmpty(bean.buttonInfo) && !AppUtils.isFastClick()) {  // 按钮文案, 领取按钮点击
                if (!TextUtils.isEmpty(bean.url)) {  // 跳转地址
                    // A link with overFlag 1 goes through the presenter, which marks an unread
                    // message read before routing. With any other overFlag the link opens directly
                    // and the row's read state is not touched.
                    if (bean.overFlag == 1) {
                        presenter.openMail(bean.msgType, bean.id, bean.readFlag, bean.url);
                    } else {
                        DeepLinkRouter.routeUrl(activity, bean.url);
                    }
                } else {  // 领取奖励
                    // Without a link, the button claims a reward, and only for an unread message;
                    // a tap on a row that is already read is ignored.
                    if (bean.readFlag == 0) { // 已读未读标记 0-未读 1-已读
                        presenter.receiveMailReward(bean.msgType, bean.id);
                    }
                }
            }
        }
    }

    @Override // adapter itme 控件点击, 无文案且未读可点击
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MailBoxInfoBean bean = (MailBoxInfoBean) adapter.getItem(position);
        if (bean != null) {
            // A whole-row tap marks a message read only when it has no button text and is unread.
            // Rows with a button are handled by onItemChildClick instead.
            if (TextUtils.isEmpty(bean.buttonInfo) && bean.readFlag == 0 && !AppUtils.isFastClick()) {
                presenter.readMail(bean.msgType, bean.id);
            }
        }
    }

    private View createFooter(LayoutInflater inflater, @NonNull MailBoxAdapter adapter) {
        // One footer is added per adapter, and it is shown only while that tab has data.
        View footView = inflater.inflate(R.layout.item_mail_box_footer, null);
        adapter.addFooterView(footView);
        return footView;
    }

    private View createEmptyView(LayoutInflater inflater, @NonNull MailBoxAdapter adapter) {
        // The empty view is added as a header, not as an adapter empty view. It therefore shifts
        // item positions (see markReadById), and the show*Page methods toggle its visibility.
        View empty = inflater.inflate(R.layout.layout_empty, null);
        RefreshView title = empty.findViewById(R.id.empty_title);
        title.setTextValue(getResString(R.string.no_data_empty));
        title.setTextColor(getResColor(R.color.color_B5C9DC));
        adapter.addHeaderView(empty);
        return empty;
    }

    /**
     * Builds one pager page: a vertical RecyclerView bound to a new adapter whose item and child
     * clicks report to this dialog. The page and its TitleBean are appended to the shared lists,
     * and res is stored in the TitleBean as given.
     */
    private MailBoxAdapter createTabAdapter(LayoutInflater inflater, ArrayList<View> list, List<TitleBean> titleList, int res, String title) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.layout_rv, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MailBoxAdapter adapter = new MailBoxAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        list.add(recyclerView);
        titleList.add(new TitleBean(res, title));
        return adapter;
    }

    /**
     * Keeps exactly one tab header selected. A position outside 0 to 2 leaves the current
     * selection as it is.
     */
    public void selectTab(int position) {
        if (position == 0) {
            binding.clNotice.setSelected(true);
            binding.clWelfare.setSelected(false);
            binding.clLetter.setSelected(false);
        } else if (position == 1) {
            binding.clNotice.setSelected(false);
            binding.clWelfare.setSelected(true);
            binding.clLetter.setSelected(false);
        } else if (position == 2) {
            binding.clNotice.setSelected(false);
            binding.clWelfare.setSelected(false);
            binding.clLetter.setSelected(true);
        }
    }

    @Override
    public void showUnreadCounts(int msgType, MailBoxBaseBean bean) {
        // The first result, whether success or failure, is what makes the dialog visible.
        if (!isShowing()) {
            show();
        }
        // With no bean or no unread block, all three badges are hidden; the presenter passes null
        // after a failed request.
        if (bean != null && bean.unreadMsg != null) {
            setOneMsgBadge(bean.unreadMsg.oneMsg);
            setTwoMsgBadge(bean.unreadMsg.twoMsg);
            setThreeMsgBadge(bean.unreadMsg.threeMsg);
        } else {
            binding.tvNoticeNum.setVisibility(View.GONE);
            binding.tvWelfareNum.setVisibility(View.GONE);
            binding.tvLetterNum.setVisibility(View.GONE);
        }
        // The list is filled only when the result's msgType matches the visible tab, which is
        // pager index plus one. For example, msgType 2 while index 1 is showing fills the welfare
        // list with page 1.
        if (bean != null && binding.viewPage.getCurrentItem() + 1 == msgType) {
            if (msgType == 1) {
                showNoticePage(1, bean);
            } else if (msgType == 2) {
                showWelfarePage(1, bean);
            } else if (msgType == 3) {
                showLetterPage(1, bean);
            }
        }
    }

    public void setOneMsgBadge(String data) {
        // A badge appears only for a non-empty count other than "0", and the count text is shown
        // exactly as received.
        if (!TextUtils.isEmpty(data) && !TextUtils.equals("0", data)) {
            binding.tvNoticeNum.setVisibility(View.VISIBLE);
            binding.tvNoticeNum.setTextValue(data);
        } else {
            binding.tvNoticeNum.setVisibility(View.GONE);
        }
    }

    private void setTwoMsgBadge(String data) {
        if (!TextUtils.isEmpty(data) && !TextUtils.equals("0", data)) {
            binding.tvWelfareNum.setVisibility(View.VISIBLE);
            binding.tvWelfareNum.setTextValue(data);
        } else {
            binding.tvWelfareNum.setVisibility(View.GONE);
        }
    }

    private void setThreeMsgBadge(String data) {
        if (!TextUtils.isEmpty(data) && !TextUtils.equals("0", data)) {
            binding.tvLetterNum.setVisibility(View.VISIBLE);
            binding.tvLetterNum.setTextValue(data);
        } else {
            binding.tvLetterNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoticePage(int page, MailBoxBaseBean bean) {
        this.noticePage = page;
        // A page of 10 or more items counts as full, matching the page size of 10 the presenter
        // requests. For example, page 1 with 10 items sets the counter to 2, while page 2 with 4
        // items leaves it at 2 and turns load-more off.
        boolean hasMore = bean != null && bean.msgList != null && bean.msgList.size() >= 10;
        // Passing noticePage == 1 tells the adapter whether this result starts a fresh list. A
        // null bean passes a null list.
        noticeAdapter.notifyDataChanged(noticePage == 1, bean == null ? null : bean.msgList);
        // Load-more is one control shared by all three tabs, so only the visible tab may switch
        // it.
        if (binding.viewPage.getCurrentItem() == 0) {
            binding.smtRefresh.setEnableLoadMore(hasMore);
        }
        // Visibility follows the adapter's total data, not this page alone. An empty later page
        // keeps the footer if earlier items exist.
        if (noticeAdapter.getDataSize() > 0) {
            noticeEmptyView.setVisibility(View.GONE);
            noticeFooterView.setVisibility(View.VISIBLE);
        } else {
            noticeEmptyView.setVisibility(View.VISIBLE);
            noticeFooterView.setVisibility(View.GONE);
        }
        if (hasMore) {
            this.noticePage++;
        }
    }

    @Override
    public void showWelfarePage(int page, MailBoxBaseBean bean) {
        this.welfarePage = page;
        boolean hasMore = bean != null && bean.msgList != null && bean.msgList.size() >= 10;
        welfareAdapter.notifyDataChanged(welfarePage == 1, bean == null ? null : bean.msgList);
        if (binding.viewPage.getCurrentItem() == 1) {
            binding.smtRefresh.setEnableLoadMore(hasMore);
        }
        if (welfareAdapter.getDataSize() > 0) {
            welfareEmptyView.setVisibility(View.GONE);
            welfareFooterView.setVisibility(View.VISIBLE);
        } else {
            welfareEmptyView.setVisibility(View.VISIBLE);
            welfareFooterView.setVisibility(View.GONE);
        }
        if (hasMore) {
            this.welfarePage++;
        }
    }

    @Override
    public void showLetterPage(int page, MailBoxBaseBean bean) {
        this.letterPage = page;
        boolean hasMore = bean != null && bean.msgList != null && bean.msgList.size() >= 10;
        letterAdapter.notifyDataChanged(letterPage == 1, bean == null ? null : bean.msgList);
        if (binding.viewPage.getCurrentItem() == 2) {
            binding.smtRefresh.setEnableLoadMore(hasMore);
        }
        if (letterAdapter.getDataSize() > 0) {
            letterEmptyView.setVisibility(View.GONE);
            letterFooterView.setVisibility(View.VISIBLE);
        } else {
            letterEmptyView.setVisibility(View.VISIBLE);
            letterFooterView.setVisibility(View.GONE);
        }
        if (hasMore) {
            this.letterPage++;
        }
    }

    @Override
    public void markMailRead(int msgType, String id) {
        // msgType picks the list and its badge. The badge is lowered even when no loaded row has
        // that id, because the two updates are independent.
        if (msgType == 1) {  // 1-通知
            noticeAdapter.markReadById(id);
            updateBadgeText(binding.tvNoticeNum);
        } else if (msgType == 2) {  // 2-福利
            welfareAdapter.markReadById(id);
            updateBadgeText(binding.tvWelfareNum);
        } else if (msgType == 3) {  // 3-站内信
            letterAdapter.markReadById(id);
            updateBadgeText(binding.tvLetterNum);
        }
    }

    @Override
    public void onMailOpened(int msgType, String id, String url) {
        // The row is marked read before the link is routed, whether or not the presenter called
        // the server first.
        markMailRead(msgType, id);
        DeepLinkRouter.routeUrl(activity, url);
    }

    @Override
    public void onMailRewardReceived(int msgType, String id, MailBoxReceiveBean receiveBean) {
        markMailRead(msgType, id);
        // A new RewardDialog is created for each claim to show what was received.
        new RewardDialog(activity).showMailReward(receiveBean);
    }

    /**
     * Before onCreate, binding is null, so the notice tab (msgType 1) is loaded. After onCreate,
     * the visible tab's msgType is its pager index plus one.
     */
    public void refreshCurrentTab() {
        if (binding == null) {
            presenter.loadFirstPage(1);
        } else {
            presenter.loadFirstPage(binding.viewPage.getCurrentItem() + 1);
        }
    }

    /**
     * Lowers a visible badge by one: the text "3" becomes "2", while "1" leaves less than 1 and
     * hides the badge. An empty or hidden badge is left alone.
     */
    private void updateBadgeText(RefreshView refreshView) {
        String text = refreshView.getTextNull();
        if (!TextUtils.isEmpty(text) && refreshView.getVisibility() != View.GONE) {
            String remain = DecimalUtils.subtractTruncated(text, "1", 0);
            if (!TextUtils.isEmpty(remain) && !DecimalUtils.isLessThan(remain, "1")) {
                refreshView.setTextValue(remain);
            } else {
                refreshView.setVisibility(View.GONE);
            }
        }
    }
}
