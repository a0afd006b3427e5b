/*
 * Builds a title bar in code, with a back arrow and a title in a row, and lays it over the top of
 * the activity's content frame. It starts hidden; setTitle fills it, and show or setVisibility
 * reveals it.
 */
package widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnevik.jswj.R;

/**
 * 页面标题栏：返回键与标题，盖在内容区顶部，返回键关闭页面。
 */
public class TitleBarController {
    private final LinearLayout bar;
    private final ImageView back;
    private final TextView title;

    public TitleBarController(Activity activity) {
        bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        back = new ImageView(activity);
        back.setImageResource(R.drawable.user_back);
        // Back closes the activity that built the bar.
        back.setOnClickListener(v -> activity.finish());
        title = new TextView(activity);
        title.setTextSize(17);
        bar.addView(back);
        bar.addView(title);
        bar.setVisibility(View.GONE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The bar is added last to the content frame, so it draws above the page at its top edge.
        content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(boolean showBack, String text) {
        back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        title.setText(text);
    }

    public void setVisibility(int visibility) {
        bar.setVisibility(visibility);
    }

    public void show() {
        bar.setVisibility(View.VISIBLE);
    }
}
