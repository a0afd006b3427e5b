package com.jalnevik.jswj.dialog.admin;

import android.os.Bundle;

import androidx.annotation.NonNull;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.databinding.DialogAdminBinding;

/**
 * 房间管理员面板（仅管理员可见）。
 */
public class AdminDialog extends BaseDialog {
    public DialogAdminBinding binding;

    public AdminDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAdminBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.closeView.setOnClickListener(v -> dismiss());
    }

    public void showDialog() {
        show();
    }
}
