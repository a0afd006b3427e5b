/*
 * Runs the feedback form: the user writes a message, enters a phone number and attaches images
 * shown in a horizontal list. Each picked image is compressed with Luban and handed to
 * FeedbackPresenter for upload. The returned URL comes back through showImages into
 * FeedbackAdapter, and its comma-joined URLs are submitted with the message and phone. A
 * successful submit closes the screen, and onDestroy clears three cache folders, including
 * Luban's.
 */
package com.jalnevik.jswj.ui.user.feedback;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import util.BannerUtils;
import util.ImageLoader;
import util.PhoneUtils;
import util.filepath.FilePathUtil;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.databinding.ActivityFeedbackBinding;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.utils.WeChatPresenter;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View2, View.OnClickListener {

    public ActivityFeedbackBinding binding;

    public FeedbackAdapter adapter;

    @Override
    public void initPresenter() {
        presenter = new FeedbackPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        BannerUtils.init(this);
        BannerUtils.fitTopView(this, binding.clTitle);
        ImageLoader.load(binding.bgContent, R.drawable.pbg_blue);
        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new FeedbackAdapter();
        binding.rv.setAdapter(adapter);
        //添加事件
        binding.ivAdd.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        // Item child clicks come from the delete icon that FeedbackAdapter registers, so tapping
        // it removes that image.
        adapter.setOnItemChildClickListener(this::onRemoveItem);
    }

    private void onRemoveItem(BaseQuickAdapter adapter, View view, int position) {
        // The parameter shadows the field, hence this.adapter.
        this.adapter.remove(position);
    }

    @Override
    public View getContentView() {
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showImages(List<String> urls) {
        // The first argument is true while the list is still empty; each upload delivers a
        // one-element list.
        adapter.notifyDataChanged(adapter.getDataSize() <= 0, urls);
    }

    @Override
    public void onFeedbackSuccess() {
        finish();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.iv_add) {
            // The three-image cap is checked here, before each pick.
            if (adapter.getDataSize() >= 3) {
                showToast("最多可提交三张图片");
            } else {
                if (AppUtils.isFastClick())
                    return;
                pickImages();
            }
        } else if (i == R.id.tv_confirm) {
            String msg = binding.etMsg.getTextString();
            String phone = binding.tvPhone.getTextString();
            // The message must be at least 15 characters, so a 14-character message is rejected
            // before the phone is checked.
            if (TextUtils.isEmpty(msg) || msg.length() < 15) {
                showToast("介绍内容不能小于15字");
                return;
            }
            if (!PhoneUtils.isPhoneNumber(phone)) {
                showToast("请输入正确的手机号");
                return;
            }
            // An empty string when no images are attached.
            String imageString = adapter.getImagesString();
            //提交
            presenter.feedback(phone, msg, imageString);

        }
    }

    public void pickImages() {
        ImagePicker.withMulti(new WeChatPresenter())
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(
                        MimeType.GIF, MimeType.MP4, MimeType.QUICKTIME,
                        MimeType.THREEGPP2, MimeType.MKV, MimeType.WEBM,
                        MimeType.TS, MimeType.AVI
                )
                .showCamera(true)
                .setMaxCount(1)
                .setSinglePickWithAutoComplete(true)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        ImageItem item = items.get(0);
                        if (item == null)
                            return;
                        // A content URI is resolved to a file path first; otherwise the item's own
                        // path is used.
                        if (item.getUri() != null) {
                            compressAndUpload(FilePathUtil.getPathFromUri(FeedbackActivity.this, item.getUri()));
                        } else {
                            compressAndUpload(item.getPath());
                        }
                    }
                });
    }

    private void compressAndUpload(String path) {
        // Luban leaves files under the 200 KB ignoreBy threshold uncompressed.
        Luban.with(this)
                .ignoreBy(200)
                .load(path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The loading indicator shown here is hidden by the presenter when the
                        // upload finishes or fails.
                        showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        presenter.uploadImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the original file is uploaded instead.
                        presenter.uploadImage(new File(path));
                    }
                }).launch();
    }

    @Override
    public void onDestroy() {
        // 删除文件
        try {
            // Any exception from the three deletions is caught and printed, so super.onDestroy
            // still runs.
            AppUtils.deleteFile(FilePathUtil.getExternalCacheDirectory(this));
            AppUtils.deleteFile(Luban.getImageCacheDir(this)); //压缩
            AppUtils.deleteFile(FilePathUtil.getTempDir(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }
}
