/*
 * Collects a phone number and SMS code, checks them with PhoneUtils, and drives the LoginPresenter
 * it creates and attaches in initPresenter. The get-code view starts its own countdown before
 * asking the presenter to send a code. The login view runs the same network and phone checks plus
 * a code check before presenter.login. Text watchers on both fields keep the login view selected
 * only while both values are valid, and onLoginSuccess posts a UserSession and closes the dialog.
 */
package com.jalnevik.jswj.dialog.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import mvp.BaseDialog;

import util.ImageLoader;
import util.PhoneUtils;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.base.LoginUserBean;
import com.jalnevik.jswj.databinding.DialogPhoneLoginBinding;
import com.jalnevik.jswj.utils.AppUtils;

import user.session.UserSession;

public class PhoneLoginDialog extends BaseDialog<LoginPresenter> implements LoginContract.LoginView, View.OnClickListener {

    /**
     * Null until onCreate; onDestroy checks it before stopping the countdown.
     */
    public DialogPhoneLoginBinding binding;

    public PhoneLoginDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
    }

    @Override
    public void initPresenter() {
        // The presenter keeps this dialog as its view, so its toasts, loading calls and
        // onLoginSuccess land here.
        presenter = new LoginPresenter();
        presenter.attachView(this);
    }

    public void showDialog(){
        // Repeated calls while the dialog is visible do nothing.
        if (!isShowing()){
            show();
        }
    }

    @Override
    public void onLoginSuccess(LoginUserBean loginUserBean) {
        // If the dialog was closed before the response, no UserSession is sent through
        // EventBus.getDefault().post.
        if (isShowing()){
            org.greenrobot.eventbus.EventBus.getDefault().post(new UserSession(loginUserBean));
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPhoneLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Width is the smaller of the screen width and R.dimen.dimen_330dp, so a narrow screen
        // gets a dialog no wider than itself.
        windowParams.width = Math.min(AppUtils.getScreenWidth(getContext()),getDimen(R.dimen.dimen_330dp));
        windowParams.height =ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);

        // Back presses and outside taps cannot close it, which leaves the close view or a
        // successful login.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        ImageLoader.loadResource(binding.ivImage,R.drawable.ic_user_img4);

        binding.ivClose.setOnClickListener(this);
        binding.etCtvDown.setOnClickListener(this);
        binding.loginPhone.setOnClickListener(this);
        // Both watchers react only after a change and re-run the same check, whichever field
        // changed.
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
    }

    /**
     * The selected state is only a visual hint; onClick re-validates before login, so a tap on an
     * unselected button still shows the matching error toast.
     */
    private void updateLoginButton() {
        String phone = binding.etPhone.getTextString();
        String code = binding.etCode.getTextString();
        binding.loginPhone.setSelected(PhoneUtils.isValidPhone(phone) && PhoneUtils.isValidCode(code));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_close){
            dismiss();
        }else if (viewId == R.id.et_ctv_down){
            // Network is checked before the phone number, so an offline user sees the network
            // message even with an invalid number.
            if (!AppUtils.isNetworkAvailable()){
                showToast(getString(R.string.network_error));
                return;
            }

            String account = binding.etPhone.getTextString();

            if (!PhoneUtils.isValidPhone(account)){
                showToast(getString(R.string.real_phone1));
                return;
            }

            // The countdown starts before the request goes out, and a failed sendCode only
            // produces a toast from the presenter.
            binding.etCtvDown.startCountDown();
            presenter.sendCode(account);
        }else if (viewId == R.id.login_phone){
            if (!AppUtils.isNetworkAvailable()){
                showToast(getString(R.string.network_error));
                return;
            }

            String account = binding.etPhone.getTextString();
            String code = binding.etCode.getTextString();

            // The phone is checked before the code, so with both invalid only the phone message
            // shows.
            if (!PhoneUtils.isValidPhone(account)){
                showToast(getString(R.string.real_phone1));
                return;
            }if (!PhoneUtils.isValidCode(code)){
                showToast(getString(R.string.real_code));
                return;
            }

            presenter.login(account, code);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the get-code countdown when the dialog is destroyed; binding is still null if
        // onCreate never ran.
        super.onDestroy();
        if (binding != null){
            binding.etCtvDown.stopCountDown();
        }
    }
}
