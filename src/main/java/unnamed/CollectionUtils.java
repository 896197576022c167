/*
 * Exposes Java and Kotlin collection helpers as static methods. The three size helpers share
 * capacityFor, which returns a Collection's size and falls back to the caller's default for any
 * other Iterable. joinToString turns Kotlin's default-argument mask into concrete defaults before
 * calling the library.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Collection helpers of the Kotlin standard library, under the names the program's code calls. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> singleList(T element) {
        // The returned list is immutable, so add or set on it throws.
        return Collections.singletonList(element);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // Arrays.asList is fixed-size and backed by the array, so later writes to the array show
        // through the list.
        return Arrays.asList(elements);
    }

    /** collectionSizeOrDefault: the size of a collection, else the default. */
    public static int capacityFor(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return capacityFor(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return capacityFor(iterable, defaultSize);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** joinToString with Kotlin's default-argument mask (bits 1.. for prefix, postfix, limit, truncated, transform). */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // Mask bit 2 gives an empty prefix, bit 4 an empty postfix and bit 32 no transform, while
        // limit and truncated are always -1 and "...". For example, mask 6 with separator ", "
        // over [1, 2] yields "1, 2".
        return CollectionsKt.joinToString(iterable, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static List plus(Collection collection, Object element) {
        // The result is a fresh copy, so the input collection stays unchanged.
        ArrayList result = new ArrayList(collection);
        result.add(element);
        return result;
    }
}
