// Stand-in for Kotlin's emptyMap() as the copied code names it, written for this program.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class DefaultFlacTags {
    public static final Map EMPTY_MAP = Collections.emptyMap();

    private DefaultFlacTags() {
    }
}
