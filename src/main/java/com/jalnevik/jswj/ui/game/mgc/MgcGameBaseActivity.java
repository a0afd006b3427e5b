/*
 * Runs the shared screen of a seat-based game room. It inflates the layout, wires its buttons and
 * repaints the player, visitor and score areas from server results such as DeviceUserBaseBean.
 * updatePlayer uses the seated user's id to decide whether the viewer is the player, a spectator
 * or facing an empty seat. The visibility it leaves on userDisembark is what isSeatedByMe and
 * several click handlers later read back. Game commands go out through empty hook methods that
 * subclasses override, while the countdown ring (exitRoot), the leave dialog and prepareRound form
 * a cycle that ends in onTimerTick 2500 ms later; captured video frames are saved, compressed and
 * handed to onScreenshotReady.
 */
package com.jalnevik.jswj.ui.game.mgc;

import android.animation.Animator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import mvp.BasePresenter2;

import util.DecimalUtils;
import util.ImageLoader;

import com.airbnb.lottie.RenderMode;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.DeviceUserBaseBean;
import com.jalnevik.jswj.bean.game.DeviceUserBean;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.bean.game.ScoreCoinBean;
import com.jalnevik.jswj.bean.game.ShMsgBean;
import com.jalnevik.jswj.databinding.ActivityGameMgcBinding;
import com.jalnevik.jswj.dialog.admin.AdminDialog;
import com.jalnevik.jswj.dialog.deposit.main.DepositDialog;
import com.jalnevik.jswj.dialog.game.feedback.FeedbackDialog;
import com.jalnevik.jswj.dialog.game.gx.ContributionDialog;
import com.jalnevik.jswj.dialog.other.WebDialog;
import com.jalnevik.jswj.dialog.soulcard.card.SoulCardDialog;
import com.jalnevik.jswj.ui.game.base.GameBaseActivity;
import com.jalnevik.jswj.ui.game.base.UserHeadAdapter;
import com.jalnevik.jswj.ui.game.base.VisitorHeadAdapter;
import com.jalnevik.jswj.ui.game.utils.GameRtcManager;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.utils.SoundPlayer;
import com.jalnevik.jswj.widget.MgcLongImageView;
import com.jalnevik.jswj.widget.TimeAutoView;
import com.jalnevik.jswj.widget.bannerview.BannerViewPager;
import com.jalnevik.jswj.widget.rockerview.Direction;
import com.jalnevik.jswj.widget.rockerview.JoystickView;

import account.GameRoomClient;
import account.RequestJsonBuilder;

import dialog.audio.AudioSettingDialog;
import top.zibin.luban.OnCompressListener;
import app.dialog.DisembarkDialog;
import invite.InviteDialog;
import shop.ShopDialog;

import java.io.File;

import org.webrtc.EglRenderer;

import top.zibin.luban.Luban;

/**
 * Abstract base whose subclasses supply the presenter type P and the hook bodies. It takes video
 * frames as an EglRenderer.FrameListener and joystick input as a
 * JoystickView.OnAngleUpdateListener, and both are registered on views of its own layout.
 */
public abstract class MgcGameBaseActivity<P extends BasePresenter2> extends GameBaseActivity<P> implements EglRenderer.FrameListener, JoystickView.OnAngleUpdateListener {
    /**
     * Lottie asset that initGiftAnimation loads for the gift popup.
     */
    private static final String ANIM_ASSET = "anim_gx.json";
    /**
     * Countdown maximum that showCountdownView uses when no pending score is set.
     */
    private static final int DEFAULT_MAX = 90;
    /**
     * Smaller maximum that onTimerStop sets when the ring is in custom mode (timerMode 1) and no
     * new sequence starts.
     */
    private static final int DEFAULT_MIN = 15;
    /**
     * Values stored in gameState by prepareRound: startCountdown passes NORMAL, and the first ret
     * 1 result moves the room to STARTED.
     */
    private static final int GAME_STATE_NORMAL = 0;
    private static final int GAME_STATE_STARTED = 1;
    /**
     * Assigned in createContentView; onDestroy checks it for null before releasing widgets.
     */
    public ActivityGameMgcBinding binding;
    public UserHeadAdapter userAdapter;
    public VisitorHeadAdapter visitorAdapter;

    public int gameState;
    public String gameName;
    public String roomNum;
    public String screenshotName;
    public SoundPlayer soundPlayer;
    /**
     * Seat this screen follows. A value of -1 makes the long-press listener drop its actions, and
     * the value goes out with joystick, invite and feedback requests.
     */
    public int seatIndex;
    /**
     * Created once by showLeaveDialog and reused. Like the other dialog fields here, it is
     * dismissed in onPause and destroyed in onDestroy.
     */
    public DisembarkDialog leaveDialog;
    public ShopDialog tipDialog;
    public ContributionDialog giftDialog2;
    public InviteDialog inviteDialog;
    public DepositDialog depositDialog;

    public String tipTextTop;
    public String tipTextBottom;
    public String shareText;

    /**
     * A nonzero value marks work left for resetPending; clearPendingFlag drops it without running
     * any hook.
     */
    public int pendingFlag;
    /**
     * When nonzero, showCountdownView uses it as the ring maximum and then sets it back to 0, so
     * it applies to one countdown only.
     */
    public int pendingScore;
    public int timerMode;   // 0 = default countdown range, 1 = custom max range
    /**
     * Copy of the last nonzero pendingScore taken by showCountdownView.
     */
    public int maxScore;

    // Selects between the visitor head list and the refuse-watch view.
    private int layoutMode = 0;

    /**
     * Called on joystick changes with 0=DOWN, 1=UP, 2=LEFT, 3=RIGHT, or -1.
     */
    public void onDirectionCommand(int direction, boolean active, int seatIndex) {
    }

    // Hooks for subclasses.
    public void onFireAction(boolean clickType) {
    }

    /**
     * Called by onGiftDismiss, onAutoClick and resetPending.
     */
    public void onAutoStop() {
    }

    /**
     * Called by resetPending when a pending score was waiting.
     */
    public void onTimerStopFire() {
    }

    /**
     * Reached from every tap on btnFire.
     */
    public void onFireCommand() {
    }

    /**
     * Receives 1, 2 or 0 from the launch button's primary, secondary and release events.
     */
    public void onLongImageAction(int action) {
    }

    /**
     * Called after the click sound when the countdown ring is tapped.
     */
    public void onBgmStart() {
    }

    /**
     * Gets either the compressed frame or, if compression fails, the saved file.
     */
    public void onScreenshotReady(File file) {
    }

    /**
     * Passed to GameRtcManager as the renderer callback in registerListeners.
     */
    public void onSwitchResult(String image) {
    }

    /**
     * Runs whenever the deposit dialog is dismissed.
     */
    public void onDepositClosed() {
    }

    /**
     * Refreshes both avatar lists; the visitor list also gets the room number as its footer.
     */
    public void updateHeads(DeviceUserBaseBean baseBean) {
        userAdapter.setUsers(baseBean.playInfo);
        visitorAdapter.setUsersWithFooter(baseBean.roomInfo, baseBean.roomNum);
    }

    /**
     * Dispatches on result.ret: 1 seats the player and sets scores, 1001 requests the refuel gift
     * list, 1002 and 1003 only show a toast, and 1004 repaints the seat without scores. Any other
     * code, or a null result, changes nothing.
     */
    public void updateHeadsAndScores(DeviceUserBaseBean result, int seatIndex) {
        if (result == null) return;
        if (result.ret == 1) {
            updatePlayer(result, seatIndex);
            updateScores(result.totalScore, result.coin);

            onSpinState(false);
            // Only the first success runs prepareRound(STARTED), so repeated successes neither
            // renew the screenshot name nor re-register the frame listener.
            if (gameState != GAME_STATE_STARTED) {
                prepareRound(GAME_STATE_STARTED);
            }
        } else if (result.ret == 1001) {
            requestRefuelGiftList();
        } else if (result.ret == 1002) {
            showToast(getString(R.string.game_start_tip1));
        } else if (result.ret == 1003) {
            showToast(getString(R.string.game_start_tip2));
        } else if (result.ret == 1004) {
            updatePlayer(result, seatIndex);
        }
    }

    /**
     * Works like updateHeadsAndScores but changes no scores or round state. A ret 1 whose
     * non-empty mac differs from the client token only shows a toast and leaves the seat view as
     * it was.
     */
    public void handleUserResult(DeviceUserBaseBean result, int seatIndex) {
        if (result.ret == 1) {
            if (!TextUtils.isEmpty(result.mac) && !TextUtils.equals(result.mac, GameRoomClient.getGameInstance().getToken())) {
               showToast(getString(R.string.game_stop_tip1));
                return;
            }
            updatePlayer(result, seatIndex);
        } else if (result.ret == 1004) {
            updatePlayer(result, seatIndex);
        }
    }

    public void updateOpenInfo(DeviceLitBean liteInfo) {
        // The DecimalUtils result, computed from liteInfo.score with factor "10" and scale 0,
        // fills the coin and tip texts, while tvName shows the raw liteInfo.score.
        String score = DecimalUtils.multiplyTruncatedTrimSafe(liteInfo.score, "10", 0);

        binding.unStartP.setTextValue(String.format(getString(R.string.game_open_p), seatIndex));
        binding.unStartCoinNum.setTextValue(String.format(getString(R.string.game_open_coin), score, 10));
        binding.unNotCoinNum.setTextValue(String.format(getString(R.string.game_open_coin), score, 10));

        binding.tipTextTv.setTextValue(String.format(getString(R.string.game_mgc_tip), score));
        binding.tvName.setTextValue(String.format(getString(R.string.game_open_name), liteInfo.gameName, liteInfo.score));
    }

    public void updateScores(String score, String coin) {
        binding.dataScore.setTextValue(score);
        binding.dataCoin.setTextValue(coin);
    }

    /**
     * Creates the ShopDialog on the first call and returns the same instance afterwards. It is
     * kept in tipDialog, so onPause and onDestroy handle it too.
     */
    public ShopDialog getGiftDialog2() {
        if (tipDialog == null) {
            tipDialog = new ShopDialog(this, false);
        }
        return tipDialog;
    }

    public void showGiftTip(ShMsgBean shMsg) {
        // Shows a popup only when none is on screen and the panel is expanded (btnCleanMore not
        // selected). A gift that arrives during another popup or while the panel is collapsed is
        // dropped, not queued.
        if (binding.animRoot.getVisibility() == View.GONE && !binding.btnCleanMore.isSelected()) {
            binding.animRoot.setVisibility(View.VISIBLE);
            binding.animNum.setTextValue(String.format("x%s", shMsg.num));
            ImageLoader.load(binding.animImage, shMsg.mIcon);
            binding.animLottie.playAnimation();
        }
    }

    public void dismissGiftAnimation() {
        // The binding check lets late callbacks run without a layout. cancelAnimation then fires
        // onAnimationCancel, which sets the same GONE again.
        if (binding != null && binding.animRoot.getVisibility() == View.VISIBLE) {
            binding.animRoot.setVisibility(View.GONE);
            binding.animLottie.cancelAnimation();
        }
    }

    // Core: prepare round.
    public void prepareRound(int state) {
        // Stamps a round: stores the state, builds screenshotName from the session userId, an
        // underscore and the current epoch milliseconds, and re-registers for the next video frame
        // so onFrame saves it under that name.
        gameState = state;
        screenshotName = String.format("%1s_%2s", App.getSession().userId, String.valueOf(System.currentTimeMillis()));
        registerFrameListener();
    }

    // Core: update player.
    public void updatePlayer(DeviceUserBaseBean result, int seatIndex) {
        // The seat is read through the seatIndex field. An empty seat clears the owner info and
        // puts the user area back into the same waiting layout that initViews starts with.
        binding.visitorRvMsg.setRoomInfo(result.mRoomInfo);
        DeviceUserBean dat = result.getPlayUserBean(this.seatIndex);
        if (dat == null) {
            GameRoomClient.getGameInstance().setOwnerInfo(null, null, null);
            binding.userHeadBr.setVisibility(View.INVISIBLE);
            binding.userHead.setVisibility(View.INVISIBLE);
            binding.userHeadDefault.setVisibility(View.VISIBLE);
            ImageLoader.load(binding.userHeadDefault, R.drawable.ic_head);
            binding.userName.setTextValue(getString(R.string.game_wait_start));
            binding.userLvIv.setVisibility(View.GONE);
            binding.userLvTv.setVisibility(View.GONE);
            binding.userDisembark.setVisibility(View.GONE);
            binding.unStartCoinRoot.setVisibility(View.VISIBLE);
            binding.unNotCoinRoot.setVisibility(View.GONE);
            hideGameControls();
            showCardView(GAME_STATE_NORMAL);
            hideAutoView();
            hideCountdownView();
            // resetPending runs its hooks only if pendingFlag was set, so leaving an empty seat
            // never fires them twice.
            resetPending();
        } else {
            GameRoomClient.getGameInstance().setOwnerInfo(dat.userId, dat.userNick, dat.userImage);
            binding.userHeadBr.setVisibility(View.VISIBLE);
            binding.userHead.setVisibility(View.VISIBLE);
            binding.userHeadDefault.setVisibility(View.INVISIBLE);
            ImageLoader.loadWithFallback(binding.userHead, dat.userImage, R.drawable.user_head, R.drawable.user_head);
            // Sessions that are not logged in see "***" instead of the nick.
            binding.userName.setTextValue(App.getSession().isLogin() ? dat.userNick : "***");
            if (TextUtils.isEmpty(dat.rankName)) {
                binding.userLvIv.setVisibility(View.GONE);
                binding.userLvTv.setVisibility(View.GONE);
            } else {
                binding.userLvIv.setVisibility(View.VISIBLE);
                binding.userLvTv.setVisibility(View.VISIBLE);
                ImageLoader.load(binding.userLvIv, R.drawable.ic_level);
                binding.userLvTv.setTextValue(dat.rankName);
            }
            // Current user is the player.
            if (!TextUtils.isEmpty(dat.userId) && TextUtils.equals(dat.userId, App.getSession().userId)) {
                binding.tipTextRoot.setVisibility(View.GONE);
                binding.userDisembark.setVisibility(View.VISIBLE);
                binding.unStartCoinRoot.setVisibility(View.INVISIBLE);
                binding.unNotCoinRoot.setVisibility(View.INVISIBLE);
                // For the player, the countdown ring replaces the spectator card timer.
                showGameControls();
                hideCardView();
                showCountdownView();
            } else {
                // Another user is playing.
                binding.userDisembark.setVisibility(View.GONE);
                binding.unStartCoinRoot.setVisibility(View.INVISIBLE);
                binding.unNotCoinRoot.setVisibility(View.VISIBLE);
                hideGameControls();
                // For a spectator, a nonzero cardIdOther makes showCardView clamp the card timer.
                showCardView(dat.cardIdOther);
                hideAutoView();
                hideCountdownView();
            }
        }
    }

    public boolean isSeatedByMe() {
        // Reads seat ownership back from view state. updatePlayer makes userDisembark VISIBLE only
        // when the seated userId equals the session userId, so any other change to its visibility
        // changes this answer.
        return binding.userDisembark.getVisibility() == View.VISIBLE;
    }

    // Utility: leave dialog.
    public synchronized void showLeaveDialog(int func) {
        // Builds the dialog on first use. A func of 0 shows it if it is not already showing; any
        // other value only makes sure it exists, which startCountdown relies on when it passes 1.
        if (leaveDialog == null) {
            leaveDialog = new DisembarkDialog(this, new DisembarkDialog.DisembarkListener() {
                @Override
                public void onCancel(DisembarkDialog dialog) {
                    // Cancel restarts the countdown ring, which is a no-op while the ring is still
                    // visible.
                    showCountdownView();
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(DisembarkDialog dialog) {
                    // Confirm stops auto play and, only when the network and room client are up,
                    // starts the leave sequence with func 1; the dialog is not dismissed here.
                    hideAutoView();
                    if (checkNetworkAndGame()) {
                        startCountdown(1);
                    }
                }
            });
        }
        if (func == 0) {
            if (!leaveDialog.isShowing()) {
                leaveDialog.showNormal();
            }
        }
    }

    // Hides the game controls.
    private void hideGameControls() {
        // The visibility of btnRocker serves as the flag for the whole control group, so repeated
        // calls return early. Clearing the switch selection makes the next show start in primary
        // mode.
        if (binding.btnRocker.getVisibility() != View.INVISIBLE) {
            binding.btnRocker.setVisibility(View.INVISIBLE);
            binding.btnSwitch.setVisibility(View.INVISIBLE);
            binding.btnAutoRoot.setVisibility(View.INVISIBLE);
            binding.btnLaunch.setVisibility(View.INVISIBLE);
            binding.btnFire.setVisibility(View.INVISIBLE);
            binding.btnSwitch.setSelected(false);
        }
    }

    // Shows the game controls in their initial state.
    private void showGameControls() {
        // Also resets every control image and unselects the switch, so a player seated later does
        // not see the previous mode.
        if (binding.btnRocker.getVisibility() != View.VISIBLE) {
            binding.btnRocker.setVisibility(View.VISIBLE);
            binding.btnSwitch.setVisibility(View.VISIBLE);
            binding.btnAutoRoot.setVisibility(View.VISIBLE);
            binding.btnAutoTime.setVisibility(View.GONE);
            binding.btnLaunch.setVisibility(View.VISIBLE);
            binding.btnFire.setVisibility(View.VISIBLE);
            ImageLoader.load(binding.btnSwitch, R.drawable.game_ic10_mgc4_switch_p);
            ImageLoader.load(binding.btnAuto, R.drawable.game_ic10_mgc5_auto_n);
            binding.btnLaunch.setImageResource(R.drawable.sl_mgc1);
            ImageLoader.load(binding.btnFire, R.drawable.game_ic10_mgc3_fire_n);
            binding.btnSwitch.setSelected(false);
        }
    }

    // Callback: rocker angle.
    @Override
    public void onAngleUpdate(Direction direction, Direction direction1, double v, int action) {
        // An action of -1 means release and sends -1 with active true. Otherwise the first
        // direction picks 0 to 3, and active is whether the second direction is not NO: for
        // example, UP with NO sends (1, false, seatIndex). Any other first direction changes
        // nothing.
        if (action == -1) {
            binding.btnRocker.setBackgroundResource(R.drawable.game_di);
            onDirectionCommand(-1, true, seatIndex);
        } else if (direction == Direction.UP) {
            binding.btnRocker.setBackgroundResource(R.drawable.game_dit);
            onDirectionCommand(1, direction1 != Direction.NO, seatIndex);
        } else if (direction == Direction.DOWN) {
            binding.btnRocker.setBackgroundResource(R.drawable.game_dib);
            onDirectionCommand(0, direction1 != Direction.NO, seatIndex);
        } else if (direction == Direction.LEFT) {
            binding.btnRocker.setBackgroundResource(R.drawable.game_dil);
            onDirectionCommand(2, direction1 != Direction.NO, seatIndex);
        } else if (direction == Direction.RIGHT) {
            binding.btnRocker.setBackgroundResource(R.drawable.game_dir);
            onDirectionCommand(3, direction1 != Direction.NO, seatIndex);
        }
    }

    @Override
    public View createContentView() {
        binding = ActivityGameMgcBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // Hardware volume keys then adjust the music stream that the game sounds use.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        soundPlayer = new SoundPlayer(this, R.raw.bgm_key, 0, R.raw.bgm_score);

        // BG image
        ImageLoader.load(binding.ivImageTop, R.drawable.game_zw_mgc);
        ImageLoader.load(binding.ivImageBottom, R.drawable.game_zw_mgc);

        // User area
        binding.userHeadBr.setVisibility(View.INVISIBLE);
        binding.userHead.setVisibility(View.INVISIBLE);
        binding.userHeadDefault.setVisibility(View.VISIBLE);
        ImageLoader.load(binding.userHeadDefault, R.drawable.ic_head);
        binding.userName.setTextValue(getString(R.string.game_wait_start));
        binding.userLvIv.setVisibility(View.GONE);
        binding.userLvTv.setVisibility(View.GONE);
        binding.userDisembark.setVisibility(View.GONE);

        // Until updatePlayer reports a seat, only the open-seat area is offered; both countdown
        // views start hidden.
        binding.unStartCoinRoot.setVisibility(View.VISIBLE);
        binding.unNotCoinRoot.setVisibility(View.GONE);
        binding.unExitRoot.setVisibility(View.GONE);
        binding.exitRoot.setVisibility(View.GONE);

        // Control area
        hideGameControls();

        binding.visitorRvHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        visitorAdapter = new VisitorHeadAdapter();
        binding.visitorRvHead.setAdapter(visitorAdapter);

        binding.userRvHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        userAdapter = new UserHeadAdapter();
        binding.userRvHead.setAdapter(userAdapter);

        binding.btnCardNum.setVisibility(View.GONE);

        setupGiftBanner(getHeadBanner(), binding.giftDeposit);

        // Gift animation.
        binding.animRoot.setVisibility(View.GONE);
        // 255 * 0.8f is 204.0, cast to 204 for the controls; 255 * 0.7f is 178.5, truncated to 178
        // for the gift popup images.
        binding.btnFire.setImageAlpha((int) (255 * 0.8f));
        binding.btnAuto.setImageAlpha((int) (255 * 0.8f));
        binding.btnAutoTime.setAlpha(0.8f);
        binding.btnLaunch.setImageAlpha((int) (255 * 0.8f));
        binding.btnSwitch.setImageAlpha((int) (255 * 0.8f));
        binding.exitRoot.setAlpha(0.8f);
        binding.animImage.setImageAlpha((int) (255 * 0.7f));
        binding.animLottie.setImageAlpha((int) (255 * 0.7f));
        binding.animNum.setAlpha(0.7f);
        initGiftAnimation();

        binding.tzDateIv.setVisibility(View.GONE);
        binding.tzDateRoot.setVisibility(View.GONE);
        binding.tzDateIv.setSelected(false);
        binding.tzDateRoot.setSelected(false);
        bindTzListeners(binding.tzDate, binding.tzDateRoot, binding.tzDateIv);

        // Administrator.
        binding.btnAdmin.setVisibility(App.getSession().isAdmin ? View.VISIBLE : View.INVISIBLE);
        binding.btnAdmin.setOnClickListener(this::onAdminClick);

        // Both branches hide lotteryTv; the enabled branch only loads the icon.
        if (!App.getSession().isGameEnabled(0)) {
            binding.lotteryTv.setVisibility(View.GONE);
            binding.lotteryIv.setVisibility(View.GONE);
        } else {
            binding.lotteryTv.setVisibility(View.GONE);
            ImageLoader.load(binding.lotteryIv, R.drawable.lottery_iv);
        }

        binding.lotteryIv.setOnClickListener(this::onLotteryClick);

        // false means expanded. This call runs after the lottery setup above and follows the same
        // lottery switch.
        setPlayerPanelVisible(false);

        binding.btnCleanMore.setOnClickListener(this::onLayoutToggleClick);

        // Exit room.
        binding.ivClose.setOnClickListener(this::onExitClick);

        binding.tipTextClose.setOnClickListener(this::hideVisitorTip);

        binding.nofStopClose.setOnClickListener(this::hideUserTip);

        binding.btnCard.setOnClickListener(this::onSendClick);

        // Audio settings.
        binding.btnAudio.setOnClickListener(this::onShareDialogClick);

        // Feedback.
        binding.btnRepair.setOnClickListener(this::onFeedbackClick);

        binding.btnCollect.setOnClickListener(this::onSoulCardClick);

        // Rules.
        binding.btnTutorial.setOnClickListener(this::onRuleClick);

        // The coin area opens the deposit flow with tab -1 and the score area with tab 0.
        binding.dataCoinRoot.setOnClickListener(this::onDepositMinusClick);

        binding.dataScoreRoot.setOnClickListener(this::onDepositPlusClick);

        // When the spectator card timer ends, onCardTimerStop may close the screen.
        binding.unExitRoot.setStopTimerListener(this::onCardTimerStop);

        // Rocker callback.
        binding.btnRocker.setAngleUpdateListener(this);

        binding.btnSwitch.setOnClickListener(this::onSwitchClick);

        // Long press.
        initLongImageListener();

        // Auto time.
        initAutoTimer();

        binding.btnFire.setOnClickListener(this::onFireClick);

        binding.unStartCoinRoot.setOnClickListener(this::onAutoClick);

        binding.userDisembark.setOnClickListener(this::onVisitorClick);

        // When the countdown ring expires, onTimerStop starts the next leave sequence.
        binding.exitRoot.setStopTimerListener(this::onTimerStop);

        binding.exitRoot.setOnClickListener(this::onBgmClick);
    }

    /**
     * Stores hd and bgm in the session as gameListMode and gameBtnMode; the latter gates the sound
     * in stopBgm. The record mode changes only on a switch: a stored gameBgMode of 0 with a new
     * mode of 1 sets record mode 1, and a nonzero stored mode with a new mode of 0 sets 0. Setting
     * 1 twice in a row calls nothing.
     */
    public void onRoomConfigured(Dialog dialog, int mode, int hd, int bgm) {
        App.getSession().gameListMode = hd;
        App.getSession().gameBtnMode = bgm;
        if (App.getSession().gameBgMode == 0) {
            App.getSession().gameBgMode = mode;
            if (mode == 1) {
                GameRtcManager.getInstance().setRecordMode(1);
            }
        } else {
            App.getSession().gameBgMode = mode;
            if (mode == 0) {
                GameRtcManager.getInstance().setRecordMode(0);
            }
        }
    }

    /**
     * Empty synchronized hook, called 2500 ms after startCountdown with its func value.
     */
    public synchronized void onTimerTick(int index) {
    }

    private void initAutoTimer() {
        // The click goes to the root area, not to btnAutoTime itself.
        binding.btnAutoTime.setup(600, "", getString(R.string.game_zero_time));
        binding.btnAutoRoot.setOnClickListener(this::onAutoPlayClick);
        // Automatic timer monitoring.
        binding.btnAutoTime.setAutoTimerListener(new TimeAutoView.AutoTimerListener() {
            @Override
            public void onStart() {
                // While auto runs, the launch button is disabled and driven by startAuto; onStop
                // reverses each step.
                binding.btnLaunch.setEnabled(false);
                ImageLoader.load(binding.btnAuto, R.drawable.game_ic10_mgc5_auto_p);
                binding.btnLaunch.startAuto();
                binding.btnAutoTime.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStop() {
                binding.btnLaunch.setEnabled(true);
                ImageLoader.load(binding.btnAuto, R.drawable.game_ic10_mgc5_auto_n);
                binding.btnLaunch.stopAuto();
                binding.btnAutoTime.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onFrame(Bitmap bitmap) {
        // Saves the frame under the current screenshotName, using rootLayout, and uploads it only
        // when a path comes back. Any exception is printed and that frame is dropped.
        try {
            String path = AppUtils.saveFrame(this, screenshotName, bitmap, binding.rootLayout);
            if (!TextUtils.isEmpty(path)) {
                uploadScreenshot(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLongImageListener() {
        binding.btnLaunch.setOnGameLongEventListener(new MgcLongImageView.OnGameLongEventListener() {
            @Override
            public void onPressStart() {
                // The ring is reset on a press only in default mode (timerMode 0), so a countdown
                // sized by a pending score keeps running while the player presses.
                if (timerMode == 0) {
                    binding.exitRoot.reset();
                }
            }

            @Override
            public void onPrimaryAction(boolean longPress) {
                // A press that is not a long press ends auto play first; none of the three actions
                // is forwarded while seatIndex is -1.
                if (!longPress) {
                    hideAutoView();
                }
                if (seatIndex != -1) {
                    onLongImageAction(1);
                }
            }

            @Override
            public void onSecondaryAction(boolean longPress) {
                if (!longPress) {
                    hideAutoView();
                }
                if (seatIndex != -1) {
                    onLongImageAction(2);
                }
            }

            @Override
            public void onReleaseAction(boolean longPress) {
                if (!longPress) {
                    hideAutoView();
                }
                if (seatIndex != -1) {
                    onLongImageAction(0);
                }
            }
        });
    }

    private void initGiftAnimation() {
        try {
            // Plays only progress 0.7 to 1.0 of the asset. Ending calls dismissGiftAnimation and
            // cancelling hides the root, while the two-argument overloads defer to the interface
            // defaults, which call the one-argument forms. Setup errors are printed and ignored.
            binding.animLottie.setMinAndMaxProgress(0.7f, 1.0f);
            binding.animLottie.setRenderMode(RenderMode.HARDWARE);
            binding.animLottie.setAnimation(ANIM_ASSET);
            binding.animLottie.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    dismissGiftAnimation();
                }

                @Override
                public void onAnimationStart(Animator animation, boolean isReverse) {
                    Animator.AnimatorListener.super.onAnimationStart(animation, isReverse);
                }

                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    Animator.AnimatorListener.super.onAnimationEnd(animation, isReverse);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    binding.animRoot.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Dismisses every showing dialog field and any gift popup, so none stays on the paused
        // screen; the wifi view resumes in onResume.
        super.onPause();
        binding.ivWifi.pause();

        if (leaveDialog != null && leaveDialog.isShowing()) {
            leaveDialog.dismiss();
        }
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (giftDialog2 != null && giftDialog2.isShowing()) {
            giftDialog2.dismiss();
        }
        if (inviteDialog != null && inviteDialog.isShowing()) {
            inviteDialog.dismiss();
        }
        if (depositDialog != null && depositDialog.isShowing()) {
            depositDialog.dismiss();
        }
        dismissGiftAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.ivWifi.resume();
    }

    @Override
    public void onDestroy() {
        // Dialogs get onDestroy even if they were never shown, and they are handled before the
        // binding check because they do not use it.
        super.onDestroy();

        if (leaveDialog != null) {
            leaveDialog.onDestroy();
        }

        if (tipDialog != null) {
            tipDialog.onDestroy();
        }
        if (giftDialog2 != null) {
            giftDialog2.onDestroy();
        }
        if (inviteDialog != null) {
            inviteDialog.onDestroy();
        }
        if (depositDialog != null) {
            depositDialog.onDestroy();
        }

        if (binding == null) return;

        binding.ivWifi.release();
        binding.btnAutoTime.release();
        binding.exitRoot.release();
        binding.unExitRoot.release();
        binding.visitorRvMsg.release();
        binding.tzDate.release();
    }

    @Override
    public void onBackPressed() {
        // A seated player must go through the leave dialog; spectators leave directly.
        if (isSeatedByMe()) {
            showLeaveDialog(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Fire, auto and ring clicks call this before their hooks, so the click sound comes before the
     * command.
     */
    public void stopBgm() {
        // Plays soundPlayer, and only when gameBtnMode is 0 and the player exists.
        if (App.getSession().gameBtnMode == 0 && soundPlayer != null) {
            soundPlayer.play();
        }
    }

    public void showInviteDialog() {
        // Reuses one InviteDialog built with gameName; its send callback forwards the text with
        // seatIndex through sendMessage.
        if (inviteDialog == null) {
            inviteDialog = new InviteDialog(this, gameName, this::sendMessage);
        }

        if (!inviteDialog.isShowing()) {
            inviteDialog.show();
        }
    }

    private void sendMessage(String text) {
        GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildPowderCoinRequest(seatIndex, text));
    }

    private void showCountdownView() {
        // Runs only while the ring is hidden. A pendingScore of 0 gives max 90 and timerMode 0;
        // otherwise, for example, a pendingScore of 40 sets maxScore and the max to 40 and
        // timerMode to 1. pendingScore is zeroed either way, so the next show falls back to 90.
        if (binding.exitRoot.getVisibility() != View.VISIBLE) {
            if (pendingScore == 0) {
                binding.exitRoot.setMax(DEFAULT_MAX);
                timerMode = 0;
            } else {
                maxScore = pendingScore;
                binding.exitRoot.setMax(pendingScore);
                timerMode = 1;
            }
            pendingScore = 0;
            binding.exitRoot.reset();
            binding.exitRoot.setVisibility(View.VISIBLE);
            binding.exitRoot.start();
        }
    }

    public void hideCountdownView() {
        if (binding.exitRoot.getVisibility() == View.VISIBLE) {
            // With timerMode back at 0, a later onTimerStop does not shrink the max to 15.
            timerMode = 0;
            binding.exitRoot.reset();
            binding.exitRoot.setVisibility(View.GONE);
            binding.exitRoot.stop();
        }
    }

    public void hideTimerView() {
        // Rewinds the card timer but leaves it on screen.
        if (binding.unExitRoot.getVisibility() == View.VISIBLE) {
            binding.unExitRoot.reset();
        }
    }

    public void showCardView(int cardState) {
        // The card timer starts only when it was GONE, so repeated calls do not restart it; a
        // nonzero cardState calls clampCountdown on every call.
        if (binding.unExitRoot.getVisibility() == View.GONE) {
            binding.unExitRoot.setVisibility(View.VISIBLE);
            binding.unExitRoot.start();
        }
        if (cardState != 0) {
            binding.unExitRoot.clampCountdown();
        }
    }

    public void hideCardView() {
        if (binding.unExitRoot.getVisibility() == View.VISIBLE) {
            binding.unExitRoot.setVisibility(View.GONE);
            binding.unExitRoot.stop();
        }
    }

    // Auto play is available to admins and to VIP level 6 and above.
    private void onAutoPlayClick(View view) {
        // Repeated fast taps are ignored before the rank check.
        if (AppUtils.isFastClick()) {
            return;
        }
        // For example, rankId 5 without admin only gets the toast.
        if (App.getSession().isAdmin || App.getSession().rankId >= 6) {
            binding.btnAutoTime.start();
        } else {
            showToast(getString(R.string.game_auto_vip));
        }
    }

    public void hideAutoView() {
        // Hides and stops the timer only while it is visible, and puts the idle auto icon back
        // itself.
        if (binding.btnAutoTime.getVisibility() == View.VISIBLE) {
            binding.btnAutoTime.setVisibility(View.GONE);
            binding.btnAutoTime.stop();
            ImageLoader.load(binding.btnAuto, R.drawable.game_ic10_mgc5_auto_n);
        }
    }

    public void onCardTimerStop() {
        // When the card timer ends, logged-in non-admin spectators leave the screen; players,
        // admins and logged-out users stay.
        hideCardView();
        if (!isSeatedByMe() && !App.getSession().isAdmin && App.getSession().isLogin()) {
            finish();
        }
    }

    @Override
    public void onTzTaskFinished() {
        // A seated player is routed to the leave dialog through onBackPressed.
        if (isSeatedByMe()) {
            onBackPressed();
        }
    }

    @Override
    public synchronized void onGiftResult(int tabIndex) {
        // Builds the deposit dialog once, with a label format picked by game type 1, 9 or any
        // other, plus gameName and roomNum, and ties its dismissal to onDepositClosed. While it is
        // not showing, the ring is rewound and tabIndex goes to setPageTarget.
        if (depositDialog == null) {
            if (GameRoomClient.getGameInstance().getGameType() == 1) {
                depositDialog = new DepositDialog(this, false, String.format("游戏_万圣夜_%s", gameName), roomNum);
            } else if (GameRoomClient.getGameInstance().getGameType() == 9) {
                depositDialog = new DepositDialog(this, false, String.format("游戏_猎鸟_%s", gameName), roomNum);
            } else {
                depositDialog = new DepositDialog(this, false, String.format("游戏_虫虫_%s", gameName), roomNum);
            }
            depositDialog.setOnDismissListener(this::onDepositDismiss);
        }
        if (!depositDialog.isShowing()) {
            hideCountdown();
            depositDialog.setPageTarget(tabIndex);
        }
    }

    public void hideCountdown() {
        // Only rewinds. Unlike hideCountdownView, it keeps the ring visible and leaves timerMode
        // unchanged.
        if (binding.exitRoot.getVisibility() == View.VISIBLE) {
            binding.exitRoot.reset();
        }
    }

    public synchronized void showScoreDialog(ScoreCoinBean scoreCoinBean) {
        // Checks run in order. A non-empty mac that differs from the client token only shows a
        // toast. The leave dialog is closed next, and a finishing activity or a dareFlag of 1 or 2
        // stops before any result dialog.
        if (!TextUtils.isEmpty(scoreCoinBean.mac) && !TextUtils.equals(scoreCoinBean.mac, GameRoomClient.getGameInstance().getToken())) {
            showToast(getString(R.string.game_stop_tip1));
            return;
        }
        if (leaveDialog != null && leaveDialog.isShowing()) {
            leaveDialog.dismiss();
        }
        if (isFinishing()) {
            return;
        }
        if (scoreCoinBean.dareFlag == 1 || scoreCoinBean.dareFlag == 2) {
            return;
        }
        // The ContributionDialog is created once and shown only if it is not already visible.
        if (giftDialog2 == null) {
            giftDialog2 = new ContributionDialog(this, false, this::onGiftDismiss);
        }
        if (!giftDialog2.isShowing()) {
            giftDialog2.showScoreCoin(scoreCoinBean);
        }
    }

    private void onGiftDismiss(Dialog dialog) {
        // Closing the result dialog ends auto play through onAutoStop before dismissing.
        onAutoStop();
        dialog.dismiss();
    }

    public boolean checkNetworkAndGame() {
        // Checks the network first, then the room connection. Each failure shows its own toast, so
        // callers only test the return value.
        if (!AppUtils.isNetworkAvailable()) {
            showToast(getString(R.string.network_error));
            return false;
        }
        if (!GameRoomClient.getGameInstance().isConnected()) {
            showToast(getString(R.string.game_open));
            return false;
        }
        return true;
    }

    private synchronized void startCountdown(int func) {
        // Creates the leave dialog without showing it (showLeaveDialog with 1) so showTipWithValue
        // has a target. prepareRound(NORMAL) then takes a new screenshot name and frame listener,
        // and onTimerTick gets func 2500 ms later via the ring. func is 1 from the leave confirm
        // and 2 from ring expiry.
        if (leaveDialog == null) {
            showLeaveDialog(1);
        }
        if (leaveDialog != null) {
            leaveDialog.showTipWithValue("1000");
        }
        prepareRound(GAME_STATE_NORMAL);
        binding.exitRoot.postDelayed(() -> onCountdownTick(func), 2500);
    }

    private void onCountdownTick(int index) {
        onTimerTick(index);
    }

    public void onTimerStop() {
        // Auto play stops first. If the ring is showing, the network and room are up and no leave
        // dialog is open, the ring hides and a new sequence starts with func 2.
        hideAutoView();
        if (binding.exitRoot.getVisibility() == View.VISIBLE
                && AppUtils.isNetworkAvailable()
                && GameRoomClient.getGameInstance().isConnected()) {
            if (leaveDialog == null || !leaveDialog.isShowing()) {
                binding.exitRoot.setVisibility(View.INVISIBLE);
                binding.exitRoot.stop();
                startCountdown(2);
                return;
            }
        }
        // Otherwise the ring is rewound, and custom mode first drops its max to 15.
        if (timerMode == 1) {
            binding.exitRoot.setMax(DEFAULT_MIN);
        }
        binding.exitRoot.reset();
    }

    public void clearPendingFlag() {
        // Clears the flag without running the hooks that resetPending would run.
        if (pendingFlag != 0) {
            pendingFlag = 0;
        }
    }

    public void resetPending() {
        // Runs only while pendingFlag is set and clears it first, so it fires once per flag. With
        // a pendingScore of 0, onAutoStop runs unless the client token is empty and the session is
        // admin; with a pending score, onTimerStopFire runs instead.
        if (pendingFlag == 0) return;

        pendingFlag = 0;

        if (pendingScore == 0) {
            if (!TextUtils.isEmpty(GameRoomClient.getGameInstance().getToken())) {
                onAutoStop();
            } else if (!App.getSession().isAdmin) {
                onAutoStop();
            }
        } else {
            onTimerStopFire();
        }
    }

    private void onLayoutToggleClick(View v) {
        if (AppUtils.isFastClick()) return;
        // A selected btnCleanMore means collapsed, so each click inverts the panel.
        boolean collapse = !binding.btnCleanMore.isSelected();
        setPlayerPanelVisible(collapse);
    }

    /**
     * Shows or hides the corner widgets around the game view.
     */
    public void setPlayerPanelVisible(boolean isCollapse) {
        if (!isCollapse) {
            // Restore: show all corner buttons.
            binding.btnCleanMore.setSelected(false);
            ImageLoader.load(binding.btnCleanMore, R.drawable.game_ic15);
            binding.visitorRvMsg.hidden = false;
            binding.visitorRvMsg.setVisibility(View.VISIBLE);

            // Restores the head list or the refuse-watch view according to layoutMode instead of
            // forcing the list.
            updateLayoutMode();

            binding.btnCard.setVisibility(View.VISIBLE);
            // The card count comes back only when it has text.
            binding.btnCardNum.setVisibility(TextUtils.isEmpty(binding.btnCardNum.getTextNull()) ? View.GONE : View.VISIBLE);
            binding.btnTutorial.setVisibility(View.VISIBLE);
            binding.btnRepair.setVisibility(View.VISIBLE);
            binding.btnAudio.setVisibility(View.VISIBLE);
            binding.btnCollect.setVisibility(View.VISIBLE);
            binding.lotteryIv.setVisibility(App.getSession().isGameEnabled(0) ? View.VISIBLE : View.GONE);
            // The lottery count stays hidden when it is empty or "0".
            if (TextUtils.isEmpty(binding.lotteryTv.getTextNull()) || TextUtils.equals("0", binding.lotteryTv.getTextNull())) {
                binding.lotteryTv.setVisibility(View.GONE);
            } else {
                binding.lotteryTv.setVisibility(View.VISIBLE);
            }
            // The selected state on giftBanner, giftDeposit and the tz views marks which optional
            // widgets are in use. Only those are shown or hidden, and tzDateIv takes precedence
            // over tzDateRoot.
            if (binding.giftBanner.isSelected()) {
                binding.giftBanner.setVisibility(View.VISIBLE);
            }
            if (binding.giftDeposit.isSelected()) {
                binding.giftDeposit.setVisibility(View.VISIBLE);
            }
            if (binding.tzDateIv.isSelected()) {
                binding.tzDateIv.setVisibility(View.VISIBLE);
            } else if (binding.tzDateRoot.isSelected()) {
                binding.tzDateRoot.setVisibility(View.VISIBLE);
            }
        } else {
            // Collapsed: keep only essentials.
            binding.btnCleanMore.setSelected(true);
            ImageLoader.load(binding.btnCleanMore, R.drawable.game_ic16);
            // The hidden flag on visitorRvMsg is kept in step with its visibility.
            binding.visitorRvMsg.hidden = true;
            binding.visitorRvMsg.setVisibility(View.GONE);

            binding.visitorRvHead.setVisibility(View.GONE);
            binding.btnCard.setVisibility(View.GONE);
            binding.btnCardNum.setVisibility(View.GONE);
            binding.btnTutorial.setVisibility(View.GONE);
            binding.btnRepair.setVisibility(View.GONE);
            binding.btnAudio.setVisibility(View.GONE);
            binding.btnCollect.setVisibility(View.GONE);
            binding.lotteryIv.setVisibility(View.GONE);
            binding.lotteryTv.setVisibility(View.GONE);
            if (binding.giftBanner.isSelected()) {
                binding.giftBanner.setVisibility(View.GONE);
            }
            if (binding.giftDeposit.isSelected()) {
                binding.giftDeposit.setVisibility(View.GONE);
            }
            if (binding.tzDateIv.isSelected()) {
                binding.tzDateIv.setVisibility(View.GONE);
            } else if (binding.tzDateRoot.isSelected()) {
                binding.tzDateRoot.setVisibility(View.GONE);
            }
        }
    }

    public void registerListeners() {
        // Binds the video renderer in the stored gameBgMode with onSwitchResult as its callback,
        // then attaches this activity to GameRtcManager.
        GameRtcManager.getInstance().bindRenderer(App.getSession().gameBgMode, binding.surfaceView, this::onSwitchResult);
        GameRtcManager.getInstance().attach(this);
    }

    private void onExitClick(View v) {
        if (AppUtils.isFastClick()) {
            return;
        }
        onBackPressed();
    }

    public void setLayoutMode(int mode) {
        // Mode 0 shows the visitor head list and any other value shows the refuse-watch view; the
        // value is stored so setPlayerPanelVisible can restore the choice.
        layoutMode = mode;
        updateLayoutMode();
    }

    private void updateLayoutMode() {
        if (layoutMode == 0) {
            binding.visitorRefuseWatch.setVisibility(View.INVISIBLE);
            binding.visitorRvHead.setVisibility(View.VISIBLE);
        } else {
            binding.visitorRefuseWatch.setVisibility(View.VISIBLE);
            binding.visitorRvHead.setVisibility(View.GONE);
        }
    }

    private void onAdminClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        new AdminDialog(this).showDialog();
    }

    private void hideVisitorTip(View v) {
        binding.tipTextRoot.setVisibility(View.GONE);
    }

    private void onSendClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        // Only the seated player can use this; it forwards to onFireAction(true).
        if (!isSeatedByMe()) {
            return;
        }
        onFireAction(true);
    }

    private void onRuleClick(View v) {
        if (AppUtils.isFastClick()) {
            return;
        }
        // The rule page is chosen by the current game type.
        new WebDialog(this).loadPageByCode(GameRoomClient.getGameInstance().getGameType());
    }

    private void onDepositMinusClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        onGiftResult(-1);
    }

    private void onDepositPlusClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        onGiftResult(0);
    }

    private void onShareDialogClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        // The chosen settings come back through onRoomConfigured.
        new AudioSettingDialog(this, false).allShow(this::onRoomConfigured);
    }

    private void onSoulCardClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        new SoulCardDialog(this, false).requestSoulCards();
    }

    private void onFeedbackClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        // Feedback is accepted only from the seated player and is sent with roomNum and seatIndex.
        if (!isSeatedByMe()) {
            return;
        }
        new FeedbackDialog(this, false).openReport(roomNum, seatIndex);
    }

    private void hideUserTip(View v) {
        binding.nofStopRoot.setVisibility(View.GONE);
    }

    private void onVisitorClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        // userDisembark is visible only to the seated player, so only that user reaches the leave
        // dialog here.
        showLeaveDialog(0);
    }

    private void onAutoClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        // A tap on the open-seat area plays the click sound, then calls onAutoStop.
        stopBgm();
        onAutoStop();
    }

    private void onFireClick(View view) {
        // There is no fast-click guard, so every tap plays the sound and reaches onFireCommand.
        stopBgm();
        onFireCommand();
    }

    private void onBgmClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        stopBgm();
        onBgmStart();
    }

    private void onSwitchClick(View view) {
        // Refused while the auto timer is both active and running. The button is disabled for 2000
        // ms after each toggle. Selected means secondary mode with the sl_mgc launch image;
        // unselected means primary mode with sl_mgc1.
        if (binding.btnAutoTime.isActive() && binding.btnAutoTime.isRunning()) {
            showToast(getString(R.string.game_auto_tip));
            return;
        }
        binding.btnSwitch.setEnabled(false);
        if (binding.btnSwitch.isSelected()) {
            binding.btnSwitch.setSelected(false);
            ImageLoader.load(binding.btnSwitch, R.drawable.game_ic10_mgc4_switch_p);
            binding.btnLaunch.setImageResource(R.drawable.sl_mgc1);
        } else {
            binding.btnSwitch.setSelected(true);
            ImageLoader.load(binding.btnSwitch, R.drawable.game_ic10_mgc4_switch_n);
            binding.btnLaunch.setImageResource(R.drawable.sl_mgc);
        }
        binding.btnSwitch.postDelayed(this::enableSwitch, 2000);
    }

    private void enableSwitch() {
        binding.btnSwitch.setEnabled(true);
    }

    public BannerViewPager<GiftNewUserBean> getHeadBanner() {
        return binding.giftBanner;
    }

    private void onDepositDismiss(DialogInterface dialog) {
        onDepositClosed();
    }

    // Compresses the captured frame before handing it to onScreenshotReady.
    private void uploadScreenshot(String path) {
        // Luban leaves files under 100 KB uncompressed. On error the saved file itself is passed
        // on, so onScreenshotReady gets a file either way.
        Luban.with(this).ignoreBy(100).load(path).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                onScreenshotReady(file);
            }

            @Override
            public void onError(Throwable e) {
                onScreenshotReady(new File(path));
            }
        }).launch();
    }

    private void onLotteryClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        // Forwards to onLotteryHidden(true).
        onLotteryHidden(true);
    }

    private void registerFrameListener() {
        // Removing first keeps this activity from being registered twice when rounds start in
        // quick succession. A failing remove is printed and the add still runs, with a 1.0f scale
        // for full-size frames.
        try {
            binding.surfaceView.removeFrameListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.surfaceView.addFrameListener(this, 1.0f);
    }
}
