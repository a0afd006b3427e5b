/*
 * Shows up to three paid gift packs from one GiftNewUserBean, each with a price button, plus a
 * countdown refreshed once a second. bindGifts shows the dialog, fills the three slots from
 * getGifNew(0), (1) and (2), paints the current countdown and starts a java.util.Timer. Each tick
 * calls setEndTime on the bean on the timer thread and posts an empty message to the Handler,
 * which copies mHH, mMM and mSS into the views. stopTimer cancels the timer and drops the bean; it
 * runs on dismiss and onDestroy, so the dialog needs another bindGifts after it is closed. A tap
 * on an enabled price button hands that pack to a new PlayDialog for payment.
 */
package com.jalnevik.jswj.dialog.gift;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import mvp.BaseDialog;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.databinding.DialogRefuelGiftBinding;
import com.jalnevik.jswj.dialog.deposit.play.PlayDialog;
import com.jalnevik.jswj.utils.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

public class RefuelGiftDialog extends BaseDialog implements View.OnClickListener{

    /**
     * Parent bean whose getGifNew(0), (1) and (2) supply the three slots; set by bindGifts and
     * cleared by stopTimer when a timer was running.
     */
    private GiftNewUserBean giftNewUser;
    /**
     * Public and null until onCreate inflates it; bindGifts calls show() first, so onCreate has
     * run before any view here is touched.
     */
    public DialogRefuelGiftBinding binding;
    /**
     * Non-null only between startTimer and stopTimer; startTimer checks it, so a second bindGifts
     * does not start a second timer.
     */
    private Timer countdownTimer;//倒计时器
    /**
     * Bound to the looper of the thread that builds the dialog, so updateCountdown runs there and
     * not on the Timer thread; onDestroy sets it to null, after which a tick stops the timer
     * instead of posting.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            updateCountdown();
        }
    };

    /**
     * Picks the layout in onCreate and is passed on to every PlayDialog opened from here.
     */
    private boolean redStyle;
    /**
     * Only the value 1 lets isClaimable return true; bindGift passes 0.
     */
    private int giftType = 0;
    /**
     * Reset to 0 by each bindGifts and set to 1 by any price button tap, even a tap that then
     * opens no PlayDialog.
     */
    private int clicked = 0;//是否点击领取

    public RefuelGiftDialog(@NonNull BaseActivity activity, boolean redStyle) {
        super(activity, R.style.center_dialogFull_Dim);
        this.redStyle = redStyle;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Binds with giftType 0, so isClaimable stays false unless setGiftType(1) is called
     * afterwards.
     */
    public void bindGift(GiftNewUserBean giftNewUserBean){
        bindGifts(0,giftNewUserBean);
    }

    //绑定
    public void bindGifts(int giftType,GiftNewUserBean giftNewUserBean){
        // Rebinding clears the click flag; giftNewUserBean must not be null, because its
        // imageHideUrl is read right after show().
        clicked = 0;
        this.giftType = giftType;
        this.giftNewUser = giftNewUserBean;
        // On first display show() runs onCreate, which inflates binding before the views below are
        // set.
        if (!isShowing()){
            show();
        }
        ImageLoader.loadUrl(binding.imageView,giftNewUser.imageHideUrl, R.drawable.empty_hs,R.drawable.empty_hs);

        // getGifNew may return null for a slot; that slot's views then keep whatever they showed
        // before, from the layout or an earlier bind.
        GiftNewUserBean giftNewUser0 = this.giftNewUser.getGifNew(0);
        GiftNewUserBean giftNewUser1 = this.giftNewUser.getGifNew(1);
        GiftNewUserBean giftNewUser2 = this.giftNewUser.getGifNew(2);

        if (giftNewUser0 != null){
            // For example, amountScore 600 shows "x600" and amount 6 puts "¥6" on the button.
            binding.coin1Text.setTextValue(String.format("x%s",giftNewUser0.amountScore));
            binding.discount1Text.setTextValue(giftNewUser0.discounts);
            binding.button1.setTextValue("¥"+ giftNewUser0.amount);

            // limitFlag both enables the button and picks its background; a disabled button gets
            // no click callback, so onClick only acts on slots whose limitFlag was true.
            binding.button1.setEnabled(giftNewUser0.limitFlag);
            binding.button1.setBackgroundResource(giftNewUser0.limitFlag?R.drawable._9yellow06:R.drawable._9btn02);
        }
        if (giftNewUser1 != null){
            binding.coin2Text.setTextValue(String.format("x%s",giftNewUser1.amountScore));
            binding.discount2Text.setTextValue(giftNewUser1.discounts);
            binding.button2.setTextValue("¥"+ giftNewUser1.amount);

            binding.button2.setEnabled(giftNewUser1.limitFlag);
            binding.button2.setBackgroundResource(giftNewUser1.limitFlag?R.drawable._9yellow06:R.drawable._9btn02);
        }
        if (giftNewUser2 != null){
            binding.coin3Text.setTextValue(String.format("x%s",giftNewUser2.amountScore));
            binding.discount3Text.setTextValue(giftNewUser2.discounts);
            binding.button3.setTextValue("¥"+ giftNewUser2.amount);

            binding.button3.setEnabled(giftNewUser2.limitFlag);
            binding.button3.setBackgroundResource(giftNewUser2.limitFlag?R.drawable._9yellow06:R.drawable._9btn02);
        }

        // Paints the current values at once, before the timer's first tick reaches the handler;
        // startTimer then does nothing if a timer from an earlier bind is still running.
        updateCountdown();
        startTimer();
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    /**
     * True only for giftType 1 with no price button tapped since the last bindGifts; for example,
     * bindGifts(1, bean) followed by a tap on button2 turns it false.
     */
    public boolean isClaimable(){
        return this.giftType == 1 && clicked == 0;
    }

    /**
     * Cancelling ends further ticks; the bean is dropped only when a timer existed, and any
     * exception is printed, not thrown. Called from dismiss, onDestroy and from a tick that finds
     * the bean or handler gone.
     */
    public void stopTimer(){
        try {
            if (countdownTimer != null){
                countdownTimer.cancel();
                countdownTimer = null;
                giftNewUser = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * synchronized so two callers cannot both see a null timer and schedule two; the task runs at
     * once and then every 1000 ms on the Timer's own thread.
     */
    private synchronized void startTimer(){
        if (countdownTimer == null && giftNewUser != null){
            countdownTimer = new Timer();
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (giftNewUser != null && handler != null){
                        try {
                            // Called with the current time on every tick; updateCountdown then
                            // reads mHH, mMM and mSS from the same bean on the handler's thread.
                            giftNewUser.setEndTime(System.currentTimeMillis());
                            handler.sendEmptyMessage(0);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        // Reached once the bean or handler is null, so the timer ends itself after
                        // stopTimer or onDestroy.
                        stopTimer();
                    }
                }
            }, 0, 1000L);
        }
    }

    /**
     * Leaves the digits as they were when the bean is null, such as after stopTimer; exceptions
     * are printed so a tick cannot crash the dialog.
     */
    private void updateCountdown() {
        try {
            if (giftNewUser != null){
                binding.timeHours.setTextValue(giftNewUser.mHH);
                binding.timeMinutes.setTextValue(giftNewUser.mMM);
                binding.timeSeconds.setTextValue(giftNewUser.mSS);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Width comes from R.dimen.dimen_322dp; the red style wraps its height and shows closeButton,
     * the other uses R.dimen.dimen_344dp and closeButton2, and both load the same close icon.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRefuelGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = getDimen(R.dimen.dimen_322dp);
        if (redStyle) {
            windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            windowParams.gravity = Gravity.CENTER;
            window.setAttributes(windowParams);

            binding.closeButton.setVisibility(View.VISIBLE);
            binding.closeButton2.setVisibility(View.GONE);

            ImageLoader.loadResource(binding.closeButton, R.drawable.ic_aw_red);
        } else {
            windowParams.height = getDimen(R.dimen.dimen_344dp);
            windowParams.gravity = Gravity.CENTER;
            window.setAttributes(windowParams);

            binding.closeButton.setVisibility(View.GONE);
            binding.closeButton2.setVisibility(View.VISIBLE);

            ImageLoader.loadResource(binding.closeButton2, R.drawable.ic_aw_red);
        }

        ImageLoader.loadResource(binding.coin1Icon, R.drawable.gift_coin);
        ImageLoader.loadResource(binding.coin2Icon, R.drawable.gift_coin);
        ImageLoader.loadResource(binding.coin3Icon, R.drawable.gift_coin);

        // One listener serves all five views; onClick tells them apart by view id.
        binding.closeButton.setOnClickListener(this);
        binding.closeButton2.setOnClickListener(this);
        binding.button1.setOnClickListener(this);
        binding.button2.setOnClickListener(this);
        binding.button3.setOnClickListener(this);
    }

    /**
     * Each price button sets clicked first, then, if a bean is bound and AppUtils.isFastClick() is
     * false, opens payment for that slot through a new PlayDialog with the slot's chargeId,
     * amountScore and amount.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        GiftNewUserBean sub = null;
        if (viewId == R.id.iv_close || viewId == R.id.iv_close1){
            // dismiss() is overridden below, so closing also stops the timer and drops the bean.
            dismiss();
        }else if (viewId == R.id.tv1_btn){
            clicked = 1;
            if (giftNewUser != null){
                sub = giftNewUser.getGifNew(0);
            }
            if (sub != null && !AppUtils.isFastClick()){
                PlayDialog playDialog = new PlayDialog(activity, redStyle, 22, sub.chargeDesc);
                playDialog.submitPayWithCard(sub.chargeId, sub.amountScore, sub.amount, -1, "", 3);
            }
        }else if (viewId == R.id.tv2_btn){
            clicked = 1;
            if (giftNewUser != null) {
                sub = giftNewUser.getGifNew(1);
            }
            if (sub != null && !AppUtils.isFastClick()){
                PlayDialog playDialog = new PlayDialog(activity, redStyle, 22, sub.chargeDesc);
                playDialog.submitPayWithCard(sub.chargeId, sub.amountScore, sub.amount, -1, "", 3);
            }
        }else if (viewId == R.id.tv3_btn){
            clicked = 1;
            if (giftNewUser != null){
                sub = giftNewUser.getGifNew(2);
            }
            if (sub != null && !AppUtils.isFastClick()){
                PlayDialog playDialog = new PlayDialog(activity, redStyle, 22, sub.chargeDesc);
                playDialog.submitPayWithCard(sub.chargeId, sub.amountScore, sub.amount, -1, "", 3);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the handler after stopping the timer, so a tick already in flight sees null and
        // stops instead of posting.
        super.onDestroy();
        stopTimer();
        handler = null;
    }

    @Override
    public void dismiss() {
        // Stopping here drops the bean, so a dismissed dialog needs another bindGifts before it
        // shows a countdown or opens payment.
        super.dismiss();
        stopTimer();
    }
}
