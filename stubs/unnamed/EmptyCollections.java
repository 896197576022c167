// Stand-in for the Kotlin stdlib, written for this program: kotlin.collections.EmptyList under the
// name the library overview uses.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyCollections {
    public static final List EMPTY_LIST = CollectionsKt.emptyList();

    private EmptyCollections() {
    }
}
