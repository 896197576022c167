// Stand-in for Kotlin's StringsKt, written for this program, under the name CommonUtils uses.
package unnamed;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static CharSequence trim(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text);
    }

    public static String trimStartChar(String text, char c) {
        int start = 0;
        while (start < text.length() && text.charAt(start) == c) {
            start++;
        }
        return text.substring(start);
    }

    public static String trimEndChar(String text, char c) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(0, end);
    }

    /**
     * A negative count throws StringIndexOutOfBoundsException here, unlike Kotlin's take, which
     * throws IllegalArgumentException.
     */
    public static String take(int count, String text) {
        return text.substring(0, Math.min(count, text.length()));
    }
}
