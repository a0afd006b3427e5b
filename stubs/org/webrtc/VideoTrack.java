// Stand-in for WebRTC's VideoTrack (org.webrtc; its native library cannot load on the JVM): carries no frames
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> sinks = new ArrayList<>();

    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }
}
