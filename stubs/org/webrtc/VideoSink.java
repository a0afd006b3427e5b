// Stand-in for WebRTC's VideoSink (org.webrtc; its native library cannot load on the JVM): no frames are decoded, so nothing is delivered
package org.webrtc;

public interface VideoSink {
}
