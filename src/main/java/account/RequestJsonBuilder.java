/*
 * Builds the outgoing command strings for the game-room and live-room connections, each signed and
 * carrying the app version. Game-room builders read everything from
 * GameRoomClient.getGameInstance(): the "time" field from getSessionKey(), the signing key from
 * getUserInfo() and "mac" from getToken(). Live-room builders use
 * LiveRoomClient.getLiveInstance(): "time" from getRoomId() and the key from getAuthKey(). Because
 * each getter creates its client when none exists, a builder called after reset() or release()
 * reads a newly created client rather than the one that was torn down. Some builders use
 * fastjson's JSONObject, which escapes values. Others fill String.format templates that write
 * values verbatim inside quotes, so their values must not contain double quotes or backslashes.
 */
package account;

import android.text.TextUtils;

import util.Analytics;

import com.alibaba.fastjson.JSONObject;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.utils.Base64Utils;

/**
 * Builds the outgoing request JSON for both GameRoomClient and LiveRoomClient.
 */
public class RequestJsonBuilder {

    // ==================== Signature ====================

    // Sign is the encoded concatenation of user id, command, time and session key.
    public static String computeSign(String action, String time, String key) {
        // The sign covers only user id, command, time and key, in that order, never the other
        // fields. For example, user id "42", action "refresh", time "T9" and key "K" encode
        // "42refreshT9K".
        return Base64Utils.encode(App.getSession().userId + action + time + key);
    }

    // ==================== GameRoomClient Requests ====================

    public static String buildEnterRoomRequest() {
        // Missing nickname or picture are sent as empty strings further down rather than being
        // left out.
        String userNick = Analytics.getStringValue("user_key_nickname");
        String userPic = Analytics.getStringValue("user_key_userpic");
        // Read once so the "time" field and the value fed into the sign are the same string.
        String time = GameRoomClient.getGameInstance().getSessionKey();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "enterRoom");
        object_send.put("sign",
                computeSign("enterRoom", time,
                        GameRoomClient.getGameInstance().getUserInfo()));
        object_send.put("time", time);
        // The "mac" field is taken from getToken(); game-room builders that send "mac" all take it
        // from getToken().
        object_send.put("mac", GameRoomClient.getGameInstance().getToken());
        // roomGroup comes from getState().
        object_send.put("roomGroup", GameRoomClient.getGameInstance().getState());
        object_send.put("channel", "2");
        object_send.put("userId", App.getSession().userId);
        object_send.put("version", App.getInstance().getVersion());
        object_send.put("userNick", TextUtils.isEmpty(userNick) ? "" : userNick);
        object_send.put("userImage", TextUtils.isEmpty(userPic) ? "" : userPic);
        object_send.put("gameType", GameRoomClient.getGameInstance().getGameType());
        object_send.put("rankName", App.getSession().tomRankName);
        object_send.put("rankId", App.getSession().rankId);
        // userType is the string "1" for admins and "2" for everyone else, not a boolean.
        object_send.put("userType", App.getSession().isAdmin ? "1" : "2");
        object_send.put("userSeat", GameRoomClient.getGameInstance().getPosition());
        // An empty or missing grade is sent as "1".
        object_send.put("grade",
                !TextUtils.isEmpty(App.getSession().grade) ? App.getSession().grade : "1");
        String teamNo = GameRoomClient.getGameInstance().getRoomId();
        // The three team fields are added only when getRoomId() is non-empty. The keys are teamNo,
        // teamGroup and teamMange, spelled as sent.
        if (!TextUtils.isEmpty(teamNo)) {
            object_send.put("teamNo", teamNo);
            object_send.put("teamGroup",
                    GameRoomClient.getGameInstance().getRoomKey());
            object_send.put("teamMange",
                    GameRoomClient.getGameInstance().isSecret());
        }
        object_send.put("appType", App.getConfig().getAppType());
        // Key order in the output follows fastjson's own ordering, not the order of the put calls.
        return object_send.toJSONString();
    }

    public static String buildStartGameRequest(int type) {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "startGame");
        object_send.put("sign",
                computeSign("startGame", time,
                        GameRoomClient.getGameInstance().getUserInfo()));
        object_send.put("time", time);
        // type is sent as a JSON string, while gameType above goes in as whatever getGameType()
        // returns.
        object_send.put("type", String.valueOf(type));
        object_send.put("mac", GameRoomClient.getGameInstance().getToken());
        object_send.put("userType", App.getSession().isAdmin ? "1" : "2");
        object_send.put("version", App.getInstance().getVersion());
        object_send.put("appType", App.getConfig().getAppType());
        return object_send.toJSONString();
    }

    public static String buildDareStartGameRequest(int type, String cb) {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "dareStartGame");
        object_send.put("sign",
                computeSign("dareStartGame", time,
                        GameRoomClient.getGameInstance().getUserInfo()));
        object_send.put("time", time);
        object_send.put("type", String.valueOf(type));
        object_send.put("mac", GameRoomClient.getGameInstance().getToken());
        object_send.put("userType", App.getSession().isAdmin ? "1" : "2");
        // The coin argument is sent exactly as the caller passes it.
        object_send.put("coin", cb);
        object_send.put("version", App.getInstance().getVersion());
        object_send.put("appType", App.getConfig().getAppType());
        return object_send.toJSONString();
    }

    public static String buildRefreshRequest() {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "refresh");
        object_send.put("sign",
                computeSign("refresh", time,
                        GameRoomClient.getGameInstance().getUserInfo()));
        object_send.put("time", time);
        object_send.put("gameType", GameRoomClient.getGameInstance().getGameType());
        object_send.put("roomGroup", GameRoomClient.getGameInstance().getState());
        object_send.put("mac", GameRoomClient.getGameInstance().getToken());
        object_send.put("version", App.getInstance().getVersion());
        object_send.put("appType", App.getConfig().getAppType());
        return object_send.toJSONString();
    }

    public static String buildPowderRequest(int type) {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        // Positional indices tie each argument to its slot. For example, type 3 renders
        // "type":"3", and the version and app type are inserted the same way as text.
        return String.format(
                "{\"cmd\":\"powder\",\"mac\":\"%1$s\",\"type\":\"%2$s\",\"time\":\"%3$s\","
                        + "\"sign\":\"%4$s\",\"version\":\"%5$s\",\"appType\":\"%6$s\"}",
                GameRoomClient.getGameInstance().getToken(), String.valueOf(type),
                time,
                computeSign("powder", time, GameRoomClient.getGameInstance().getUserInfo()),
                App.getInstance().getVersion(), App.getConfig().getAppType());
    }

    /**
     * Same "powder" command and same sign as the builder above, with an extra "coin" field. The
     * sign does not change with the coin value.
     */
    public static String buildPowderCoinRequest(int type, String coin) {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        return String.format(
                "{\"cmd\":\"powder\",\"mac\":\"%1$s\",\"type\":\"%2$s\",\"time\":\"%3$s\","
                        + "\"sign\":\"%4$s\",\"coin\":\"%5$s\",\"version\":\"%6$s\",\"appType\":\"%7$s\"}",
                GameRoomClient.getGameInstance().getToken(), String.valueOf(type),
                time,
                computeSign("powder", time, GameRoomClient.getGameInstance().getUserInfo()),
                coin, App.getInstance().getVersion(), App.getConfig().getAppType());
    }

    public static String buildExitRoomRequest() {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "exitRoom");
        object_send.put("sign",
                computeSign("exitRoom", time,
                        GameRoomClient.getGameInstance().getUserInfo()));
        object_send.put("time", time);
        object_send.put("mac", GameRoomClient.getGameInstance().getToken());
        object_send.put("version", App.getInstance().getVersion());
        object_send.put("appType", App.getConfig().getAppType());
        return object_send.toJSONString();
    }

    public static String buildHeartbeatRequest() {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        // Heartbeats carry no "mac", only time, sign, version and app type.
        return String.format(
                "{\"cmd\":\"heartbeat\",\"time\":\"%1$s\",\"sign\":\"%2$s\",\"version\":\"%3$s\",\"appType\":\"%4$s\"}",
                time,
                computeSign("heartbeat", time,
                        GameRoomClient.getGameInstance().getUserInfo()),
                App.getInstance().getVersion(), App.getConfig().getAppType());
    }

    public static String buildSettleExRequest(int type, String token, int downType) {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "settleEx");
        object_send.put("sign",
                computeSign("settleEx", time,
                        GameRoomClient.getGameInstance().getUserInfo()));
        // settleId is left out entirely when token is null or empty.
        if (!TextUtils.isEmpty(token)) {
            object_send.put("settleId", token);
        }
        object_send.put("time", time);
        object_send.put("type", String.valueOf(type));
        object_send.put("mac", GameRoomClient.getGameInstance().getToken());
        // downType goes in as a JSON number, while type above is a string.
        object_send.put("downType", downType);
        object_send.put("version", App.getInstance().getVersion());
        object_send.put("appType", App.getConfig().getAppType());
        return object_send.toJSONString();
    }

    public static String buildOperationRequest() {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        // The type is fixed at "1". The typed variant below with type 1 sends the same fields in a
        // different key order.
        return String.format(
                "{\"cmd\":\"operation\",\"type\":\"1\",\"mac\":\"%1$s\",\"time\":\"%2$s\","
                        + "\"sign\":\"%3$s\",\"version\":\"%4$s\",\"appType\":\"%5$s\"}",
                GameRoomClient.getGameInstance().getToken(), time,
                computeSign("operation", time,
                        GameRoomClient.getGameInstance().getUserInfo()),
                App.getInstance().getVersion(), App.getConfig().getAppType());
    }

    public static String buildTypedOperationRequest(int type) {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        return String.format(
                "{\"cmd\":\"operation\",\"mac\":\"%1$s\",\"type\":\"%2$s\",\"time\":\"%3$s\","
                        + "\"sign\":\"%4$s\",\"version\":\"%5$s\",\"appType\":\"%6$s\"}",
                GameRoomClient.getGameInstance().getToken(), String.valueOf(type),
                time,
                computeSign("operation", time,
                        GameRoomClient.getGameInstance().getUserInfo()),
                App.getInstance().getVersion(), App.getConfig().getAppType());
    }

    public static String buildMoveRequest(int type_move, int gtype) {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        // type_move picks the command: 0 is "next", 1 is "up", 2 is "left", and any other value,
        // including negatives, falls through to "right". For example, type_move 5 sends "right".
        // In each branch the sign is computed with the same command name as "cmd".
        if (type_move == 0) {
            return String.format(
                    "{\"cmd\":\"next\",\"mac\":\"%1$s\",\"type\":\"%2$s\",\"time\":\"%3$s\"," +
                            "\"sign\":\"%4$s\",\"version\":\"%5$s\",\"appType\":\"%6$s\"}",
                    GameRoomClient.getGameInstance().getToken(), String.valueOf(gtype),
                    time,
                    computeSign("next", time,
                            GameRoomClient.getGameInstance().getUserInfo()),
                    App.getInstance().getVersion(), App.getConfig().getAppType());
        } else if (type_move == 1) {
            return String.format(
                    "{\"cmd\":\"up\",\"mac\":\"%1$s\",\"type\":\"%2$s\",\"time\":\"%3$s\"," +
                            "\"sign\":\"%4$s\",\"version\":\"%5$s\",\"appType\":\"%6$s\"}",
                    GameRoomClient.getGameInstance().getToken(), String.valueOf(gtype),
                    time,
                    computeSign("up", time,
                            GameRoomClient.getGameInstance().getUserInfo()),
                    App.getInstance().getVersion(), App.getConfig().getAppType());
        } else if (type_move == 2) {
            return String.format(
                    "{\"cmd\":\"left\",\"mac\":\"%1$s\",\"type\":\"%2$s\",\"time\":\"%3$s\"," +
                            "\"sign\":\"%4$s\",\"version\":\"%5$s\",\"appType\":\"%6$s\"}",
                    GameRoomClient.getGameInstance().getToken(), String.valueOf(gtype),
                    time,
                    computeSign("left", time,
                            GameRoomClient.getGameInstance().getUserInfo()),
                    App.getInstance().getVersion(), App.getConfig().getAppType());
        }
        return String.format(
                "{\"cmd\":\"right\",\"mac\":\"%1$s\",\"type\":\"%2$s\",\"time\":\"%3$s\"," +
                        "\"sign\":\"%4$s\",\"version\":\"%5$s\",\"appType\":\"%6$s\"}",
                GameRoomClient.getGameInstance().getToken(), String.valueOf(gtype),
                time,
                computeSign("right", time,
                        GameRoomClient.getGameInstance().getUserInfo()),
                App.getInstance().getVersion(), App.getConfig().getAppType());
    }

    /**
     * Differs from buildStopExRequest only in the command name, "stop" versus "stopEx", which also
     * changes the sign.
     */
    public static String buildStopRequest(int type) {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        return String.format(
                "{\"cmd\":\"stop\",\"mac\":\"%1$s\",\"type\":\"%2$s\",\"time\":\"%3$s\"," +
                        "\"sign\":\"%4$s\",\"version\":\"%5$s\",\"appType\":\"%6$s\"}",
                GameRoomClient.getGameInstance().getToken(), String.valueOf(type),
                time,
                computeSign("stop", time,
                        GameRoomClient.getGameInstance().getUserInfo()),
                App.getInstance().getVersion(), App.getConfig().getAppType());
    }

    public static String buildStopExRequest(int type) {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        return String.format(
                "{\"cmd\":\"stopEx\",\"mac\":\"%1$s\",\"type\":\"%2$s\",\"time\":\"%3$s\"," +
                        "\"sign\":\"%4$s\",\"version\":\"%5$s\",\"appType\":\"%6$s\"}",
                GameRoomClient.getGameInstance().getToken(), String.valueOf(type),
                time,
                computeSign("stopEx", time,
                        GameRoomClient.getGameInstance().getUserInfo()),
                App.getInstance().getVersion(), App.getConfig().getAppType());
    }

    public static String buildMushinRequest(String uid, int status) {
        // Although grouped with the game requests, this one takes time and key from the live-room
        // client.
        String time = LiveRoomClient.getLiveInstance().getRoomId();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "mushin");
        object_send.put("sign",
                computeSign("mushin", time,
                        LiveRoomClient.getLiveInstance().getAuthKey()));
        object_send.put("time", time);
        object_send.put("userId", uid);
        // liveStatus is sent as a JSON number.
        object_send.put("liveStatus", status);
        object_send.put("version", App.getInstance().getVersion());
        return object_send.toJSONString();
    }

    public static String buildPlayUserRequest() {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "playUser");
        object_send.put("sign",
                computeSign("playUser", time,
                        GameRoomClient.getGameInstance().getUserInfo()));
        object_send.put("time", time);
        object_send.put("gameType", GameRoomClient.getGameInstance().getGameType());
        object_send.put("roomGroup", GameRoomClient.getGameInstance().getState());
        object_send.put("mac", GameRoomClient.getGameInstance().getToken());
        object_send.put("version", App.getInstance().getVersion());
        object_send.put("appType", App.getConfig().getAppType());
        return object_send.toJSONString();
    }

    public static String buildBeansRequest(String uid, String target) {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "beans");
        object_send.put("sign",
                computeSign("beans", time,
                        GameRoomClient.getGameInstance().getUserInfo()));
        object_send.put("time", time);
        object_send.put("mac", GameRoomClient.getGameInstance().getToken());
        // The sender's own user id comes from the session; the uid argument is sent under "type"
        // and target under "score".
        object_send.put("userId", App.getSession().userId);
        object_send.put("type", uid);
        object_send.put("score", target);
        object_send.put("version", App.getInstance().getVersion());
        object_send.put("appType", App.getConfig().getAppType());
        return object_send.toJSONString();
    }

    public static String buildMonthCardRequest() {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "monthCard");
        object_send.put("sign",
                computeSign("monthCard", time,
                        GameRoomClient.getGameInstance().getUserInfo()));
        object_send.put("time", time);
        object_send.put("mac", GameRoomClient.getGameInstance().getToken());
        object_send.put("version", App.getInstance().getVersion());
        // Sends the session's superCard value, the same value GameRoomClient passes to setMode
        // when it receives enterRoom as a role-1 user.
        object_send.put("cardChargeFlag", App.getSession().superCard);
        object_send.put("appType", App.getConfig().getAppType());
        return object_send.toJSONString();
    }

    public static String buildMultipleRequest(int type) {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "multiple");
        object_send.put("sign",
                computeSign("multiple", time,
                        GameRoomClient.getGameInstance().getUserInfo()));
        object_send.put("time", time);
        object_send.put("type", String.valueOf(type));
        object_send.put("mac", GameRoomClient.getGameInstance().getToken());
        object_send.put("version", App.getInstance().getVersion());
        object_send.put("appType", App.getConfig().getAppType());
        return object_send.toJSONString();
    }

    public static String buildUserCardRequest(String ctype, String cardIdOther) {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "userCard");
        object_send.put("sign",
                computeSign("userCard", time,
                        GameRoomClient.getGameInstance().getUserInfo()));
        object_send.put("time", time);
        object_send.put("mac", GameRoomClient.getGameInstance().getToken());
        object_send.put("userType", App.getSession().isAdmin ? "1" : "2");
        object_send.put("version", App.getInstance().getVersion());
        // ctype is sent under "cardNum".
        object_send.put("cardNum", ctype);
        object_send.put("cardIdOther", cardIdOther);
        object_send.put("appType", App.getConfig().getAppType());
        return object_send.toJSONString();
    }

    public static String buildFavourRequest(int type, String uid, String url, int isLive) {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "favour");
        object_send.put("sign",
                computeSign("favour", time,
                        GameRoomClient.getGameInstance().getUserInfo()));
        object_send.put("time", time);
        object_send.put("mac", GameRoomClient.getGameInstance().getToken());
        object_send.put("bePraiseUserId", uid);
        object_send.put("praiseType", type);
        // streamUrl is added only when url is non-empty.
        if (!TextUtils.isEmpty(url)) {
            object_send.put("streamUrl", url);
        }
        // The isLive argument is sent under the key "roomGroup".
        object_send.put("roomGroup", isLive);
        object_send.put("version", App.getInstance().getVersion());
        object_send.put("appType", App.getConfig().getAppType());
        return object_send.toJSONString();
    }

    public static String buildAutoLaunchRequest(int type, int flag) {
        String time = GameRoomClient.getGameInstance().getSessionKey();
        // flag is an int but goes through a %s slot, so it renders quoted. For example, flag 1
        // gives "autoType":"1".
        return String.format(
                "{\"cmd\":\"autoLaunch\",\"mac\":\"%1$s\",\"type\":\"%2$s\","
                        + "\"autoType\":\"%3$s\",\"time\":\"%4$s\",\"sign\":\"%5$s\","
                        + "\"version\":\"%6$s\",\"appType\":\"%7$s\"}",
                GameRoomClient.getGameInstance().getToken(), String.valueOf(type), flag,
                time,
                computeSign("autoLaunch", time,
                        GameRoomClient.getGameInstance().getUserInfo()),
                App.getInstance().getVersion(), App.getConfig().getAppType());
    }

    // ==================== LiveRoomClient Requests ====================

    public static String buildLiveEnterRoomRequest() {
        // The live-room variant sends no "mac" or "appType". Its userType depends on isReady()
        // rather than the session's admin flag.
        String userNick = Analytics.getStringValue("user_key_nickname");
        String userPic = Analytics.getStringValue("user_key_userpic");
        String time = LiveRoomClient.getLiveInstance().getRoomId();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "enterRoom");
        object_send.put("sign",
                computeSign("enterRoom", time,
                        LiveRoomClient.getLiveInstance().getAuthKey()));
        object_send.put("time", time);
        object_send.put("userId", App.getSession().userId);
        object_send.put("version", App.getInstance().getVersion());
        object_send.put("userNick", TextUtils.isEmpty(userNick) ? "" : userNick);
        object_send.put("userImage", TextUtils.isEmpty(userPic) ? "" : userPic);
        object_send.put("rankName", App.getSession().tomRankName);
        object_send.put("rankId", App.getSession().rankId);
        object_send.put("userType",
                LiveRoomClient.getLiveInstance().isReady() ? "1" : "2");
        // liveUserId comes from getExtraInfo() and liveId from getPendingMsg(); the exit, praise
        // and welfare-receive builders below read the same getters.
        object_send.put("liveUserId",
                LiveRoomClient.getLiveInstance().getExtraInfo());
        object_send.put("liveId",
                LiveRoomClient.getLiveInstance().getPendingMsg());
        return object_send.toJSONString();
    }

    public static String buildLiveExitRoomRequest() {
        String time = LiveRoomClient.getLiveInstance().getRoomId();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "exitRoom");
        object_send.put("sign",
                computeSign("exitRoom", time,
                        LiveRoomClient.getLiveInstance().getAuthKey()));
        object_send.put("time", time);
        object_send.put("liveId",
                LiveRoomClient.getLiveInstance().getPendingMsg());
        object_send.put("version", App.getInstance().getVersion());
        return object_send.toJSONString();
    }

    public static String buildLiveHeartbeatRequest() {
        // Unlike the game-room heartbeat, this one carries no "appType".
        String time = LiveRoomClient.getLiveInstance().getRoomId();
        return String.format(
                "{\"cmd\":\"heartbeat\",\"time\":\"%1$s\",\"sign\":\"%2$s\",\"version\":\"%3$s\"}",
                time,
                computeSign("heartbeat", time,
                        LiveRoomClient.getLiveInstance().getAuthKey()),
                App.getInstance().getVersion());
    }

    public static String buildChatRoomRequest(String msg) {
        String time = LiveRoomClient.getLiveInstance().getRoomId();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "chatRoom");
        object_send.put("sign",
                computeSign("chatRoom", time,
                        LiveRoomClient.getLiveInstance().getAuthKey()));
        object_send.put("time", time);
        // The chat text goes through JSONObject, so quotes and other special characters in it are
        // escaped.
        object_send.put("msgInfo", msg);
        object_send.put("version", App.getInstance().getVersion());
        return object_send.toJSONString();
    }

    public static String buildPraiseRequest(String value) {
        String time = LiveRoomClient.getLiveInstance().getRoomId();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "praise");
        object_send.put("sign",
                computeSign("praise", time,
                        LiveRoomClient.getLiveInstance().getAuthKey()));
        object_send.put("time", time);
        object_send.put("praiseNum", value);
        object_send.put("liveUserId",
                LiveRoomClient.getLiveInstance().getExtraInfo());
        object_send.put("version", App.getInstance().getVersion());
        return object_send.toJSONString();
    }

    public static String buildWelfareRequest(String content, String number, int type, int flag) {
        String time = LiveRoomClient.getLiveInstance().getRoomId();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "welfare");
        object_send.put("sign",
                computeSign("welfare", time,
                        LiveRoomClient.getLiveInstance().getAuthKey()));
        object_send.put("time", time);
        // The arguments map to keys in a different order: flag becomes coinType, content becomes
        // number, number becomes coin, and type becomes coinTime.
        object_send.put("coinType", flag);
        object_send.put("number", content);
        object_send.put("coin", number);
        object_send.put("coinTime", type);
        object_send.put("version", App.getInstance().getVersion());
        return object_send.toJSONString();
    }

    public static String buildWelfareReceiveRequest(String token) {
        String time = LiveRoomClient.getLiveInstance().getRoomId();
        JSONObject object_send = new JSONObject();
        object_send.put("cmd", "welfareReceive");
        object_send.put("sign",
                computeSign("welfareReceive", time,
                        LiveRoomClient.getLiveInstance().getAuthKey()));
        object_send.put("time", time);
        object_send.put("liveUserId",
                LiveRoomClient.getLiveInstance().getExtraInfo());
        // The token argument is sent as welfareId.
        object_send.put("welfareId", token);
        object_send.put("version", App.getInstance().getVersion());
        return object_send.toJSONString();
    }
}
