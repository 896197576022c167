// Stand-in, written for this program, for the Kotlin stdlib class that R8 named l60 in this build: CollectionsKt: first, sortedWith, take, joinToString
package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class l60 {
    private l60() {
    }

    public static Object E0(List list) {
        return CollectionsKt.first(list);
    }

    public static List S0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** joinToString with Kotlin's default mask: bit 0 separator, bit 1 prefix, bit 2 postfix, bit 5 transform take their defaults. */
    public static String K0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static List T0(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }
}
