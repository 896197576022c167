/*
 * Static wrappers over Kotlin's string functions for Java callers. The parse methods return null
 * for text that is not a number or is out of range, and the rest forward matching and comparison,
 * with optional case-insensitivity.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Number parsing that gives null instead of throwing. */
public class IntParser {
    /**
     * The radix comes first here but second in Kotlin's call. parseInteger(16, "ff") gives 255 and
     * parseInteger(10, "ff") gives null. A radix outside 2 to 36 throws.
     */
    public static Integer parseInteger(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** Replaces every occurrence, case-sensitively. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /**
     * A value beyond the Long range, such as "9223372036854775808", gives null and does not
     * overflow.
     */
    public static Long parseLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean textEquals(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Integer toIntOrNull(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }
}
