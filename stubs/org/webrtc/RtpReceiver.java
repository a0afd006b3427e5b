// Stand-in for WebRTC's RtpReceiver (org.webrtc; its native library cannot load on the JVM)
package org.webrtc;

public class RtpReceiver {
    private final MediaStreamTrack track;

    RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
