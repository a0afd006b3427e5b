/*
 * Hall screen for one game type: a two-column staggered grid of devices, a horizontal row of
 * player heads, a rolling switcher and the score and coin totals. DeviceHallPresenter is attached
 * in initPresenter; every onResume first tears down any open game room and RTC session, then
 * loadData asks for score, room list and devices, which come back through showHallData,
 * showDevices and showScore. The seat button marks dvSeat selected and triggers a refresh;
 * onRefresh consumes that mark as isSeat, and a seat load scrolls to the top and points the finger
 * guide at the first device. Tapping a device side goes through tryBet's privilege, card and login
 * checks before presenter.bet, and the presenter's onBetRequest reply either demands real-name
 * checks or enters the game via HallFragment.
 */
package com.jalnevik.jswj.ui.hall.item;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import account.GameRoomClient;

import app.adventure.AdventureTipDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.user.UserNumBean;
import com.jalnevik.jswj.bean.user.UserPicBean;
import com.jalnevik.jswj.databinding.ActivityHallItemBinding;
import com.jalnevik.jswj.dialog.game.finger.FingerPopView;
import com.jalnevik.jswj.dialog.rank.day.RankDayDialog;
import com.jalnevik.jswj.dialog.user.real.RealNameDialog;
import com.jalnevik.jswj.ui.deposit.DepositActivity;
import com.jalnevik.jswj.ui.game.utils.GameRtcManager;
import com.jalnevik.jswj.ui.hall.main.HallFragment;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.switcher.ViewSwitcher;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import util.BannerUtils;
import util.DeepLinkRouter;
import util.ImageLoader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 大厅
 */
public class HallItemActivity extends BaseActivity<DeviceHallPresenter> implements HallItemContract.HallItemView, OnRefreshListener,
        HallItemAdapter.OnItemChildClickListener, View.OnClickListener {


    public ActivityHallItemBinding binding;
    public HallItemAdapter adapter;
    public HallItemHeadAdapter headAdapter;
    /**
     * Wraps binding.awsSwitcher; started or stopped by showHallData depending on data, and stopped
     * in onPause.
     */
    public ViewSwitcher switcher;
    /**
     * Created on the first guide and reused for later ones.
     */
    private FingerPopView fingerPopView;
    /**
     * Read from the "gameType" extra with default 1 and passed to every device list request.
     */
    public int gameType;

    /**
     * Only a seat load (isSeat true) goes on to the scroll and finger guide.
     */
    private void refreshList(List<DeviceLitBean> list, boolean isSeat) {
        adapter.setDevices(list);
        scrollToTopThenGuide(isSeat);
    }

    private void showFingerGuide() {
        // Returns null when position 0 is not laid out yet, in which case the guide is skipped
        // rather than shown at a wrong place.
        RecyclerView.ViewHolder vh = binding.rv.findViewHolderForLayoutPosition(0);
        if (vh == null) return;
        if (fingerPopView == null) fingerPopView = new FingerPopView(this);
        fingerPopView.showAtTarget(vh.itemView);
    }


    @Override
    public void initPresenter() {
        presenter = new DeviceHallPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        BannerUtils.setStatusBar(this);

        BannerUtils.setStatusBarPadding(this, binding.userView);
        //顶部
        ViewGroup.LayoutParams layoutParams = binding.bgTitle.getLayoutParams();
        // Title height follows screen width: a 1080 px wide screen gives (int)(1080 × 0.4427) =
        // 478 px.
        layoutParams.height = (int) (AppUtils.getScreenWidth(this) * 0.4427f);
        binding.bgTitle.setLayoutParams(layoutParams);
        ImageLoader.load(binding.bgContent, R.drawable.pbg_yellow);
        ImageLoader.load(binding.bgTitle,R.drawable.pbg_yellow_title);

        //房间
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new HallItemAdapter(this);
        binding.rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        //头像
        binding.rvHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        headAdapter = new HallItemHeadAdapter();
        binding.rvHead.setAdapter(headAdapter);

        switcher = new ViewSwitcher(binding.awsSwitcher);

        binding.refreshLayout.setOnRefreshListener(this);

        binding.flCoinRoot.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.ivRank.setOnClickListener(this);
        binding.awIcon.setOnClickListener(this);
        // The icon starts selected to match the three action buttons being visible; onClick
        // toggles both together.
        binding.awIcon.setSelected(true);
        binding.dvSeat.setOnClickListener(this);
        binding.dvRefresh.setOnClickListener(this);
        binding.dvKf.setOnClickListener(this);

        binding.tvBack.updateText(getIntent().getStringExtra("gameName"));
        // gameType is read here, before onResume issues the first loadData that uses it.
        gameType = getIntent().getIntExtra("gameType", 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The seat mark is cleared before loading, so the next plain pull-to-refresh loads the
        // normal list.
        if (binding.dvSeat.isSelected()) {
            binding.dvSeat.setSelected(false);
            loadData(true);
        } else {
            loadData(false);
        }
        // The refresh indicator is closed at once, not when the requested data arrives.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void showHallData(List<AutoBean> auto, List<UserPicBean> picture, UserNumBean userNum) {
        //头像数据
        headAdapter.notifyDataChanged(true, picture);

        switcher.setData(auto);

        // INVISIBLE keeps the switcher's space in the layout so the header does not shift when
        // messages are absent.
        if (auto != null && auto.size() > 0) {
            binding.awsSwitcher.setVisibility(View.VISIBLE);
            switcher.start();
        } else {
            binding.awsSwitcher.setVisibility(View.INVISIBLE);
            switcher.stop();
        }
    }

    /**
     * May be called off the main thread, so the list update is posted to the UI thread; the type
     * argument is not used here.
     */
    @Override
    public void showDevices(boolean isSeat, int type, List<DeviceLitBean> runtime) {
        //房间数据
        runOnUiThread(() -> refreshList(runtime, isSeat));
    }

    @Override
    public void showScore(GameScoreCoinBean scoreCoinBean) {
        // Assumes a non-null bean; both fields are written straight into the text views.
        binding.tvScore.updateText(scoreCoinBean.gameScore);
        binding.tvCoin.updateText(scoreCoinBean.gameCoin);
    }

    @Override
    public View createRootView() {
        binding = ActivityHallItemBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onClick(View v) {
        //快速点击拦截
        if (AppUtils.isFastClick()) return;
        int viewId = v.getId();

        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.fl_coin_root) {
            if (!checkLogin()) return;
            startActivity(new Intent(this, DepositActivity.class));
        }

        else if (viewId == R.id.dIv_aw) {
            // Collapsing hides seat and refresh with GONE but the service button with INVISIBLE,
            // and swaps the icon image each way.
            if (binding.awIcon.isSelected()) {
                binding.awIcon.setSelected(false);
                binding.dvSeat.setVisibility(View.GONE);
                binding.dvRefresh.setVisibility(View.GONE);
                binding.dvKf.setVisibility(View.INVISIBLE);
                ImageLoader.load(binding.awIcon, R.drawable.ic5_awtb1);
            } else {
                binding.awIcon.setSelected(true);
                binding.dvSeat.setVisibility(View.VISIBLE);
                binding.dvRefresh.setVisibility(View.VISIBLE);
                binding.dvKf.setVisibility(View.VISIBLE);
                ImageLoader.load(binding.awIcon, R.drawable.ic5_awtb2);
            }
        }

        // 排行
        else if (viewId == R.id.iv_rank) {
            if (!checkLogin()) return;

            // Rank also needs isGameEnabled(0) and stops silently without it.
            if (!App.getSession().isGameEnabled(0)) {
                return;
            }
            RankDayDialog rankDayDialog = new RankDayDialog(this);
            rankDayDialog.showRank(1);
        }

        //分配
        else if (viewId == R.id.dv_seat) {
            if (!checkLogin()) return;

            // This selection is the flag onRefresh reads to request a seat load.
            binding.dvSeat.setSelected(true);
            binding.refreshLayout.autoRefresh();
        }

        //刷新
        else if (viewId == R.id.dv_refresh) {
            if (!checkLogin()) return;

            binding.refreshLayout.autoRefresh();
        }

        //客服
        else if (viewId == R.id.dv_kf) {
            if (!checkLogin()) return;
            DeepLinkRouter.openCustomerService(this);
        }
    }

    @Override
    public void onItemChildClick(@NonNull View view, int position) {
        int viewId = view.getId();

        // A position with no item ends the click before the fast-click check.
        DeviceLitBean item = adapter.getItem(position);
        if (item == null) return;
        //快速点击拦截
        if (AppUtils.isFastClick()) return;

        if (viewId == R.id.iv_bottom) {
            // Each side uses one number for both clickSide and seat: bottom 1, left 2, right 3,
            // top 4; cardId is always -1 from here.
            tryBet(item, 1, 1, item.quick(), -1);
        } else if (viewId == R.id.iv_left) {
            tryBet(item, 2, 2, item.quick(), -1);
        } else if (viewId == R.id.iv_right) {
            tryBet(item, 3, 3, item.quick(), -1);
        } else if (viewId == R.id.iv_top) {
            tryBet(item, 4, 4, item.quick(), -1);
        }
    }

    /**
     * Privileged users bet after a login check, using HallFragment's resolved value in place of
     * quick. Otherwise, a side that has a card shows the tip dialog and stops. Anything else bets
     * with the raw quick value once login and enterability both pass.
     */
    private void tryBet(DeviceLitBean item, int clickSide, int seat, int quick, int cardId) {
        if (HallFragment.getInstance().hasPrivilege()) {
            if (checkLogin()) {
                presenter.bet(seat, HallFragment.getInstance().resolveCardIdIfUsable(item, clickSide, quick), cardId, item);
            }
        } else if (item.getCardId(clickSide) != 0) {
            AdventureTipDialog dialog = new AdventureTipDialog(this);
            dialog.showDigCardTip();
        } else {
            // The && order means the enterability check only runs for a logged-in user.
            if (checkLogin() && HallFragment.getInstance().checkGameEnterable(item, clickSide)) {
                presenter.bet(seat, quick, cardId, item);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // switcher is tested for null, so onPause tolerates running before initView has created
        // it.
        if (switcher != null) {
            switcher.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The static fields are checked before calling the getters, so leave, reset and release
        // only run when an instance already exists.
        if(GameRoomClient.gameInstance!=null){
            GameRoomClient.getGameInstance().leave();
            GameRoomClient.getGameInstance().reset();
        }
        if(GameRtcManager.instance!=null){
            GameRtcManager.getInstance().release();
        }

        // Every return to this screen reloads with isSeat false, so no guide appears on resume.
        loadData(false);
    }

    /**
     * Three independent requests; their answers arrive in any order through the view callbacks.
     */
    private void loadData(boolean isSeat) {
        presenter.loadScore();
        presenter.loadRoomList();
        presenter.loadDeviceList(gameType, isSeat);
    }

    private void scrollToTopThenGuide(boolean shouldScrollAndGuide) {
        // Any exception from the adapter or list is printed and swallowed, so a failed guide never
        // breaks the list update.
        try {

            // Stops unless this is a seat load with at least one device and the first device is
            // usable.
            if (!shouldScrollAndGuide || adapter.getItemCount() <= 0) return;
            if (!adapter.isItemUsable(0)) return;

            binding.rv.scrollToPosition(0);
            // The 50 ms delay gives scrollToPosition time to lay out row 0 before showFingerGuide
            // looks up its holder.
            binding.rv.postDelayed(this::showFingerGuide, 50L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBetRequest(DeviceLitBean data, int picIndex, int cardId, int clickIndex, boolean isReal) {
        if (!isReal) {
            new RealNameDialog(this, true).showRealNameRequired();
        } else {
            HallFragment.getInstance().enterGame(this, data, picIndex, cardId, clickIndex);
        }
    }
}
