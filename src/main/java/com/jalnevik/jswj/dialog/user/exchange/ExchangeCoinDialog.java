/*
 * Shows a centred coin-reward popup that plays a Lottie animation and then closes itself. A caller
 * invokes showReward, which opens the dialog if needed, writes the amount into the coin text and
 * starts the animation. The animation's end listener and dismiss share the dismissAfterAnimation
 * flag, so the popup closes on its own only after a showReward call. The views are looked up in
 * onCreate, so showReward depends on onCreate having run.
 */
package com.jalnevik.jswj.dialog.user.exchange;

import android.animation.Animator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import mvp.BaseDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.RefreshView;

import util.ImageLoader;

public class ExchangeCoinDialog extends BaseDialog {

    public LottieAnimationView animationView;
    public RefreshView coinText;
    /**
     * Set only by showReward and cleared by dismiss and by the end listener, so each showReward
     * call produces at most one automatic close.
     */
    private boolean dismissAfterAnimation = false;

    public ExchangeCoinDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
    }

    @Override
    public void onSetup() {

    }

    /**
     * The amount is shown with an "x" prefix, so a title of "50" displays as "x50". Any exception
     * from the text update or the animation start is caught and printed, and the dialog stays
     * open.
     */
    public void showReward(final String title) {
        if (!isShowing())
            show();
        try {
            coinText.updateText(String.format("x%s", title));
            dismissAfterAnimation = true;
            animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // The flag is cleared before the animation is cancelled, so that if cancelling also ends
        // the animation, the end listener does not call dismiss a second time.
        dismissAfterAnimation = false;
        super.dismiss();
        try {
            if (animationView != null)
                animationView.cancelAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_coin);
        // 宽度不超过 350dp，居中显示
        final Window window = getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        // The width is whichever is smaller, the screen width or the 350dp dimension. For example,
        // if the screen is 1000 px wide and the dimension resolves to 1050 px, the width is 1000.
        wlp.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimen(R.dimen.dimen_350dp));
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        animationView = findViewById(R.id.animation_view);
        coinText = findViewById(R.id.tv_coin);
        ImageLoader.loadResource((ImageView) findViewById(R.id.iv_image), R.drawable.ic_user_img1);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(v));
        try {
            // A repeat count of 1 makes the clip play twice, so onAnimationEnd, and with it the
            // automatic close, fires only after the second pass.
            animationView.setRepeatCount(1);
            animationView.setRenderMode(RenderMode.HARDWARE);
            animationView.setAnimation("anim_coin.json");
            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (dismissAfterAnimation) {
                        dismissAfterAnimation = false;
                        dismiss();
                    }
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

    private void onConfirmClick(View view) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (animationView != null) {
                animationView.removeAllAnimatorListeners();
                animationView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
