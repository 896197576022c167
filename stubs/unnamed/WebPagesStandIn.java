package unnamed;

// Stand-in for OUTSIDE code: the web as the assistant's web tools reach it, as a plain server on
// 127.0.0.1 (an ephemeral port) over the files under its root directory (its data):
// - any site that fetch_web_page and download_file are pointed at: the files by path, with the
//   content type of their extension (html, json, txt, else binary), whole or by byte range; 404
//   for anything else;
// - the two search hosts the program names, reached through its one host setting
//   (HostRedirect.target = address(), which keeps their names in the Host header): mcp.exa.ai
//   (POST, JSON-RPC "tools/call" of web_search_exa: one text block "Title/URL/Text" per page) and
//   html.duckduckgo.com (GET /html/?q=: a result list of result__a links and result__snippet
//   texts). Both search the .html pages for those holding every word of the query (title or
//   text, ignoring case) and answer nothing found when none does.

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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class WebPagesStandIn implements Closeable {
    private static final Pattern TITLE = Pattern.compile("(?is)<title[^>]*>(.*?)</title>");
    private static final Pattern HIDDEN = Pattern.compile("(?is)<(script|style|title)[^>]*>.*?</\\1>");
    private static final Pattern TAG = Pattern.compile("(?s)<[^>]*>");

    private final HttpServer server;
    private final File root;
    /** The requests received, oldest first ("METHOD host path"). */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public WebPagesStandIn(File root) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** host:port of this server, the value of the program's host setting. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** The address of a path on this host, e.g. http://127.0.0.1:PORT/news.html */
    public String url(String path) {
        return "http://" + address() + "/" + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + host + " " + path);
        try {
            if (host.equals("mcp.exa.ai") && exchange.getRequestMethod().equals("POST")) {
                exa(exchange);
            } else if (host.equals("html.duckduckgo.com") && path.startsWith("/html")) {
                duckDuckGo(exchange);
            } else {
                file(exchange, path);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain; charset=utf-8", String.valueOf(e.getMessage()));
        }
    }

    private void file(HttpExchange exchange, String path) throws IOException {
        File file = new File(root, path).getCanonicalFile();
        if (!file.getPath().startsWith(root.getPath() + File.separator) || !file.isFile()) {
            send(exchange, 404, "text/html; charset=utf-8", "<html><head><title>404 Not Found</title></head><body>Not Found</body></html>");
            return;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        String type = name.endsWith(".html") || name.endsWith(".htm") ? "text/html; charset=utf-8"
                : name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".txt") ? "text/plain; charset=utf-8" : "application/octet-stream";
        StandInFiles.sendFile(exchange, file, type);
    }

    /** Exa's MCP endpoint: a JSON-RPC result whose content holds one text block per page found. */
    private void exa(HttpExchange exchange) throws IOException {
        JsonObject request = (JsonObject) Json.Default.parseToJsonElement(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject params = (JsonObject) request.get("params");
        JsonObject arguments = (JsonObject) params.get("arguments");
        if (!"tools/call".equals(ChatCompletionsStandIn.text(request.get("method"))) || !"web_search_exa".equals(ChatCompletionsStandIn.text(params.get("name")))) {
            send(exchange, 400, "application/json", "{\"jsonrpc\":\"2.0\",\"id\":" + request.get("id") + ",\"error\":{\"code\":-32601,\"message\":\"unknown method\"}}");
            return;
        }
        List<JsonElement> content = new ArrayList<>();
        for (String[] page : search(ChatCompletionsStandIn.text(arguments.get("query")))) {
            content.add(ChatCompletionsStandIn.object("type", "text", "text", "Title: " + page[0] + "\nURL: " + page[1] + "\nText: " + page[2]));
        }
        JsonObject result = ChatCompletionsStandIn.object("content", new JsonArray(content));
        send(exchange, 200, "application/json", ChatCompletionsStandIn.object("jsonrpc", "2.0", "id", request.get("id"), "result", result).toString());
    }

    /** DuckDuckGo's HTML page: one result block per page found, its link through /l/?uddg=. */
    private void duckDuckGo(HttpExchange exchange) throws IOException {
        String query = "";
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            if (pair.startsWith("q=")) query = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
        }
        StringBuilder html = new StringBuilder("<html><head><title>" + escape(query) + " at DuckDuckGo</title></head><body>");
        for (String[] page : search(query)) {
            html.append("<div class=\"result\"><h2><a rel=\"nofollow\" class=\"result__a\" href=\"//duckduckgo.com/l/?uddg=")
                    .append(URLEncoder.encode(page[1], StandardCharsets.UTF_8)).append("&amp;rut=0\">").append(escape(page[0]))
                    .append("</a></h2><a class=\"result__snippet\" href=\"#\">")
                    .append(escape(page[2].length() > 160 ? page[2].substring(0, 160) : page[2])).append("</a></div>");
        }
        send(exchange, 200, "text/html; charset=utf-8", html.append("</body></html>").toString());
    }

    /** The .html pages holding every word of the query, by path: title, URL and text of each. */
    private List<String[]> search(String query) throws IOException {
        List<String> words = new ArrayList<>();
        for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) if (!word.isEmpty()) words.add(word);
        List<String[]> found = new ArrayList<>();
        if (words.isEmpty()) return found;
        List<File> pages = new ArrayList<>();
        collect(root, pages);
        pages.sort(null);
        for (File page : pages) {
            String html = new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8);
            Matcher title = TITLE.matcher(html);
            String name = title.find() ? TAG.matcher(title.group(1)).replaceAll("").trim() : page.getName();
            String text = TAG.matcher(HIDDEN.matcher(html).replaceAll(" ")).replaceAll(" ").replaceAll("\\s+", " ").trim();
            String haystack = (name + " " + text).toLowerCase(Locale.ROOT);
            if (words.stream().allMatch(haystack::contains)) {
                found.add(new String[]{name, url(root.toPath().relativize(page.toPath()).toString().replace(File.separatorChar, '/')), text});
            }
        }
        return found;
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) collect(f, out);
            else if (f.getName().toLowerCase(Locale.ROOT).matches(".*\\.html?")) out.add(f);
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
