// Stand-in for WebRTC's PeerConnection (org.webrtc; its native library cannot load on the JVM): offer/answer bookkeeping, no media
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * createOffer yields an SDP with one m-line per transceiver (its direction); setLocalDescription(offer)
 * moves to HAVE_LOCAL_OFFER; setRemoteDescription(answer) moves to STABLE, announces the remote
 * tracks (onAddTrack) and then reports ICE CHECKING and CONNECTED; close() reports CLOSED. All
 * callbacks come on the signalling thread.
 */
public class PeerConnection {
    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public static class IceServer {
    }

    public static class RTCConfiguration {
        public final List<IceServer> iceServers;
        public SdpSemantics sdpSemantics = SdpSemantics.PLAN_B;
        public boolean enableCpuOveruseDetection = true;
        public boolean enableRtpDataChannel;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    private final Observer observer;
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SignalingState signalingState = SignalingState.STABLE;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public synchronized RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType, RtpTransceiver.RtpTransceiverInit init) {
        RtpTransceiver transceiver = new RtpTransceiver(mediaType, init);
        transceivers.add(transceiver);
        return transceiver;
    }

    public synchronized List<RtpReceiver> getReceivers() {
        List<RtpReceiver> receivers = new ArrayList<>();
        for (RtpTransceiver t : transceivers) receivers.add(t.getReceiver());
        return receivers;
    }

    /**
     * The constraints are ignored in this stub, unlike WebRTC, which applies them when it builds
     * the offer.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        PeerConnectionFactory.SIGNALING.execute(() -> {
            if (signalingState == SignalingState.CLOSED) {
                sdpObserver.onCreateFailure("PeerConnection is closed");
            } else {
                sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, offerSdp()));
            }
        });
    }

    private synchronized String offerSdp() {
        // The offer carries no ICE credentials, DTLS fingerprint or candidates, all of which a
        // WebRTC offer has.
        StringBuilder sdp = new StringBuilder("v=0\r\no=- ").append(System.nanoTime()).append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (int mid = 0; mid < transceivers.size(); mid++) {
            RtpTransceiver t = transceivers.get(mid);
            boolean audio = t.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO;
            sdp.append(audio ? "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\n" : "m=video 9 UDP/TLS/RTP/SAVPF 96\r\n")
                    .append("c=IN IP4 0.0.0.0\r\na=mid:").append(mid).append("\r\na=")
                    .append(t.direction.name().toLowerCase(Locale.ROOT).replace("_", "")).append("\r\n")
                    .append(audio ? "a=rtpmap:111 opus/48000/2\r\n" : "a=rtpmap:96 VP8/90000\r\n");
        }
        return sdp.toString();
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        PeerConnectionFactory.SIGNALING.execute(() -> {
            if (signalingState != SignalingState.STABLE || sdp.type != SessionDescription.Type.OFFER) {
                sdpObserver.onSetFailure("cannot set local " + sdp.type + " in state " + signalingState);
                return;
            }
            localDescription = sdp;
            signal(SignalingState.HAVE_LOCAL_OFFER);
            sdpObserver.onSetSuccess();
            // No candidate is gathered, so onIceCandidate never fires, unlike WebRTC, which
            // reports candidates between these two states.
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        PeerConnectionFactory.SIGNALING.execute(() -> {
            if (signalingState != SignalingState.HAVE_LOCAL_OFFER || sdp.type != SessionDescription.Type.ANSWER
                    || sdp.description == null || !sdp.description.startsWith("v=0")) {
                sdpObserver.onSetFailure("cannot set remote " + sdp.type + " in state " + signalingState);
                return;
            }
            remoteDescription = sdp;
            signal(SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            for (RtpReceiver receiver : getReceivers()) observer.onAddTrack(receiver, new MediaStream[0]);
            ice(IceConnectionState.CHECKING);
            // CONNECTED follows at once without any connectivity checks, whereas in WebRTC it
            // depends on a candidate pair actually working.
            ice(IceConnectionState.CONNECTED);
        });
    }

    /**
     * The candidate is only stored and true is returned, unlike WebRTC, which applies it and can
     * return false.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        synchronized (remoteCandidates) {
            return remoteCandidates.add(candidate);
        }
    }

    public boolean removeIceCandidates(IceCandidate[] candidates) {
        synchronized (remoteCandidates) {
            for (IceCandidate c : candidates) remoteCandidates.remove(c);
        }
        return true;
    }

    /** Like the real close(): returns once the observer has heard CLOSED. */
    public void close() {
        Runnable closing = () -> {
            if (signalingState == SignalingState.CLOSED) return;
            ice(IceConnectionState.CLOSED);
            signal(SignalingState.CLOSED);
        };
        if (Thread.currentThread().getName().equals(PeerConnectionFactory.SIGNALING_THREAD)) {
            closing.run();
            return;
        }
        try {
            PeerConnectionFactory.SIGNALING.submit(closing).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * This stub only closes, whereas WebRTC's dispose also frees the native connection.
     */
    public void dispose() {
        close();
    }

    private void signal(SignalingState state) {
        signalingState = state;
        observer.onSignalingChange(state);
    }

    private void ice(IceConnectionState state) {
        observer.onIceConnectionChange(state);
    }
}
