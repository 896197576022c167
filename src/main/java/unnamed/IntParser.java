package unnamed;

import kotlin.text.StringsKt;

/** Number parsing that gives null instead of throwing. */
public final class IntParser {
    public static Integer parseInteger(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }
}
