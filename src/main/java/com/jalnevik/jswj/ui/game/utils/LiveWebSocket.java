/*
 * Keeps one OkHttp WebSocket open to the live-room server and sends room enter, exit and heartbeat
 * requests over it. startSocket starts a single-thread scheduler whose ConnectRunnable, every 10
 * seconds, opens a socket when none exists and otherwise probes it with checkConnection, replacing
 * it when that send fails. setConnectParams and setRoomInfo supply the pending message and auth
 * key that the room requests need, and incoming text goes to onTextMessage for subclasses. release
 * ends the session and drops the client and listener, after which no socket can be opened.
 */
package com.jalnevik.jswj.ui.game.utils;

import android.text.TextUtils;
import android.util.Base64;

import account.RequestJsonBuilder;

import app.config.AppConstants;

import com.google.gson.Gson;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.utils.AppUtils;

import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.Util;

import okio.ByteString;

import util.DateUtils;
import util.Logger;

public class LiveWebSocket {
    public String tag = "LiveWebSocket";

    /**
     * Set by sendLogoutMsg and release and cleared by startSocket; while true, sendMsg and
     * sendHeartbeat send nothing and ConnectRunnable does no work.
     */
    public boolean closed = false;

    private OkHttpClient client;
    public Gson gson;
    private WebSocket socket;

    /**
     * Only its emptiness is used: when non-empty, setRoomInfo sends the enter request and
     * sendLogoutMsg sends the exit request.
     */
    private String pendingMsg;
    private String extraInfo;
    /**
     * Holds the decoded UTF-8 text of the Base64 key given to setRoomInfo; while empty, room
     * requests are refused and checkConnection sends an empty frame instead of the heartbeat
     * request.
     */
    private String authKey;
    private String roomId;

    private boolean ready;
    private ScheduledThreadPoolExecutor executor;
    private long lastHeartbeatTime;

    private WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);

            Logger.verbose(tag, "===onClosed======");
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);

            Logger.verbose(tag, "===onFailure======" + t.getMessage());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);

            Logger.verbose(tag, "===onMessage======" + text);

            // Empty frames are dropped. onTextMessage runs on OkHttp's callback thread and is empty
            // here, so overriding it is the only way to receive text.
            if (!TextUtils.isEmpty(text)) {
                onTextMessage(text);
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);

            // socket is assigned when the connect starts; an open for any other socket, such as
            // one that completes after release, is cancelled.
            synchronized (LiveWebSocket.this) {
                if (webSocket != socket) {
                    webSocket.cancel();
                    return;
                }
            }

            Logger.verbose(tag, "===onOpen======");
        }
    };

    /**
     * True only after stopScheduler has stamped the time and DateUtils has not yet reported that
     * interval, with limit 2, as exceeded.
     */
    private boolean isHeartbeatAlive() {
        if (lastHeartbeatTime == 0
                || DateUtils.isIntervalExceeded(lastHeartbeatTime, System.currentTimeMillis(), 2)) {
            return false;
        }

        return true;
    }

    public LiveWebSocket() {
        gson = new Gson();

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                //连接失败后是否重新连接
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                //读取超时时间
                .readTimeout(10, TimeUnit.SECONDS)
                //写超时时间设置
                .writeTimeout(10, TimeUnit.SECONDS);

        client = clientBuilder.build();
    }

    /**
     * Returns without connecting after release or when no user is logged in. The socket is stored
     * before its handshake finishes, under the same lock that onOpen takes, which is what lets
     * onOpen cancel stale sockets.
     */
    private synchronized void connect() {
        if (null == client || null == listener || TextUtils.isEmpty(App.getSession().userId)) {
            return;
        }
        setSocket(client.newWebSocket(new Request.Builder().get().url(AppConstants.liveSocketUrl + App.getSession().userId).build(), listener));
    }

    /**
     * checkConnection runs first and writes its own frame, so a successful call sends two frames.
     * OkHttp's send returns false once the socket is closing, closed or cancelled.
     */
    private boolean sendHeartbeat() {
        try {
            if (null != socket && !closed && checkConnection() && !TextUtils.isEmpty(authKey)) {
                return socket.send(RequestJsonBuilder.buildLiveEnterRoomRequest());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * closed is set and pendingMsg cleared even if the send fails, so repeat calls do nothing
     * until startSocket runs and a new pending message is set.
     */
    public void sendLogoutMsg() {
        if (!closed && !TextUtils.isEmpty(pendingMsg)) {
            sendMsg(RequestJsonBuilder.buildLiveExitRoomRequest());
            closed = true;
            pendingMsg = "";
        }
    }

    public String getPendingMsg() {
        return pendingMsg;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getAuthKey() {
        return authKey;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Probes by sending rather than by reading state, so each call writes one frame and
     * ConnectRunnable's 10-second probe doubles as the heartbeat.
     */
    public boolean checkConnection() {
        if (null == socket) {
            return false;
        }

        Logger.verbose(tag, "=========isConnect========");

        if (!TextUtils.isEmpty(App.getSession().userId) && !TextUtils.isEmpty(getAuthKey())) {
            return socket.send(RequestJsonBuilder.buildLiveHeartbeatRequest());
        }

        return socket.send(ByteString.EMPTY);
    }

    public boolean isReady() {
        return ready;
    }

    public boolean sendPingIfReady() {
        if (null == socket || TextUtils.isEmpty(App.getSession().userId) || TextUtils.isEmpty(getAuthKey())) {
            return false;
        }

        return socket.send(ByteString.EMPTY);
    }

    /**
     * sendLogoutMsg must run before closed is set, since it only sends while closed is false; the
     * finally block clears all state even if cancel throws.
     */
    public synchronized void release() {
        sendLogoutMsg();

        closed = true;

        stopScheduler();

        try {
            if (null != socket) {
                socket.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            pendingMsg = null;
            roomId = null;
            authKey = null;
            socket = null;
            gson = null;
            listener = null;
            client = null;
        }
    }

    public boolean sendMsg(String msg) {
        if (null != socket && !closed && !TextUtils.isEmpty(msg) && !TextUtils.isEmpty(authKey)) {
            Logger.verbose(tag, "=sendMsg:" + msg);
            return socket.send(msg);
        }

        return false;
    }

    public void onTextMessage(String text) {
    }

    public void setConnectParams(boolean ready, String pendingMsg, String extraInfo) {
        this.ready = ready;
        this.pendingMsg = pendingMsg;
        this.extraInfo = extraInfo;
    }

    /**
     * A failed Base64 decode is caught after roomId has been replaced, leaving the old authKey and
     * sending no enter request; pendingMsg must already be set for the request to go out.
     */
    public void setRoomInfo(String roomId, String authKey) {
        try {
            this.roomId = roomId;
            this.authKey = new String(Base64.decode(authKey, Base64.DEFAULT), StandardCharsets.UTF_8);

            if (!TextUtils.isEmpty(getPendingMsg())) {
                sendMsg(RequestJsonBuilder.buildLiveEnterRoomRequest());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The socket and room data are discarded if stopScheduler ran recently or the sendHeartbeat
     * probe fails, and the probe also fails when there is no socket. The scheduler is created only
     * when none exists, so repeat calls add no second task; its first run is immediate.
     */
    public synchronized void startSocket() {
        closed = false;
        if (isHeartbeatAlive() || !sendHeartbeat()) {
            try {
                if (null != socket) {
                    socket.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                socket = null;
                roomId = null;
                authKey = null;
            }
        }

        try {
            lastHeartbeatTime = 0;
            if (null == executor) {
                executor = new ScheduledThreadPoolExecutor(1, Util.threadFactory("LiveWebSocket", false));
                executor.scheduleAtFixedRate(new ConnectRunnable(), 0, 10, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * executor is nulled so startSocket can build a new one; the time stamp makes a startSocket
     * within the DateUtils interval drop the current socket.
     */
    public synchronized void stopScheduler() {
        try {
            lastHeartbeatTime = System.currentTimeMillis();
            if (null != executor) {
                executor.shutdownNow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            executor = null;
        }
    }

    private WebSocket getSocket() {
        return socket;
    }

    private WebSocket setSocket(WebSocket socket) {
        return this.socket = socket;
    }

    private void startConnect() {
        connect();
    }

    /**
     * closed is checked again after the probe because release may run on another thread in the
     * meantime.
     */
    public class ConnectRunnable implements Runnable {
        @Override
        public void run() {
            Logger.verbose(tag, "======ConnectRunnable=========");
            if (AppUtils.canConnect() && !closed) {
                if (getSocket() != null) {
                    if (!checkConnection() && !closed) {
                        setSocket(null);
                        startConnect();
                    }
                } else {
                    startConnect();
                }
            }
        }
    }

}
