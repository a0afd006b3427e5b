/*
 * Centered dialog for turning teenager mode on or off with a password of at least four characters.
 * The selected state of the image view holds the current mode: showTeenagersState sets it, and the
 * confirm button reads it to choose between enabling and disabling through the presenter.
 * Presenter results come back through onTeenagersModeEnabled and onPasswordChecked, which record
 * the mode under user_key_teenagers in Analytics, 2 for on and 1 for off. An edit field holds the
 * input while four text views mirror it, one character each.
 */
package com.jalnevik.jswj.dialog.user.teenagers;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import mvp.BaseDialog;

import util.ImageLoader;
import util.Analytics;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.databinding.DialogTeenagersBinding;
import com.jalnevik.jswj.utils.AppUtils;

public class TeenagersDialog extends BaseDialog<TeenagersPresenter> implements TeenagersContract.TeenagersView {

    public DialogTeenagersBinding binding;

    public TeenagersDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
    }

    @Override
    public void createPresenter() {
        presenter = new TeenagersPresenter();
        presenter.attachView(this);
    }

    /**
     * The show call comes first because it triggers onCreate, where the binding is built. In the
     * enabled state the back key, outside taps and the close icon are all blocked.
     */
    public void showTeenagersState(boolean enabled) {
        if (!isShowing()) {
            show();
        }
        if (enabled) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            binding.ivClose.setVisibility(View.INVISIBLE);

            binding.ivImage.setSelected(true);
            ImageLoader.load(binding.ivImage, R.drawable.ic_user_img3);
            binding.tvBtn.setText(getString(R.string.teenagers_close));
        } else {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            binding.ivClose.setVisibility(View.VISIBLE);

            binding.ivImage.setSelected(false);
            ImageLoader.load(binding.ivImage, R.drawable.ic_user_img2);
            binding.tvBtn.setText(getString(R.string.teenagers_open));
        }
    }

    @Override
    public void onTeenagersModeEnabled() {
        // Stores 2 as the on state. The layout switches only while the dialog is still visible,
        // and the image's selected flag then reads as on for the next confirm.
        Analytics.put("user_key_teenagers", 2);
        if (isShowing()) {
            showTeenagersState(true);
        }
        binding.etPwd.setText("");
    }

    @Override
    public void onPasswordChecked(String result) {
        // A non-empty result such as errorPwd leaves the dialog open with the entry untouched so
        // the user can retry; only the empty success value stores 1 and closes.
        if (TextUtils.isEmpty(result)) {
            Analytics.put("user_key_teenagers", 1);
            binding.etPwd.setText("");
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogTeenagersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // On wide screens the width is capped at 350dp; narrower screens use their full width.
        params.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimenPixels(R.dimen.dimen_350dp));
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;

        window.setAttributes(params);

        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole text is read on every change rather than the edited range, so each box
                // is recomputed from scratch; for 12 the boxes show 1, 2, empty, empty.
                String pwd = binding.etPwd.getTextString();
                binding.tvPwd1.setText(extractDigit(pwd, 1));
                binding.tvPwd2.setText(extractDigit(pwd, 2));
                binding.tvPwd3.setText(extractDigit(pwd, 3));
                binding.tvPwd4.setText(extractDigit(pwd, 4));
            }
        });

        binding.tvBtn.setOnClickListener(this::onConfirmClick);
    }

    // Returns the character at the given 1-based position, or "" if the password is shorter.
    private String extractDigit(String pwd, int len) {
        if (TextUtils.isEmpty(pwd)) {
            return "";
        }
        if (pwd.length() > len) {
            return pwd.substring(len - 1, len);
        } else if (pwd.length() == len) {
            return pwd.substring(pwd.length() - 1);
        } else {
            return "";
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        String pwd = binding.etPwd.getTextString();
        // A password shorter than four characters and a fast repeat tap get the same toast.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || AppUtils.isFastClick()) {
            showToast(getString(R.string.teenagers_pew1));
            return;
        }

        if (binding.ivImage.isSelected()) {
            presenter.disableTeenagersMode(pwd);
        } else {
            presenter.enableTeenagersMode(pwd);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        onDestroy();
    }
}
