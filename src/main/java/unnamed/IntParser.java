package unnamed;

import kotlin.text.StringsKt;

/** Number parsing that gives null instead of throwing. */
public final class IntParser {
    public static Integer parseInteger(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
