/*
 * Bottom sheet that asks the server for the account's logout status and shows one of three panels
 * for it: an apply panel, a give-up panel, or a confirm panel with an agreement checkbox. Button
 * clicks go to the presenter, and its results come back through the view callbacks. An application
 * answered with status 1, or a successful withdrawal, restarts the app at the launcher and ends
 * the process; other outcomes just close the dialog. Callers start the flow with
 * requestLogoutStatus, and the dialog shows itself only once a usable status arrives.
 */
package com.jalnevik.jswj.dialog.logout;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.databinding.DialogLogoutBinding;
import com.jalnevik.jswj.ui.lun.LauncherActivity;
import com.jalnevik.jswj.utils.AppUtils;

import user.session.UserSession;

public class LogoutDialog extends BaseDialog<LogoutPresenterImpl> implements LogoutContract.LogoutView, View.OnClickListener {


    public DialogLogoutBinding binding;

    public LogoutDialog(@NonNull BaseActivity context) {
        super(context, R.style.bottom_theme);
    }


    @Override
    public void initPresenter() {
        presenter = new LogoutPresenterImpl();
        presenter.attachView(this);
    }

    /**
     * Status 1 from an application leads to exitApp; any other value, such as 0, only closes the
     * dialog.
     */
    private void exitOrDismiss(int status) {
        if (status == 1) {//状态为1时退出并重启应用
            exitApp();
        } else {
            dismiss();
        }
    }

    /**
     * Starts the launcher activity, then kills this process and exits the VM, so nothing after
     * these calls runs; an exception along the way is only printed.
     */
    private void exitApp() {
        try {
            new UserSession(true);
            Intent intent = new Intent(activity, LauncherActivity.class);
            startActivity(intent);
            dismiss();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    @Override
    public void onApplyResult(int status) {
        // Posting on a view defers the decision by 50 ms on the UI thread rather than acting
        // inside the network callback.
        binding.confirmRoot.postDelayed(() -> exitOrDismiss(status), 50);
    }

    /**
     * The dialog is not shown here; showLogoutStatus shows it once the query answers, or tears it
     * down on failure.
     */
    public void requestLogoutStatus() {
        presenter.queryLogoutStatus();
    }

    @Override
    public void dismiss() {
        // Each dismiss also runs onDestroy, so exitApp, the cancel buttons and a failed query all
        // pass through this teardown.
        super.dismiss();
        onDestroy();
    }


    @Override
    public void onCancelSuccess() {
        // A withdrawal succeeded, so after 50 ms the app restarts through exitApp, the same path
        // as an application answered with 1.
        binding.confirmRoot.postDelayed(this::exitApp, 50);
    }

    @Override
    public void showLogoutStatus(int status) {
        // -1 is the presenter's marker for a failed or empty query; a dialog that was never shown
        // skips dismiss and only runs onDestroy.
        if (status == -1) {
            if (isShowing())
                dismiss();
            else
                onDestroy();
            return;
        }
        // The first show runs onCreate, which creates binding, so the panels below can only be set
        // after it.
        if (!isShowing())
            show();
        // Status 2 gives the apply panel, 0 the give-up panel, and every other value, 1 included,
        // the confirm panel.
        if (status == 2) {
            binding.applyRoot.setVisibility(View.VISIBLE);
            binding.giveUpRoot.setVisibility(View.GONE);
            binding.confirmRoot.setVisibility(View.GONE);
        } else if (status == 0) {
            binding.applyRoot.setVisibility(View.GONE);
            binding.giveUpRoot.setVisibility(View.VISIBLE);
            binding.confirmRoot.setVisibility(View.GONE);
        } else {
            binding.applyRoot.setVisibility(View.GONE);
            binding.giveUpRoot.setVisibility(View.GONE);
            binding.confirmRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();


        if (id == R.id.confirm_agreement_iv) {
            // The checkbox is an image toggled through its selected state, which the
            // confirm_confirm branch reads.
            binding.confirmAgreementIv.setSelected(!binding.confirmAgreementIv.isSelected());
        } else if (id == R.id.apply_cancel || id == R.id.giveUp_cancel) {
            dismiss();
        } else if (id == R.id.apply_confirm) {
            if (AppUtils.isLoggedIn())
                return;
            presenter.applyLogout();
        } else if (id == R.id.confirm_confirm) {
            // Confirming needs the agreement box ticked first; otherwise a toast is shown and no
            // request is sent.
            if (!binding.confirmAgreementIv.isSelected()) {
                showToast("\u8bf7\u52fe\u9009\u300a\u6ce8\u9500\u987b\u77e5\u300b");
                return;
            }
            if (AppUtils.isLoggedIn())
                return;
            presenter.applyLogout();
        } else if (id == R.id.confirm_cancel) {
            if (AppUtils.isLoggedIn())
                return;
            presenter.cancelLogout();
        } else if (id == R.id.giveUp_confirm) {
            if (AppUtils.isLoggedIn())
                return;
            presenter.cancelLogout();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding is created here on first show, and every later use of it depends on that.
        binding = DialogLogoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        // Full width, content height, pinned to the bottom of the screen.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        binding.confirmAgreement.setLogoutAgreement(getString(R.string.logout_agreement));
        // The agreement starts unticked each time the dialog is created.
        binding.confirmAgreementIv.setSelected(false);

        // One listener serves all seven clickable views, and onClick tells them apart by id.
        binding.applyCancel.setOnClickListener(this);
        binding.applyConfirm.setOnClickListener(this);
        binding.giveUpCancel.setOnClickListener(this);
        binding.giveUpConfirm.setOnClickListener(this);
        binding.confirmCancel.setOnClickListener(this);
        binding.confirmConfirm.setOnClickListener(this);
        binding.confirmAgreementIv.setOnClickListener(this);
    }
}
