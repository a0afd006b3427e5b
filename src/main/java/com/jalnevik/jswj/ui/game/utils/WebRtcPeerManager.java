/*
 * Manages one receive-only WebRTC peer connection that plays a remote audio and video stream into
 * a SurfaceViewRenderer. init or initWithListener stores the EGL context and renderer, builds the
 * factory and calls negotiate. negotiate creates the connection with two receive-only transceivers
 * and asks for an offer. The offer becomes the local description, and its text goes to the
 * listener, which is expected to return the answer through setRemoteSdp. The class observes both
 * the connection and the SDP operations, so an ICE failure, or a close made by closeConnection,
 * leads back into negotiate on the same factory. mediaEnabled and audioPlaybackEnabled are kept so
 * that tracks arriving later get the current enabled state.
 */
package com.jalnevik.jswj.ui.game.utils;

import android.content.Context;
import android.text.TextUtils;

import util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;
import org.webrtc.audio.JavaAudioDeviceModule;

public class WebRtcPeerManager implements PeerConnection.Observer, SdpObserver {

    private PeerConnection peerConnection;
    private PeerConnectionFactory peerConnectionFactory;
    private EglBase eglBase;
    private SurfaceViewRenderer remoteRenderer;
    /**
     * mediaEnabled gates both tracks, and audioPlaybackEnabled applies to audio only while media
     * is enabled.
     */
    private boolean mediaEnabled = true;
    /**
     * Set by closeConnection and cleared in onIceConnectionChange, so that only a requested close
     * starts a new negotiation, not every CLOSED state.
     */
    private boolean changingUrl = false;
    private boolean audioPlaybackEnabled = true;
    private WebRtcSdpListener listener;

    public WebRtcPeerManager() {
        audioPlaybackEnabled = true;
    }

    public WebRtcPeerManager(boolean audioPlayback) {
        this.audioPlaybackEnabled = audioPlayback;
    }

    /**
     * Without a listener the offer is still set locally, but its SDP text is not passed on.
     */
    public void init(Context context, EglBase eglBase,
                     SurfaceViewRenderer surfaceView) {
        this.eglBase = eglBase;
        this.remoteRenderer = surfaceView;
        setupConnection(context);
    }

    public void initWithListener(Context context, EglBase eglBase,
                                 SurfaceViewRenderer surfaceView,
                                 WebRtcSdpListener sdpListener) {
        this.eglBase = eglBase;
        this.remoteRenderer = surfaceView;
        this.listener = sdpListener;
        setupConnection(context);
    }

    public void release() {
        // The listener is dropped first, so an offer that completes during teardown is not
        // delivered.
        if (listener != null) {
            listener = null;
        }
        // Each resource is released in its own try, with a finally that nulls it, so a failure in
        // one does not block the rest; the factory goes last, after the connection it created.
        try {
            if (remoteRenderer != null) {
                remoteRenderer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            remoteRenderer = null;
        }
        try {
            if (peerConnection != null) {
                peerConnection.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            peerConnection = null;
        }
        try {
            if (peerConnectionFactory != null) {
                peerConnectionFactory.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            peerConnectionFactory = null;
        }
    }

    public void notifyLocalSdp(String sdp) {
        if (listener != null) {
            listener.onLocalSdp(sdp);
        }
    }

    // Closing the connection triggers a new negotiation once ICE reports CLOSED.
    public void closeConnection() {
        try {
            if (peerConnection != null) {
                // The flag is set before close so that the resulting CLOSED state change finds it.
                changingUrl = true;
                peerConnection.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAudioTrackEnabled(boolean enabled) {
        try {
            if (peerConnection != null) {
                List<RtpReceiver> receivers = peerConnection.getReceivers();
                // Acts only when exactly two receivers exist, matching the audio and video
                // transceivers added in negotiate, and stops at the first audio track.
                if (receivers != null && receivers.size() == 2) {
                    for (RtpReceiver receiver : receivers) {
                        MediaStreamTrack track = receiver.track();
                        if (track instanceof AudioTrack) {
                            ((AudioTrack) track).setEnabled(enabled);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMediaEnabled(boolean enabled, boolean enabledVoice) {
        try {
            // Tracks are touched only when the requested state differs from the stored one. For
            // example, with true stored, a call of (true, false) leaves the live audio track as it
            // was but records false for tracks added later.
            if (mediaEnabled != enabled) {
                if (peerConnection != null) {
                    this.mediaEnabled = enabled;
                    this.audioPlaybackEnabled = enabledVoice;
                    List<RtpReceiver> receivers = peerConnection.getReceivers();
                    if (receivers != null && receivers.size() == 2) {
                        for (RtpReceiver receiver : receivers) {
                            MediaStreamTrack track = receiver.track();
                            if (track instanceof VideoTrack) {
                                ((VideoTrack) track).setEnabled(mediaEnabled);
                            } else if (track instanceof AudioTrack) {
                                AudioTrack audioTrack = (AudioTrack) track;
                                if (mediaEnabled) {
                                    audioTrack.setEnabled(enabledVoice);
                                } else {
                                    audioTrack.setEnabled(false);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored even when no connection exists or an exception occurred, so onAddTrack applies
        // the latest values to tracks that arrive later.
        this.mediaEnabled = enabled;
        this.audioPlaybackEnabled = enabledVoice;
    }

    @Override
    public void onAddStream(MediaStream stream) {
        try {
            Logger.verbose("WebRtc", "=====onAddStream===");
            // Only the first video track of the stream is rendered.
            if (stream != null && stream.videoTracks != null && stream.videoTracks.size() > 0) {
                attachRemoteVideo(stream.videoTracks.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        try {
            MediaStreamTrack track = receiver.track();
            if (track instanceof VideoTrack) {
                ((VideoTrack) track).setEnabled(mediaEnabled);
                attachRemoteVideo((VideoTrack) track);
            } else if (track instanceof AudioTrack) {
                AudioTrack audioTrack = (AudioTrack) track;
                if (mediaEnabled) {
                    audioTrack.setEnabled(audioPlaybackEnabled);
                } else {
                    audioTrack.setEnabled(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateSuccess(SessionDescription sdp) {
        try {
            // Only offers are handled here; answers come in through setRemoteSdp.
            if (sdp.type == SessionDescription.Type.OFFER) {
                Logger.verbose("WebRtc", "=====onCreateSuccess:");
                // The SDP text is forwarded right after setLocalDescription is started, without
                // waiting for onSetSuccess.
                peerConnection.setLocalDescription(this, sdp);
                if (!TextUtils.isEmpty(sdp.description)) {
                    notifyLocalSdp(sdp.description);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        try {
            peerConnection.addIceCandidate(iceCandidate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        try {
            peerConnection.removeIceCandidates(iceCandidates);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Renegotiates after a failure or after a deliberate close.
    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        try {
            // FAILED always renegotiates, but CLOSED does so only after closeConnection has set
            // changingUrl.
            if (PeerConnection.IceConnectionState.FAILED == iceConnectionState) {
                Logger.verbose("WebRtc", "====newState:" + iceConnectionState);
                negotiate();
            } else if (PeerConnection.IceConnectionState.CLOSED == iceConnectionState && changingUrl) {
                Logger.verbose("WebRtc", "==mChangeUrl==newState:" + iceConnectionState);
                changingUrl = false;
                negotiate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetSuccess() {
        Logger.verbose("WebRtc", "=====onSetSuccess:");
    }

    @Override
    public void onCreateFailure(String s) {
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
    }

    @Override
    public void onRenegotiationNeeded() {
    }

    @Override
    public void onSetFailure(String s) {
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState newState) {
    }

    private void attachRemoteVideo(VideoTrack videoTrack) {
        try {
            if (remoteRenderer != null) {
                videoTrack.addSink(remoteRenderer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void negotiate() {
        try {
            // negotiate assigns a fresh connection to the field each time it runs, using a config
            // with no ICE servers.
            this.peerConnection = peerConnectionFactory.createPeerConnection(createRtcConfig(), this);
            MediaConstraints mediaConstraints = new MediaConstraints();
            // If creation returns null, no transceivers are added and no offer is made.
            if (null == this.peerConnection) {
                return;
            }
            // Audio and video transceivers are both receive-only, so the offer only asks to
            // receive. The resulting two receivers are what setAudioTrackEnabled and
            // setMediaEnabled check for.
            this.peerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO,
                    new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY));
            this.peerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO,
                    new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY));
            // The offer result comes back to this object through onCreateSuccess or
            // onCreateFailure.
            this.peerConnection.createOffer(this, mediaConstraints);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PeerConnection.RTCConfiguration createRtcConfig() throws Exception {
        PeerConnection.RTCConfiguration config = new PeerConnection.RTCConfiguration(new ArrayList<>());
        config.enableCpuOveruseDetection = false;
        config.enableRtpDataChannel = true;
        // Unified Plan is the SDP mode that supports the addTransceiver calls in negotiate.
        config.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        return config;
    }

    private PeerConnectionFactory createFactory(Context appContext) throws Exception {
        // initialize must run before the builder creates the factory, and eglBase must already be
        // set, which init and initWithListener do before calling setupConnection.
        PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(appContext)
                        .createInitializationOptions());
        DefaultVideoEncoderFactory videoEncoderFactory = new DefaultVideoEncoderFactory(
                eglBase.getEglBaseContext(), true, true);
        DefaultVideoDecoderFactory videoDecoderFactory = new DefaultVideoDecoderFactory(
                eglBase.getEglBaseContext());
        return PeerConnectionFactory.builder()
                .setOptions(new PeerConnectionFactory.Options())
                .setAudioDeviceModule(JavaAudioDeviceModule.builder(appContext)
                        .setAudioSource(8)
                        .createAudioDeviceModule())
                .setVideoEncoderFactory(videoEncoderFactory)
                .setVideoDecoderFactory(videoDecoderFactory)
                .createPeerConnectionFactory();
    }

    private void setupConnection(Context context) {
        try {
            this.peerConnectionFactory = createFactory(context);
            // The library's own debug logging is limited to errors.
            Logging.enableLogToDebugOutput(Logging.Severity.LS_ERROR);
            negotiate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text is always treated as the answer to the offer from negotiate, and nothing happens
     * when no connection exists.
     */
    public void setRemoteSdp(String sdp) {
        try {
            if (peerConnection != null) {
                Logger.verbose("WebRtc", "=====setRemoteSdp:");
                SessionDescription sessionDescription = new SessionDescription(
                        SessionDescription.Type.ANSWER, sdp);
                peerConnection.setRemoteDescription(this, sessionDescription);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the SDP text of each local offer so it can be sent on for an answer.
     */
    public interface WebRtcSdpListener {
        void onLocalSdp(String sdp);
    }
}
