// Stand-in for WebRTC's DefaultVideoDecoderFactory (org.webrtc; its native library cannot load on the JVM)
package org.webrtc;

public class DefaultVideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
