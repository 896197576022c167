/*
 * Builds and sends requests to chat-completion HTTP APIs over OkHttp, and reads back the replies.
 * chat turns an AiConfig, a message history and tool specs into a JSON body, posts it to a
 * normalized /chat/completions URL and returns an LlmResponse. listModels fetches a /models
 * listing and keeps the ids. buildHeaders supplies the Authorization and provider headers for both
 * calls. Replies are read line by line through a StreamingChatParser when a chunk callback is
 * given, otherwise parsed as one JSON document by parseChatResponse, and parse failures there give
 * empty results rather than exceptions.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonPrimitive;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ChatApiClient {
   /**
    * Random per class load, so every request made through this loaded class carries the same value
    * in x-opencode-session.
    */
   public static final String sessionId;
   /**
    * Matches a URL ending in /v plus digits, such as /v2 or /v10, so a URL that already names a
    * version is not given an extra /v1.
    */
   public static final Regex VERSION_PATTERN;
   public final AppHttpClient httpClient;
   public final kotlin.jvm.functions.Function0 settingsStore;
   public final kotlin.jvm.functions.Function0 cacheStore;
   public final StringSupplier reasoningEffortSupplier;

   static {
      String var0 = UUID.randomUUID().toString();
      sessionId = var0;
      VERSION_PATTERN = new Regex("/v\\d+$");
   }

   public ChatApiClient(AppHttpClient httpClient, kotlin.jvm.functions.Function0 settingsStore, kotlin.jvm.functions.Function0 cacheStore, StringSupplier reasoningEffortSupplier) {
      this.httpClient = httpClient;
      this.settingsStore = settingsStore;
      this.cacheStore = cacheStore;
      this.reasoningEffortSupplier = reasoningEffortSupplier;
   }

   /**
    * Headers keep insertion order. Authorization is built from the "Bearer " text and the API key.
    * Content-Type is added only when jsonContent is true. The session header is added only when
    * provider equals opencodego exactly, which is case-sensitive, unlike the provider switch in
    * chat.
    */
   public static LinkedHashMap buildHeaders(AiConfig request, boolean jsonContent) {
      Pair[] pairs = new Pair[1];
      String bearer = BoolHashMixer.prefix("Bearer ", request.apiKey);
      pairs[0] = new Pair("Authorization", bearer);
      LinkedHashMap headers = new LinkedHashMap<>(MapsKt.mapCapacity(1));
      MapsKt.putAll(headers, pairs);
      if (jsonContent) {
         headers.put("Content-Type", "application/json");
      }

      if (Intrinsics.areEqual(request.provider, "opencodego")) {
         headers.put("x-opencode-session", sessionId);
      }

      return headers;
   }

   /**
    * Returns the id of each element of the data array, in order. Input that does not parse as a
    * JSON object, or that has no data array, yields the empty list. Elements that are not objects,
    * lack id or hold JSON null are skipped, and a numeric id is kept as its text:
    * {"data":[{"id":"a"},{},{"id":7}]} gives [a, 7].
    */
   public static List parseModelIds(String jsonStr) {
      Object root;
      try {
         // A syntax error or a non-object root both end up as a Result.Failure, which the next
         // step turns into null.
         root = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(jsonStr));
      } catch (Throwable e) {
         root = new Result.Failure(e);
      }

      JsonObject rootObj = (JsonObject) (root instanceof Result.Failure ? null : root);
      List result = EmptyList.INSTANCE;
      if (rootObj == null) {
         return result;
      }

      Object data = rootObj.get("data");
      JsonArray dataArray = data instanceof JsonArray ? (JsonArray) data : null;
      if (dataArray != null) {
         ArrayList ids = new ArrayList<>();
         result = ids;
         for (JsonElement element : (List<JsonElement>) dataArray) {
            JsonObject item = element instanceof JsonObject ? (JsonObject) element : null;
            JsonElement idElement;
            JsonPrimitive idPrimitive;
            String id;
            if (item != null && (idElement = (JsonElement) item.get("id")) != null && !((idPrimitive = JsonElementKt.getJsonPrimitive(idElement)) instanceof JsonNull)) {
               id = idPrimitive.getContent();
            } else {
               id = null;
            }

            if (id != null) {
               ids.add(id);
            }
         }
      }

      return result;
   }

   /**
    * Reads only the first choice of a non-streamed completion. A missing or wrongly typed root,
    * choices array, first choice or message each returns a default LlmResponse. Text comes from
    * content, reasoning prefers reasoning_content over reasoning, and absent strings become empty.
    */
   public static LlmResponse parseChatResponse(String jsonStr) {
      Object root;
      try {
         root = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(jsonStr));
      } catch (Throwable e) {
         root = new Result.Failure(e);
      }

      JsonObject rootObj = (JsonObject) (root instanceof Result.Failure ? null : root);
      if (rootObj == null) {
         return new LlmResponse();
      }

      Object choicesEl = rootObj.get("choices");
      JsonArray choices = choicesEl instanceof JsonArray ? (JsonArray) choicesEl : null;
      if (choices == null) {
         return new LlmResponse();
      }

      Object firstChoiceEl = CollectionsKt.firstOrNull((List) choices);
      JsonObject firstChoice = firstChoiceEl instanceof JsonObject ? (JsonObject) firstChoiceEl : null;
      if (firstChoice == null) {
         return new LlmResponse();
      }

      Object messageEl = firstChoice.get("message");
      JsonObject message = messageEl instanceof JsonObject ? (JsonObject) messageEl : null;
      if (message == null) {
         return new LlmResponse();
      }

      Object toolCallsEl = message.get("tool_calls");
      JsonArray toolCallsArr = toolCallsEl instanceof JsonArray ? (JsonArray) toolCallsEl : null;
      String defaultFinishReason = "";
      List toolCallsParsed;
      if (toolCallsArr != null) {
         ArrayList parsed = new ArrayList<>();
         toolCallsParsed = parsed;
         // Non-object entries are dropped. Each kept tool call defaults its type to function and a
         // missing id, name or arguments to the empty string.
         for (JsonElement element : (List<JsonElement>) toolCallsArr) {
            JsonObject tc = element instanceof JsonObject ? (JsonObject) element : null;
            ToolCall toolCall;
            if (tc == null) {
               toolCall = null;
            } else {
               String type = "function";
               Object functionEl = tc.get("function");
               JsonObject function = functionEl instanceof JsonObject ? (JsonObject) functionEl : null;
               String id = getStringField(tc, "id");
               if (id == null) {
                  id = "";
               }

               String typeField = getStringField(tc, "type");
               if (typeField != null) {
                  type = typeField;
               }

               String name = function != null ? getStringField(function, "name") : null;
               if (name == null) {
                  name = "";
               }

               String arguments = function != null ? getStringField(function, "arguments") : null;
               if (arguments == null) {
                  arguments = "";
               }

               toolCall = new ToolCall(id, type, name, arguments);
            }

            if (toolCall != null) {
               parsed.add(toolCall);
            }
         }
      } else {
         toolCallsParsed = EmptyList.INSTANCE;
      }

      // getStringField ignores non-string values, so a null or numeric content becomes the empty
      // string.
      String content = getStringField(message, "content");
      if (content == null) {
         content = "";
      }

      String reasoning = getStringField(message, "reasoning_content");
      if (reasoning == null) {
         reasoning = getStringField(message, "reasoning");
         if (reasoning == null) {
            reasoning = "";
         }
      }

      // A missing or non-string finish_reason becomes the empty string.
      String finishReasonField = getStringField(firstChoice, "finish_reason");
      String finishReason = finishReasonField != null ? finishReasonField : defaultFinishReason;
      return new LlmResponse(content, reasoning, toolCallsParsed, finishReason);
   }

   /**
    * Returns the text under key only when it is a JSON string. An absent key, JSON null, a number,
    * a boolean, an object or an array all give null, so {"n":1} read for key n gives null.
    */
   public static String getStringField(JsonObject obj, String key) {
      Object value = obj.get(key);
      JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
      if (primitive != null) {
         if (!primitive.isString()) {
            primitive = null;
         }

         if (primitive != null) {
            return primitive.getContent();
         }
      }

      return null;
   }

   /**
    * Sends one chat completion request and blocks until the whole response has been read. A
    * non-null onChunk both turns on streaming in the body and selects the streamed result; without
    * it the body is parsed as a single JSON object. A non-2xx status throws ApiException, quoting
    * the status and at most 500 characters of the body.
    */
   public final LlmResponse chat(AiConfig request, List messages, List tools, Function1 onChunk) throws java.io.IOException {
      // Normalize the base URL to the chat completions endpoint
      String actualUrl = StringsKt.trimEnd(request.apiUrl, new char[]{'/'});
      if (!StringsKt.endsWith(actualUrl, "/chat/completions", true)) {
         if (StringsKt.endsWith(actualUrl, "/v1", true)) {
            actualUrl = actualUrl + "/chat/completions";
         } else if (StringsKt.endsWith(actualUrl, "/v1/", true)) {
            actualUrl = actualUrl + "chat/completions";
         } else if (VERSION_PATTERN.toPattern().matcher(actualUrl).find()) {
            actualUrl = actualUrl + "/chat/completions";
         } else {
            actualUrl = actualUrl + "/v1/chat/completions";
         }
      }

      boolean streaming = onChunk != null;
      // The supplier is read once per call, even when the request sets its own effort.
      String effort = (String) this.reasoningEffortSupplier.get();
      String responseFormat = request.responseFormat;
      String reasoningEffort = request.reasoningEffort;
      String model = request.model;
      ArrayList messagesList = new ArrayList<>();
      for (AiReply reply : (List<AiReply>) messages) {
         JsonObjectBuilder messageBuilder = new JsonObjectBuilder();
         String role = reply.role;
         List toolCalls = reply.toolCalls;
         String content = reply.content;
         messageBuilder.put("role", JsonElementKt.JsonPrimitive(role));
         // An assistant turn with tool calls is sent with both its content and its tool_calls,
         // each nested as id, type and function{name, arguments}. Tool messages carry
         // tool_call_id, which is empty when unset.
         if (Intrinsics.areEqual(role, "assistant") && toolCalls != null && !toolCalls.isEmpty()) {
            messageBuilder.put("content", JsonElementKt.JsonPrimitive(content));
            ArrayList toolCallsList = new ArrayList<>();
            for (ToolCall toolCall : (List<ToolCall>) toolCalls) {
               LinkedHashMap tcMap = new LinkedHashMap<>();
               BoolHashMixer.putString(toolCall.id, tcMap, "id");
               BoolHashMixer.putString(toolCall.type, tcMap, "type");
               LinkedHashMap funcMap = new LinkedHashMap<>();
               BoolHashMixer.putString(toolCall.name, funcMap, "name");
               BoolHashMixer.putString(toolCall.arguments, funcMap, "arguments");
               tcMap.put("function", new JsonObject(funcMap));
               toolCallsList.add(new JsonObject(tcMap));
            }

            messageBuilder.put("tool_calls", new JsonArray(toolCallsList));
         } else if (Intrinsics.areEqual(role, "tool")) {
            String toolCallId = reply.toolCallId;
            if (toolCallId == null) {
               toolCallId = "";
            }

            messageBuilder.put("tool_call_id", JsonElementKt.JsonPrimitive(toolCallId));
            messageBuilder.put("content", JsonElementKt.JsonPrimitive(content));
         } else {
            messageBuilder.put("content", JsonElementKt.JsonPrimitive(content));
         }

         messagesList.add(messageBuilder.build());
      }

      JsonArray messagesArr = new JsonArray(messagesList);
      JsonObjectBuilder bodyBuilder = new JsonObjectBuilder();
      bodyBuilder.put("model", JsonElementKt.JsonPrimitive(model));
      bodyBuilder.put("messages", messagesArr);
      if (streaming) {
         bodyBuilder.put("stream", JsonElementKt.JsonPrimitive(Boolean.TRUE));
      }

      // Temperature is sent only when the request's own effort is empty or disabled. This test
      // runs before the supplier fallback below, so an effort that comes only from the supplier
      // still leaves temperature in the body.
      if (reasoningEffort.length() <= 0 || reasoningEffort.equals("disabled")) {
         bodyBuilder.put("temperature", JsonElementKt.JsonPrimitive(request.temperature));
      }

      // max_completion_tokens is sent if positive, otherwise max_tokens if positive. Otherwise
      // max_tokens defaults to 8192 when the lower-cased model contains deepseek (for example
      // DeepSeek-Chat) and to 65536 in every other case. So max_tokens is always present unless
      // max_completion_tokens is.
      int maxCompletionTokens = request.maxCompletionTokens;
      if (maxCompletionTokens > 0) {
         bodyBuilder.put("max_completion_tokens", JsonElementKt.JsonPrimitive(maxCompletionTokens));
      } else {
         int maxTokens = request.maxTokens;
         if (maxTokens > 0) {
            bodyBuilder.put("max_tokens", JsonElementKt.JsonPrimitive(maxTokens));
         } else {
            String lowerModel = model.toLowerCase(Locale.ROOT);
            bodyBuilder.put("max_tokens", JsonElementKt.JsonPrimitive(StringsKt.contains(lowerModel, "deepseek", false) ? 8192 : 65536));
         }
      }

      double topP = request.topP;
      // top_p is sent only when strictly between 0 and 1, so both 0 and 1.0 are omitted. The
      // penalties below are omitted only when exactly zero.
      if (topP > 0.0D && topP < 1.0D) {
         bodyBuilder.put("top_p", JsonElementKt.JsonPrimitive(topP));
      }

      double frequencyPenalty = request.frequencyPenalty;
      if (frequencyPenalty != 0.0D) {
         bodyBuilder.put("frequency_penalty", JsonElementKt.JsonPrimitive(frequencyPenalty));
      }

      double presencePenalty = request.presencePenalty;
      if (presencePenalty != 0.0D) {
         bodyBuilder.put("presence_penalty", JsonElementKt.JsonPrimitive(presencePenalty));
      }

      // A format such as json_object becomes {"type":"json_object"}; an empty value or text sends
      // nothing.
      if (responseFormat.length() > 0 && !responseFormat.equals("text")) {
         LinkedHashMap formatMap = new LinkedHashMap<>();
         BoolHashMixer.putString(responseFormat, formatMap, "type");
         bodyBuilder.put("response_format", new JsonObject(formatMap));
      }

      // Fall back to the configured effort when the request has none
      if (reasoningEffort.length() == 0) {
         // A supplier value that is empty, disabled or auto leaves the effort empty, which skips
         // reasoning_effort entirely.
         reasoningEffort = effort.length() <= 0 || effort.equals("disabled") || effort.equals("auto") ? "" : effort;
      }

      // reasoning_effort is added for only three providers, matched case-insensitively: nvidia
      // when the model contains deepseek-ai/, moonshot, and deepseek. The switch narrows by string
      // hash and each case confirms with equals, so any other provider never receives it.
      if (reasoningEffort.length() > 0 && !reasoningEffort.equals("disabled") && !reasoningEffort.equals("auto")) {
         String provider = request.provider.toLowerCase(Locale.ROOT);
         switch (provider.hashCode()) {
            case -1033557701:
               if (provider.equals("nvidia") && StringsKt.contains(model, "deepseek-ai/", true)) {
                  bodyBuilder.put("reasoning_effort", JsonElementKt.JsonPrimitive(reasoningEffort));
               }
               break;
            case -295588485:
               if (provider.equals("moonshot")) {
                  bodyBuilder.put("reasoning_effort", JsonElementKt.JsonPrimitive(reasoningEffort));
               }
               break;
            case 629437796:
               if (provider.equals("deepseek")) {
                  bodyBuilder.put("reasoning_effort", JsonElementKt.JsonPrimitive(reasoningEffort));
               }
         }
      }

      // Each tool becomes {type, function{name, description, parameters}}. Its parameters are
      // always of type object, with a required array that may be empty. A property gets a
      // description only when that text is non-empty, and an enum only when it has values.
      if (tools != null && !tools.isEmpty()) {
         ArrayList toolsArr = new ArrayList<>();
         for (ToolSpec spec : (List<ToolSpec>) tools) {
            LinkedHashMap specMap = new LinkedHashMap<>();
            BoolHashMixer.putString(spec.type, specMap, "type");
            LinkedHashMap funcMap = new LinkedHashMap<>();
            BoolHashMixer.putString(spec.name, funcMap, "name");
            BoolHashMixer.putString(spec.description, funcMap, "description");
            LinkedHashMap paramsMap = new LinkedHashMap<>();
            BoolHashMixer.putString("object", paramsMap, "type");
            Map propsMap = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) (Set) spec.parameters.entrySet()) {
               String key = (String) entry.getKey();
               ParamSpec param = (ParamSpec) entry.getValue();
               LinkedHashMap propMap = new LinkedHashMap<>();
               String type = param.type;
               List enumValues = param.enumValues;
               String description = param.description;
               BoolHashMixer.putString(type, propMap, "type");
               if (description.length() > 0) {
                  BoolHashMixer.putString(description, propMap, "description");
               }

               if (!enumValues.isEmpty()) {
                  ArrayList enumList = new ArrayList<>();
                  Iterator iterator = enumValues.iterator();
                  while (iterator.hasNext()) {
                     enumList.add(JsonElementKt.JsonPrimitive((String) iterator.next()));
                  }

                  propMap.put("enum", new JsonArray(enumList));
               }

               propsMap.put(key, new JsonObject(propMap));
            }

            paramsMap.put("properties", new JsonObject(propsMap));
            ArrayList required = new ArrayList<>();
            Iterator iterator = spec.required.iterator();
            while (iterator.hasNext()) {
               required.add(JsonElementKt.JsonPrimitive((String) iterator.next()));
            }

            paramsMap.put("required", new JsonArray(required));
            funcMap.put("parameters", new JsonObject(paramsMap));
            specMap.put("function", new JsonObject(funcMap));
            toolsArr.add(new JsonObject(specMap));
         }

         bodyBuilder.put("tools", new JsonArray(toolsArr));
      }

      JsonObject payload = bodyBuilder.build();
      String payloadJson = Json.Default.encodeToString(JsonElement.Companion.serializer(), payload);
      // The parser is handed to onDelta together with onChunk. After the read loop, the parser's
      // content, reasoning, toolCalls and finishReason are what the streamed result is built from.
      StreamingChatParser parser = new StreamingChatParser();
      LinkedHashMap headers = buildHeaders(request, true);
      LambdaDispatcher onDelta = new LambdaDispatcher(parser, onChunk, (byte) 24);
      String contentType = null;
      // Content-Type is taken out of the header map to type the request body, then skipped when
      // the headers are copied, so it is not set twice. An unparseable value leaves the body
      // without a media type.
      for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
         if (StringsKt.equals((String) entry.getKey(), "Content-Type", true)) {
            contentType = (String) entry.getValue();
            break;
         }
      }

      Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.url(actualUrl);
      MediaType mediaType;
      if (contentType != null) {
         try {
            mediaType = MediaType.get(contentType);
         } catch (IllegalArgumentException e) {
            mediaType = null;
         }
      } else {
         mediaType = null;
      }

      requestBuilder.method("POST", RequestBody.create(payloadJson, mediaType));
      for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
         String key = (String) entry.getKey();
         String value = (String) entry.getValue();
         if (!StringsKt.equals(key, "Content-Type", true)) {
            requestBuilder.addHeader(key, value);
         }
      }

      Request httpRequest = requestBuilder.build();
      OkHttpClient engine = this.httpClient.engine;
      Response response = engine.newCall(httpRequest).execute();
      int code = response.code();
      HttpResult result;
      try {
         ResponseBody responseBody = response.body();
         BufferedSource source;
         if (responseBody != null && (source = responseBody.source()) != null) {
            // A success body is read line by line. Each line is passed to onDelta as it arrives
            // and is also kept, newline-terminated, for the fallback parse. An error body is read
            // in one piece.
            if (200 <= code && code < 300) {
               StringBuilder bodyBuf = new StringBuilder();
               while (true) {
                  String line = source.readUtf8Line();
                  if (line == null) {
                     result = new HttpResult(code, bodyBuf.toString());
                     break;
                  }

                  bodyBuf.append(line);
                  bodyBuf.append('\n');
                  onDelta.invoke(line);
               }
            } else {
               result = new HttpResult(code, source.readUtf8());
            }
         } else {
            result = new HttpResult(code, "");
         }
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CloseableKt.closeFinally(response, e);
         }
      }

      response.close();
      String responseText = result.body;
      int statusCode = result.code;
      if (200 > statusCode || statusCode >= 300) {
         throw new ApiException("API 请求失败 (" + statusCode + "): " + (responseText.length() > 500 ? responseText.substring(0, 500) : responseText));
      }

      LlmResponse reply = null;
      if (onChunk != null) {
         // Prefer the streamed result; fall back to parsing the whole body
         String partialContent = parser.content.toString();
         String partialReasoning = parser.reasoning.toString();
         Set entries = parser.toolCalls.entrySet();
         // The streamed tool calls are put in order by sorting the parser's map entries with
         // EntryKeyComparator. Every one of them gets type function, whatever the stream said.
         Iterable sortedEntries = CollectionsKt.sortedWith((Iterable) entries, new EntryKeyComparator((byte) 28));
         ArrayList toolCallsBuilt = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedEntries, 10));
         for (Map.Entry entry : (Iterable<Map.Entry>) sortedEntries) {
            ToolCallBuilder builder = (ToolCallBuilder) entry.getValue();
            toolCallsBuilt.add(new ToolCall(builder.id, "function", builder.name, builder.arguments.toString()));
         }

         String finishReason = parser.finishReason;
         LlmResponse streamed = new LlmResponse(partialContent, partialReasoning, toolCallsBuilt, finishReason);
         // A stream that produced only reasoning, with no content and no tool call, falls back to
         // parseChatResponse over the collected lines. That gives a default LlmResponse when those
         // lines are not one JSON object.
         if (partialContent.length() > 0 || !toolCallsBuilt.isEmpty()) {
            reply = streamed;
         }

         if (reply == null) {
            reply = parseChatResponse(responseText);
         }
      } else {
         reply = parseChatResponse(responseText);
      }

      return reply;
   }

   public final List listModels(AiConfig request) {
      EmptyList defaultModels = EmptyList.INSTANCE;
      Object fallback = defaultModels;
      String url = request.apiUrl;
      Object outcome;
      try {
         if (StringsKt.isBlank(url)) {
            return defaultModels;
         }

         AppHttpClient client = this.httpClient;
         String resolvedUrl = StringsKt.trimEnd(url, new char[]{'/'});
         if (!StringsKt.endsWith(resolvedUrl, "/models", true)) {
            if (!StringsKt.endsWith(resolvedUrl, "/v1", true) && !VERSION_PATTERN.toPattern().matcher(resolvedUrl).find()) {
               resolvedUrl = resolvedUrl + "/v1/models";
            } else {
               resolvedUrl = resolvedUrl + "/models";
            }
         }

         HttpResult result = client.executeRequest(resolvedUrl, buildHeaders(request, false));
         int code = result.code;
         if (200 > code || code >= 300) {
            return defaultModels;
         }

         outcome = parseModelIds(result.body);
      } catch (Throwable e) {
         outcome = new Result.Failure(e);
      }

      return (List) (!(outcome instanceof Result.Failure) ? outcome : fallback);
   }
}
