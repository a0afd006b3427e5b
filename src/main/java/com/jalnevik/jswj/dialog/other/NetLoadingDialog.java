/*
 * Shows a full-screen loading dialog with a spinning image, and ties the dialog's visibility to
 * the rotation through startLoading and stopLoading. On first display, show() runs onCreate, which
 * inflates the layout, finds the image and loads the animation, so both fields are set by the time
 * startLoading starts the rotation.
 */
package com.jalnevik.jswj.dialog.other;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jalnevik.jswj.R;

/**
 * 网络加载
 */
public class NetLoadingDialog extends Dialog {
    private ImageView loadingView;
    private Animation rotateAnimation;

    public NetLoadingDialog(@NonNull Context context) {
        super(context, R.style.net_load_dialog);
    }

    /**
     * Dismisses first, then stops the rotation; the null check covers a call made before the
     * dialog was ever shown, when onCreate has not run.
     */
    public void stopLoading() {
        dismiss();
        if (loadingView != null) {
            loadingView.clearAnimation();
        }
    }

    public void startLoading() {
        show();
        if (loadingView != null) {
            loadingView.startAnimation(rotateAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_net_load);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            // Sizes the window to the whole default display, with the content centred inside it.
            params.width = wm.getDefaultDisplay().getWidth();
            params.height = wm.getDefaultDisplay().getHeight();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        loadingView = findViewById(R.id.load_view);
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_net_load_rotate);
        // A linear interpolator gives the rotation a constant speed, with no easing at its start
        // or end.
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }
}
