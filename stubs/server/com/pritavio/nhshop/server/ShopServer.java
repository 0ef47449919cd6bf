package com.pritavio.nhshop.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stands in for the shop's server, which can't be had: a plain HTTP server on 127.0.0.1 answering
 * the app's API ({@code /<area>/<method>}, one {@link Service} per Api service) from in-memory state
 * seeded from {@code shop-seed.json}, plus the static pages, placeholder images and uploads.
 * Answers are the envelope {@code {"code", "msg", "data"}}: 200 ok, 400 refused, 40001 not logged in,
 * 40006 social identity not bound; while {@link #down} is set, HTTP 503. Verification codes are printed and kept for {@link #lastCode}.
 * Start: {@code main [port]} (or -Dshop.port); port 0 picks a free one.
 */
public final class ShopServer {

    static final int CODE_OK = 200;
    static final int CODE_REFUSED = 400;
    static final int CODE_NOT_LOGIN = 40001;
    static final int CODE_NOT_BOUND = 40006;
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    private static volatile ShopServer running;

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Map<String, Service> services = new HashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<String, String[]> codes = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final String baseUrl;
    Db db;
    /** While set, every request is answered 503, as by a server that is down (tests set it). */
    public volatile boolean down;
    private final HttpServer http;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        for (Service s : new Service[]{new AfterService(this), new AtiService(this), new AuthService(this),
                new CategoryService(this), new HomeService(this), new OrderService(this),
                new ShopCartService(this), new UserService(this)}) {
            services.put(s.area, s);
        }
        reset();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port); it becomes the one {@link #lastCode} reads. */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        running = server;
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seed data: sessions, codes and uploads are dropped. */
    public synchronized void reset() {
        down = false;
        sessions.clear();
        codes.clear();
        uploads.clear();
        db = Db.load(baseUrl);
    }

    /** The last verification code "sent" to a phone number or e-mail address, or null. */
    public static String lastCode(String target) {
        String[] code = running == null ? null : running.codes.get(target);
        return code == null ? null : code[0];
    }

    void sendCode(String target) {
        String code = String.format("%06d", (int) (Math.random() * 1000000));
        codes.put(target, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MS)});
        System.out.println("[shop-server] verification code for " + target + ": " + code);
    }

    /** True when code is the unexpired code last sent to target; consume drops it. */
    boolean checkCode(String target, String code, boolean consume) {
        String[] sent = target == null ? null : codes.get(target);
        boolean ok = sent != null && sent[0].equals(code) && Long.parseLong(sent[1]) > System.currentTimeMillis();
        if (ok && consume) {
            codes.remove(target);
        }
        return ok;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (down) {
                send(ex, 503, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", placeholder(path));
            } else if (path.startsWith("/upload/") && uploads.containsKey(path)) {
                send(ex, 200, "application/octet-stream", uploads.get(path));
            } else if (path.startsWith("/views/forward/") || path.startsWith("/h5/")) {
                InputStream page = ShopServer.class.getResourceAsStream("/web" + path);
                if (page == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", readAll(page));
                }
            } else {
                api(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        String[] parts = path.substring(1).split("/");
        Service service = parts.length == 2 ? services.get(parts[0]) : null;
        Service.Handler handler = service == null ? null : service.handlers.get(parts[1]);
        if (handler == null) {
            send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Req req = Req.parse(ex, this);
        JsonObject answer = new JsonObject();
        synchronized (this) {
            try {
                Object data = handler.handle(req);
                answer.addProperty("code", CODE_OK);
                answer.addProperty("msg", "成功");
                answer.add("data", gson.toJsonTree(data == null ? new JsonObject() : data));
            } catch (ApiException e) {
                answer.addProperty("code", e.code);
                answer.addProperty("msg", e.getMessage());
            }
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** A small solid PNG whose colour follows the path, standing in for every picture. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("shop.port", 8080);
        ShopServer server = start(port);
        System.out.println("[shop-server] listening on " + server.baseUrl + " (seed users 13800000001/123456, "
                + "13800000002 or lin@shop.test/abc12345, 13800000003/123456)");
    }
}
