// Stand-in for the Kotlin standard library's String.startsWith(prefix, ignoreCase) and
// String.toIntOrNull(radix) and String.toLongOrNull(), written for this program.
package unnamed;

public final class Numbers {
    private Numbers() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static Integer parseIntOrNull(int radix, String text) {
        return kotlin.text.StringsKt.toIntOrNull(text, radix);
    }

    public static Long parseLongOrNull(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
