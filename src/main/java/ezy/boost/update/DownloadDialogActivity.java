/*
 * Shows download progress in a small dialog-style activity. onCreate sizes the root view, finds
 * the progress views and then listens for local broadcasts with the action
 * "ezy.boost.update.downloadBroadcast". Each broadcast's long extra "type" goes through
 * onDownloadProgress to updateProgress, which updates text and bar and finishes the activity at
 * 100 or more. The receiver is removed in onDestroy, and the back key is swallowed while
 * UpdateAgent reports a forced update.
 */
package ezy.boost.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class DownloadDialogActivity extends AppCompatActivity {
    /**
     * The static form only forwards to the instance's private updateProgress; both the receiver
     * and registerDownloadReceiver go through it.
     */
    public static void onDownloadProgress(DownloadDialogActivity activity, long progress) {
        activity.updateProgress(progress);
    }


    private ProgressBar progressBar;
    private TextView progressText;
    private LocalBroadcastManager broadcastManager;


    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //extract our message from intent
            long msg = intent.getLongExtra("type", 0);
            // A broadcast without the extra reads as 0, which shows "0%" but does not close the
            // screen.
            onDownloadProgress(DownloadDialogActivity.this, msg);
        }
    };
    private void registerDownloadReceiver(){
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ezy.boost.update.downloadBroadcast");
        broadcastManager.registerReceiver(downloadReceiver, intentFilter);
        // The download may have started, or even ended, before this screen listened: its last
        // state is taken here, so a quick finish or failure closes the screen too.
        long last = UpdateAgent.getInstance().lastProgress();
        // Negative values from lastProgress are not passed on.
        if (last >= 0) {
            onDownloadProgress(this, last);
        }
    }

    private void updateProgress(long progress) {
        // The text view is checked before the bar is touched; a value such as 42 shows "42%" and
        // sets the bar to 42.
        if (progressText != null) {
            progressText.setText(String.valueOf(progress) + "%");
            progressBar.setProgress((int) progress);
        }
        // Any value from 100 up, for example 100 or 130, finishes the activity even when the views
        // are absent.
        if (progress >= 100) {
            // 结束
            finish();
        }
    }

    public float dpToPx(float dp) {
        // Adding 0.5 makes a later int cast round to the nearest pixel: 330 dp at density 2.75 is
        // 907.5, plus 0.5 gives 908.
        return dp * (getResources().getDisplayMetrics().density) + 0.5f;
    }

    @SuppressWarnings("deprecation")
    public int getScreenWidth() {
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.widthPixels;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.custom_download_dialog);

        View view_root = findViewById(R.id.jjdxm_update_progress_root);
        ViewGroup.LayoutParams layoutParams = view_root.getLayoutParams();
        // The dialog is 330 dp wide but never wider than the screen: at density 3, 330 dp gives
        // 990.5 px, so a 720 px screen uses 720.
        layoutParams.width = (int) Math.min(getScreenWidth(), dpToPx(330));
        view_root.setLayoutParams(layoutParams);

        progressBar = findViewById(R.id.jjdxm_update_progress_bar);
        progressText = findViewById(R.id.jjdxm_update_progress_text);

        // Registered after the views are found, so the first progress value (or the last one
        // sent before this screen started) can already update them.
        registerDownloadReceiver();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // broadcastManager is set in registerDownloadReceiver during onCreate, so this call
        // depends on onCreate having reached it.
        broadcastManager.unregisterReceiver(downloadReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 处理物理返回键
        if (UpdateAgent.getInstance().isForce() && keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key keeps the dialog open while UpdateAgent.getInstance().isForce() is true.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
