// Stand-in for WebRTC's AudioTrack (org.webrtc; its native library cannot load on the JVM): plays nothing
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
}
