/*
 * Shows a small reward bubble below an anchor view: the constructor inflates a fixed layout into a
 * wrap-content, focusable, outside-touchable popup, and showRewardPopup fills in the reward icon
 * and amount, then positions the bubble. The horizontal offset assumes the anchor sits in a row of
 * seven equal cells.
 */
package com.jalnevik.jswj.dialog.sign;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.RefreshView;

public class SignPopView extends PopupWindow {

    public AppCompatImageView coinIcon;
    public RefreshView coinText;

    public SignPopView(Context context) {
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);       //设置外部可点击
        setFocusable(true);
        // A transparent background means only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_sign_pop_view, null, false);
        AppCompatImageView iv = contentView.findViewById(R.id.task_vip_sign_pop2_iv);
        coinText = contentView.findViewById(R.id.task_vip_sign_pop2_coin_tv);
        coinIcon = contentView.findViewById(R.id.task_vip_sign_pop2_coin_iv);
        setContentView(contentView);
        ImageLoader.load(iv, R.drawable.ic_ad11);
    }

    public void showRewardPopup(View anchor, int rewardType, String rewardNum) {
        try {
            // A reward type of 1 shows the coin icon; every other value shows the score icon.
            if (rewardType == 1)
                ImageLoader.load(coinIcon,R.drawable.zc_coin);
            else
                ImageLoader.load(coinIcon,R.drawable.zc_score);
            coinText.setTextValue(String.format("x%s", rewardNum));
            // 按一行7格计算水平偏移，使弹窗对准锚点格子
            float squareSize = (AppUtils.getScreenWidth(App.getInstance()) - App.getInstance().getResources().getDimensionPixelSize(R.dimen.dimen_21dp)) / 7.0f;
            float offset = squareSize / 2.0f - App.getInstance().getResources().getDimensionPixelSize(R.dimen.dimen_3dp);
            int width = coinText.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_86dp);
            float square = width / 2.0f;
            // The popup's left edge goes to the anchor's left plus xOffset, so if the content is
            // dimen_86dp wide, its centre sits offset px right of the anchor's left. Example: a
            // 1080 px screen with 63, 9 and 258 px dimensions gives squareSize 145.29, offset
            // 63.64, square 129, and xOffset (int) -65.36 = -65.
            int xOffset = (int) -(square - offset);
            int yOffset = 0;
            showAsDropDown(anchor, xOffset, yOffset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
