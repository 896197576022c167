// Stand-in, written for this program, for the Kotlin stdlib class that R8 named m60 in this build: CollectionsKt: collectionSizeOrDefault.
package unnamed;

import java.util.Collection;

public final class m60 {
    private m60() {
    }

    public static int t0(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
