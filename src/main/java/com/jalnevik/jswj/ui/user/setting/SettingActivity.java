/*
 * Settings screen that wires each row to one click handler and keeps user preferences in the
 * Analytics store. onClick drops fast repeat taps and puts some actions behind checkLogin. The
 * push and deposit rows act as toggles whose selected flag holds the current value. An avatar
 * change goes from the image picker through Luban compression to SettingPresenterImpl, which calls
 * back into showHeadImage; logout goes through presenter.outLogin to onExitSuccess. The activity
 * registers with EventBus in initView to receive nickname events, and posts events for avatar,
 * deposit and logout changes.
 */
package com.jalnevik.jswj.ui.user.setting;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import top.zibin.luban.OnCompressListener;

import dialog.audio.AudioSettingDialog;

import user.session.FlagHolder;
import user.session.ItemInfo;
import user.session.UserSession;

import util.Analytics;
import util.BannerUtils;
import util.DeepLinkRouter;
import util.ImageLoader;
import util.filepath.FilePathUtil;

import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSRegisterCallBack;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.databinding.ActivitySettingBinding;
import com.jalnevik.jswj.dialog.user.nickname.NicknameDialog;
import com.jalnevik.jswj.ui.user.am.AuthMgActivity;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.utils.WeChatPresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

public class SettingActivity extends BaseActivity<SettingPresenterImpl> implements SettingContract.SettingView, View.OnClickListener {

    /**
     * Set in createContentView. initView and both switch helpers use it, so they rely on
     * createContentView having run first.
     */
    public ActivitySettingBinding binding;

    @Override
    public void onExitSuccess() {
        //成功退出
        EventBus.getDefault().post(new UserSession(true));
        // The UserSession(true) event is posted before finish, so subscribers hear of the logout
        // as this screen closes.
        finish();
    }

    @Override
    public void initPresenter() {
        presenter = new SettingPresenterImpl();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        // Unregistering first stops a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        BannerUtils.setStatusBarTransparent(this);
        BannerUtils.setTitleBarPadding(this, binding.clTitle);

        ImageLoader.loadDrawable(binding.bgContent, R.drawable.pbg_blue);

        binding.ivBack.setOnClickListener(this);
        binding.headRoot.setOnClickListener(this);
        binding.nicknameRoot.setOnClickListener(this);
        binding.audioRoot.setOnClickListener(this);
        binding.depositRoot.setOnClickListener(this);
        binding.pushRoot.setOnClickListener(this);
        binding.authRoot.setOnClickListener(this);
        binding.cancelRoot.setOnClickListener(this);
        binding.exitApp.setOnClickListener(this);

        binding.nicknameName.setText(Analytics.getString("user_key_nickname"));
        ImageLoader.loadImage(binding.headHead, Analytics.getString("user_key_userpic"), R.drawable.user_head, R.drawable.user_head);
        // These init calls pass isInit true, so stored values only drive the UI and are neither
        // written back nor broadcast. When nothing is stored, deposit defaults to off and push to
        // on.
        setDepositSwitch(true, Analytics.getBoolean("user_key_deposit", false));
        setPushSwitch(true, Analytics.getBoolean("user_key_push", true));
    }

    public void pickAvatar() {
        // Image-only picker with the camera allowed and GIF and common video types filtered out.
        // The result is cropped as a 1:1 circle and not saved to DCIM.
        ImagePicker.withMulti(new WeChatPresenter())
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF, MimeType.MP4, MimeType.QUICKTIME, MimeType.THREEGPP2, MimeType.MKV, MimeType.WEBM, MimeType.TS, MimeType.AVI)
                .cropSaveInDCIM(false)
                .showCamera(true)
                .setCropRatio(1, 1)
                .cropRectMinMargin(50)
                .cropAsCircle().cropStyle(1).cropGapBackgroundColor(0).
                crop(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // Only the first returned item is used, through its cropped file path.
                        String url = items.get(0).getCropUrl();
                        compressAndUpload(url);
                    }
                });
    }

    @Override
    public void showHeadImage(String url) {
        // The URL is saved under the same key initView reads, so the new avatar shows the next
        // time this screen opens.
        Analytics.putString("user_key_userpic", url);
        // The launcher icon is the placeholder and error image here, while initView uses
        // user_head. The ItemInfo event that follows carries code 2.
        ImageLoader.loadImage(binding.headHead, url, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        //将当前用户的头像换掉
        EventBus.getDefault().post(new ItemInfo(2, url));
    }

    private void compressAndUpload(String path) {
        // Luban leaves files under 200 KB uncompressed. Loading is shown when compression starts
        // and hidden by the presenter after the upload. If compression fails, the original path is
        // uploaded, so the avatar change still goes ahead.
        Luban.with(this)
                .ignoreBy(200)
                .load(path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩成功，进入下一步
                        presenter.uploadAvatar(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //压缩失败,进入下一步
                        presenter.uploadAvatar(new File(path));
                    }
                }).launch();
    }

    /**
     * 切换推送模式
     */
    public void togglePush(boolean isOpen) {
        // Loading was shown by onClick, and each branch hides it in its callback. The switch is
        // flipped and saved only when the push service returns code 0; any other code leaves the
        // old state and shows an error toast.
        if (isOpen) {
            //开启推送
            JPushUPSManager.registerToken(App.getInstance(),
                    App.getInstance().getPushAppKey(), null, null, new UPSRegisterCallBack() {
                        @Override
                        public void onResult(TokenResult rst) {
                            // The result arrives later through a callback. When binding is null,
                            // the result is dropped, including hiding loading.
                            if (binding == null) {
                                return;
                            }
                            hideLoading();

                            // setPushSwitch(false, ...) both redraws the row and saves the new
                            // value.
                            if (rst.getReturnCode() == 0) {
                                //更新Switch的状态
                                setPushSwitch(false, true);
                                showToast(getString(R.string.user_push_open));
                            } else {
                                showToast(getString(R.string.user_push_open_error));
                            }
                        }
                    });
        } else {
            //关闭推送
            JPushUPSManager.unRegisterToken(App.getInstance(), result -> {
                onPushCloseResult(result);
            });
        }
    }

    /**
     * Counterpart of the open branch: return code 0 turns the switch off and saves false, and any
     * other code only shows the close-error toast.
     */
    private void onPushCloseResult(TokenResult result) {
        if (binding == null) {
            return;
        }
        hideLoading();
        //刷新状态，关闭之后，如果重新打开，其实是重新态注册下
        if (result.getReturnCode() == 0) {
            //更新Switch的状态
            setPushSwitch(false, false);
            showToast(getString(R.string.user_push_close));
        } else {
            showToast(getString(R.string.user_push_close_error));
        }
    }

    /**
     * The row's selected flag is the live state that onClick reads to pick the next value:
     * selected true means a tap calls togglePush(false). The on state shows the game_close text on
     * _9red03, the off state game_open on _9red04.
     */
    public void setPushSwitch(boolean isInit, boolean isOpen) {
        binding.pushRoot.setSelected(isOpen);
        if (isOpen) {
            binding.pushAw.setBackgroundResource(R.drawable._9red03);
            binding.pushAw.setText(getString(R.string.game_close));
        } else {
            binding.pushAw.setBackgroundResource(R.drawable._9red04);
            binding.pushAw.setText(getString(R.string.game_open));
        }

        // Init calls stop here, so reading stored values never writes them again.
        if (isInit) {
            return;
        }
        Analytics.putBoolean("user_key_push", isOpen);
    }

    /**
     * Same display logic as setPushSwitch, but it runs right on click with no remote call. A
     * non-init change is saved and posted as a FlagHolder event.
     */
    private void setDepositSwitch(boolean isInit, boolean isOpen) {
        binding.depositRoot.setSelected(isOpen);
        if (isOpen) {
            binding.depositAw.setBackgroundResource(R.drawable._9red03);
            binding.depositAw.setText(getString(R.string.game_close));
        } else {
            binding.depositAw.setBackgroundResource(R.drawable._9red04);
            binding.depositAw.setText(getString(R.string.game_open));
        }

        if (isInit) {
            return;
        }
        //保存到本地
        Analytics.putBoolean("user_key_deposit", isOpen);
        //广播当前状态
        EventBus.getDefault().post(new FlagHolder(isOpen));
    }

    private void showAudioDialog() {
        AudioSettingDialog audioSettingDialog = new AudioSettingDialog(this, true);
        audioSettingDialog.allShow((dialog, soundVolume, musicVolume, effectVolume) -> onAudioSettingChosen(dialog, soundVolume, musicVolume, effectVolume));
    }

    private void onAudioSettingChosen(Dialog dialog, int soundVolume, int musicVolume, int effectVolume) {
        // The dialog values go into session fields with different names: music to gameListMode,
        // effect to gameBtnMode, sound to gameBgMode.
        App.getSession().gameListMode = musicVolume;
        App.getSession().gameBtnMode = effectVolume;
        App.getSession().gameBgMode = soundVolume;

        dialog.dismiss();
        showToast("音频设置成功");
    }

    @Override
    public View createContentView() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // isFastClick is checked before dispatch, so a quick second tap on any row, back included,
        // is ignored.
        if (AppUtils.isFastClick()) {
            return;
        }
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.audio_root) {
            if (checkLogin()) {
                showAudioDialog();
            }
        } else if (id == R.id.push_root) {
            // Loading is shown before the async push call and hidden in its callback. The target
            // state is the opposite of the row's selected flag.
            showLoading();
            togglePush(!binding.pushRoot.isSelected());
        } else if (id == R.id.cancel_root) {
            // Account cancellation is handed to DeepLinkRouter with a fixed route string.
            DeepLinkRouter.routeUrl(this, "ddBox://mall/mall/logout?login=true");
        } else if (id == R.id.nickname_root) {
            if (checkLogin()) {
                new NicknameDialog(this).showDialog();
            }
        } else if (id == R.id.auth_root) {
            startActivity(new Intent(this, AuthMgActivity.class));
        } else if (id == R.id.deposit_root) {
            // Deposit toggles locally: the new value is the opposite of the current selection,
            // saved and broadcast at once.
            setDepositSwitch(false, !binding.depositRoot.isSelected());
        } else if (id == R.id.exit_app) {
            if (checkLogin()) {
                //退出登录接口调用
                presenter.outLogin();
            }
        } else if (id == R.id.head_root) {
            if (checkLogin()) {
                pickAvatar();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup is wrapped in try/catch so a failing unregister or deletion cannot skip
        // super.onDestroy. It deletes the external cache, Luban's image cache and the temp
        // directory.
        try {
            EventBus.getDefault().unregister(this);
            AppUtils.deleteFile(FilePathUtil.getExternalCacheDirectory(this));
            AppUtils.deleteFile(Luban.getImageCacheDir(this));
            AppUtils.deleteFile(FilePathUtil.getTempDir(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadNameEvent(ItemInfo itemInfo) {
        // Only code 1 events update the nickname label. The code 2 avatar events posted by
        // showHeadImage also reach this method and are ignored.
        if (itemInfo.code == 1) {

            binding.nicknameName.setText(itemInfo.label);
        }
    }
}
