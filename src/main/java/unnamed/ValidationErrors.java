/*
 * Builds a JSON diagnosis for a tool call. The error key holds the given message, and the expected
 * key describes the tool's required parameters; the object is serialized through the default Json
 * instance.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public abstract class ValidationErrors {
    public static final Json json = Json.Default;

    public static final String buildErrorJson(AiTool tool, String errMsg) {
        List required = tool.getRequired();
        // Expected text is the tool name plus one fixed phrase when nothing is required. Otherwise
        // it is the name, a fixed label and the required names joined by ", ", so required a and b
        // end in "a, b".
        String expected = required.isEmpty() ? tool.getName() + " \u4e0d\u9700\u8981\u53c2\u6570\uff08\u7a7a\u5bf9\u8c61 {}\uff09"
                : tool.getName() + " \u5fc5\u586b\u53c2\u6570: " + IterableUtils.joinToString(required, ", ", null, null, null, 62);
        // LinkedHashMap keeps insertion order, so error always comes before expected in the
        // output.
        LinkedHashMap map = new LinkedHashMap<>();
        JsonElement error = (JsonElement) BoolHashMixer.putEntry(errMsg, map, "error");
        JsonElement expectedVal = (JsonElement) BoolHashMixer.putEntry(expected, map, "expected");
        JsonObject diagnosis = new JsonObject(map);
        KSerializer serializer = JsonElement.Companion.serializer();
        return json.encodeToString(serializer, diagnosis);
    }
}
