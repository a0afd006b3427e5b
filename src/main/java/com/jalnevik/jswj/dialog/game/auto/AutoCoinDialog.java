/*
 * Shows a centered dialog where a seek bar chooses a count from 1 to 3. The open button reports
 * that count to the listener, together with the index given to showWithIndex, and then closes the
 * dialog. The close and cancel buttons only dismiss it. The view binding is created in onCreate,
 * so showWithIndex must call show() before touching the binding.
 */
package com.jalnevik.jswj.dialog.game.auto;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.databinding.DialogTbjAutoCoinBinding;
import com.jalnevik.jswj.utils.AppUtils;
import mvp.BaseDialog;

public class AutoCoinDialog extends BaseDialog implements View.OnClickListener {
    public interface OnAutoCoinListener {
        /**
         * 点击开启时回调
         *
         * @param checkIndex showWithIndex 传入的序号
         * @param module     所选数量
         */
        void onAutoCoinSelected(int checkIndex, int module);
    }

    private OnAutoCoinListener listener;
    /**
     * Holds an index that the dialog never reads itself; it is only passed back in
     * onAutoCoinSelected.
     */
    private int selectedIndex;

    public AutoCoinDialog(@NonNull BaseActivity context, OnAutoCoinListener listener) {
        super(context, R.style.center_dialog);
        this.listener = listener;
    }

    @Override
    public void onInitData() {
    }

    /**
     * Stays null until onCreate runs, which Android does on the first show().
     */
    public DialogTbjAutoCoinBinding binding;

    public void showWithIndex(int index) {
        selectedIndex = index;
        show();
        // This call must come after show(), because the binding does not exist until onCreate
        // runs. A max of 2 gives progress 0 to 2, which maps to counts 1 to 3.
        binding.progressBar.setMax(2);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_open) {
            // With a null listener, tapping open does nothing and the dialog stays open.
            if (listener != null) {
                //数量
                int module = binding.progressBar.getProgress() + 1;
                listener.onAutoCoinSelected(selectedIndex, module);
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogTbjAutoCoinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the smaller of the screen width and 330dp, so a narrow screen gets the full
        // width.
        lp.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimen(R.dimen.dimen_330dp));
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        binding.closeIcon.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);
        binding.openText.setOnClickListener(this);
        ImageLoader.load(binding.image, R.drawable.ic_user_img8);
        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label is rewritten only when the progress changes, using the same +1 mapping
                // as the open button, so progress 1 reads as 2.
                int module = progress + 1;
                binding.numText.setDisplayText(String.format(getString(R.string.game_auto_num), module));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
