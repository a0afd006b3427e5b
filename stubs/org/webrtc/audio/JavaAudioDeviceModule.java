// Stand-in for WebRTC's JavaAudioDeviceModule (org.webrtc.audio; its native library cannot load on the JVM): no audio device is opened
package org.webrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule {
    public static Builder builder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder setAudioSource(int audioSource) {
            return this;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule();
        }
    }
}
