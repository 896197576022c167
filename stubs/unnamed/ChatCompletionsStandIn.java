package unnamed;

// Stand-in for OUTSIDE code: a plain OpenAI-compatible chat-completions server on 127.0.0.1 (an
// ephemeral port), the host the assistant's base URL, model and key settings point at. It serves
// POST /v1/chat/completions (streamed "data:" lines ending in "data: [DONE]" when the request asks
// "stream", else plain JSON) and GET /v1/models, and answers from the request alone:
// - the last message is a tool result: a short reply that quotes the result's "message" (or text);
// - a user message naming what one of the offered tools does (its name, or words of its description):
//   a call of that tool, arguments taken from the message (quoted text for strings, numbers or
//   key=value for integers, a named enum value);
// - a request without tools whose system message shows an example JSON array of records with a
//   "content" field: such an array, one record per "user: …" line quoted in the last message;
// - else a short reply echoing what was asked.
// A request without "Authorization: Bearer <key>" gets 401, as such servers answer.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ChatCompletionsStandIn implements Closeable {
    private static final Pattern QUOTED = Pattern.compile("[「“\"']([^」”\"']+)[」”\"']");
    private static final Pattern NUMBER = Pattern.compile("-?\\d+");
    private static final Pattern RECORDS = Pattern.compile("\\[\\s*\\{[^\\[\\]]*\\}\\s*\\]");
    private static final String[] MODELS = {"stand-in-chat", "stand-in-chat-mini"};

    private final HttpServer server;
    private final AtomicInteger callIds = new AtomicInteger();
    /** The bodies of the chat requests received, oldest first. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public ChatCompletionsStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL a configuration takes, e.g. http://127.0.0.1:PORT/v1 */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).trim().isEmpty()) {
                send(exchange, 401, "application/json", "{\"error\":{\"message\":\"missing API key\",\"type\":\"invalid_request_error\"}}");
            } else if (exchange.getRequestMethod().equals("GET") && path.endsWith("/v1/models")) {
                List<JsonElement> data = new ArrayList<>();
                for (String id : MODELS) data.add(object("id", id, "object", "model", "owned_by", "stand-in"));
                send(exchange, 200, "application/json", object("object", "list", "data", new JsonArray(data)).toString());
            } else if (exchange.getRequestMethod().equals("POST") && path.endsWith("/v1/chat/completions")) {
                String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                requests.add(body);
                complete(exchange, (JsonObject) Json.Default.parseToJsonElement(body));
            } else {
                send(exchange, 404, "application/json", "{\"error\":{\"message\":\"not found\"}}");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", object("error", object("message", String.valueOf(e.getMessage()))).toString());
        }
    }

    private void complete(HttpExchange exchange, JsonObject request) throws IOException {
        String model = text(request.get("model"));
        JsonArray messages = (JsonArray) request.get("messages");
        JsonObject last = (JsonObject) messages.get(messages.size() - 1);
        String role = text(last.get("role"));
        String content = text(last.get("content"));
        String reply = null;
        JsonObject call = null;
        if (role.equals("tool")) {
            reply = "好的，" + summary(content);
        } else {
            JsonObject tool = role.equals("user") ? chooseTool(request.get("tools"), content) : null;
            if (tool != null) call = callOf(tool, content);
            else if ((reply = records(request, messages, content)) == null) reply = "你说的是：" + content;
        }
        boolean stream = request.get("stream") instanceof JsonPrimitive && text(request.get("stream")).equals("true");
        String finish = call != null ? "tool_calls" : "stop";
        if (!stream) {
            Map<String, JsonElement> message = new LinkedHashMap<>();
            message.put("role", JsonElementKt.JsonPrimitive("assistant"));
            message.put("content", JsonElementKt.JsonPrimitive(reply == null ? "" : reply));
            if (call != null) message.put("tool_calls", new JsonArray(List.of(call)));
            JsonObject choice = object("index", 0, "message", new JsonObject(message), "finish_reason", finish);
            send(exchange, 200, "application/json", object("id", "chatcmpl-" + callIds.incrementAndGet(), "object", "chat.completion",
                    "model", model, "choices", new JsonArray(List.of(choice))).toString());
            return;
        }
        StringBuilder out = new StringBuilder();
        if (reply != null) {
            for (int i = 0; i < reply.length(); i += 4) {
                chunk(out, model, object("content", reply.substring(i, Math.min(reply.length(), i + 4))), null);
            }
        } else {
            // The call comes in two pieces, the second carrying the rest of the arguments.
            JsonObject function = (JsonObject) call.get("function");
            String args = text(function.get("arguments"));
            int half = args.length() / 2;
            chunk(out, model, object("tool_calls", new JsonArray(List.of(object("index", 0, "id", text(call.get("id")), "type", "function",
                    "function", object("name", text(function.get("name")), "arguments", args.substring(0, half)))))), null);
            chunk(out, model, object("tool_calls", new JsonArray(List.of(object("index", 0,
                    "function", object("arguments", args.substring(half)))))), null);
        }
        chunk(out, model, object(), finish);
        out.append("data: [DONE]\n\n");
        send(exchange, 200, "text/event-stream", out.toString());
    }

    /** The offered tool the message names: by its name first, else by most shared words of its description. */
    private static JsonObject chooseTool(JsonElement tools, String message) {
        if (!(tools instanceof JsonArray)) return null;
        String lower = message.toLowerCase();
        JsonObject best = null;
        int bestScore = 0;
        for (JsonElement element : (JsonArray) tools) {
            JsonObject function = (JsonObject) ((JsonObject) element).get("function");
            String name = text(function.get("name"));
            int score = 0;
            if (lower.contains(name.toLowerCase()) || lower.contains(name.toLowerCase().replace('_', ' '))) score = 1000;
            String description = text(function.get("description"));
            for (int i = 0; i + 2 <= description.length(); i++) {
                String pair = description.substring(i, i + 2);
                if (Character.isIdeographic(pair.codePointAt(0)) && Character.isIdeographic(pair.codePointAt(1)) && message.contains(pair)) score++;
            }
            if (score > bestScore) {
                best = function;
                bestScore = score;
            }
        }
        return bestScore >= 2 ? best : null;
    }

    private JsonObject callOf(JsonObject function, String message) {
        JsonObject parameters = function.get("parameters") instanceof JsonObject ? (JsonObject) function.get("parameters") : object();
        JsonObject properties = parameters.get("properties") instanceof JsonObject ? (JsonObject) parameters.get("properties") : object();
        List<String> quoted = new ArrayList<>();
        Matcher q = QUOTED.matcher(message);
        while (q.find()) quoted.add(q.group(1));
        String unquoted = QUOTED.matcher(message).replaceAll(" ");
        List<String> numbers = new ArrayList<>();
        Matcher n = NUMBER.matcher(unquoted);
        while (n.find()) numbers.add(n.group());
        Map<String, JsonElement> args = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> property : properties.entrySet()) {
            String key = property.getKey();
            JsonObject spec = (JsonObject) property.getValue();
            Matcher keyed = Pattern.compile(Pattern.quote(key) + "\\s*[=:：]\\s*([^\\s,，]+)").matcher(message);
            String value = keyed.find() ? keyed.group(1) : null;
            if (value == null && spec.get("enum") instanceof JsonArray) {
                for (JsonElement option : (JsonArray) spec.get("enum")) {
                    if (message.toLowerCase().contains(text(option).toLowerCase())) { value = text(option); break; }
                }
            } else if (value == null && text(spec.get("type")).matches("integer|number")) {
                if (!numbers.isEmpty()) value = numbers.remove(0);
            } else if (value == null && spec.get("enum") == null && !quoted.isEmpty()) {
                value = quoted.remove(0);
            }
            if (value == null) continue;
            args.put(key, text(spec.get("type")).matches("integer|number") && NUMBER.matcher(value).matches()
                    ? JsonElementKt.JsonPrimitive(Long.parseLong(value)) : JsonElementKt.JsonPrimitive(value));
        }
        return object("id", "call_" + callIds.incrementAndGet(), "type", "function",
                "function", object("name", text(function.get("name")), "arguments", new JsonObject(args).toString()));
    }

    /**
     * A request that offers no tools and whose system message shows the JSON array of records it
     * wants (an example such as [{"id":"…","content":"…"}]): one record per quoted user line of the
     * last message ("user: …"), its "content" the line's text, the example's other fields left out.
     * Null when the request asks for no such array.
     */
    private static String records(JsonObject request, JsonArray messages, String content) {
        if (request.get("tools") instanceof JsonArray) return null;
        String system = text(((JsonObject) messages.get(0)).get("role")).equals("system") ? text(((JsonObject) messages.get(0)).get("content")) : "";
        Matcher example = RECORDS.matcher(system);
        if (!example.find() || !example.group().contains("\"content\"")) return null;
        List<JsonElement> records = new ArrayList<>();
        for (String line : content.split("\n")) {
            if (line.startsWith("user:") && !line.substring(5).isBlank()) records.add(object("content", line.substring(5).trim()));
        }
        return new JsonArray(records).toString();
    }

    /** A tool result in a few words: its message or error, else the start of its text. */
    private static String summary(String result) {
        try {
            JsonElement element = Json.Default.parseToJsonElement(result);
            if (element instanceof JsonObject) {
                for (String key : new String[]{"message", "error", "content"}) {
                    String value = text(((JsonObject) element).get(key));
                    if (!value.isEmpty()) return value;
                }
            }
        } catch (RuntimeException ignored) {
        }
        return result.length() > 200 ? result.substring(0, 200) : result;
    }

    private static void chunk(StringBuilder out, String model, JsonObject delta, String finish) {
        Map<String, JsonElement> choice = new LinkedHashMap<>();
        choice.put("index", JsonElementKt.JsonPrimitive(0));
        choice.put("delta", delta);
        choice.put("finish_reason", finish == null ? kotlinx.serialization.json.JsonNull.INSTANCE : JsonElementKt.JsonPrimitive(finish));
        out.append("data: ").append(object("object", "chat.completion.chunk", "model", model,
                "choices", new JsonArray(List.of(new JsonObject(choice))))).append("\n\n");
    }

    /** A JSON object of key/value pairs (JSON elements, numbers, or anything else as its text). */
    static JsonObject object(Object... pairs) {
        Map<String, JsonElement> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            map.put((String) pairs[i], value instanceof JsonElement ? (JsonElement) value
                    : value instanceof Number ? JsonElementKt.JsonPrimitive((Number) value) : JsonElementKt.JsonPrimitive(String.valueOf(value)));
        }
        return new JsonObject(map);
    }

    static String text(JsonElement element) {
        return element instanceof JsonPrimitive && !(element instanceof kotlinx.serialization.json.JsonNull) ? ((JsonPrimitive) element).getContent() : "";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
