/*
 * Shows three new-user gift packs with a days, hours, minutes and seconds countdown, and opens
 * payment for the pack whose button is tapped. bindGift shows the dialog and pulls the three packs
 * from the bound GiftNewUserBean through getGiftByType. It then fills each column and starts a
 * Timer. Every second the timer thread gives the bean the current time and posts to
 * refreshHandler, which copies mDay, mHH, mMM and mSS into the views. dismiss and onDestroy stop
 * the timer, and stopping clears the bean, after which the buy buttons do nothing until bindGift
 * is called again.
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
import androidx.appcompat.widget.AppCompatImageView;

import mvp.BaseDialog;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.databinding.DialogNewUserGiftBinding;
import com.jalnevik.jswj.dialog.deposit.play.PlayDialog;
import com.jalnevik.jswj.utils.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

public class NewUserGiftDialog extends BaseDialog implements View.OnClickListener {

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
     * Fixed at construction; onCreate uses it for height and close icon, and each buy button
     * passes it to PlayDialog.
     */
    private boolean singleRow = false;

    public NewUserGiftDialog(@NonNull BaseActivity activity, boolean singleRow) {
        super(activity, R.style.center_dialogFull_Dim);
        this.singleRow = singleRow;
    }

    @Override
    public void createPresenter() {
    }

    public DialogNewUserGiftBinding binding;

    /**
     * Maps orbsType 0 to 3 onto four icons; any other value, for example -1 or 4, falls back to
     * the type-0 icon.
     */
    private void setOrbIcon(AppCompatImageView iv1, int orbsType) {
        if (orbsType == 0) {
            ImageLoader.loadDrawable(iv1, R.drawable.soul_pear1_s);
        } else if (orbsType == 1) {
            ImageLoader.loadDrawable(iv1, R.drawable.soul_pear2_s);
        } else if (orbsType == 2) {
            ImageLoader.loadDrawable(iv1, R.drawable.soul_pear3_s);
        } else if (orbsType == 3) {
            ImageLoader.loadDrawable(iv1, R.drawable.soul_pear4_s);
        } else {
            ImageLoader.loadDrawable(iv1, R.drawable.soul_pear1_s);
        }
    }

    private void updateCountdownViews() {
        // Only reads the four text fields the bean already holds; any exception is printed and
        // that refresh is skipped.
        try {
            if (null != giftBean) {
                binding.timeDay.setText(giftBean.mDay);
                binding.timeHh.setText(giftBean.mHH);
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

    /**
     * Column numbers run opposite to the bean's index: 1 reads getGifNew(2), 2 reads getGifNew(1),
     * 3 reads getGifNew(0), and any other number also reads index 0. giftBean must be non-null
     * here; bindGift sets it just before calling, and onClick checks it first.
     */
    public GiftNewUserBean getGiftByType(int type) {
        if (type == 3) type = 0;
        else if (type == 2) type = 1;
        else if (type == 1) type = 2;
        else type = 0;
        return giftBean.getGifNew(type);
    }

    public void bindGift(GiftNewUserBean bean) {
        this.giftBean = bean;
        // show() comes first because binding is created in onCreate, which Android runs on the
        // first show; writing views before that would meet a null binding.
        if (!isShowing()) {
            show();
        }
        ImageLoader.loadUrl(binding.ivImage, bean.imageHideUrl, R.drawable.empty_hs, R.drawable.empty_hs);

        // Any of the three may be null; that column is then left as the layout or an earlier
        // bindGift set it.
        GiftNewUserBean gift1 = getGiftByType(1);
        GiftNewUserBean gift2 = getGiftByType(2);
        GiftNewUserBean gift3 = getGiftByType(3);


        if (null != gift1) {
            binding.tvCoin1.setText(String.format("x%s", gift1.amountScore));
            binding.tvPear1.setText(String.format("x%s", gift1.orbsNum));
            setOrbIcon(binding.ivPear1, gift1.orbsType);
            // The price gets the ¥ sign; the button is enabled with the yellow background only
            // while limitFlag is true, otherwise disabled with the other background.
            binding.tvBtn1.setText("\u00A5" + gift1.amount);
            binding.tvBtn1.setEnabled(gift1.limitFlag);
            binding.tvBtn1.setBackgroundResource(gift1.limitFlag ? R.drawable._9yellow06 : R.drawable._9btn02);
        }

        if (null != gift2) {
            binding.tvCoin2.setText(String.format("x%s", gift2.amountScore));
            binding.tvPear2.setText(String.format("x%s", gift2.orbsNum));
            setOrbIcon(binding.ivPear2, gift2.orbsType);
            binding.tvBtn2.setText("\u00A5" + gift2.amount);
            binding.tvBtn2.setEnabled(gift2.limitFlag);
            binding.tvBtn2.setBackgroundResource(gift2.limitFlag ? R.drawable._9yellow06 : R.drawable._9btn02);
        }

        if (null != gift3) {
            binding.tvCoin3.setText(String.format("x%s", gift3.amountScore));
            binding.tvPear3.setText(String.format("x%s", gift3.orbsNum));
            setOrbIcon(binding.ivPear3, gift3.orbsType);
            binding.tvBtn3.setText("\u00A5" + gift3.amount);
            binding.tvBtn3.setEnabled(gift3.limitFlag);
            binding.tvBtn3.setBackgroundResource(gift3.limitFlag ? R.drawable._9yellow06 : R.drawable._9btn02);
        }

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
        if (R.id.iv_close == v.getId() || R.id.iv_close1 == v.getId()) {
            dismiss();
        } else if (R.id.tv1_btn == v.getId()) {
            GiftNewUserBean gift1 = null;
            // The bean is checked before getGiftByType, which would otherwise dereference null;
            // after dismiss clears it, a tap does nothing.
            if (null != giftBean) {
                gift1 = getGiftByType(1);
            }
            if (null != gift1 && !AppUtils.isFastClick()) {
                PlayDialog playDialog = new PlayDialog(activity, singleRow, 22, gift1.chargeDesc);
                // Sends the pack's orb type and count with the charge, and 1 as the last argument;
                // the other two buttons differ only in the column number they read.
                playDialog.submitPayWithCard(gift1.chargeId, gift1.amountScore, gift1.amount, gift1.orbsType, gift1.orbsNum, 1);
            }
        } else if (R.id.tv2_btn == v.getId()) {

            GiftNewUserBean gift2 = null;
            if (null != giftBean) {
                gift2 = getGiftByType(2);
            }
            if (null != gift2 && !AppUtils.isFastClick()) {
                PlayDialog playDialog = new PlayDialog(activity, singleRow, 22, gift2.chargeDesc);
                playDialog.submitPayWithCard(gift2.chargeId, gift2.amountScore, gift2.amount, gift2.orbsType, gift2.orbsNum, 1);
            }
        } else if (R.id.tv3_btn == v.getId()) {

            GiftNewUserBean gift3 = null;
            if (null != giftBean) {
                gift3 = getGiftByType(3);
            }
            if (null != gift3 && !AppUtils.isFastClick()) {
                PlayDialog playDialog = new PlayDialog(activity, singleRow, 22, gift3.chargeDesc);
                playDialog.submitPayWithCard(gift3.chargeId, gift3.amountScore, gift3.amount, gift3.orbsType, gift3.orbsNum, 1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogNewUserGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 322dp in both layouts; singleRow gives content height with iv_close shown,
        // otherwise a fixed 344dp height with iv_close1 shown.
        params.width = getDimenPixels(R.dimen.dimen_322dp);
        if (singleRow) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);

            binding.ivClose.setVisibility(View.VISIBLE);
            binding.ivClose1.setVisibility(View.GONE);
            ImageLoader.loadDrawable(binding.ivClose, R.drawable.ic_aw_red);
        } else {
            params.height = getDimenPixels(R.dimen.dimen_344dp);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);

            binding.ivClose.setVisibility(View.GONE);
            binding.ivClose1.setVisibility(View.VISIBLE);
            ImageLoader.loadDrawable(binding.ivClose1, R.drawable.ic_aw_red);
        }

        ImageLoader.loadDrawable(binding.ivCoin1, R.drawable.gift_coin);
        ImageLoader.loadDrawable(binding.ivCoin2, R.drawable.gift_coin);
        ImageLoader.loadDrawable(binding.ivCoin3, R.drawable.gift_coin);

        binding.ivClose.setOnClickListener(this);
        binding.ivClose1.setOnClickListener(this);
        binding.tvBtn1.setOnClickListener(this);
        binding.tvBtn2.setOnClickListener(this);
        binding.tvBtn3.setOnClickListener(this);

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
