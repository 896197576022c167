// Stand-in, written for this program, for the Kotlin stdlib class that R8 named q60 in this build: CollectionsKt.toCollection
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class q60 {
    private q60() {
    }

    /** toCollection(destination): adds every element to destination and returns it. */
    public static Collection v0(Iterable iterable, Collection destination) {
        return CollectionsKt.toCollection(iterable, destination);
    }
}
