package com.pritavio.nhshop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the stand-in for the shop's server (see ShopServer).
 * The endpoints of one Api service ({@code /<area>/<method>}); subclasses register theirs with
 * {@link #on}. Helpers read the JSON records of {@link Db}.
 */
abstract class Service {
    interface Handler {
        Object handle(Req req);
    }

    static final int PAGE_SIZE = 10;

    final String area;
    final ShopServer server;
    final Map<String, Handler> handlers = new HashMap<>();

    Service(String area, ShopServer server) {
        this.area = area;
        this.server = server;
    }

    void on(String method, Handler handler) {
        handlers.put(method, handler);
    }

    Db db() {
        return server.db;
    }

    List<JsonObject> table(String name) {
        return db().table(name);
    }

    JsonObject find(String table, String key, Object value) {
        return db().find(table, key, value);
    }

    /** The record, or a refusal with msg when there is none. */
    JsonObject need(String table, String key, Object value, String msg) {
        JsonObject row = find(table, key, value);
        if (row == null) {
            throw refuse(msg);
        }
        return row;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (test.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    static ApiException refuse(String msg) {
        return new ApiException(ShopServer.CODE_REFUSED, msg);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static boolean is(JsonObject o, String key, Object value) {
        return value != null && String.valueOf(value).equals(s(o, key));
    }

    /** A new object with the named members of src (those it has). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (src.has(key)) {
                out.add(key, src.get(key));
            }
        }
        return out;
    }

    /** One page (1-based) of PAGE_SIZE rows. */
    static <T> List<T> page(List<T> rows, int page) {
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    /** An amount of money rounded to the cent. */
    static double cents(double value) {
        return Math.round(value * 100) / 100.0;
    }

    // ---- shop helpers shared by the services ----

    static final int ACTIVITY_UPCOMING = 15;
    static final int ACTIVITY_RUNNING = 20;
    static final int ACTIVITY_ENDED = 30;

    static int activityStatus(JsonObject activity) {
        long now = System.currentTimeMillis();
        return now < activity.get("startMs").getAsLong() ? ACTIVITY_UPCOMING
                : now < activity.get("endMs").getAsLong() ? ACTIVITY_RUNNING : ACTIVITY_ENDED;
    }

    /** Seconds until a running activity ends or an upcoming one starts. */
    static long secondsLeft(JsonObject activity) {
        String key = activityStatus(activity) == ACTIVITY_UPCOMING ? "startMs" : "endMs";
        return Math.max(0, (activity.get(key).getAsLong() - System.currentTimeMillis()) / 1000);
    }

    /** password, refused unless it has 6 to 20 characters. */
    static String newPassword(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw refuse("密码长度为6-20位");
        }
        return password;
    }

    /** The signed-in user's row of table whose key is the request's parameter key; refused if missing or not theirs. */
    JsonObject owned(Req r, String table, String key, String missing, String unknown) {
        String userId = r.userId();
        JsonObject row = find(table, key, r.need(key, missing));
        if (row == null || !is(row, "userId", userId)) {
            throw refuse(unknown);
        }
        return row;
    }

    /** The activity goods entry of goodsId in activity, or null. */
    static JsonObject activityGoods(JsonObject activity, String goodsId) {
        for (JsonElement e : activity.getAsJsonArray("goods")) {
            if (is(e.getAsJsonObject(), "goodsId", goodsId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The running activity that has goodsId, or null. */
    JsonObject runningActivity(String goodsId) {
        for (JsonObject a : table("activities")) {
            if (activityStatus(a) == ACTIVITY_RUNNING && activityGoods(a, goodsId) != null) {
                return a;
            }
        }
        return null;
    }

    /** The groups of activityId's goodsId that still have time left. */
    List<JsonObject> openGroups(String activityId, String goodsId) {
        return where("groups", g -> is(g, "activityId", activityId) && is(g, "goodsId", goodsId)
                && g.get("endMs").getAsLong() > System.currentTimeMillis());
    }

    /** Refuses to join the group groupOrderId unless it still misses members and has time left. */
    void needOpenGroup(String groupOrderId) {
        JsonObject group = find("groups", "groupOrderId", groupOrderId);
        if (group == null || i(group, "diffNum") <= 0 || group.get("endMs").getAsLong() <= System.currentTimeMillis()) {
            throw refuse("该团已满员或已结束");
        }
    }

    /** A group as the goods screens list it; times = end, epoch ms. */
    static JsonObject groupMember(JsonObject group, JsonObject user) {
        JsonObject member = pick(group, "activityId", "goodsId", "groupOrderId", "headImgsUrl", "memberId", "nickName", "diffNum");
        member.add("times", group.get("endMs"));
        member.addProperty("isMainMember", user != null && is(group, "memberId", s(user, "userId")));
        return member;
    }

    static boolean onSale(JsonObject goods) {
        return !goods.has("goodsShow") || i(goods, "goodsShow") == 1;
    }

    /** The price paid now: the running activity's price, else the store price. */
    double price(JsonObject goods) {
        JsonObject a = runningActivity(s(goods, "goodsId"));
        return a == null ? d(goods, "storePrice") : d(activityGoods(a, s(goods, "goodsId")), "activityPrice");
    }

    /** A goods as the lists show it (GoodsDto). */
    JsonObject goodsDto(JsonObject g) {
        JsonObject out = pick(g, "goodsId", "goodsImage", "goodsName", "storePrice", "marketPrice", "saleNum");
        out.addProperty("goodsPrcie", d(g, "storePrice"));
        out.add("tagList", g.has("tagList") ? g.get("tagList") : new JsonArray());
        JsonObject a = runningActivity(s(g, "goodsId"));
        if (a != null) {
            out.addProperty("activityId", s(a, "activityId"));
            out.addProperty("activityPrice", d(activityGoods(a, s(g, "goodsId")), "activityPrice"));
        }
        return out;
    }

    static boolean expired(JsonObject coupon) {
        return s(coupon, "endDate").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0;
    }

    boolean claimed(JsonObject user, String couponId) {
        return user != null && !where("userCoupons", uc -> is(uc, "userId", s(user, "userId"))
                && is(uc, "couponId", couponId)).isEmpty();
    }

    /** A coupon as the claim lists show it, isGet telling whether user has claimed it. */
    JsonObject couponDto(JsonObject coupon, JsonObject user) {
        JsonObject out = pick(coupon, "id", "activityId", "activityTitle", "couponType", "couponValue", "limitWhere",
                "subTitle", "storeId", "startDate", "endDate");
        out.addProperty("isGet", claimed(user, s(coupon, "id")));
        return out;
    }

    boolean favourite(JsonObject user, String goodsId) {
        return !where("favorites", f -> is(f, "userId", s(user, "userId")) && is(f, "goodsId", goodsId)).isEmpty();
    }

    /** user's reminder of an activity goods, or null. */
    JsonObject remind(JsonObject user, String activityGoodsId) {
        List<JsonObject> found = where("reminds", m -> is(m, "userId", s(user, "userId")) && is(m, "activityGoodsId", activityGoodsId));
        return found.isEmpty() ? null : found.get(0);
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    static List<String> listOf(String value) {
        List<String> out = new ArrayList<>();
        out.add(value);
        return out;
    }

    /** Opens a session for user: the LoginDto the app keeps. */
    JsonObject session(JsonObject user) {
        String sessionId = java.util.UUID.randomUUID().toString();
        server.sessions.put(sessionId, s(user, "userId"));
        JsonObject out = pick(user, "mobile", "email", "hxId");
        out.addProperty("sessionId", sessionId);
        out.addProperty("userIds", s(user, "userId"));
        return out;
    }
}
