// Stand-in for WebRTC's RendererCommon (org.webrtc; its native library cannot load on the JVM)
package org.webrtc;

public class RendererCommon {
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }
}
