/*
 * Converts between a JSON array text and a list of MemoryEntry objects. parseNotifications reads
 * each object's fields as strings through getStringValue, drops entries with no usable Id or
 * Content, and fills defaults for the rest. toJson writes entries back under the same keys.
 * Numbers are written as JSON numbers, and the reader gets them back as text, so output from
 * toJson parses again.
 */
package unnamed;

import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class NotificationJson {
    /**
     * Shared default Json configuration, used for both parsing and encoding.
     */
    public static final Json serializer = Json.Default;

    public static List parseNotifications(String jsonString) {
        Object parseResult;
        Object obj;

        jsonString.getClass();
        // Blank or whitespace-only input gives an empty list, not a parse error.
        if (StringsKt.isBlank(jsonString)) {
            return EmptyList.INSTANCE;
        }

        try {
            Json jsonSerializerHolder = serializer;
            JsonElement jsonElement = jsonSerializerHolder.parseToJsonElement(jsonString);
            // getJsonArray throws when the root is not an array, so valid JSON such as an object
            // also ends in the catch and gives an empty list.
            parseResult = JsonElementKt.getJsonArray(jsonElement);
            obj = parseResult;
        } catch (Throwable th) {
            // A decode failure is kept as a Result.Failure instead of propagating, so the caller
            // gets an empty list.
            obj = new Result.Failure(th);
        }

        // A failed parse becomes null here, which the next check turns into an empty list.
        JsonArray jsonArray = (JsonArray) ((obj instanceof Result.Failure) ? null : obj);
        if (jsonArray == null) {
            return EmptyList.INSTANCE;
        }

        List resultList = new ArrayList();
        for (JsonElement element : (List<JsonElement>) jsonArray) {
            MemoryEntry result = null;

            // Elements that are not objects, such as numbers or nested arrays, are skipped
            // silently.
            if (element instanceof JsonObject) {
                JsonObject jsonObject = (JsonObject) element;

                String contentValue = getStringValue(jsonObject, "Content");
                String content;
                if (contentValue != null) {
                    // Trimmed so that values made only of spaces count as empty below.
                    content = StringsKt.trim((CharSequence) contentValue).toString();
                } else {
                    content = null;
                }
                if (content == null) {
                    content = "";
                }

                String idValue = getStringValue(jsonObject, "Id");
                String id;
                if (idValue != null) {
                    id = StringsKt.trim((CharSequence) idValue).toString();
                } else {
                    id = null;
                }
                if (id == null) {
                    id = "";
                }

                int contentLength = content.length();
                int idLength = id.length();

                // An entry needs both a non-empty trimmed Id and non-empty trimmed Content;
                // without either it is skipped.
                if (!(contentLength == 0 || idLength == 0)) {
                    String categoryValue = getStringValue(jsonObject, "Category");
                    String category;
                    if (categoryValue != null) {
                        // A missing, null or blank Category falls back to "preference". Non-blank
                        // values are kept untrimmed.
                        if (StringsKt.isBlank(categoryValue)) {
                            categoryValue = null;
                        }
                        if (categoryValue == null) {
                            categoryValue = "preference";
                        }
                        category = categoryValue;
                    } else {
                        category = "preference";
                    }

                    String importanceValue = getStringValue(jsonObject, "Importance");
                    Integer importance = null;
                    if (importanceValue != null) {
                        // Accepts a numeric JSON value or a numeric string. Text that is not an
                        // integer becomes null and falls through to the default.
                        Integer parsed = StringsKt.toIntOrNull(importanceValue, 10);
                        importance = parsed;
                    }

                    int importanceToUse;
                    if (importance != null) {
                        importanceToUse = importance.intValue();
                    } else {
                        // A missing or unparseable Importance defaults to the midpoint 5.
                        importanceToUse = 5;
                    }

                    // Keeps importance in the range 1..10. For example, 0 becomes 1, 42 becomes 10
                    // and 7 stays 7.
                    int importanceClamped = Math.min(10, Math.max(1, importanceToUse));

                    String createdAtValue = getStringValue(jsonObject, "CreatedAt");
                    Long createdAt;
                    if (createdAtValue != null) {
                        Long parsed = StringsKt.toLongOrNull(createdAtValue);
                        createdAt = parsed;
                    } else {
                        createdAt = null;
                    }

                    long createdAtMillis;
                    if (createdAt != null) {
                        createdAtMillis = createdAt.longValue();
                    } else {
                        // A missing or unparseable CreatedAt becomes 0 rather than dropping the
                        // entry.
                        createdAtMillis = 0L;
                    }

                    String updatedAtValue = getStringValue(jsonObject, "UpdatedAt");
                    Long updatedAt = null;
                    if (updatedAtValue != null) {
                        Long parsed = StringsKt.toLongOrNull(updatedAtValue);
                        updatedAt = parsed;
                    }

                    // UpdatedAt stays null when it is absent or not a valid long, unlike
                    // CreatedAt, which gets a default.
                    result = new MemoryEntry(id, category, content, importanceClamped, createdAtMillis, updatedAt);
                }
            }

            if (result != null) {
                resultList.add(result);
            }
        }

        return resultList;
    }

    // Returns the primitive's content, or null when missing, not a primitive, or the literal "null"
    public static final String getStringValue(JsonObject jsonObject, String key) {
        Object value = jsonObject.get(key);
        JsonPrimitive primitive;
        if (value instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) value;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            if (Intrinsics.areEqual(primitive.getContent(), "null")) {
                primitive = null;
            }
            if (primitive != null) {
                return primitive.getContent();
            }
        }
        return null;
    }

    public static String toJson(List notifications) {
        // Throws NullPointerException on a null list; each element must be a MemoryEntry, or the
        // cast below throws.
        notifications.getClass();

        ArrayList jsonElements = new ArrayList();

        for (Object notificationObj : notifications) {
            MemoryEntry entry = (MemoryEntry) notificationObj;

            JsonObjectBuilder builder = new JsonObjectBuilder();
            builder.put("Id", JsonElementKt.JsonPrimitive(entry.id));
            builder.put("Category", JsonElementKt.JsonPrimitive(entry.category));
            builder.put("Content", JsonElementKt.JsonPrimitive(entry.content));
            builder.put("Importance", JsonElementKt.JsonPrimitive(Integer.valueOf(entry.importance)));
            builder.put("CreatedAt", JsonElementKt.JsonPrimitive(Long.valueOf(entry.createdAt)));

            Long updatedAt = entry.updatedAt;
            // The key is left out when there is no update time, which parseNotifications reads
            // back as null.
            if (updatedAt != null) {
                builder.put("UpdatedAt", JsonElementKt.JsonPrimitive(Long.valueOf(updatedAt.longValue())));
            }

            JsonObject jsonObject = builder.build();
            jsonElements.add(jsonObject);
        }

        // All entries are wrapped in one array so the output has the top-level shape that
        // parseNotifications requires.
        JsonArray array = new JsonArray(jsonElements);
        KSerializer kserializer = JsonElement.Companion.serializer();
        String encoded = serializer.encodeToString(kserializer, array);
        return encoded;
    }
}
