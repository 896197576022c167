// Stand-in for the Kotlin stdlib, written for this program: collectionSizeOrDefault under the name
// the library overview uses.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils3 {
    private CollectionUtils3() {
    }

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
