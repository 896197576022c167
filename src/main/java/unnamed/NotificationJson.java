package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class NotificationJson {
    public static final JsonSerializerHolder serializer = MediaUtils2.createPrinter(new ErrorUpdater((byte) 14));

    /**
     * Returns an empty list for blank input or for any exception thrown while decoding. Entries
     * missing Id or Content are dropped rather than failing the whole list.
     */
    public static List parseNotifications(String jsonString) {
        Object parseResult;
        Object obj;

        // Fails fast with NullPointerException on null input.
        jsonString.getClass();
        if (StringUtils.isBlank(jsonString)) {
            return EmptyList.EMPTY;
        }

        try {
            JsonSerializerHolder jsonSerializerHolder = serializer;
            JsonElement jsonElement = jsonSerializerHolder.decode(jsonString);
            parseResult = JsonElements.parse(jsonElement);
            obj = parseResult;
        } catch (Throwable th) {
            // A decode failure is kept as a FailureResult instead of propagating, so the caller
            // gets an empty list.
            obj = new FailureResult(th);
        }

        JsonArray jsonArray = (JsonArray) ((obj instanceof FailureResult) ? null : obj);
        if (jsonArray == null) {
            return EmptyList.EMPTY;
        }

        List resultList = new ArrayList();
        for (JsonElement element : (List<JsonElement>) jsonArray.elements) {
            NotificationEntry result = null;

            // Array elements that are not objects are skipped.
            if (element instanceof NotificationJsonObject) {
                NotificationJsonObject jsonObject = (NotificationJsonObject) element;

                String contentValue = getStringValue(jsonObject, "Content");
                String content;
                if (contentValue != null) {
                    content = StringUtils.trim(contentValue).toString();
                } else {
                    content = null;
                }
                if (content == null) {
                    content = "";
                }

                String idValue = getStringValue(jsonObject, "Id");
                String id;
                if (idValue != null) {
                    id = StringUtils.trim(idValue).toString();
                } else {
                    id = null;
                }
                if (id == null) {
                    id = "";
                }

                int contentLength = content.length();
                int idLength = id.length();

                // Id and Content are compared after trimming, so whitespace-only values also drop
                // the entry.
                if (!(contentLength == 0 || idLength == 0)) {
                    String categoryValue = getStringValue(jsonObject, "Category");
                    String category;
                    if (categoryValue != null) {
                        // A missing or blank Category becomes "preference". A non-blank Category
                        // is kept untrimmed.
                        if (StringUtils.isBlank(categoryValue)) {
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
                        Integer parsed = IntParser.parseInt(10, importanceValue);
                        importance = parsed;
                    }

                    int importanceToUse;
                    // A missing Importance, or a null from the parser, means 5.
                    if (importance != null) {
                        importanceToUse = importance.intValue();
                    } else {
                        importanceToUse = 5;
                    }

                    // Clamped to the range 1 to 10. For example, 0 becomes 1 and 42 becomes 10.
                    int importanceClamped = Math.min(10, Math.max(1, importanceToUse));

                    String createdAtValue = getStringValue(jsonObject, "CreatedAt");
                    Long createdAt;
                    if (createdAtValue != null) {
                        Long parsed = IntParser.parseLong(createdAtValue);
                        createdAt = parsed;
                    } else {
                        createdAt = null;
                    }

                    long createdAtMillis;
                    if (createdAt != null) {
                        createdAtMillis = createdAt.longValue();
                    } else {
                        // A missing or unparsed CreatedAt becomes 0.
                        createdAtMillis = 0L;
                    }

                    String updatedAtValue = getStringValue(jsonObject, "UpdatedAt");
                    // UpdatedAt stays null when absent, and toJson then omits the key.
                    Long updatedAt = null;
                    if (updatedAtValue != null) {
                        Long parsed = IntParser.parseLong(updatedAtValue);
                        updatedAt = parsed;
                    }

                    result = new NotificationEntry(id, category, content, importanceClamped, createdAtMillis, updatedAt);
                }
            }

            if (result != null) {
                resultList.add(result);
            }
        }

        return resultList;
    }

    // Returns the primitive's content, or null when missing, not a primitive, or the literal "null"
    public static final String getStringValue(NotificationJsonObject jsonObject, String key) {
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

    /**
     * Writes the same keys that parseNotifications reads. Importance and the timestamps are
     * written as numbers.
     */
    public static String toJson(List notifications) {
        // Fails fast with NullPointerException on a null list.
        notifications.getClass();

        ArrayList jsonElements = new ArrayList();

        for (Object notificationObj : notifications) {
            NotificationEntry entry = (NotificationEntry) notificationObj;

            JsonObjectBuilder builder = new JsonObjectBuilder((byte) 1);
            // Arguments are value first, then key.
            builder.put(JsonElements.toJsonString(entry.id), "Id");
            builder.put(JsonElements.toJsonString(entry.category), "Category");
            builder.put(JsonElements.toJsonString(entry.content), "Content");
            builder.put(JsonElements.toJsonNumber(Integer.valueOf(entry.importance)), "Importance");
            builder.put(JsonElements.toJsonNumber(Long.valueOf(entry.createdAt)), "CreatedAt");

            Long updatedAt = entry.updatedAt;
            // The key is left out entirely when there is no update time.
            if (updatedAt != null) {
                builder.put(JsonElements.toJsonNumber(Long.valueOf(updatedAt.longValue())), "UpdatedAt");
            }

            NotificationJsonObject jsonObject = builder.build();
            jsonElements.add(jsonObject);
        }

        JsonArray array = new JsonArray(jsonElements);
        KSerializer kserializer = JsonElement.Companion.serializer();
        String encoded = serializer.encode(kserializer, array);
        return encoded;
    }
}
