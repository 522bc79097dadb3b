// Stand-in for the app's server (not served by any registry here): a small HTTP server on 127.0.0.1 doing the
// server's work for the endpoints the app calls, on an in-memory store seeded from seed.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Start alone: {@code java -cp <classes>:<fastjson> stubserver.StandInServer 18080} (0 = any free port).
 * In-process: {@code StandInServer s = StandInServer.start(0); s.port(); s.store(); s.stop();}
 * Every answer is HTTP 200 with {code,msg,data}; code 0 = success. The API is under /api/, the path alone routes.
 */
public class StandInServer {

    /** One endpoint: returns the data of a successful answer, or throws {@link Fail}. */
    interface Handler {
        Object handle(Req r);
    }

    /** An answer with a non-zero code. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(1, msg);
        }
    }

    /** One request: its parameters (query, JSON body or form fields together), the caller and the multipart file. */
    static class Req {
        final JSONObject p = new JSONObject();
        final Store s;
        String base, token, fileName, fileType, msg = "成功";
        byte[] file;

        Req(Store s) {
            this.s = s;
        }

        String str(String k) {
            Object v = p.get(k);
            return v == null ? "" : v.toString().trim();
        }

        /** A number sent as a number or a string; "" and null give null (a malformed one answers code 400). */
        Long lng(String k) {
            return p.getLong(k);
        }

        long id(String k) {
            Long v = lng(k);
            if (v == null) throw new Fail("缺少参数" + k);
            return v;
        }

        int num(String k, int def) {
            Long v = lng(k);
            return v == null ? def : v.intValue();
        }

        /** The caller, or null when no valid token came. */
        JSONObject who() {
            return s.userByToken(token);
        }

        /** The caller; answers "please log in" when there is none. */
        JSONObject user() {
            JSONObject u = who();
            if (u == null) throw new Fail(10005, "请先登录");
            return u;
        }
    }

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    private StandInServer(int port) throws IOException {
        store = new Store();
        AccountApi.register(routes);
        CatalogApi.register(routes);
        OrderApi.register(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL of the API, as the app's base-URL setting wants it. */
    public String apiUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** The in-memory store (synchronize on it when touching it from another thread). */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server on " + s.apiUrl() + " (seeded user 13800000001 / abc123)");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else if (path.startsWith("/files/img/")) {
                send(ex, 200, "image/png", image(path));
            } else if (path.startsWith("/files/up/")) {
                byte[][] f;
                synchronized (store) {
                    f = store.uploads.get(path);
                }
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, new String(f[0], StandardCharsets.UTF_8), f[1]);
            } else {
                page(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Req r = new Req(store);
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
        r.token = ex.getRequestHeaders().getFirst("X-Nideshop-Token");
        query(r.p, ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        byte[] body = read(ex.getRequestBody());
        Handler h = routes.get(path);
        if (h == null) { // a suffix that is not a query string: take the longest route the path begins with
            String best = null;
            for (String k : routes.keySet()) {
                if (path.startsWith(k) && (best == null || k.length() > best.length())) best = k;
            }
            h = best == null ? null : routes.get(best);
        }
        JSONObject env = new JSONObject(true);
        try {
            if (type.startsWith("multipart/")) {
                multipart(r, body, type);
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) r.p.putAll(JSON.parseObject(text));
                else query(r.p, text);
            }
            if (r.token == null || r.token.isEmpty()) r.token = r.p.getString("token");
            if (h == null) throw new Fail(404, "接口不存在: " + path);
            Object data;
            synchronized (store) {
                data = h.handle(r);
            }
            env.put("code", 0);
            env.put("msg", r.msg);
            env.put("data", data == null ? "" : data);
        } catch (Fail f) {
            env.put("code", f.code);
            env.put("msg", f.getMessage());
        } catch (com.alibaba.fastjson.JSONException e) {
            env.put("code", 400);
            env.put("msg", "请求格式不正确");
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.put("code", 500);
            env.put("msg", "服务器错误: " + e);
        }
        // image and page addresses are kept relative in the store and made absolute on the way out
        String json = JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect).replace("\"/files/", "\"" + r.base + "/files/")
                .replace("\"/pay/", "\"" + r.base + "/pay/").replace("\"/share/", "\"" + r.base + "/share/");
        send(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void query(JSONObject p, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            try {
                p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException ignored) {
                // a malformed pair is skipped
            }
        }
    }

    /** Reads the part named "file" (or the first file part) and plain fields of a multipart body. */
    private static void multipart(Req r, byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null && (r.file == null || "file".equals(name))) {
                r.file = content.getBytes(StandardCharsets.ISO_8859_1);
                r.fileName = new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                int t = head.toLowerCase().indexOf("content-type:");
                r.fileType = t < 0 ? "application/octet-stream" : head.substring(t + 13).split("\r\n")[0].trim();
            } else if (name != null) {
                r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    /** A plain solid-colour PNG; the colour follows the file name. */
    private byte[] image(String path) throws IOException {
        synchronized (images) {
            byte[] png = images.get(path);
            if (png == null) {
                BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
                int[] px = new int[240 * 160]; // filled without java.awt graphics, so no display is needed
                java.util.Arrays.fill(px, Color.HSBtoRGB((path.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f));
                img.setRGB(0, 0, 240, 160, px, 0, 240);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                images.put(path, png = out.toByteArray());
            }
            return png;
        }
    }

    /** The 易宝 payment page (no payment is made here) and the pages behind share links. */
    private void page(HttpExchange ex, String path) throws IOException {
        JSONObject p = new JSONObject();
        query(p, ex.getRequestURI().getRawQuery());
        String text = path.startsWith("/pay/") ? "订单 " + p.get("requestid") + "（金额 " + p.get("amount") + " 元）：此处没有接入支付网关，未完成支付。"
                : path.startsWith("/share/kanjia") ? "好友邀请您帮忙砍价（活动 " + p.get("kanjiaId") + "，记录 " + p.get("kanjiaRecordId") + "），请在App中打开。"
                : path.startsWith("/share/pinke") ? "好友邀请您一起拼课（拼课 " + p.get("id") + "），请在App中打开。" : null;
        if (text == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        text = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        send(ex, 200, "text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>" + text
                + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
