package com.jalnevik.jswj.dialog.act.gx;

import android.animation.Animator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import mvp.BaseDialog;
import util.ImageLoader;

import com.airbnb.lottie.RenderMode;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.act.ActBean;
import com.jalnevik.jswj.databinding.DialogActGxBinding;
import com.jalnevik.jswj.utils.AppUtils;

import java.util.List;

/**
 * Celebration dialog that shows up to five reward slots from a list of ActBean and loops a Lottie
 * animation while it is open. Back and outside touches cannot close it; only the confirm button
 * does.
 */
public class ActGxDialog extends BaseDialog {
    public DialogActGxBinding binding;

    public ActGxDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
    }

    @Override
    public void initPresenter() {

    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Returns null when the list is null or has no element at idx, so callers can skip empty slots
     * without range checks.
     */
    private ActBean getBeanAt(List<ActBean> beans, int idx) {
        return beans != null && beans.size() > idx ? beans.get(idx) : null;
    }

    /**
     * Only prepares the animation. Playback starts in showRewards and is cancelled in dismiss.
     */
    private void startAnimation() {
        try {
            // -1 is Lottie's infinite repeat count, so the animation loops until it is cancelled.
            binding.animationView.setRepeatCount(-1);
            binding.animationView.setRenderMode(RenderMode.HARDWARE);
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
     * Slots 0 to 2 live under main0Root and slots 3 and 4 under main1Root. main1Root is shown only
     * from four rewards up, and zero rewards hide both rows.
     */
    private void updateRewardVisibility(int rewardCount) {
        if (rewardCount == 0) {
            binding.main0Root.setVisibility(View.GONE);
            binding.main1Root.setVisibility(View.GONE);
            return;
        }
        if (rewardCount == 1) {
            binding.main0Root.setVisibility(View.VISIBLE);
            binding.main1Root.setVisibility(View.GONE);
            binding.cl0Root.setVisibility(View.VISIBLE);
            binding.cl1Root.setVisibility(View.GONE);
            binding.cl2Root.setVisibility(View.GONE);
            return;
        }
        if (rewardCount == 2) {
            binding.main0Root.setVisibility(View.VISIBLE);
            binding.main1Root.setVisibility(View.GONE);
            binding.cl0Root.setVisibility(View.VISIBLE);
            binding.cl1Root.setVisibility(View.VISIBLE);
            binding.cl2Root.setVisibility(View.GONE);
            return;
        }
        if (rewardCount == 3) {
            binding.main0Root.setVisibility(View.VISIBLE);
            binding.main1Root.setVisibility(View.GONE);
            binding.cl0Root.setVisibility(View.VISIBLE);
            binding.cl1Root.setVisibility(View.VISIBLE);
            binding.cl2Root.setVisibility(View.VISIBLE);
            return;
        }
        if (rewardCount == 4) {
            binding.main0Root.setVisibility(View.VISIBLE);
            binding.main1Root.setVisibility(View.VISIBLE);
            binding.cl0Root.setVisibility(View.VISIBLE);
            binding.cl1Root.setVisibility(View.VISIBLE);
            binding.cl2Root.setVisibility(View.VISIBLE);
            binding.cl3Root.setVisibility(View.VISIBLE);
            binding.cl4Root.setVisibility(View.GONE);
            return;
        }
        if (rewardCount >= 5) {
            binding.main0Root.setVisibility(View.VISIBLE);
            binding.main1Root.setVisibility(View.VISIBLE);
            binding.cl0Root.setVisibility(View.VISIBLE);
            binding.cl1Root.setVisibility(View.VISIBLE);
            binding.cl2Root.setVisibility(View.VISIBLE);
            binding.cl3Root.setVisibility(View.VISIBLE);
            binding.cl4Root.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The slot background follows poolType: 2 gives act_k3, 3 gives act_k4, and any other value
     * gives act_k1. ActRecordAdapter uses the same mapping for record rows. An index outside 0 to
     * 4 binds nothing.
     */
    private void bindReward(int index, ActBean bean) {
        // Passed for both fallback arguments of loadImage, so a missing rewardImage shows this
        // placeholder.
        Integer emptyImageRes = R.drawable.empty_hs;
        if (index == 0) {
            if (bean.poolType == 2) {
                ImageLoader.loadDrawable(binding.iv0Bg, R.drawable.act_k3);
            } else if (bean.poolType == 3) {
                ImageLoader.loadDrawable(binding.iv0Bg, R.drawable.act_k4);
            } else {
                ImageLoader.loadDrawable(binding.iv0Bg, R.drawable.act_k1);
            }
            ImageLoader.loadImage(binding.iv0Img, bean.rewardImage, emptyImageRes, emptyImageRes);
            binding.tv0Name.updateText(bean.rewardTitle);
        } else if (index == 1) {
            if (bean.poolType == 2) {
                ImageLoader.loadDrawable(binding.iv1Bg, R.drawable.act_k3);
            } else if (bean.poolType == 3) {
                ImageLoader.loadDrawable(binding.iv1Bg, R.drawable.act_k4);
            } else {
                ImageLoader.loadDrawable(binding.iv1Bg, R.drawable.act_k1);
            }
            ImageLoader.loadImage(binding.iv1Img, bean.rewardImage, emptyImageRes, emptyImageRes);
            binding.tv1Name.updateText(bean.rewardTitle);
        } else if (index == 2) {
            if (bean.poolType == 2) {
                ImageLoader.loadDrawable(binding.iv2Bg, R.drawable.act_k3);
            } else if (bean.poolType == 3) {
                ImageLoader.loadDrawable(binding.iv2Bg, R.drawable.act_k4);
            } else {
                ImageLoader.loadDrawable(binding.iv2Bg, R.drawable.act_k1);
            }
            ImageLoader.loadImage(binding.iv2Img, bean.rewardImage, emptyImageRes, emptyImageRes);
            binding.tv2Name.updateText(bean.rewardTitle);
        } else if (index == 3) {
            if (bean.poolType == 2) {
                ImageLoader.loadDrawable(binding.iv3Bg, R.drawable.act_k3);
            } else if (bean.poolType == 3) {
                ImageLoader.loadDrawable(binding.iv3Bg, R.drawable.act_k4);
            } else {
                ImageLoader.loadDrawable(binding.iv3Bg, R.drawable.act_k1);
            }
            ImageLoader.loadImage(binding.iv3Img, bean.rewardImage, emptyImageRes, emptyImageRes);
            binding.tv3Name.updateText(bean.rewardTitle);
        } else if (index == 4) {
            if (bean.poolType == 2) {
                ImageLoader.loadDrawable(binding.iv4Bg, R.drawable.act_k3);
            } else if (bean.poolType == 3) {
                ImageLoader.loadDrawable(binding.iv4Bg, R.drawable.act_k4);
            } else {
                ImageLoader.loadDrawable(binding.iv4Bg, R.drawable.act_k1);
            }
            ImageLoader.loadImage(binding.iv4Img, bean.rewardImage, emptyImageRes, emptyImageRes);
            binding.tv4Name.updateText(bean.rewardTitle);
        }
    }

    /**
     * show() must come first. The binding is created in onCreate, which the first show() triggers,
     * and everything below reads it. Beans after the fifth are ignored.
     */
    public void showRewards(List<ActBean> beans) {
        if (!isShowing()) {
            show();
        }
        // A null list counts as zero rewards and hides both rows.
        updateRewardVisibility(beans != null ? beans.size() : 0);
        ActBean bean0 = getBeanAt(beans, 0);
        ActBean bean1 = getBeanAt(beans, 1);
        ActBean bean2 = getBeanAt(beans, 2);
        ActBean bean3 = getBeanAt(beans, 3);
        ActBean bean4 = getBeanAt(beans, 4);
        if (bean0 != null) {
            bindReward(0, bean0);
        }
        if (bean1 != null) {
            bindReward(1, bean1);
        }
        if (bean2 != null) {
            bindReward(2, bean2);
        }
        if (bean3 != null) {
            bindReward(3, bean3);
        }
        if (bean4 != null) {
            bindReward(4, bean4);
        }
        try {
            binding.animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        try {
            // dismiss can run on a dialog that was never shown, before onCreate has created the
            // binding.
            if (binding != null) {
                binding.animationView.cancelAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogActGxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is the 250dp dimension, capped at the screen width on narrow screens.
        attributes.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimen(R.dimen.dimen_250dp));
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // Both flags are off, so tvConfirm is the only way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.tvConfirm.setOnClickListener(view -> onCloseClick(view));
        ImageLoader.loadDrawable(binding.ivImage, R.drawable.game_gx);
        startAnimation();
    }
}
