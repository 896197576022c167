// Stand-in for kotlinx.serialization.json's JsonPrimitive.intOrNull under the name BackgroundTask2
// calls.
package unnamed;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static Integer intOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getIntOrNull(primitive);
    }
}
