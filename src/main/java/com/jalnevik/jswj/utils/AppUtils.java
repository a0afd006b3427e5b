/*
 * Static helpers shared across the app: screen size and dp conversion, click and action
 * throttling, network and login checks, clipboard, drawable lookup, recursive file deletion,
 * saving a video frame with the page drawn over it, the manifest channel and the download
 * directory. The two throttles keep their last accepted time in static fields guarded by the class
 * lock, so every caller in the process shares one click window and one duration window. The
 * one-line methods at the end forward to these helpers. init hands off to UpdateHelper, which
 * creates the directory from getDownloadDir.
 */
package com.jalnevik.jswj.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;

import java.io.File;
import java.io.FileOutputStream;

import app.config.AppConstants;
import toast.ToastUtil;
import util.filepath.FilePathUtil;

/**
 * 常用工具
 */
public final class AppUtils {

    /**
     * Default window in milliseconds for the no-argument isFastClick().
     */
    private static final long CLICK_INTERVAL = 500;

    /**
     * Time of the last accepted click, shared by every caller of isFastClick whatever interval it
     * passes.
     */
    private static long lastClickTime;

    /**
     * Kept apart from lastClickTime, so an accepted click and an accepted duration check never
     * block each other.
     */
    private static long lastDurationTime;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 10dp gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 同一次点击处理中（主线程的同一条消息内）的再次检查放行
     */
    private static boolean inClick;

    /**
     * 防止重复点击：距上次有效点击不到interval毫秒返回true；同一次点击里层层的检查只算一次
     */
    public static synchronized boolean isFastClick(long interval) {
        android.os.Looper main = android.os.Looper.getMainLooper();
        // The same-click pass is used only on the main thread, because endClick is posted to the
        // main looper.
        boolean onMain = android.os.Looper.myLooper() == main;
        long now = System.currentTimeMillis();
        // Inside the window the call is blocked, except for a repeat check during the same
        // main-thread message that accepted the click. With 500 ms: a click accepted at 1000 lets
        // a nested check at 1002 in that handler return false. A new tap at 1300 returns true, and
        // a tap at 1600 is accepted.
        if (now - lastClickTime < interval) {
            return !(onMain && inClick);
        }
        lastClickTime = now;
        if (onMain) {
            // 本条消息处理完即结束这次点击，排在其他消息（下一次点击）之前
            inClick = true;
            // Without this reset inClick would stay true, and every later main-thread check inside
            // the window would pass.
            new android.os.Handler(main).postAtFrontOfQueue(AppUtils::endClick);
        }
        return false;
    }

    /**
     * Synchronized on the class like isFastClick, so the flag is set and cleared under one lock.
     */
    private static synchronized void endClick() {
        inClick = false;
    }

    public static boolean isFastClick() {
        return isFastClick(CLICK_INTERVAL);
    }

    /**
     * 同一操作duration毫秒内只放行一次（如报修）
     */
    public static synchronized boolean isWithinDuration(long duration) {
        long now = System.currentTimeMillis();
        // There is no same-click pass here, so a second call within duration returns true even in
        // the same handler. With 60000: accepted at 0, blocked at 30000, accepted again at 60000.
        if (now - lastDurationTime < duration) {
            return true;
        }
        lastDurationTime = now;
        return false;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isLogin() {
        return App.getSession().isLogin();
    }

    /**
     * 贡献榜需要登录后才请求
     */
    public static boolean isGxEnabled() {
        return isLogin();
    }

    public static void copyText(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Does nothing when the clipboard service is unavailable.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * 按名字取drawable资源id，没有返回0
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * 删除文件或整个目录
     */
    public static void deleteFile(File file) {
        // Null or non-existent files are ignored.
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles is null for a plain file, so only directories loop. Children are removed
        // depth-first before the directory's own delete, because a non-empty directory can't be
        // removed. The result of delete is not checked.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * 视频帧铺满页面大小，再画上页面控件，存为jpg；失败返回""
     */
    public static String saveFrame(Activity activity, String name, Bitmap frame, View rootView) {
        try {
            // Falls back to the frame size while the view has not been laid out (width or height
            // 0).
            int width = rootView.getWidth() > 0 ? rootView.getWidth() : frame.getWidth();
            int height = rootView.getHeight() > 0 ? rootView.getHeight() : frame.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A null source rect takes the whole frame and stretches it to fill the destination,
            // so its aspect ratio can change.
            canvas.drawBitmap(frame, null, new Rect(0, 0, width, height), null);
            // Drawn after the frame so the page controls appear on top of the video.
            rootView.draw(canvas);
            // A file with the same name in the temp directory is overwritten.
            File file = new File(FilePathUtil.getTempDir(activity), name + ".jpg");
            // JPEG quality 90; try-with-resources closes the stream before the bitmap is recycled
            // and the path returned.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            bitmap.recycle();
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure, including a null view or frame, is printed and gives an empty path.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 下机截图上传完：房间留着等结算结果（结果弹框退出房间），这里只提示正在结算
     */
    public static void showExitTip(Activity activity) {
        // Skips the toast once the activity is finishing.
        if (!activity.isFinishing()) {
            ToastUtil.getInstance().show(activity.getString(R.string.game_disembark_tip4));
        }
    }

    public static String getApiUrl() {
        return AppConstants.apiUrl;
    }

    public static String getGameHostUrl() {
        return AppConstants.gameUrl;
    }

    public static String getSocketUrl() {
        return AppConstants.gameSocketUrl;
    }

    public static String getLiveUrl() {
        return AppConstants.liveSocketUrl;
    }

    /**
     * 渠道号：清单meta-data CHANNEL，没有返回""
     */
    public static String getChannel() {
        try {
            ApplicationInfo info = App.getInstance().getPackageManager()
                    .getApplicationInfo(App.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest has no meta-data, and a missing CHANNEL key gives
            // the "" default. Any lookup exception also gives "".
            return info.metaData == null ? "" : info.metaData.getString("CHANNEL", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 安装包下载目录
     */
    public static String getDownloadDir() {
        // The app-specific external Downloads directory is null when external storage is
        // unavailable; then files/download in internal storage is used. The directory is not
        // created here.
        File dir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(App.getInstance().getFilesDir(), "download");
        }
        return dir.getAbsolutePath();
    }

    // 同名方法
    public static int getScreenWidthPx(Context context) { return getScreenWidth(context); }
    /**
     * Each method from here down only forwards to the helper it calls and adds no logic.
     */
    public static int dpToPx(Context context, float dp) { return dp2px(context, dp); }
    public static boolean isFastClickWithin(long interval) { return isFastClick(interval); }
    public static boolean isBlocked() { return isFastClick(); }
    public static boolean isNetworkConnected() { return isNetworkAvailable(); }
    public static boolean canConnect() { return isNetworkAvailable(); }
    public static boolean isLoggedIn() { return isFastClick(); }
    public static void copyToClipboard(Context context, String text) { copyText(context, text); }
    public static String saveFrameBitmap(Activity activity, String name, Bitmap frame, View rootView) { return saveFrame(activity, name, frame, rootView); }
    public static String saveScreenshot(Activity activity, String name, Bitmap frame, View rootView) { return saveFrame(activity, name, frame, rootView); }
    public static void init(Activity activity) { UpdateHelper.init(activity); }
    public static void prepareUpdate(Activity activity) { UpdateHelper.init(activity); }
    public static void showExitConfirm(Activity activity) { showExitTip(activity); }
    public static void notifyUpload(Activity activity) { showExitTip(activity); }
    public static void finishGame(Activity activity) { showExitTip(activity); }
}
