/*
 * Shows two text lines, a card number and a remaining count, in a layout built in code. vertical
 * picks the bottom style; otherwise the dialog is centered. Tapping the content closes it.
 */
package shop;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.utils.AppUtils;

/**
 * 独享卡信息：显示房间推送的卡片消息与数量，点击任意处关闭。vertical 为竖屏房间。
 */
public class ShopDialog extends BaseDialog {
    private TextView messageView;
    private TextView countView;

    public ShopDialog(@NonNull BaseActivity activity, boolean vertical) {
        super(activity, vertical ? R.style.bottom_theme : R.style.center_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundResource(R.drawable._9btn02);
        int padding = getDimen(R.dimen.dimen_16dp);
        root.setPadding(padding, padding, padding, padding);
        messageView = new TextView(getContext());
        countView = new TextView(getContext());
        root.addView(messageView);
        root.addView(countView);
        // The TextViews have no listener of their own, so a tap on them reaches this root listener
        // too.
        root.setOnClickListener(v -> dismiss());
        // Width is the smaller of the screen width and 322dp. For example, a 900 px screen against
        // 966 px at density 3 gives 900 px.
        setContentView(root, new ViewGroup.LayoutParams(Math.min(AppUtils.getScreenWidth(getContext()), getDimen(R.dimen.dimen_322dp)),
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void showCard(String message, String count) {
        // show() comes first, since onCreate creates messageView and countView on the first show;
        // before that, setText would hit null.
        show();
        // 卡号与数量各带说明
        messageView.setText(String.format("独享卡编号：%s", message));
        countView.setText(String.format("剩余数量：%s", count));
    }
}
