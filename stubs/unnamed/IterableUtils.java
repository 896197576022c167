// Stand-in for the Kotlin collection extensions (kotlin.collections) that the first commit calls
// through its merged class IterableUtils; each hands on to its Kotlin namesake. joinToString takes
// the compiled default mask: bits 2 and 4 drop prefix and postfix, bit 32 the transform.
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Static wrappers that hand each call to its kotlin.collections namesake, some taking their
 * arguments in another order than Kotlin does.
 */
public final class IterableUtils {
    private IterableUtils() {
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static List distinct(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    public static Object first(Iterable items) {
        return CollectionsKt.first(items);
    }

    public static Object firstOrNull(Iterable items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static Object lastOrNull(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    /**
     * The index comes first here, unlike Kotlin's getOrNull, which takes the list as receiver and
     * then the index.
     */
    public static Object getOrNull(int index, List items) {
        return CollectionsKt.getOrNull(items, index);
    }

    public static List drop(Iterable items, int count) {
        return CollectionsKt.drop(items, count);
    }

    public static List take(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    /**
     * This is take(items, count) with the arguments swapped; Kotlin has no such overload.
     */
    public static List take(int count, Iterable items) {
        return take(items, count);
    }

    public static List plus(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    public static List sorted(Iterable items) {
        return CollectionsKt.sorted((Iterable<Comparable>) items);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List chunked(Iterable items, int size) {
        return CollectionsKt.chunked(items, size);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionText.join(items, separator, prefix, postfix, transform, mask);
    }
}
