/*
 * Stand-in for the app's HTTP backend (the 67 POST endpoints of HttpApi): a small server on loopback that keeps
 * its state in memory, seeded from seed.json, with uploads kept in a work folder and served under /public/uploads.
 */
package com.evvirix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final Set<String> SOFT = Set.of("speek/call_jietong", "speek/active_callend", "speek/send_yu_money");

    interface H { Map<String, Object> run(Req r) throws IOException; }

    static final class U {
        int id, sex = 1, age = 18, line = 1, status, form, tong = 1, call = 1, tongRule, yuRule, coins, spent, earned,
                drawn, inviter, share, shareDrawn;
        String tel, pass = "", name, src, desc = "", city = "", openid, token, yun, alipay, realname;
        double lat, lon;
        Set<Integer> follows = new LinkedHashSet<>(), blacks = new LinkedHashSet<>();
    }

    static final class M { int id, uid; String src, video; long time; }

    static final class E { int id, type, from, to, coins, gift; long time; String desc, order; }

    static final class C { int caller, callee, payer, payee, rate, charged, type, secs; String id = ""; long start, connect, end; E bill; }

    static final class N { int uid; String title, detail; long time; }

    final class Req {
        JsonObject b = new JsonObject();
        final Map<String, String> t = new HashMap<>();
        final Map<String, byte[]> f = new HashMap<>();
        U me;
        String host;

        String s(String k) {
            if (t.containsKey(k)) return t.get(k);
            JsonElement e = b.get(k);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        int i(String k, int d) {
            try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { return d; }
        }

        double d(String k, double d) {
            try { return Double.parseDouble(s(k).trim()); } catch (NumberFormatException e) { return d; }
        }
    }

    private final HttpServer http;
    private final Path dir;
    private final JsonObject seed;
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, H> routes = new HashMap<>();
    private final Map<Integer, U> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, JsonObject> last = new HashMap<>();
    private final List<M> media = new ArrayList<>();
    private final List<E> ledger = new ArrayList<>();
    private final List<C> calls = new ArrayList<>();
    private final List<N> notices = new ArrayList<>();
    private final List<Object> reports = new ArrayList<>(), feedback = new ArrayList<>(), orders = new ArrayList<>();
    private int seq = 1000;

    private BackendServer(int port) throws IOException {
        String sp = System.getProperty("evvirix.server.uploads");
        dir = sp != null ? Files.createDirectories(Paths.get(sp)) : Files.createTempDirectory("evvirix-server");
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/server/com/evvirix/backend/seed.json"));
        try (InputStreamReader rd = new InputStreamReader(in, UTF_8)) { seed = JsonParser.parseReader(rd).getAsJsonObject(); }
        images(seed);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            U u = G.fromJson(e, U.class);
            u.yun = token();
            users.put(u.id, u);
            seq = Math.max(seq, u.id);
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) notice(0, str(e, "title"), str(e, "detail"));
        for (JsonElement e : seed.getAsJsonArray("ledger")) {
            JsonObject o = e.getAsJsonObject();
            give(users.get(o.get("from").getAsInt()), users.get(o.get("to").getAsInt()), gift(o.get("gift").getAsInt())).time -= o.get("ago").getAsLong();
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ex -> {
            try { serve(ex); } catch (Exception e) { e.printStackTrace(); send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8)); } finally { ex.close(); }
        });
        http.start();
        System.out.println("[backend] listening on http://127.0.0.1:" + port() + "/ uploads in " + dir);
    }

    public static BackendServer start(int port) {
        try { return new BackendServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** The last SMS code issued for a phone number (also printed to the log), or null. */
    public synchronized String smsCode(String tel) { return sms.get(tel); }

    /** The JSON body of the last request to a path such as "Login/api_login", or null. */
    public synchronized JsonObject lastRequest(String path) { return last.get(path.toLowerCase()); }

    public static void main(String[] args) { start(args.length > 0 ? Integer.parseInt(args[0]) : 8080); }

    // ---------------------------------------------------------------- transport

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), host = ex.getRequestHeaders().getFirst("Host");
        if ("GET".equals(ex.getRequestMethod())) { get(ex, path, host); return; }
        String[] seg = path.split("/");
        String key = seg.length < 2 ? "" : (seg[seg.length - 2] + "/" + seg[seg.length - 1]).toLowerCase();
        H h = routes.get(key);
        Map<String, Object> res;
        synchronized (this) {
            Req r = new Req();
            r.host = host;
            parse(r, ex);
            last.put(key, r.b);
            Integer uid = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
            r.me = uid == null ? null : users.get(uid);
            if (h == null) res = no("接口不存在");
            else if (r.me == null && SOFT.contains(key)) res = r(0, "请先登录", m("time", 0));
            else if (r.me == null && !key.matches("(login|home|search)/.*")) res = r(400, "登录已失效，请重新登录", null);
            else res = h.run(r);
            if (!res.containsKey("totalPageCount")) res.put("totalPageCount", 1);
        }
        send(ex, 200, "application/json; charset=utf-8", G.toJson(res).getBytes(UTF_8));
    }

    private void get(HttpExchange ex, String path, String host) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1), v = System.getProperty("evvirix.server.version");
        if (path.startsWith("/public/uploads/")) {
            Path p = dir.resolve(path.substring(16)).normalize();
            if (p.startsWith(dir) && Files.isRegularFile(p)) {
                String type = Files.probeContentType(p);
                send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(p));
                return;
            }
        } else if (path.startsWith("/public/download/") && v != null && name.equals("app-" + v + ".apk")) {
            // Compressed for a client that asks for gzip, as a web server does.
            boolean gzip = String.valueOf(ex.getRequestHeaders().getFirst("Accept-Encoding")).contains("gzip");
            if (gzip) ex.getResponseHeaders().set("Content-Encoding", "gzip");
            send(ex, 200, "application/vnd.android.package-archive", gzip ? gzip(apk(v)) : apk(v));
            return;
        } else if (seed.getAsJsonObject("pages").has(name)) {
            send(ex, 200, "text/html; charset=utf-8", seed.getAsJsonObject("pages").get(name).getAsString().getBytes(UTF_8));
            return;
        }
        send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private void parse(Req r, HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!ct.startsWith("multipart/")) {
            String s = new String(body, UTF_8).trim();
            if (s.startsWith("{")) r.b = JsonParser.parseString(s).getAsJsonObject();
            return;
        }
        String all = new String(body, ISO_8859_1), bd = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : all.split(Pattern.quote(bd))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("; name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!n.find()) continue;
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
            byte[] v = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(ISO_8859_1);
            boolean file = fn.find();
            if (file) r.f.put(n.group(1), v);
            else r.b.addProperty(n.group(1), new String(v, UTF_8)); // text parts show in lastRequest too
            r.t.put(n.group(1), file ? fn.group(1) : new String(v, UTF_8));
        }
    }

    /** Keeps an uploaded part of the request under the uploads folder; answers its relative path, or null for none or an empty file. */
    private String save(Req r, String part) throws IOException {
        byte[] d = r.f.get(part);
        if (d == null || d.length == 0) return null;
        String fn = r.t.get(part);
        int dot = fn.lastIndexOf('.');
        String rel = "u" + r.me.id + "/" + (++seq) + (dot < 0 ? "" : fn.substring(dot).replaceAll("[^.A-Za-z0-9]", ""));
        Path p = dir.resolve(rel);
        Files.createDirectories(p.getParent());
        Files.write(p, d);
        return rel;
    }

    /** Draws a plain picture for every seeded image path that is not on disk yet. */
    private void images(JsonElement e) throws IOException {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) images(x.getValue());
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) images(x);
        else if (e.isJsonPrimitive() && e.getAsString().endsWith(".png") && !Files.exists(dir.resolve(e.getAsString()))) {
            Path p = dir.resolve(e.getAsString());
            Files.createDirectories(p.getParent());
            // Seeded pictures are drawn as one-colour 64×64 squares, so the image paths in
            // seed.json resolve without any real image files.
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int[] px = new int[64 * 64];
            Arrays.fill(px, e.getAsString().hashCode());
            img.setRGB(0, 0, 64, 64, px, 0, 64);
            ImageIO.write(img, "png", p.toFile());
        }
    }

    /**
     * The download is this repeated text, not an installable Android package, so a client can
     * fetch it and read its size, but the system installer will not accept it.
     */
    private static byte[] apk(String v) { return ("update package " + v + "\n").repeat(2000).getBytes(UTF_8); }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) { out.write(data); }
        return bytes.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> r(int code, String msg, Object data) { return m("code", code, "msg", msg, "data", data); }

    static Map<String, Object> ok(Object data) { return r(1, "成功", data); }

    static Map<String, Object> no(String msg) { return r(0, msg, null); }

    static String str(JsonElement e, String k) { return e.getAsJsonObject().get(k).getAsString(); }

    static long now() { return System.currentTimeMillis() / 1000; }

    private Map<String, Object> page(Req r, List<?> all) {
        int n = Math.max(1, r.i("listrows", 10)), p = Math.max(1, r.i("page", 1));
        Map<String, Object> res = ok(new ArrayList<>(all.subList(Math.min(all.size(), (p - 1) * n), Math.min(all.size(), p * n))));
        res.put("totalPageCount", Math.max(1, (all.size() + n - 1) / n));
        return res;
    }

    private String token() { return Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong()); }

    private U byTel(String tel) { return users.values().stream().filter(u -> tel.equals(u.tel)).findFirst().orElse(null); }

    private List<U> find(Predicate<U> p) { return users.values().stream().filter(p).collect(Collectors.toList()); }

    private boolean codeOk(String tel, String code) { return !code.isEmpty() && sms.remove(tel, code); }

    private U add(String tel) {
        U u = new U();
        u.id = ++seq;
        u.tel = tel;
        u.name = "用户" + tel.substring(tel.length() - 4);
        u.src = seed.get("default_avatar").getAsString();
        u.coins = seed.get("welcome_coins").getAsInt();
        u.yun = token();
        users.put(u.id, u);
        return u;
    }

    private Map<String, Object> login(U u, Req r) {
        tokens.remove(String.valueOf(u.token));
        tokens.put(u.token = token(), u.id);
        u.lat = r.d("latitude", u.lat);
        u.lon = r.d("longitude", u.lon);
        return r(1, "登录成功", user(u));
    }

    private int cpy() { return seed.get("coins_per_yuan").getAsInt(); }

    private int keyi(U u) { return (u.earned - u.drawn) / cpy(); }

    private static int code(U u) { return 100000 + u.id; }

    private int fans(U u) { return find(x -> x.follows.contains(u.id)).size(); }

    private String grade(U u) {
        JsonArray th = seed.getAsJsonArray("grades");
        int g = 0;
        while (g + 1 < th.size() && u.spent + u.earned >= th.get(g + 1).getAsInt()) g++;
        return String.valueOf(g);
    }

    private int line(U u) { return calls.stream().anyMatch(c -> c.connect > 0 && c.end == 0 && (c.caller == u.id || c.callee == u.id)) ? 3 : u.line; }

    private static int rel(U v, U u) {
        if (v == null) return 0;
        if (v.id == u.id) return 3;
        return v.follows.contains(u.id) ? (u.follows.contains(v.id) ? 2 : 1) : 0;
    }

    private String jietong(U u) {
        long n = calls.stream().filter(c -> c.callee == u.id).count(), k = calls.stream().filter(c -> c.callee == u.id && c.connect > 0).count();
        return (n == 0 ? 100 : k * 100 / n) + "%";
    }

    private static String km(U v, U u) {
        if (v == null) return "";
        double rad = Math.PI / 180, x = (u.lon - v.lon) * rad * Math.cos((u.lat + v.lat) / 2 * rad), y = (u.lat - v.lat) * rad;
        return String.format("%.1f", 6371 * Math.hypot(x, y));
    }

    private static String abs(String host, String rel) { return "http://" + host + "/public/uploads/" + rel; }

    private JsonObject gift(int id) {
        for (JsonElement e : seed.getAsJsonArray("gifts")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private void notice(int uid, String title, String detail) {
        N n = new N();
        n.uid = uid;
        n.title = title;
        n.detail = detail;
        n.time = now();
        notices.add(n);
    }

    private E entry(int type, U from, U to, int coins, int gift, String desc) {
        E e = new E();
        e.id = ++seq;
        e.type = type;
        e.from = from.id;
        e.to = to == null ? 0 : to.id;
        e.coins = coins;
        e.gift = gift;
        e.time = now();
        e.desc = desc;
        e.order = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + e.id;
        ledger.add(e);
        return e;
    }

    private E give(U from, U to, JsonObject g) {
        int b = g.get("gift_b").getAsInt();
        from.coins -= b;
        from.spent += b;
        to.earned += b;
        return entry(3, from, to, b, g.get("id").getAsInt(), "赠送礼物 " + g.get("gift_name").getAsString());
    }

    // ---------------------------------------------------------------- views

    private Map<String, Object> user(U u) {
        return m("wuser_id", u.id, "wuser_name", u.name, "wuser_tel", u.tel, "accid", u.tel, "yun_token", u.yun, "token", u.token,
                "wuser_sex", u.sex, "age", u.age, "description", u.desc, "city", u.city, "wuser_src", u.src, "wuser_num", fans(u),
                "wuser_grade", grade(u), "line_status", line(u), "wuser_status", u.status, "liao_num", u.coins,
                "yu_money", String.valueOf(u.coins), "tong_rule", u.tongRule, "yu_rule", u.yuRule, "call_status", u.call);
    }

    private Map<String, Object> person(U u, U v) {
        return m("wuser_id", u.id, "wuser_name", u.name, "wuser_src", u.src, "wuser_grade", grade(u), "status", rel(v, u),
                "fans_wid", u.id, "fans_uid", v == null ? 0 : v.id, "user_id", v == null ? 0 : v.id, "user_ids", u.id);
    }

    private Map<String, Object> media(M x, String host) {
        return m("img_id", x.id, "img_uid", x.uid, "img_src", x.src, "img_type", x.video == null ? 0 : 1, "img_time", x.time,
                "video_id", x.video == null ? 0 : x.id, "video_src", x.video == null ? null : abs(host, x.video),
                "video", x.video == null ? null : abs(host, x.video));
    }

    private List<Object> media(int uid, boolean video, String host) {
        return media.stream().filter(x -> x.uid == uid && (x.video != null) == video).map(x -> media(x, host)).collect(Collectors.toList());
    }

    private List<Object> gifts(U u) {
        List<Object> l = new ArrayList<>();
        for (int i = ledger.size() - 1; i >= 0; i--) {
            E e = ledger.get(i);
            if (e.type != 3 || e.to != u.id) continue;
            JsonObject g = gift(e.gift);
            l.add(m("id", e.gift, "gift_id", e.gift, "gift_name", g.get("gift_name"), "gift_src", g.get("gift_src"), "gift_b", e.coins, "time", e.time));
        }
        return l;
    }

    private Map<String, Object> anchor(U u, U v, String host) {
        List<Object> issue = media(u.id, false, host), video = media(u.id, true, host), img = new ArrayList<>();
        img.add(m("img_src", u.src, "img_type", 0));
        img.addAll(issue);
        img.addAll(video);
        List<Object> gifts = gifts(u);
        return m("wuser_id", u.id, "wuser_name", u.name, "name", u.name, "wuser_src", u.src, "wuser_grade", grade(u),
                "wuser_num", fans(u), "follow_num", fans(u), "age", u.age, "wuser_sex", u.sex, "description", u.desc, "city", u.city,
                "line_status", line(u), "video_status", video.isEmpty() ? 0 : 1, "call_status", u.call, "tong_status", u.tong,
                "tong_rule", u.tongRule, "yu_rule", u.yuRule, "wuser_status", u.status, "form_id", u.form,
                "black_status", v != null && v.blacks.contains(u.id) ? 1 : 0, "fans_is_status", rel(v, u), "jietong", jietong(u),
                "wuser_im_id", u.tel, "infos", m("wuser_id", u.id, "age", u.age, "wuser_sex", u.sex, "city", u.city,
                        "description", u.desc, "juli", km(v, u)),
                "img", img, "issue", issue, "video", video, "gift", gifts.subList(0, Math.min(8, gifts.size())));
    }

    private List<Object> anchors(Req r, Predicate<U> p) {
        return find(u -> u.status == 1 && p.test(u)).stream().map(u -> anchor(u, r.me, r.host)).collect(Collectors.toList());
    }

    private Map<String, Object> earn(E e, U me, String host) {
        boolean in = e.to == me.id;
        U o = users.get(in ? e.from : e.to);
        return m("id", e.id, "type", e.type, "description", e.desc, "time", e.time, "money", (in ? "+" : "-") + e.coins,
                "deal_indent", e.order, "wuser_id", o == null ? 0 : o.id, "wuser_name", o == null ? "" : o.name,
                "wuser_src", o == null ? null : abs(host, o.src));
    }

    /** Ranking from what was spent (charm: received by the user, rich: paid by the user) since a time. */
    private List<Object> rank(boolean charm, long since, U v) {
        Map<Integer, Integer> sum = new HashMap<>();
        for (E e : ledger) if ((e.type == 2 || e.type == 3) && e.time >= since) sum.merge(charm ? e.to : e.from, e.coins, Integer::sum);
        return sum.entrySet().stream().sorted(Map.Entry.<Integer, Integer>comparingByValue().reversed()).map(x -> {
            U u = users.get(x.getKey());
            return m("wuser_id", u.id, "call_wid", u.id, "name", u.name, "wuser_src", u.src, "wuser_grade", grade(u),
                    "jietong", jietong(u), "fans_is_status", rel(v, u), "line_status", line(u), "sum_value", String.valueOf(x.getValue()));
        }).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- calls

    private C call(Req r) {
        String id = r.s("call_id");
        U o = byTel(r.s("im_id"));
        for (int i = calls.size() - 1; i >= 0; i--) {
            C c = calls.get(i);
            if (!id.isEmpty() && id.equals(c.id) || c.end == 0 && o != null
                    && (c.caller == r.me.id && c.callee == o.id || c.callee == r.me.id && c.caller == o.id)) return c;
        }
        return null;
    }

    /** Charges every started minute of a connected call (secs long, as reported at its end) while the payer can afford it. */
    private void settle(C c) {
        if (c.connect == 0 || c.rate == 0) return;
        long due = Math.max(1, (c.secs + 59) / 60);
        U p = users.get(c.payer), q = users.get(c.payee);
        while (c.charged < due && p.coins >= c.rate) {
            c.charged++;
            p.coins -= c.rate;
            p.spent += c.rate;
            q.earned += c.rate;
            if (c.bill == null) c.bill = entry(2, p, q, 0, 0, (c.type == 2 ? "视频" : "语音") + "通话");
            c.bill.coins += c.rate;
        }
    }

    /** Seconds the call may still last once it has lasted used seconds (nothing is charged before its end). */
    private int left(C c, int used) {
        if (c.end > 0) return 0;
        if (c.rate == 0) return 86400;
        return users.get(c.payer).coins / c.rate * 60 - used;
    }

    // ---------------------------------------------------------------- endpoints

    private void on(String path, H h) { routes.put(path.toLowerCase(), h); }

    private void routes() {
        on("Home/version", r -> {
            String v = System.getProperty("evvirix.server.version");
            // Whether an update is offered depends only on the evvirix.server.version and
            // evvirix.server.versionCode system properties; with no version set, it always answers
            // that the app is already up to date.
            Map<String, Object> res = v == null || Integer.getInteger("evvirix.server.versionCode", 0) <= r.i("version_num", 0)
                    ? no("已是最新版本")
                    : r(1, "发现新版本", m("version_num", v, "version_text", System.getProperty("evvirix.server.versionText", ""),
                    "version_status", 0, "version_url", "http://" + r.host + "/public/download/app-" + v + ".apk",
                    "version_size", apk(v).length / 1024 + "KB"));
            res.put("version_check", Integer.getInteger("evvirix.server.versionCheck", 0));
            return res;
        });
        on("Login/duanxin", r -> {
            String tel = r.s("user_tel");
            if (!tel.matches("1\\d{10}")) return no("请输入正确的手机号");
            String c = String.format("%06d", rnd.nextInt(1000000));
            sms.put(tel, c);
            // No text message is sent. The code is only printed and kept in sms for smsCode, and
            // codeOk removes it on a match, so each code passes one check.
            System.out.println("[backend] SMS code for " + tel + ": " + c);
            return r(1, "验证码已发送", m());
        });
        on("Login/register", r -> {
            String tel = r.s("user_tel"), inv = r.s("yaoqing_code");
            U by = find(u -> inv.equals(String.valueOf(code(u)))).stream().findFirst().orElse(null);
            if (byTel(tel) != null) return no("该手机号已注册");
            if (r.s("password").isEmpty()) return no("请输入密码");
            if (!inv.isEmpty() && by == null) return no("邀请码不存在");
            if (!codeOk(tel, r.s("code"))) return no("验证码错误");
            U u = add(tel);
            u.pass = r.s("password");
            u.sex = r.i("sex", 1);
            if (by != null) {
                u.inviter = by.id;
                by.share += seed.get("invite_reward").getAsInt();
            }
            return r(1, "注册成功", null);
        });
        on("Login/update_pwd", r -> {
            U u = byTel(r.s("user_tel"));
            if (u == null) return no("该手机号未注册");
            if (r.s("password").isEmpty()) return no("请输入密码");
            if (!codeOk(u.tel, r.s("code"))) return no("验证码错误");
            u.pass = r.s("password");
            return r(1, "密码已重置", null);
        });
        on("Login/api_login", r -> {
            U u = byTel(r.s("user_tel"));
            if (u == null || u.pass.isEmpty() || !u.pass.equals(r.s("password"))) return no("手机号或密码错误");
            return login(u, r);
        });
        on("Login/three_login", r -> {
            String id = r.s("openid");
            U u = find(x -> !id.isEmpty() && id.equals(x.openid)).stream().findFirst().orElse(null);
            return u == null ? no("请绑定手机号") : login(u, r);
        });
        on("Login/bding_tell", r -> {
            String tel = r.s("user_tel");
            if (r.s("openid").isEmpty()) return no("授权信息无效");
            if (!codeOk(tel, r.s("code"))) return no("验证码错误");
            U u = byTel(tel);
            if (u == null) u = add(tel);
            u.openid = r.s("openid");
            return login(u, r);
        });
        on("Personalcenter/userinfo", r -> ok(user(r.me)));
        on("Personalcenter/bangding", r -> {
            if (r.s("realname").isEmpty() || r.s("alipay_id").isEmpty()) return no("请填写姓名和支付宝账号");
            r.me.realname = r.s("realname");
            r.me.alipay = r.s("alipay_id");
            return r(1, "绑定成功", null);
        });
        on("Personalcenter/status_switch", r -> {
            int s = r.i("line_status", 0);
            if (s != 1 && s != 2) return no("状态错误");
            r.me.line = s;
            return r(1, "切换成功", null);
        });
        on("Personalcenter/black_list", r -> ok(r.me.blacks.stream().map(id -> person(users.get(id), r.me)).collect(Collectors.toList())));
        on("Personalcenter/tixian_status", r -> r.me.alipay == null ? r(2, "请先绑定支付宝", null)
                : ok(m("liao_b", r.me.earned, "keyi_money", keyi(r.me), "alipay_name", r.me.alipay)));
        on("Personalcenter/tixian", r -> {
            int k = keyi(r.me);
            if (r.me.alipay == null) return no("请先绑定支付宝");
            if (k <= 0) return no("暂无可提现金额");
            r.me.drawn += k * cpy();
            // A withdrawal here only raises drawn, adds a type 4 ledger entry and posts a notice;
            // no payout is made to the Alipay account.
            entry(4, r.me, null, k * cpy(), 0, "提现 " + k + " 元到支付宝 " + r.me.alipay);
            notice(r.me.id, "提现申请已提交", "您申请提现 " + k + " 元到支付宝 " + r.me.alipay + "，请等待到账。");
            return r(1, "提现申请已提交", null);
        });
        on("Personalcenter/long_out", r -> {
            tokens.remove(r.me.token);
            r.me.token = null;
            return r(1, "已退出登录", null);
        });
        on("Personalcenter/grade", r -> {
            JsonArray th = seed.getAsJsonArray("grades");
            int p = r.me.spent + r.me.earned;
            List<Object> l = new ArrayList<>();
            for (int g = 0; g < th.size(); g++) {
                int next = th.get(Math.min(g + 1, th.size() - 1)).getAsInt();
                l.add(m("now_num", th.get(g).getAsString(), "next_num", next, "now_grade", p, "next_grade", Math.max(0, next - p),
                        "status", p >= th.get(g).getAsInt() ? 1 : 0));
            }
            return ok(l);
        });
        on("Personalcenter/Profit", r -> ok(m("liao_b", r.me.earned, "keyi_money", keyi(r.me))));
        on("Home/band_list", r -> {
            int t = r.i("type", 1), p = (t - 1) % 3;
            ZonedDateTime d = LocalDate.now().atStartOfDay(ZoneId.systemDefault());
            d = p == 0 ? d : p == 1 ? d.with(DayOfWeek.MONDAY) : d.withDayOfMonth(1);
            return page(r, rank(t <= 3, d.toEpochSecond(), r.me));
        });
        on("Report/add_report", r -> {
            String img = save(r, "report_img");
            if (img == null) return no("请上传图片");
            reports.add(m("uid", r.me.id, "wuser_id", r.s("wuser_id"), "type", r.s("type"), "description", r.s("description"), "img", img, "time", now()));
            return r(1, "举报成功，我们会尽快处理", null);
        });
        on("Personalcenter/user_money", r -> {
            List<Object> l = new ArrayList<>();
            for (E e : ledger) if (e.from == r.me.id || e.to == r.me.id) l.add(0, earn(e, r.me, r.host));
            return page(r, l);
        });
        on("Personalcenter/user_money_details", r -> {
            for (E e : ledger) if (e.id == r.i("id", 0) && (e.from == r.me.id || e.to == r.me.id)) return ok(earn(e, r.me, r.host));
            return no("记录不存在");
        });
        on("Personalcenter/call_list", r -> {
            List<Object> l = new ArrayList<>();
            for (C c : calls) {
                if (c.caller != r.me.id && c.callee != r.me.id) continue;
                U o = users.get(c.caller == r.me.id ? c.callee : c.caller);
                long s = c.end > 0 ? c.secs : now() - c.connect;
                l.add(0, m("wuser_id", o.id, "call_wid", o.id, "wuser_name", o.name, "wuser_src", o.src, "wuser_grade", grade(o),
                        "call_type", c.type, "call_status", c.connect > 0 ? 1 : 0,
                        "call_jtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.start * 1000)),
                        "call_time", c.connect == 0 ? "未接通" : String.format("%02d:%02d", s / 60, s % 60)));
            }
            return ok(l);
        });
        on("Personalcenter/message_index", r -> {
            String c = "";
            for (N n : notices) if (n.uid == 0 || n.uid == r.me.id) c = n.title;
            return ok(m("content", c));
        });
        on("Personalcenter/message_list", r -> {
            List<Object> l = new ArrayList<>();
            for (N n : notices) if (n.uid == 0 || n.uid == r.me.id) l.add(0, m("time", n.time, "title", n.title, "detail", n.detail));
            return ok(l);
        });
        on("Report/report_list", r -> ok(seed.get("reports")));
        on("Userbehavior/seting_fankui", r -> {
            String c = r.s("content").trim();
            if (c.isEmpty() || c.length() > 200) return no("请输入200字以内的反馈内容");
            feedback.add(m("uid", r.me.id, "content", c, "time", now()));
            return r(1, "感谢您的反馈", null);
        });
        on("Userbehavior/seting_info_commit", r -> {
            int age = r.i("age", 0), sex = r.i("wuser_sex", 0);
            if (r.s("wuser_name").trim().isEmpty()) return no("昵称不能为空");
            if (age < 16 || age > 100 || sex < 1 || sex > 2) return no("资料不正确");
            r.me.name = r.s("wuser_name").trim();
            r.me.age = age;
            r.me.sex = sex;
            r.me.desc = r.s("description");
            return r(1, "保存成功", null);
        });
        on("pay/index", r -> {
            JsonObject mb = null;
            for (JsonElement e : seed.getAsJsonArray("packages")) if (str(e, "mb_id").equals(r.s("mb_id"))) mb = e.getAsJsonObject();
            if (mb == null) return no("充值套餐不存在");
            String no = "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq), nonce = token();
            orders.add(m("order", no, "uid", r.me.id, "mb_id", mb.get("mb_id"), "deal_type", r.s("deal_type"), "paid", false, "time", now()));
            // The WeChat Pay answer has an empty sign and uses the local order number as prepayid,
            // while WeChat Pay's app payment needs a signed request for a prepay order that WeChat
            // issued; the Alipay string below is likewise unsigned.
            if ("2".equals(r.s("deal_type")))
                return ok(m("partnerid", seed.get("wx_partner").getAsString(), "prepayid", no, "noncestr", nonce, "timestamp", now(), "sign", ""));
            return ok("out_trade_no=" + no + "&total_amount=" + mb.get("mb_money") + "&subject=" + mb.get("mb_b") + "聊币");
        });
        // Orders stay unpaid: this always answers code 0 with the current balance, and no endpoint
        // adds coins for an order.
        on("Pay/pay_status", r -> r(0, "订单未支付", m("yu_money", r.me.coins)));
        on("Personalcenter/pay_index", r -> ok(m("yu_money", r.me.coins, "money", seed.get("packages"))));
        on("Home/near_user", r -> {
            List<U> l = find(u -> u.status == 1);
            if (r.me != null) l.sort(Comparator.comparingDouble(u -> Math.hypot(u.lat - r.me.lat, u.lon - r.me.lon)));
            return page(r, l.stream().map(u -> anchor(u, r.me, r.host)).collect(Collectors.toList()));
        });
        on("Prove/api_is_prove", r -> r.me.status == 1 ? no("您已是认证主播") : r(1, "可以申请认证", null));
        on("Prove/api_prove", r -> {
            if (r.me.status == 1) return no("您已是认证主播");
            if (!r.f.keySet().containsAll(List.of("image", "video", "video_img"))) return no("请上传照片和视频");
            M x = new M();
            x.id = ++seq;
            x.uid = r.me.id;
            x.src = save(r, "video_img");
            x.video = save(r, "video");
            x.time = now();
            media.add(x);
            r.me.src = save(r, "image");
            // Certification is granted at once on upload, with the first seeded category and the
            // seeded call rates, and no review step.
            r.me.status = 1;
            r.me.form = seed.getAsJsonArray("categories").get(0).getAsJsonObject().get("form_id").getAsInt();
            r.me.tongRule = seed.get("tong_rule").getAsInt();
            r.me.yuRule = seed.get("yu_rule").getAsInt();
            notice(r.me.id, "认证成功", "恭喜您通过主播认证，现在可以接听视频和语音通话了。");
            return r(1, "认证成功", null);
        });
        on("Userbehavior/img_list", r -> ok(media(r.i("wuser_id", r.me.id), false, r.host)));
        on("Userbehavior/video_list", r -> ok(media(r.i("wuser_id", r.me.id), true, r.host)));
        H upload = r -> {
            M x = new M();
            x.id = ++seq;
            x.uid = r.me.id;
            x.src = save(r, "image");
            x.video = save(r, "video");
            x.time = now();
            if (x.src == null || r.f.containsKey("video") && x.video == null) return no("请选择文件");
            media.add(x);
            return r(1, "上传成功", media(x, r.host));
        };
        on("Userbehavior/img_upload", upload);
        on("Userbehavior/video_upload", upload);
        H delete = r -> {
            for (M x : media)
                if (x.id == r.i("img_id", 0) && x.uid == r.me.id) {
                    media.remove(x);
                    return r(1, "删除成功", null);
                }
            return no("文件不存在");
        };
        on("Userbehavior/img_delete", delete);
        on("Userbehavior/video_delete", delete);
        on("Userbehavior/follow", r -> {
            U u = users.get(r.i("wuser_id", 0));
            if (u == null || u == r.me) return r(3, u == null ? "用户不存在" : "不能关注自己", null);
            boolean f = !r.me.follows.remove(u.id) && r.me.follows.add(u.id);
            return r(rel(r.me, u), f ? "关注成功" : "已取消关注", null);
        });
        on("Userbehavior/wuser_black", r -> {
            U u = users.get(r.i("wuser_id", 0));
            if (u == null || u == r.me) return no("用户不存在");
            boolean b = !r.me.blacks.remove(u.id) && r.me.blacks.add(u.id);
            return r(1, b ? "已加入黑名单" : "已移出黑名单", null);
        });
        on("Share/share", r -> ok(m("title", seed.get("share_title").getAsString(), "content", seed.get("share_content").getAsString(),
                "url", "http://" + r.host + "/index.php/index/index/share?yaoqing_code=" + code(r.me), "yaoqing_code", code(r.me))));
        on("Share/index", r -> {
            List<Object> l = find(u -> u.inviter == r.me.id).stream()
                    .map(u -> m("src", u.src, "name", u.name, "money", seed.get("invite_reward").getAsString())).collect(Collectors.toList());
            return ok(m("keti_money", r.me.share - r.me.shareDrawn, "leiji_money", r.me.share, "user_num", l.size(), "list", l));
        });
        on("Share/tixian_status", r -> r.me.alipay == null ? r(2, "请先绑定支付宝", null)
                : ok(m("money", r.me.share - r.me.shareDrawn, "alipay_name", r.me.alipay)));
        on("Share/tixian", r -> {
            int k = r.me.share - r.me.shareDrawn;
            if (r.me.alipay == null) return no("请先绑定支付宝");
            if (k <= 0) return no("暂无可提现奖励");
            // Like the earnings withdrawal, this only marks the reward as drawn and posts a
            // notice; no money is paid out.
            r.me.shareDrawn = r.me.share;
            notice(r.me.id, "奖励提现已提交", "您申请提现邀请奖励 " + k + " 元到支付宝 " + r.me.alipay + "，请等待到账。");
            return r(1, "提现申请已提交", null);
        });
        on("Home/Wuser_img_list", r -> page(r, media(r.i("wuser_id", 0), false, r.host)));
        on("Home/Wuser_video_list", r -> page(r, media(r.i("wuser_id", 0), true, r.host)));
        on("Home/Wuser_gift_list", r -> {
            U u = users.get(r.i("wuser_id", 0));
            return page(r, u == null ? List.of() : gifts(u));
        });
        on("Home/banner", r -> {
            JsonArray banners = seed.getAsJsonArray("banners").deepCopy();
            for (JsonElement b : banners) {
                b.getAsJsonObject().addProperty("ban_url", "http://" + r.host + "/public/pages/" + b.getAsJsonObject().get("ban_url").getAsString());
            }
            return ok(banners);
        });
        H byForm = r -> page(r, anchors(r, u -> r.i("form_id", 0) == 0 || u.form == r.i("form_id", 0)));
        on("Home/wuser_type", byForm);
        on("Home/wuser_list", byForm);
        on("Home/wuser_list_name", r -> ok(seed.get("categories")));
        on("Home/recommend_name", r -> ok(seed.get("categories")));
        on("Home/recommend", r -> {
            List<U> l = find(u -> u.status == 1 && (r.i("form_id", 0) == 0 || u.form == r.i("form_id", 0)));
            l.sort(Comparator.comparingInt((U u) -> u.earned).reversed());
            return page(r, l.stream().map(u -> anchor(u, r.me, r.host)).collect(Collectors.toList()));
        });
        on("Home/band", r -> {
            List<Object> l = rank(true, 0, r.me);
            return ok(l.subList(0, Math.min(10, l.size())));
        });
        on("Search/wuser_search", r -> {
            String t = r.s("text").trim();
            return ok(t.isEmpty() ? List.of() : find(u -> u != r.me && (u.name.contains(t) || String.valueOf(u.id).equals(t)))
                    .stream().map(u -> person(u, r.me)).collect(Collectors.toList()));
        });
        on("Home/Wuserinfo", r -> {
            U u = users.get(r.i("wuser_id", 0));
            return u == null ? no("用户不存在") : ok(anchor(u, r.me, r.host));
        });
        on("Userbehavior/im_wuser_info", r -> {
            U u = byTel(r.s("im_id"));
            return u == null ? no("用户不存在") : ok(anchor(u, r.me, r.host));
        });
        on("Userbehavior/head_img_upload", r -> {
            String src = save(r, "head_img");
            if (src == null) return no("请选择头像");
            r.me.src = src;
            return r(1, "上传成功", src);
        });
        on("Personalcenter/my_follow", r -> ok(r.me.follows.stream().map(id -> person(users.get(id), r.me)).collect(Collectors.toList())));
        on("Personalcenter/my_fans", r -> ok(find(u -> u.follows.contains(r.me.id)).stream().map(u -> person(u, r.me)).collect(Collectors.toList())));
        on("Speek/call_faqi", r -> {
            U me = r.me, o = byTel(r.s("im_id"));
            if (o == null || o == me) return no("对方不存在");
            if (o.blacks.contains(me.id)) return no("对方已将你拉黑");
            if (o.call != 1) return no("对方未开启通话");
            if (line(o) == 3 || line(me) == 3) return no("对方正在通话中");
            if (o.line == 2) return no("对方设置了勿扰");
            C c = new C();
            c.caller = me.id;
            c.callee = o.id;
            c.type = r.i("call_type", 1);
            c.start = now();
            if (o.status == 1 && me.status != 1) {
                c.payer = me.id;
                c.payee = o.id;
                c.rate = c.type == 2 ? o.tongRule : o.yuRule;
            }
            if (c.rate > me.coins) return no("聊币不足，请先充值");
            calls.add(c);
            return ok(m("time", left(c, 0)));
        });
        on("Speek/call_jietong", r -> {
            C c = call(r);
            if (c == null || c.end > 0) return r(0, "通话不存在", m("time", 0));
            if (!r.s("call_id").isEmpty()) c.id = r.s("call_id");
            if (c.connect == 0) c.connect = now();
            return ok(m("time", left(c, 0)));
        });
        on("Speek/send_yu_money", r -> {
            C c = call(r);
            if (c == null) return r(0, "通话不存在", m("time", 0));
            return ok(m("time", left(c, r.i("call_time", 0))));
        });
        on("Speek/active_callend", r -> {
            C c = call(r);
            if (c == null) return r(0, "通话不存在", m("time", 0));
            if (c.end == 0) {
                c.end = now();
                // The one place a call is charged: by the length the call kit reports (call_time).
                c.secs = r.i("call_time", (int) (c.end - c.connect));
                settle(c);
            }
            return r(1, "通话已结束", m("time", 0));
        });
        on("Speek/send_gift", r -> {
            C c = call(r);
            JsonObject g = gift(r.i("id", 0));
            if (c == null || c.end > 0) return no("通话已结束");
            if (g == null) return no("礼物不存在");
            if (r.me.coins < g.get("gift_b").getAsInt()) return no("聊币不足，请先充值");
            E e = give(r.me, users.get(c.caller == r.me.id ? c.callee : c.caller), g);
            return r(1, "赠送成功", m("gift", g, "gift_time", e.time, "name", r.me.name, "num", 1, "time", left(c, r.i("call_time", 0))));
        });
        on("Speek/im_send_gift", r -> {
            U o = byTel(r.s("wuser_im_id"));
            JsonObject g = gift(r.i("id", 0));
            if (o == null || o == r.me) return no("对方不存在");
            if (o.blacks.contains(r.me.id)) return no("对方已将你拉黑");
            if (g == null) return no("礼物不存在");
            if (r.me.coins < g.get("gift_b").getAsInt()) return no("聊币不足，请先充值");
            give(r.me, o, g);
            return r(1, "赠送成功", r.me.coins);
        });
    }
}
