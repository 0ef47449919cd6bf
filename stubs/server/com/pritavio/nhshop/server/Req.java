package com.pritavio.nhshop.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the shop's server (see ShopServer).
 * One API request: its parameters (query, form or multipart fields; empty values count as absent),
 * its uploaded files and the session user (header or parameter "sessionId").
 */
final class Req {
    final ShopServer server;
    final Map<String, String> params = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    String sessionId;

    private Req(ShopServer server) {
        this.server = server;
    }

    static Req parse(HttpExchange ex, ShopServer server) throws IOException {
        Req req = new Req(server);
        req.form(ex.getRequestURI().getRawQuery());
        byte[] body = ShopServer.readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            req.multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            req.form(new String(body, StandardCharsets.UTF_8));
        }
        req.sessionId = ex.getRequestHeaders().getFirst("sessionId");
        if (req.sessionId == null) {
            req.sessionId = req.params.get("sessionId");
        }
        return req;
    }

    private void form(String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static final Pattern DISPOSITION = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    private void multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher m = DISPOSITION.matcher(headers);
            if (m.find()) {
                if (m.group(2) != null) {
                    files.put(m.group(1), content);
                    fileNames.put(m.group(1), m.group(2));
                } else {
                    params.put(m.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The parameter's text, or null when absent or empty. */
    String str(String name) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    String need(String name, String msg) {
        String value = str(name);
        if (value == null) {
            throw new ApiException(ShopServer.CODE_REFUSED, msg);
        }
        return value;
    }

    Integer integer(String name) {
        String value = str(name);
        return value == null ? null : Integer.valueOf(value.trim());
    }

    Double dbl(String name) {
        String value = str(name);
        try {
            return value == null ? null : Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The 1-based page asked for (pageNumber or page); anything below 1 is the first. */
    int page() {
        Integer page = str("pageNumber") != null ? integer("pageNumber") : integer("page");
        return page == null || page < 1 ? 1 : page;
    }

    /** The logged-in user, or null. */
    JsonObject userOrNull() {
        String userId = sessionId == null ? null : server.sessions.get(sessionId);
        return userId == null ? null : server.db.find("users", "userId", userId);
    }

    /** The logged-in user; without a valid session the request is refused with 40001. */
    JsonObject user() {
        JsonObject user = userOrNull();
        if (user == null) {
            throw new ApiException(ShopServer.CODE_NOT_LOGIN, "请先登录");
        }
        return user;
    }

    String userId() {
        return user().get("userId").getAsString();
    }
}
