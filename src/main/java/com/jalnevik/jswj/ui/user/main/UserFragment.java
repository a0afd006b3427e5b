/*
 * Builds the user tab screen: a header with level, medal, score and coin panels and invite and
 * exchange-code inputs, above a list of menu tabs. Clicks go to the presenter or to deep-link
 * routes. initView wires the views and asks for the tabs once; initData and pull-to-refresh both
 * call refreshUserData to request level, score and real-name data. The presenter answers through
 * the View2 callbacks, which fill the header and the adapter. Main-thread EventBus events refresh
 * the name, avatar, level tip and level data. The subscription is renewed in initView and dropped
 * in onDestroyView.
 */
package com.jalnevik.jswj.ui.user.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.Analytics;
import util.BannerUtils;
import util.DeepLinkRouter;
import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.base.BaseMainFragment;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.user.MeTabBean;
import com.jalnevik.jswj.bean.user.UserBaseBean;
import com.jalnevik.jswj.bean.user.UserRzInfoBen;
import com.jalnevik.jswj.databinding.FragmentUserBinding;
import com.jalnevik.jswj.databinding.ItemUserHeadLayoutBinding;
import com.jalnevik.jswj.dialog.user.exchange.ExchangeCoinDialog;
import com.jalnevik.jswj.dialog.user.invite.AcceptInviteDialog;
import com.jalnevik.jswj.dialog.user.real.PhoneDialog;
import com.jalnevik.jswj.dialog.user.real.RealNameDialog;
import com.jalnevik.jswj.dialog.user.teenagers.TeenagersDialog;
import com.jalnevik.jswj.ui.user.setting.SettingActivity;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;

import user.session.FlagHolder;
import user.session.ItemInfo;
import user.session.PlaceholderHolder;
import user.session.UserSession;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class UserFragment extends BaseMainFragment<MainPresenterImpl> implements UserContract.View2, View.OnClickListener,
        OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Static reference returned by getInstance. Nothing in this class ever sets it back to null.
     */
    public static UserFragment instance = null;

    public FragmentUserBinding binding;
    public UserTabAdapter tabAdapter;
    public ItemUserHeadLayoutBinding headBinding;

    /**
     * Double-checked creation: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static UserFragment getInstance() {
        if (instance == null) {
            synchronized (UserFragment.class) {
                if (instance == null) {
                    instance = new UserFragment();
                }
            }
        }
        return instance;
    }

    @Override
    public View createView() {
        binding = FragmentUserBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        // Attaching gives the presenter this fragment as the View2 that receives its results.
        presenter = new MainPresenterImpl();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        // Unregistering first means a repeated initView does not register this object twice, which
        // EventBus would reject with an exception.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);

        BannerUtils.fitStatusBar(getContext(), binding.userViewZw);

        ImageLoader.load(binding.bgContent, R.drawable.pbg_blue);

        // The unread badge stays hidden until showUserBase gets a non-zero sum. INVISIBLE keeps
        // its space in the layout.
        binding.userMsgNum.setVisibility(View.INVISIBLE);

        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        tabAdapter = new UserTabAdapter();
        binding.rv.setAdapter(tabAdapter);

        // The header is inflated separately and added as the adapter's header view, so it scrolls
        // together with the tab list.
        headBinding = ItemUserHeadLayoutBinding.inflate(getLayoutInflater());
        // The invite row starts hidden. showUserBase later decides whether it becomes a record
        // link or a code entry.
        headBinding.inviteEditRoot.setVisibility(View.GONE);
        tabAdapter.addHeaderView(headBinding.getRoot());

        tabAdapter.setOnItemClickListener(this);

        binding.userHead.setOnClickListener(this);
        binding.userId.setOnClickListener(this);
        binding.userMsg.setOnClickListener(this);
        binding.userKf.setOnClickListener(this);
        headBinding.levelRoot.setOnClickListener(this);
        headBinding.scoreRoot.setOnClickListener(this);
        headBinding.coinRoot.setOnClickListener(this);
        headBinding.exchangeConfirm.setOnClickListener(this);
        headBinding.inviteEditRoot.setOnClickListener(this);

        // This fragment is passed as the OnRefreshListener; onRefresh below is its override.
        binding.refreshLayout.setOnRefreshListener(this);

        // Tabs are requested only here. User data is loaded by initData and on every refresh.
        presenter.loadTabs();
        // Fills the name, id and avatar from stored values without waiting for any request.
        updateUserInfo();
    }

    @Override
    public void initData() {
        refreshUserData();
    }

    @Override
    public void clearInputFocus() {
        super.clearInputFocus();
        if (headBinding != null) {
            headBinding.inviteEdit.clearFocus();
            headBinding.exchangeEdit.clearFocus();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks are dropped if they come too fast after the previous one, or if checkLogin
        // returns false.
        if (AppUtils.isFastClick() || !checkLogin()) {
            return;
        }
        if (id == R.id.user_head) {
            startActivity(new Intent(activity, SettingActivity.class));
        } else if (id == R.id.user_id) {
            // updateUserInfo sets this text as "ID：" plus the id, so removing that
            // full-width-colon prefix leaves the bare id. For example, "ID：1024" copies "1024".
            String id_Text = binding.userId.getTextNull();
            if (!TextUtils.isEmpty(id_Text) && id_Text.contains("ID：")) {
                AppUtils.copyText(activity, id_Text.replace("ID：", ""));
                showToast("复制成功...");
            }
        } else if (id == R.id.user_msg) {
            DeepLinkRouter.routeUrl(activity, "ddbox://mall/mall/mailBoxDialog?page=0&login=true");
        } else if (id == R.id.user_kf) {
            DeepLinkRouter.openCustomerService(activity);
        } else if (id == R.id.head_level_root) {
            // The level, score and coin panels open the same deposit route and differ only in the
            // type parameter: 12, 0 and 9.
            DeepLinkRouter.routeUrl(activity, "ddbox://mall/mall/gameDeposit?login=true&type=12");
        } else if (id == R.id.head_score_root) {
            DeepLinkRouter.routeUrl(activity, "ddbox://mall/mall/gameDeposit?login=true&type=0");
        } else if (id == R.id.head_coin_root) {
            DeepLinkRouter.routeUrl(activity, "ddbox://mall/mall/gameDeposit?login=true&type=9");
        } else if (id == R.id.head_invite_edit_root) {
            // This row works in two ways. If showUserBase made the edit field visible, a click
            // submits the code; otherwise it opens the invite dialog.
            if (headBinding.inviteEdit.getVisibility() == View.VISIBLE) {
                String code = headBinding.inviteEdit.getTextString();
                // A code must be longer than five characters. "AB123" (5 characters) gets the
                // error toast, while "AB1234" (6 characters) is sent.
                if (!TextUtils.isEmpty(code) && code.length() > 5) {
                    presenter.getInvite(code);
                } else {
                    showToast(getString(R.string.user_invite_error));
                }
            } else {
                // Network is checked only before opening the dialog. Code submission relies on the
                // presenter.
                if (!AppUtils.isNetworkAvailable()) {
                    showToast(getString(R.string.network_error));
                    return;
                }
                new AcceptInviteDialog(activity).reloadInvite();
            }
        } else if (id == R.id.head_exchange_confirm) {
            String code = headBinding.exchangeEdit.getTextString();
            // An empty exchange code gets a toast and makes no request.
            if (TextUtils.isEmpty(code)) {
                showToast(getString(R.string.user_exchange_error));
            } else {
                presenter.getExchange(code);
            }
        }
    }

    /**
     * Called by initData and onRefresh. Each request answers through its own View2 callback:
     * showUserBase, showGameScore or showRzInfo.
     */
    private void refreshUserData() {
        presenter.getUserLevel();
        presenter.loadGameScore();
        presenter.loadRzInfo();
    }

    private void updateUserInfo() {
        // The name and avatar come from values stored under user_key_nickname and
        // user_key_userpic, and the id from the app session. user_head is passed as both fallback
        // images.
        binding.userName.setTextValue(Analytics.getString("user_key_nickname"));
        binding.userId.setTextValue(String.format("ID：%s", App.getSession().userId));
        ImageLoader.loadWithDefault(binding.userHead, Analytics.getString("user_key_userpic"), R.drawable.user_head, R.drawable.user_head);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserSession message) {
        // Only a loginStatus of 1 refreshes the header. Any other status leaves it unchanged.
        if (message.loginStatus == 1) {
            updateUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadNameEvent(ItemInfo event) {
        updateUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDepositTipEvent(FlagHolder event) {
        // A true flag hides the level tip and a false flag shows it.
        headBinding.levelTip.setVisibility(event.flag ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMailBoxEvent(PlaceholderHolder event) {
        // While the fragment is hidden, the level request is skipped, so the badge and level data
        // wait for a later refresh or event.
        if (!isHidden()) {
            presenter.getUserLevel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView, so a destroyed view gets no more events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showUserBase(UserBaseBean bean) {
        // The badge shows only when sum is non-empty and not exactly "0". For example, "3" shows
        // 3, while "" or "0" hide it.
        if (!TextUtils.isEmpty(bean.sum) && !TextUtils.equals("0", bean.sum)) {
            binding.userMsgNum.setVisibility(View.VISIBLE);
            binding.userMsgNum.setTextValue(bean.sum);
        } else {
            binding.userMsgNum.setVisibility(View.INVISIBLE);
        }

        // inviteFlag wins: the row becomes a record link with an arrow and no input. Otherwise
        // createTimeThreeDayFlag shows the code field and confirm button. With neither flag, the
        // row is removed.
        if (bean.inviteFlag) {
            headBinding.inviteEditRoot.setVisibility(View.VISIBLE);
            headBinding.inviteEdit.setVisibility(View.GONE);
            headBinding.inviteEditConfirm.setVisibility(View.GONE);
            headBinding.inviteEditAw.setVisibility(View.VISIBLE);
            headBinding.inviteEditText.setTextValue(getString(R.string.user_invite_record));
        } else if (bean.createTimeThreeDayFlag) {
            headBinding.inviteEditRoot.setVisibility(View.VISIBLE);
            headBinding.inviteEdit.setVisibility(View.VISIBLE);
            headBinding.inviteEditConfirm.setVisibility(View.VISIBLE);
            headBinding.inviteEditAw.setVisibility(View.INVISIBLE);
            headBinding.inviteEditText.setTextValue(getString(R.string.user_invite_code));
        } else {
            headBinding.inviteEditRoot.setVisibility(View.GONE);
        }

        // rankId 1 gets grey text and every other rank gets white.
        headBinding.levelText.setTextColorRes(bean.userRank.rankId == 1 ? R.color.color_999999 : R.color.color_FFFFFF);
        headBinding.levelText.setTextValue(bean.userRank.tomRankName);
        // An empty topRank means a next rank exists: the bar uses mRankRate and the tip shows
        // nextAmount and the next rank's name. A non-empty topRank fills the bar to 100 and
        // becomes the tip itself.
        if (TextUtils.isEmpty(bean.topRank)) {
            headBinding.levelProgress.setProgress(bean.userRank.mRankRate);
            headBinding.levelTip.setTextValue(String.format(getString(R.string.user_level), bean.userRank.nextAmount, bean.userRank.tomNextRankName));
        } else {
            headBinding.levelProgress.setProgress(100);
            headBinding.levelTip.setTextValue(bean.topRank);
        }

        headBinding.medalText.setTextValue(bean.experience.userLevel);
        headBinding.medalProgress.setProgress(bean.experience.mLevelRate);
        if (!TextUtils.isEmpty(bean.experience.experienceNum)) {
            String tipText = String.format(getString(R.string.user_medal1), bean.experience.experienceNum, bean.experience.nextLevelExperienceNum);
            // indexOf takes the first match in the formatted tip, and that span is coloured. For
            // example, if the tip reads "120/500" and experienceNum is "120", index is 0 and
            // characters 0 to 3 are coloured.
            int index = tipText.indexOf(bean.experience.experienceNum);
            headBinding.medalTip.setSpanText(index, index + bean.experience.experienceNum.length(),
                    getResColor(R.color.color_00C2A4), tipText);
        } else {
            // With no experience number there is nothing to highlight, so the same format is set
            // as plain text.
            headBinding.medalTip.setTextValue(String.format(getString(R.string.user_medal1), bean.experience.experienceNum, bean.experience.nextLevelExperienceNum));
        }
    }

    @Override
    public void showTabList(List<MeTabBean> list) {
        tabAdapter.notifyDataChanged(true, list);
    }

    @Override
    public void showRzInfo(UserRzInfoBen info) {
        // The adapter merges this into tabs it already holds and ignores it if no tabs are loaded
        // yet.
        tabAdapter.updateRzInfo(info);
    }

    @Override
    public void showGameScore(GameScoreCoinBean bean) {
        headBinding.scoreText.setTextValue(bean.gameScore);
        headBinding.coinText.setTextValue(bean.gameCoin);
    }

    @Override
    public void showRealNameDialog(boolean fy) {
        RealNameDialog realNameDialog = new RealNameDialog(activity, true);
        // Dismissing this dialog or the phone dialog reloads the real-name info, so the tab
        // subtitles show any change.
        realNameDialog.setOnDismissListener(this::onRealVerifyDismiss);
        realNameDialog.setVerifiedState(fy);
    }

    @Override
    public void showRealNameError(String tip) {
        PhoneDialog realNameDialog = new PhoneDialog(activity);
        realNameDialog.setOnDismissListener(this::onRealErrorDismiss);
        realNameDialog.updatePhoneView(tip);
    }

    private void onRealVerifyDismiss(DialogInterface dialog) {
        presenter.loadRzInfo();
    }

    private void onRealErrorDismiss(DialogInterface dialog) {
        presenter.loadRzInfo();
    }

    @Override
    public void showTeenagersDialog(boolean state) {
        // Stores 2 for on and 1 for off under user_key_teenagers before the dialog opens.
        Analytics.putInt("user_key_teenagers", state ? 2 : 1);
        new TeenagersDialog(activity).showTeenagersState(state);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MeTabBean tabBean = tabAdapter.getItem(position);
        // A null item from getItem ends the click before the fast-click and login checks.
        if (tabBean == null || AppUtils.isFastClick() || !checkLogin()) {
            return;
        }
        // Types 1, 2 and 5 go through the presenter. Types 3, 4, 6 and 7 open deep links. Any
        // other type does nothing.
        if (tabBean.type == 1) {
            presenter.openRealName();
        } else if (tabBean.type == 2) {
            presenter.openTeenagerMode();
        } else if (tabBean.type == 3) {
            DeepLinkRouter.routeUrl(activity, "ddBox://mall/mall/gameRecord?page=0&login=true");
        } else if (tabBean.type == 4) {
            DeepLinkRouter.routeUrl(activity, "ddBox://mall/mall/feedback?login=true");
        } else if (tabBean.type == 5) {
            presenter.openInviteRecord();
        } else if (tabBean.type == 6) {
            DeepLinkRouter.routeUrl(activity, "ddBox://mall/mall/about?login=true");
        } else if (tabBean.type == 7) {
            DeepLinkRouter.routeUrl(activity, "ddBox://mall/mall/settingMain?login=true");
        }
    }

    @Override
    public void onInviteResult(String url) {
        // The field is cleared whatever the result. A non-empty url reloads the level data so
        // showUserBase can reset the invite row.
        headBinding.inviteEdit.setText("");
        if (!TextUtils.isEmpty(url)) {
            presenter.getUserLevel();
        }
    }

    @Override
    public void onExchangeResult(String text) {
        // The field is cleared whatever the result. The reward dialog opens only for non-empty
        // text.
        headBinding.exchangeEdit.setText("");
        if (!TextUtils.isEmpty(text)) {
            new ExchangeCoinDialog(activity).showReward(text);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshUserData();
        // Called right after the requests start, without waiting for their callbacks.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public String getResString(int x) {
        // Lets callers that hold only the View2 interface resolve a string resource through this
        // fragment.
        return getString(x);
    }
}
