/*
 * Lenient readers that pull typed values out of a JsonObject by key. They fall back to 0, an empty
 * list or null when the key is missing or holds the wrong kind of element. Each reader looks up
 * the key, checks the element's type with instanceof, then converts the primitive's text content,
 * so quoted and unquoted numbers are treated alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class JsonFieldReaders {
    /**
     * Shared Json instance built from the default configuration, with extra settings applied by
     * the ErrorUpdater callback.
     */
    public static final Json lazyReader = JsonKt.Json(Json.Default, (Function1) new ErrorUpdater((byte) 2));

    /**
     * A missing key, an array, an object or text the parser rejects all give 0, so a stored 0 and
     * an unreadable value cannot be told apart. Both 42 and "42" give 42.
     */
    public static final int getIntField(JsonObject diagnosis, String key) {
        Object jsonElement = diagnosis.get(key);
        JsonPrimitive jsonPrimitive = jsonElement instanceof JsonPrimitive ? (JsonPrimitive) jsonElement : null;
        if (jsonPrimitive != null) {
            String content = jsonPrimitive.getContent();
            Integer num = content != null ? IntParser.toIntOrNull(10, content) : null;
            if (num != null) {
                return num.intValue();
            }
        }
        return 0;
    }

    /**
     * Same fallbacks as the int reader, but the content is parsed as a long.
     */
    public static final long getLongField(JsonObject diagnosis, String key) {
        Object jsonElement = diagnosis.get(key);
        JsonPrimitive jsonPrimitive = jsonElement instanceof JsonPrimitive ? (JsonPrimitive) jsonElement : null;
        if (jsonPrimitive != null) {
            String content = jsonPrimitive.getContent();
            Long l = content != null ? IntParser.toLongOrNull(content) : null;
            if (l != null) {
                return l.longValue();
            }
        }
        return 0L;
    }

    /**
     * Non-object entries are dropped, so [{"a":1}, 3, {"b":2}] yields two objects. A missing key
     * or a non-array value yields the shared empty list.
     */
    public static final List getListField(JsonObject diagnosis, String key) {
        Object jsonElement = diagnosis.get(key);
        JsonArray jsonArray = jsonElement instanceof JsonArray ? (JsonArray) jsonElement : null;
        if (jsonArray != null) {
            ArrayList arrayList = new ArrayList();
            for (JsonElement jsonElement2 : (List<JsonElement>) jsonArray) {
                JsonObject diagnosis2 = jsonElement2 instanceof JsonObject ? (JsonObject) jsonElement2 : null;
                if (diagnosis2 != null) {
                    arrayList.add(diagnosis2);
                }
            }
            return arrayList;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * A JSON null gives null. The quoted string "null" comes back as the text null, because string
     * primitives skip the check. Numbers and booleans come back as their text.
     */
    public static final String getStringOrNull(JsonObject diagnosis, String key) {
        Object jsonElement = diagnosis.get(key);
        JsonPrimitive jsonPrimitive = jsonElement instanceof JsonPrimitive ? (JsonPrimitive) jsonElement : null;
        if (jsonPrimitive != null) {
            boolean isString = jsonPrimitive.isString();
            String content = jsonPrimitive.getContent();
            if (isString) {
                return content;
            }
            if (!Intrinsics.areEqual(content, "null")) {
                return content;
            }
            return null;
        }
        return null;
    }

    /**
     * Unlike getStringOrNull, this also maps the quoted string "null" to null, because it compares
     * the content without checking isString.
     */
    public static final String getNullableStringField(JsonObject diagnosis, String key) {
        Object jsonElement = diagnosis.get(key);
        JsonPrimitive jsonPrimitive = jsonElement instanceof JsonPrimitive ? (JsonPrimitive) jsonElement : null;
        if (jsonPrimitive != null) {
            if (Intrinsics.areEqual(jsonPrimitive.getContent(), "null")) {
                jsonPrimitive = null;
            }
            if (jsonPrimitive != null) {
                return jsonPrimitive.getContent();
            }
            return null;
        }
        return null;
    }
}
