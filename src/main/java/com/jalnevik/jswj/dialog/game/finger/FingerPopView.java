/*
 * Shows a transparent popup holding the ic_finger image at a target view. The constructor makes it
 * wrap-content, focusable and closable by outside touches. showAtTarget puts its top-left corner
 * at the target's screen position, shifted by half the gap between the target's height and 70dp.
 */
package com.jalnevik.jswj.dialog.game.finger;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import util.ImageLoader;

import com.jalnevik.jswj.R;

public class FingerPopView extends PopupWindow {

    public FingerPopView(Context context) {
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        View contentView = LayoutInflater.from(context).inflate(R.layout.item_finger_pop_view, null, false);
        AppCompatImageView ivPopFinger = contentView.findViewById(R.id.iv_pop_finger);
        setContentView(contentView);

        ImageLoader.load(ivPopFinger, R.drawable.ic_finger);
    }

    private int getDimenPixel(View v, int resId) {
        return v.getResources().getDimensionPixelSize(resId);
    }

    public void showAtTarget(View target) {
        try {
            int[] location = new int[2];
            target.getLocationOnScreen(location);

            // A target 300 px tall where dimen_70dp resolves to 210 px gives yOffset (300 − 210) /
            // 2 = 45, so the popup sits 45 px above the target's top; a shorter target gives a
            // negative offset and moves it down.
            int yOffset = (target.getHeight() - getDimenPixel(target, R.dimen.dimen_70dp)) / 2;
            showAtLocation(
                    target,
                    Gravity.NO_GRAVITY,
                    location[0],
                    location[1] - yOffset
            );
        } catch (Exception e) {
            // Errors from measuring or showing are only logged, so the popup simply stays hidden.
            e.printStackTrace();
        }
    }
}
