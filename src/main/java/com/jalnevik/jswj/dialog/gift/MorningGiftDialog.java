/*
 * Shows one limited-time gift offer with a minutes-and-seconds countdown and opens payment when
 * the buy button is tapped. bindGift shows the dialog, fills its views from a GiftNewUserBean and
 * starts a Timer. Each second the timer thread passes the current time to the bean and posts to
 * refreshHandler, which copies mMM and mSS into the views on the handler's looper. dismiss and
 * onDestroy stop the timer, and stopping also drops the bean, so the buy button does nothing until
 * bindGift runs again.
 */
package com.jalnevik.jswj.dialog.gift;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import mvp.BaseDialog;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.databinding.DialogMorningGiftBinding;
import com.jalnevik.jswj.dialog.deposit.play.PlayDialog;
import com.jalnevik.jswj.utils.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MorningGiftDialog extends BaseDialog implements View.OnClickListener {

    private GiftNewUserBean giftBean;

    private Timer countdownTimer;         // 倒计时定时器
    /**
     * Built on the looper of the thread that creates the dialog, so view updates run there and not
     * on the Timer thread; onDestroy sets it to null, which sends a later tick into the stop
     * branch.
     */
    private Handler refreshHandler = new Handler(Looper.myLooper()) {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // 刷新倒计时UI
            updateCountdownViews();
        }
    };
    /**
     * Fixed at construction; onCreate uses it to pick the height and close icon, and onClick
     * passes it on to PlayDialog.
     */
    private boolean singleRow = false;

    public MorningGiftDialog(@NonNull BaseActivity activity, boolean singleRow) {
        super(activity, R.style.center_dialogFull_Dim);
        this.singleRow = singleRow;
    }

    @Override
    public void createPresenter() {
    }

    public DialogMorningGiftBinding binding;

    // 更新所有倒计时UI
    private void updateCountdownViews() {

        // Only reads text fields the bean already holds; any exception is printed and that refresh
        // is skipped.
        try {
            if (null != giftBean) {
                binding.timeMm.setText(giftBean.mMM);
                binding.timeSs.setText(giftBean.mSS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 统一启动倒计时（由数据驱动）
    private synchronized void startCountdown() {
        // The null check under synchronized makes a repeated bindGift reuse the running timer
        // instead of starting a second one; with no bean bound nothing starts.
        if (null == countdownTimer) {
            if (null != giftBean) {
                // 每秒触发一次，UI 从数据读取
                countdownTimer = new Timer();
                // Delay 0 and period 1000 ms: the first tick fires at once, then one follows every
                // second.
                countdownTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (null != giftBean && null != refreshHandler) {
                            try { // 每次更新bean的结束时间
                                giftBean.setEndTime(System.currentTimeMillis());
                                refreshHandler.sendEmptyMessage(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Cancels from the timer thread itself once the bean or the handler
                            // has been cleared.
                            stopCountdown();
                        }
                    }
                }, 0, 1000);
            }
        }
    }

    // 统一停止倒计时
    public void stopCountdown() {
        // Clears giftBean only when a timer existed, so a second call does nothing.
        try {
            if (null != countdownTimer) {
                countdownTimer.cancel();
                countdownTimer = null;
                giftBean = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindGift(GiftNewUserBean bean) {
        this.giftBean = bean;
        // show() comes first because binding is created in onCreate, which Android runs on the
        // first show; writing views before that would meet a null binding.
        if (!isShowing()) {
            show();
        }
        ImageLoader.loadUrl(binding.ivImage, bean.imageHideUrl, R.drawable.empty_hs, R.drawable.empty_hs);

        binding.tvCoin.setText(giftBean.amountScore);
        binding.tvDiscount.setText(giftBean.discounts);
        // The price gets the ¥ sign; the button is enabled with the yellow background only while
        // limitFlag is true, otherwise disabled with the other background.
        binding.tvBtn.setText("\u00A5" + giftBean.amount);
        binding.tvBtn.setEnabled(giftBean.limitFlag);
        binding.tvBtn.setBackgroundResource(giftBean.limitFlag ? R.drawable._9yellow06 : R.drawable._9btn02);

        // Paints the countdown straight away, since the timer's first tick only reaches the views
        // after passing through the handler.
        updateCountdownViews();
        startCountdown();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // 关闭弹窗时，停止计时
        stopCountdown();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close || v.getId() == R.id.iv_close1) {
            dismiss();
        } else if (v.getId() == R.id.tv_btn) {
            // Needs a bound bean, so after dismiss, which clears it, a tap does nothing;
            // isFastClick filters rapid repeat taps.
            if (null != giftBean && !AppUtils.isFastClick()) {
                PlayDialog morningPlay = new PlayDialog(activity, singleRow, 22, giftBean.chargeDesc);
                // Passes -1 and an empty string where NewUserGiftDialog passes the gift's orb type
                // and count, and 2 where it passes 1.
                morningPlay.submitPayWithCard(giftBean.chargeId, giftBean.amountScore, giftBean.amount, -1, "", 2);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogMorningGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 322dp in both layouts; singleRow gives content height with iv_close shown,
        // otherwise a fixed 213dp height with iv_close1 shown.
        params.width = getDimenPixels(R.dimen.dimen_322dp);
        if (singleRow) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);

            binding.ivClose.setVisibility(View.VISIBLE);
            binding.ivClose1.setVisibility(View.GONE);
            ImageLoader.loadDrawable(binding.ivClose, R.drawable.ic_aw_red);
        } else {
            params.height = getDimenPixels(R.dimen.dimen_213dp);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);

            binding.ivClose.setVisibility(View.GONE);
            binding.ivClose1.setVisibility(View.VISIBLE);
            ImageLoader.loadDrawable(binding.ivClose1, R.drawable.ic_aw_red);
        }

        ImageLoader.loadDrawable(binding.ivCoin, R.drawable.gift_coin);

        binding.ivClose.setOnClickListener(this);
        binding.ivClose1.setOnClickListener(this);
        binding.tvBtn.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer even if dismiss was never called, and clearing the handler makes any
        // later tick take the stop branch.
        stopCountdown();
        refreshHandler = null;
    }
}
