// Stand-in for the Kotlin standard library, written for this program: kotlin.text's startsWith,
// endsWith and replace, under the name some callers use.
package unnamed;

import kotlin.text.StringsKt;

public final class TextMatch {
    private TextMatch() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
