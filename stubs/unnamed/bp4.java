// Stand-in, written for this program, for the Compose library class that R8 named bp4 in this build: Kotlin StringsKt: isBlank, contains(char), trim, removePrefix, trimEnd(char).
package unnamed;

import kotlin.text.StringsKt;

public final class bp4 {
    private bp4() {
    }

    public static boolean g0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean Z(CharSequence text, char ch) {
        return text.toString().indexOf(ch) >= 0;
    }

    public static CharSequence C0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains(text, other, ignoreCase) */
    public static boolean Y(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** removePrefix(text, prefix) */
    public static String n0(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** trimEnd(text, ch) */
    public static String F0(String text, char ch) {
        return StringsKt.trimEnd(text, new char[]{ch});
    }
}
