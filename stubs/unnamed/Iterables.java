// Stand-in for Kotlin's collectionSizeOrDefault under the name BackgroundTask2 calls.
package unnamed;

public final class Iterables {
    private Iterables() {
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
