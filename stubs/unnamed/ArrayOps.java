// Stand-in for the Kotlin standard library, written for this program: Array.fill.
package unnamed;

import java.util.Arrays;

public final class ArrayOps {
    private ArrayOps() {
    }

    public static void fill(Object[] array, Object value) {
        Arrays.fill(array, value);
    }
}
