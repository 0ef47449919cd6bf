package com.pritavio.nhshop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the shop's server (see ShopServer).
 * The server's state: one list of JSON records per table of shop-seed.json. "{base}" in the seed
 * becomes the server's own address; activity, group and unpaid-order times are set relative to the
 * moment of loading, so running and upcoming activities stay so.
 */
final class Db {
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final long loadedAt = System.currentTimeMillis();
    private long lastId = 10000;

    static Db load(String baseUrl) {
        String text;
        try {
            text = new String(ShopServer.readAll(Db.class.getResourceAsStream("/shop-seed.json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject seed = new JsonParser().parse(text.replace("{base}", baseUrl)).getAsJsonObject();
        Db db = new Db();
        for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
            db.tables.put(table.getKey(), rows);
        }
        db.timesFromNow();
        return db;
    }

    private void timesFromNow() {
        for (JsonObject a : table("activities")) {
            a.addProperty("startMs", loadedAt + a.get("startOffsetMinutes").getAsLong() * 60000);
            a.addProperty("endMs", loadedAt + a.get("endOffsetMinutes").getAsLong() * 60000);
        }
        for (JsonObject g : table("groups")) {
            g.addProperty("endMs", loadedAt + g.get("endOffsetMinutes").getAsLong() * 60000);
        }
        for (JsonObject o : table("orders")) {
            if (o.has("payMinutes")) {
                o.addProperty("payUntilMs", loadedAt + o.get("payMinutes").getAsLong() * 60000);
            }
        }
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    String newId() {
        return String.valueOf(++lastId);
    }

    /** The first record of a table whose key holds value (compared as text), or null. */
    JsonObject find(String table, String key, Object value) {
        for (JsonObject row : table(table)) {
            if (value != null && row.has(key) && !row.get(key).isJsonNull()
                    && row.get(key).getAsString().equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }
}
