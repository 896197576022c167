package unnamed;

import kotlin.text.CharsKt;

/** Character tests of the Kotlin standard library. */
public final class CharChecks {
    public static boolean isWhitespace(char ch) {
        return CharsKt.isWhitespace(ch);
    }
}
