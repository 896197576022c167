package unnamed;

// Stand-in for OUTSIDE code: a Kuwo-style music source as a plain server on 127.0.0.1 (an ephemeral
// port), answering from the songs it holds (id, name, artist, the formats it has):
// - GET /search?key=K: a JSONP reply, try{jsonp1({"abslist":[{...},{...}]})}catch(e){}, one record
//   per song whose name or artist contains K (ignoring case), with MUSICRID "MUSIC_<id>", SONGNAME,
//   ARTIST and FORMATS ("FLAC|MP3H|MP3128" style);
// - GET /url?rid=ID&br=B: {"code":200,"data":{"url":"http://<this host>/audio/ID.<ext>"}} when song
//   ID has format B (2000kflac, 320kmp3 or 128kmp3), else {"code":404,"msg":"..."};
// - GET /audio/ID.EXT: the song's audio bytes, computed from its id and format.
// A source configured with its address() reaches it; every request is kept in `requests`.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KuwoStandIn implements Closeable {
    /** One song of the source; formats holds the br values it can serve. */
    public static final class Song {
        public final long id;
        public final String name;
        public final String artist;
        public final List<String> formats;

        public Song(long id, String name, String artist, String... formats) {
            this.id = id;
            this.name = name;
            this.artist = artist;
            this.formats = List.of(formats);
        }
    }

    private final HttpServer server;
    private final Map<Long, Song> songs = new LinkedHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public KuwoStandIn(Song... held) throws IOException {
        for (Song song : held) songs.put(song.id, song);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** The audio bytes of song [id] in format [br]: 4096 bytes from the id and the format. */
    public static byte[] audio(long id, String br) {
        byte[] bytes = new byte[4096];
        int seed = (int) (id * 31 + br.hashCode());
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (seed + i * 7);
        return bytes;
    }

    private static String ext(String br) {
        return br.endsWith("flac") ? "flac" : "mp3";
    }

    private static String brOf(String ext, Song song) {
        for (String br : song.formats) if (ext(br).equals(ext)) return br;
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            requests.add(exchange.getRequestMethod() + " " + path + (rawQuery == null ? "" : "?" + URLDecoder.decode(rawQuery, StandardCharsets.UTF_8)));
            Map<String, String> q = query(rawQuery);
            if (path.equals("/search")) {
                String key = q.getOrDefault("key", "").toLowerCase(Locale.ROOT);
                List<String> records = new ArrayList<>();
                for (Song song : songs.values()) {
                    if (key.isEmpty() || !(song.name.toLowerCase(Locale.ROOT).contains(key) || song.artist.toLowerCase(Locale.ROOT).contains(key))) continue;
                    List<String> names = new ArrayList<>();
                    for (String br : song.formats) names.add(br.endsWith("flac") ? "FLAC" : br.startsWith("320") ? "MP3H" : "MP3128");
                    records.add("{\"MUSICRID\":\"MUSIC_" + song.id + "\",\"SONGNAME\":" + quote(song.name) + ",\"ARTIST\":" + quote(song.artist)
                            + ",\"FORMATS\":" + quote(String.join("|", names)) + "}");
                }
                send(exchange, 200, "text/javascript", ("try{jsonp1({\"abslist\":[" + String.join(",", records) + "]})}catch(e){}").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/url")) {
                Song song = songs.get(parseId(q.get("rid")));
                String br = q.getOrDefault("br", "");
                String body = song != null && song.formats.contains(br)
                        ? "{\"code\":200,\"data\":{\"url\":\"http://" + address() + "/audio/" + song.id + "." + ext(br) + "\"}}"
                        : "{\"code\":404,\"msg\":\"no such format\"}";
                send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/audio/")) {
                String file = path.substring("/audio/".length());
                Song song = songs.get(parseId(file.substring(0, Math.max(0, file.indexOf('.')))));
                String br = song == null ? null : brOf(file.substring(file.indexOf('.') + 1), song);
                if (br == null) send(exchange, 404, "text/plain", new byte[0]);
                else send(exchange, 200, "audio/" + ext(br), audio(song.id, br));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    private static long parseId(String s) {
        try {
            return Long.parseLong(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
