/*
 * Network signal icon that polls connectivity on the view's own message queue. resume restarts
 * polling at once. Each run sets the image level from queryLevel and reposts itself three seconds
 * later, and pause removes the pending run. release sets a flag that makes later resume calls do
 * nothing, and no method clears it.
 */
package com.jalnevik.jswj.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 网络信号图标：resume 后每 3 秒查询一次当前网络，用 setImageLevel 显示 0（无网络）到 3（良好），pause 停止。
 */
public class ImgNetView extends AppCompatImageView {

    private static final long POLL_INTERVAL = 3000;

    private boolean released = false;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            setImageLevel(queryLevel());
            postDelayed(this, POLL_INTERVAL);
        }
    };

    public ImgNetView(Context context) {
        super(context);
    }

    public ImgNetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void resume() {
        if (!released) {
            // Removing first keeps repeated resume calls from starting a second polling chain.
            removeCallbacks(pollTask);
            post(pollTask);
        }
    }

    public void pause() {
        removeCallbacks(pollTask);
    }

    public void release() {
        released = true;
        pause();
    }

    /**
     * Bandwidth below 1 Mbps is weak (1), below 5 Mbps medium (2), else good (3).
     */
    private int queryLevel() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        // No service, no active network, no capabilities, or no internet capability all give level
        // 0.
        if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return 0;
        }
        int kbps = caps.getLinkDownstreamBandwidthKbps();
        // The bandwidth is the link's estimate. For example, 3000 kbps is at least 1000 but below
        // 5000, so it gives level 2, while 5000 gives 3.
        return kbps < 1000 ? 1 : kbps < 5000 ? 2 : 3;
    }
}
