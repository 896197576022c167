// Stand-in for Kotlin's CollectionsKt.last, written for this program, under the name CommonUtils uses.
package unnamed;

public final class ListUtils {
    private ListUtils() {
    }

    /** Kotlin's CollectionsKt.getOrNull: the element at index, or null outside the list. */
    public static Object getOrNull(int index, java.util.List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static Object last(java.util.List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    /** Kotlin's CollectionsKt.sortedWith. */
    public static java.util.List sortedWith(Iterable items, java.util.Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    /** Kotlin's CollectionsKt.sorted (natural order). */
    public static java.util.List sorted(Iterable items) {
        return kotlin.collections.CollectionsKt.sorted((Iterable<Comparable>) items);
    }

    /** Kotlin's CollectionsKt.toSet. */
    public static java.util.Set toSet(Iterable items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    /** Kotlin's joinToString$default: bits of mask leave prefix (2), postfix (4), limit (8), truncated (16), transform (32) at their defaults. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix,
                -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
