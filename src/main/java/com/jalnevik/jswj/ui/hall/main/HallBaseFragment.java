/*
 * Base fragment for a hall screen that subclasses fill with data: it inflates the layout, sets up
 * the banner, the vertical hall list and a tz panel whose size is scaled from the screen width,
 * then leaves the behaviour to hooks (onTzEnter, onTzExit, onTimerFinished, onStateChanged) that
 * are empty here. showTzInfo2 caches dareStatus, gameType and tzGameName and switches the panel
 * between its states. The go and start buttons later pass those cached values to onTzEnter. Game
 * entry runs from enterGame through a rank gate to launchGameActivity, which chooses the game
 * screen by the device's gameType. The loading and lottery dialogs are created lazily and torn
 * down in onDestroyView.
 */
package com.jalnevik.jswj.ui.hall.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mvp.BasePresenter2;

import util.ImageLoader;
import util.BannerUtils;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.base.BaseMainFragment;
import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.tz.TzInfoBean;
import com.jalnevik.jswj.databinding.FragmentHallBinding;
import com.jalnevik.jswj.dialog.lottery.LotteryDialog;
import com.jalnevik.jswj.dialog.tz.tip.TzTipDialog;
import com.jalnevik.jswj.ui.game.bbl.BblGameActivity;
import com.jalnevik.jswj.ui.game.mgc.MgcGameActivity;
import com.jalnevik.jswj.ui.game.nmw.NmwGameActivity;
import com.jalnevik.jswj.ui.game.dare.TbjGameActivity;
import com.jalnevik.jswj.ui.game.info.ZwwGameActivity;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.banner.BannerFlingAdapter;
import com.jalnevik.jswj.widget.switcher.ViewSwitcher;

import app.adventure.AdventureTipDialog;

import loading.LoadingDialog;

import java.util.List;

public abstract class HallBaseFragment<P extends BasePresenter2> extends BaseMainFragment<P> {
    /**
     * Assigned in createContentView; initViews, showTzInfo2 and every click handler read it, so
     * the content view must be created before any of them run.
     */
    public FragmentHallBinding binding;
    public HallAdapter hallAdapter;
    public BannerFlingAdapter bannerAdapter;
    public TzGameTypeAdapter gameTypeAdapter;
    public TzRatAdapter ratAdapter;
    public ViewSwitcher switcher;
    public boolean initialized = false;
    /**
     * These three fields hold the values from the last showTzInfo2 call and stay 0, 0 and null
     * until then; both the go and the start button forward them unchanged to onTzEnter.
     */
    private int dareStatus;
    private int gameType;
    private String tzGameName;
    /**
     * Both dialogs are built on first request by their synchronized getters and are dismissed and
     * destroyed in onDestroyView.
     */
    private LotteryDialog lotteryDialog;
    private LoadingDialog dialog;

    @Override
    public View createContentView() {
        // Inflated without a parent, using the fragment's own inflater; the root becomes the
        // fragment's content view.
        binding = FragmentHallBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        BannerUtils.fitView(getContext(), binding.userViewZw);
        ImageLoader.load(binding.bgContent, R.drawable.pbg_blue);
        binding.tvMsgNum.setVisibility(View.INVISIBLE);

        binding.banner.setup(0.279504F, R.dimen.dimen_4dp);
        binding.banner.setPlayerEnabled(false);
        bannerAdapter = new BannerFlingAdapter(this);
        binding.banner.setAdapter(bannerAdapter);
        // Vertical and not reversed; HallAdapter receives both the manager and the RecyclerView it
        // is attached to.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        hallAdapter = new HallAdapter(mActivity, linearLayoutManager, binding.recyclerView);
        binding.recyclerView.setAdapter(hallAdapter);
        binding.tzGame.tzHiddenView.setVisibility(View.INVISIBLE);
        // challenge panel height follows the screen width
        int deviceWidth = AppUtils.getScreenWidth(mActivity) - getResDimension(R.dimen.dimen_28dp);
        // The cast truncates. For example, with a 1080 px screen and dimen_28dp at 84 px, the
        // width is 996 and the height is (int)(996 * 0.6029) = 600. The margins below then come to
        // 449, 178 and 204.
        int bh = (int) (deviceWidth * 0.6029);
        ViewGroup.LayoutParams lparams = binding.tzGame.tzBg.getLayoutParams();
        lparams.height = bh;
        binding.tzGame.tzBg.setLayoutParams(lparams);
        // The trophy, go button and start button margins are all fractions of bh, so the panel
        // keeps its proportions at any screen width.
        ConstraintLayout.LayoutParams tlparams = (ConstraintLayout.LayoutParams) binding.tzGame.tzTrophyIv.getLayoutParams();
        tlparams.bottomMargin = (int) (bh * 0.749019);
        binding.tzGame.tzTrophyIv.setLayoutParams(tlparams);
        ConstraintLayout.LayoutParams claimparams = (ConstraintLayout.LayoutParams) binding.tzGame.tzGoBtn.getLayoutParams();
        claimparams.bottomMargin = (int) (bh * 0.298153);
        binding.tzGame.tzGoBtn.setLayoutParams(claimparams);
        ConstraintLayout.LayoutParams tmpparams = (ConstraintLayout.LayoutParams) binding.tzGame.tzStartBtn.getLayoutParams();
        tmpparams.topMargin = (int) (bh * 0.34);
        binding.tzGame.tzStartBtn.setLayoutParams(tmpparams);
        binding.tzGame.tzGameTypeList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        gameTypeAdapter = new TzGameTypeAdapter();
        binding.tzGame.tzGameTypeList.setAdapter(gameTypeAdapter);
        // A tap only moves the adapter's selected position; nothing else in this class reads that
        // selection.
        gameTypeAdapter.setOnItemClickListener((adapter, view, position) -> onGameTypeItemClick(adapter, view, position));
        binding.tzGame.tzRatList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        ratAdapter = new TzRatAdapter(2);
        binding.tzGame.tzRatList.setAdapter(ratAdapter);
        // Wraps the switcher view; showTzInfo2 supplies its data and starts or stops it.
        switcher = new ViewSwitcher(binding.tzGame.tzSwitcherView);
        gameTypeAdapter.notifyDataChanged(true, gameTypeAdapter.getGameTypes());
        ImageLoader.load(binding.tzGame.tzBg, R.drawable.tz_bg);
        ImageLoader.load(binding.tzGame.tzTrophyIv, R.drawable.tz_trophy);
        // The panel content stays hidden and the go button disabled until showTzInfo2 shows the
        // content and enables the button.
        binding.tzGame.tzContent.setVisibility(View.GONE);
        binding.tzGame.tzGoBtn.setEnabled(false);
        // Both branches hide lotteryTv; the only difference is whether lotteryIv gets its image or
        // is hidden too.
        if (App.getSession().isGameEnabled(0)) {
            binding.lotteryTv.setVisibility(View.GONE);
            ImageLoader.load(binding.lotteryIv, R.drawable.lottery_iv);
        } else {
            binding.lotteryTv.setVisibility(View.GONE);
            binding.lotteryIv.setVisibility(View.GONE);
        }

        // Every button handler below returns early when AppUtils.isFastClick reports a rapid
        // repeat, so a double tap opens one dialog or makes one onTzEnter call.
        binding.tzGame.tzTipBtn.setOnClickListener(v -> onTzTipClick(v));
        binding.tzGame.tzCountdown.setStopTimerListener(() -> onCountdownStop());
        binding.tzGame.tzGoBtn.setOnClickListener(v -> onPrimaryClick(v));
        binding.tzGame.tzStartBtn.setOnClickListener(v -> onContinueClick(v));
        binding.tzGame.tzExitBtn.setOnClickListener(v -> onExitClick(v));
        binding.tzGame.tzContinueExitBtn.setOnClickListener(v -> onSecondExitClick(v));
    }

    private void onGameTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        gameTypeAdapter.setSelectedPosition(position);
    }

    private void onTzTipClick(View v) {
        if (AppUtils.isFastClick()) {
            return;
        }
        new TzTipDialog(mActivity).showDialog();
    }

    /**
     * Empty hook for subclasses; this class calls it with false when the lottery dialog is
     * dismissed.
     */
    public void onStateChanged(boolean visible) {

    }

    /**
     * Empty hook; it is reached only through onCountdownStop, and only while the panel content is
     * showing.
     */
    public void onTimerFinished() {

    }

    private void onCountdownStop() {
        // The countdown listener fires whenever the timer stops, so timer stops while the panel
        // content is hidden are ignored.
        if (binding.tzGame.tzContent.getVisibility() == View.VISIBLE) {
            onTimerFinished();
        }
    }

    private void onPrimaryClick(View v) {
        if (AppUtils.isFastClick()) {
            return;
        }
        // The go button is disabled until showTzInfo2 has filled the cached fields, so this call
        // gets real values rather than 0, 0 and null.
        onTzEnter(dareStatus, gameType, tzGameName);
    }

    /**
     * Empty hook; the go and start buttons both land here with the same arguments, so an override
     * tells the states apart by dareStatus.
     */
    public void onTzEnter(int dareStatus, int gameType, String tzGameName) {

    }

    private void onContinueClick(View v) {
        if (AppUtils.isFastClick()) {
            return;
        }
        onTzEnter(dareStatus, gameType, tzGameName);
    }

    private void onExitClick(View v) {
        if (AppUtils.isFastClick()) {
            return;
        }
        // Asks for confirmation first; the string passed back to the callback is ignored and
        // confirmation leads straight to onTzExit.
        new AdventureTipDialog(mActivity).tzExitTip(value -> onExitConfirmed(value));
    }

    private void onExitConfirmed(String value) {
        onTzExit();
    }

    public void onTzExit() {

    }

    private void onSecondExitClick(View v) {
        if (AppUtils.isFastClick()) {
            return;
        }
        // The second exit button is shown only in state 2; it shows the same confirmation and ends
        // in the same onTzExit hook as the first.
        new AdventureTipDialog(mActivity).tzExitTip(value -> onExitDismissed(value));
    }

    private void onExitDismissed(String value) {
        onTzExit();
    }

    @Override
    public void onDestroyView() {
        // Each dialog is dismissed if it is showing and then given its own onDestroy. The
        // countdown is released only when a binding exists, because the view may never have been
        // created.
        super.onDestroyView();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog.onDestroy();
        }
        if (lotteryDialog != null) {
            if (lotteryDialog.isShowing()) {
                lotteryDialog.dismiss();
            }
            lotteryDialog.onDestroy();
        }
        if (binding != null) {
            binding.tzGame.tzCountdown.release();
        }
    }

    /**
     * Synchronized lazy creation tied to mActivity, so repeated calls return the same instance for
     * the life of the fragment.
     */
    public synchronized LoadingDialog getLoadingDialog() {
        if (dialog == null) {
            dialog = new LoadingDialog(mActivity);
        }
        return dialog;
    }

    public synchronized LotteryDialog getLotteryDialog() {
        if (lotteryDialog == null) {
            lotteryDialog = new LotteryDialog(mActivity);
            // The listener is attached once, at creation, so every later dismissal of the reused
            // dialog reports onStateChanged(false).
            lotteryDialog.setOnDismissListener(dialog -> onDialogDismissed(dialog));
        }
        return lotteryDialog;
    }

    private void onDialogDismissed(DialogInterface dialog) {
        onStateChanged(false);
    }

    private void launchGame(Context context, DeviceLitBean deviceBean, int seat) {
        // A plain launch: quick and tzTime are 0 and tzCoin is empty.
        launchGameActivity(context, deviceBean, seat, 0, 0, "");
    }

    public boolean hasPrivilege() {
        // The same admin-or-VIP test that showPendingTip and enterGame write out inline.
        return App.getSession().isAdmin || App.getSession().isVipUser();
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false: any
     * non-empty gameTime (its text goes into the message), then an unusable seat, then the entry
     * flag, then a non-zero card id for the seat.
     */
    public boolean checkGameEnterable(DeviceLitBean deviceBean, int seat) {
        if (!TextUtils.isEmpty(deviceBean.gameTime)) {
            showToast(String.format(getString(R.string.game_time_close), deviceBean.gameTime));
            return false;
        }
        if (!deviceBean.isGameUsable(seat)) {
            showToast(getString(R.string.game_update_tip));
            return false;
        }
        if (deviceBean.isGameEntFlag(seat)) {
            showToast(getString(R.string.game_room_full));
            return false;
        }
        if (deviceBean.getCardId(seat) != 0) {
            showToast(getString(R.string.game_exclusive_card_use));
            return false;
        }
        return true;
    }

    private void launchGameWithQuick(Context context, DeviceLitBean deviceBean, int seat, int quick) {
        launchGameActivity(context, deviceBean, seat, quick, 0, "");
    }

    private void launchGameActivity(Context context, DeviceLitBean deviceBean, int seat, int quick, int tzTime, String tzCoin) {
        // Shows a fixed toast and starts nothing when no device bean is given.
        if (deviceBean == null) {
            showToast("机器数据为空,请重新进入");
            return;
        }
        Intent gameIntent = new Intent();
        // gameType 1, 9 and 10 open MgcGameActivity; 2 opens ZwwGameActivity; 3, 8 and 11 open
        // TbjGameActivity; 5 opens BblGameActivity; 6 and 7 open NmwGameActivity.
        switch (deviceBean.gameType) {
            case 1:
            case 9:
            case 10: {
                gameIntent.setClass(context, MgcGameActivity.class);
                break;
            }
            case 2: {
                gameIntent.setClass(context, ZwwGameActivity.class);
                break;
            }
            case 3:
            case 8:
            case 11: {
                gameIntent.setClass(context, TbjGameActivity.class);
                break;
            }
            case 5: {
                gameIntent.setClass(context, BblGameActivity.class);
                break;
            }
            case 6:
            case 7: {
                gameIntent.setClass(context, NmwGameActivity.class);
                break;
            }
        }
        // The game activity reads these extras under these exact keys, so the names must stay in
        // step with it.
        gameIntent.putExtra("seat", seat);
        gameIntent.putExtra("device", deviceBean);
        gameIntent.putExtra("quick", quick);
        gameIntent.putExtra("tzTime", tzTime);
        gameIntent.putExtra("tzCoin", tzCoin);
        context.startActivity(gameIntent);
    }

    /**
     * Caches the three values for the button hooks, enables and shows the panel, fills the shared
     * texts, then sets each widget's visibility by dareStatus: 1 runs the countdown, 2 offers
     * continue, 3 and 4 offer claim rewards, and any other value offers start.
     */
    public void showTzInfo2(TzInfoBean tzInfo, List<AutoBean> autos) {
        dareStatus = tzInfo.dareStatus;
        gameType = tzInfo.gameType;
        tzGameName = tzInfo.getTzGameName();
        binding.tzGame.tzGoBtn.setEnabled(true);
        binding.tzGame.tzContent.setVisibility(View.VISIBLE);
        binding.tzGame.tzBasicScoreTv.showText(tzInfo.basicScore);
        binding.tzGame.tzFinishTimesTv.showText(String.valueOf(tzInfo.taskFinishTimes));
        // The rat list is told the same finish count that the text above shows.
        ratAdapter.setFinishTimes(tzInfo.taskFinishTimes);
        binding.tzGame.tzTaskTitleTv.showText(tzInfo.taskTitle);
        if (tzInfo.dareStatus == 1) {
            ImageLoader.load(binding.tzGame.tzTitleIv, R.drawable.tz_title1);
            binding.tzGame.tzTrophyIv.setVisibility(View.INVISIBLE);
            binding.tzGame.tzCountdownLayout.setVisibility(View.VISIBLE);
            // Receives the reported nowTime, the local clock and taskEndTime together, then starts
            // ticking; the other states stop it.
            binding.tzGame.tzCountdown.setTime(tzInfo.nowTime, System.currentTimeMillis(), tzInfo.taskEndTime);
            binding.tzGame.tzCountdown.start();

            binding.tzGame.tzGameTitleTv.setVisibility(View.VISIBLE);
            binding.tzGame.tzTitleTv.setVisibility(View.GONE);
            // gameType 1 shows only the styled game title; any other type uses the second title
            // format and also shows the score line.
            if (tzInfo.gameType == 1) {
                binding.tzGame.tzGameTitleTv.setRangeStyle(0, 5, String.format(getString(R.string.tz_title_game), tzInfo.getTzGameName()));
                binding.tzGame.tzScoreTv.setVisibility(View.GONE);
            } else {
                binding.tzGame.tzGameTitleTv.setRangesStyle(0, 2, 3, String.format(getString(R.string.tz_title_game1), tzInfo.getTzGameName()));
                binding.tzGame.tzScoreTv.setVisibility(View.VISIBLE);
                // Both values are inserted unpadded, so 12 and 5 give "12/5". Only the first mEnd
                // characters get the highlight colour.
                binding.tzGame.tzScoreTv.setSpanText(0, tzInfo.mEnd, getResColor(R.color.color_FCCF44), String.format("%1$s/%2$s", tzInfo.userGetScore, tzInfo.taskScore));
            }
            binding.tzGame.tzGoBtn.setVisibility(View.VISIBLE);
            binding.tzGame.tzStartBtn.setVisibility(View.INVISIBLE);
            binding.tzGame.tzGoBtn.showText(getString(R.string.tz_task_go));
            binding.tzGame.tzExitBtn.setVisibility(View.VISIBLE);
            binding.tzGame.tzContinueExitBtn.setVisibility(View.GONE);
            binding.tzGame.tzTaskLayout.setVisibility(View.VISIBLE);
            binding.tzGame.tzTaskTitleTv.setVisibility(View.VISIBLE);
            binding.tzGame.tzGameTypeList.setVisibility(View.GONE);
        } else if (tzInfo.dareStatus == 2) {
            ImageLoader.load(binding.tzGame.tzTitleIv, R.drawable.tz_title1);
            binding.tzGame.tzTrophyIv.setVisibility(View.VISIBLE);
            binding.tzGame.tzCountdownLayout.setVisibility(View.GONE);
            binding.tzGame.tzCountdown.stop();
            binding.tzGame.tzGameTitleTv.setVisibility(View.INVISIBLE);
            binding.tzGame.tzTitleTv.setVisibility(View.VISIBLE);
            binding.tzGame.tzTitleTv.showText(getString(R.string.tz_title));
            binding.tzGame.tzScoreTv.setVisibility(View.GONE);
            binding.tzGame.tzGoBtn.setVisibility(View.INVISIBLE);
            binding.tzGame.tzStartBtn.setVisibility(View.VISIBLE);
            binding.tzGame.tzStartBtn.showText(getString(R.string.tz_claim_continue));
            binding.tzGame.tzExitBtn.setVisibility(View.GONE);
            binding.tzGame.tzContinueExitBtn.setVisibility(View.VISIBLE);
            binding.tzGame.tzTaskLayout.setVisibility(View.GONE);
            binding.tzGame.tzTaskTitleTv.setVisibility(View.GONE);
            binding.tzGame.tzGameTypeList.setVisibility(View.VISIBLE);
        } else if (tzInfo.dareStatus == 3) {
            ImageLoader.load(binding.tzGame.tzTitleIv, R.drawable.tz_title2);
            binding.tzGame.tzTrophyIv.setVisibility(View.VISIBLE);
            binding.tzGame.tzCountdownLayout.setVisibility(View.GONE);
            binding.tzGame.tzCountdown.stop();
            binding.tzGame.tzGameTitleTv.setVisibility(View.VISIBLE);
            binding.tzGame.tzTitleTv.setVisibility(View.GONE);
            binding.tzGame.tzGameTitleTv.setRangeStyle(0, 5, String.format(getString(R.string.tz_title_game), tzInfo.getTzGameName()));
            binding.tzGame.tzScoreTv.setVisibility(View.GONE);
            binding.tzGame.tzGoBtn.setVisibility(View.VISIBLE);
            binding.tzGame.tzStartBtn.setVisibility(View.INVISIBLE);
            binding.tzGame.tzGoBtn.showText(getString(R.string.tz_claim_rewards));
            binding.tzGame.tzExitBtn.setVisibility(View.GONE);
            binding.tzGame.tzContinueExitBtn.setVisibility(View.GONE);
            binding.tzGame.tzTaskLayout.setVisibility(View.VISIBLE);
            binding.tzGame.tzTaskTitleTv.setVisibility(View.VISIBLE);
            binding.tzGame.tzGameTypeList.setVisibility(View.GONE);
        } else if (tzInfo.dareStatus == 4) {
            ImageLoader.load(binding.tzGame.tzTitleIv, R.drawable.tz_title3);
            binding.tzGame.tzTrophyIv.setVisibility(View.VISIBLE);
            binding.tzGame.tzCountdownLayout.setVisibility(View.GONE);
            binding.tzGame.tzCountdown.stop();
            binding.tzGame.tzGameTitleTv.setVisibility(View.VISIBLE);
            binding.tzGame.tzTitleTv.setVisibility(View.GONE);
            binding.tzGame.tzGameTitleTv.setRangeStyle(0, 5, String.format(getString(R.string.tz_title_game), tzInfo.getTzGameName()));
            binding.tzGame.tzScoreTv.setVisibility(View.GONE);
            binding.tzGame.tzGoBtn.setVisibility(View.VISIBLE);
            binding.tzGame.tzStartBtn.setVisibility(View.INVISIBLE);
            binding.tzGame.tzGoBtn.showText(getString(R.string.tz_claim_rewards));
            binding.tzGame.tzExitBtn.setVisibility(View.GONE);
            binding.tzGame.tzContinueExitBtn.setVisibility(View.GONE);
            binding.tzGame.tzTaskLayout.setVisibility(View.VISIBLE);
            binding.tzGame.tzTaskTitleTv.setVisibility(View.VISIBLE);
            binding.tzGame.tzGameTypeList.setVisibility(View.GONE);
        } else {
            ImageLoader.load(binding.tzGame.tzTitleIv, R.drawable.tz_title1);
            binding.tzGame.tzTrophyIv.setVisibility(View.VISIBLE);
            binding.tzGame.tzCountdownLayout.setVisibility(View.GONE);
            binding.tzGame.tzCountdown.stop();
            binding.tzGame.tzGameTitleTv.setVisibility(View.INVISIBLE);
            binding.tzGame.tzTitleTv.setVisibility(View.VISIBLE);
            binding.tzGame.tzTitleTv.showText(getString(R.string.tz_title));
            binding.tzGame.tzScoreTv.setVisibility(View.GONE);
            binding.tzGame.tzGoBtn.setVisibility(View.INVISIBLE);
            binding.tzGame.tzStartBtn.setVisibility(View.VISIBLE);
            binding.tzGame.tzStartBtn.showText(getString(R.string.tz_start));
            binding.tzGame.tzExitBtn.setVisibility(View.GONE);
            binding.tzGame.tzContinueExitBtn.setVisibility(View.GONE);
            binding.tzGame.tzTaskLayout.setVisibility(View.GONE);
            binding.tzGame.tzTaskTitleTv.setVisibility(View.GONE);
            binding.tzGame.tzGameTypeList.setVisibility(View.VISIBLE);
        }
        // The data is always replaced. A non-empty list shows and starts the switcher, while an
        // empty or null list hides and stops it only when mTzInfo is 0. Otherwise the switcher's
        // visibility and running state are left as they were.
        switcher.setData(autos);
        if (autos != null && autos.size() > 0) {
            binding.tzGame.tzSwitcherLayout.setVisibility(View.VISIBLE);
            switcher.start();
        } else if (tzInfo.mTzInfo == 0) {
            binding.tzGame.tzSwitcherLayout.setVisibility(View.INVISIBLE);
            switcher.stop();
        }
    }

    /**
     * Returns true only when a message dialog was shown: entered is true, the session's promulgate
     * text is non-empty and the user is neither admin nor VIP. Each other case returns false
     * without showing anything.
     */
    public boolean showPendingTip(boolean entered) {
        if (!entered) {
            return false;
        }
        if (TextUtils.isEmpty(App.getSession().promulgate)) {
            return false;
        }
        if (App.getSession().isAdmin || App.getSession().isVipUser()) {
            return false;
        }
        new AdventureTipDialog(mActivity).showMessageTip(App.getSession().promulgate);
        return true;
    }

    public void enterGame(BaseActivity baseActivity, DeviceLitBean deviceBean, int seat, int quick, int platform_rank_id) {
        // This path does not call checkGameEnterable; it only applies the rank gate.
        if (!TextUtils.isEmpty(deviceBean.gameRankName)) {// game has a rank requirement
            // Example: with gameRankId 3, a platform_rank_id of 2 launches only for admin or VIP
            // users and shows the room tip to everyone else, while 3 or more launches for
            // everyone.
            if (platform_rank_id < deviceBean.gameRankId) {
                if (App.getSession().isAdmin || App.getSession().isVipUser()) {
                    launchGameWithQuick(baseActivity, deviceBean, seat, quick);
                } else {
                    new AdventureTipDialog(baseActivity).showRoomTip();
                }
            } else {
                launchGameWithQuick(baseActivity, deviceBean, seat, quick);
            }
        } else {
            launchGameWithQuick(baseActivity, deviceBean, seat, quick);
        }
    }

    /**
     * Applies the first three checks of checkGameEnterable, without toasts. If all of them pass it
     * returns getCardId, otherwise 0; for example, a non-empty gameTime gives 0 whatever getCardId
     * is.
     */
    public int resolveCardIdIfUsable(DeviceLitBean deviceBean, int tableId, int getCardId) {
        int cardId = 0;
        if (!TextUtils.isEmpty(deviceBean.gameTime)
                || !deviceBean.isGameUsable(tableId)
                || deviceBean.isGameEntFlag(tableId)) {

        } else {
            cardId = getCardId;
        }
        return cardId;
    }
}
