/*
 * Shows a fixed-width, non-cancelable centered dialog for one device. Its start button asks
 * ScoreDialogPresenter for the player's score, and the returned rank id is used to enter the game
 * before the dialog closes. openFor must store a device first, because a click with no device is
 * ignored.
 */
package com.jalnevik.jswj.dialog.game.ctd;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.GameScoreV4Base;
import com.jalnevik.jswj.ui.hall.main.HallFragment;
import com.jalnevik.jswj.utils.AppUtils;

public class ScoreDialog extends BaseDialog<ScoreDialogPresenter> implements ScoreDialogContract.View2 {

    private DeviceLitBean device;

    public ScoreDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_game_ctd);
        //window
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the smaller of the screen width and 330dp. On a screen narrower than 330dp
        // the dialog takes the full width instead of spilling past the edges.
        lp.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimensionPixelSize(R.dimen.dimen_330dp));
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Back and outside taps are both disabled, so the dialog closes only through showScore or
        // a direct dismiss call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        //init
        findViewById(R.id.tv_start).setOnClickListener(this::onStartClick);
    }

    @Override
    public void initPresenter() {
        this.presenter = new ScoreDialogPresenter();
        presenter.attachView(this);
    }

    private void onStartClick(View view) {
        // The fast-click guard drops rapid repeat taps, so one tap sends at most one score
        // request.
        if (AppUtils.isFastClick()) return;
        if (device != null) {
            presenter.loadGameScore(device);
        }
    }

    /**
     * Every call replaces the stored device, but show() runs only when the dialog is hidden.
     * Calling this again while it is open just swaps the target device.
     */
    public void openFor(DeviceLitBean device) {
        this.device = device;
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every dismiss also runs onDestroy, so closing the dialog tears it down as well as hiding
        // it.
        onDestroy();
    }

    @Override
    public void showScore(GameScoreV4Base bean) {
        // The presenter calls this only when rankInfo is non-null, so reading rankId here cannot
        // hit a null rankInfo. The values -1 and 0 are passed as they stand.
        HallFragment.getInstance().enterGame(activity, device, -1, 0,
                bean.rankInfo.rankId);
        dismiss();
    }
}
