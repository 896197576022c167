// Stand-in for the Kotlin standard library's String.toDoubleOrNull as some callers name it,
// written for this program.
package unnamed;

import kotlin.text.StringsKt;

public final class DoubleUtils {
    private DoubleUtils() {
    }

    public static Double parseDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
