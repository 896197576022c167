// Stand-in for kotlin-stdlib's joinToString$default, written for this program: the callers pass the
// separator, then prefix, postfix and transform (null for their defaults) and the default mask.
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class JoinUtils {
    private JoinUtils() {
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix != null ? prefix : "", postfix != null ? postfix : "", -1, "...", transform);
    }
}
