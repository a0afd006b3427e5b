// Stand-in for WebRTC's SurfaceViewRenderer (org.webrtc; its native library cannot load on the JVM): a SurfaceView that draws nothing
package org.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<EglRenderer.FrameListener> frameListeners = new ArrayList<>();

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
    }

    public void release() {
        frameListeners.clear();
    }

    /** Like the real renderer, hands the next frame to the listener once: here a blank one of the view's size times scale. */
    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        frameListeners.add(listener);
        main.post(() -> {
            if (frameListeners.remove(listener)) {
                int w = Math.max(1, (int) (getWidth() * scale)), h = Math.max(1, (int) (getHeight() * scale));
                listener.onFrame(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
            }
        });
    }

    public void removeFrameListener(EglRenderer.FrameListener listener) {
        frameListeners.remove(listener);
    }
}
