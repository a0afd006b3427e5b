/*
 * Shows a centered dialog where the user edits their nickname, prefilled from the stored value.
 * Confirm checks the text locally and passes it to the presenter. The presenter reports success
 * through onNicknameSaved, which stores the name, posts an ItemInfo event on the default EventBus
 * and closes the dialog. Every close goes through dismiss, which also runs onDestroy.
 */
package com.jalnevik.jswj.dialog.user.nickname;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.databinding.DialogNicknameBinding;
import com.jalnevik.jswj.utils.AppUtils;

import user.session.ItemInfo;
import org.greenrobot.eventbus.EventBus;
import util.Analytics;
import util.ImageLoader;

public class NicknameDialog extends BaseDialog<NicknamePresenter> implements NicknameContract.View2, View.OnClickListener {

    public DialogNicknameBinding binding;

    public NicknameDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
    }

    public void showDialog() {
        show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // onDestroy runs after the window closes, so teardown happens on every path that ends in
        // dismiss: cancel, the close icon and a successful save.
        onDestroy();
    }

    @Override
    public void onNicknameSaved(String nickname) {
        // Stores the name the server returned under the same key that onCreate reads, so the next
        // opening is prefilled with it.
        Analytics.put("user_key_nickname", nickname);
        // Subscribers to ItemInfo on the default EventBus receive the new name before the dialog
        // closes.
        EventBus.getDefault().post(new ItemInfo(1, nickname));
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel || id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            String nickname = binding.etNickname.getTextString();
            // Empty input, or input longer than 11 characters, gets a toast and no request. A
            // 12-character name stops here, while exactly 11 characters goes on to the presenter.
            if (TextUtils.isEmpty(nickname)) {
                showToast("昵称不能为空");
            } else if (nickname.length() > 11) {
                showToast("昵称长度不能大于11个字符");
            } else {
                presenter.submitNickname(nickname);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogNicknameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the smaller of the screen width and the 350dp dimension, so on a 320dp-wide
        // screen the dialog spans the screen instead of overflowing it.
        lp.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimen(R.dimen.dimen_350dp));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        ImageLoader.load(binding.ivImage, R.drawable.ic_user_img10);

        binding.ivClose.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);

        // The cursor is moved only after the stored text is set, so the selection index is the new
        // text's length and the cursor lands at its end.
        binding.etNickname.setTextString(Analytics.getString("user_key_nickname"));
        binding.etNickname.setSelection(binding.etNickname.getTextString().length());
    }

    @Override
    public void initPresenter() {
        // Attaching this dialog as the view lets the presenter's loading, toast and
        // onNicknameSaved calls reach it.
        presenter = new NicknamePresenter();
        presenter.attachView(this);
    }
}
