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

    /** The first count characters of text (all of it when shorter). */
    public static String take(int count, String text) {
        return StringsKt.take(text, count);
    }

    /** The text without the given prefix, or the text itself when it does not start with it. */
    public static String stripPrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** split(delimiters) with ignoreCase and limit left at their defaults (the compiled default mask 6). */
    public static java.util.List splitByChars(String text, char[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** indexOf(char) with startIndex and ignoreCase left at their defaults (the compiled default mask 6). */
    public static int indexOf(String text, char ch, int startIndex, int mask) {
        return StringsKt.indexOf(text, ch, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    /** Pads a fraction's digits with zeros on the right to milliseconds, so "5" gives "500". */
    public static String padMillis(String digits) {
        return StringsKt.padEnd(digits, 3, '0');
    }

    public static java.util.List splitByStrings(String text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static java.util.List split(String text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** trimStart(ch), under the name PathSubmitAction calls. */
    public static String trimLeading(String text, char ch) {
        return StringsKt.trimStart(text, ch);
    }

    public static String substringBeforeLast(String text, char delimiter, String missing) {
        return StringsKt.substringBeforeLast(text, delimiter, missing);
    }

    /**
     * A remote browser path in its SMB form, as the browser shows it: backslashes and one leading
     * backslash, so "/music/a" gives "\music\a" and "" gives "\".
     */
    public static String normalizePathSeparators(String path) {
        String trimmed = StringsKt.trimStart(path.replace('/', '\\'), '\\');
        return trimmed.length() == 0 ? "\\" : "\\".concat(trimmed);
    }

    /** lastIndexOf with startIndex and ignoreCase left at their defaults (the compiled default mask 6). */
    public static int lastIndexOf(String text, char ch, int startIndex, int mask) {
        return StringsKt.lastIndexOf(text, ch, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }
}
