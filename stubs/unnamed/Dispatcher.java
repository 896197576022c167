// Stand-in for Kotlin's comparison helpers (kotlin.comparisons) as the first commit's merged class
// Dispatcher exposes them.
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class Dispatcher {
    private Dispatcher() {
    }

    /** Nulls first, then natural order. */
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /** Compares by each selector's value in turn; the first difference decides. */
    public static Comparator compareBy(Function1... selectors) {
        return (a, b) -> {
            for (Function1 selector : selectors) {
                int result = compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        };
    }

    /** IntSize.toSize(): packed ints to packed floats, width in the high half. */
    public static long fromSource(long intSize) {
        float width = (int) (intSize >> 32);
        float height = (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
