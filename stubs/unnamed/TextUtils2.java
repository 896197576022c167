// Stand-in for the Kotlin standard library, written for this program: the kotlin.text helpers that
// some callers name by this class (trailing int arguments are the default masks of the callers).
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

public final class TextUtils2 {
    private TextUtils2() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean containsText(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    public static int indexOfChar(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static List split(CharSequence text, char[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String substringAfterDelimiter(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** Pads a fraction's digits with zeros on the right to three places, so "25" gives "250". */
    public static String normalizeDigits(String digits) {
        return StringsKt.padEnd(digits, 3, '0');
    }

    /** The first count characters, or the whole text when it is shorter. */
    public static String fitToLength(int count, String text) {
        return StringsKt.take(text, count);
    }
}
