/*
 * Manages the single video session for a room. bindRenderer tears down any previous session and
 * builds a new EglBase, renderer and peer. The setters forward to the peer and do nothing before a
 * bind or after release. release removes any frame listener, releases the renderer, peer and
 * EglBase in that order, and clears instance.
 */
package com.jalnevik.jswj.ui.game.utils;

import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.SurfaceViewRenderer;

/**
 * 房间视频（单例）：持有 WebRtcPeerManager 与 EglBase。本地 offer SDP 交给房间回调，由 presenter 经
 * HttpFielManager 换回应答，再由 setRemoteSdp 送回。mode 即 gameBgMode：0 播放机台声音，1 静音。
 */
public final class GameRtcManager {
    /**
     * Public and mutable: release sets it to null and bindRenderer sets it again.
     */
    public static GameRtcManager instance;
    private WebRtcPeerManager peer;
    private EglBase eglBase;
    private SurfaceViewRenderer renderer;
    private EglRenderer.FrameListener frameListener;

    public static synchronized GameRtcManager getInstance() {
        if (instance == null) {
            instance = new GameRtcManager();
        }
        return instance;
    }

    public void bindRenderer(int mode, SurfaceViewRenderer view, WebRtcPeerManager.WebRtcSdpListener callback) {
        // release also nulls instance, which is why the next line restores it; without that,
        // getInstance would create a second manager.
        release();
        instance = this;
        eglBase = EglBase.create();
        renderer = view;
        view.init(eglBase.getEglBaseContext(), null);
        // Mode 0 starts with audio enabled; any other value starts muted.
        peer = new WebRtcPeerManager(mode == 0);
        peer.initWithListener(view.getContext().getApplicationContext(), eglBase, view, callback);
    }

    // 房间若截取视频帧（FrameListener），释放时把它从画面上移除。
    public void attach(Object owner) {
        // An owner that is not a FrameListener clears any earlier listener.
        frameListener = owner instanceof EglRenderer.FrameListener ? (EglRenderer.FrameListener) owner : null;
    }

    public void setRecordMode(int mode) {
        if (peer != null) {
            // Same mapping as bindRenderer: 0 turns the audio track on and any other value turns
            // it off.
            peer.setAudioTrackEnabled(mode == 0);
        }
    }

    public void setMediaEnabled(boolean enabled, boolean enabledVoice) {
        if (peer != null) {
            peer.setMediaEnabled(enabled, enabledVoice);
        }
    }

    public void setRemoteSdp(String sdp) {
        if (peer != null) {
            peer.setRemoteSdp(sdp);
        }
    }

    // 释放后 instance 置空：HallItemActivity 以 instance 判断是否还有房间视频。
    public void release() {
        // The listener is removed before the renderer is released, while the renderer can still
        // accept the call.
        if (renderer != null && frameListener != null) {
            renderer.removeFrameListener(frameListener);
        }
        frameListener = null;
        if (renderer != null) {
            renderer.release();
        }
        renderer = null;
        if (peer != null) {
            peer.release();
            peer = null;
        }
        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }
        instance = null;
    }
}
