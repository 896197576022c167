package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** Reads the plain fields of a plugin manifest's JSON object (BackgroundTask2 kind 14). */
public final class JsonFields {
   private JsonFields() {
   }

   /** The field's text, or "" when it is missing, null or not a plain value. */
   public static String string(JsonObject json, String key) {
      JsonElement value = json.get(key);
      if (value instanceof JsonPrimitive && !(value instanceof JsonNull)) {
         return ((JsonPrimitive) value).getContent();
      }
      return "";
   }

   /** The plain values of an array field as texts, or an empty list when the field is no array. */
   public static List stringList(JsonObject json, String key) {
      ArrayList result = new ArrayList<>();
      JsonElement value = json.get(key);
      if (value instanceof JsonArray) {
         for (JsonElement element : (JsonArray) value) {
            if (element instanceof JsonPrimitive && !(element instanceof JsonNull)) {
               result.add(((JsonPrimitive) element).getContent());
            }
         }
      }
      return result;
   }
}
