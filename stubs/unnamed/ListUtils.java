// Stand-in for Kotlin's CollectionsKt.last, written for this program, under the name CommonUtils uses.
package unnamed;

public final class ListUtils {
    private ListUtils() {
    }

    public static Object last(java.util.List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
