// Stand-in for kotlinx-serialization-json's JsonElement extension properties as some callers name
// them, written for this program over the real kotlinx.serialization.json classes.
package unnamed;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonElements {
    private JsonElements() {
    }

    /** jsonObject: throws IllegalArgumentException when the element is not an object. */
    public static JsonObject asObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    /** jsonArray: throws IllegalArgumentException when the element is not an array. */
    public static JsonArray asArray(JsonElement element) {
        return JsonElementKt.getJsonArray(element);
    }

    /** jsonPrimitive: throws IllegalArgumentException when the element is not a primitive. */
    public static JsonPrimitive asPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    /** long: throws NumberFormatException when the content is not a whole number. */
    public static long asLong(JsonPrimitive primitive) {
        return JsonElementKt.getLong(primitive);
    }
}
