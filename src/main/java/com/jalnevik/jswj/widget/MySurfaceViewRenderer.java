package com.jalnevik.jswj.widget;

import android.content.Context;
import android.util.AttributeSet;

import org.webrtc.SurfaceViewRenderer;

/**
 * 游戏视频画面
 */
public class MySurfaceViewRenderer extends SurfaceViewRenderer {

    public MySurfaceViewRenderer(Context context) {
        super(context);
    }

    public MySurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
