// Stand-in, written for this program, for the Kotlin stdlib class that R8 named ip4 in this build: StringsKt: toLongOrNull, toIntOrNull, startsWith, replace
package unnamed;

import kotlin.text.StringsKt;

public final class ip4 {
    private ip4() {
    }

    public static Long X(String text) {
        return StringsKt.toLongOrNull(text);
    }

    /** toIntOrNull(text, radix), radix first as R8 left it. */
    public static Integer W(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static boolean U(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String R(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
