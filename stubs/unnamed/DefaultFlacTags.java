// Stand-in for Kotlin's emptyMap() as the copied code names it, written for this program.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class DefaultFlacTags {
    public static final Map EMPTY_MAP = Collections.emptyMap();
    /** The same empty map, as layout() callers pass it for "no alignment lines". */
    public static final Map alignment = EMPTY_MAP;

    private DefaultFlacTags() {
    }
}
