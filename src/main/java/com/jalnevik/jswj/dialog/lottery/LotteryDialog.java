/*
 * Wheel dialog that shows the user's remaining draws and wheel image, requests 1 or 10 draws from
 * the presenter, and spins the wheel image when results arrive. Results are kept in lotteryNums,
 * and a delayed runnable then clears the spinning flag and, if results exist, opens a result
 * dialog and closes this one. The spinning flag blocks new draws and the close button until that
 * runnable runs. Callers open it with showLottery, which resets this state before showing.
 */
package com.jalnevik.jswj.dialog.lottery;

import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.hall.LotteryNumBean;
import com.jalnevik.jswj.databinding.DialogLotteryBinding;
import com.jalnevik.jswj.utils.AppUtils;

import java.util.List;
import java.util.Timer;

import dialogs.LotteryResultDialog;
import dialogs.LotteryRuleDialog;
import util.ImageLoader;

public class LotteryDialog extends BaseDialog<LotteryPresenterImpl> implements LotteryContract.LotteryView, View.OnClickListener {

    public DialogLotteryBinding binding;
    public List<LotteryNumBean> lotteryNums;
    /**
     * True from startSpin until spinRunnable runs; canStartDraw reads it.
     */
    private boolean spinning;
    /**
     * Bound to the looper of the constructing thread and nulled in onDestroy, after which no spin
     * callback is posted or removed.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private Timer timer;

    public LotteryDialog(@NonNull BaseActivity context) {
        super(context, R.style.center_dialogFull);
    }

    @Override
    public void initPresenter() {
        presenter = new LotteryPresenterImpl();
        presenter.attachView(this);
    }

    private boolean canStartDraw() {
        if (spinning) {
            showToast("\u6b63\u5728\u62bd\u5956\u4e2d....");
            return false;
        }
        return true;
    }

    /**
     * Built in onCreate: three full turns (0 to 1080 degrees) about the image centre over 3200 ms,
     * speeding up, and held at its end angle.
     */
    public RotateAnimation rotateAnimation;

    private synchronized void startSpin() {
        spinning = true;
        // The pointer's animation is cleared and the wheel image rotates; results appear 3000 ms
        // later from the runnable, not from the animation's end.
        binding.ivPointer.clearAnimation();
        binding.ivImage.startAnimation(rotateAnimation);
        if (handler != null && spinRunnable != null)
            handler.postDelayed(spinRunnable, 3 * 1000);
    }

    private Runnable spinRunnable = new Runnable() {
        @Override
        public void run() {
            spinning = false;
            // A null or empty list only clears spinning, and the dialog stays open. One result
            // dialog lists one or many results.
            if (lotteryNums != null && lotteryNums.size() > 0) {
                new LotteryResultDialog(activity).showResults(lotteryNums);
                dismiss();
            }
        }
    };

    public void showLottery(LotteryNumBean numBean) {
        // Clearing the results and the flag first keeps a reused dialog from showing stale
        // results; binding is used only after show because onCreate creates it on first show.
        lotteryNums = null;
        spinning = false;
        show();
        // The draw count is formatted into the lottery_num string resource.
        binding.tvNum.setText(String.format(getString(R.string.lottery_num), numBean.userNum));
        ImageLoader.loadUrl(binding.ivImage, numBean.turntableImg);
    }

    @Override
    public void onLotteryNumbers(List<LotteryNumBean> numBeans) {
        // The list is stored even when null, but a spin starts only for a list while the dialog is
        // showing; the presenter sends null for errors and empty replies.
        lotteryNums = numBeans;
        if (numBeans != null && isShowing())
            startSpin();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing spinRunnable means a dismiss during a spin shows no result dialog; spinning is
        // left as it is, and showLottery resets it.
        binding.ivPointer.clearAnimation();
        if (handler != null && spinRunnable != null)
            handler.removeCallbacks(spinRunnable);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // Closing is refused while spinning, so the wheel cannot be dismissed mid-draw.
            if (canStartDraw())
                dismiss();
        } else if (id == R.id.tv_rule) {
            if (!AppUtils.isLoggedIn())
                new LotteryRuleDialog(activity).show();
        } else if (id == R.id.btn_v1 || id == R.id.btn_h1) {
            if (canStartDraw()&&!AppUtils.isLoggedIn())
                presenter.getLotteryReceive(1);
        } else if (id == R.id.btn_v10 || id == R.id.btn_h10) {
            if (canStartDraw()&&!AppUtils.isLoggedIn())
                presenter.getLotteryReceive(10);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLotteryBinding.inflate(getLayoutInflater());
        // Only one pair of draw buttons is visible: the v pair in portrait and the h pair
        // otherwise.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.btnV1.setVisibility(View.VISIBLE);
            binding.btnV10.setVisibility(View.VISIBLE);
            binding.btnH1.setVisibility(View.GONE);
            binding.btnH10.setVisibility(View.GONE);
            binding.btnV1.setBackgroundResource(R.drawable.lottery_btn);
            binding.btnV10.setBackgroundResource(R.drawable.lottery_btn);
        } else {
            binding.btnV1.setVisibility(View.GONE);
            binding.btnV10.setVisibility(View.GONE);
            binding.btnH1.setVisibility(View.VISIBLE);
            binding.btnH10.setVisibility(View.VISIBLE);

            binding.btnH1.setBackgroundResource(R.drawable.lottery_btn);
            binding.btnH10.setBackgroundResource(R.drawable.lottery_btn);
        }
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Back presses and outside taps cannot close it, which leaves iv_close, blocked while
        // spinning, and the result path.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.tvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.tvRule.getPaint().setAntiAlias(true);//抗锯齿

        binding.ivClose.setOnClickListener(this);
        binding.btnV1.setOnClickListener(this);
        binding.btnV10.setOnClickListener(this);
        binding.btnH1.setOnClickListener(this);
        binding.btnH10.setOnClickListener(this);
        binding.tvRule.setOnClickListener(this);

        rotateAnimation = new RotateAnimation(0, 1080, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setDuration(3200);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        ImageLoader.loadResource(binding.ivPointer, R.drawable.lottery_pointer);
        ImageLoader.loadResource(binding.ivBottom, R.drawable.lottery_bottom);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling handler and spinRunnable makes later startSpin and dismiss calls skip posting
        // and removing the delayed result.
        handler = null;
        spinRunnable = null;
    }


}
