/*
 * Shows a dialog that renders the user's challenge state and sends its buttons either to server
 * requests or to game screens. A TzGamePresenter, built in createPresenter, makes the network
 * calls and answers through showTzInfo, onRewardClaimed and showTzCard. showTzInfo and
 * showWithInfo both end in bindTzInfo, which switches the layout by dareStatus and stores
 * dareStatus, gameType and gameName for the buttons. Both action buttons pass those stored values
 * to navigateToGame, and until the first bind they hold their defaults of 0 and null. The
 * countdown view and the ViewSwitcher run while the dialog is up and are stopped on dismiss; the
 * countdown is also released on destroy.
 */
package com.jalnevik.jswj.dialog.tz.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import account.GameRoomClient;

import app.adventure.AdventureTipDialog;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.bean.tz.TzCardBean;
import com.jalnevik.jswj.bean.tz.TzInfoBean;
import com.jalnevik.jswj.databinding.DialogTzGameBinding;
import com.jalnevik.jswj.dialog.other.RewardDialog;
import com.jalnevik.jswj.dialog.tz.tip.TzTipDialog;
import com.jalnevik.jswj.ui.game.base.GameBaseActivity;
import com.jalnevik.jswj.ui.hall.item.HallItemActivity;
import com.jalnevik.jswj.ui.hall.main.TzGameTypeAdapter;
import com.jalnevik.jswj.ui.hall.main.TzRatAdapter;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.switcher.ViewSwitcher;

import java.util.List;

import util.ImageLoader;

public class TzGameDialog extends BaseDialog<TzGamePresenter> implements TzGameContract.TzGameView {

    public DialogTzGameBinding binding;

    /**
     * Adapter for the horizontal game-type picker; its selected type is what a confirmed card
     * purchase sends to getTzStart.
     */
    public TzGameTypeAdapter gameTypeAdapter;
    public TzRatAdapter ratAdapter;
    public ViewSwitcher switcher;

    /**
     * Optional host callback; every use checks it for null first.
     */
    private TzGameListener listener;
    /**
     * These three are copied from the latest bound TzInfoBean in bindTzInfo and fed to
     * navigateToGame by both action buttons.
     */
    private String gameName;
    private int gameType;
    private int dareStatus;

    /**
     * Passes the R.style.center_dialogFull theme to BaseDialog; the listener may be null.
     */
    public TzGameDialog(@NonNull BaseActivity activity, TzGameListener listener) {
        super(activity, R.style.center_dialogFull);
        this.listener = listener;
    }

    /**
     * Picks an action from status. Status 3 or 4 claims the reward, while 0, 2 or 5 fetches the
     * card count, which leads to the purchase prompt in showTzCard. For status 1 the outcome
     * depends on the player's role in GameRoomClient, and any other status does nothing. Example:
     * status 1, role 1 and type 8 while the room's game type is 11 count as compatible, so the
     * dialog only closes.
     */
    public void navigateToGame(int status, int type, String name) {
        if (status == 3 || status == 4) {
            presenter.getTzReward();
        }
        if (status == 0 || status == 5 || status == 2) {
            presenter.getTzCard();
        } else if (status == 1) {
            // Role 2 always leaves for HallItemActivity with the challenge game type and name,
            // closing both the dialog and the host activity.
            if (GameRoomClient.getGameInstance().getRole() == 2) {
                Intent intent = new Intent(activity, HallItemActivity.class);
                intent.putExtra("gameType", type);
                intent.putExtra("gameName", name);
                startActivity(intent);
                dismiss();
                activity.finish();
            } else if (GameRoomClient.getGameInstance().getRole() == 1) {
                // Role 1 never switches screens. A compatible game just closes the dialog;
                // otherwise an exit tip is shown, and on confirm the listener is told before the
                // dialog closes.
                if (isCompatibleGame(type, GameRoomClient.getGameInstance().getGameType())) {
                    dismiss();
                } else {
                    new AdventureTipDialog(activity).tzExitGameTip(v -> {
                        if (listener != null) {
                            listener.onClosed();
                        }
                        dismiss();
                    });
                }
            } else {
                // Any other role stays when the current game is compatible, and otherwise opens
                // HallItemActivity the same way role 2 does.
                if (isCompatibleGame(type, GameRoomClient.getGameInstance().getGameType())) {
                    dismiss();
                } else {
                    Intent intent = new Intent(activity, HallItemActivity.class);
                    intent.putExtra("gameType", type);
                    intent.putExtra("gameName", name);
                    startActivity(intent);
                    dismiss();
                    activity.finish();
                }
            }
        }
    }

    public void requestTzExit() {
        presenter.getTzExit();
    }

    /**
     * The result arrives in showTzInfo; this is also called after a reward is claimed and when the
     * countdown stops.
     */
    public void requestTzInfo() {
        presenter.getTzInfo();
    }

    /**
     * Showing first matters because a Dialog runs onCreate on its first show. That is where
     * binding, the adapters and the switcher are created, and bindTzInfo needs all of them.
     */
    public void showWithInfo(TzInfoBean tzInfoBean, List<AutoBean> list) {
        if (!isShowing()) {
            show();
        }
        bindTzInfo(tzInfoBean, list);
    }

    /**
     * Also stops the switcher and the countdown so they do not keep running behind a closed
     * dialog; both are created in onCreate.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        switcher.stop();
        binding.tzDate.stopTimer();
    }

    /**
     * Sizes the window and the scaled views, sets up the two lists and the switcher, then hooks up
     * every click. In portrait the dialog fills the width; in landscape its width is set to the
     * screen height.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogTzGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int width;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The reference size is 0.6029 of the screen side minus the dimen_28dp margin. For
            // example, a 1080 px side and an 84 px margin give (1080 - 84) * 0.6029 = 600.
            width = (int) ((AppUtils.getScreenWidth(activity) - getDimen(R.dimen.dimen_28dp)) * 0.6029);
        } else {
            params.width = AppUtils.getScreenHeight(activity);
            width = (int) ((AppUtils.getScreenHeight(activity) - getDimen(R.dimen.dimen_28dp)) * 0.6029);
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // The background height and the three margins below are all fractions of that size, so
        // they scale together. With 600, the trophy's bottom margin is 449, tzBtn's bottom margin
        // is 178 and tzBtn1's top margin is 204.
        ViewGroup.LayoutParams layoutParams = binding.tzBg.getLayoutParams();
        layoutParams.height = width;
        binding.tzBg.setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) binding.tzTrophy.getLayoutParams();
        lp1.bottomMargin = (int) (width * 0.749019);
        binding.tzTrophy.setLayoutParams(lp1);

        ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) binding.tzBtn.getLayoutParams();
        lp2.bottomMargin = (int) (width * 0.298153);
        binding.tzBtn.setLayoutParams(lp2);

        ConstraintLayout.LayoutParams lp3 = (ConstraintLayout.LayoutParams) binding.tzBtn1.getLayoutParams();
        lp3.topMargin = (int) (width * 0.34);
        binding.tzBtn1.setLayoutParams(lp3);

        binding.tzGameRv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        gameTypeAdapter = new TzGameTypeAdapter();
        binding.tzGameRv.setAdapter(gameTypeAdapter);
        gameTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onGameTypeClicked(adapter, view, position);
        });
        binding.tzRatingRv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        ratAdapter = new TzRatAdapter(0);
        binding.tzRatingRv.setAdapter(ratAdapter);
        switcher = new ViewSwitcher(binding.tzSwitcher);
        // Fills the picker from the adapter's own type list right away, before any info arrives.
        gameTypeAdapter.notifyDataChanged(true, gameTypeAdapter.getGameTypes());

        ImageLoader.load(binding.tzBg, R.drawable.tz_bg);

        binding.tzClose.setOnClickListener(v -> onCloseClicked(v));
        binding.tzTipIv.setOnClickListener(v -> onCoinTipClicked(v));
        binding.tzDate.setStopTimerListener(() -> onTimerStopped());
        binding.tzBtn.setOnClickListener(v -> onPrimaryClicked(v));
        binding.tzBtn1.setOnClickListener(v -> onSecondaryClicked(v));
        binding.tzExit.setOnClickListener(v -> onExitClicked(v));
        binding.tzExit1.setOnClickListener(v -> onRetryClicked(v));
    }

    /**
     * tzExit1 is shown by bindTzInfo only for dareStatus 2; confirming the tip sends an exit
     * request, whose result rebinds through showTzInfo.
     */
    private void onRetryClicked(View v) {
        if (!AppUtils.isFastClick()) {
            new AdventureTipDialog(activity).tzExitTip(s -> {
                onSecondExitConfirmed(s);
            });
        }
    }

    /**
     * tzExit is shown only for dareStatus 1 and leads to the same confirmation and exit request as
     * tzExit1.
     */
    private void onExitClicked(View v) {
        if (!AppUtils.isFastClick()) {
            new AdventureTipDialog(activity).tzExitTip(s -> {
                onFirstExitConfirmed(s);
            });
        }
    }

    /**
     * tzBtn1 is the visible button for dareStatus 2 and for the fallback branch; both buttons
     * route the stored state through navigateToGame.
     */
    private void onSecondaryClicked(View v) {
        if (!AppUtils.isFastClick()) {
            navigateToGame(dareStatus, gameType, gameName);
        }
    }

    private void onPrimaryClicked(View v) {
        if (!AppUtils.isFastClick()) {
            navigateToGame(dareStatus, gameType, gameName);
        }
    }

    /**
     * Reloads only while the content is visible, so after a null info has hidden the layout, a
     * stopped countdown triggers nothing.
     */
    private void onTimerStopped() {
        if (binding.rootLayout.getVisibility() == View.VISIBLE) {
            requestTzInfo();
        }
    }

    private void onCoinTipClicked(View v) {
        if (!AppUtils.isFastClick()) {
            new TzTipDialog(activity).showDialog();
        }
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Frees the countdown view once the dialog is destroyed; dismiss only stops it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.tzDate.release();
    }

    /**
     * Only moves the selection; showTzCard reads the chosen type later when it starts a challenge.
     */
    private void onGameTypeClicked(BaseQuickAdapter adapter, View view, int position) {
        gameTypeAdapter.setSelectedPosition(position);
    }

    @Override
    public void onRewardClaimed(TzInfoBean tzInfoBean) {
        new RewardDialog(activity).showSuccessReward(tzInfoBean.rewardCoin);
        requestTzInfo();
    }

    @Override
    public void showTzInfo(TzInfoBean tzInfoBean, List<AutoBean> list) {
        if (tzInfoBean == null) {
            binding.rootLayout.setVisibility(View.GONE);
            binding.tzBtn.setEnabled(false);
            binding.tzDate.stopTimer();
            switcher.stop();
        } else {
            bindTzInfo(tzInfoBean, list);
        }
        if (listener != null && isShowing()) {
            listener.onInfoUpdated(tzInfoBean);
        }
    }

    @Override
    public void showTzCard(TzCardBean tzCardBean) {
        new AdventureTipDialog(activity).showChallengeCardPurchase(tzCardBean.dareNum, tzCardBean.useDareNum, v -> {
            if (TextUtils.isEmpty(v)) {
                presenter.getTzStart(gameTypeAdapter.getSelectedType());
            } else {
                if (activity instanceof GameBaseActivity) {
                    ((GameBaseActivity) activity).onGiftResult(101);
                }
            }
        });
    }

    private void onFirstExitConfirmed(String s) {
        requestTzExit();
    }

    private void onSecondExitConfirmed(String s) {
        requestTzExit();
    }

    /**
     * Stores the state the buttons read, makes the content visible and enabled, and fills the
     * shared texts. It then sets each view's text and visibility for dareStatus 1, 2, 3, 4 or any
     * other value. Every branch sets the visibility of the same views, so nothing from an earlier
     * bind stays shown.
     */
    public void bindTzInfo(TzInfoBean tzInfoBean, List<AutoBean> list) {
        dareStatus = tzInfoBean.dareStatus;
        gameType = tzInfoBean.gameType;
        gameName = tzInfoBean.getTzGameName();
        binding.tzBtn.setEnabled(true);
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.tzScore.setContent(tzInfoBean.basicScore);
        binding.tzNum.setContent(String.valueOf(tzInfoBean.taskFinishTimes));
        ratAdapter.setFinishTimes(tzInfoBean.taskFinishTimes);
        binding.tzTipTv.setContent(tzInfoBean.taskTitle);

        // Status 1 is the only one that runs the countdown, fed with the server's nowTime, the
        // local clock and taskEndTime; every other branch stops it.
        if (tzInfoBean.dareStatus == 1) {
            ImageLoader.load(binding.tzTitleIv, R.drawable.tz_title1);
            binding.tzTrophy.setVisibility(View.INVISIBLE);
            binding.tzDateRoot.setVisibility(View.VISIBLE);
            binding.tzDate.setTime(tzInfoBean.nowTime, System.currentTimeMillis(), tzInfoBean.taskEndTime);
            binding.tzDate.start();
            binding.tzTitleTv.setVisibility(View.VISIBLE);
            binding.tzTitleTv1.setVisibility(View.GONE);
            // Game type 1 gets one setHighlight call with 0 and 5. Other types call
            // setHighlightRanges with 0, 2 and 3, and also show a userGetScore/taskScore line such
            // as 40/100, span-coloured from 0 to mEnd.
            if (tzInfoBean.gameType == 1) {
                binding.tzTitleTv.setHighlight(0, 5, String.format(getString(R.string.tz_title_game), tzInfoBean.getTzGameName()));
                binding.tzTitleTvNum.setVisibility(View.GONE);
            } else {
                binding.tzTitleTv.setHighlightRanges(0, 2, 3, String.format(getString(R.string.tz_title_game1), tzInfoBean.getTzGameName()));
                binding.tzTitleTvNum.setVisibility(View.VISIBLE);
                binding.tzTitleTvNum.setSpanText(0, tzInfoBean.mEnd, getColor(R.color.color_FCCF44), String.format("%1$s/%2$s", tzInfoBean.userGetScore, tzInfoBean.taskScore));
            }
            binding.tzBtn.setVisibility(View.VISIBLE);
            binding.tzBtn1.setVisibility(View.INVISIBLE);
            binding.tzBtn.setContent(getString(R.string.tz_task_go));
            binding.tzExit.setVisibility(View.VISIBLE);
            binding.tzExit1.setVisibility(View.GONE);
            binding.tzLineV.setVisibility(View.VISIBLE);
            binding.tzTipTv.setVisibility(View.VISIBLE);
            binding.tzGameRv.setVisibility(View.GONE);
        } else if (tzInfoBean.dareStatus == 2) {
            ImageLoader.load(binding.tzTitleIv, R.drawable.tz_title1);
            binding.tzTrophy.setVisibility(View.VISIBLE);
            binding.tzDateRoot.setVisibility(View.GONE);
            binding.tzDate.stopTimer();
            binding.tzTitleTv.setVisibility(View.INVISIBLE);
            binding.tzTitleTv1.setVisibility(View.VISIBLE);
            binding.tzTitleTv1.setContent(getString(R.string.tz_title));
            binding.tzTitleTvNum.setVisibility(View.GONE);
            binding.tzBtn.setVisibility(View.INVISIBLE);
            binding.tzBtn1.setVisibility(View.VISIBLE);
            binding.tzBtn1.setContent(getString(R.string.tz_claim_continue));
            binding.tzExit.setVisibility(View.GONE);
            binding.tzExit1.setVisibility(View.VISIBLE);
            binding.tzLineV.setVisibility(View.GONE);
            binding.tzTipTv.setVisibility(View.GONE);
            binding.tzGameRv.setVisibility(View.VISIBLE);
        } else if (tzInfoBean.dareStatus == 3) {
            ImageLoader.load(binding.tzTitleIv, R.drawable.tz_title2);
            binding.tzTrophy.setVisibility(View.VISIBLE);
            binding.tzDateRoot.setVisibility(View.GONE);
            binding.tzDate.stopTimer();
            binding.tzTitleTv.setVisibility(View.VISIBLE);
            binding.tzTitleTv1.setVisibility(View.GONE);
            binding.tzTitleTv.setHighlight(0, 5, String.format(getString(R.string.tz_title_game), tzInfoBean.getTzGameName()));
            binding.tzTitleTvNum.setVisibility(View.GONE);
            binding.tzBtn.setVisibility(View.VISIBLE);
            binding.tzBtn1.setVisibility(View.INVISIBLE);
            binding.tzBtn.setContent(getString(R.string.tz_claim_rewards));
            binding.tzExit.setVisibility(View.GONE);
            binding.tzExit1.setVisibility(View.GONE);
            binding.tzLineV.setVisibility(View.VISIBLE);
            binding.tzTipTv.setVisibility(View.VISIBLE);
            binding.tzGameRv.setVisibility(View.GONE);
        } else if (tzInfoBean.dareStatus == 4) {
            ImageLoader.load(binding.tzTitleIv, R.drawable.tz_title3);
            binding.tzTrophy.setVisibility(View.VISIBLE);
            binding.tzDateRoot.setVisibility(View.GONE);
            binding.tzDate.stopTimer();
            binding.tzTitleTv.setVisibility(View.VISIBLE);
            binding.tzTitleTv1.setVisibility(View.GONE);
            binding.tzTitleTv.setHighlight(0, 5, String.format(getString(R.string.tz_title_game), tzInfoBean.getTzGameName()));
            binding.tzTitleTvNum.setVisibility(View.GONE);
            binding.tzBtn.setVisibility(View.VISIBLE);
            binding.tzBtn1.setVisibility(View.INVISIBLE);
            binding.tzBtn.setContent(getString(R.string.tz_claim_rewards));
            binding.tzExit.setVisibility(View.GONE);
            binding.tzExit1.setVisibility(View.GONE);
            binding.tzLineV.setVisibility(View.VISIBLE);
            binding.tzTipTv.setVisibility(View.VISIBLE);
            binding.tzGameRv.setVisibility(View.GONE);
        } else {
            ImageLoader.load(binding.tzTitleIv, R.drawable.tz_title1);
            binding.tzTrophy.setVisibility(View.VISIBLE);
            binding.tzDateRoot.setVisibility(View.GONE);
            binding.tzDate.stopTimer();
            binding.tzTitleTv.setVisibility(View.INVISIBLE);
            binding.tzTitleTv1.setVisibility(View.VISIBLE);
            binding.tzTitleTv1.setContent(getString(R.string.tz_title));
            binding.tzTitleTvNum.setVisibility(View.GONE);
            binding.tzBtn.setVisibility(View.INVISIBLE);
            binding.tzBtn1.setVisibility(View.VISIBLE);
            binding.tzBtn1.setContent(getString(R.string.tz_start));
            binding.tzExit.setVisibility(View.GONE);
            binding.tzExit1.setVisibility(View.GONE);
            binding.tzLineV.setVisibility(View.GONE);
            binding.tzTipTv.setVisibility(View.GONE);
            binding.tzGameRv.setVisibility(View.VISIBLE);
        }

        // The switcher always receives the list. A non-empty list shows and starts it. An empty or
        // null list hides and stops it only when mTzInfo is 0, so exit and start results leave the
        // row as it was, because the presenter marks them with 1 and sends them with a null list.
        switcher.setData(list);
        if (list != null && list.size() > 0) {
            binding.tzSwitcherRoot.setVisibility(View.VISIBLE);
            switcher.start();
        } else if (tzInfoBean.mTzInfo == 0) {
            binding.tzSwitcherRoot.setVisibility(View.INVISIBLE);
            switcher.stop();
        }
    }

    /**
     * Builds the presenter and attaches this dialog as its view, so the presenter's callbacks
     * reach the methods above.
     */
    @Override
    public void createPresenter() {
        (presenter = new TzGamePresenter()).attachView(this);
    }

    // Game types 3, 8 and 11 count as one group; 5 and 1 only match themselves.
    public boolean isCompatibleGame(int type, int gameType) {
        // For example, (8, 3) is true through the group check, while (5, 1) fails all three
        // checks.
        if (type == 5 && type == gameType) {
            return true;
        }
        if (type == 1 && type == gameType) {
            return true;
        }
        if ((type == 3 || type == 8 || type == 11) && (gameType == 3 || gameType == 8 || gameType == 11)) {
            return true;
        }
        return false;
    }

    /**
     * Host callbacks: onClosed fires after the user confirms leaving an incompatible game, and
     * onInfoUpdated fires after each showTzInfo while the dialog is showing.
     */
    public interface TzGameListener {
        void onClosed();

        void onInfoUpdated(TzInfoBean bean);
    }
}
