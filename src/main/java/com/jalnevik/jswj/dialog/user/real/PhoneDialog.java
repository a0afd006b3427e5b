/*
 * Runs the phone-binding dialog, which has an input view (phone, SMS code and a countdown button)
 * and a success view that shows the masked bound number. The countdown button asks the presenter
 * for an SMS code. Confirm checks both fields and calls bindPhone, and the presenter answers
 * through onPhoneBound, which switches to the success view. One text watcher on both fields keeps
 * the confirm button's selected state matched to input validity while the input view is visible.
 * Closing runs onDestroy, which stops the countdown.
 */
package com.jalnevik.jswj.dialog.user.real;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.databinding.DialogRealPhoneBinding;
import com.jalnevik.jswj.utils.AppUtils;
import util.ImageLoader;
import util.PhoneUtils;

public class PhoneDialog extends BaseDialog<PhonePresenter> implements PhoneContract.View2, TextWatcher, View.OnClickListener {

    public DialogRealPhoneBinding binding;

    public PhoneDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
    }

    private void submitPhoneBinding() {
        String code = binding.etCode.getTextString().trim();
        String phone = binding.etPhone.getTextString().trim();

        // The code is checked before the phone, so when both are invalid the user sees the code
        // message first.
        if (!PhoneUtils.isCodeValid(code)) {
            showToast(getString(R.string.real_code2));
            return;
        }

        if (!PhoneUtils.isPhoneValid(phone)) {
            showToast(getString(R.string.real_phone1));
            return;
        }

        presenter.bindPhone(phone, code);
    }

    /**
     * Runs the same checks as submitPhoneBinding but shows no toast; it only decides whether the
     * confirm button appears selected while the user types.
     */
    private boolean isInputValid() {
        String phone = binding.etPhone.getTextString().trim();
        String code = binding.etCode.getTextString().trim();

        boolean phoneValid = PhoneUtils.isPhoneValid(phone);
        boolean codeValid = PhoneUtils.isCodeValid(code);

        return phoneValid && codeValid;
    }

    @Override
    public void onPhoneBound(String phone) {
        // Skips the update if the dialog closed while the request was running, so a late reply
        // does not reopen it through updatePhoneView's show call.
        if (isShowing()) {
            updatePhoneView(phone);
        }
    }

    /**
     * Shows the dialog if it is hidden, then picks a view from phone. A null or empty phone means
     * unbound and shows the input view. Any other value shows the success view with the masked
     * number, e.g. 13812345678 is shown as 138****5678.
     */
    public void updatePhoneView(String phone) {
        if (!isShowing()) {
            show();
        }

        if (TextUtils.isEmpty(phone)) {
            binding.etRoot.setVisibility(View.VISIBLE);
            binding.sucRoot.setVisibility(View.GONE);
            binding.etCtvDown.setEnable(true);
            binding.llConfirm.setSelected(false);
        } else {
            binding.etRoot.setVisibility(View.GONE);
            binding.sucRoot.setVisibility(View.VISIBLE);
            binding.etCtvDown.setEnable(true);
            // In the success view the confirm button stays selected, and onClick treats a tap on
            // it as a close because sucRoot is visible.
            binding.llConfirm.setSelected(true);

            binding.sucPhone.setContent(String.format(getString(R.string.real_phone_num), presenter.maskPhone(phone)));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the input view's state counts here, so edits made after success do not clear the
        // selected confirm button.
        if (binding.etRoot.getVisibility() == View.VISIBLE) {
            binding.llConfirm.setSelected(isInputValid());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.et_ctv_down) {
            String phone = binding.etPhone.getTextString();
            if (!PhoneUtils.isPhoneValid(phone)) {
                showToast(getString(R.string.real_phone1));
            } else if (!AppUtils.isFastClick()) {
                presenter.sendSmsCode(phone);
                binding.etCtvDown.startCountDown();
            }
        } else if (id == R.id.ll_confirm) {
            // Once the success view is showing, confirm acts as a close button.
            if (binding.sucRoot.getVisibility() == View.VISIBLE) {
                dismiss();
            } else {
                submitPhoneBinding();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRealPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimen(R.dimen.dimen_350dp));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        ImageLoader.load(binding.ivImage, R.drawable.ic_user_img4);

        binding.ivClose.setOnClickListener(this);
        binding.etCtvDown.setOnClickListener(this);
        binding.llConfirm.setOnClickListener(this);

        // Both fields share this TextWatcher, so editing either one runs isInputValid again.
        binding.etPhone.addTextChangedListener(this);
        binding.etCode.addTextChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding is set only in onCreate, so this check covers teardown of a dialog that was
        // never created.
        if (binding != null) {
            // Stopping the countdown here keeps its timer from running after the dialog has
            // closed.
            binding.etCtvDown.stopCountDown();
        }
    }

    @Override
    public void initPresenter() {
        presenter = new PhonePresenter();
        presenter.attachView(this);
    }
}
