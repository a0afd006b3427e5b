/*
 * Bottom-sheet dialog that builds a share link and sends it to WeChat chats, WeChat Moments or the
 * clipboard. A caller invokes requestShareTask or requestInviteShare, which picks title and text
 * strings and hands them to the presenter. The presenter's network chain ends in showShareDialog,
 * which stores URL, title and text in fields and shows the dialog only when both URL and invite
 * code are non-empty. The click handler reads those stored fields, so sharing depends on
 * showShareDialog having run first. Dismissing also runs onDestroy.
 */
package com.jalnevik.jswj.dialog.user.share;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import mvp.BaseDialog;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.databinding.DialogShareBinding;
import com.jalnevik.jswj.utils.AppUtils;

import java.util.HashMap;

import util.Logger;

public class ShareDialog extends BaseDialog<SharePresenter> implements ShareContract.ShareView, View.OnClickListener {

    private DialogShareBinding binding;

    /**
     * Title, text and URL are written only by showShareDialog and read by the click handler and
     * shareToPlatform.
     */
    private String shareTitle;

    private String shareText;

    private String shareUrl;

    public ShareDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.bottom_theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // Full width, content height and bottom gravity make the dialog sit as a sheet along the
        // bottom of the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;

        window.setAttributes(params);

        binding.cancelText.setOnClickListener(this);
        binding.inviteFriendsText.setOnClickListener(this);
        binding.momentsText.setOnClickListener(this);
        binding.copyLinkText.setOnClickListener(this);
    }

    @Override
    public void createPresenter() {
        presenter = new SharePresenter();
        presenter.attachView(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both share targets are skipped when AppUtils.isFastClick reports true, which keeps a
        // double tap from starting two share sessions; copying has no such guard but dismisses
        // after it succeeds.
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_invite_friends) {
            // 邀请好友
            if (!AppUtils.isFastClick()) {
                shareToPlatform(Wechat.Name);
            }
        } else if (id == R.id.tv_moments) {
            // 朋友圈
            if (!AppUtils.isFastClick()) {
                shareToPlatform(WechatMoments.Name);
            }
        } else if (id == R.id.tv_copy_link) {
            // 复制链接
            if (TextUtils.isEmpty(shareUrl)) {
                showToast(getString(R.string.user_share_null));
            } else {
                AppUtils.copyToClipboard(activity, shareUrl);
                showToast(getString(R.string.user_share_copy));
                dismiss();
            }
        }
    }

    /**
     * Builds share parameters from the stored fields and hands them to JShare for the named
     * platform; results arrive in the listener, where only errors and cancellations reach the user
     * as toasts.
     */
    private void shareToPlatform(String platformName) {
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(3);
        shareParams.setTitle(shareTitle);
        shareParams.setText(shareText);
        shareParams.setUrl(shareUrl);
        // The app icon is decoded into a new bitmap on each share and used as the image data.
        shareParams.setImageData(BitmapFactory.decodeResource(activity.getResources(), App.getInstance().getAppIcon(), null));
        JShareInterface.share(platformName, shareParams, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                Logger.verbose("share", "===onComplete====" + (platform != null ? platform.getName() : ""));
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable throwable) {
                Logger.verbose("share", "===onError====" + (throwable != null ? throwable.getMessage() : ""));
                showToast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Logger.verbose("share", "===onCancel====" + (platform != null ? platform.getName() : ""));
                showToast("取消分享");
            }
        });
    }

    @Override
    public void showShareDialog(String shareUrl, String shareTitle, String shareText, String inviteCode) {
        // Every presenter failure path passes an empty invite code, so each failure ends here: the
        // dialog tears down through onDestroy instead of showing.
        if (TextUtils.isEmpty(inviteCode) || TextUtils.isEmpty(shareUrl)) {
            onDestroy();
            return;
        }

        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareText = shareText;

        // Showing comes before setting the title because the binding is created in onCreate, which
        // runs on the first show.
        if (!isShowing()) {
            show();
        }
        binding.titleText.setText(shareTitle);
    }

    /**
     * Types 2 and 3 choose the sign and vip strings, and the type is passed on so the presenter
     * can add the matching task query; any other type does nothing.
     */
    public void requestShareTask(int type) {
        if (type == 2) {
            //签到分享
            presenter.requestShareLink(type,getString(R.string.user_share_sign_title),getString(R.string.user_share_sign));
        } else if (type == 3) {
            presenter.requestShareLink(type,getString(R.string.user_share_vip_title),getString(R.string.user_share_vip));
        }
    }

    /**
     * Type 0 falls into the presenter's default branch, so the invite link carries no task query.
     */
    public void requestInviteShare() {
        presenter.requestShareLink(0,getString(R.string.user_share_invite),getString(R.string.user_share_down));
    }

    /**
     * Each close path, including the cancel button and a successful copy, goes through here and so
     * also runs onDestroy.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        onDestroy();
    }
}
