/*
 * Keeps an OkHttp WebSocket to the game server, addressed by the signed-in user id, along with the
 * room and session data that its requests carry. open() clears closed and starts a single-thread
 * task that every 10 seconds rebuilds the socket when it is missing, when a liveness send fails,
 * or when heartbeatTime is over 30 seconds old. pause() stops that task and stamps closeTime.
 * reset() stops it and drops the socket, the session data and the client, after which connect()
 * does nothing. Outgoing messages need userInfo, which only setSessionInfo() fills from a Base64
 * key package, and incoming text goes to onTextMessage() for subclasses.
 */
package com.jalnevik.jswj.ui.game.utils;

import android.text.TextUtils;
import android.util.Base64;

import account.RequestJsonBuilder;
import app.config.AppConstants;
import util.DateUtils;
import util.Logger;

import com.google.gson.Gson;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.game.DeviceUserBean;
import com.jalnevik.jswj.utils.AppUtils;

import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.Util;

import okio.ByteString;

public class GameClientBase {
    private WebSocket webSocket;
    private OkHttpClient client;
    public String tag = "OkWebSocket";
    /**
     * Set by reset() and sendExit() and cleared only by open(); while true, the periodic task does
     * nothing and sendMessage() refuses to send.
     */
    public boolean closed = false;
    /**
     * Time of the last connect() or open(), or of a caller's setHeartbeatTime(); reset() sets it
     * to zero, which makes isHeartbeatAlive() false.
     */
    private long heartbeatTime = 0;
    /**
     * -1 means no room info has been set, and reset() restores it; isInGame() treats 1, 3 and 5 as
     * in game.
     */
    private int state = -1;
    private String token;
    public int gameType;
    public int position;
    public int status;
    private String roomId;
    private boolean secret;
    private String roomKey;
    public String roomName;
    public String extra;
    public String ownerId;
    public List<DeviceUserBean> deviceUsers = new ArrayList<>();
    public int maxPlayers;
    public String password;

    /**
     * Stamped by pause() and cleared by open(); a nonzero value is what lets isTimedOut() report
     * true.
     */
    private long closeTime;
    /**
     * Holds the UTF-8 text decoded in setSessionInfo(); while it is empty, sendMessage() sends
     * nothing and isConnected() falls back to an empty binary frame.
     */
    private String userInfo;
    private String sessionKey;

    private ScheduledThreadPoolExecutor executor;
    public Gson gson = new Gson();

    /**
     * Sends an enter-room request rather than a heartbeat frame, and only after isConnected(),
     * which itself sends a frame, succeeds; any failure returns false, which makes open() discard
     * the socket.
     */
    private boolean sendHeartbeat() {
        try {
            if (webSocket != null && !closed && isConnected() && !TextUtils.isEmpty(userInfo)) {
                return webSocket.send(RequestJsonBuilder.buildEnterRoomRequest());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only after pause() has stamped closeTime and DateUtils reports the span from closeTime
     * to now as exceeded for the argument 1.
     */
    private boolean isTimedOut() {
        return closeTime != 0 && DateUtils.isIntervalExceeded(closeTime, System.currentTimeMillis(), 1);
    }

    /**
     * Needs the client and listener, both nulled by reset(), and a signed-in user id, which is
     * appended to the socket URL. heartbeatTime is refreshed first so the new socket gets 30
     * seconds before isHeartbeatAlive() reports it dead.
     */
    private void connect() {
        if (client != null && listener != null && !TextUtils.isEmpty(App.getSession().userId)) {
            setHeartbeatTime(System.currentTimeMillis());
            webSocket = client.newWebSocket(new Request.Builder()
                    .get()
                    .url(AppConstants.gameSocketUrl + App.getSession().userId)
                    .build(), listener);
        }
    }

    /**
     * Open, failure and close are only logged; a dead socket is found later by the periodic task,
     * because OkHttp's send() returns false once the socket has failed or closed.
     */
    private WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            Logger.verbose(tag, "===onOpen======");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            Logger.verbose(tag, "===onMessage======" + text);
            // Empty frames are ignored. Subclasses handle the rest in onTextMessage().
            if (!TextUtils.isEmpty(text)) {
                onTextMessage(text);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            Logger.verbose(tag, "===onFailure======" + t.getMessage());
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            Logger.verbose(tag, "===onClosed======");
        }
    };

    /**
     * Hook for subclasses, called with each non-empty text frame on the socket's reader thread,
     * outside this object's lock.
     */
    public void onTextMessage(String text) {
    }

    /**
     * Unlike pause(), this leaves the object unable to reconnect: client and listener become null,
     * so connect() no longer builds a socket.
     */
    public synchronized void reset() {
        closed = true;
        pause();
        try {
            if (webSocket != null) {
                // cancel() drops the connection at once and discards queued frames, unlike
                // close().
                webSocket.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setHeartbeatTime(0);
            token = null;
            state = -1;
            sessionKey = null;
            userInfo = null;
            webSocket = null;
            gson = null;
            listener = null;
            client = null;
        }
    }

    /**
     * Returns false without sending while closed, before session info arrives, or for empty text;
     * otherwise returns OkHttp's result, which is false once the socket is closing or its outgoing
     * queue is full.
     */
    public boolean sendMessage(String string) {
        if (webSocket != null && !closed && !TextUtils.isEmpty(string) && !TextUtils.isEmpty(userInfo)) {
            Logger.verbose(tag, "=sendMsg:" + string);
            return webSocket.send(string);
        }
        return false;
    }

    public void setHeartbeatTime(long heartbeatTime) {
        this.heartbeatTime = heartbeatTime;
    }

    /**
     * Also sets status back to 0, so a newly set room starts in the default status.
     */
    public void setRoomInfo(String token, int state, int gameType, int position, String roomId, String roomKey,
                            boolean secret, String password) {
        this.token = token;
        this.state = state;
        this.gameType = gameType;
        this.position = position;
        this.roomId = roomId;
        this.roomKey = roomKey;
        this.secret = secret;
        this.password = password;
        this.status = 0;
    }

    public void setOwnerInfo(String ownerId, String roomName, String extra) {
        this.ownerId = ownerId;
        this.roomName = roomName;
        this.extra = extra;
    }

    /**
     * Copies into the existing list rather than keeping the caller's; null or empty input just
     * empties it.
     */
    public void setDeviceUsers(List<DeviceUserBean> deviceUsers) {
        this.deviceUsers.clear();
        if (deviceUsers != null && deviceUsers.size() > 0) {
            this.deviceUsers.addAll(deviceUsers);
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSessionInfo(String sessionKey, String keyPackage) {
        try {
            this.sessionKey = sessionKey;
            // Base64.decode throws IllegalArgumentException on bad input; the catch swallows it
            // after sessionKey is already stored, so userInfo keeps its previous value.
            this.userInfo = new String(Base64.decode(keyPackage, Base64.DEFAULT), StandardCharsets.UTF_8);
            // The enter-room request goes out only if setRoomInfo() has already supplied a token.
            if (!TextUtils.isEmpty(getToken())) {
                sendMessage(RequestJsonBuilder.buildEnterRoomRequest());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The mode is written to the shared session before the month-card request is built; with force
     * set, the request goes out even when the mode is unchanged.
     */
    public void setMode(boolean force, int mode) {
        if (App.getSession().mode != mode || force) {
            App.getSession().mode = mode;
            sendMessage(RequestJsonBuilder.buildMonthCardRequest());
        }
    }

    public synchronized void open() {
        // Cleared first so that sendHeartbeat() below, which checks closed, can succeed.
        closed = false;
        // A socket that failed the enter-room send, or a close that isTimedOut() finds too old, is
        // discarded along with its session data, so the periodic check builds a fresh connection;
        // one still waiting for its open message is left to finish.
        if (isTimedOut() || !TextUtils.isEmpty(userInfo) && !sendHeartbeat()) {
            try {
                if (webSocket != null) {
                    webSocket.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                webSocket = null;
                sessionKey = null;
                userInfo = null;
            }
        }
        try {
            setHeartbeatTime(System.currentTimeMillis());
            // Clearing closeTime keeps isTimedOut() false until the next pause().
            closeTime = 0;
            //每隔10s重连判断
            if (executor == null) {
                executor = new ScheduledThreadPoolExecutor(1, Util.threadFactory("OkWebSocket", false));
                // An initial delay of 0 runs the first check at once; pause() shuts this executor
                // down and nulls it, so the next open() schedules a new one.
                executor.scheduleAtFixedRate(new ConnectRunnable(), 0, 10, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the periodic reconnect but keeps the socket and session data; a later open() drops
     * them only if isTimedOut() then holds or the enter-room send fails.
     */
    public synchronized void pause() {
        try {
            closeTime = System.currentTimeMillis();
            if (executor != null) {
                executor.shutdownNow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            executor = null;
        }
    }

    /**
     * Order matters: sendExit() needs closed to be false and the socket to still exist, and
     * reset() removes both.
     */
    public void leave() {
        clearRoom();
        sendExit();
        reset();
    }

    public void clearRoom() {
        this.roomId = "";
        this.roomKey = "";
        this.secret = false;
        this.password = "";
        this.status = 0;
        deviceUsers.clear();
        setOwnerInfo(null, null, null);
    }

    public void sendExit() {
        // Sends once: it then sets closed and blanks the token, so repeat calls do nothing until
        // open() and setRoomInfo() run again.
        if (!closed && !TextUtils.isEmpty(token)) {
            sendMessage(RequestJsonBuilder.buildExitRoomRequest());
            closed = true;
            token = "";
        }
    }

    public String getToken() {
        return token;
    }

    public int getGameType() {
        return gameType;
    }

    /**
     * Returns 0 unless both the session user id and ownerId are non-empty.
     */
    public int getRole() {
        if (!TextUtils.isEmpty(App.getSession().userId) && !TextUtils.isEmpty(ownerId)) {
            if (TextUtils.equals(App.getSession().userId, ownerId)) {
                //房主
                return 1;
            } else {
                //闲家
                return 2;
            }
        }
        return 0;
    }

    public int getState() {
        return state;
    }

    public int getPosition() {
        return position;
    }

    public List<DeviceUserBean> getDeviceUsers() {
        return deviceUsers;
    }

    public String getPassword() {
        return password;
    }

    public int getStatus() {
        return status;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getRoomKey() {
        return roomKey;
    }

    public boolean isSecret() {
        return secret;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Not a pure query: it sends a heartbeat request once session info is set, otherwise an empty
     * binary frame, and reports whether OkHttp accepted the frame, not whether the server
     * answered.
     */
    public boolean isConnected() {
        if (webSocket == null) {
            return false;
        }
        Logger.verbose(tag, "=========isConnect========");
        return !TextUtils.isEmpty(App.getSession().userId) && !TextUtils.isEmpty(getUserInfo()) ?
                webSocket.send(RequestJsonBuilder.buildHeartbeatRequest()) : webSocket.send(ByteString.EMPTY);
    }

    /**
     * Example: with heartbeatTime 100000, a now of 130000 (difference exactly 30000) is alive, but
     * 130001 is not; zero always reads as dead.
     */
    public boolean isHeartbeatAlive() {
        return heartbeatTime > 0 && System.currentTimeMillis() - heartbeatTime <= 30 * 1000L;
    }

    /**
     * Sends an empty binary frame only when signed in with session info set; short-circuit
     * evaluation skips the send otherwise.
     */
    public boolean sendKeepAlive() {
        return webSocket != null && !TextUtils.isEmpty(App.getSession().userId) && !TextUtils.isEmpty(getUserInfo()) &&
                webSocket.send(ByteString.EMPTY);
    }

    public boolean isInGame() {
        return getState() != -1 && (getState() == 1 || getState() == 3 || getState() == 5);
    }

    /**
     * Runs on the executor thread and locks the same monitor that open(), pause() and reset() use,
     * so it never interleaves with them.
     */
    public class ConnectRunnable implements Runnable {

        private ConnectRunnable() {
        }

        @Override
        public void run() {
            Logger.verbose(tag, "======ConnectRunnable=========");
            // Without a network the whole check is skipped, leaving any dead socket in place until
            // a later run.
            if (!AppUtils.isNetworkAvailable()) {
                return;
            }
            synchronized (GameClientBase.this) {
            if (!closed) {
                if (webSocket != null) {
                    // isConnected() is evaluated first and sends a frame; the socket is replaced
                    // when that send fails or when 30 seconds pass without a heartbeatTime
                    // refresh.
                    if (!isConnected() || !isHeartbeatAlive()) {
                        if (!closed) {
                            try {
                                webSocket.close(1000, "close");
                                // cancelAll() cancels every queued and running call on this
                                // client's dispatcher, not just the socket.
                                client.dispatcher().cancelAll();
                                webSocket = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs even if closing threw, so a failed close still leads to a new
                            // socket.
                            connect();
                        }
                    }
                } else {
                    connect();
                }
            }
            }
        }
    }

    public GameClientBase() {
        // Proxy.NO_PROXY makes the socket connect directly, ignoring any system proxy setting.
        client = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .retryOnConnectionFailure(true)//无缝重连
                .connectTimeout(15, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(10, TimeUnit.SECONDS)//设置写的超时时间
                .build();
    }
}
