/*
 * Serves the files under root through a small JSON API. A login with the right user and password
 * returns a token, random per instance, that every other POST must send in Authorization. fs/list
 * and fs/get give each file a sign: the first 16 hex digits of MD5 over the token plus the API
 * path, so a sign never expires and changes only with a new instance. GET /d/ streams a file only
 * when that sign matches, and adds its path to downloads.
 */
package unnamed;

// Stand-in for OUTSIDE code: a small OpenList (AList) server on 127.0.0.1 (an ephemeral port) that
// serves the files under one folder through its JSON API, as the program calls it:
// POST /api/login {username, password} -> data.token (code 400 for a wrong password);
// POST /api/fs/list {path} -> data.content [{name, size, is_dir, modified, sign}], data.total;
// POST /api/fs/get {path} -> data {name, size, is_dir, sign, raw_url};
// GET /d/<path>?sign=... -> the file (with Range).
// The fs calls need the login token in "Authorization" (else HTTP 401); a signed link needs its
// sign. It is no WebDAV server: any other method gets 405.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class OpenListStandIn extends LocalHttpStandIn {
    private final String token = UUID.randomUUID().toString();
    /** The paths of the files sent through /d/, oldest first. */
    public final List<String> downloads = java.util.Collections.synchronizedList(new ArrayList<>());

    public OpenListStandIn(File root, String user, String password) throws IOException {
        super(root, user, password);
    }

    private String sign(String path) throws IOException {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((token + path).getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.substring(0, 16);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static JsonElement value(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return JsonElementKt.JsonPrimitive((Number) v);
        if (v instanceof Boolean) return JsonElementKt.JsonPrimitive((Boolean) v);
        return JsonElementKt.JsonPrimitive(String.valueOf(v));
    }

    private static JsonObject obj(Object... kv) {
        Map<String, JsonElement> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], value(kv[i + 1]));
        return new JsonObject(m);
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String field(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e instanceof JsonPrimitive ? ((JsonPrimitive) e).getContent() : "";
    }

    /** The file at an API path ("/Music/a.wav"), never outside root. */
    private File resolve(String path) throws IOException {
        File f = new File(root, path.startsWith("/") ? path.substring(1) : path).getCanonicalFile();
        return f.getPath().startsWith(root.getCanonicalPath()) ? f : null;
    }

    @Override
    protected void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        if (method.equals("GET") && path.startsWith("/d/")) {
            String filePath = path.substring(2);
            String query = ex.getRequestURI().getRawQuery();
            String given = query != null && query.startsWith("sign=") ? URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8) : "";
            File f = resolve(filePath);
            if (f == null || !f.isFile() || !sign(filePath).equals(given)) {
                send(ex, 401, obj("code", 401, "message", "sign mismatch", "data", null));
                return;
            }
            downloads.add(filePath);
            StandInFiles.sendFile(ex, f, "application/octet-stream");
            return;
        }
        if (!method.equals("POST")) {
            ex.sendResponseHeaders(405, -1);
            ex.close();
            return;
        }
        JsonObject body;
        try {
            body = (JsonObject) Json.Default.parseToJsonElement(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 200, obj("code", 400, "message", "invalid request body", "data", null));
            return;
        }
        if (path.equals("/api/login")) {
            if (user.equals(field(body, "username")) && password.equals(field(body, "password"))) {
                send(ex, 200, obj("code", 200, "message", "success", "data", obj("token", token)));
            } else {
                send(ex, 200, obj("code", 400, "message", "password is incorrect", "data", null));
            }
            return;
        }
        if (!token.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            send(ex, 401, obj("code", 401, "message", "token is invalidated", "data", null));
            return;
        }
        String apiPath = field(body, "path").isEmpty() ? "/" : field(body, "path");
        File f = resolve(apiPath);
        if (f == null || !f.exists()) {
            send(ex, 200, obj("code", 500, "message", "object not found", "data", null));
            return;
        }
        String base = "http://127.0.0.1:" + port() + "/d";
        switch (path) {
            case "/api/fs/list": {
                List<JsonElement> content = new ArrayList<>();
                File[] children = f.listFiles();
                if (children != null) {
                    java.util.Arrays.sort(children);
                    for (File c : children) {
                        String childPath = (apiPath.endsWith("/") ? apiPath : apiPath + "/") + c.getName();
                        content.add(obj("name", c.getName(), "size", c.isDirectory() ? 0 : c.length(), "is_dir", c.isDirectory(),
                                "modified", java.time.Instant.ofEpochMilli(c.lastModified()).toString(), "sign", c.isDirectory() ? "" : sign(childPath)));
                    }
                }
                send(ex, 200, obj("code", 200, "message", "success", "data", obj("content", new JsonArray(content), "total", content.size(),
                        "readme", "", "write", false, "provider", "Local")));
                return;
            }
            case "/api/fs/get": {
                String sign = f.isDirectory() ? "" : sign(apiPath);
                StringBuilder url = new StringBuilder(base);
                for (String segment : apiPath.split("/")) {
                    if (!segment.isEmpty()) url.append('/').append(URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20"));
                }
                send(ex, 200, obj("code", 200, "message", "success", "data", obj("name", f.getName(), "size", f.length(), "is_dir", f.isDirectory(),
                        "sign", sign, "raw_url", f.isDirectory() ? "" : url + "?sign=" + sign)));
                return;
            }
            default:
                send(ex, 404, obj("code", 404, "message", "not found", "data", null));
        }
    }
}
