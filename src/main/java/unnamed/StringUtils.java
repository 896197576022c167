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
}
