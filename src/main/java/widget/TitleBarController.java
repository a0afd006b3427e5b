package widget;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 页面标题栏：放在 Activity 内容的顶部（内容下移一个标题栏高度），左侧返回键关闭页面，中间显示标题。
 */
public class TitleBarController {

    private static final int BAR_HEIGHT_DP = 44;

    private final Activity activity;

    private LinearLayout bar;

    private TextView backView;

    private TextView titleView;

    public TitleBarController(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /**
     * VISIBLE puts the bar above the page; GONE gives its space back to the page.
     */
    public void setVisibility(int visibility) {
        ensureBar();
        bar.setVisibility(visibility);
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child != bar && child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).topMargin = visibility == View.GONE ? 0 : barHeight();
                child.requestLayout();
            }
        }
    }

    public void setTitle(boolean showBack, String title) {
        ensureBar();
        backView.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
        titleView.setText(title == null ? "" : title);
    }

    private void ensureBar() {
        if (bar != null) {
            return;
        }
        bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        backView = new TextView(activity);
        backView.setText("‹");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        backView.setGravity(Gravity.CENTER);
        backView.setOnClickListener(v -> activity.finish());
        bar.addView(backView, new LinearLayout.LayoutParams(barHeight(), ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = new TextView(activity);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // An empty box on the right keeps the title centred.
        bar.addView(new View(activity), new LinearLayout.LayoutParams(barHeight(), ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight(), Gravity.TOP));
    }

    private int barHeight() {
        return (int) (BAR_HEIGHT_DP * activity.getResources().getDisplayMetrics().density);
    }
}
