// Stand-in for the customised update module's agent (czy1121/update's UpdateAgent; not served): prompts, downloads, checks the MD5, starts the installer
package ezy.boost.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.update.DownloadCallback;
import app.update.Md5Utils;
import app.update.Updater;

public class UpdateAgent implements Updater, DownloadCallback {
    private static final String TAG = "ezy.boost.update";
    private static final UpdateAgent INSTANCE = new UpdateAgent();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private volatile UpdateInfo info;
    private volatile boolean cancelled;
    private volatile long progress = -1;

    public static UpdateAgent getInstance() {
        return INSTANCE;
    }

    /** Whether the update on offer is forced: the dialogs then keep the back key and hide "cancel". */
    public boolean isForce() {
        UpdateInfo current = info;
        return current != null && current.isForce;
    }

    /**
     * Offers an update in UpdateDialogActivity; its OK button downloads url to apkNameOrDir (an
     * .apk file name or path, or else a directory that gets versionName.apk, relative names under
     * the app's download dir).
     */
    public void offer(Context context, boolean force, String title, String content, String apkNameOrDir,
                  String versionName, String url, String md5) {
        this.context = context.getApplicationContext();
        UpdateInfo offer = new UpdateInfo();
        offer.isForce = force;
        offer.title = title;
        offer.updateContent = content;
        offer.versionName = versionName;
        offer.url = url;
        offer.md5 = md5;
        File apk = new File(apkNameOrDir == null ? "" : apkNameOrDir);
        if (!apk.isAbsolute()) {
            File downloads = this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            apk = new File(downloads != null ? downloads : this.context.getFilesDir(), apk.getPath());
        }
        offer.apkFile = apk.getName().endsWith(".apk") ? apk : new File(apk, versionName + ".apk");
        info = offer;
        start(context, new Intent().setClassName(context, "ezy.boost.update.UpdateDialogActivity")
                .putExtra("versionName", versionName).putExtra("content", content));
    }

    /**
     * The last progress broadcast of the current download (100 once it finished or failed), -1
     * before its first: DownloadDialogActivity takes it when it starts listening, since the
     * download may already have sent it.
     */
    public long lastProgress() {
        return progress;
    }

    /** Shows DownloadDialogActivity, then downloads the update on offer. */
    void update() {
        UpdateInfo offer = info;
        if (offer == null) return;
        cancelled = false;
        progress = -1;
        start(context, new Intent().setClassName(context, "ezy.boost.update.DownloadDialogActivity"));
        main.post(() -> new Thread(() -> download(offer), "update-download").start());
    }

    private void download(UpdateInfo offer) {
        onStart();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(offer.url).openConnection();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                onError(new UpdateError(UpdateError.DOWNLOAD_HTTP_STATUS, String.valueOf(conn.getResponseCode())));
                return;
            }
            long total = conn.getContentLengthLong();
            File dir = offer.apkFile.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(offer.apkFile)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int shown = -1;
                for (int n; !cancelled && (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                    if (percent != shown) onProgress(shown = percent);
                }
            }
        } catch (IOException e) {
            onError(new UpdateError(UpdateError.DOWNLOAD_NETWORK_IO, e.getMessage()));
            return;
        } finally {
            if (conn != null) conn.disconnect();
        }
        if (cancelled) return;
        if (!TextUtils.isEmpty(offer.md5) && !offer.md5.equalsIgnoreCase(Md5Utils.md5OfFile(offer.apkFile))) {
            offer.apkFile.delete();
            onError(new UpdateError(UpdateError.DOWNLOAD_VERIFY));
            return;
        }
        onFinish();
    }

    @Override
    public UpdateInfo getDownloader() {
        return info;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void dismiss() {
        info = null;
    }

    @Override
    public void onStart() {
        Log.i(TAG, "download started");
    }

    /** DownloadDialogActivity shows the percentage and closes at 100. */
    @Override
    public void onProgress(int percent) {
        progress = percent;
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent("ezy.boost.update.downloadBroadcast").putExtra("type", (long) percent));
    }

    /** The APK is verified: the progress dialog closes and the system installer is asked to install it. */
    @Override
    public void onFinish() {
        onProgress(100);
        UpdateInfo offer = info;
        if (offer == null) return;
        main.post(() -> {
            try {
                start(context, new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.fromFile(offer.apkFile), "application/vnd.android.package-archive"));
            } catch (RuntimeException e) {
                Log.e(TAG, "no installer for " + offer.apkFile, e);
            }
        });
    }

    /** The progress dialog closes and the error is shown. */
    @Override
    public void onError(UpdateError e) {
        Log.e(TAG, "update failed", e);
        onProgress(100);
        main.post(() -> Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show());
    }

    private static void start(Context from, Intent intent) {
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }
}
