// Stand-in for the app's backend API server (a private host, not reachable): every endpoint of ApiService, on seed data.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.*;

public class BackendServer {
    private static final String KEY = "host.BackendServer";
    private static BackendServer running;
    private final Gson gson = new Gson();
    private final HttpServer http;
    private final String base;
    private JsonObject db;
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Set<String> reservations = new HashSet<>();

    /** 服务拒绝: 返回 status + message */
    private static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private BackendServer(int port) throws IOException {
        base = "http://127.0.0.1:" + port;
        load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts once per class loader; a server left by another (Robolectric sandbox) loader is stopped first. */
    public static synchronized BackendServer start(int port) {
        if (running != null) return running;
        Object other = System.getProperties().get(KEY);
        if (other != null) {
            try {
                other.getClass().getMethod("stop").invoke(other);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        try {
            running = new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.getProperties().put(KEY, running);
        return running;
    }

    public void stop() {
        http.stop(0);
        synchronized (BackendServer.class) {
            if (running == this) running = null;
        }
        System.getProperties().remove(KEY, this);
    }

    // ---- test-only calls ----
    /** Marks an order paid (what the payment provider's callback would do). */
    public static void markPaid(String orderNo) {
        synchronized (running) {
            running.orders.get(orderNo).addProperty("paid", true);
        }
    }

    /** Order numbers created so far, oldest first. */
    public static List<String> orderNos() {
        synchronized (running) {
            return new ArrayList<>(running.orders.keySet());
        }
    }

    public static boolean isReserved(String token, String gameId) {
        synchronized (running) {
            return running.reservations.contains(running.db.getAsJsonObject("users").getAsJsonObject(token).get("uid").getAsString() + "|" + gameId);
        }
    }

    /** Back to the seed: users, codes, orders and reservations. */
    public static void reset() {
        synchronized (running) {
            running.load();
        }
    }

    private void load() {
        try {
            db = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/host/backend-seed.json")), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement g : db.getAsJsonArray("games")) {
            g.getAsJsonObject().addProperty("gameMainImg", base + "/img/g" + str(g.getAsJsonObject(), "id") + ".png");
        }
        orders.clear();
        reservations.clear();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith("/app/")) {  // 图片: 占位 PNG; 其他: 简单网页
                boolean png = path.endsWith(".png");
                send(ex, png ? "image/png" : "text/html; charset=utf-8", png ? Files.readAllBytes(Paths.get("stubs/host/placeholder.png"))
                        : ("<html><body><h1>KuKa</h1><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject r;
            try {
                r = obj("status", 200, "message", "success", "data", route(path, params(ex), ex.getRequestHeaders().getFirst("token")));
            } catch (Refusal f) {
                r = obj("status", f.status, "message", f.getMessage());
            } catch (RuntimeException e) {
                r = obj("status", 500, "message", "服务器错误: " + e);
            }
            send(ex, "application/json; charset=utf-8", gson.toJson(r).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonElement route(String path, Map<String, String> q, String token) {
        switch (path) {
            case "/app/banner/list": {
                return gson.toJsonTree(Collections.singletonList(where("banners", "categoryId", q.get("categoryId"))));
            }
            case "/app/game/centerList": {
                List<JsonElement> list = new ArrayList<>(where("games", "shopId", q.get("shopIds")).asList());
                String key = q.getOrDefault("sortKey", ""), dir = q.getOrDefault("sortValue", "");
                if (!key.isEmpty() && !dir.isEmpty()) {
                    Comparator<JsonElement> c = "updateTime".equals(key) ? Comparator.comparing(g -> str(g.getAsJsonObject(), key))
                            : Comparator.comparingDouble(g -> g.getAsJsonObject().getAsJsonObject("gameGoods").get(key).getAsDouble());
                    list.sort("desc".equals(dir) ? c.reversed() : c);
                }
                int current = Math.max(1, Integer.parseInt(q.getOrDefault("current", "1")));
                int size = Integer.parseInt(q.getOrDefault("size", "10"));
                JsonElement page = gson.toJsonTree(list.subList(Math.min(list.size(), (current - 1) * size), Math.min(list.size(), current * size)));
                return gson.toJsonTree(Collections.singletonList(obj("gameBaseVoList", page)));
            }
            case "/app/goods/detail": {
                JsonObject g = game(q.get("id")), goods = g.getAsJsonObject("gameGoods");
                return obj("id", str(g, "id"), "name", str(g, "gameName"), "introduction", "《" + str(g, "gameName") + "》 评分 " + str(goods, "score"),
                        "price", str(goods, "startPrice"), "mainImg", str(g, "gameMainImg"), "packageUrl", base + "/pkg/" + str(g, "id") + ".apk");
            }
            case "/app/goods/sku": {
                return obj("skuList", where("skus", "gameGoodsId", str(game(q.get("gameGoodsId")), "id")));
            }
            case "/app/order/create": {
                JsonObject u = user(token);
                JsonArray found = where("skus", "mid", q.get("mid"));
                if (found.size() == 0) throw new Refusal(404, "商品规格不存在");
                JsonObject sku = found.get(0).getAsJsonObject();
                if (sku.get("stock").getAsInt() <= 0) throw new Refusal(409, "库存不足，请联系客服!");
                String payWay = q.getOrDefault("payWay", "");
                if (!payWay.equals("1") && !payWay.equals("2")) throw new Refusal(400, "不支持的支付方式");
                String no = "KK" + (100001 + orders.size());
                String amount = new java.math.BigDecimal(str(sku, "price")).multiply(new java.math.BigDecimal(q.getOrDefault("buyCount", "1"))).toPlainString();
                orders.put(no, obj("uid", str(u, "uid"), "mid", str(sku, "mid"), "amount", amount, "paid", false));
                if (payWay.equals("1")) {
                    return obj("code", "app_id=kuka&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + amount + "&sign=" + sha1(no + amount), "orderNo", no);
                }
                String nonce = sha1(no).substring(0, 16), ts = String.valueOf(System.currentTimeMillis() / 1000);
                return obj("orderSn", no, "appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", "wx" + no,
                        "packageValue", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", sha1("wx" + no + nonce + ts));
            }
            case "/app/order/query": {
                user(token);
                JsonObject o = orders.get(q.get("orderSn"));
                if (o == null) throw new Refusal(404, "订单不存在");
                return o.get("paid");
            }
            case "/app/game/openInfo": {
                JsonObject u = user(token), g = game(q.get("appId"));
                int minutes = u.get("remainingDuration").getAsInt();
                if (minutes <= 0) throw new Refusal(403, "您的可用时长不足，请先充值");
                return obj("type", g.has("type") ? g.get("type").getAsInt() : 0, "gamePackageName", "com.kuka.game" + str(g, "id"),
                        "remainingDuration", minutes * 60L, "portrait", g.has("portrait") && g.get("portrait").getAsBoolean(),
                        "appChannel", "kuka", "userID", str(u, "uid"), "channelCode", str(u, "channelCode"));
            }
            case "/app/game/appointment": {
                String k = str(user(token), "uid") + "|" + str(game(q.get("appId")), "id");
                if ("true".equals(q.get("appointment"))) reservations.add(k);
                else reservations.remove(k);
                return null;
            }
            case "/app/user/remainingDuration": {
                JsonObject u = user(token), d = new JsonObject();
                for (String k : new String[]{"remainingDuration", "durationCard", "timePeriodCard", "cycleCard"}) d.add(k, u.get(k));
                return d;
            }
            case "/app/product/list": {
                return where("products", "cardType", q.get("cardType"));
            }
            case "/app/user/exchangeCode": {
                JsonObject u = user(token), c = db.getAsJsonObject("codes").getAsJsonObject(q.getOrDefault("code", ""));
                if (c == null) throw new Refusal(404, "兑换码不存在");
                if (c.has("used") && c.get("used").getAsBoolean()) throw new Refusal(409, "兑换码已被使用");
                c.addProperty("used", true);
                u.addProperty("remainingDuration", u.get("remainingDuration").getAsInt() + c.get("minutes").getAsInt());
                return c.get("minutes");
            }
            case "/app/scanCode/auth": {
                user(token);
                String ts = String.valueOf(System.currentTimeMillis() / 1000), nonce = UUID.randomUUID().toString().replace("-", "");
                return obj("timestamp", ts, "noncestr", nonce, "signature", sha1(token + nonce + ts));
            }
            default:
                throw new Refusal(404, "接口不存在: " + path);
        }
    }

    private JsonObject user(String token) {
        JsonObject u = token == null ? null : db.getAsJsonObject("users").getAsJsonObject(token);
        if (u == null) throw new Refusal(401, "登录已失效，请重新登录");
        return u;
    }

    private JsonObject game(String id) {
        JsonArray found = where("games", "id", id);
        if (found.size() == 0) throw new Refusal(404, "游戏不存在");
        return found.get(0).getAsJsonObject();
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private JsonArray where(String table, String field, String value) {
        JsonArray a = new JsonArray();
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (str(e.getAsJsonObject(), field).equals(value)) a.add(e);
        }
        return a;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, n);
        String body = new String(out.toByteArray(), StandardCharsets.UTF_8);
        Map<String, String> m = new HashMap<>();
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int i = part.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(part.substring(0, i), "UTF-8"), URLDecoder.decode(part.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
    }

    private static String sha1(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
