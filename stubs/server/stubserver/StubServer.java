/*
 * Stand-in for the game's server, which is not rebuilt here. It serves the HTTP paths of
 * com.jalnevik.jswj.http.HttpApi (BaseResponse form), the game-room websocket, the WebRTC
 * signalling and the client/ web pages on 127.0.0.1, and keeps what requests tell it (users, SMS
 * codes, coins, scores, seats, mail, tasks, ranks...). Seed data: seed.json beside this file.
 * Billing is not rebuilt: payment orders stay unpaid.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static StubServer current;

    final JsonObject seed;
    final Random random = new Random();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Machine> machines = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Settle screenshots by the app's settle id, for a round recorded after its upload. */
    final Map<String, String> settleImages = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> wins = new ArrayList<>();
    final Rooms rooms = new Rooms(this);
    /** The hall's notices: the message shown once on entry ("" none) and a play limitation until its end ("" none). */
    String promulgate = "", violationTitle = "", violationEnd = "";
    /** The display check's switch for the lottery and the other extra games. */
    boolean otherFlag = true;
    private MockWebServer http, https;
    private int nextUserId = 10001, nextId = 1;

    /** One player: what login, play, deposits and rewards have told the server. */
    static final class User {
        String id, token, phone, openId, unionId, nick, pic, inviteCode, inviter, realName, idNo,
                bindMobile, teenPassword;
        long coin, score, experience, created = System.currentTimeMillis(), inviteTime, cancelTime, supplyEnd;
        int lottery, dareNum, dareUsedToday, cancelStatus = 2, exclusive;
        boolean real, adult, admin;
        String dareDay = "";
        final int[] soulCards = new int[5], orbs = new int[5];
        int orbsDebris;
        final Map<String, Long> stats = new HashMap<>();
        final Set<String> received = new HashSet<>(), readMail = new HashSet<>(), usedCodes = new HashSet<>();
        final List<Map<String, Object>> records = new ArrayList<>(), actRecords = new ArrayList<>(),
                mail = new ArrayList<>();
        Map<String, Object> dare;
    }

    /** One seat of a machine: the hall's unit, with its own mac. */
    static final class Machine {
        String mac, name, userId;
        int gameType, group, seat, plays;
        /** Under maintenance: no one can sit, unlike a seat taken by a player. */
        boolean maintenance;
        long price, credit, roundScore, roundCoin, startTime;
    }

    public StubServer() {
        seed = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("games")) {
            // groups rooms for each stake in scores, each with seats machines at that price
            JsonObject g = e.getAsJsonObject();
            int group = 0;
            for (JsonElement price : g.getAsJsonArray("scores")) {
                for (int i = 0; i < g.get("groups").getAsInt(); i++) {
                    group++;
                    for (int seat = 1; seat <= g.get("seats").getAsInt(); seat++) {
                        Machine m = new Machine();
                        m.gameType = g.get("gameType").getAsInt();
                        m.group = group;
                        m.seat = seat;
                        m.price = price.getAsLong();
                        m.name = g.get("name").getAsString() + group + "号机";
                        m.mac = String.format("M%02d%02d%d", m.gameType, group, seat);
                        machines.put(m.mac, m);
                    }
                }
            }
        }
    }

    // ==================== start / stop ====================

    public StubServer start(int port) throws Exception {
        http = new MockWebServer();
        http.setDispatcher(dispatcher);
        http.start(InetAddress.getByName("127.0.0.1"), port);
        current = this;
        try {
            startWeChatHost();
        } catch (Exception e) {
            System.err.println("stubserver: no HTTPS on 443 for the WeChat host: " + e);
            https = null;
        }
        return this;
    }

    /** http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + http.getPort() + "/";
    }

    public void shutdown() throws Exception {
        rooms.closeAll();
        if (https != null) https.shutdown();
        http.shutdown();
        if (current == this) current = null;
    }

    /** The SMS code last issued for a phone number (no SMS gateway is there). */
    public String smsCode(String phone) {
        synchronized (this) {
            return smsCodes.get(phone);
        }
    }

    public static String lastSmsCode(String phone) {
        return current == null ? null : current.smsCode(phone);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
        Thread.currentThread().join();
    }

    /**
     * api.weixin.qq.com/sns/userinfo names its host outright: with -Djdk.net.hosts.file pointing
     * that name at 127.0.0.1, this serves it over HTTPS on 443 with a certificate made here, which
     * the JVM trusts through javax.net.ssl.trustStore (written here, before OkHttp builds its client).
     */
    private void startWeChatHost() throws Exception {
        HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("api.weixin.qq.com").build();
        https = new MockWebServer();
        https.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), false);
        https.setDispatcher(dispatcher);
        https.start(InetAddress.getByName("127.0.0.1"), 443);
        KeyStore store = KeyStore.getInstance("PKCS12");
        File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
        if (cacerts.exists()) {
            try (FileInputStream in = new FileInputStream(cacerts)) {
                store.load(in, "changeit".toCharArray());
            }
        } else {
            store.load(null, null);
        }
        store.setCertificateEntry("stubserver-wechat", cert.certificate());
        File file = File.createTempFile("stubserver-trust", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    // ==================== HTTP ====================

    private final Dispatcher dispatcher = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            return serve(request);
        }
    };

    private MockResponse serve(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        try {
            if (path.startsWith("/game/socket/")) {
                return new MockResponse().withWebSocketUpgrade(rooms.listener(path.substring("/game/socket/".length())));
            }
            if (path.startsWith("/client/")) return page(path.substring(8), url);
            if (path.startsWith("/img/")) return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
            synchronized (this) {
                if (path.startsWith("/upload/") && uploads.containsKey(path)) {
                    return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(uploads.get(path)));
                }
                if (path.startsWith("/rtc/")) return json(sdpAnswer(request.getBody().readUtf8()));
                if (path.equals("/sns/userinfo")) return json(weChatUser(url));
                Object data = route(path, url, request);
                return json(data instanceof Err ? ((Err) data).body() : ok(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return json(new Err("1", "服务器错误: " + e).body());
        }
    }

    /** A failed answer: code other than "0" with its info. */
    static final class Err {
        final String code, info;

        Err(String code, String info) {
            this.code = code;
            this.info = info;
        }

        Map<String, Object> body() {
            return m("code", code, "info", info, "data", null);
        }
    }

    static Err fail(String info) {
        return new Err("1", info);
    }

    static Map<String, Object> ok(Object data) {
        return m("code", "0", "info", "成功", "data", data);
    }

    static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(GSON.toJson(body));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private User userOf(RecordedRequest request, HttpUrl url) {
        // The token may come as a query parameter or in any header whose name holds "token" or
        // Authorization (Bearer or bare).
        List<String> candidates = new ArrayList<>();
        candidates.add(url.queryParameter("token"));
        for (String name : request.getHeaders().names()) {
            if (name.toLowerCase().contains("token") || name.equalsIgnoreCase("Authorization")) {
                candidates.add(request.getHeader(name).replaceFirst("^Bearer\\s+", ""));
            }
        }
        for (String token : candidates) {
            if (token != null && tokens.containsKey(token)) return users.get(tokens.get(token));
        }
        return null;
    }

    private static int qi(HttpUrl url, String name, int def) {
        String v = url.queryParameter(name);
        try {
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String qs(HttpUrl url, String name) {
        String v = url.queryParameter(name);
        return v == null ? "" : v;
    }

    private Object route(String path, HttpUrl url, RecordedRequest request) throws Exception {
        // 不需登录的路径
        switch (path) {
            case "/app/user/v1/register/sms": return sendSms(qs(url, "mobile"));
            case "/app/user/v1/register": return phoneLogin(qs(url, "mobile"), qs(url, "smsCode"));
            case "/app/user/v1/wx/register": return weChatLogin(url);
            case "/app/user/v1/version": return seed.get("version");
            case "/web/admin/channel/statistics": return null;
            case "/role/tom/banner/list": return banners(qi(url, "tabType", 15), userOf(request, url));
            case "/game/role/v1/tom/mac/list": return hall();
            case "/game/role/online/infos": return onlineInfo();
            case "/app/config/v1/buy/channel": return seed.get("payChannels");
            case "/app/task/v1/online/kefu": return kefu();
            case "/role/activity/user/orbs/turntable/list": return actPool(qi(url, "poolType", 0) + 1).get("rewards");
            case "/role/activity/user/orbs/turntable/receive/list": return actWinners(qi(url, "poolType", 0) + 1);
            default:
        }
        User u = userOf(request, url);
        if (u == null) return new Err("100", "登录失效,请重新登录");
        // 管理后台 (htUrl): the admin panel's calls on a room
        if (path.startsWith("/admin/game/")) return u.admin ? rooms.admin(path, url) : fail("没有管理权限");
        switch (path) {
            case "/app/user/v1/info": return true;
            case "/app/user/v1/quit": tokens.remove(u.token); u.token = null; return null;
            case "/app/user/v1/cancel/account": return cancelAccount(u, qi(url, "flag", 0));
            case "/role/tom/user/experience": return userBase(u);
            case "/app/game/v1/bind/info": return m("real", u.real, "bindMobile", u.bindMobile,
                    "hideIdNo", u.idNo == null ? null : u.idNo.substring(0, 3) + "***********" + u.idNo.substring(14),
                    "hideBindMobile", u.bindMobile == null ? null : u.bindMobile.substring(0, 3) + "****" + u.bindMobile.substring(7));
            case "/app/user/v1/admin/saveImage": return saveUpload(request);
            case "/app/game/v1/admin/settleImage": return settleImage(u, request, url);
            case "/app/user/v1/question":
                feedback.add(m("userId", u.id, "query", url.query(), "time", now()));
                return null;
            case "/app/user/v1/update/info": return updateInfo(u, qs(url, "userPic"), qs(url, "nickName"));
            case "/app/game/v1/exchange/code": return exchangeCode(u, qs(url, "code"));
            case "/role/tom/msg/list": return mailList(u, qi(url, "msgType", 1), qi(url, "page", 1), qi(url, "size", 10));
            case "/role/tom/msg/change/read": return mailRead(u, qs(url, "msgId"));
            case "/role/tom/user/task/list": return taskList(u, qi(url, "taskType", 3));
            case "/role/tom/user/task/receive": return taskReceive(u, qi(url, "taskId", 0));
            case "/role/tom/task/sign/list": return signList(u);
            case "/role/tom/task/sign/receive": return signReceive(u, qi(url, "taskId", 0), qi(url, "receiveFlag", 3));
            case "/role/tom/user/invite/list": return inviteList(u, qi(url, "page", 1), qi(url, "size", 10));
            case "/role/tom/user/invited/list": return invitedInfo(u);
            case "/role/tom/user/invite/receive": return inviteReceive(u, qi(url, "receiveType", 1), qs(url, "acceptUserId"));
            case "/role/tom/user/invited/receive": return invitedReceive(u, qs(url, "taskId"));
            case "/role/tom/user/accept/invite": return acceptInvite(u, qs(url, "inviteCode"));
            case "/role/tom/user/backpack": return backpack(u);
            case "/app/game/v1/user/charge/special/chargeInfo": return gifts(u, "gifts");
            case "/app/game/v1/user/charge/break/chargeInfo": return gifts(u, "refuelGifts");
            case "/app/order/v1/game/create": return createOrder(u, url);
            case "/role/tom/user/charge/list": return charges(u, qi(url, "tabType", 9));
            case "/role/tom/user/charge/card/list": return new ArrayList<>();
            case "/role/tom/user/charge/card/receive": return fail("暂无可领取的物资");
            case "/role/tom/supply/receive": return receiveSupply(u);
            case "/game/user/v1/score/exchange": return exchangeScore(u, qs(url, "coin"));
            case "/game/task/v1/user/receive": return coinTaskReceive(u, qi(url, "taskType", 0));
            case "/role/tom/user/rank": return rank(u, qi(url, "rankType", 1), qi(url, "timeFlag", 3));
            case "/role/tom/user/dare/rank": return dareRank(u, qi(url, "rankType", 0), qi(url, "oldFlag", 0));
            case "/game/user/v4/score": return m("rankInfo", userRank(u), "scoreInfo", scoreCoin(u));
            case "/game/user/v1/score": return scoreCoin(u);
            case "/game/user/v1/mac/continue": return heldMachine(u);
            case "/game/user/v1/fast/mac": return quickMachine(qi(url, "gameType", 0), qs(url, "coin"));
            case "/game/user/v2/mac/list": return deviceList(qi(url, "gameType", 0));
            case "/app/commodity/v1/game/true/name": return u.real && u.adult;
            case "/app/commodity/v2/game/realName": return realName(u, qs(url, "idNo"), qs(url, "name"));
            case "/app/game/user/delete/detail": return u.records.removeIf(r -> qs(url, "id").equals(r.get("id"))) ? null : fail("记录不存在");
            case "/app/game/v1/nugget/list": return new ArrayList<>();
            case "/role/tom/user/record": return records(u, qi(url, "type", 1), qi(url, "page", 1), qi(url, "size", 10));
            case "/app/user/v1/wx/bind/mobile": return bindPhone(u, qs(url, "mobile"), qs(url, "smsCode"));
            case "/app/game/activity/v1/user/turntable/list": return m("type", 0, "userNum", String.valueOf(u.lottery), "turntableImg", url() + "img/turntable.png");
            case "/app/game/activity/v1/user/turntable": return lottery(u, qi(url, "turntableTimes", 1));
            case "/role/activity/user/orbs/turntable/info": return actInfo(u, qi(url, "poolType", 0) + 1);
            case "/role/activity/user/orbs/turntable/detail": return page(u.actRecords, qi(url, "page", 1), qi(url, "size", 10));
            case "/role/activity/user/orbs/turntable": return actDraw(u, qi(url, "poolType", 0) + 1, qi(url, "turntableTimes", 1));
            case "/app/commodity/v1/violations": return violationEnd.isEmpty() ? null
                    : m("sysTime", System.currentTimeMillis(), "title", violationTitle, "titleEndTime", violationEnd);
            case "/app/game/v1/user/open/check/teenagers": return u.teenPassword != null;
            case "/app/game/v1/user/open/teenagers": return teenagers(u, qi(url, "type", 0), qs(url, "password"));
            case "/app/commodity/v1/game/user/buy/charge": return m("realFlag", true, "otherFlag", otherFlag, "mwRale", true,
                    "loginFlag", true, "gameFlag", true, "chargeFlag", false, "showShield", "", "tabDesc", "", "promulgate", promulgate);
            case "/app/game/v1/user/charge/card/whetherSuperCard": return false;
            case "/app/game/v1/user/member/login": stat(u, "login", 1); return null;
            case "/role/tom/user/defeat/boss": return boss();
            case "/role/tom/user/dare": return dareInfo(u);
            case "/role/tom/user/dare/card": return m("dareNum", String.valueOf(u.dareNum), "useDareNum", seed.getAsJsonObject("dare").get("cards").getAsString());
            case "/role/tom/user/start/dare": return dareStart(u, qi(url, "gameType", 3));
            case "/role/tom/user/dare/end": return dareEnd(u);
            case "/role/tom/user/dare/exit": return dareExit(u);
            case "/role/tom/soul/pack/list": return soulCards(u);
            case "/role/tom/soul/pack/type": return soulCardSingle(u, qi(url, "soulCardType", 1));
            case "/role/tom/orbs/pack/num": return m("id", u.id, "userId", u.id, "orbsTypeOne", 1, "orbsNumOne", u.orbs[1],
                    "orbsTypeTwo", 2, "orbsNumTwo", u.orbs[2], "orbsTypeThree", 3, "orbsNumThree", u.orbs[3], "orbsTypeFour", 4, "orbsNumFour", u.orbs[4]);
            case "/role/tom/orbs/soul/exchange": return pearlExchange(u, qi(url, "soulCardType", 1));
            case "/app/game/v1/circus/list": return coinTasks(u);
            case "/role/tom/user/growth/fund/list": return fundList(u);
            case "/role/tom/user/growth/fund/receive": return fundReceive(u, qi(url, "taskId", 0), qi(url, "typeFlag", 1));
            default: return new Err("404", "未知接口 " + path);
        }
    }

    // ==================== login ====================

    private Object sendSms(String mobile) {
        if (!mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return null;
    }

    private boolean takeSms(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) return false;
        smsCodes.remove(mobile);
        return true;
    }

    private Object phoneLogin(String mobile, String code) {
        if (!takeSms(mobile, code)) return fail("验证码错误");
        User u = users.values().stream().filter(x -> mobile.equals(x.phone) || mobile.equals(x.bindMobile)).findFirst().orElse(null);
        boolean created = u == null;
        if (created) {
            u = newUser("用户" + mobile.substring(7), "");
            u.phone = mobile;
            u.bindMobile = mobile;
        }
        // seed.json's admins: phone numbers whose users are room admins (mangeFlag)
        for (JsonElement admin : seed.getAsJsonArray("admins")) {
            if (mobile.equals(admin.getAsString())) u.admin = true;
        }
        return login(u, created);
    }

    private Object weChatLogin(HttpUrl url) {
        String unionId = qs(url, "unionId"), openId = qs(url, "openId");
        if (unionId.isEmpty() || openId.isEmpty()) return fail("授权信息缺失");
        User u = users.values().stream().filter(x -> unionId.equals(x.unionId)).findFirst().orElse(null);
        boolean created = u == null;
        if (created) {
            u = newUser(qs(url, "nickName").isEmpty() ? "微信用户" : qs(url, "nickName"), qs(url, "userPic"));
            u.unionId = unionId;
            u.openId = openId;
        }
        return login(u, created);
    }

    /** WeChat's userinfo answer (its own form, not BaseResponse): unionid follows from openid. */
    private Object weChatUser(HttpUrl url) {
        String openId = qs(url, "openid");
        // Any non-empty access_token passes here, while WeChat's own userinfo endpoint rejects an
        // invalid or expired token with an error code.
        if (qs(url, "access_token").isEmpty() || openId.isEmpty()) return m("errcode", 40001, "errmsg", "invalid credential");
        return m("openid", openId, "unionid", "union-" + openId, "nickname", "微信用户" + openId.substring(Math.max(0, openId.length() - 4)),
                "headimgurl", url() + "img/head.png");
    }

    private User newUser(String nick, String pic) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.nick = nick;
        u.pic = pic;
        JsonObject nu = seed.getAsJsonObject("newUser");
        u.coin = nu.get("coin").getAsLong();
        u.score = nu.get("score").getAsLong();
        u.lottery = nu.get("lottery").getAsInt();
        u.dareNum = nu.get("dareNum").getAsInt();
        u.exclusive = nu.get("exclusive").getAsInt();
        // 补给礼包的结束时间 (0: none held); billing stays unpaid, so new users hold none (seed supplyDays 0) unless test code gives one
        u.supplyEnd = nu.get("supplyDays").getAsLong() > 0 ? u.created + nu.get("supplyDays").getAsLong() * 86400_000L : 0;
        u.inviteCode = Long.toString(Long.parseLong(u.id) * 7919 + 100000, 36).toUpperCase();
        for (JsonElement e : seed.getAsJsonArray("mail")) {
            u.mail.add(GSON.fromJson(e, LinkedHashMap.class));
        }
        users.put(u.id, u);
        record(u, 2, u.coin, 0, "新用户赠送");
        return u;
    }

    private Object login(User u, boolean created) {
        if (u.token != null) tokens.remove(u.token);
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(u.token, u.id);
        stat(u, "login", 1);
        return m("token", u.token, "userFlag", created, "real", u.real, "phone", u.bindMobile, "userId", u.id,
                "gameMangeFlag", 0, "mangeFlag", u.admin, "nickName", u.nick, "userPic", u.pic, "forceRealFlag", false);
    }

    private Object bindPhone(User u, String mobile, String code) {
        if (!mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
        if (!takeSms(mobile, code)) return fail("验证码错误");
        for (User x : users.values()) {
            if (x != u && mobile.equals(x.bindMobile)) return fail("该手机号已绑定其他账号");
        }
        u.bindMobile = mobile;
        return null;
    }

    private Object realName(User u, String idNo, String name) {
        if (name.isEmpty() || !validId(idNo)) return fail("身份信息有误");
        u.real = true;
        u.realName = name;
        u.idNo = idNo.toUpperCase();
        LocalDate birth = LocalDate.parse(idNo.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        u.adult = !birth.plusYears(18).isAfter(LocalDate.now());
        return true;
    }

    /** 18-digit resident ID with its ISO 7064 check character. */
    static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        try {
            LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (Exception e) {
            return false;
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * Account cancellation as LogoutPresenterImpl reads it. Query: 2 none, 0 applied (cooling
     * period of seed cancelDays), 1 cooling period over (final confirm). Apply: 0 applied, 1
     * cancelled (the app exits). Withdraw: 0 withdrawn.
     */
    private Object cancelAccount(User u, int flag) {
        if (u.cancelStatus == 0 && System.currentTimeMillis() - u.cancelTime >= seed.get("cancelDays").getAsLong() * 86400_000L) {
            u.cancelStatus = 1;
        }
        if (flag == 1) {
            if (u.cancelStatus == 1) {
                users.remove(u.id);
                tokens.remove(u.token);
                u.token = null;
                return 1;
            }
            if (u.cancelStatus == 2) u.cancelTime = System.currentTimeMillis();
            u.cancelStatus = 0;
        } else if (flag == 2) {
            if (u.cancelStatus == 2) return fail("未申请注销");
            u.cancelStatus = 2;
            return 0;
        }
        return u.cancelStatus;
    }

    private Object teenagers(User u, int type, String password) {
        if (!password.matches("\\d{4,6}")) return fail("请输入4-6位数字密码");
        if (type == 1) {
            u.teenPassword = password;
        } else {
            if (u.teenPassword == null) return fail("未开启青少年模式");
            if (!u.teenPassword.equals(password)) return fail("密码错误");
            u.teenPassword = null;
        }
        return null;
    }

    private Object updateInfo(User u, String pic, String nick) {
        if (!nick.isEmpty()) {
            if (nick.length() > 11) return fail("昵称最多11个字");
            u.nick = nick;
            return nick;
        }
        if (!pic.isEmpty()) u.pic = pic;
        return pic;
    }

    // ==================== user, level, rank ====================

    long level(long exp) {
        JsonArray levels = seed.getAsJsonArray("levels");
        int lv = 0;
        for (JsonElement e : levels) if (exp >= e.getAsLong()) lv++;
        return lv;
    }

    private Object userBase(User u) {
        JsonArray levels = seed.getAsJsonArray("levels");
        long lv = level(u.experience);
        long next = lv < levels.size() ? levels.get((int) lv).getAsLong() : u.experience;
        int[] unread = unreadMail(u);
        return m("createTimeThreeDayFlag", System.currentTimeMillis() - u.created < 3 * 86400_000L,
                "inviteFlag", u.inviter != null, "sum", String.valueOf(unread[0]), "oneMsg", String.valueOf(unread[1]),
                "twoMsg", String.valueOf(unread[2]), "threeMsg", String.valueOf(unread[3]),
                "topRank", String.valueOf(rankIndexOf(u, 1, 3)), "tomShareUrl", url() + "client/share",
                "experience", m("userLevel", String.valueOf(lv), "experienceNum", String.valueOf(u.experience),
                        "nextLevelExperienceNum", String.valueOf(next), "nextLevel", String.valueOf(Math.min(lv + 1, levels.size())),
                        "experiencePool", String.valueOf(u.experience)),
                "userRank", userRank(u));
    }

    /** VIP rank follows the amount paid; with billing not rebuilt that stays 0. */
    private Object userRank(User u) {
        JsonArray ranks = seed.getAsJsonArray("ranks");
        JsonObject r = ranks.get(0).getAsJsonObject(), n = ranks.get(1).getAsJsonObject();
        return m("userPic", u.pic, "rankId", r.get("rankId").getAsInt(), "channel", "2", "grade", String.valueOf(level(u.experience)),
                "rankName", r.get("rankName").getAsString(), "amount", "0", "nextAmount", n.get("charge").getAsString(),
                "rankConvert", seed.get("scorePerCoin").getAsString(), "rankCharge", "0",
                "tomRankName", r.get("rankName").getAsString(), "tomNextRankName", n.get("rankName").getAsString(),
                "nextRankName", n.get("rankName").getAsString(), "nickName", u.nick);
    }

    Map<String, Object> scoreCoin(User u) {
        return m("gameScore", String.valueOf(u.score), "gameCoin", String.valueOf(u.coin), "currentTime", System.currentTimeMillis());
    }

    // ==================== coins, scores, records, stats ====================

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String dayKey() {
        return LocalDate.now().toString();
    }

    static String weekKey(int back) {
        LocalDate d = LocalDate.now().minusWeeks(back);
        return d.get(IsoFields.WEEK_BASED_YEAR) + "W" + d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
    }

    static String periodKey(String period, int back) {
        LocalDate d = LocalDate.now();
        switch (period) {
            case "day": return d.minusDays(back).toString();
            case "week": return weekKey(back);
            case "month": return d.minusMonths(back).toString().substring(0, 7);
            default: return d.getYear() + "Q" + ((d.minusMonths(3L * back).getMonthValue() - 1) / 3 + 1);
        }
    }

    /** Adds to a counter for today, this week, this month, this season and all time. */
    void stat(User u, String name, long delta) {
        for (String p : new String[]{"day", "week", "month", "season"}) {
            u.stats.merge(name + "@" + periodKey(p, 0), delta, Long::sum);
        }
        u.stats.merge(name, delta, Long::sum);
    }

    long statOf(User u, String name, String period, int back) {
        return u.stats.getOrDefault(period == null ? name : name + "@" + periodKey(period, back), 0L);
    }

    void record(User u, int type, long amount, int direction, String desc) {
        u.records.add(0, m("id", String.valueOf(nextId++), "type", type, "score", String.valueOf(amount), "direction", direction,
                "desc", desc, "userId", u.id, "createTime", now(), "matchTime", System.currentTimeMillis()));
    }

    void addCoin(User u, long delta, String desc) {
        u.coin += delta;
        record(u, 2, Math.abs(delta), delta >= 0 ? 0 : 1, desc);
    }

    void addScore(User u, long delta, String desc) {
        u.score += delta;
        record(u, 5, Math.abs(delta), delta >= 0 ? 0 : 1, desc);
    }

    /** A reward: scoreType 1 is coins, anything else score. */
    void reward(User u, int scoreType, long amount, String desc) {
        if (scoreType == 1) addCoin(u, amount, desc);
        else addScore(u, amount, desc);
    }

    private Object records(User u, int type, int page, int size) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : u.records) if (((Integer) r.get("type")) == type) list.add(r);
        return page(list, page, size);
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    private Object exchangeScore(User u, String coinText) {
        long coin;
        try {
            coin = Long.parseLong(coinText);
        } catch (NumberFormatException e) {
            return fail("兑换数量有误");
        }
        long cost = coin * seed.get("scorePerCoin").getAsLong();
        if (coin <= 0 || cost > u.score) return fail("积分不足");
        addScore(u, -cost, "积分兑换游戏币");
        addCoin(u, coin, "积分兑换游戏币");
        return null;
    }

    private Object exchangeCode(User u, String code) {
        JsonObject codes = seed.getAsJsonObject("exchangeCodes");
        if (!codes.has(code)) return fail("兑换码无效");
        if (!u.usedCodes.add(code)) return fail("兑换码已使用");
        long coin = codes.get(code).getAsLong();
        addCoin(u, coin, "兑换码 " + code);
        return String.valueOf(coin);
    }

    // ==================== banners, hall, machines ====================

    private Object banners(int tabType, User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            Map<String, Object> b = GSON.fromJson(e, LinkedHashMap.class);
            b.put("imageUrl", url() + b.get("imageUrl"));
            String h5 = (String) b.get("html5Url");
            if (!h5.contains("://")) b.put("html5Url", url() + h5);
            list.add(b);
        }
        return list;
    }

    private Object hall() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            int type = g.get("gameType").getAsInt();
            long total = 0, busy = 0;
            for (Machine mc : machines.values()) {
                if (mc.gameType != type) continue;
                total++;
                if (mc.userId != null) busy++;
            }
            list.add(m("gameType", type, "gameNum", String.valueOf(total), "gameTypeNum", String.valueOf(busy),
                    "fastName", g.get("name").getAsString(), "gameTomImage", url() + "img/game" + type + ".png",
                    "scores", g.get("scores")));
        }
        return list;
    }

    Map<String, Object> device(Machine mc) {
        User p = mc.userId == null ? null : users.get(mc.userId);
        List<Object> players = new ArrayList<>();
        if (p != null) players.add(m("userSeat", mc.seat, "gameMac", mc.mac, "userId", p.id, "userNick", p.nick, "userImage", p.pic, "gameType", mc.gameType));
        return m("gameMac", mc.mac, "gameName", mc.name, "nickName", p == null ? "" : p.nick, "userPic", p == null ? "" : p.pic,
                "score", String.valueOf(mc.price), "macConsumeCoin", String.valueOf(mc.price), "gameImage", url() + "img/game" + mc.gameType + ".png",
                "inRoom", String.valueOf(rooms.watchers(mc.gameType, mc.group)), "playNum", p == null ? "0" : "1",
                "roomGroup", mc.group, "gameType", mc.gameType, "seat", mc.seat, "gameState", 1, "status", mc.maintenance ? 1 : 0,
                "entrFlag", p != null, "cardIdOther", rooms.card(mc), "macStatus", 0, "showStatus", 0, "occupiedStatus", p == null ? 0 : 1, "roomType", 0,
                "streamUrl", url() + "rtc/v1/play/", "serviceStreamUrl", "webrtc://127.0.0.1/live/" + mc.mac,
                "currentTime", System.currentTimeMillis(), "userList", players);
    }

    private Object deviceList(int gameType) {
        List<Object> list = new ArrayList<>();
        for (Machine mc : machines.values()) if (mc.gameType == gameType) list.add(device(mc));
        return list;
    }

    private Object heldMachine(User u) {
        for (Machine mc : machines.values()) if (u.id.equals(mc.userId)) return device(mc);
        return m("gameMac", "");
    }

    private Object quickMachine(int gameType, String coin) {
        for (Machine mc : machines.values()) {
            if (mc.gameType == gameType && mc.userId == null && (coin.isEmpty() || coin.equals(String.valueOf(mc.price)))) {
                return device(mc);
            }
        }
        return fail("暂无空闲机台,请稍后再试");
    }

    private Object onlineInfo() {
        List<String> pics = new ArrayList<>();
        Set<String> online = rooms.onlineUsers();
        for (String id : online) {
            if (pics.size() < 3 && users.containsKey(id)) pics.add(users.get(id).pic);
        }
        List<String> prompts = new ArrayList<>();
        for (int i = wins.size() - 1; i >= 0 && prompts.size() < 5; i--) {
            Map<String, Object> w = wins.get(i);
            prompts.add("恭喜 " + w.get("nickName") + " 在" + w.get("gameName") + "获得 " + w.get("rewardCoin") + " 积分");
        }
        for (JsonElement e : seed.getAsJsonArray("prompts")) prompts.add(e.getAsString());
        return m("numCount", String.valueOf(online.size()), "pics", pics, "prompts", prompts);
    }

    private Object boss() {
        List<Object> push = new ArrayList<>(), devils = new ArrayList<>(), gems = new ArrayList<>();
        for (int i = wins.size() - 1; i >= 0; i--) {
            Map<String, Object> w = wins.get(i);
            int t = (Integer) w.get("gameType");
            (t == 3 || t == 8 || t == 11 ? push : t == 5 ? gems : devils).add(w);
        }
        return m("pushCoins", push, "devils", devils, "gemBurst", gems);
    }

    /** Called by the rooms when a round is settled. */
    void onSettled(User u, Machine mc, long spent, long won) {
        stat(u, "games", 1);
        stat(u, "coins", spent);
        stat(u, "medal" + mc.gameType, won);
        long exp = spent * 10;
        u.experience += exp;
        stat(u, "experience", exp);
        if (spent > 0) u.lottery++;
        if (won > 0) {
            int type = 1 + random.nextInt(4);
            if (random.nextInt(3) == 0) u.soulCards[type]++;
            wins.add(m("gameType", mc.gameType, "gameName", mc.name, "nickName", u.nick, "userName", u.nick, "userPic", u.pic,
                    "rewardCoin", String.valueOf(won), "goldName", mc.name));
            if (wins.size() > 50) wins.remove(0);
        }
        if (u.dare != null && ((Integer) u.dare.get("dareStatus")) == 1 && ((Integer) u.dare.get("gameType")) == mc.gameType) {
            long got = Long.parseLong((String) u.dare.get("userGetScore")) + won;
            u.dare.put("userGetScore", String.valueOf(got));
            if (got >= Long.parseLong((String) u.dare.get("taskScore"))) u.dare.put("dareStatus", 3);
        }
        Map<String, Object> r = m("id", String.valueOf(nextId++), "type", 1, "gameName", mc.name, "gameType", String.valueOf(mc.gameType),
                "gameMac", mc.mac, "userSeat", String.valueOf(mc.seat), "consumeCoin", String.valueOf(spent), "score", String.valueOf(won),
                "experience", String.valueOf(exp), "settleId", mc.mac + "-" + mc.plays, "createTime", now(),
                "gameTime", String.valueOf((System.currentTimeMillis() - mc.startTime) / 1000), "direction", 0, "userId", u.id,
                "matchTime", System.currentTimeMillis());
        u.records.add(0, r);
    }

    /** Keeps the file part of a multipart upload and gives its address. */
    private Object saveUpload(RecordedRequest request) {
        byte[] bytes = request.getBody().readByteArray();
        String type = request.getHeader("Content-Type"), raw = new String(bytes, StandardCharsets.ISO_8859_1);
        if (type != null && type.contains("boundary=")) {
            String boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            int start = raw.indexOf("\r\n\r\n"), end = raw.indexOf(boundary, start);
            if (start >= 0 && end > start) bytes = raw.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
        }
        String name = "/upload/" + (nextId++) + ".jpg";
        uploads.put(name, bytes);
        return url() + name.substring(1);
    }

    private Object settleImage(User u, RecordedRequest request, HttpUrl url) {
        String link = (String) saveUpload(request);
        settleImages.put(qs(url, "settleId"), link);
        for (Map<String, Object> r : u.records) {
            if (qs(url, "settleId").equals(r.get("settleId"))) r.put("settleImage", link);
        }
        return link;
    }

    // ==================== mail ====================

    private int[] unreadMail(User u) {
        int[] n = new int[4];
        for (Map<String, Object> mail : u.mail) {
            if (!u.readMail.contains(mail.get("id"))) {
                n[0]++;
                n[((Number) mail.get("msgType")).intValue()]++;
            }
        }
        return n;
    }

    private Object mailList(User u, int type, int page, int size) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> mail : u.mail) {
            if (((Number) mail.get("msgType")).intValue() != type) continue;
            Map<String, Object> item = new LinkedHashMap<>(mail);
            item.remove("rewardType");
            item.put("msgType", type);
            item.put("readFlag", u.readMail.contains(mail.get("id")) ? 1 : 0);
            // overFlag 1 while the mail is within its days (the app shows and claims it then), 0 once expired
            long end = u.created + seed.get("mailDays").getAsLong() * 86400_000L;
            item.put("overFlag", System.currentTimeMillis() < end ? 1 : 0);
            item.put("createTime", LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(u.created), ZoneId.systemDefault()).format(TIME));
            item.put("endTime", LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(end), ZoneId.systemDefault()).format(TIME));
            list.add(item);
        }
        int[] n = unreadMail(u);
        return m("unreadMsg", m("sum", String.valueOf(n[0]), "oneMsg", String.valueOf(n[1]), "twoMsg", String.valueOf(n[2]),
                "threeMsg", String.valueOf(n[3])), "msgList", page(list, page, size));
    }

    private Object mailRead(User u, String id) {
        Map<String, Object> mail = u.mail.stream().filter(x -> id.equals(x.get("id"))).findFirst().orElse(null);
        if (mail == null) return fail("消息不存在");
        String reward = (String) mail.get("rewardScore");
        int rewardType = mail.containsKey("rewardType") ? ((Number) mail.get("rewardType")).intValue() : 2;
        if (!u.readMail.add(id) || reward == null || reward.isEmpty()) return m("rewardScore", "", "rewardType", rewardType);
        reward(u, rewardType == 2 ? 1 : 2, Long.parseLong(reward), "邮件奖励 " + mail.get("msgTitle"));
        return m("rewardScore", reward, "rewardType", rewardType);
    }

    // ==================== tasks, sign-in, fund, invites ====================

    private String periodOf(int taskType) {
        return taskType == 5 ? "week" : "day";
    }

    private Map<String, Object> task(User u, JsonObject t) {
        int id = t.get("id").getAsInt(), type = t.get("taskType").getAsInt();
        long done = statOf(u, t.get("stat").getAsString(), periodOf(type), 0), rules = t.get("rules").getAsLong();
        return m("id", id, "taskType", type, "taskTitle", t.get("taskTitle").getAsString(), "taskTabType", t.get("tab").getAsInt(),
                "taskScoreType", t.get("scoreType").getAsInt(), "taskScore", t.get("reward").getAsString(),
                "taskFinishNum", String.valueOf(Math.min(done, rules)), "taskRules", String.valueOf(rules),
                "completeFlag", done >= rules ? 1 : 0,
                "receiveFlag", u.received.contains("task" + id + "@" + periodKey(periodOf(type), 0)) ? 1 : 0);
    }

    private Object taskList(User u, int taskType) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("taskType").getAsInt() == taskType) list.add(task(u, e.getAsJsonObject()));
        }
        LocalDate end = taskType == 5 ? LocalDate.now().plusDays(8 - LocalDate.now().getDayOfWeek().getValue()) : LocalDate.now().plusDays(1);
        return m("nowTime", System.currentTimeMillis(), "overTime", end.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                "userTaskList", list);
    }

    private Object taskReceive(User u, int id) {
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsInt() != id) continue;
            Map<String, Object> task = task(u, t);
            if ((Integer) task.get("completeFlag") == 0) return fail("任务未完成");
            if (!u.received.add("task" + id + "@" + periodKey(periodOf(t.get("taskType").getAsInt()), 0))) return fail("奖励已领取");
            reward(u, t.get("scoreType").getAsInt(), t.get("reward").getAsLong(), "任务奖励 " + t.get("taskTitle").getAsString());
            task.put("receiveFlag", 1);
            return task;
        }
        return fail("任务不存在");
    }

    private Object coinTasks(User u) {
        List<Object> coinList = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("coinTasks")) {
            JsonObject t = e.getAsJsonObject();
            int id = t.get("id").getAsInt();
            coinList.add(m("id", id, "taskType", t.get("taskType").getAsInt(), "taskName", t.get("taskTitle").getAsString(), "coinTask", t.get("coinTask").getAsInt(),
                    "coin", statOf(u, "coins", "day", 0), "taskScore", t.get("reward").getAsString(), "taskScoreType", t.get("scoreType").getAsInt(),
                    "taskFlag", u.received.contains("coin" + id + "@" + dayKey())));
        }
        return m("nowTime", System.currentTimeMillis(), "coinList", coinList, "rewordList", new ArrayList<>());
    }

    /** The app claims a coin task by its taskType. */
    private Object coinTaskReceive(User u, int taskType) {
        for (JsonElement e : seed.getAsJsonArray("coinTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("taskType").getAsInt() != taskType) continue;
            int id = t.get("id").getAsInt();
            if (statOf(u, "coins", "day", 0) < t.get("coinTask").getAsLong()) return fail("任务未完成");
            if (!u.received.add("coin" + id + "@" + dayKey())) return fail("奖励已领取");
            reward(u, t.get("scoreType").getAsInt(), t.get("reward").getAsLong(), "赚币任务 " + t.get("taskTitle").getAsString());
            return m("id", id, "taskType", taskType, "taskScore", t.get("reward").getAsString(), "taskScoreType", t.get("scoreType").getAsInt(), "taskFlag", true);
        }
        return fail("任务不存在");
    }

    /** Day of the 7-day sign cycle (1..7) that today is, counted from the user's first day. */
    private int signDay(User u) {
        LocalDate first = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(u.created), ZoneId.systemDefault()).toLocalDate();
        return (int) (ChronoUnit.DAYS.between(first, LocalDate.now()) % 7) + 1;
    }

    private String signCycle(User u) {
        return LocalDate.now().minusDays(signDay(u) - 1).toString();
    }

    private Map<String, Object> signTask(User u, int day) {
        int today = signDay(u);
        String key = "sign" + day + "@" + signCycle(u);
        JsonArray sign = seed.getAsJsonArray("sign");
        return m("id", day, "taskTitle", "第" + day + "天", "taskScore", sign.get(day - 1).getAsString(), "taskScoreType", 2,
                "completeFlag", day == today ? 1 : 0, "receiveFlag", u.received.contains(key) ? 1 : 0,
                "receiveAgainFlag", u.received.contains(key + "again") ? 1 : 0, "repairSignFlag", day < today ? 1 : 0);
    }

    private Object signList(User u) {
        List<Object> days = new ArrayList<>(), totals = new ArrayList<>();
        int signed = 0;
        for (int d = 1; d <= seed.getAsJsonArray("sign").size(); d++) {
            Map<String, Object> t = signTask(u, d);
            days.add(t);
            signed += (Integer) t.get("receiveFlag");
        }
        for (JsonElement e : seed.getAsJsonArray("signTotal")) {
            JsonObject t = e.getAsJsonObject();
            int id = t.get("id").getAsInt();
            totals.add(m("id", id, "taskTitle", "累计签到" + t.get("days").getAsInt() + "天", "taskRules", t.get("days").getAsString(),
                    "taskFinishNum", String.valueOf(signed), "taskScore", t.get("reward").getAsString(), "taskScoreType", 2,
                    "completeFlag", signed >= t.get("days").getAsInt() ? 1 : 0,
                    "receiveFlag", u.received.contains("signTotal" + id + "@" + signCycle(u)) ? 1 : 0));
        }
        return m("totalSignDays", String.valueOf(signed), "nowTime", String.valueOf(System.currentTimeMillis()),
                "tomSignTasks", days, "tomTotalSignTasks", totals);
    }

    /** receiveFlag 3: today's sign; 1: make up a missed day; 2: receive again (members). */
    private Object signReceive(User u, int id, int flag) {
        for (JsonElement e : seed.getAsJsonArray("signTotal")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsInt() != id) continue;
            long signed = u.received.stream().filter(k -> k.matches("sign\\d+@" + signCycle(u))).count();
            if (signed < t.get("days").getAsInt()) return fail("签到天数不足");
            if (!u.received.add("signTotal" + id + "@" + signCycle(u))) return fail("奖励已领取");
            addScore(u, t.get("reward").getAsLong(), "累计签到奖励");
            return m("id", id, "taskScore", t.get("reward").getAsString(), "taskScoreType", 2);
        }
        if (id < 1 || id > seed.getAsJsonArray("sign").size()) return fail("签到不存在");
        Map<String, Object> t = signTask(u, id);
        String key = "sign" + id + "@" + signCycle(u);
        if (flag == 2) {
            if (!u.received.contains(key)) return fail("请先签到");
            return new Err("10001", "会员专享,开通会员后可再次领取");
        }
        if (flag == 1 ? id >= signDay(u) : (Integer) t.get("completeFlag") == 0) return fail("未到签到时间");
        if (!u.received.add(key)) return fail("今日已签到");
        addScore(u, Long.parseLong((String) t.get("taskScore")), "签到奖励");
        stat(u, "sign", 1);
        t.put("receiveFlag", 1);
        return t;
    }

    private Object fundList(User u) {
        List<Object> list = new ArrayList<>();
        long fundTotal = 0;
        for (JsonElement e : seed.getAsJsonArray("fund")) {
            JsonObject f = e.getAsJsonObject();
            int id = f.get("id").getAsInt();
            fundTotal += f.get("rewardVip").getAsLong();
            boolean reached = level(u.experience) >= f.get("level").getAsInt();
            list.add(m("id", id, "taskTitle", "等级达到" + f.get("level").getAsInt(), "taskRules", f.get("level").getAsInt(),
                    "taskScore", f.get("reward").getAsString(), "taskScoreType", 2, "taskScoreOne", f.get("rewardVip").getAsString(),
                    "taskScoreTypeOne", 1, "receiveOne", u.received.contains("fund" + id) ? 2 : reached ? 1 : 0, "receiveTwo", 0));
        }
        return m("fundList", list, "userLevel", (int) level(u.experience),
                "charge", m("chargeId", "c2001", "amount", "68", "amountShow", "成长基金", "tabType", 20, "amountType", 1,
                        "amountScore", String.valueOf(fundTotal)));
    }

    /** typeFlag 1: the free reward; 2: the bought fund's reward, which needs the unpaid purchase. */
    private Object fundReceive(User u, int id, int typeFlag) {
        for (JsonElement e : seed.getAsJsonArray("fund")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("id").getAsInt() != id) continue;
            if (typeFlag == 2) return fail("请先购买成长基金");
            if (level(u.experience) < f.get("level").getAsInt()) return fail("等级未达到");
            if (!u.received.add("fund" + id)) return fail("奖励已领取");
            addScore(u, f.get("reward").getAsLong(), "成长基金奖励");
            return m("id", id, "taskScore", f.get("reward").getAsString(), "taskScoreType", 2);
        }
        return fail("任务不存在");
    }

    private List<User> invitees(User u) {
        List<User> list = new ArrayList<>();
        for (User x : users.values()) if (u.id.equals(x.inviter)) list.add(x);
        return list;
    }

    /** Invite task 1: the friend registered; 2: the friend logged in on 3 days; 3: the friend's VIP rank; 4: all three. */
    private boolean inviteDone(User friend, int task) {
        switch (task) {
            case 1: return true;
            case 2: return friend.stats.keySet().stream().filter(k -> k.startsWith("login@") && k.length() == 16).count() >= 3;
            case 3: return ((Number) ((Map<?, ?>) userRank(friend)).get("rankId")).intValue() > 0;
            default: return inviteDone(friend, 1) && inviteDone(friend, 2) && inviteDone(friend, 3);
        }
    }

    /** A friend's step as the invite page reads it: 0 not done, 1 done, 2 reward received. */
    private int inviteState(User u, User friend, int task) {
        return u.received.contains("invite" + task + "@" + friend.id) ? 2 : inviteDone(friend, task) ? 1 : 0;
    }

    private Object inviteList(User u, int page, int size) {
        JsonArray tasks = seed.getAsJsonArray("inviteTasks");
        List<Object> friends = new ArrayList<>();
        long[] earned = new long[2];
        for (User x : invitees(u)) {
            int finished = 0;
            for (int t = 1; t <= tasks.size(); t++) {
                if (inviteDone(x, t)) finished++;
                JsonObject task = tasks.get(t - 1).getAsJsonObject();
                if (u.received.contains("invite" + t + "@" + x.id)) earned[task.get("scoreType").getAsInt() == 1 ? 1 : 0] += task.get("reward").getAsLong();
            }
            friends.add(m("userId", x.id, "acceptUserId", x.id, "nickName", x.nick, "nickPic", x.pic, "totalTaskNum", tasks.size(),
                    "finishTaskNum", finished, "register", inviteState(u, x, 1), "totalLoginThree", inviteState(u, x, 2),
                    "isVip", inviteState(u, x, 3), "finishAll", inviteState(u, x, 4),
                    "inDeadLine", 0, "inviteCode", u.inviteCode, "createTime", now()));
        }
        // taskList in the order the page reads it: register, 3-day login, VIP, all of them
        List<Object> taskList = new ArrayList<>();
        for (JsonElement e : tasks) {
            JsonObject t = e.getAsJsonObject();
            taskList.add(m("id", t.get("id").getAsInt(), "taskTitle", t.get("taskTitle").getAsString(), "taskScore", t.get("reward").getAsString(),
                    "taskScoreType", t.get("scoreType").getAsInt()));
        }
        return m("score", String.valueOf(earned[0]), "coin", String.valueOf(earned[1]), "selfInviteCode", u.inviteCode, "taskList", taskList,
                "userInvites", page(friends, page, size));
    }

    private Object inviteReceive(User u, int task, String friendId) {
        User x = users.get(friendId);
        JsonArray tasks = seed.getAsJsonArray("inviteTasks");
        if (x == null || !u.id.equals(x.inviter) || task < 1 || task > tasks.size()) return fail("邀请记录不存在");
        if (!inviteDone(x, task)) return fail("好友尚未完成任务");
        if (!u.received.add("invite" + task + "@" + x.id)) return fail("奖励已领取");
        JsonObject t = tasks.get(task - 1).getAsJsonObject();
        reward(u, t.get("scoreType").getAsInt(), t.get("reward").getAsLong(), "邀请奖励");
        return m("id", task, "taskScore", t.get("reward").getAsString(), "taskScoreType", t.get("scoreType").getAsInt());
    }

    private Object acceptInvite(User u, String code) {
        if (u.inviter != null) return fail("已接受过邀请");
        if (System.currentTimeMillis() - u.created > 3 * 86400_000L) return fail("仅限注册3天内填写");
        User inviter = users.values().stream().filter(x -> x.inviteCode.equalsIgnoreCase(code)).findFirst().orElse(null);
        if (inviter == null || inviter == u) return fail("邀请码无效");
        u.inviter = inviter.id;
        u.inviteTime = System.currentTimeMillis();
        inviter.mail.add(m("id", "m" + (nextId++), "msgType", 3, "msgTitle", "邀请成功", "msgcontent", "好友 " + u.nick + " 接受了你的邀请。",
                "rewardScore", "", "buttonInfo", "查看", "url", "ddBox://mall/mall/main?page=3&smPage=0&pageNum=3"));
        return null;
    }

    private Object invitedInfo(User u) {
        User inviter = u.inviter == null ? null : users.get(u.inviter);
        if (inviter == null) return fail("暂无邀请信息");
        JsonArray tasks = seed.getAsJsonArray("inviteTasks");
        List<Object> list = new ArrayList<>();
        for (int t = 1; t <= tasks.size(); t++) {
            JsonObject task = tasks.get(t - 1).getAsJsonObject();
            list.add(m("id", String.valueOf(t), "taskTitle", task.get("taskTitle").getAsString(), "taskScore", task.get("reward").getAsString(),
                    "taskScoreType", task.get("scoreType").getAsInt(), "completeFlag", inviteDone(u, t) ? 1 : 0, "receiveFlag", u.received.contains("invited" + t) ? 1 : 0));
        }
        return m("userPic", inviter.pic, "nickName", inviter.nick, "rankName", "平民", "rankId", "0", "invitedTime", u.inviteTime,
                "inDeadLine", 0, "taskList", list);
    }

    private Object invitedReceive(User u, String taskId) {
        JsonArray tasks = seed.getAsJsonArray("inviteTasks");
        int t;
        try {
            t = Integer.parseInt(taskId);
        } catch (NumberFormatException e) {
            return fail("任务不存在");
        }
        if (u.inviter == null || t < 1 || t > tasks.size()) return fail("任务不存在");
        if (!inviteDone(u, t)) return fail("任务未完成");
        if (!u.received.add("invited" + t)) return fail("奖励已领取");
        JsonObject task = tasks.get(t - 1).getAsJsonObject();
        reward(u, task.get("scoreType").getAsInt(), task.get("reward").getAsLong(), "受邀奖励");
        return m("id", t, "taskScore", task.get("reward").getAsString(), "taskScoreType", task.get("scoreType").getAsInt());
    }

    // ==================== deposits (billing not rebuilt: orders stay unpaid) ====================

    private Object charges(User u, int tabType) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("charges")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("tabType").getAsInt() != tabType) continue;
            Map<String, Object> item = GSON.fromJson(c, LinkedHashMap.class);
            item.put("imageUrl", url() + "img/" + c.get("chargeId").getAsString() + ".png");
            if (tabType == 11) {
                item.put("dayReceive", String.valueOf(statOf(u, "supply", "day", 0)));
                item.put("monthReceive", String.valueOf(statOf(u, "supply", "month", 0)));
                item.put("coinLimit", "10");
                item.put("scoreLimit", seed.get("scorePerCoin").getAsString());
                item.put("receiveFlag", supplyClaim(u, c) == null);
                item.put("nowTime", System.currentTimeMillis());
                // the supply the user holds ends then (0: none held, and the page offers it for purchase)
                item.put("chargeEndTime", u.supplyEnd > System.currentTimeMillis() ? u.supplyEnd : 0);
                item.put("totalCoin", String.valueOf(c.get("amountScore").getAsLong()
                        + c.get("receiveEveryDay").getAsLong() * c.get("totalDay").getAsLong()));
            }
            if (tabType == 12) {
                // VIP packs: the user's rank must reach the pack's; billing keeps every pack buyable
                item.put("rankFlag", ((Number) ((Map<?, ?>) userRank(u)).get("rankId")).intValue() >= c.get("rankId").getAsInt());
                item.put("chargeFlag", true);
            }
            if (tabType == 10) item.put("todayFlag", true);
            list.add(item);
        }
        return list;
    }

    /** Why the held supply can't be claimed now (null: it can): dayTimes a day, monthTimes a month, until it ends. */
    private String supplyClaim(User u, JsonObject supply) {
        if (u.supplyEnd <= System.currentTimeMillis()) return "未持有补给礼包";
        if (statOf(u, "supply", "day", 0) >= supply.get("dayTimes").getAsLong()) return "今日补给已领取";
        if (statOf(u, "supply", "month", 0) >= supply.get("monthTimes").getAsLong()) return "本月补给已领完";
        return null;
    }

    /** The held supply's daily coins (receiveEveryDay). */
    private Object receiveSupply(User u) {
        for (JsonElement e : seed.getAsJsonArray("charges")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("tabType").getAsInt() != 11) continue;
            String refused = supplyClaim(u, c);
            if (refused != null) return fail(refused);
            stat(u, "supply", 1);
            addCoin(u, c.get("receiveEveryDay").getAsLong(), "每日补给");
            return c.get("receiveEveryDay").getAsString();
        }
        return fail("暂无补给礼包");
    }

    private Object gifts(User u, String key) {
        List<Object> list = new ArrayList<>();
        long end = u.created + 7 * 86400_000L;
        for (JsonElement e : seed.getAsJsonArray(key)) {
            Map<String, Object> g = GSON.fromJson(e, LinkedHashMap.class);
            g.put("imageUrl", url() + "img/" + g.get("chargeId") + ".png");
            g.put("endTime", end);
            g.put("sysTime", System.currentTimeMillis());
            g.put("chargeFlag", 0);
            list.add(g);
        }
        return list;
    }

    private Object createOrder(User u, HttpUrl url) {
        String chargeId = qs(url, "chargeId"), amount = null, show = null, score = "0";
        for (String key : new String[]{"charges", "gifts", "refuelGifts"}) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                if (e.getAsJsonObject().get("chargeId").getAsString().equals(chargeId)) {
                    amount = e.getAsJsonObject().get("amount").getAsString();
                    show = e.getAsJsonObject().get("amountShow").getAsString();
                    score = e.getAsJsonObject().get("amountScore").getAsString();
                }
            }
        }
        if ("c2001".equals(chargeId)) {
            amount = "68";
            show = "成长基金";
        }
        if (amount == null) return fail("商品不存在");
        // dareNum: how many of the pack were ordered (the challenge card page sends it); the order costs and holds that many
        long count = 1;
        try {
            count = Math.max(1, Long.parseLong(qs(url, "dareNum")));
        } catch (NumberFormatException e) {
            // no count: one pack
        }
        amount = new java.math.BigDecimal(amount).multiply(java.math.BigDecimal.valueOf(count)).toPlainString();
        score = new java.math.BigDecimal(score).multiply(java.math.BigDecimal.valueOf(count)).toPlainString();
        int way = 1;
        for (JsonElement e : seed.getAsJsonArray("payChannels")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("channelType").getAsString().equals(qs(url, "channelType")) || c.get("id").getAsString().equals(qs(url, "channelType"))) {
                way = c.get("channel").getAsInt();
            }
        }
        String order = "SO" + System.currentTimeMillis() + (nextId++);
        Map<String, Object> r = m("id", order, "type", 3, "amount", amount, "score", score, "direction", 0, "desc", "未支付", "buyId", order,
                "userId", u.id, "createTime", now(), "matchTime", System.currentTimeMillis());
        u.records.add(0, r);
        Map<String, Object> bean = m("platformOrder", order, "amountType", way);
        if (way == 2) {
            // The prepay fields are made up and the sign is a fixed word here, so the WeChat SDK
            // cannot complete this payment. A real WeChat Pay prepay order carries a prepay id
            // issued by WeChat and a sign computed over its fields with the merchant key.
            bean.put("wxOrderInfo", m("appId", "wx-local", "partnerid", "local", "prepayid", order, "nonceStr", Long.toHexString(random.nextLong()),
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "unsigned"));
        } else if (way == 3) {
            bean.put("orderInfo", url() + "client/pay?order=" + order);
        } else {
            bean.put("orderInfo", "out_trade_no=" + order + "&total_amount=" + amount + "&subject=" + show);
        }
        return bean;
    }

    private Object backpack(User u) {
        List<Object> list = new ArrayList<>();
        if (u.dareNum > 0) list.add(m("cardId", "dare", "cardName", "挑战卡", "cardNum", String.valueOf(u.dareNum), "cardType", 3, "userId", u.id));
        if (u.exclusive > 0) list.add(m("cardId", String.valueOf(Rooms.EXCLUSIVE_CARD), "cardName", "独享卡", "cardNum", String.valueOf(u.exclusive),
                "cardType", Rooms.EXCLUSIVE_CARD, "userId", u.id));
        return list;
    }

    private Object kefu() {
        JsonObject k = seed.getAsJsonObject("kefu");
        return m("onlineKey", k.get("onlineKey").getAsString(), "website", url() + k.get("website").getAsString());
    }

    // ==================== lottery, act turntable, soul cards and pearls ====================

    private Object lottery(User u, int times) {
        if (times != 1 && times != 10) return fail("抽奖次数有误");
        if (u.lottery < times) return fail("抽奖次数不足");
        u.lottery -= times;
        JsonArray prizes = seed.getAsJsonArray("lottery");
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            JsonObject p = prizes.get(random.nextInt(prizes.size())).getAsJsonObject();
            reward(u, "coin".equals(p.get("kind").getAsString()) ? 1 : 2, p.get("value").getAsLong(), "转盘奖励");
            list.add(m("type", p.get("type").getAsInt(), "rewardNum", p.get("rewardNum").getAsString(),
                    "rewardInfo", p.get("rewardInfo").getAsString(), "userNum", String.valueOf(u.lottery)));
        }
        return list;
    }

    private JsonObject actPool(int pool) {
        for (JsonElement e : seed.getAsJsonArray("actPools")) {
            if (e.getAsJsonObject().get("poolType").getAsInt() == pool) return e.getAsJsonObject();
        }
        return seed.getAsJsonArray("actPools").get(0).getAsJsonObject();
    }

    /** drawTimes: today's draws of the pool, against its daily limit (limitTime). */
    private Object actInfo(User u, int pool) {
        int cost = actPool(pool).get("cost").getAsInt(), p = Math.max(1, Math.min(4, pool));
        return m("drawTimes", String.valueOf(statOf(u, "act" + p, "day", 0)), "orbsNum", String.valueOf(u.orbs[p]),
                "limitTime", actPool(p).get("limit").getAsString(), "buttonOne", String.valueOf(cost), "buttonTwo", String.valueOf(cost * 5));
    }

    private Object actDraw(User u, int pool, int times) {
        int p = Math.max(1, Math.min(4, pool)), cost = actPool(p).get("cost").getAsInt() * times;
        if (times != 1 && times != 5) return fail("抽奖次数有误");
        if (statOf(u, "act" + p, "day", 0) + times > actPool(p).get("limit").getAsLong()) return fail("今日抽奖次数已达上限");
        if (u.orbs[p] < cost) return new Err("1002", "魂珠不足");
        u.orbs[p] -= cost;
        stat(u, "act" + p, times);
        JsonArray rewards = actPool(p).getAsJsonArray("rewards");
        List<Object> list = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < times; i++) {
            Map<String, Object> r = GSON.fromJson(rewards.get(random.nextInt(rewards.size())), LinkedHashMap.class);
            r.put("poolType", p - 1);
            int type = ((Number) r.get("rewardType")).intValue();
            r.put("rewardType", type);
            reward(u, type == 2 ? 1 : 2, Long.parseLong((String) r.get("score")), "魂珠转盘 " + r.get("rewardTitle"));
            list.add(r);
            names.append(names.length() > 0 ? "," : "").append(r.get("rewardTitle"));
        }
        u.actRecords.add(0, m("id", String.valueOf(nextId++), "userId", u.id, "poolType", p - 1, "drawsTime", times,
                "reward", names.toString(), "createTime", now(), "rewardList", list));
        wins.add(m("gameType", 0, "gameName", "魂珠转盘", "nickName", u.nick, "userName", u.nick, "userPic", u.pic,
                "rewardCoin", names.toString(), "goldName", "pool" + p));
        return list;
    }

    private Object actWinners(int pool) {
        List<String> list = new ArrayList<>();
        for (int i = wins.size() - 1; i >= 0 && list.size() < 10; i--) {
            Map<String, Object> w = wins.get(i);
            if (("pool" + pool).equals(w.get("goldName"))) list.add(w.get("nickName") + " 抽中 " + w.get("rewardCoin"));
        }
        return list;
    }

    private Object soulCards(User u) {
        List<Object> list = new ArrayList<>();
        for (int t = 1; t <= 4; t++) list.add(m("soulType", t, "soulNum", u.soulCards[t]));
        return list;
    }

    private Object soulCardSingle(User u, int type) {
        int t = Math.max(1, Math.min(4, type)), per = seed.get("cardsPerPearl").getAsInt();
        return m("cardList", List.of(m("soulType", t, "soulNum", u.soulCards[t])), "orbsDebris", String.valueOf(u.orbsDebris),
                "probableNum", String.valueOf(u.soulCards[t] / per));
    }

    /** Soul cards of one type become pearls of that type (cardsPerPearl each); the rest stay. */
    private Object pearlExchange(User u, int type) {
        int t = Math.max(1, Math.min(4, type)), per = seed.get("cardsPerPearl").getAsInt(), n = u.soulCards[t] / per;
        if (n == 0) return fail("魂卡数量不足");
        u.soulCards[t] -= n * per;
        u.orbs[t] += n;
        stat(u, "orbs", n);
        stat(u, "orbs" + t, n);
        return m("orbsNum", String.valueOf(n), "orbsDebrisNum", String.valueOf(u.orbsDebris));
    }

    // ==================== challenge (tz) ====================

    private Map<String, Object> dareBean(User u) {
        if (u.dare == null) return m("dareStatus", 0, "userId", u.id, "taskFinishTimes", 0, "nowTime", System.currentTimeMillis());
        if ((Integer) u.dare.get("dareStatus") == 1 && System.currentTimeMillis() > (Long) u.dare.get("taskEndTime")) {
            u.dare.put("dareStatus", 4);
        }
        u.dare.put("nowTime", System.currentTimeMillis());
        return u.dare;
    }

    private Object dareInfo(User u) {
        List<Object> list = new ArrayList<>();
        for (User x : users.values()) {
            long n = statOf(x, "dare", null, 0);
            if (n > 0) list.add(m("nickName", x.nick, "userPic", x.pic, "rewardCoin", String.valueOf(n * seed.getAsJsonObject("dare").get("rewardCoin").getAsLong()),
                    "gameType", x.dare == null ? 3 : x.dare.get("gameType")));
        }
        return m("turnTableList", list, "tomUserDareInfo", dareBean(u));
    }

    private Object dareStart(User u, int gameType) {
        int status = (Integer) dareBean(u).get("dareStatus");
        if (status == 1) return fail("挑战进行中");
        if (status == 3 || status == 4) return fail("请先领取挑战奖励");
        int cards = seed.getAsJsonObject("dare").get("cards").getAsInt();
        if (u.dareNum < cards) return fail("挑战卡不足");
        u.dareNum -= cards;
        if (!dayKey().equals(u.dareDay)) {
            u.dareDay = dayKey();
            u.dareUsedToday = 0;
        }
        u.dareUsedToday++;
        JsonObject d = seed.getAsJsonObject("dare");
        int finished = u.dare == null ? 0 : (Integer) u.dare.get("taskFinishTimes");
        u.dare = m("dareStatus", 1, "gameType", gameType, "userId", u.id, "taskScore", d.get("taskScore").getAsString(),
                "basicScore", "0", "userGetScore", "0", "rewardCoin", d.get("rewardCoin").getAsString(), "taskFinishTimes", finished,
                "taskTitle", "在" + d.get("minutes").getAsInt() + "分钟内获得" + d.get("taskScore").getAsString() + "积分",
                "taskEndTime", System.currentTimeMillis() + d.get("minutes").getAsLong() * 60_000L, "nowTime", System.currentTimeMillis());
        return u.dare;
    }

    /** 3: succeeded, reward in coins, then the next round can go on (2); 4: time ran out, the score got is kept. */
    private Object dareEnd(User u) {
        Map<String, Object> d = dareBean(u);
        int status = (Integer) d.get("dareStatus");
        if (status == 3) {
            addCoin(u, Long.parseLong((String) d.get("rewardCoin")), "挑战成功奖励");
            stat(u, "dare", 1);
            d.put("taskFinishTimes", (Integer) d.get("taskFinishTimes") + 1);
            d.put("dareStatus", 2);
        } else if (status == 4) {
            d.put("score", d.get("userGetScore"));
            d.put("dareStatus", 0);
        } else {
            return fail("挑战尚未结束");
        }
        return new LinkedHashMap<>(d);
    }

    private Object dareExit(User u) {
        if (u.dare == null) return fail("当前没有挑战");
        u.dare.put("dareStatus", 0);
        Map<String, Object> d = new LinkedHashMap<>(u.dare);
        u.dare = null;
        return d;
    }

    // ==================== ranks ====================

    /** rankType 1 experience, 2 soul pearls, 3/4/5 the medal scores of coin pusher / shooter / bbl; timeFlag 1 today, 2 yesterday, 3 this week, 4 last week. */
    private Object rank(User u, int rankType, int timeFlag) {
        String stat = rankType == 1 ? "experience" : rankType == 2 ? "orbs" : "medal" + (rankType == 3 ? 3 : rankType == 4 ? 1 : 5);
        String period = timeFlag <= 2 ? "day" : "week";
        int back = timeFlag == 2 || timeFlag == 4 ? 1 : 0;
        return rankOf(u, stat, period, back, rankType);
    }

    /** rankType 0 week, 1 month, 2 season; oldFlag 1 the period before. */
    private Object dareRank(User u, int rankType, int oldFlag) {
        return rankOf(u, "dare", rankType == 0 ? "week" : rankType == 1 ? "month" : "season", oldFlag, -1);
    }

    private List<Map<String, Object>> rankRows(String stat, String period, int back, int rankType) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User x : users.values()) {
            long v = statOf(x, stat, period, back);
            if (v > 0) rows.add(orbsCounts(m("userId", x.id, "nickName", x.nick, "userPic", x.pic, "score", String.valueOf(v)),
                    stat, statOf(x, "orbs4", period, back), statOf(x, "orbs3", period, back)));
        }
        for (JsonElement e : seed.getAsJsonArray("bots")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject orbs = b.getAsJsonObject("orbs");
            long v = stat.equals("experience") ? b.get("experience").getAsLong()
                    : stat.equals("orbs") ? orbs.get("4").getAsLong() + orbs.get("3").getAsLong()
                    : stat.equals("dare") ? b.get("dare").getAsLong()
                    : b.getAsJsonObject("medal").has(stat.substring(5)) ? b.getAsJsonObject("medal").get(stat.substring(5)).getAsLong() : 0;
            if (v > 0) rows.add(orbsCounts(m("userId", b.get("userId").getAsString(), "nickName", b.get("nickName").getAsString(),
                    "userPic", url() + "img/head.png", "score", String.valueOf(v)), stat, orbs.get("4").getAsLong(), orbs.get("3").getAsLong()));
        }
        // The soul pearl rank goes by legend pearls (orbsNumOne), then premium pearls (orbsNumTwo), as the app shows them.
        java.util.Comparator<Map<String, Object>> byScore = java.util.Comparator.comparingLong(r -> Long.parseLong((String) r.get("score")));
        rows.sort(stat.equals("orbs") ? java.util.Comparator.<Map<String, Object>>comparingLong(r -> Long.parseLong((String) r.get("orbsNumOne")))
                .thenComparingLong(r -> Long.parseLong((String) r.get("orbsNumTwo"))).reversed() : byScore.reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rankIndex", i + 1);
            rows.get(i).put("totalScore", rows.get(i).get("score"));
            rows.get(i).put("rankName", "平民");
            rows.get(i).put("tomRankName", "平民");
            rows.get(i).put("reward", i < 3 ? String.valueOf((3 - i) * 100) : "0");
        }
        return rows;
    }

    /** Soul pearl rank rows carry the legend (orbsNumOne) and premium (orbsNumTwo) pearls got in the period. */
    private static Map<String, Object> orbsCounts(Map<String, Object> row, String stat, long legend, long premium) {
        if (stat.equals("orbs")) {
            row.put("orbsNumOne", String.valueOf(legend));
            row.put("orbsNumTwo", String.valueOf(premium));
        }
        return row;
    }

    private int rankIndexOf(User u, int rankType, int timeFlag) {
        for (Map<String, Object> r : rankRows("experience", "week", 0, rankType)) {
            if (u.id.equals(r.get("userId"))) return (Integer) r.get("rankIndex");
        }
        return 0;
    }

    private Object rankOf(User u, String stat, String period, int back, int rankType) {
        List<Map<String, Object>> rows = rankRows(stat, period, back, rankType);
        Map<String, Object> own = orbsCounts(m("userId", u.id, "nickName", u.nick, "userPic", u.pic, "score", String.valueOf(statOf(u, stat, period, back)), "rankIndex", 0),
                stat, statOf(u, "orbs4", period, back), statOf(u, "orbs3", period, back));
        for (Map<String, Object> r : rows) if (u.id.equals(r.get("userId"))) own = r;
        LocalDate end = period.equals("day") ? LocalDate.now().plusDays(1) : LocalDate.now().plusDays(8 - LocalDate.now().getDayOfWeek().getValue());
        return m("userRank", own, "rankList", rows, "nowTime", System.currentTimeMillis(),
                "overTime", end.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    // ==================== WebRTC signalling, web pages ====================

    /**
     * Answers an SDP offer ({"api","streamurl","clientip","sdp"}) with an SDP answer derived from
     * it: the same media sections, our own ICE credentials and fingerprint, the direction turned
     * round, DTLS passive.
     */
    Object sdpAnswer(String body) {
        JsonElement parsed = body.isEmpty() ? null : JsonParser.parseString(body);
        JsonObject req = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        String offer = req.has("sdp") ? req.get("sdp").getAsString() : "";
        if (!offer.startsWith("v=0")) return m("code", 400, "sdp", "", "server", "stubserver");
        String session = Long.toString(Math.abs(random.nextLong()));
        String ufrag = Long.toHexString(random.nextLong()).substring(0, 8), pwd = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        StringBuilder fp = new StringBuilder();
        // The fingerprint is 32 random bytes, not the SHA-256 of any certificate, so no DTLS
        // handshake can match it. In a real WebRTC answer it is the hash of the certificate the
        // answerer presents.
        for (int i = 0; i < 32; i++) fp.append(i == 0 ? "" : ":").append(String.format("%02X", random.nextInt(256)));
        StringBuilder out = new StringBuilder();
        for (String line : offer.split("\r?\n")) {
            if (line.startsWith("o=")) line = "o=stubserver " + session + " 2 IN IP4 127.0.0.1";
            else if (line.startsWith("a=ice-ufrag:")) line = "a=ice-ufrag:" + ufrag;
            else if (line.startsWith("a=ice-pwd:")) line = "a=ice-pwd:" + pwd;
            else if (line.startsWith("a=fingerprint:")) line = "a=fingerprint:sha-256 " + fp;
            else if (line.startsWith("a=setup:")) line = "a=setup:passive";
            else if (line.equals("a=recvonly")) line = "a=sendonly";
            else if (line.equals("a=sendonly")) line = "a=recvonly";
            else if (line.startsWith("a=candidate:") || line.startsWith("a=ice-options:") || line.startsWith("a=end-of-candidates")) continue;
            out.append(line).append("\r\n");
            if (line.startsWith("m=")) out.append("a=candidate:1 1 udp 2130706431 127.0.0.1 9 typ host\r\n");
        }
        return m("code", 0, "server", "stubserver", "sessionid", session, "sdp", out.toString());
    }

    private MockResponse page(String name, HttpUrl url) {
        String title, text;
        synchronized (this) {
            switch (name) {
                case "problem2": title = "常见问题"; text = "在线客服: " + seed.getAsJsonObject("kefu").get("onlineKey").getAsString(); break;
                case "rule": title = "游戏规则 " + qs(url, "rule"); text = "规则 " + qs(url, "rule"); break;
                case "rule3": title = "挑战规则"; text = "挑战期间在指定玩法中获得目标积分即为挑战成功。"; break;
                case "userProtocolMW": title = "用户协议"; text = "用户协议"; break;
                case "riskWarningMW": title = "风险提示"; text = "风险提示"; break;
                case "pay": title = "订单 " + qs(url, "order"); text = "未支付"; break;
                case "share": title = "邀请好友"; text = "邀请码 " + qs(url, "code"); break;
                default: title = name; text = name;
            }
        }
        return new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1><p>" + text + "</p></body></html>");
    }

    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
}
