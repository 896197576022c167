package unnamed;

// Stand-in for OUTSIDE code: a small Subsonic/Navidrome REST server on 127.0.0.1 (an ephemeral
// port) that serves the audio files under one folder. It answers the calls the program makes, in
// JSON (f=json): ping.view, getAlbumList2.view (type, size, offset), getAlbum.view (id),
// stream.view (id; with Range) and getCoverArt.view (no art: error 70). Albums and songs are
// computed from the files: the RIFF LIST/INFO tags of WAV files (INAM title, IART artist, IPRD
// album; else the file name), ids are the paths. Every call checks the user name and the token
// t = md5(password + s) as Subsonic does, and answers error 40 when they do not match.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class SubsonicStandIn extends LocalHttpStandIn {

    public SubsonicStandIn(File root, String user, String password) throws IOException {
        super(root, user, password);
    }

    /** One song: its path under root (the id) and its tags. */
    static final class Track {
        final String id, title, artist, album;
        final File file;
        final int seconds;

        Track(String id, File file, String title, String artist, String album, int seconds) {
            this.id = id;
            this.file = file;
            this.title = title;
            this.artist = artist;
            this.album = album;
            this.seconds = seconds;
        }
    }

    private List<Track> tracks() throws IOException {
        List<Track> out = new ArrayList<>();
        collect(root, "", out);
        return out;
    }

    private void collect(File dir, String prefix, List<Track> out) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        java.util.Arrays.sort(files);
        for (File f : files) {
            String rel = prefix + "/" + f.getName();
            if (f.isDirectory()) {
                collect(f, rel, out);
            } else if (f.getName().toLowerCase().endsWith(".wav")) {
                Map<String, String> tags = new LinkedHashMap<>();
                int seconds = readWav(f, tags);
                String base = f.getName().substring(0, f.getName().length() - 4);
                out.add(new Track(rel, f, tags.getOrDefault("INAM", base), tags.getOrDefault("IART", ""),
                        tags.getOrDefault("IPRD", dir.getName()), seconds));
            }
        }
    }

    /** Reads the INFO tags into tags and returns the length in seconds. */
    static int readWav(File f, Map<String, String> tags) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            byte[] head = new byte[12];
            in.readFully(head);
            int byteRate = 0;
            long dataSize = 0;
            while (in.getFilePointer() + 8 <= in.length()) {
                byte[] id = new byte[4];
                in.readFully(id);
                long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                long next = in.getFilePointer() + size + (size & 1);
                String cid = new String(id, StandardCharsets.US_ASCII);
                if (cid.equals("fmt ")) {
                    in.skipBytes(8);
                    byteRate = Integer.reverseBytes(in.readInt());
                } else if (cid.equals("data")) {
                    dataSize = size;
                } else if (cid.equals("LIST")) {
                    byte[] body = new byte[(int) size];
                    in.readFully(body);
                    for (int p = 4; p + 8 <= body.length; ) {
                        String key = new String(body, p, 4, StandardCharsets.US_ASCII);
                        int len = (body[p + 4] & 0xff) | (body[p + 5] & 0xff) << 8 | (body[p + 6] & 0xff) << 16 | (body[p + 7] & 0xff) << 24;
                        String value = new String(body, p + 8, Math.min(len, body.length - p - 8), StandardCharsets.UTF_8);
                        tags.put(key, value.replace("\0", "").trim());
                        p += 8 + len + (len & 1);
                    }
                }
                in.seek(next);
            }
            return byteRate > 0 ? (int) Math.max(1, dataSize / byteRate) : 0;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static String md5(String s) throws IOException {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static JsonElement str(Object v) {
        return v instanceof Number ? JsonElementKt.JsonPrimitive((Number) v) : JsonElementKt.JsonPrimitive(String.valueOf(v));
    }

    private static JsonObject obj(Object... kv) {
        Map<String, JsonElement> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : str(kv[i + 1]));
        return new JsonObject(m);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void answer(HttpExchange ex, JsonObject content) throws IOException {
        Map<String, JsonElement> m = new LinkedHashMap<>();
        boolean failed = content.containsKey("error");
        m.put("status", str(failed ? "failed" : "ok"));
        m.put("version", str("1.16.1"));
        m.put("type", str("standin"));
        m.put("serverVersion", str("0.1"));
        m.putAll(content);
        String json = obj("subsonic-response", new JsonObject(m)).toString();
        send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject error(int code, String message) {
        return obj("error", obj("code", code, "message", message));
    }

    @Override
    protected void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            int rest = path.indexOf("/rest/");
            if (rest < 0) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String call = path.substring(rest + 6);
            if (!user.equals(q.get("u")) || q.get("s") == null || !md5(password + q.get("s")).equals(q.get("t"))) {
                answer(ex, error(40, "Wrong username or password"));
                return;
            }
            List<Track> all = tracks();
            // albums in order of artist, then name
            TreeMap<String, List<Track>> albums = new TreeMap<>();
            for (Track t : all) albums.computeIfAbsent(t.artist + "\u0000" + t.album, k -> new ArrayList<>()).add(t);
            switch (call) {
                case "ping.view":
                    answer(ex, obj());
                    return;
                case "getAlbumList2.view": {
                    int size = Integer.parseInt(q.getOrDefault("size", "10"));
                    int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
                    List<JsonElement> list = new ArrayList<>();
                    int i = 0;
                    for (Map.Entry<String, List<Track>> e : albums.entrySet()) {
                        if (i >= offset && list.size() < size) {
                            Track first = e.getValue().get(0);
                            list.add(obj("id", e.getKey().replace('\u0000', '|'), "name", first.album, "artist", first.artist, "songCount", e.getValue().size()));
                        }
                        i++;
                    }
                    answer(ex, obj("albumList2", obj("album", new JsonArray(list))));
                    return;
                }
                case "getAlbum.view": {
                    List<Track> songs = albums.get(q.getOrDefault("id", "").replace('|', '\u0000'));
                    if (songs == null) {
                        answer(ex, error(70, "Album not found"));
                        return;
                    }
                    List<JsonElement> list = new ArrayList<>();
                    for (Track t : songs) {
                        list.add(obj("id", t.id, "title", t.title, "artist", t.artist, "album", t.album, "duration", t.seconds,
                                "size", t.file.length(), "suffix", "wav", "contentType", "audio/x-wav"));
                    }
                    answer(ex, obj("album", obj("id", q.get("id"), "name", songs.get(0).album, "artist", songs.get(0).artist, "song", new JsonArray(list))));
                    return;
                }
                case "stream.view":
                case "download.view": {
                    for (Track t : all) {
                        if (t.id.equals(q.get("id"))) {
                            StandInFiles.sendFile(ex, t.file, "audio/x-wav");
                            return;
                        }
                    }
                    answer(ex, error(70, "Song not found"));
                    return;
                }
                case "getCoverArt.view":
                    answer(ex, error(70, "Cover art not found"));
                    return;
                default:
                    answer(ex, error(0, "Unknown call " + call));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }
}
