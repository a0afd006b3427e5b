/*
 * Shows a non-cancelable result dialog with a score row, medal level and experience, a looping
 * Lottie animation and a countdown button. onCreate picks the vertical or horizontal layout, sizes
 * the window, binds the views and sets up the button labels by inRoom. The show methods open the
 * dialog, fill the values and start the countdown. A button tap or the countdown ending either
 * calls a callback, when inRoom is false, or dismisses and finishes the host activity. dismiss
 * stops the animation and timer.
 */
package com.jalnevik.jswj.dialog.game.gx;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.game.DeviceUserBaseBean;
import com.jalnevik.jswj.bean.game.ScoreCoinBean;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.TimeRefreshView;

import mvp.BaseDialog;
import callback.DialogCallback;

public class ContributionDialog extends BaseDialog {
    private DialogCallback exitCallback;
    /**
     * When set, it replaces dismissal on the close button and also runs when the countdown ends
     * outside a room.
     */
    private DialogCallback againCallback;
    /**
     * 默认进入房间
     */
    private boolean inRoom = true;
    /**
     * Read only in onCreate, so it must be set before the first show.
     */
    public boolean vertical;

    /**
     * Leaves againCallback null and inRoom true, so close dismisses and the countdown button exits
     * the room.
     */
    public ContributionDialog(@NonNull BaseActivity context,
                              boolean vertical,
                              DialogCallback exitCallback) {
        super(context, R.style.center_dialog);
        this.vertical = vertical;
        this.exitCallback = exitCallback;
    }

    public ContributionDialog(@NonNull BaseActivity context,
                              boolean inRoom,
                              boolean vertical,
                              DialogCallback againCallback,
                              DialogCallback exitCallback) {
        super(context, R.style.center_dialog);
        this.inRoom = inRoom;
        this.vertical = vertical;
        this.againCallback = againCallback;
        this.exitCallback = exitCallback;
    }

    /**
     * 关闭按钮
     */
    public RefreshView mTvClose;

    /**
     * 开始按钮
     */
    public TimeRefreshView mTvStart;

    /**
     * Bound in onCreate; null until the dialog is first shown.
     */
    public View ll_score;
    public RefreshView tv_score, tv_medal_lv, tv_medal;
    public LottieAnimationView animationView;

    private void showScoreInfo(String score, String level, String experience) {
        // Only an empty or exactly "0" score hides the row; level and experience are set either
        // way.
        if (TextUtils.isEmpty(score) || TextUtils.equals(score, "0")) {
            ll_score.setVisibility(View.GONE);
        } else {
            ll_score.setVisibility(View.VISIBLE);
            tv_score.setTextValue(score);
        }

        tv_medal_lv.setTextValue(level);
        tv_medal.setTextValue(experience);
        try {
            animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The loop set here only ends when dismiss cancels the animation.
     */
    private void setupAnimation() {
        try {
            // 设置循环播放：-1 表示无限循环
            animationView.setRepeatCount(-1);

            // 开启硬件加速
            animationView.setRenderMode(RenderMode.HARDWARE);

            // 设置assets文件夹中的JSON文件名
            animationView.setAnimation("anim_gx.json");

            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation, boolean isReverse) {
                    Animator.AnimatorListener.super.onAnimationStart(animation, isReverse);
                }

                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    Animator.AnimatorListener.super.onAnimationEnd(animation, isReverse);
                }

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * againCallback takes priority and the dialog stays open for it to handle; only without one
     * does close dismiss.
     */
    private void onCloseClick(View view) {
        if (againCallback != null) {
            againCallback.onAction(this);
            return;
        }
        dismiss();
    }

    private void onStartClick(View view) {
        if (!inRoom) {
            if (exitCallback != null) {
                exitCallback.onAction(this);
            }
            return;
        }
        // In a room it acts only while showing, and skips finishing an activity that is already
        // finishing.
        if (isShowing()) {
            dismiss();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Same flow as onStartClick, except that outside a room the countdown end calls againCallback
     * rather than exitCallback.
     */
    private void onTimerStop() {
        if (!inRoom) {
            if (againCallback != null) {
                againCallback.onAction(this);
            }
            return;
        }
        if (isShowing()) {
            dismiss();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private void onExitClick() {
        if (!inRoom) {
            if (exitCallback != null) {
                exitCallback.onAction(this);
            }
            return;
        }
        if (isShowing()) {
            dismiss();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void showScoreCoin(ScoreCoinBean data) {
        // show() must come first: on the first show it runs onCreate, which binds the views used
        // below.
        if (!isShowing()) {
            show();
        }
        mTvClose.setVisibility(View.GONE);
        mTvStart.setVisibility(View.VISIBLE);
        mTvStart.startTimer();
        showScoreInfo(data.score, data.level, data.experience);
    }

    public void showDeviceUser(DeviceUserBaseBean data) {
        if (!isShowing()) {
            show();
        }
        mTvClose.setVisibility(View.GONE);
        mTvStart.setVisibility(View.VISIBLE);
        mTvStart.startTimer();
        showScoreInfo(data.score, data.level, data.experience);
    }

    /**
     * Unlike the two methods above, it leaves the close button as it was.
     */
    public void showScoreCoinAnimated(ScoreCoinBean data) {
        if (!isShowing()) {
            show();
        }
        showScoreInfo(data.score, data.level, data.experience);
        mTvStart.setVisibility(View.VISIBLE);
        mTvStart.startTimer();
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The catch also covers a dismiss before onCreate, when mTvStart is still null.
        try {
            if (animationView != null) {
                animationView.cancelAnimation();
            }
            mTvStart.stopTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (vertical) {
            setContentView(R.layout.dialog_gx_v);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is the smaller of the screen width and 256dp, e.g. a 720 px screen with
            // 256dp at 768 px gives 720.
            params.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimenPixel(R.dimen.dimen_256dp));
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        } else {
            setContentView(R.layout.dialog_gx_h);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimenPixel(R.dimen.dimen_256dp));
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        // With back and outside touches disabled, only the buttons, the countdown or a dismiss
        // call close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        ll_score = findViewById(R.id.ll_score);
        animationView = findViewById(R.id.animation_view);
        tv_score = findViewById(R.id.tv_score);// 获得
        tv_medal_lv = findViewById(R.id.tv_medal_lv);// 奖牌等级
        tv_medal = findViewById(R.id.tv_medal);// 实时奖牌 / 奖牌场上游戏币
        mTvClose = findViewById(R.id.tv_close);
        mTvStart = findViewById(R.id.tv_start);

        ImageLoader.load(findViewById(R.id.iv_image), R.drawable.game_gx);
        setupAnimation();

        mTvClose.setOnClickListener(this::onCloseClick);
        if (!inRoom) {
            mTvStart.setup(true, 5, getString(R.string.game_again), getString(R.string.game_again1));
        } else {
            mTvStart.setup(true, 5, getString(R.string.game_exit_room_tip), getString(R.string.game_exit_room));
        }
        mTvStart.setOnClickListener(this::onStartClick);
        mTvStart.setStopTimerListener(this::onTimerStop);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the callbacks stops the dialog from referencing their owners after destruction.
        exitCallback = null;
        againCallback = null;
        mTvStart.release();
    }
}
