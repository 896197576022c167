package unnamed;

import java.util.Collection;

/**
 * Stand-in for Kotlin's collectionSizeOrDefault: the size of a collection, or the default for any
 * other iterable.
 */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return sizeOrDefault(items, defaultSize);
    }
}
