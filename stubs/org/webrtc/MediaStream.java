// Stand-in for WebRTC's MediaStream (org.webrtc; its native library cannot load on the JVM)
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<VideoTrack> videoTracks = new ArrayList<>();
}
