/*
 * Lazily creates one shared live-room socket client; release() tears it down and clears the
 * instance, so the next getLiveInstance() builds a fresh client.
 */
package account;

import com.jalnevik.jswj.ui.game.utils.LiveWebSocket;

/**
 * LiveRoomClient - singleton client for the live room.
 */
public class LiveRoomClient extends LiveWebSocket {

    public static LiveRoomClient liveInstance;

    private LiveRoomClient() {
    }

    public static LiveRoomClient getLiveInstance() {
        if (liveInstance == null) {
            synchronized (LiveRoomClient.class) {
                if (liveInstance == null) {
                    liveInstance = new LiveRoomClient();
                }
            }
        }
        return liveInstance;
    }

    @Override
    public synchronized void release() {
        super.release();
        // Cleared only after the base release finishes.
        liveInstance = null;
    }
}
