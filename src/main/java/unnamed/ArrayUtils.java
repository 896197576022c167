package unnamed;

import java.util.Arrays;
import java.util.List;

/** Array helpers of the Kotlin standard library, under the names the program's code calls. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** listOf(*elements) */
    public static List listOf(Object[] elements) {
        return Arrays.asList(elements);
    }

    public static List asList(Object[] elements) {
        return Arrays.asList(elements);
    }
}
