/*
 * Shows a page with a back button and two rows, camera and file, and both rows open the same
 * ImageSelectHelper picker. Fast repeat taps on either row are ignored. The screen sets up no
 * presenter.
 */
package com.jalnevik.jswj.ui.user.am;

import android.view.View;

import util.BannerUtils;
import util.ImageLoader;
import util.ImageSelectHelper;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.databinding.ActivityAuthMgBinding;
import com.jalnevik.jswj.utils.AppUtils;

public class AuthMgActivity extends BaseActivity implements View.OnClickListener{

    public ActivityAuthMgBinding binding;

    public ImageSelectHelper imagePicker;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        BannerUtils.init(this);
        BannerUtils.fitTopView(this,binding.userViewZw);
        ImageLoader.load(binding.bgContent, R.drawable.pbg_blue);
        // Created in initView, so onClick relies on initView having run before a row is tapped.
        imagePicker = new ImageSelectHelper();

        binding.ivBack.setOnClickListener(this);
        binding.cameraRoot.setOnClickListener(this);
        binding.fileRoot.setOnClickListener(this);

    }

    @Override
    public View getContentView() {
        binding = ActivityAuthMgBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.camera_root||i == R.id.file_root) {
            // The fast-click guard keeps a double tap from opening the picker twice.
            if (AppUtils.isFastClick())
                return;
            imagePicker.open(AuthMgActivity.this);
        }
    }
}
