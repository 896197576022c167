package unnamed;

import kotlin.text.StringsKt;

/** String helpers of the Kotlin standard library, under the names the program's code calls. */
public final class StringUtils {
    public static boolean isEmpty(String text) {
        return text.length() == 0;
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** The text before the first delimiter, or the whole text when there is none. */
    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    public static String trimEnd(String text, char ch) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == ch) {
            end--;
        }
        return text.substring(0, end);
    }

    public static String trimStart(String text, char ch) {
        return StringsKt.trimStart(text, ch);
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** split with ignoreCase and limit left at their defaults (the compiled default mask 6). */
    public static java.util.List splitToList(String text, char[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** indexOf with startIndex and ignoreCase left at their defaults (the compiled default mask 6). */
    public static int indexOf(String text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }
}
