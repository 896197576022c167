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
}
