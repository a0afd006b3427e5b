/*
 * Shows the about screen: it fits the top bar, picks the title image and description for the
 * running package, shows the installed version, and links to the protocol and privacy pages.
 * Tapping update asks AboutPresenter to check the server, and the result comes back to
 * onUpdateCheckResult. That method asks the presenter's needsUpdate whether the result is newer,
 * then either offers the download through UpdateAgent or shows an up-to-date toast.
 */
package com.jalnevik.jswj.ui.user.about;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import util.AppConfig;
import util.ImageLoader;
import util.BannerUtils;

import app.config.AppConstants;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.base.UpdateAppBean;
import com.jalnevik.jswj.databinding.ActivityAboutBinding;
import com.jalnevik.jswj.ui.web.WebActivity;
import com.jalnevik.jswj.utils.AppUtils;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutContract.View2, View.OnClickListener {

    /**
     * Assigned in getContentView, and initView dereferences it, so inflation must happen before
     * initView runs.
     */
    public ActivityAboutBinding binding;


    @Override
    public void initPresenter() {
        presenter = new AboutPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        BannerUtils.init(this);
        BannerUtils.fitTopView(this, binding.userViewZw);
        ImageLoader.load(binding.bgContent, R.drawable.pbg_blue);
        ImageLoader.load(binding.ivIcon, App.getInstance().getAppIcon());
        // Only two package names are matched; for any other package the title image and about text
        // stay as the layout sets them.
        if (TextUtils.equals("com.jalnevik.jswj", App.getInstance().getAppPackage())) {
            ImageLoader.load(binding.ivText,R.drawable.lun_name);
            binding.tvAbout.setTextValue(getString(R.string.app_about_jswj));
        } else if (TextUtils.equals("com.hhmiwan.mwthwk", App.getInstance().getAppPackage())) {
            ImageLoader.load(binding.ivText,R.drawable.lun_title);
            binding.tvAbout.setTextValue(getString(R.string.app_about_thwk));
        }
        binding.ivBack.setOnClickListener(this);
        binding.tvUpdate.setOnClickListener(this);
        binding.tvProtocol.setOnClickListener(this);
        binding.tvPrivacy.setOnClickListener(this);
        // Prefixes the installed version name, so a versionName of 1.4.2 is shown as V1.4.2.
        binding.tvVersionName.setTextValue(String.format("V%s",App.getAppInfo().versionName));
    }

    @Override
    public View getContentView() {
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onUpdateCheckResult(UpdateAppBean bean) {
        // A null bean takes the toast branch, because needsUpdate returns false for null.
        if (presenter.needsUpdate(bean)) {
            showUpdateDialog(bean);
        } else {
            showToast("当前已是最新版本");
        }
    }

    public void showUpdateDialog(UpdateAppBean bean) {
        AppUtils.init(this);
        // Falls back to a stock text when the server sends no detail; otherwise each literal
        // backslash-n pair in the detail becomes a real line break.
        String content = TextUtils.isEmpty(bean.versionDetail) ? getString(R.string.up_version_content) :
                bean.versionDetail.replace("\\n", "\n");
        String title = getString(R.string.up_current_version) + App.getAppInfo().versionName + getString(R.string.up_latest_vision) + bean.versionNum;

        // The second argument is true only when isUpdate is 1, and needsUpdate has already limited
        // isUpdate to 0 or 1.
        ezy.boost.update.UpdateAgent.getInstance().offer(this,
                bean.isUpdate == 1,
                title,
                content,
                AppUtils.getDownloadDir(),
                bean.versionNum,
                bean.url,
                bean.packageMd5
        );

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_protocol) {
            // Fast repeat taps or a failed network check end the handler without opening the page.
            if (AppUtils.isFastClick() || !checkNetwork())
                return;
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", AppConstants.userProtocolUrl);
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        } else if (i == R.id.tv_privacy) {
            if (AppUtils.isFastClick() || !checkNetwork())
                return;
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", AppConstants.riskWarningUrl);
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        } else if (i == R.id.tv_update) {
            if (AppUtils.isFastClick() || !checkNetwork())
                return;
            // The answer arrives later through onUpdateCheckResult.
            presenter.checkUpdate();
        }
    }
}
