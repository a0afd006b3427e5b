/*
 * Presents a reward popup whose title, amount, icon and buttons are filled in by one of several
 * show methods. Each show method records a state code and then plays a looping Lottie animation.
 * onCreate inflates the binding, captures the layout's coin text size and wires both buttons to
 * onClick. Clicks are routed by state: only state 0, set by showTaskResult, calls the stored
 * listener, and every state dismisses. dismiss also cancels the animation.
 */
package com.jalnevik.jswj.dialog.other;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.airbnb.lottie.RenderMode;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.adventure.TaskBean;
import com.jalnevik.jswj.bean.user.MailBoxReceiveBean;
import com.jalnevik.jswj.databinding.DialogOtherGxBinding;
import com.jalnevik.jswj.utils.AppUtils;

import mvp.BaseDialog;

public class RewardDialog extends BaseDialog implements View.OnClickListener {
    // 当前展示类型，决定按钮点击后的处理
    private int state = 0;
    /**
     * Set only by showTaskResult and called from onRightButton in state 0; the other show methods
     * leave whatever listener was stored before.
     */
    private OnConfirmListener listener;
    public int taskId;
    /**
     * Set to 2 when showTaskResult received remain == 3, which also shows the retry button, and to
     * 0 otherwise.
     */
    public int retryMode;
    public DialogOtherGxBinding binding;
    // Layout text size of tvCoin in px, restored by every show method except showItemReward
    private float coinTextSize;

    /**
     * State 4: coin icon, only the confirm button, and the score shown with a plus prefix, e.g.
     * "15" becomes "+15".
     */
    public void showPearlExpect(String score) {
        state = 4;
        // show() must come first: on the first display it runs onCreate, which creates binding;
        // before that, binding is null and the lines below would fail.
        if (!isShowing()) {
            show();
        }
        binding.tvLeft.setVisibility(View.VISIBLE);
        binding.tvRight.setVisibility(View.GONE);

        binding.tvTitle.setTextValue(getResString(R.string.adventure_knapsack_pearl_expect_tip4));
        binding.tvLeft.setTextValue(getResString(R.string.confirm));
        // Restores the layout size, because showItemReward may have shrunk tvCoin on an earlier
        // use of this same dialog instance.
        binding.tvCoin.setTextSize(TypedValue.COMPLEX_UNIT_PX, coinTextSize);
        binding.tvCoin.setTextValue(String.format("+%s", score));
        ImageLoader.load(binding.ivCoin, R.drawable.zc_coin);

        // Animation failures are only logged, so the popup still displays its texts and buttons.
        try {
            binding.animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * State 5: the same layout as showPearlExpect, but with the success title.
     */
    public void showSuccessReward(String score) {
        state = 5;
        if (!isShowing()) {
            show();
        }
        binding.tvLeft.setVisibility(View.VISIBLE);
        binding.tvRight.setVisibility(View.GONE);

        binding.tvTitle.setTextValue(getResString(R.string.adventure_suc2));
        binding.tvLeft.setTextValue(getResString(R.string.confirm));
        binding.tvCoin.setTextSize(TypedValue.COMPLEX_UNIT_PX, coinTextSize);
        binding.tvCoin.setTextValue(String.format("+%s", score));
        ImageLoader.load(binding.ivCoin, R.drawable.zc_coin);

        try {
            binding.animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * State 3: rewardType 1 shows the coin icon, and any other value shows the score icon.
     */
    public void showMailReward(MailBoxReceiveBean receiveBean) {
        state = 3;
        if (!isShowing()) {
            show();
        }
        binding.tvRight.setVisibility(View.GONE);
        binding.tvLeft.setVisibility(View.VISIBLE);

        binding.tvTitle.setTextValue(getResString(R.string.adventure_suc2));
        binding.tvLeft.setTextValue(getResString(R.string.confirm));
        binding.tvCoin.setTextSize(TypedValue.COMPLEX_UNIT_PX, coinTextSize);
        binding.tvCoin.setTextValue(String.format("+%s", receiveBean.rewardScore));
        if (receiveBean.rewardType == 1) {
            ImageLoader.load(binding.ivCoin, R.drawable.zc_coin);
        } else {
            ImageLoader.load(binding.ivCoin, R.drawable.zc_score);
        }
        try {
            binding.animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * State 0: the only mode that stores a listener and may show the retry button; taskId and
     * retryMode are kept in public fields for the listener to read.
     */
    public void showTaskResult(TaskBean bean, int taskId, int remain, OnConfirmListener listener) {
        state = 0;
        this.listener = listener;
        this.taskId = taskId;
        if (!isShowing()) {
            show();
        }
        // The retry button appears only when remain is exactly 3; e.g. remain 2 hides it and sets
        // retryMode to 0.
        if (remain == 3) {
            this.retryMode = 2;
            binding.tvRight.setVisibility(View.VISIBLE);
        } else {
            this.retryMode = 0;
            binding.tvRight.setVisibility(View.GONE);
        }

        binding.tvLeft.setVisibility(View.VISIBLE);
        binding.tvTitle.setTextValue(getResString(R.string.adventure_suc1));
        binding.tvLeft.setTextValue(getResString(R.string.confirm));
        binding.tvRight.setTextValue(getResString(R.string.adventure_task_again));
        binding.tvCoin.setTextSize(TypedValue.COMPLEX_UNIT_PX, coinTextSize);
        binding.tvCoin.setTextValue(String.format("+%s", bean.taskScore));

        if (bean.taskScoreType == 1) {
            ImageLoader.load(binding.ivCoin, R.drawable.zc_coin);
        } else {
            ImageLoader.load(binding.ivCoin, R.drawable.zc_score);
        }

        try {
            binding.animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * State 2: shows any icon resource and the raw count text, without the plus prefix.
     */
    public void showItemReward(int iconId, String countText) {
        state = 2;
        if (!isShowing()) {
            show();
        }
        binding.tvLeft.setVisibility(View.VISIBLE);
        binding.tvRight.setVisibility(View.GONE);

        binding.tvTitle.setTextValue(getResString(R.string.adventure_knapsack_pearl_expect_tip4));
        binding.tvLeft.setTextValue(getResString(R.string.confirm));
        // The one-argument setTextSize uses sp units, so the text becomes 8sp rather than the px
        // size captured in onCreate; every other show method restores that size.
        binding.tvCoin.setTextSize(8);
        binding.tvCoin.setTextValue(countText);
        ImageLoader.load(binding.ivCoin, iconId);

        try {
            binding.animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also state 3. With a null taskBean, todayCount is shown with the score icon; otherwise it
     * shows the same content as showTaskScore.
     */
    public void showTaskOrDefault(TaskBean taskBean, String todayCount) {
        state = 3;
        if (!isShowing()) {
            show();
        }
        binding.tvRight.setVisibility(View.GONE);
        binding.tvLeft.setVisibility(View.VISIBLE);

        binding.tvTitle.setTextValue(getResString(R.string.adventure_suc2));
        binding.tvLeft.setTextValue(getResString(R.string.confirm));
        binding.tvCoin.setTextSize(TypedValue.COMPLEX_UNIT_PX, coinTextSize);
        if (taskBean == null) {
            binding.tvCoin.setTextValue(String.format("+%s", todayCount));
            ImageLoader.load(binding.ivCoin, R.drawable.zc_score);
        } else {
            binding.tvCoin.setTextValue(String.format("+%s", taskBean.taskScore));
            if (taskBean.taskScoreType == 1) {
                ImageLoader.load(binding.ivCoin, R.drawable.zc_coin);
            } else {
                ImageLoader.load(binding.ivCoin, R.drawable.zc_score);
            }
        }
        try {
            binding.animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * State 1: the task score, with the coin icon when taskScoreType is 1 and the score icon
     * otherwise.
     */
    public void showTaskScore(TaskBean bean) {
        state = 1;
        if (!isShowing()) {
            show();
        }
        binding.tvRight.setVisibility(View.GONE);
        binding.tvLeft.setVisibility(View.VISIBLE);

        binding.tvTitle.setTextValue(getResString(R.string.adventure_suc2));
        binding.tvLeft.setTextValue(getResString(R.string.confirm));
        binding.tvCoin.setTextSize(TypedValue.COMPLEX_UNIT_PX, coinTextSize);
        binding.tvCoin.setTextValue(String.format("+%s", bean.taskScore));
        if (bean.taskScoreType == 1) {
            ImageLoader.load(binding.ivCoin, R.drawable.zc_coin);
        } else {
            ImageLoader.load(binding.ivCoin, R.drawable.zc_score);
        }
        try {
            binding.animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RewardDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogOtherGxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Captured once in px, before any show method can change it, so later calls can restore it
        // with COMPLEX_UNIT_PX.
        coinTextSize = binding.tvCoin.getTextSize();

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the smaller of the screen width and 350dp; e.g. a 1080px screen at density 3
        // gives min(1080, 1050) = 1050px, while a narrower screen uses its full width.
        params.width = Math.min(AppUtils.getScreenWidthPx(getContext()), getDimensionPixel(R.dimen.dimen_350dp));
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        ImageLoader.load(binding.ivImage, R.drawable.game_gx1);

        binding.tvLeft.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
        setupAnimation();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // binding is still null if the dialog is dismissed before it was ever created; cancelling
        // stops the infinitely repeating animation.
        try {
            if (binding != null) {
                binding.animationView.cancelAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetup() {

    }

    private void setupAnimation() {
        try {
            // With infinite repeats, the animation stops only through cancelAnimation in dismiss.
            binding.animationView.setRepeatCount(ValueAnimator.INFINITE);
            binding.animationView.setRenderMode(RenderMode.HARDWARE);
            // Loads the animation from the asset anim_gx.json; the listener attached below has
            // empty callbacks.
            binding.animationView.setAnimation("anim_gx.json");
            binding.animationView.addAnimatorListener(new Animator.AnimatorListener() {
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
     * Every state that the show methods can set dismisses, so the left button always just closes
     * the dialog.
     */
    private void onLeftButton() {
        if (state == 0) {
            dismiss();
        } else if (state == 1) {
            dismiss();
        } else if (state == 2) {
            dismiss();
        } else if (state == 3) {
            dismiss();
        } else if (state == 4) {
            dismiss();
        } else if (state == 5) {
            dismiss();
        }
    }

    /**
     * In state 0 the listener runs before dismiss, so it receives the dialog with taskId and
     * retryMode still set from showTaskResult.
     */
    private void onRightButton() {
        if (state == 0) {
            if (listener != null) {
                listener.onConfirm(this);
            }
            dismiss();
        } else if (state == 1) {
            dismiss();
        } else if (state == 2) {
            dismiss();
        } else if (state == 3) {
            dismiss();
        } else if (state == 4) {
            dismiss();
        } else if (state == 5) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; clicks on any other view are ignored.
        int ix = v.getId();
        if (ix == R.id.tv_left) {
            onLeftButton();
        } else if (ix == R.id.tv_right) {
            onRightButton();
        }
    }

    /**
     * Callback for the right, retry, button in the showTaskResult mode.
     */
    public interface OnConfirmListener {
        void onConfirm(RewardDialog dialog);
    }
}
