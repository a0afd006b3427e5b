// Stand-in for WebRTC's RtpTransceiver (org.webrtc; its native library cannot load on the JVM)
package org.webrtc;

public class RtpTransceiver {
    public enum RtpTransceiverDirection { SEND_RECV, SEND_ONLY, RECV_ONLY, INACTIVE }

    public static final class RtpTransceiverInit {
        final RtpTransceiverDirection direction;

        public RtpTransceiverInit(RtpTransceiverDirection direction) {
            this.direction = direction;
        }
    }

    final MediaStreamTrack.MediaType mediaType;
    final RtpTransceiverDirection direction;
    private final RtpReceiver receiver;

    RtpTransceiver(MediaStreamTrack.MediaType mediaType, RtpTransceiverInit init) {
        this.mediaType = mediaType;
        this.direction = init.direction;
        // The receiver gets a new empty track here, while in WebRTC the receiver's track wraps
        // native remote media.
        this.receiver = new RtpReceiver(mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO ? new AudioTrack() : new VideoTrack());
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }
}
