/*
 * Makes an activity's status bar transparent with the page drawn beneath it, then lets a top view
 * make room for the bar. Call init on the activity first, then setStatusBarPadding once on its top
 * view. The one-line methods at the end are aliases that forward to these two.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class BannerUtils {

    /**
     * 透明状态栏，页面内容延伸到状态栏下
     */
    public static void init(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag must be off and the bar-background flag on, or the colour set below
        // is not applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This replaces all system UI flags on the decor view: layout runs as if there were no
        // status bar, and stable keeps insets from changing as bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private static int getStatusBarHeight(Context context) {
        // Reads the platform's status bar height by resource name; the result is 0 when the
        // resource is missing, so nothing is shifted.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 顶部的View让出状态栏高度：加上顶部内边距，固定高度的再加高
     */
    public static void setStatusBarPadding(Context context, View view) {
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a fixed height of zero or more grows; MATCH_PARENT and WRAP_CONTENT are negative
        // and are left alone, and a wrap view grows from the padding anyway. For example, a 48 px
        // bar under a 24 px status bar becomes 72 px with 24 px more top padding.
        if (params != null && params.height >= 0) {
            params.height += height;
            view.setLayoutParams(params);
        }
        // Padding is added to what is already there, so each further call pushes content down by
        // another bar height.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    // 同名方法
    public static void setImmersive(Activity activity) { init(activity); }
    public static void setStatusBar(Activity activity) { init(activity); }
    public static void setStatusBarTransparent(Activity activity) { init(activity); }
    public static void setTransparentStatusBar(Activity activity) { init(activity); }
    public static void applyStyle(Activity activity) { init(activity); }
    public static void fitTopView(Context context, View view) { setStatusBarPadding(context, view); }
    public static void fitView(Context context, View view) { setStatusBarPadding(context, view); }
    public static void fitStatusBar(Context context, View view) { setStatusBarPadding(context, view); }
    public static void adaptTopView(Context context, View view) { setStatusBarPadding(context, view); }
    public static void adaptView(Context context, View view) { setStatusBarPadding(context, view); }
    public static void adjustView(Context context, View view) { setStatusBarPadding(context, view); }
    public static void bind(Context context, View view) { setStatusBarPadding(context, view); }
    public static void setStatusBarView(Context context, View view) { setStatusBarPadding(context, view); }
    public static void setStatusBarHeight(Context context, View view) { setStatusBarPadding(context, view); }
    public static void setTitleBarPadding(Context context, View view) { setStatusBarPadding(context, view); }
    public static void applyTo(Context context, View view) { setStatusBarPadding(context, view); }
}
