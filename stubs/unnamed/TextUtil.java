// Stand-in for the Kotlin standard library, written for this program: the kotlin.text string helpers
// that some callers name by this class.
package unnamed;

import kotlin.text.StringsKt;

public final class TextUtil {
    private TextUtil() {
    }

    public static String substringBefore(String s, String delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    public static String substringAfter(String s, String delimiter, String missing) {
        return StringsKt.substringAfter(s, delimiter, missing);
    }

    public static String substringBeforeChar(String s, char delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    public static String substringAfterChar(String s, char delimiter, String missing) {
        return StringsKt.substringAfter(s, delimiter, missing);
    }

    public static String removePrefix(String s, String prefix) {
        return StringsKt.removePrefix(s, prefix);
    }

    public static String trimChar(String s, char c) {
        return StringsKt.trim(s, new char[]{c});
    }

    public static boolean containsChar(String s, char c) {
        return s.indexOf(c) >= 0;
    }
}
