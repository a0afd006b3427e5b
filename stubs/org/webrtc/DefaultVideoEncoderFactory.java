// Stand-in for WebRTC's DefaultVideoEncoderFactory (org.webrtc; its native library cannot load on the JVM)
package org.webrtc;

public class DefaultVideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
