// Stand-in for WebRTC's DataChannel (org.webrtc; its native library cannot load on the JVM): a type only
package org.webrtc;

public class DataChannel {
}
