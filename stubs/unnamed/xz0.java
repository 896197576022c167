// Stand-in, written for this program, for the Kotlin stdlib class that R8 named xz0 in this build: EmptyList.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class xz0 {
    public static final List q = CollectionsKt.emptyList();

    private xz0() {
    }
}
