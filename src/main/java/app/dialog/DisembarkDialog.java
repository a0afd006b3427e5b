/*
 * Centered dialog with two button layouts: cancel plus disembark, or a single close button whose
 * countdown timer lives on tvClose. The countdown variants make the dialog non-cancelable and
 * disable both close controls until the timer's stop callback, onTimerStopped, re-enables them.
 * Clicks go to DisembarkListener, while dismiss and onDestroy stop and release the timer.
 */
package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.databinding.DialogDisembarkBinding;
import com.jalnevik.jswj.utils.AppUtils;

public class DisembarkDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Public flag read by onTimerStopped; every countdown method resets it to false, so
     * self-dismissal needs it set true after that call.
     */
    public boolean autoDismiss;
    public DialogDisembarkBinding binding;
    private DisembarkListener listener;
    /**
     * Makes onTimerStopped show game_disembark_tip4; it is set by the countdown methods and never
     * cleared in this class.
     */
    public boolean tipEnabled;

    public interface DisembarkListener {
        void onCancel(DisembarkDialog dialog);

        void onConfirm(DisembarkDialog dialog);
    }

    public DisembarkDialog(@NonNull BaseActivity baseActivity, DisembarkListener disembarkListener) {
        super(baseActivity, R.style.center_dialog);
        this.listener = disembarkListener;
    }

    /**
     * Runs when tvClose's timer stops; a hidden dialog is skipped, and dismiss is avoided while
     * the activity is finishing.
     */
    private void onTimerStopped() {
        if (isShowing()) {
            this.binding.tvClose.setEnabled(true);
            this.binding.ivClose.setEnabled(true);
            if (this.tipEnabled) {
                this.binding.tvTip.showText(getString(R.string.game_disembark_tip4));
            }
            if (!this.autoDismiss || this.activity.isFinishing()) {
                return;
            }
            dismiss();
        }
    }

    /**
     * Any value other than 0 selects the close-only layout.
     */
    private void setButtonsForState(int state) {
        if (state == 0) {
            this.binding.tvCancel.setVisibility(View.VISIBLE);
            this.binding.viewLine.setVisibility(View.VISIBLE);
            this.binding.tvDisembark.setVisibility(View.VISIBLE);
            this.binding.tvClose.setVisibility(View.GONE);
            return;
        }
        // 8 and 0 are View.GONE and View.VISIBLE, the inverse of the branch above.
        this.binding.tvCancel.setVisibility(8);
        this.binding.viewLine.setVisibility(8);
        this.binding.tvDisembark.setVisibility(8);
        this.binding.tvClose.setVisibility(0);
    }

    public void showCountdown() {
        // show() comes before any binding access because the binding is inflated in onCreate,
        // which runs on the first show.
        if (!isShowing()) {
            show();
        }
        // Back press and outside taps are blocked, and both close controls stay disabled until
        // onTimerStopped or showNormal re-enables them.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.autoDismiss = false;
        this.tipEnabled = true;
        this.binding.tvClose.setEnabled(false);
        this.binding.ivClose.setEnabled(false);
        setButtonsForState(1);
        this.binding.tvTip.showText(getString(R.string.game_disembark_tip2));
        // Configures tvClose's timer with true, 30 and the exit tip and label strings, then starts
        // it.
        this.binding.tvClose.setupTimer(true, 30, getString(R.string.game_exit_tip), getString(R.string.game_exit));
        this.binding.tvClose.startTimer();
    }

    /**
     * Same steps as showCountdown, but a call while the dialog is showing does nothing at all.
     */
    public void showCountdownIfHidden() {
        if (isShowing()) {
            return;
        }
        show();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.autoDismiss = false;
        this.tipEnabled = true;
        this.binding.tvClose.setEnabled(false);
        this.binding.ivClose.setEnabled(false);
        setButtonsForState(1);
        this.binding.tvTip.showText(getString(R.string.game_disembark_tip2));
        this.binding.tvClose.setupTimer(true, 30, getString(R.string.game_exit_tip), getString(R.string.game_exit));
        this.binding.tvClose.startTimer();
    }

    /**
     * Identical steps to showCountdown.
     */
    public void showCountdownRetry() {
        if (!isShowing()) {
            show();
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.autoDismiss = false;
        this.tipEnabled = true;
        this.binding.tvClose.setEnabled(false);
        this.binding.ivClose.setEnabled(false);
        setButtonsForState(1);
        this.binding.tvTip.showText(getString(R.string.game_disembark_tip2));
        this.binding.tvClose.setupTimer(true, 30, getString(R.string.game_exit_tip), getString(R.string.game_exit));
        this.binding.tvClose.startTimer();
    }

    /**
     * Choice layout that cannot be dismissed by back or outside tap; only tvClose is disabled, and
     * ivClose and both flags keep their values.
     */
    public void showLocked() {
        if (!isShowing()) {
            show();
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.binding.tvClose.setEnabled(false);
        setButtonsForState(0);
        this.binding.tvTip.showText(getString(R.string.game_disembark_tip2));
    }

    /**
     * Fully cancelable choice layout with both close controls enabled; the timer is neither
     * started nor stopped here.
     */
    public void showNormal() {
        if (!isShowing()) {
            show();
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.binding.tvClose.setEnabled(true);
        this.binding.ivClose.setEnabled(true);
        setButtonsForState(0);
        this.binding.tvTip.showText(getString(R.string.game_disembark_tip1));
    }

    public void showTipWithName(String str) {
        if (!isShowing()) {
            show();
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.autoDismiss = false;
        this.tipEnabled = true;
        this.binding.tvClose.setEnabled(false);
        this.binding.ivClose.setEnabled(false);
        setButtonsForState(1);
        // String.format inserts the name, so it appears only if the tip6 text has a format
        // specifier.
        this.binding.tvTip.showText(String.format(getString(R.string.game_disembark_tip6), str));
        this.binding.tvClose.setupTimer(true, 30, getString(R.string.game_exit_tip), getString(R.string.game_exit));
        this.binding.tvClose.startTimer();
    }

    public void showTipWithValue(String str) {
        if (!isShowing()) {
            show();
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.autoDismiss = false;
        this.tipEnabled = true;
        this.binding.tvClose.setEnabled(false);
        this.binding.ivClose.setEnabled(false);
        setButtonsForState(1);
        // Same as showTipWithName but formats the value into the tip3 text.
        this.binding.tvTip.showText(String.format(getString(R.string.game_disembark_tip3), str));
        this.binding.tvClose.setupTimer(true, 30, getString(R.string.game_exit_tip), getString(R.string.game_exit));
        this.binding.tvClose.startTimer();
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public void dismiss() {
        super.dismiss();
        // Null before the first show, since onCreate has not inflated the binding yet.
        DialogDisembarkBinding dialogDisembarkBinding = this.binding;
        if (dialogDisembarkBinding != null) {
            dialogDisembarkBinding.tvClose.stopTimer();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        // The cancel button and both close controls all report onCancel; with no listener, as
        // after onDestroy, clicks do nothing.
        if (id == R.id.tv_cancel || id == R.id.iv_close || id == R.id.tv_close) {
            DisembarkListener disembarkListener = this.listener;
            if (disembarkListener != null) {
                disembarkListener.onCancel(this);
                return;
            }
            return;
        }
        if (id == R.id.tv_disembark) {
            DisembarkListener disembarkListener2 = this.listener;
            if (disembarkListener2 != null) {
                disembarkListener2.onConfirm(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DialogDisembarkBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is the screen width capped at 350dp. For example, a 320dp-wide screen gives 320dp.
        attributes.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimensionPixelSize(R.dimen.dimen_350dp));
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        this.binding.tvCancel.setOnClickListener(this);
        this.binding.tvDisembark.setOnClickListener(this);
        this.binding.ivClose.setOnClickListener(this);
        this.binding.tvClose.setOnClickListener(this);
        // Wires the timer's stop event to onTimerStopped.
        this.binding.tvClose.setStopTimerListener(() -> onTimerStopped());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener makes later clicks no-ops; the timer is released only if the
        // binding was ever inflated.
        this.listener = null;
        DialogDisembarkBinding dialogDisembarkBinding = this.binding;
        if (dialogDisembarkBinding != null) {
            dialogDisembarkBinding.tvClose.release();
        }
    }

    @Override
    public void onReset() {
    }
}
