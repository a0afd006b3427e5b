/*
 * Stand-in for the game server's room websocket (ws://HOST:PORT/game/socket/<userId>): answers the
 * requests of account.RequestJsonBuilder with the room messages that GameRoomClient and
 * MessageParser read, moving the players' coins and scores with play. Part of StubServer.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class Rooms {

    private final StubServer s;
    private final Map<WebSocket, Conn> conns = new LinkedHashMap<>();
    /** Machines (mac) played on an exclusive card, with that card's id. */
    private final Map<String, Integer> cards = new HashMap<>();
    /** The exclusive card's id and type (CardBean.cardType 2), as the backpack lists it. */
    static final int EXCLUSIVE_CARD = 2;

    /** One socket: whose it is and the machine (seat) it entered. */
    private static final class Conn {
        WebSocket ws;
        String userId;
        StubServer.Machine mc;
    }

    Rooms(StubServer s) {
        this.s = s;
    }

    WebSocketListener listener(String userId) {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                synchronized (s) {
                    for (Conn old : new ArrayList<>(conns.values())) {
                        if (old.userId.equals(userId)) {
                            // 同一账号的新连接：旧连接收到 userRemove 后关闭，座位仍归该账号
                            old.ws.send("{\"cmd\":\"userRemove\"}");
                            old.ws.close(1000, "userRemove");
                            gone(old.ws);
                        }
                    }
                    Conn c = new Conn();
                    c.ws = ws;
                    c.userId = userId;
                    conns.put(ws, c);
                    StubServer.User u = s.users.get(userId);
                    String info = StubServer.GSON.toJson(StubServer.m("userId", userId, "nickName", u == null ? "" : u.nick));
                    String key = Base64.getEncoder().encodeToString(info.getBytes(StandardCharsets.UTF_8));
                    send(c, StubServer.m("cmd", "open", "time", String.valueOf(System.currentTimeMillis()), "key", key));
                }
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                synchronized (s) {
                    Conn c = conns.get(ws);
                    if (c != null) handle(c, JsonParser.parseString(text).getAsJsonObject());
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
                gone(ws);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                gone(ws);
            }
        };
    }

    /** A dropped socket leaves the room but keeps its seat, so the game can be resumed. */
    private void gone(WebSocket ws) {
        synchronized (s) {
            Conn c = conns.remove(ws);
            if (c != null && c.mc != null) {
                StubServer.Machine mc = c.mc;
                c.mc = null;
                broadcast(mc, null, "playUser", 1);
            }
        }
    }

    void closeAll() {
        synchronized (s) {
            for (Conn c : conns.values()) c.ws.close(1001, "shutdown");
            conns.clear();
        }
    }

    int watchers(int gameType, int group) {
        int n = 0;
        for (Conn c : conns.values()) if (c.mc != null && c.mc.gameType == gameType && c.mc.group == group) n++;
        return n;
    }

    Set<String> onlineUsers() {
        Set<String> ids = new HashSet<>();
        for (Conn c : conns.values()) ids.add(c.userId);
        for (StubServer.Machine mc : s.machines.values()) if (mc.userId != null) ids.add(mc.userId);
        return ids;
    }

    /** The exclusive card mc is played on, 0 for none. */
    int card(StubServer.Machine mc) {
        return cards.getOrDefault(mc.mac, 0);
    }

    private static void send(Conn c, Object body) {
        c.ws.send(StubServer.GSON.toJson(body));
    }

    private static boolean pusher(int type) {
        return type == 3 || type == 8 || type == 11;
    }

    private void handle(Conn c, JsonObject req) {
        String cmd = req.has("cmd") ? req.get("cmd").getAsString() : "";
        StubServer.User u = s.users.get(c.userId);
        if (cmd.equals("heartbeat")) {
            send(c, StubServer.m("cmd", "heatTime", "time", String.valueOf(System.currentTimeMillis())));
            return;
        }
        if (u == null) {
            send(c, StubServer.m("cmd", cmd, "ret", 2, "code", 1, "msg", "用户不存在,请重新登录"));
            return;
        }
        switch (cmd) {
            case "enterRoom": {
                StubServer.Machine mc = s.machines.get(str(req, "mac"));
                if (mc == null) {
                    // no known mac: the seat named by gameType, roomGroup and userSeat
                    mc = s.machines.get(String.format("M%02d%02d%s", req.has("gameType") ? req.get("gameType").getAsInt() : 0,
                            req.has("roomGroup") ? req.get("roomGroup").getAsInt() : 0, str(req, "userSeat")));
                }
                if (mc == null) {
                    send(c, StubServer.m("cmd", "enterRoom", "ret", 2, "code", 1, "msg", "机台不存在"));
                    return;
                }
                StubServer.Machine before = c.mc;
                c.mc = mc;
                if (before != null && (before.gameType != mc.gameType || before.group != mc.group)) broadcast(before, c, "playUser", 1);
                send(c, roomBean(c, "enterRoom", 1));
                broadcast(mc, c, "playUser", 1);
                repairs(c);
                break;
            }
            case "startGame":
            case "dareStartGame":
                startGame(c, u, cmd);
                break;
            case "powder":
                powder(c, u, req);
                break;
            case "multiple":
            case "operation":
            case "up":
                if (c.mc != null && u.id.equals(c.mc.userId) && (!cmd.equals("up") || c.mc.gameType == 5)) act(c, u);
                break;
            case "settleEx":
                if (c.mc == null || !u.id.equals(c.mc.userId)) {
                    send(c, StubServer.m("cmd", "settleEx", "ret", 2, "code", 1, "msg", "当前没有进行中的游戏"));
                } else {
                    settle(c, u, str(req, "settleId"));
                }
                break;
            case "exitRoom":
                leave(c);
                break;
            case "playUser":
                if (c.mc != null) send(c, roomBean(c, "playUser", 1));
                break;
            case "refresh":
                send(c, StubServer.m("cmd", "refresh", "ret", 1, "msg", "刷新成功"));
                break;
            case "userCard":
                send(c, StubServer.m("cmd", "userCard", "ret", 1, "msg", "暂无独享卡"));
                break;
            default:
                // next/left/right/stop/autoLaunch/stopEx (ends auto launch / auto lock)/monthCard/favour:
                // the machine moves, the video shows it
        }
    }

    private void startGame(Conn c, StubServer.User u, String cmd) {
        StubServer.Machine mc = c.mc;
        if (mc == null) {
            send(c, StubServer.m("cmd", "startGame", "ret", 2, "code", 1, "msg", "请先进入房间"));
            return;
        }
        if (!u.id.equals(mc.userId)) {
            if (mc.userId != null) {
                send(c, roomBean(c, "startGame", 1002));
                return;
            }
            for (StubServer.Machine other : s.machines.values()) {
                if (u.id.equals(other.userId)) {
                    send(c, roomBean(c, "startGame", 1003));
                    return;
                }
            }
            if (u.coin < mc.price) {
                send(c, roomBean(c, "startGame", 1001));
                return;
            }
            mc.userId = u.id;
            mc.roundScore = 0;
            mc.roundCoin = 0;
            mc.credit = 0;
            mc.plays++;
            mc.startTime = System.currentTimeMillis();
            // 持独享卡上机：本局机台独享，结算时用掉一张
            if (u.exclusive > 0) cards.put(mc.mac, EXCLUSIVE_CARD);
            if (mc.gameType == 2) {
                // 娃娃机上机即投一局的币
                s.addCoin(u, -mc.price, "投币 " + mc.name);
                mc.roundCoin += mc.price;
                mc.credit += mc.price;
            }
        }
        send(c, roomBean(c, "startGame", 1));
        broadcast(mc, c, "startGame", 1004);
        if (cards.containsKey(mc.mac)) userCard(mc);
    }

    /** Coins go into the machine: a bid on a coin pusher plays at once, other kinds keep them as credit. */
    private void powder(Conn c, StubServer.User u, JsonObject req) {
        StubServer.Machine mc = c.mc;
        if (mc == null || !u.id.equals(mc.userId)) {
            send(c, StubServer.m("cmd", "powder", "ret", 2, "code", 1, "msg", "请先上机"));
            return;
        }
        long amount;
        try {
            amount = req.has("coin") ? Long.parseLong(str(req, "coin")) : Math.max(1, Long.parseLong(str(req, "type"))) * mc.price;
        } catch (NumberFormatException e) {
            amount = mc.price;
        }
        if (amount <= 0 || u.coin < amount) {
            send(c, StubServer.m("cmd", "powder", "ret", 2, "code", 2, "msg", "游戏币不足"));
            return;
        }
        s.addCoin(u, -amount, "投币 " + mc.name);
        mc.roundCoin += amount;
        mc.credit += amount;
        if (pusher(mc.gameType)) {
            long unit = s.seed.get("scorePerCoin").getAsLong();
            int[] returns = {0, 0, 50, 100, 100, 150, 300};
            long won = 0;
            for (long i = 0; i < amount; i++) won += unit * returns[s.random.nextInt(returns.length)] / 100;
            mc.credit = 0;
            win(u, mc, won);
        }
        send(c, scoreBean(u, mc, "powder", 1));
    }

    /** A grab (claw) or a shot / action (the other kinds) spends credit and may win score. */
    private void act(Conn c, StubServer.User u) {
        StubServer.Machine mc = c.mc;
        long unit = s.seed.get("scorePerCoin").getAsLong();
        long won;
        if (mc.gameType == 2) {
            if (mc.credit < mc.price) return;
            mc.credit -= mc.price;
            won = s.random.nextInt(4) == 0 ? mc.price * unit * 4 : 0;
        } else if (pusher(mc.gameType)) {
            return;
        } else {
            if (mc.credit < 1) return;
            mc.credit -= 1;
            int[] returns = {0, 0, 0, 50, 100, 200, 400};
            won = unit * returns[s.random.nextInt(returns.length)] / 100;
        }
        win(u, mc, won);
        // 娃娃机一抓即一局：结果用 settleEx 报（score 为这一抓所得），座位保留，可续币再抓
        Map<String, Object> result = scoreBean(u, mc, mc.gameType == 2 ? "settleEx" : "powder", 1);
        if (mc.gameType == 2) result.put("score", String.valueOf(won));
        send(c, result);
        if (mc.gameType == 5 && won > 0) {
            // 爆爆乐的爆币: recoveryNum 个, lotteryNum 选图标
            Map<String, Object> burst = scoreBean(u, mc, "lottery", 1);
            burst.put("recoveryNum", (int) Math.max(1, won / unit));
            burst.put("lotteryNum", 1 + s.random.nextInt(5));
            send(c, burst);
        }
    }

    private void win(StubServer.User u, StubServer.Machine mc, long won) {
        if (won <= 0) return;
        mc.roundScore += won;
        s.addScore(u, won, "游戏得分 " + mc.name);
    }

    /**
     * Ends the round: unspent credit goes back, the round is recorded under the app's settle id
     * (with its screenshot if that came first), the seat is freed with the round's score.
     */
    private void settle(Conn c, StubServer.User u, String settleId) {
        StubServer.Machine mc = c.mc;
        boolean open = mc.credit > 0;
        if (open) {
            s.addCoin(u, mc.credit, "退还 " + mc.name);
            mc.roundCoin -= mc.credit;
            mc.credit = 0;
        }
        s.onSettled(u, mc, mc.roundCoin, mc.roundScore);
        if (!settleId.isEmpty()) {
            Map<String, Object> record = u.records.get(0);
            record.put("settleId", settleId);
            if (s.settleImages.containsKey(settleId)) record.put("settleImage", s.settleImages.get(settleId));
        }
        if (mc.gameType != 2 || open) {
            Map<String, Object> result = scoreBean(u, mc, "settleEx", 1);
            // 娃娃机的每一抓已报过所得；退币结算不是一抓，没有所得
            if (mc.gameType == 2) result.put("score", "0");
            send(c, result);
        }
        long won = mc.roundScore;
        mc.userId = null;
        mc.roundCoin = 0;
        mc.roundScore = 0;
        Map<String, Object> down = roomBean(c, "downMachine", 1);
        down.put("score", String.valueOf(won));
        send(c, down);
        broadcast(mc, c, "downMachine", 1004);
        if (cards.remove(mc.mac) != null) {
            u.exclusive--;
            userCard(mc);
        }
    }

    /**
     * The room's machines under repair (seed "repairs": mac, msg, steward): the notice goes to
     * whoever enters the room, and the steward's status to whoever enters that machine's seat.
     */
    private void repairs(Conn c) {
        for (JsonElement e : s.seed.getAsJsonArray("repairs")) {
            JsonObject r = e.getAsJsonObject();
            StubServer.Machine m = s.machines.get(str(r, "mac"));
            if (m == null || m.gameType != c.mc.gameType || m.group != c.mc.group) continue;
            send(c, StubServer.m("cmd", "repairTopic", "msg", str(r, "msg")));
            if (m == c.mc && r.has("steward")) send(c, StubServer.m("cmd", "stewardMsg", "status", r.get("steward").getAsInt()));
        }
    }

    /** Tells everyone in mc's room which exclusive card its player uses now (0: none). */
    private void userCard(StubServer.Machine mc) {
        int card = card(mc);
        for (Conn o : conns.values()) {
            if (o.mc != null && o.mc.gameType == mc.gameType && o.mc.group == mc.group) {
                send(o, StubServer.m("cmd", "userCard", "ret", 0, "cardType", card, "cardName", card == 0 ? "" : "独享卡",
                        "cardIdOther", card, "cardTypeOther", card));
            }
        }
    }

    private void leave(Conn c) {
        StubServer.Machine mc = c.mc;
        if (mc == null) return;
        StubServer.User u = s.users.get(c.userId);
        if (u != null && u.id.equals(mc.userId)) settle(c, u, "");
        c.mc = null;
        broadcast(mc, c, "exitRoom", 1004);
    }

    /** Sends cmd to everyone else in mc's room (same game type and room group). */
    private void broadcast(StubServer.Machine mc, Conn except, String cmd, int ret) {
        for (Conn o : conns.values()) {
            if (o != except && o.mc != null && o.mc.gameType == mc.gameType && o.mc.group == mc.group) {
                send(o, roomBean(o, cmd, ret));
            }
        }
    }

    private Map<String, Object> userItem(StubServer.User x, StubServer.Machine mc, int seat) {
        return StubServer.m("userSeat", seat, "gameMac", mc == null ? "" : mc.mac, "userId", x.id, "userNick", x.nick,
                "userImage", x.pic, "gameType", mc == null ? 0 : mc.gameType, "grade", (int) s.level(x.experience),
                "rankName", "", "cardIdOther", mc == null || !x.id.equals(mc.userId) ? 0 : card(mc));
    }

    /** The room as c sees it (DeviceUserBaseBean): seated players, watchers and c's own totals. */
    private Map<String, Object> roomBean(Conn c, String cmd, int ret) {
        StubServer.Machine mc = c.mc;
        StubServer.User u = s.users.get(c.userId);
        List<Object> play = new ArrayList<>(), room = new ArrayList<>();
        if (mc != null) {
            for (StubServer.Machine m : s.machines.values()) {
                if (m.gameType == mc.gameType && m.group == mc.group && m.userId != null && s.users.containsKey(m.userId)) {
                    play.add(userItem(s.users.get(m.userId), m, m.seat));
                }
            }
            for (Conn o : conns.values()) {
                if (o.mc != null && o.mc.gameType == mc.gameType && o.mc.group == mc.group && s.users.containsKey(o.userId)) {
                    room.add(userItem(s.users.get(o.userId), o.mc, 0));
                }
            }
        }
        Map<String, Object> bean = StubServer.m("cmd", cmd, "ret", ret, "code", 0, "msg", "", "mac", ret == 1 && mc != null ? mc.mac : "",
                "roomNum", room.size(), "playInfo", play, "roomInfo", room, "sysTime", System.currentTimeMillis());
        if (u != null) {
            bean.put("totalScore", String.valueOf(u.score));
            bean.put("coin", String.valueOf(u.coin));
            bean.put("score", mc != null && u.id.equals(mc.userId) ? String.valueOf(mc.roundScore) : "0");
            bean.put("experience", String.valueOf(u.experience));
            bean.put("level", String.valueOf(s.level(u.experience)));
        }
        return bean;
    }

    /** Coins and scores after a play (ScoreCoinBean): score is this round's, totalScore the user's. */
    private Map<String, Object> scoreBean(StubServer.User u, StubServer.Machine mc, String cmd, int ret) {
        Map<String, Object> bean = StubServer.m("cmd", cmd, "ret", ret, "code", 0, "msg", "", "mac", mc.mac,
                "score", String.valueOf(mc.roundScore), "totalScore", String.valueOf(u.score), "coin", String.valueOf(u.coin),
                "experience", String.valueOf(u.experience), "level", String.valueOf(s.level(u.experience)),
                "lotteryNum", 0, "recoveryNum", 0, "dareStatus", -1, "dareFlag", 0);
        if (u.dare != null && ((Integer) u.dare.get("gameType")) == mc.gameType) {
            bean.put("dareStatus", u.dare.get("dareStatus"));
            bean.put("userGetScore", u.dare.get("userGetScore"));
            bean.put("taskScore", u.dare.get("taskScore"));
        }
        return bean;
    }

    // ==================== 管理员下分 (AdminDialog) ====================

    /** The admin panel's calls on the room of mac (its game type and room group): players are taken off seats. */
    Object admin(String path, HttpUrl url) {
        StubServer.Machine at = s.machines.get(query(url, "mac"));
        if (at == null) return StubServer.fail("机台不存在");
        List<StubServer.Machine> room = new ArrayList<>(), off = new ArrayList<>();
        for (StubServer.Machine m : s.machines.values()) {
            if (m.gameType == at.gameType && m.group == at.group) room.add(m);
        }
        switch (path) {
            case "/admin/game/level/tip": {
                StringBuilder seated = new StringBuilder();
                for (StubServer.Machine m : room) {
                    StubServer.User p = m.userId == null ? null : s.users.get(m.userId);
                    if (p != null) seated.append(seated.length() > 0 ? "、" : "").append(m.seat).append("号位").append(s.level(p.experience)).append("级");
                }
                return seated.length() == 0 ? "本房间座位上没有玩家" : "在座玩家：" + seated + "。确定后不高于所选等级的玩家下分";
            }
            case "/admin/game/remove": {
                // the player on userSeat (the mac's own seat when none is named); delUserId, when given, must be that player
                String seat = query(url, "userSeat"), id = query(url, "delUserId");
                for (StubServer.Machine m : room) {
                    boolean named = seat.isEmpty() ? m == at : String.valueOf(m.seat).equals(seat);
                    if (named && m.userId != null && (id.isEmpty() || id.equals(m.userId))) off.add(m);
                }
                break;
            }
            case "/admin/game/remove/id":
                for (StubServer.Machine m : room) {
                    if (m.userId != null && m.userId.equals(query(url, "delUserId"))) off.add(m);
                }
                break;
            case "/admin/game/remove/more": {
                List<String> seats = Arrays.asList(query(url, "userSeat").split(","));
                for (StubServer.Machine m : room) {
                    if (m.userId != null && seats.contains(String.valueOf(m.seat))) off.add(m);
                }
                break;
            }
            case "/admin/game/remove/level": {
                long level;
                try {
                    level = Long.parseLong(query(url, "gameLevel"));
                } catch (NumberFormatException e) {
                    return StubServer.fail("等级有误");
                }
                for (StubServer.Machine m : room) {
                    StubServer.User p = m.userId == null ? null : s.users.get(m.userId);
                    if (p != null && s.level(p.experience) <= level) off.add(m);
                }
                break;
            }
            default:
                return new StubServer.Err("404", "未知接口 " + path);
        }
        if (off.isEmpty()) return StubServer.fail("没有可下分的玩家");
        for (StubServer.Machine m : off) kick(m);
        return null;
    }

    /** 下分: the player's round on mc ends as a settle does and the seat is freed. */
    private void kick(StubServer.Machine mc) {
        StubServer.User u = s.users.get(mc.userId);
        for (Conn c : conns.values()) {
            if (c.mc == mc && c.userId.equals(mc.userId)) {
                settle(c, u, "");
                return;
            }
        }
        // the player's socket is not on this seat: the same settle without it
        if (mc.credit > 0) {
            s.addCoin(u, mc.credit, "退还 " + mc.name);
            mc.roundCoin -= mc.credit;
            mc.credit = 0;
        }
        s.onSettled(u, mc, mc.roundCoin, mc.roundScore);
        mc.userId = null;
        mc.roundCoin = 0;
        mc.roundScore = 0;
        broadcast(mc, null, "downMachine", 1004);
    }

    private static String query(HttpUrl url, String name) {
        String v = url.queryParameter(name);
        return v == null ? "" : v;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
