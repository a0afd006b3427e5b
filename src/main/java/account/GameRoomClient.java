/*
 * Keeps one shared client for the game room and turns each text frame the server sends into an
 * event for the rest of the app. joinRoom stores the room parameters and then opens the
 * connection. Each incoming frame is parsed as JSON and routed on its "cmd" value. A few commands
 * only update session or heartbeat state. The others go through a MessageParser builder, tagged
 * with a numeric code, and are posted to the default EventBus, where subscribers tell them apart.
 * reset() tears the client down and clears the shared instance, so the next getGameInstance()
 * builds a new client.
 */
package account;

import android.text.TextUtils;

import util.Analytics;

import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.game.MessageBean;
import com.jalnevik.jswj.ui.game.utils.GameClientBase;
import com.jalnevik.jswj.ui.game.utils.MessageParser;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * GameRoomClient - singleton game room client; dispatches incoming server
 * messages to the event bus.
 */
public class GameRoomClient extends GameClientBase {

    /**
     * Volatile because getGameInstance() reads this field outside the lock. Without it, another
     * thread could see a reference to a client that is not fully constructed. reset() sets it back
     * to null.
     */
    public static volatile GameRoomClient gameInstance;
    /**
     * Cached dare-notification decision: 0 means not yet resolved, 1 means post dare messages, 2
     * means drop them. It lives on the instance, so a client created after reset() resolves it
     * again.
     */
    private int dareMsgState;

    /**
     * Private so that instances only come from getGameInstance().
     */
    private GameRoomClient() {
    }

    /**
     * Double-checked locking: the unsynchronized check keeps the common path lock-free, and the
     * second check inside the lock stops two threads that both saw null from each creating a
     * client.
     */
    public static GameRoomClient getGameInstance() {
        if (gameInstance == null) {
            synchronized (GameRoomClient.class) {
                if (gameInstance == null) {
                    gameInstance = new GameRoomClient();
                }
            }
        }
        return gameInstance;
    }

    public void joinRoom(String mac, int gameType, int seat, int roomGroup, String teamNo, String teamGroup,
                         boolean teamManage, String roomName) {
        // Room parameters are stored before open() so they are already set once the connection
        // starts. Note that setRoomInfo takes roomGroup ahead of gameType, unlike this method's
        // own parameter order.
        setRoomInfo(mac, roomGroup, gameType, seat, teamNo, teamGroup, teamManage, roomName);
        open();
    }

    @Override
    public synchronized void reset() {
        // Both the base teardown and the clearing below run under this instance's monitor, so two
        // reset() calls on the same instance cannot interleave.
        super.reset();
        // Locks on the class, the same lock getGameInstance() uses for creation. The identity
        // check means resetting an older instance cannot null out a newer singleton that has
        // already replaced it.
        synchronized (GameRoomClient.class) {
            if (gameInstance == this) {
                gameInstance = null;
            }
        }
    }

    @Override
    public void onTextMessage(String message) {
        try {
            JSONObject source = new JSONObject(message);
            // A frame without "cmd" yields an empty string, which the next line treats as nothing
            // to do.
            String cmd = source.has("cmd") ? source.getString("cmd") : "";
            // Every builder below needs the inherited gson, so the frame is dropped while it is
            // null.
            if (TextUtils.isEmpty(cmd) || gson == null) return;

            if (TextUtils.equals(cmd, "open")) {
                // getString throws if "time" or "key" is missing. The catch below then drops the
                // frame and no session info is set.
                setSessionInfo(source.getString("time"),
                        source.getString("key"));
            } else if (TextUtils.equals(cmd, "heatTime")) {
                // Stores the local clock at the moment the reply arrives, not any time sent by the
                // server.
                setHeartbeatTime(System.currentTimeMillis());
            } else if (TextUtils.equals(cmd, "reply_roomlist")) {
                EventBus.getDefault().post(MessageParser.buildDeviceLitMessage(gson, 1,
                        source.getString("rooms")));
            } else if (TextUtils.equals(cmd, "userRemove")) {
                EventBus.getDefault().post(
                        new MessageBean(0));
            } else if (TextUtils.equals(cmd, "enterRoom")) {
                // Mode is switched only when getRole() returns 1. The event below is posted for
                // every role.
                if (getRole() == 1) {
                    setMode(true, App.getSession().superCard);
                }
                // Codes 1001 to 1004 share one builder and pass the whole raw frame rather than
                // the parsed object, so the builder parses it again.
                EventBus.getDefault().post(
                        MessageParser.buildDeviceUserMessageSimple(gson,
                                1001, getGameType(), message));
            } else if (TextUtils.equals(cmd, "startGame")) {
                EventBus.getDefault().post(
                        MessageParser.buildDeviceUserMessageSimple(gson,
                                1002, getGameType(), message));
            } else if (TextUtils.equals(cmd, "downMachine")) {
                EventBus.getDefault().post(
                        MessageParser.buildDeviceUserMessageSimple(gson,
                                1003, getGameType(), message));
            } else if (TextUtils.equals(cmd, "exitRoom")) {
                EventBus.getDefault().post(
                        MessageParser.buildDeviceUserMessageSimple(gson,
                                1004, getGameType(), message));
            } else if (TextUtils.equals(cmd, "powder")) {
                // "powder", "roomPowder", "settleEx" and "lottery" share buildScoreCoinMessage and
                // differ only in code: 1005, 1008, 1006 and 1013.
                EventBus.getDefault().post(
                        MessageParser.buildScoreCoinMessage(gson,
                                1005, getGameType(), message));
            } else if (TextUtils.equals(cmd, "roomPowder")) {
                EventBus.getDefault().post(
                        MessageParser.buildScoreCoinMessage(gson,
                                1008, getGameType(), message));
            } else if (TextUtils.equals(cmd, "settleEx")) {
                EventBus.getDefault().post(
                        MessageParser.buildScoreCoinMessage(gson,
                                1006, getGameType(), message));
            } else if (TextUtils.equals(cmd, "playUser")) {
                // Unlike the codes above, this call passes an extra argument of 1 to the builder.
                EventBus.getDefault().post(
                        MessageParser.buildDeviceUserMessage(gson,
                                1007, getGameType(), 1, message));
            } else if (TextUtils.equals(cmd, "favour")) {
                // favour messages are ignored
            } else if (TextUtils.equals(cmd, "dareMsg")) {
                // Lazily resolve whether dare notifications are shown (1 = on, 2 = off)
                if (dareMsgState == 0) {
                    // Resolved on the first dareMsg only. If game 1 is disabled, the state is
                    // fixed at 2 and all later dare messages are dropped without checking again.
                    // Otherwise the stored preference is used, with a default of 1. If that
                    // preference holds 0, the state stays 0 and this lookup repeats on every
                    // dareMsg.
                    dareMsgState = App.getSession().isGameEnabled(1)
                            ? Analytics.getIntValue("user_key_tznof", 1)
                            : 2;
                }
                // Any resolved value other than 1, such as 2 or an unexpected 3, suppresses the
                // event.
                if (dareMsgState == 1) {
                    EventBus.getDefault().post(
                            MessageParser.buildGameNofMessage(gson,
                                    1010, message));
                }
            } else if (TextUtils.equals(cmd, "stewardMsg")) {
                // getInt throws when "status" is missing or not numeric, and the frame is then
                // dropped in the catch.
                EventBus.getDefault().post(
                        MessageParser.buildIntMessage(
                                1011,
                                source.getInt("status")));
            } else if (TextUtils.equals(cmd, "soul")) {
                // "soul", "arms" and "machine" all post under code 1012 with different builders,
                // so subscribers must tell them apart by the payload's type rather than the code.
                EventBus.getDefault().post(
                        MessageParser.buildSoulMessage(gson,
                                1012, message));
            } else if (TextUtils.equals(cmd, "arms")) {
                EventBus.getDefault().post(
                        MessageParser.buildArmsMessage(gson,
                                1012, message));
            } else if (TextUtils.equals(cmd, "machine")) {
                EventBus.getDefault().post(
                        MessageParser.buildMachineMessage(gson,
                                1012, message));
            } else if (TextUtils.equals(cmd, "lottery")) {
                EventBus.getDefault().post(
                        MessageParser.buildScoreCoinMessage(gson,
                                1013, getGameType(), message));
            } else if (TextUtils.equals(cmd, "userCard")) {
                EventBus.getDefault().post(
                        MessageParser.buildCardMessage(gson,
                                1014, message));
            } else if (TextUtils.equals(cmd, "userMsg")) {
                EventBus.getDefault().post(
                        MessageParser.buildGameGxMessage(gson,
                                1015, source.getString("info")));
            } else if (TextUtils.equals(cmd, "repairTopic")) {
                // getString throws if "msg" is absent. A present but empty "msg" is skipped
                // without posting.
                String stringValue = source.getString("msg");
                if (!TextUtils.isEmpty(stringValue)) {
                    EventBus.getDefault().post(
                            MessageParser.buildStringMessage(
                                    1016, stringValue));
                }
            } else if (TextUtils.equals(cmd, "refresh")) {
                // Uses code 2, outside the 10xx range used by the other events.
                EventBus.getDefault().post(
                        MessageParser.buildRefreshMessage(gson,
                                2, message));
            } else if (TextUtils.equals(cmd, "teamScore")) {
                EventBus.getDefault().post(
                        MessageParser.buildAvgScoreMessage(gson,
                                1017, message));
            } else if (TextUtils.equals(cmd, "marbles")) {
                // marbles messages are ignored
            } else if (TextUtils.equals(cmd, "userReword")) {
                EventBus.getDefault().post(
                        MessageParser.buildTbjMessage(gson,
                                1019, message));
            }
        } catch (Exception e) {
            // Any JSON or builder failure on any branch ends up here. The stack trace is printed,
            // and that frame posts no event.
            e.printStackTrace();
        }
    }
}
