/*
 * Runs the real-name verification dialog in either a compact centered style or a full-height
 * style, chosen at construction. Confirm checks the name and ID locally and calls verifyRealName,
 * which first asks the server whether the account is already verified. If it is, onRealNameResult
 * stores the flag and closes the dialog. Otherwise it calls getGameReal with the same input, and a
 * true answer arrives as onVerified, which switches to the success view. When the stored force
 * flag is set, showRealNameRequired blocks back, outside taps and the close icon until onVerified
 * restores them.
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
import com.jalnevik.jswj.databinding.DialogRealBinding;
import com.jalnevik.jswj.utils.AppUtils;
import util.Analytics;
import util.DeepLinkRouter;
import util.IdCardUtils;
import util.ImageLoader;

public class RealNameDialog extends BaseDialog<RealNamePresenter> implements RealNameContract.View2, TextWatcher, View.OnClickListener {

    public DialogRealBinding binding;
    /**
     * Fixed at construction; it selects both the dialog theme and the window sizing used in
     * onCreate.
     */
    private boolean centerStyle;

    public RealNameDialog(@NonNull BaseActivity activity, boolean centerStyle) {
        super(activity, centerStyle ? R.style.center_dialog : R.style.center_dialogFull);
        this.centerStyle = centerStyle;
    }

    private boolean isInputValid() {
        String name = binding.etName.getTextString().trim();
        String idCard = binding.etIdCard.getTextString().trim();

        // A name needs at least two characters after trimming, so a one-character name keeps the
        // confirm button unselected.
        boolean nameValid = !TextUtils.isEmpty(name) && name.length() >= 2;
        boolean idCardValid = IdCardUtils.isIdCardValid(idCard);

        return nameValid && idCardValid;
    }

    /**
     * Repeats isInputValid's checks but shows a toast for the first failure, checking the name
     * before the ID.
     */
    private void submitRealName() {
        String name = binding.etName.getTextString().trim();
        String idCard = binding.etIdCard.getTextString().trim();

        if (TextUtils.isEmpty(name) || name.length() < 2) {
            showToast(getString(R.string.real_name));
            return;
        }

        if (!IdCardUtils.isIdCardValid(idCard)) {
            showToast(getString(R.string.real_id_card));
            return;
        }

        presenter.verifyRealName(idCard, name);
    }

    @Override
    public void initPresenter() {
        presenter = new RealNamePresenter();
        presenter.attachView(this);
    }

    /**
     * Shows the dialog if it is hidden, then switches between the input view and the success view.
     * Unlike showRealNameRequired, it leaves the cancel settings and the close icon unchanged.
     */
    public void setVerifiedState(boolean verified) {
        if (!isShowing()) {
            show();
        }

        if (verified) {
            binding.llContent.setVisibility(View.GONE);
            binding.tvSucGx.setVisibility(View.VISIBLE);
            binding.llConfirm.setSelected(true);
        } else {
            binding.llContent.setVisibility(View.VISIBLE);
            binding.tvSucGx.setVisibility(View.GONE);
            binding.llConfirm.setSelected(false);
        }
    }

    @Override
    public void onRealNameResult(boolean verified, String idCard, String name) {
        if (verified) {
            // The server already reports the account as verified, so the flag is stored and the
            // dialog closes without showing the success view.
            Analytics.putBoolean("user_key_real", true);
            hideLoading();
            if (isShowing()) {
                dismiss();
            }
        } else {
            // An unverified or failed check leads to submitting the ID and name. The loading shown
            // by verifyRealName stays visible until getGameReal's callback hides it.
            presenter.getGameReal(idCard, name);
        }
    }

    @Override
    public void onVerified() {
        // showRealNameRequired hides the close icon with INVISIBLE in forced mode; this check
        // restores cancelling and the icon once verification succeeds.
        if (binding.ivClose.getVisibility() == View.INVISIBLE) {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            binding.ivClose.setVisibility(View.VISIBLE);
        }

        Analytics.putBoolean("user_key_real", true);
        binding.llContent.setVisibility(View.GONE);
        binding.tvSucGx.setVisibility(View.VISIBLE);
        binding.llConfirm.setSelected(true);
    }

    public void showRealNameRequired() {
        if (!isShowing()) {
            show();
        }

        binding.llContent.setVisibility(View.VISIBLE);
        binding.tvSucGx.setVisibility(View.GONE);
        binding.llConfirm.setSelected(false);

        // When real-name verification is forced, the dialog cannot be closed.
        boolean forceReal = Analytics.getBoolean("user_key_force_real", false);
        // A flag that was never stored reads as false, which leaves the dialog closable.
        if (forceReal) {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            binding.ivClose.setVisibility(View.INVISIBLE);
        } else {
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            binding.ivClose.setVisibility(View.VISIBLE);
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
        // Only the input view updates the button, so the success view's selected state is not
        // overwritten by later edits.
        if (binding.llContent.getVisibility() == View.VISIBLE) {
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
        } else if (id == R.id.iv_image) {
            if (!AppUtils.isFastClick()) {
                // Tapping the header image opens customer service through the dialog's activity,
                // throttled by the fast-click check.
                DeepLinkRouter.openCustomerService(activity);
            }
        } else if (id == R.id.ll_confirm) {
            // When the input view is gone, the success view is showing and confirm just closes the
            // dialog. Otherwise submissions are throttled by the fast-click check.
            if (binding.llContent.getVisibility() == View.GONE) {
                dismiss();
            } else if (!AppUtils.isFastClick()) {
                submitRealName();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRealBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (centerStyle) {
            lp.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimen(R.dimen.dimen_350dp));
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
        } else {
            // In full style the width is the fixed 490dp dimension, with no limit to the screen
            // width, and the height fills the window.
            lp.width = getDimen(R.dimen.dimen_490dp);
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
        }
        window.setAttributes(lp);
        ImageLoader.load(binding.ivImage, R.drawable.ic_user_img5);

        binding.llConfirm.setFocusable(true);

        binding.etName.addTextChangedListener(this);
        binding.etIdCard.addTextChangedListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.llConfirm.setOnClickListener(this);
        binding.ivImage.setOnClickListener(this);
    }
}
