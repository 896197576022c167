package unnamed;

import kotlin.text.StringsKt;

/** String tests of the Kotlin standard library, under the names the program's code calls. */
public final class StringChecks {
    public static boolean containsText(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
