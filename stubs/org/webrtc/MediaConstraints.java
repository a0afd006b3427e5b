// Stand-in for WebRTC's MediaConstraints (org.webrtc; its native library cannot load on the JVM)
package org.webrtc;

public class MediaConstraints {
}
